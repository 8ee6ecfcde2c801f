// Stand-in written for this app's ad component: opens the ad screens (every kind shows the offer wall here).
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.appbrain.AppBrainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.ads2.AppContext;
import app.ads2.ValueRef;
import app.messages.AdPlacementType;
import app.view.PlaybackListener;

public final class AdDisplay {
    /** Read by callers only for its class initialisation; nothing is added to it. */
    public static final List recentAds = new ArrayList();

    private AdDisplay() {
    }

    /**
     * Starts AppBrainActivity with the offer wall. Its arguments: "screen", "intlop" (the options),
     * "src" (the placement type's value, -1 for none) and "aid" (the listener's id, -1 for none).
     */
    public static void open(Activity activity, InterstitialOptions options, AdPlacementType source, PlaybackListener listener) {
        Bundle arguments = new Bundle();
        arguments.putString("screen", "offerwall");
        arguments.putSerializable("intlop", options);
        arguments.putInt("src", source == null ? -1 : source.value);
        arguments.putInt("aid", RequestRegistry.register(listener));
        AppBrainActivity.start(activity, arguments);
    }

    /** A kind-2 ValueRef: the options in source, the placement type in resolved, the listener in lookupKey. */
    public static void show(Activity activity, ValueRef request) {
        open(activity, (InterstitialOptions) request.source, (AdPlacementType) request.resolved, (PlaybackListener) request.lookupKey);
    }

    /** force (show over an earlier ad screen) makes no difference here. */
    public static void showDefault(Activity activity, boolean force, InterstitialOptions options, PlaybackListener listener, AdPlacementType source) {
        open(activity, options, source, listener);
    }

    public static void showAppPopup(Activity activity, boolean force, InterstitialOptions options, PlaybackListener listener) {
        open(activity, options, null, listener);
    }

    /** True while the device has a connected network: ads are loaded and shown only then. */
    public static boolean isActive() {
        return !isOffline();
    }

    /** True when the device has no connected network; unknown (no context, no permission) counts as online. */
    public static boolean isOffline() {
        Context context = AppContext.getContext();
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null || !info.isConnected();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** The tag URL-encoded for a query parameter; null when there is none. */
    public static String normalizeTag(String tag) {
        if (tag == null || tag.isEmpty()) {
            return null;
        }
        try {
            return URLEncoder.encode(tag, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /** The view centred in a new RelativeLayout; null params mean wrap_content. */
    public static RelativeLayout wrapCentered(View view, RelativeLayout.LayoutParams params) {
        RelativeLayout layout = new RelativeLayout(view.getContext());
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(view, params);
        return layout;
    }

    /** The page filling the layout, with the loading box centred over it. */
    public static RelativeLayout createLayout(WebView webView, View loadingBox) {
        RelativeLayout layout = new RelativeLayout(webView.getContext());
        layout.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(loadingBox, params);
        return layout;
    }
}
