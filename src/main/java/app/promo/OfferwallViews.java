/*
 * Holds styling tables and view builders for offer lists: style factories, color themes, a
 * path-drawn arrow icon, a color-dimming helper and builders for an offer row, a click overlay and
 * a text button. buildOfferRow combines them into an icon with two text lines on the left and a
 * right-aligned block holding a hidden localized label and the arrow image. The offer's own click
 * listener sits on the arrow block, while the left block gets a separate listener that is handed
 * the hidden label. Dimensions are given in dp and converted through the passed DensityScale.
 */
package app.promo;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads2.AdsHelper;
import app.ads2.AutoSizeTextView;
import app.ads2.ImageLoader;
import app.promo.model.Tuple4;
import app.promo.tracking.NullTracker;

public abstract class OfferwallViews {
  public static final LayoutFactory[] styles = {new NativeAdLayout(Typeface.DEFAULT, .33333333f, 1, 1.0f), new NativeAdLayout(Typeface.SERIF, .30f, .50f, 1.50f), new NullTracker(), new AdsHelper()};
  public static final AdViewProvider compactLayout = new AdViewProvider();
  public static final int[] defaultOrder = new int[]{3};
  public static final ValueWithFlag defaultSettings = new ValueWithFlag(4, true);
  /**
   * Each theme packs eight color ints; the row builder reads textColor and buttonTextColor, and
   * styleButton reads buttonTextColor.
   */
  public static final ColorTheme[] colorThemes = new ColorTheme[]{new ColorTheme(-12303292, -15658735, -1118482, -12207149, -12736838, -1, -1, -10967038), new ColorTheme(-1, -1118482, -13421773, -12207149, -12736838, -1, -1, -10967038), new ColorTheme(-2565928, -2565928, -13421773, -10967038, -10967038, -1, -1, -10967038), new ColorTheme(-13224394, -13224394, -1, -16738603, -16738603, 0, -1, -37373), new ColorTheme(-16738603, -16738603, -1, -2796288, -2796288, -1, -1, -10967038), new ColorTheme(-1, -1, -16777216, -10967038, -10967038, -1, -1, -37373), new ColorTheme(-34304, -2135038, -1, -2031540, -2031540, -1, -1, -13824), new ColorTheme(-5869824, -4223184, -1, -22016, -22016, -1, -1, -12173), new ColorTheme(-5895168, -4244944, -1, -60672, -60672, -1, -1, -4105646), new ColorTheme(-16744682, -14314952, -1, -15897058, -15897058, -1, -1, -13049514), new ColorTheme(-15252318, -13876104, -1, -16308633, -16308633, -1, -1, -10057779), new ColorTheme(-12384921, -10868616, -1, -9695070, -9695070, -1, -1, -6004531), new ColorTheme(-1710619, -3618873, -12435134, -1, -1, -1, -12435134, -3223858), new ColorTheme(-1, -1, -12435134, -856091, -856091, -4609383, -12435134, -1645868)};

  /**
   * Draws in an 88 by 88 unit box that PathShape scales to the drawable's bounds; at the 44 dp
   * intrinsic size each path unit is half a dp.
   */
  public static ShapeDrawable makeArrowIcon(int color, DensityScale ds) {
    float dim = 88;
    Path path = new Path();
    RectF oval;
    oval = new RectF();
    // Builds a half disc above y 24 from the oval spanning x 22 to 66, then a body from y 24 down
    // to 88 with bottom corners rounded by the two 10-unit ovals.
    path.moveTo(0, 24);
    oval.set(22, 2, 66, 46);
    path.arcTo(oval, 180, 180);
    path.moveTo(88, 24);
    oval.set(78, 78, 88, 88);
    path.arcTo(oval, 0, 90);
    oval.set(0, 78, 10, 88);
    path.arcTo(oval, 90, 90);
    path.lineTo(0, 24);
    path.close();
    // The inner 28-unit arc is swept the reverse way (0 to -180) inside the half disc, and the
    // triangle with corners (32,40), (32,73) and (61,56.5) points to the right.
    oval.set(30, 10, 58, 38);
    path.arcTo(oval, 0, -180);
    path.close();
    path.moveTo(32, 40);
    path.lineTo(32, 73);
    path.lineTo(61, 56.5f);
    path.close();
    ShapeDrawable icon = new ShapeDrawable(new PathShape(path, dim, dim));
    // Width and height use the same rounded pixel value, so the icon stays square.
    icon.setIntrinsicHeight(ds.toPixelsRounded(44));
    icon.setIntrinsicWidth(ds.toPixelsRounded(44));
    icon.getPaint().setColor(color);
    return icon;
  }

  /**
   * Forces full alpha and scales red, green and blue each to two thirds, dropping fractions;
   * masking each product back to its own channel discards bits the division shifts into lower
   * channels. Example: white -1 becomes 0xFFAAAAAA, since 255 times 2 over 3 is 170.
   */
  public static int dimColor(int color) {
    return -16777216 | (16711680 & ((16711680 & color) * 2) / 3) | (65280 & ((65280 & color) * 2) / 3) | (((color & 255) * 2) / 3) & 255;
  }

