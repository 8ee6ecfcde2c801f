/*
 * Generates lines of random numbers for a chosen number of games and shows them in a list, with
 * per-number statistics. onCreateView gives each button a MenuClickListener carrying this fragment
 * and an index. loadDefaults then fills the number pickers from the first stored defaults row, or
 * from built-in values, and generateNumbers draws a first set. generateNumbers reads the pickers
 * and repairs an inverted low/high range or a no-repeat count larger than the range. It draws each
 * game and keeps running tallies in mainNumberGroups and powerBallGroups, which it turns into
 * statsLines for the results dialog. Display and repeat options come from the default fields, or
 * from the saved fields filled by restoreSettings while useSavedSettings is true;
 * buildSettingsString writes the picker state out as "^"-separated fields.
 */
package app.footy;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 *  A fragment (tab) that generates random number lines from the selected
 *  number of games, numbers per game and the low/high range.
 */
@SuppressWarnings("unused")
public class LottoNumbersFragment extends Fragment {

    /**
     * Rows returned by the defaults query in loadDefaults; only the first row is read, as a
     * "|"-separated record.
     */
    public ArrayList defaultRows = new ArrayList();
    /**
     * One display line per game, backing the results ListView. Its size also marks whether
     * anything has been generated: onResume regenerates when it is empty, and showSaveDialog
     * refuses to open on an empty list.
     */
    public final ArrayList results = new ArrayList();
    public ArrayList existingGames = new ArrayList();
    public View rootView;
    public String label = "";
    /**
     * Created in onCreateView from the host activity; loadDefaults reads the defaults row through
     * it, so loadDefaults can only succeed after onCreateView has set it.
     */
    public DatabaseHelper dbHelper;
    /**
     * Shared scratch reference: methods point it at chk_power or chk_fixed just before each use,
     * so after a call it may refer to either box.
     */
    public CheckBox checkBox;
    public Button button;
    public TextView textView;
    /**
     * The host activity, set in onCreateView; dialogs, toasts, adapters and the database helper
     * all use it, so it is null for any call made before the view is created.
     */
    public FragmentActivity context;

