/*
 * Keeps one bundled SQLite file named "cesdfooty" ready and answers reads and writes against it.
 * prepareDatabase copies the file from a raw resource when it is missing; otherwise it reads the
 * stored dbversion and runs the one SQL script chosen for that version, one statement per line.
 * executeScript runs any named script the same way. queryRecords maps a numeric query id to a
 * statement and to a row format, and returns each row as one delimited string. insertRow,
 * updateRows and deleteRows each wrap a single write in its own transaction and report the outcome
 * as a boolean. queryRecords and close share the database and cursor fields and are both
 * synchronized, and prepareDatabase's cleanup closes that same database field.
 */
package app.footy;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telmerex.www.footyprefree.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * onCreate and onUpgrade are empty, so the schema comes only from the copied file and the scripts,
 * not from the helper's version number.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Permission names for reading video and audio media, grouped in one array that can be handed
     * to a runtime permission request.
     */
    public static final String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    };
    /**
     * Used to reach raw resources and to resolve the on-disk path of the database file.
     */
    public final Context context;
    /**
     * Holds the cursor of the latest queryRecords call; queryRecords closes it in its finally
     * block, so it holds no rows once that call returns.
     */
    public Cursor cursor;
    /**
     * Readable handle set by each queryRecords call; it stays open after that call and is closed
     * by close or by prepareDatabase's finally block.
     */
    public SQLiteDatabase database;

    public DatabaseHelper(Context c) {
        // Version 1 is fixed and onUpgrade does nothing, so schema changes are tracked through
        // tbl_dbversion and prepareDatabase instead of this number.
        super(c, "cesdfooty", null, 1);
        context = c;
    }

    /**
     * Splits the milliseconds into hours, minutes and seconds. Hours appear only when above zero,
     * minutes are never padded, and seconds always get two digits: 3,725,000 ms gives hours 1,
     * remainder 125,000, minutes 2 and seconds 5, so the result is "1:2:05". An input of 65,000 ms
     * gives "1:05".
     */
    public static String formatDuration(long durationMillis) {
        int hours = (int) (durationMillis / 3600000);
        long remainder = durationMillis % 3600000;
        // The cast applies to remainder before the division. That makes no difference here,
        // because remainder stays below 3,600,000 and so fits in an int.
        int minutes = (int) remainder / 60000;
        int seconds = (int) (remainder % 60000 / 1000);
        StringBuilder result = new StringBuilder();
        if (hours > 0) {
            result.append(hours).append(":");
        }
        result.append(minutes);
        result.append(":");
        if (seconds < 10) result.append("0");
        result.append(seconds);

        return result.toString();
    }

    /**
     * Adds one leading zero below ten, so 7 gives "07". Values of ten or more come back unchanged,
     * so 12 gives "12" and 123 gives "123".
     */
    public static String padTwoDigits(int n) {
        return (n >= 10) ? String.valueOf(n) : "0" + n;
    }

    /**
     * Spaces are added after the text up to length. For example, padRight(5, "ab") gives "ab   ".
     * Text already at or past length gets one trailing space, so padRight(2, "abc") gives "abc ".
     */
    public static String padRight(Integer length, String text) {
        StringBuilder stringBuilder = new StringBuilder();
        // A null text is measured as this zero length, so with length 3 it still gets three
        // spaces.
        Integer strlen = 0;
        Integer str1len;
        try {
            if (text == null) {
                str1len = strlen;
            } else {
                str1len = text.length();
            }
            // length is unboxed here, so a null length throws NullPointerException. The catch then
            // returns the still empty builder, which is "".
            int chars2add = length - str1len;
            if (chars2add > 0)
                for (int i = 0; i < chars2add; i++) {
                    stringBuilder.append(" ");
                }
            else {
                // Replacing the builder rather than appending yields exactly one trailing space,
                // however far past length the text runs.
                stringBuilder = new StringBuilder(" ");
            }
            // A null text is inserted as the four characters "null".
            stringBuilder.insert(0, text);
            return stringBuilder.toString();
        } catch (Exception e) {
            return stringBuilder.toString();
        }
    }

    /**
     * Random.nextInt gives a uniform value from 0 up to loopCount minus one, and throws
     * IllegalArgumentException when loopCount is zero or negative. A new Random is made on every
     * call.
     */
    public static Integer randomInt(int loopCount) {
        Random rand = new Random(); //instance of random class
        return rand.nextInt(loopCount);
    }

    /**
     * The seek bar's percent of a track totalSeconds long, in whole seconds: 50% of 241 s gives 121.
     */
    public int roundOffClickedProgress(int totalSeconds, int percent) {
        // The 100f divisor makes the division floating point, so Math.round rounds 241 * 50 / 100f
        // = 120.5 up to 121. Integer division would truncate it to 120.
        return Math.round(totalSeconds * percent / 100f);
    }

    public static void readCurrentTime() {
        Calendar cCalendar = Calendar.getInstance(TimeZone.getDefault());
        int year = cCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 for January, which is why one is added before padding.
        int month = cCalendar.get(Calendar.MONTH);
        cCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.HOUR is the 12-hour field, running from 0 to 11, not the 24-hour HOUR_OF_DAY.
        int hour = cCalendar.get(Calendar.HOUR);
        int minutes = cCalendar.get(Calendar.MINUTE);
        cCalendar.getTimeInMillis();
        padTwoDigits(month + 1);
        padTwoDigits(year);
        padTwoDigits(hour);
        padTwoDigits(minutes);
    }

    /**
     * Inserts one row inside its own transaction. The result is true only when the row was
     * committed, and false on a conflict or any exception.
     */
    public boolean insertRow(String tbl, ContentValues object) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            // With CONFLICT_IGNORE, a row that breaks a constraint is skipped and
            // insertWithOnConflict returns -1. The method then returns false, and the transaction
            // is ended without being marked successful, so nothing is written.
            if (db.insertWithOnConflict(tbl, null, object, SQLiteDatabase.CONFLICT_IGNORE) == -1) {
                return false;
            } else {
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // Errors such as an unknown table or column land here and give false, after the
            // finally block has ended the transaction.
            return false;
        } finally {
            // endTransaction runs on every exit path, including the early returns. It commits only
            // when setTransactionSuccessful ran first, and rolls back otherwise.
            if (db != null && db.isOpen()) {
                db.endTransaction();
            }
        }
        return true;
    }

    /**
     * Updates rows in one transaction. whereArgs fill the ? placeholders of whereClause, and true
     * means the statement completed, even if no row matched.
     */
    public boolean updateRows(String tbl, ContentValues object, String whereClause,
                              String[] whereArgs) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int result;
            // An empty whereClause updates every row of tbl. A null whereClause throws inside the
            // try, which gives false and a rolled-back transaction.
            if (whereClause.equals("")) {
                result = db.updateWithOnConflict(tbl, object, null, null,
                        SQLiteDatabase.CONFLICT_IGNORE);
                if (result == -1) return false;
                else db.setTransactionSuccessful();
            } else {
                result = db.updateWithOnConflict(tbl, object, whereClause, whereArgs,
                        SQLiteDatabase.CONFLICT_IGNORE);
                // A result of 0, meaning no row matched, is still treated as success and
                // committed.
                if (result == -1) return false;
                else db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (db.isOpen()) {
                db.endTransaction();
            }
        }
        return true;
    }

    /**
     * Deletes rows in one transaction. Like updateRows, an empty whereClause affects the whole
     * table and a null one throws inside the try, giving false.
     */
    public boolean deleteRows(String tablename, String whereClause, String[] whereArgs) {
        int result;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            if (whereClause.equals("")) {
                // Passing "1" as the where clause matches every row, and delete then reports how
                // many rows it removed.
                result = db.delete(tablename, "1", null);
            } else {
                result = db.delete(tablename, whereClause, whereArgs);
            }
            // The test accepts any count from zero up, so true means the delete ran, not that any
            // row was removed.
            if (result > 0 || result == 0) {
                db.setTransactionSuccessful();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (db.isOpen()) {
                db.endTransaction();
            }
        }
        return true;
    }

    /**
     * Returns the valuetxt of the seven named settings in autoid order. When no row matches, the
     * list holds the single sentinel "Error No Data!" instead of being empty, so callers must
     * check for that text.
     */
    public ArrayList loadSettings() {
        ArrayList viewList = new ArrayList();
        String stmstr = "select valuetxt,settingname,autoid from tbl_settings where settingname in ('ladder_pos','ground_adv','x_factor','last_round','allgames','emails','ladderdate') order by autoid asc";
        try {
            // Id 20 runs params followed by a space and srcTxt, here "", and keeps the column at
            // columnIndex 0, which is valuetxt. Each setting thus becomes one plain string.
            viewList = queryRecords(20, "", stmstr, 0);
            if (!viewList.isEmpty())
                return viewList;
            else {
                viewList = new ArrayList();
                viewList.add("Error No Data!");
                return viewList;
            }
        } catch (Exception e) {
            viewList = new ArrayList();
            viewList.add("Error No Data!");
            return viewList;
        }
    }

    /**
     * queryId picks both the statement and how each row is flattened into one string. Only cases 4,
     * 5, 7 and 8 bind srcTxt as an argument. Every other case pastes srcTxt and params into the
     * SQL text as they are, so callers must pass ready-made SQL fragments.
     */
    public synchronized ArrayList queryRecords(Integer queryId, String srcTxt, String params, Integer columnIndex) {
        ArrayList retviewList = new ArrayList();
        StringBuilder desc = new StringBuilder();
        String stmstr = "";
        String[] selectionArgs = null;
        // Ids 15, 16 and 17 build the same statement and differ only in how rows are flattened
        // below. Ids 19 to 21, 25 to 28, 30 and 31 all run params, a space and srcTxt. For
        // example, id 15 with params "tbl_settings" and srcTxt "where autoid = 3" runs "select *
        // from tbl_settings where autoid = 3".
        switch (queryId) {
            case 0:
                stmstr = "select * from tbl_unitgroups";
                break;
            case 1:
                stmstr = "select * from tbl_unitnames";
                break;
            case 2:
                stmstr = "select calonlinename from tblcalonlinename";
                break;
            case 3:
                stmstr = "select * from tblcalsolvers";
                break;
            case 4:
                stmstr = "select * from tblcalsolvers where icalnamerefernce = (select icalcvalue from tblcalonlinename where calonlinename = ?) order by calsolvers asc";
                selectionArgs = new String[]{srcTxt};
                break;
            case 5:
                stmstr = "select * from tblcalsolvers where calsolvers = ?";
                selectionArgs = new String[]{srcTxt};
                break;
            case 6:
                stmstr = "select * from tbl_unitgroups order by fld_groupname asc";
                break;
            case 7:
                stmstr = "select intgroup, fld_txtunitname1 from tbl_unitnames where intgroup =  (select intgroup from tbl_unitgroups where fld_groupname = ?)";
                selectionArgs = new String[]{srcTxt};
                break;
            case 8:
                stmstr = "select intconvert, fld_txtunitname1 from tbl_unitnames where fld_txtunitname1 = ?";
                selectionArgs = new String[]{srcTxt};
                break;
            case 9:
                // srcTxt becomes the where clause of the inner select, or is empty to allow any
                // row. One isolution is then drawn at random, and all rows of that isolution come
                // back ordered by rownumber.
                stmstr = "select * from tbl_suokudo where isolution = (select isolution from tbl_suokudo " + srcTxt + " order by random() limit 1) order by rownumber ";
                break;
            case 10:
                stmstr = "select * from tbl_suokudosln where isolution = " + srcTxt;
                break;
            case 11:
                stmstr = "select * from tbl_suokudouser where isolution = " + srcTxt;
                break;
            case 12:
                stmstr = "select s.compnumids,s.slnnumbers,s.cnumbers,s.gametype,ifnull(s.elapsedtime,'0'),t.game_type,t.game_size from tbl_suokudosln s,tbl_suokudo t where s.isolution = t.isolution LIMIT 1";
                break;
            case 13:
                stmstr = "select settingname,valuetxt,value1,value2 from tbl_settings order by autoid ";
                break;
            case 14:
                stmstr = "select * from " + params;
                break;
            case 15:
                stmstr = "select * from " + params + " " + srcTxt;
                break;
            case 16:
                stmstr = "select * from " + params + " " + srcTxt;
                break;
            case 17:
                stmstr = "select * from " + params + " " + srcTxt;
                break;
            case 18:
                stmstr = "select dbversion from tbl_dbversion";
                break;
            case 19:
                stmstr = params + " " + srcTxt;
                break;
            case 20:
                stmstr = params + " " + srcTxt;
                break;
            case 21:
            case 27:
            case 28:
                stmstr = params + " " + srcTxt;
                break;
            case 24:
                // Unlike ids 15 to 17, no space is added between params and srcTxt, so srcTxt must
                // begin with its own separator.
                stmstr = "select * from " + params + srcTxt;
                break;
            case 25:
                stmstr = params + " " + srcTxt;
                break;
            case 26:
                stmstr = params + " " + srcTxt;
                break;
            case 30:
                stmstr = params + " " + srcTxt;
                break;
            case 31:
                stmstr = params + " " + srcTxt;
                break;
        }
        database = null;
        // The helper hands out its own connection here. It stays open after this method returns,
        // and only close and prepareDatabase's cleanup close it.
        database = getReadableDatabase();
        try {
            cursor = database.rawQuery(stmstr, selectionArgs);
            // When moveToFirst is false the query matched no rows, and an empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    switch (queryId) {
                        case 0:
                            // Cursor.getString returns null for a NULL column, and string
                            // concatenation turns that into the text "null", so a row may read
                            // "a|null|c".
                            desc = new StringBuilder(cursor.getString(0) + "|" + cursor.getString(1) +
                                    "|" + cursor.getString(2));
                            break;
                        case 2:
                        case 8:
                            // A NULL value in the chosen column makes the StringBuilder
                            // constructor throw, so reading stops at that row.
                            desc = new StringBuilder(cursor.getString(0));
                            break;
                        case 4:
                        case 6:
                        case 7:
                            // For id 7 column 1 is fld_txtunitname1. For ids 4 and 6 it is the
                            // second column of the table, since they select *.
                            desc = new StringBuilder(cursor.getString(1));
                            break;
                        case 21:
                        case 24:
                        case 28:
                            desc = new StringBuilder(cursor.getString(0));
                            break;
                        case 15:
                            desc = new StringBuilder();
                            // Each column gives "name^value|", so a two-column row reads
                            // "autoid^3|settingname^x|" with a trailing bar.
                            for (int y = 0; y < cursor.getColumnCount(); y++) {
                                desc.append(cursor.getColumnName(y));
                                desc.append("^");
                                desc.append(cursor.getString(y));
                                desc.append("|");
                            }
                            break;
                        case 27:
                            desc = new StringBuilder();
                            // Values only, each followed by "^", so two columns give "a^b^".
                            for (int y = 0; y < cursor.getColumnCount(); y++) {
                                desc.append(cursor.getString(y));
                                desc.append("^");
                            }
                            break;
                        case 9:
                        case 10:
                            desc = new StringBuilder(cursor.getString(0) + "^" + cursor.getString(1) +
                                    "^" + cursor.getString(2));
                            break;
                        case 11:
                            desc = new StringBuilder(cursor.getString(0) + "^" + cursor.getString(1) +
                                    "^" + cursor.getString(2) + "^" + cursor.getString(4));
                            break;
                        case 12:
                            desc = new StringBuilder(cursor.getString(0) + "^" + cursor.getString(1) +
                                    "^" + cursor.getString(2)
                                    + "^" + cursor.getString(3) + "^" + cursor.getString(4) + "^" + cursor.getString(5) + "^" + cursor.getString(6));
                            break;
                        case 13:
                            desc = new StringBuilder(cursor.getString(0) + "^" + cursor.getString(1) +
                                    "^" + cursor.getString(2) + "^" + cursor.getString(3));
                            break;
                        case 14:
                            desc = new StringBuilder(cursor.getString(0));
                            break;
                        case 5:
                            desc = new StringBuilder();
                            for (int y = 0; y < cursor.getColumnCount(); y++) {
                                desc.append(cursor.getString(y));
                                desc.append("|");
                            }
                            break;
                        case 16:
                        case 19:
                        case 22:
                        case 23:
                        case 25:
                        case 30:
                            desc = new StringBuilder();
                            // Every column value followed by "|", with a trailing bar, the same
                            // layout as id 5.
                            for (int y = 0; y < cursor.getColumnCount(); y++) {
                                desc.append(cursor.getString(y));
                                desc.append("|");
                            }
                            break;
                        case 17:
                        case 20:
                        case 26:
                        case 31:
                            // These cases return only the column at position columnIndex, so
                            // columnIndex must be below the query's column count.
                            desc = new StringBuilder(cursor.getString(columnIndex));
                            break;
                        case 18:
                            desc = new StringBuilder(cursor.getString(0));
                            break;
                        case 29:
                            break;
                    }
                    // One string is added per cursor row, in cursor order.
                    retviewList.add(desc.toString());
                } while (cursor.moveToNext());
            }
        } catch (Exception ignore) {
            // a failed query yields the rows read so far
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return retviewList;
    }

    @Override
    public synchronized void close() {
        try {
            if (database != null && database.isOpen()) database.close();
            super.close();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Overwrites the database path with the bundled copy, which is looked up by name in a fixed
     * package. getIdentifier returns 0 when no such resource exists, and openRawResource then
     * throws Resources.NotFoundException.
     */
    public void copyDatabase() throws IOException {
        Context context = this.context;
        Resources res = context.getResources();

        InputStream sqliteInputStream = res.openRawResource(
                res.getIdentifier("cesdfooty", "raw", "com.telmerex.www.footyprefree"));
        String outputstring = context.getDatabasePath("cesdfooty").getAbsolutePath();

        // Both streams are closed when the copy ends, also on an I/O error.
        try (sqliteInputStream; OutputStream buffer = new FileOutputStream(outputstring)) {
            // Copies in 1024-byte chunks until read reports end of stream.
            byte[] bytesArray = new byte[1024];
            int count;

            while ((count = sqliteInputStream.read(bytesArray)) > 0) {
                buffer.write(bytesArray, 0, count);
            }

            buffer.flush();
        }
    }

    /**
     * Run before the database is used. On the first run it installs the bundled file; otherwise it
     * applies at most one upgrade script, chosen by the stored version.
     */
    public void prepareDatabase() {
        Resources res;
        InputStream sqliteInputStream = null;
        Context context = this.context;
        String dbPath = context.getDatabasePath("cesdfooty").getAbsolutePath();

        File file = new File(dbPath);
        if (!file.exists()) {
            // Opening the helper first makes the databases directory exist, so the
            // FileOutputStream in copyDatabase can create the file. It is closed again before
            // the copy replaces the file under it.
            this.getReadableDatabase();
            close();
            try {
                copyDatabase();

            } catch (IOException e) {
                // An Error is thrown rather than an exception, so callers' catch (Exception)
                // blocks will not stop it.
                throw new Error("Error copying database");
            }
        } else
            try {
                // upgrade scripts run on a separately opened connection
                SQLiteDatabase db = SQLiteDatabase.openDatabase(
                        context.getDatabasePath("cesdfooty").getAbsolutePath(),
                        null, SQLiteDatabase.OPEN_READWRITE);
                String mystr = "";

                // The version is read through the helper's own connection, not db. An empty list,
                // from an empty table or a failed query, skips all scripts.
                ArrayList dbverList = queryRecords(18, "", mystr, 0);
                if (dbverList.size() > 0) {
                    // A value that is not a whole number throws NumberFormatException, which the
                    // catch below does not handle; only the finally block runs.
                    int version = Integer.valueOf(dbverList.get(0).toString());
                    // Exactly one script runs per call: version 1 runs sqlrnd9, 2 runs sqlrnd9prt,
                    // 3 runs sqlrnd10, 4 runs sqlrnd10prt, 5 runs sqlrnd10prt1, 6 runs sqlrnd11
                    // and 7 runs sqlrnd12.
                    switch (version) {
                        case 1: {
                            try {
                                BufferedReader br;
                                res = context.getResources();
                                sqliteInputStream = res.openRawResource(R.raw.sqlrnd9);
                                br = new BufferedReader(new InputStreamReader(sqliteInputStream));

                                String line;
                                while ((line = br.readLine()) != null) {
                                    String stmstr = line.trim();
                                    // Each trimmed line goes to execSQL as one statement, so
                                    // script statements must not span lines. No transaction wraps
                                    // the loop, so when a line fails the lines before it stay
                                    // applied.
                                    db.execSQL(stmstr);
                                }
                                sqliteInputStream.close();
                                db.close();
                            } catch (IOException e) {
                                // Only I/O errors are caught here. An SQLException passes this
                                // inner finally, which closes db, and reaches the outer catch.
                                e.printStackTrace();
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }
                            break;
                        }
                        case 2: {
                            try {
                                BufferedReader br;
                                res = context.getResources();
                                sqliteInputStream = res.openRawResource(R.raw.sqlrnd9prt);
                                br = new BufferedReader(new InputStreamReader(sqliteInputStream));

                                String line;
                                while ((line = br.readLine()) != null) {
                                    String stmstr = line.trim();
                                    db.execSQL(stmstr);
                                }
                                sqliteInputStream.close();
                                db.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }
                            break;
                        }
                        case 3: {
                            try {
                                BufferedReader br;
                                res = context.getResources();
                                sqliteInputStream = res.openRawResource(R.raw.sqlrnd10);
                                br = new BufferedReader(new InputStreamReader(sqliteInputStream));

                                String line;
                                while ((line = br.readLine()) != null) {
                                    String stmstr = line.trim();
                                    db.execSQL(stmstr);
                                }
                                sqliteInputStream.close();
                                db.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }
                            break;
                        }
                        case 4: {
                            try {
                                BufferedReader br;
                                res = context.getResources();
                                sqliteInputStream = res.openRawResource(R.raw.sqlrnd10prt);
                                br = new BufferedReader(new InputStreamReader(sqliteInputStream));

                                String line;
                                while ((line = br.readLine()) != null) {
                                    String stmstr = line.trim();
                                    db.execSQL(stmstr);
                                }
                                sqliteInputStream.close();
                                db.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }
                            break;
                        }
                        case 5: {
                            try {
                                BufferedReader br;
                                res = context.getResources();
                                sqliteInputStream = res.openRawResource(R.raw.sqlrnd10prt1);
                                br = new BufferedReader(new InputStreamReader(sqliteInputStream));

                                String line;
                                while ((line = br.readLine()) != null) {
                                    String stmstr = line.trim();
                                    db.execSQL(stmstr);
                                }
                                sqliteInputStream.close();
                                db.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }
                            break;
                        }
                        case 6: {
                            try {
                                BufferedReader br;
                                res = context.getResources();
                                sqliteInputStream = res.openRawResource(R.raw.sqlrnd11);
                                br = new BufferedReader(new InputStreamReader(sqliteInputStream));

                                String line;
                                while ((line = br.readLine()) != null) {
                                    String stmstr = line.trim();
                                    db.execSQL(stmstr);
                                }
                                sqliteInputStream.close();
                                db.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }
                            break;
                        }
                        case 7: {
                            try {
                                BufferedReader br;
                                res = context.getResources();
                                sqliteInputStream = res.openRawResource(R.raw.sqlrnd12);
                                br = new BufferedReader(new InputStreamReader(sqliteInputStream));

                                String line;
                                while ((line = br.readLine()) != null) {
                                    String stmstr = line.trim();
                                    db.execSQL(stmstr);
                                }
                                sqliteInputStream.close();
                                db.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }
                            break;
                        }
                        // Version 12 runs sqlrnd13. Versions 8 to 11 and any others have no case,
                        // so no script runs for them.
                        case 12: {
                            try {
                                BufferedReader br;
                                res = context.getResources();
                                sqliteInputStream = res.openRawResource(R.raw.sqlrnd13);
                                br = new BufferedReader(new InputStreamReader(sqliteInputStream));

                                String line;
                                while ((line = br.readLine()) != null) {
                                    String stmstr = line.trim();
                                    db.execSQL(stmstr);
                                }
                                sqliteInputStream.close();
                                db.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }
                            break;
                        }
                    }
                }
                // A stored version with no script leaves db open until here.
                if (db.isOpen()) db.close();
            } catch (SQLException sqle) {
                // A failed open or a failed script line is only logged, and prepareDatabase still
                // returns normally.
                sqle.printStackTrace();
            } finally {
                // This closes the handle queryRecords left open in the field, not db, and the
                // script's stream, which an SQL error in a script line leaves open.
                if (database != null) {
                    database.close();
                }
                try {
                    if (sqliteInputStream != null) sqliteInputStream.close();
                } catch (IOException e) {
                }
            }
    }

    /**
     * scriptName is a raw resource name resolved in this app's package, with each line run as one
     * statement. This returns false on an I/O or SQL error, but lines already run stay applied.
     */
    public boolean executeScript(String scriptName) {
        Resources res;
        InputStream sqliteInputStream = null;
        Context context = this.context;
        // This local variable shadows the field, so the connection closed in the finally block is
        // the one returned by getWritableDatabase here.
        SQLiteDatabase database = getWritableDatabase();
        try {
            BufferedReader br;

            res = context.getResources();
            // An unknown scriptName resolves to 0, and openRawResource then throws
            // Resources.NotFoundException. That is neither an IOException nor an SQLException, so
            // it leaves the method after the finally block runs.
            sqliteInputStream = res.openRawResource(res.getIdentifier(scriptName, "raw", context.getPackageName()));
            br = new BufferedReader(new InputStreamReader(sqliteInputStream));

            String line;
            while ((line = br.readLine()) != null) {
                String stmstr = line.trim();
                // One statement per line with no transaction. A failing line leaves earlier lines
                // applied, jumps to the SQLException catch and gives false.
                database.execSQL(stmstr);
            }
            sqliteInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            return false;
        } finally {
            if (database != null && database.isOpen()) {
                // Closing database
                database.close();
            }
            // The stream is still open here when a line failed.
            try {
                if (sqliteInputStream != null) sqliteInputStream.close();
            } catch (IOException e) {
            }
        }
        return true;
    }
}
