package app.footy;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener that disables the screen's refresh layout while a view is
 * being touched and enables it again when the touch is released.
 */
public final class DisableOnTouchListener implements View.OnTouchListener {

    /**
     * All three modes do the same thing, so the mode value does not change behaviour.
     */
    public final FootyFragment screen;
    public final int mode;

    /**
     * Constructs a new DisableOnTouchListener.
     *
     * @param screen The host screen.
     * @param mode   Mode identifier.
     */
    public DisableOnTouchListener(FootyFragment screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    /**
     * Disables pull-to-refresh while a finger is down, so dragging inside this view is not taken
     * as a refresh gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: {
                final FootyFragment fragment = screen;
                switch (event.getAction()) {
                    // ACTION_DOWN disables, and ACTION_UP or ACTION_CANCEL (a parent took the
                    // gesture) re-enables. Moves and other actions leave the refresh layout as it is.
                    case MotionEvent.ACTION_DOWN:
                        fragment.refreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        fragment.refreshLayout.setEnabled(true);
                        break;
                    default:
                        break;
                }
                // The view still gets the event itself, because returning true below consumes it
                // before the view's own handler would run.
                v.onTouchEvent(event);
                break;
            }
            case 1: {
                final FootyFragment fragment = screen;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        fragment.refreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        fragment.refreshLayout.setEnabled(true);
                        break;
                    default:
                        break;
                }
                v.onTouchEvent(event);
                break;
            }
            default: {
                final FootyFragment fragment = screen;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        fragment.refreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        fragment.refreshLayout.setEnabled(true);
                        break;
                    default:
                        break;
                }
                v.onTouchEvent(event);
                break;
            }
        }
        // Every touch is always reported as consumed, whatever the mode or action.
        return true;
    }
}
