/*
 * Drives a football tipping screen: a section spinner picks what buildSection draws, and it turns
 * SQL rows from DatabaseHelper into table rows, a recycler list or dialogs for round tips,
 * fixtures, the season list, the ladder, club text, settings, statistics and feeds. Query rows
 * come back as single strings with columns joined by |, so every split index follows the column
 * order of the select that produced it. Tips come from predictWinner, which blends ladder,
 * win-rate and head-to-head data, or from pickWinner at random, and savePrediction and
 * clearPrediction write them to tbl_footy keyed by the hidden match id in each table row. Much
 * state is shared through public fields: selectClause, whereClause, values, mode, selectedTeam and
 * the spinner indexes are overwritten by several methods, so each must be set just before the
 * method that reads it. onCreateView has to run first, since it creates db, resources, host and
 * the views that every other method uses.
 */
package app.footy;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.footyprefree.R;

import app.ads.TaskHolder;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Locale;

public class FootyFragment extends Fragment {
    /**
     * Points at the away checkbox of the last tips row built; buildSection reassigns it for every
     * row, so outside that loop it is only the final row's box. Other methods find a row's box by
     * its tag btnawayteam_<index> instead of through this field.
     */
    public CheckBox awayCheckBox;
    /**
     * The table buildSection clears and refills. It is the same view, R.id.tblhistory, that
     * historyTable looks up, so the rows built here are the ones the prediction methods search by
     * tag.
     */
    public TableLayout gameTable;
    /**
     * Looked up again at the start of every prediction method rather than reused from an earlier
     * build, so a rebuilt table is always the one searched.
     */
    public TableLayout historyTable;
    /**
     * Line above the table: the round label on the tips screen, with the tips score appended once
     * the rows are counted, and empty on every other screen.
     */
    public TextView totalText;
    public NestedScrollView scrollView;
    /**
     * Scratch SQL text shared by buildSection, getRoundNumber, showMatchStats, pickWinner,
     * predictWinner and showStats. Each of them overwrites it, so a predictWinner call made during
     * a build replaces whatever the build had set; read these only right after setting them.
     */
    public String selectClause;
    public String whereClause;
    /**
     * Adapter currently attached to recyclerView. It stays null until the first list is shown, and
     * showList detaches and replaces it on every call.
     */
    public StatsAdapter gameAdapter;
    public RecyclerView recyclerView;
    /**
     * Reused handle for whichever of the two select tables, tblselect1 or tbl_footy_stats, was
     * looked up last, so its meaning at any point depends on the most recent findViewById.
     */
    public TableLayout selectTable;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Section, team, season and round spinners. Each gets a SpinnerSelectListener with its own
     * code from 0 to 3, and buildSection shows or hides the team, season and round spinners to
     * suit the section drawn.
     */
    public Spinner optionSpinner;
    public Spinner teamSpinner;
    public Spinner seasonSpinner;
    public Spinner roundSpinner;
    /**
     * Created in onCreateView; every query and update in the class goes through it, so no other
     * method works before that call.
     */
    public DatabaseHelper db;
    public Resources resources;
    public TaskHolder helper;
    /**
     * Round lock toggle. buildSection sets its checked state from tbl_roundsenable and enables it
     * only while the season index is 0 or 1.
     */
    public SwitchCompat lockSwitch;
    public ConnectivityManager connectivityManager;
    /**
     * Filled by predictWinner as [home wins, away wins, draws, home %, away %]. It holds zeros
     * until the first prediction that does not take the all-random path.
     */
    public String[] headToHead = {"0", "0", "0", "0", "0"};
    public NetworkInfo networkInfo;
    /**
     * Names offered by the default-screen picker in the settings form; saveSetting code 11 stores
     * the chosen entry.
     */
    public String[] screens;
    public NumberPicker picker;
    /**
     * Section names for the option spinner. optionIndex points into it, and saveSetting and
     * relayout hand options[optionIndex] to buildSection, whose substring tests on that name
     * decide which screen is drawn.
     */
    public String[] options;
    public String[] clubs;
    public String[] seasons;
    public String[] teams;
    public String[] rounds;
    /**
     * Choices stored by saveSetting codes 4 and 5. The index passed there must fall inside this
     * array, or the exception is swallowed and nothing is written.
     */
    public String[] homeAdvantages;
    /**
     * Choices stored by saveSetting code 9 under conect_duration, read by index in the same way.
     */
    public String[] connectDurations;
    /**
     * Inflated layout. Every findViewById in the class goes through it, and onCreateView returns
     * it even when setup fails part way.
     */
    public View rootView;
    /**
     * Activity captured in onCreateView and used as the Context of every view and dialog built
     * here; it is null until that call.
     */
    public FragmentActivity host;
    /**
     * Reused handle for the button built or wired most recently; onCreateView points it at four
     * buttons in turn and each tips row may point it at a new one.
     */
    public Button button;
    /**
     * Reused handle for the checkbox built most recently, reassigned per tips row and per settings
     * entry just like awayCheckBox.
     */
    public CheckBox checkBox;
    public String fetchResult = "";
    /**
     * Lower-case team name that filters the fixture, season, songs and statistics views; the
     * literal season stands for the whole season instead of one team. loadDefaults sets it from
     * the default club, and saveSetting codes 0 to 2 set it from teams.
     */
    public String selectedTeam = "season";
    /**
     * Created with the fragment and run from onCreateView only when checking data on open is set.
     * refreshGames builds a fresh WorkerTask before each later run instead of reusing this one.
     */
    public WorkerTask refreshTask = new WorkerTask(this, 3);
    /**
     * Network state sampled in onCreateView. refreshGames starts a task straight away while it is
     * true and only queries the network again when it is false.
     */
    public boolean online = false;
    /**
     * Replaced by showFeed with the rows of the last feed query, in list order, except that the
     * news list gains a header line at position 0.
     */
    public ArrayList results = new ArrayList<>();
    /**
     * Fallback defaults used while tbl_settings gives no rows or its first value is -99;
     * loadDefaults overwrites them from the stored settings.
     */
    public String defaultClub = "St Kilda";
    public String playSongOnOpen = "0";
    public String defaultScreen = "footy tips";
    public String checkDataOnOpen = "0";
    /**
     * Must be a year and a word separated by one space, because onCreateView splits it and reads
     * index 1; a value with no space ends setup through the catch.
     */
    public String defaultSeason = "2022 Men";
    /**
     * True while the statistics section is showing. saveSetting codes 0 to 2 then call showStats
     * instead of buildSection, and switching to any other section name clears it.
     */
    public Boolean isStats = false;
    /**
     * Lines of the last showStats report. showList is handed this same list, and relayout shows it
     * again when optionIndex is 5, so clearing it also empties what that adapter holds.
     */
    public final ArrayList<String> statsLines = new ArrayList<>();
    /**
     * Name from the last pickWinner call, rewritten into a drawable name when its dialog is shown;
     * saveSetting code 0 also parks the section name here.
     */
    public String winnerName = "";
    /**
     * One ContentValues shared by every write method. Each clears it before filling it, so two
     * writes must never interleave.
     */
    public final ContentValues values = new ContentValues();
    /**
     * Render mode chosen by buildSection and switched on by its row loop: 0 tips, 1 fixture, 2
     * season, 3 ladder, 4 songs, 5 settings, 6 statistics, 7 news, 8 sports. showStats sets it
     * back to 0 after its season report.
     */
    public Integer mode = 0;
    /**
     * Round code used by the tips query and the lock lookup: the round's own number, or 50 to 53
     * for the four finals names.
     */
    public String roundNumber = "0";
    /**
     * Set by the tips build from the season's second word, so the round lock is read from and
     * written to the matching tbl_roundsenable column.
     */
    public Boolean isWomen = false;
    public ArrayList games = new ArrayList<>();
    /**
     * Display width in pixels recorded by relayout and handed to each StatsAdapter as itemWidth.
     */
    public int screenWidth = 0;
    /**
     * Index into options of the section showing. onCreateView sets it from the default screen, and
     * relayout treats 5 as the case that shows statsLines again instead of rebuilding.
     */
    public int optionIndex = 0;
    /**
     * Index into teams used by the statistics screen and by section rebuilds. The team spinner
     * setup in onCreateView does not move it.
     */
    public int teamIndex = 0;
    /**
     * Index into seasons read by getSeason; buildSection enables the round lock and round buttons
     * only when it is 0 or 1.
     */
    public int seasonIndex = 0;
    /**
     * Index into rounds; saveSetting code 20 turns it into roundName before rebuilding the tips
     * screen.
     */
    public int roundIndex = 0;
    /**
     * Round drawn by the tips screen. Besides the four finals names it must read as a word, a
     * space and a number, because buildSection uses the second word as the round code.
     */
    public String roundName = "Round 1";
    /**
     * Text size in sp for built rows; onConfigurationChanged sets 21 in landscape and 16 in
     * portrait and rebuilds the screen so new rows use it.
     */
    public int textSize = 16;

    /**
     * Fragments need a public no-argument constructor, since the framework recreates them through
     * it; nothing here depends on arguments.
     */
    public FootyFragment() {
        new Handler();
    }

