/*
 * Dialog button handler whose behaviour is fixed by the kind given at construction. Kind 5 leaves
 * the dialog open, and every other value dismisses it, including values outside 0 to 14.
 */
package app.footy;

import android.content.DialogInterface;

public final class DismissClickListener
        implements  DialogInterface.OnClickListener {

    /**
     * Selects the branch taken in onClick and never changes, so each instance serves a single
     * button role.
     */
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only case 5 differs from the rest, so kind 5 makes the button do nothing, while any
        // other number closes the dialog through its own case or through default.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    private void ignoreDialogClick(DialogInterface dialog, int which) {
    }
}
