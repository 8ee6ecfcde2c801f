/*
 * Ties a pull-to-refresh gesture to the game activity: a pull clears its message and refreshes the
 * detail panel only while that panel is shown.
 */
package app.footy;

/**
 * Refresh callback for the swipe layout, with canChildScrollUp reporting whether the content can
 * still scroll up.
 */
public final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnChildScrollUpCallback {
    public final GameActivity host;

    @Override public void onRefresh() {
        GameActivity act = host;
        try {
            act.showMessage("");
            if (act.detailPanel.isShown()) {
                act.refreshDetailPanel();
            }
        } catch (Exception ignored) {
        }
        // This sits outside the try, so the refresh spinner stops even when clearing the message
        // or refreshing the panel throws.
        act.swipeRefresh.setRefreshing(false);
    }

    @Override public boolean canChildScrollUp(androidx.swiperefreshlayout.widget.SwipeRefreshLayout parent, android.view.View child) {
        return host.scrollContent.canScrollVertically(-1);
    }

    public RefreshListener(GameActivity host) {
        this.host = host;
    }
}
