/*
 * Handles taps for two kinds of target. Kind 0, on an app banner, sends the ad's click URL and a
 * DialogContent to RedirectHandler, records the click when the ad is tracked and then tells the
 * banner's callback. Kind 1, on a device settings prompt, reports a positive result and opens its
 * label through RedirectHandler with a type derived from its mode.
 */
package app.promo;

import android.app.Activity;
import android.view.View;

import app.ads2.MainThread;
import app.messages.DeviceSettings;
import app.model.AppAd;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object data;
    public final Object target;

    public ClickHandler(AppBannerRenderer slot, String data) {
        kind = 0;
        target = slot;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppBannerRenderer slot = (AppBannerRenderer) target;
                Activity activity = MainThread.findActivity(slot.context);
                AppAd appAd = slot.appAd;
                String packageName = appAd.clickData;
                String clickUrl = appAd.clickUrl;
                boolean tracked = appAd.tracked;
                String position = appAd.position;
                DialogContent dialogContent = new DialogContent(appAd.index, packageName, (String) this.data, position, tracked);
                RedirectHandler.handleClick(activity, clickUrl, dialogContent);
                if (tracked) {
                    AdConstants.EVENT_STORE.recordEvent(packageName, (String) this.data, position);
                }
                slot.callback.onAdClicked();
                return;
            default:
                DeviceSettings deviceSettings = (DeviceSettings) data;
                Alerts.reportResult(deviceSettings, true);
                Activity hostActivity = (Activity) target;
                String label = deviceSettings.label_;
                int mode = deviceSettings.mode_;
                // Mode 0 maps to type 1, 1 to 2, 3 to 3, 4 to 4, and any other mode to 0.
                int type = mode != 0 ? mode != 1 ? mode != 3 ? mode != 4 ? 0 : 4 : 3 : 2 : 1;
                // Type 0 is replaced by 1, so mode 2 or an unknown mode opens like mode 0.
                RedirectHandler.openUrl(hostActivity, label, type != 0 ? type : 1);
                return;
        }
    }

    public ClickHandler(Activity activity, DeviceSettings deviceSettings) {
        kind = 1;
        data = deviceSettings;
        target = activity;
    }
}