    /**
     * Default options filled by loadDefaults from the stored row; generateNumbers and
     * buildSettingsString use this group whenever useSavedSettings is false.
     */
    public Boolean defaultNoRepeat = Boolean.valueOf(true);
    public Boolean defaultShowPrefix = Boolean.valueOf(true);
    /**
     * When true, generateNumbers opens the results dialog after every run. loadDefaults sets it
     * true only when the stored stats field is 1, so without a stored row it becomes false.
     */
    public Boolean defaultShowStats = Boolean.valueOf(true);
    public String defaultPrefix = "";
    public String defaultSeparator = "";
    /**
     * Chooses the saved group over the default group in generateNumbers and buildSettingsString.
     * generateNumbers sets it back to false after drawing, so the saved options apply to a single
     * run.
     */
    public Boolean useSavedSettings = Boolean.valueOf(false);
    /**
     * Saved options, filled by restoreSettings from its 1/0 flags and strings.
     */
    public Boolean savedShowPrefix = Boolean.valueOf(true);
    public String savedPrefix = "";
    public String savedSeparator = "";
    public Boolean savedNoRepeat = Boolean.valueOf(true);
    /**
     * Copied from chk_power at the start of each generateNumbers run; while true, each game also
     * gets one extra ball.
     */
    public Boolean powerBallEnabled = Boolean.valueOf(false);
    /**
     * Running tally of main numbers over all games of one run, kept sorted ascending by number.
     * Each entry holds "n^" once per draw, so "7^7^7^" means 7 was drawn three times. Splitting an
     * entry on "^" gives the number in element 0 and the draw count as the array length, because
     * split drops the trailing empty string.
     */
    public final ArrayList mainNumberGroups = new ArrayList();
    /**
     * Lines for the stats list of the results dialog, rebuilt on every run from the two tallies.
     */
    public final ArrayList statsLines = new ArrayList();
    /**
     * Same tally format as mainNumberGroups, for the extra ball: one "n^" per game whose extra
     * ball was n.
     */
    public final ArrayList powerBallGroups = new ArrayList();
    public final ArrayList extraBuffer = new ArrayList();
    /**
     * "0" shows the low and high pickers with their labels; any other value hides them.
     * generateNumbers still reads the hidden pickers' values. restoreSettings sets it.
     */
    public String rangeMode = "0";
    public LottoNumbersFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

    }

    /**
     * Inflates the layout and keeps the activity and a DatabaseHelper. It gives each button a
     * listener, then loads defaults and draws a first set, so the list is already filled when the
     * tab first shows.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       try{
            rootView = inflater.inflate(R.layout.fragment_random_number, container, false);

           // context has to be set here, before the DatabaseHelper is built and before
           // loadDefaults and generateNumbers, which toast and create adapters with it.
           context = getActivity();
           dbHelper = new DatabaseHelper(context);
           button = (Button) rootView.findViewById(R.id.btn_save1);
           // Indexes 0 to 7 go to save, retrieve, options, export, view results, delete, info and
           // go, in that order; MenuClickListener decides what each index does.
           button.setOnClickListener(new MenuClickListener(this, 0));
           button = (Button) rootView.findViewById(R.id.btn_retrieve1);
           button.setOnClickListener(new MenuClickListener(this, 1));
           button = (Button) rootView.findViewById(R.id.btn_opts);
           button.setOnClickListener(new MenuClickListener(this, 2));
            button = (Button) rootView.findViewById(R.id.btn_exdata1);
            button.setOnClickListener(new MenuClickListener(this, 3));
            button = (Button) rootView.findViewById(R.id.btn_vw_res);
            button.setOnClickListener(new MenuClickListener(this, 4));
            button = (Button) rootView.findViewById(R.id.btn_delete1);
            button.setOnClickListener(new MenuClickListener(this, 5));
            button = (Button) rootView.findViewById(R.id.btn_info);
            button.setOnClickListener(new MenuClickListener(this, 6));
            button = (Button) rootView.findViewById(R.id.btn_go);
            button.setOnClickListener(new MenuClickListener(this, 7));
        // btn_vstats gets index 4, the same as btn_vw_res, so both buttons lead to the same
        // action.
        button = (Button) rootView.findViewById(R.id.btn_vstats);
        button.setOnClickListener(new MenuClickListener(this, 4));
        checkBox = (CheckBox) rootView.findViewById(R.id.chk_power);

        // The pickers must hold their bounds and values before generateNumbers reads them, hence
        // loadDefaults first.
        loadDefaults();

        Button button = (Button) rootView.findViewById(R.id.btn_go);
        generateNumbers();

        return rootView;
           } catch (Exception e) {
               return rootView;
           }
       }

    /**
     * Static entry that forwards to the private toggle, for callers that hold only a fragment
     * reference.
     */
    public static void onPowerBallClick(LottoNumbersFragment fragment, final View view)
    {
        fragment.togglePowerBall(view);

    }
    /**
     * Flips chk_power rather than setting it, then brings the related controls into line with the
     * new state. Any failure ends in a toast.
     */
    private void togglePowerBall(final View view) {
        try {
            checkBox = (CheckBox) rootView.findViewById(R.id.chk_power);
            if (checkBox.isChecked()) {

                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
            // Visibility follows the state after the flip: chk_fixed and the extra-ball picker are
            // shown only while the extra ball is on, and removed from the layout (GONE) otherwise.
            if (checkBox.isChecked()) {
                checkBox = (CheckBox) rootView.findViewById(R.id.chk_fixed);
                checkBox.setVisibility(View.VISIBLE);
                NumberPicker pb = (NumberPicker) rootView.findViewById(R.id.num_pb);
                pb.setVisibility(View.VISIBLE);

            }else{

                checkBox = (CheckBox) rootView.findViewById(R.id.chk_fixed);
                checkBox.setVisibility(View.GONE);
                NumberPicker pb = (NumberPicker) rootView.findViewById(R.id.num_pb);
                pb.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Toast.makeText(context, "Error in setup values, check input data and try again.", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Regenerates with defaults only when no lines exist, so coming back to the tab keeps lines
     * already drawn or retrieved.
     */
    @Override
    public final void onResume() {
            try {
                if (results.size() == 0) {

                    loadDefaults();

                    Button button = (Button) rootView.findViewById(R.id.btn_go);
                    generateNumbers();
                }
                super.onResume();
            } catch (Exception e) {
            }
        }
    /**
     * Shows one dialog holding both the stats and the generated lines. Its ok button hands over to
     * ExportClickListener with index 1, and Cancel to DismissClickListener with 11. With no lines
     * it only toasts, and any exception is swallowed.
     */
    public final void showSaveDialog() {
        try {

            if (results.size() > 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Copy/Save/send data ??");


                LayoutInflater inflater = context.getLayoutInflater();
                // Both lists come from the same inflated stats view: lst_stats_dialog shows
                // statsLines, and the android.R.id.list inside it shows results.
                View convertView = inflater.inflate(R.layout.stats, null);
                ListView statsList = (ListView) convertView.findViewById(R.id.lst_stats_dialog);
                statsList.setAdapter(new ArrayAdapter(context,
                        R.layout.list_txt_stats, statsLines));

                ListView resultsList = (ListView) convertView.findViewById(android.R.id.list);
                resultsList.setAdapter(new ArrayAdapter(context,
                        R.layout.list_txt_view, results));

                builder.setView(convertView).setPositiveButton("ok", new ExportClickListener(this, 1))
                        .setNegativeButton("Cancel", new DismissClickListener(11));
                AlertDialog alertDialog = builder.create();
                builder.show();
            }else{

                Toast.makeText(context, "Can not save a directly retrieved set of numbers. Re-Generate the numbers and then save to a new file name.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

        }


    /**
     * Draws all games from the current picker values and rebuilds results, both tallies and
     * statsLines. The order is: clear state, read pickers, sync range visibility, repair the
     * range, pick the option group, draw and format each game, build stats, then optionally show
     * the dialog. Any exception ends the run with a toast and leaves whatever was built so far.
     */
    public final void generateNumbers() {

        try {

            // Tallies are cleared on each run, so the stats describe only this run's games.
            mainNumberGroups.clear();
            statsLines.clear();
            powerBallGroups.clear();
            extraBuffer.clear();

            int x = 0;
            ListView listView = (ListView) rootView.findViewById(android.R.id.list);
            // The old adapter is told the list emptied before a new adapter replaces it after
            // drawing; results is only non-empty here when an earlier run or retrieve had already
            // set an adapter.
            if (results.size() > 0) {

                results.clear();
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            }

            NumberPicker noOfGames = (NumberPicker) rootView.findViewById(R.id.num_game);
            int gameNo = noOfGames.getValue();

            NumberPicker noPerGame = (NumberPicker) rootView.findViewById(R.id.num_per_game);
            int gameNums = noPerGame.getValue();

            NumberPicker low = (NumberPicker) rootView.findViewById(R.id.num_low);
            int loNums = low.getValue();

            NumberPicker high = (NumberPicker) rootView.findViewById(R.id.num_high);
            int hiNums = high.getValue();

            // In range mode "0" the low/high pickers and their two labels are made visible; in any
            // other mode all four are hidden.
            if(rangeMode.equals("0")) {
                NumberPicker nplow = (NumberPicker) rootView.findViewById(R.id.num_low);
                if (nplow.getVisibility() == View.GONE) {
                    nplow.setVisibility(View.VISIBLE);
                }
                textView = (TextView) rootView.findViewById(R.id.textView2);
                if (textView.getVisibility() == View.GONE) {
                    textView.setVisibility(View.VISIBLE);
                    ;
                }
                textView = (TextView) rootView.findViewById(R.id.textView21);
                if (textView.getVisibility() == View.GONE) {
                    textView.setVisibility(View.VISIBLE);
                    ;
                }
                NumberPicker nphi = (NumberPicker) rootView.findViewById(R.id.num_high);
                if (nphi.getVisibility() == View.GONE) {
                    nphi.setVisibility(View.VISIBLE);
                }

            }else{
                textView = (TextView) rootView.findViewById(R.id.textView2);
                if (textView.getVisibility() == View.VISIBLE) {
                    textView.setVisibility(View.GONE);
                    ;
                }
                textView = (TextView) rootView.findViewById(R.id.textView21);
                if (textView.getVisibility() == View.VISIBLE) {
                    textView.setVisibility(View.GONE);
                    ;
                }
                NumberPicker nplow = (NumberPicker) rootView.findViewById(R.id.num_low);
                if (nplow.getVisibility() == View.VISIBLE) {
                    nplow.setVisibility(View.GONE);
                }
                NumberPicker nphi = (NumberPicker) rootView.findViewById(R.id.num_high);
                if (nphi.getVisibility() == View.VISIBLE) {
                    nphi.setVisibility(View.GONE);
                }

            }
            // Extra-ball picker: its bounds limit a randomly drawn extra ball, and its value is
            // used when no random draw is made.
            NumberPicker powerBallPicker = (NumberPicker) rootView.findViewById(R.id.num_pb);
            int powerBall = powerBallPicker.getValue();
            int maxPB = powerBallPicker.getMaxValue();
            int minPB = powerBallPicker.getMinValue();
            Boolean powerBallFixed = false;
            checkBox = (CheckBox) rootView.findViewById(R.id.chk_fixed);
            // When chk_fixed is checked, each game draws its extra ball at random between the
            // picker's min and max. When it is unchecked, every game uses the picker's current
            // value.
            powerBallFixed = checkBox.isChecked();
            checkBox = (CheckBox) rootView.findViewById(R.id.chk_power);
            if (checkBox.isChecked()) {
                powerBallEnabled = Boolean.valueOf(true);
            } else {
                powerBallEnabled = Boolean.valueOf(false);
            }
            // Comma-framed buffer for the current game, e.g. ",4,12,30,". The framing lets
            // contains(",n,") match whole numbers only, so 1 is not found inside ",17,".
            String gameData = ",";
            int diff = 0;
            // diff is the span high minus low, e.g. 1 to 45 gives 44; the no-repeat size check
            // below compares it with the count per game.
            if (loNums < hiNums) {
                diff = hiNums - loNums;

            } else {

                // With low >= high the low bound becomes high - gameNums, e.g. high 10 and 7 per
                // game give 3, and diff follows the new range. It stays at or above the low
                // picker's minimum, so no number below the range is drawn.
                loNums = Math.max(hiNums - gameNums, low.getMinValue());
                diff = hiNums - loNums;
                Toast.makeText(context, "Lowest number must be smaller then the hightest game number! Auto Value " + loNums, Toast.LENGTH_SHORT).show();
                NumberPicker lowPicker = (NumberPicker) rootView.findViewById(R.id.num_low);
                // The low picker is updated only when its minimum is not above the new low value.
                if (lowPicker.getMinValue() > loNums) {

                }else{

                    lowPicker.setValue(loNums);
                }
            }
            // The option group is picked once per run from useSavedSettings; every game in the run
            // uses the same prefix, separator and repeat rule.
            Boolean noRepeat = Boolean.valueOf(false);
            String prefix = "";
            Boolean showprefix = Boolean.valueOf(false);
            String separator = "";
            if (useSavedSettings.booleanValue()) {

                noRepeat = savedNoRepeat;
                showprefix = savedShowPrefix;
                prefix = savedPrefix;
                separator = savedSeparator;
            } else {
                noRepeat = defaultNoRepeat;
                showprefix = defaultShowPrefix;
                prefix = defaultPrefix;
                separator = defaultSeparator;
            }
            if (noRepeat.booleanValue())
            {
                // The cut applies when diff is below the count per game. For example, low 1 and
                // high 5 (diff 4) with 7 per game draws 4 numbers per game. The per-game picker
                // takes the new value only when that value lies within its own bounds.
                if(diff <=  gameNums -1){

                    Toast.makeText(context, "Number per game equal to or < difference between selected lowest & highest values! Values adjust to " + Integer.toString(diff), Toast.LENGTH_SHORT).show();
                    NumberPicker noPer = (NumberPicker) rootView.findViewById(R.id.num_per_game);
                    if (diff > noPer.getMinValue() - 1) {
                        if (diff < noPer.getMaxValue() + 1) {
                            noPer.setValue(diff);
                        }
                    }
                    // without repeats only as many numbers as the range allows are drawn
                    gameNums = diff;
                }
            }

            // count holds the accepted numbers of the current game and is what ends it: the break
            // fires on acceptance of the gameNums-th number, when count equals gameNums - 1 before
            // its increment.
            int count = 0;
            for (int game = 0; game < gameNo; game++) {
                // A fresh Random is made for each game.
                Random rand = new Random();
                Boolean nextNum = Boolean.valueOf(false);
                Boolean found = Boolean.valueOf(false);
                int num = 0;
                int loop = 0;
                int insertAt = 0;

                count = 0;

                while (loop < gameNums) {

                    // The bound hiNums - loNums + 1 makes both ends reachable, e.g. 1 to 45 gives
                    // 45 possible values.
                    num = rand.nextInt(hiNums - loNums + 1) + loNums;
                    String theNum = Integer.toString(num);

                    if (noRepeat.booleanValue()) {

                        // A number already in this game is dropped and redrawn. loop steps back
                        // (not below 0) while count stays unchanged, so loop never exceeds count
                        // and the while condition cannot end the game before count does.
                        if (gameData.contains("," + theNum + ",")) {
                            loop--;
                            if (loop < 0) {
                                loop = 0;
                            }
                            continue;
                        }

                        gameData += theNum;
                        gameData += ",";

                        // keep the groups sorted by number, each group holds one "n^" per draw of n
                        if (mainNumberGroups.size() > 0) {

                            nextNum = Boolean.valueOf(false);
                            found = Boolean.valueOf(false);
                            String[] split = null;
                            Boolean inbounds = false;
                            // While groups hold smaller numbers, nextNum stays true. The first
                            // group whose number is not smaller fixes insertAt and stops that
                            // test. A group with the same number gets one more "n^", which ends
                            // the scan.
                            for (x = 0; x < mainNumberGroups.size(); x++) {

                                split = mainNumberGroups.get(x).toString().split("\\^");

                                if (inbounds == false) {

                                    if (num > Integer.parseInt(split[0])) {
                                        nextNum = true;

                                    } else {

                                        insertAt = x;
                                        nextNum = false;
                                        inbounds = true;
                                    }
                                }

                                if (split[0].equals(theNum)) {
                                    String num2 = split[0];

                                    mainNumberGroups.set(x, mainNumberGroups.get(x).toString() + num2 + "^");
                                    found = true;
                                    break;

                                }

                            }

                        } else {

                            mainNumberGroups.add(theNum + "^");
                            found = true;
                            nextNum = false;
                        }

                        // A new number goes in at insertAt when a larger group exists: a
                        // placeholder is appended and each later entry shifts right one place. For
                        // example, [3^, 9^] with 5: append gives [3^, 9^, 5^], slot 1 becomes 5^,
                        // then 9^ moves to slot 2, giving [3^, 5^, 9^]. With no larger group it is
                        // simply appended.
                        if (found.booleanValue() == false) {

                            if (nextNum.booleanValue() == false) {

                                mainNumberGroups.add(theNum + "^");

                                String src = mainNumberGroups.get(insertAt).toString();
                                String desc;
                                mainNumberGroups.set(insertAt, theNum + "^");


                                for (x = insertAt; x < mainNumberGroups.size() - 1; x++) {

                                    desc = src;
                                    src = mainNumberGroups.get(x + 1).toString();
                                    mainNumberGroups.set(x + 1, desc);
                                }
                            } else {
                                mainNumberGroups.add(theNum + "^");

                            }
                        }

                        // Ends the game after its gameNums-th accepted number, before count and
                        // loop are incremented.
                        if (count == gameNums - 1) {
                            break;
                        }
                    } else {
                        //if repeat
                        gameData += theNum;
                        gameData += ",";

                        // In repeat mode every draw is kept, so a game may hold the same number
                        // twice; the tally update is the same sorted insert as in the no-repeat
                        // branch.
                        if (mainNumberGroups.size() > 0) {
                            nextNum = Boolean.valueOf(false);
                            found = Boolean.valueOf(false);
                            String[] split = null;
                            Boolean inbounds = false;
                            for (x = 0; x < mainNumberGroups.size(); x++) {

                                split = mainNumberGroups.get(x).toString().split("\\^");

                                if (inbounds == false) {

                                    if (num > Integer.parseInt(split[0])) {
                                        nextNum = true;

                                    } else {

                                        insertAt = x;
                                        nextNum = false;
                                        inbounds = true;
                                    }
                                }

                                if (split[0].equals(theNum)) {
                                    String num2 = split[0];

                                    mainNumberGroups.set(x, mainNumberGroups.get(x).toString() + num2 + "^");
                                    found = true;
                                    break;

                                }

                            }

                        } else {

                            mainNumberGroups.add(theNum + "^");
                            found = true;
                            nextNum = false;
                        }

                        if (found.booleanValue() == false) {

                            if (nextNum.booleanValue() == false) {

                                mainNumberGroups.add(theNum + "^");

                                String src = mainNumberGroups.get(insertAt).toString();
                                String desc;
                                mainNumberGroups.set(insertAt, theNum + "^");


                                for (x = insertAt; x < mainNumberGroups.size() - 1; x++) {

                                    desc = src;
                                    src = mainNumberGroups.get(x + 1).toString();
                                    mainNumberGroups.set(x + 1, desc);
                                }
                            } else {
                                mainNumberGroups.add(theNum + "^");
                            }
                        }

                        // Same end-of-game test as in the no-repeat branch.
                        if (count == gameNums - 1) {
                            break;
                        }

                    }
                    count++;
                    loop++;

                }
                // extra (power) ball for this game
                if (powerBallEnabled.booleanValue()) {

                    // The extra ball is appended after the main numbers are complete, so the
                    // duplicate check never sees it and it may equal a main number of the same
                    // game.
                    Boolean nextPB = Boolean.valueOf(false);
                    Boolean foundPB = Boolean.valueOf(false);
                    int insertPB = 0;

                    if (powerBallFixed) {

                        Random randPB = new Random();
                        int pBall = randPB.nextInt(maxPB - minPB + 1) + minPB;
                        gameData += Integer.toString(pBall);
                        gameData += ",";
                        // powerBall takes the drawn value so the tally below counts it; the next
                        // game draws again.
                        powerBall = pBall;
                    } else {
                        gameData += Integer.toString(powerBall);
                        gameData += ",";
                    }
                    // Tallied into powerBallGroups with the same sorted-insert scheme as the main
                    // numbers.
                    if (powerBallGroups.size() > 0) {

                        String[] split = null;

                        Boolean inbounds = false;
                        for (x = 0; x < powerBallGroups.size(); x++) {

                            split = powerBallGroups.get(x).toString().split("\\^");

                            if (inbounds == false) {

                                if (powerBall > Integer.parseInt(split[0])) {
                                    nextPB = true;

                                } else {

                                    insertPB = x;
                                    nextPB = false;
                                    inbounds = true;
                                }
                            }

                            if (split[0].equals(Integer.toString(powerBall))) {

                                powerBallGroups.set(x, powerBallGroups.get(x).toString() + Integer.toString(powerBall) + "^");
                                foundPB = true;
                                break;

                            }

                        }

                    } else {

                        powerBallGroups.add(Integer.toString(powerBall) + "^");
                        foundPB = true;
                    }

                    if (foundPB.booleanValue() == false) {

                        if (nextPB.booleanValue() == false) {

                            powerBallGroups.add(Integer.toString(powerBall) + "^");

                            String src = powerBallGroups.get(insertPB).toString();
                            String desc;
                            powerBallGroups.set(insertPB, Integer.toString(powerBall) + "^");


                            for (x = insertPB; x < powerBallGroups.size() - 1; x++) {

                                desc = src;
                                src = powerBallGroups.get(x + 1).toString();
                                powerBallGroups.set(x + 1, desc);
                            }
                        } else {
                            powerBallGroups.add(Integer.toString(powerBall) + "^");
                        }
                    }
                }
                //buffer result to  display
                if (!gameData.equals(",")) {

                    // The framing commas are stripped, then each inner comma becomes the
                    // separator, or a space when the separator is empty.
                    if (gameData.startsWith(",")) {

                        gameData = gameData.substring(1);
                    }
                    if (gameData.endsWith(",")) {

                        gameData = gameData.substring(0, gameData.length() - 1);
                    }
                    if (!separator.equals("")) {

                        gameData = gameData.replace(",", separator);
                    } else {

                        gameData = gameData.replace(",", " ");
                    }
                    // With showprefix, the 0-based game index follows the prefix. For example,
                    // prefix "G", game 0, numbers 4,12,30 and separator "-" give "G0 : 4-12-30".
                    if (showprefix.booleanValue()) {

                        gameData = prefix + game + " : " + gameData;
                    } else {
                        gameData = prefix + gameData;
                    }

                    results.add(gameData);

                    // Resetting the buffer gives the next game an empty duplicate check. A game
                    // that added nothing leaves the buffer at "," and adds no line.
                    gameData = ",";
                }
            }
            // Each run sets a new adapter over results.
            listView.setAdapter(new ArrayAdapter(context, R.layout.list_txt_view, results));
            // Saved options last for this one run; later runs use the defaults unless
            // useSavedSettings is set true again.
            useSavedSettings = false;
            //stats
            if (mainNumberGroups.size() > 0) {

                // count becomes the total of main draws, e.g. 25 games of 7 give 175. Each
                // percentage is a number's draws over that total: 5 draws out of 175 give 2.86.
                count = gameNo * gameNums;
                String[] split = null;
                double stat = 0.0d;
                statsLines.add("Number Stats (Excluding Extra Ball Number)");
                statsLines.add("Number,Number Count,(%)");
                int totalCount = 0;
                double overallTot = 0d;
                for (x = 0; x < mainNumberGroups.size(); x++) {

                    split = mainNumberGroups.get(x).toString().split("\\^");

                    stat = (double) split.length / (double) count * 100d;
                    statsLines.add(split[0] + "     ,     " + split.length + "     ,     " + String.format(Locale.US, "%.2f", stat));
                    totalCount += split.length;
                    overallTot += stat;

                }
                // The overall figure sums the unrounded percentages, so it comes to about 100 when
                // every game drew gameNums numbers.
                String overTot = String.format(Locale.US, "%.2f", overallTot);
                statsLines.add("Overall Number count : "+totalCount+" Overall % : "+overTot);


                if (powerBallGroups.size() > 0) {

                    statsLines.add("ExtraBall Number Stats only");
                    statsLines.add("ExtraBall Number, Count , (%) ");
                    totalCount = 0;
                    overallTot = 0d;
                    for (x = 0; x < powerBallGroups.size(); x++) {

                        split = powerBallGroups.get(x).toString().split("\\^");

                        // Extra-ball percentages divide by gameNo, since each game adds one extra
                        // ball; ball 3 in 5 of 25 games gives 20.00.
                        stat = (double) split.length / (double) gameNo * 100d;
                        statsLines.add(split[0] + "     ,     " + split.length + "    ,     " + String.format(Locale.US, "%.2f", stat));
                        totalCount += split.length;
                        overallTot += stat;

                    }
                    overTot = String.format(Locale.US, "%.2f", overallTot);
                    statsLines.add("PowerBall overall Number count : "+totalCount+" Overall % : "+overTot);
                }

            }
            // With the stats option on, the results dialog opens after every run, including the
            // first one from onCreateView.
            if(defaultShowStats) {

                Button btn_vis = (Button) rootView.findViewById(R.id.btn_vstats);
                showSaveDialog();

            }

        } catch (Exception e) {
            Toast.makeText(context, "Error in generating data,check input data,try again,restart App.", Toast.LENGTH_SHORT).show();
        }
    }

    //show alert to ask what to do with current Data
    public final void showExportDialog() {

        // Asks whether to copy, save or send the lines. Yes hands over to ExportClickListener with
        // index 0, and No to DismissClickListener with 5. There is no try here, so a failure
        // reaches the caller.
        AlertDialog.Builder builder;


            builder = new AlertDialog.Builder(context);

        builder.setMessage("Copy/Save/send data ?");
        builder.setPositiveButton("yes", new ExportClickListener(this, 0));
        builder.setNegativeButton("No", new DismissClickListener(5));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
// a method to build a string of all settings data
    public final String buildSettingsString() {

        String settingsData = "";
        try {

            NumberPicker picker = (NumberPicker) rootView.findViewById(R.id.num_low);
            settingsData += picker.getMaxValue();
            settingsData += "^";
            settingsData += picker.getMinValue();
            settingsData += "^";
            settingsData += picker.getValue();
            settingsData += "^";
            picker = (NumberPicker) rootView.findViewById(R.id.num_high);
            settingsData += picker.getMaxValue();
            settingsData += "^";
            settingsData += picker.getMinValue();
            settingsData += "^";
            settingsData += picker.getValue();
            settingsData += "^";
            picker = (NumberPicker) rootView.findViewById(R.id.num_per_game);
            settingsData += picker.getMaxValue();
            settingsData += "^";
            settingsData += picker.getMinValue();
            settingsData += "^";
            settingsData += picker.getValue();
            settingsData += "^";
            picker = (NumberPicker) rootView.findViewById(R.id.num_game);
            settingsData += picker.getMaxValue();
            settingsData += "^";
            settingsData += picker.getMinValue();
            settingsData += "^";
            settingsData += picker.getValue();
            settingsData += "^";

            // The two Boolean options are appended as "true" or "false", not as 1 or 0.
            if (useSavedSettings.booleanValue()) {

                settingsData += savedNoRepeat;
                settingsData += "^";
                settingsData += savedShowPrefix;
                settingsData += "^";
                settingsData += savedPrefix;
                settingsData += "^";
                settingsData += savedSeparator;
                settingsData += "^";
            } else {
                settingsData += defaultNoRepeat;
                settingsData += "^";
                settingsData += defaultShowPrefix;
                settingsData += "^";
                settingsData += defaultPrefix;
                settingsData += "^";
                settingsData += defaultSeparator;
                settingsData += "^";
            }
            picker = (NumberPicker) rootView.findViewById(R.id.num_pb);
            settingsData += picker.getMaxValue();
            settingsData += "^";
            settingsData += picker.getMinValue();
            settingsData += "^";
            settingsData += picker.getValue();
            settingsData += "^";
            // The two check boxes are written as "1" or "0", unlike the Boolean options above.
            checkBox = (CheckBox) rootView.findViewById(R.id.chk_power);
            if (checkBox.isChecked()) {
                settingsData += "1^";
            } else {
                settingsData += "0^";
            }
            checkBox = (CheckBox) rootView.findViewById(R.id.chk_fixed);
            if (checkBox.isChecked()) {
                settingsData += "1^";
            } else {
                settingsData += "0^";
            }
        } catch (Exception e) {
            Toast.makeText(context, "Error in setup data,check input data,try again,restart App.", Toast.LENGTH_SHORT).show();
            return "";
        }

        return settingsData;
    }

    //alert display, show pop-up alert with generic message
    public final void showConfirmDialog(final String message, final String title) {

        try {
            AlertDialog.Builder builder;


                builder = new AlertDialog.Builder(context);

            builder.setMessage(message);
            builder.setPositiveButton("yes", new DialogClickListener(this, title, 2));
            builder.setNegativeButton("No", new DismissClickListener(10));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            Toast.makeText(context, "Error in Alert,check data,try again,restart App..", Toast.LENGTH_SHORT).show();
        }
    }
    //method to email data
    public final void sendByEmail(String dat, String head) {

        String to = ""; //Email Address
        String subject = head + " from Create Lotto Random Numbers App"; //message title
        String message = dat; //message content

        try {

            Intent email = new Intent(android.content.Intent.ACTION_SEND);
            email.setType("text/plain");
            email.putExtra(android.content.Intent.EXTRA_EMAIL, to);
            email.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            String messageText = head + "\r\n" + message;
            email.putExtra(android.content.Intent.EXTRA_TEXT, messageText);
            startActivity(Intent.createChooser(email, "Please wait, Sending mail.."));
        } catch (ActivityNotFoundException ex) {

            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
    //restore saved settings
    public final void restoreSettings(Integer lowMax, Integer lowMin, Integer highMax, Integer highMin, Integer perGameMax, Integer perGameMin, Integer gamesMax, Integer gamesMin, Integer lowValue, Integer highValue, Integer perGameValue, Integer gamesValue, Integer noRepeat, String prefix, String separator, Integer showPrefix, Integer extraBallMax, Integer extraBallMin, Integer extraBallValue, Integer powerBall, Integer fixedBall, String savedRangeMode) {

        try {
            // Bounds come max first, then min; a flag is on only when it is 1.
            rangeMode = savedRangeMode;

            NumberPicker picker = (NumberPicker) rootView.findViewById(R.id.num_low);
            picker.setMaxValue(lowMax);
            picker.setMinValue(lowMin);
            picker.setValue(lowValue);
            // Only the pickers are shown or hidden here; the text labels follow on the next
            // generateNumbers run, which syncs them from rangeMode.
            if(rangeMode.equals("0")) {
                if (picker.getVisibility() == View.GONE) {
                    picker.setVisibility(View.VISIBLE);
                }
            }else {
                if (picker.getVisibility() == View.VISIBLE) {
                    picker.setVisibility(View.GONE);
                }
            }
            picker = (NumberPicker) rootView.findViewById(R.id.num_high);
            picker.setMaxValue(highMax);
            picker.setMinValue(highMin);
            picker.setValue(highValue);
            if(rangeMode.equals("0")) {
                if (picker.getVisibility() == View.GONE) {
                    picker.setVisibility(View.VISIBLE);
                }
            }else {
                if (picker.getVisibility() == View.VISIBLE) {
                    picker.setVisibility(View.GONE);
                }
            }
            picker = (NumberPicker) rootView.findViewById(R.id.num_per_game);
            picker.setMaxValue(perGameMax);
            picker.setMinValue(perGameMin);
            picker.setValue(perGameValue);
            picker = (NumberPicker) rootView.findViewById(R.id.num_game);
            picker.setMaxValue(gamesMax);
            picker.setMinValue(gamesMin);
            picker.setValue(gamesValue);
            // A flag counts as on only for the value 1; any other value, such as 0, turns it off.
            if (noRepeat.intValue() == 1) {

                savedNoRepeat = true;
            } else {
                savedNoRepeat = false;
            }
            savedPrefix = prefix;
            savedSeparator = separator;


            if (showPrefix.intValue() == 1) {
                savedShowPrefix = true;
            } else {
                savedShowPrefix = false;
            }
            picker = (NumberPicker) rootView.findViewById(R.id.num_pb);
            picker.setMaxValue(extraBallMax);
            picker.setMinValue(extraBallMin);
            picker.setValue(extraBallValue);
            checkBox = (CheckBox) rootView.findViewById(R.id.chk_power);
            CheckBox check = checkBox;
            // togglePowerBall() below flips the box, so it is set to the opposite of the saved
            // state here.
            if (powerBall.intValue() != 1) {

                check.setChecked(true);
            } else {
                check.setChecked(false);
            }
            // Besides flipping the box to the saved state, togglePowerBall shows or hides
            // chk_fixed and the extra-ball picker to match.
            togglePowerBall(check);
            checkBox = (CheckBox) rootView.findViewById(R.id.chk_fixed);
            check = checkBox;
            // chk_fixed is set after the toggle, which changes only its visibility, not its
            // checked state.
            if (fixedBall.intValue() == 1) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }

        } catch (Exception e) {
            Toast.makeText(context, "Error in setup values,check input data,try again,restart App.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Applies the first defaults row for game type 0. Without a row it keeps built-in values: low
     * 1-45 at 1, high 1-45 at 25, 1-10 per game at 7, 1-50 games at 25, extra ball 1-15 at 5. In
     * the "|"-separated record, fields 0-7 are min/max pairs, 13-16 picker values, 17 no-repeat,
     * 18 prefix, 19 separator, 20 show-prefix, 21-23 extra-ball max, min, value, and 24 stats.
     * Fields 8-12 are not read. Any failure, such as a short or non-numeric record, ends in a
     * toast.
     */
    public final void loadDefaults(){
        try {

            int lowMax = 45;
            int lowMin = 1;
            int lowVal = 1;
            int hiMax = 45;
            int hiMin = 1;
            int hiVal = 25;
            int perMax = 10;
            int perMin = 1;
            int perVal = 7;
            int gameMax = 50;
            int gameMin = 1;
            int gameVal = 25;
            int pbMax = 15;
            int pbMin = 1;
            int pbVal = 5;
            int showPrefix = 1;
            int noRepeat = 1;
            // Stats stay off by default, so without a stored row defaultShowStats becomes false
            // and no dialog opens after a run.
            int statsShow = 0;

            String table = " where gametype = " + 0;
            defaultRows = dbHelper.queryRecords(16, table, "tbl_numberdefaults", 0);
            if (defaultRows.size() > 0) {

                // The stored record lists each pair min first, while restoreSettings takes max
                // first; only the pickers' own setters order them here.
                String[] record = defaultRows.get(0).toString().split("\\|");

                lowMin = Integer.parseInt(record[0]);
                lowMax = Integer.parseInt(record[1]);
                hiMin = Integer.parseInt(record[2]);
                hiMax = Integer.parseInt(record[3]);
                perMin = Integer.parseInt(record[4]);
                perMax = Integer.parseInt(record[5]);
                gameMin = Integer.parseInt(record[6]);
                gameMax = Integer.parseInt(record[7]);

                lowVal = Integer.parseInt(record[13]);
                hiVal = Integer.parseInt(record[14]);
                perVal = Integer.parseInt(record[15]);
                gameVal = Integer.parseInt(record[16]);
                noRepeat = Integer.parseInt(record[17]);
                defaultPrefix = record[18];
                defaultSeparator = record[19];
                showPrefix = Integer.parseInt(record[20]);

                pbMax = Integer.parseInt(record[21]);
                pbMin = Integer.parseInt(record[22]);
                pbVal = Integer.parseInt(record[23]);
                statsShow = Integer.parseInt(record[24]);
            }

            // Each picker gets its max, then its min, then its value, so the value is applied
            // after the bounds it has to fall in.
            NumberPicker pickerlow = (NumberPicker) rootView.findViewById(R.id.num_low);
            pickerlow.setMaxValue(lowMax);
            pickerlow.setMinValue(lowMin);
            pickerlow.setGravity(Gravity.START);
            pickerlow.setValue(lowVal);
            // Every picker is scaled down the same way, 0.85 wide and 0.75 high.
            pickerlow.setScaleX(0.85f);
            pickerlow.setScaleY(0.75f);

            NumberPicker pickerhigh = (NumberPicker) rootView.findViewById(R.id.num_high);
            pickerhigh.setMaxValue(hiMax);
            pickerhigh.setMinValue(hiMin);
            pickerhigh.setGravity(Gravity.START);
            pickerhigh.setValue(hiVal);
            pickerhigh.setScaleX(0.85f);
            pickerhigh.setScaleY(0.75f);

            NumberPicker picker = (NumberPicker) rootView.findViewById(R.id.num_per_game);
            picker.setMaxValue(perMax);
            picker.setMinValue(perMin);
            picker.setGravity(Gravity.START);
            picker.setValue(perVal);
            picker.setScaleX(0.85f);
            picker.setScaleY(0.75f);

            picker = (NumberPicker) rootView.findViewById(R.id.num_game);
            picker.setMaxValue(gameMax);
            picker.setMinValue(gameMin);
            picker.setGravity(Gravity.START);
            picker.setValue(gameVal);
            picker.setScaleX(0.85f);
            picker.setScaleY(0.75f);

            picker = (NumberPicker) rootView.findViewById(R.id.num_pb);
            picker.setMaxValue(pbMax);
            picker.setMinValue(pbMin);
            picker.setGravity(Gravity.START);
            picker.setValue(pbVal);
            picker.setScaleX(0.85f);
            picker.setScaleY(0.75f);
            // Each stored flag becomes true only for 1; any other number turns it off.
            if (noRepeat == 1) {
                defaultNoRepeat = Boolean.valueOf(true);
            } else {
                defaultNoRepeat = Boolean.valueOf(false);
            }

            if (showPrefix == 1) {
                defaultShowPrefix = Boolean.valueOf(true);
            } else {
                defaultShowPrefix = Boolean.valueOf(false);
            }
            if (statsShow == 1) {
                defaultShowStats = Boolean.valueOf(true);
            } else {
                defaultShowStats = Boolean.valueOf(false);
            }
        } catch (Exception e) {
            Toast.makeText(context, "Error in setup values, check input data and try again.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The host must implement FragmentInteractionListener; any other host makes attachment fail
     * with a RuntimeException, before onCreateView can run.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof FragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /** btn_go: drops an opened saved set and generates new lines from the pickers as set. */
    public final void resetNumbers() {
        // Clearing useSavedSettings makes this run use the default options even if restoreSettings
        // has filled the saved group.
        label = "";
        useSavedSettings = false;
        generateNumbers();
    }

    /** The "Copy/Save/send data" dialog's ok button: asks whether to send the set by e-mail. */
    public final void onResultsOk() {
        // Chains the results dialog into the question of whether to copy, save or send the data.
        showExportDialog();
    }
}
