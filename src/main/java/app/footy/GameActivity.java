package app.footy;

/*
 * Layout ids this screen looks up. fragment_games: txt_possiblevalues (TextView: messages, turns,
 * results), txt_1 and txt_2 (TextView: "*" marks whether X or O moves next), numpick (NumberPicker:
 * the value a tapped sudoku cell gets), pb_game (ProgressBar, gone), swipe_game
 * (SwipeRefreshLayout) around scroll_game (NestedScrollView) holding rv_game (RecyclerView: the
 * grid, cells from recyler_view_item) and tbl_game_detail (TableLayout, gone: game details),
 * Buttons btn_game_new, btn_game_load, btn_game_board, btn_game_reset, and for the words and
 * numbers games txt_guess (EditText) with btn_guess (Button), both gone until such a game starts.
 * game_setup: spingame, spindecs, spinsize, spinstyle, txt_level, txt_size, txt_style.
 * game_load: spinload, chk_upload, txtword, txtnum. Arrays: game_types, game_levels,
 * game_ti_tac_levels, game_word_levels, game_sizes, game_styles. Drawables: x, o, box_rect..4,
 * box_opts and NumberGridAdapter's pictures.
 */

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.footyprefree.R;

import app.ads.TaskHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * The Games screen. gameCode is the game: "0" sudoku (tbl_suokudo, the game in play kept in
 * tbl_suokudosln), "1" tic-tac-toe against the device, "2" tic-tac-toe for two players, "3" guess
 * a word and "4" guess a number (tbl_wordguess ssytem 1 and 2). Cell taps go through
 * CellViewHolder; the dialogs through UploadClickListener, GameTypeSpinnerListener,
 * DialogClickListener 0/1 and ResetDialogListener; downloads and uploads through WorkerTask 0.
 */
