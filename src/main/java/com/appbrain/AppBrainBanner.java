// Stand-in written for this app's ad component: the banner view placed in layout XML.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import app.ads2.MainThread;
import app.promo.BannerController;
import app.promo.ComponentInit;
import callbacks.RegistryCallback;

public class AppBrainBanner extends FrameLayout {
    /** The banner's controller. */
    public BannerController controller;
    /** True while the banner's activity is paused. */
    public boolean paused;
    private boolean registered;

    public AppBrainBanner(Context context) {
        this(context, null);
    }

    public AppBrainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new BannerController(this);
    }

    /** Loads the banner, and registers it once with its activity so that it pauses and resumes with it. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = MainThread.findActivity(getContext());
        if (!registered && activity != null) {
            registered = true;
            WeakHashMap callbacks = (WeakHashMap) ComponentInit.activityRegistry.activityCallbacks;
            Set set = (Set) callbacks.get(activity);
            if (set == null) {
                set = new HashSet();
                callbacks.put(activity, set);
            }
            set.add(new RegistryCallback(0, this));
        }
        controller.load();
    }

    /** Without an exact height the banner is 50 dp high (less if the parent allows less). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int height = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** A new size may need another view from the renderer; it is built after this layout pass. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(controller::updateLayout);
    }
}
