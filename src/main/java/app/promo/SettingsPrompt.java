// Stand-in written for this app's ad component: the alert prompt's state; animating is set while its
// view animates.
package app.promo;

public abstract class SettingsPrompt {
    public static volatile boolean animating;
}
