package app.footy;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TableLayout;

import com.telmerex.www.footyprefree.R;

/**
 * Checked-change listener.
 *
 * <p>In mode 0 it handles the lock switch of the footy screen: it stores the
 * lock value and enables or disables the action buttons and all prediction
 * checkboxes. Other modes do nothing.</p>
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Mode 0 needs a FootyFragment here; a wrong type fails with
     * ClassCastException.
     */
    public final Object target;
    public final int mode;

    /**
     * Constructs a new CheckedChangeListener.
     *
     * @param mode   Mode identifier.
     * @param target The target screen (FootyFragment).
     */
    public CheckedChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                final FootyFragment fragment = (FootyFragment) target;

                final Button recalcButton = fragment.rootView.findViewById(R.id.btn_recalc);
                final Button randomButton = fragment.rootView.findViewById(R.id.btn_random);
                final Button clearButton = fragment.rootView.findViewById(R.id.btn_clear);

                if (isChecked) {
                    // The lock is stored as "1" or "0" together with the current round number and
                    // round flag.
                    fragment.saveRoundLock("1", fragment.roundNumber, fragment.isWomen);
                    recalcButton.setEnabled(false);
                    randomButton.setEnabled(false);
                    clearButton.setEnabled(false);
                } else {
                    fragment.saveRoundLock("0", fragment.roundNumber, fragment.isWomen);
                    recalcButton.setEnabled(true);
                    randomButton.setEnabled(true);
                    clearButton.setEnabled(true);
                }

                // Returns early without error on layouts that have no history table. By then the
                // lock value and the buttons are already updated.
                final TableLayout history = fragment.rootView.findViewById(R.id.tblhistory);
                if (history == null) {
                    return;
                }

                // At most ten rows, tags 0 to 9, are touched. An index without both boxes (an
                // unconfirmed game, or past the last row) is passed over.
                for (int i = 0; i < 10; i++) {
                    final CheckBox homeCheck = history.findViewWithTag("btnhometeam_" + i);
                    final CheckBox awayCheck = history.findViewWithTag("btnawayteam_" + i);
                    if (homeCheck == null || awayCheck == null)
                        continue;

                    // Prediction boxes are enabled when the lock is off, except those of a finished
                    // game (a score longer than 5 characters), which the round build left disabled.
                    final boolean enabled = !isChecked && ((String) fragment.games.get(i)).split("\\|")[6].length() <= 5;
                    homeCheck.setEnabled(enabled);
                    awayCheck.setEnabled(enabled);
                }
                break;
            }
            default:
                break;
        }
    }
}
