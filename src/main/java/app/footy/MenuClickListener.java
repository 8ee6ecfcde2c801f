package app.footy;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.Toast;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final LottoNumbersFragment owner;

    public MenuClickListener(LottoNumbersFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        // The action code is fixed when the listener is built. 3 generates, 4 opens the save
        // dialog, 1 opens a saved game, 0 saves, 5 deletes, 6 handles the power ball, 2 opens
        // settings, and any other code resets.
        switch (action) {
            case 3:
                owner.generateNumbers();
                break;
            case 4:
                owner.showSaveDialog();
                break;
            case 1:
                ArrayList dbresults = new ArrayList();
                LottoNumbersFragment lt = owner;
                dbresults = lt.dbHelper.queryRecords(17, "", "vw_gamename", 0);
                // With no saved games, a "--Select--" entry keeps the spinner from being empty.
                if (dbresults.size() == 0) {
                    dbresults.add("--Select--");
                }
                AlertDialog.Builder lottoGenBuilder = new AlertDialog.Builder(lt.context);
                lottoGenBuilder.setTitle("Open Saved Game");
                LayoutInflater lottoInflater = lt.context.getLayoutInflater();
                View dialoglayout = lottoInflater.inflate(R.layout.openfile, null);
                Spinner models_spinner = (Spinner) dialoglayout.findViewById(R.id.gam_names);
                models_spinner.setBackgroundResource(R.drawable.arrow);
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(lt.context, android.R.layout.simple_spinner_item, dbresults);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                models_spinner.setAdapter(adapter);
                lottoGenBuilder.setView(dialoglayout)
                        .setPositiveButton("ok", new GameDialogClickListener(lt, dialoglayout, 1))
                        .setNegativeButton("Cancel", new DismissClickListener(8));
                lottoGenBuilder.create();
                lottoGenBuilder.show();
                break;
            case 0:
                LottoNumbersFragment lt1 = owner;
                try {
                    // Numbers opened from a saved game cannot be saved again. Only a freshly
                    // generated set gets the filename dialog.
                    if (!owner.useSavedSettings) {
                        AlertDialog.Builder lottoGenBuilder1 = new AlertDialog.Builder(lt1.context);
                        lottoGenBuilder1.setTitle("Enter Game Filename");
                        LayoutInflater lottoInflater1 = lt1.context.getLayoutInflater();
                        View dialoglayout1 = lottoInflater1.inflate(R.layout.savefile, null);
                        lottoGenBuilder1.setView(dialoglayout1).setPositiveButton("ok", new GameDialogClickListener(lt1, dialoglayout1, 2))
                                .setNegativeButton("Cancel", new DismissClickListener(9));
                        lottoGenBuilder1.create();
                        lottoGenBuilder1.show();
                    } else {
                        Toast.makeText(lt1.context, "Can not save a directly retrieved set of numbers. " +
                                "Re-Generate the numbers and then save to a new file name.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ernc) {
                    Toast.makeText(lt1.context, "Error in saving data, check input data and try again.",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                final ArrayList results = owner.results;
                try {
                    ListView listView = owner.rootView.findViewById(android.R.id.list);
                    // A delete confirmation appears only when a saved game is open. The label is
                    // passed into the dialog, then the open state is cleared at once, before the
                    // user answers.
                    if (owner.label.length() > 0 && owner.useSavedSettings) {
                        owner.showConfirmDialog("Do you Really want to delete the Game :  " + owner.label + "  ?", owner.label);
                        owner.useSavedSettings = false;
                        owner.label = "";
                    } else {
                        Toast.makeText(owner.context, "No saved game is open to delete!, will delete displayed results now.",
                                Toast.LENGTH_SHORT).show();
                        // With no saved game open, only the displayed results are cleared. The
                        // adapter of android.R.id.list must be a BaseAdapter for the refresh to
                        // work.
                        if (results.size() > 0) {
                            results.clear();
                            BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception dex) {
                    Toast.makeText(owner.context, "Error in Deleting data, check input data and try again.",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                LottoNumbersFragment.onPowerBallClick(owner, v);
                break;
            case 2:
                final LottoNumbersFragment lg = owner;
                try {
                    AlertDialog.Builder lottoGenBuilder2 = new AlertDialog.Builder(lg.context);
                    lottoGenBuilder2.setTitle("Settings:");
                    LayoutInflater lottoInflater2 = lg.context.getLayoutInflater();
                    View dialoglayout2 = lottoInflater2.inflate(R.layout.edit_station, null);
                    // checkBox is reused for both boxes, so after this block it refers to
                    // chk_popup.
                    lg.checkBox = dialoglayout2.findViewById(R.id.chk_unq);
                    if (lg.defaultNoRepeat)
                        lg.checkBox.setChecked(true);
                    else
                        lg.checkBox.setChecked(false);
                    lg.checkBox = dialoglayout2.findViewById(R.id.chk_popup);
                    if (lg.defaultShowStats)
                        lg.checkBox.setChecked(true);
                    else
                        lg.checkBox.setChecked(false);
                    TableLayout tlp = dialoglayout2.findViewById(R.id.tbl_lottoopts);
                    // The lotto options table is made visible for this dialog.
                    tlp.setVisibility(View.VISIBLE);
                    lottoGenBuilder2.setView(dialoglayout2).setPositiveButton("ok", new GameDialogClickListener(lg, dialoglayout2, 0))
                            .setNegativeButton("Cancel", new DismissClickListener(7));
                    lottoGenBuilder2.create();
                    lottoGenBuilder2.show();
                } catch (Exception ernc) {
                    Toast.makeText(lg.context, "Error in setup values, check input data and try again.",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                owner.resetNumbers();
        }
    }
}
