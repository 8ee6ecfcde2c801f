/*
 * Mixes three jobs behind one holder whose int kind decides what the two untyped slots, primary
 * and secondary, contain: view and gradient helpers, a guarded queue of pending runnables with the
 * preference and install-referrer bookkeeping around it, and event records built as TransferRecord
 * messages. The fetch and upload methods build a ksoap2 request, call the remote service, split
 * each returned row on "|^|" and write the fields into SQLite through a DatabaseHelper that they
 * store in primary. The fetch methods that write rows fill the ContentValues in secondary, so they
 * need a holder built by the single-int constructor with a kind it has no case for. Each of those
 * methods reports its progress as a status string, and an error result names the last step
 * reached. The queue methods share the holder's own monitor, and the event methods append to the
 * list in secondary or to the install map in primary's Registry.
 */
package app.ads;

import android.animation.Animator;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.animation.Animation;

import app.footy.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import app.util.ErrorUtils;
import app.logging.ReferrerLog;
import app.referrer.ReferrerClient;
import app.registry.Registry;
import app.messages.TransferRecordBuilder;
import app.promo.AdConstants;
import app.promo.AppServices;
import app.promo.AppSettings;
import app.promo.InstallReferrerCache;
import app.promo.PersistedEventList;
import app.promo.PersistedInstallMap;
import app.promo.ServiceScheduler;
import app.ads2.AppContext;
import app.ads2.CacheEditor;
import app.ads2.MainThreadQueue;
import app.ads2.PrefsFile;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;
import app.messages.DeviceSettingsBuilder;
import app.messages.InstallRecord;
import app.messages.InstallRecordBuilder;
import app.messages.TransferRecord;

/**
 * The constructors fix which slot layout a holder has: kind 20 pairs a ReferrerClient with an
 * InstallReferrerCache, kind 24 a pending ArrayList with a PrefsManager, kind 3 an Animation or an
 * Animator, kind 6 parallel color and offset arrays, and kind 21 a Registry with an event list.
 * Every cast in the methods below assumes the matching kind, and a holder of the wrong kind fails
 * with ClassCastException.
 */
public class TaskHolder {
    /**
     * Final, and set by every constructor, so a holder never changes layout after it is built,
     * even when a fetch method replaces primary.
     */
    public final int kind;
    /**
     * Each fetch and upload method overwrites this with a new DatabaseHelper, so whatever the
     * constructor put here is lost after the first such call.
     */
    public Object primary;
    /**
     * For the fetch methods this must already hold a ContentValues, which they clear and refill
     * for each row; a null here ends in NullPointerException, reported as an error string.
     */
    public Object secondary;
    /** Kind 22: its MainThreadQueue (the same object as primary). */
    public Object queue;

    /**
     * asRtl is ignored: only kind is stored, and both slots stay null until a later call fills
     * them.
     */
    public TaskHolder(int kind, boolean asRtl) {
        this.kind = kind;
    }

    /**
     * Stores both objects as given, with no allocation and no check of kind.
     */
    public TaskHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * primary stays null, which ensureIntCapacity treats as "allocate on first use".
     */
    public TaskHolder(int kind, Object secondary) {
        this.kind = kind;
        this.secondary = secondary;
    }

    /**
     * Allocates the default contents for the few kinds that have a case; every other kind,
     * including those used for the fetch methods, gets an empty ContentValues in secondary and a
     * null primary.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                // Kind 11 keeps two independent sparse maps; clearSparseCounts empties only the
                // first.
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 15:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 21:
                // Kind 21: recordEvent reads the install map of this Registry, and addEvent
                // appends built records to the synchronized list, so appends from several threads
                // do not corrupt it.
                this.primary = new Registry(7);
                this.secondary = Collections.synchronizedList(new PersistedEventList(
                        TransferRecord.DEFAULT_INSTANCE.parser()));
                return;
            case 22:
                // Kind 22 exposes the same MainThreadQueue through both primary and queue, so
                // replacing one field later would make them disagree.
                this.primary = new MainThreadQueue();
                this.queue = this.primary;
                this.secondary = new HashSet<>();
                return;
            case 26:
                // Choreographer.getInstance is per thread and throws IllegalStateException on a
                // thread that has no Looper, so a kind 26 holder must be built on a looper thread
                // such as the main thread.
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
            default:
                // The fallback layout, which the fetch methods depend on for their reusable
                // ContentValues.
                this.secondary = new ContentValues();
                return;
        }
    }

    /**
     * context is not stored; onReferrerResponse later casts primary back to ReferrerClient and
     * secondary to InstallReferrerCache, so this argument order must not change.
     */
    public TaskHolder(InstallReferrerCache cache, Context context, ReferrerClient client) {
        this.kind = 20;
        this.secondary = cache;
        this.primary = client;
    }

    /**
     * Kind 24: enqueueIfNotStopped and drainPendingList guard the pending list with the holder's
     * own monitor and read the stop state from this PrefsManager.
     */
    public TaskHolder(PrefsManager prefsManager) {
        this.kind = 24;
        this.secondary = prefsManager;
        this.primary = new ArrayList<>();
    }

