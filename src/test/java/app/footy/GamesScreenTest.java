/*
 * Drives GameActivity through its own controls under Robolectric, checking the result both on
 * screen and in the activity's fields and database. Small helpers click views, tap grid cells
 * through the RecyclerView's view holders and press buttons on the latest AlertDialog, and each
 * runs idle() afterwards so posted work settles before anything is asserted. The dialog helpers
 * depend on call order: a click must open a dialog before dialog() can find it, because only the
 * most recently shown AlertDialog is looked up. Loads with upload ticked and board item 5 reach
 * the SOAP service asynchronously, so awaitTask has to follow them.
 */
package app.footy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.AppTest;
import com.telmerex.www.footyprefree.R;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Games screen (drawer item nav_sud) as a player uses it; loads and uploads go to the SOAP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GamesScreenTest extends AppTest {
    private GameActivity g;

    @Before
    public void openGames() {
        // Runs before every test, so each test starts on whatever open(R.id.nav_sud) returns; the
        // cast fails at once if that item brings up anything other than a GameActivity.
        g = (GameActivity) open(R.id.nav_sud);
    }

    private TextView cell(int i) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // cell and tap only work on bound rows and throw a NullPointerException otherwise.
        return g.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.info_text);
    }

    private String text(int id) {
        return ((TextView) g.rootView.findViewById(id)).getText().toString();
    }

    private String msg() {
        return text(R.id.txt_possiblevalues);
    }

    private void click(int id) {
        g.rootView.findViewById(id).performClick();
        idle();
    }

    private void tap(int i) {
        g.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    /** Sets the number picker to value and taps cell i. */
    private void enter(int i, Object value) {
        ((NumberPicker) g.rootView.findViewById(R.id.numpick)).setValue(Integer.parseInt(value.toString()));
        // The picker must hold the value before the tap, because the tapped cell takes the
        // picker's current value; going through toString lets callers pass ints or entries read
        // from g.solution.
        tap(i);
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    private void board(int item) {
        click(R.id.btn_game_board);
        // Menu items are chosen by position, so reordering the board menu changes which action
        // each test runs.
        shadowOf(dialog()).clickOnItem(item);
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** The New dialog: game type, level, size and style by position, then ok. */
    private void newGame(int type, int level, int size, int style) {
        click(R.id.btn_game_new);
        AlertDialog d = dialog();
        ((Spinner) d.findViewById(R.id.spingame)).setSelection(type);
        // The type spinner relabels the level field (type 3 shows "Word Length:"), so that change
        // has to settle before the other spinners are set.
        idle();
        ((Spinner) d.findViewById(R.id.spindecs)).setSelection(level);
        ((Spinner) d.findViewById(R.id.spinsize)).setSelection(size);
        ((Spinner) d.findViewById(R.id.spinstyle)).setSelection(style);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** The Load dialog: picks spinload's item, ticks upload when word is not null, then ok. */
    private void load(int item, String word) {
        click(R.id.btn_game_load);
        AlertDialog d = dialog();
        ((Spinner) d.findViewById(R.id.spinload)).setSelection(item);
        // null leaves the upload box unticked, while an empty string still ticks it, as load(0,
        // "") does.
        if (word != null) {
            ((TextView) d.findViewById(R.id.txtword)).setText(word);
            ((CheckBox) d.findViewById(R.id.chk_upload)).setChecked(true);
        }
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Waits for WorkerTask's SOAP call to come back (its progress bar goes). */
    private void awaitTask() throws InterruptedException {
        // Polls at most 500 times with 20 ms sleeps, roughly 10 s, and idles each round so the
        // task's result, posted to the main looper, can hide the progress bar.
        for (int i = 0; i < 500 && g.progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.GONE, g.progress.getVisibility());
    }

    private int picture(int i) {
        // getCreatedFromResId gives the drawable resource the background came from, so tests can
        // compare it with R.drawable ids.
        return shadowOf(cell(i).getBackground()).getCreatedFromResId();
    }

    @Test
    public void setupDialogStartsTheChosenGame() {
        // The default game is a 9x9 sudoku, so the grid has 81 cells.
        assertEquals("Sudoku No. 1", msg());
        assertEquals(81, g.recyclerView.getAdapter().getItemCount());
        click(R.id.btn_game_new);
        AlertDialog d = dialog();
        Spinner type = d.findViewById(R.id.spingame);
        TextView level = d.findViewById(R.id.txt_level);
        // Position 3 is the word game: its level label changes and the style spinner is hidden,
        // and going back to position 0 restores "Level:".
        type.setSelection(3);
        idle();
        assertEquals("Word Length:", level.getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.spinstyle).getVisibility());
        type.setSelection(0);
        idle();
        assertEquals("Level:", level.getText().toString());
        type.setSelection(3);
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("GOALS", g.word);
        assertEquals(View.VISIBLE, g.rootView.findViewById(R.id.btn_guess).getVisibility());

        // Style 1 shows letters, so the given 5 in cell 2 reads "e"; later, style 2 shows pictures
        // and type 1 gives a 9-cell grid.
        newGame(0, 0, 0, 1);
        assertEquals("e", cell(2).getText().toString());
        newGame(1, 0, 0, 0);
        assertEquals(9, g.recyclerView.getAdapter().getItemCount());
        assertEquals("Player X turn", msg());
    }

    @Test
    public void sudokuTakesPickerValuesKeepsGivenCellsMarksAWrongBoardAndTellsASolvedOne() {
        tap(2);
        assertEquals("Solution value,can't alter!", msg());
        assertEquals("5", cell(2).getText().toString());
        // "y" marks a blank cell. Every blank after the first is filled correctly, so the wrong 9
        // entered last completes the board and brings up the check dialog.
        int first = g.answers.indexOf("y");
        for (int i = first + 1; i < 81; i++) {
            if (g.answers.get(i).equals("y")) enter(i, g.solution.get(i));
        }
        enter(first, 9);
        assertEquals("Incorrect values in Solution, Do you want to check values ?", shadowOf(dialog()).getMessage());
        // Answering yes marks the wrong cell red; entering the right value then completes a
        // correct board.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, cell(first).getCurrentTextColor());
        enter(first, g.solution.get(first));
        assertEquals("Solution is CORRECT. Congratulations!", msg());

        newGame(0, 0, 0, 1);
        enter(0, 2);
        // In letter style the value 2 shows as "b".
        assertEquals("b", cell(0).getText().toString());
        newGame(0, 0, 0, 2);
        enter(0, 2);
        assertEquals(R.drawable.cowh, picture(0));
    }

    @Test
    public void ticTacToeAgainstTheDeviceAndForTwoPlayers() {
        // At level 1 the device answers each move, placing O in the centre after X takes 0.
        newGame(1, 1, 0, 0);
        tap(0);
        assertEquals(R.drawable.o, picture(4));
        assertEquals("*", text(R.id.txt_1));
        tap(1);
        tap(3);
        assertEquals("O Player Wins Game !", msg());
        tap(8);
        // A tap after the game has ended only asks for a restart.
        assertEquals("Restart Game!", msg());

        newGame(2, 0, 0, 0);
        tap(0);
        assertEquals("Player O turn", msg());
        assertEquals("*", text(R.id.txt_2));
        // With X starting at 0, this order gives X 0,2,3,7,8 and O 1,4,5,6, so no row, column or
        // diagonal is ever complete and the ninth move ends in a draw.
        for (int p : new int[] {1, 2, 4, 3, 5, 7, 6, 8}) tap(p);
        assertEquals("Drawn Game!", msg());
    }

    @Test
    public void wordsAndNumbersScoreEachGuess() {
        newGame(3, 0, 0, 0);
        ((TextView) g.rootView.findViewById(R.id.txt_guess)).setText("golas");
        click(R.id.btn_guess);
        // "golas" against GOALS: G, O and S are in place (3A), while L and A are present but
        // swapped (2B).
        assertEquals("G,O,L,A,S,3A,2B", String.join(",", g.cells));
        ((TextView) g.rootView.findViewById(R.id.txt_guess)).setText("goals");
        click(R.id.btn_guess);
        assertEquals("Solved in 2 guesses!", msg());

        newGame(4, 0, 0, 0);
        // The loaded numbers game needs 5 characters, so "528" is rejected before it is scored.
        load(1, null);
        ((TextView) g.rootView.findViewById(R.id.txt_guess)).setText("528");
        click(R.id.btn_guess);
        assertEquals("Enter 5 characters.", msg());
        ((TextView) g.rootView.findViewById(R.id.txt_guess)).setText("52841");
        click(R.id.btn_guess);
        assertEquals("Solved in 1 guesses!", msg());
    }

    @Test
    public void boardMenuRevealsChecksClearsSharesAndResets() {
        // Item 3 reveals cell 0's answer, shown in blue.
        board(3);
        assertEquals("2", cell(0).getText().toString());
        assertEquals(Color.BLUE, cell(0).getCurrentTextColor());
        enter(1, 9);
        board(1);
        assertEquals("Incorrect values Yellow squares!", msg());
        assertEquals(Color.RED, cell(1).getCurrentTextColor());
        board(0);
        assertEquals("", cell(1).getText().toString());
        // Clearing the board leaves the stored puzzle row untouched: blanks remain "y" and the
        // given 5 is still at index 2.
        assertEquals("y,y,5,7,y,9,8,4,y", g.db.queryRecords(21, "", "select cnumbers from tbl_suokudosln where rownumber = 1", 0).get(0));
        board(2);
        assertFalse(g.answers.contains("y"));
        board(4);
        // Sharing starts a chooser from the main activity, with the game number in the text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals("Please try Sudoku Game No. 1",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.btn_game_reset);
        // Confirming the reset brings back the blank cells.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(g.answers.contains("y"));
        newGame(1, 0, 0, 0);
        click(R.id.btn_game_reset);
        // On a tic-tac-toe game, the neutral reset button returns to the 81-cell sudoku.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(81, g.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void gamesLoadFromTheDatabaseAndTheStandInAndUpload() throws Exception {
        // Uploading with an empty word is answered "saved-3"; board item 5 then refreshes the game
        // list, which the load dialog shows afterwards.
        load(0, "");
        awaitTask();
        assertEquals("Uploaded: saved-3", msg());
        board(5);
        awaitTask();
        click(R.id.btn_game_load);
        Spinner games = dialog().findViewById(R.id.spinload);
        assertEquals("2 - 4x4 level 1", games.getItemAtPosition(2));
        assertEquals("3 - 9x9 level 1", games.getItemAtPosition(3));
        games.setSelection(2);
        press(DialogInterface.BUTTON_POSITIVE);
        // Game 2 is 4x4, so the grid has 16 cells and the picker stops at 4.
        assertEquals(16, g.recyclerView.getAdapter().getItemCount());
        assertEquals(4, ((NumberPicker) g.rootView.findViewById(R.id.numpick)).getMaxValue());
        assertEquals("Sudoku No. 2", msg());

        newGame(3, 0, 0, 0);
        load(0, "BEHIND");
        awaitTask();
        assertEquals("Uploaded: BEHIND added", msg());
        board(5);
        awaitTask();
        // After the word upload and board item 5, BEHIND is stored exactly once in tbl_wordguess.
        assertEquals("1", g.db.queryRecords(21, "", "select count(*) from tbl_wordguess where gword = 'BEHIND'", 0).get(0));

        // With the SOAP server stopped, the next call fails and the connection error is shown as
        // the message.
        standIns.soap.stop();
        board(5);
        awaitTask();
        assertEquals("error!Connecting .... Check internet connection.", msg());
    }

    @Test
    public void pullToRefreshClearsTheMessageAndUpdatesTheDetails() throws Exception {
        newGame(2, 0, 0, 0);
        click(R.id.btn_game_board);
        // The item is clicked but ok is not pressed, unlike board().
        shadowOf(dialog()).clickOnItem(6);
        idle();
        tap(0);
        assertEquals("Player O turn", msg());
        long t = SystemClock.uptimeMillis();
        // A down at y 10, moves to 40 and 600, then an up: a drag this long makes the layout start
        // refreshing, as the next assertion checks.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_UP, 600}}) {
            g.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        assertTrue(g.swipeRefresh.isRefreshing());
        // the layout calls its listener when the spinner's animation ends, which needs a real draw
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so setAccessible is needed, and getDeclaredField throws if the
        // library's field name differs.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(g.swipeRefresh)).onRefresh();
        assertEquals("", msg());
        TableLayout details = g.detailPanel;
        // Row 3 of the detail panel counts the single tap made earlier.
        assertEquals("Moves: 1", ((TextView) details.getChildAt(3)).getText().toString());
        assertFalse(g.swipeRefresh.isRefreshing());
    }
}
