/*
 * Decides whether an interstitial event's activity trigger applies to one activity class name,
 * taken from a live Activity or given as a string. A match needs the trigger's flag to equal
 * matchFlag and the class name to satisfy the trigger's regex.
 */
package app.promo;

import android.app.Activity;

import app.messages.ActivityCondition;
import proto.InterstitialEvent;

public final class ActivityMatcher implements EventFilter {
    public final int kind;
    public final boolean matchFlag;
    public final String className;

    public ActivityMatcher(Activity activity, boolean flag) {
        this.kind = 0;
        this.className = activity.getClass().getName();
        this.matchFlag = flag;
    }

    @Override
    public boolean matches(InterstitialEvent event) {
        // Only trigger case 7 carries an ActivityCondition; other cases are tested against the
        // default instance.
        ActivityCondition info = event.triggerCase == 7 ? (ActivityCondition) event.trigger : ActivityCondition.DEFAULT_INSTANCE;
        if (this.matchFlag == info.flag) {
            info = event.triggerCase == 7 ? (ActivityCondition) event.trigger : ActivityCondition.DEFAULT_INSTANCE;
            // String.matches needs the whole name to match the pattern, not just a substring.
            return this.className.matches(info.classNamePattern);
        }
        return false;
    }

    public ActivityMatcher(String className, boolean matchFlag) {
        this.kind = 1;
        this.className = className;
        this.matchFlag = matchFlag;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return this.className + " " + this.matchFlag;
            default:
                return super.toString();
        }
    }
}
