// Stand-in written for this app's ad component: the server-pushed alert now shown, if any.
package app.promo;

import app.messages.DeviceSettings;

public abstract class Alerts {
    public static volatile DeviceSettings currentAlert;

    /** The user answered the alert (or cancelled it): it is no longer current. */
    public static void reportResult(DeviceSettings alert, boolean accepted) {
        if (alert != null && currentAlert == alert) {
            currentAlert = null;
        }
    }
}
