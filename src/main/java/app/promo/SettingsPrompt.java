// Stand-in written for this app's ad component: the alert prompt under the name some callers use
// (see Alerts); animating is set while its view animates.
package app.promo;

import app.messages.DeviceSettings;

public abstract class SettingsPrompt {
    public static volatile boolean animating;

    public static void finish(DeviceSettings alert, boolean accepted) {
        Alerts.reportResult(alert, accepted);
    }

    public static void markHandled(DeviceSettings alert, boolean accepted) {
        Alerts.reportResult(alert, accepted);
    }
}
