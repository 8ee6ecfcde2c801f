/*
 * Click handler that places the anchor text view exactly over the source text view inside the
 * container, then slides the anchor's margins to zero so it grows to fill the container. A
 * TextSwitchListener receives localized string 17 and the source's current text.
 */
package app.promo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads2.AutoSizeTextView;

public final class OverlayPositionClickListener implements View.OnClickListener {
  public final AutoSizeTextView sourceView;
  public final TextView anchorView;

  public final RelativeLayout container;

  public OverlayPositionClickListener(final TextView anchor,
      final AutoSizeTextView source, RelativeLayout container,
      AdViewProvider logger) {
    anchorView = anchor;
    sourceView = source;
    this.container = container;
  }

  @Override
  public final void onClick(View v) {
    // A second click while the anchor is still attached does nothing.
    if (anchorView.getParent() != null) {
      // Already added.
      return;
    }
    ViewGroup currentParent = (ViewGroup) sourceView.getParent();
    int left = sourceView.getLeft();
    int top = sourceView.getTop();
    int right = currentParent.getWidth() - sourceView.getRight();
    int bottom = currentParent.getHeight() - sourceView.getBottom();
    // Walks up to the container, which must be an ancestor of the source. Example: a source with
    // left 10 and right 110 in a 200-wide parent gives a right inset of 90; if that parent sits at
    // left 20 and right 220 in a 300-wide container, the walk adds 20 and 80, ending at left 30
    // and right 170.
    while (currentParent != container) {
      ViewGroup nextParent = (ViewGroup) currentParent.getParent();
      left += currentParent.getLeft();
      top += currentParent.getTop();
      right += nextParent.getWidth() - currentParent.getRight();
      bottom += nextParent.getHeight() - currentParent.getBottom();
      currentParent = nextParent;
    }
    final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    lp.leftMargin = left;
    lp.topMargin = top;
    lp.rightMargin = right;
    lp.bottomMargin = bottom;
    anchorView.setLayoutParams(lp);
    container.addView(anchorView);
    anchorView.requestLayout();
    String language = container.getResources()
        .getConfiguration().locale.getLanguage();
    CharSequence fromText = sourceView.getText();
    String switchText = LocalizedStrings.get(17, language);
    AdViewProvider.slideToMargins(anchorView, 0, 0, 0, 0,
        new TextSwitchListener(this, switchText,
            fromText.toString()));
  }
}
