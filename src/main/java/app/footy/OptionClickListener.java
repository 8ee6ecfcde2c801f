/*
 * Dispatches clicks on the footy screen's option boxes, prediction controls and match rows by
 * mode. Option boxes store their new checked state as 1 or 0 under a setting key. Row clicks split
 * the view's tag on '_' to get the row number, team ids and match fields, then call the fragment
 * to show stats. Prediction clicks find the row's home and away boxes through the tags
 * "btnhometeam_" and "btnawayteam_" plus the row number, leave at most one of them checked, and
 * save the row.
 */
package app.footy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;

import com.telmerex.www.footyprefree.R;

/**
 * Central click dispatcher for the option checkboxes, prediction buttons and
 * match rows of the footy screen. The mode selects the action.
 */
public final class OptionClickListener implements View.OnClickListener {

    /**
     * Fixed per instance. Any value not matched below falls to the default branch, which shows
     * match stats.
     */
    public final int mode;
    public final FootyFragment screen;

    /**
     * Constructs a new OptionClickListener.
     *
     * @param screen The host screen.
     * @param mode   Mode identifier.
     */
    public OptionClickListener(FootyFragment screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                final CheckBox c = (CheckBox) v;
                final FootyFragment fragment = screen;
                // Read after the click has toggled the box, so it is the new state.
                boolean isChecked = c.isChecked();
                fragment.checkBox = c;
                if (isChecked) {
                    // Key 14 is stored as 1 when checked and 0 otherwise. Modes 1 and 2 do the
                    // same for keys 10 and 6.
                    fragment.saveSetting(14, 1);
                } else {
                    fragment.saveSetting(14, 0);
                }
                break;
            }
            case 1: {
                final CheckBox c = (CheckBox) v;
                final FootyFragment fragment = screen;
                boolean isChecked = c.isChecked();
                fragment.checkBox = c;
                if (isChecked) {
                    fragment.saveSetting(10, 1);
                } else {
                    fragment.saveSetting(10, 0);
                }
                break;
            }
            case 2: {
                final CheckBox c = (CheckBox) v;
                final FootyFragment fragment = screen;
                boolean isChecked = c.isChecked();
                fragment.checkBox = c;
                if (isChecked) {
                    fragment.saveSetting(6, 1);
                } else {
                    fragment.saveSetting(6, 0);
                }
                break;
            }
            case 3: {
                // Show match stats, highlighting the row meanwhile
                final String tag = v.getTag().toString();
                // Tag fields are split on '_': index 1 is the row number, 2 and 3 are the team ids,
                // 4 is the match id, 5 the match text and 6 the venue. An underscore inside a team
                // name shifts every later field.
                final String[] arr = tag.split("_");
                // At least six fields are needed to read index 5; shorter tags make the click do
                // nothing. Example: "r_2_10_11_55_Final_Park" gives row 2, teams 10 and 11, match
                // 55, text Final and venue Park.
                if (arr.length > 5) {
                    final String teama = arr[2];
                    final String teamb = arr[3];
                    final String rowNumber = arr[1];
                    final String matchId = arr[4];
                    final String matchText = arr[5];
                    // A tag whose last two fields are empty (no venue, no score) splits into six.
                    final String venue = arr.length > 6 ? arr[6] : "";
                    // An empty team id means the row holds no match, so nothing is highlighted or
                    // shown.
                    if (teama.length() > 0 && teamb.length() > 0) {
                        // The row is silver only while showMatchStats runs and turns white once it
                        // returns. This mode has no catch, so an exception from the call leaves
                        // the row silver and propagates.
                        v.setBackgroundResource(R.color.colorsilver);
                        if (arr.length > 7) {
                            screen.showMatchStats(matchId, teama, teamb, matchText, venue);
                        } else {
                            screen.showMatchStats(matchId, teama, teamb, matchText, venue);
                        }
                        v.setBackgroundResource(R.color.colorwhite);
                    }
                }
                break;
            }
            case 4: {
                final FootyFragment fragment = screen;
                try {
                    // Any exception from building the copy dialog is swallowed.
                    fragment.showCopyDialog();
                } catch (Exception e) {
                    // Ignore
                }
                break;
            }
            case 5:
                // Modes 5, 6 and 8 call updatePredictions with 1, 3 and 2 respectively.
                screen.updatePredictions(1);
                break;
            case 6:
                screen.updatePredictions(3);
                break;
            case 7: {
                // Check the clicked box and clear the away box of the same row
                final String tag = v.getTag().toString();
                // The row number is the second '_' field. This mode has no catch, so a tag without
                // '_' or a row with no away box throws.
                final String rowNumber = tag.split("_")[1];
                final TableLayout history = screen.rootView.findViewById(R.id.tblhistory);

                final CheckBox awaycheck = history.findViewWithTag("btnawayteam_" + rowNumber);
                awaycheck.setChecked(false);

                final CheckBox c = (CheckBox) v;
                c.setChecked(true);
                // The prediction is saved only after both boxes are set, so the stored pick
                // matches the visible pair.
                screen.savePrediction(rowNumber, false);
                break;
            }
            case 8:
                screen.updatePredictions(2);
                break;
            case 9: {
                // Check the clicked box and clear the home box of the same row
                final String tag = v.getTag().toString();
                final String rowNumber = tag.split("_")[1];
                final TableLayout history = screen.rootView.findViewById(R.id.tblhistory);

                final CheckBox homecheck = history.findViewWithTag("btnhometeam_" + rowNumber);
                homecheck.setChecked(false);

                final CheckBox c = (CheckBox) v;
                c.setChecked(true);
                screen.savePrediction(rowNumber, false);
                break;
            }
            case 10: {
                // Pick a side automatically unless the predictions are locked
                final FootyFragment fragment = screen;
                // While the lock switch is on, the click is ignored entirely.
                if (!fragment.lockSwitch.isChecked()) {
                    final String[] arr = v.getTag().toString().split("_");
                    if (arr.length > 3) {
                        final String home = arr[2];
                        final String away = arr[3];
                        final String rowNumber = arr[1];
                        fragment.historyTable = fragment.rootView.findViewById(R.id.tblhistory);
                        final CheckBox homecheck = fragment.historyTable.findViewWithTag("btnhometeam_" + rowNumber);
                        // Both boxes are cleared first, then exactly one is checked: home when
                        // pickWinner returns true, away otherwise.
                        homecheck.setChecked(false);
                        final CheckBox awaycheck = fragment.historyTable.findViewWithTag("btnawayteam_" + rowNumber);
                        awaycheck.setChecked(false);
                        if (fragment.pickWinner(home, away, true)) {
                            homecheck.setChecked(true);
                        } else {
                            awaycheck.setChecked(true);
                        }
                        fragment.savePrediction(rowNumber, false);
                    }
                }
                break;
            }
            case 11: {
                final FootyFragment fragment = screen;
                try {
                    // Same tag layout as mode 3, with the round in field 6. A malformed tag throws,
                    // and the catch ignores it.
                    final String tag = v.getTag().toString();
                    final String[] arr = tag.split("_");
                    final String home = arr[2];
                    final String away = arr[3];
                    final String rowNumber = arr[1];
                    final String matchId = arr[4];
                    final String matchText = arr[5];
                    // Unlike mode 3, field 6 is required here, so a six-field tag throws and the
                    // catch ignores it.
                    final String round = arr[6];
                    fragment.showMatchStats(matchId, home, away, matchText, round);
                } catch (Exception e) {
                    // Ignore
                }
                break;
            }
            case 12: {
                final FootyFragment fragment = screen;
                try {
                    // The third '_' field of the tag is passed to showStats with false; a shorter
                    // tag is ignored by the catch.
                    fragment.showStats(v.getTag().toString().split("_")[2], false);
                } catch (Exception e) {
                    // Ignore
                }
                break;
            }
            default: {
                final FootyFragment fragment = screen;
                try {
                    final String tag = v.getTag().toString();
                    final String[] arr = tag.split("_");
                    final String home = arr[2];
                    final String away = arr[3];
                    final String rowNumber = arr[1];
                    final String matchId = arr[4];
                    final String matchText = arr[5];
                    // Six-field tags get an empty venue. Five or fewer fields throw at arr[5] and
                    // are ignored.
                    final String venue = arr.length > 6 ? arr[6] : "";
                    fragment.showMatchStats(matchId, home, away, matchText, venue);
                } catch (Exception e) {
                    // Ignore
                }
                break;
            }
        }
    }
}
