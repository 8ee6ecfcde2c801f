/*
 * Handles the positive button of an alert dialog. It reports a true result for the alert, turns
 * alert.mode_ into an open style, and opens alert.label_ through RedirectHandler.openUrl.
 */
package app.promo;

import android.app.Activity;
import android.content.DialogInterface;

import app.messages.DeviceSettings;

public final class AlertPositiveListener implements DialogInterface.OnClickListener {
  public final DeviceSettings alert;
  public final Activity activity;

  public AlertPositiveListener(Activity activity, DeviceSettings alert) {
    this.alert = alert;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    DeviceSettings alert = this.alert;
    Alerts.reportResult(alert, true);
    String url = alert.label_;
    int style;
    // Modes 0, 1, 3 and 4 map to styles 1, 2, 3 and 4; mode 2 and any unknown mode get 0 here.
    switch (alert.mode_) {
      case 0:
        style = 1;
        break;

      case 1:
        style = 2;
        break;

      case 3:
        style = 3;
        break;

      case 4:
        style = 4;
        break;

      default:
        style = 0;
        break;
    }
    // A style of 0 falls back to 1, so mode 2 opens the same way as mode 0.
    if (style == 0) {
      style = 1;
    }

    Activity activity = this.activity;
    RedirectHandler.openUrl(activity, url, style);
  }
}
