// Stand-in written for this app's ad component: the eight colours of a banner design.
package app.promo;

/**
 * Holds the eight colour values of one banner design as final ints, set once by the constructor:
 * top and bottom background, text, the button's top, bottom, border and text colours, and one more
 * colour.
 */
public final class ColorTheme {
    public final int backgroundTop;
    public final int backgroundBottom;
    public final int textColor;
    public final int buttonTopColor;
    public final int buttonBottomColor;
    public final int buttonBorderColor;
    public final int buttonTextColor;
    public final int color;

    /**
     * Arguments come in field order; the four button arguments fill the fields ending in Color.
     */
    public ColorTheme(int backgroundTop, int backgroundBottom, int textColor, int buttonTop, int buttonBottom,
            int buttonBorder, int buttonText, int color) {
        this.backgroundTop = backgroundTop;
        this.backgroundBottom = backgroundBottom;
        this.textColor = textColor;
        this.buttonTopColor = buttonTop;
        this.buttonBottomColor = buttonBottom;
        this.buttonBorderColor = buttonBorder;
        this.buttonTextColor = buttonText;
        this.color = color;
    }
}
