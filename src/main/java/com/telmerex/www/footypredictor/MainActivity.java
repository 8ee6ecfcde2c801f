/*
 * Main screen of the app: it sets up the toolbar and navigation drawer, reads settings from the
 * database, shows two interstitial ads and puts the first screen into the content frame. Drawer
 * choices go through selectItem, which either swaps a new fragment into the content frame or opens
 * a web page chooser. selectItem records the chosen id in currentNavItemId, and the help dialog
 * later reads it to pick its text. onCreate and onConfigurationChanged both set isLandscape and
 * then call resizeContentFrame, which reads that flag and needs contentFrame to be found first.
 * Almost every step sits inside a try block that swallows exceptions, so a failure shows nothing
 * and skips the steps after it.
 */
package com.telmerex.www.footypredictor;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telmerex.www.footyprefree.R;
import com.google.android.material.navigation.NavigationView;

import app.footy.DatabaseHelper;
import app.footy.DismissClickListener;
import app.footy.FragmentHostListener;
import app.footy.FragmentInteractionListener;
import app.footy.FragmentInteractionListener2;
import app.footy.MusicFragmentListener;
import app.footy.FragmentListener;
import app.footy.GameActivity;
import app.footy.LottoNumbersFragment;
import app.footy.MoreAppsFragment;
import app.footy.MusicFragment;
import app.footy.NoOpCallbacks;
import app.footy.FootyFragment;
import app.footy.FootyMatchScreen;

import java.util.ArrayList;

import r1.Interstitial;

import app.ads2.MainThreadRunner;

import androidx.core.view.GravityCompat;

