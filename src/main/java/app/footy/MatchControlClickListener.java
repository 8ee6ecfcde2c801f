/*
 * Click handler for the match screen's controls. The first six kinds pass the tapped view to
 * onOptionTapped. Any other kind runs the start button, which uses selectedMatchIndex and
 * matchStarted to choose between creating a match, asking to restart, and loading the chosen
 * match.
 */
package app.footy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmerex.www.footyprefree.R;

/**
 * Kinds 0 to 5 all forward to onOptionTapped with the same arguments; any other kind drives the
 * start button.
 */
public final class MatchControlClickListener implements View.OnClickListener {

    public final int kind;
    public final FootyMatchScreen host;

    public MatchControlClickListener(FootyMatchScreen host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                host.onOptionTapped(v, false, -1);
                break;
            case 1:
                host.onOptionTapped(v, false, -1);
                break;
            case 2:
                host.onOptionTapped(v, false, -1);
                break;
            case 3:
                host.onOptionTapped(v, false, -1);
                break;
            case 4:
                host.onOptionTapped(v, false, -1);
                break;
            case 5:
                host.onOptionTapped(v, false, -1);
                break;
            default:
                final FootyMatchScreen outer = host;
                TextView txtView = (TextView) outer.rootView.findViewById(R.id.txt_op);
                // Index 0 leads to the new-match dialog rather than starting a game, so the button
                // is only disabled for a nonzero index.
                if (outer.selectedMatchIndex != 0) {
                    outer.actionButton = outer.rootView
                            .findViewById(R.id.btn_start_np);
                    outer.actionButton.setEnabled(false);
                    txtView.setText("Match Started!");
                }
                // On an exception the button is turned on again and the status says so.
                try {
                    if (outer.selectedMatchIndex != 0) {
                        // If a match is already in progress, dialog 4 asks for confirmation before
                        // anything is loaded; otherwise the chosen match is loaded at once.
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
                } catch (Exception e) {
                    // The button is looked up again here because actionButton is only assigned on
                    // the nonzero-index path.
                    outer.rootView.findViewById(R.id.btn_start_np).setEnabled(true);
                    txtView.setText("Match not started!");
                }
                break;
        }
    }
}
