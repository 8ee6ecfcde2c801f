// Stand-in written for this app's ad component: while the overlay button grows it keeps the old text, then shows the new one.
package app.promo;

import android.view.animation.Animation;

public final class TextSwitchListener implements Animation.AnimationListener {
    public final OverlayPositionClickListener owner;
    public final String switchText;
    public final String fromText;

    public TextSwitchListener(OverlayPositionClickListener owner, String switchText, String fromText) {
        this.owner = owner;
        this.switchText = switchText;
        this.fromText = fromText;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.anchorView.setText(fromText);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.anchorView.setText(switchText);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