/**
 * Acts as the drawer's item listener (set in onCreate) and implements the listener interfaces of
 * the app.footy package.
 */
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        FragmentInteractionListener,
        FragmentListener,
        FragmentInteractionListener2,
        MusicFragmentListener,
        FragmentHostListener {

    // DB
    public final DatabaseHelper database = new DatabaseHelper(this);

    // UI refs
    public FrameLayout contentFrame;

    // Fragment state
    public FragmentManager fragmentManager;
    /**
     * The fragment most recently created by selectItem, or null after a link item or an unknown
     * id.
     */
    public Fragment currentFragment;
    /**
     * Last id passed to selectItem, including the web link ids; it stays 0 until the first
     * selection.
     */
    public int currentNavItemId = 0;
    public Resources resources;

    // Season (loaded from DB)
    public String currentSeason = "-99";

    // Screen/orientation
    public int isLandscape = ZERO_VALUE; // 0=portrait, 1=landscape
    /**
     * Display width in pixels, written by resizeContentFrame each time it runs.
     */
    public int screenWidth = ZERO_VALUE;

    // AppBrain
    public Interstitial appBrainAds;

    // Constants
    public static final int ZERO_VALUE = 0;

    /**
     * Only the landscape and portrait values change the flag; any other orientation value keeps
     * the previous one before the frame is resized.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            // Detect current orientation
            int orientation = newConfig.orientation;

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = 1;
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                isLandscape = 0;
            }

            // Adjust layout to match new orientation
            resizeContentFrame();
        } catch (Exception ignored) {
        }
    }
    /**
     * The order matters: the database is prepared before it is queried, contentFrame is found
     * before resizeContentFrame uses it, and the season is set before the first screen is chosen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        // The toggle listens to drawer open and close events so the toolbar icon follows the
        // drawer, and syncState then matches the icon to the drawer's current state.
        drawer.setDrawerListener(toggle);

        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Everything from here to the end of onCreate shares one try block, so an exception at any
        // step silently skips all the steps after it, such as the back handler and the ads.
        try {
            database.prepareDatabase();
            contentFrame = findViewById(R.id.content_frame);
            resources = getResources();

            // Load the current season.
            String qryStr = "Select valuetxt from tbl_settings where settingname = 'currentseason'";
            // Each returned row comes back as a string; an empty list means no currentseason row
            // exists, so the default is used instead.
            ArrayList<String> dbRows = database.queryRecords(20, "", qryStr, 0);
            if (dbRows.isEmpty()) {
                currentSeason = "2018";
            } else {
                try {
                    currentSeason = dbRows.get(0);
                } catch (Exception e) {
                    //
                }
                dbRows.clear();
            }

            // Force the season to 2026 when the stored value differs.
            if (!currentSeason.equalsIgnoreCase("2026")) {
                database.executeScript("sql_upd_season2026");
                currentSeason = "2026";
            }

            // Shows the footy screen first and records nav_gallery as the current item, so the
            // help dialog starts with its default text.
            selectItem(R.id.nav_gallery);

            String[] aclRows = resources.getStringArray(R.array.footy_act_teams);

            dbRows.clear();

            // Load club favourites
            qryStr = "Select valuetxt from tbl_settings where settingname in "
                    + "('adefault_club','bplay_club','cdefault_club_song','ddefault_screen','"
                    + "edefault_chk_open','fdefault_tips','gdefault_tips1','hdefault_set','"
                    + "idefault_set1','jdefault_set2','kdefault_set3','ldefault_set4') "
                    + "order by settingname asc";

            // Rows come back sorted by setting name, and the one-letter prefixes a to l put each
            // setting at a fixed index from 0 to 11.
            dbRows = database.queryRecords(20, "", qryStr, 0);

            // With no rows found, the clubfavsql script runs in place of reading the values.
            if (dbRows.isEmpty()) {
                database.executeScript("clubfavsql");
            } else {
                try {
                    // A first value of "-99" skips reading. With fewer than twelve rows, get
                    // throws, the inner catch swallows it, and the rest of onCreate carries on.
                    if (!dbRows.get(0).equals("-99")) {
                        // Keep indices aligned with SQL 'order by settingname asc'
                        String adefault_club       = dbRows.get(0);  // adefault
                        String bplay_club          = dbRows.get(1);  // bplay
                        String cdefault_song       = dbRows.get(2);  // cdefault
                        String ddefault_to_screen  = dbRows.get(3);  // ddefault
                        String edefault_chk_open   = dbRows.get(4);  // edefault
                        String fdefault_tips       = dbRows.get(5);  // fdefault
                        String gdefault_tips1      = dbRows.get(6);  // gdefault
                        String hdefault_set        = dbRows.get(7);  // hdefault
                        String idefault_set1       = dbRows.get(8);  // idefault
                        String jdefault_set2       = dbRows.get(9);  // jdefault
                        String kdefault_set3       = dbRows.get(10); // kdefault
                        String ldefault_set4       = dbRows.get(11); // ldefault
                    }
                } catch (Exception ignored) {
                }
            }

            dbRows.clear();

            // The flag starts from the orientation the app is launched in.
            isLandscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
            // contentFrame was already found above, so the frame is sized here to the launch
            // orientation.
            resizeContentFrame();

            // Back presses are handled in this order: close the open drawer, else pop the fragment
            // back stack, else finish the activity.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawer(GravityCompat.START); // an open drawer closes first
                        return;
                    }
                    FragmentManager fm = getSupportFragmentManager();
                    int count = fm.getBackStackEntryCount();
                    if (count == 0) {
                        // Disabling this callback first means it stops handling back presses while
                        // the activity finishes.
                        super.setEnabled(false); // nothing left to pop: close the activity
                        MainActivity.this.finish();
                    } else {
                        // selectItem commits its replacements without addToBackStack, so changing
                        // screens from the drawer adds no entries to this stack.
                        fm.popBackStack();
                    }
                }
            };
            getOnBackPressedDispatcher().addCallback(this, callback);

            MainThreadRunner.run(new androidx.fragment.app.TargetRunnable(13, this));
            NoOpCallbacks callbacks = new NoOpCallbacks();
            // First AppBrain ad, with a listener
            r1.InterstitialRequest interstitialBuilder = new r1.InterstitialRequest();
            // Each ad is built from its own request object; only the second is kept in
            // appBrainAds.
            Interstitial listenerAd = new Interstitial(interstitialBuilder);
            if (interstitialBuilder.listener != null) {
                Log.println(Log.ERROR, "AppBrain", "You should only call either setListener() or setFinishOnExit() once");
            }
            interstitialBuilder.listener = callbacks;
            listenerAd.setAdId(r1.AdId.LISTENER_INTERSTITIAL);
            listenerAd.show(this);

            // Second AppBrain ad, without a listener
            r1.InterstitialRequest autoshowBuilder = new r1.InterstitialRequest();
            Interstitial ad = new Interstitial(autoshowBuilder);
            ad.setAdId(r1.AdId.AUTOSHOW_INTERSTITIAL);
            ad.show(this);
            // Preserve reference to AppBrain ads for later toggles
            appBrainAds = ad;

            // Both ad tables become visible only when every step above has succeeded.
            TableLayout appBrainFrame1 = findViewById(R.id.tbl_app_brain);
            appBrainFrame1.setVisibility(View.VISIBLE);
            TableLayout appBrainFrame2 = findViewById(R.id.tbl_app_brain1);
            appBrainFrame2.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        try {
            // The method returns true even when inflation fails, so the menu is still shown, just
            // without items.
            this.getMenuInflater().inflate(R.menu.main, menu);
        } catch (Exception ignored) {
        }
        return true;

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int idItem = item.getItemId();
        // Chooses the help text from the last selected item. The home, games and add stats ids
        // have their own text, and every other id, including 0, nav_gallery and the link ids, gets
        // lb_radio. Right after launch, for example, currentNavItemId is nav_gallery, so the
        // dialog shows lb_radio.
        if (idItem == R.id.action_help) {
            try {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle("Info:");
                // Inflated with no parent because the dialog becomes its container when setView is
                // called.
                final View dialogView = this.getLayoutInflater().inflate(R.layout.view_info, null);
                TextView instText1 = dialogView.findViewById(R.id.txt_inst_details1);
                if (currentNavItemId == R.id.nav_home) {
                    instText1.setText(R.string.lb_insturcts);
                } else if (currentNavItemId == R.id.nav_sud) {
                    instText1.setText(R.string.lb_sud_game);
                } else if (currentNavItemId == R.id.update) {
                    instText1.setText(R.string.add_stats);
                } else {
                    instText1.setText(R.string.lb_radio);
                }

                dialogBuilder.setView(dialogView)
                        .setPositiveButton("ok", new DismissClickListener(6));

                dialogBuilder.create();
                dialogBuilder.show();
            } catch (Exception ignored) {
            }
            return true;
        }
        // Items other than help fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The screen is switched before the drawer closes; returning true marks the item as
        // selected in the drawer.
        selectItem(item.getItemId());
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Maps a menu id to a newly built fragment and a tag, or, for the three link ids, opens a
     * chooser. Each call creates a fresh fragment instance, even when the same item is chosen
     * again. An unknown id leaves currentFragment null, so the frame keeps its current screen.
     */
    public final void selectItem(int selectedItemId) {
        try {
            String currentTag = "";
            currentFragment = null;
            fragmentManager = getSupportFragmentManager();  // Obtain the fragment manager.

            if (selectedItemId == R.id.nav_home) {
                currentFragment = new LottoNumbersFragment();
                currentTag = "rndnum";
                
            } else if (selectedItemId == R.id.nav_mus) {
                // Music
                currentFragment = new MusicFragment();
                currentTag = "music";
                
            } else if (selectedItemId == R.id.update) {
                // Add Stats
                currentFragment = new FootyMatchScreen();
                currentTag = "update";
                
            } else if (selectedItemId == R.id.nav_sud) {
                // Games
                currentFragment = new GameActivity();
                currentTag = "games";
                
            } else if (selectedItemId == R.id.nav_gallery) {
                // Footy
                currentFragment = new FootyFragment();
                currentTag = "footy";
                
            } else if (selectedItemId == R.id.nav_manage) {
                // More apps
                currentFragment = new MoreAppsFragment();
                currentTag = "moreapps";
                
            } else if (selectedItemId == R.id.web_site) {
                // Website
                try {
                    Intent web = new Intent("android.intent.action.VIEW");
                    String webUrl = getResources().getString(R.string.lb_sud_site);
                    web.setType("*/*");
                    web.setData(Uri.parse(webUrl));
                    // The chooser lets the user pick a browser each time; if no app can handle the
                    // intent, the exception is caught here and nothing is shown.
                    startActivity(new Intent(Intent.createChooser(web, "Open webpage with:")));
                } catch (Exception e) {
                    //
                }
                
            } else if (selectedItemId == R.id.web_privacy) {
                // Privacy policy
                try {
                    Intent web = new Intent("android.intent.action.VIEW");
                    String webUrl = getResources().getString(R.string.lb_link_pri);
                    web.setType("*/*");
                    web.setData(Uri.parse(webUrl));
                    startActivity(new Intent(Intent.createChooser(web, "Open webpage with:")));
                } catch (Exception e) {
                    //
                }
                
            } else if (selectedItemId == R.id.web_pro) {
                // Pro website
                try {
                    Intent web = new Intent("android.intent.action.VIEW");
                    String webUrl = getResources().getString(R.string.lb_nzlausl);
                    web.setType("*/*");
                    web.setData(Uri.parse(webUrl));
                    startActivity(new Intent(Intent.createChooser(web, "Open webpage with:")));
                } catch (Exception e) {
                    //
                }
            }

            // Set even for link items, which open no screen, so afterwards the help dialog shows
            // its default text.
            currentNavItemId = selectedItemId;
            
            if (currentFragment != null) {
                FragmentTransaction trans = fragmentManager.beginTransaction();
                // The commit is scheduled rather than run at once; the tag lets other code find
                // the current fragment by name.
                trans.replace(R.id.content_frame, currentFragment, currentTag).commit();
            }
        } catch (Exception e) {
            //
        }
    }

    /**
     * Sizes the content frame to the display in pixels and reads isLandscape to choose the height.
     * For example, 1080x1920 in portrait gives width 1080 and height 1920, while 1920x1080 in
     * landscape gives width 1920 and height (int)(1080*0.96), which is 1036.8 cut down to 1036.
     */
    public final void resizeContentFrame() {
        try {

            Point size = new Point();
            this.getWindowManager().getDefaultDisplay().getSize(size);
            screenWidth = size.x;
            int screenHeight = size.y;

            // If this runs before contentFrame is found, the null reference throws, the catch
            // swallows it, and only screenWidth has been updated.
            ViewGroup.LayoutParams frameParams = contentFrame.getLayoutParams();
            if (isLandscape == 1) {
                frameParams.height = (int) (screenHeight * 0.96);  // slightly shorter in landscape
            } else {
                frameParams.height = screenHeight;
            }
            frameParams.width = screenWidth;
            contentFrame.setLayoutParams(frameParams);

        } catch (Exception ignored) {
        }
    }
}
