package app.footy;

import android.widget.TableLayout;

import com.telmerex.www.footyprefree.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * OnChildScrollUpCallback / OnRefreshListener implementation that refreshes the screen and
 * checks whether the current view can scroll upward.
 *
 * <p>The view checked depends on the screen's mode:</p>
 * <ul>
 *     <li>modes 1-5, 7, 8 - the select table</li>
 *     <li>mode 6 - the recycler view</li>
 *     <li>others - the scroll view</li>
 * </ul>
 */
public final class ScrollableChecker implements SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {

    public final FootyFragment screen;

    /**
     * Constructs a new ScrollableChecker.
     *
     * @param screen The host screen.
     */
    public ScrollableChecker(FootyFragment screen) {
        this.screen = screen;
    }

    /**
     * Errors are swallowed so a failed refresh never crashes the gesture.
     */
    @Override
    public void onRefresh() {
        final FootyFragment fragment = screen;
        try {
            fragment.refreshGames();
        } catch (Exception e) {
            // Suppress any refresh errors
        }
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        final FootyFragment fragment = screen;
        // The view for the current mode must exist in the layout, or this throws.
        switch (fragment.mode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                // -1 asks about upward scrolling. False means the view is at its top, which lets
                // pull-to-refresh start.
                return ((TableLayout) fragment.rootView.findViewById(R.id.tblselect1)).canScrollVertically(-1);
            case 6:
                return fragment.recyclerView.canScrollVertically(-1);
            default:
                return fragment.scrollView.canScrollVertically(-1);
        }
    }
}
