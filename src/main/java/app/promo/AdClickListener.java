// Stand-in written for this app's ad component: compile-only, the click listener of an offer.
package app.promo;

import android.view.View;

public interface AdClickListener extends View.OnClickListener {
}
