/*
 * Converts dp values to pixels with an extra scale factor applied on top of the screen density.
 */
package app.promo;

import app.ads2.AppContext;

public final class DensityScale {

   public float scale;

   public final float toPixels(float dpi) {
      return dpi * scale * AppContext.density;
   }

   public final int toPixelsRounded(float dpi) {
      return AppContext.dpToPx(dpi * scale);
   }
}
