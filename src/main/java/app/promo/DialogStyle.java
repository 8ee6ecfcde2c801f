// Stand-in written for this app's ad component: the frame of ad dialogs (border style 0: no frame).
package app.promo;

public final class DialogStyle {
    private static final DialogStyle DEFAULT = new DialogStyle(0, 0xFF000000);
    /** 0 or 1: no frame; 2, 3, 4: a 2, 4 or 8 dp border. */
    public final int borderStyle;
    public final int borderColor;

    public DialogStyle(int borderStyle, int borderColor) {
        this.borderStyle = borderStyle;
        this.borderColor = borderColor;
    }

    public static DialogStyle get() {
        return DEFAULT;
    }
}
