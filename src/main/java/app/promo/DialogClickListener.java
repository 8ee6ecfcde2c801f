/*
 * Dialog button listener that reports a false result for the given DeviceSettings through
 * Alerts.reportResult. It does this whichever button is pressed and whatever mode it holds.
 */
package app.promo;

import android.content.DialogInterface;

import app.messages.DeviceSettings;

public final class DialogClickListener implements DialogInterface.OnClickListener {

   public final DeviceSettings target;
   public final int mode;

   public DialogClickListener(DeviceSettings target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (mode) {
         case 0:
            Alerts.reportResult(target, false);
            break;
         default:
            Alerts.reportResult(target, false);
      }
   }
}
