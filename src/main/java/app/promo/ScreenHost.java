/*
 * Host that a screen runs in, supplying its activity, arguments, lifecycle state and a way to
 * close.
 */
package app.promo;

import android.app.Activity;
import android.os.Bundle;

public interface ScreenHost {
  Activity getActivity();
  Bundle getArguments();
  boolean isFinishing();
  boolean isReady();
  boolean isClosed();
  void close();
}
