/*
 * Checks three ad-component rules under Robolectric without AppTest's start-up: the offer gate
 * against a stored last-offer time, the default comeback interstitial against the show-interval
 * setting, and the clearing of a StateViewModel's store. Each test sets the application context
 * and device readiness by hand before touching any prefs store. Stored values are written with
 * CacheEditor on the loaded store and committed through PrefsManager.applyEdits, so the
 * component's next read sees them.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.ads2.AppContext;
import app.ads2.CacheEditor;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;
import app.promo.Device;
import app.promo.InterstitialManager;
import app.state.StateViewModel;
import messages.OfferRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    /**
     * Stores "now minus millis" as last_offer_time in the loaded SDK store. For example, 30_000
     * makes the last offer look 30 s old.
     */
    private static void lastOfferAgo(long millis) {
        CacheEditor editor = new CacheEditor(PrefsLoader.loadStore(PrefsManager.instance.sdkPrefs));
        editor.putLong("last_offer_time", System.currentTimeMillis() - millis);
        PrefsManager.applyEdits(editor);
    }

    @Test
    public void anOfferWaitsForTheRulesInterval() {
        // Stands in for the component's init. The context and the readiness flag are set before
        // the first store load or gate check.
        AppContext.context = RuntimeEnvironment.getApplication();
        Device.instance.ready = true;
        // With probability 1.0 only the elapsed time decides. The rule's interval is 60 000 ms, so
        // 30 s since the last offer is too soon (false) and 90 s is past it (true).
        OfferRule rule = new OfferRule();
        rule.intervalMillis = 60_000;
        rule.probability = 1.0;
        lastOfferAgo(30_000);
        assertFalse(AdGate.canShowOffer("last_offer_time", rule));
        lastOfferAgo(90_000);
        assertTrue(AdGate.canShowOffer("last_offer_time", rule));
    }

    @Test
    public void theDefaultComebackInterstitialWaitsForTheShowIntervalSetting() {
        AppContext.context = RuntimeEnvironment.getApplication();
        Device.instance.ready = true;
        // user comeback ON (index 2), no configured event, so the default one is added; shows every 60 s
        CacheEditor sdk = new CacheEditor(PrefsLoader.loadStore(PrefsManager.instance.sdkPrefs));
        sdk.putInt("usrcmbtr_conf", 2);
        PrefsManager.applyEdits(sdk);
        // The show interval is kept as a string in the "ab_pref_int" store, not in the SDK store
        // that holds usrcmbtr_conf.
        CacheEditor settings = new CacheEditor(PrefsLoader.loadStore(PrefsManager.instance.intPrefs));
        settings.putString("intshint", "60");
        PrefsManager.applyEdits(settings);
        // 90 s since the last offer, which is past the 60 s interval set above.
        lastOfferAgo(90_000);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialManager away = new InterstitialManager(0);
        away.lastShownTime = 300_000;
        // The main looper is idled before the check, so any activity start the manager posts has
        // run. The test only asserts that some activity was started on the plain Activity.
        InterstitialManager.primary.showFirstEligible(activity, 1, away);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clearingTheStateViewModelEmptiesItsStore() {
        ViewModelStore viewModels = new ViewModelStore();
        // StateViewModel.sharedState acts as the provider's factory. The store is then given one
        // entry by hand.
        StateViewModel model = new ViewModelProvider(viewModels, StateViewModel.sharedState).get(StateViewModel.class);
        model.store.values = new Object[] {"entry"};
        model.store.size = 1;
        // ViewModelStore.clear calls onCleared on each model it holds. So the check is that the
        // model itself resets its size to 0 and nulls the slot, not just that the store dropped
        // it.
        viewModels.clear();
        assertEquals(0, model.store.size);
        assertNull(model.store.values[0]);
    }
}
