package app.promo;

import android.view.View;

import r1.c_2;
import r1.a_2;
import app.messages.AdPlacementType;
import app.ads2.ValueRef;
import app.ads2.MainThread;

/**
 * Opens the ad for a banner click. The request carries the placement, the banner's analytics name
 * and the clicked position.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final PromoViewFactory owner;
    public final a_2 adId;
    public final int position;

    public BannerClickListener(PromoViewFactory owner, a_2 adId, int position) {
        this.owner = owner;
        this.adId = adId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        c_2 options = new c_2();
        options.adId = this.adId;
        options.setAnalyticsName(this.owner.state.analyticsName);
        ValueRef request = new ValueRef(new InterstitialOptions(options), AdPlacementType.BANNER);
        request.index = this.position;
        // Marked as user-initiated because it comes from a tap.
        request.flag = true;
        AdDisplay.show(MainThread.findActivity(this.owner.context), request);
        // The banner is told about the click only after the click has been handed off.
        this.owner.state.onAdClicked();
    }
}
