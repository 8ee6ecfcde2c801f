/*
 * Handles two kinds of asynchronous result. In mode 0 it attaches an ad slot's click listener to
 * an image view. In mode 1 it decodes downloaded bytes for one URL into a bitmap and delivers it
 * to the ImageLoader views and callbacks waiting on that URL. Mode 1 updates the loader's
 * bitmapCache, viewsByUrl, urlByView and callbacksByUrl together while holding the loader's
 * monitor. It clears the URL's pending lists whether decoding succeeded or failed.
 */
package app.promo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import app.ads2.ByteResult;
import app.ads2.AppContext;
import app.ads2.ImageLoader;
import app.ads2.ResultCallback;
import app.registry.Registry;

import java.io.ByteArrayInputStream;
import java.lang.ref.SoftReference;
import java.util.List;

public final class ImageLoadCallback implements ResultCallback {
    /**
     * 0 comes from the image-view constructor and 1 from the loader constructor; the types held in
     * target and source change with it.
     */
    public final int mode;
    public final Object target;
    public final Object source;

    public ImageLoadCallback(ImageView imageView, AdSlot adSlot) {
        this.mode = 0;
        this.target = imageView;
        this.source = adSlot;
    }

    public ImageLoadCallback(ImageLoader imageLoader, String url) {
        this.mode = 1;
        this.source = imageLoader;
        this.target = url;
    }

    @Override
    public final void accept(Object result) {
        switch (mode) {
            // Mode 0 ignores the result and installs the click listener stored in the slot's
            // source data.
            case 0:
                ((ImageView) this.target).setOnClickListener((AdClickListener) ((AdSlot) this.source).source.data);
                return;
            default:
                ByteResult byteResult = (ByteResult) result;
                Bitmap bitmap;
                // A missing result, missing bytes, an undecodable stream or an out-of-memory error
                // all end with a null bitmap and take the failure branch below.
                if (byteResult == null || byteResult.data == null) {
                    bitmap = null;
                } else {
                    try {
                        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteResult.data));
                    } catch (OutOfMemoryError e) {
                        System.gc();
                        bitmap = null;
                    } catch (Exception e) {
                        bitmap = null;
                    }
                }
                ImageLoader imageLoader = (ImageLoader) this.source;
                String url = (String) this.target;
                synchronized (imageLoader) {
                    List list;
                    // On failure the URL is cached with the placeholder, if any. Waiting views
                    // still bound to this URL are hidden, and every callback receives null.
                    if (bitmap == null) {
                        Registry registry = imageLoader.bitmapCache;
                        Bitmap placeholder = imageLoader.placeholder;
                        if (placeholder == null) {
                            ((LruCache) registry.map).put(url, null);
                        } else {
                            ((LruCache) registry.map).put(url, new SoftReference(placeholder));
                        }
                        List<ImageView> views = (List) imageLoader.viewsByUrl.get(url);
                        if (views != null) {
                            for (ImageView imageView : views) {
                                // The urlByView check skips views that were rebound to another URL
                                // after asking for this one, so a late result does not overwrite
                                // them.
                                if (imageView != null && url.equals(imageLoader.urlByView.get(imageView))) {
                                    imageView.setVisibility(View.GONE);
                                    imageLoader.urlByView.remove(imageView);
                                }
                            }
                        }
                        list = (List) imageLoader.callbacksByUrl.get(url);
                        if (list != null) {
                            for (ResultCallback callback : (List<ResultCallback>) list) {
                                // Each callback is wrapped so that one which throws is logged and
                                // the rest still run.
                                try {
                                    callback.accept(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Both pending lists are removed so these waiters are not served again for
                        // this URL.
                        imageLoader.viewsByUrl.remove(url);
                        imageLoader.callbacksByUrl.remove(url);
                        return;
                    }
                    // requestCount acts as a pixel-area limit for caching and is computed once as
                    // dp(160) squared. If dp(160) is 480, the limit is 230400, so a 500×500 bitmap
                    // (250000 pixels) is still shown but not cached.
                    if (imageLoader.requestCount == 0) {
                        imageLoader.requestCount = AppContext.dp(160.0f) * AppContext.dp(160.0f);
                    }
                    if (bitmap.getWidth() * bitmap.getHeight() <= imageLoader.requestCount) {
                        ((LruCache) imageLoader.bitmapCache.map).put(url, new SoftReference(bitmap));
                    }
                    list = (List) imageLoader.viewsByUrl.get(url);
                    if (list != null) {
                        for (ImageView imageView : (List<ImageView>) list) {
                            if (imageView != null && url.equals(imageLoader.urlByView.get(imageView))) {
                                imageLoader.urlByView.remove(imageView);
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                    List callbacks = (List) imageLoader.callbacksByUrl.get(url);
                    if (callbacks != null) {
                        for (ResultCallback callback : (List<ResultCallback>) callbacks) {
                            try {
                                callback.accept(bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    imageLoader.viewsByUrl.remove(url);
                    imageLoader.callbacksByUrl.remove(url);
                    return;
                }
        }
    }
}
