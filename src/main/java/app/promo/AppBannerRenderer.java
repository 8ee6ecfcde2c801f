// Stand-in written for this app's ad component: compile-only renderer of a server app banner: the app's text, a tap opens it.
package app.promo;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.ads.TaskHolder;
import app.model.AppAd;

/**
 * Builds the view of a server app banner: a centred text view showing the ad's text, or its click
 * data when the text is null, whose taps go to a ClickHandler tagged with the style number. Sizes
 * that classifySize rates as 3 get no view.
 */
public final class AppBannerRenderer extends AdRenderer {
    public final Context context;
    public final int style;
    public final int iconSize;
    public final RendererConfig config;
    public final ViewState callback;
    public final AppAd appAd;

    public AppBannerRenderer(Context context, int style, int iconSize, RendererConfig config, ViewState callback,
            AppAd appAd) {
        this.context = context;
        this.style = style;
        this.iconSize = iconSize;
        this.config = config;
        this.callback = callback;
        this.appAd = appAd;
    }

    @Override
    public TaskHolder createView(int width, int height) {
        // Returning null makes BannerController.updateLayout clear any view it was showing and
        // keep none.
        if (classifySize(width, height) == 3) {
            return null;
        }
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(appAd.text != null ? appAd.text : appAd.clickData);
        view.setOnClickListener(new ClickHandler(this, String.valueOf(style)));
        // BannerController adds the holder's primary view to its frame, filling it.
        return new TaskHolder(view, 19, "");
    }
}
