/*
 * Pairs an AdCreative with a text label, on top of the width, height and ColorTheme that
 * ImageSizer keeps.
 */
package app.promo;

import app.creative.AdCreative;

public final class AdSlot extends ImageSizer {
  public final AdCreative source;
  public final String label;

  public AdSlot(AdCreative source, String label, ColorTheme theme, int width, int height) {
    super(width, height, theme);
    this.source = source;
    this.label = label;
  }
}
