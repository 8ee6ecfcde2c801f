/*
 * Scroll listener whose state-change callback does nothing, so scrolling triggers no action.
 */
package app.footy;

public final class NoOpScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    @Override public final void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int state) {}
}
