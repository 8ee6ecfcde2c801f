package app.footy;

import android.widget.NumberPicker;

/**
 * Listener for NumberPicker scroll state changes.
 *
 * <p>When scrolling stops, it passes the selected value to the screen's
 * setting handler under a key chosen by the mode.</p>
 */
public final class PickerScrollListener implements NumberPicker.OnScrollListener {

    public final int mode;
    public final FootyFragment screen;

    /**
     * Constructs a new PickerScrollListener.
     *
     * @param screen The host screen.
     * @param m      Mode identifier.
     */
    public PickerScrollListener(FootyFragment screen, int m) {
        mode = m;
        this.screen = screen;
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
        switch (mode) {
            case 0:
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    case SCROLL_STATE_IDLE: {
                        // The current value is written back before it is read and saved.
                        view.setValue(view.getValue());
                        final int v = view.getValue();
                        final FootyFragment fragment = screen;
                        fragment.saveSetting(11, v);
                        break;
                    }
                }
                break;
            case 1:
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    case SCROLL_STATE_IDLE: {
                        view.setValue(view.getValue());
                        final int v = view.getValue();
                        final FootyFragment fragment = screen;
                        fragment.saveSetting(12, v);
                        break;
                    }
                }
                break;
            default:
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    case SCROLL_STATE_IDLE: {
                        view.setValue(view.getValue());
                        final int v = view.getValue();
                        final FootyFragment fragment = screen;
                        fragment.saveSetting(13, v);
                        break;
                    }
                }
                break;
        }
    }
}
