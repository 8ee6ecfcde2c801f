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

/**
 * One listener for three dialogs chosen by kind: 0 saves the default flags, 1 loads a saved game
 * by name, any other value saves the current game under a new name.
 */
public final class GameDialogClickListener
        implements DialogInterface.OnClickListener {

    public final int kind;
    public final LottoNumbersFragment owner;
    public final View dialogView;

    public GameDialogClickListener(LottoNumbersFragment owner, View dialogView, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialogA, int whichA) {
        switch (kind) {
            case 0: {
                final LottoNumbersFragment outer = owner;
                final View pre = dialogView;
                int chk1 = 0;
                int chk2 = 0;
                // The same checkBox field is reused for both boxes; each checked state is written
                // as 1 or 0 and also kept in the fragment.
                outer.checkBox = pre.findViewById(R.id.chk_unq);
                if (outer.checkBox.isChecked()) {
                    chk1 = 1;
                    outer.defaultNoRepeat = true;
                } else {
                    chk1 = 0;
                    outer.defaultNoRepeat = false;
                }
                outer.checkBox = pre.findViewById(R.id.chk_popup);
                if (outer.checkBox.isChecked()) {
                    chk2 = 1;
                    outer.defaultShowStats = true;
                } else {
                    chk2 = 0;
                    outer.defaultShowStats = false;
                }
                ContentValues nvals = new ContentValues();
                // Column names must match the table as spelled, including unquiechk.
                nvals.put("displaypopup", chk2);
                nvals.put("unquiechk", chk1);
                outer.dbHelper.updateRows("tbl_numberdefaults", nvals, "", null);
                dialogA.dismiss();
            }
            break;
            case 1: {
                final LottoNumbersFragment outer = owner;
                Spinner nameSpinner = dialogView.findViewById(R.id.gam_names);
                String gameName = nameSpinner.getSelectedItem().toString();
                // The placeholder entry is rejected with a toast; this branch does not call
                // dismiss.
                if (gameName.equals("--Select--")) {
                    Toast.makeText(owner.context, "Please Select a "
                            + "Name or click Cancel to Exit", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<String> results = outer.results;
                    ArrayList<String> lnnums = new ArrayList<String>();
                    ListView lv = (ListView) outer.rootView.findViewById(android.R.id.list);
                    // Quotes are doubled so the name stays a single SQL string literal
                    String safeName = gameName.replace("'", "''");
                    try {
                        if (lnnums.size() > 0) lnnums.clear();
                        int c = 16;
                        String last = " order by gamename asc ";
                        // Each record comes back as one '|'-separated string; fields 0-7, 10 and
                        // 15-28 are read, so a row with fewer than 29 fields throws and ends in
                        // the error toast.
                        lnnums = outer.dbHelper.queryRecords(c, " where gamename = '"
                                + safeName + "'"
                                + last, "tbl_gamessaved", 0);
                        // No matching game leaves the list untouched and shows no toast, but the
                        // dialog is still dismissed.
                        if (lnnums.size() > 0) {
                            // The old entries are cleared and the adapter told before refilling,
                            // so the list never shows a mix of two games.
                            if (results.size() > 0) {
                                results.clear();
                                ((BaseAdapter) lv.getAdapter()).notifyDataSetChanged();
                            }
                            // The loop below runs at least once, so these starting values are
                            // always replaced; only the last row's settings are used, while field
                            // 10 of every row is listed.
                            int col0 = 0, col1 = 0, col2 = 0, col3 = 0, col4 = 0, col5 = 0, col6 = 0, col7 = 0;
                            int col15 = 0, col16 = 0, col17 = 0, col18 = 0;
                            int col19 = 1;
                            String col20 = "";
                            String col21 = ",";
                            int col22 = 1, col23 = 15, col24 = 1, col25 = 5, col26 = 0, col27 = 0;
                            String col28 = "0";
                            for (int j = 0; j < lnnums.size(); j++) {
                                String[] aentry = lnnums.get(j).split("\\|");
                                results.add(aentry[10]);
                                col0 = Integer.parseInt(aentry[0]);
                                col1 = Integer.parseInt(aentry[1]);
                                col2 = Integer.parseInt(aentry[2]);
                                col3 = Integer.parseInt(aentry[3]);
                                col4 = Integer.parseInt(aentry[4]);
                                col5 = Integer.parseInt(aentry[5]);
                                col6 = Integer.parseInt(aentry[6]);
                                col7 = Integer.parseInt(aentry[7]);
                                col15 = Integer.parseInt(aentry[15]);
                                col16 = Integer.parseInt(aentry[16]);
                                col17 = Integer.parseInt(aentry[17]);
                                col18 = Integer.parseInt(aentry[18]);
                                col19 = Integer.parseInt(aentry[19]);
                                col20 = aentry[20];
                                col21 = aentry[21];
                                col22 = Integer.parseInt(aentry[22]);
                                col23 = Integer.parseInt(aentry[23]);
                                col24 = Integer.parseInt(aentry[24]);
                                col25 = Integer.parseInt(aentry[25]);
                                col26 = Integer.parseInt(aentry[26]);
                                col27 = Integer.parseInt(aentry[27]);
                                col28 = aentry[28];
                            }
                            // A new adapter over the same results list replaces the previous one.
                            lv.setAdapter(new ArrayAdapter<String>(outer.context,
                                    R.layout.list_txt_view, results));
                            ((BaseAdapter) lv.getAdapter()).notifyDataSetChanged();
                            // Each pair is passed swapped (1,0), (3,2), (5,4), (7,6); keep this
                            // order in step with restoreSettings and the column layout.
                            outer.restoreSettings(col1, col0, col3, col2, col5, col4, col7, col6,
                                    col15, col16, col17, col18, col19, col20, col21, col22, col23,
                                    col24, col25, col26, col27, col28);
                            lnnums.clear();
                            c = 17;
                            last = " order by iautoid asc ";
                            // Stats rows are fetched with the same escaped name, oldest first by
                            // iautoid.
                            lnnums = outer.dbHelper.queryRecords(c, " where gamename = '"
                                    + safeName + "'"
                                    + last, "tbl_stats", 2);
                            // Append the saved stats of this game
                            outer.statsLines.clear();
                            if (lnnums.size() > 0) {
                                // The earlier stats are cleared, so only this game's lines show.
                                outer.statsLines.addAll(lnnums);
                            }
                            outer.useSavedSettings = true;
                            // The label is reused in the toast and as the prefix of the export
                            // file name.
                            outer.label = gameName;
                            Button bv = (Button) outer.rootView.findViewById(R.id.btn_vstats);
                            outer.showSaveDialog();
                            Toast.makeText(outer.context, "File " + outer.label
                                    + " successfully retrieved.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception num) {
                        Toast.makeText(outer.context,
                                "Error in retrieving data, check input data and try again.",
                                Toast.LENGTH_SHORT).show();
                    }
                    dialogA.dismiss();
                }
            }
            break;
            default: {
                final LottoNumbersFragment outer = owner;
                String fname = ((EditText) dialogView.findViewById(R.id.file_name))
                        .getText().toString();
                // Only an empty name is rejected; a name of spaces passes.
                if (fname.equals("")) {
                    Toast.makeText(owner.context, "Please Select a "
                            + "Name or click Cancel to Exit", Toast.LENGTH_SHORT).show();
                } else {
                    // Quotes are doubled so the name stays a single SQL string literal
                    String safeName = fname.replace("'", "''");
                    // The lookup uses the escaped name, while the saved rows store fname as typed.
                    outer.existingGames.clear();
                    int c = 16;
                    String last = " order by gamename asc ";
                    outer.existingGames = outer.dbHelper.queryRecords(c, " where gamename = '"
                            + safeName + "'"
                            + last, "tbl_gamessaved", 0);
                    // An existing name shows a toast and leaves the dialog open so another name
                    // can be entered.
                    if (outer.existingGames.size() > 0) {
                        Toast.makeText(outer.context, "Game already exists, Please "
                                + "enter a new name or click Cancel to Exit", Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList<String> dvs = outer.results;
                        ArrayList<String> dgs = outer.statsLines;
                        final String fsd = outer.buildSettingsString();
                        ContentValues initialValues = new ContentValues();
                        // Settings are '^'-separated; indices up to 20 are read, so fewer than 21
                        // fields throws and shows the save error.
                        final String[] odvs = fsd.split("\\^");
                        // One timestamp is shared by every row of this save.
                        final String datei = DateFormat.getDateTimeInstance().format(new Date());
                        try {
                            // One row per result line; the same ContentValues is reused, so each
                            // put overwrites and only gamenums changes between rows.
                            for (int i = 0; i < dvs.size(); i++) {
                                initialValues.put("num_low_high", odvs[0]);
                                initialValues.put("num_low_low", odvs[1]);
                                initialValues.put("num_high_high", odvs[3]);
                                initialValues.put("num_high_low", odvs[4]);
                                initialValues.put("num_per_game_high", odvs[6]);
                                initialValues.put("num_per_game_low", odvs[7]);
                                initialValues.put("num_game_high", odvs[9]);
                                initialValues.put("num_game_low", odvs[10]);
                                initialValues.put("gamenums", dvs.get(i));
                                initialValues.put("gamename", fname);
                                initialValues.put("gamedate", datei);
                                initialValues.put("num_low_value", odvs[2]);
                                initialValues.put("num_high_value", odvs[5]);
                                initialValues.put("num_per_game_value", odvs[8]);
                                initialValues.put("num_game_value", odvs[11]);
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

                                initialValues.put("powerballmax", odvs[16]);
                                initialValues.put("powerballmin", odvs[17]);
                                initialValues.put("powerballdef", odvs[18]);
                                initialValues.put("chk_pb", odvs[19]);
                                initialValues.put("chk_pb_ran", odvs[20]);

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
                                            new String[]{fname});
                                    return;
                                }
                            }
                            // Cleared so stats rows carry only gamename and fld_stats.
                            initialValues.clear();
                            if (dgs.size() > 0) {
                                for (int i = 0; i < dgs.size(); i++) {
                                    initialValues.put("gamename", fname);
                                    initialValues.put("fld_stats", dgs.get(i));
                                    if (!outer.dbHelper.insertRow(
                                            "tbl_stats", initialValues)) {
                                        Toast.makeText(outer.context, "Error in saving data!",
                                                Toast.LENGTH_SHORT).show();
                                        outer.dbHelper.deleteRows("tbl_gamessaved", "gamename = ? ",
                                                new String[]{fname});
                                        outer.dbHelper.deleteRows("tbl_stats", "gamename = ? ",
                                                new String[]{fname});
                                        return;
                                    }
                                }
                            }
                            initialValues.clear();
                            Toast.makeText(outer.context, "Successfully saved",
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception num) {
                            Toast.makeText(outer.context, "Error in saving data!",
                                    Toast.LENGTH_SHORT).show();
                        }
                        dialogA.dismiss();
                    }
                }
            }
            break;
        }
    }
}
