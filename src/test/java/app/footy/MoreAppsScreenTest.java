/*
 * Exercises the fragment opened from nav_manage. Each link button must start a chooser wrapping a
 * VIEW intent for its string resource. The hidden upload table's fields are sent, and a later
 * TaskHolder fetch stores them in tbl_footy_live. AppBrain banners and the start-up interstitials
 * must each lead to an offer-wall page. assertOfferWall is shared by the last two tests, and
 * button finds the tappable view inside a banner.
 */
package app.footy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import app.AppTest;
import app.ads.TaskHolder;
import app.promo.BannerClickListener;
import app.promo.OfferwallScreen;
import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainBanner;
import com.telmerex.www.footyprefree.R;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The More apps screen (nav_manage): its link buttons, the hidden live-score upload and the ad banners. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsScreenTest extends AppTest {
    private View screen;

    @Before
    public void openMoreApps() {
        screen = open(R.id.nav_manage).getView();
    }

    /** An ad screen's intent: AppBrainActivity opened on it shows the offer-wall list from the ad server stand-in. */
    private void assertOfferWall(Intent intent) throws Exception {
        assertEquals(AppBrainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("offerwall", intent.getStringExtra("screen"));
        // setup() runs create, start and resume, so the screen's WebView exists; the page then
        // loads asynchronously, so waitFor polls until a URL has been recorded.
        ActivityController<AppBrainActivity> ad = Robolectric.buildActivity(AppBrainActivity.class, intent).setup();
        WebView page = ((OfferwallScreen) ad.get().controller.screen).webView;
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(standIns.ads.url() + "/offerwall/?data="));
        // Fetches the recorded URL over HTTP and checks the page body, not just the address.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("More apps"));
        }
        ad.pause().stop().destroy();
    }

    /** The banner's button: the view a tap on which opens the ad. */
    private static View button(View view) {
        // Depth-first search returning the first match in child order, or null; only ViewGroups
        // are searched below the top view.
        if (shadowOf(view).getOnClickListener() instanceof BannerClickListener) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void eachLinkButtonOpensItsPageThroughAChooser() {
        int[][] links = {{R.id.btn_online, R.string.lb_link_radio}, {R.id.btn_tennis, R.string.lb_link_ten},
                {R.id.btn_tbtenis, R.string.lb_link_tbten}, {R.id.btn_bad, R.string.lb_link_badn},
                {R.id.btn_maths, R.string.lb_link_maths}, {R.id.btn_chemmaths, R.string.lb_link_chemd},
                {R.id.btn_chemdata, R.string.lb_link_chemdata}, {R.id.btn_pay, R.string.lb_link_pay},
                {R.id.btn_health, R.string.lb_link_health}, {R.id.btn_sq, R.string.lb_link_sq},
                {R.id.btn_eng, R.string.lb_link_eng}, {R.id.btn_lotto, R.string.lb_link_lotto},
                {R.id.btn_units, R.string.lb_link_units}, {R.id.btn_nutri, R.string.lb_link_nutri},
                {R.id.btn_sud, R.string.lb_link_all_sud}, {R.id.btn_racq, R.string.lb_link_alls},
                {R.id.btn_all, R.string.lb_link_all_stuff}};
        // getNextStartedActivity consumes started intents in order, so each click's chooser is
        // read before the next click.
        for (int[] link : links) {
            screen.findViewById(link[0]).performClick();
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(main.getString(link[1]), view.getDataString());
        }
    }

    @Test
    public void theHiddenUploadButtonSendsTheLiveScoreThatGetFootyFlashThenServes() {
        // The upload table is hidden, but performClick still runs the button's listener regardless
        // of visibility.
        assertEquals(View.GONE, ((View) screen.findViewById(R.id.tbl_upd_stuff)).getVisibility());
        int[] fields = {R.id.txt_round, R.id.txt_game, R.id.txt_time, R.id.txt_score, R.id.txt_comments};
        String[] values = {"3", "Carlton v Geelong", "Q2 10:15", "5.4.34 - 6.2.38", "Cats by 4"};
        for (int i = 0; i < fields.length; i++) ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        // Makes AsyncTask work run synchronously on the calling thread, so the upload finishes
        // inside performClick and idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen.findViewById(R.id.btn_upd).performClick();
        idle();
        // Round, time, score and comments come back joined by spaces, e.g. "3 Q2 10:15 5.4.34 -
        // 6.2.38 Cats by 4".
        new TaskHolder(8).fetchFootyFlash(main);
        assertEquals(Arrays.asList("3 Q2 10:15 5.4.34 - 6.2.38 Cats by 4"), new DatabaseHelper(main).queryRecords(20, "",
                "select sround || ' ' || gtime || ' ' || score || ' ' || scomments from tbl_footy_live"
                        + " where game = 'Carlton v Geelong'", 0));
    }

    @Test
    public void theBannerFramesShowAHouseBannerAndATapOpensTheOfferWall() throws Exception {
        AppBrainBanner mainBanner = main.findViewById(R.id.app_brain_banner);
        AppBrainBanner banner = screen.findViewById(R.id.app_brain_banner1);
        // Banner content appears asynchronously; children on both frames show it has been
        // inflated.
        waitFor(() -> mainBanner.getChildCount() > 0 && banner.getChildCount() > 0);
        assertEquals(View.VISIBLE, ((View) main.findViewById(R.id.tbl_app_brain)).getVisibility());
        assertEquals(View.VISIBLE, ((View) screen.findViewById(R.id.tbl_app_brain)).getVisibility());
        assertNotNull(button(mainBanner));
        button(banner).performClick();
        Intent tapped = shadowOf(main).getNextStartedActivity();
        // The default -1 makes a missing src extra fail the comparison.
        assertEquals(app.messages.AdPlacementType.BANNER.value, tapped.getIntExtra("src", -1));
        assertOfferWall(tapped);
    }

    @Test
    public void theStartUpInterstitialsOpenTheOfferWall() throws Exception {
        // adScreens holds the ad intents started during start-up; two are expected.
        assertEquals(2, adScreens.size());
        for (Intent intent : adScreens) assertOfferWall(intent);
    }
}
