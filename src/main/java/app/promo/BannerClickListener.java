package app.promo;

import android.view.View;

import app.promo.InterstitialOptions;
import api.PlacementId;
import proto.OfferWallSource;
import util.AdClickRequest;
import app.ads2.MainThread;

/**
 * Opens the ad for a banner click. The request carries the placement, the banner's analytics name
 * and the clicked position.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final AdRenderer owner;
    public final PlacementId adId;
    public final int position;

    public BannerClickListener(AdRenderer owner, PlacementId adId, int position) {
        this.owner = owner;
        this.adId = adId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        InterstitialOptions options = new InterstitialOptions();
        options.adId = this.adId;
        options.setAnalyticsName(this.owner.banner.analyticsName);
        AdClickRequest request = new AdClickRequest(new OptionsHolder(options), OfferWallSource.BANNER);
        request.position = this.position;
        // Marked as user-initiated because it comes from a tap.
        request.userInitiated = true;
        AdDisplay.handleClick(MainThread.findActivity(this.owner.context), request);
        // The banner is told about the click only after the click has been handed off.
        this.owner.banner.onClicked();
    }
}
