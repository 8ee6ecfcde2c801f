/*
 * Turns a tap on a banner into an interstitial display: the owner's ad id and analytics name go
 * into a fresh request, which is wrapped with the BANNER placement type, the clicked position as
 * index and the flag set.
 */
package app.promo;

import android.view.View;

import r1.InterstitialRequest;
import r1.AdId;
import app.messages.AdPlacementType;
import app.ads2.ValueRef;
import app.ads2.MainThread;

public final class BannerClickListener implements View.OnClickListener {
    public final PromoViewFactory owner;
    public final AdId adId;
    public final int position;

    public BannerClickListener(PromoViewFactory owner, AdId adId, int position) {
        this.owner = owner;
        this.adId = adId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        InterstitialRequest options = new InterstitialRequest();
        options.adId = this.adId;
        options.setAnalyticsName(this.owner.state.analyticsName);
        ValueRef request = new ValueRef(new InterstitialOptions(options), AdPlacementType.BANNER);
        request.index = this.position;
        request.flag = true;
        // The ad is shown on the activity found from the owner's context before the owner's state
        // is told about the click.
        AdDisplay.show(MainThread.findActivity(this.owner.context), request);
        this.owner.state.onAdClicked();
    }
}
