package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.telmerex.www.footypredictor.MainActivity;
import com.telmerex.www.footyprefree.R;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts MainActivity as the app does, with the stand-ins running (its start-up interstitials taken off
 * the started activities), and opens screens from the drawer.
 */
public abstract class AppTest {
    protected StandIns standIns;
    protected MainActivity main;
    /** The screens MainActivity's start-up interstitials started. */
    protected final List<Intent> adScreens = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        standIns = new StandIns(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // once the ad component has started, MainActivity's two interstitials open its screen
        waitFor(() -> {
            for (Intent ad; (ad = shadowOf(main).getNextStartedActivity()) != null; ) {
                adScreens.add(ad);
            }
            return adScreens.size() == 2;
        });
    }

    @After
    public void stopApp() {
        standIns.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds, at most 10 s (the ad component's tasks run on real threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Picks a drawer item, as a tap on it does, and returns the screen in content_frame. */
    protected Fragment open(int navItemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(navItemId));
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
