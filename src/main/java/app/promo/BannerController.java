// Stand-in written for this app's ad component: the controller of one banner view (load, show, pause, resume).
package app.promo;

import android.view.View;
import android.widget.FrameLayout;

import app.ads.TaskHolder;
import app.banner.BannerOwner;

public final class BannerController {
    public final BannerOwner owner;
    public final ViewState viewState = new ViewState();
    /** Receives the renderer of a server banner (AdLoadStep kind 1). */
    public final AdLoadStep loadStep = new AdLoadStep(this, 1);
    public AdRenderer renderer;
    public boolean loading;
    public boolean started;
    public boolean paused;
    /** The view holder (TaskHolder kind 19) of the renderer now shown, or null. */
    public TaskHolder shown;

    public BannerController(FrameLayout view) {
        this.owner = new BannerOwner(view);
    }

    /** Starts the banner's one load: the sample check, then AdLoadStep kind 0. */
    public void load() {
        if (started) {
            return;
        }
        started = true;
        loading = true;
        new SampleCheckTask(this, new AdLoadStep(this, 0)).executeOnExecutor();
    }

    public void resume() {
        paused = false;
        if (shown != null) {
            shown.onReset();
        }
    }

    public void pause() {
        paused = true;
        if (shown != null) {
            shown.onTeardown();
        }
    }

    /** Drops the view of the previous renderer. */
    public void updateRenderer() {
        if (shown != null) {
            shown.onTeardown();
            shown = null;
        }
        owner.view.removeAllViews();
    }

    /** Shows the current renderer's view for the banner's present size (none while the size is unknown). */
    public void updateLayout() {
        if (renderer == null) {
            return;
        }
        FrameLayout view = owner.view;
        TaskHolder holder = renderer.createView(view.getWidth(), view.getHeight());
        if (holder == shown) {
            return;
        }
        updateRenderer();
        shown = holder;
        if (holder != null && holder.primary != null) {
            view.addView((View) holder.primary, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if (!paused) {
                holder.onReset();
            }
        }
    }
}
