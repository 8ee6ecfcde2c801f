// Stand-in written for this app's ad component: slides a view's margins from start values by deltas.
package app.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class MarginAnimation extends Animation {
    public final View view;
    /**
     * Once the animation ends, these margins are set exactly, so the end state does not depend on
     * how start plus delta truncates.
     */
    public final int endLeft, endRight, endTop, endBottom;
    /**
     * Before the end, each margin is start plus delta times t, truncated toward zero: start 10,
     * delta 25 and t 0.5 give 10 + 12 = 22.
     */
    public final int startLeft, deltaLeft, startRight, deltaRight, startTop, deltaTop, startBottom, deltaBottom;

    public MarginAnimation(View view, int endLeft, int endRight, int endTop, int endBottom,
            int startLeft, int deltaLeft, int startRight, int deltaRight,
            int startTop, int deltaTop, int startBottom, int deltaBottom) {
        this.view = view;
        this.endLeft = endLeft;
        this.endRight = endRight;
        this.endTop = endTop;
        this.endBottom = endBottom;
        this.startLeft = startLeft;
        this.deltaLeft = deltaLeft;
        this.startRight = startRight;
        this.deltaRight = deltaRight;
        this.startTop = startTop;
        this.deltaTop = deltaTop;
        this.startBottom = startBottom;
        this.deltaBottom = deltaBottom;
    }

    @Override
    protected void applyTransformation(float t, Transformation transformation) {
        // The cast throws unless the view's layout params are MarginLayoutParams. The params are
        // changed in place, so the requestLayout call below is what makes the new margins take
        // effect.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (t >= 1.0f) {
            lp.leftMargin = endLeft;
            lp.rightMargin = endRight;
            lp.topMargin = endTop;
            lp.bottomMargin = endBottom;
        } else {
            lp.leftMargin = startLeft + (int) (deltaLeft * t);
            lp.rightMargin = startRight + (int) (deltaRight * t);
            lp.topMargin = startTop + (int) (deltaTop * t);
            lp.bottomMargin = startBottom + (int) (deltaBottom * t);
        }
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // True tells the animation framework that the view's bounds change while this runs.
        return true;
    }
}