    /**
     * Kind 3 built from a view Animation keeps secondary null, the mirror of the Animator
     * constructor below, so exactly one of the two slots holds the animation.
     */
    public TaskHolder(Animation animation) {
        this.kind = 3;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Same kind 3 as the Animation constructor, with the object in the other slot; code that reads
     * a kind 3 holder tells the two apart by which slot is non-null.
     */
    public TaskHolder(Animator animator) {
        this.kind = 3;
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * Copies two parallel boxed lists into primitive arrays; offsets must have at least
     * colors.size() entries, or get throws IndexOutOfBoundsException, and a null element fails on
     * unboxing with NullPointerException.
     */
    public TaskHolder(ArrayList colors, ArrayList offsets) {
        this.kind = 6;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = (Integer) colors.get(i);
            ((float[]) this.secondary)[i] = (Float) offsets.get(i);
        }
    }

    /**
     * Two stops, so the gradient runs from startColor at offset 0.0 to endColor at 1.0.
     */
    public TaskHolder(int startColor, int endColor) {
        this.kind = 6;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three evenly spaced stops, with centerColor at the midpoint 0.5.
     */
    public TaskHolder(int startColor, int centerColor, int endColor) {
        this.kind = 6;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Counts rows by filling a running span count and starting a new row each time the count
     * reaches spanCount; a trailing row that is not full is not counted. Example: 5 children with
     * spanCount 2 step the count 1, 2 (row 1), 1, 2 (row 2), 1, and the result is 2.
     */
    public static int countWrappedRows(int childCount, int spanCount) {
        int rows = 0;
        int currentSpanCount = 0;
        for (int child = 0; child < childCount; child++) {
            currentSpanCount++;
            if (currentSpanCount == spanCount) {
                rows++;
                currentSpanCount = 0;
            } else if (currentSpanCount > spanCount) {
                rows++;
                currentSpanCount = 1;
            }
        }
        // The leftover count is tested once more after the loop; with the 5-children, spanCount 2
        // example the leftover is 1, 1 + 1 is not above 2, and rows stays 2.
        return currentSpanCount + 1 > spanCount ? rows + 1 : rows;
    }

    /**
     * Copies and then clears the pending list inside the same monitor that enqueueIfNotStopped
     * uses, so each runnable is either in the returned copy or still queued for a later drain,
     * never in both or neither. The caller gets a private list it can work through without holding
     * the lock.
     */
    public static ArrayList drainPendingList(TaskHolder task) {
        ArrayList pending;
        synchronized (task) {
            pending = new ArrayList<>((ArrayList) task.primary);
            ((ArrayList) task.primary).clear();
        }
        return pending;
    }

    /**
     * Each setter step calls copyOnWrite before taking builder.record(), so every write goes to
     * the builder's own mutable record, and each field also sets its presence bit (2 name, 4 type,
     * 16 endedAt, 8 startedAt, 32 host, 64 path). The getClass calls make a null name, label or
     * value throw NullPointerException, and a type of 0 or above 8 throws as well.
     */
    public static TransferRecordBuilder buildEventProto(String name, int type, String label, String value) {
        TransferRecordBuilder builder = TransferRecord.DEFAULT_INSTANCE.newBuilder();
        builder.copyOnWrite();
        TransferRecord digest = builder.record();
        name.getClass();
        digest.presenceBits |= 2;
        digest.name_ = name;
        builder.copyOnWrite();
        TransferRecord digest2 = builder.record();
        if (type == 0) {
            throw null;
        }
        digest2.presenceBits |= 4;
        // Event types 1 to 8 map to wire values two higher; for example, type 4 is stored as 6.
        int wireType = switch (type) {
            case 1 -> 3;
            case 2 -> 4;
            case 3 -> 5;
            case 4 -> 6;
            case 5 -> 7;
            case 6 -> 8;
            case 7 -> 9;
            case 8 -> 10;
            default -> throw null;
        };
        digest2.type_ = wireType;
        // endedAt comes from the time since boot while startedAt below is wall-clock time, so the
        // two fields come from different clocks.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        builder.copyOnWrite();
        TransferRecord digest3 = builder.record();
        digest3.presenceBits |= 16;
        digest3.endedAt_ = elapsedRealtime;
        long currentTimeMillis = System.currentTimeMillis();
        builder.copyOnWrite();
        TransferRecord digest4 = builder.record();
        digest4.presenceBits |= 8;
        digest4.startedAt_ = currentTimeMillis;
        builder.copyOnWrite();
        TransferRecord digest5 = builder.record();
        label.getClass();
        digest5.presenceBits |= 32;
        digest5.host_ = label;
        builder.copyOnWrite();
        TransferRecord digest6 = builder.record();
        value.getClass();
        digest6.presenceBits |= 64;
        digest6.path_ = value;
        return builder;
    }

    /**
     * Kind 24 layout: the check and the add sit in one synchronized block, so a state change
     * between them cannot slip in. When the PrefsManager's initState equals 3 the runnable is not
     * queued and false tells the caller so.
     */
    public static boolean enqueueIfNotStopped(TaskHolder task, Runnable runnable) {
        synchronized (task) {
            if (((PrefsManager) task.secondary).initState == 3) {
                return false;
            }
            ((ArrayList) task.primary).add(runnable);
            return true;
        }
    }

    /**
     * A missing key reads as 0, so the preference file is only edited when a non-zero timestamp is
     * actually stored; otherwise nothing is written.
     */
    public static void clearTimestampPref() {
        AppSettings settings = AppServices.settings;
        PrefsFile prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
        if (prefs.getLong("usrcmbtr_timestamp", 0L) != 0L) {
            CacheEditor edit = new CacheEditor(prefs);
            edit.remove("usrcmbtr_timestamp");
            PrefsManager.applyEdits(edit);
        }
    }

    /**
     * Downloads puzzle rows and inserts each "0" row that is not stored yet. status moves through
     * the step texts so that an error names the last step reached. On success the result is
     * "Updating games ...." when the last row was stored, or the raw text of the last row when it
     * was of another type.
     */
    public String fetchSudokuGames(Context myApp, String i_ds) {
        ContentValues contentValues = (ContentValues) this.secondary;
        String status = null;
        try {
            this.primary = new DatabaseHelper(myApp);
            status = "Creating Request ....";
            // The namespace plus the method name here form the SOAP action string passed to call
            // below; the two have to stay in step.
            SoapObject soapObject = new SoapObject("https://service.example/webservices/", "Getsudoku");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("icase");
            propertyInfo.setValue(i_ds);
            propertyInfo.setType(String.class);
            soapObject.addProperty(propertyInfo);
            SoapSerializationEnvelope soapSerializationEnvelope =
                    new SoapSerializationEnvelope(110);
            // dotNet makes ksoap2 serialize the parameters in the form that .NET web services
            // expect.
            soapSerializationEnvelope.dotNet = true;
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            status = "Creating Call ...";
            HttpTransportSE httpTransportSE =
                    new HttpTransportSE("https://service.example/units.asmx");
            try {
                status = "Connecting ....";
                httpTransportSE.call("https://service.example/webservices/Getsudoku",
                        soapSerializationEnvelope);
                status = "Retrieved Data ....";
                SoapObject soapObject2 = (SoapObject) soapSerializationEnvelope.bodyIn;
                status = "Begin Process ....";
                // The response body's first property holds the rows; each row's toString is one
                // delimited record.
                SoapObject propertyAsSoapObject = (SoapObject) soapObject2.getProperty(0);
                int propertyCount = propertyAsSoapObject.getPropertyCount();
                if (propertyCount <= 0) {
                    return "No Data to Update ....!";
                }
                for (int i = 0; i < propertyCount; i++) {
                    // "|^|" becomes "*" and the row is then split on a literal star, so
                    // "0|^|a|^|b" gives ["0", "a", "b"]. A star inside a field would split it too,
                    // and Pattern.split drops trailing empty fields, so a row ending in empty
                    // fields yields a shorter array, and an index past its end throws into the
                    // error path.
                    status = propertyAsSoapObject.getProperty(i).toString().replace("|^|", "*");
                    String[] split = Pattern.compile("\\*").split(status);
                    // Only rows tagged "0" are stored; rows with any other tag are skipped, but
                    // their text still becomes status and can be the return value.
                    switch (split[0]) {
                        case "0":
                            contentValues.clear();
                            contentValues.put("snumbers", split[1]);
                            contentValues.put("isolution", split[2]);
                            contentValues.put("rownumber", split[3]);
                            contentValues.put("gamecreate", "usercreated");
                            contentValues.put("game_type", split[7]);
                            contentValues.put("game_size", split[10]);
                            contentValues.put("compnumids", split[9]);
                            contentValues.put("gamelevel", split[5]);
                            contentValues.put("slnnumbers", split[4]);
                            // A game counts as already stored when a row with the same isolution
                            // and rownumber exists; only then is the insert skipped, so rerunning
                            // the download does not duplicate games.
                            if (((DatabaseHelper) this.primary).queryRecords(20,
                                    "",
                                    "select * from tbl_suokudo where isolution = " + split[2] + " and rownumber = " + split[3] + " limit 1",
                                    0).isEmpty()) {
                                ((DatabaseHelper) this.primary).insertRow("tbl_suokudo",
                                        contentValues);
                            }
                            status = "Updating games ....";
                            break;
                    }
                }
                return status;
            } catch (Exception e) {
                return "error!" + status + " Check internet connection.";
            }
        } catch (Exception e2) {
            // Reached only when building the helper or the request throws, so status is still null
            // or at one of the first two step texts.
            return ErrorUtils.join("error!", status, " Check internet connection.");
        }
    }

    /**
     * Sends icase, the sys number and a fixed iextra of -99, all as strings. Building the request
     * and making the call are split into two try blocks, so the first catch reports setup failures
     * and the second reports network and parsing failures.
     */
    public String fetchWordNumbers(Context myApp, String i_ds, Integer sys) {
        Integer extra = -99;
        ContentValues contentValues = (ContentValues) this.secondary;
        String status = null;
        SoapSerializationEnvelope soapSerializationEnvelope;
        HttpTransportSE httpTransportSE;
        try {
            this.primary = new DatabaseHelper(myApp);
            status = "Creating Request ....";
            SoapObject soapObject =
                    new SoapObject("https://service.example/webservices/", "Getwordnum");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("icase");
            propertyInfo.setValue(i_ds);
            propertyInfo.setType(String.class);
            soapObject.addProperty(propertyInfo);
            PropertyInfo propertyInfo2 = new PropertyInfo();
            propertyInfo2.setName("isys");
            propertyInfo2.setValue(sys.toString());
            propertyInfo2.setType(String.class);
            soapObject.addProperty(propertyInfo2);
            PropertyInfo propertyInfo3 = new PropertyInfo();
            propertyInfo3.setName("iextra");
            propertyInfo3.setValue(extra.toString());
            propertyInfo3.setType(String.class);
            soapObject.addProperty(propertyInfo3);
            soapSerializationEnvelope = new SoapSerializationEnvelope(110);
            soapSerializationEnvelope.dotNet = true;
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            status = "Creating Call ...";
            httpTransportSE = new HttpTransportSE("https://service.example/units.asmx");
            status = "Connecting ....";
        } catch (Exception e) {
            // The envelope and transport are only assigned inside the first try, and this return
            // keeps the second block from running without them.
            return ErrorUtils.join("error!", status, " Check internet connection.");
        }
        try {
            httpTransportSE.call("https://service.example/webservices/Getwordnum",
                    soapSerializationEnvelope);
            status = "Retrieved Data ....";
            SoapObject soapObject2 = (SoapObject) soapSerializationEnvelope.bodyIn;
            status = "Begin Process ....";
            SoapObject propertyAsSoapObject = (SoapObject) soapObject2.getProperty(0);
            int propertyCount = propertyAsSoapObject.getPropertyCount();
            // An empty response returns before the delete below, so existing word rows survive
            // when the service has nothing to send.
            if (propertyCount <= 0) {
                return "No Data to Update ....!";
            }
            // Rows with ssytem 1 or 2 are removed before the new rows go in; rows with ssytem 0
            // stay, and the duplicate check below compares against them.
            SQLiteDatabase writableDatabase =
                    ((DatabaseHelper) this.primary).getWritableDatabase();
            try {
                writableDatabase.execSQL(
                        "delete from tbl_wordguess where ssytem in (1,2)");
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                // The handle is closed in finally, so the same cleanup runs whether the delete
                // succeeded or threw.
                if (writableDatabase != null && writableDatabase.isOpen()) {
                    writableDatabase.close();
                }
            }
            String version = "0";
            for (int i = 0; i < propertyCount; i++) {
                status = propertyAsSoapObject.getProperty(i).toString().replace("|^|", "*");
                String[] split = Pattern.compile("\\*").split(status);
                // Rows tagged "0" and "1" are stored the same way; both extra columns get field 6.
                // The duplicate check upper-cases field 1 and doubles each single quote so it fits
                // inside the SQL literal ("o'neil" becomes 'O''NEIL'), and a word counts as
                // present only when it matches a row with ssytem 0.
                switch (split[0]) {
                    case "0":
                    case "1":
                        contentValues.clear();
                        contentValues.put("gword", split[2]);
                        contentValues.put("wlegth", split[3]);
                        contentValues.put("ssytem", split[4]);
                        contentValues.put("svalue", split[5]);
                        contentValues.put("extra1", split[6]);
                        contentValues.put("extra2", split[6]);
                        if (((DatabaseHelper) this.primary).queryRecords(20,
                                "",
                                "select gword from tbl_wordguess where upper(gword) = '"
                                        + split[1].toUpperCase().replace("'", "''") + "' and ssytem = 0",
                                0).isEmpty()) {
                            ((DatabaseHelper) this.primary).insertRow(
                                    "tbl_wordguess", contentValues);
                        }
                        // Only "0" rows carry the version in field 6; when several arrive, the
                        // last one wins.
                        if (split[0].equals("0")) {
                            version = split[6];
                        }
                        status = "Updating games ....";
                        break;
                }
            }
            // "0" marks that no version was received, so the version table is only touched when at
            // least one "0" row set a different value; the update passes an empty where clause.
            if (!version.equals("0")) {
                contentValues.clear();
                String[] whereArgs = new String[1];
                contentValues.put("extra", version);
                ((DatabaseHelper) this.primary).updateRows("tbl_dbversion", contentValues,
                        "", whereArgs);
            }
            return status;
        } catch (Exception e2) {
            return "error!" + status + " Check internet connection.";
        }
    }

    /**
     * Grows the index array so that index is valid, with every new slot set to -1 as "unset". From
     * null and index 3 it allocates max(3, 10) + 1 = 11 slots; a length-11 array asked for index
     * 30 doubles to 22, then 44, and copies the old 11 entries before filling slots 11 to 43 with
     * -1.
     */
    public void ensureIntCapacity(int index) {
        int[] current = (int[]) this.primary;
        if (current == null) {
            int[] created = new int[Math.max(index, 10) + 1];
            this.primary = created;
            Arrays.fill(created, -1);
        } else if (index >= current.length) {
            int length = current.length;
            while (length <= index) {
                length *= 2;
            }
            this.primary = new int[length];
            System.arraycopy(current, 0, (int[]) this.primary, 0, current.length);
            int[] grown = (int[]) this.primary;
            Arrays.fill(grown, current.length, grown.length, -1);
        }
    }

    /**
     * Kind 11 layout; the second sparse map in secondary is left as it is.
     */
    public void clearSparseCounts() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Syncs match results (tag "0"), match stats ("1"), ladder rows ("2") and radio stations ("3")
     * into their tables. It returns "true" when at least one result or ladder row was processed
     * and "false" when only stats or radio rows came back. Unlike the other methods, its error
     * texts start with "Error!" with a capital E.
     */
    public String fetchFootyData(Context myApp, String i_ds) {
        Integer givenSqlQuery = 20;
        Integer firstColumn = 0;
        ContentValues contentValues = (ContentValues) this.secondary;
        String[] whereArgs = new String[1];
        ArrayList radioRows = new ArrayList<>();
        String status = null;
        try {
            this.primary = new DatabaseHelper(myApp);
            status = "Creating Request ....";
            SoapObject soapObject =
                    new SoapObject("https://service.example/webservices/",
                            "GetFooty");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("icase");
            propertyInfo.setValue(i_ds);
            // The argument is typed as ArrayList while its value is the icase string, and the
            // envelope is built for SOAP 1.2 (120).
            propertyInfo.setType(ArrayList.class);
            soapObject.addProperty(propertyInfo);
            SoapSerializationEnvelope soapSerializationEnvelope =
                    new SoapSerializationEnvelope(120);
            soapSerializationEnvelope.dotNet = true;
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            status = "Creating Call ...";
            HttpTransportSE httpTransportSE =
                    new HttpTransportSE("https://service.example/units.asmx");
            // progress, not status, tracks steps once the call starts; it is copied into status
            // only when the inner block fails.
            String progress = null;
            try {
                status = "Connecting ....";
                progress = status;
                httpTransportSE.call("https://service.example/webservices/GetFooty",
                        soapSerializationEnvelope);
                progress = "Retrieved Data ....";
                SoapObject soapObject2 = (SoapObject) soapSerializationEnvelope.bodyIn;
                progress = "Begin Process ....";
                SoapObject propertyAsSoapObject = (SoapObject) soapObject2.getProperty(0);
                int propertyCount = propertyAsSoapObject.getPropertyCount();
                if (propertyCount <= 0) {
                    return "No Data to Update ....!";
                }
                String result = "false";
                String ladderDate = "";
                String dbVersion = "";
                for (int i = 0; i < propertyCount; i++) {
                    progress = propertyAsSoapObject.getProperty(i).toString().replace("|^|", "*");
                    String[] split = Pattern.compile("\\*").split(progress);
                    switch (split[0]) {
                        case "0":
                            contentValues.clear();
                            // A row of fewer than 7 fields carries only the score and the winner.
                            // A full row also updates the date, teams, venue and round, unless
                            // field 5 is "-1" and the row is not marked deleted, in which case
                            // only the score fields change. Field 4 is always the match id used as
                            // the where argument.
                            if (split.length < 7) {
                                whereArgs[0] = split[4];
                                contentValues.put("score", split[1]);
                                contentValues.put("team_win_real", split[2]);
                            } else if (!split[5].equals("-1") || split[6].equals("deleted")) {
                                whereArgs[0] = split[4];
                                contentValues.put("score", split[1]);
                                contentValues.put("team_win_real", split[2]);
                                contentValues.put("m_date", split[5]);
                                contentValues.put("m_match", split[6]);
                                contentValues.put("venue", split[7]);
                                contentValues.put("m_time", split[8]);
                                contentValues.put("m_year", split[9]);
                                contentValues.put("team0", split[10]);
                                contentValues.put("team1", split[11]);
                                contentValues.put("male_female", split[12]);
                                // Field 13 (the round) is optional, so full rows of 13 fields
                                // still work.
                                if (split.length > 13) {
                                    contentValues.put("m_round", split[13]);
                                }
                            } else {
                                whereArgs[0] = split[4];
                                contentValues.put("score", split[1]);
                                contentValues.put("team_win_real", split[2]);
                            }
                            // Deleted matches are removed by id; all other rows are inserted or
                            // updated below.
                            if (split.length > 6 && split[6].equals("deleted")) {
                                ((DatabaseHelper) this.primary).deleteRows("tbl_footy",
                                        "id_match = ? ", whereArgs);
                            } else {
                                DatabaseHelper helper = (DatabaseHelper) this.primary;
                                String matchId = split[4];
                                boolean isNew = false;
                                // When the lookup throws, isNew stays false, so the row is sent to
                                // an update rather than inserted a second time.
                                try {
                                    isNew = helper.queryRecords(givenSqlQuery, "",
                                            "select * from tbl_footy where id_match = " + matchId,
                                            firstColumn).isEmpty();
                                } catch (Exception e) {
                                    // a failed lookup is handled as an existing match
                                }
                                if (isNew) {
                                    // The id column is only added for inserts; updates find the
                                    // row through the where argument instead.
                                    contentValues.put("id_match", split[4]);
                                    ((DatabaseHelper) this.primary).insertRow("tbl_footy",
                                            contentValues);
                                } else {
                                    ((DatabaseHelper) this.primary).updateRows("tbl_footy",
                                            contentValues, "id_match = ? ", whereArgs);
                                }
                            }
                            // Every result row overwrites dbVersion, so the version written at the
                            // end is the one from the last result row.
                            dbVersion = split[3];
                            progress = "Updating Footy Results ....";
                            result = "true";
                            break;
                        case "1":
                            contentValues.clear();
                            // Stats are replaced rather than merged: the old row for the game is
                            // deleted, then a new one with fields 1 to 14 is inserted, so a stats
                            // row needs at least 15 fields.
                            whereArgs[0] = split[1];
                            ((DatabaseHelper) this.primary).deleteRows("tbl_footy_stats",
                                    "id_game = ? ", whereArgs);
                            contentValues.clear();
                            contentValues.put("id_game", split[1]);
                            contentValues.put("disposals", split[2]);
                            contentValues.put("kicks", split[3]);
                            contentValues.put("handballs", split[4]);
                            contentValues.put("free_kicks", split[5]);
                            contentValues.put("clearances", split[6]);
                            contentValues.put("centre", split[7]);
                            contentValues.put("stoppages", split[8]);
                            contentValues.put("inside_50", split[9]);
                            contentValues.put("marks_in_50", split[10]);
                            contentValues.put("contested_possessions", split[11]);
                            contentValues.put("tackles", split[12]);
                            contentValues.put("hit_outs", split[13]);
                            contentValues.put("interchanges", split[14]);
                            ((DatabaseHelper) this.primary).insertRow("tbl_footy_stats",
                                    contentValues);
                            progress = "Updating Footy Stats ....";
                            break;
                        case "2":
                            contentValues.clear();
                            // Ladder rows only update existing team rows keyed by i_aut_id; a team
                            // that is not in the table yet is never inserted.
                            whereArgs[0] = split[1];
                            contentValues.put("ladderpos", split[3]);
                            contentValues.put("percentage", split[4]);
                            contentValues.put("percentfor", split[5]);
                            contentValues.put("percentaga", split[6]);
                            contentValues.put("points", split[7]);
                            contentValues.put("played", split[8]);
                            contentValues.put("won", split[9]);
                            contentValues.put("lost", split[10]);
                            contentValues.put("draw", split[11]);
                            ((DatabaseHelper) this.primary).updateRows("tbl_teamsalf",
                                    contentValues, "i_aut_id = ? ", whereArgs);
                            // The last ladder row's field 12 becomes the ladder date saved after
                            // the loop.
                            ladderDate = split[12];
                            progress = "Updating Footy Ladder ....";
                            result = "true";
                            break;
                        case "3":
                            contentValues.clear();
                            contentValues.put("country", split[2]);
                            contentValues.put("category", split[3]);
                            contentValues.put("location", split[4]);
                            contentValues.put("station", split[6]);
                            contentValues.put("device", split[7]);
                            contentValues.put("year", split[8]);
                            contentValues.put("duration", split[9]);
                            contentValues.put("album", split[10]);
                            contentValues.put("artist", split[11]);
                            radioRows.clear();
                            // Radio stations are upserted on sys_def from field 12: update when a
                            // row exists, otherwise insert with sys_def added to the values.
                            radioRows = ((DatabaseHelper) this.primary).queryRecords(givenSqlQuery,
                                    "", "select * from tbl_radio where sys_def = " + split[12], firstColumn);
                            if (!radioRows.isEmpty()) {
                                whereArgs[0] = split[12];
                                ((DatabaseHelper) this.primary).updateRows("tbl_radio",
                                        contentValues, "sys_def = ? ", whereArgs);
                            } else {
                                contentValues.put("sys_def", split[12]);
                                ((DatabaseHelper) this.primary).insertRow("tbl_radio",
                                        contentValues);
                            }
                            progress = "Updating radio stations ....";
                            break;
                    }
                }
                // Requires more than one character, so an empty or one-character ladder date
                // leaves the setting as it is.
                if (ladderDate.length() > 1) {
                    contentValues.clear();
                    whereArgs[0] = "ladderdate";
                    contentValues.put("valuetxt", ladderDate);
                    ((DatabaseHelper) this.primary).updateRows("tbl_settings",
                            contentValues, "settingname = ? ", whereArgs);
                    progress = "Updating Footy Date ....";
                }
                // whereArgs still holds the last value put into it, but the where clause is empty,
                // so the update is not limited by it.
                if (dbVersion.length() > 0) {
                    contentValues.clear();
                    contentValues.put("dbversion", dbVersion);
                    ((DatabaseHelper) this.primary).updateRows("tbl_dbversion",
                            contentValues, "", whereArgs);
                }
                return result;
            } catch (Exception e) {
                // reported below with the last progress step
            }
            status = progress;
            return "Error!" + status + " Check internet connection.";
        } catch (Exception e2) {
            return ErrorUtils.join("Error!", status, " Check internet connection.");
        }
    }

    /**
     * Fetches news rows with no request parameters, and clears and refills the news table only
     * when at least one row comes back. The success result is the raw text of the last row.
     */
    public String fetchFootyNews(Context myApp) {
        ContentValues contentValues = (ContentValues) this.secondary;
        String[] whereArgs = new String[1];
        String status = null;
        try {
            this.primary = new DatabaseHelper(myApp);
            status = "Creating Request ....";
            SoapObject soapObject =
                    new SoapObject("https://service.example/webservices/",
                            "GetFootyNews");
            // This PropertyInfo is created but never added to the request, so the call carries no
            // parameters.
            new PropertyInfo().setType(ArrayList.class);
            SoapSerializationEnvelope soapSerializationEnvelope =
                    new SoapSerializationEnvelope(110);
            soapSerializationEnvelope.dotNet = true;
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            status = "Creating Call ...";
            HttpTransportSE httpTransportSE =
                    new HttpTransportSE("https://service.example/units.asmx");
            String progress = null;
            try {
                httpTransportSE.call("https://service.example/webservices/GetFootyNews",
                        soapSerializationEnvelope);
                progress = "Retrieved Data ....";
                try {
                    SoapObject soapObject2 = (SoapObject) soapSerializationEnvelope.bodyIn;
                    progress = "Begin Process ....";
                    SoapObject propertyAsSoapObject = (SoapObject) soapObject2.getProperty(0);
                    int propertyCount = propertyAsSoapObject.getPropertyCount();
                    if (propertyCount > 0) {
                        contentValues.clear();
                        whereArgs[0] = "";
                        // The script runs only when the delete returns false, because || stops at
                        // the first true. When both return false, nothing is inserted and the
                        // failure text is returned.
                        if (((DatabaseHelper) this.primary).deleteRows("tbl_news", "", whereArgs)
                                || ((DatabaseHelper) this.primary).executeScript("sqltblnews")) {
                            // Each row needs at least 4 fields. If one fails mid-loop, the table
                            // has already been cleared and the rows inserted before it stay.
                            for (int i = 0; i < propertyCount; i++) {
                                progress = propertyAsSoapObject.getProperty(i).toString().replace(
                                        "|^|",
                                        "*");
                                String[] split = Pattern.compile("\\*").split(progress);
                                contentValues.clear();
                                contentValues.put("int_num", split[0]);
                                contentValues.put("newstitle", split[1]);
                                contentValues.put("int_link", split[2]);
                                contentValues.put("date_set", split[3]);
                                ((DatabaseHelper) this.primary).insertRow("tbl_news",
                                        contentValues);
                            }
                            return progress;
                        }
                        return "Error! failed to create table news!";
                    }
                    return "No Data to Update ....!";
                } catch (Exception e) {
                    // On a parsing failure status becomes the last progress text, which may be a
                    // raw row rather than a step name.
                    status = progress;
                }
            } catch (Exception e4) {
                // Any failure of the call itself is reported as the connecting step.
                status = "Connecting ....";
            }
            return "Error!" + status + " Check internet connection.";
        } catch (Exception e5) {
            return ErrorUtils.join("Error!", status, " Check internet connection.");
        }
    }

    /**
     * Handles the result of the referrer connection. Code 0 reads the referrer into the cache,
     * code 3 logs a warning, and any other code is silently treated as done. All paths then end
     * the same way, so a waiter on the cache's latch is released even when reading failed.
     */
    public void onReferrerResponse(int responseCode) {
        ReferrerClient client = (ReferrerClient) this.primary;
        InstallReferrerCache cache = (InstallReferrerCache) this.secondary;
        if (responseCode != 0) {
            if (responseCode == 3) {
                AppContext.logWarning("developer error");
            }
        } else {
            try {
                // A failing read is logged and not rethrown, so the teardown below always runs.
                InstallReferrerCache.readInstallReferrer(cache, client);
            } catch (Exception e) {
                AppContext.logError("handle_referrer_resp", e);
            }
        }
        // The client is marked with state 3 before its connection is released.
        client.state = 3;
        if (client.connection != null) {
            ReferrerLog.verbose("Unbinding from service.");
            // Clearing the connection right after unbinding keeps a second call from unbinding
            // again, which Android rejects for a connection that is no longer registered.
            client.context.unbindService(client.connection);
            client.connection = null;
        }
        client.service = null;
        // Counting down last means a released waiter sees the cache already filled and the client
        // already torn down.
        cache.readyLatch.countDown();
    }

    /**
     * Same fetch-and-replace flow as fetchFootyNews, applied to the live scores table, with
     * "sqlsports" as the fallback script. Field 0 of each row is not stored, so a row needs at
     * least 7 fields. On a create failure it returns the same "failed to create table news" text
     * as the news method.
     */
    public String fetchFootyFlash(Context myApp) {
        ContentValues contentValues = (ContentValues) this.secondary;
        String[] whereArgs = new String[1];
        String status = null;
        try {
            this.primary = new DatabaseHelper(myApp);
            status = "Creating Request ....";
            SoapObject soapObject =
                    new SoapObject("https://service.example/webservices/",
                            "GetFootyFlash");
            new PropertyInfo().setType(ArrayList.class);
            SoapSerializationEnvelope soapSerializationEnvelope =
                    new SoapSerializationEnvelope(110);
            soapSerializationEnvelope.dotNet = true;
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            status = "Creating Call ...";
            HttpTransportSE httpTransportSE =
                    new HttpTransportSE("https://service.example/units.asmx");
            String progress = null;
            try {
                httpTransportSE.call("https://service.example/webservices/GetFootyFlash",
                        soapSerializationEnvelope);
                progress = "Retrieved Data ....";
                try {
                    SoapObject soapObject2 = (SoapObject) soapSerializationEnvelope.bodyIn;
                    progress = "Begin Process ....";
                    SoapObject propertyAsSoapObject = (SoapObject) soapObject2.getProperty(0);
                    int propertyCount = propertyAsSoapObject.getPropertyCount();
                    if (propertyCount <= 0) {
                        return "No Data to Update ....!";
                    }
                    contentValues.clear();
                    whereArgs[0] = "";
                    if (((DatabaseHelper) this.primary).deleteRows("tbl_footy_live", "", whereArgs)
                            || ((DatabaseHelper) this.primary).executeScript("sqlsports")) {
                        for (int i = 0; i < propertyCount; i++) {
                            progress = propertyAsSoapObject.getProperty(i).toString().replace(
                                    "|^|",
                                    "*");
                            String[] split = Pattern.compile("\\*").split(progress);
                            contentValues.clear();
                            contentValues.put("gameid", split[1]);
                            contentValues.put("sround", split[2]);
                            contentValues.put("game", split[3]);
                            contentValues.put("gtime", split[4]);
                            contentValues.put("score", split[5]);
                            contentValues.put("scomments", split[6]);
                            ((DatabaseHelper) this.primary).insertRow("tbl_footy_live",
                                    contentValues);
                        }
                        return progress;
                    }
                    return "Error! failed to create table news!";
                } catch (Exception e) {
                    status = progress;
                }
            } catch (Exception e4) {
                status = "Connecting ....";
            }
            return "Error!" + status + " Check internet connection.";
        } catch (Exception e5) {
            return ErrorUtils.join("Error!", status, " Check internet connection.");
        }
    }

    /**
     * Uploads a puzzle made of the list's entries as parameters str to str9. The list needs at
     * least 4 entries, or get throws and the outer catch returns the error text. On success the
     * result joins the first three fields of the last response row with dashes.
     */
    public String uploadSudoku(Context myApp, ArrayList list) {
        String status = null;
        try {
            int size = list.size();
            this.primary = new DatabaseHelper(myApp);
            status = "Creating Request ....";
            SoapObject soapObject =
                    new SoapObject("https://service.example/webservices/", "Setuploadsudoku");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("str");
            propertyInfo.setValue(list.get(0).toString());
            propertyInfo.setType(String.class);
            soapObject.addProperty(propertyInfo);
            PropertyInfo propertyInfo1 = new PropertyInfo();
            propertyInfo1.setName("str1");
            propertyInfo1.setValue(list.get(1).toString());
            propertyInfo1.setType(String.class);
            soapObject.addProperty(propertyInfo1);
            PropertyInfo propertyInfo2 = new PropertyInfo();
            propertyInfo2.setName("str2");
            propertyInfo2.setValue(list.get(2).toString());
            propertyInfo2.setType(String.class);
            soapObject.addProperty(propertyInfo2);
            PropertyInfo propertyInfo3 = new PropertyInfo();
            propertyInfo3.setName("str3");
            propertyInfo3.setValue(list.get(3).toString());
            propertyInfo3.setType(String.class);
            soapObject.addProperty(propertyInfo3);
            PropertyInfo propertyInfo4 = new PropertyInfo();
            propertyInfo4.setName("str4");
            String value6 = "";
            String value4;
            String value5;
            // Entries 4 and 5 are sent only when the list has more than 5 entries, and 6 to 8 only
            // when it has more than 8. Otherwise those parameters are empty strings, so a 6-entry
            // list fills str4 and str5 but leaves str6 to str8 empty.
            if (size > 5) {
                value4 = list.get(4).toString();
                value5 = list.get(5).toString();
            } else {
                value5 = "";
                value4 = "";
            }
            propertyInfo4.setValue(value4);
            propertyInfo4.setType(String.class);
            soapObject.addProperty(propertyInfo4);
            PropertyInfo propertyInfo5 = new PropertyInfo();
            propertyInfo5.setName("str5");
            propertyInfo5.setValue(value5);
            propertyInfo5.setType(String.class);
            soapObject.addProperty(propertyInfo5);
            String value7;
            String value8;
            if (size > 8) {
                value6 = list.get(6).toString();
                value7 = list.get(7).toString();
                value8 = list.get(8).toString();
            } else {
                value7 = "";
                value8 = "";
            }
            PropertyInfo propertyInfo6 = new PropertyInfo();
            propertyInfo6.setName("str6");
            propertyInfo6.setValue(value6);
            propertyInfo6.setType(String.class);
            soapObject.addProperty(propertyInfo6);
            PropertyInfo propertyInfo7 = new PropertyInfo();
            propertyInfo7.setName("str7");
            propertyInfo7.setValue(value7);
            propertyInfo7.setType(String.class);
            soapObject.addProperty(propertyInfo7);
            PropertyInfo propertyInfo8 = new PropertyInfo();
            propertyInfo8.setName("str8");
            propertyInfo8.setValue(value8);
            propertyInfo8.setType(String.class);
            soapObject.addProperty(propertyInfo8);
            PropertyInfo propertyInfo9 = new PropertyInfo();
            propertyInfo9.setName("str9");
            // str9 is always the last entry, so it repeats a value sent above: with 10 entries it
            // is entry 9, with 6 entries it repeats str5, and with 4 it repeats str3.
            propertyInfo9.setValue(list.get(size - 1).toString());
            propertyInfo9.setType(String.class);
            soapObject.addProperty(propertyInfo9);
            SoapSerializationEnvelope soapSerializationEnvelope =
                    new SoapSerializationEnvelope(110);
            soapSerializationEnvelope.dotNet = true;
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            status = "Creating Call ...";
            HttpTransportSE httpTransportSE =
                    new HttpTransportSE("https://service.example/units.asmx");
            String progress = null;
            try {
                httpTransportSE.call("https://service.example/webservices/Setuploadsudoku",
                        soapSerializationEnvelope);
                progress = "Retrieved Data ....";
                try {
                    SoapObject soapObject2 = (SoapObject) soapSerializationEnvelope.bodyIn;
                    progress = "Begin Process ....";
                    SoapObject propertyAsSoapObject = (SoapObject) soapObject2.getProperty(0);
                    int propertyCount = propertyAsSoapObject.getPropertyCount();
                    if (propertyCount > 0) {
                        for (int i = 0; i < propertyCount; i++) {
                            // Each response row needs at least three fields. The loop keeps only
                            // the last row's, so a response with rows "0|^|5|^|ok" ends as
                            // "0-5-ok".
                            progress = propertyAsSoapObject.getProperty(i).toString().replace("|^|", "*");
                            String[] split = progress.split("\\*");
                            progress = split[0] + "-" + split[1] + "-" + split[2];
                            if (split[0].equals("0")) {
                                progress = split[0] + "-" + split[1] + "-" + split[2];
                            }
                        }
                        return progress;
                    }
                    return "No Data to Update ....!";
                } catch (Exception e) {
                    status = progress;
                }
            } catch (Exception e) {
                status = "Connecting ....";
            }
            return "error!" + status + " Check internet connection.";
        } catch (Exception e) {
            return ErrorUtils.join("error!", status, " Check internet connection.");
        }
    }

    /**
     * Uploads five list entries as str to str4 and returns nothing. Any failure, including a list
     * of fewer than five entries or a failed call, is swallowed, so the caller cannot tell whether
     * the upload happened.
     */
    public void uploadSports(Context myApp, ArrayList list) {
        try {
            list.size();
            this.primary = new DatabaseHelper(myApp);
            SoapObject soapObject =
                    new SoapObject("https://service.example/webservices/", "uploadsports");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("str");
            propertyInfo.setValue(list.get(0).toString());
            propertyInfo.setType(String.class);
            soapObject.addProperty(propertyInfo);
            PropertyInfo propertyInfo1 = new PropertyInfo();
            propertyInfo1.setName("str1");
            propertyInfo1.setValue(list.get(1).toString());
            propertyInfo1.setType(String.class);
            soapObject.addProperty(propertyInfo1);
            PropertyInfo propertyInfo2 = new PropertyInfo();
            propertyInfo2.setName("str2");
            propertyInfo2.setValue(list.get(2).toString());
            propertyInfo2.setType(String.class);
            soapObject.addProperty(propertyInfo2);
            PropertyInfo propertyInfo3 = new PropertyInfo();
            propertyInfo3.setName("str3");
            propertyInfo3.setValue(list.get(3).toString());
            propertyInfo3.setType(String.class);
            soapObject.addProperty(propertyInfo3);
            PropertyInfo propertyInfo4 = new PropertyInfo();
            propertyInfo4.setName("str4");
            propertyInfo4.setValue(list.get(4).toString());
            propertyInfo4.setType(String.class);
            soapObject.addProperty(propertyInfo4);
            SoapSerializationEnvelope soapSerializationEnvelope =
                    new SoapSerializationEnvelope(110);
            soapSerializationEnvelope.dotNet = true;
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            new HttpTransportSE("https://service.example/units.asmx")
                    .call("https://service.example/webservices/uploadsports", soapSerializationEnvelope);
            ((SoapObject) ((SoapObject) soapSerializationEnvelope.bodyIn).getProperty(0)).getPropertyCount();
        } catch (Exception e) {
            // upload failures are ignored
        }
    }

    /**
     * Uploads three list entries. Setup and call are split into two try blocks like
     * fetchWordNumbers, and the success result joins the first two fields of the last response row
     * with a dash, so each row needs at least two fields.
     */
    public String uploadWords(Context myApp, ArrayList list) {
        String status = null;
        SoapSerializationEnvelope soapSerializationEnvelope;
        HttpTransportSE httpTransportSE;
        try {
            list.size();
            this.primary = new DatabaseHelper(myApp);
            status = "Creating Request ....";
            SoapObject soapObject =
                    new SoapObject("https://service.example/webservices/", "Setuploadword");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("str");
            propertyInfo.setValue(list.get(0).toString());
            propertyInfo.setType(String.class);
            soapObject.addProperty(propertyInfo);
            PropertyInfo propertyInfo1 = new PropertyInfo();
            propertyInfo1.setName("str1");
            propertyInfo1.setValue(list.get(1).toString());
            propertyInfo1.setType(String.class);
            soapObject.addProperty(propertyInfo1);
            PropertyInfo propertyInfo2 = new PropertyInfo();
            propertyInfo2.setName("str2");
            propertyInfo2.setValue(list.get(2).toString());
            propertyInfo2.setType(String.class);
            soapObject.addProperty(propertyInfo2);
            soapSerializationEnvelope = new SoapSerializationEnvelope(110);
            soapSerializationEnvelope.dotNet = true;
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            status = "Creating Call ...";
            httpTransportSE = new HttpTransportSE("https://service.example/units.asmx");
            status = "Connecting ....";
        } catch (Exception e) {
            // As in fetchWordNumbers, this return keeps the call below from running with
            // unassigned locals.
            return ErrorUtils.join("error!", status, " Check internet connection.");
        }
        try {
            httpTransportSE.call("https://service.example/webservices/Setuploadword",
                    soapSerializationEnvelope);
            status = "Retrieved Data ....";
            SoapObject soapObject2 = (SoapObject) soapSerializationEnvelope.bodyIn;
            status = "Begin Process ....";
            SoapObject propertyAsSoapObject = (SoapObject) soapObject2.getProperty(0);
            int propertyCount = propertyAsSoapObject.getPropertyCount();
            if (propertyCount > 0) {
                for (int i = 0; i < propertyCount; i++) {
                    status = propertyAsSoapObject.getProperty(i).toString().replace("|^|", "*");
                    String[] split = status.split("\\*");
                    status = split[0] + "-" + split[1];
                    status = split[0] + "-" + split[1];
                }
                return status;
            }
            return "No Data to Update ....!";
        } catch (Exception e) {
            return "error!" + status + " Check internet connection.";
        }
    }

    public void onReset() {
    }

    /**
     * Builds the record through buildEventProto, which means its null and type rules apply here
     * too. The active flag is recorded only for type 4 events and dropped for every other type.
     * The record goes to the list in secondary, which the kind 21 constructor makes synchronized.
     */
    public void addEvent(int type, String packageName, String label, String value, boolean active) {
        TransferRecordBuilder builder = buildEventProto(packageName, type, label, value);
        if (type == 4 && active) {
            builder.copyOnWrite();
            TransferRecord digest = builder.record();
            digest.presenceBits |= 128;
            digest.active_ = true;
        }
        ((List) this.secondary).add(builder.build());
    }

    /** addEvent under the name RedirectHandler uses. */
    public void reportEvent(int type, String packageName, String label, String value, boolean active) {
        addEvent(type, packageName, label, value, active);
    }

    /**
     * Kind 21 layout. While the package's install record is in state 1 or 2, it only schedules the
     * service and records nothing. Otherwise it logs a type 7 event for a record in state 0, logs
     * a type 1 event, replaces the record with a fresh state 0 one and schedules. Both events go
     * to the shared AdConstants.EVENT_STORE, not to this holder's own list.
     */
    public void recordEvent(String packageName, String label, String value) {
        PersistedInstallMap installMap = (PersistedInstallMap) ((Registry) this.primary).installs;
        InstallRecord record = (InstallRecord) installMap.get(packageName);
        if (record != null) {
            int state = record.state;
            if (state == 1 || state == 2) {
                ServiceScheduler.schedule(0L);
                return;
            }
        }
        if (record != null && record.state == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = record.timestamp;
            // A record stamped in the future is clamped to zero elapsed time and measured from
            // now. Otherwise the interval starts at the stored time: a record stamped at 1000 read
            // at 4000 gives formatInterval(1000, 3000), while one stamped at 5000 read at 4000
            // gives formatInterval(4000, 0).
            long elapsed = currentTimeMillis - timestamp;
            if (elapsed < 0L) {
                elapsed = 0L;
            } else {
                currentTimeMillis = timestamp;
            }
            String interval = Registry.formatInterval(currentTimeMillis, elapsed);
            AdConstants.EVENT_STORE.addEvent(7, packageName, record.label, interval, false);
        }
        AdConstants.EVENT_STORE.addEvent(1, packageName, label, value, false);
        InstallRecordBuilder builder = InstallRecord.DEFAULT_INSTANCE.newBuilder();
        long currentTimeMillis2 = System.currentTimeMillis();
        builder.copyOnWrite();
        InstallRecord record2 = builder.record();
        record2.presenceBits |= 2;
        record2.timestamp = currentTimeMillis2;
        builder.setState(0);
        builder.copyOnWrite();
        InstallRecord record3 = builder.record();
        // A null label or value throws here, after both events were already added but before the
        // install map is updated.
        label.getClass();
        record3.presenceBits |= 4;
        record3.label = label;
        builder.copyOnWrite();
        InstallRecord record4 = builder.record();
        value.getClass();
        record4.presenceBits |= 8;
        record4.value = value;
        // put replaces any earlier record for the package, so each package keeps one record, with
        // the latest label, value and time.
        installMap.put(packageName, builder.build());
        ServiceScheduler.schedule(0L);
    }

    public void onTeardown() {
    }

    /**
     * Marks every slot of the index array as -1 again without changing its length, so capacity
     * from ensureIntCapacity is kept; secondary is always cleared, even when the array is null.
     */
    public void resetIndices() {
        int[] indices = (int[]) this.primary;
        if (indices != null) {
            Arrays.fill(indices, -1);
        }
        this.secondary = null;
    }

}
