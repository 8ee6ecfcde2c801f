package app.footy;

import android.content.DialogInterface;

/**
 * Listener for reset / confirmation dialogs in GameActivity.
 *
 * <p>Dispatches different actions based on the mode:</p>
 * <ul>
 *     <li>0 - Delete the saved solution and reset the board and everything else</li>
 *     <li>1 - Call {@link GameActivity#onConfirm()}</li>
 *     <li>other - Delete the saved solution, reset the board, and restart at the current level</li>
 * </ul>
 */
public final class ResetDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final GameActivity screen;

    /**
     * Constructs a new ResetDialogListener.
     *
     * @param screen The host GameActivity.
     * @param mode Mode identifier.
     */
    public ResetDialogListener(GameActivity screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Modes 0 and 2 both delete the saved solution and reset the board before their last step.
        // Mode 0 then resets everything; any other mode except 1 restarts at the activity's
        // current level.
        switch (mode) {
            case 0: {
                final GameActivity activity = screen;
                activity.db.deleteRows("tbl_suokudosln", "", null);
                activity.resetBoard();
                activity.resetAll();
                break;
            }
            case 1: {
                final GameActivity activity = screen;
                activity.onConfirm();
                break;
            }
            default: {
                final GameActivity activity = screen;
                activity.db.deleteRows("tbl_suokudosln", "", null);
                activity.resetBoard();
                // level is read after the reset, so that value decides which level starts.
                activity.startGame(activity.level);
                break;
            }
        }
    }
}