public class GameActivity extends Fragment {
    private static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7},
            {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};

    public View rootView, progress, scrollContent;
    public RecyclerView recyclerView;
    public NumberGridAdapter adapter;
    public TextView cell;
    public Spinner spinner;
    public SwipeRefreshLayout swipeRefresh;
    public TableLayout detailPanel;
    public Context context;
    public FragmentActivity activity;
    public DatabaseHelper db;
    public TaskHolder helper;
    public ConnectivityManager connectivityManager;
    /** The grid's values; sudoku cells "y" are open, tic-tac-toe cells "" are free. */
    public String[] cells = new String[0];
    /** Sudoku: positions of the given cells, the solution and the entries, one per cell. */
    public ArrayList lockedCells = new ArrayList(), solution = new ArrayList(), answers = new ArrayList();
    /** Moves so far: sudoku "position=old value", tic-tac-toe "position=mark", word guesses. */
    public final ArrayList moveLog = new ArrayList();
    /** What WorkerTask stage 0 uploads. */
    public ArrayList selections = new ArrayList();
    /** gameType is the setup's choice and gameCode the game in play; savedId is the game picked in
     * the load dialog ("-99" none), which an upload loads again; gameId is the game in play. */
    public String gameType = "0", gameCode = "0", theme = "numbers", size = "9", playerMark = "x",
            opponentMark = "o", word = "", result = "", savedId = "-99", gameId = "",
            uploadTag = "user", uploadInfo = "";
    public int stage = 0, uploadIndex = 0, level = 1;
    public boolean gameOver = false, editable = true, pickerShown = false, askOnError = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_games, container, false);
        activity = getActivity();
        context = activity;
        db = new DatabaseHelper(context);
        helper = new TaskHolder(8);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        recyclerView = rootView.findViewById(R.id.rv_game);
        progress = rootView.findViewById(R.id.pb_game);
        detailPanel = rootView.findViewById(R.id.tbl_game_detail);
        scrollContent = rootView.findViewById(R.id.scroll_game);
        swipeRefresh = rootView.findViewById(R.id.swipe_game);
        RefreshListener refresh = new RefreshListener(this);
        swipeRefresh.setOnRefreshListener(refresh);
        swipeRefresh.setOnChildScrollUpCallback(refresh);
        rootView.findViewById(R.id.btn_game_new).setOnClickListener(v -> setUpGame());
        rootView.findViewById(R.id.btn_game_load).setOnClickListener(v -> showLoadDialog());
        rootView.findViewById(R.id.btn_game_board).setOnClickListener(v -> showBoardMenu());
        rootView.findViewById(R.id.btn_game_reset).setOnClickListener(v -> new AlertDialog.Builder(context)
                .setMessage("Start a new game?")
                .setPositiveButton("New game", new ResetDialogListener(this, 2))
                .setNeutralButton("Reset all", new ResetDialogListener(this, 0))
                .setNegativeButton("Cancel", null).show());
        rootView.findViewById(R.id.btn_guess).setOnClickListener(v -> guess());
        // The sudoku left in play is taken up again; without one a new one starts.
        newGame("Easy", size, theme, "0", true);
        return rootView;
    }

    public Context getActivityContext() {
        return activity;
    }

    public void launch(Intent intent) {
        startActivity(intent);
    }

    public void showMessage(String text) {
        ((TextView) rootView.findViewById(R.id.txt_possiblevalues)).setText(text);
    }

    public void showStatus(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Asks before board action kind of DialogClickListener 0 (0 clear, 1 check, 2 reveal all,
     * 3 reveal a cell). */
    public void showDialog(int kind, String message) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("Yes", new DialogClickListener(this, kind, 0))
                .setNegativeButton("No", null).show();
    }

    /** The new-game dialog; ok starts the chosen game (UploadClickListener 0). */
    public void setUpGame() {
        View v = getLayoutInflater().inflate(R.layout.game_setup, null);
        spinner = v.findViewById(R.id.spingame);
        spinner.setSelection(Integer.parseInt(gameType));
        spinner.setOnItemSelectedListener(new GameTypeSpinnerListener(this, v));
        new AlertDialog.Builder(context).setTitle("New game").setView(v)
                .setPositiveButton("ok", new UploadClickListener(this, v, 0))
                .setNegativeButton("Cancel", null).show();
    }

    /** The load/upload dialog (UploadClickListener 1): spinload lists the stored games of the
     * current type as "id - label". */
    public void showLoadDialog() {
        View v = getLayoutInflater().inflate(R.layout.game_load, null);
        ArrayList<String> names = new ArrayList<>();
        names.add("None");
        if (gameType.equals("0"))
            names.addAll(db.queryRecords(21, "", "select isolution || ' - ' || game_size || 'x' || game_size"
                    + " || ' level ' || gamelevel from tbl_suokudo group by isolution order by isolution", 0));
        else if (gameType.equals("3") || gameType.equals("4"))
            names.addAll(rows("select iautoid || ' - ' || wlegth || case ssytem when 1 then"
                    + " ' letters' else ' digits' end from tbl_wordguess where ssytem = ? order by iautoid",
                    gameType.equals("3") ? "1" : "2"));
        ((Spinner) v.findViewById(R.id.spinload)).setAdapter(
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names));
        new AlertDialog.Builder(context).setTitle("Load / upload").setView(v)
                .setPositiveButton("ok", new UploadClickListener(this, v, 1))
                .setNegativeButton("Cancel", null).show();
    }

    public void showBoardMenu() {
        final String[] items = {"Clear board", "Check values", "Reveal all", "Reveal a cell", "Share game",
                "Download games", "Show/hide details"};
        new AlertDialog.Builder(context).setItems(items, (d, which) -> {
            if (which < 4) {
                showDialog(which, items[which] + "?");
            } else if (which == 4) {
                new AlertDialog.Builder(context).setMessage("Share game No. " + gameId + "?")
                        .setPositiveButton("Yes", new DialogClickListener(this, gameId, 1))
                        .setNegativeButton("No", null).show();
            } else if (which == 5) {
                new AlertDialog.Builder(context).setMessage("Download new games?")
                        .setPositiveButton("Yes", new ResetDialogListener(this, 1))
                        .setNegativeButton("No", null).show();
            } else {
                detailPanel.setVisibility(detailPanel.isShown() ? View.GONE : View.VISIBLE);
                refreshDetailPanel();
            }
        }).show();
    }

    /**
     * Starts game code from the setup's texts: levelText is the level ("Easy", "Medium", "Hard")
     * or the word length, size the sudoku's side and style its look (numbers, letters, animals,
     * fruits, flags). With restore a sudoku left in tbl_suokudosln is taken up again.
     */
    public void newGame(String levelText, String size, String style, String code, boolean restore) {
        gameType = code;
        gameCode = code;
        this.size = size;
        theme = style;
        level = levelText.matches("\\d+") ? Integer.parseInt(levelText) : levelText.startsWith("H") ? 3 : levelText.startsWith("M") ? 2 : 1;
        if (!(restore && code.equals("0")
                && setSudoku(db.queryRecords(19, "", "select * from tbl_suokudosln order by rownumber", 0), true)))
            startGame(level);
    }

    /** A new game of the current code at level (for words and numbers, the length). */
    public void startGame(int level) {
        this.level = level;
        switch (gameCode) {
            case "0":
                // a game of the chosen size, of the chosen level when there is one
                if (setSudoku(rows("select * from tbl_suokudo where isolution = (select isolution"
                        + " from tbl_suokudo where game_size = ? order by gamelevel = ? desc, random() limit 1)"
                        + " order by rownumber", size, String.valueOf(level)), false))
                    break;
                clearBoard();
                showSudoku();
                showMessage("No " + size + "x" + size + " games yet: download some from the board menu.");
                break;
            case "1":
            case "2":
                setTicTacToe();
                break;
            case "3":
                loadFromDb(String.valueOf(level), false, "");
                break;
            default:
                loadFromServer(String.valueOf(level), false, "");
                break;
        }
    }

    /** Sudoku number id of tbl_suokudo, from its start. */
    public void loadSaved(String id) {
        if (!setSudoku(rows("select * from tbl_suokudo where isolution = ? order by rownumber", id), false))
            showMessage("Game " + id + " not found!");
    }

    /** Words game: row id of tbl_wordguess when byId, else a random word of length filter. */
    public void loadFromDb(String filter, boolean byId, String id) {
        loadGuessGame("3", byId ? "iautoid" : "wlegth", byId ? id : filter);
    }

    /** Numbers game, as loadFromDb. */
    public void loadFromServer(String filter, boolean byId, String id) {
        loadGuessGame("4", byId ? "iautoid" : "wlegth", byId ? id : filter);
    }

    /** A random game of code whose column (iautoid or wlegth) holds value. */
    private void loadGuessGame(String code, String column, String value) {
        ArrayList rows = rows("select iautoid, gword from tbl_wordguess where ssytem = ? and " + column
                + " = ? order by random() limit 1", code.equals("3") ? "1" : "2", value);
        if (rows.isEmpty()) {
            showMessage("No game found: download some from the board menu.");
            return;
        }
        String[] row = rows.get(0).toString().split("\\|");
        gameType = gameCode = code;
        gameId = row[0];
        word = row[1].toUpperCase(Locale.US);
        clearBoard();
        showGuesses();
        showMessage("Guess the " + word.length() + (code.equals("3") ? " letters" : " digits")
                + ". A: right place, B: wrong place.");
    }

    /** Words and numbers: scores the guess in txt_guess as a new row of the grid. */
    public void guess() {
        EditText input = rootView.findViewById(R.id.txt_guess);
        String guessText = input.getText().toString().trim().toUpperCase(Locale.US);
        if (gameOver || guessText.length() != word.length()) {
            showMessage(gameOver ? "Restart Game!" : "Enter " + word.length() + " characters.");
            return;
        }
        input.setText("");
        moveLog.add(guessText);
        showGuesses();
        if (guessText.equals(word)) {
            gameOver = true;
            showMessage("Solved in " + moveLog.size() + " guesses!");
        }
    }

    /** One row per guess: its characters, then the count in the right place ("3A") and the count
     * present elsewhere ("1B"); before the first guess a row of "*" (shown empty). */
    private void showGuesses() {
        int n = word.length();
        cells = new String[Math.max(1, moveLog.size()) * (n + 2)];
        Arrays.fill(cells, "*");
        for (int r = 0; r < moveLog.size(); r++) {
            String guessText = moveLog.get(r).toString();
            StringBuilder rest = new StringBuilder();
            int hits = 0, near = 0;
            for (int i = 0; i < n; i++) {
                cells[r * (n + 2) + i] = String.valueOf(guessText.charAt(i));
                if (guessText.charAt(i) == word.charAt(i)) hits++;
                else rest.append(word.charAt(i));
            }
            for (int i = 0; i < n; i++) {
                int k = rest.indexOf(String.valueOf(guessText.charAt(i)));
                if (guessText.charAt(i) != word.charAt(i) && k >= 0) {
                    near++;
                    rest.deleteCharAt(k);
                }
            }
            cells[r * (n + 2) + n] = hits + "A";
            cells[r * (n + 2) + n + 1] = near + "B";
        }
        showGrid(gameCode.equals("3") ? "word" : "guessnum", String.valueOf(n));
        showControls(false, true);
    }

    private void setTicTacToe() {
        clearBoard();
        gameId = "";
        cells = new String[9];
        Arrays.fill(cells, "");
        playerMark = "x";
        opponentMark = "o";
        showGrid("tictac", "10");
        showControls(false, false);
        ((TextView) rootView.findViewById(R.id.txt_1)).setText("*");
        showMessage("Player X turn");
    }

    /** Places mark at position when the game goes on and the cell is free; a move that ends the
     * game shows the result. */
    public boolean tryMove(int position, String mark) {
        if (gameOver || !cells[position].isEmpty())
            return false;
        cells[position] = mark;
        moveLog.add(position + "=" + mark);
        String res = checkResult();
        if (res.contains("|"))
            showMessage(mark.toUpperCase(Locale.US) + " Player Wins Game !");
        else if (res.equals("99"))
            showMessage("Drawn Game!");
        return true;
    }

    /** The device's cell for mark: -2 once the game is over; above the easy level it wins,
     * blocks or takes the centre before a random free cell. */
    public Integer findMove(String mark) {
        if (gameOver)
            return -2;
        Integer pos = -1;
        if (level > 1) {
            pos = completingCell(mark);
            if (pos < 0) pos = completingCell(mark.equals("x") ? "o" : "x");
            if (pos < 0 && cells[4].isEmpty()) pos = 4;
        }
        if (pos < 0) {
            ArrayList<Integer> free = new ArrayList<>();
            for (int i = 0; i < cells.length; i++)
                if (cells[i].isEmpty()) free.add(i);
            if (!free.isEmpty()) pos = free.get(new Random().nextInt(free.size()));
        }
        return pos;
    }

    private int completingCell(String mark) {
        for (int[] line : LINES) {
            int count = 0, free = -1;
            for (int p : line) {
                if (cells[p].equals(mark)) count++;
                else if (cells[p].isEmpty()) free = p;
            }
            if (count == 2 && free >= 0) return free;
        }
        return -1;
    }

    /** Tic-tac-toe: "a|b|c" for a line of one mark (the game ends and the line is drawn), "99" for
     * a full board (the game ends), "" while play goes on. */
    public String checkResult() {
        for (int[] line : LINES) {
            String mark = cells[line[0]];
            if (!mark.isEmpty() && mark.equals(cells[line[1]]) && mark.equals(cells[line[2]])) {
                gameOver = true;
                for (int p : line) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(p);
                    if (holder != null)
                        holder.itemView.findViewById(R.id.info_text).setBackgroundResource(
                                getResources().getIdentifier(mark, "drawable", activity.getPackageName()));
                }
                return line[0] + "|" + line[1] + "|" + line[2];
            }
        }
        for (String c : cells)
            if (c.isEmpty()) return "";
        gameOver = true;
        return "99";
    }

    /** The rows of sql with args bound, as queryRecords gives them: the columns joined by '|'. */
    private ArrayList<String> rows(String sql, String... args) {
        ArrayList<String> rows = new ArrayList<>();
        try (Cursor cursor = db.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder(String.valueOf(cursor.getString(0)));
                for (int i = 1; i < cursor.getColumnCount(); i++) row.append('|').append(cursor.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** Shows the sudoku of rows (select * of tbl_suokudo or tbl_suokudosln, one per grid row);
     * saved rows bring the entries made so far (cnumbers). False when there are no rows. */
    private boolean setSudoku(ArrayList rows, boolean saved) {
        if (rows.isEmpty())
            return false;
        clearBoard();
        gameType = gameCode = "0";
        int n = rows.size();
        for (int r = 0; r < n; r++) {
            String[] fields = rows.get(r).toString().split("\\|");
            String[] given = fields[0].split(","), sln = fields[2].split(",");
            String[] now = saved && fields.length > 6 && !fields[6].isEmpty() ? fields[6].split(",") : given;
            gameId = fields[5];
            for (int c = 0; c < n; c++) {
                if (!given[c].equals("y")) lockedCells.add(String.valueOf(r * n + c));
                solution.add(show(sln[c]));
                answers.add(now[c].equals("y") ? "y" : show(now[c]));
            }
        }
        size = String.valueOf(n);
        uploadInfo = "level " + level;
        showSudoku();
        saveGame();
        showMessage("Sudoku No. " + gameId);
        return true;
    }

    private void showSudoku() {
        cells = (String[]) answers.toArray(new String[0]);
        // NumberGridAdapter shades 2x2 boxes for "2"
        showGrid(theme, size.equals("4") ? "2" : size);
        NumberPicker picker = rootView.findViewById(R.id.numpick);
        picker.setMinValue(1);
        picker.setMaxValue(Integer.parseInt(size));
        pickerShown = true;
        showControls(true, false);
    }

    /** The sudoku in play into tbl_suokudosln, one row per grid row, digits as stored (letters
     * back to 1..9), with the entries so far in cnumbers. */
    private void saveGame() {
        int n = Integer.parseInt(size);
        if (solution.size() != n * n)
            return;
        db.deleteRows("tbl_suokudosln", "", null);
        ContentValues row = new ContentValues();
        for (int r = 0; r < n; r++) {
            ArrayList<String> given = new ArrayList<>(), sln = new ArrayList<>(), now = new ArrayList<>(), ids = new ArrayList<>();
            for (int c = 0; c < n; c++) {
                int p = r * n + c;
                String s = digit((String) solution.get(p));
                boolean locked = lockedCells.contains(String.valueOf(p));
                given.add(locked ? s : "y");
                sln.add(s);
                now.add(digit((String) answers.get(p)));
                if (locked) ids.add(String.valueOf(c));
            }
            row.clear();
            row.put("snumbers", String.join(",", given));
            row.put("rownumber", r + 1);
            row.put("slnnumbers", String.join(",", sln));
            row.put("gametype", "0");
            row.put("compnumids", String.join(",", ids));
            row.put("isolution", gameId);
            row.put("cnumbers", String.join(",", now));
            db.insertRow("tbl_suokudosln", row);
        }
    }

    private String show(String stored) {
        return theme.equals("letters") && stored.matches("[1-9]") ? String.valueOf((char) ('a' + stored.charAt(0) - '1')) : stored;
    }

    private static String digit(String shown) {
        return shown.matches("[a-i]") ? String.valueOf((char) ('1' + shown.charAt(0) - 'a')) : shown;
    }

    private void clearBoard() {
        lockedCells.clear();
        solution.clear();
        answers.clear();
        moveLog.clear();
        gameOver = false;
        ((TextView) rootView.findViewById(R.id.txt_1)).setText("");
        ((TextView) rootView.findViewById(R.id.txt_2)).setText("");
        showMessage("");
    }

    private void showGrid(String type, String maxValue) {
        adapter = new NumberGridAdapter(activity, cells, new String[0], type, maxValue, new ArrayList(),
                getResources().getDisplayMetrics().widthPixels, false);
        adapter.listener = this;
        recyclerView.setLayoutManager(new GridLayoutManager(context, adapter.rowSize));
        recyclerView.setAdapter(adapter);
        if (detailPanel.isShown()) refreshDetailPanel();
    }

    private void showControls(boolean picker, boolean guess) {
        rootView.findViewById(R.id.numpick).setVisibility(picker ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.txt_guess).setVisibility(guess ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.btn_guess).setVisibility(guess ? View.VISIBLE : View.GONE);
    }

    /** A sudoku entry was made (CellViewHolder): the grid array follows and the game is saved. */
    public void onAnswerChanged() {
        updateGrid();
    }

    /** After answers changed (an entry, or the board menu's reveal): the grid array follows and the
     * game is saved. */
    public void updateGrid() {
        for (int i = 0; i < cells.length && i < answers.size(); i++)
            cells[i] = (String) answers.get(i);
        saveGame();
        if (detailPanel.isShown()) refreshDetailPanel();
    }

    public String pictureName(String value) {
        return adapter.getResourceName(value);
    }

    public void applyImage(TextView view, String value) {
        view.setText("");
        view.setBackgroundResource(getResources().getIdentifier(pictureName(value), "drawable",
                activity.getPackageName()));
    }

    public void resetCell(TextView view) {
        view.setText("");
        view.setBackgroundResource(0);
        view.setTextColor(Color.BLACK);
    }

    /** Back to the start of the game in play: entries, moves and result are cleared. */
    public void resetBoard() {
        switch (gameCode) {
            case "0":
                for (int i = 0; i < answers.size(); i++)
                    answers.set(i, lockedCells.contains(String.valueOf(i)) ? solution.get(i) : "y");
                moveLog.clear();
                showSudoku();
                saveGame();
                break;
            case "1":
            case "2":
                setTicTacToe();
                break;
            default:
                moveLog.clear();
                gameOver = false;
                showGuesses();
                break;
        }
    }

    /** Back to the setup's defaults: an easy 9x9 sudoku in numbers. */
    public void resetAll() {
        newGame("Easy", "9", "numbers", "0", false);
    }

    /** Download confirmed (ResetDialogListener 1): new games of this type from the server,
     * through WorkerTask stage 1; a sudoku download asks for games above the newest one here. */
    public void onConfirm() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (gameCode.equals("1") || gameCode.equals("2")) {
            showMessage("Nothing to download for this game.");
        } else if (network == null || !network.isConnectedOrConnecting()) {
            showMessage("No Network found.");
        } else {
            if (gameCode.equals("0")) {
                ArrayList newest = db.queryRecords(21, "", "select ifnull(max(isolution), 0) from tbl_suokudo", 0);
                word = newest.isEmpty() ? "0" : newest.get(0).toString();
            }
            stage = 1;
            new WorkerTask(this, 0).execute();
        }
    }

    /** WorkerTask stage 1 is done: its message is shown and the next task uploads again. */
    public static void refresh(GameActivity game) {
        game.stage = 0;
        game.showMessage(game.result);
        if (game.detailPanel.isShown()) game.refreshDetailPanel();
    }

    /** An upload's answer: "0-…" accepted, anything else refused. */
    public static void showResult(GameActivity game, String answer) {
        game.showMessage((answer.startsWith("0-") ? "Uploaded: " : "Upload refused: ") + answer.substring(answer.indexOf('-') + 1));
    }

    /** The details panel: game, number, level, moves and open cells. */
    public void refreshDetailPanel() {
        detailPanel.removeAllViews();
        String[] names = getResources().getStringArray(R.array.game_types);
        String[] lines = {"Game: " + names[Integer.parseInt(gameCode)], "Game No.: " + gameId,
                "Level: " + level, "Moves: " + moveLog.size(), "Open cells: " + answers.stream().filter("y"::equals).count()};
        for (String line : lines) {
            TextView text = new TextView(context);
            text.setText(line);
            detailPanel.addView(text);
        }
    }
}
