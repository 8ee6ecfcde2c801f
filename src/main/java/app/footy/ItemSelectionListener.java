/*
 * Spinner selection handler for the match screen. For kind 0 the chosen position is stored as
 * selectedMatchIndex and the start button is enabled, so the next tap acts on that match.
 */
package app.footy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.telmerex.www.footyprefree.R;


/**
 * target is cast by kind: 0 expects a FootyMatchScreen, and the cast sits outside the try; any
 * other kind does nothing.
 */
public final class ItemSelectionListener
        implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final Object target;

    public ItemSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int pos, long id) {
        switch (kind) {
            case 0:
                FootyMatchScreen screen = (FootyMatchScreen) target;
                try {
                    // Position 0 is stored too, and the start button handler treats index 0 as a
                    // request to create a new match.
                    screen.selectedMatchIndex = pos;
                    screen.actionButton = (Button) screen.rootView.
                            findViewById(R.id.btn_start_np);
                    screen.actionButton.setEnabled(true);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection changes nothing, so the last stored index stays in place.
        switch (kind) {
            default:
                break;
        }
    }

    private void ignoreSelectionA(AdapterView<?> parent) {
    }

    private void ignoreSelectionB(AdapterView<?> parent) {
    }
}
