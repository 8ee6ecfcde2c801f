package app.footy;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;

/**
 * Kind 0 stores the two filter spinner positions as settings and refills the match list; any other
 * kind creates a new match from the dialog fields.
 */
public final class SaveGameClickListener
        implements DialogInterface.OnClickListener {

    public final int kind;
    public final FootyMatchScreen host;
    public final View dialogView;

    public SaveGameClickListener(FootyMatchScreen host, View dialogView, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialogG, int whichG) {
        switch (kind) {
            case 0: {
                final FootyMatchScreen outer = host;
                final View preO = dialogView;
                int g = 0, h = 0;
                outer.dialogSpinner = preO.findViewById(R.id.spinner);
                g = outer.dialogSpinner.getSelectedItemPosition();
                outer.dialogSpinner = preO.findViewById(R.id.spinner1);
                h = outer.dialogSpinner.getSelectedItemPosition();
                String last;
                // One shared ContentValues is cleared before each update so keys from the previous
                // call do not carry over.
                final ContentValues nvals = outer.contentValues;
                try {
                    last = "aadd_user";
                    nvals.clear();
                    nvals.put("valuetxt", g);
                    outer.databaseHelper.updateRows(
                            "tbl_settings", nvals,
                            "settingname = ? ", new String[]
                                    {last});
                    last = "bdd_user_sel";
                    nvals.clear();
                    nvals.put("valuetxt", h);
                    outer.databaseHelper.updateRows(
                            "tbl_settings", nvals,
                            "settingname = ? ", new String[]
                                    {last});
                    outer.gameAdds = g;
                    outer.gameComp = h;
                    outer.fillMatchSpinner(g, h);
                } catch (RuntimeException e) {
                }
                dialogG.dismiss();
            }
            break;
            default: {
                final FootyMatchScreen outer = host;
                final ContentValues nvals = outer.contentValues;
                final View pre = dialogView;
                String s1 = "";
                String s2 = "";
                int op2 = 0, op3 = 0, op4 = 0, op5 = 0;
                outer.dialogField = pre.findViewById(R.id.editText);
                s1 = outer.dialogField.getText().toString();
                outer.dialogField = pre.findViewById(R.id.editText2);
                s2 = outer.dialogField.getText().toString();
                // dialogField is left on editText3 here and read later as the comment; keep that
                // order when moving these lines.
                outer.dialogField = pre.findViewById(R.id.editText3);
                outer.dialogSpinner = pre.findViewById(R.id.spinner2);
                op2 = outer.dialogSpinner.getSelectedItemPosition();
                outer.dialogSpinner = pre.findViewById(R.id.spinner3);
                op3 = outer.dialogSpinner.getSelectedItemPosition();
                outer.dialogSpinner = pre.findViewById(R.id.spinner4);
                op4 = outer.dialogSpinner.getSelectedItemPosition();
                outer.dialogSpinner = pre.findViewById(R.id.spinner5);
                op5 = outer.dialogSpinner.getSelectedItemPosition();
                String comm = outer.dialogField.getText().toString();
                // Names of two characters or fewer are rejected; only the name field is checked.
                if (s1.length() > 2) {
                    int c;
                    String last;
                    try {
                        // Settings are saved first; a failure here is dropped and the match is
                        // still created.
                        nvals.clear();
                        nvals.put("valuetxt", op2);
                        last = "csupgoals";
                        outer.databaseHelper.updateRows(
                                "tbl_settings", nvals,
                                "settingname = ? ", new String[]
                                        {last});
                        nvals.clear();
                        nvals.put("valuetxt", op3);
                        last = "dgoals";
                        outer.databaseHelper.updateRows(
                                "tbl_settings", nvals,
                                "settingname = ? ", new String[]
                                        {last});
                        nvals.clear();
                        nvals.put("valuetxt", op4);
                        last = "epoints";
                        outer.databaseHelper.updateRows(
                                "tbl_settings", nvals,
                                "settingname = ? ", new String[]
                                        {last});
                        nvals.clear();
                        nvals.put("valuetxt", op5);
                        last = "frushed";
                        outer.databaseHelper.updateRows(
                                "tbl_settings", nvals,
                                "settingname = ? ", new String[]
                                        {last});
                    } catch (RuntimeException e) {
                    }
                    int kg;
                    String post = "";
                    try {
                        c = 28;
                        last = "select max(id_game) from tbl_footy_stats_user";
                        ArrayList<String> retvalo = outer.databaseHelper.queryRecords(
                                c, post, last, 0);
                        // With no rows the id starts from "0", so the first game gets id 1.
                        if (retvalo.isEmpty())
                            retvalo.add("0");
                        // Next id is the current maximum plus one, e.g. 6 gives 7 and the name
                        // "Derby-7", which the delete action parses back after the last '-'.
                        kg = Integer.parseInt(retvalo.get(0)) + 1;
                        nvals.clear();
                        nvals.put("id_game", kg);
                        nvals.put("game_name", s1 + "-" + kg);
                        nvals.put("m_date", s2);
                        nvals.put("comments", comm);
                        nvals.put("system", "user");
                        nvals.put("vsup_goals", op2);
                        nvals.put("vgoals", op3);
                        nvals.put("vpoints", op4);
                        nvals.put("vrushed", op5);
                        // A failed insert ends in the catch, which says the match was not saved.
                        if (!outer.databaseHelper.insertRow(
                                "tbl_footy_stats_user",
                                nvals))
                            throw new IllegalStateException("insert failed");
                        // Filter indices are set to 2 and 0 and become the fragment's current
                        // selection for the refill.
                        outer.gameAdds = 2;
                        outer.gameComp = 0;
                        outer.fillMatchSpinner(outer.gameAdds,
                                outer.gameComp);
                    } catch (RuntimeException e) {
                        Toast.makeText(outer.hostActivity, "Match not saved!", Toast.LENGTH_SHORT).show();
                    }
                    // The selection is read again after the refill; index 0 does not load a match.
                    if (outer.matchspinner != null)
                        outer.selectedMatchIndex = outer.matchspinner.
                                getSelectedItemPosition();
                    int ng = outer.selectedMatchIndex;
                    if (ng != 0)
                        outer.loadMatch();
                } else {
                    Toast.makeText(outer.hostActivity, "Match "
                            + "Name is too short!!", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes in both cases, including after the short-name toast.
                dialogG.dismiss();
            }
            break;
        }
    }
}
