/*
 * Routes a click by the action type fixed at construction: 0 runs ActionOwner.onPrimaryClick on
 * the owner, and any other value closes the owner's screen.
 */
package app.promo;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int actionType;
    public final ActionOwner owner;

    public NavigationClickListener(ActionOwner actionOwner, int actionType) {
        this.actionType = actionType;
        this.owner = actionOwner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ActionOwner.onPrimaryClick(this.owner);
                return;
            default:
                this.owner.closeScreen();
                return;
        }
    }
}
