/*
 * Holds the settings for one interstitial ad in serializable form. It is copied either from a
 * request or from another options object with new analytics text. The request constructor fixes
 * type and theme at 1, and the copy constructor carries them over. toString spells values 1 to 3
 * out as names.
 */
package app.promo;

import android.util.Log;

import java.io.Serializable;

import app.ads2.AppContext;
import r1.AdId;
import r1.InterstitialRequest;
import api.DisplayMode;

public final class InterstitialOptions implements Serializable {

   public final String customAnalytics;
   /**
    * The type of ad to show.
    */
   public final int type;
   /**
    * The theme to use for this ad.
    */
   public final int theme;
   /**
    * The type of screen.
    */
   public final DisplayMode screenType;
   public final AdId adId;

   public InterstitialOptions(InterstitialRequest options) {
      if (options == null) {
         // A null request is replaced by a default one, so the fields take that object's default
         // values.
         options = new InterstitialRequest();
      }
      customAnalytics = options.customAnalytics;
      type = 1;
      theme = 1;
      screenType = options.screenType;
      adId = options.adId;
   }

   @Override
   public String toString() {
      return "InterstitialOptions{customAnalytics='" + customAnalytics + "', type=" + (type == 1 ? "SMART" : type == 2 ? "MORE_APPS" : type == 3 ? "SINGLE_APP" : "null") + ", theme=" + (theme == 1 ? "SMART" : theme == 2 ? "LIGHT" : theme == 3 ? "DARK" : "null") + ", screenType=" + screenType + ", adId=" + adId + '}';
   }

   /**
    * Copies every field from options except customAnalytics, which is replaced. options must not
    * be null.
    */
   public InterstitialOptions(InterstitialOptions options, String customAnalytics) {
      this.customAnalytics = customAnalytics;
      type = options.type;
      theme = options.theme;
      screenType = options.screenType;
      adId = options.adId;
   }

   /**
    * Returns the id unchanged when it is null or an interstitial id. Any other id is logged both
    * as a warning and to the error log, and null is returned instead.
    */
   public static AdId validateInterstitialId(AdId adId) {
      if (adId != null && !adId.interstitial) {
         String msg = "Ad id '" + adId + "' is not an interstitial id. Using no ad id instead.";
         AppContext.logWarning(msg);
         Log.println(Log.ERROR, "AppBrain", msg);
         return null;
      }
      return adId;
   }

}
