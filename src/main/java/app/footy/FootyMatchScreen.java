/*
 * Records per-player tallies for a home and an away team during a match. The user picks a saved
 * match, taps a stat cell in a grid, then taps a home or away plus/minus cell to add or remove the
 * player number shown on the picker for that stat. All match state lives in saveStats as text;
 * each stat is a tally such as "0^7^4", which is a base token followed by one "^player" entry per
 * event, and the away tally sits in the slot after its home tally. loadMatch fills saveStats from
 * a tbl_footy_stats_user row and sets matchStarted, onOptionTapped sets statSlot, and recordStat
 * edits the tallies, refreshes disposals and score, and writes the row back through saveMatch.
 * loadMatch must run for a match before any recording or saving, because it supplies the id_game
 * key in stats[45], the completion state in stats[42] and the "0" base tokens.
 */
package app.footy;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import com.telmerex.www.footyprefree.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/*
 * Fragment for recording the stats of a footy match.
 */
public class FootyMatchScreen extends androidx.fragment.app.Fragment {

    /**
     * Set by buildStatsGrid. While it is non-null, the next buildStatsGrid call first detaches it
     * from recyclerView and then creates a replacement.
     */
    public OptionsAdapter gridAdapter;
    /**
     * Holds the stat and plus/minus cells. onOptionTapped finds a tapped cell again through
     * findViewHolderForAdapterPosition, which only returns cells that are currently bound.
     */
    public RecyclerView recyclerView;
    /**
     * Scratch reference to the btn_options view of whichever cell was touched last. It is
     * reassigned on every tap, so no method should expect it to point at a particular cell
     * afterwards.
     */
    public TextView optionButton;
    /**
     * Filled by fillMatchSpinner from matchNames, so spinner positions and matchNames indexes stay
     * aligned, with position 0 as the placeholder.
     */
    public Spinner matchspinner;
    /**
     * Inflated in onCreateView. Every later view lookup goes through it, so view work attempted
     * before onCreateView fails inside the callers' catches.
     */
    public View rootView;
    /**
     * Taken from getActivity in onCreateView. It is the Context for dialogs, adapters, toasts and
     * colour lookups, and the source of the window size in measureScreen.
     */
    public FragmentActivity hostActivity;
    /* DB strs*/
    public DatabaseHelper databaseHelper;
    /**
     * Reused: onCreateView points it at each control button in turn to attach listeners and leaves
     * it on btn_start_np, and the btn_view and btn_end cases in onOptionTapped repoint it again.
     */
    public Button actionButton;
    /**
     * Score table of the entry view, hidden while the data view is open and shown again when the
     * user toggles back.
     */
    public TableLayout scoreTable;
    /**
     * Shared by two views: setStatusText points it at txt_op and computeScore points it at
     * txt_scoret2. Each of them looks its own view up again before writing.
     */
    public TextView statusText;
    public EditText dialogField;
    /**
     * saveMatch copies its text into stats[41] and the comments column, and loadMatch writes the
     * saved comments back into it.
     */
    public EditText commentsEdit;
    /**
     * Data view list. populateStatsView(true) sets its adapter over dataLines.
     */
    public ListView playerList;
    /**
     * Assigned in onCreateView only while the fragment is attached to an activity. While it is
     * null, every resource lookup through it throws.
     */
    public Resources resources;
    /**
     * Player chooser. Its value is an index into playerNumbers, not the player number itself.
     */
    public NumberPicker playerPicker;
    /**
     * Built by fillMatchSpinner as "--New Match-0" followed by "game_name-id_game" for each row,
     * e.g. "Round 3-17". loadMatch keys its query on the text after the last "-".
     */
    public String[] matchNames;
    /**
     * The texts that recordStat appends to tallies. buildPlayerStats parses them back as integers
     * from 0 to 71, so every entry that can be recorded has to be such a number.
     */
    public String[] playerNumbers;
    /**
     * Reused for every spinner inside a dialog view. After showActionDialog returns, it points at
     * the last spinner set up there.
     */
    public Spinner dialogSpinner;
    /**
     * Reused by saveMatch on each save and cleared at the start, so no value from an earlier save
     * carries over into the next update.
     */
    public final ContentValues contentValues = new ContentValues();
    /* Arrays Lists*/
    public final ArrayList dataLines = new ArrayList<>();
    /**
     * One comma-separated row per player number from 0 to 71 for the home team, built by
     * buildPlayerStats. A row starting with "99," belongs to a player with at least one count.
     */
    public final ArrayList homePlayerStats = new ArrayList<>();
    /**
     * Same 72-row layout as homePlayerStats, for the away team.
     */
    public final ArrayList awayPlayerStats = new ArrayList<>();
    /**
     * Match state as text. Slots 0-7 hold the score tallies super goal, goal, point and rushed as
     * home/away pairs, and 9 and 10 the disposal totals. Slots 11-40 hold the stat tallies as
     * home/away pairs. Then come 41 comments, 42 completion state, 43 date, 45 id_game, 46 match
     * name, 54-57 quarter score lines and 58-61 the saved multipliers. Every slot is null until
     * loadMatch fills the array with "0".
     */
    public final String[] saveStats = new String[250];
    /**
     * Home slot of the last picked stat. -99 means none has been picked yet and blocks recordStat.
     * The away slot is always statSlot + 1.
     */
    public int statSlot = -99;
    /**
     * Labels for the team totals in the data view, loaded from footy_stats_add in onCreateView.
     */
    public String[] statLabels = new String[0];
    /**
     * Tag of the most recently tapped view. onOptionTapped switches on a copy of it.
     */
    public String tappedTag = "";
    /**
     * Tag of the previously tapped view, kept so that the next primary tap can give that cell back
     * its resting look.
     */
    public String prevBtn = "";
    /**
     * Match list filter for fillMatchSpinner: 0 lists all matches, 1 rows with system 'sys', 2
     * rows with system 'user', and 3 matches marked "2". It is also the start position of the
     * first settings spinner.
     */
    public int gameAdds = 0;
    /**
     * Chooses the completed clause used by filters 1 and 2: 0 selects completed '0' and 1 selects
     * completed '1'. It is also the start position of the second settings spinner.
     */
    public int gameComp = 0;
    /**
     * Score multipliers per goal, super goal, rushed behind and point, with defaults 6, 9, 1 and
     * 1. They are saved with each match and restored by loadMatch.
     */
    public int goalValue = 6;
    public int superGoalValue = 9;
    public int rushedValue = 1;
    public int pointValue = 1;
    /**
     * Stat part of the composed status text, set by each stat tap, e.g. " Goal ".
     */
    public String statText = "";
    /**
     * Action part of the composed status text, set by recordStat to "Added ", "Removed last ",
     * "-99" or "Game not started!".
     */
    public String actionText = "";
    /**
     * Team part of the composed status text, " Home Team" or " Away Team", set by recordStat along
     * with actionText.
     */
    public String teamText = "";
    /**
     * Grid layout choice passed to buildStatsGrid. Only 0 builds a grid.
     */
    public int gameType = 0;
    /**
     * Adapter position of the last tapped cell. It is -1 before any tap, which means there is no
     * cell to restore.
     */
    public int tappedPosition = -1;
    /**
     * Window width in pixels taken by measureScreen, used by buildStatsGrid to size the cells.
     */
    public int screenWidth = 0;
    /**
     * True when the configuration was landscape at the last measureScreen call.
     */
    public boolean landscape = false;
    /**
     * Index into matchNames of the match that loadMatch reads. 0 is the placeholder, and save,
     * end, delete and recording all refuse to act on it.
     */
    public int selectedMatchIndex = 0;
    /**
     * Set true only when loadMatch finds the match open. recordStat refuses to record while it is
     * false.
     */
    public boolean matchStarted = false;


