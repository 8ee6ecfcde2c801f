package app.promo;

import java.io.Serializable;

import enums.EnumOrdinals;

/**
 * Serializable so it can be passed as a value. Only two bits of the flags are read.
 */
public final class DialogContent implements Serializable {
    public final boolean consented;
    public final String title;
    public final String body;
    public final String buttonLabel;
    public final boolean showCloseButton;
    public final boolean showRating;

    public DialogContent(int flags, String title, String body, String buttonLabel, boolean consented) {
        this.consented = consented;
        this.title = title;
        this.body = body;
        this.buttonLabel = buttonLabel;
        boolean hasCloseFlag = false;
        // The close button is shown when the bit at position EnumOrdinals.ordinal(1) is set. The
        // rating bit below is tested the same way.
        if ((flags & (1 << EnumOrdinals.ordinal(1))) == (1 << EnumOrdinals.ordinal(1))) {
            hasCloseFlag = true;
        }
        this.showCloseButton = hasCloseFlag;
        boolean hasRatingFlag = false;
        if ((flags & (1 << EnumOrdinals.ordinal(2))) == (1 << EnumOrdinals.ordinal(2))) {
            hasRatingFlag = true;
        }
        this.showRating = hasRatingFlag;
    }
}
