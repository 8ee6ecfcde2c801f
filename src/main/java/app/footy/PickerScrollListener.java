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
     * @param mode   Mode identifier.
     */
    public PickerScrollListener(FootyFragment screen, int mode) {
        this.mode = mode;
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
                        screen.saveSetting(11, view.getValue());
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
                        screen.saveSetting(12, view.getValue());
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
                        screen.saveSetting(13, view.getValue());
                        break;
                    }
                }
                break;
        }
    }
}
