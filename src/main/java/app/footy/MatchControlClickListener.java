package app.footy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmerex.www.footyprefree.R;

/**
 * Kinds 0 to 5 all forward to handleCellClick with the same arguments; any other kind drives the
 * start button.
 */
public final class MatchControlClickListener implements View.OnClickListener {

    public final int kind;
    public final StatsFragment host;

    public MatchControlClickListener(StatsFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                host.handleCellClick(v, false, -1);
                break;
            case 1:
                host.handleCellClick(v, false, -1);
                break;
            case 2:
                host.handleCellClick(v, false, -1);
                break;
            case 3:
                host.handleCellClick(v, false, -1);
                break;
            case 4:
                host.handleCellClick(v, false, -1);
                break;
            case 5:
                host.handleCellClick(v, false, -1);
                break;
            default:
                final StatsFragment outer = host;
                TextView txtView = (TextView) outer.rootView.findViewById(R.id.txt_op);
                // Index 0 leads to creating a new match; any other index disables the start
                // button, then either asks to confirm a new game if one is running or loads the
                // selected match.
                if (outer.selectedMatchIndex != 0) {
                    outer.actionButton = outer.rootView
                            .findViewById(R.id.btn_start_np);
                    outer.actionButton.setEnabled(false);
                    txtView.setText("Match Started!");
                }
                // Exceptions are dropped here, and the button stays disabled if it was already
                // turned off.
                try {
                    if (outer.selectedMatchIndex != 0) {
                        if (outer.matchStarted == true)
                            outer.showActionDialog(4,
                                    "Start New Game ?");
                        else
                            outer.loadMatch();
                    } else {
                        outer.showActionDialog(0,
                                "Create new Match:");
                        outer.setStatusText("New Match Creation");
                    }
                } catch (Exception num) {
                }
                break;
        }
    }
}
