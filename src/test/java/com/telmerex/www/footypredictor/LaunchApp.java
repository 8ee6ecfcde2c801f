/*
 * Launches the app as a user would, then saves a screenshot. It builds the splash activity, starts
 * MainActivity with the intent the splash launched, idles the main looper and draws the window's
 * decor view into a bitmap. That bitmap is written as target/screenshots/launch.png. The StandIns
 * servers run for the whole launch and stop in finally.
 */
package com.telmerex.www.footypredictor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import app.StandIns;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: mvn -q test -Dtest=LaunchApp (the stand-in servers run on 127.0.0.1 meanwhile). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        StandIns standIns = new StandIns(RuntimeEnvironment.getApplication());
        try {
            Activity s = Robolectric.buildActivity(splash.class).setup().get();
            // MainActivity is built from the intent the splash started, so it gets the same
            // extras.
            Activity a = Robolectric.buildActivity(MainActivity.class, shadowOf(s).getNextStartedActivity())
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View v = a.getWindow().getDecorView();
            // NATIVE graphics mode makes drawing produce real pixels instead of a blank bitmap.
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            File f = new File("target/screenshots/launch.png");
            // Creates target/screenshots if it does not yet exist.
            f.getParentFile().mkdirs();
            try (FileOutputStream o = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            System.out.println("screenshot: " + f.getAbsolutePath());
        } finally {
            // In finally so the servers stop even when the launch throws.
            standIns.stop();
        }
    }
}
