package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import app.AppTest;
import app.ads2.AppContext;
import app.ads2.CacheEditor;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;
import app.view.PlaybackListener;
import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainBanner;
import com.appbrain.AppBrainJobService;
import com.telmerex.www.footyprefree.R;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import proto.AppInfoRequest;
import r1.a_2;
import r1.c_2;
import r1.m_2;

/** The ad component as MainActivity starts it, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdComponentTest extends AppTest {
    private Intent nextAdScreen() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The banner's button: the view a tap on which opens the ad. */
    private static View button(View view) {
        if (shadowOf(view).getOnClickListener() instanceof BannerClickListener) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anInterstitialOpensTheOfferWallFromTheAdServer() throws Exception {
        List<String> heard = new ArrayList<>();
        c_2 options = new c_2();
        options.a = new PlaybackListener() {
            public void onPresented() { heard.add("presented"); }
            public void onClicked() { heard.add("clicked"); }
            public void onDismissed(boolean wasClicked) { heard.add("dismissed"); }
            public void onReady() { heard.add("ready"); }
            public void onFailed(int error) { heard.add("failed " + error); }
        };
        m_2 ad = new m_2(options);
        ad.b(a_2.e);
        ad.a(main);
        idle();
        Intent intent = nextAdScreen();
        assertEquals("offerwall", intent.getStringExtra("screen"));
        ActivityController<AppBrainActivity> screen = Robolectric.buildActivity(AppBrainActivity.class, intent).setup();
        OfferwallScreen wall = (OfferwallScreen) screen.get().controller.screen;
        waitFor(() -> shadowOf(wall.webView).getLastLoadedUrl() != null);
        String url = shadowOf(wall.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(standIns.ads.url() + "/offerwall/?data="));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("More apps"));
        }
        screen.get().close();
        screen.pause().stop().destroy();
        assertEquals(List.of("ready", "presented", "dismissed"), heard);
    }

    @Test
    public void theBannerShowsAHouseBannerAndATapOpensTheOfferWall() throws Exception {
        AppBrainBanner banner = main.findViewById(R.id.app_brain_banner);
        waitFor(() -> banner.getChildCount() > 0);
        button(banner).performClick();
        Intent intent = nextAdScreen();
        assertEquals("offerwall", intent.getStringExtra("screen"));
        assertEquals(app.messages.AdPlacementType.BANNER.value, intent.getIntExtra("src", -1));
    }

    @Test
    public void aQueuedEventReachesTheAdServerThroughTheFlushJob() throws Exception {
        // as RedirectHandler reports a tracked click
        AdConstants.DEFAULT_LIMIT.addEvent(5, "com.example.game", "banner", "bt=1", false);
        ServiceScheduler.schedule(0L);
        JobScheduler jobs = (JobScheduler) AppContext.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(AppBrainJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        AppBrainJobService job = Robolectric.buildService(AppBrainJobService.class).create().get();
        job.onStartJob(null);
        waitFor(() -> shadowOf(job).getIsJobFinished());
        assertEquals("com.example.game", standIns.ads.events().get(0).name_);
        assertTrue(((List<?>) AdConstants.DEFAULT_LIMIT.secondary).isEmpty());
    }

    @Test
    public void theSettingsFetchStoresWhatTheAdServerAnswers() throws Exception {
        new CacheEditor(PrefsLoader.awaitStore(PrefsManager.instance.intPrefs)).remove("nbp");
        standIns.ads.serve("nbp", "0");
        new ConfigLoadTask(AppInfoRequest.newBuilder().build()).executeOnExecutor();
        waitFor(() -> "0".equals(AppSettings.getString("nbp", null)));
    }
}
