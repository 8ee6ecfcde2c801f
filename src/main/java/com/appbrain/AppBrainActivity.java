// Stand-in written for this app's ad component: the activity the ad screens (offer wall, interstitials) run in.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ads2.AppContext;
import app.promo.DialogPresenter;
import app.promo.RedirectHandler;
import app.promo.ScreenController;
import app.promo.ScreenHost;

/** Hosts the screen named in its arguments ("screen"), built and driven by a ScreenController. */
public class AppBrainActivity extends Activity implements ScreenHost {
    public final ScreenController controller = new ScreenController();
    private boolean closed;
    private boolean resumed;

    /** Starts the activity with these arguments; without an activity it starts from the app context. */
    public static void start(Activity activity, Bundle arguments) {
        Context context = activity == null ? AppContext.getContext() : activity;
        Intent intent = new Intent(context, AppBrainActivity.class);
        RedirectHandler.prepareIntent(activity, intent);
        intent.putExtras(arguments);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(controller.createView(this, savedInstanceState));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("StartTime", controller.startTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        controller.resumeScreen();
    }

    /** The presenter's onPause() pauses the page. */
    @Override
    protected void onPause() {
        resumed = false;
        if (controller.screen != null) {
            controller.screen.onPause();
        }
        super.onPause();
    }

    /** The presenter's onDestroy() is its last step; a finishing activity reports the dismissal. */
    @Override
    protected void onDestroy() {
        DialogPresenter screen = controller.screen;
        if (screen != null) {
            screen.onDestroy();
            if (isFinishing()) {
                closed = true;
                DialogPresenter.reportDismissedIfClosed(screen);
            }
        }
        super.onDestroy();
    }

    /** The screen may keep back for itself (page history, or the first "bbt" ms of an ad). */
    @Override
    public void onBackPressed() {
        if (!controller.shouldClose()) {
            super.onBackPressed();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Bundle getArguments() {
        Bundle extras = getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }

    @Override
    public boolean isReady() {
        return resumed;
    }

    @Override
    public boolean isClosed() {
        return closed || isFinishing();
    }

    @Override
    public void close() {
        closed = true;
        finish();
    }
}
