/*
 * Shows images in ImageViews on the UI thread, sharing one download per URL. A hit in the
 * soft-reference LruCache of bitmapCache is applied at once. On a miss, the view and any callback
 * are queued under the URL in viewsByUrl and callbacksByUrl. Only the first request for that URL
 * starts the downloader, handing it an ImageLoadCallback bound to this loader and the URL.
 * urlByView keeps, with weak keys, the last URL asked for by each view until a cache hit clears
 * it.
 */
package app.ads2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import app.promo.ImageLoadCallback;
import app.promo.LruCache;
import app.registry.Registry;

public final class ImageLoader {
    public static ImageLoader instance;
    public final WeakHashMap urlByView = new WeakHashMap();
    public final HashMap viewsByUrl = new HashMap();
    public final HashMap callbacksByUrl = new HashMap();
    public final Bitmap placeholder;
    public final Registry bitmapCache;
    public final Registry downloader;
    public int requestCount;


    public ImageLoader() {
        // A cache entry identical to this 1x1 bitmap hides the view and reports null instead of
        // being shown.
        this.placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        this.bitmapCache = new Registry(12);
        this.downloader = new Registry(11);
    }

    public static synchronized ImageLoader getInstance() {
        ImageLoader local = instance;
        if (local == null) {
            local = new ImageLoader();
            instance = local;
        }
        return local;
    }

    public final synchronized void display(ImageView target, String url, ImageLoadCallback callback) {
        if (!MainThread.isMainThread()) {
            throw new IllegalStateException("Call imagedownloader on the UI thread only.");
        }
        // Recorded before the empty check, so an empty URL still replaces the view's earlier
        // entry.
        this.urlByView.put(target, url);
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }
        LruCache cache = (LruCache) this.bitmapCache.cache;
        SoftReference entry = (SoftReference) cache.get(url);

        Bitmap bitmap = null;

        if (entry == null) {
            bitmap = null;
        } else {
            bitmap = (Bitmap) entry.get();

            // A cleared soft reference counts as a miss and its entry is dropped.
            if (bitmap == null) {
                cache.remove(url);
            }
        }

        if (bitmap != null) {
            if (bitmap != this.placeholder) {
                target.setVisibility(View.VISIBLE);
                target.setImageBitmap(bitmap);


                if (callback != null) {
                    callback.accept(bitmap);
                }

            } else {
                target.setVisibility(View.GONE);
                if (callback != null) {
                    callback.accept(null);
                }

            }
            this.urlByView.remove(target);
            return;
        }

        // Callbacks are queued before the pending check, so they also attach to a download already
        // in flight.
        if (callback != null) {
            List registered = (List) this.callbacksByUrl.get(url);
            if (registered == null) {
                registered = new ArrayList();
                this.callbacksByUrl.put(url, registered);
            }

            registered.add(callback);
        }

        List matchingViews = (List) this.viewsByUrl.get(url);
        if (matchingViews != null) {
            matchingViews.add(target);
            return;
        }

        List viewsList = new ArrayList();
        viewsList.add(target);
        this.viewsByUrl.put(url, viewsList);
        Registry imageDownloader = this.downloader;
        imageDownloader.download(url, new ImageLoadCallback(this, url));
    }

    public final synchronized void displayWithoutCallback(ImageView target, String url) {
        this.display(target, url, null);
    }
}
