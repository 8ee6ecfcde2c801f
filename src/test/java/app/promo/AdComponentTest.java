package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import app.AppTest;
import app.ads2.AppContext;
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
        AdConstants.DEFAULT_LIMIT.reportEvent(5, "com.example.game", "banner", "bt=1", false);
        ServiceScheduler.schedule(0L);
        JobScheduler jobs = (JobScheduler) AppContext.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(AppBrainJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        AppBrainJobService job = Robolectric.buildService(AppBrainJobService.class).create().get();
        job.onStartJob(null);
        waitFor(() -> shadowOf(job).getIsJobFinished());
        TransferRecord sent = standIns.ads.events().get(0);
        assertEquals("com.example.game|7|banner|bt=1", sent.name_ + "|" + sent.type_ + "|" + sent.host_ + "|" + sent.path_);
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
