// Stand-in written for this app's ad component: a tap on an offer row shows the row's button text.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.TextView;

import app.promo.AdViewProvider;

public final class RevealTextListener implements View.OnClickListener {
    public final TextView textView;
    public final AdViewProvider provider;

    public RevealTextListener(TextView textView, AdViewProvider provider) {
        this.textView = textView;
        this.provider = provider;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.VISIBLE);
    }
}
