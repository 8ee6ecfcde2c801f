/*
 * Handles the positive button of two dialogs on the game activity. Kind 0 reads the game type,
 * level, size and style spinners from the dialog view and starts a new game. Any other kind loads
 * a saved game picked in the dialog and, when the upload box is ticked, gathers data into the
 * activity's selections list. It then starts a WorkerTask if a network is connected or connecting.
 * Both paths write their results into activity fields such as spinner, gameType, savedId,
 * selections and uploadIndex.
 */
package app.footy;

import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telmerex.www.footyprefree.R;

public final class UploadClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GameActivity host;
    public final View view;

    @Override public final void onClick(DialogInterface dialog, int which) {
        View v = view;
        GameActivity act = host;
        switch (kind) {
            default:
                final CheckBox uploadBox = v.findViewById(R.id.chk_upload);
                final String selected;
                // The activity's shared spinner field is reassigned to each spinner as it is read,
                // so after the click it points at the last one used.
                act.spinner = v.findViewById(R.id.spinload);
                selected = act.spinner.getSelectedItem().toString();
                // The saved-game id is the text before the first hyphen, trimmed, e.g. "12 - Round
                // game" gives "12". An item with no hyphen gives -99, and nothing is loaded.
                if (selected.contains("-")) {
                    String[] parts = selected.split("\\-");
                    act.savedId = parts[0].trim();
                } else {
                    act.savedId = "-99";
                }
                if (!(act.savedId.equals("-99"))) {
                    // Type "0" loads by id directly, "3" through loadFromDb and "4" through
                    // loadFromServer; other types load nothing.
                    switch (act.gameType) {
                        case "0":
                            act.loadSaved(act.savedId);
                            break;
                        case "3": {
                            act.loadFromDb("", true, act.savedId);
                            break;
                        }
                        case "4": {
                            act.loadFromServer("", true, act.savedId);
                            break;
                        }
                    }
                }
                if (uploadBox.isChecked()) {
                    AsyncTask task = new WorkerTask(act, 0);
                    String numberText = "0";
                    String wordText = "";
                    int uploadKind = -1;
                    boolean canUpload = false;
                    // The list is cleared even when the upload is later refused, so earlier
                    // selections are lost.
                    act.selections.clear();
                    // A game type other than "0", "3" or "4" leaves uploadKind at -1, so nothing is
                    // uploaded and no message is shown.
                    switch (act.gameType) {
                        case "3":
                            wordText = ((TextView) v.findViewById(R.id.txtword)).getText().toString();
                            uploadKind = 1;
                            break;
                        case "4":
                            numberText = ((TextView) v.findViewById(R.id.txtnum)).getText().toString();
                            uploadKind = 2;
                            break;
                        case "0":
                            uploadKind = 0;
                            break;
                    }
                    switch (uploadKind) {
                        case 0:
                            // For type "0" the list is replaced by the stored solution rows. A
                            // final tag^info entry is appended only when at least one row came
                            // back.
                            act.selections = act.db.queryRecords(27, "", "Select snumbers,rownumber,slnnumbers,gametype,compnumids,isolution from tbl_suokudosln order by rownumber", 0);
                            if (!(act.selections.isEmpty())) {
                                act.selections.add(act.uploadTag + "^" + act.uploadInfo);
                                canUpload = true;
                                act.uploadIndex = 0;
                            } else {
                                act.showMessage("No current game to upload!");
                            }
                            break;
                        case 1:
                            canUpload = true;
                            act.uploadIndex = 0;
                            // Text of four characters or fewer is refused silently, e.g. "abcd"
                            // sets canUpload to false and shows no message.
                            if ((wordText != null) && (wordText.length() > 4)) {
                                act.selections.add(wordText);
                            } else {
                                canUpload = false;
                            }
                            break;
                        case 2:
                            canUpload = true;
                            act.uploadIndex = 0;
                            // The number field follows the same more-than-four-characters rule as
                            // the word field.
                            if ((numberText != null) && (numberText.length() > 4)) {
                                act.selections.add(numberText);
                            } else {
                                canUpload = false;
                            }
                            break;
                    }
                    if (canUpload) {
                        // The task runs only with an active network that is connected or
                        // connecting. The same message shows whether the connectivity manager or
                        // the network info is missing.
                        if (act.connectivityManager != null) {
                            NetworkInfo activeNetwork = act.connectivityManager.getActiveNetworkInfo();
                            if ((activeNetwork != null) && activeNetwork.isConnectedOrConnecting()) {
                                task.execute(new String[0]);
                            } else {
                                act.showMessage("No Network found.");
                            }
                        } else {
                            act.showMessage("No Network found.");
                        }
                    }
                }
                break;
            case 0:
                act.spinner = v.findViewById(R.id.spingame);
                // The game type is the selected position as a string, e.g. the third entry gives
                // "2". It is stored on the activity before newGame receives it.
                act.gameType = String.valueOf(act.spinner.getSelectedItemPosition());
                act.spinner = v.findViewById(R.id.spindecs);
                String levelText = act.spinner.getSelectedItem().toString();
                act.spinner = v.findViewById(R.id.spinsize);
                String size = act.spinner.getSelectedItem().toString();
                act.spinner = v.findViewById(R.id.spinstyle);
                String style = act.spinner.getSelectedItem().toString();
                act.newGame(levelText, size, style, act.gameType, false);
                break;
        }
    }

    public UploadClickListener(GameActivity host, View view, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
    }
}
