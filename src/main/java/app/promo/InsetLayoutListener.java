/*
 * On each global layout pass, positions layer 1 of the owner's layer drawable as a square centered
 * on the text view's visible center. As soon as the text view is on screen, the layer is made
 * fully opaque. If the owner's anchor frame is also visible, the center is converted to frame
 * coordinates and used to set the layer's insets. If the text view is not visible, nothing
 * changes.
 */
package app.promo;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.ads2.AppContext;

public final class InsetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView anchorView;
    public final OwnerHolder owner;

    public InsetLayoutListener(OwnerHolder owner, TextView anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public final void onGlobalLayout() {
        Rect visibleTextBounds = new Rect();
        Point offset = new Point();
        if (this.anchorView.getGlobalVisibleRect(visibleTextBounds, offset)) {
            int realX = visibleTextBounds.centerX();
            int realY = visibleTextBounds.centerY();
            OwnerHolder ownerHolder = this.owner;
            ownerHolder.layers.getDrawable(1).setAlpha(255);
            Rect frameBounds = new Rect();
            Point framePoint = new Point();
            if (ownerHolder.anchor.getGlobalVisibleRect(frameBounds, framePoint)) {
                // Center layer 1 on the text view's center, relative to the anchor frame
                int localX = realX - framePoint.x;
                int localY = realY - framePoint.y;
                int illuminatorSizePx = AppContext.dp(300.0f) / 2;
                // Example: in a 1000×800 frame with the text center at local (400, 400) and a half
                // size of 450, the insets are left -50, top -50, right 150 and bottom -50. That
                // gives a 900-pixel square that extends past the frame edges.
                int bottomInset = frameBounds.height() - (localY + illuminatorSizePx);
                int rightInset = frameBounds.width() - (localX + illuminatorSizePx);
                ownerHolder.layers.setLayerInset(1, localX - illuminatorSizePx, localY - illuminatorSizePx, rightInset, bottomInset);
            }
        }
    }
}
