package app.ads;

import android.animation.Animator;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.emoji2.text.a0_2;
import androidx.emoji2.text.r_2;
import androidx.emoji2.text.z_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.x_2;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.o0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.footy.DatabaseHelper;

import app.cancel.CancelCallback;

import app.compat.CompatCallback;
import app.compat.CompatDelegate;
import app.compat.HostActivity;
import app.compat.SheetInsetsState;

import app.list.BoundsCallback;
import app.list.ForegroundState;
import app.list.FullSpanEntry;
import app.list.HolderBounds;
import app.list.InfoEntry;
import app.list.StatsRowHolder;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import javax.net.ssl.X509TrustManager;

import app.font.FontResult;

import app.actionmode.ActionModeWrapper;
import app.actionmode.CompatActionMode;

import app.menu.CompatMenu;
import app.menu.MenuWrapper;

import app.viewcompat.InsetsHelper;
import app.viewcompat.InsetsListener;
import app.viewcompat.PropertyAnimator;
import app.viewcompat.ViewHelper;
import app.viewcompat.WindowInsetsImpl;
import app.viewcompat.WindowInsetsState;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.collection.IntSparseMap;
import app.collection.LongSparseMap;
import app.collection.SimpleMap;
import app.collection.SparseMarkers;

import app.support.ActionModeCallbackWrapper;
import app.support.GestureHandler;
import app.util.ErrorUtils;
import app.logging.ReferrerLog;
import app.referrer.ReferrerClient;
import app.registry.Registry;
import app.state.StateViewModel;
import app.graphics.EdgeInsets;
import app.tls.IssuerLookup;
import app.solver.SolverSlot;
import app.proto.MessageBuilder;
import app.promo.AdConstants;
import app.promo.AppServices;
import app.promo.AppSettings;
import app.promo.InstallReferrerCache;
import app.promo.PersistedEventList;
import app.promo.PersistedInstallMap;
import app.promo.ScreenInfo;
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

import app.constraint.ConstraintEntry;
import app.constraint.CustomAttributeParser;
import app.constraint.LayoutConstraints;

public class TaskHolder implements r_2, IssuerLookup, CancelCallback, InsetsListener {
    public final int kind;
    public Object primary;
    public Object secondary;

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
            case 14:
                this.primary = new SimpleMap(0);
                this.secondary = new LongSparseMap();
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

