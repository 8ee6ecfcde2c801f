/*
 * Tests LottoNumbersFragment: pickers set the number of games, numbers per game, low and high
 * bounds and an extra ball, and buttons draw lines into the list, show stats, and save, open or
 * delete a set by name. Drawn lines are parsed back with numbers(), and stored data is read
 * through dbHelper.queryRecords. The static dialog helpers act on the most recently shown
 * AlertDialog, so they must follow the click that opened it.
 */
package app.footy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import app.AppTest;
import com.telmerex.www.footyprefree.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Numbers screen (nav_home) on the bundled defaults: 10 games of 6 numbers in 1..45. */
@RunWith(RobolectricTestRunner.class)
public class NumbersScreenTest extends AppTest {
    private LottoNumbersFragment numbers;
    private View screen;

    @Before
    public void openNumbers() {
        numbers = (LottoNumbersFragment) open(R.id.nav_home);
        screen = numbers.getView();
    }

    private <T extends View> T view(int id) {
        return screen.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private void pick(int id, int value) {
        ((NumberPicker) view(id)).setValue(value);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static List<String> items(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        // A null adapter gives an empty list, which is what lines() returns after a delete.
        for (int i = 0; a != null && i < a.getCount(); i++) out.add(a.getItem(i).toString());
        return out;
    }

    private List<String> lines() {
        return items(view(android.R.id.list));
    }

    /** The numbers of a line "Game<i> : a,b,c". */
    private static List<Integer> numbers(String line) {
        List<Integer> out = new ArrayList<>();
        // "Game3 : 4,7,2" gives [4, 7, 2]; a line without " : " throws an
        // ArrayIndexOutOfBoundsException.
        for (String n : line.split(" : ")[1].split(",")) out.add(Integer.parseInt(n));
        return out;
    }

    private void saveAs(String name) {
        click(R.id.btn_save1);
        ((EditText) dialog().findViewById(R.id.file_name)).setText(name);
        ok();
    }

    /** Column column of the rows of table saved under the name "mine". */
    private List<String> rows(String table, int column) {
        // Ordered by iautoid so the rows can be compared position by position with the list.
        return numbers.dbHelper.queryRecords(17, " where gamename = 'mine' order by iautoid", table, column);
    }

    @Test
    public void goDrawsLinesFromThePickersWithoutRepeatsAndAFixedExtraBall() {
        pick(R.id.num_game, 4);
        pick(R.id.num_per_game, 5);
        pick(R.id.num_low, 2);
        pick(R.id.num_high, 7);
        click(R.id.btn_info);
        pick(R.id.num_pb, 7);
        click(R.id.btn_go);
        List<String> lines = lines();
        assertEquals(4, lines.size());
        for (int g = 0; g < 4; g++) {
            assertTrue(lines.get(g), lines.get(g).startsWith("Game" + g + " : "));
            List<Integer> n = numbers(lines.get(g));
            // 5 numbers per game plus the fixed ball 7 gives 6 entries; removing index 5 leaves
            // the drawn ones, which must be distinct and lie in 2..7.
            assertEquals(Integer.valueOf(7), n.remove(5));
            assertEquals(5, new HashSet<>(n).size());
            for (int x : n) assertTrue(x >= 2 && x <= 7);
        }
    }

    @Test
    public void lowAboveHighDrawsFromHighLessPerGameUpToHigh() {
        pick(R.id.num_low, 30);
        pick(R.id.num_high, 20);
        click(R.id.btn_exdata1);
        // Low 30 above high 20 resets low to 20 - 6 = 14, reported by toast, and the draw then
        // takes 6 distinct numbers from 14..20.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Auto Value 14"));
        assertEquals(14, ((NumberPicker) view(R.id.num_low)).getValue());
        assertEquals(10, lines().size());
        for (String line : lines()) {
            List<Integer> n = numbers(line);
            assertEquals(6, new HashSet<>(n).size());
            for (int x : n) assertTrue(line, x >= 14 && x <= 20);
        }
        // high 5 less 6 per game falls below the picker's lowest, 1: 1..5 gives 4 numbers a game
        pick(R.id.num_low, 5);
        pick(R.id.num_high, 5);
        click(R.id.btn_exdata1);
        // 5 - 6 = -1 is clamped to 1.
        assertEquals(1, ((NumberPicker) view(R.id.num_low)).getValue());
        for (String line : lines()) {
            List<Integer> n = numbers(line);
            assertEquals(4, new HashSet<>(n).size());
            for (int x : n) assertTrue(line, x >= 1 && x <= 5);
        }
    }

    @Test
    public void resultsShowsTheCountAndShareOfEachNumberDrawn() {
        click(R.id.btn_vw_res);
        List<String> stats = items(dialog().findViewById(R.id.lst_stats_dialog));
        assertEquals(lines(), items(dialog().findViewById(android.R.id.list)));
        Map<String, Integer> drawn = new HashMap<>();
        for (String line : lines()) for (int x : numbers(line)) drawn.merge("" + x, 1, Integer::sum);
        // 10 games of 6 numbers make 60 in all; a number drawn 3 times shows 3 * 100 / 60 = 5.00.
        assertEquals("Overall Number count : 60 Overall % : 100.00", stats.get(stats.size() - 1));
        // The rows are two headers, one per distinct number and a closing total, hence the extra
        // 3.
        assertEquals(drawn.size() + 3, stats.size());
        for (String row : stats.subList(2, stats.size() - 1)) {
            String[] f = row.split("\\s*,\\s*");
            int count = drawn.get(f[0]);
            assertEquals(count, Integer.parseInt(f[1]));
            assertEquals(String.format(Locale.US, "%.2f", count * 100d / 60), f[2]);
        }
    }

    @Test
    public void infoTogglesTheExtraBallAndRandomDrawsIt() {
        CheckBox power = view(R.id.chk_power);
        assertEquals(View.GONE, view(R.id.num_pb).getVisibility());
        // Info ticks chk_power and shows the fixed box and the ball picker; a second click undoes
        // both.
        click(R.id.btn_info);
        assertTrue(power.isChecked());
        assertEquals(View.VISIBLE, view(R.id.chk_fixed).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.num_pb).getVisibility());
        ((CheckBox) view(R.id.chk_fixed)).setChecked(true);
        click(R.id.btn_exdata1);
        HashSet<Integer> balls = new HashSet<>();
        // The extra ball is the seventh number; with chk_fixed ticked, more than one value is
        // expected across the lines.
        for (String line : lines()) balls.add(numbers(line).get(6));
        assertTrue(balls.toString(), balls.size() > 1);
        click(R.id.btn_info);
        assertFalse(power.isChecked());
        assertEquals(View.GONE, view(R.id.num_pb).getVisibility());
        click(R.id.btn_exdata1);
        assertEquals(6, numbers(lines().get(0)).size());
    }

    @Test
    public void saveWritesEachLineAndTheStatsUnderTheName() {
        saveAs("mine");
        assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
        // Column 10 of tbl_gamessaved holds each line's text, and column 2 of tbl_stats holds each
        // stats line.
        assertEquals(lines(), rows("tbl_gamessaved", 10));
        assertEquals(numbers.statsLines, rows("tbl_stats", 2));
    }

    @Test
    public void saveIsRefusedUnderAnExistingNameAndForAnOpenedSet() {
        saveAs("mine");
        click(R.id.btn_go);
        saveAs("mine");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Game already exists"));
        // A fresh draw saved under an existing name is refused, so the 10 rows first saved stay.
        assertEquals(10, rows("tbl_gamessaved", 10).size());
        click(R.id.btn_retrieve1);
        ok();
        click(R.id.btn_save1);
        // A set that was opened directly cannot be saved again.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can not save a directly retrieved"));
    }

    @Test
    public void openRestoresTheLinesPickersExtraBallAndStats() {
        pick(R.id.num_game, 3);
        click(R.id.btn_info);
        click(R.id.btn_exdata1);
        List<String> saved = lines();
        saveAs("mine");
        List<String> savedStats = rows("tbl_stats", 2);
        // Switching the extra ball off and drawing again changes the screen, so the checks below
        // prove that opening the set restores it.
        click(R.id.btn_info);
        click(R.id.btn_go);
        click(R.id.btn_retrieve1);
        ok();
        assertEquals("File mine successfully retrieved.", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, lines());
        assertEquals(3, ((NumberPicker) view(R.id.num_game)).getValue());
        assertTrue(((CheckBox) view(R.id.chk_power)).isChecked());
        assertEquals(View.VISIBLE, view(R.id.num_pb).getVisibility());
        // Opening a set also shows its stats dialog, with the stored stats lines.
        assertEquals(savedStats, items(dialog().findViewById(R.id.lst_stats_dialog)));
    }

    @Test
    public void deleteAsksThenRemovesTheOpenedSet() {
        saveAs("mine");
        click(R.id.btn_retrieve1);
        ok();
        click(R.id.btn_delete1);
        assertEquals("Do you Really want to delete the Game :  mine  ?",
                shadowOf(dialog()).getMessage().toString());
        ok();
        // Deleting removes both the lines and the stats rows, and empties the list.
        assertEquals(0, rows("tbl_gamessaved", 10).size());
        assertEquals(0, rows("tbl_stats", 2).size());
        assertEquals(0, lines().size());
    }

    @Test
    public void optionsSaveNoRepeatAndShowStatsToTheDefaults() {
        click(R.id.btn_opts);
        CheckBox unique = dialog().findViewById(R.id.chk_unq);
        assertTrue(unique.isChecked());
        unique.setChecked(false);
        ((CheckBox) dialog().findViewById(R.id.chk_popup)).setChecked(true);
        ok();
        // The defaults row is "|"-separated: field 17 holds the no-repeat flag (now 0) and field
        // 24 the show-stats flag (now 1).
        String[] row = numbers.dbHelper.queryRecords(16, " where gametype = 0", "tbl_numberdefaults", 0)
                .get(0).toString().split("\\|");
        assertEquals("0", row[17]);
        assertEquals("1", row[24]);
        click(R.id.btn_exdata1);
        // With show-stats on, drawing pops up the copy/save/send dialog.
        assertEquals("Copy/Save/send data ??", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void okOnTheResultsThenYesEmailsTheSetAsCsv() {
        click(R.id.btn_vw_res);
        // The first ok closes the results dialog and opens a yes/no dialog; the second ok sends
        // the mail.
        ok();
        ok();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String[] body = send.getStringExtra(Intent.EXTRA_TEXT).split("\r\n");
        assertTrue(body[0].startsWith("Game_") && body[0].endsWith(".csv"));
        assertTrue(body[1].startsWith("Date of Game,Low Value,High Value,"));
        String[] header = body[1].split(",");
        // Splits on commas followed by an even number of quotes, so commas inside a quoted field
        // are kept.
        String[] row = body[2].split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
        assertEquals(body[2], header.length, row.length);
        // "Game_X.csv" trimmed by 5 characters at the front and 4 at the end gives X, which
        // matches the quoted date in the first field.
        assertEquals("\"" + body[0].substring(5, body[0].length() - 4) + "\"", row[0]);
        assertEquals(Arrays.asList("1", "45", "6", "10", "true", "0", "0"),
                Arrays.asList(row).subList(1, row.length));
        List<String> text = Arrays.asList(body);
        // Everything after the "Lotto Numbers : " marker must equal the list shown.
        assertEquals(lines(), text.subList(text.indexOf("Lotto Numbers : ") + 1, body.length));
    }
}
