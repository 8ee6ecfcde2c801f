/*
 * Drives the Add stats screen through its buttons, grid cells, dialogs and player picker, then
 * checks what it shows and what it writes to tbl_footy_stats_user and tbl_settings. Each test
 * starts on the screen that the drawer's update item opens after AppTest's start-up: the stored
 * match is selected, but recording works only after btn_start_np has started it. Every helper
 * idles the main looper after acting, so posted UI work has settled before the next check. Grid
 * cells are scrolled into place first, because the RecyclerView has a view holder only for
 * positions it has laid out.
 */
package app.footy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import app.AppTest;
import com.telmerex.www.footyprefree.R;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Add stats screen (drawer item `update`) on the bundled database's stored match "Practice match", id 1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone tall enough to show the stat grid under the banner
public class AddStatsScreenTest extends AppTest {
    // footy_values positions of the grid cells
    static final int HOME_PLUS = 0, HOME_MINUS = 1, AWAY_PLUS = 2, GOAL = 5, POINT = 6, KICK = 8, HANDBALL = 9, QTR = 23, CLEAR = 24;
    /**
     * The screen under test. buildsTheGridWithAnEmptyGameTypeSetting reopens it and replaces this
     * reference.
     */
    FootyMatchScreen s;

    @Before
    public void openScreen() {
        // open returns whatever fragment sits in content_frame, so this cast fails if the update
        // item shows another screen.
        s = (FootyMatchScreen) open(R.id.update);
    }

    private void click(int id) {
        s.rootView.findViewById(id).performClick();
        idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the
     * scroll and idle must come before the lookup.
     */
    private TextView cell(int pos) {
        s.recyclerView.scrollToPosition(pos);
        idle();
        return s.recyclerView.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.btn_options);
    }

    /**
     * Clicks the parent of the cell's btn_options label, as a tap on the cell does, rather than
     * the label itself.
     */
    private void tap(int pos) {
        ((View) cell(pos).getParent()).performClick();
        idle();
    }

    /**
     * Records one stat in the grid's order of steps: the stat cell, then the player number on
     * playerPicker, then a plus or minus cell for one team. For example, record(GOAL, 7,
     * HOME_PLUS) adds a goal by player 7 to the home side.
     */
    private void record(int stat, int player, int plusMinus) {
        tap(stat);
        s.playerPicker.setValue(player);
        tap(plusMinus);
    }

