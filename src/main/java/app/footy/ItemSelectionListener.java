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
    public void onItemSelected(AdapterView<?> adapterG, View viewG,
                               int pos, long idG) {
        switch (kind) {
            case 0:
                FootyMatchScreen pf = (FootyMatchScreen) target;
                try {
                    // Stores the position for the start button handler, which treats 0 as "create
                    // new".
                    pf.selectedMatchIndex = pos;
                    pf.actionButton = (Button) pf.rootView.
                            findViewById(R.id.btn_start_np);
                    pf.actionButton.setEnabled(true);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        switch (kind) {
            default:
                break;
        }
    }

    private void ignoreSelectionA(AdapterView<?> adapterG) {
    }

    private void ignoreSelectionB(AdapterView<?> adapterG) {
    }
}
