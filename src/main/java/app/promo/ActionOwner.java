// Stand-in written for this app's ad component (compile-only): a screen with a primary button and a close button.
package app.promo;

public abstract class ActionOwner extends DialogPresenter {
    public ActionOwner(ScreenHost host) {
        super(host);
    }

    /** The primary action of the screen; the stand-in screens have none. */
    public static void onPrimaryClick(ActionOwner owner) {
    }
}