    /**
     * Returns the latest dialog shown in this test, so callers use it right after the click that
     * opened it.
     */
    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) s.rootView.findViewById(id)).getText().toString();
    }

    /**
     * Selects the given columns for every stored match, ordered by id_game. As the expected
     * strings show, queryRecords ends each column value with "|"; rows are joined with newlines,
     * and an empty table gives "".
     */
    private String match(String columns) {
        ArrayList rows = s.databaseHelper.queryRecords(30, "order by id_game", "select " + columns + " from tbl_footy_stats_user", 0);
        return String.join("\n", rows);
    }

    /**
     * Reads one tbl_settings value by name through a bound argument. DatabaseUtils.stringForQuery
     * throws when no row matches.
     */
    private String setting(String name) {
        return DatabaseUtils.stringForQuery(s.databaseHelper.getReadableDatabase(),
                "select valuetxt from tbl_settings where settingname = ?", new String[] {name});
    }

    /**
     * The spinner and the current-game label show the match as "name-id". Starting it loads the
     * stored comment and a level score line, and disables the start button.
     */
    @Test
    public void startsTheStoredMatch() {
        assertEquals("Practice match-1", s.matchspinner.getSelectedItem());
        click(R.id.btn_start_np);
        assertEquals("Practice match-1", text(R.id.txtcurrgame));
        assertEquals("Match Started!", text(R.id.txt_op));
        assertEquals("0.0.0.0 Draw 0.0.0.0", text(R.id.txt_scoret2));
        assertEquals("Pre-season", s.commentsEdit.getText().toString());
        assertFalse(s.rootView.findViewById(R.id.btn_start_np).isEnabled());
    }

    @Test
    public void createsANewMatchFromTheDialog() {
        // Position 0 of matchspinner is the new-match entry, so the start button opens the create
        // dialog instead of starting a match.
        s.matchspinner.setSelection(0);
        idle();
        click(R.id.btn_start_np);
        ((EditText) dialog().findViewById(R.id.editText)).setText("ab");
        ok();
        // A two-letter name is refused with a toast, and the dialog is opened again for the second
        // try.
        assertEquals("Match Name is too short!!", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_start_np);
        ((EditText) dialog().findViewById(R.id.editText)).setText("Derby");
        ((EditText) dialog().findViewById(R.id.editText2)).setText("1/4/2026");
        ((EditText) dialog().findViewById(R.id.editText3)).setText("Home game");
        ((Spinner) dialog().findViewById(R.id.spinner3)).setSelection(5);
        // The new row gets id 2 and is stored as "Derby-2". Spinner position 5 is stored as vgoals
        // 5 and as the dgoals setting "5". The current-game label appends the id once more, giving
        // "Derby-2-2".
        ok();
        assertEquals("1|Practice match|sys|6|\n2|Derby-2|user|5|", match("id_game,game_name,system,vgoals"));
        assertEquals("5", setting("dgoals"));
        assertEquals("Derby-2-2", text(R.id.txtcurrgame));
        assertEquals("Home game", s.commentsEdit.getText().toString());
        assertEquals("Match Started!", text(R.id.txt_op));
    }

    @Test
    public void recordsStatsOnlyForAStartedMatch() {
        // Before the match starts, a record is refused and nothing is stored.
        record(GOAL, 7, HOME_PLUS);
        assertEquals("Game not started!", text(R.id.txt_op));
        click(R.id.btn_start_np);
        record(GOAL, 7, HOME_PLUS);
        assertEquals("0.1.0.6 Def 0.0.0.0", text(R.id.txt_scoret2));
        record(POINT, 3, AWAY_PLUS);
        record(POINT, 4, AWAY_PLUS);
        assertEquals(" Point  Added   Away Team", text(R.id.txt_op));
        record(GOAL, 7, HOME_MINUS);
        assertEquals("0.0.0.0 Loss 0.0.2.2", text(R.id.txt_scoret2));
        // Each stat column holds "home*away", with "^player" appended per entry: "0*0^3^4" is no
        // home points and away points by players 3 and 4. completed is 2 while the match is
        // running.
        assertEquals("0*0|0*0^3^4|2|0.0.0.0 Loss 0.0.2.2|", match("goals,points,completed,score_home"));
        // the kick added with the goal went with it
        assertEquals("0*2|0*0^3^4|", match("disposals,kicks"));
    }

    @Test
    public void recordsNothingWithTheNewMatchEntrySelected() {
        // Reselecting entry 0 after the start leaves the grid without a current match, so the goal
        // is refused and the stored goals stay 0*0.
        click(R.id.btn_start_np);
        s.matchspinner.setSelection(0);
        idle();
        record(GOAL, 7, HOME_PLUS);
        assertEquals("Game not started!", text(R.id.txt_op));
        assertEquals("0*0|", match("goals"));
    }

    @Test
    public void buildsTheGridWithAnEmptyGameTypeSetting() {
        // Blanks the game-type setting and reopens the screen, so the grid is rebuilt from the
        // empty value. The stored match and the Goal label must still appear.
        s.databaseHelper.getWritableDatabase().execSQL("update tbl_settings set valuetxt = '' where settingname = 'gam_typ'");
        s = (FootyMatchScreen) open(R.id.update);
        assertEquals("Practice match-1", s.matchspinner.getSelectedItem());
        assertEquals("Goal", cell(GOAL).getText().toString());
    }

    @Test
    public void storesTheQuarterScoreLine() {
        click(R.id.btn_start_np);
        record(GOAL, 7, HOME_PLUS);
        // The quarter cell stores the current score line as the first-quarter score and relabels
        // itself Q2. second_qtr_score stays 0 until the next tap.
        tap(QTR);
        assertEquals("Qtr 1 score set", text(R.id.txt_op));
        assertEquals("Q2", cell(QTR).getText().toString());
        click(R.id.btn_save);
        assertEquals("0.1.0.6 Def 0.0.0.0|0|", match("firstqtr_score,second_qtr_score"));
    }

    @Test
    public void savesTheMatch() {
        // Save writes the edited comment text to the row, and completed keeps its running value of
        // 2.
        click(R.id.btn_start_np);
        s.commentsEdit.setText("Wet day");
        click(R.id.btn_save);
        assertEquals("Save Operation", text(R.id.txt_op));
        assertEquals("Wet day|2|", match("comments,completed"));
    }

    @Test
    public void endsTheMatchOnConfirm() {
        click(R.id.btn_start_np);
        click(R.id.btn_end);
        assertEquals("End Match ?", shadowOf(dialog()).getMessage());
        // After OK on End, completed becomes 1. Recording and saving are then both refused with
        // their own messages, and the stored goals are unchanged.
        ok();
        assertEquals("1|", match("completed"));
        record(GOAL, 7, HOME_PLUS);
        assertEquals("Game not started!", text(R.id.txt_op));
        click(R.id.btn_save);
        assertEquals("Game has completed!", text(R.id.txt_op));
        assertEquals("0*0|1|", match("goals,completed"));
    }

    @Test
    public void deletesTheMatchOnConfirm() {
        // Deleting the only stored match empties the table and leaves the spinner with just its
        // new-match entry. A second delete finds nothing to remove.
        click(R.id.btn_start_np);
        click(R.id.btn_delete);
        ok();
        assertEquals("", match("id_game"));
        assertEquals("Match Deleted !", text(R.id.txt_op));
        assertEquals(1, s.matchspinner.getCount());
        click(R.id.btn_delete);
        assertEquals("No Game to delete!", text(R.id.txt_op));
    }

    @Test
    public void cancelledDeleteOrEndLeavesTheMatch() {
        // Cancel on both the delete dialog and the end dialog leaves the label, the score line and
        // the stored row as they were.
        click(R.id.btn_start_np);
        click(R.id.btn_delete);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        click(R.id.btn_end);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Match Started!", text(R.id.txt_op));
        assertEquals("Practice match-1", text(R.id.txtcurrgame));
        assertEquals("0.0.0.0 Draw 0.0.0.0", text(R.id.txt_scoret2));
        assertEquals("1|", match("id_game"));
    }

    @Test
    public void clearsTheTalliesAndRecordingGoesOn() {
        click(R.id.btn_start_np);
        // A kick by player 7 for the home side gives disposals "1*0" and kicks "0^7*0".
        record(KICK, 7, HOME_PLUS);
        assertEquals("1*0|0^7*0|", match("disposals,kicks"));
        // After OK on Clear, the kick list reads 0*0 again while disposals still read 1*0. The
        // next handball, by player 9, is stored in handballs.
        tap(CLEAR);
        ok();
        // the cleared cell is scrolled out of view on this screen before the next taps
        record(HANDBALL, 9, HOME_PLUS);
        assertEquals("1*0|0*0|0^9*0|", match("disposals,kicks,handballs"));
    }

    @Test
    public void filterSettingsAreStoredAndShown() {
        // The two settings spinners' positions are stored as the strings "2" and "1", and the
        // match spinner is filtered down to one entry. Reopening the dialog reselects the stored
        // positions.
        click(R.id.btn_settings);
        ((Spinner) dialog().findViewById(R.id.spinner)).setSelection(2);
        ((Spinner) dialog().findViewById(R.id.spinner1)).setSelection(1);
        ok();
        assertEquals("2", setting("aadd_user"));
        assertEquals("1", setting("bdd_user_sel"));
        assertEquals(1, s.matchspinner.getCount());
        click(R.id.btn_settings);
        assertEquals(2, ((Spinner) dialog().findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) dialog().findViewById(R.id.spinner1)).getSelectedItemPosition());
    }

    @Test
    public void dataViewListsTeamAndPlayerStats() {
        // The saved comment and the goal by player 7 must reach the data view that btn_view
        // switches to; a second click switches back to the score table.
        click(R.id.btn_start_np);
        record(GOAL, 7, HOME_PLUS);
        s.commentsEdit.setText("Wet day");
        click(R.id.btn_save);
        click(R.id.btn_view);
        assertTrue(s.playerList.isShown());
        assertFalse(s.scoreTable.isShown());
        ListAdapter list = s.playerList.getAdapter();
        ArrayList<Object> lines = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) lines.add(list.getItem(i));
        assertTrue(lines.contains("1    Kicks    0"));
        // the comment saved after loading, not the loaded one
        assertTrue(lines.contains("Comments : Wet day"));
        // Player rows follow the legend, one line after it. Player 7's row reads 1 under G and 1
        // under K, matching the legend's column order.
        int legend = lines.indexOf("PlayerNo.,SG,G,P,K,HB,F,Cl,C,S,I50,M50,CP,T,HO,I,M,1%,U");
        assertEquals("7,0,1,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,", lines.get(legend + 2));
        click(R.id.btn_view);
        assertFalse(s.playerList.isShown());
        assertTrue(s.scoreTable.isShown());
    }

    @Test
    public void sharesTheMatchText() {
        click(R.id.btn_start_np);
        click(R.id.btn_download);
        // OK on the download dialog starts a chooser wrapping an ACTION_SEND. Its subject names
        // the stored match, and its text carries the comment loaded at start.
        ok();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Footy Game Match : Practice match. Footy Predictor", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Comments : Pre-season"));
    }
}
