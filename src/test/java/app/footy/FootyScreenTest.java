package app.footy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.AppTest;
import com.telmerex.www.footyprefree.R;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Footy screen (drawer item nav_gallery), each job through its views, the database and the SOAP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FootyScreenTest extends AppTest {
    /**
     * The screen opened last. Each footy() call replaces it, so views taken from an earlier screen
     * are stale.
     */
    private FootyFragment f;

    private FootyFragment footy() {
        return f = (FootyFragment) open(R.id.nav_gallery);
    }

    /**
     * Tags carry the table row index: in round 1, row 3 holds match 4, as the tick test's picks(4)
     * shows.
     */
    private <T extends View> T tag(String tag) {
        return f.rootView.findViewWithTag(tag);
    }

    private void click(int id) {
        f.rootView.findViewById(id).performClick();
        idle();
    }

    private void select(int spinnerId, int position) {
        ((Spinner) f.rootView.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    /**
     * Returns the first column of the first row as text. It throws if the query returns no rows.
     */
    private String value(String sql) {
        return f.db.queryRecords(20, "", sql, 0).get(0).toString();
    }

    /**
     * Gives "predicted,user_selected" for one match. -1 means no pick; a home tick stores 0 and an
     * away tick stores 1.
     */
    private String picks(int id) {
        return DatabaseUtils.stringForQuery(f.db.getReadableDatabase(),
                "select predicted || ',' || user_selected from tbl_footy where id_match = ?", new String[] {"" + id});
    }

    /** The rows of tblhistory as text, one line a row: each view's class, [text], tag, (dis)abled, (X) ticked. */
    private String table() {
        return dump(f.rootView.findViewById(R.id.tblhistory));
    }

    /**
     * A TextView, CheckBox included, writes its class, its text in brackets, its tag, "(dis)" when
     * disabled, "(X)" when ticked, then a space. A group writes its children in order, and a
     * TableRow ends with a newline; other views write nothing. For example, a disabled, ticked
     * CheckBox "A" tagged t gives "CheckBox[A]t(dis)(X) ".
     */
    private static String dump(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            b.append(v.getClass().getSimpleName()).append('[').append(((TextView) v).getText()).append(']')
                    .append(v.getTag()).append(v.isEnabled() ? "" : "(dis)")
                    .append(v instanceof CheckBox && ((CheckBox) v).isChecked() ? "(X)" : "").append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
            if (v instanceof TableRow) b.append('\n');
        }
        return b.toString();
    }

    /** The lines of the latest "Footy Stats:" dialog. */
    private String statsDialog() {
        // Fails unless the latest dialog's title is "Footy Stats:". Then joins each item of its
        // list adapter with newlines.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Footy Stats:", shadowOf(d).getTitle().toString());
        ListView list = d.findViewById(R.id.lst_stats_dialog);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) b.append(list.getAdapter().getItem(i)).append('\n');
        return b.toString();
    }

    /**
     * Throws if gameAdapter is still null. news... therefore waits for the adapter before calling
     * this.
     */
    private String listed() {
        StringBuilder b = new StringBuilder();
        for (Object o : f.gameAdapter.items) b.append(o).append('\n');
        return b.toString();
    }

    /**
     * Tries up to 300 times, 50 ms apart, about 15 s in all, idling each time. The final assert
     * fails if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Pulls to refresh, as the user does, and waits until the spinner stops. */
    private void pull() throws InterruptedException {
        // setRefreshing(true) alone does not call the listener. So the listener is read from
        // SwipeRefreshLayout's mListener field and called directly, and the test then waits until
        // the refresh clears the spinner.
        SwipeRefreshLayout swipe = f.rootView.findViewById(R.id.swipeRefresh);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        await(() -> !swipe.isRefreshing());
    }

    @Test
    public void roundTipsPredictOpenGamesMarkFinishedOnesAndCount() {
        footy();
        // Round 1 shows 2 right of 3 finished tips. Finished game 0 has its home box ticked and
        // disabled, and each open match 4 to 9 has a stored pick.
        assertEquals("Round 1  Tips:2/3", f.totalText.getText().toString());
        assertFalse(tag("btnhometeam_0").isEnabled());
        assertTrue(((CheckBox) tag("btnhometeam_0")).isChecked());
        for (int id = 4; id <= 9; id++) assertNotEquals("-1,-1", picks(id));
        // Match 1 keeps a prediction of 0 with no user pick.
        assertEquals("0,-1", picks(1));
        // finals week 1: a game whose time is not confirmed shows as such
        select(R.id.spn_rounds, 25);
        assertTrue(table(), table().contains("Not confirmed round"));
        assertEquals("Finals wk 1  Tips:0/0", f.totalText.getText().toString());
    }

    @Test
    public void aTickIsSavedAsTheUserPick() {
        footy();
        // An away tick saves 1 as the user pick; a home tick on the same row saves 0 and unticks
        // the away box.
        tag("btnawayteam_3").performClick();
        assertEquals("-1,1", picks(4));
        tag("btnhometeam_3").performClick();
        assertEquals("-1,0", picks(4));
        assertFalse(((CheckBox) tag("btnawayteam_3")).isChecked());
    }

    @Test
    public void clearRandomAndRecalculateActOnEveryOpenGame() {
        footy();
        // Clear resets both values of every open match to -1. Random then gives each a user pick
        // of 0 or 1 while the prediction stays -1.
        click(R.id.btn_clear);
        assertEquals("RESET Completed", ((TextView) f.rootView.findViewById(R.id.txt_ops)).getText().toString());
        for (int id = 4; id <= 9; id++) assertEquals("-1,-1", picks(id));
        click(R.id.btn_random);
        for (int id = 4; id <= 9; id++) assertTrue(picks(id).matches("-1,[01]"));
        // Recalculate leaves finished match 1's pair as it was. It also completes on a finals week
        // whose only game has no confirmed time.
        click(R.id.btn_recalc);
        assertEquals("Prediction Completed", ((TextView) f.rootView.findViewById(R.id.txt_ops)).getText().toString());
        assertEquals("0,-1", picks(1));
        // finals week 1 holds only a game whose time is not confirmed
        select(R.id.spn_rounds, 25);
        click(R.id.btn_recalc);
        assertEquals("Prediction Completed", ((TextView) f.rootView.findViewById(R.id.txt_ops)).getText().toString());
    }

    @Test
    public void aRowsRandomPickShowsItsWinner() {
        footy();
        // The row's random button shows a "Winner is:" dialog with an animated image. The saved
        // user pick then matches whichever box ended up ticked.
        tag("btnrandpred_3_5_10").performClick();
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Winner is:", shadowOf(d).getTitle().toString());
        assertTrue(((ImageView) d.findViewById(R.id.img_view_vw)).getBackground() instanceof AnimationDrawable);
        boolean home = ((CheckBox) tag("btnhometeam_3")).isChecked();
        assertEquals(home ? "-1,0" : "-1,1", picks(4));
        assertEquals(!home, ((CheckBox) tag("btnawayteam_3")).isChecked());
    }

    @Test
    public void lockingARoundGreysItsControlsAndIsKept() throws Exception {
        footy();
        // The lock switch stores 1 in the round's tbl_roundsenable row and disables the random
        // button and the open picks. The lock survives a reopen of the screen.
        f.lockSwitch.performClick();
        assertEquals("1", value("select male from tbl_roundsenable where mround = '1'"));
        assertFalse(f.rootView.findViewById(R.id.btn_random).isEnabled());
        assertFalse(tag("btnhometeam_3").isEnabled());
        footy();
        assertTrue(f.lockSwitch.isChecked());
        assertFalse(tag("btnawayteam_4").isEnabled());
        // Unlocking stores 0 and reopens the open picks, but finished game 0's box stays disabled.
        f.lockSwitch.performClick();
        assertEquals("0", value("select male from tbl_roundsenable where mround = '1'"));
        assertTrue(f.rootView.findViewById(R.id.btn_random).isEnabled());
        assertTrue(tag("btnawayteam_4").isEnabled());
        // a finished game's picks stay closed
        assertFalse(tag("btnhometeam_0").isEnabled());
        // a round that the stand-in's update brings is open and can be locked and unlocked
        pull();
        select(R.id.spn_rounds, 2);
        assertFalse(f.lockSwitch.isChecked());
        assertTrue(table(), tag("btnhometeam_0").isEnabled());
        f.lockSwitch.performClick();
        assertEquals("1", value("select male from tbl_roundsenable where mround = '2'"));
        assertFalse(tag("btnhometeam_0").isEnabled());
        f.lockSwitch.performClick();
        assertEquals("0", value("select male from tbl_roundsenable where mround = '2'"));
        assertTrue(tag("btnhometeam_0").isEnabled());
        // a game not confirmed yet in the middle of a round: the games after it lock too
        f.db.getWritableDatabase().execSQL("update tbl_footy set m_time = 'TBC' where id_match = 5");
        // With match 5's time set to TBC, locking round 1 must disable row 5's home box.
        select(R.id.spn_rounds, 1);
        f.lockSwitch.performClick();
        assertFalse(table(), tag("btnhometeam_5").isEnabled());
    }

    @Test
    public void aRowTapComparesTheTeamsAlsoWithRandomTipsOnly() {
        footy();
        // Child 0 of gameTable is not a game row, so child 1 is the round's first game. A tap
        // opens the stats dialog for that pairing, including head-to-head lines.
        f.gameTable.getChildAt(1).performClick();
        String stats = statsDialog();
        assertTrue(stats, stats.startsWith("CARLTON v RICHMOND"));
        assertTrue(stats, stats.contains("Head To Head"));
        // Settings: Random Tips Only
        select(R.id.spn_animate, 8);
        // With the random-tips-only box ticked, allgames is stored as "1" and the reopened round
        // still opens stats on a row tap.
        tag("chk_random").performClick();
        assertEquals("1", value("select valuetxt from tbl_settings where settingname = 'allgames'"));
        footy();
        f.gameTable.getChildAt(2).performClick();
        assertTrue(statsDialog().startsWith("COLLINGWOOD v SYDNEY SWANS"));
        // a game with no venue yet, in the round and in the results
        f.db.getWritableDatabase().execSQL("update tbl_footy set venue = '' where id_match in (1, 5)");
        footy();
        // Matches 1 and 5 have their venue blanked. Stats must still open from the round view and
        // from the results view, at spn_animate position 2.
        f.gameTable.getChildAt(5).performClick();
        assertTrue(statsDialog().startsWith("BRISBANE LIONS v WESTERN BULLDOGS"));
        select(R.id.spn_animate, 2);
        f.gameTable.getChildAt(1).performClick();
        assertTrue(table(), statsDialog().startsWith("CARLTON v RICHMOND"));
    }

    @Test
    public void fixtureResultsAndLadderListsWithTheTeamFilterAndATeamTap() {
        footy();
        // Position 1 lists fixtures, and spn_teams filters them: 0 keeps every game and 3 keeps
        // only Carlton's.
        select(R.id.spn_animate, 1);
        select(R.id.spn_teams, 0);
        assertTrue(table().contains("Melbourne v North Melbourne"));
        select(R.id.spn_teams, 3);
        assertTrue(table(), table().contains("Carlton v Richmond") && !table().contains("Melbourne v North"));
        // Results show each score as goals.behinds (total), here 13.9 (87) against 10.11 (71).
        // Team 3's filter still applies.
        select(R.id.spn_animate, 2);
        assertTrue(table(), table().contains("13.9 (87) - 10.11 (71)") && !table().contains("Geelong"));
        // The ladder starts with an empty cell row, then its date. Tapping table child 3 opens
        // that row's team stats.
        select(R.id.spn_animate, 3);
        assertTrue(table(), table().startsWith("TextView[]null \nTextView[Ladder Date: 14/03/2026]"));
        f.gameTable.getChildAt(3).performClick();
        idle();
        assertTrue(statsDialog().startsWith("SYDNEY SWANS Team Stats"));
    }

    @Test
    public void clubSongsFollowTheTeam() {
        footy();
        // Position 4 lists club songs; team 14 shows the Richmond song string.
        select(R.id.spn_animate, 4);
        select(R.id.spn_teams, 14);
        assertTrue(table().contains(f.getString(R.string.lb_richmond)));
    }

    @Test
    public void statisticsForTheSeasonAndOneTeam() {
        footy();
        // Position 5 lists statistics: team 0 gives the season summary, team 3 one club's stats,
        // and team 7 includes its round 1 draw.
        select(R.id.spn_animate, 5);
        select(R.id.spn_teams, 0);
        assertTrue(listed(), listed().startsWith("Season Home Wins%"));
        select(R.id.spn_teams, 3);
        assertTrue(listed(), listed().startsWith("CARLTON Team Stats\n"));
        select(R.id.spn_teams, 7);
        assertTrue(listed(), listed().contains("Round 1 Draw ST KILDA\n"));
    }

    @Test
    public void newsAndSportsComeFromTheServerAndANewsTapOpensItsLink() throws Exception {
        footy();
        select(R.id.spn_animate, 6);
        await(() -> f.gameAdapter != null && listed().contains("Round 2 teams named"));
        // The RecyclerView has no size in this test, so it is measured and laid out by hand to
        // 800x1200; before that it has no view holders to tap.
        f.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        f.recyclerView.layout(0, 0, 800, 1200);
        // A tap on item 1 starts a chooser wrapping a view intent for that item's link.
        f.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://news.example/round2-teams", view.getDataString());
        select(R.id.spn_animate, 7);
        await(() -> listed().contains("Richmond v Essendon Q2 12:30 4.3.27 - 3.5.23"));
    }

    @Test
    public void settingsAreSavedAndReadBack() {
        footy();
        select(R.id.spn_animate, 8);
        // a picker's touch that a parent cancels gives pull-to-refresh back
        tag("np_club").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Touch-down on a picker turns pull-to-refresh off, and the cancel gives it back.
        assertFalse(f.refreshLayout.isEnabled());
        tag("np_club").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        assertTrue(f.refreshLayout.isEnabled());
        // Picker values are saved only when scrolling stops. So scrolled sets the value and then
        // fires the idle scroll state.
        scrolled("np_club", 0);
        assertEquals("footyadelaidecrows", value("select valuetxt from tbl_settings where settingname = 'cdefault_club_song'"));
        scrolled("np_club", 13);
        scrolled("np_seasons", 1);
        scrolled("np_screens", 3);
        // Club 13 stores both the club name and its song. Season 1 and screen 3 are stored too,
        // and on reopen the screen starts on the Ladder view with those pickers restored.
        assertEquals("Richmond", value("select valuetxt from tbl_settings where settingname = 'adefault_club'"));
        assertEquals("footyrichmond", value("select valuetxt from tbl_settings where settingname = 'cdefault_club_song'"));
        assertEquals("2026 Women", value("select valuetxt from tbl_settings where settingname = 'hdefault_set'"));
        footy();
        assertEquals("Ladder", ((Spinner) f.rootView.findViewById(R.id.spn_animate)).getSelectedItem());
        assertEquals("2026 Women", ((Spinner) f.rootView.findViewById(R.id.spn_seasons)).getSelectedItem());
        select(R.id.spn_animate, 8);
        assertEquals(13, ((NumberPicker) tag("np_club")).getValue());
        assertEquals(3, ((NumberPicker) tag("np_screens")).getValue());
    }

    private void scrolled(String picker, int value) {
        NumberPicker p = tag(picker);
        // setValue alone does not call the scroll listener. So the listener is read from
        // NumberPicker's mOnScrollListener field and given SCROLL_STATE_IDLE, as the end of a
        // fling would.
        p.setValue(value);
        ReflectionHelpers.<NumberPicker.OnScrollListener>getField(p, "mOnScrollListener")
                .onScrollStateChange(p, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void updateDataOnOpenAndOnPullRebuildsTheRound() throws Exception {
        footy();
        select(R.id.spn_animate, 8);
        // The internet box stores edefault_chk_open "1", so the next footy() starts refreshTask on
        // open. Once it finishes, the database version has moved from 13 to 15.
        tag("chk_internet").performClick();
        assertEquals("1", value("select valuetxt from tbl_settings where settingname = 'edefault_chk_open'"));
        footy();
        await(() -> f.refreshTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals("15", value("select dbversion from tbl_dbversion"));
        // each match of the round shows once, with its result
        assertEquals("Round 1  Tips:2/3", f.totalText.getText().toString());
        // Round 2's matches are deleted and the version is set back to 14. The pull must run the
        // update again, bringing back round 2's 3 matches and version 15.
        f.db.getWritableDatabase().execSQL("delete from tbl_footy where m_round = '2'");
        f.db.getWritableDatabase().execSQL("update tbl_dbversion set dbversion = '14'");
        pull();
        assertEquals("3", value("select count(*) from tbl_footy where m_round = '2'"));
        assertEquals("15", value("select dbversion from tbl_dbversion"));
    }

    @Test
    public void updateWithTheServerDownOrOffline() throws Exception {
        footy();
        standIns.soap.stop();
        pull();
        assertTrue(f.fetchResult, f.fetchResult.startsWith("Error!") && f.fetchResult.endsWith("Check internet connection."));
        assertEquals("13", value("select dbversion from tbl_dbversion"));
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the pull is refused with a toast before any fetch.
        shadowOf(cm).setActiveNetworkInfo(null);
        footy();
        pull();
        assertEquals("Lost Network Connection. Try Later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheRoundThroughAChooser() {
        footy();
        f.db.getWritableDatabase().execSQL("update tbl_settings set valuetxt = 'fan@example.com' where settingname = 'emails'");
        // Clear first, so the open games have no tip. The confirm dialog's OK starts a chooser
        // whose ACTION_SEND carries the stored address list and the round's games.
        click(R.id.btn_clear);
        click(R.id.btn_email);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Copy/Save/Share tips/stats ?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {"fan@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Carlton v Richmond"));
        // after Clear, a cleared game names no tipped team
        assertTrue(text, text.matches("(?s).*Essendon v Hawthorn +NaN +\r\n.*"));
        // a finals round, then its lock
        select(R.id.spn_rounds, 25);
        // Position 25 shares the finals week's game. Its lock is stored in the tbl_roundsenable
        // row whose mround is '50'.
        click(R.id.btn_email);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Sydney Swans v Carlton"));
        f.lockSwitch.performClick();
        assertEquals("1", value("select male from tbl_roundsenable where mround = '50'"));
    }
}
