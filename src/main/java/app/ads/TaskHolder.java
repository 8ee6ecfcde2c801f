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

public class TaskHolder {
    public final int kind;
    public Object primary;
    public Object secondary;
    /** Kind 22: its MainThreadQueue (the same object as primary). */
    public Object queue;

    public TaskHolder(int i, boolean asRtl) {
        this.kind = i;
    }

    public TaskHolder(Object p, int kind, Object s) {
        this.kind = kind;
        this.primary = p;
        this.secondary = s;
    }

    public TaskHolder(int kind, Object s) {
        this.kind = kind;
        this.secondary = s;
    }

    public TaskHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 15:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 21:
                this.primary = new Registry(7);
                this.secondary = Collections.synchronizedList(new PersistedEventList(
                        TransferRecord.DEFAULT_INSTANCE.parser()));
                return;
            case 22:
                this.primary = new MainThreadQueue();
                this.queue = this.primary;
                this.secondary = new HashSet<>();
                return;
            case 26:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
            default:
                this.secondary = new ContentValues();
                return;
        }
    }

    public TaskHolder(InstallReferrerCache cache, Context context, ReferrerClient client) {
        this.kind = 20;
        this.secondary = cache;
        this.primary = client;
    }

    public TaskHolder(PrefsManager prefsManager) {
        this.kind = 24;
        this.secondary = prefsManager;
        this.primary = new ArrayList<>();
    }

    public TaskHolder(Animation animation) {
        this.kind = 3;
        this.primary = animation;
        this.secondary = null;
    }

    public TaskHolder(Animator animator) {
        this.kind = 3;
        this.primary = null;
        this.secondary = animator;
    }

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

    public TaskHolder(int startColor, int endColor) {
        this.kind = 6;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0F, 1.0F};
    }

    public TaskHolder(int startColor, int centerColor, int endColor) {
        this.kind = 6;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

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
        return currentSpanCount + 1 > spanCount ? rows + 1 : rows;
    }

    public static ArrayList drainPendingList(TaskHolder task) {
        ArrayList pending;
        synchronized (task) {
            pending = new ArrayList<>((ArrayList) task.primary);
            ((ArrayList) task.primary).clear();
        }
        return pending;
    }

    public static TransferRecordBuilder buildEventProto(String name, int type, String pkg, String activity) {
        TransferRecordBuilder bld =
                (TransferRecordBuilder) TransferRecord.DEFAULT_INSTANCE.newBuilder();
        bld.copyOnWrite();
        TransferRecord digest = bld.record();
        name.getClass();
        digest.presenceBits |= 2;
        digest.name_ = name;
        bld.copyOnWrite();
        TransferRecord digest2 = bld.record();
        if (type == 0) {
            throw null;
        }
        digest2.presenceBits |= 4;
        int eventTypePromoKit = switch (type) {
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
        digest2.type_ = eventTypePromoKit;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        bld.copyOnWrite();
        TransferRecord digest3 = bld.record();
        digest3.presenceBits |= 16;
        digest3.endedAt_ = elapsedRealtime;
        long currentTimeMillis = System.currentTimeMillis();
        bld.copyOnWrite();
        TransferRecord digest4 = bld.record();
        digest4.presenceBits |= 8;
        digest4.startedAt_ = currentTimeMillis;
        bld.copyOnWrite();
        TransferRecord digest5 = bld.record();
        pkg.getClass();
        digest5.presenceBits |= 32;
        digest5.host_ = pkg;
        bld.copyOnWrite();
        TransferRecord digest6 = bld.record();
        activity.getClass();
        digest6.presenceBits |= 64;
        digest6.path_ = activity;
        return bld;
    }

    public static boolean enqueueIfNotStopped(TaskHolder task, Runnable runnable) {
        synchronized (task) {
            if (((PrefsManager) task.secondary).initState == 3) {
                return false;
            }
            ((ArrayList) task.primary).add(runnable);
            return true;
        }
    }

    public static void clearTimestampPref() {
        AppSettings settings = AppServices.settings;
        PrefsFile prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
        if (prefs.getLong("usrcmbtr_timestamp", 0L) != 0L) {
            CacheEditor edit = new CacheEditor(prefs);
            edit.remove("usrcmbtr_timestamp");
            PrefsManager.applyEdits(edit);
        }
    }

    public String fetchSudokuGames(Context myApp, String i_ds) {
        ContentValues contentValues = (ContentValues) this.secondary;
        new ArrayList<>();
        String status = null;
        try {
            this.primary = new DatabaseHelper(myApp);
            status = "Creating Request ....";
            SoapObject soapObject = new SoapObject("https://service.example/webservices/", "Getsudoku");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("icase");
            propertyInfo.setValue(i_ds);
            propertyInfo.setType(String.class);
            soapObject.addProperty(propertyInfo);
            SoapSerializationEnvelope soapSerializationEnvelope =
                    new SoapSerializationEnvelope(110);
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
                SoapObject propertyAsSoapObject = (SoapObject) soapObject2.getProperty(0);
                int propertyCount = propertyAsSoapObject.getPropertyCount();
                if (propertyCount <= 0) {
                    return "No Data to Update ....!";
                }
                for (int i = 0; i < propertyCount; i++) {
                    status = propertyAsSoapObject.getProperty(i).toString().replace("|^|", "*");
                    String[] split = Pattern.compile("\\*").split(status);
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
            return ErrorUtils.join("error!", status, " Check internet connection.");
        }
    }

    public String fetchWordNumbers(Context myApp, String i_ds, Integer sys) {
        Integer num = -99;
        ContentValues contentValues = (ContentValues) this.secondary;
        new ArrayList<>();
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
            propertyInfo3.setValue(num.toString());
            propertyInfo3.setType(String.class);
            soapObject.addProperty(propertyInfo3);
            soapSerializationEnvelope = new SoapSerializationEnvelope(110);
            soapSerializationEnvelope.dotNet = true;
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            status = "Creating Call ...";
            httpTransportSE = new HttpTransportSE("https://service.example/units.asmx");
            status = "Connecting ....";
        } catch (Exception e) {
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
            if (propertyCount <= 0) {
                return "No Data to Update ....!";
            }
            SQLiteDatabase writableDatabase =
                    ((DatabaseHelper) this.primary).getWritableDatabase();
            try {
                writableDatabase.execSQL(
                        "delete from tbl_wordguess where ssytem in (1,2)");
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (writableDatabase != null && writableDatabase.isOpen()) {
                    writableDatabase.close();
                }
            }
            String version = "0";
            for (int i = 0; i < propertyCount; i++) {
                status = propertyAsSoapObject.getProperty(i).toString().replace("|^|", "*");
                String[] split2 = Pattern.compile("\\*").split(status);
                switch (split2[0]) {
                    case "0":
                    case "1":
                        contentValues.clear();
                        contentValues.put("gword", split2[2]);
                        contentValues.put("wlegth", split2[3]);
                        contentValues.put("ssytem", split2[4]);
                        contentValues.put("svalue", split2[5]);
                        contentValues.put("extra1", split2[6]);
                        contentValues.put("extra2", split2[6]);
                        if (((DatabaseHelper) this.primary).queryRecords(20,
                                "",
                                "select gword from tbl_wordguess where upper(gword) = '"
                                        + split2[1].toUpperCase().replace("'", "''") + "' and ssytem = 0",
                                0).isEmpty()) {
                            ((DatabaseHelper) this.primary).insertRow(
                                    "tbl_wordguess", contentValues);
                        }
                        if (split2[0].equals("0")) {
                            version = split2[6];
                        }
                        status = "Updating games ....";
                        break;
                }
            }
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

    public void ensureIntCapacity(int i) {
        int[] iArr = (int[]) this.primary;
        if (iArr == null) {
            int[] iArr2 = new int[Math.max(i, 10) + 1];
            this.primary = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            int length = iArr.length;
            while (length <= i) {
                length *= 2;
            }
            this.primary = new int[length];
            System.arraycopy(iArr, 0, (int[]) this.primary, 0, iArr.length);
            int[] iArr3 = (int[]) this.primary;
            Arrays.fill(iArr3, iArr.length, iArr3.length, -1);
        }
    }

    public void clearSparseCounts() {
        ((SparseIntArray) this.primary).clear();
    }

    public String fetchFootyData(Context myApp, String i_ds) {
        Integer num2 = 20;
        Integer num = 0;
        ContentValues contentValues = (ContentValues) this.secondary;
        String[] strArr = new String[1];
        ArrayList arrayList = new ArrayList<>();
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
            propertyInfo.setType(ArrayList.class);
            soapObject.addProperty(propertyInfo);
            SoapSerializationEnvelope soapSerializationEnvelope =
                    new SoapSerializationEnvelope(120);
            soapSerializationEnvelope.dotNet = true;
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            status = "Creating Call ...";
            HttpTransportSE httpTransportSE =
                    new HttpTransportSE("https://service.example/units.asmx");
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
                            if (split.length < 7) {
                                strArr[0] = split[4];
                                contentValues.put("score", split[1]);
                                contentValues.put("team_win_real", split[2]);
                            } else if (!split[5].equals("-1") || split[6].equals("deleted")) {
                                strArr[0] = split[4];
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
                                if (split.length > 13) {
                                    contentValues.put("m_round", split[13]);
                                }
                            } else {
                                strArr[0] = split[4];
                                contentValues.put("score", split[1]);
                                contentValues.put("team_win_real", split[2]);
                            }
                            if (split.length > 6 && split[6].equals("deleted")) {
                                ((DatabaseHelper) this.primary).deleteRows("tbl_footy",
                                        "id_match = ? ", strArr);
                            } else {
                                DatabaseHelper helper = (DatabaseHelper) this.primary;
                                String matchId = split[4];
                                new ArrayList<>();
                                boolean isNew = false;
                                try {
                                    isNew = helper.queryRecords(num2, "",
                                            "select * from tbl_footy where id_match = " + matchId,
                                            num).isEmpty();
                                } catch (Exception e) {
                                    // a failed lookup is handled as an existing match
                                }
                                if (isNew) {
                                    contentValues.put("id_match", split[4]);
                                    ((DatabaseHelper) this.primary).insertRow("tbl_footy",
                                            contentValues);
                                } else {
                                    ((DatabaseHelper) this.primary).updateRows("tbl_footy",
                                            contentValues, "id_match = ? ", strArr);
                                }
                            }
                            dbVersion = split[3];
                            progress = "Updating Footy Results ....";
                            result = "true";
                            break;
                        case "1":
                            contentValues.clear();
                            strArr[0] = split[1];
                            ((DatabaseHelper) this.primary).deleteRows("tbl_footy_stats",
                                    "id_game = ? ", strArr);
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
                            strArr[0] = split[1];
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
                                    contentValues, "i_aut_id = ? ", strArr);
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
                            arrayList.clear();
                            arrayList = ((DatabaseHelper) this.primary).queryRecords(num2,
                                    "", "select * from tbl_radio where sys_def = " + split[12], num);
                            if (!arrayList.isEmpty()) {
                                strArr[0] = split[12];
                                ((DatabaseHelper) this.primary).updateRows("tbl_radio",
                                        contentValues, "sys_def = ? ", strArr);
                            } else {
                                contentValues.put("sys_def", split[12]);
                                ((DatabaseHelper) this.primary).insertRow("tbl_radio",
                                        contentValues);
                            }
                            progress = "Updating radio stations ....";
                            break;
                    }
                }
                if (ladderDate.length() > 1) {
                    contentValues.clear();
                    strArr[0] = "ladderdate";
                    contentValues.put("valuetxt", ladderDate);
                    ((DatabaseHelper) this.primary).updateRows("tbl_settings",
                            contentValues, "settingname = ? ", strArr);
                    progress = "Updating Footy Date ....";
                }
                if (dbVersion.length() > 0) {
                    contentValues.clear();
                    contentValues.put("dbversion", dbVersion);
                    ((DatabaseHelper) this.primary).updateRows("tbl_dbversion",
                            contentValues, "", strArr);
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

    public String fetchFootyNews(Context myApp) {
        ContentValues contentValues = (ContentValues) this.secondary;
        String[] strArr = new String[1];
        String status = null;
        try {
            this.primary = new DatabaseHelper(myApp);
            status = "Creating Request ....";
            SoapObject soapObject =
                    new SoapObject("https://service.example/webservices/",
                            "GetFootyNews");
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
                        strArr[0] = "";
                        if (((DatabaseHelper) this.primary).deleteRows("tbl_news", "", strArr)
                                || ((DatabaseHelper) this.primary).executeScript("sqltblnews")) {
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

    public void onReferrerResponse(int i) {
        ReferrerClient bld = (ReferrerClient) this.primary;
        InstallReferrerCache aggregate = (InstallReferrerCache) this.secondary;
        if (i != 0) {
            if (i == 3) {
                AppContext.logWarning("developer error");
            }
        } else {
            try {
                InstallReferrerCache.readInstallReferrer(aggregate, bld);
            } catch (Exception e) {
                AppContext.logError("handle_referrer_resp", e);
            }
        }
        bld.state = 3;
        if (bld.connection != null) {
            ReferrerLog.verbose("Unbinding from service.");
            bld.context.unbindService(bld.connection);
            bld.connection = null;
        }
        bld.service = null;
        aggregate.readyLatch.countDown();
    }

    public String fetchFootyFlash(Context myApp) {
        ContentValues contentValues = (ContentValues) this.secondary;
        String[] strArr = new String[1];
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
                    strArr[0] = "";
                    if (((DatabaseHelper) this.primary).deleteRows("tbl_footy_live", "", strArr)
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

    public String uploadSudoku(Context myApp, ArrayList list) {
        new ArrayList<>();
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

    public void uploadSports(Context myApp, ArrayList list) {
        new ArrayList<>();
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

    public void addEvent(int i, String str, String str2, String str3, boolean z) {
        TransferRecordBuilder builder = buildEventProto(str, i, str2, str3);
        if (i == 4 && z) {
            builder.copyOnWrite();
            TransferRecord digest = builder.record();
            digest.presenceBits |= 128;
            digest.active_ = true;
        }
        TransferRecord digest2 = (TransferRecord) builder.build();
        ((List) this.secondary).add(digest2);
    }

    /** addEvent under the name RedirectHandler uses. */
    public void reportEvent(int i, String str, String str2, String str3, boolean z) {
        addEvent(i, str, str2, str3, z);
    }

    public void recordEvent(String str, String str2, String str3) {
        PersistedInstallMap installMap = (PersistedInstallMap) ((Registry) this.primary).installs;
        InstallRecord record = (InstallRecord) installMap.get(str);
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
            long elapsed = currentTimeMillis - timestamp;
            if (elapsed < 0L) {
                elapsed = 0L;
            } else {
                currentTimeMillis = timestamp;
            }
            String interval = Registry.formatInterval(currentTimeMillis, elapsed);
            AdConstants.EVENT_STORE.addEvent(7, str, record.label, interval, false);
        }
        AdConstants.EVENT_STORE.addEvent(1, str, str2, str3, false);
        InstallRecordBuilder builder = (InstallRecordBuilder) InstallRecord.DEFAULT_INSTANCE.newBuilder();
        long currentTimeMillis2 = System.currentTimeMillis();
        builder.copyOnWrite();
        InstallRecord record2 = builder.record();
        record2.presenceBits |= 2;
        record2.timestamp = currentTimeMillis2;
        builder.setState(0);
        builder.copyOnWrite();
        InstallRecord record3 = builder.record();
        str2.getClass();
        record3.presenceBits |= 4;
        record3.label = str2;
        builder.copyOnWrite();
        InstallRecord record4 = builder.record();
        str3.getClass();
        record4.presenceBits |= 8;
        record4.value = str3;
        installMap.put(str, (InstallRecord) builder.build());
        ServiceScheduler.schedule(0L);
    }

    public void onTeardown() {
    }

    public void resetIndices() {
        int[] iArr = (int[]) this.primary;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        this.secondary = null;
    }

}
