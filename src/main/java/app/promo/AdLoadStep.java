package app.promo;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;

import androidx.emoji2.text.BannerCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads2.ResultCallback;
import app.banner.BannerOwner;
import r1.AdId;

/**
 * The kind field selects the role. Kind 0 receives the Boolean from SampleCheckTask, and any other
 * kind receives an AdRenderer or null. Every path ends by setting the renderer, updating, calling
 * onLoaded and clearing loading.
 */
public final class AdLoadStep implements ResultCallback {
    public final int kind;
    public final AddStationListener state;

    public AdLoadStep(AddStationListener state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AddStationListener addStationListener = this.state;
                BannerOwner owner = addStationListener.owner;
                ViewState viewState = addStationListener.viewState;
                if (((Boolean) obj).booleanValue()) {
                    boolean sampled = false;
                    // In edit mode a load is never sampled, so PromoViewFactory is used. Otherwise
                    // about 5% of loads are sampled under the default "nbp" value of 0.05.
                    if (!owner.view.isInEditMode()) {
                        AppSettings appSettings = SettingsHolder.settings;
                        if (Math.random() < AppSettings.getDouble("nbp", 0.05d)) {
                            sampled = true;
                        }
                    }
                    Context context = owner.view.getContext();
                    List list = AdDisplay.recentAds;
                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light);
                    if (sampled) {
                        AdLoadStep callback = addStationListener.loadStep;
                        AdId drawableHost = viewState.host;
                        Integer num = null;
                        if (drawableHost != null) {
                            num = drawableHost.id;
                        }
                        // A single shared instance is created on first use with argument 8.
                        if (BannerCache.instance == null) {
                            BannerCache.instance = new BannerCache(8);
                        }
                        BannerCache cache = BannerCache.instance;
                        String str = viewState.tag;
                        BannerResponseHandler requestCallback = new BannerResponseHandler(callback, contextThemeWrapper, viewState);
                        HashMap map = (HashMap) cache.waiting;
                        // Entries are keyed by host id, which is null without a host, together
                        // with the tag.
                        PlacementKey placementKey = new PlacementKey(num, str);
                        CacheEntry e = (CacheEntry) ((HashMap) cache.entries).get(placementKey);
                        // For an unexpired entry the handler runs at once with the stored source,
                        // and no load is started.
                        if (e != null && e.expiresAt > SystemClock.elapsedRealtime()) {
                            requestCallback.accept(e.source);
                        } else {
                            // containsKey must be read before the put below. Only the first waiter
                            // for a key starts a CacheLoadTask; later handlers just join that
                            // key's list.
                            boolean containsKey = map.containsKey(placementKey);
                            List list2 = (List) map.get(placementKey);
                            if (list2 == null) {
                                list2 = new ArrayList();
                                map.put(placementKey, list2);
                            }
                            list2.add(requestCallback);
                            if (!containsKey) {
                                SystemClock.elapsedRealtime();
                                new CacheLoadTask(cache, placementKey).execute(new Void[0]);
                            }
                        }
                    } else {
                        addStationListener.renderer = new PromoViewFactory(contextThemeWrapper, viewState);
                        addStationListener.updateRenderer();
                        addStationListener.updateLayout();
                        viewState.onLoaded(addStationListener.renderer != null);
                        addStationListener.loading = false;
                    }
                } else {
                    // False means no banner should load, so the renderer is null and onLoaded
                    // receives false.
                    addStationListener.renderer = null;
                    addStationListener.updateRenderer();
                    addStationListener.updateLayout();
                    viewState.onLoaded(addStationListener.renderer != null);
                    addStationListener.loading = false;
                }
                return;
            default:
                AddStationListener adStationWrapper = this.state;
                AdRenderer adRenderer = (AdRenderer) obj;
                // A null renderer falls back to PromoViewFactory, so this path always reports
                // onLoaded(true).
                if (adRenderer == null) {
                    Context context = adStationWrapper.owner.view.getContext();
                    ViewState currentState = adStationWrapper.viewState;
                    adRenderer = new PromoViewFactory(context, currentState);
                }
                adStationWrapper.renderer = adRenderer;
                adStationWrapper.updateRenderer();
                adStationWrapper.updateLayout();
                adStationWrapper.viewState.onLoaded(adStationWrapper.renderer != null);
                adStationWrapper.loading = false;
                return;
        }
    }
}
