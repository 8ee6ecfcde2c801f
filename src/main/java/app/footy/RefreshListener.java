package app.footy;

/**
 * Refresh callback for the swipe layout, with b() reporting whether the content can still scroll
 * up.
 */
public final class RefreshListener implements k1.j_2, k1.i_2 {
    public final GameActivity host;

    @Override public void a() {
        GameActivity act = host;
        try {
            act.showMessage("");
            if (act.detailPanel.isShown()) {
                act.refreshDetailPanel();
            }
        } catch (Exception ignored) {
        }
        // Outside the try so the spinner always stops, even when the panel refresh throws.
        act.swipeRefresh.setRefreshing(false);
    }

    @Override public boolean b() {
        // Direction -1 checks upward scrolling, so true means the content is not at its top.
        return host.scrollContent.canScrollVertically(-1);
    }

    public RefreshListener(GameActivity host) {
        this.host = host;
    }
}
