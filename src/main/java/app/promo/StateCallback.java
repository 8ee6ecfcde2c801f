/*
 * Callback for three events: dismiss, hide and show.
 */
package app.promo;

public interface StateCallback {
    void onDismiss();

    void onHide();

    void onShow();
}
