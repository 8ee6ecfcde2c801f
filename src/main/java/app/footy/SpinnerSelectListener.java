/*
 * Records a spinner choice on the footy fragment. The kind picks which index field takes the
 * selected position and which numbered setting is saved, and kind 0 also shows the chosen item's
 * text in the status line. Failures are swallowed, so an index may already be updated when saving
 * the setting fails. Clearing a selection calls empty private methods and changes nothing.
 */
package app.footy;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final FootyFragment host;

    @Override public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FootyFragment footy = host;
        // Kinds 0, 1 and 2 have their own cases; kind 3 and any other value update the round index
        // and save it as setting 20.
        switch (kind) {
            case 0:
                try {
                    footy.optionIndex = position;
                    // The option position is saved as setting 0 before the status shows the item's
                    // text, so a failed save skips the status message.
                    footy.saveSetting(0, position);
                    footy.showStatus(parent.getSelectedItem().toString());
                } catch (Exception ignored) {
                }
                break;
            case 1:
                try {
                    footy.seasonIndex = position;
                    footy.saveSetting(1, footy.teamIndex);
                } catch (Exception ignored) {
                }
                break;
            case 2:
                try {
                    footy.teamIndex = position;
                    // The team position is saved as setting 1.
                    footy.saveSetting(1, position);
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    footy.roundIndex = position;
                    footy.saveSetting(20, position);
                } catch (Exception ignored) {
                }
                break;
        }
    }

    private void doNothingA(AdapterView<?> adapterView) {
    }

    private void doNothingC(AdapterView<?> adapterView) {
    }

    private void doNothingB(AdapterView<?> adapterView) {
    }

    private void doNothingD(AdapterView<?> adapterView) {
    }

    /**
     * Every branch calls a method with an empty body, so the fragment's indexes keep their last
     * values.
     */
    @Override public final void onNothingSelected(AdapterView<?> parent) {
        switch (kind) {
            case 0:
            default:
                doNothingA(parent);
                break;
            case 1:
                doNothingB(parent);
                break;
            case 2:
                doNothingC(parent);
                break;
            case 3:
                doNothingD(parent);
                break;
        }
    }

    public SpinnerSelectListener(FootyFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
