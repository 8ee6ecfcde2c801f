package app.ads2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

/** A TextView which automatically adjusts the text size to fit. */
public final class AutoSizeTextView extends TextView {

  public float defaultTextSize;
  public int lastWidth = -1;
  public float lastSize = -1;
  public String lastText = "";

  public int maxLines;

  public AutoSizeTextView(Context context) {
    super(context);
    setMaxLines(1);
    setEllipsize(TextUtils.TruncateAt.END);
    // The size set here or through setTextSize is the upper bound for fitting.
    defaultTextSize = getTextSize();
  }

  /** Returns true when the text laid out at the given size exceeds the line or height limit. */
  public static boolean overflows(
      float size, TextPaint paint, String text, int maxWidth, int maxHeight, int maxLines) {
    paint.setTextSize(size);
    StaticLayout layout =
        new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    return layout.getLineCount() > maxLines || layout.getHeight() > maxHeight;
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // get properties used below
    final float finalDefaultValue = defaultTextSize;

    float size = finalDefaultValue;
    final int widthLimit = MeasureSpec.getSize(widthMeasureSpec);
    // With no width limit (0), the default size is kept.
    if (widthLimit > 0) {
      final String text = getText().toString();
      // Cached by width and text, and dropped by setTextSize. A change of maxLines or height reuses
      // the old size until one of those changes.
      if (widthLimit == lastWidth && text.equals(lastText)) {
        size = lastSize;
      } else {
        lastWidth = widthLimit;
        lastText = text;

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightLimit;
        switch (heightMode) {
          case MeasureSpec.AT_MOST:
          case MeasureSpec.EXACTLY:
            heightLimit = MeasureSpec.getSize(heightMeasureSpec);
            break;
          default:
            // Unbounded height, so only the line limit constrains the size.
            heightLimit = Integer.MAX_VALUE;
        }

        // One extra pixel is kept off width and height as slack.
        final int availableWidth = widthLimit - (getCompoundPaddingLeft() + getCompoundPaddingRight() + 1);
        heightLimit -= getCompoundPaddingTop() + getCompoundPaddingBottom() + 1;
        if (availableWidth > 0) {
          size = getAutoSize(text,
              maxLines, finalDefaultValue, MeasureSpec.UNSPECIFIED, getPaint(), getTypeface(),
              8, availableWidth, heightLimit);

          if (size >= 10) {
            // Whole pixels from 10 up: 13.7 becomes 13. Smaller sizes keep their fraction.
            size = (float) Math.floor(size);
          }
        }
        lastSize = size;
      }
    }
    // Skips a second measure when the change is only rounding noise.
    if (Math.abs(getTextSize() - size) > 0.1f) {
      // Apply the fitted size in pixels and measure again.
      super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public final void setMaxLines(int maxLines) {
    super.setMaxLines(maxLines);
    this.maxLines = maxLines;
  }

  @Override
  public final void setTextSize(float size) {
    super.setTextSize(size);
    // A size set from outside becomes the new upper bound. onMeasure uses super.setTextSize, so
    // fitting never overwrites it.
    defaultTextSize = getTextSize();
  }

  @Override
  public final void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    defaultTextSize = getTextSize();
    // The next measure fits the text again from the new size.
    lastWidth = -1;
  }

  private float getAutoSize(
      String text,
      int maxLines,
      float startSize,
      int mode,
      TextPaint basePaint,
      Typeface typeface,
      int minTextSizeDp,
      int width,
      int height) {
    float minSize = minTextSizeDp;
    // The 8 dp minimum in pixels: at density 2 it is 16 px.
    minSize = AppContext.dpToPx(minSize);
    Paint p = new Paint();
    // Measured on a copy, so the view's own paint keeps its size.
    p.set(basePaint);
    TextPaint paint = new TextPaint(p);

    paint.setTypeface(typeface);

    float high = startSize;
    float low = minSize;

    float size = startSize;

    // Binary search between the minimum and the start size while the text is too big.
    if (overflows(size, paint, text, width, height, maxLines)) {
      // Stops within 0.5 px, and low always holds the minimum or a size that fitted. With start 40
      // and minimum 16 it tries 28, then 22 or 34.
      while (high - low > 0.5f) {
        size = (high + low) / 2.f;
        if (overflows(size, paint, text, width, height, maxLines)) {
          high = size;
        } else {
          low = size;
        }
      }
      // If even the minimum is too big, the minimum is returned and the end is ellipsized.
      size = low;
    }
    return size;
  }
}
