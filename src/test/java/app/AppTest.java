package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.telmerex.www.footypredictor.MainActivity;
import com.telmerex.www.footyprefree.R;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts MainActivity as the app does, with the stand-ins running, and opens screens from the drawer. */
public abstract class AppTest {
    protected StandIns standIns;
    protected MainActivity main;

    @Before
    public void startApp() throws Exception {
        standIns = new StandIns(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void stopApp() {
        standIns.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a drawer item, as a tap on it does, and returns the screen in content_frame. */
    protected Fragment open(int navItemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(navItemId));
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
