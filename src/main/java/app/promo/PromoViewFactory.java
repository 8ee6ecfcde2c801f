/*
 * Builds one promotional banner for a requested size from the ViewState's column, row, style and
 * order. The size picks the layout factory or returns no view, and the state picks the strings,
 * the color theme and an encoded button code. The result is a TaskHolder holding the layout and a
 * query string of tracking parameters.
 */
package app.promo;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ads.TaskHolder;
import app.size.SizeCategory;
import app.util.ErrorUtils;
import r1.AdId;

public final class PromoViewFactory extends AdRenderer {
    public static final int[] COLUMN_CODES = {0, 1, 2, 3};
    public static final int[] ROW_CODES = {23, 4, 24};
    public final Context context;
    public final ViewState state;

    public PromoViewFactory(Context context, ViewState state) {
        this.context = context;
        this.state = state;
    }

    @Override
    public final TaskHolder createView(int width, int height) {
        LayoutFactory layoutFactory;
        AdId drawableHost = this.state.host;
        int column = this.state.column;
        int row = this.state.row;
        int style = this.state.style;
        int category = SizeCategory.classify(classifySize(width, height));
        // Size category 3 gives no view at all. Category 2 forces the compact layout and
        // style 7.
        switch (SizeMap.indices[category]) {
            case 2:
                layoutFactory = OfferwallViews.compactLayout;
                style = 7;
                break;
            case 3:
                return null;
            default:
                layoutFactory = OfferwallViews.styles[style];
                break;
        }
        // Packs the four fields into one number: column 1, row 2, style 3 and order 4 give 1024 +
        // 256 + 48 + 4 = 1332. The fields stay separable only while order is below 16, and style
        // and row are below 8.
        int code = column * 1024 + (row * 128) + (style * 16) + state.order;
        BannerClickListener bannerClickListener = new BannerClickListener(this, drawableHost, code);
        ColorTheme colorTheme = OfferwallViews.colorThemes[state.order];
        Context context = this.context;
        String language = context.getResources().getConfiguration().locale.getLanguage();
        // Strings come from COLUMN_CODES[row] and ROW_CODES[column] in the locale's language, so
        // row must be 0 to 3 and column 0 to 2.
        RelativeLayout layout = layoutFactory.createLayout(context, new ButtonSpec(LocalizedStrings.get(COLUMN_CODES[row], language), LocalizedStrings.get(ROW_CODES[column], language), colorTheme, width, height, bannerClickListener));
        // Produces a fragment such as &bt=1332. &id= and an optional tag follow only when the
        // state has a host.
        StringBuilder clickTrackingUrl = new StringBuilder();
        String codeValue = String.valueOf(code);
        clickTrackingUrl.append("&");
        clickTrackingUrl.append("bt");
        clickTrackingUrl.append("=");
        clickTrackingUrl.append(codeValue);
        if (drawableHost != null) {
            String hostId = String.valueOf(drawableHost.id);
            clickTrackingUrl.append("&");
            clickTrackingUrl.append("id");
            clickTrackingUrl.append("=");
            clickTrackingUrl.append(hostId);
            String tag = AdDisplay.normalizeTag(state.tag);
            if (tag != null) {
                ErrorUtils.appendParam(clickTrackingUrl, "&", "tag", "=", tag);
            }
        }
        return new TaskHolder(layout, 19, clickTrackingUrl.toString());
    }
}
