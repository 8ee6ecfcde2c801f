// Stand-in written for this app's ad component: its application context and small static helpers.
package app.ads2;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.ads.AdGate;

/**
 * The one instance also stands for the component's service objects, which callers only check
 * for presence (getInstance(), get(), getAppComponents(), viewHelper()).
 */
public class AppContext
        implements GridAdapter, AppComponents, ViewAppContext, WebViewAppContext, util.ViewHelper {
    private static final String TAG = "AdComponent";
    private static final AppContext INSTANCE = new AppContext();

    /** The application context; set by the component's init. */
    public static volatile Context context;
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static Context getContext() {
        return context;
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Object get() {
        return INSTANCE;
    }

    public static Object getAppComponents() {
        return INSTANCE;
    }

    public static Object viewHelper() {
        return INSTANCE;
    }

    /** Banners load only at 5000 and above (SampleCheckTask). */
    public Integer getValue() {
        return 5000;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * density);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void warnDeveloper(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logException(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** Reports a broken precondition; the caller goes on, so this does not throw. */
    public static void fail(String message) {
        Log.e(TAG, message);
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** MD5 digest (16 bytes). */
    public static byte[] hash(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /** The first 8 bytes of the SHA-1 of the UTF-8 text. */
    public static long hash(String text) {
        return AdGate.sha1ToLong(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A new WebView, or null where none can be made. */
    public static WebView createWebView(Context context) {
        try {
            return new WebView(context);
        } catch (Throwable t) {
            logException("Couldn't create a WebView", t);
            return null;
        }
    }

    public static void setUpWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
    }

    public static void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
