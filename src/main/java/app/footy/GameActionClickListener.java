/*
 * Dialog click handler for the match screen, with the kind choosing the action. The actions are:
 * delete the selected match, zero part of saveStats, load a match, finish and save the current
 * match, or email the stats. The delete path and the finish path both set matchStarted to false.
 * Delete swallows its errors, and export reports its errors with a toast; neither passes them on.
 */
package app.footy;

import android.content.DialogInterface;
import android.widget.Toast;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;

public final class GameActionClickListener
        implements DialogInterface.OnClickListener {

    public final int kind;
    public final FootyMatchScreen host;

    public GameActionClickListener(FootyMatchScreen host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final FootyMatchScreen outer = host;
                String[] whereArgs = new String[1];
                try {
                    int index = outer.selectedMatchIndex;
                    // The game id is the text after the last '-' of the listed name, the name-id
                    // form the new-match dialog writes. Derby-8 yields 8, and a name with no '-'
                    // yields the whole name.
                    whereArgs[0] = outer.matchNames[index].
                            substring(outer.matchNames[index].lastIndexOf("-") + 1);
                    // contentValues is the fragment's shared ContentValues, cleared here so no
                    // earlier keys remain.
                    outer.contentValues.clear();
                    outer.databaseHelper.deleteRows("tbl_footy_stats_user",
                            "id_game = ? ", whereArgs);
                    // The spinner is refilled with the stored filter values so that the deleted
                    // match drops out of it.
                    outer.fillMatchSpinner(outer.gameAdds,
                            outer.gameComp);
                    outer.setStatusText("Match Deleted !");
                    outer.actionButton = outer.rootView.findViewById(R.id.btn_start_np);
                    outer.actionButton.setEnabled(true);
                    outer.statusText = outer.rootView.findViewById(R.id.txt_scoret2);
                    outer.statusText.setText("");
                    outer.statusText = outer.rootView.findViewById(R.id.txtcurrgame);
                    outer.statusText.setText("");
                    // No match is loaded now, so nothing more is recorded until one is started.
                    outer.matchStarted = false;
                } catch (RuntimeException e) {
                }
                // Reached whether or not the delete threw, because the RuntimeException is
                // swallowed with no message.
                dialog.dismiss();
            }
            break;
            case 1: {
                final FootyMatchScreen outer = host;
                // Resets entries 9 to 40 to "0"; saveStats must hold at least 41 entries.
                for (int i = 9; i < 41; i++)
                    outer.saveStats[i] = "0";

                dialog.dismiss();
            }
            break;
            case 2: {
                final FootyMatchScreen outer = host;
                outer.loadMatch();
                dialog.dismiss();
            }
            break;
            case 3: {
                final FootyMatchScreen outer = host;
                // Entry 42 is set to "1" before saveMatch runs, so saveStats must hold at least 43
                // entries.
                outer.saveStats[42] = "1";
                outer.saveMatch();
                outer.matchStarted = false;
                outer.setStatusText("Game Finished");
            }
            break;
            default: {
                final FootyMatchScreen outer = host;
                ArrayList<String> lines = outer.dataLines;
                final String fileName;
                StringBuilder emailBody = new StringBuilder();
                try {
                    // The stats view is rebuilt first, and dataLines is read only after that call
                    // returns.
                    outer.populateStatsView(false);
                    DatabaseHelper.readCurrentTime();
                    if (!lines.isEmpty()) {
                        // The first data line goes into the subject after the fixed prefix.
                        String subject = "Footy Game " + lines.get(0);
                        fileName = lines.get(0).replace(" ", "_");
                        // The body is every line followed by CRLF, then one extra blank line.
                        for (int i = 0; i < lines.size(); i++) {
                            emailBody.append(lines.get(i));
                            emailBody.append("\r\n");
                        }
                        emailBody.append("\r\n");
                        if (emailBody.length() > 1)
                            outer.sendEmail(emailBody, subject);
                        else
                            Toast.makeText(outer.hostActivity, "Nothing to " +
                                    "export!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(outer.hostActivity, "No game to " +
                                "Export!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while rebuilding or sending ends here with a single toast.
                    Toast.makeText(outer.hostActivity, "Export failed!", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }
}
