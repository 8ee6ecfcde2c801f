/*
 * Captures the current display width and height in density-independent pixels, plus the raw
 * density DPI, from the application context's resources.
 */
package app.promo;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.ads2.AppContext;

public final class ScreenInfo {
  public int densityDpi;
  public int heightDp;
  public int widthDp;

  public static ScreenInfo read() {
    Resources resources = AppContext.getContext().getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    float widthPixels = displayMetrics.widthPixels;
    float density = displayMetrics.density;
    // Pixels are divided by the scale factor and truncated toward zero. For example, 2340 px at
    // density 2.75 gives 850.9, stored as 850.
    int heightDp = (int) (displayMetrics.heightPixels / density);
    int densityDpi = displayMetrics.densityDpi;
    ScreenInfo sizeInfo = new ScreenInfo();
    sizeInfo.widthDp = (int) (widthPixels / density);
    sizeInfo.heightDp = heightDp;
    sizeInfo.densityDpi = densityDpi;
    return sizeInfo;
  }
}
