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

    public OptionsAdapter gridAdapter;
    public RecyclerView recyclerView;
    public TextView optionButton;
    public Spinner matchspinner;
    public View rootView;
    public FragmentActivity hostActivity;
    /* DB strs*/
    public DatabaseHelper databaseHelper;
    public Button actionButton;
    public TableLayout scoreTable;
    public TextView statusText;
    public EditText dialogField;
    public EditText commentsEdit;
    public ListView playerList;
    public Resources resources;
    public NumberPicker playerPicker;
    public String[] matchNames;
    public String[] playerNumbers;
    public Spinner dialogSpinner;
    public final ContentValues contentValues = new ContentValues();
    /* Arrays Lists*/
    public final ArrayList dataLines = new ArrayList<>();
    public final ArrayList homePlayerStats = new ArrayList<>();
    public final ArrayList awayPlayerStats = new ArrayList<>();
    /**
     * Match state kept as strings. Each stat is a home/away pair, with the away value in the next
     * slot. The pairs are 0/1 super goals, 2/3 goals, 4/5 points and 6/7 rushed, then 9/10
     * disposals through 39/40 users value, as saveMatch writes them. A tally slot holds a base
     * token followed by one "^player" per event, so "0^12^7" counts 2. Scalar slots include 41
     * comments, 42 completion state, 45 game id and 54-57 quarter scores.
     */
    public final String[] saveStats = new String[250];
    /**
     * Home slot of the last picked stat. -99 means none has been picked yet and blocks recordStat.
     * The away slot is always statSlot + 1.
     */
    public int statSlot = -99;
    public String[] statLabels = new String[0];
    public String tappedTag = "";
    public String prevBtn = "";
    public int gameAdds = 0;
    public int gameComp = 0;
    /**
     * Score multipliers per goal, super goal, rushed behind and point, with defaults 6, 9, 1 and
     * 1. They are saved with each match and restored by loadMatch.
     */
    public int goalValue = 6;
    public int superGoalValue = 9;
    public int rushedValue = 1;
    public int pointValue = 1;
    public String statText = "";
    public String actionText = "";
    public String teamText = "";
    public int gameType = 0;
    /**
     * Adapter position of the last tapped grid cell, or -1 before any tap. It is used to restore
     * that cell's look.
     */
    public int tappedPosition = -1;
    public int screenWidth = 0;
    public boolean landscape = false;
    /**
     * Index into matchNames. Index 0 is the "--New Match-0" placeholder, so 0 means no stored
     * match is selected.
     */
    public int selectedMatchIndex = 0;
    /**
     * Set true only when loadMatch finds the match open. recordStat refuses to record while it is
     * false.
     */
    public boolean matchStarted = false;


    public FootyMatchScreen() {
        // Required empty public constructor
    }

    @Override
    public final void onResume() {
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
    public final void setStatusText(String sms) {
        try {
            statusText = rootView.findViewById(R.id.txt_op);
            if (sms.length() > 2) {
                statusText.setText(sms);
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
        try {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_add_match_stats, container, false);

            hostActivity = getActivity();
            databaseHelper = new DatabaseHelper(hostActivity);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.rvstats);
            playerList = (ListView) rootView.findViewById(R.id.lst_players1);
            scoreTable = (TableLayout) rootView.findViewById(R.id.tbl_sts_score_1);
            commentsEdit = (EditText) rootView.findViewById(R.id.ed_comments);

            // resources stays unset unless this test passes. In that case the next getStringArray
            // throws, and the catch returns a partly wired view.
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
            matchspinner = (Spinner) rootView.findViewById(R.id.spn_match);
            matchspinner.setOnItemSelectedListener(new ItemSelectionListener(0, this));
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
            ArrayList lgdata = databaseHelper.queryRecords(20, "", "Select valuetxt from tbl_settings where settingname = 'gam_typ'", 0);

            // An empty value keeps the default, as in loadSettings, which reads gam_typ again and
            // overwrites gameType when the setting is non-empty.
            if (!lgdata.isEmpty() && ((String) lgdata.get(0)).length() > 0) {
                gameType = Integer.parseInt((String) lgdata.get(0));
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
    public final void showActionDialog(int gc, String t) {
        try {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(hostActivity);
            builderSingle.setTitle(t);

            // gc picks the dialog: 0 new match, 1 delete, 2 settings, 3 clear game and 4 a plain
            // confirm. Each branch passes its own codes to its listeners.
            if (gc == 0) {
                View view = hostActivity.getLayoutInflater().inflate(R.layout.add_new_match, null);
                dialogSpinner = view.findViewById(R.id.spinner2);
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
                builderSingle.setView(view).setPositiveButton("ok", new SaveGameClickListener(this, view, 1)).setNegativeButton("Cancel", new DismissClickListener(0));
                builderSingle.create();
                builderSingle.show();

            } else if (gc == 1) {
                // selectedMatchIndex 0 is the placeholder entry, so there is nothing to delete.
                if (selectedMatchIndex == 0) {
                    Toast.makeText(hostActivity, "No Game to Delete!", Toast.LENGTH_SHORT).show();
                    return;
                }
                builderSingle.setPositiveButton("ok", new GameActionClickListener(this, 0)).setNegativeButton("Cancel", new DismissClickListener(1));
                builderSingle.create();
                builderSingle.show();
            } else if (gc == 2) {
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
            } else if (gc == 3) {
                builderSingle.setPositiveButton("ok", new GameActionClickListener(this, 1)).setNegativeButton("Cancel", new DismissClickListener(3));
                builderSingle.create();
                builderSingle.show();
            } else if (gc == 4) {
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
    public final void sendEmail(StringBuilder sb, String sbjx) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, sbjx + ". " + getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, sbjx + "\r\n" + sb);
        // Only ActivityNotFoundException is caught, and it becomes a toast.
        try {
            startActivity(Intent.createChooser(emailIntent, "Please wait, Sending mail.."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(hostActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * This method loads settings of the app
     */
    public final void loadSettings() {
        try {
            // The setting names begin with the letters a to g, so ordering by settingname fixes
            // the positions read below. Position 0 is gameAdds, 1 gameComp, 2 superGoalValue, 3
            // goalValue, 4 pointValue, 5 rushedValue and 6 gameType. A missing row shifts every
            // later position. An out-of-range get throws, and the catch keeps whatever was set
            // before it.
            ArrayList l = databaseHelper.queryRecords(20, "", "select valuetxt,settingname from tbl_settings where settingname in ('aadd_user','bdd_user_sel','csupgoals','dgoals','epoints','frushed','gam_typ') order by settingname ", 0);

            if (!l.isEmpty()) {
                String adds = (String) l.get(0);
                // Empty values leave the current defaults in place.
                if (adds.length() > 0) {
                    gameAdds = Integer.parseInt(adds);
                }

                String comp = (String) l.get(1);
                if (comp.length() > 0) {
                    gameComp = Integer.parseInt(comp);
                }

                String sg = (String) l.get(2);
                if (sg.length() > 0) {
                    superGoalValue = Integer.parseInt(sg);
                }
                String goals = (String) l.get(3);
                if (goals.length() > 0) {
                    goalValue = Integer.parseInt(goals);
                }
                String point = (String) l.get(4);
                if (point.length() > 0) {
                    pointValue = Integer.parseInt(point);
                }
                String rush = (String) l.get(5);
                if (rush.length() > 0) {
                    rushedValue = Integer.parseInt(rush);
                }
                String gt = (String) l.get(6);
                if (gt.length() > 0) {
                    gameType = Integer.parseInt(gt);
                }

            }
        } catch (RuntimeException e) {
        }
    }

    /*
     * This method saves match data from app properties to the database
     */

    public final void saveMatch() {
        ContentValues cv = contentValues;
        String[] wh = new String[1];
        String[] co = saveStats;
        try {
            // The shared ContentValues is cleared first so no column from an earlier save is
            // written again.
            cv.clear();
            // Pairs are stored as "home*away" so loadMatch can split them on "*".
            cv.put("disposals", co[9] + "*" + co[10]);
            cv.put("kicks", co[11] + "*" + co[12]);
            cv.put("handballs", co[13] + "*" + co[14]);
            cv.put("free_kicks", co[15] + "*" + co[16]);
            cv.put("clearances", co[17] + "*" + co[18]);
            cv.put("centre", co[19] + "*" + co[20]);
            cv.put("stoppages", co[21] + "*" + co[22]);
            cv.put("inside_50", co[23] + "*" + co[24]);
            cv.put("marks_in_50", co[25] + "*" + co[26]);
            cv.put("contested_possessions", co[27] + "*" + co[28]);
            cv.put("tackles", co[29] + "*" + co[30]);
            cv.put("hit_outs", co[31] + "*" + co[32]);
            cv.put("interchanges", co[33] + "*" + co[34]);
            cv.put("marks", co[35] + "*" + co[36]);
            cv.put("one_perc", co[37] + "*" + co[38]);
            cv.put("extrainfo3", co[39] + "*" + co[40]);
            co[41] = commentsEdit.getText().toString();
            cv.put("comments", commentsEdit.getText().toString());
            // computeScore returns one line holding both teams' scores and also refreshes the
            // score label, so both columns get that same text.
            cv.put("score_home", computeScore());
            cv.put("score_away", computeScore());
            cv.put("sup_goals", co[0] + "*" + co[1]);
            cv.put("goals", co[2] + "*" + co[3]);
            cv.put("points", co[4] + "*" + co[5]);
            cv.put("rushed", co[6] + "*" + co[7]);
            cv.put("completed", co[42]);
            cv.put("firstqtr_score", co[54]);
            cv.put("second_qtr_score", co[55]);
            cv.put("third_qtr_score", co[56]);
            cv.put("fourth_qtr_score", co[57]);
            // The multipliers in force are stored with the match so loadMatch can restore them.
            cv.put("vsup_goals", superGoalValue);
            cv.put("vgoals", goalValue);
            cv.put("vpoints", pointValue);
            cv.put("vrushed", rushedValue);

            // co[45] is the id_game that loadMatch read from the row. On a failure the catch drops
            // the save silently.
            wh[0] = String.valueOf(co[45]);
            databaseHelper.updateRows("tbl_footy_stats_user", cv, "id_game = ? ", wh);
        } catch (RuntimeException e) {
        }

    }

    /*
    * This method loads selected match data from the database into
    * the app properties values.
    * */

    public final void loadMatch() {
        String data = null;
        String[] co = saveStats;

        // The header shows the spinner text even when no stored match is selected.
        TextView tvcg = rootView.findViewById(R.id.txtcurrgame);
        if (matchspinner != null) {
            tvcg.setText(matchspinner.getSelectedItem().toString());
        }
        try {
            if (selectedMatchIndex != 0) {

                data = matchNames[selectedMatchIndex];
                try {
                    // Every slot is reset to "0" so tallies restart as a bare base token and
                    // nothing from the previously loaded match remains.
                    Arrays.fill(co, "0");
                } catch (RuntimeException e) {
                }
                // Entries look like "name-id", and the id is the text after the last "-", so names
                // may contain "-".
                String gid = data.substring(data.lastIndexOf("-") + 1);
                ArrayList l = databaseHelper.queryRecords(30, " where id_game = '" + gid + "'", " select * from tbl_footy_stats_user ", 0);

                if (!l.isEmpty()) {
                    // The row arrives as "|"-separated columns. Any column containing "*" is a
                    // home/away pair. Pairs fill co[9] and co[10] onward in column order, except
                    // columns 26-29, which go to the score slots 0-7. indx advances for those four
                    // columns too.
                    String[] dlts = ((String) l.get(0)).split("\\|");
                    int indx = 9;
                    for (int jk = 0; jk < dlts.length; jk++) {

                        if (dlts[jk].contains("*")) {
                            String[] cl = dlts[jk].split("\\*");

                            if (jk == 26) {
                                co[0] = cl[0];
                                co[1] = cl[1];
                            } else if (jk == 27) {
                                co[2] = cl[0];
                                co[3] = cl[1];
                            } else if (jk == 28) {
                                co[4] = cl[0];
                                co[5] = cl[1];
                            } else if (jk == 29) {
                                co[6] = cl[0];
                                co[7] = cl[1];
                            } else {
                                co[indx] = cl[0];
                                co[indx + 1] = cl[1];
                            }

                            indx = indx + 2;
                        } else {
                            // Scalar columns map by position: 0-4 to 44-48, 21 to 43 (date), 22 to
                            // 41 (comments), 23 to 42 (completion state), 24-25 to 49-50, and
                            // 30-46 to 51-67.
                            if (jk == 0) {
                                co[44] = dlts[jk];
                            } else if (jk == 1) {
                                co[45] = dlts[jk];
                            } else if (jk == 2) {
                                co[46] = dlts[jk];
                            } else if (jk == 3) {
                                co[47] = dlts[jk];
                            } else if (jk == 4) {
                                co[48] = dlts[jk];
                            } else if (jk == 21) {
                                co[43] = dlts[jk];
                            } else if (jk == 22) {
                                co[41] = dlts[jk];
                                commentsEdit.setText(co[41]);
                            } else if (jk == 23) {
                                co[42] = dlts[jk];
                            } else if (jk == 24) {
                                co[49] = dlts[jk];
                            } else if (jk == 25) {
                                co[50] = dlts[jk];
                            } else if (jk == 30) {
                                co[51] = dlts[jk];
                            } else if (jk == 31) {
                                co[52] = dlts[jk];
                            } else if (jk == 32) {
                                co[53] = dlts[jk];
                            } else if (jk == 33) {
                                co[54] = dlts[jk];
                            } else if (jk == 34) {
                                co[55] = dlts[jk];
                            } else if (jk == 35) {
                                co[56] = dlts[jk];
                            } else if (jk == 36) {
                                co[57] = dlts[jk];
                            } else if (jk == 37) {
                                co[58] = dlts[jk];
                                // Columns 37-40 also restore the four multipliers. A non-numeric
                                // value throws and ends the load there.
                                superGoalValue = Integer.parseInt(dlts[jk]);
                            } else if (jk == 38) {
                                co[59] = dlts[jk];
                                goalValue = Integer.parseInt(dlts[jk]);
                            } else if (jk == 39) {
                                co[60] = dlts[jk];
                                pointValue = Integer.parseInt(dlts[jk]);
                            } else if (jk == 40) {
                                co[61] = dlts[jk];
                                rushedValue = Integer.parseInt(dlts[jk]);
                            } else if (jk == 41) {
                                co[62] = dlts[jk];
                            } else if (jk == 42) {
                                co[63] = dlts[jk];
                            } else if (jk == 43) {
                                co[64] = dlts[jk];
                            } else if (jk == 44) {
                                co[65] = dlts[jk];
                            } else if (jk == 45) {
                                co[66] = dlts[jk];
                            } else if (jk == 46) {
                                co[67] = dlts[jk];
                            }
                        }
                    }


                    // Refreshes the score label from the loaded tallies.
                    computeScore();
                }

            }

        } catch (RuntimeException e) {

        }
        // Completion states "0" and "2" both count as open, and loading an open match marks it
        // "2". Any other value, or the placeholder entry, is treated as finished and blocks
        // recording.
        if (selectedMatchIndex != 0 && (co[42].equals("0") || co[42].equals("2"))) {
            co[42] = "2";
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
        super.onConfigurationChanged(newConfig);
        try {
            // Re-measures so the next buildStatsGrid uses the new width and orientation.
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
            Point size = new Point();
            hostActivity.getWindowManager().getDefaultDisplay().getSize(size);
            screenWidth = size.x;
            landscape = false;

            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscape = true;
            }

        } catch (Exception e) {
        }
    }


    /**
     * Handles every grid and control tap by the view's tag. When primary is true, the look of the
     * cell at tappedPosition is restored first. Id is the adapter position of the tapped cell and
     * becomes the new tappedPosition.
     */
    public final void onOptionTapped(View view, Boolean primary, int Id) {

        try {
            String[] co = saveStats;
            tappedTag = view.getTag().toString();

            if (primary) {
                if (tappedPosition != -1) {
                    RecyclerView.ViewHolder hv = recyclerView.findViewHolderForAdapterPosition(tappedPosition);
                    // A cell scrolled out of view has no holder; it gets its look back when bound
                    // again.
                    optionButton = hv == null ? null : hv.itemView.findViewById(R.id.btn_options);
                    if (optionButton != null) {
                        /* restore the look of the previously tapped button */
                        switch (prevBtn) {
                            // Control buttons keep their look, the +/- buttons get their own
                            // drawables back, and every stat button falls to the default plain
                            // style.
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

            tappedPosition = Id;
            String cb = tappedTag;
            prevBtn = cb;

            switch (cb) {
                case "btn_download":
                    try {
                        showCopyDialog();
                    } catch (Exception ex) {
                    }
                    break;
                case "btn_settings":
                    showActionDialog(2, "Settings:");
                    setStatusText("Settings Operation");
                    break;
                case "btn_save":
                    if (selectedMatchIndex != 0) {
                        /* save data here */
                        if (co[42].equals("0") || co[42].equals("2")) {
                            co[42] = "2";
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
                        // Visibility of the player list is the toggle state; a visible list means
                        // the data view.
                        if (!playerList.isShown()) {
                            playerList.setVisibility(View.VISIBLE);
                            scoreTable.setVisibility(View.GONE);
                            commentsEdit.setVisibility(View.GONE);
                            // The stats text is rebuilt each time the data view opens.
                            populateStatsView(true);
                            actionButton.setBackgroundResource(R.drawable.enterkey);
                            setStatusText("Data View");


                            rootView.findViewById(R.id.btn_save).setVisibility(View.GONE);
                            rootView.findViewById(R.id.btn_end).setVisibility(View.GONE);
                            rootView.findViewById(R.id.btn_settings).setVisibility(View.GONE);
                            rootView.findViewById(R.id.btn_download).setVisibility(View.GONE);
                            rootView.findViewById(R.id.btn_delete).setVisibility(View.GONE);
                            rootView.findViewById(R.id.btn_start_np).setVisibility(View.GONE);
                            playerPicker.setVisibility(View.GONE);
                            ((TableLayout) rootView.findViewById(R.id.tbl_match)).setVisibility(View.GONE);
                        } else {
                            playerList.setVisibility(View.GONE);
                            scoreTable.setVisibility(View.VISIBLE);
                            commentsEdit.setVisibility(View.VISIBLE);
                            actionButton.setBackgroundResource(R.drawable.edit1);

                            ((TableLayout) rootView.findViewById(R.id.tbl_match)).setVisibility(View.VISIBLE);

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
                        if (co[42].equals("0") || co[42].equals("2")) {
                            /* end match confirm dialog */
                            // "Game Finished" is shown once the user confirms
                            // (GameActionClickListener kind 3).
                            confirmEndMatch();
                        } else {
                            setStatusText("Match is Finished!");
                        }

                        actionButton = rootView.findViewById(R.id.btn_start_np);
                        actionButton.setEnabled(true);

                    } else {
                        setStatusText("No Match to End!");
                    }

                    break;
                // The +/- cells only mark themselves; recordStat records against the stat chosen
                // earlier through statSlot.
                case "btn_home_plus":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setBackgroundResource(R.drawable.plusselected);
                    recordStat(0);
                    break;
                case "btn_home_min":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setBackgroundResource(R.drawable.minusselected);
                    recordStat(1);
                    break;
                case "btn_away_up":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setBackgroundResource(R.drawable.plusselected);
                    recordStat(2);
                    break;
                case "btn_away_min":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setBackgroundResource(R.drawable.minusselected);
                    recordStat(3);
                    break;
                case "btn_rush":
                    // Each stat button stores its home slot in statSlot. The value must match the
                    // slot saveMatch writes for that column, e.g. 17 clearances and 19 centre.
                    statSlot = 6;
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Rushed ";
                    break;
                case "btn_super_goal":
                    statSlot = 0;
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Super Goal ";
                    break;
                case "btn_goal":
                    statSlot = 2;
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Goal ";
                    break;
                case "btn_point":
                    statSlot = 4;
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Point ";
                    break;
                case "btn_free":
                    statSlot = 15;
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Free ";
                    break;
                case "btn_center":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 19;
                    statText = " Center ";
                    break;
                case "btn_cc":
                    statSlot = 17;
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Center Clearance ";
                    break;
                case "btn_inside50":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 23;
                    statText = " Entry inside 50 ";
                    break;
                case "btn_stop":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 21;
                    statText = " Stoppage ";
                    break;

                case "btn_kick":
                    statSlot = 11;
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Kick ";
                    break;

                case "btn_hb":
                    statSlot = 13;
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " HandBall ";
                    break;
                case "btn_marks50":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 25;
                    statText = " Mark inside 50 ";
                    break;
                case "btn_contpos":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 27;
                    statText = " Contested possesion ";
                    break;
                case "btn_tack":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 29;
                    statText = " Tackle ";
                    break;

                case "btn_hitouts":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 31;
                    statText = " Hit Out ";
                    break;


                case "btn_int":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 33;
                    statText = " Interchange ";
                    break;


                case "btn_marks":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    statSlot = 35;
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " Mark taken ";
                    break;

                case "btn_percs":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    statSlot = 37;
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statText = " 1% ";
                    break;

                case "btn_users":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    optionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorscore));
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);
                    statSlot = 39;
                    statText = " Users value ";
                    break;
                case "btn_qtr":
                    view = recyclerView.findViewHolderForAdapterPosition(Id).itemView;
                    optionButton = view.findViewById(R.id.btn_options);
                    // Lowercased with a fixed locale so the "q1" to "q4" match does not depend on
                    // the device language.
                    String q = optionButton.getText().toString().toLowerCase(Locale.US);

                    // 99 marks the quarter button as the last pick. It is not one of the stat
                    // pairs that saveMatch writes.
                    statSlot = 99;
                    statText = q + " score saved.";
                    optionButton.setBackgroundResource(R.drawable.box_rect_sc_gn);

                    // Each tap stores the current score line for that quarter and relabels the
                    // button for the next one. Q4 wraps back to Q1, so a fifth tap overwrites
                    // quarter 1.
                    switch (q) {
                        case "q1":
                            co[54] = computeScore();
                            optionButton.setText("Q2");
                            setStatusText("Qtr 1 score set");
                            break;
                        case "q2":
                            co[55] = computeScore();
                            optionButton.setText("Q3");
                            setStatusText("Qtr 2 score set");
                            break;
                        case "q3":
                            co[56] = computeScore();
                            optionButton.setText("Q4");
                            setStatusText("Qtr 3 score set");
                            break;
                        case "q4":
                            co[57] = computeScore();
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
            String[] co = saveStats;
            // Nothing is recorded until a stat has been picked and the match is open, nor while
            // the placeholder entry is selected, as for save, end and delete.
            if (statSlot == -99 || !matchStarted || selectedMatchIndex == 0) {
                actionText = "Game not started!";
                setStatusText("Game not started!");
            } else {
                int away = statSlot + 1;
                // "-99" survives only when a removal finds nothing to remove. setStatusText then
                // reports the stat as already updated.
                actionText = "-99";
                teamText = "";

                int npv = playerPicker.getValue();
                // Number 0 is never recorded; an unset picker is moved to 1.
                if (npv == 0) {
                    playerPicker.setValue(1);
                    npv = 1;
                }


                if (action == 0) {
                    co[statSlot] = co[statSlot] + "^" + playerNumbers[npv];

                    // Super goals, goals and points also count as kicks for the same team.
                    if (statSlot == 0 || statSlot == 2 || statSlot == 4) {
                        co[11] = co[11] + "^" + playerNumbers[npv];
                    }

                    actionText = "Added ";
                    teamText = " Home Team";
                } else if (action == 1) {
                    if (co[statSlot].contains("^")) {
                        int dlk = co[statSlot].split("\\^").length;
                        // A dlk of 1 is the bare base token, which is never removed.
                        if (dlk != 0 && dlk != 1) {
                            // The kick added with a super goal, goal or point goes with it.
                            if (statSlot == 0 || statSlot == 2 || statSlot == 4) {
                                co[11] = dropLast(co[11], co[statSlot].substring(co[statSlot].lastIndexOf("^")));
                            }
                            co[statSlot] = co[statSlot].substring(0, co[statSlot].lastIndexOf("^"));
                        }
                        actionText = "Removed last ";
                        teamText = " Home Team";
                    }
                } else if (action == 2) {
                    co[away] = co[away] + "^" + playerNumbers[npv];
                    if (away == 1 || away == 3 || away == 5) {
                        co[12] = co[12] + "^" + playerNumbers[npv];
                    }

                    actionText = "Added ";
                    teamText = " Away Team";
                } else if (action == 3) {
                    if (co[away].contains("^")) {
                        int dlk = co[away].split("\\^").length;
                        if (dlk != 0 && dlk != 1) {
                            if (away == 1 || away == 3 || away == 5) {
                                co[12] = dropLast(co[12], co[away].substring(co[away].lastIndexOf("^")));
                            }
                            co[away] = co[away].substring(0, co[away].lastIndexOf("^"));
                        }

                        actionText = "Removed last ";
                        teamText = " Away Team";
                    }
                }

                // Disposals must be recomputed after any kick or handball change.
                updateTeamTotals();

                // Every recorded change is saved at once while the match is open.
                if (co[42].equals("0") || co[42].equals("2")) {
                    co[42] = "2";
                    saveMatch();
                }
                setStatusText("");
            }
            // Runs even when recording was refused, keeping the score label current.
            computeScore();

        } catch (RuntimeException e) {
        }
    }

    /**
     * Removes the last entry "^player" from a tally, e.g. "0^7^4^7" less "^7" gives "0^7^4".
     */
    public static String dropLast(String tally, String entry) {
        int at = (tally + "^").lastIndexOf(entry + "^");
        return at < 0 ? tally : tally.substring(0, at) + tally.substring(at + entry.length());
    }

    /**
     * Disposals equal kicks plus handballs for each team, counting "^" entries. For example, kicks
     * "0^4^4" (2) and handballs "0^9" (1) give co[9] = "3".
     */
    public final void updateTeamTotals() {
        String[] co = saveStats;
        try {

            int k13 = co[13].contains("^") ? co[13].split("\\^").length - 1 : 0;
            int k14 = co[14].contains("^") ? co[14].split("\\^").length - 1 : 0;

            int kic = co[11].contains("^") ? co[11].split("\\^").length - 1 : 0;
            int kic2 = co[12].contains("^") ? co[12].split("\\^").length - 1 : 0;

            int tt1 = kic + k13;
            int tt2 = kic2 + k14;

            co[9] = String.valueOf(tt1); // Home
            co[10] = String.valueOf(tt2);  // away
        } catch (RuntimeException e) {
        }
    }

    public final String computeScore() {
        String hscr = "0";
        String gscr = "0";
        String tscr = "0";
        String lto = "0";
        String hei = "0";
        String hhi = "0";
        String ghi = "0";
        String[] co = saveStats;
        String cp = "";
        try {

            hscr = co[0].contains("^") ? String.valueOf(co[0].split("\\^").length - 1) : "0";
            lto = co[1].contains("^") ? String.valueOf(co[1].split("\\^").length - 1) : "0";

            hei = co[2].contains("^") ? String.valueOf(co[2].split("\\^").length - 1) : "0";
            hhi = co[3].contains("^") ? String.valueOf(co[3].split("\\^").length - 1) : "0";
            gscr = co[4].contains("^") ? String.valueOf(co[4].split("\\^").length - 1) : "0";

            ghi = co[5].contains("^") ? String.valueOf(co[5].split("\\^").length - 1) : "0";
            tscr = co[6].contains("^") ? String.valueOf(co[6].split("\\^").length - 1) : "0";

            String lat = co[7].contains("^") ? String.valueOf(co[7].split("\\^").length - 1) : "0";

            int hti = (Integer.parseInt(hscr) * superGoalValue);
            int atw = (Integer.parseInt(lto) * superGoalValue);
            int bti = (Integer.parseInt(hei) * goalValue);
            int cti = (Integer.parseInt(hhi) * goalValue);
            int hgi = (Integer.parseInt(gscr) * pointValue) + (Integer.parseInt(tscr) * rushedValue);
            int atr = (Integer.parseInt(ghi) * pointValue) + (Integer.parseInt(lat) * rushedValue);

            int htq = hti + bti + hgi;
            int atd = atw + cti + atr;


            int df = htq - atd;
            String f1 = (df == 0 ? " Draw " : (df < 0 ? " Loss " : (df > 0 ? " Def " : "")));


            cp = hscr + "." + hei + "." + hgi + "." + (htq) + f1 + lto + "." + hhi + "." + atr + "." + (atd);

            statusText = rootView.findViewById(R.id.txt_scoret2);
            statusText.setText(cp);


        } catch (RuntimeException e) {
            cp = "Score fail!!";
        }

        return cp;
    }


    /**
     * Only type 0 builds a grid. Any other type leaves the grid empty.
     */
    public final void buildStatsGrid(int type) {
        ArrayList template = new ArrayList<>();

        // The previous adapter is detached before a new one is built.
        if (gridAdapter != null) {
            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
            gridAdapter.notifyDataSetChanged();
        }

        if (type == 0) {
            Collections.addAll(template, resources.getStringArray(R.array.footy_values));

            recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 4));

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
            // The match list is refilled whenever the grid is rebuilt, using the current filters.
            fillMatchSpinner(gameAdds, gameComp);

        }
    }

     /*=======regulars start here=======*/



    public final void fillMatchSpinner(int gameAdds, int gameComp) {
        ArrayList sd = new ArrayList();
        try {

            String comp = "";

            // gameAdds picks the source: 0 all matches, 1 system rows, 2 user rows, 3 rows with
            // completed '2'. gameComp adds completed '0' or '1' and only applies to sources 1 and
            // 2.
            switch (gameComp) {
                case 0:
                    comp = " completed = '0'";
                    break;
                case 1:
                    comp = " completed = '1'";
                    break;
            }

            /* Retrive data from db here*/
            switch (gameAdds) {
                case 0: // all games
                    sd = databaseHelper.queryRecords(30, "  order by system,iautoid asc ", " select game_name,id_game,comments,m_date,completed from tbl_footy_stats_user ", 0);
                    break;
                case 1: // system Games
                    sd = databaseHelper.queryRecords(30, " where system = 'sys' and " + comp + " order by system,iautoid asc ", " select game_name,id_game,comments,m_date,completed from tbl_footy_stats_user ", 0);
                    break;
                case 2:
                    sd = databaseHelper.queryRecords(30, " where system = 'user' and " + comp + "  order by system,iautoid asc ", " select game_name,id_game,comments,m_date,completed from tbl_footy_stats_user ", 0);
                    break;
                case 3:
                    sd = databaseHelper.queryRecords(30, " where  completed = '2'  order by system,iautoid asc ", " select game_name,id_game,comments,m_date,completed from tbl_footy_stats_user ", 0);
                    break;
            }

            // Index 0 is always the placeholder, so stored matches start at 1.
            sd.add(0, "--New Match-0");

            matchNames = new String[sd.size()];
            matchNames[0] = (String) sd.get(0);

            for (int ks = 1; ks < sd.size(); ks++) {
                if (((String) sd.get(ks)).contains("|")) {
                    String[] cls = ((String) sd.get(ks)).split("\\|");
                    // Builds "name-id", which loadMatch splits at the last "-".
                    matchNames[ks] = cls[0] + "-" + cls[1];
                }
            }
            /* set data into spinner*/
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(hostActivity, android.R.layout.simple_spinner_item, matchNames);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            matchspinner.setAdapter(spinnerArrayAdapter);
            // Selects the last row, which is the highest iautoid within the last system group, or
            // the placeholder when nothing matched.
            matchspinner.setSelection(sd.size() - 1, true);

        } catch (Exception e) {
            Toast.makeText(hostActivity, "Error on Filling spinners! Check App file access. Re-start App." + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    public final void showCopyDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);
        dialog.setMessage("Copy/Save/Send Data ?");
        dialog.setPositiveButton("yes", new GameActionClickListener(this, 4));
        dialog.setNegativeButton("No", new DismissClickListener(5));
        dialog.create().show();
    }


    public final void confirmEndMatch() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);
            dialog.setMessage("End Match ?");
            dialog.setPositiveButton("yes", new GameActionClickListener(this, 3));
            dialog.setNegativeButton("No", new DismissClickListener(5));
            dialog.create().show();
        } catch (RuntimeException e) {
        }
    }

    /**
     * Builds the data view lines into dataLines; the list adapter is set only when ax is true.
     * statLabels needs at least 16 labels: index 0 for disposals and 1-15 for the pairs 11/12 to
     * 39/40.
     */
    public final void populateStatsView(boolean ax) {
        ArrayList s2 = awayPlayerStats;
        ArrayList s1 = homePlayerStats;

        String[] co = saveStats;

        ArrayList as = dataLines;
        try {

            as.clear();
            as.add("Match : " + co[46]);
            as.add("Score : " + computeScore());
            as.add("Comments : " + co[41]);
            as.add("Date : " + co[43]);
            as.add("Match Qtr Time Scores:");
            as.add("Qtr 1 score : " + co[54]);
            as.add("Qtr 2 score : " + co[55]);
            as.add("Qtr 3 score : " + co[56]);
            as.add("Qtr 4 score : " + co[57]);
            as.add("Match Score values:");
            as.add("Super Goal Value: " + co[58]);
            as.add("Goal Value: " + co[59]);
            as.add("Point Value: " + co[60]);
            as.add("Rushed Value: " + co[61]);
            as.add("***************");
            as.add("Match Team Stats:");
            // Disposals are already plain numbers and are printed as they are. The other pairs are
            // counted from their tallies.
            String fc = co[9]+"    "+statLabels[0]+"    "+co[10];
            as.add(fc);
            int dk = 1;
            for (int h = 11; h < 40; h = h + 2) {
                int ch2 = co[h].split("\\^").length - 1;
                int ch3 = co[h + 1].split("\\^").length - 1;
                fc = ch2+"    "+statLabels[dk]+"    "+ch3;
                as.add(fc);
                dk++;
            }

            as.add("***************");
            as.add("Player Stats Legend:");
            as.add("PlayerNo.,SG,G,P,K,HB,F,Cl,C,S,I50,M50,CP,T,HO,I,M,1%,U");

            as.add("Home Team");
            // Fills homePlayerStats and awayPlayerStats before they are read below.
            buildPlayerStats();
            for (int i = 0; i < s1.size(); i++) {
                // Only players flagged "99" (at least one counted stat) are listed. substring(3)
                // drops "99," and ",," collapses, so "99,12,1,,0,,2," becomes "12,1,0,2,".
                if (((String) s1.get(i)).startsWith("99")) {
                    as.add(((String) s1.get(i)).substring(3).replace(",,", ","));
                }
            }

            as.add("***************");
            as.add("Away Team");

            for (int i = 0; i < s2.size(); i++) {
                if (((String) s2.get(i)).startsWith("99")) {
                    as.add(((String) s2.get(i)).substring(3).replace(",,", ","));
                }
            }

            if (ax) {
                ArrayAdapter<String> ad = new ArrayAdapter<>(hostActivity, R.layout.list_stats_view, as);
                playerList.setAdapter(ad);
                ad.notifyDataSetChanged();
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
        ArrayList s2 = awayPlayerStats;
        ArrayList s1 = homePlayerStats;
        String[] co = saveStats;
        try {

            String[] 	add1 = new String[72];
            String[] 	add3 = new String[72];
            String[] 	add2 = new String[72];
            String[] 	add4 = new String[72];


            s1.clear();
            s2.clear();
            for (int i = 0; i < 72; i++) {
                add1[i] = "0";
                add2[i] = "0";
                add3[i] = "0";
                add4[i] = "0";
            }

            // Visits the pairs starting at 0, 2, 4 and then 11 to 39. A t of 6 fails the test
            // below and 8 jumps to 11, so rushed and disposals are left out.
            for (int t = 0; t < 41; t = t + 2) {
                if (t == 8){
                    t=11;
                }

                if (t < 6 || t > 10) {
                    int ch2 = co[t].contains("^") ? co[t].split("\\^").length : 0;

                    if (ch2 > 1) {
                        String[] kcv = co[t].split("\\^");
                        int tp = 0;
                        // n starts at 1 to skip the base token.
                        for (int n = 1; n < kcv.length; n++) {
                            tp = Integer.parseInt(kcv[n]);
                            add1[tp] = String.valueOf(Integer.parseInt(add1[tp]) + 1);
                        }
                    }

                    // Each stat appends ",count," per player. On a player's first non-zero count
                    // the leading "0," is replaced by "99,number,". For example, "0,0," followed
                    // by a count of 1 for player 7 gives "99,7,0,,1,".
                    for (int j = 0; j < 72; j++) {
                        add3[j] = add3[j] + "," + add1[j] + ",";
                        if (Integer.parseInt(add1[j]) > 0 && !add3[j].startsWith("99,")) {
                            add3[j] = "99,"+j+"," + add3[j].substring(2);
                        }
                    }

                    int ch3 = co[t + 1].contains("^") ? co[t + 1].split("\\^").length : 0;
                    if (ch3 > 1) {
                        String[] kcv = co[t + 1].split("\\^");
                        int tp = 0;
                        for (int n = 1; n < kcv.length; n++) {
                            tp = Integer.parseInt(kcv[n]);
                            add2[tp] = String.valueOf(Integer.parseInt(add2[tp]) + 1);
                        }
                    }

                    for (int j = 0; j < 72; j++) {
                        add4[j] = add4[j] + "," + add2[j] + ",";

                        if (Integer.parseInt(add2[j]) > 0 && !add4[j].startsWith("99,")) {
                            add4[j] = "99,"+j+"," + add4[j].substring(2);
                        }
                    }
                    /*Clean processed stats.*/
                    for (int j = 0; j < 72; j++) {
                        add1[j] = "0";
                        add2[j] = "0";
                    }
                }
            }

            for (int j = 0; j < 72; j++) {
                s1.add(add3[j]);
                s2.add(add4[j]);
            }

        } catch (RuntimeException e) {
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener; attaching to any other
        // context throws.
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
