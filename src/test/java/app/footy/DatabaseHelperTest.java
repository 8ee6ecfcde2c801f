/*
 * Checks that prepareDatabase upgrades an older database. The stored version is set back to 12,
 * the helper is closed and prepared again, and the version must then read 13.
 */
package app.footy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the first row as text and fails, showing the SQL, when the query returns no rows.
     */
    private static String single(DatabaseHelper db, String sql) {
        ArrayList rows = db.queryRecords(20, "", sql, 0);
        assertFalse(sql, rows.isEmpty());
        return rows.get(0).toString();
    }

    @Test
    public void anOlderDbversionRunsItsUpgradeScript() {
        DatabaseHelper db = new DatabaseHelper(context);
        db.prepareDatabase();
        db.getWritableDatabase().execSQL("update tbl_dbversion set dbversion = '12'");
        db.close();
        db.prepareDatabase();
        assertEquals("13", single(db, "select dbversion from tbl_dbversion"));
    }
}
