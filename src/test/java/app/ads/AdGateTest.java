package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ads2.AppContext;
import app.ads2.CacheEditor;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;
import app.promo.Device;
import messages.OfferRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    private static void lastOfferAgo(long millis) {
        CacheEditor editor = new CacheEditor(PrefsLoader.loadStore(PrefsManager.instance.sdkPrefs));
        editor.putLong("last_offer_time", System.currentTimeMillis() - millis);
        PrefsManager.applyEdits(editor);
    }

    @Test
    public void anOfferWaitsForTheRulesInterval() {
        AppContext.context = RuntimeEnvironment.getApplication();
        Device.instance.ready = true;
        OfferRule rule = new OfferRule();
        rule.intervalMillis = 60_000;
        rule.probability = 1.0;
        lastOfferAgo(30_000);
        assertFalse(AdGate.canShowOffer("last_offer_time", rule));
        lastOfferAgo(90_000);
        assertTrue(AdGate.canShowOffer("last_offer_time", rule));
    }
}
