/*
 * Dialog click handler for the lottery fragment's settings, load and save dialogs, chosen by kind,
 * with inputs read from dialogView. Kind 0 stores two checkbox defaults. Kind 1 loads a named
 * saved game from tbl_gamessaved and tbl_stats into the fragment. Every other kind saves the
 * fragment's current results, settings and stats under a new name. Names enter the lookup queries
 * as quoted SQL text with quotes doubled, while deletes bind them as arguments. Failures show a
 * toast, and a missing or duplicate name leaves the dialog undismissed.
 */
package app.footy;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.telmerex.www.footyprefree.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class GameDialogClickListener
        implements DialogInterface.OnClickListener {

    public final int kind;
    public final LottoNumbersFragment owner;
    /**
     * The inflated dialog layout. Every input lookup runs against it, while the list view is
     * looked up in the fragment's rootView.
     */
    public final View dialogView;

    public GameDialogClickListener(LottoNumbersFragment owner, View dialogView, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final LottoNumbersFragment outer = owner;
                final View view = dialogView;
                int noRepeat = 0;
                int showStats = 0;
                // checkBox is a shared fragment field pointed at each box in turn, so afterwards
                // it refers to chk_popup.
                outer.checkBox = view.findViewById(R.id.chk_unq);
                if (outer.checkBox.isChecked()) {
                    noRepeat = 1;
                    // The fragment flag is updated along with the stored int, so a later save
                    // reads defaultNoRepeat for its unquiechk column.
                    outer.defaultNoRepeat = true;
                } else {
                    noRepeat = 0;
                    outer.defaultNoRepeat = false;
                }
                outer.checkBox = view.findViewById(R.id.chk_popup);
                if (outer.checkBox.isChecked()) {
                    showStats = 1;
                    outer.defaultShowStats = true;
                } else {
                    showStats = 0;
                    outer.defaultShowStats = false;
                }
                ContentValues values = new ContentValues();
                values.put("displaypopup", showStats);
                values.put("unquiechk", noRepeat);
                // Both choices are stored as 1 or 0. unquiechk is the same column name the save
                // branch fills from defaultNoRepeat.
                outer.dbHelper.updateRows("tbl_numberdefaults", values, "", null);
                dialog.dismiss();
            }
            break;
            case 1: {
                final LottoNumbersFragment outer = owner;
                Spinner nameSpinner = dialogView.findViewById(R.id.gam_names);
                String gameName = nameSpinner.getSelectedItem().toString();
                // The --Select-- entry is refused: it shows a toast and skips the dismiss below.
                if (gameName.equals("--Select--")) {
                    Toast.makeText(owner.context, "Please Select a "
                            + "Name or click Cancel to Exit", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<String> results = outer.results;
                    ArrayList<String> rows = new ArrayList<String>();
                    ListView listView = (ListView) outer.rootView.findViewById(android.R.id.list);
                    // Quotes are doubled so the name stays a single SQL string literal
                    String safeName = gameName.replace("'", "''");
                    try {
                        if (rows.size() > 0) rows.clear();
                        int queryKind = 16;
                        String order = " order by gamename asc ";
                        // Query kind 16 on tbl_gamessaved returns '|'-separated rows for that
                        // name, sorted by name. The save branch uses the same call to detect
                        // duplicates.
                        rows = outer.dbHelper.queryRecords(queryKind, " where gamename = '"
                                + safeName + "'"
                                + order, "tbl_gamessaved", 0);
                        if (rows.size() > 0) {
                            // The old results are cleared and the attached adapter is notified
                            // before the saved rows are added.
                            if (results.size() > 0) {
                                results.clear();
                                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                            }
                            int col0 = 0, col1 = 0, col2 = 0, col3 = 0, col4 = 0, col5 = 0, col6 = 0, col7 = 0;
                            int col15 = 0, col16 = 0, col17 = 0, col18 = 0;
                            int col19 = 1;
                            String col20 = "";
                            String col21 = ",";
                            int col22 = 1, col23 = 15, col24 = 1, col25 = 5, col26 = 0, col27 = 0;
                            String col28 = "0";
                            for (int j = 0; j < rows.size(); j++) {
                                String[] fields = rows.get(j).split("\\|");
                                // Field 10 is added to results for every row, while the settings
                                // values are overwritten on each pass. The last row's settings are
                                // therefore the ones restored.
                                results.add(fields[10]);
                                // A non-numeric field throws NumberFormatException, which the
                                // outer catch turns into the retrieve error toast; results may
                                // already be partly refilled by then.
                                col0 = Integer.parseInt(fields[0]);
                                col1 = Integer.parseInt(fields[1]);
                                col2 = Integer.parseInt(fields[2]);
                                col3 = Integer.parseInt(fields[3]);
                                col4 = Integer.parseInt(fields[4]);
                                col5 = Integer.parseInt(fields[5]);
                                col6 = Integer.parseInt(fields[6]);
                                col7 = Integer.parseInt(fields[7]);
                                col15 = Integer.parseInt(fields[15]);
                                col16 = Integer.parseInt(fields[16]);
                                col17 = Integer.parseInt(fields[17]);
                                col18 = Integer.parseInt(fields[18]);
                                col19 = Integer.parseInt(fields[19]);
                                col20 = fields[20];
                                col21 = fields[21];
                                col22 = Integer.parseInt(fields[22]);
                                col23 = Integer.parseInt(fields[23]);
                                col24 = Integer.parseInt(fields[24]);
                                col25 = Integer.parseInt(fields[25]);
                                col26 = Integer.parseInt(fields[26]);
                                col27 = Integer.parseInt(fields[27]);
                                col28 = fields[28];
                            }
                            // A new adapter over the same results list replaces the old one, so
                            // the list shows the loaded rows.
                            listView.setAdapter(new ArrayAdapter<String>(outer.context,
                                    R.layout.list_txt_view, results));
                            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                            // The first eight columns are passed with each pair swapped (1 before
                            // 0, 3 before 2, and so on), followed by columns 15 to 28 in order.
                            outer.restoreSettings(col1, col0, col3, col2, col5, col4, col7, col6,
                                    col15, col16, col17, col18, col19, col20, col21, col22, col23,
                                    col24, col25, col26, col27, col28);
                            rows.clear();
                            queryKind = 17;
                            order = " order by iautoid asc ";
                            // Query kind 17 reads this game's stats lines from tbl_stats in
                            // iautoid order.
                            rows = outer.dbHelper.queryRecords(queryKind, " where gamename = '"
                                    + safeName + "'"
                                    + order, "tbl_stats", 2);
                            // Append the saved stats of this game
                            outer.statsLines.clear();
                            if (rows.size() > 0) {
                                // The earlier stats are cleared, so only this game's lines show.
                                outer.statsLines.addAll(rows);
                            }
                            // useSavedSettings is set and label becomes the game name. The CSV
                            // export then uses that label as its file name prefix.
                            outer.useSavedSettings = true;
                            outer.label = gameName;
                            Button bv = (Button) outer.rootView.findViewById(R.id.btn_vstats);
                            outer.showSaveDialog();
                            Toast.makeText(outer.context, "File " + outer.label
                                    + " successfully retrieved.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any failure in querying, parsing or restoring lands here, and the dialog
                        // is still dismissed afterwards.
                        Toast.makeText(outer.context,
                                "Error in retrieving data, check input data and try again.",
                                Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            }
            break;
            default: {
                final LottoNumbersFragment outer = owner;
                String gameName = ((EditText) dialogView.findViewById(R.id.file_name))
                        .getText().toString();
                // An empty name gets a toast and no dismiss. A name made only of spaces passes
                // this check.
                if (gameName.equals("")) {
                    Toast.makeText(owner.context, "Please Select a "
                            + "Name or click Cancel to Exit", Toast.LENGTH_SHORT).show();
                } else {
                    // Quotes are doubled so the name stays a single SQL string literal
                    String safeName = gameName.replace("'", "''");
                    // The lookup uses the escaped name, while the saved rows store gameName as
                    // typed.
                    outer.existingGames.clear();
                    int queryKind = 16;
                    String order = " order by gamename asc ";
                    // The fragment's existingGames is replaced with the lookup rows, and any row
                    // means the name is already taken.
                    outer.existingGames = outer.dbHelper.queryRecords(queryKind, " where gamename = '"
                            + safeName + "'"
                            + order, "tbl_gamessaved", 0);
                    // A duplicate name shows a toast and skips the dismiss, so another name can be
                    // typed.
                    if (outer.existingGames.size() > 0) {
                        Toast.makeText(outer.context, "Game already exists, Please "
                                + "enter a new name or click Cancel to Exit", Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList<String> results = outer.results;
                        ArrayList<String> statsLines = outer.statsLines;
                        // Built and split before the try. The reads inside the loop need at least
                        // 21 '^' fields, and a shorter array throws into the save error toast.
                        final String settings = outer.buildSettingsString();
                        ContentValues initialValues = new ContentValues();
                        final String[] settingFields = settings.split("\\^");
                        // One timestamp for the whole save, so every row of this game gets the
                        // same gamedate.
                        final String savedAt = DateFormat.getDateTimeInstance().format(new Date());
                        try {
                            // Writes one tbl_gamessaved row per result, each with a full copy of
                            // the settings and its own result in gamenums. The same ContentValues
                            // is reused, and every key is put again on each pass. With an empty
                            // results list no game rows are written, but the stats and the success
                            // toast still follow.
                            for (int i = 0; i < results.size(); i++) {
                                initialValues.put("num_low_high", settingFields[0]);
                                initialValues.put("num_low_low", settingFields[1]);
                                initialValues.put("num_high_high", settingFields[3]);
                                initialValues.put("num_high_low", settingFields[4]);
                                initialValues.put("num_per_game_high", settingFields[6]);
                                initialValues.put("num_per_game_low", settingFields[7]);
                                initialValues.put("num_game_high", settingFields[9]);
                                initialValues.put("num_game_low", settingFields[10]);
                                initialValues.put("gamenums", results.get(i));
                                initialValues.put("gamename", gameName);
                                initialValues.put("gamedate", savedAt);
                                initialValues.put("num_low_value", settingFields[2]);
                                initialValues.put("num_high_value", settingFields[5]);
                                initialValues.put("num_per_game_value", settingFields[8]);
                                initialValues.put("num_game_value", settingFields[11]);
                                if (outer.defaultNoRepeat)
                                    initialValues.put("unquiechk", 1);
                                else
                                    initialValues.put("unquiechk", 0);
                                initialValues.put("gamenum", 0);
                                initialValues.put("groupname", outer.defaultPrefix);
                                initialValues.put("numbersep", outer.defaultSeparator);
                                if (outer.defaultShowPrefix)
                                    initialValues.put("chk_nodisplay", 1);
                                else
                                    initialValues.put("chk_nodisplay", 0);

                                initialValues.put("powerballmax", settingFields[16]);
                                initialValues.put("powerballmin", settingFields[17]);
                                initialValues.put("powerballdef", settingFields[18]);
                                initialValues.put("chk_pb", settingFields[19]);
                                initialValues.put("chk_pb_ran", settingFields[20]);

                                initialValues.put("user_def",
                                        outer.rangeMode);

                                if (!outer.dbHelper.insertRow(
                                        "tbl_gamessaved",
                                        initialValues)) {
                                    Toast.makeText(outer.context, "Error in saving data!",
                                            Toast.LENGTH_SHORT).show();
                                    // Stops at the first failed insert; the rows already written
                                    // are removed, and no stats or success toast follow.
                                    outer.dbHelper.deleteRows("tbl_gamessaved", "gamename = ? ",
                                            new String[]{gameName});
                                    return;
                                }
                            }
                            // Cleared so the settings keys do not carry over into the tbl_stats
                            // rows.
                            initialValues.clear();
                            if (statsLines.size() > 0) {
                                for (int i = 0; i < statsLines.size(); i++) {
                                    // Each stats line becomes its own tbl_stats row keyed by the
                                    // game name, which the load branch reads back with query kind
                                    // 17.
                                    initialValues.put("gamename", gameName);
                                    initialValues.put("fld_stats", statsLines.get(i));
                                    if (!outer.dbHelper.insertRow(
                                            "tbl_stats", initialValues)) {
                                        Toast.makeText(outer.context, "Error in saving data!",
                                                Toast.LENGTH_SHORT).show();
                                        // Rows for this name are deleted from both tables, so no
                                        // game rows or partial stats remain from this save.
                                        outer.dbHelper.deleteRows("tbl_gamessaved", "gamename = ? ",
                                                new String[]{gameName});
                                        outer.dbHelper.deleteRows("tbl_stats", "gamename = ? ",
                                                new String[]{gameName});
                                        return;
                                    }
                                }
                            }
                            initialValues.clear();
                            Toast.makeText(outer.context, "Successfully saved",
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // Exceptions end here with the same toast, and the dialog is then
                            // dismissed.
                            Toast.makeText(outer.context, "Error in saving data!",
                                    Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }
            }
            break;
        }
    }
}
