package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.footy.DatabaseHelper;
import app.stubs.SoapDataServer;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TaskHolder kind 8, the app's SOAP client, against the SOAP data stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class TaskHolderSoapTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SoapDataServer server = new SoapDataServer();
    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("soap.url", server.url());
        db = new DatabaseHelper(context);
        db.prepareDatabase();
    }

    @After
    public void tearDown() {
        System.clearProperty("soap.url");
        server.stop();
    }

    private String value(String sql) {
        return db.queryRecords(20, "", sql, 0).get(0).toString();
    }

    @Test
    public void getFootyFillsGamesStatsLadderAndDbversion() {
        assertEquals("true", new TaskHolder(8).fetchFootyData(context, value("select dbversion from tbl_dbversion")));
        assertEquals("26201", value("select id_match from tbl_footy where m_match = 'Richmond v Essendon'"));
        assertEquals("9", value("select count(*) from tbl_footy where m_round = '1'"));
        assertEquals("372^341", value("select disposals from tbl_footy_stats where id_game = 1"));
        assertEquals("1", value("select ladderpos from tbl_teamsalf where teamname = 'Sydney Swans'"));
        assertEquals("14/03/2026", value("select valuetxt from tbl_settings where settingname = 'ladderdate'"));
        assertEquals("15", value("select dbversion from tbl_dbversion"));
    }

    @Test
    public void getFootyNewsAndFlashFillTheirTables() {
        new TaskHolder(8).fetchFootyNews(context);
        assertEquals("3", value("select count(*) from tbl_news"));
        assertEquals("https://news.example/round1-swans", value("select int_link from tbl_news where int_num = '1'"));
        new TaskHolder(8).fetchFootyFlash(context);
        assertEquals("4.3.27 - 3.5.23", value("select score from tbl_footy_live where game = 'Richmond v Essendon'"));
    }

    @Test
    public void uploadedSudokuAndWordComeBackFromTheirGets() {
        ArrayList<String> grid = new ArrayList<>(Arrays.asList("3,y,y,2^1^3,4,1,2^0^0,3^0^", "y,1,2,y^2^1,2,3,4^0^1,2^0^",
                "y,2,3,y^3^4,3,2,1^0^1,2^0^", "1,y,y,3^4^2,1,4,3^0^0,3^0^", "mine^my grid"));
        TaskHolder helper = new TaskHolder(8);
        assertEquals("0-saved-3", helper.uploadSudoku(context, grid));
        helper.fetchSudokuGames(context, "1");
        assertEquals("3,y,y,2", value("select snumbers from tbl_suokudo where isolution = 3 and rownumber = 1"));

        assertEquals("0-BEHIND added", helper.uploadWords(context, new ArrayList<>(Arrays.asList("BEHIND", "-99", "1"))));
        helper.fetchWordNumbers(context, "1", 1);
        assertEquals("1", value("select count(*) from tbl_wordguess where gword = 'BEHIND'"));
    }

    @Test
    public void aCallWithTheServerDownReportsTheConnectionError() {
        server.stop();
        String result = new TaskHolder(8).fetchFootyData(context, "13");
        assertTrue(result, result.startsWith("Error!") && result.endsWith("Check internet connection."));
        assertEquals("13", value("select dbversion from tbl_dbversion"));
    }
}
