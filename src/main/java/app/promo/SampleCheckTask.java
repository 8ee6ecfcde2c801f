/*
 * Reads an integer from AppContext in doInBackground, then turns it into the Boolean load decision
 * passed to the AdLoadStep listener. Loading needs the value to be at least 5000 and a random draw
 * to fall below the bmedsample or bsample setting.
 */
package app.promo;

import app.ads2.AppContext;
import app.ads2.BackgroundAsyncTask;

public final class SampleCheckTask extends BackgroundAsyncTask {
    public final AdLoadStep listener;
    public final BannerController owner;

    public SampleCheckTask(BannerController owner, AdLoadStep listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground() {
        return AppContext.getInstance().getValue();
    }

    @Override
    public final void onPostExecute(Object result) {
        boolean shouldLoad;
        int connectivityMask = ((Integer) result).intValue();
        shouldLoad = false;
        // Below 5000 the decision is always false, with no random draw.
        if (connectivityMask >= 5000) {
            double value = Math.random();
            double sample;
            String appSettingsKey;
            if (this.owner.viewState.useMediation) {
                AppSettings appSettings = AppServices.settings;
                appSettingsKey = "bmedsample";
            } else {
                AppSettings appSettings = AppServices.settings;
                appSettingsKey = "bsample";
            }
            sample = AppSettings.getDouble(appSettingsKey, 1.0d);
            // The setting is clamped to 0..1. A value of 1.7 loads always, -0.2 never, and 0.25
            // about one time in four.
            double normalized = Math.max(0.0d, Math.min(1.0d, sample));
            if (value < normalized) {
                shouldLoad = true;
            } else {
                shouldLoad = false;
            }
        }
        this.listener.accept(Boolean.valueOf(shouldLoad));
    }
}