    /**
     * The framework re-creates fragments through this no-argument constructor, so all state is set
     * up in the lifecycle methods instead.
     */
    public FootyMatchScreen() {
        // Required empty public constructor
    }

    @Override
    public final void onResume() {
        // Measuring before super.onResume refreshes screenWidth and landscape each time the screen
        // returns. The grid keeps the cell sizes it was built with.
        try {
            measureScreen();
            super.onResume();
        } catch (Exception e) {
        }
    }

    /**
     * Texts longer than 2 characters are shown as given. Shorter ones, such as "", show the stat,
     * action and team set by onOptionTapped and recordStat, e.g. " Goal " + "Added " + " Home
     * Team". An actionText of "-99" means recordStat changed nothing.
     */
    public final void setStatusText(String text) {
        // txt_op is looked up on every call because computeScore repoints the shared statusText at
        // the score view.
        try {
            statusText = rootView.findViewById(R.id.txt_op);
            // For example, "Save Operation" is shown as it is, while "" builds the text from the
            // last stat and action. A null text throws here, the catch swallows it and the old
            // text stays.
            if (text.length() > 2) {
                statusText.setText(text);
            } else {
                if (actionText.equals("-99")) {
                    statusText.setText("Stat already updated!");
                } else {
                    statusText.setText(statText + " " + actionText + " " + teamText);
                }
            }
        } catch (RuntimeException e) {
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup runs in one try. A RuntimeException at any step skips every later step, and
        // rootView is still returned, possibly with some views unwired.
        try {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_add_match_stats, container, false);

            hostActivity = getActivity();
            // One DatabaseHelper is created per view, and every query and update in this class
            // goes through it.
            databaseHelper = new DatabaseHelper(hostActivity);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.rvstats);
            playerList = (ListView) rootView.findViewById(R.id.lst_players1);
            scoreTable = (TableLayout) rootView.findViewById(R.id.tbl_sts_score_1);
            commentsEdit = (EditText) rootView.findViewById(R.id.ed_comments);

            // When getActivity returns null or the fragment is not added, resources is not
            // assigned here. If it is still null, the lookup below throws and setup ends.
            if (hostActivity != null && isAdded()) {
                resources = getResources();
            }

            statLabels = resources.getStringArray(R.array.footy_stats_add);
            playerNumbers = resources.getStringArray(R.array.footy_numbers);

            playerPicker = (NumberPicker) rootView.findViewById(R.id.np_away_no);
            // The picker shows the footy_numbers texts. Index 0 is never recorded, because
            // recordStat moves 0 to 1.
            playerPicker.setMaxValue(playerNumbers.length - 1);
            playerPicker.setMinValue(0);
            playerPicker.setValue(0);
            playerPicker.setDisplayedValues(playerNumbers);
            // Selection on the match spinner is handled by an ItemSelectionListener built with
            // code 0 and this fragment.
            matchspinner = (Spinner) rootView.findViewById(R.id.spn_match);
            matchspinner.setOnItemSelectedListener(new ItemSelectionListener(0, this));
            // Each control button gets a MatchControlClickListener with its own code, 0 to 6 in
            // the order settings, end, view, download, save, delete and start.
            actionButton = (Button) rootView.findViewById(R.id.btn_settings);
            actionButton.setOnClickListener(new MatchControlClickListener(this, 0));
            actionButton = (Button) rootView.findViewById(R.id.btn_end);
            actionButton.setOnClickListener(new MatchControlClickListener(this, 1));
            actionButton = (Button) rootView.findViewById(R.id.btn_view);
            actionButton.setOnClickListener(new MatchControlClickListener(this, 2));
            actionButton = (Button) rootView.findViewById(R.id.btn_download);
            actionButton.setOnClickListener(new MatchControlClickListener(this, 3));
            actionButton = (Button) rootView.findViewById(R.id.btn_save);
            actionButton.setOnClickListener(new MatchControlClickListener(this, 4));
            actionButton = (Button) rootView.findViewById(R.id.btn_delete);
            actionButton.setOnClickListener(new MatchControlClickListener(this, 5));
            actionButton = (Button) rootView.findViewById(R.id.btn_start_np);
            actionButton.setOnClickListener(new MatchControlClickListener(this, 6));

 /* Get default game */
            ArrayList gameTypeRows = databaseHelper.queryRecords(20, "", "Select valuetxt from tbl_settings where settingname = 'gam_typ'", 0);

            // An empty value keeps the default, as in loadSettings, which reads gam_typ again and
            // overwrites gameType when the setting is non-empty.
            if (!gameTypeRows.isEmpty() && ((String) gameTypeRows.get(0)).length() > 0) {
                // A non-numeric value throws NumberFormatException here, which ends setup before
                // settings are loaded and the grid is built.
                gameType = Integer.parseInt((String) gameTypeRows.get(0));
            }

      /* Load settings*/
            loadSettings();
      /* measure the screen, then display stats form based on settings */
            measureScreen();

            // Must run after loadSettings and measureScreen. loadSettings sets gameAdds, gameComp
            // and gameType, and measureScreen sets screenWidth and landscape, which this grid and
            // fillMatchSpinner read.
            buildStatsGrid(gameType);

        } catch (RuntimeException e) {
        }
        return rootView;
    }


    /*
     * This method shows dialog
     */
    public final void showActionDialog(int kind, String title) {
        // Catches any Exception, so a failure while building a dialog leaves nothing on screen.
        try {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(hostActivity);
            builderSingle.setTitle(title);

            // kind picks the dialog: 0 new match, 1 delete, 2 settings, 3 clear game and 4 a plain
            // confirm. Each branch passes its own codes to its listeners.
            if (kind == 0) {
                // The layout is inflated without a parent because the dialog supplies the
                // container through setView.
                View view = hostActivity.getLayoutInflater().inflate(R.layout.add_new_match, null);
                dialogSpinner = view.findViewById(R.id.spinner2);
                // The spinner choices come from game_scores, and each multiplier value is used
                // directly as the position to preselect.
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(hostActivity, R.array.game_scores, R.layout.spinner_txt_1);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dialogSpinner.setAdapter(adapter);
                // The spinners open at the current multipliers, used as positions in game_scores,
                // in the order super goal, goal, point, rushed.
                dialogSpinner.setSelection(superGoalValue, true);
                dialogSpinner = view.findViewById(R.id.spinner3);
                ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(hostActivity, R.array.game_scores, R.layout.spinner_txt_1);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dialogSpinner.setAdapter(adapter1);
                dialogSpinner.setSelection(goalValue, true);
                dialogSpinner = view.findViewById(R.id.spinner4);
                ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(hostActivity, R.array.game_scores, R.layout.spinner_txt_1);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dialogSpinner.setAdapter(adapter2);
                dialogSpinner.setSelection(pointValue, true);
                dialogSpinner = view.findViewById(R.id.spinner5);
                ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(hostActivity, R.array.game_scores, R.layout.spinner_txt_1);
                adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dialogSpinner.setAdapter(adapter3);
                dialogSpinner.setSelection(rushedValue, true);
                // The ok button hands the inflated view to SaveGameClickListener with code 1. Each
                // Cancel button gets a DismissClickListener with its own code: 0 to 4 in this
                // method and 5 in the yes/no dialogs.
                builderSingle.setView(view).setPositiveButton("ok", new SaveGameClickListener(this, view, 1)).setNegativeButton("Cancel", new DismissClickListener(0));
                builderSingle.create();
                builderSingle.show();

            } else if (kind == 1) {
                // selectedMatchIndex 0 is the placeholder entry, so there is nothing to delete.
                if (selectedMatchIndex == 0) {
                    Toast.makeText(hostActivity, "No Game to Delete!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Confirmed actions go through GameActionClickListener with codes 0 delete, 1
                // clear game, 2 plain confirm, 3 end match and 4 copy or send data.
                builderSingle.setPositiveButton("ok", new GameActionClickListener(this, 0)).setNegativeButton("Cancel", new DismissClickListener(1));
                builderSingle.create();
                builderSingle.show();
            } else if (kind == 2) {
                // The settings dialog opens its two spinners at the current gameAdds and gameComp,
                // and its ok button passes the view to SaveGameClickListener with code 0.
                View view = hostActivity.getLayoutInflater().inflate(R.layout.add_settings, null);
                dialogSpinner = view.findViewById(R.id.spinner);
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(hostActivity, R.array.game_adds, R.layout.spinner_txt_1);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dialogSpinner.setAdapter(adapter);
                dialogSpinner.setSelection(gameAdds, true);
                dialogSpinner = view.findViewById(R.id.spinner1);
                ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(hostActivity, R.array.game_comp, R.layout.spinner_txt_1);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dialogSpinner.setAdapter(adapter1);
                dialogSpinner.setSelection(gameComp, true);
                builderSingle.setView(view).setPositiveButton("ok", new SaveGameClickListener(this, view, 0)).setNegativeButton("Cancel", new DismissClickListener(2));
                builderSingle.create();
                builderSingle.show();
            } else if (kind == 3) {
                builderSingle.setPositiveButton("ok", new GameActionClickListener(this, 1)).setNegativeButton("Cancel", new DismissClickListener(3));
                builderSingle.create();
                builderSingle.show();
            } else if (kind == 4) {
                builderSingle.setPositiveButton("ok", new GameActionClickListener(this, 2)).setNegativeButton("Cancel", new DismissClickListener(4));
                builderSingle.create();
                builderSingle.show();
            }
        } catch (Exception e) {
        }
    }

    /*
     * This method shows dialog for sending stat data to selected source
     */
    public final void sendEmail(StringBuilder body, String subject) {

        // Builds a plain-text ACTION_SEND intent for whichever app the user picks from the
        // chooser.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
        // The subject gets ". " and app_name appended, so "Round 3" becomes "Round 3. " followed
        // by the app name. The body repeats the subject on its own line before the stats text.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject + ". " + getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, subject + "\r\n" + body);
        try {
            // When no app can take the intent, ActivityNotFoundException lands in the catch and a
            // toast is shown instead.
            startActivity(Intent.createChooser(emailIntent, "Please wait, Sending mail.."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(hostActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * This method loads settings of the app
     */
    public final void loadSettings() {
        // A non-numeric setting throws NumberFormatException. Settings read before it keep their
        // new values, and the ones after it keep their old values.
        try {
            // The setting names begin with the letters a to g, so ordering by settingname fixes
            // the positions read below. Position 0 is gameAdds, 1 gameComp, 2 superGoalValue, 3
            // goalValue, 4 pointValue, 5 rushedValue and 6 gameType. A missing row shifts every
            // later position. An out-of-range get throws, and the catch keeps whatever was set
            // before it.
            ArrayList rows = databaseHelper.queryRecords(20, "", "select valuetxt,settingname from tbl_settings where settingname in ('aadd_user','bdd_user_sel','csupgoals','dgoals','epoints','frushed','gam_typ') order by settingname ", 0);

            // With no rows, every field keeps its current value. An empty value also keeps its
            // field unchanged, so rows "2", "", "9" set gameAdds to 2, leave gameComp alone and
            // set superGoalValue to 9.
            if (!rows.isEmpty()) {
                String adds = (String) rows.get(0);
                if (adds.length() > 0) {
                    gameAdds = Integer.parseInt(adds);
                }

                String comp = (String) rows.get(1);
                if (comp.length() > 0) {
                    gameComp = Integer.parseInt(comp);
                }

                String superGoal = (String) rows.get(2);
                if (superGoal.length() > 0) {
                    superGoalValue = Integer.parseInt(superGoal);
                }
                String goals = (String) rows.get(3);
                if (goals.length() > 0) {
                    goalValue = Integer.parseInt(goals);
                }
                String point = (String) rows.get(4);
                if (point.length() > 0) {
                    pointValue = Integer.parseInt(point);
                }
                String rush = (String) rows.get(5);
                if (rush.length() > 0) {
                    rushedValue = Integer.parseInt(rush);
                }
                String type = (String) rows.get(6);
                if (type.length() > 0) {
                    gameType = Integer.parseInt(type);
                }

            }
        } catch (RuntimeException e) {
        }
    }

    /*
     * This method saves match data from app properties to the database
     */

    public final void saveMatch() {
        // Works on the shared contentValues, which is cleared at the start of the try, so each
        // update carries exactly the columns put below.
        ContentValues values = contentValues;
        String[] whereArgs = new String[1];
        String[] stats = saveStats;
        try {
            values.clear();
            // Each pair is stored as "home*away", e.g. "0^7^4*0^12". loadMatch splits on "*" to
            // get the two tallies back.
            values.put("disposals", stats[9] + "*" + stats[10]);
            values.put("kicks", stats[11] + "*" + stats[12]);
            values.put("handballs", stats[13] + "*" + stats[14]);
            values.put("free_kicks", stats[15] + "*" + stats[16]);
            values.put("clearances", stats[17] + "*" + stats[18]);
            values.put("centre", stats[19] + "*" + stats[20]);
            values.put("stoppages", stats[21] + "*" + stats[22]);
            values.put("inside_50", stats[23] + "*" + stats[24]);
            values.put("marks_in_50", stats[25] + "*" + stats[26]);
            values.put("contested_possessions", stats[27] + "*" + stats[28]);
            values.put("tackles", stats[29] + "*" + stats[30]);
            values.put("hit_outs", stats[31] + "*" + stats[32]);
            values.put("interchanges", stats[33] + "*" + stats[34]);
            values.put("marks", stats[35] + "*" + stats[36]);
            values.put("one_perc", stats[37] + "*" + stats[38]);
            values.put("extrainfo3", stats[39] + "*" + stats[40]);
            // stats[41] is refreshed from the field so that the data view shows the comments as
            // they were saved.
            stats[41] = commentsEdit.getText().toString();
            values.put("comments", commentsEdit.getText().toString());
            // Both score columns receive the same computeScore line, which holds the figures of
            // both teams. The call also refreshes the score view.
            values.put("score_home", computeScore());
            values.put("score_away", computeScore());
            values.put("sup_goals", stats[0] + "*" + stats[1]);
            values.put("goals", stats[2] + "*" + stats[3]);
            values.put("points", stats[4] + "*" + stats[5]);
            values.put("rushed", stats[6] + "*" + stats[7]);
            // stats[42] is the completion state. In this class "0" and "2" count as open.
            values.put("completed", stats[42]);
            values.put("firstqtr_score", stats[54]);
            values.put("second_qtr_score", stats[55]);
            values.put("third_qtr_score", stats[56]);
            values.put("fourth_qtr_score", stats[57]);
            // The current multipliers are stored as numbers. loadMatch reads them back through
            // columns 37-40 into the fields and into slots 58-61.
            values.put("vsup_goals", superGoalValue);
            values.put("vgoals", goalValue);
            values.put("vpoints", pointValue);
            values.put("vrushed", rushedValue);

            // stats[45] is the id_game that loadMatch read from the row. On a failure the catch
            // drops the save silently.
            whereArgs[0] = String.valueOf(stats[45]);
            // Updates the row whose id_game equals the text in stats[45], so saving assumes
            // loadMatch has already read that row.
            databaseHelper.updateRows("tbl_footy_stats_user", values, "id_game = ? ", whereArgs);
        } catch (RuntimeException e) {
        }

    }

    /*
    * This method loads selected match data from the database into
    * the app properties values.
    * */

    public final void loadMatch() {
        String matchName = null;
        String[] stats = saveStats;

        // Runs outside the try, so the current-game label is updated before anything is read.
        TextView currentGame = rootView.findViewById(R.id.txtcurrgame);
        if (matchspinner != null) {
            currentGame.setText(matchspinner.getSelectedItem().toString());
        }
        try {
            // For the placeholder, nothing is read and saveStats keeps its previous contents. The
            // finished branch below still clears matchStarted.
            if (selectedMatchIndex != 0) {

                matchName = matchNames[selectedMatchIndex];
                try {
                    // All 250 slots become "0". Each tally then starts as the bare base token, and
                    // any slot the row does not fill reads as zero.
                    Arrays.fill(stats, "0");
                } catch (RuntimeException e) {
                }
                // For a name such as "Round 3-17" the id is "17". A game_name that itself contains
                // "-" still works, because only the last "-" splits.
                String gameId = matchName.substring(matchName.lastIndexOf("-") + 1);
                // The query text includes gameId. The first result element is read as one row
                // whose columns are joined by "|".
                ArrayList rows = databaseHelper.queryRecords(30, " where id_game = '" + gameId + "'", " select * from tbl_footy_stats_user ", 0);

                if (!rows.isEmpty()) {
                    // The row arrives as "|"-separated columns. Any column containing "*" is a
                    // home/away pair. Pairs fill stats[9] and stats[10] onward in column order,
                    // except columns 26-29, which go to the score slots 0-7. slot advances for
                    // those four columns too.
                    String[] columns = ((String) rows.get(0)).split("\\|");
                    // If the pair columns are 5 to 20, slot runs 9, 11, … 39 over them. Their
                    // order must then follow saveMatch: disposals into 9/10 through extrainfo3
                    // into 39/40.
                    int slot = 9;
                    for (int col = 0; col < columns.length; col++) {

                        if (columns[col].contains("*")) {
                            // For example, "0^7^4*0^12" gives the home tally "0^7^4" and the away
                            // tally "0^12".
                            String[] pair = columns[col].split("\\*");

                            if (col == 26) {
                                stats[0] = pair[0];
                                stats[1] = pair[1];
                            } else if (col == 27) {
                                stats[2] = pair[0];
                                stats[3] = pair[1];
                            } else if (col == 28) {
                                stats[4] = pair[0];
                                stats[5] = pair[1];
                            } else if (col == 29) {
                                stats[6] = pair[0];
                                stats[7] = pair[1];
                            } else {
                                stats[slot] = pair[0];
                                stats[slot + 1] = pair[1];
                            }

                            slot = slot + 2;
                        } else {
                            // Plain columns go to fixed slots: column 1 is the id_game that
                            // saveMatch keys on, 22 holds the comments (also put back into the
                            // field) and 23 the completion state.
                            if (col == 0) {
                                stats[44] = columns[col];
                            } else if (col == 1) {
                                stats[45] = columns[col];
                            } else if (col == 2) {
                                stats[46] = columns[col];
                            } else if (col == 3) {
                                stats[47] = columns[col];
                            } else if (col == 4) {
                                stats[48] = columns[col];
                            } else if (col == 21) {
                                stats[43] = columns[col];
                            } else if (col == 22) {
                                stats[41] = columns[col];
                                commentsEdit.setText(stats[41]);
                            } else if (col == 23) {
                                stats[42] = columns[col];
                            } else if (col == 24) {
                                stats[49] = columns[col];
                            } else if (col == 25) {
                                stats[50] = columns[col];
                            } else if (col == 30) {
                                stats[51] = columns[col];
                            } else if (col == 31) {
                                stats[52] = columns[col];
                            } else if (col == 32) {
                                stats[53] = columns[col];
                            } else if (col == 33) {
                                stats[54] = columns[col];
                            } else if (col == 34) {
                                stats[55] = columns[col];
                            } else if (col == 35) {
                                stats[56] = columns[col];
                            } else if (col == 36) {
                                stats[57] = columns[col];
                            } else if (col == 37) {
                                stats[58] = columns[col];
                                // Columns 37-40 also restore the four multipliers. A non-numeric
                                // value throws and ends the load there.
                                superGoalValue = Integer.parseInt(columns[col]);
                            } else if (col == 38) {
                                stats[59] = columns[col];
                                goalValue = Integer.parseInt(columns[col]);
                            } else if (col == 39) {
                                stats[60] = columns[col];
                                pointValue = Integer.parseInt(columns[col]);
                            } else if (col == 40) {
                                stats[61] = columns[col];
                                rushedValue = Integer.parseInt(columns[col]);
                            } else if (col == 41) {
                                stats[62] = columns[col];
                            } else if (col == 42) {
                                stats[63] = columns[col];
                            } else if (col == 43) {
                                stats[64] = columns[col];
                            } else if (col == 44) {
                                stats[65] = columns[col];
                            } else if (col == 45) {
                                stats[66] = columns[col];
                            } else if (col == 46) {
                                stats[67] = columns[col];
                            }
                        }
                    }


                    // Recomputes and shows the score with the multipliers just restored from the
                    // row.
                    computeScore();
                }

            }

        } catch (RuntimeException e) {

        }
        // Completion states "0" and "2" both count as open, and loading an open match marks it
        // "2". Any other value, or the placeholder entry, is treated as finished and blocks
        // recording.
        if (selectedMatchIndex != 0 && (stats[42].equals("0") || stats[42].equals("2"))) {
            stats[42] = "2";
            setStatusText("Match Started!");
            matchStarted = true;
        } else {
            setStatusText("Match has Finished!");
            matchStarted = false;
        }

    }
 /*=======event start here=======*/


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Refreshes the measurements when the host handles configuration changes itself and the
        // fragment is not re-created.
        super.onConfigurationChanged(newConfig);
        try {
            measureScreen();
        } catch (Exception e) {
        }
    }

    /**
     * screenWidth and landscape only feed cell sizing in buildStatsGrid; the grid is not rebuilt
     * here.
     */
    public final void measureScreen() {
        try {
            // Display.getSize fills the point with the display size in pixels, and only the width
            // is kept.
            Point size = new Point();
            hostActivity.getWindowManager().getDefaultDisplay().getSize(size);
            screenWidth = size.x;
            // Reset first, so that a return to portrait clears an earlier landscape reading.
            landscape = false;

            // While resources is still null this throws. The catch then keeps the width just read,
            // with landscape left false.
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscape = true;
            }

        } catch (Exception e) {
        }
    }


    /**
     * Handles every grid and control tap by the view's tag. When primary is true, the look of the
     * cell at tappedPosition is restored first. The position is the adapter position of the tapped
     * cell and becomes the new tappedPosition.
     */
    public final void onOptionTapped(View view, Boolean primary, int position) {

        try {
            String[] stats = saveStats;
            // A view without a tag throws here, and the catch ends the tap with no field changed.
            tappedTag = view.getTag().toString();

            if (primary) {
                if (tappedPosition != -1) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(tappedPosition);
                    // A cell scrolled out of view has no holder; it gets its look back when bound
                    // again.
                    optionButton = holder == null ? null : holder.itemView.findViewById(R.id.btn_options);
                    // Control buttons keep their look, the four plus/minus cells get back their
                    // unselected drawable, and any other tag is reset to black text on
                    // box_rect_sc.
                    if (optionButton != null) {
                        /* restore the look of the previously tapped button */
                        switch (prevBtn) {
                            case "btn_settings":
                            case "btn_delete":
                            case "btn_end":
                            case "btn_download":
                            case "btn_refresh":
                            case "btn_save":
                            case "btn_view":
                                break;
                            case "btn_home_min":
                                optionButton.setBackgroundResource(R.drawable.homeminus);
                                break;
                            case "btn_away_min":
                                optionButton.setBackgroundResource(R.drawable.awayminus);
                                break;
                            case "btn_away_up":
                                optionButton.setBackgroundResource(R.drawable.awayplus);
                                break;
                            case "btn_home_plus":
                                optionButton.setBackgroundResource(R.drawable.homeplus);
                                break;
                            case "btn_stop":
                            case "btn_point":
                            case "btn_hb":
                            case "btn_tack":
                            case "btn_hitouts":
                            case "btn_marks":
                            case "btn_inside50":
                            case "btn_marks50":
                            case "btn_free":
                            case "btn_center":
                            case "btn_contpos":
                            case "btn_int":
                            case "btn_qtr":
                            case "btn_super_goal":
                            case "btn_goal":
                            case "btn_rush":
                            case "btn_percs":
                            case "btn_cc":
                            case "btn_users":
                            case "btn_kick":
                            default:
                                optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorBlack));
                                optionButton.setBackgroundResource(R.drawable.box_rect_sc);
                                break;
                        }
                    }
                }
            }

            // Set before the action switch, so even if a case below throws, this cell is the one
            // restored on the next primary tap.
            tappedPosition = position;
            String tag = tappedTag;
            prevBtn = tag;

            switch (tag) {
                case "btn_download":
                    try {
                        showCopyDialog();
                    } catch (Exception ex) {
                    }
                    break;
                case "btn_settings":
                    // The status text is set right after show, which does not wait for the user,
                    // so it reads the same whether they press ok or Cancel.
                    showActionDialog(2, "Settings:");
                    setStatusText("Settings Operation");
                    break;
                case "btn_save":
                    // Only an open match is saved, and saving marks it "2" even if it was "0".
                    if (selectedMatchIndex != 0) {
                        /* save data here */
                        if (stats[42].equals("0") || stats[42].equals("2")) {
                            stats[42] = "2";
                            saveMatch();
                            setStatusText("Save Operation");
                        } else {
                            setStatusText("Game has completed!");
                        }
                    } else {
                        setStatusText("No Game to Save!");
                    }

                    break;
                case "btn_delete":
                    if (selectedMatchIndex != 0) {
                        // The status text and field resets follow once the user confirms
                        // (GameActionClickListener kind 0).
                        showActionDialog(1, "Delete Match:");
                    } else {
                        setStatusText("No Game to delete!");
                    }

                    break;
                case "btn_refresh":
                    /* clear game confirm dialog*/
                    showActionDialog(3, "Clear Game:");
                    setStatusText("Clear Game!");
                    break;
                case "btn_view":
                    /* toggle between the stats entry view and the data view */
                    actionButton = rootView.findViewById(R.id.btn_view);
                    if (actionButton != null) {
                        // Whether the list is currently shown decides the direction, so the same
                        // button switches between the entry view and the data view.
                        if (!playerList.isShown()) {
                            playerList.setVisibility(View.VISIBLE);
                            scoreTable.setVisibility(View.GONE);
                            commentsEdit.setVisibility(View.GONE);
                            // The data lines are rebuilt from saveStats each time the data view
                            // opens.
                            populateStatsView(true);
                            actionButton.setBackgroundResource(R.drawable.enterkey);
                            setStatusText("Data View");


                            // The match controls, the picker and the match table are hidden while
                            // the data view is open.
                            rootView.findViewById(R.id.btn_save).setVisibility(View.GONE);
                            rootView.findViewById(R.id.btn_end).setVisibility(View.GONE);
                            rootView.findViewById(R.id.btn_settings).setVisibility(View.GONE);
                            rootView.findViewById(R.id.btn_download).setVisibility(View.GONE);
                            rootView.findViewById(R.id.btn_delete).setVisibility(View.GONE);
                            rootView.findViewById(R.id.btn_start_np).setVisibility(View.GONE);
                            playerPicker.setVisibility(View.GONE);
                            rootView.findViewById(R.id.tbl_match).setVisibility(View.GONE);
                        } else {
                            playerList.setVisibility(View.GONE);
                            scoreTable.setVisibility(View.VISIBLE);
                            commentsEdit.setVisibility(View.VISIBLE);
                            actionButton.setBackgroundResource(R.drawable.edit1);

                            // Showing the entry view again restores the same set of controls that
                            // the data view hid.
                            rootView.findViewById(R.id.tbl_match).setVisibility(View.VISIBLE);

                            rootView.findViewById(R.id.btn_save).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.btn_end).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.btn_settings).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.btn_start_np).setVisibility(View.VISIBLE);
                            playerPicker.setVisibility(View.VISIBLE);
                            setStatusText("Stats View");
                        }
                    }
                    break;
                case "btn_end":
                    if (selectedMatchIndex != 0) {
                        // Only an open match gets the end confirmation.
                        if (stats[42].equals("0") || stats[42].equals("2")) {
                            /* end match confirm dialog */
                            // "Game Finished" is shown once the user confirms
                            // (GameActionClickListener kind 3).
                            confirmEndMatch();
                        } else {
                            setStatusText("Match is Finished!");
                        }

                        // btn_start_np is enabled whether or not the confirmation was shown.
                        actionButton = rootView.findViewById(R.id.btn_start_np);
                        actionButton.setEnabled(true);

                    } else {
                        setStatusText("No Match to End!");
                    }

                    break;
                // The +/- cells only mark themselves; recordStat records against the stat chosen
                // earlier through statSlot.
                case "btn_home_plus":
                    // A cell with no bound holder throws here. The catch then ends the tap before
                    // recordStat is reached, so nothing is recorded.
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setBackgroundResource(R.drawable.plusselected);
                    recordStat(0);
                    break;
                case "btn_home_min":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setBackgroundResource(R.drawable.minusselected);
                    recordStat(1);
                    break;
                case "btn_away_up":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setBackgroundResource(R.drawable.plusselected);
                    recordStat(2);
                    break;
                case "btn_away_min":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setBackgroundResource(R.drawable.minusselected);
                    recordStat(3);
                    break;
                case "btn_rush":
                    // Each stat button stores its home slot in statSlot. The value must match the
                    // slot saveMatch writes for that column, e.g. 17 clearances and 19 centre.
                    statSlot = 6;
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Rushed ";
                    break;
                case "btn_super_goal":
                    // Slots 0, 2 and 4 are score tallies. For each of them recordStat also adds a
                    // kick, which it does not do for rushed at 6.
                    statSlot = 0;
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Super Goal ";
                    break;
                case "btn_goal":
                    statSlot = 2;
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Goal ";
                    break;
                case "btn_point":
                    statSlot = 4;
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Point ";
                    break;
                case "btn_free":
                    statSlot = 15;
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Free ";
                    break;
                case "btn_center":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 19;
                    statText = " Center ";
                    break;
                case "btn_cc":
                    statSlot = 17;
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Center Clearance ";
                    break;
                case "btn_inside50":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 23;
                    statText = " Entry inside 50 ";
                    break;
                case "btn_stop":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 21;
                    statText = " Stoppage ";
                    break;

                case "btn_kick":
                    statSlot = 11;
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Kick ";
                    break;

                case "btn_hb":
                    statSlot = 13;
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " HandBall ";
                    break;
                case "btn_marks50":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 25;
                    statText = " Mark inside 50 ";
                    break;
                case "btn_contpos":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 27;
                    statText = " Contested possesion ";
                    break;
                case "btn_tack":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 29;
                    statText = " Tackle ";
                    break;

                case "btn_hitouts":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 31;
                    statText = " Hit Out ";
                    break;


                case "btn_int":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 33;
                    statText = " Interchange ";
                    break;


                case "btn_marks":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    statSlot = 35;
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Mark taken ";
                    break;

                case "btn_percs":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    statSlot = 37;
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " 1% ";
                    break;

                case "btn_users":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 39;
                    statText = " Users value ";
                    break;
                case "btn_qtr":
                    view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    // Lower-casing with Locale.US lets the label "Q1" match "q1" whatever the
                    // device locale.
                    String quarter = optionButton.getText().toString().toLowerCase(Locale.US);

                    // 99 lies outside the slots that saveMatch, computeScore and buildPlayerStats
                    // read.
                    statSlot = 99;
                    statText = quarter + " score saved.";
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);

                    // Each press stores computeScore's line for the quarter on the label and
                    // advances the label from Q1 to Q2, Q3, Q4 and back to Q1. Any other label
                    // matches no case and stores nothing.
                    switch (quarter) {
                        case "q1":
                            stats[54] = computeScore();
                            optionButton.setText("Q2");
                            setStatusText("Qtr 1 score set");
                            break;
                        case "q2":
                            stats[55] = computeScore();
                            optionButton.setText("Q3");
                            setStatusText("Qtr 2 score set");
                            break;
                        case "q3":
                            stats[56] = computeScore();
                            optionButton.setText("Q4");
                            setStatusText("Qtr 3 score set");
                            break;
                        case "q4":
                            stats[57] = computeScore();
                            optionButton.setText("Q1");
                            setStatusText("Qtr 4 score set");
                            break;
                    }

                    break;


            }
        } catch (RuntimeException e) {
        }
    }

    /*
     * Adds (0 home, 2 away) or removes the last (1 home, 3 away) player number
     * for the selected stat.
     */
    public final void recordStat(int action) {
        try {
            String[] stats = saveStats;
            // Nothing is recorded until a stat has been picked and the match is open, nor while
            // the placeholder entry is selected, as for save, end and delete.
            if (statSlot == -99 || !matchStarted || selectedMatchIndex == 0) {
                actionText = "Game not started!";
                setStatusText("Game not started!");
            } else {
                // Every stat has its away tally one slot above the home one, e.g. goal 2/3 and
                // kicks 11/12.
                int away = statSlot + 1;
                // "-99" survives only when a removal finds nothing to remove. setStatusText then
                // reports the stat as already updated.
                actionText = "-99";
                teamText = "";

                // The picker value indexes playerNumbers, and index 0 is moved to 1 before it is
                // used.
                int player = playerPicker.getValue();
                if (player == 0) {
                    playerPicker.setValue(1);
                    player = 1;
                }


                // Example: statSlot 2 (goal) with picker text "7" turns stats[2] from "0^4" into
                // "0^4^7", and home kicks in stats[11] gain "^7".
                if (action == 0) {
                    stats[statSlot] = stats[statSlot] + "^" + playerNumbers[player];

                    if (statSlot == 0 || statSlot == 2 || statSlot == 4) {
                        stats[11] = stats[11] + "^" + playerNumbers[player];
                    }

                    actionText = "Added ";
                    teamText = " Home Team";
                } else if (action == 1) {
                    // Only a tally with at least one entry can lose one. A bare "0" leaves
                    // actionText at "-99".
                    if (stats[statSlot].contains("^")) {
                        int entries = stats[statSlot].split("\\^").length;
                        // An entries count of 1 is the bare base token, which is never removed.
                        if (entries != 0 && entries != 1) {
                            // The kick added with a super goal, goal or point goes with it.
                            if (statSlot == 0 || statSlot == 2 || statSlot == 4) {
                                // dropLast takes out the latest kick entry of that same player
                                // number, which need not be the newest kick overall.
                                stats[11] = dropLast(stats[11], stats[statSlot].substring(stats[statSlot].lastIndexOf("^")));
                            }
                            // Cuts the tally back to just before its last "^", e.g. "0^4^7"
                            // becomes "0^4".
                            stats[statSlot] = stats[statSlot].substring(0, stats[statSlot].lastIndexOf("^"));
                        }
                        actionText = "Removed last ";
                        teamText = " Home Team";
                    }
                } else if (action == 2) {
                    // Mirrors the home branch: the away score slots 1, 3 and 5 also add a kick to
                    // stats[12].
                    stats[away] = stats[away] + "^" + playerNumbers[player];
                    if (away == 1 || away == 3 || away == 5) {
                        stats[12] = stats[12] + "^" + playerNumbers[player];
                    }

                    actionText = "Added ";
                    teamText = " Away Team";
                } else if (action == 3) {
                    if (stats[away].contains("^")) {
                        int entries = stats[away].split("\\^").length;
                        if (entries != 0 && entries != 1) {
                            if (away == 1 || away == 3 || away == 5) {
                                stats[12] = dropLast(stats[12], stats[away].substring(stats[away].lastIndexOf("^")));
                            }
                            stats[away] = stats[away].substring(0, stats[away].lastIndexOf("^"));
                        }

                        actionText = "Removed last ";
                        teamText = " Away Team";
                    }
                }

                // Disposals are recomputed after every change, so slots 9/10 keep following the
                // kick and handball tallies.
                updateTeamTotals();

                // Every change to an open match is written straight to the database, and the match
                // is marked "2".
                if (stats[42].equals("0") || stats[42].equals("2")) {
                    stats[42] = "2";
                    saveMatch();
                }
                // An empty text makes setStatusText compose statText, actionText and teamText.
                setStatusText("");
            }
            // Runs on both branches, so the score display is refreshed even when nothing was
            // recorded.
            computeScore();

        } catch (RuntimeException e) {
        }
    }

    /**
     * Removes the last entry "^player" from a tally, e.g. "0^7^4^7" less "^7" gives "0^7^4".
     */
    public static String dropLast(String tally, String entry) {
        // "^" is appended to both strings so that an entry only matches whole. Removing "^7" from
        // "0^71^7" looks for "^7^" in "0^71^7^", finds it at 4 and gives "0^71", leaving player 71
        // alone. When the entry is not found, the tally comes back unchanged.
        int at = (tally + "^").lastIndexOf(entry + "^");
        return at < 0 ? tally : tally.substring(0, at) + tally.substring(at + entry.length());
    }

    /**
     * Disposals equal kicks plus handballs for each team, counting "^" entries. For example, kicks
     * "0^4^4" (2) and handballs "0^9" (1) give stats[9] = "3".
     */
    public final void updateTeamTotals() {
        String[] stats = saveStats;
        try {

            // Counting the split pieces minus one skips the base token, and a tally with no "^"
            // counts zero.
            int homeHandballs = stats[13].contains("^") ? stats[13].split("\\^").length - 1 : 0;
            int awayHandballs = stats[14].contains("^") ? stats[14].split("\\^").length - 1 : 0;

            int homeKicks = stats[11].contains("^") ? stats[11].split("\\^").length - 1 : 0;
            int awayKicks = stats[12].contains("^") ? stats[12].split("\\^").length - 1 : 0;

            int homeDisposals = homeKicks + homeHandballs;
            int awayDisposals = awayKicks + awayHandballs;

            stats[9] = String.valueOf(homeDisposals); // Home
            stats[10] = String.valueOf(awayDisposals);  // away
        } catch (RuntimeException e) {
        }
    }

    /**
     * Counts each score tally, weights it by the current multipliers, writes a line to txt_scoret2
     * and returns it. The line gives super goals, goals, behind score and total for each team,
     * with the home result word between the two teams.
     */
    public final String computeScore() {
        String homeSuper = "0";
        String homePoints = "0";
        String homeRushed = "0";
        String awaySuper = "0";
        String homeGoals = "0";
        String awayGoals = "0";
        String awayPoints = "0";
        String[] stats = saveStats;
        String scoreLine = "";
        try {

            // Counts are kept as text because they go straight into the score line.
            homeSuper = stats[0].contains("^") ? String.valueOf(stats[0].split("\\^").length - 1) : "0";
            awaySuper = stats[1].contains("^") ? String.valueOf(stats[1].split("\\^").length - 1) : "0";

            homeGoals = stats[2].contains("^") ? String.valueOf(stats[2].split("\\^").length - 1) : "0";
            awayGoals = stats[3].contains("^") ? String.valueOf(stats[3].split("\\^").length - 1) : "0";
            homePoints = stats[4].contains("^") ? String.valueOf(stats[4].split("\\^").length - 1) : "0";

            awayPoints = stats[5].contains("^") ? String.valueOf(stats[5].split("\\^").length - 1) : "0";
            homeRushed = stats[6].contains("^") ? String.valueOf(stats[6].split("\\^").length - 1) : "0";

            String awayRushed = stats[7].contains("^") ? String.valueOf(stats[7].split("\\^").length - 1) : "0";

            int homeSuperScore = (Integer.parseInt(homeSuper) * superGoalValue);
            int awaySuperScore = (Integer.parseInt(awaySuper) * superGoalValue);
            int homeGoalScore = (Integer.parseInt(homeGoals) * goalValue);
            int awayGoalScore = (Integer.parseInt(awayGoals) * goalValue);
            // Points and rushed behinds merge into one behind score, so the line does not show
            // them separately.
            int homeBehindScore = (Integer.parseInt(homePoints) * pointValue) + (Integer.parseInt(homeRushed) * rushedValue);
            int awayBehindScore = (Integer.parseInt(awayPoints) * pointValue) + (Integer.parseInt(awayRushed) * rushedValue);

            // Example with the defaults 9, 6, 1 and 1: home has 0 super goals, 2 goals, 3 points
            // and 1 rushed, giving 0 + 12 + 3 + 1 = 16. Away has 1 goal and 2 points, giving 8.
            int homeTotal = homeSuperScore + homeGoalScore + homeBehindScore;
            int awayTotal = awaySuperScore + awayGoalScore + awayBehindScore;


            int margin = homeTotal - awayTotal;
            // The word is from the home side: the example margin of 8 gives " Def ", a negative
            // margin " Loss " and zero " Draw ".
            String result = (margin == 0 ? " Draw " : (margin < 0 ? " Loss " : (margin > 0 ? " Def " : "")));


            scoreLine = homeSuper + "." + homeGoals + "." + homeBehindScore + "." + (homeTotal) + result + awaySuper + "." + awayGoals + "." + awayBehindScore + "." + (awayTotal);

            // Repoints the shared statusText at the score view, which is why setStatusText looks
            // txt_op up again.
            statusText = rootView.findViewById(R.id.txt_scoret2);
            statusText.setText(scoreLine);


        } catch (RuntimeException e) {
            // Any failure, such as slots still null before a match is loaded, returns "Score
            // fail!!". Callers store or show that text as it is.
            scoreLine = "Score fail!!";
        }

        return scoreLine;
    }


    /**
     * Replaces the grid for the given layout type and then fills the match spinner. Only type 0
     * builds anything, so other types leave the grid empty and the spinner unfilled.
     */
    public final void buildStatsGrid(int type) {
        ArrayList template = new ArrayList<>();

        // The old adapter is detached and its views removed before the new adapter is set.
        if (gridAdapter != null) {
            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
            gridAdapter.notifyDataSetChanged();
        }

        if (type == 0) {
            // The cell list is the footy_values array, one cell per entry.
            Collections.addAll(template, resources.getStringArray(R.array.footy_values));

            // The grid has four columns, although the cell width is based on a fifth of the
            // screen.
            recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 4));

            // The adapter is configured through its fields, including a reference back to this
            // fragment.
            OptionsAdapter adapter = new OptionsAdapter();
            adapter.inflater = LayoutInflater.from(hostActivity);
            adapter.items = template;
            adapter.context = hostActivity;
            /* cell size from the screen width, taller cells in landscape */
            double cellWidth = adapter.itemWidth = (int) Math.round(screenWidth / 5 * 1.05);
            // screenWidth / 5 is integer division before scaling. At 1080 px: 216 * 1.05 = 226.8,
            // rounded to 227 wide, 136 high, or 158 in landscape.
            adapter.itemHeight = (int) (0.6 * cellWidth);
            if (landscape) {
                adapter.itemHeight = (int) (cellWidth * 0.7);
            }
            gridAdapter = adapter;
            gridAdapter.fragment = this;
            recyclerView.setAdapter(gridAdapter);
            // The spinner is filled from here, so it reflects the gameAdds and gameComp read
            // before the grid was built.
            fillMatchSpinner(gameAdds, gameComp);

        }
    }

     /*=======regulars start here=======*/



    public final void fillMatchSpinner(int gameAdds, int gameComp) {
        // Starts empty, so a gameAdds outside 0-3 gives a list holding only the placeholder.
        ArrayList rows = new ArrayList();
        try {

            String completedClause = "";

            // Values other than 0 and 1 leave the clause empty.
            switch (gameComp) {
                case 0:
                    completedClause = " completed = '0'";
                    break;
                case 1:
                    completedClause = " completed = '1'";
                    break;
            }

            /* Retrive data from db here*/
            switch (gameAdds) {
                case 0: // all games
                    // Lists every match ordered by system and then iautoid, ignoring gameComp.
                    rows = databaseHelper.queryRecords(30, "  order by system,iautoid asc ", " select game_name,id_game,comments,m_date,completed from tbl_footy_stats_user ", 0);
                    break;
                case 1: // system Games
                    rows = databaseHelper.queryRecords(30, " where system = 'sys' and " + completedClause + " order by system,iautoid asc ", " select game_name,id_game,comments,m_date,completed from tbl_footy_stats_user ", 0);
                    break;
                case 2:
                    rows = databaseHelper.queryRecords(30, " where system = 'user' and " + completedClause + "  order by system,iautoid asc ", " select game_name,id_game,comments,m_date,completed from tbl_footy_stats_user ", 0);
                    break;
                case 3:
                    // Filter 3 lists the matches marked "2", whatever their system or gameComp.
                    rows = databaseHelper.queryRecords(30, " where  completed = '2'  order by system,iautoid asc ", " select game_name,id_game,comments,m_date,completed from tbl_footy_stats_user ", 0);
                    break;
            }

            // The placeholder at index 0 keeps matchNames aligned with spinner positions and is
            // what selectedMatchIndex 0 refers to. Its trailing "-0" follows the same name format.
            rows.add(0, "--New Match-0");

            matchNames = new String[rows.size()];
            matchNames[0] = (String) rows.get(0);

            for (int i = 1; i < rows.size(); i++) {
                // A row without "|" leaves its matchNames entry null.
                if (((String) rows.get(i)).contains("|")) {
                    String[] columns = ((String) rows.get(i)).split("\\|");
                    // Joins the first two selected columns, game_name and id_game, e.g. "Round
                    // 3-17".
                    matchNames[i] = columns[0] + "-" + columns[1];
                }
            }
            /* set data into spinner*/
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(hostActivity, android.R.layout.simple_spinner_item, matchNames);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            matchspinner.setAdapter(spinnerArrayAdapter);
            // Selects the last entry, which is the final row in system and iautoid order, or the
            // placeholder when no match was found.
            matchspinner.setSelection(rows.size() - 1, true);

        } catch (Exception e) {
            // The toast includes the exception message.
            Toast.makeText(hostActivity, "Error on Filling spinners! Check App file access. Re-start App." + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    public final void showCopyDialog() {
        // Yes goes to GameActionClickListener with code 4 and No to DismissClickListener with code
        // 5. There is no catch here, so a failure reaches the caller.
        AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);
        dialog.setMessage("Copy/Save/Send Data ?");
        dialog.setPositiveButton("yes", new GameActionClickListener(this, 4));
        dialog.setNegativeButton("No", new DismissClickListener(5));
        dialog.create().show();
    }


    public final void confirmEndMatch() {
        try {
            // Same yes/no dialog as showCopyDialog, but Yes passes code 3 for ending the match.
            AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);
            dialog.setMessage("End Match ?");
            dialog.setPositiveButton("yes", new GameActionClickListener(this, 3));
            dialog.setNegativeButton("No", new DismissClickListener(5));
            dialog.create().show();
        } catch (RuntimeException e) {
        }
    }

    /**
     * Builds the data view lines into dataLines; the list adapter is set only when showList is
     * true. statLabels needs at least 16 labels: index 0 for disposals and 1-15 for the pairs 11/12
     * to 39/40.
     */
    public final void populateStatsView(boolean showList) {
        ArrayList awayStats = awayPlayerStats;
        ArrayList homeStats = homePlayerStats;

        String[] stats = saveStats;

        // Works on dataLines itself, the same list that the adapter below wraps.
        ArrayList lines = dataLines;
        try {

            lines.clear();
            lines.add("Match : " + stats[46]);
            // computeScore also refreshes the score view while the line is built.
            lines.add("Score : " + computeScore());
            lines.add("Comments : " + stats[41]);
            lines.add("Date : " + stats[43]);
            lines.add("Match Qtr Time Scores:");
            lines.add("Qtr 1 score : " + stats[54]);
            lines.add("Qtr 2 score : " + stats[55]);
            lines.add("Qtr 3 score : " + stats[56]);
            lines.add("Qtr 4 score : " + stats[57]);
            lines.add("Match Score values:");
            // Slots 58-61 hold the multiplier texts as loadMatch read them, not the current
            // fields.
            lines.add("Super Goal Value: " + stats[58]);
            lines.add("Goal Value: " + stats[59]);
            lines.add("Point Value: " + stats[60]);
            lines.add("Rushed Value: " + stats[61]);
            lines.add("***************");
            lines.add("Match Team Stats:");
            // Disposals use the totals in slots 9/10 rather than counting a tally.
            String line = stats[9]+"    "+statLabels[0]+"    "+stats[10];
            lines.add(line);
            int label = 1;
            // Slots 11, 13, … 39 give 15 home/away pairs, labels 1 to 15. For example, kicks
            // "0^4^4" and "0" give "2    <label>    0".
            for (int slot = 11; slot < 40; slot = slot + 2) {
                int homeCount = stats[slot].split("\\^").length - 1;
                int awayCount = stats[slot + 1].split("\\^").length - 1;
                line = homeCount+"    "+statLabels[label]+"    "+awayCount;
                lines.add(line);
                label++;
            }

            lines.add("***************");
            lines.add("Player Stats Legend:");
            lines.add("PlayerNo.,SG,G,P,K,HB,F,Cl,C,S,I50,M50,CP,T,HO,I,M,1%,U");

            lines.add("Home Team");
            // Fills homePlayerStats and awayPlayerStats before they are read below.
            buildPlayerStats();
            for (int i = 0; i < homeStats.size(); i++) {
                // Only rows with a "99," prefix, which are players with at least one count, are
                // listed, and substring(3) drops that prefix.
                if (((String) homeStats.get(i)).startsWith("99")) {
                    // Collapsing ",," turns "7,0,,1,,0,,1," into "7,0,1,0,1,", one count per
                    // legend column after the player number.
                    lines.add(((String) homeStats.get(i)).substring(3).replace(",,", ","));
                }
            }

            lines.add("***************");
            lines.add("Away Team");

            for (int i = 0; i < awayStats.size(); i++) {
                if (((String) awayStats.get(i)).startsWith("99")) {
                    lines.add(((String) awayStats.get(i)).substring(3).replace(",,", ","));
                }
            }

            // With showList false the lines are built without touching the list view.
            if (showList) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(hostActivity, R.layout.list_stats_view, lines);
                playerList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        } catch (RuntimeException e) {
        }
    }

    /**
     * Builds one comma row per player number 0-71 for each team, into homePlayerStats (home) and
     * awayPlayerStats (away). Player numbers in tallies must parse to 0-71. Anything else throws,
     * and the catch leaves the lists partly filled.
     */
    public final void buildPlayerStats() {
        ArrayList awayStats = awayPlayerStats;
        ArrayList homeStats = homePlayerStats;
        String[] stats = saveStats;
        try {

            // Indexed by player number from 0 to 71: per-slot counts and the growing output row
            // for each team.
            String[] 	homeCounts = new String[72];
            String[] 	homeRows = new String[72];
            String[] 	awayCounts = new String[72];
            String[] 	awayRows = new String[72];


            homeStats.clear();
            awayStats.clear();
            // Every row starts as "0", which the prefix step replaces once the player has a count.
            for (int i = 0; i < 72; i++) {
                homeCounts[i] = "0";
                awayCounts[i] = "0";
                homeRows[i] = "0";
                awayRows[i] = "0";
            }

            // Visits the pairs starting at 0, 2, 4 and then 11 to 39. A slot of 6 fails the test
            // below and 8 jumps to 11, so rushed and disposals are left out.
            for (int slot = 0; slot < 41; slot = slot + 2) {
                if (slot == 8){
                    slot=11;
                }

                if (slot < 6 || slot > 10) {
                    // The split pieces include the base token, so a count above 1 means at least
                    // one entry.
                    int homeEntries = stats[slot].contains("^") ? stats[slot].split("\\^").length : 0;

                    if (homeEntries > 1) {
                        String[] players = stats[slot].split("\\^");
                        int player = 0;
                        for (int n = 1; n < players.length; n++) {
                            player = Integer.parseInt(players[n]);
                            homeCounts[player] = String.valueOf(Integer.parseInt(homeCounts[player]) + 1);
                        }
                    }

                    // Every player's row gets a count for every visited slot, zeros included, so
                    // the columns line up across rows and with the legend.
                    for (int j = 0; j < 72; j++) {
                        homeRows[j] = homeRows[j] + "," + homeCounts[j] + ",";
                        // The first non-zero count swaps the leading "0" for "99,player,". For
                        // player 7 with one goal, "0,0,,1," becomes "99,7,0,,1,".
                        if (Integer.parseInt(homeCounts[j]) > 0 && !homeRows[j].startsWith("99,")) {
                            homeRows[j] = "99,"+j+"," + homeRows[j].substring(2);
                        }
                    }

                    int awayEntries = stats[slot + 1].contains("^") ? stats[slot + 1].split("\\^").length : 0;
                    if (awayEntries > 1) {
                        String[] players = stats[slot + 1].split("\\^");
                        int player = 0;
                        for (int n = 1; n < players.length; n++) {
                            player = Integer.parseInt(players[n]);
                            awayCounts[player] = String.valueOf(Integer.parseInt(awayCounts[player]) + 1);
                        }
                    }

                    for (int j = 0; j < 72; j++) {
                        // Away rows grow the same way as home rows, one count per visited slot.
                        awayRows[j] = awayRows[j] + "," + awayCounts[j] + ",";

                        if (Integer.parseInt(awayCounts[j]) > 0 && !awayRows[j].startsWith("99,")) {
                            awayRows[j] = "99,"+j+"," + awayRows[j].substring(2);
                        }
                    }
                    /*Clean processed stats.*/
                    for (int j = 0; j < 72; j++) {
                        // Counts are reset after each slot, so each column holds only that slot's
                        // entries.
                        homeCounts[j] = "0";
                        awayCounts[j] = "0";
                    }
                }
            }

            // After a full run each list holds 72 rows, one per player number, in number order.
            for (int j = 0; j < 72; j++) {
                homeStats.add(homeRows[j]);
                awayStats.add(awayRows[j]);
            }

        } catch (RuntimeException e) {
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement FragmentInteractionListener throws, which
        // stops the attach.
        if (!(context instanceof FragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        FragmentInteractionListener listener = (FragmentInteractionListener) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle args = getArguments();
        if (args != null) {
            args.getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

}
