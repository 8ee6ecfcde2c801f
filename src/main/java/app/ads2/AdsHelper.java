/*
 * Bundles unrelated helpers behind a lazily created singleton with no instance state. fetchUrl
 * sends a GET, or a POST when a body is given, with optional gzip in both directions, follows up
 * to five 301/302 hops by hand and wraps status and bytes in a ResultHolder. createLayout and
 * applyTextStyle build a banner panel of link text over a weighted button. get() returns a stored
 * or freshly generated instance id, and the ProfileInstaller callbacks only log.
 */
package app.ads2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.promo.ButtonSpec;
import app.promo.ColorTheme;
import app.promo.DensityScale;
import app.promo.LayoutFactory;
import app.promo.OfferwallViews;
import app.promo.BackgroundTask;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import app.promo.WaveDrawable;
import androidx.core.util.Preconditions;
import common.ResultHolder;
import android.graphics.drawable.Drawable;
import app.common.Drawables;
import androidx.profileinstaller.ProfileInstaller;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;

public class AdsHelper implements ProfileInstaller.DiagnosticsCallback, LayoutFactory, Supplier {

    public static AdsHelper instance;
    public static AdsHelper fallbackInstance;

    public AdsHelper(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            new SoftwareKeyboardControllerCompat(view);
            return;
        }
        new SoftwareKeyboardControllerCompat(view);
    }

    public static synchronized AdsHelper getInstance() {
        AdsHelper tempInstance = instance;
        if (tempInstance == null) {
            tempInstance = new AdsHelper();
            instance = tempInstance;
        }
        return tempInstance;
    }


    /**
     * Styles a TextView as a button: a theme gradient background with a 1-unit border, then button
     * styling, then text size 12 times the scale, 8 by 4 padding and a 96-unit minimum width, all
     * converted through the given DensityScale.
     */
    public static void applyTextStyle(TextView view, ButtonSpec spec, DensityScale scale) {
        ColorTheme theme = spec.theme;
        Drawable background = Drawables.createButtonBackground(theme.buttonTopColor, theme.buttonBottomColor, theme.buttonBorderColor, scale.toPixelsRounded(1.0f), scale.toPixels(0.5f));
        AppComponents appComponents = (AppComponents) AppContext.getAppComponents();
        appComponents.getClass();
        view.setBackground(background);
        OfferwallViews.styleButton(view, spec);
        view.setTextSize(12.0f * scale.scale);
        view.setPadding(scale.toPixelsRounded(8.0f), scale.toPixelsRounded(4.0f), scale.toPixelsRounded(8.0f), scale.toPixelsRounded(4.0f));
        view.setMinWidth(scale.toPixelsRounded(96.0f));
    }

    /**
     * Only a 200 returns body bytes; any other status, or running out of hops, returns null data.
     * With gzip set, the POST body is compressed and a 200 response is always inflated, GET
     * included.
     */
    public static ResultHolder fetchUrl(String url, byte[] body, boolean gzip) throws IOException {
        InputStream inputStream;
        byte[] data;
        // Protocol-relative URLs such as //host/x get https: prepended; this happens once, not for
        // later Location values.
        if (url != null && url.startsWith("//")) {
            url = "https:".concat(url);
        }

        // Last response code seen; reported when the redirect limit is reached.
        int statusCode = 0;
        // Each 301 or 302 replaces url and loops; after the fifth redirect the loop ends with the
        // last redirect status.
        for (int hops = 0; hops < 5; hops++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream responseStream = null;
            try {
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("User-Agent", (String) CachedSettings.USER_AGENT.get());

                if (body != null) {
                    byte[] payload = body;
                    if (gzip) {
                        // Sets Accept-Encoding to identity so the connection adds no gzip handling
                        // of its own; the 200 body is still read through GZIPInputStream below.
                        connection.setRequestProperty("Accept-Encoding", "identity");
                        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
                        GZIPOutputStream gz = new GZIPOutputStream(compressed, 8192);
                        gz.write(body);
                        // close() writes the gzip trailer, so toByteArray must follow it or the
                        // payload is truncated.
                        gz.close();
                        payload = compressed.toByteArray();
                    }

                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setDoOutput(true);
                    // Fixed-length streaming sends the body unbuffered and requires exactly
                    // payload.length bytes to be written; an empty body becomes a zero-length
                    // POST.
                    connection.setFixedLengthStreamingMode(payload.length);
                    connection.setRequestProperty("Content-Length", Integer.toString(payload.length));
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    OutputStream os = connection.getOutputStream();
                    os.write(payload);
                    os.close();
                } else {
                    connection.setRequestMethod("GET");
                }

                statusCode = connection.getResponseCode();
                if (statusCode == 200) {
                    InputStream rawInputStream = connection.getInputStream();
                    responseStream = rawInputStream;
                    if (gzip) {
                        // The constructor reads the gzip header at once, so a body that is not
                        // gzip fails here with an IOException.
                        inputStream = new GZIPInputStream(rawInputStream, 8192);
                    } else {
                        inputStream = new BufferedInputStream(rawInputStream, 8192);
                    }
                    responseStream = inputStream;
                    data = AppContext.readBytes(responseStream);
                    return new ResultHolder(statusCode, data, 6);
                } else if (statusCode == 302 || statusCode == 301) {
                    // Location is used verbatim, not resolved against the current URL.
                    url = connection.getHeaderField("Location");
                    // continue still runs the finally block, so this connection is closed before
                    // the next hop opens.
                    continue;
                } else {
                    return new ResultHolder(statusCode, null, 6);
                }
            } catch (IllegalStateException ex) {
                String message = ex.getMessage();
                if (message != null && message.contains("cache is closed")) {
                    throw new IOException("Temporary Android 'cache is closed' problem");
                }
                throw ex;
            } catch (SecurityException e) {
                // Wrapped so callers see it as an IOException.
                throw new IOException(e);
            } finally {
                AppContext.closeQuietly(responseStream);
                connection.disconnect();
            }
        }

        return new ResultHolder(statusCode, null, 6);
    }

    /**
     * A styleResId of 0 fails the first check before anything is read; the TypedArray is recycled
     * only after its values are copied out, and then each of the four insets must be non-negative.
     * The returned helper holds none of the values read.
     */
    public static AdsHelper fromAttributes(Context context, int styleResId) {
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        int insetLeft = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int insetTop = obtainStyledAttributes.getDimensionPixelOffset(2, 0);

        Rect padding = new Rect(insetLeft, insetTop, obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 9);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        int itemTextAppearance = obtainStyledAttributes.getResourceId(5, 0);
        int todayBackgroundResId = obtainStyledAttributes.getResourceId(6, 0);
        ShapeAppearanceModel.builder(context, itemTextAppearance, todayBackgroundResId).build();
        obtainStyledAttributes.recycle();
        Preconditions.checkArgumentNonnegative(padding.left);
        Preconditions.checkArgumentNonnegative(padding.top);
        Preconditions.checkArgumentNonnegative(padding.right);
        Preconditions.checkArgumentNonnegative(padding.bottom);
        return new AdsHelper();
    }

    public boolean isSequenceAccepted(CharSequence text) {
        return false;
    }


    @Override
    public Object get() {
        // The read goes through the SDK preference loader and can wait while that store is still
        // loading.
        PrefsFile sdkPreferences = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
        String instanceId = sdkPreferences.getString("prefixed_instance_id_key", null);

        // No stored id yet: generate one and persist it in the background
        if (instanceId == null) {
            // Nine bytes are 72 bits, exactly 12 six-bit Base64 characters with no padding, so a
            // new id is always 14 characters with its 2: prefix.
            byte[] randomBytes = new byte[9];
            (new SecureRandom()).nextBytes(randomBytes);
            instanceId = "2:" + Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            // The id is returned at once, without waiting for the queued task.
            BackgroundAsyncTask.execute(new BackgroundTask(instanceId, 2));
        }
        return instanceId;
    }

    @Override
    public RelativeLayout createLayout(Context context, ButtonSpec spec) {
        // Scale is taken for a 320 by 50 reference size; every pixel value below goes through it.
        DensityScale scale = spec.scaleFor(320, 50);
        ColorTheme theme = spec.theme;
        int paddingPx = scale.toPixelsRounded(2.0f);
        int urlPaddingPx = scale.toPixelsRounded(4.0f);
        int minUrlHeightPx = scale.toPixelsRounded(80.0f);

        // Centers an 80-unit band in spec.width, with the 4-unit value as floor: if these convert
        // to 80 and 4 pixels, a width of 100 gives (100-80)/2 = 10, while 84 gives 2, which is
        // raised to 4.
        int verticalPaddingPx = (spec.width - minUrlHeightPx) / 2;
        if (verticalPaddingPx <= urlPaddingPx) {
            verticalPaddingPx = urlPaddingPx;
        }

        AutoSizeTextView linkView = new AutoSizeTextView(context);
        linkView.setMaxLines(1);
        linkView.setText(spec.text);
        linkView.setTextSize(13.0f * scale.scale);
        int textColor = theme.textColor;
        int baseColor = theme.backgroundTop;
        linkView.setTextColor(textColor);
        linkView.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams linkParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linkParams.bottomMargin = paddingPx;

        AutoSizeTextView headlineView = new AutoSizeTextView(context);
        TextView sponsoredView = new TextView(context);
        // Both buttons get the same style, but only headlineView is added to the panel;
        // sponsoredView reaches the layout only through wrapWithOverlay.
        applyTextStyle(headlineView, spec, scale);
        applyTextStyle(sponsoredView, spec, scale);


        // Zero height with weight 1 makes the button take all vertical space left under the link
        // text.
        LinearLayout.LayoutParams innerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        innerParams.weight = 1.0f;
        innerParams.gravity = Gravity.CENTER_HORIZONTAL;

        int rippleColor = theme.backgroundBottom;
        // Equal top and bottom colors make the second one darkened 5% per channel with full alpha,
        // so the two differ: 0xFFC8C8C8 gives 200 * 0.95 = 190 per channel, i.e. 0xFFBEBEBE.
        if (rippleColor == baseColor) {
            int r = (int) ((((baseColor >> 16) & 0xFF) * 0.95));
            int g = (int) ((((baseColor >> 8) & 0xFF) * 0.95));
            int b = (int) (((baseColor & 0xFF) * 0.95));
            rippleColor = (-16777216) | ((r << 16) & 0xFF0000) | ((g << 8) & 0xFF00) | (b & 0xFF);
        }

        WaveDrawable waveDrawable = new WaveDrawable(baseColor, rippleColor, spec, scale);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.setOrientation(LinearLayout.VERTICAL);
        AppComponents appComponents = (AppComponents) AppContext.getAppComponents();
        appComponents.getClass();
        content.setBackground(waveDrawable);
        content.setPadding(urlPaddingPx, verticalPaddingPx, urlPaddingPx, verticalPaddingPx);


        content.addView(linkView, linkParams);
        content.addView(headlineView, innerParams);

        return OfferwallViews.wrapWithOverlay(content, headlineView, sponsoredView);
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must then be a
     * Throwable or null; code 9 and unknown codes log an empty name at debug level.
     */
    @Override
    public void onResultReceived(int resultCode, Object data) {
        String name;
        switch (resultCode) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                name = "";
                break;
        }
        if(resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", name);
        } else {
            Log.e("ProfileInstaller", name, ((Throwable)data));
        }
    }

    public AdsHelper() {
    }

}
