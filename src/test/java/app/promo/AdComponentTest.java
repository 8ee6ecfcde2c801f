/*
 * Robolectric tests of the ad component as MainActivity starts it through AppTest, against the ad
 * server held in standIns.ads. One test follows a queued event from EVENT_STORE through the
 * scheduled AppBrainJobService to the server, and another checks that a ConfigLoadTask fetch lands
 * in AppSettings. The rest check that the event queue keeps at most 32 entries and that
 * AutoSizeTextView keeps an explicit text size.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.util.TypedValue;
import android.view.View.MeasureSpec;
import app.AppTest;
import app.ads2.AppContext;
import app.ads2.AutoSizeTextView;
import app.ads2.CacheEditor;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;
import app.messages.TransferRecord;
import com.appbrain.AppBrainJobService;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import proto.AppInfoRequest;

/** The ad component as MainActivity starts it, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdComponentTest extends AppTest {
    @Test
    public void aQueuedEventReachesTheAdServerThroughTheFlushJob() throws Exception {
        // as RedirectHandler reports a tracked click
        AdConstants.EVENT_STORE.reportEvent(5, "com.example.game", "banner", "bt=1", false);
        // A delay of 0 schedules the flush job right away; the next line checks that it targets
        // AppBrainJobService.
        ServiceScheduler.schedule(0L);
        JobScheduler jobs = (JobScheduler) AppContext.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(AppBrainJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        AppBrainJobService job = Robolectric.buildService(AppBrainJobService.class).create().get();
        // The job is started by hand with null parameters, and the test waits until it reports
        // itself finished.
        job.onStartJob(null);
        waitFor(() -> shadowOf(job).getIsJobFinished());
        TransferRecord sent = standIns.ads.events().get(0);
        // The four fields are joined with | so one comparison checks them all.
        assertEquals("com.example.game|7|banner|bt=1", sent.name_ + "|" + sent.type_ + "|" + sent.host_ + "|" + sent.path_);
        // A successful send leaves the queue empty.
        assertTrue(((List<?>) AdConstants.EVENT_STORE.secondary).isEmpty());
    }

    @Test
    public void theSettingsFetchStoresWhatTheAdServerAnswers() throws Exception {
        // The cached nbp is removed so the wait below can pass only on the fetched "0".
        new CacheEditor(PrefsLoader.awaitStore(PrefsManager.instance.intPrefs)).remove("nbp");
        standIns.ads.serve("nbp", "0");
        new ConfigLoadTask(AppInfoRequest.newBuilder().build()).executeOnExecutor();
        waitFor(() -> "0".equals(AppSettings.getString("nbp", null)));
    }

    @Test
    public void queuedEventsOverTheLimitDropOnlyTheOldest() {
        List<?> queued = (List<?>) AdConstants.EVENT_STORE.secondary;
        // Cleared first so the count starts at zero whatever other tests queued.
        queued.clear();
        for (int i = 0; i < 33; i++) {
            AdConstants.EVENT_STORE.reportEvent(5, "com.example.game", "banner", "n=" + i, false);
        }
        // 33 reports against a cap of 32 drop only n=0, so n=1 is now at the head.
        assertEquals(32, queued.size());
        assertEquals("n=1", ((TransferRecord) queued.get(0)).path_);
    }

    @Test
    public void aTextSizeSetAfterLayoutHoldsThroughTheNextMeasure() {
        AutoSizeTextView text = new AutoSizeTextView(main);
        text.setText("Install");
        int width = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The first measure lays the view out before the size is set.
        text.measure(width, height);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
        // A second measure at the same specs must not change the 30 px size set in between.
        text.measure(width, height);
        assertEquals(30f, text.getTextSize(), 0.1f);
    }
}
