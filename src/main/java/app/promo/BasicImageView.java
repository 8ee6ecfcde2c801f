/*
 * An ImageView whose onMeasure simply defers to ImageView and adds no behaviour of its own.
 */
package app.promo;

import android.content.Context;
import android.widget.ImageView;

public final class BasicImageView extends ImageView {

   public BasicImageView(Context context) {
      super(context);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