    /**
     * Builds the whole screen once: it loads arrays and stored defaults, wires the four spinners,
     * four buttons, the lock switch and the refresh layout, and ends with saveSetting(0,
     * optionIndex), which draws the first section. A RuntimeException anywhere stops setup at that
     * point and still returns the inflated view, so later fields may stay null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_footyfrag, container, false);
            host = getActivity();
            db = new DatabaseHelper(host);
            helper = new TaskHolder(8);

            // When the fragment is not attached, resources stays null and the first getStringArray
            // below throws, ending setup through the catch.
            if (host != null && isAdded()) {
                resources = getResources();
            }
            // Runs before options is loaded, so its buildSection call throws inside relayout's own
            // catch and only screenWidth is set here; the first real draw comes from saveSetting
            // at the end of this method.
            relayout();
            recyclerView = rootView.findViewById(R.id.rvs_footy);
            recyclerView.setLayoutManager(new GridLayoutManager(host, 1));
            seasons = resources.getStringArray(R.array.footy_season);
            homeAdvantages = resources.getStringArray(R.array.footy_home_adv);
            clubs = resources.getStringArray(R.array.footy_clubs);
            teams = resources.getStringArray(R.array.footy_act_teams);
            connectDurations = resources.getStringArray(R.array.conect_values);
            totalText = rootView.findViewById(R.id.txt_total);
            lockSwitch = rootView.findViewById(R.id.swlock);
            rounds = resources.getStringArray(R.array.footy_tips);
            lockSwitch.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
            // Defaults are loaded before the spinners are matched, so the matches below use the
            // stored screen, season and club rather than the field fallbacks.
            loadDefaults();

            options = resources.getStringArray(R.array.footy_options);
            optionSpinner = rootView.findViewById(R.id.spn_animate);
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this.host,
                    android.R.layout.simple_spinner_item, options);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            optionSpinner.setAdapter(spinnerArrayAdapter);
            optionSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 0));
            screens = resources.getStringArray(R.array.footy_screens);
            // The default season is split on one space: a second word equal to women picks gender
            // 1, any other word gender 0.
            String screen = defaultScreen.toLowerCase(Locale.US);
            String[] defaultSeasonArray = defaultSeason.split("\\ ");
            String gender = "0";
            if (defaultSeasonArray[1].toLowerCase(Locale.US).equals("women")) {
                gender = "1";
            }
            // Only a tips default screen needs a round. getRoundNumber estimates the next round
            // from games played, giving for example Round 4, and the round spinner is matched
            // against that text below.
            if (screen.equalsIgnoreCase("Footy tips")) {
                roundName = "Round " + getRoundNumber(defaultSeasonArray[0], gender);
            }
            // Matching is trimmed and case-insensitive; with no match optionIndex stays 0 and the
            // spinner keeps its first entry.
            for (int i = 0; i < options.length; i++) {
                if (screen.toLowerCase(Locale.US).trim().equals(options[i].toLowerCase(Locale.US).trim())) {
                    optionIndex = i;
                    optionSpinner.setSelection(i);
                    break;
                }
            }
            seasonSpinner = rootView.findViewById(R.id.spn_seasons);
            ArrayAdapter<String> arrayAdapterSeasons = new ArrayAdapter<>(this.host,
                    android.R.layout.simple_spinner_item, seasons);
            arrayAdapterSeasons.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            seasonSpinner.setAdapter(arrayAdapterSeasons);
            seasonSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 1));

            // Same match for the season; seasonIndex stays 0 when the stored default season is not
            // in the array.
            for (int i = 0; i < seasons.length; i++) {
                if (defaultSeason.toLowerCase(Locale.US).trim().equals(seasons[i].toLowerCase(Locale.US).trim())) {
                    seasonIndex = i;
                    seasonSpinner.setSelection(i);
                    break;
                }
            }
            teamSpinner = rootView.findViewById(R.id.spn_teams);
            ArrayAdapter<String> arrayAdapterTeams = new ArrayAdapter<>(this.host,
                    android.R.layout.simple_spinner_item, teams);
            arrayAdapterTeams.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            teamSpinner.setAdapter(arrayAdapterTeams);
            teamSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 2));

            // The team spinner is selected by name only; a name not found in teams leaves the
            // spinner where it was.
            for (int i = 0; i < teams.length; i++) {
                if (selectedTeam.toLowerCase(Locale.US).trim().equals(teams[i].toLowerCase(Locale.US).trim())) {
                    teamSpinner.setSelection(i);
                    break;
                }
            }
            roundSpinner = rootView.findViewById(R.id.spn_rounds);
            ArrayAdapter<String> arrayAdapterRounds = new ArrayAdapter<>(this.host,
                    android.R.layout.simple_spinner_item, rounds);
            arrayAdapterRounds.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            roundSpinner.setAdapter(arrayAdapterRounds);
            roundSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 3));

            // roundName is matched against the round list the same way; a name missing from it
            // leaves the round spinner on its first entry.
            for (int i = 0; i < rounds.length; i++) {
                if (roundName.toLowerCase(Locale.US).trim().equals(rounds[i].toLowerCase(Locale.US).trim())) {
                    roundSpinner.setSelection(i);
                    break;
                }
            }
            // getActiveNetworkInfo returns null when there is no network, which leaves online
            // false and starts no refresh.
            connectivityManager = (ConnectivityManager) this.host.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
            online = networkInfo != null && networkInfo.isConnectedOrConnecting();
            if (online) {
                // The automatic refresh runs only when online and the stored check-data flag is
                // exactly 1; this is the one place the task created with the fragment is executed.
                if (checkDataOnOpen.equals("1")) {
                    refreshTask.execute();
                }
            }
            // The one button field is pointed at each of four buttons in turn, and each gets an
            // OptionClickListener code (4, 5, 6 or 8) that selects its action.
            button = rootView.findViewById(R.id.btn_email);
            button.setOnClickListener(new OptionClickListener(this, 4));
            button = rootView.findViewById(R.id.btn_recalc);
            button.setOnClickListener(new OptionClickListener(this, 5));
            button = rootView.findViewById(R.id.btn_random);
            button.setOnClickListener(new OptionClickListener(this, 6));
            button = rootView.findViewById(R.id.btn_clear);
            button.setOnClickListener(new OptionClickListener(this, 8));
            refreshLayout = rootView.findViewById(R.id.swipeRefresh);
            refreshLayout.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            refreshLayout.setOnRefreshListener(new ScrollableChecker(this));
            scrollView = rootView.findViewById(R.id.scrollview1);
            // SwipeRefreshLayout asks this callback whether its child can still scroll up and
            // starts a pull-to-refresh only when the answer is false.
            refreshLayout.setOnChildScrollUpCallback(new ScrollableChecker(this));
            recyclerView.addOnScrollListener(new NoOpScrollListener());
            // Code 0 reads options[optionIndex] and teams[teamIndex] and draws the first section,
            // so it has to come after every view and spinner above exists.
            saveSetting(0, optionIndex);
            return rootView;
        } catch (RuntimeException runtimeException) {
            return rootView;
        }
    }

    /**
     * The host activity must implement FragmentListener; any other context makes attaching throw,
     * so the fragment cannot be placed there.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            FragmentListener listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Rebuilds gameTable for the section named by section, chosen by substring: tips, round or
     * final give the round tips view, and every other name passes through separate checks for
     * settings, fixture, season, ladder, songs, statistics, news and sports, where a later match
     * overrides mode. Each record is then drawn by mode and, for tips, a score row is added and
     * the score appended to totalText. No records shows one no-data row and returns. A
     * RuntimeException ends the build with a status message, keeping the rows already added.
     */
    public final void buildSection(String section) {
        ArrayList records = new ArrayList<>();

        try {
            // Shared fields are reset first so that a section setting neither clause, or a
            // non-statistics screen, does not inherit the previous screen's state.
            totalText.setText("");
            totalText.setTextSize(textSize);
            selectClause = "";
            whereClause = "";
            isStats = false;
            String sectionLower = section.toLowerCase(Locale.US);
            // All rows are removed up front, so every build starts from an empty table and row
            // tags cannot collide with an older build's.
            gameTable = rootView.findViewById(R.id.tblhistory);

            gameTable.removeAllViews();
            // tblselect1 is shown and the stats table hidden as the starting layout; the branches
            // below hide the first again or show the second for their own section.
            selectTable = rootView.findViewById(R.id.tblselect1);
            selectTable.setVisibility(View.VISIBLE);

            selectTable = rootView.findViewById(R.id.tbl_footy_stats);
            selectTable.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            seasonSpinner.setVisibility(View.VISIBLE);
            // getSeason returns <year> <word>; a word containing women makes gender 1 for every
            // query in this build, otherwise 0.
            String[] season = getSeason().split("\\ ");
            String year = season[0];
            String gender;

            if (season[1].toLowerCase(Locale.US).contains("women")) {
                gender = "1";
            } else {
                gender = "0";
            }
            Button recalcButton = rootView.findViewById(R.id.btn_recalc);
            Button randomButton = rootView.findViewById(R.id.btn_random);
            Button clearButton = rootView.findViewById(R.id.btn_clear);
            // randomTips and locked get a value on every path before they are read: the tips
            // branch and the other branch both set locked, and randomTips only feeds the settings
            // checkbox.
            String randomTips;
            int locked;

            if (sectionLower.contains("tips") || sectionLower.contains("round") || sectionLower.contains("final")) {
                // games becomes this round's rows and updatePredictions later walks it by index,
                // so row i in games must match the row tagged with index i in the table.
                games.clear();

                teamSpinner.setVisibility(View.GONE);
                roundSpinner.setVisibility(View.VISIBLE);
                selectClause = " tbl_footy ";
                whereClause = " where m_round = ";

                String roundInfo = roundName.toLowerCase(Locale.US);
                String roundLabel;

                // The four finals names map to fixed codes 50 to 53; any other name is split on
                // spaces and its second word used, so Round 12 gives code 12 and label Round 12. A
                // name with no space throws and ends the build through the catch.
                switch (roundInfo) {
                    case "semi-finals":
                        roundNumber = "51";
                        roundLabel = "Semi-finals";
                        break;
                    case "preliminary finals":
                        roundNumber = "52";
                        roundLabel = "Prelim finals";
                        break;
                    case "finals week 1":
                        roundNumber = "50";
                        roundLabel = "Finals wk 1";
                        break;
                    case "grand final":
                        roundNumber = "53";
                        roundLabel = "Grand Final";
                        break;
                    default:
                        roundInfo = roundInfo.split(" ")[1];
                        roundNumber = roundInfo;
                        roundLabel = "Round " + roundInfo;
                        break;
                }
                // Values are joined into the text with quotes, giving for example where m_round =
                // '12' and m_year = '<year>' and male_female = '0', and rows are ordered by
                // id_match so indexes stay stable between rebuilds.
                whereClause += "'" + roundNumber + "' and m_year = '" + year + "' and male_female = '" + gender + "'";
                records = db.queryRecords(16, whereClause + " order by id_match asc", selectClause, 0);
                games = records;
                mode = 0;

                // enabled holds this round's lock value from the male or female column, chosen by
                // gender; an empty result is treated as locked below.
                ArrayList enabled;
                if (gender.equals("0")) {
                    isWomen = false;
                    enabled = db.queryRecords(28, " where mround = '" + roundNumber + "'", " select male from tbl_roundsenable ", 0);
                } else {
                    isWomen = true;
                    enabled = db.queryRecords(28, " where mround = '" + roundNumber + "'", " select female from tbl_roundsenable ", 0);
                }
                recalcButton.setVisibility(View.VISIBLE);
                randomButton.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);

                lockSwitch.setEnabled(true);

                // Only season positions 0 and 1 get an active lock switch and buttons. From here
                // on locked carries the lock: 1 locked, 0 open.
                if ((seasonIndex == 0) || (seasonIndex == 1)) {
                    // Only a stored 0 opens the round. Any other value, or no row for the round at
                    // all, checks the switch and disables the recalculate, random and clear
                    // buttons.
                    if (!enabled.isEmpty()) {
                        if (((String) enabled.get(0)).equals("0")) {
                            lockSwitch.setChecked(false);
                            locked = 0;
                        } else {
                            lockSwitch.setChecked(true);
                            locked = 1;
                        }
                    } else {
                        lockSwitch.setChecked(true);
                        locked = 1;
                    }
                    if (locked == 1) {
                        recalcButton.setEnabled(false);
                        randomButton.setEnabled(false);
                        clearButton.setEnabled(false);

                    } else {
                        recalcButton.setEnabled(true);
                        randomButton.setEnabled(true);
                        clearButton.setEnabled(true);
                    }
                } else {
                    // Other seasons leave locked at 0, so rows without a result still get an
                    // automatic prediction below, although the round buttons stay off.
                    lockSwitch.setEnabled(false);
                    recalcButton.setEnabled(false);
                    randomButton.setEnabled(false);
                    clearButton.setEnabled(false);
                    locked = 0;
                }
                // The label is set now; once the rows are counted the tips score is appended to
                // whatever text is here.
                totalText.setText(roundLabel);
                totalText.setTextSize(textSize);
                randomTips = "0";
            } else {
                // Round buttons belong to the tips view only; every other section hides them and
                // both team and round spinners, then turns back on what it needs.
                recalcButton.setVisibility(View.GONE);
                randomButton.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);

                teamSpinner.setVisibility(View.GONE);
                roundSpinner.setVisibility(View.GONE);

                // In women's seasons one club is stored under another team name, so selectedTeam
                // is rewritten before the id lookup, and the changed value stays in the field
                // afterwards.
                if (gender.equals("1") && selectedTeam.equals("north melbourne")) {
                    selectedTeam = "kangaroos";
                }
                // teamIds holds selectedTeam's i_aut_id for this year and gender. Its where
                // fragment begins with and, continuing the where already inside the select text.
                // It is empty for the season pseudo-team or an unknown name.
                ArrayList teamIds = db.queryRecords(20, " and m_year = '" + year + "" +
                                "' and male_female = '" + gender + "'", "select i_aut_id from tbl_teamsalf " +
                                "where lower(teamname) = '" + selectedTeam + "'",
                        0);

                if (sectionLower.contains("settings")) {
                    seasonSpinner.setVisibility(View.GONE);
                    selectTable = rootView.findViewById(R.id.tblselect1);
                    selectTable.setVisibility(View.GONE);

                    loadDefaults();
                    records.clear();

                    ArrayList settings = db.loadSettings();

                    if (settings.size() > 0) {
                        settings.get(0);
                        settings.get(1);
                        settings.get(2);
                        // randomTips is position 4 of loadSettings, the same position
                        // predictWinner reads as its all-random switch, so the settings checkbox
                        // reflects that switch.
                        randomTips = (String) settings.get(4);
                        settings.get(5);
                    } else {
                        randomTips = "0";
                    }
                    settings.clear();
                    records = db.queryRecords(20, "", "select valuetxt,settingname from tbl_settings where settingname in ('randomplay','contplay','conect_duration') " +
                            "order by settingname ", 0);
                    if (!records.isEmpty()) {
                        ((String) records.get(2)).equals("1");
                        ((String) records.get(1)).equals("1");
                        records.get(0);
                    }
                    // Settings draws a built form rather than query rows, so records is cut to the
                    // one sentinel entry settings|add; the row loop then runs exactly once in mode
                    // 5 and the no-data row is skipped.
                    records.clear();
                    records.add("settings|add");
                    mode = 5;
                } else {
                    randomTips = "0";
                }
                if (sectionLower.contains("fixture")) {
                    selectTable = rootView.findViewById(R.id.tblselect1);
                    selectTable.setVisibility(View.GONE);

                    teamSpinner.setVisibility(View.VISIBLE);
                    roundSpinner.setVisibility(View.GONE);

                    // "-select-", like "Season", means the whole season.
                    if (selectedTeam.equals("-select-")) {
                        selectedTeam = "season";
                    }
                    // The season pseudo-team lists every game of the year; a real team lists games
                    // with its id as either side, plus rows whose m_match is shorter than two
                    // characters. With an empty teamIds neither clause is set and both stay empty.
                    if (selectedTeam.contains("season")) {
                        // Dates longer than eight characters are shown whole and shorter ones cut
                        // to their first five; columns 4 to 8 of this select later fill the
                        // clickable row tag in mode 1.
                        selectClause = " select case when length(m_date) > 8 then m_date else substr(m_date,1,5) end,m_match,venue,m_time,team0,team1,id_match,m_match,m_round from tbl_footy ";
                        whereClause = "where m_year = '" + year + "' and male_female = '" + gender + "' order by id_match asc";
                    } else {
                        if (!teamIds.isEmpty()) {
                            selectClause = " select case when length(m_date) > 8 then m_date else substr(m_date,1,5) end, m_match, venue, m_time,team0,team1,id_match,m_match,m_round from tbl_footy where team0 = '" + teamIds.get(0) + "'";
                            selectClause += " or team1 = '" + teamIds.get(0) + "' or length(m_match) < 2";
                            whereClause = " and m_year = '" + year + "' and male_female = '" + gender + "' order by id_match asc";
                        }
                    }
                    records = db.queryRecords(19, whereClause, selectClause, 0);
                    mode = 1;
                }

                if (sectionLower.contains("season")) {
                    selectTable = rootView.findViewById(R.id.tblselect1);
                    selectTable.setVisibility(View.GONE);
                    teamSpinner.setVisibility(View.VISIBLE);
                    roundSpinner.setVisibility(View.GONE);
                    if (selectedTeam.equals("-select-")) {
                        selectedTeam = "season";
                    }
                    if (selectedTeam.equals("-select-")) {
                        selectedTeam = "season";
                    }
                    if (selectedTeam.contains("season")) {
                        // Mode 2 reads tbl_footy columns by position: [1] a date or label, [2] the
                        // match text, [6] a value drawn in red, while [0], [3], [9], [10] and [15]
                        // go into the row and cell tags.
                        selectClause = " select * from tbl_footy ";
                        whereClause = "where m_year = '" + year + "' and male_female = '" + gender + "' order by id_match asc";
                    } else {
                        if (!teamIds.isEmpty()) {
                            selectClause = " select * from tbl_footy where team0 = '" + teamIds.get(0) + "'";
                            selectClause += " or team1 = '" + teamIds.get(0) + "' or length(m_match) < 2";

                            whereClause = " and m_year = '" + year + "' and male_female = '" + gender + "' order by id_match asc";
                        }
                    }
                    records = db.queryRecords(19, whereClause, selectClause, 0);
                    mode = 2;
                }

                if (sectionLower.contains("ladder")) {
                    selectTable = rootView.findViewById(R.id.tblselect1);
                    selectTable.setVisibility(View.GONE);
                    seasonSpinner.setVisibility(View.VISIBLE);
                    teamSpinner.setVisibility(View.GONE);

                    roundSpinner.setVisibility(View.GONE);
                    selectClause = " select teamname,points, played, percentage from tbl_teamsalf ";
                    // Points and percentage are stored as text and cast for sorting, so 10 points
                    // ranks above 9 instead of below it as a text comparison would put it.
                    whereClause = "where m_year = '" + year + "' and male_female = '" + gender + "' order by cast(points as integer) desc,cast(percentage as real) desc";

                    records = db.queryRecords(19, whereClause, selectClause, 0);
                    mode = 3;
                }
                if (sectionLower.contains("songs")) {
                    selectTable = rootView.findViewById(R.id.tblselect1);
                    selectTable.setVisibility(View.GONE);

                    teamSpinner.setVisibility(View.VISIBLE);
                    roundSpinner.setVisibility(View.GONE);
                    // Songs and statistics add a single sentinel record, so the row loop runs once
                    // for them and the no-data row is never shown.
                    records.add("club|songs");
                    mode = 4;
                    seasonSpinner.setVisibility(View.GONE);
                }
                // Statistics hides the scroll view and shows tbl_footy_stats; mode 6 in the row
                // loop then hands off to showStats for teams[teamIndex].
                if (sectionLower.contains("statistics")) {
                    selectTable = rootView.findViewById(R.id.tblselect1);
                    selectTable.setVisibility(View.GONE);
                    selectTable = rootView.findViewById(R.id.tbl_footy_stats);
                    isStats = true;
                    scrollView.setVisibility(View.GONE);
                    selectTable.setVisibility(View.VISIBLE);

                    teamSpinner.setVisibility(View.VISIBLE);
                    roundSpinner.setVisibility(View.GONE);

                    totalText.setText("");
                    mode = 6;
                    records.add("club|stats");
                }
                if (sectionLower.contains("news")) {
                    seasonSpinner.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    roundSpinner.setVisibility(View.GONE);
                    // At this point selectTable is still the stats table looked up at the start of
                    // the build, so that table is shown, and only afterwards is tblselect1 looked
                    // up and hidden.
                    selectTable.setVisibility(View.VISIBLE);
                    mode = 7;
                    records.add("club|news");
                    selectTable = rootView.findViewById(R.id.tblselect1);
                    selectTable.setVisibility(View.GONE);
                }
                if (sectionLower.contains("sports")) {
                    seasonSpinner.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    roundSpinner.setVisibility(View.GONE);
                    selectTable.setVisibility(View.VISIBLE);
                    mode = 8;
                    records.add("club|sports");
                    selectTable = rootView.findViewById(R.id.tblselect1);
                    selectTable.setVisibility(View.GONE);
                }
                // Sections other than tips never lock, so locked is 0 whenever their rows are
                // drawn.
                locked = 0;
            }

