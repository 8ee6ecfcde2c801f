/*
 * Click handler that animates an ImageView's margins back and forth between the four stored values
 * and zero on every side, using AdViewProvider.slideToMargins.
 */
package app.promo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class MarginToggleClickListener implements View.OnClickListener {
  public final ImageView imageView;
  /** The margins to toggle between. */
  public final int left, top, right, bottom;

  public MarginToggleClickListener(final ImageView imageView, AdViewProvider provider,
      int left, int top, int right, int bottom) {
    this.imageView = imageView;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final void onClick(View v) {
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
        imageView.getLayoutParams();
    int left = this.left;
    int right = this.right;
    int top = this.top;
    int bottom = this.bottom;
    // Only the current left margin picks the target: non-zero slides to all zeros and zero slides
    // to the stored margins, so toggling back needs a non-zero stored left.
    if (layoutParams.leftMargin != 0) {
      left = right = top = bottom = 0;
    }
    AdViewProvider.slideToMargins(imageView, left, top, right, bottom, null);
  }
}
