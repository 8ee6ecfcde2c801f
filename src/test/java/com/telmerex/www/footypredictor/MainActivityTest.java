/*
 * Robolectric tests of MainActivity, using AppTest's running main activity and its open() helper
 * to pick drawer items. They cover which fragment each drawer item shows, web items that start a
 * chooser over a view intent, and the help dialog's text per screen. They also cover start-up
 * refilling deleted default settings, back closing the drawer before finishing, and rotation
 * resizing the content frame in place.
 */
package com.telmerex.www.footypredictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import app.AppTest;
import app.footy.FootyFragment;
import app.footy.FootyMatchScreen;
import app.footy.GameActivity;
import app.footy.LottoNumbersFragment;
import app.footy.MoreAppsFragment;
import app.footy.MusicFragment;
import com.telmerex.www.footyprefree.R;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    @Test
    public void eachDrawerItemShowsItsScreen() {
        assertTrue(open(R.id.nav_home) instanceof LottoNumbersFragment);
        assertTrue(open(R.id.nav_mus) instanceof MusicFragment);
        assertTrue(open(R.id.update) instanceof FootyMatchScreen);
        assertTrue(open(R.id.nav_sud) instanceof GameActivity);
        assertTrue(open(R.id.nav_manage) instanceof MoreAppsFragment);
        assertTrue(open(R.id.nav_gallery) instanceof FootyFragment);
    }

    @Test
    public void eachWebItemOpensItsPageThroughAChooser() {
        // Each pair is a drawer id and the string resource holding the page address the view
        // intent must carry.
        int[][] items = {{R.id.web_site, R.string.lb_sud_site}, {R.id.web_privacy, R.string.lb_link_pri},
                {R.id.web_pro, R.string.lb_nzlausl}};
        for (int[] item : items) {
            open(item[0]);
            // getNextStartedActivity takes the intent off the queue, so each round sees only the
            // chooser its own item started.
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(main.getString(item[1]), view.getDataString());
        }
    }

    @Test
    public void helpShowsTheCurrentScreensText() {
        // the Footy screen has no text of its own and shows the radio one
        assertEquals(main.getString(R.string.lb_radio), help());
        open(R.id.nav_home);
        assertEquals(main.getString(R.string.lb_insturcts), help());
    }

    private String help() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the help item was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_help, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info:", shadowOf(dialog).getTitle());
        return ((TextView) dialog.findViewById(R.id.txt_inst_details1)).getText().toString();
    }

    @Test
    public void startUpWithNoDefaultSettingsRunsClubfavsql() {
        // Twelve names, matching the twelve placeholders below.
        String[] names = {"adefault_club", "bplay_club", "cdefault_club_song", "ddefault_screen", "edefault_chk_open",
                "fdefault_tips", "gdefault_tips1", "hdefault_set", "idefault_set1", "jdefault_set2", "kdefault_set3",
                "ldefault_set4"};
        String in = "settingname in (?,?,?,?,?,?,?,?,?,?,?,?)";
        main.database.getWritableDatabase().delete("tbl_settings", in, names);
        // A fresh activity finds the settings missing and writes them again at start-up.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(12, again.database.getReadableDatabase().query("tbl_settings", null, in, names, null, null, null).getCount());
        // Ordering by settingname puts adefault_club before hdefault_set, giving "St Kilda" then
        // "2026 Men".
        assertEquals(Arrays.asList("St Kilda", "2026 Men"), again.database.queryRecords(20, "",
                "select valuetxt from tbl_settings where settingname in ('adefault_club','hdefault_set') order by settingname", 0));
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FootyFragment);
        // the start-up ran to its end: the ad component's init and interstitials, then the ad frames shown
        assertEquals(View.VISIBLE, again.findViewById(R.id.tbl_app_brain).getVisibility());
    }

    @Test
    public void backClosesAnOpenDrawerFirstThenLeaves() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        pressBack();
        // The first back only closes the drawer, so the activity keeps running.
        assertFalse(main.isFinishing());
        // the drawer slides shut as frames are drawn
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Each draw plus 16 ms of looper time advances the close animation by a frame; 100 frames
        // caps the wait at 1.6 s.
        for (int frame = 0; frame < 100 && drawer.isDrawerVisible(GravityCompat.START); frame++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        pressBack();
        // With the drawer shut, back finishes the activity.
        assertTrue(main.isFinishing());
    }

    private void pressBack() {
        // A down then an up event, as a real key press sends.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void rotationResizesContentFrame() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity rotated = controller.get();
        // "+land" adds the landscape qualifier to the current ones before the change is delivered.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        idle();
        assertTrue(rotated == controller.get()); // handled in place (configChanges), not recreated
        Point size = new Point();
        rotated.getWindowManager().getDefaultDisplay().getSize(size);
        assertTrue(size.x > size.y);
        ViewGroup.LayoutParams frame = rotated.findViewById(R.id.content_frame).getLayoutParams();
        assertEquals(size.x, frame.width);
        // The height is 96% of the display height, cut to an int, e.g. 1001 px gives 960.
        assertEquals((int) (size.y * 0.96), frame.height);
    }
}
