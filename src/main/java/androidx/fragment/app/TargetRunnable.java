// Own code of the app and its ad component (R8 merged these Runnables under this library package name).
package androidx.fragment.app;

import android.view.View;

import app.promo.OfferwallChromeClient;

/**
 * One Runnable per kind: 22 reveals the offer wall page (hides its loading box) once it has loaded
 * far enough; 25 is the activity-created bookkeeping, which needs nothing here; 13 starts the ad
 * component; 24 stores the active time; 26 reads the advertising id.
 */
public final class TargetRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TargetRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                View loadingBox = ((OfferwallChromeClient) target).screen.container;
                if (loadingBox != null) {
                    loadingBox.setVisibility(View.GONE);
                }
                return;
            }
            case 25:
                return;
            case 13:
                // The ad component's start-up (MainActivity; target is a Context).
                app.promo.ComponentInit.init((android.content.Context) target);
                return;
            case 24: {
                // Stores the active time counted so far.
                app.promo.ActiveTimeTracker tracker = (app.promo.ActiveTimeTracker) target;
                app.ads2.CacheEditor editor = new app.ads2.CacheEditor(app.ads2.PrefsLoader.awaitStore(app.ads2.PrefsManager.instance.sdkPrefs));
                editor.putLong("sest_totta", tracker.storedActiveTime);
                app.ads2.PrefsManager.applyEdits(editor);
                return;
            }
            case 26: {
                // In the background: reads the advertising id, then releases the waiters.
                app.promo.AdvertisingIdLoader client = (app.promo.AdvertisingIdLoader) target;
                try {
                    client.info = app.promo.AdvertisingIdLoader.fetchAdvertisingInfo();
                } catch (Exception e) {
                    app.ads2.AppContext.logInfo("No advertising id: " + e);
                } finally {
                    ((java.util.concurrent.CountDownLatch) client.latch).countDown();
                }
                return;
            }
            default:
                return;
        }
    }
}
