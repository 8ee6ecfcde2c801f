/*
 * Shows an alert built from a DeviceSettings message that onCreateDialog parses from the "Alert"
 * byte-array argument. If hasLabel is true, the dialog gets a negative button reporting through
 * DialogClickListener(0) and a positive button handled by AlertPositiveListener. Otherwise it gets
 * one neutral button reporting through DialogClickListener(1). Empty button texts fall back to the
 * platform cancel or ok strings. The parsed message stays in the field, so onCancel and onResume
 * work on the same alert.
 */
package app.promo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import app.messages.DeviceSettings;

/**
 * A fragment wrapping an alert.
 * The fragment argument Alert needs to be set to the alert proto.
 */
public final class AlertDialogFragment extends DialogFragment {
  public static final int NO_FLAGS = 0;
  public DeviceSettings alert;

  public AlertDialogFragment() {}

  /**
   * Called when the dialog is cancelled.
   */
  @Override
  public final void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // Cancelling, for example with the back key, is reported as a false result, like the negative
    // button.
    Alerts.reportResult(alert, false);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    try {
      alert = DeviceSettings
          .parseFrom(getArguments().getByteArray("Alert"));
    } catch (InvalidProtocolBufferException e) {
      // Ignore and leave alert null.
    }
    DeviceSettings alert = this.alert;

    Activity activity = getActivity();
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage(alert.title_);
    // The message fields map as follows: title_ is the dialog text, summary_ is the negative
    // label, author_ is the positive or neutral label, and label_ is used by the positive listener
    // as the URL.
    if (alert.hasLabel()) {
      DialogInterface.OnClickListener negativeListener = new DialogClickListener(alert, 0);
      String negativeButton = alert.summary_;
      if (TextUtils.isEmpty(negativeButton)) {
        negativeButton = activity.getString(android.R.string.cancel);
      }
      builder.setNegativeButton(negativeButton, negativeListener);
      DialogInterface.OnClickListener positiveListener = new AlertPositiveListener(activity, alert);
      String positiveButton = alert.author_;
      if (TextUtils.isEmpty(positiveButton)) {
        positiveButton = activity.getString(android.R.string.ok);
      }
      builder.setPositiveButton(positiveButton, positiveListener);
    } else {
      DialogInterface.OnClickListener listener = new DialogClickListener(alert, 1);
      String okButton = alert.author_;
      if (TextUtils.isEmpty(okButton)) {
        okButton = activity.getString(android.R.string.ok);
      }
      builder.setNeutralButton(okButton, listener);
    }
    return builder.create();
  }

  @Override
  public final void onResume() {
    super.onResume();
    DeviceSettings alert = this.alert;
    DeviceSettings current = Alerts.currentAlert;
    // The dialog stays open only while Alerts.currentAlert exists and has the same count_. With no
    // current alert, or a different one, it is dismissed each time the fragment resumes.
    if (current != null && current.count_ == alert.count_) {
      return;
    }
    dismiss();
  }

  public AlertDialogFragment(int unused) {}
}
