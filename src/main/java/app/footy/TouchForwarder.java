package app.footy;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import gesture.GestureHandler;
import i3.k_2;

/**
 * Mode 0 passes touches to a GestureDetector. Any other mode runs the release-timing logic on a
 * k_2 target.
 */
public final class TouchForwarder implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchForwarder(int which, Object obj) {
        this.mode = which;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            default: {
                k_2 tap = (k_2) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long upTime = SystemClock.uptimeMillis();
                    long diffTime = upTime - tap.o;

                    // the flag is cleared unless the last release was within 300 ms
                    if (diffTime < 0L || diffTime > 300L) {
                        tap.m = false;
                    }

                    tap.t();

                    tap.m = true;
                    // The timestamp is taken after t() returns, so the next gap is measured from
                    // the end of this handling.
                    tap.o = SystemClock.uptimeMillis();
                }
                return false; // allow click to complete
            }
            case 0: {
                GestureHandler gest = (GestureHandler) target;
                try {
                    ((GestureDetector) gest.detector).onTouchEvent(event);
                    // Returning true consumes the event, so the view's own click handling does not
                    // run. If the cast fails or the detector call throws, false lets the view
                    // handle the touch.
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }
    }
}
