/*
 * Checks, under Robolectric, that the splash activity starts MainActivity and finishes itself, and
 * that MainActivity, built from that same intent, shows a FootyFragment in its content frame. A
 * new StandIns is made on the test application before each test and stopped after it.
 */
package com.telmerex.www.footypredictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.StandIns;
import app.footy.FootyFragment;
import com.telmerex.www.footyprefree.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void splashLandsOnMainActivityWithTheFootyScreen() {
        splash s = Robolectric.buildActivity(splash.class).setup().get();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(s.isFinishing());
        // Building from the captured intent gives MainActivity whatever extras the splash put in
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs queued main-looper work, such as pending fragment transactions, so the fragment
        // lookup below can find the committed fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FootyFragment);
    }
}
