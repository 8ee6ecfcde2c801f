package app.promo;

import android.util.Log;

import app.ads2.AppContext;
import r1.AdId;
import app.promo.api.AdLoader;
import app.promo.api.AdSlot;

public final class BannerConfig {
  public int bannerWidth;
  public int bannerHeight;
  public int bannerGravity;
  public int bannerMargin;
  public int bannerPadding;
  public String adTag;
  public boolean loaded;
  public AdSlot primaryAd;
  public AdSlot secondaryAd;
  public volatile AdLoader loader;

  public AdId adId;

  /**
   * Sets the banner ad id. If the given adId is not a banner ad id, logs an
   * error and uses no ad id.
   */
  public final void setAdId(AdId adId) {
    if (adId == null || adId.isBanner) {
      this.adId = adId;
      return;
    }
    String msg = "Ad id '" + adId + "' is not a banner id. Using no ad id instead.";
    AppContext.logError(msg);
    Log.println(Log.ERROR, "AppBrain", msg);
    this.adId = null;
  }
}
