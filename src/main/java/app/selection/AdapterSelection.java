// Stand-in written for this app's ad component (compile-only, mediation): the loaded candidates and the one picked.
package app.selection;

import java.util.ArrayList;
import java.util.List;

import app.mediation.MediatedInterstitial;

public final class AdapterSelection {
    public boolean finished;
    public MediatedInterstitial selected;
    public List candidates = new ArrayList();
}
