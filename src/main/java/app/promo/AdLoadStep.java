/*
 * Runs the last steps of a banner load for a BannerController, chosen by kind. Kind 0 takes the
 * Boolean load decision. On false it clears the renderer. On true it either builds a
 * PromoViewFactory at once or, for a sampled share of loads, fetches an ad through the shared
 * BannerCache. BannerResponseHandler then passes the resulting renderer on to controller.loadStep.
 * Any other kind takes that AdRenderer, or null, and installs it. Each path ends by updating
 * renderer and layout, reporting onLoaded and clearing controller.loading.
 */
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

public final class AdLoadStep implements ResultCallback {
    public final int kind;
    public final BannerController controller;

    public AdLoadStep(BannerController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 0:
                BannerOwner owner = controller.owner;
                ViewState viewState = controller.viewState;
                if (((Boolean) result).booleanValue()) {
                    boolean sampled = false;
                    // Views in edit mode never take the cache path.
                    if (!owner.view.isInEditMode()) {
                        AppSettings appSettings = AppServices.settings;
                        // With the default nbp of 0.05, about 5 loads in 100 take the cache path.
                        if (Math.random() < AppSettings.getDouble("nbp", 0.05d)) {
                            sampled = true;
                        }
                    }
                    Context context = owner.view.getContext();
                    List list = AdDisplay.recentAds;
                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light);
                    if (sampled) {
                        AdLoadStep callback = controller.loadStep;
                        AdId drawableHost = viewState.host;
                        Integer hostId = null;
                        if (drawableHost != null) {
                            hostId = drawableHost.id;
                        }
                        // The shared cache is created on first use and reused afterwards.
                        if (BannerCache.instance == null) {
                            BannerCache.instance = new BannerCache(8);
                        }
                        BannerCache cache = BannerCache.instance;
                        String tag = viewState.tag;
                        BannerResponseHandler requestCallback = new BannerResponseHandler(callback, contextThemeWrapper, viewState);
                        HashMap waitersByKey = (HashMap) cache.waiting;
                        PlacementKey placementKey = new PlacementKey(hostId, tag);
                        CacheEntry entry = (CacheEntry) ((HashMap) cache.entries).get(placementKey);
                        // An entry still fresh by elapsedRealtime is served at once, with no new
                        // request.
                        if (entry != null && entry.expiresAt > SystemClock.elapsedRealtime()) {
                            requestCallback.accept(entry.source);
                        } else {
                            // containsKey is read before the put below, so only the first waiter
                            // for a key starts a CacheLoadTask; later requests just join its
                            // waiter list.
                            boolean containsKey = waitersByKey.containsKey(placementKey);
                            List waiters = (List) waitersByKey.get(placementKey);
                            if (waiters == null) {
                                waiters = new ArrayList();
                                waitersByKey.put(placementKey, waiters);
                            }
                            waiters.add(requestCallback);
                            if (!containsKey) {
                                SystemClock.elapsedRealtime();
                                new CacheLoadTask(cache, placementKey).execute(new Void[0]);
                            }
                        }
                    } else {
                        controller.renderer = new PromoViewFactory(contextThemeWrapper, viewState);
                        controller.updateRenderer();
                        controller.updateLayout();
                        // Here onLoaded always receives true, because the renderer was just set to
                        // a new object.
                        viewState.onLoaded(controller.renderer != null);
                        controller.loading = false;
                    }
                } else {
                    controller.renderer = null;
                    controller.updateRenderer();
                    controller.updateLayout();
                    // On this path onLoaded always receives false.
                    viewState.onLoaded(controller.renderer != null);
                    controller.loading = false;
                }
                return;
            default:
                AdRenderer adRenderer = (AdRenderer) result;
                if (adRenderer == null) {
                    Context context = controller.owner.view.getContext();
                    ViewState currentState = controller.viewState;
                    // A null renderer falls back to a PromoViewFactory built on the plain view
                    // context, not the themed one used in kind 0.
                    adRenderer = new PromoViewFactory(context, currentState);
                }
                controller.renderer = adRenderer;
                controller.updateRenderer();
                controller.updateLayout();
                controller.viewState.onLoaded(controller.renderer != null);
                controller.loading = false;
                return;
        }
    }
}
