/*
 * A view touch listener whose untyped target is read only in mode 0, where it is cast to
 * GestureDetectorCompat.
 */
package app.footy;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

/**
 * Mode 0 passes touches to a GestureDetectorCompat. Any other mode leaves the touch to the
 * view.
 */
public final class TouchForwarder implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchForwarder(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            default: {
                return false; // allow click to complete
            }
            case 0: {
                // Any other target type throws ClassCastException here, outside the try.
                GestureDetectorCompat detector = (GestureDetectorCompat) target;
                try {
                    detector.onTouchEvent(event);
                    // true consumes the touch, so the view's own click handling does not run; if
                    // the detector throws, false hands the touch back to the view.
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }
    }
}
