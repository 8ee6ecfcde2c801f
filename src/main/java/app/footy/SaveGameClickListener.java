/*
 * Dialog click handler for the match screen's filter and new-match dialogs. Kind 0 stores two
 * spinner positions as settings and refills the match spinner with them. Every other kind saves
 * four scoring values as settings, inserts a match row with the next id, refills the spinner and
 * loads the selected match. Both paths share the screen's contentValues and clear it before each
 * use. Both dismiss the dialog at the end, even after a failure.
 */
package app.footy;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;

public final class SaveGameClickListener
        implements DialogInterface.OnClickListener {

    public final int kind;
    public final FootyMatchScreen host;
    /**
     * The inflated dialog layout. Inputs are read from it, while the screen's shared dialogSpinner
     * and dialogField fields are repointed at each control as it is read.
     */
    public final View dialogView;

    public SaveGameClickListener(FootyMatchScreen host, View dialogView, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final FootyMatchScreen outer = host;
                final View view = dialogView;
                int adds = 0, comp = 0;
                outer.dialogSpinner = view.findViewById(R.id.spinner);
                // Positions are stored, not item text, so the settings depend on the spinner
                // entries keeping their order.
                adds = outer.dialogSpinner.getSelectedItemPosition();
                outer.dialogSpinner = view.findViewById(R.id.spinner1);
                comp = outer.dialogSpinner.getSelectedItemPosition();
                String settingName;
                final ContentValues values = outer.contentValues;
                try {
                    settingName = "aadd_user";
                    // contentValues is shared with the screen, so it is cleared before each update
                    // to drop keys left from earlier use.
                    values.clear();
                    values.put("valuetxt", adds);
                    outer.databaseHelper.updateRows(
                            "tbl_settings", values,
                            "settingname = ? ", new String[]
                                    {settingName});
                    settingName = "bdd_user_sel";
                    values.clear();
                    values.put("valuetxt", comp);
                    outer.databaseHelper.updateRows(
                            "tbl_settings", values,
                            "settingname = ? ", new String[]
                                    {settingName});
                    // Assigned only after both updates finish without an exception. A thrown
                    // RuntimeException skips these assignments and the refill.
                    outer.gameAdds = adds;
                    outer.gameComp = comp;
                    outer.fillMatchSpinner(adds, comp);
                } catch (RuntimeException e) {
                }
                dialog.dismiss();
            }
            break;
            default: {
                final FootyMatchScreen outer = host;
                final ContentValues values = outer.contentValues;
                final View view = dialogView;
                String name = "";
                String date = "";
                int superGoalValue = 0, goalValue = 0, pointValue = 0, rushedValue = 0;
                outer.dialogField = view.findViewById(R.id.editText);
                name = outer.dialogField.getText().toString();
                outer.dialogField = view.findViewById(R.id.editText2);
                date = outer.dialogField.getText().toString();
                // dialogField is left on editText3 here and read later as the comment.
                outer.dialogField = view.findViewById(R.id.editText3);
                outer.dialogSpinner = view.findViewById(R.id.spinner2);
                superGoalValue = outer.dialogSpinner.getSelectedItemPosition();
                outer.dialogSpinner = view.findViewById(R.id.spinner3);
                goalValue = outer.dialogSpinner.getSelectedItemPosition();
                outer.dialogSpinner = view.findViewById(R.id.spinner4);
                pointValue = outer.dialogSpinner.getSelectedItemPosition();
                outer.dialogSpinner = view.findViewById(R.id.spinner5);
                rushedValue = outer.dialogSpinner.getSelectedItemPosition();
                String comments = outer.dialogField.getText().toString();
                // A name needs at least three characters. Shorter names show a toast, and the
                // dialog closes with nothing saved.
                if (name.length() > 2) {
                    int queryKind;
                    String arg;
                    try {
                        // The four scoring values are saved as settings first. An exception here
                        // is swallowed, and the insert below still runs.
                        values.clear();
                        values.put("valuetxt", superGoalValue);
                        arg = "csupgoals";
                        outer.databaseHelper.updateRows(
                                "tbl_settings", values,
                                "settingname = ? ", new String[]
                                        {arg});
                        values.clear();
                        values.put("valuetxt", goalValue);
                        arg = "dgoals";
                        outer.databaseHelper.updateRows(
                                "tbl_settings", values,
                                "settingname = ? ", new String[]
                                        {arg});
                        values.clear();
                        values.put("valuetxt", pointValue);
                        arg = "epoints";
                        outer.databaseHelper.updateRows(
                                "tbl_settings", values,
                                "settingname = ? ", new String[]
                                        {arg});
                        values.clear();
                        values.put("valuetxt", rushedValue);
                        arg = "frushed";
                        outer.databaseHelper.updateRows(
                                "tbl_settings", values,
                                "settingname = ? ", new String[]
                                        {arg});
                    } catch (RuntimeException e) {
                    }
                    int gameId;
                    String where = "";
                    try {
                        queryKind = 28;
                        arg = "select max(id_game) from tbl_footy_stats_user";
                        // Query kind 28 runs the given max(id_game) statement. An empty result
                        // counts as 0, so the first match gets id 1.
                        ArrayList<String> maxIds = outer.databaseHelper.queryRecords(
                                queryKind, where, arg, 0);
                        if (maxIds.isEmpty())
                            maxIds.add("0");
                        // Example: a stored maximum of 7 gives id 8 and game_name Derby-8 for the
                        // name Derby. The delete action later takes the text after the last '-' to
                        // recover the id.
                        gameId = Integer.parseInt(maxIds.get(0)) + 1;
                        values.clear();
                        values.put("id_game", gameId);
                        values.put("game_name", name + "-" + gameId);
                        values.put("m_date", date);
                        values.put("comments", comments);
                        // Every match created here is marked with system set to user.
                        values.put("system", "user");
                        values.put("vsup_goals", superGoalValue);
                        values.put("vgoals", goalValue);
                        values.put("vpoints", pointValue);
                        values.put("vrushed", rushedValue);
                        // A failed insert ends in the catch, which says the match was not saved.
                        if (!outer.databaseHelper.insertRow(
                                "tbl_footy_stats_user",
                                values))
                            throw new IllegalStateException("insert failed");
                        // After a successful insert the filter values become 2 and 0, and the
                        // spinner is refilled with them.
                        outer.gameAdds = 2;
                        outer.gameComp = 0;
                        outer.fillMatchSpinner(outer.gameAdds,
                                outer.gameComp);
                    } catch (RuntimeException e) {
                        Toast.makeText(outer.hostActivity, "Match not saved!", Toast.LENGTH_SHORT).show();
                    }
                    // The index is read again from matchspinner after the refill. If it is not 0,
                    // that match is loaded at once, even when the insert failed.
                    if (outer.matchspinner != null)
                        outer.selectedMatchIndex = outer.matchspinner.
                                getSelectedItemPosition();
                    if (outer.selectedMatchIndex != 0)
                        outer.loadMatch();
                } else {
                    Toast.makeText(outer.hostActivity, "Match "
                            + "Name is too short!!", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
            break;
        }
    }
}
