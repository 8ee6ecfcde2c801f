/*
 * Builds a banner layout with a two-line auto-sizing text on the left and a styled button on the
 * right, over a top-to-bottom gradient from the ColorTheme. Sizes are given in dp for a 320 by 50
 * design and converted through the DensityScale returned by scaleFor. weightFraction splits the
 * row: the button gets that share of the width and the text gets the rest. The button and a plain
 * shadow TextView are styled identically by applyStyle and handed, with the row, to
 * OfferwallViews.wrapWithOverlay.
 */
package app.promo;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads2.AppComponents;
import app.ads2.AppContext;
import app.ads2.AutoSizeTextView;
import app.common.Drawables;

public final class NativeAdLayout implements LayoutFactory {
  public final Typeface typeface;
  /**
   * Share of the row width given to the button; the text gets 1 - weightFraction.
   */
  public final float weightFraction;
  /**
   * Converted to pixels without rounding and passed as the last argument of the button background.
   */
  public final float textInsetDp;
  /**
   * Converted to rounded pixels and passed as the corner value of the button background.
   */
  public final float gapDp;

  public NativeAdLayout(Typeface typeface, float weightFraction, float textInsetDp, float gapDp) {
    this.typeface = typeface;
    this.weightFraction = weightFraction;
    this.textInsetDp = textInsetDp;
    this.gapDp = gapDp;
  }

  @Override
  public final RelativeLayout createLayout(Context context, ButtonSpec buttonSpec) {
    ColorTheme theme = buttonSpec.theme;
    DensityScale ds = buttonSpec.scaleFor(320, 50);
    // The 4 dp value serves as the button padding, the button's right margin and the row's top and
    // bottom padding. The 8 dp value is the text margin on both sides.
    int padding = ds.toPixelsRounded(4.0F);

    int buttonMargin = ds.toPixelsRounded(8.0F);

    // Init the text view.
    AutoSizeTextView textView = new AutoSizeTextView(context);
    textView.setMaxLines(2);
    textView.setText(buttonSpec.text);
    textView.setTypeface(typeface);
    // The text size scales with the design scale; for example, a scale of 1.5 gives 19.5.
    textView.setTextSize(ds.scale * 13.0F);
    textView.setTextColor(theme.textColor);
    // A width of 0 with a height of MATCH_PARENT lets the weight decide the width.
    textView.setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout.LayoutParams textParams =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
    // For example, a weightFraction of 0.3 gives the text 0.7 of the width and the button 0.3.
    textParams.weight = 1 - weightFraction;
    textParams.leftMargin = buttonMargin;
    textParams.rightMargin = buttonMargin;

    // Init the button views.
    AutoSizeTextView buttonView = new AutoSizeTextView(context);
    TextView shadowView = new TextView(context);
    applyStyle(buttonView, buttonSpec, ds, padding);
    applyStyle(shadowView, buttonSpec, ds, padding);

    int buttonHeight = buttonSpec.height;
    LinearLayout.LayoutParams imageParams =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
    int maxButtonHeight = ds.toPixelsRounded(70.0F);
    // The button normally fills the row height. Only when the spec height exceeds 70 dp is its
    // height fixed at that 70 dp in pixels, with vertical centering.
    if (buttonHeight > maxButtonHeight) {
      buttonHeight = maxButtonHeight;
      imageParams.height = buttonHeight;
    }
    imageParams.weight = weightFraction;
    imageParams.rightMargin = padding;
    imageParams.gravity = Gravity.CENTER_VERTICAL;

    // View structure
    GradientDrawable bg =
        new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            new int[] {theme.backgroundTop, theme.backgroundBottom});
    LinearLayout topLayout = new LinearLayout(context);
    topLayout.setOrientation(LinearLayout.HORIZONTAL);
    ((AppComponents) AppContext.getInstance()).getClass();
    topLayout.setBackground(bg);
    topLayout.addView(textView, textParams);
    topLayout.addView(buttonView, imageParams);
    // Vertical padding only; the horizontal gaps come from the text margins and the button's right
    // margin.
    topLayout.setPadding(0, padding, 0, padding);
    return OfferwallViews.wrapWithOverlay(topLayout, buttonView, shadowView);
  }

  /**
   * Gives a button-like TextView its gradient, bordered background and the spec's button styling,
   * then sets a scaled 13-size text and equal padding on all sides. setTextSize runs after
   * styleButton, so this size is the one that applies if both set one.
   */
  public final void applyStyle(TextView view, ButtonSpec buttonSpec, DensityScale ds, int padding) {
    ColorTheme theme = buttonSpec.theme;
    int corner = ds.toPixelsRounded(gapDp);
    Drawable bg = Drawables.createButtonBackground(
        theme.buttonTopColor, theme.buttonBottomColor, theme.buttonBorderColor, corner, ds.toPixels(textInsetDp));
    ((AppComponents) AppContext.getInstance()).getClass();
    view.setBackground(bg);
    OfferwallViews.styleButton(view, buttonSpec);
    view.setTextSize(ds.scale * 13.0F);
    view.setPadding(padding, padding, padding, padding);
  }
}