    public TaskHolder(androidx.lifecycle.r_2 owner, androidx.lifecycle.n0_2 store) {
        this.kind = 7;
        this.primary = owner;
        androidx.emoji2.text.t_2 provider = new androidx.emoji2.text.t_2(
                store, StateViewModel.sharedState);
        String canonicalName = StateViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException(
                    "Local and anonymous classes can not be ViewModels");
        }
        this.secondary = (StateViewModel) provider.o(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName),
                StateViewModel.class);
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

    public TaskHolder(n0_2 fragmentManager) {
        this.kind = 4;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = fragmentManager;
    }

    public TaskHolder(BoundsCallback callback) {
        this.kind = 13;
        this.primary = callback;
        ForegroundState foregroundState = new ForegroundState();
        foregroundState.flags = 0;
        this.secondary = foregroundState;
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

    public TaskHolder(CompatDelegate delegate, ActionModeCallbackWrapper callbackWrapper) {
        this.kind = 10;
        this.secondary = delegate;
        this.primary = callbackWrapper;
    }

    public static TaskHolder ofLifecycleOwner(androidx.lifecycle.r_2 owner) {
        return new TaskHolder(owner, ((o0_2) owner).d());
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

    public static DeviceSettingsBuilder buildEventProto(String name, int type, String pkg, String activity) {
        DeviceSettingsBuilder bld =
                (DeviceSettingsBuilder) TransferRecord.DEFAULT_INSTANCE.newBuilder();
        bld.copyOnWrite();
        TransferRecord digest = (TransferRecord) bld.instance;
        name.getClass();
        digest.presenceBits |= 2;
        digest.name = name;
        bld.copyOnWrite();
        TransferRecord digest2 = (TransferRecord) bld.instance;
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
        digest2.kind = eventTypePromoKit;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        bld.copyOnWrite();
        TransferRecord digest3 = (TransferRecord) bld.instance;
        digest3.presenceBits |= 16;
        digest3.endTime = elapsedRealtime;
        long currentTimeMillis = System.currentTimeMillis();
        bld.copyOnWrite();
        TransferRecord digest4 = (TransferRecord) bld.instance;
        digest4.presenceBits |= 8;
        digest4.startTime = currentTimeMillis;
        bld.copyOnWrite();
        TransferRecord digest5 = (TransferRecord) bld.instance;
        pkg.getClass();
        digest5.presenceBits |= 32;
        digest5.host = pkg;
        bld.copyOnWrite();
        TransferRecord digest6 = (TransferRecord) bld.instance;
        activity.getClass();
        digest6.presenceBits |= 64;
        digest6.path = activity;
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
        AppSettings settings = AppServices.logger;
        PrefsFile prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
        if (prefs.getLong("usrcmbtr_timestamp", 0L) != 0L) {
            CacheEditor edit = new CacheEditor(prefs);
            edit.remove("usrcmbtr_timestamp");
            PrefsManager.applyEdits(edit);
        }
    }

    @Override
    public Object d() {
        return (androidx.emoji2.text.d0_2) this.primary;
    }

    // Each dispatch first forwards to the parent fragment's manager; no registered callback is supported here.
    public void dispatchAttachedChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchAttachedChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchCreatedChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchCreatedChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public String fetchSudokuGames(HostActivity myApp, String i_ds) {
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
                                    "select * from tbl_suokudo where isolution = " + split[2] + " limit 1",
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

    public String fetchWordNumbers(HostActivity myApp, String i_ds, Integer sys) {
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

    public void dumpLoaders(String str, PrintWriter printWriter) {
        IntSparseMap loaders = ((StateViewModel) this.secondary).store;
        if (loaders.size <= 0) {
            return;
        }
        printWriter.print(str);
        printWriter.println("Loaders:");
        if (loaders.size > 0) {
            if (loaders.values[0] != null) {
                throw new ClassCastException();
            }
            printWriter.print(str);
            printWriter.print("  #");
            printWriter.print(loaders.keys[0]);
            printWriter.print(": ");
            throw null;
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

    public View findViewInRange(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        BoundsCallback callback = (BoundsCallback) this.primary;
        ForegroundState foregroundState = (ForegroundState) this.secondary;
        int parentStart = callback.parentStart();
        int parentEnd = callback.parentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = callback.host.childAt(fromIndex);
            int childStart = callback.childStart(child);
            int childEnd = callback.childEnd(child);
            foregroundState.parentStart = parentStart;
            foregroundState.parentEnd = parentEnd;
            foregroundState.childStart = childStart;
            foregroundState.childEnd = childEnd;
            if (preferredFlags != 0) {
                foregroundState.flags = preferredFlags;
                if (foregroundState.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                foregroundState.flags = acceptableFlags;
                if (foregroundState.matches()) {
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    public void clearSparseCounts() {
        ((SparseIntArray) this.primary).clear();
    }

    public String fetchFootyData(HostActivity myApp, String i_ds) {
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

    public boolean matchesViewBounds(View view) {
        BoundsCallback callback = (BoundsCallback) this.primary;
        ForegroundState foregroundState = (ForegroundState) this.secondary;
        int parentStart = callback.parentStart();
        int parentEnd = callback.parentEnd();
        int childStart = callback.childStart(view);
        int childEnd = callback.childEnd(view);
        foregroundState.parentStart = parentStart;
        foregroundState.parentEnd = parentEnd;
        foregroundState.childStart = childStart;
        foregroundState.childEnd = childEnd;
        foregroundState.flags = 24579;
        return foregroundState.matches();
    }

    public String fetchFootyNews(HostActivity myApp) {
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

    public void shiftIndicesOnInsert(int i, int i2) {
        int[] iArr = (int[]) this.primary;
        if (iArr == null || i >= iArr.length) {
            return;
        }
        int i3 = i + i2;
        ensureIntCapacity(i3);
        int[] iArr2 = (int[]) this.primary;
        System.arraycopy(iArr2, i, iArr2, i3, (iArr2.length - i) - i2);
        Arrays.fill((int[]) this.primary, i, i3, -1);
        ArrayList arrayList = (ArrayList) this.secondary;
        if (arrayList != null) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                FullSpanEntry entry = (FullSpanEntry) ((ArrayList) this.secondary).get(size);
                int position = entry.position;
                if (position >= i) {
                    entry.position = position + i2;
                }
            }
        }
    }

    public void shiftIndicesOnRemove(int i, int i2) {
        int[] iArr = (int[]) this.primary;
        if (iArr == null || i >= iArr.length) {
            return;
        }
        int i3 = i + i2;
        ensureIntCapacity(i3);
        int[] iArr2 = (int[]) this.primary;
        System.arraycopy(iArr2, i3, iArr2, i, (iArr2.length - i) - i2);
        int[] iArr3 = (int[]) this.primary;
        Arrays.fill(iArr3, iArr3.length - i2, iArr3.length, -1);
        ArrayList arrayList = (ArrayList) this.secondary;
        if (arrayList != null) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                FullSpanEntry entry = (FullSpanEntry) ((ArrayList) this.secondary).get(size);
                int position = entry.position;
                if (position >= i) {
                    if (position < i3) {
                        ((ArrayList) this.secondary).remove(size);
                    } else {
                        entry.position = position - i2;
                    }
                }
            }
        }
    }

    public void onActionModeFinished(CompatActionMode mode) {
        ActionModeCallbackWrapper callbackWrapper = (ActionModeCallbackWrapper) this.primary;
        ActionModeWrapper wrapper = callbackWrapper.wrapMode(mode);
        ((ActionMode.Callback) callbackWrapper.callback).onDestroyActionMode(wrapper);
        CompatDelegate delegate = (CompatDelegate) this.secondary;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            PropertyAnimator fadeAnim = delegate.fadeAnim;
            if (fadeAnim != null) {
                fadeAnim.cancel();
            }
            PropertyAnimator animator = ViewHelper.animate(delegate.actionModeView);
            animator.alpha(0.0f);
            delegate.fadeAnim = animator;
            animator.setListener(new CompatCallback(2, this));
        }
        delegate.actionMode = null;
        ViewGroup viewGroup = delegate.subDecor;
        WeakHashMap weakHashMap = ViewHelper.animatorMap;
        InsetsHelper.requestApplyInsets(viewGroup);
        delegate.updateBackCallbackState();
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

    public boolean onPrepareActionMode(CompatActionMode mode, Menu menu) {
        ViewGroup viewGroup = ((CompatDelegate) this.secondary).subDecor;
        WeakHashMap weakHashMap = ViewHelper.animatorMap;
        InsetsHelper.requestApplyInsets(viewGroup);
        ActionModeCallbackWrapper callbackWrapper = (ActionModeCallbackWrapper) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) callbackWrapper.callback;
        ActionModeWrapper wrapper = callbackWrapper.wrapMode(mode);
        SimpleMap menus = (SimpleMap) callbackWrapper.menus;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) callbackWrapper.context, (CompatMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrapper, wrappedMenu);
    }

    public void postFontResult(FontResult result) {
        Handler handler = (Handler) this.secondary;
        GestureHandler callback = (GestureHandler) this.primary;
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            handler.post(new androidx.fragment.app.d(callback, 4, typeface));
            return;
        }
        handler.post(new androidx.emoji2.text.k_2(callback, resultCode, 2));
    }

    public void loadConstraintSet(Context context, XmlPullParser parser) {
        LayoutConstraints constraintSet = new LayoutConstraints();
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                if (attributeValue.contains("/")) {
                    String idName = attributeValue.substring(attributeValue.indexOf('/') + 1);
                    identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = parser.getEventType();
                    ConstraintEntry entry = null;
                    parsing:
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                        if (eventType == XmlPullParser.START_DOCUMENT) {
                            parser.getName();
                        } else if (eventType == XmlPullParser.START_TAG) {
                            switch (parser.getName()) {
                                case "Layout":
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    entry.layout.fillFrom(context, Xml.asAttributeSet(parser));
                                    continue;
                                case "Motion":
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    entry.motion.fillFrom(context, Xml.asAttributeSet(parser));
                                    continue;
                                case "ConstraintOverride":
                                    entry = LayoutConstraints.readConstraint(context, Xml.asAttributeSet(parser), true);
                                    continue;
                                case "PropertySet":
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    entry.propertySet.fillFrom(context, Xml.asAttributeSet(parser));
                                    continue;
                                case "Transform":
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    entry.transform.fillFrom(context, Xml.asAttributeSet(parser));
                                    continue;
                                case "Guideline":
                                    entry = LayoutConstraints.readConstraint(context, Xml.asAttributeSet(parser), false);
                                    entry.layout.isGuideline = true;
                                    continue;
                                case "Barrier":
                                    entry = LayoutConstraints.readConstraint(context, Xml.asAttributeSet(parser), false);
                                    entry.layout.helperType = 1;
                                    continue;
                                case "Constraint":
                                    entry = LayoutConstraints.readConstraint(context, Xml.asAttributeSet(parser), false);
                                    continue;
                                case "CustomMethod":
                                case "CustomAttribute":
                                    break;
                                default:
                                    continue;
                            }
                            if (entry == null) {
                                throw new RuntimeException("XML parser error must be within a Constraint "
                                        + parser.getLineNumber());
                            }
                            CustomAttributeParser.parse(context, parser, entry.customAttributes);
                        } else if (eventType == XmlPullParser.END_TAG) {
                            switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                case "guideline":
                                case "constraint":
                                case "constraintoverride":
                                    break;
                                case "constraintset":
                                    break parsing;
                                default:
                                    continue;
                            }
                            constraintSet.constraints.put(entry.viewId, entry);
                            entry = null;
                        }
                    }
                } catch (XmlPullParserException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                } catch (IOException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                }
                ((SparseArray) this.secondary).put(identifier, constraintSet);
                return;
            }
        }
    }

    public HolderBounds getInfoEntry(StatsRowHolder statsRowHolder, int flag) {
        SimpleMap records = (SimpleMap) this.primary;
        int index = records.indexOfKey(statsRowHolder);
        if (index >= 0) {
            InfoEntry entry = (InfoEntry) records.valueAt(index);
            if (entry != null) {
                int flags = entry.flags;
                if ((flags & flag) != 0) {
                    int remaining = entry.flags = flags & ~flag;
                    HolderBounds info;
                    if (flag == 4) {
                        info = entry.preInfo;
                    } else {
                        if (flag != 8) {
                            throw new IllegalArgumentException("Must provide flag PRE or POST");
                        }
                        info = entry.postInfo;
                    }
                    // neither pre nor post info left: recycle the entry
                    if ((remaining & 0xc) == 0) {
                        records.removeAt(index);
                        entry.flags = 0;
                        entry.preInfo = null;
                        entry.postInfo = null;
                        InfoEntry.POOL.release(entry);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    public void clearDisappearedFlag(StatsRowHolder statsRowHolder) {
        InfoEntry entry = (InfoEntry) ((SimpleMap) this.primary).get(statsRowHolder);
        if (entry == null) {
            return;
        }
        entry.flags &= ~1;
    }

    public void removeViewHolder(StatsRowHolder statsRowHolder) {
        LongSparseMap changedHolders = (LongSparseMap) this.secondary;
        int i = changedHolders.size() - 1;
        while (i >= 0) {
            if (statsRowHolder != changedHolders.valueAt(i)) {
                i--;
                continue;
            }
            Object[] values = changedHolders.values;
            Object value = values[i];
            Object deleted = SparseMarkers.DELETED;
            if (value != deleted) {
                values[i] = deleted;
                changedHolders.garbage = true;
            }
            break;
        }
        InfoEntry entry = (InfoEntry) ((SimpleMap) this.primary).remove(statsRowHolder);
        if (entry != null) {
            entry.flags = 0;
            entry.preInfo = null;
            entry.postInfo = null;
            InfoEntry.POOL.release(entry);
        }
    }

    public String fetchFootyFlash(HostActivity myApp) {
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

    public String uploadSudoku(HostActivity myApp, ArrayList list) {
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
            if (size > 7) {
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

    public void uploadSports(HostActivity myApp, ArrayList list) {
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

    @Override
    public X509Certificate findTrustedIssuer(X509Certificate x509Certificate) {
        try {
            TrustAnchor trustAnchor = (TrustAnchor) ((Method) this.secondary).invoke(
                    (X509TrustManager) this.primary, x509Certificate);
            if (trustAnchor != null) {
                return trustAnchor.getTrustedCert();
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            // no trusted issuer found
        }
        return null;
    }

    public String uploadWords(HostActivity myApp, ArrayList list) {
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
        MessageBuilder builder = buildEventProto(str, i, str2, str3);
        if (i == 4 && z) {
            builder.copyOnWrite();
            TransferRecord digest = (TransferRecord) builder.instance;
            digest.presenceBits |= 128;
            digest.active = true;
        }
        TransferRecord digest2 = (TransferRecord) builder.build();
        ((List) this.secondary).add(digest2);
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
            AdConstants.DEFAULT_LIMIT.addEvent(7, str, record.label, interval, false);
        }
        AdConstants.DEFAULT_LIMIT.addEvent(1, str, str2, str3, false);
        InstallRecordBuilder builder = (InstallRecordBuilder) InstallRecord.DEFAULT_INSTANCE.newBuilder();
        long currentTimeMillis2 = System.currentTimeMillis();
        builder.copyOnWrite();
        InstallRecord record2 = (InstallRecord) builder.instance;
        record2.presenceBits |= 2;
        record2.timestamp = currentTimeMillis2;
        builder.setState(0);
        builder.copyOnWrite();
        InstallRecord record3 = (InstallRecord) builder.instance;
        str2.getClass();
        record3.presenceBits |= 4;
        record3.label = str2;
        builder.copyOnWrite();
        InstallRecord record4 = (InstallRecord) builder.instance;
        str3.getClass();
        record4.presenceBits |= 8;
        record4.value = str3;
        installMap.put(str, (InstallRecord) builder.build());
        ServiceScheduler.schedule(0L);
    }

    @Override
    public boolean j(CharSequence charSequence, int i, int i2, z_2 rasterizer) {
        if ((rasterizer.c & 4) > 0) {
            return true;
        }
        if ((androidx.emoji2.text.d0_2) this.primary == null) {
            Spannable spannable;
            if (charSequence instanceof Spannable) {
                spannable = (Spannable) charSequence;
            } else {
                spannable = new SpannableString(charSequence);
            }
            this.primary = new androidx.emoji2.text.d0_2(spannable);
        }
        a0_2 span = new a0_2(rasterizer);
        ((androidx.emoji2.text.d0_2) this.primary).setSpan(span, i, i2,
                33);
        return true;
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        SheetInsetsState insetsState = (SheetInsetsState) this.primary;
        ScreenInfo initialPadding = (ScreenInfo) this.secondary;
        int start = initialPadding.widthDp;
        int end = initialPadding.heightDp;
        int bottom = initialPadding.densityDpi;
        WindowInsetsImpl impl = insets.impl;
        EdgeInsets systemInsets = impl.insetsOf(7);
        EdgeInsets gestureInsets = impl.insetsOf(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) insetsState.behavior;
        int insetTop = systemInsets.top;
        int insetRight = systemInsets.right;
        int insetLeft = systemInsets.left;
        bottomSheetBehavior.w = insetTop;
        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean padBottom = bottomSheetBehavior.o;
        if (padBottom) {
            paddingBottom = (bottomSheetBehavior.v = insets.systemBottomInset()) + bottom;
        }
        int newPaddingLeft = bottomSheetBehavior.p ? (isRtl ? end : start) + insetLeft : paddingLeft;
        int newPaddingRight = bottomSheetBehavior.q ? (isRtl ? start : end) + insetRight : paddingRight;
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged;
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != insetLeft) {
            marginLayoutParams.leftMargin = insetLeft;
            marginsChanged = true;
        } else {
            marginsChanged = false;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != insetRight) {
            marginLayoutParams.rightMargin = insetRight;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.u) {
            int topMargin = marginLayoutParams.topMargin;
            int top = systemInsets.top;
            if (topMargin != top) {
                marginLayoutParams.topMargin = top;
                marginsChanged = true;
            }
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(newPaddingLeft, view.getPaddingTop(), newPaddingRight, paddingBottom);
        boolean applyGestureInsets = insetsState.applyGestureInsets;
        if (applyGestureInsets) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        if (!padBottom && !applyGestureInsets) {
            return insets;
        }
        bottomSheetBehavior.N();
        return insets;
    }

    public void setOperation(StatsRowHolder statsRowHolder, HolderBounds info) {
        SimpleMap records = (SimpleMap) this.primary;
        InfoEntry entry = (InfoEntry) records.get(statsRowHolder);
        if (entry == null) {
            entry = InfoEntry.obtain();
            records.put(statsRowHolder, entry);
        }
        entry.postInfo = info;
        entry.flags |= 8;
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

    public void dispatchActivityCreatedChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchActivityCreatedChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    @Override
    public void onCancel() {
        ((Animator) this.primary).end();
        if (n0_2.F(2)) {
            Log.v("FragmentManager",
                    "Animator from operation " + (y0_2) this.secondary + " has been canceled.");
        }
    }

    public void dispatchStartedChanged(boolean onlyRecursive) {
        n0_2 fragmentManager = (n0_2) this.secondary;
        HostActivity hostActivity = fragmentManager.t.j;
        x_2 parentFragment = fragmentManager.v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchStartedChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchResumedChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchResumedChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchPausedChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchPausedChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchStoppedChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchStoppedChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchDestroyedChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchDestroyedChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchDestroyViewChanged(boolean onlyRecursive) {
        n0_2 fragmentManager = (n0_2) this.secondary;
        HostActivity hostActivity = fragmentManager.t.j;
        x_2 parentFragment = fragmentManager.v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchDestroyViewChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchContextAvailableChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchContextAvailableChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchViewBoundChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchViewBoundChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchSaveStateChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchSaveStateChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchRestoreStateChanged(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchRestoreStateChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchFragmentAdded(boolean onlyRecursive) {
        x_2 parentFragment = ((n0_2) this.secondary).v;
        if (parentFragment != null) {
            parentFragment.k().l.dispatchFragmentAdded(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7: {
                StringBuilder sb = new StringBuilder(128);
                sb.append("LoaderManager{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" in ");
                androidx.lifecycle.r_2 owner = (androidx.lifecycle.r_2) this.primary;
                if (owner == null) {
                    sb.append("null");
                } else {
                    String simpleName = owner.getClass().getSimpleName();
                    if (simpleName.length() <= 0) {
                        simpleName = owner.getClass().getName();
                        int lastIndexOf = simpleName.lastIndexOf('.');
                        if (lastIndexOf > 0) {
                            simpleName = simpleName.substring(lastIndexOf + 1);
                        }
                    }
                    sb.append(simpleName);
                    sb.append('{');
                    sb.append(Integer.toHexString(System.identityHashCode(owner)));
                }
                sb.append("}}");
                return sb.toString();
            }
            case 18:
                return "Bounds{lower=" + (EdgeInsets) this.primary + " upper=" + (EdgeInsets) this.secondary + "}";
            case 23: {
                String str = "[ ";
                SolverSlot slot = (SolverSlot) this.primary;
                if (slot != null) {
                    for (int i = 0; i < 9; i++) {
                        str = str + ((SolverSlot) this.primary).strengths[i] + " ";
                    }
                }
                return str + "] " + ((SolverSlot) this.primary);
            }
            default:
                return super.toString();
        }
    }
}