            // first round number shown in the fixture list
            int roundCount;
            // A men's season in one of the three listed years starts at 0, so its first round
            // header reads Round 0 and the next Round 1; every other season, and every women's
            // season, starts at 1.
            if (gender.equals("0")) {
                switch (year) {
                    case "2024":
                        roundCount = 0;
                        break;
                    case "2025":
                        roundCount = 0;
                        break;
                    case "2026":
                        roundCount = 0;
                        break;
                    default:
                        roundCount = 1;
                        break;
                }
            } else {
                roundCount = 1;
            }
            // With no rows, one no-data row is shown and the method returns before the score row
            // and the totalText update, so the round label stays as set.
            if (records.isEmpty()) {
                TableRow row = new TableRow(this.host);
                TextView txtClub = new TextView(this.host);
                txtClub.setText("No Data yet!(NB:2020 Mens & Womens COVID affected seasons.)");
                txtClub.setTag("game_club");
                txtClub.setTextSize(textSize);
                txtClub.setGravity(Gravity.START);
                txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                row.addView(txtClub, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                return;
            } else {
                // An empty spacer row goes in first, so table positions run one ahead of record
                // indexes; lookups work by tag and are not affected.
                TableRow row = new TableRow(this.host);
                TextView txtClub = new TextView(this.host);
                txtClub.setText("");
                txtClub.setTextSize(textSize);
                txtClub.setGravity(Gravity.START);
                txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                row.addView(txtClub, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                // predictedHits counts finished games whose result matches selected[12], userHits
                // those matching selected[13] instead, and misses the rest. The score is
                // (predictedHits + userHits) / total, so counts of 3, 1 and 1 give "Tips:4/5".
                int userHits = 0;
                int misses = 0;
                int predictedHits = 0;
                // Each record is split on |, and the column numbers used in each case follow the
                // select that section ran.
                for (int i = 0; i < records.size(); i++) {
                    String[] selected = ((String) records.get(i)).split("\\|");
                    switch (mode) {
                        case 0: {
                            row = new TableRow(this.host);
                            row.setPadding(0, 0, 0, 2);
                            // TBC in column 4 marks an unconfirmed game: it gets a single text row
                            // with no checkboxes, so updatePredictions, savePrediction and
                            // clearPrediction find no box for this index and skip it.
                            if (selected[4].equals("TBC")) {
                                txtClub = new TextView(this.host);
                                txtClub.setText("Not confirmed round");
                                txtClub.setTextSize(textSize);
                                txtClub.setGravity(Gravity.START);
                                txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                row.addView(txtClub,
                                        new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f));
                                gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                break;
                            }
                            // The row tag packs the index, both team ids from columns 9 and 10,
                            // the match id from 15 and columns 2, 3 and 6, joined by underscores,
                            // so the click listener gets the row's data from the view itself.
                            row.setTag((new StringBuilder()).append("game_").append(i).append("_").append(selected[9]).append("_").append(selected[10]).append("_").append(selected[15]).append("_").append(selected[2]).append("_").append(selected[3]).append("_").append(selected[6]).toString());
                            row.setClickable(true);
                            row.setOnClickListener(new OptionClickListener(this, 3));

                            checkBox = new CheckBox(this.host);
                            checkBox.setTag((new StringBuilder()).append("btnhometeam_").append(i).toString());
                            checkBox.setGravity(Gravity.CENTER);
                            checkBox.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            checkBox.setHeight(Math.round(getResources().getDimension(R.dimen.img_height_bx)));
                            checkBox.setOnClickListener(new OptionClickListener(this, 7));
                            // Column 6 longer than five characters marks a finished game: both
                            // boxes are disabled, no random button is added and the scoring
                            // colours below apply. A value of exactly five characters passes
                            // neither test, so that row keeps enabled boxes but gets no random
                            // button.
                            if (selected[6].length() > 5) {
                                checkBox.setEnabled(false);
                            }

                            row.addView(checkBox,
                                    new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.20f));

                            TextView predictionMark = new TextView(this.host);
                            predictionMark.setText("");
                            predictionMark.setTextSize(textSize);
                            predictionMark.setGravity(Gravity.CENTER);
                            predictionMark.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            // A fixed 25 by 25 pixel cell that later receives the hit or miss
                            // circle for finished games.
                            row.addView(predictionMark, new TableRow.LayoutParams(25, 25));

                            TextView matchText = new TextView(this.host);
                            matchText.setText(selected[2]);
                            matchText.setTextSize(textSize);
                            matchText.setTag((new StringBuilder()).append("game_").append(i).append("_").append(selected[9]).append("_").append(selected[10]).append("_").append(selected[0]).append("_").append(selected[2]).append("_").append(selected[3]).append("_").append(selected[6]).toString());
                            matchText.setGravity(Gravity.START);
                            matchText.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            row.addView(matchText,
                                    new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f));

                            awayCheckBox = new CheckBox(this.host);
                            awayCheckBox.setTag((new StringBuilder()).append("btnawayteam_").append(i).toString());
                            awayCheckBox.setGravity(Gravity.CENTER);
                            awayCheckBox.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            awayCheckBox.setHeight(Math.round(getResources().getDimension(R.dimen.img_height_bx)));
                            awayCheckBox.setOnClickListener(new OptionClickListener(this, 9));
                            if (selected[6].length() > 5) {
                                awayCheckBox.setEnabled(false);
                            }

                            row.addView(awayCheckBox,
                                    new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.20f));

                            // Unfinished rows get a random-pick button whose tag carries the index
                            // and both team ids for listener code 10.
                            if (selected[6].length() < 5) {
                                button = new Button(this.host);
                                button.setTag((new StringBuilder()).append("btnrandpred_").append(i).append("_").append(selected[9]).append("_").append(selected[10]).toString());
                                button.setGravity(Gravity.CENTER);
                                button.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                button.setHeight(Math.round(getResources().getDimension(R.dimen.img_height_bx)));
                                button.setBackgroundResource(R.drawable.think2);
                                button.setOnClickListener(new OptionClickListener(this, 10));

                                row.addView(button,
                                        new TableRow.LayoutParams(Math.round(getResources().getDimension(R.dimen.img_width_bx)), Math.round(getResources().getDimension(R.dimen.img_height_bx))));
                            }
                            // Hidden cell holding the match id from column 15; savePrediction and
                            // clearPrediction read it through the tag iautoid_<index> and use it
                            // as the id_match key.
                            txtClub = new TextView(this.host);
                            txtClub.setText(selected[15]);
                            txtClub.setTag((new StringBuilder()).append("iautoid_").append(i).toString());
                            txtClub.setVisibility(View.GONE);
                            row.addView(txtClub,
                                    new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f));
                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                            // Only rows with both team ids present take part in picking and
                            // scoring.
                            if (selected[9].length() > 0 && selected[10].length() > 0) {
                                // With no result yet (column 7 is -1), no user pick and an open
                                // round, a fresh automatic pick is made and saved as the predicted
                                // value, so it is recomputed on every rebuild of this screen.
                                if (selected[7].equals("-1") && selected[13].equals("-1") && locked == 0) {

                                    if (predictWinner(selected[9], selected[10])) {
                                        checkBox.setChecked(true);
                                    } else {
                                        awayCheckBox.setChecked(true);
                                    }
                                    savePrediction((String.valueOf(i)), true);
                                } else {
                                    // Otherwise an automatic pick is made only when neither pick
                                    // is stored. Writing 0 or 1 into selected[12] lets the tick
                                    // logic below show it without reading the database again.
                                    if (selected[12].equals("-1") && selected[13].equals("-1")) {
                                        if (predictWinner(selected[9], selected[10])) {
                                            checkBox.setChecked(true);
                                            selected[12] = "0";
                                        } else {
                                            awayCheckBox.setChecked(true);
                                            selected[12] = "1";
                                        }
                                        savePrediction((String.valueOf(i)), true);
                                    }
                                    // A stored 99 in column 12, or -99 in column 13, ticks both
                                    // boxes; otherwise the automatic pick takes precedence over
                                    // the user pick, and 0 ticks home while any other value ticks
                                    // away.
                                    if (selected[12].equals("99") || selected[13].equals("-99")) {
                                        checkBox.setChecked(true);
                                        awayCheckBox.setChecked(true);
                                    } else {
                                        if (!selected[12].equals("-1")) {
                                            if (selected[12].equals("0")) {
                                                checkBox.setChecked(true);
                                            } else {
                                                awayCheckBox.setChecked(true);
                                            }
                                        } else {
                                            if (selected[13].equals("0")) {
                                                checkBox.setChecked(true);
                                            } else {
                                                awayCheckBox.setChecked(true);
                                            }
                                        }
                                    }
                                    // Scoring applies only to finished rows. The automatic pick is
                                    // compared first, so a row whose result equals both picks
                                    // counts once, as predictedHits.
                                    if (selected[6].length() > 5) {
                                        if (selected[7].equals(selected[12])) {
                                            matchText.setTextColor(ContextCompat.getColor(host, R.color.colorscore));
                                            predictionMark.setBackgroundResource(getResources().getIdentifier("circletpg", "drawable", host.getPackageName()));
                                            predictedHits++;
                                        } else if (selected[7].equals(selected[13])) {
                                            matchText.setTextColor(ContextCompat.getColor(host, R.color.colorgscore));
                                            predictionMark.setBackgroundResource(getResources().getIdentifier("circletpb", "drawable", host.getPackageName()));
                                            userHits++;
                                        } else {
                                            matchText.setTextColor(ContextCompat.getColor(host, R.color.colorGreen));
                                            predictionMark.setBackgroundResource(getResources().getIdentifier("circletp", "drawable", host.getPackageName()));
                                            misses++;
                                        }
                                    }
                                }
                                // A locked round keeps its ticks visible, but disabled boxes
                                // cannot be changed by a tap.
                                if (locked == 1) {
                                    checkBox.setEnabled(false);
                                    awayCheckBox.setEnabled(false);
                                }
                            }
                            break;
                        }
                        // Fixture rows vary in width: only rows with more than eight columns
                        // become clickable with listener code 11, and each cell is added only when
                        // present and long enough, so header rows show just their label.
                        case 1: {
                            row = new TableRow(this.host);
                            if (selected.length > 8) {
                                row.setClickable(true);
                                row.setTag((new StringBuilder()).append("game_").append(i).append("_").append(selected[4]).append("_").append(selected[5]).append("_").append(selected[6]).append("_").append(selected[7]).append("_").append(selected[8]).toString());
                                row.setOnClickListener(new OptionClickListener(this, 11));
                            }
                            txtClub = new TextView(this.host);
                            if (selected.length > 0) {
                                txtClub.setText(selected[0]);
                                txtClub.setTextSize(textSize);
                                txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                txtClub.setGravity(Gravity.START);
                                txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                if (selected[0].length() > 0) {
                                    // Round headers turn red and get the running number appended,
                                    // then roundCount moves on; a label with final turns red, and
                                    // one with date turns blue.
                                    if (selected[0].toLowerCase(Locale.US).contains("round")) {
                                        txtClub.setTextColor(Color.RED);
                                        txtClub.setText((new StringBuilder()).append(selected[0]).append(" ").append(roundCount));
                                        roundCount++;
                                    }
                                    // A label holding both round and final ends as the plain label
                                    // without a number, while roundCount has still advanced.
                                    if (selected[0].toLowerCase(Locale.US).contains("final")) {
                                        txtClub.setTextColor(Color.RED);
                                        txtClub.setText(selected[0]);
                                    }
                                    if (selected[0].toLowerCase(Locale.US).contains("date")) {
                                        txtClub.setTextColor(Color.BLUE);
                                    }
                                }
                                row.addView(txtClub,
                                        new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.80f));
                            }
                            if (selected.length > 1) {
                                if (selected[1].length() > 2) {
                                    txtClub = new TextView(this.host);
                                    txtClub.setText(selected[1]);
                                    txtClub.setTextSize(textSize);
                                    txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                    txtClub.setGravity(Gravity.START);
                                    txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                    if (selected[1].toLowerCase(Locale.US).contains("home") || selected[1].toLowerCase(Locale.US).contains("fixture")) {
                                        txtClub.setTextColor(Color.BLUE);
                                    }
                                    row.addView(txtClub,
                                            new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f));
                                }
                            }
                            if (selected.length > 2) {
                                if (selected[2].length() > 2) {
                                    txtClub = new TextView(this.host);
                                    txtClub.setText(selected[2]);
                                    txtClub.setTextSize(textSize);
                                    txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                    txtClub.setGravity(Gravity.START);
                                    txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                    if (selected[2].toLowerCase(Locale.US).contains("venue")) {
                                        txtClub.setTextColor(Color.BLUE);
                                    }
                                    row.addView(txtClub,
                                            new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.80f));
                                }
                            }
                            if (selected.length > 3) {
                                if (selected[3].length() > 2) {
                                    txtClub = new TextView(this.host);
                                    txtClub.setText(selected[3]);
                                    txtClub.setTextSize(textSize);
                                    txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                    txtClub.setGravity(Gravity.START);
                                    txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                    if (selected[3].toLowerCase().contains("time")) {
                                        txtClub.setTextColor(Color.BLUE);
                                    }
                                    row.addView(txtClub,
                                            new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.40f));
                                }
                            }
                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            break;
                        }
                        case 2: {
                            row = new TableRow(this.host);
                            if (selected.length > 0) {
                                txtClub = new TextView(this.host);
                                // A date holding a slash keeps only its first five characters; a
                                // slashed value shorter than five characters throws and ends the
                                // build through the catch.
                                if (selected[1].contains("/")) {
                                    selected[1] = selected[1].substring(0, 5);
                                }
                                txtClub.setText(selected[1]);
                                txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                txtClub.setTextSize(textSize);
                                txtClub.setGravity(Gravity.START);
                                txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                if (selected[1].length() > 0) {
                                    if (selected[1].toLowerCase(Locale.US).contains("round")) {
                                        txtClub.setTextColor(Color.RED);
                                    }
                                    if (selected[1].toLowerCase(Locale.US).contains("date")) {
                                        txtClub.setTextColor(Color.BLUE);
                                    }
                                }
                                row.addView(txtClub,
                                        new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.40f));
                            }
                            if (selected.length > 1) {
                                // Rows whose match text is longer than one character become
                                // clickable with listener code 13, tagged with team ids, match id
                                // and text much like the tips rows.
                                if (selected[2].length() > 1) {
                                    row.setClickable(true);
                                    row.setTag((new StringBuilder()).append("game_").append(i).append("_").append(selected[9]).append("_").append(selected[10]).append("_").append(selected[15]).append("_").append(selected[2]).append("_").append(selected[3]).toString());
                                    row.setOnClickListener(new OptionClickListener(this, 13));

                                    txtClub = new TextView(this.host);
                                    txtClub.setText(selected[2]);
                                    txtClub.setTag((new StringBuilder()).append("game_").append(i).append("_").append(selected[9]).append("_").append(selected[10]).append("_").append(selected[0]).append("_").append(selected[2]).append("_").append(selected[3]).toString());
                                    txtClub.setGravity(Gravity.START);
                                    txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                    txtClub.setTextSize(textSize);
                                    if (selected[2].toLowerCase(Locale.US).contains("home")) {
                                        txtClub.setTextColor(Color.BLUE);
                                    }
                                    row.addView(txtClub,
                                            new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f));
                                }
                            }
                            // Column 6 is shown in red when longer than one character.
                            if (selected.length > 5) {
                                if (selected[6].length() > 1) {
                                    txtClub = new TextView(this.host);
                                    txtClub.setText(selected[6]);
                                    txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                    txtClub.setGravity(Gravity.START);
                                    txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                    txtClub.setTextColor(Color.RED);
                                    txtClub.setTextSize(textSize);
                                    row.addView(txtClub,
                                            new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.90f));
                                }
                            }
                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            break;
                        }
                        case 3: {
                            // Before the first ladder row, a date line from loadSettings position
                            // 6 and a blue header row are added once.
                            if (i == 0) {
                                ArrayList settings = db.loadSettings();

                                row = new TableRow(this.host);
                                txtClub = new TextView(this.host);
                                txtClub.setText((new StringBuilder()).append("Ladder Date: ").append((String) settings.get(6)).toString());
                                txtClub.setTextSize(textSize);
                                txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                txtClub.setGravity(Gravity.START);
                                txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                txtClub.setTextColor(Color.RED);
                                row.addView(txtClub,
                                        new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f));
                                gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                                row = new TableRow(this.host);
                                row.setBackground(ContextCompat.getDrawable(host, R.drawable.box_rect_sc_gn));
                                txtClub = new TextView(this.host);
                                // padRight widths keep the monospace columns aligned, and the
                                // header uses the same widths as the data rows.
                                txtClub.setText(db.padRight(25, "Team"));
                                txtClub.setTextSize(textSize);
                                txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                txtClub.setGravity(Gravity.START);
                                txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                txtClub.setTextColor(Color.BLUE);
                                row.addView(txtClub, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f));
                                txtClub = new TextView(this.host);
                                txtClub.setText(db.padRight(12, "Points"));
                                txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                txtClub.setGravity(Gravity.START);
                                txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                txtClub.setTextColor(Color.BLUE);
                                txtClub.setTextSize(textSize);
                                row.addView(txtClub, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.30f));

                                txtClub = new TextView(this.host);
                                txtClub.setText(db.padRight(12, "Played "));
                                txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                txtClub.setGravity(Gravity.START);
                                txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                txtClub.setTextColor(Color.BLUE);
                                txtClub.setTextSize(textSize);
                                row.addView(txtClub, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.30f));

                                txtClub = new TextView(this.host);
                                txtClub.setText("   %");
                                txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                                txtClub.setGravity(Gravity.START);
                                txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                                txtClub.setTextColor(Color.BLUE);
                                txtClub.setTextSize(textSize);
                                row.addView(txtClub, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.40f));

                                gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                                        TableLayout.LayoutParams.WRAP_CONTENT));
                            }
                            row = new TableRow(this.host);
                            // The row tag ends with the lower-case team name, so listener code 12
                            // receives the club chosen from the ladder.
                            row.setTag((new StringBuilder()).append("game_").append(i).append("_").append(selected[0].toLowerCase(Locale.US)).toString());
                            row.setClickable(true);
                            row.setOnClickListener(new OptionClickListener(this, 12));

                            txtClub = new TextView(this.host);
                            txtClub.setText(db.padRight(25, selected[0]));
                            txtClub.setTag((new StringBuilder()).append("game_").append(i).append("_").append(selected[0].toLowerCase(Locale.US)).toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            txtClub.setTextSize(textSize);
                            // Men's ladder only: rows 0 to 3 are red and 4 to 7 blue; the women's
                            // ladder is left plain.
                            if (!"1".equals(gender)) {
                                if (i < 4) {
                                    txtClub.setTextColor(Color.RED);
                                }
                                if (i > 3 && i < 8) {
                                    txtClub.setTextColor(Color.BLUE);
                                }
                            }
                            row.addView(txtClub, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f));

                            txtClub = new TextView(this.host);
                            txtClub.setText(db.padRight(12, selected[1]));
                            txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            txtClub.setTextSize(textSize);
                            row.addView(txtClub, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.30f));

                            txtClub = new TextView(this.host);
                            txtClub.setText(db.padRight(12, selected[2]));
                            txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            txtClub.setTextSize(textSize);
                            row.addView(txtClub, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.30f));

                            txtClub = new TextView(this.host);
                            txtClub.setText(selected[3]);
                            txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            txtClub.setTextSize(textSize);
                            row.addView(txtClub, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.40f));

                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            // Also men's only, a divider row follows the row at index 7,
                            // separating the first eight from the rest.
                            if (i == 7 && gender.equals("0")) {
                                row = new TableRow(this.host);
                                txtClub = new TextView(this.host);
                                txtClub.setBackground(ContextCompat.getDrawable(host, R.drawable.box_line));
                                row.addView(txtClub, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f)
                                );
                                gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            }
                            break;
                        }
                        case 4: {
                            // selectedTeam picks a club text resource; the season pseudo-team
                            // reuses one club's text, and any name not listed leaves the text
                            // empty.
                            String clubText = "";
                            switch (selectedTeam) {
                                case "port adelaide":
                                    clubText = getResources().getString(R.string.lb_portadelaide);
                                    break;
                                case "adelaide crows":
                                    clubText = getResources().getString(R.string.lb_crows);
                                    break;
                                case "west coast eagles":
                                    clubText = getResources().getString(R.string.lb_westcoast);
                                    break;
                                case "fremantle":
                                    clubText = getResources().getString(R.string.lb_dockers);
                                    break;
                                case "geelong cats":
                                    clubText = getResources().getString(R.string.lb_geelong);
                                    break;
                                case "melbourne":
                                    clubText = getResources().getString(R.string.lb_melbourne);
                                    break;
                                case "richmond":
                                    clubText = getResources().getString(R.string.lb_richmond);
                                    break;
                                case "north melbourne":
                                    clubText = getResources().getString(R.string.lb_northmelbourne);
                                    break;
                                case "western bulldogs":
                                    clubText = getResources().getString(R.string.lb_westernbulldogs);
                                    break;
                                case "gws giants":
                                    clubText = getResources().getString(R.string.lb_greater);
                                    break;
                                case "gold coast suns":
                                    clubText = getResources().getString(R.string.lb_goldcoast);
                                    break;
                                case "carlton":
                                    clubText = getResources().getString(R.string.lb_carlton);
                                    break;
                                case "st kilda":
                                    clubText = getResources().getString(R.string.lb_stkilda);
                                    break;
                                case "sydney swans":
                                    clubText = getResources().getString(R.string.lb_sydney);
                                    break;
                                case "brisbane lions":
                                    clubText = getResources().getString(R.string.lb_bears);
                                    break;
                                case "collingwood":
                                    clubText = getResources().getString(R.string.lb_collingwood);
                                    break;
                                case "essendon":
                                    clubText = getResources().getString(R.string.lb_Essendon);
                                    break;
                                case "hawthorn":
                                    clubText = getResources().getString(R.string.lb_hawthorn);
                                    break;
                                case "season":
                                    clubText = getResources().getString(R.string.lb_crows);
                                    break;
                            }
                            row = new TableRow(this.host);
                            txtClub = new TextView(this.host);
                            txtClub.setText(clubText);
                            txtClub.setTag((new StringBuilder()).append("game_").append(i).toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE);
                            // Up to 50 lines show at once, and the ScrollingMovementMethod lets
                            // longer text scroll inside its own view.
                            txtClub.setMaxLines(50);
                            txtClub.setMovementMethod(new ScrollingMovementMethod());
                            txtClub.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
                            txtClub.setTextSize(getResources().getDimension(R.dimen.txt_club_size));
                            row.addView(txtClub,
                                    new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f));
                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            break;
                        }
                        case 5: {
                            row = new TableRow(this.host);
                            txtClub = new TextView(this.host);
                            txtClub.setText("Default Club:");
                            txtClub.setTextSize(textSize);
                            txtClub.setTag((new StringBuilder()).append("game_club").toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            row.addView(txtClub, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

                            // The settings form has three pickers, one each for club, season and
                            // screen. Each lists its array by index, starts at the stored
                            // default's position, or 0 when missing, and reports scrolls through
                            // PickerScrollListener codes 1, 2 and 0.
                            picker = new NumberPicker(this.host);
                            picker.setOnTouchListener(new DisableOnTouchListener(this, 0));
                            picker.setTag((new StringBuilder()).append("np_club").toString());
                            picker.setGravity(Gravity.START);
                            picker.setBackgroundResource(R.drawable.drawnps);
                            picker.setDisplayedValues(null);
                            int index = 0;
                            // index stays 0 when the default club is not in clubs.
                            for (int j = 0; j < clubs.length; j++) {
                                if (clubs[j].toLowerCase(Locale.US).equals(defaultClub.toLowerCase(Locale.US))) {
                                    index = j;
                                    break;
                                }
                            }
                            picker.setMaxValue(clubs.length - 1);
                            picker.setMinValue(0);
                            picker.setValue(index);
                            picker.setDisplayedValues(clubs);
                            picker.setOnScrollListener(new PickerScrollListener(this, 1));
                            row.setPadding(0, 0, 0, 4);
                            row.addView(picker, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                    (int) getResources().getDimension(R.dimen.num_pick_height)));
                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                            row = new TableRow(this.host);
                            txtClub = new TextView(this.host);
                            txtClub.setText("Default Season:");
                            txtClub.setTextSize(textSize);
                            txtClub.setTag((new StringBuilder()).append("game_season").toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            row.addView(txtClub, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

                            picker = new NumberPicker(this.host);
                            picker.setOnTouchListener(new DisableOnTouchListener(this, 2));
                            picker.setTag((new StringBuilder()).append("np_seasons").toString());
                            picker.setGravity(Gravity.START);
                            picker.setBackgroundResource(R.drawable.drawnp);
                            picker.setDisplayedValues(null);
                            // Same search for the season: index becomes the matching position, or
                            // 0 once the array is exhausted; the screen search below works the
                            // same way.
                            int j = 0;
                            while (true) {
                                if (j < seasons.length) {
                                    if (seasons[j].toLowerCase(Locale.US).equals(defaultSeason.toLowerCase(Locale.US))) {
                                        index = j;
                                        break;
                                    }

                                    ++j;
                                } else {
                                    index = 0;
                                    break;
                                }
                            }

                            picker.setMaxValue(seasons.length - 1);
                            picker.setMinValue(0);
                            picker.setValue(index);
                            picker.setDisplayedValues(seasons);
                            picker.setOnScrollListener(new PickerScrollListener(this, 2));
                            row.setPadding(0, 0, 0, 4);
                            row.addView(picker, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                    (int) getResources().getDimension(R.dimen.num_pick_height)));
                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                            row = new TableRow(this.host);
                            txtClub = new TextView(this.host);
                            txtClub.setText("Default Screen:");
                            txtClub.setTextSize(textSize);
                            txtClub.setTag((new StringBuilder()).append("game_club").toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            row.addView(txtClub, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

                            picker = new NumberPicker(this.host);
                            picker.setOnTouchListener(new DisableOnTouchListener(this, 1));
                            picker.setTag((new StringBuilder()).append("np_screens").toString());
                            picker.setGravity(Gravity.START);
                            picker.setBackgroundResource(R.drawable.drawnps);
                            picker.setDisplayedValues(null);
                            int k = 0;
                            while (true) {
                                if (k < screens.length) {
                                    if (screens[k].toLowerCase(Locale.US).equals(defaultScreen.toLowerCase(Locale.US))) {
                                        index = k;
                                        break;
                                    }

                                    ++k;
                                } else {
                                    index = 0;
                                    break;
                                }
                            }

                            picker.setMaxValue(screens.length - 1);
                            picker.setMinValue(0);
                            picker.setValue(index);
                            picker.setDisplayedValues(screens);
                            picker.setOnScrollListener(new PickerScrollListener(this, 0));
                            row.setPadding(0, 0, 0, 4);
                            row.addView(picker, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                    (int) getResources().getDimension(R.dimen.num_pick_height)));
                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 0.5f));

                            row = new TableRow(this.host);
                            txtClub = new TextView(this.host);
                            txtClub.setText("Play Song on open:");
                            txtClub.setTextSize(textSize);
                            txtClub.setTag((new StringBuilder()).append("game_inst").toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            // The play-song row is built but hidden; its checkbox still takes its
                            // ticked state from playSongOnOpen.
                            txtClub.setVisibility(View.GONE);
                            row.addView(txtClub, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

                            checkBox = new CheckBox(this.host);
                            checkBox.setTag((new StringBuilder()).append("chk_start_song").toString());
                            checkBox.setGravity(Gravity.CENTER);
                            checkBox.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            checkBox.setHeight(Math.round(getResources().getDimension(R.dimen.img_height_bx)));
                            checkBox.setText("");
                            checkBox.setVisibility(View.GONE);
                            // Each settings checkbox carries its own OptionClickListener code: 0
                            // song on open, 1 check data on open, 2 random tips only.
                            checkBox.setOnClickListener(new OptionClickListener(this, 0));
                            if (playSongOnOpen.equals("0")) {
                                checkBox.setChecked(false);
                            } else {
                                checkBox.setChecked(true);
                            }
                            row.setPadding(0, 0, 0, 4);
                            row.addView(checkBox, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                            row = new TableRow(this.host);
                            txtClub = new TextView(this.host);
                            txtClub.setText("Check Data on open:");
                            txtClub.setTag((new StringBuilder()).append("game_inst1").toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            txtClub.setTextSize(textSize);
                            row.addView(txtClub, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

                            checkBox = new CheckBox(this.host);
                            checkBox.setTag((new StringBuilder()).append("chk_internet").toString());
                            checkBox.setGravity(Gravity.CENTER);
                            checkBox.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            checkBox.setHeight(Math.round(getResources().getDimension(R.dimen.img_height_bx)));
                            checkBox.setText("");
                            // Ticked only when checkDataOnOpen is anything other than 0.
                            checkBox.setOnClickListener(new OptionClickListener(this, 1));
                            if (checkDataOnOpen.equals("0")) {
                                checkBox.setChecked(false);
                            } else {
                                checkBox.setChecked(true);
                            }
                            row.setPadding(0, 0, 0, 4);
                            row.addView(checkBox, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                            row = new TableRow(this.host);
                            txtClub = new TextView(this.host);
                            txtClub.setText("Random Tips Only:");
                            txtClub.setTextSize(textSize);
                            txtClub.setTag((new StringBuilder()).append("game_inst").toString());
                            txtClub.setGravity(Gravity.START);
                            txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            row.addView(txtClub, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

                            checkBox = new CheckBox(this.host);
                            checkBox.setText("");
                            checkBox.setTag((new StringBuilder()).append("chk_random").toString());
                            checkBox.setGravity(Gravity.LEFT);
                            checkBox.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                            checkBox.setHeight(Math.round(getResources().getDimension(R.dimen.img_height_bx)));
                            checkBox.setOnClickListener(new OptionClickListener(this, 2));
                            // The box is ticked unless randomTips is "0".
                            if (randomTips.equals("0")) {
                                checkBox.setChecked(false);
                            } else {
                                checkBox.setChecked(true);
                            }

                            row.setPadding(0, 0, 0, 4);
                            row.addView(checkBox, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                            break;
                        }
                        // Mode 6 hands off to showStats, which fills the recycler list rather than
                        // gameTable.
                        case 6:
                            selectedTeam = teams[teamIndex].toLowerCase(Locale.US);
                            showStats(selectedTeam, true);
                            break;

                        case 7:
                        // News and sports call refreshGames, which runs a WorkerTask when online
                        // and otherwise shows a toast; gameTable keeps only the spacer row.
                        case 8:
                            refreshGames();
                            break;
                        default:
                            break;
                    }
                }

                // Only the tips view gets a score row, tagged tips_<record count>. Its total
                // counts finished rows only, so a round with no results reads Tips:0/0.
                if (mode == 0) {
                    int total = misses + predictedHits + userHits;
                    String tips;

                    row = new TableRow(this.host);
                    txtClub = new TextView(this.host);
                    tips = (predictedHits + userHits) + "/" + total;
                    txtClub.setText((new StringBuilder()).append("Tips:").append(tips).toString());
                    txtClub.setTag((new StringBuilder()).append("tips_").append(records.size()).toString());
                    txtClub.setGravity(Gravity.START);
                    txtClub.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                    txtClub.setTextSize(textSize);
                    row.addView(txtClub,
                            new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.00f));
                    gameTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    // The score is appended after the round label, for example Round 12  Tips:4/5.
                    tips = totalText.getText().toString() + "  Tips:" + tips;
                    totalText.setText(tips);
                } else {
                    totalText.setText("");
                }
            }
        } catch (RuntimeException runtimeException) {
            // Any runtime failure leaves the rows drawn so far and shows this message in the
            // status line.
            showStatus("Error! updating.try again later!");
        }
    }

    /**
     * Estimates the round to show from the sum of played in tbl_teamsalf for the year and gender.
     * The sum is divided by 18: an exact multiple gives the quotient plus one, any other value is
     * rounded up. Examples: 54 gives 3 + 1 = 4, 60 gives 3.33 rounded up to 4, and 0 gives 1. An
     * empty result or a non-numeric sum returns 0. It overwrites selectClause and whereClause.
     */
    public final String getRoundNumber(String year, String male_female) {
        try {
            selectClause = " Select sum(played) from tbl_teamsalf ";
            whereClause = "where m_year = '" + year + "' and male_female = '" + male_female + "'";
            ArrayList list = db.queryRecords(20, whereClause, selectClause, 0);

            if (!list.isEmpty()) {
                int played = Integer.parseInt((String) list.get(0));
                double roundsPlayed = played / 18.0;

                if (played % 18 == 0) {
                    return String.format(Locale.US, "%.0f", Double.valueOf(roundsPlayed + 1.0));
                }
                return String.format(Locale.US, "%.0f", Double.valueOf(Math.ceil(roundsPlayed)));
            }
        } catch (Exception exception) {
        }
        return "0";
    }

    /**
     * Builds a text report comparing two team ids and shows it in a dialog: overall, home and away
     * win percentages, draws, head-to-head counts with a tip from predictWinner, the last six
     * results of each side, past meetings and per-game averages of 13 stat columns. Names are
     * looked up by id and matched case-insensitively across every year of the gender. Any
     * exception, such as an unknown id failing at get(0), ends it with nothing shown.
     */
    public final void showMatchStats(String matchId, String home, String away, String matchText, String venueOrRound) {
        ArrayList list = new ArrayList<>();
        try {
            String[] stats = resources.getStringArray(R.array.footy_stats);

            // Team names are read by id first because the queries below match on lower-case names
            // rather than ids.
            ArrayList records = db.queryRecords(20, "", "select teamname from tbl_teamsalf where i_aut_id = '" + home + "'", 0);
            String hteam = ((String) records.get(0)).toLowerCase().trim();
            records.clear();
            String ateam = ((String) db.queryRecords(20, "", "select teamname from tbl_teamsalf where i_aut_id = '" + away + "'", 0).get(0)).toLowerCase().trim();

            String[] season = getSeason().split("\\ ");
            String year = season[0];
            String male_female;

            if (season[1].toLowerCase(Locale.US).contains("women")) {
                male_female = "1";
            } else {
                male_female = "0";
            }

            // Four union parts: the home team's games as team0 and as team1 (item 1), then the
            // away team's as team0 and as team1 (item 2). The literal after m_round is 0 for team0
            // and 1 for team1, so a row is a win when team_win_real equals it.
            selectClause = "select distinct s.*,f.team_win_real,m_round,0,1 as item,t.teamname,f.id_match from tbl_footy_stats s,tbl_footy f,tbl_teamsalf t where " +
                    "s.id_game = f.id_match and id_game in (select id_match from tbl_footy where team0 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + hteam + "' " +
                    "and male_female = '" + male_female + "')) and t.i_aut_id in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + hteam + "' and male_female = '" + male_female + "')";
            selectClause += " union all select distinct s.*,f.team_win_real,m_round,1,1 as item,t.teamname,f.id_match from tbl_footy_stats s,tbl_footy f,tbl_teamsalf t  where " +
                    "s.id_game = f.id_match and id_game in (select id_match from tbl_footy where team1 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + hteam + "' " +
                    "and male_female = '" + male_female + "')) and t.i_aut_id in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + hteam + "' and male_female = '" + male_female + "')";
            selectClause += " union all select distinct s.*,f.team_win_real,m_round,0,2 as item,t.teamname,f.id_match from tbl_footy_stats s,tbl_footy f,tbl_teamsalf t  where " +
                    "s.id_game = f.id_match and id_game in (select id_match from tbl_footy where team0 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + ateam + "' " +
                    "and male_female = '" + male_female + "')) and t.i_aut_id in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + ateam + "' and male_female = '" + male_female + "')";
            selectClause += " union all select distinct s.*,f.team_win_real,m_round,1,2 as item,t.teamname,f.id_match from tbl_footy_stats s,tbl_footy f,tbl_teamsalf t  where " +
                    "s.id_game = f.id_match and id_game in (select id_match from tbl_footy where team1 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + ateam + "' " +
                    "and male_female = '" + male_female + "')) and t.i_aut_id in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + ateam + "' and male_female = '" + male_female + "')";

            selectClause += " order by item,f.id_match asc";
            records = db.queryRecords(19, "", selectClause, 0);
            // Only positions 0 to 12 are filled, one for each stat column 2 to 14.
            Integer[] homeStats = new Integer[14];
            StringBuilder homeForm = new StringBuilder();
            Integer[] awayStats = new Integer[14];
            StringBuilder awayForm = new StringBuilder();

            for (int i = 0; i < 14; i++) {
                homeStats[i] = 0;
                awayStats[i] = 0;
            }

            int awayGames = 0;
            int homeHomeGames = 0;
            int awayHomeWins = 0;
            int awayAwayWins = 0;
            int homeHomeWins = 0;
            int homeAwayWins = 0;
            int awayHomeGames = 0;
            int homeGames = 0;
            int homeDraws = 0;
            int awayDraws = 0;

            for (int i = 0; i < records.size(); i++) {
                String[] rec = ((String) records.get(i)).split("\\|");

                // Column 18 is the item marker: 2 for the away team's games, 1 for the home
                // team's.
                switch (rec[18]) {
                    case "2": {
                        String teamName = rec[19];
                        // Column 15 is the result and 17 the side played; equal values mean that
                        // side won, counted as a home or away win by the side.
                        if (rec[15].equals(rec[17])) {
                            if (rec[17].equals("0")) {
                                awayHomeWins++;
                            } else {
                                awayAwayWins++;
                            }
                            awayForm.append("W");
                        } else if (rec[15].equals("99")) {
                            awayForm.append("D");
                            awayDraws++;
                        } else {
                            awayForm.append("L");
                        }

                        String venue;
                        if (rec[17].equals("0")) {
                            awayHomeGames++;
                            venue = "Home";
                        } else {
                            venue = "Away";
                        }

                        awayGames++;
                        for (int sp = 2; sp < 15; sp++) {
                            // Every dash in the cell is replaced by 1 before splitting, so a cell
                            // holding just - parses as 1.
                            String[] pair = rec[sp].replace("-", "1").split("\\^");
                            // Each stat cell is a home^away pair, and the side the team played on
                            // picks the half: a team0 game reads the first value.
                            String sideValue = venue.toLowerCase(Locale.US).contains("ome") ? pair[0] : pair[1];
                            awayStats[sp - 2] = awayStats[sp - 2] + Integer.parseInt(sideValue);
                        }
                        break;
                    }
                    case "1": {
                        String teamName = rec[19];
                        if (rec[15].equals(rec[17])) {
                            if (rec[17].equals("0")) {
                                homeHomeWins++;
                            } else {
                                homeAwayWins++;
                            }
                            homeForm.append("W");
                        } else if (rec[15].equals("99")) {
                            homeForm.append("D");
                            homeDraws++;
                        } else {
                            homeForm.append("L");
                        }

                        String venue;
                        if (rec[17].equals("0")) {
                            homeHomeGames++;
                            venue = "Home";
                        } else {
                            venue = "Away";
                        }

                        homeGames++;
                        for (int sp = 2; sp < 15; sp++) {
                            String[] pair = rec[sp].replace("-", "1").split("\\^");
                            String sideValue = venue.toLowerCase(Locale.US).contains("ome") ? pair[0] : pair[1];
                            homeStats[sp - 2] = homeStats[sp - 2] + Integer.parseInt(sideValue);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            // Divisions by zero give NaN or Infinity; the formatting below turns any text
            // containing n into 0. Example: 3 wins over 0 away games formats as Infinity and shows
            // as 0.
            double homeOverall = ((double) homeHomeWins + homeAwayWins) / homeGames * 100.0;
            double awayOverall = ((double) awayHomeWins + awayAwayWins) / awayGames * 100.0;
            double homeAtHome = (double) homeHomeWins / homeHomeGames * 100.0;
            double awayAtHome = (double) awayHomeWins / awayHomeGames * 100.0;
            // Away games are all games minus home games for that side.
            double awayAway = (double) awayAwayWins / ((double) awayGames - awayHomeGames) * 100.0;
            double homeAway = (double) homeAwayWins / ((double) homeGames - homeHomeGames) * 100.0;

            list.add(hteam.toUpperCase(Locale.US) + " v " + ateam.toUpperCase(Locale.US) + "\r\n");
            // The title line is always added, so the list is never empty and the dialog always
            // opens; with no stat rows it holds only the title and a no-stats line.
            if (records.isEmpty()) {
                list.add("No match stats exist!");
            } else {
                String homeOverallText = String.format(Locale.US, "%.0f", homeOverall);
                if (homeOverallText.toLowerCase(Locale.US).contains("n")) {
                    homeOverallText = "0";
                }
                String awayOverallText = String.format(Locale.US, "%.0f", awayOverall);
                if (awayOverallText.toLowerCase(Locale.US).contains("n")) {
                    awayOverallText = "0";
                }
                String homeAtHomeText = String.format(Locale.US, "%.0f", homeAtHome);
                if (homeAtHomeText.toLowerCase(Locale.US).contains("n")) {
                    homeAtHomeText = "0";
                }
                String awayAtHomeText = String.format(Locale.US, "%.0f", awayAtHome);
                if (awayAtHomeText.toLowerCase(Locale.US).contains("n")) {
                    awayAtHomeText = "0";
                }
                String homeAwayText = String.format(Locale.US, "%.0f", homeAway);
                if (homeAwayText.toLowerCase(Locale.US).contains("n")) {
                    homeAwayText = "0";
                }
                String awayAwayText = String.format(Locale.US, "%.0f", awayAway);
                if (awayAwayText.toLowerCase(Locale.US).contains("n")) {
                    awayAwayText = "0";
                }

                list.add("Start date 2017 season" + "\r\n");
                list.add(homeOverallText + "   Overall Win %   " + awayOverallText + "\r\n");
                list.add(homeAtHomeText + "   Home Win %   " + awayAtHomeText + "\r\n");
                list.add(homeAwayText + "   Away Win %   " + awayAwayText + "\r\n");
                list.add(homeDraws + "   Draws   " + awayDraws + "\r\n");

                String prediction;
                // predictWinner fills headToHead, so its counts and percentages are read after
                // this call. With the all-random setting on they keep the values of the last
                // non-random prediction.
                if (predictWinner(home, away)) {
                    prediction = "Predict" + " (" + headToHead[3] + "%) " + hteam.toUpperCase(Locale.US)
                            + " to Win! ";
                } else {
                    prediction = "Predict" + " (" + headToHead[4] + "%) " + ateam.toUpperCase(Locale.US)
                            + " to Win! ";
                }

                if (headToHead.length > 2) {
                    list.add(" ");
                    list.add(headToHead[0] + " Head To Head " + headToHead[1] + " Draw " + headToHead[2] + "\r\n");
                }
                list.add(prediction + "\r\n");

                // Only the last six form letters are kept: WWLDLWL becomes WLDLWL.
                StringBuilder homeRecentForm = homeForm.length() > 6
                        ? new StringBuilder(homeForm.substring(homeForm.length() - 6)) : homeForm;
                StringBuilder awayRecentForm = awayForm.length() > 6
                        ? new StringBuilder(awayForm.substring(awayForm.length() - 6)) : awayForm;

                list.add(homeRecentForm.toString() + " recent Form " + awayRecentForm.toString() + "\r\n");

                list.add("Last Time:");

                // Past meetings in either order whose score is longer than two characters, newest
                // first by match id.
                selectClause = "select distinct 'R '|| m_round,f.m_year,f.m_match,f.score,f.id_match from tbl_footy f,tbl_teamsalf t " +
                        "where team0 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + hteam + "' and male_female = '" + male_female + "') " +
                        "and team1 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + ateam + "' and male_female = '" + male_female + "') and length(f.score) > 2";

                selectClause += " union all select distinct 'R '|| m_round,f.m_year,f.m_match,f.score,f.id_match from tbl_footy f,tbl_teamsalf t " +
                        "where team0 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + ateam + "' and male_female = '" + male_female + "') " +
                        "and team1 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + hteam + "' and male_female = '" + male_female + "') and length(f.score) > 2";

                selectClause += " order by f.id_match desc";
                ArrayList results = db.queryRecords(19, "", selectClause, 0);

                if (!results.isEmpty()) {
                    for (int i = 0; i < results.size(); i++) {
                        // Two cuts at the last | drop first the id and then the score, so each
                        // line shows R <round>, the year and the match text separated by spaces.
                        String vresult = ((String) results.get(i)).substring(0, ((String) results.get(i)).lastIndexOf("|"));

                        list.add(vresult.substring(0, vresult.lastIndexOf("|")).replace("|", " "));
                    }
                }

                list.add("Summary Average per game:" + "\r\n");

                // Averages divide by each side's game count; a side with no games gives NaN and
                // shows 0. padRight lines up home value, stat name and away value in columns.
                for (int i = 0; i < 13; i++) {
                    double homeAvg = homeStats[i] / (double) homeGames;
                    double awayAvg = awayStats[i] / (double) awayGames;
                    String homeAvgText = String.format(Locale.US, "%.0f", homeAvg);

                    if (homeAvgText.toLowerCase(Locale.US).contains("n")) {
                        homeAvgText = "0";
                    }

                    String awayAvgText = String.format(Locale.US, "%.0f", awayAvg);

                    if (awayAvgText.toLowerCase(Locale.US).contains("n")) {
                        awayAvgText = "0";
                    }
                    list.add(db.padRight(6, homeAvgText) + db.padRight(18, stats[i]) + awayAvgText + "\r\n");
                }
            }

            if (list.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.host);

                builder.setTitle("Footy Stats:");

                LayoutInflater inflater = this.host.getLayoutInflater();

                View view = inflater.inflate(R.layout.footy_stats, null);
                ListView lstStats = view.findViewById(R.id.lst_stats_dialog);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.host,
                        R.layout.list_txt_stats, list);
                lstStats.setAdapter(adapter);

                // The ok button closes through DismissClickListener code 5, the same one the other
                // dialogs here use.
                builder.setView(view).setPositiveButton("ok", new DismissClickListener(5));
                builder.create();
                builder.show();
                return;
            }
            showStatus("No match stats yet!!");
        } catch (Exception exception) {

        }
    }

    /**
     * Random tip between team ids homeId and awayId. randomInt(4) values 0 and 3 pick home, 1 and
     * 2 pick away, and any other value picks home. Returns true for home. With showDialog and a
     * name longer than one character, it also shows an animated dialog of the winner.
     */
    public final Boolean pickWinner(String homeId, String awayId, Boolean showDialog) {
        // The roll is taken before the names are read, so the outcome does not depend on whether
        // either name is found.
        int roll = db.randomInt(4);

        selectClause = " Select teamname from tbl_teamsalf ";
        boolean predicted = false;

        // An id with no row leaves that name empty; the pick is still returned, but no dialog can
        // show for an empty winner.
        ArrayList records = db.queryRecords(19, " where i_aut_id = '" + homeId + "'", selectClause, 0);
        String homeName = "";

        if (records.size() > 0) {
            homeName = ((String) records.get(0)).replace("|", "");
        }
        records.clear();
        records = db.queryRecords(19, " where i_aut_id = '" + awayId + "'", selectClause, 0);
        String awayName = "";

        if (records.size() > 0) {
            awayName = ((String) records.get(0)).replace("|", "");
        }

        switch (roll) {
            case 0:
                winnerName = homeName;
                predicted = true;
                break;
            case 1:
                winnerName = awayName;
                break;
            case 2:
                winnerName = awayName;
                break;
            case 3:
                winnerName = homeName;
                predicted = true;
                break;
            default:
                winnerName = homeName;
                predicted = true;
                break;
        }

        if (showDialog && winnerName.length() > 1) {
            // The winner name becomes a drawable name: lower case, one team name swapped for
            // another, spaces removed and 1 appended, so a name Two Words becomes twowords1.
            winnerName = winnerName.toLowerCase(Locale.US).replace("kangaroos", "northmelbourne");
            winnerName = winnerName.toLowerCase(Locale.US).replace(" ", "") + "1";

            AlertDialog.Builder builder = new AlertDialog.Builder(this.host);

            builder.setTitle("Winner is:");

            LayoutInflater inflater = this.host.getLayoutInflater();

            View view = inflater.inflate(R.layout.img_spinner, null);
            ImageView images = view.findViewById(R.id.img_view_vw);
            // getIdentifier looks the name up among the package's drawables at run time, so every
            // possible winner needs a drawable with that exact name.
            images.setBackgroundResource(getResources().getIdentifier(winnerName, "drawable", host.getPackageName()));

            // The background is cast to AnimationDrawable, so the drawable found by name has to be
            // a frame animation.
            AnimationDrawable frameAnimation = (AnimationDrawable) images.getBackground();
            // Start the animation.
            frameAnimation.start();

            builder.setView(view).setPositiveButton("ok", new DismissClickListener(5));
            builder.create();
            builder.show();
        }

        return predicted;
    }

    /**
     * Reads twelve settings by name, sorted by settingname so each value has a fixed position: 0
     * default club, 1 play-song flag, 3 default screen, 4 check-data flag, 7 default season; the
     * rest are read and dropped. A missing setting row shifts every later position. A first value
     * of -99 keeps all field fallbacks, and a failure part way keeps the values assigned before
     * it.
     */
    public final void loadDefaults() {
        ArrayList settings = db.queryRecords(20, "", "Select valuetxt from tbl_settings where settingname in " +
                "('adefault_club','bplay_club','cdefault_club_song','ddefault_screen','edefault_chk_open','fdefault_tips'," +
                "'gdefault_tips1','hdefault_set','idefault_set1','jdefault_set2','kdefault_set3','ldefault_set4') " +
                "order by settingname asc", 0);

        if (!settings.isEmpty()) {
            try {
                // -99 as the stored default club means no defaults are saved yet, and every field
                // keeps its initial value.
                if (!((String) settings.get(0)).equals("-99")) {
                    defaultClub = (String) settings.get(0);
                    selectedTeam = defaultClub.toLowerCase(Locale.US);
                    playSongOnOpen = (String) settings.get(1);
                    settings.get(2);
                    defaultScreen = (String) settings.get(3);
                    checkDataOnOpen = (String) settings.get(4);
                    settings.get(5);
                    settings.get(6);
                    defaultSeason = (String) settings.get(7);
                    settings.get(8);
                    settings.get(9);
                    settings.get(10);
                    settings.get(11);
                }
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Returns seasons[seasonIndex], formatted <year> <word>; every caller splits it on one space
     * and reads both parts.
     */
    public final String getSeason() {
        return seasons[seasonIndex];
    }

    /**
     * oper 0, 1 and 2 rebuild the current screen; 1 takes index as the team position without
     * storing it in teamIndex. 20 rebuilds the tips screen for rounds[roundIndex]. 4 to 14 each
     * write one tbl_settings row chosen by its settingname. Unknown codes do nothing, and every
     * exception is swallowed.
     */
    public final void saveSetting(int oper, int index) {
        String setting;
        String[] whereArgs = new String[1];

        values.clear();
        try {
            switch (oper) {
                case 0:
                    // Code 0 rebuilds the section showing and also leaves the section name in
                    // winnerName.
                    winnerName = options[optionIndex];
                    setting = winnerName;
                    if (!setting.toLowerCase(Locale.US).equals("statistics")) {
                        isStats = false;
                    }
                    selectedTeam = teams[teamIndex].toLowerCase(Locale.US);
                    if (isStats) {
                        showStats(selectedTeam, true);
                    } else {
                        buildSection(winnerName);
                    }
                    break;
                case 1:
                    setting = options[optionIndex];
                    if (!setting.toLowerCase(Locale.US).equals("statistics")) {
                        isStats = false;
                    }
                    selectedTeam = teams[index].toLowerCase(Locale.US);
                    if (isStats) {
                        showStats(selectedTeam, true);
                    } else {
                        buildSection(options[optionIndex]);
                    }
                    break;
                case 2:
                    setting = options[optionIndex];
                    if (!setting.toLowerCase(Locale.US).equals("statistics")) {
                        isStats = false;
                    }
                    selectedTeam = teams[teamIndex].toLowerCase(Locale.US);
                    if (isStats) {
                        showStats(selectedTeam, true);
                    } else {
                        buildSection(options[optionIndex]);
                    }
                    break;
                case 20:
                    roundName = rounds[roundIndex];
                    buildSection("Footy tips");
                    break;
                case 4:
                    // Codes 4 to 14 turn the index into a value, an array entry or the index
                    // itself, and update one tbl_settings row by settingname; an index outside the
                    // array throws and the catch drops the write.
                    values.put("valuetxt", homeAdvantages[index]);
                    whereArgs[0] = "ground_adv";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                case 5:
                    values.put("valuetxt", homeAdvantages[index]);
                    whereArgs[0] = "x_factor";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                case 6:
                    // The index itself is stored here, so a checkbox-style setting writes 0 or 1.
                    values.put("valuetxt", index);
                    whereArgs[0] = "allgames";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                case 7:
                    values.put("valuetxt", index);
                    whereArgs[0] = "randomplay";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                case 8:
                    values.put("valuetxt", index);
                    whereArgs[0] = "contplay";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                case 9:
                    values.put("valuetxt", connectDurations[index]);
                    whereArgs[0] = "conect_duration";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                case 10:
                    values.put("valuetxt", index);
                    whereArgs[0] = "edefault_chk_open";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                case 11:
                    values.put("valuetxt", screens[index]);
                    whereArgs[0] = "ddefault_screen";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                case 12:
                    values.put("valuetxt", clubs[index]);
                    whereArgs[0] = "adefault_club";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);

                    // values is cleared after the club write, so the song update carries only the
                    // song name; a club missing from the switch leaves it empty for that update.
                    values.clear();
                    // club song that goes with the default club
                    switch (clubs[index]) {
                        case "Carlton":
                            values.put("valuetxt", "footycarltonblues");
                            break;
                        case "Essendon":
                            values.put("valuetxt", "footyessendon");
                            break;
                        case "Melbourne":
                            values.put("valuetxt", "footymelbourne");
                            break;
                        case "North Melbourne":
                            values.put("valuetxt", "footynorthmelbourne");
                            break;
                        case "Richmond":
                            values.put("valuetxt", "footyrichmond");
                            break;
                        case "Collingwood":
                            values.put("valuetxt", "footycollingwood");
                            break;
                        case "West Coast Eagles":
                            values.put("valuetxt", "footywestcoast");
                            break;
                        case "St Kilda":
                            values.put("valuetxt", "footysaints");
                            break;
                        case "Brisbane Lions":
                            values.put("valuetxt", "footybrisbanelions");
                            break;
                        case "GWS Giants":
                            values.put("valuetxt", "footygwsgiants");
                            break;
                        case "Hawthorn":
                            values.put("valuetxt", "footyhawks_song");
                            break;
                        case "Port Adelaide":
                            values.put("valuetxt", "footyportadelaide");
                            break;
                        case "Western Bulldogs":
                            values.put("valuetxt", "footywesternbull");
                            break;
                        case "Gold Coast Suns":
                            values.put("valuetxt", "footygoldcoastsuns");
                            break;
                        case "Sydney Swans":
                            values.put("valuetxt", "footysydney");
                            break;
                        case "Geelong Cats":
                            values.put("valuetxt", "footygeelongcats");
                            break;
                        case "Adelaide Crows":
                            values.put("valuetxt", "footyadelaidecrows");
                            break;
                        case "Fremantle":
                            values.put("valuetxt", "footyfremantle");
                            break;
                        default:
                            break;
                    }
                    // The song row is updated under its own name with a second call, after the
                    // club row.
                    whereArgs[0] = "cdefault_club_song";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                case 13:
                    values.put("valuetxt", seasons[index]);
                    whereArgs[0] = "hdefault_set";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                case 14:
                    values.put("valuetxt", index);
                    whereArgs[0] = "bplay_club";
                    db.updateRows("tbl_settings", values, "settingname = ? ", whereArgs);
                    break;
                default:
                    break;
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Shows msg in the txt_ops status line in the current text size; the message Statistics also
     * clears totalText, looking it up again if it is null.
     */
    public final void showStatus(String msg) {
        TextView textView = rootView.findViewById(R.id.txt_ops);

        // Only the Statistics message has extra behaviour; every other message is just displayed.
        switch (msg) {
            case "Statistics":
                if (totalText == null) {
                    totalText = rootView.findViewById(R.id.txt_total);
                }
                totalText.setText("");
                break;
        }

        textView.setGravity(Gravity.START);
        textView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        textView.setTextSize(textSize);
        textView.setText(msg);
    }

    /**
     * Starts a new WorkerTask when online. A false online flag is checked against the network
     * again first, and with still no network a toast is shown and the refresh spinner stopped. All
     * errors are swallowed.
     */
    public final void refreshGames() {
        try {
            if (online) {
                refreshTask = new WorkerTask(this, 3);
                refreshTask.execute();
                return;
            }
            // The connectivity manager is fetched again when the field was never set, for example
            // when onCreateView stopped early.
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } else {
                connectivityManager = (ConnectivityManager) this.host.getSystemService(Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            online = networkInfo != null && networkInfo.isConnectedOrConnecting();

            if (online) {
                refreshTask = new WorkerTask(this, 3);
                refreshTask.execute();
                return;
            }
            // The refresh spinner is stopped here only; on the online paths it is left to whatever
            // the task does.
            Toast.makeText(this.host, "Lost Network Connection. Try Later!", Toast.LENGTH_SHORT).show();
            refreshLayout.setRefreshing(false);
        } catch (Exception e) {

        }
    }

    /**
     * Records the display width and redraws: optionIndex 5 shows statsLines again under the
     * category redo when it holds lines, and any other index rebuilds the section. Exceptions,
     * such as options not loaded yet, are swallowed.
     */
    public final void relayout() {
        ArrayList list = statsLines;

        try {
            Point size = new Point();

            this.host.getWindowManager().getDefaultDisplay().getSize(size);

            screenWidth = size.x;
            // Index 5 redraws from the kept lines instead of querying again; an empty statsLines
            // leaves the screen as it was.
            if (optionIndex == 5) {
                if (list.size() > 0) {
                    showList(list, "redo");
                }
            } else {
                buildSection(options[optionIndex]);
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Reads the news or sports table newest first by iautoid and shows it through showList with
     * the feed name as category. An empty table shows one placeholder line after deleteRows runs,
     * and the matching SQL script runs when deleteRows returns false. Any other feed name shows
     * nothing. fragment.results is replaced by the rows read.
     */
    public static void showFeed(FootyFragment fragment, String feed) {
        try {
            ArrayList strings = new ArrayList<>();
            StringBuilder builder = new StringBuilder();

            switch (feed) {
                case "news":
                    fragment.results.clear();
                    // The old results list is cleared and then replaced by the new query's list,
                    // so any earlier holder of the old list sees it empty.
                    fragment.results = fragment.db.queryRecords(19, "order by iautoid desc", " select * from tbl_news ", 0);
                    if (fragment.results.isEmpty()) {
                        String[] whereArgs = {""};

                        // An empty where clause with a one-blank argument array is passed to
                        // deleteRows for the whole table.
                        if (!fragment.db.deleteRows("tbl_news", "", whereArgs)) {
                            fragment.db.executeScript("sqltblnews");
                        }

                        strings.add("No News");
                    } else {
                        for (int i = 0; i < fragment.results.size(); i++) {
                            String[] news = ((String) fragment.results.get(i)).split("\\|");
                            // Column 2 of each news row becomes its line.
                            strings.add(news[2]);
                        }
                        // A header line is inserted at position 0, so list position p shows
                        // results row p - 1.
                        strings.add(0, "*click item view browser");
                    }
                    break;

                case "sports":
                    fragment.results.clear();
                    fragment.results = fragment.db.queryRecords(19, "order by iautoid desc", " select * from tbl_footy_live ", 0);
                    if (fragment.results.isEmpty()) {
                        String[] whereArgs = {""};

                        if (!fragment.db.deleteRows("tbl_footy_live", "", whereArgs)) {
                            fragment.db.executeScript("sqlsports");
                        }

                        strings.add("No News!");
                    } else {
                        for (int i = 0; i < fragment.results.size(); i++) {
                            String[] news = ((String) fragment.results.get(i)).split("\\|");
                            // Sports lines join every column after the first with spaces, and a
                            // fresh builder starts each row.
                            for (int b = 1; b < news.length; b++) {
                                builder.append(news[b]);
                                builder.append(" ");
                            }
                            strings.add(builder.toString());
                            builder = new StringBuilder();
                        }
                    }
                    break;
            }
            if (strings.size() > 0) {
                fragment.showList(strings, feed);
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Swaps the recycler over to a new StatsAdapter for wordList, detaching the old adapter first.
     * The list is shared rather than copied, so later changes to it, as showStats makes to
     * statsLines, change what the adapter holds.
     */
    public final void showList(ArrayList wordList, String category) {
        // The old adapter's views are removed and it is detached before the new one is attached,
        // so no rows from the previous list remain.
        if (gameAdapter != null) {
            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
            gameAdapter.notifyDataSetChanged();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(host, 1));

        FragmentActivity host = this.host;
        int width = screenWidth;
        StatsAdapter adapter = new StatsAdapter();
        adapter.items = new ArrayList<>();
        adapter.inflater = LayoutInflater.from(host);
        // items ends up as wordList itself; the fresh list set just before is dropped.
        adapter.items = wordList;
        adapter.context = host;
        adapter.category = category;
        adapter.itemWidth = width;
        gameAdapter = adapter;
        adapter.host = this;
        recyclerView.setAdapter(adapter);
        gameAdapter.notifyDataSetChanged();
    }

    /**
     * Applies one action to every row of games: 1 recomputes the prediction, 2 clears both picks,
     * 3 picks at random. Rows whose home checkbox is disabled or missing (finished, locked or
     * unconfirmed games) are skipped. Picks are saved as the user pick,
     * since saveIt is false. Ends with "<action> Completed", or with "Error! Updating!" on a
     * RuntimeException.
     */
    public final void updatePredictions(int oper) {
        String msg = "";

        try {
            CheckBox chkhome;
            CheckBox chkaway;
            // The table is looked up again so the tags searched belong to the rows on screen now.
            historyTable = rootView.findViewById(R.id.tblhistory);

            switch (oper) {
                case 1: //predict winner
                    if (!games.isEmpty()) {
                        msg = "Prediction ";
                        for (int i = 0; i < games.size(); i++) {
                            String[] record = ((String) games.get(i)).split("\\|");

                            // Rows are matched by the index in their tag, so games must still hold
                            // the rows of the table now showing.
                            chkhome = historyTable.findViewWithTag((new StringBuilder()).append("btnhometeam_").append(i).toString());
                            // A missing box means an unconfirmed row, a disabled one a finished
                            // game or locked round; both are skipped without a write.
                            if (chkhome == null || !chkhome.isEnabled()) {
                                continue;
                            }

                            String homeId = record[9];
                            String awayId = record[10];

                            chkhome.setChecked(false);
                            chkaway = historyTable.findViewWithTag((new StringBuilder()).append("btnawayteam_").append(i).toString());
                            chkaway.setChecked(false);

                            if (predictWinner(homeId, awayId)) {
                                chkhome.setChecked(true);
                            } else {
                                chkaway.setChecked(true);
                            }
                            // false stores the pick as the user pick and resets the predicted
                            // column to -1.
                            Boolean saveIt = false;
                            savePrediction(String.valueOf(i), saveIt);
                        }
                    }
                    break;
                case 2: //clear all picks
                    if (!games.isEmpty()) {
                        msg = "RESET ";
                        for (int i = 0; i < games.size(); i++) {
                            chkhome = historyTable.findViewWithTag((new StringBuilder()).append("btnhometeam_").append(i).toString());
                            if (chkhome == null || !chkhome.isEnabled()) {
                                continue;
                            }
                            chkhome.setChecked(false);
                            chkaway = historyTable.findViewWithTag((new StringBuilder()).append("btnawayteam_").append(i).toString());
                            chkaway.setChecked(false);
                            clearPrediction(String.valueOf(i));
                        }
                    }
                    break;
                case 3: // SET RANDOM PREDICTIONS
                    if (!games.isEmpty()) {
                        msg = "RANDOM Prediction ";

                        for (int i = 0; i < games.size(); i++) {
                            String[] record = ((String) games.get(i)).split("\\|");

                            chkhome = historyTable.findViewWithTag((new StringBuilder()).append("btnhometeam_").append(i).toString());
                            if (chkhome == null || !chkhome.isEnabled()) {
                                continue;
                            }

                            String homeId = record[9];
                            String awayId = record[10];

                            chkhome.setChecked(false);
                            chkaway = historyTable.findViewWithTag((new StringBuilder()).append("btnawayteam_").append(i).toString());
                            chkaway.setChecked(false);

                            Boolean saveIt = false;

                            // pickWinner receives saveIt as its dialog flag, so false opens no
                            // dialog per row.
                            if (pickWinner(homeId, awayId, saveIt)) {
                                chkhome.setChecked(true);
                            } else {
                                chkaway.setChecked(true);
                            }
                            savePrediction(String.valueOf(i), saveIt);
                        }
                    }
                    break;
            }

            // An unknown oper leaves msg empty, so the status reads just Completed.
            msg = msg + "Completed";
            showStatus(msg);
        } catch (RuntimeException runtimeException) {
            showStatus("Error! Updating!");
        }
    }

    /**
     * Writes the pick for table row index row to tbl_footy, under the match id from that row's
     * hidden iautoid cell. A ticked home box saves "0" and anything else saves "1", so no tick at
     * all saves "1". asPredicted true saves it as predicted and resets user_selected to "-1";
     * false does the reverse. Returns without writing when the table or the row's checkbox cannot
     * be found.
     */
    public final void savePrediction(String row, Boolean asPredicted) {
        try {
            CheckBox chkhome;
            historyTable = rootView.findViewById(R.id.tblhistory);
            if (historyTable == null) {
                return;
            }
            // A row with no home checkbox, such as an unconfirmed game, is left unwritten.
            if (historyTable.findViewWithTag((new StringBuilder()).append("btnhometeam_").append(row).toString()) == null) {
                return;
            }
            // The hidden match-id cell of the same row index supplies the id_match key.
            TextView rowid = historyTable.findViewWithTag((new StringBuilder()).append("iautoid_").append(row).toString());

            if (rowid != null) {
                String[] whereArgs = {""};
                String pick;

                whereArgs[0] = rowid.getText().toString();

                chkhome = historyTable.findViewWithTag((new StringBuilder()).append("btnhometeam_").append(row).toString());

                // Example: home ticked stores 0, away ticked stores 1, and neither ticked also
                // stores 1.
                if (chkhome.isChecked()) {
                    pick = "0";
                } else {
                    pick = "1";
                }

                // The shared values object is cleared first so nothing left from an earlier write
                // goes into this update.
                values.clear();
                if (asPredicted) {
                    values.put("predicted", pick);
                    values.put("user_selected", "-1");
                } else {
                    values.put("predicted", "-1");
                    values.put("user_selected", pick);
                }

                db.updateRows("tbl_footy", values, "id_match = ? ", whereArgs);
            }
        } catch (RuntimeException runtimeException) {
            showStatus("Error! updating.try again later!");
        }
    }

    /**
     * Stores the lock value lock for round code round: in the male column when women is false,
     * in the female column when true. buildSection treats "0" as open and anything else as locked.
     */
    public final void saveRoundLock(String lock, String round, Boolean women) {
        // round becomes the only where argument, compared against mround.
        String[] whereArgs = {""};

        try {
            whereArgs[0] = round;
            values.clear();

            // Exactly one of the two columns is written; the other gender's lock for the round is
            // left alone.
            if (!women) {
                values.put("male", lock);
            } else {
                values.put("female", lock);
            }

            db.updateRows("tbl_roundsenable", values, "mround = ? ", whereArgs);

            values.clear();
        } catch (RuntimeException runtimeException) {

        }
    }

    /**
     * Resets both stored picks of table row row to -1 in tbl_footy, keyed by the hidden match id.
     * Like savePrediction it returns without writing when the table or the row's home checkbox is
     * missing, and it leaves the checkboxes themselves as they are.
     */
    public final void clearPrediction(String row) {
        try {
            CheckBox chkhome;

            historyTable = rootView.findViewById(R.id.tblhistory);
            if (historyTable == null) {
                return;
            }
            if (historyTable.findViewWithTag((new StringBuilder()).append("btnhometeam_").append(row).toString()) == null) {
                return;
            }
            TextView rowid = historyTable.findViewWithTag((new StringBuilder()).append("iautoid_").append(row).toString());

            if (rowid != null) {
                String[] whereArgs = {""};

                whereArgs[0] = rowid.getText().toString();

                chkhome = historyTable.findViewWithTag((new StringBuilder()).append("btnhometeam_").append(row).toString());
                chkhome.isChecked();

                values.clear();
                // Both columns at -1 is the state buildSection treats as no pick, so the next tips
                // build makes a new automatic pick when the round is open.
                values.put("predicted", "-1");
                values.put("user_selected", "-1");
                db.updateRows("tbl_footy", values, "id_match = ? ", whereArgs);
            }
        } catch (RuntimeException runtimeException) {
            showStatus("Error! updating.try again later!");
        }
    }

    /**
     * Returns true when home team homeId is tipped over awayId, with a tie going to home. Ladder
     * data, home and away win rates and head-to-head results are blended into two percentages
     * stored in headToHead[3] and [4]. With the all-random setting on, pickWinner decides instead
     * and headToHead is left unchanged. The method overwrites selectClause and whereClause, and an
     * unknown team id throws from get(0) to the caller.
     */
    public final Boolean predictWinner(String homeId, String awayId) {
        boolean predicted;
        String year;
        String gender;

        // Year and gender come from the selected season, so the ladder and bonus data are that
        // season's even when the teams are from another.
        String[] season = getSeason().split("\\ ");

        year = season[0];
        if (season[1].toLowerCase(Locale.US).contains("women")) {
            gender = "1";
        } else {
            gender = "0";
        }

        // Names are read by id because the head-to-head query matches lower-case names; an unknown
        // id throws at get(0) to the caller.
        ArrayList records = db.queryRecords(20, "", "select teamname from tbl_teamsalf where i_aut_id = '" + homeId + "'", 0);
        String hteam = ((String) records.get(0)).toLowerCase().trim();
        records.clear();
        records = db.queryRecords(20, "", "select teamname from tbl_teamsalf where i_aut_id = '" + awayId + "'", 0);
        String ateam = ((String) records.get(0)).toLowerCase().trim();
        records.clear();

        // The sum query only tests for a result: when it returns nothing the clauses are left as
        // they are and run again below instead of the ladder query.
        selectClause = " Select sum(played) from tbl_teamsalf ";
        whereClause = "where m_year = '" + year + "' and male_female = '" + gender + "'";
        records = db.queryRecords(20, whereClause, selectClause, 0);

        if (!records.isEmpty()) {
            selectClause = " select i_aut_id,points, played, percentage,ladderpos from tbl_teamsalf ";
            whereClause = "where m_year = '" + year + "' and male_female = '" + gender + "' order by cast(points as integer) desc,cast(percentage as real) desc";
        }
        // ladder positions, percentages and ladder points of both teams
        records = db.queryRecords(19, whereClause, selectClause, 0);

        // Defaults for a team missing from the ladder: sort positions 4 and 5, percentage 0 and a
        // ladder value of 0.
        String homePos = "4";
        String awayPos = "5";
        String homePct = "0";
        String awayPct = "0";
        double homePts = 0.0;
        double awayPts = 0.0;

        // homePos is the team's index in points-then-percentage order, homePct its percentage
        // column and homePts the parsed ladderpos column.
        if (records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                String[] ladder = ((String) records.get(i)).split("\\|");
                if (ladder[0].equals(homeId)) {
                    homePos = String.valueOf(i);
                    homePct = ladder[3];
                    homePts = Double.parseDouble(ladder[4]);
                }
                if (ladder[0].equals(awayId)) {
                    awayPos = String.valueOf(i);
                    awayPct = ladder[3];
                    awayPts = Double.parseDouble(ladder[4]);
                }
            }
        }

        // the all-games-random setting picks the winner at random
        records = db.loadSettings();

        String all = "0";

        // A settings list with fewer than two entries counts as not random.
        if (records.size() > 1) {
            all = (String) records.get(4);
        }
        if (all.equals("1")) {
            // showDialog is false here, so pickWinner shows no dialog.
            predicted = pickWinner(homeId, awayId, false);
        } else {
            // 2017 and 2018 use the predefined ladder
            switch (year) {
                case "2017":
                case "2018":
                    // For the two listed years homePts and awayPts are replaced by the
                    // footy_ladder entries at the teams' sort positions.
                    homePts = Double.parseDouble(getLadderPosition(homePos, year, gender));
                    awayPts = Double.parseDouble(getLadderPosition(awayPos, year, gender));
                    break;
            }

            selectClause = "select distinct s.*,f.team_win_real,m_round,0,1 as item,t.teamname,f.id_match from tbl_footy_stats s,tbl_footy f,tbl_teamsalf t where " +
                    "s.id_game = f.id_match and id_game in (select id_match from tbl_footy where team0 = '" + homeId + "') and t.i_aut_id = '" + homeId + "'";
            selectClause += " union all select distinct s.*,f.team_win_real,m_round,1,1 as item,t.teamname,f.id_match from tbl_footy_stats s,tbl_footy f,tbl_teamsalf t  where " +
                    "s.id_game = f.id_match and id_game in (select id_match from tbl_footy where team1 = '" + homeId + "') and t.i_aut_id = '" + homeId + "'";
            selectClause += " union all select distinct s.*,f.team_win_real,m_round,0,2 as item,t.teamname,f.id_match from tbl_footy_stats s,tbl_footy f,tbl_teamsalf t  where " +
                    "s.id_game = f.id_match and id_game in (select id_match from tbl_footy where team0 = '" + awayId + "') and t.i_aut_id = '" + awayId + "'";
            selectClause += " union all select distinct s.*,f.team_win_real,m_round,1,2 as item,t.teamname,f.id_match from tbl_footy_stats s,tbl_footy f,tbl_teamsalf t  where " +
                    "s.id_game = f.id_match and id_game in (select id_match from tbl_footy where team1 = '" + awayId + "') and t.i_aut_id = '" + awayId + "'";
            selectClause += " order by item,f.id_match asc";
            records = db.queryRecords(19, "", selectClause, 0);

            int awayHomeGames = 0;
            int homeHomeWins = 0;
            int homeAwayWins = 0;
            int homeGames = 0;
            int awayHomeWins = 0;
            int awayAwayWins = 0;
            int awayGames = 0;
            int homeHomeGames = 0;

            // Same column reading as showMatchStats: 18 the item marker, 15 the result and 17 the
            // side, so wins and home games are counted per team and per venue.
            for (int i = 0; i < records.size(); i++) {
                String[] rec = ((String) records.get(i)).split("\\|");

                switch (rec[18]) {
                    case "1": // home team
                        if (rec[15].equals(rec[17])) {
                            if (rec[17].equals("0")) {
                                homeHomeWins++;
                            } else {
                                homeAwayWins++;
                            }
                        }

                        if (rec[17].equals("0")) {
                            homeHomeGames++;
                        }

                        homeGames++;
                        break;
                    case "2": // away team
                        if (rec[15].equals(rec[17])) {
                            if (rec[17].equals("0")) {
                                awayHomeWins++;
                            } else {
                                awayAwayWins++;
                            }
                        }
                        if (rec[17].equals("0")) {
                            awayHomeGames++;
                        }
                        awayGames++;
                        break;
                }
            }

            // No games for a side gives NaN here, which makes every comparison below false.
            double homeOverall = (homeAwayWins + (double) homeHomeWins) / homeGames * 100.0;
            double awayOverall = (awayHomeWins + (double) awayAwayWins) / awayGames * 100.0;

            // home side's record at home against away side's record away
            if ((double) homeHomeWins / homeHomeGames * 100.0 - (double) awayAwayWins / ((double) awayGames - awayHomeGames) * 100.0 > 10.0) {
                // Only one bonus applies: 10 to home when its home win rate beats the away side's
                // away rate by more than 10 points, else 8 to home when its overall rate leads by
                // more than 5, else 6 to away. A NaN rate makes both tests false, so away gets the
                // 6.
                homePts = homePts + 10.0;
            } else if (homeOverall - awayOverall > 5.0) {
                homePts = homePts + 8.0;
            } else {
                awayPts = awayPts + 6.0;
            }

            // Percentages parse as doubles; a team missing from the ladder keeps the default 0.
            double homePctValue = Double.parseDouble(homePct);
            double awayPctValue = Double.parseDouble(awayPct);
            double totalPoints = homePctValue + awayPctValue + homePts + awayPts;

            // head to head history
            String headToHeadQuery = "select distinct f.m_year,f.m_match,f.score,f.id_match,team_win_real from tbl_footy f,tbl_teamsalf t where " +
                    "team0 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + hteam + "' and male_female = '" + gender + "') " +
                    "and team1 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + ateam + "' and male_female = '" + gender + "') and length(f.score) > 2";
            headToHeadQuery += " union all select distinct f.m_year,f.m_match,f.score,f.id_match,team_win_real from tbl_footy f,tbl_teamsalf t where " +
                    "team0 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + ateam + "' and male_female = '" + gender + "') " +
                    "and team1 in (select i_aut_id from tbl_teamsalf where lower(teamname) = '" + hteam + "' and male_female = '" + gender + "') and length(f.score) > 2";
            headToHeadQuery += " order by f.id_match desc";
            records = db.queryRecords(19, "", headToHeadQuery, 0);

            // The first four letters of the home name decide who won a past meeting, since a match
            // text starting with them has the home team listed first. A name shorter than four
            // letters throws to the caller.
            String prefix = hteam.substring(0, 4);
            int homeWins = 0;
            int awayWins = 0;
            int draws = 0;

            // team_win_real 0 means team0 won and 1 that team1 won; 99 and -99 count as draws, and
            // any other value is ignored.
            for (int i = 0; i < records.size(); i++) {
                String[] record = ((String) records.get(i)).split("\\|");
                switch (record[4]) {
                    case "0":
                        if (record[1].toLowerCase(Locale.US).startsWith(prefix)) {
                            homeWins++;
                        } else {
                            awayWins++;
                        }
                        break;
                    case "1":
                        if (record[1].toLowerCase(Locale.US).startsWith(prefix)) {
                            awayWins++;
                        } else {
                            homeWins++;
                        }
                        break;
                    case "99":
                    case "-99":
                        draws++;
                        break;
                }
            }

            // headToHead is rebuilt as [home wins, away wins, draws, 0, 0], and the two shares are
            // written into positions 3 and 4 below.
            headToHead = (homeWins + "^" + awayWins + "^" + draws + "^0^0").split("\\^");
            // head to head wins weigh one and a half
            double homeHeadToHead = Double.parseDouble(headToHead[0]) * 1.5;
            double awayHeadToHead = Double.parseDouble(headToHead[1]) * 1.5;
            double total = homeHeadToHead + awayHeadToHead + Integer.parseInt(headToHead[2]) + totalPoints;
            // Example: percentages 110 and 90, ladder values 30 after a home bonus and 16, head to
            // head 3 to 1 with no draws give 4.5 and 1.5; total is 252, home share 144.5 / 252 =
            // 57 and away 107.5 / 252 = 43, so home is tipped.
            double homeShare = (homePctValue + homePts + homeHeadToHead) / total * 100.0;
            double awayShare = (awayPctValue + awayPts + awayHeadToHead) / total * 100.0;

            String perc1 = String.format(Locale.US, "%.0f", homeShare);
            String perc2 = String.format(Locale.US, "%.0f", awayShare);

            headToHead[3] = perc1;
            headToHead[4] = perc2;
            // Draws add to total but to neither share, so with any draws the two shares sum to
            // less than 100.
            double diff = homeShare - awayShare;
            predicted = diff > 0.0 || diff == 0.0;
        }

        return predicted;
    }

    /**
     * Returns a ladder value for the sort position in position, given as a number string. For the
     * two listed years it is the footy_ladder entry at that index. Otherwise it is the ladderpos at
     * that index among this season's rows ordered by i_aut_id. An out-of-range index or a
     * non-numeric position gives "0".
     */
    public final String getLadderPosition(String position, String year, String gender) {
        // Starts at 0 so that a position that matches nothing returns 0.
        String result = "0";
        ArrayList records;

        try {
            switch (year) {
                case "2017":
                case "2018":
                    String[] ladder = resources.getStringArray(R.array.footy_ladder);

                    for (int i = 0; i < ladder.length; i++) {
                        // The loop stops at the first index equal to position; a position past the
                        // array's end leaves 0.
                        if (Integer.parseInt(position) == i) {
                            result = ladder[i];
                            break;
                        }
                    }
                    break;
                default:
                    // Rows are ordered by i_aut_id here, not by points, and position is used
                    // directly as the list index.
                    records = db.queryRecords(20, "", "select ladderpos from tbl_teamsalf where m_year = '" + year + "' and male_female = '" + gender + "' order by i_aut_id", 0);

                    if (records.isEmpty()) {
                        result = "0";
                    } else {
                        result = (String) records.get(Integer.parseInt(position));
                    }
            }
        } catch (Exception exception) {
            result = "0";
        }

        return result;
    }

    /**
     * Asks before exporting. A yes answer goes to FootyExportClickListener with this fragment.
     */
    public final void showCopyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.host);

        builder.setMessage("Copy/Save/Share tips/stats ?");

        builder.setPositiveButton("yes", new FootyExportClickListener(0, this));

        builder.setNegativeButton("No", new DismissClickListener(5));
        builder.create().show();
    }

    /**
     * Shares export through a chooser. subject starts the mail's subject line and forms the first
     * line of the body.
     */
    public final void sendEmail(StringBuilder export, String email, String subject) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("text/plain");
        // several addresses go as an array
        if (email.contains(",")) {
            String em = email;

            // A trailing comma is removed before splitting, so a list of two addresses ending in a
            // comma becomes a two-entry EXTRA_EMAIL array.
            if (em.endsWith(",")) {
                em = em.substring(0, em.length() - 1);
            }

            emailIntent.putExtra(Intent.EXTRA_EMAIL, em.split("\\,"));
        } else {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        }

        // The subject reads <subject>. <app name>, and the body repeats subject on its own line
        // above the export text.
        emailIntent
                .putExtra(Intent.EXTRA_SUBJECT, subject + ". " + getResources().getString(R.string.app_name));

        emailIntent.putExtra(Intent.EXTRA_TEXT, subject + "\r\n" + export);

        try {
            // The chooser lets the user pick the app; with none able to take the intent, the
            // status line reports it instead.
            startActivity(Intent.createChooser(emailIntent, "Please wait, Sending mail.."));
        } catch (ActivityNotFoundException ex) {
            showStatus("There are no email clients installed.");
        }
    }

    /**
     * Two reports for the selected season. A name containing "season" gives one line per team,
     * with games played, home games and home win %, and away games and away win %, under four
     * season totals. Any other name gives one team's summary followed by every game with its
     * stats. inList true shows the list in the recycler; false shows it in a dialog.
     */
    public final void showStats(String inputTeam, Boolean inList) {
        String[] season;
        String year;
        String male_female;
        ArrayList records;
        ArrayList statsLines = this.statsLines;

        try {
            // statsLines is cleared in place, so an adapter already showing it loses its lines
            // until showList runs again.
            statsLines.clear();

            season = getSeason().split("\\ ");
            year = season[0];
            if (season[1].toLowerCase(Locale.US).contains("women")) {
                // In women's seasons one club is stored under another team name, so the name is
                // swapped before querying.
                if (inputTeam.toLowerCase().equals("north melbourne")) {
                    inputTeam = "kangaroos";
                }
                male_female = "1";
            } else {
                male_female = "0";
            }

            String teamName = "";

            if (inputTeam.contains("season")) {
                // One row per team and finished game (team_win_real not -1), sorted by team name.
                // Columns read: [0] name, [1] id, [2] home-win flag, [3] away-win flag, [4] draw
                // flag, [5] home-game flag, [9] games played from the ladder.
                selectClause = " select t.teamname,t.i_aut_id,case  when t.i_aut_id = f.team0 and f.team_win_real = '0'  then 1 else 0 end as hw,";
                selectClause += "case  when t.i_aut_id = f.team1 and f.team_win_real = '1'  then 1 else 0 end as AW,";
                selectClause += "case when t.i_aut_id = f.team1 and f.team_win_real = '99'  then 1  else 0 end as Draw, ";
                selectClause += "case  when t.i_aut_id = f.team0  then 1 else 0 end as home_game,f.team_win_real,f.team0,f.team1,t.played,t.won,t.lost,t.draw,t.points," +
                        "t.percentage  from tbl_footy f,tbl_teamsalf t where t.i_aut_id in (f.team0,f.team1) and t.m_year = '" + year + "' and t.male_female = '" + male_female + "' and f.team_win_real <> -1 order by t.teamname asc";

                records = db.queryRecords(19, "", selectClause, 0);
                // The column header goes in first, at position 0, before any team line.
                statsLines.add(db.padRight(18, "Team ") + "P H(W%) A(W%)");
                if (!records.isEmpty()) {
                    int draws = 0;
                    int played = 0;
                    int homeGames = 0;
                    int homeWins = 0;
                    int awayWins = 0;
                    int nextid = 0;
                    int totalHomeGames = 0;
                    int totalHomeWins = 0;
                    int totalAwayGames = 0;
                    int totalAwayWins = 0;
                    int totalDraws = 0;

                    // one row per team and game; a team's line is written when the next row is another team
                    for (int i = 0; i < records.size(); i++) {
                        String[] rec = ((String) records.get(i)).split("\\|");

                        if (i < records.size() - 1) {
                            String[] rec1 = ((String) records.get(i + 1)).split("\\|");
                            // nextid is the next row's id. On the last row it keeps the value read
                            // one step earlier, which is the last row's own id when that team has
                            // two or more rows, so the last team is written after the loop.
                            nextid = Integer.parseInt(rec1[1]);
                        }

                        int curtid = Integer.parseInt(rec[1]);

                        teamName = rec[0];

                        homeGames += Integer.parseInt(rec[5]);
                        // played comes from the ladder, while home games count finished rows as
                        // team0; away games are played minus home games. Example: played 10, 4
                        // home rows and 3 away wins give 6 away games and an away rate of 50.
                        played = Integer.parseInt(rec[9]);
                        homeWins += Integer.parseInt(rec[2]);
                        awayWins += Integer.parseInt(rec[3]);
                        draws += Integer.parseInt(rec[4]);

                        // A team's line is written when the next row belongs to another team, then
                        // its counters reset for the next team.
                        if (nextid != curtid) {
                            String awayGames = String.valueOf(played - homeGames);
                            double awayWinRate = awayWins / Double.parseDouble(awayGames) * 100.0;

                            String perc1 = String.format(Locale.US, "%.0f", (double) homeWins / homeGames * 100.0);

                            if (perc1.toLowerCase(Locale.US).contains("n")) {
                                perc1 = "0";
                            }

                            String perc2 = String.format(Locale.US, "%.0f", awayWinRate);

                            if (perc2.toLowerCase(Locale.US).contains("n")) {
                                perc2 = "0";
                            }

                            // Line layout: name padded to 18, then played, home games with home
                            // win % and away games with away win %, for example <name> 10 4(75)
                            // 6(50).
                            statsLines.add(db.padRight(18, teamName) + played + " " + homeGames + "(" + perc1 + ") " +
                                    awayGames + "(" + perc2 + ")");

                            totalHomeGames += homeGames;
                            totalHomeWins += homeWins;
                            totalAwayGames += Integer.parseInt(awayGames);
                            totalAwayWins += awayWins;
                            totalDraws += draws;

                            homeGames = 0;
                            played = 0;
                            homeWins = 0;
                            awayWins = 0;
                            draws = 0;
                        }
                    }
                    // The last team's line is written here from counters the loop left in place.
                    String awayGames = String.valueOf(played - homeGames);
                    double awayWinRate = awayWins / Double.parseDouble(awayGames) * 100.0;

                    String perc1 = String.format(Locale.US, "%.0f", (double) homeWins / homeGames * 100.0);

                    if (perc1.toLowerCase(Locale.US).contains("n")) {
                        perc1 = "0";
                    }

                    String perc2 = String.format(Locale.US, "%.0f", awayWinRate);

                    if (perc2.toLowerCase(Locale.US).contains("n")) {
                        perc2 = "0";
                    }

                    statsLines.add(db.padRight(18, teamName) + played + " " + homeGames + "(" + perc1 + ") " +
                            awayGames + "(" + perc2 + ")");

                    // Totals add the last team, which the loop never added. Each game is counted
                    // once for each side, so halving the home plus away sum counts games: 45 home
                    // and 45 away give 45.
                    int seasonHomeGames = totalHomeGames + homeGames;
                    int seasonAwayGames = totalAwayGames + Integer.parseInt(awayGames);
                    int seasonDraws = totalDraws + draws;
                    int seasonGames = (seasonHomeGames + seasonAwayGames) / 2;

                    String avg1 = String.format(Locale.US, "%.0f", (double) (totalHomeWins + homeWins) / seasonHomeGames * 100.0);
                    String avg2 = String.format(Locale.US, "%.0f", (double) (totalAwayWins + awayWins) / seasonAwayGames * 100.0);

                    if (avg1.toLowerCase(Locale.US).contains("n")) {
                        avg1 = "0";
                    }

                    if (avg2.toLowerCase(Locale.US).contains("n")) {
                        avg2 = "0";
                    }
                    // The four totals go in at positions 0 to 3, pushing the column header down to
                    // position 4.
                    statsLines.add(0, db.padRight(17, "Season Home Wins%") + avg1);
                    statsLines.add(1, db.padRight(17, "Season Away Wins%") + avg2);
                    statsLines.add(2, db.padRight(17, "Season Games") + seasonGames);
                    statsLines.add(3, db.padRight(12, "Season Draws ") + seasonDraws);
                } else {
                    statsLines.add("No Data, check filters and try again.");
                }
                mode = 0;
            } else {//team stats
                String[] stats = resources.getStringArray(R.array.footy_stats);

                // One row per game of the team in this year and gender: the stat columns, then the
                // result at 15, round at 16, 0 or 1 for the side at 17 and the match text at 18.
                selectClause = "select distinct s.*,f.team_win_real,m_round,0,m_match,f.id_match from tbl_footy_stats s,tbl_footy f where " +
                        "s.id_game = f.id_match and id_game in (select id_match from tbl_footy where team0 in (select i_aut_id from tbl_teamsalf " +
                        "where lower(teamname) = '" + inputTeam.toLowerCase() + "' and male_female = '" + male_female + "' and m_year = '" + year + "'))";
                selectClause += " union all select distinct s.*,f.team_win_real,m_round,1,m_match,f.id_match from tbl_footy_stats s,tbl_footy f where " +
                        "s.id_game = f.id_match and id_game in (select id_match from tbl_footy where team1 in (select i_aut_id from tbl_teamsalf " +
                        "where lower(teamname) = '" + inputTeam.toLowerCase() + "' and male_female = '" + male_female + "' and m_year = '" + year + "'))";
                selectClause += " order by f.id_match asc";

                records = db.queryRecords(19, "", selectClause, 0);
                if (records.isEmpty()) {
                    statsLines.add("No Data, check filters and try again.");
                } else {
                    StringBuilder form = new StringBuilder();
                    Integer[] stat = new Integer[14];
                    String str;
                    String[] pair;

                    // Only positions 0 to 12 are used, one for each stat column 2 to 14.
                    for (int i = 0; i < 14; i++) stat[i] = 0;

                    int homeWins = 0;
                    int awayWins = 0;
                    int draws = 0;
                    int homeGames = 0;
                    int games = 0;

                    for (int i = 0; i < records.size(); i++) {
                        String[] rec = ((String) records.get(i)).split("\\|");
                        String venue = "Away";
                        String result = "Defeat";

                        // homeWins counts wins as team0 and awayWins wins as team1. homeGames
                        // counts games as team0 and games counts all games.
                        if (rec[15].equals(rec[17])) {
                            result = "Win";
                            if (rec[17].equals("0")) {
                                homeWins++;
                            } else {
                                awayWins++;
                            }
                            form.append("W");
                        } else {
                            if (rec[15].equals("99")) {
                                result = "Draw";
                                form.append("D");
                                draws++;
                            } else {
                                form.append("L");
                            }
                        }

                        // A team0 game counts as a home game and reads the first half of each stat
                        // pair.
                        if (rec[17].equals("0")) {
                            venue = "Home";
                            homeGames++;
                        }

                        // Opponent text: the team's name and then V with its spaces are removed
                        // from the upper-case match text, so AAA V BBB for team aaa gives BBB, and
                        // for team bbb gives AAA.
                        str = rec[18].toUpperCase().replace(inputTeam.toUpperCase(), "").replace(" V ", "");

                        String roundLabel = "Round " + rec[16];

                        // Round codes 50 to 53 get the same finals names buildSection maps them
                        // from.
                        switch (rec[16]) {
                            case "50":
                                roundLabel = "Finals W1";
                                break;
                            case "51":
                                roundLabel = "Semi Finals";
                                break;
                            case "52":
                                roundLabel = "Prelim Finals";
                                break;
                            case "53":
                                roundLabel = "Grand Final";
                                break;
                            default:
                                break;
                        }

                        // Each game block starts with the round label padded to 8 and the result
                        // padded to 4, followed by the opponent.
                        statsLines.add(db.padRight(8, roundLabel) + db.padRight(4, result) + str);
                        games = games + 1;

                        for (int r = 2; r < 15; r++) {//get each stat col
                            // Each of the 13 stat columns is a home^away pair; the half for the
                            // side played is listed and added into stat.
                            pair = rec[r].split("\\^");
                            if (venue.contains("ome")) {
                                str = pair[0];
                            } else {
                                str = pair[1];
                            }
                            statsLines.add(db.padRight(16, stats[r - 2]) + str);
                            stat[r - 2] = stat[r - 2] + Integer.parseInt(str);
                        }

                        statsLines.add(" \r\n");
                    }

                    // Averages are inserted at positions 0 to 12, then the summary at 0 to 9 above
                    // them, so the final order is title, summary lines, the Average per game line,
                    // 13 averages, then the game blocks.
                    for (int i = 0; i < 13; i++) {
                        // Example: 30 over 3 games shows as 10(30).
                        double avg = (double) stat[i] / games;
                        statsLines.add(i, db.padRight(15, stats[i]) + String.format(Locale.US, "%.0f", avg) + "(" + stat[i] + ")");
                    }

                    statsLines.add(0, inputTeam.toUpperCase() + " Team Stats");

                    statsLines.add(1, db.padRight(12, "Played") + games);
                    statsLines.add(2, db.padRight(12, "Wins Total") + (awayWins + homeWins));
                    statsLines.add(3, db.padRight(12, "Home Wins") + homeWins);
                    statsLines.add(4, db.padRight(12, "Draws") + draws);

                    // With no home games or no away games the matching rate is NaN or Infinity and
                    // is shown as 0 by the checks below.
                    String perc1 = String.format(Locale.US, "%.0f", ((double) homeWins + awayWins) / games * 100.0);
                    String perc2 = String.format(Locale.US, "%.0f", (double) homeWins / homeGames * 100.0);
                    String perc3 = String.format(Locale.US, "%.0f", (double) awayWins / ((double) games - homeGames) * 100.0);

                    if (perc1.toLowerCase(Locale.US).contains("n")) {
                        perc1 = "0";
                    }
                    if (perc2.toLowerCase(Locale.US).contains("n")) {
                        perc2 = "0";
                    }
                    if (perc3.toLowerCase(Locale.US).contains("n")) {
                        perc3 = "0";
                    }

                    statsLines.add(5, db.padRight(16, "Overall Win %") + perc1);
                    statsLines.add(6, db.padRight(16, "Home Win %") + perc2);
                    statsLines.add(7, db.padRight(16, "Away Win %") + perc3);
                    statsLines.add(8, db.padRight(7, "Form") + form.toString());
                    statsLines.add(9, "Average per game (Totals):");
                }
            }

            // Both reports add at least one line before reaching here, so the list or the dialog
            // is always shown.
            if (statsLines.size() > 0) {
                // true routes the lines to the recycler through showList; false opens them in a
                // dialog using the same list layout as showMatchStats.
                if (inList) {
                    showList(statsLines, "stats");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.host);
                    builder.setTitle("Footy Stats:");
                    LayoutInflater inflater = this.host.getLayoutInflater();
                    View view = inflater.inflate(R.layout.footy_stats, null);
                    ListView lstStats = view.findViewById(R.id.lst_stats_dialog);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.host, R.layout.list_txt_stats, statsLines);
                    lstStats.setAdapter(adapter);

                    builder.setView(view).setPositiveButton("ok", new DismissClickListener(5));
                    builder.create();
                    builder.show();
                }
            }
        } catch (RuntimeException runtimeException) {
            showStatus("Error! in displaying.try again later!");
        }
    }

    /**
     * Sets the text size for the new orientation (21 landscape, 16 portrait, unchanged otherwise)
     * and rebuilds through relayout so the new rows use it. The framework calls this only when the
     * activity handles the change itself instead of being recreated.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                textSize = 21;
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                textSize = 16;
            }
            relayout();
        } catch (Exception exception) {
        }
    }
}
