/*
 * Turns a cache or server AdResult into an AdRenderer and hands it, or null, to the AdLoadStep
 * callback at the end of accept. An HTML payload is loaded into a new WebView with a script bridge
 * and a click URL carrying the host id and tag. Otherwise one package is drawn by weight from
 * those not installed and not picked last time. A box style that suits its text is then settled
 * and an AppBannerRenderer is built. A null result, a failed WebView or no eligible package all
 * yield null.
 */
package app.promo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;

import androidx.emoji2.text.BannerCache;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads2.AppContext;
import app.ads2.MainThread;
import app.ads2.PackageUtils;
import app.ads2.RandomHolder;
import app.ads2.ResultCallback;
import r1.AdId;
import app.bridge.WebClickListener;
import app.data.WeightList;
import app.messages.AdPayload;
import app.model.AppAd;
import app.util.ErrorUtils;

public final class BannerResponseHandler implements ResultCallback {
    public final AdLoadStep callback;
    public final ContextThemeWrapper context;
    public final ViewState request;

    public BannerResponseHandler(AdLoadStep callback, ContextThemeWrapper context, ViewState request) {
        this.callback = callback;
        this.context = context;
        this.request = request;
    }

    @Override
    public final void accept(Object result) {
        AdResult adResult;
        AdRenderer renderer;
        ViewState request = this.request;
        AdId drawableHost = request.host;
        adResult = (AdResult) result;
        if (adResult != null) {
            AdPayload payload = adResult.payload;
            if (payload.isHtml()) {
                WebView webView = AppContext.createWebView(this.context);
                // createWebView can return null, in which case no renderer is made.
                if (webView != null) {
                    AppContext.setUpWebView(webView);
                    webView.loadData(payload.html, "text/html", "UTF-8");
                    Activity activity = MainThread.findActivity(this.context);
                    com.appbrain.a.ScriptBridge jsInterface = new com.appbrain.a.ScriptBridge(activity, false, new WebClickListener(request, this.context), drawableHost);
                    // Page script reaches the bridge under the name appbrain.
                    webView.addJavascriptInterface(jsInterface, "appbrain");
                    StringBuilder callbackHeader = new StringBuilder();
                    // Only with a host are id and tag added. Host id 12 gives &id=12, followed by
                    // a tag parameter when normalizeTag returns non-null.
                    if (drawableHost != null) {
                        String adId = String.valueOf(drawableHost.id);
                        callbackHeader.append("&");
                        callbackHeader.append("id");
                        callbackHeader.append("=");
                        callbackHeader.append(adId);
                        String adTag = AdDisplay.normalizeTag(request.tag);
                        if (adTag != null) {
                            ErrorUtils.appendParam(callbackHeader, "&", "tag", "=", adTag);
                        }
                    }
                    // Without a host the URL is just payload.url plus &html=1.
                    String url = payload.url + callbackHeader + "&html=1";
                    renderer = new WebViewScreenFactory(webView, url);
                } else {
                    renderer = null;
                }
            } else {
                BannerCache cache = adResult.cache;
                // Candidates are indices of packages that are not installed on the device and that
                // differ from the package stored in cache.lastPickedPackage by an earlier pick.
                ArrayList<Integer> candidates = new ArrayList<>();
                for (int i = 0; i < payload.packages.size(); i++) {
                    String packageName = (String) payload.packages.get(i);
                    if (!packageName.equals((String) cache.lastPickedPackage) && PackageUtils.getPackageInfo(packageName) == null) {
                        candidates.add(Integer.valueOf(i));
                    }
                }
                // Weighted random choice among the remaining candidates.
                int selected = -1;
                if (!candidates.isEmpty()) {
                    int totalWeight = 0;
                    for (Integer index : candidates) {
                        totalWeight += ((WeightList) payload.weights).weightAt(index);
                    }
                    // The candidates' weights must sum to more than zero, since nextInt rejects a
                    // bound of zero or less.
                    int remaining = RandomHolder.random.nextInt(totalWeight);
                    for (Integer index : candidates) {
                        // Example: candidate weights 3 and 1 give total 4. Draws 0 to 2 fall below
                        // zero at the first candidate and draw 3 at the second, so the first wins
                        // three times in four.
                        remaining -= ((WeightList) payload.weights).weightAt(index);
                        if (remaining < 0) {
                            // Recording the pick keeps the next draw from this cache off the same
                            // package.
                            cache.lastPickedPackage = (String) payload.packages.get(index);
                            selected = index;
                            break;
                        }
                    }
                }
                AppAd bestAppAd;
                if (selected >= 0) {
                    bestAppAd = new AppAd(payload, selected);
                } else {
                    bestAppAd = null;
                }
                if (bestAppAd != null) {
                    int adBoxStyle = request.style;
                    boolean empty = TextUtils.isEmpty(bestAppAd.text);
                    boolean hasText = !empty;
                    // binarySearch needs StyleTable.textStyles sorted ascending.
                    boolean textStyle = Arrays.binarySearch(StyleTable.textStyles, adBoxStyle) >= 0;
                    // Pick another style when the requested one is out of range or does not fit the ad's text.
                    if (adBoxStyle < 0 || adBoxStyle >= 4 || hasText != textStyle) {
                        ArrayList<Integer> allowed = new ArrayList<>();
                        for (int i = 0; i < 4; i++) {
                            if (!empty || Arrays.binarySearch(StyleTable.textStyles, i) < 0) {
                                allowed.add(Integer.valueOf(i));
                            }
                        }
                        adBoxStyle = allowed.get(RandomHolder.random.nextInt(allowed.size()));
                    }
                    RendererConfig style;
                    // After the check above adBoxStyle is always 0 to 3, so the default branch is
                    // not reached.
                    switch (adBoxStyle) {
                        case 0:
                            style = new RendererConfig(1, false);
                            break;
                        case 1:
                            style = new RendererConfig(0, false);
                            break;
                        case 2:
                            style = new RendererConfig(3, true);
                            break;
                        case 3:
                            style = new RendererConfig(2, false);
                            break;
                        default:
                            throw new IllegalStateException("Invalid index for SingleAppBannerRenderer: "
                                    .concat(String.valueOf(adBoxStyle)));
                    }
                    int iconSize = request.iconSize;
                    int shownIconSize;
                    // Renderers whose config hides the app icon get an icon size of 0.
                    if (style.showAppIcon) {
                        shownIconSize = iconSize;
                    } else {
                        shownIconSize = 0;
                    }
                    renderer = new AppBannerRenderer(this.context, adBoxStyle, shownIconSize, style, request, bestAppAd);
                } else {
                    renderer = null;
                }
            }
        } else {
            renderer = null;
        }
        // The callback receives null on every failure path above.
        this.callback.accept(renderer);
    }
}
