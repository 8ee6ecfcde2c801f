// Stand-in written for this app's ad component: marks a screen that back may close (DialogPresenter.isCloseable).
package app.promo;

public interface CloseablePresenter {
}
