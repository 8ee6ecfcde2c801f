// Stand-in written for this app's ad component: the eight colours of a banner design, read under several names.
package app.promo;

public final class ColorTheme {
    public final int backgroundTop, gradientTop, baseColor;
    public final int backgroundBottom, gradientBottom, accentColor;
    public final int textColor;
    public final int buttonColor, buttonTopColor, fillColor;
    public final int buttonPressedColor, buttonBottomColor, strokeColor;
    public final int buttonBorderColor, rippleColor;
    public final int buttonTextColor;
    public final int color;

    public ColorTheme(int backgroundTop, int backgroundBottom, int textColor, int buttonTop, int buttonBottom,
            int buttonBorder, int buttonText, int color) {
        this.backgroundTop = this.gradientTop = this.baseColor = backgroundTop;
        this.backgroundBottom = this.gradientBottom = this.accentColor = backgroundBottom;
        this.textColor = textColor;
        this.buttonColor = this.buttonTopColor = this.fillColor = buttonTop;
        this.buttonPressedColor = this.buttonBottomColor = this.strokeColor = buttonBottom;
        this.buttonBorderColor = this.rippleColor = buttonBorder;
        this.buttonTextColor = buttonText;
        this.color = color;
    }
}