  public static RelativeLayout buildOfferRow(ContextThemeWrapper ctx, OfferItem ad, DensityScale ds, ColorTheme colorTheme, ShapeDrawable arrowDrawable, Drawable arrowBackground, int arrowWidth, int arrowHSpace, int arrowMargin, boolean hasSmallIcon, boolean isRoundIcon, Drawable slideBackground) {
    // The raw scale multiplies font sizes below, while layout dimensions come from
    // toPixelsRounded.
    float scale = ds.scale;
    int textMargin = ds.toPixelsRounded(4);
    int textWidth = ds.toPixelsRounded(8);
    int arrowHeight = ds.toPixelsRounded(50);
    int imageSize = ds.toPixelsRounded(42);
    ImageView adIcon = new ImageView(ctx);
    // The tuple is read as title (first), subtitle (second), image source string (third) and the
    // arrow's click listener (fourth).
    Tuple4 content = ad.content;
    ImageLoader.getInstance().displayWithoutCallback(adIcon, (String) content.third);
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(imageSize, imageSize);
    iconParams.gravity = Gravity.CENTER_VERTICAL;
    iconParams.rightMargin = textWidth;
    AutoSizeTextView textView = new AutoSizeTextView(ctx);
    textView.setMaxLines(1);
    // The isRoundIcon flag only makes the title bold here.
    if (isRoundIcon) {
      textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
    textView.setText((String) content.first);
    // hasSmallIcon picks sizes 13 and 10 and allows a two-line subtitle; otherwise the sizes are
    // 16 and 13 with one line each.
    textView.setTextSize((hasSmallIcon ? 13 : 16) * scale);
    textView.setTextColor(colorTheme.textColor);
    AutoSizeTextView subtextView = new AutoSizeTextView(ctx);
    subtextView.setMaxLines(hasSmallIcon ? 2 : 1);
    subtextView.setText((String) content.second);
    subtextView.setTextSize((hasSmallIcon ? 10 : 13) * scale);
    subtextView.setTextColor(colorTheme.textColor);
    LinearLayout textLL = new LinearLayout(ctx);
    textLL.setOrientation(LinearLayout.VERTICAL);
    textLL.addView(textView);
    textLL.addView(subtextView);
    LinearLayout.LayoutParams textWrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    textWrapParams.gravity = Gravity.CENTER_VERTICAL;
    LinearLayout leftLL = new LinearLayout(ctx);
    leftLL.setOrientation(LinearLayout.HORIZONTAL);
    leftLL.setPadding(textMargin, textMargin, textMargin, textMargin);
    leftLL.addView(adIcon, iconParams);
    leftLL.addView(textLL, textWrapParams);
    RelativeLayout.LayoutParams textFillParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    // Keeps the text block clear of the arrow column at the right edge.
    textFillParams.rightMargin = arrowWidth;
    // Twice the margin is taken off both image dimensions. Example: arrowWidth 96 px and
    // arrowMargin 6 px give an image 84 px wide, and 12 px less than the 50 dp height.
    int hitRectWidthLessArrow = arrowMargin << 1;
    // The language code of the current configuration selects the label text.
    String language2Letter = ctx.getResources().getConfiguration().locale.getLanguage();
    TextView arrowText = new TextView(ctx);
    arrowText.setText(LocalizedStrings.get(23, language2Letter));
    arrowText.setTextSize(16 * scale);
    arrowText.setTextColor(colorTheme.buttonTextColor);
    arrowText.setMaxLines(1);
    // Starts hidden; the left block's listener below is handed this label together with a fresh
    // AdViewProvider.
    arrowText.setVisibility(View.GONE);
    arrowText.setPadding(ds.toPixelsRounded(16), 0, ds.toPixelsRounded(8), 0);
    ImageView arrowView = new ImageView(ctx);
    arrowView.setImageDrawable(arrowDrawable);
    arrowView.setPadding(arrowHSpace, arrowHSpace, arrowHSpace, arrowHSpace);
    arrowView.setLayoutParams(new LinearLayout.LayoutParams(arrowWidth - hitRectWidthLessArrow, arrowHeight - hitRectWidthLessArrow));
    LinearLayout arrowLL = new LinearLayout(ctx);
    arrowLL.setOrientation(LinearLayout.HORIZONTAL);
    arrowLL.setGravity(Gravity.CENTER_VERTICAL);
    arrowLL.addView(arrowText);
    arrowLL.addView(arrowView);
    AdViewProvider logger = new AdViewProvider();
    leftLL.setOnClickListener(new com.google.android.material.datepicker.RevealTextListener(arrowText, logger));
    // Only the arrow block carries the offer's own click action.
    arrowLL.setOnClickListener((AdClickListener) content.fourth);
    arrowLL.setBackground(arrowBackground);
    // With a positive margin the arrow block wraps its height and is centered vertically; with
    // zero it fills the row height.
    RelativeLayout.LayoutParams arrowFillParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        arrowMargin > 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : RelativeLayout.LayoutParams.MATCH_PARENT);
    arrowFillParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    arrowFillParams.addRule(RelativeLayout.CENTER_VERTICAL);
    arrowFillParams.leftMargin = arrowMargin;
    arrowFillParams.rightMargin = arrowMargin;
    RelativeLayout rowLayout = new RelativeLayout(ctx);
    rowLayout.setBackground(slideBackground);
    rowLayout.addView(leftLL, textFillParams);
    rowLayout.addView(arrowLL, arrowFillParams);
    return rowLayout;
  }

  public static RelativeLayout wrapWithOverlay(LinearLayout btn, AutoSizeTextView titleText, TextView splashView) {
    // The button fills the overlay, and its click listener receives the splash view, the title
    // text, this overlay and a fresh AdViewProvider.
    RelativeLayout overlay = new RelativeLayout(btn.getContext());
    overlay.addView(btn, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    AdViewProvider logger = new AdViewProvider();
    btn.setOnClickListener(new OverlayPositionClickListener(splashView, titleText, overlay, logger));
    return overlay;
  }

  public static void styleButton(TextView tv, ButtonSpec spec) {
    // Centered bold label of at most two lines, colored and wired from the spec.
    tv.setMaxLines(2);
    tv.setGravity(Gravity.CENTER);
    tv.setTextColor(spec.theme.buttonTextColor);
    tv.setText(spec.label);
    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    tv.setOnClickListener(spec.clickListener);
  }
}
