/*
 * Clears the SettingsPrompt.animating flag once an animation ends; start and repeat events do
 * nothing.
 */
package app.promo;

import android.view.animation.Animation;

public final class AnimationStateListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SettingsPrompt.animating = false;
    }
}
