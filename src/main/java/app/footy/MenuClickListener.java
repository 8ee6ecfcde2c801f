/*
 * Turns a click into one of several actions on a LottoNumbersFragment, chosen by an integer code
 * fixed when the listener is built, so one class can serve every menu button. Some codes call
 * fragment methods directly. Others inflate a layout into an AlertDialog whose ok button passes
 * that layout and a mode number to GameDialogClickListener. The branches read and change shared
 * fragment state: useSavedSettings and label decide whether saving or deleting a stored game is
 * allowed, results backs the shown list, and checkBox is reassigned by the settings branch. Any
 * code without its own case falls through to a reset.
 */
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
    /**
     * Selects the branch in onClick; codes 0 to 6 each have their own case and any other value
     * resets the numbers.
     */
    public final int action;
    /**
     * Every branch works through this fragment's fields, database helper and context.
     */
    public final LottoNumbersFragment owner;

    public MenuClickListener(LottoNumbersFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 3:
                owner.generateNumbers();
                break;
            case 4:
                owner.showSaveDialog();
                break;
            case 1:
                ArrayList gameNames = new ArrayList();
                // The query result replaces the newly made list, so the spinner shows whatever
                // queryRecords returns.
                gameNames = owner.dbHelper.queryRecords(17, "", "vw_gamename", 0);
                // With no saved games the spinner still gets one placeholder entry, so the dialog
                // always has an item to show.
                if (gameNames.size() == 0) {
                    gameNames.add("--Select--");
                }
                AlertDialog.Builder openBuilder = new AlertDialog.Builder(owner.context);
                openBuilder.setTitle("Open Saved Game");
                LayoutInflater openInflater = owner.context.getLayoutInflater();
                View openLayout = openInflater.inflate(R.layout.openfile, null);
                Spinner nameSpinner = (Spinner) openLayout.findViewById(R.id.gam_names);
                nameSpinner.setBackgroundResource(R.drawable.arrow);
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(owner.context, android.R.layout.simple_spinner_item, gameNames);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                nameSpinner.setAdapter(adapter);
                // The ok listener receives the inflated layout, which holds the name spinner,
                // together with mode 1; cancel gets only its own code.
                openBuilder.setView(openLayout)
                        .setPositiveButton("ok", new GameDialogClickListener(owner, openLayout, 1))
                        .setNegativeButton("Cancel", new DismissClickListener(8));
                openBuilder.create();
                openBuilder.show();
                break;
            case 0:
                try {
                    // Saving is offered only when the shown numbers were not opened from a saved
                    // game; otherwise a toast asks the user to regenerate and save under a new
                    // name.
                    if (!owner.useSavedSettings) {
                        AlertDialog.Builder saveBuilder = new AlertDialog.Builder(owner.context);
                        saveBuilder.setTitle("Enter Game Filename");
                        LayoutInflater saveInflater = owner.context.getLayoutInflater();
                        View saveLayout = saveInflater.inflate(R.layout.savefile, null);
                        saveBuilder.setView(saveLayout).setPositiveButton("ok", new GameDialogClickListener(owner, saveLayout, 2))
                                .setNegativeButton("Cancel", new DismissClickListener(9));
                        saveBuilder.create();
                        saveBuilder.show();
                    } else {
                        Toast.makeText(owner.context, "Can not save a directly retrieved set of numbers. " +
                                "Re-Generate the numbers and then save to a new file name.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while inflating or showing the save dialog becomes a toast, so
                    // the click does not crash the screen.
                    Toast.makeText(owner.context, "Error in saving data, check input data and try again.",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                final ArrayList results = owner.results;
                try {
                    ListView listView = owner.rootView.findViewById(android.R.id.list);
                    // Deleting a stored game needs both a non-empty label and useSavedSettings;
                    // for example a label of "Week1" with useSavedSettings false falls to the else
                    // branch and only clears the on-screen results.
                    if (owner.label.length() > 0 && owner.useSavedSettings) {
                        // The label is passed to showConfirmDialog before both fields are reset
                        // below, so the request keeps the name while the fragment afterwards acts
                        // as if no saved game is open.
                        owner.showConfirmDialog("Do you Really want to delete the Game :  " + owner.label + "  ?", owner.label);
                        owner.useSavedSettings = false;
                        owner.label = "";
                    } else {
                        Toast.makeText(owner.context, "No saved game is open to delete!, will delete displayed results now.",
                                Toast.LENGTH_SHORT).show();
                        // An empty results list skips the refresh; otherwise the list is cleared
                        // in place and notifyDataSetChanged makes the ListView redraw.
                        if (results.size() > 0) {
                            results.clear();
                            // The adapter is cast to BaseAdapter; a different adapter type or a
                            // missing list view throws, and the catch below shows the delete error
                            // toast instead.
                            BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(owner.context, "Error in Deleting data, check input data and try again.",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                LottoNumbersFragment.onPowerBallClick(owner, v);
                break;
            case 2:
                try {
                    AlertDialog.Builder settingsBuilder = new AlertDialog.Builder(owner.context);
                    settingsBuilder.setTitle("Settings:");
                    LayoutInflater settingsInflater = owner.context.getLayoutInflater();
                    View settingsLayout = settingsInflater.inflate(R.layout.edit_station, null);
                    // owner.checkBox is assigned twice in this branch and ends up referring to the
                    // chk_popup box; each box starts checked according to its matching default
                    // flag.
                    owner.checkBox = settingsLayout.findViewById(R.id.chk_unq);
                    if (owner.defaultNoRepeat)
                        owner.checkBox.setChecked(true);
                    else
                        owner.checkBox.setChecked(false);
                    owner.checkBox = settingsLayout.findViewById(R.id.chk_popup);
                    if (owner.defaultShowStats)
                        owner.checkBox.setChecked(true);
                    else
                        owner.checkBox.setChecked(false);
                    TableLayout optionsTable = settingsLayout.findViewById(R.id.tbl_lottoopts);
                    // The options table is made visible in this dialog.
                    optionsTable.setVisibility(View.VISIBLE);
                    // Mode 0 on the ok listener goes with this settings layout, as modes 1 and 2
                    // go with the open and save layouts.
                    settingsBuilder.setView(settingsLayout).setPositiveButton("ok", new GameDialogClickListener(owner, settingsLayout, 0))
                            .setNegativeButton("Cancel", new DismissClickListener(7));
                    settingsBuilder.create();
                    settingsBuilder.show();
                } catch (Exception e) {
                    Toast.makeText(owner.context, "Error in setup values, check input data and try again.",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any action code other than 0 to 6 resets the numbers.
                owner.resetNumbers();
        }
    }
}
