/*
 * Robolectric tests that drive the Radio screen, MusicFragment, against a real MusicService
 * instance and check what it shows, plays and saves. openRadio does the setup: it starts a local
 * HttpServer that answers two .m3u playlists and points the bundled stations in tbl_radio at it.
 * It then registers each playable source with the shadow media player, hands the service's binder
 * to the shadow application, opens nav_mus and delivers the start intent the fragment sent. Tests
 * change settings in the database before or after that call, advance the main looper with
 * seconds(), and read the status line, list rows, player and settings table. FakeMedia serves the
 * phone's media store and VideoPlayer shadows MediaPlayer; their static flags are shared by all
 * tests and reset in stopWeb.
 */
package app.footy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.AppTest;
import com.sun.net.httpserver.HttpServer;
import com.telmerex.www.footypredictor.MainActivity;
import com.telmerex.www.footypredictor.MusicService;
import com.telmerex.www.footyprefree.R;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The Radio screen with MusicService bound and started as the app does; every source is on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RadioScreenTest.VideoPlayer.class)
public class RadioScreenTest extends AppTest {
    /**
     * Used three ways: as the _data of FakeMedia's video row, as a registered player source, and
     * by VideoPlayer to decide when to report a video track.
     */
    static final String VIDEO = "/sdcard/Movies/final.mp4";
    final Application app = RuntimeEnvironment.getApplication();
    HttpServer web;
    String host;
    MusicService service;
    MusicFragment music;

    /** The station host on 127.0.0.1 (case-sensitive paths; its .m3u lists name an .mp3 of the same
     * name), the bundled web stations pointed at it, the player told of each source, then nav_mus. */
    void openRadio() throws Exception {
        // Port 0 lets the OS pick a free port, so host is built from the port actually bound
        // rather than a fixed one.
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "http://127.0.0.1:" + web.getAddress().getPort();
        web.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The playlist body is one line: the same path with .m3u turned into .mp3, prefixed by
            // host, so "/Local.m3u" answers host + "/Local.mp3".
            byte[] body = (host + path.replace(".m3u", ".mp3") + "\n").getBytes();
            boolean found = path.equals("/sports-talk.m3u") || path.equals("/Local.m3u");
            // Any other path gets 404, and a length of -1 tells HttpServer that no body follows.
            ex.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) ex.getResponseBody().write(body);
            ex.close();
        });
        web.start();
        sql("update tbl_radio set station = replace(station, 'http://radio.example', ?)", host);
        // Each stream gets a 60 s duration and a 1.5 s prepare, so a tapped station shows its
        // title only once seconds() has passed 1.5 s.
        for (String mp3 : new String[] {"/footy-live.mp3", "/sports-talk.mp3", "/Local.mp3"}) source(host + mp3, 1500);
        for (Field f : R.raw.class.getFields())
            if (f.getName().startsWith("footy")) source(raw(f.getName()), 1500);
        source(VIDEO, 1500);
        // The service is created but not started here; giving its binder to the shadow application
        // makes the fragment's bindService connect to this very instance.
        ServiceController<MusicService> sc = Robolectric.buildService(MusicService.class).create();
        service = sc.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(null));
        music = (MusicFragment) open(R.id.nav_mus);
        // Must come after the fragment opens: getNextStartedService returns the intent the
        // fragment sent, which is replayed into onStartCommand.
        sc.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        idle();
    }

    /**
     * FakeMedia.audio and VideoPlayer.flaky are static, so they are restored after each test to
     * keep one test's settings out of the next; the server stops with no delay.
     */
    @After
    public void stopWeb() {
        FakeMedia.audio = true;
        VideoPlayer.flaky = null;
        if (web != null) web.stop(0);
    }

    String raw(String name) throws Exception {
        // The resource id is read reflectively from R.raw, giving the same URI the app uses for a
        // raw song.
        return "android.resource://" + app.getPackageName() + "/" + R.raw.class.getField(name).getInt(null);
    }

    /** prepareMs -1: the connect never completes. */
    static void source(String src, int prepareMs) {
        // Duration is fixed at 60000 ms; prepareMs is how long the shadow player takes before it
        // reports prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(60000, prepareMs));
    }

    void sql(String statement, Object... args) {
        // A new helper per statement, closed by try-with-resources, so the app's own connections
        // see the change.
        try (DatabaseHelper db = new DatabaseHelper(app)) {
            db.getWritableDatabase().execSQL(statement, args);
        }
    }

    String query(String select) {
        try (DatabaseHelper db = new DatabaseHelper(app)) {
            // The list result is compared through its toString, e.g. "[1]" for a single row.
            return db.queryRecords(20, "", select, 0).toString();
        }
    }

    /** The once-a-second ticks run a few ms late each time, hence the margin. */
    static void seconds(int s) {
        // For example, seconds(2) idles the main looper for 2300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(s * 1000 + 300));
    }

    void click(int id) {
        music.rootView.findViewById(id).performClick();
        // Idling runs the work the click posted before the test checks anything.
        idle();
    }

    View row(int position) {
        // Scrolling first makes the RecyclerView bind a holder for that position; without one,
        // findViewHolderForAdapterPosition returns null.
        music.stationList.scrollToPosition(position);
        idle();
        return music.stationList.findViewHolderForAdapterPosition(position).itemView;
    }

    String title(int position) { return ((TextView) row(position).findViewById(R.id.title)).getText().toString(); }

    String status() { return ((TextView) music.rootView.findViewById(R.id.txt_try)).getText().toString(); }

    String text(int id) { return ((TextView) music.rootView.findViewById(id)).getText().toString(); }

    @Test
    public void aTappedStationPlaysThroughTheServiceConnectingThenItsTitleWhichIsSaved() throws Exception {
        // The first 20 rows include the raw club songs, with the first web station at position 5.
        openRadio();
        assertEquals(20, music.stationAdapter.getItemCount());
        assertEquals("Adelaide Crows club song", title(0));
        assertEquals("Footy Live Radio", title(5));
        row(1).performClick();
        // At 1 s the 1.5 s prepare has not finished, so the status still names the source being
        // connected.
        seconds(1);
        assertEquals("Connecting.." + raw("footybrisbanelions"), status());
        seconds(1);
        assertEquals("Brisbane Lions club song", status());
        assertTrue(service.isPlaying());
        // settingname ordering puts rcur_title before rdcur_track, so the list reads title then
        // raw track name.
        assertEquals("[Brisbane Lions club song, footybrisbanelions]",
                query("select valuetxt from tbl_settings where settingname in ('rcur_title','rdcur_track') order by settingname"));
    }

    @Test
    public void playStopNextAndPreviousWrapInOrderOrGoAtRandom() throws Exception {
        openRadio();
        // With nothing chosen, play starts at position 0.
        click(R.id.btn_play_np);
        assertEquals("Connecting ....", status());
        seconds(2);
        assertEquals("Adelaide Crows club song", status());
        // A second press on the same button pauses.
        click(R.id.btn_play_np);
        assertFalse(service.isPlaying());
        click(R.id.btn_play_np);
        // Previous from position 0 wraps to the last club song.
        click(R.id.btn_previous);
        seconds(2);
        assertEquals("Western Bulldogs club song", status());
        // From the last row, two nexts wrap to 0 and then to 1, the Brisbane Lions row.
        click(R.id.btn_next);
        click(R.id.btn_next);
        seconds(2);
        assertEquals("Brisbane Lions club song", status());
        click(R.id.btn_stop);
        seconds(1);
        assertEquals("Stop Mode", status());
        assertFalse(service.isPlaying());
        // The app reads randomplay from the settings table, so this update takes effect on the
        // next press.
        sql("update tbl_settings set valuetxt = '1' where settingname = 'randomplay'");
        click(R.id.btn_play_np);
        click(R.id.btn_next);
        seconds(2);
        // In random mode next left position 0, where play had started.
        assertNotEquals(0, service.playlistIndex);
        assertTrue(service.isPlaying());
    }

    @Test
    public void favouriteMarksThePlayingStationAndListsTheFavourites() throws Exception {
        openRadio();
        row(2).performClick();
        seconds(2);
        click(R.id.btn_fav);
        // After marking, the list is narrowed to favourites only, here the one station.
        assertEquals(1, music.stationAdapter.getItemCount());
        assertEquals("Carlton club song", title(0));
        assertEquals("[1]", query("select favorite from tbl_radio where location = 'Carlton club song'"));
    }

    @Test
    public void anAddedStationIsSavedListedAndItsM3uPlaysTheFirstLine() throws Exception {
        openRadio();
        click(R.id.btn_add);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.txt_new_stat_name)).setText("Local FM");
        ((EditText) dialog.findViewById(R.id.txt_direct)).setText(host + "/Local.m3u");
        // The positive button saves the name and the .m3u link as typed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Linked Saved! in:All,Sports", ShadowToast.getTextOfLatestToast());
        assertEquals("[" + host + "/Local.m3u]", query("select station from tbl_radio where location = 'Local FM'"));
        // The new station lands at position 11 of the list.
        assertEquals("Local FM", title(11));
        row(11).performClick();
        seconds(2);
        assertEquals("Local FM", status());
        // Playing the station fetched its .m3u from the local server and gave the player the first
        // line, the .mp3 link.
        assertEquals(DataSource.toDataSource(host + "/Local.mp3"), shadowOf(service.mediaPlayer).getDataSource());
        // A network stream holds the service's wifi lock while it plays.
        assertTrue(service.wifiLock.isHeld());
    }

    @Test
    public void theClubSongChosenInTheSettingsPlays() throws Exception {
        // Set before openRadio so the screen reads it when it loads.
        sql("update tbl_settings set valuetxt = 'footyrichmond' where settingname = 'cdefault_club_song'");
        openRadio();
        click(R.id.btn_clubsong);
        assertEquals("St Kilda to play ....", status());
        seconds(2);
        assertTrue(service.isPlaying());
        assertEquals(DataSource.toDataSource(raw("footyrichmond")), shadowOf(service.mediaPlayer).getDataSource());
        // With the setting at -99 the button plays footysaints instead.
        sql("update tbl_settings set valuetxt = '-99' where settingname = 'cdefault_club_song'");
        click(R.id.btn_clubsong);
        assertEquals(DataSource.toDataSource(raw("footysaints")), shadowOf(service.mediaPlayer).getDataSource());
    }

    void scanPhone() {
        // Registered under the "media" authority so the app's MediaStore queries reach FakeMedia.
        Robolectric.buildContentProvider(FakeMedia.class).create("media");
        click(R.id.btn_radio);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The grant results array is filled with zeros, which is PackageManager.PERMISSION_GRANTED
        // for every requested permission.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
    }

    @Test
    public void thePhonesMediaIsListedOnceAllowedAndAVideoShowsOnTheSurface() throws Exception {
        openRadio();
        scanPhone();
        assertEquals(2, music.stationAdapter.getItemCount());
        assertEquals("Grand Final", title(0));
        assertEquals("Team Song", title(1));
        SurfaceHolder holder = music.surfaceView.getHolder();
        // The shadow SurfaceView does not create a surface itself, so each callback is told by
        // hand that the surface exists.
        for (SurfaceHolder.Callback c : shadowOf(music.surfaceView).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(holder);
        row(0).performClick();
        seconds(3);
        // VideoPlayer reports a 640x360 track for VIDEO, so the service takes it as video and the
        // surface is shown and sized.
        assertTrue(service.hasVideo);
        assertEquals(View.VISIBLE, music.surfaceView.getVisibility());
        assertTrue(music.surfaceView.getLayoutParams().height > 100);
        long t = SystemClock.uptimeMillis();
        // A down then an up 50 ms later is a tap on the surface, which brings up the media
        // controller.
        music.surfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        music.surfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(music.mediaController.isShowing());
        // A second press leaves the phone's media; the list then holds 22 entries.
        click(R.id.btn_radio);
        assertEquals(22, music.stationAdapter.getItemCount());
    }

    @Test
    public void aPhoneWithVideosOnlyStillHasThemListed() throws Exception {
        // Reset by stopWeb after this test.
        FakeMedia.audio = false;
        openRadio();
        scanPhone();
        // Only the video query returns a row, and it is still listed.
        assertEquals(1, music.stationAdapter.getItemCount());
        assertEquals("Grand Final", title(0));
    }

    @Test
    public void seekMovesThePlayerAndTheTimesFollow() throws Exception {
        openRadio();
        row(0).performClick();
        seconds(4);
        assertEquals("0:02", text(R.id.txt_elasped));
        // Total time comes from the registered 60000 ms duration.
        assertEquals("1:00", text(R.id.txt_total));
        assertEquals(4, music.seekBar.getProgress());
        // The seek goes through the same tracking start and stop calls a drag makes.
        music.onStartTrackingTouch(music.seekBar);
        music.seekBar.setProgress(50);
        music.onStopTrackingTouch(music.seekBar);
        seconds(1);
        // A second after moving the bar to 50, elapsed reads 0:31 and the bar 51.
        assertEquals("0:31", text(R.id.txt_elasped));
        assertEquals(51, music.seekBar.getProgress());
    }

    @Test
    public void aConnectTimeoutOrATrackThatEndsMovesToTheNextStationWhenContinuousPlayIsOn() throws Exception {
        sql("update tbl_settings set valuetxt = '1' where settingname = 'contplay'");
        // conect_duration 3 is the connect timeout in seconds used below.
        sql("update tbl_settings set valuetxt = '3' where settingname = 'conect_duration'");
        openRadio();
        // Re-registered with -1 so footy-live never finishes preparing and the 3 s timeout fires.
        source(host + "/footy-live.mp3", -1);
        // A 3 s track, so it ends within the next five seconds and continuous play moves on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(raw("footyfremantle")), new ShadowMediaPlayer.MediaInfo(3000, 1500));
        row(5).performClick();
        seconds(3);
        // The status is passed as the message so a failure shows what was displayed.
        assertTrue(status(), status().startsWith("Timeout!! connect failure..next station"));
        seconds(2);
        // After the timeout the next station, Fremantle, prepared within its 1.5 s.
        assertEquals("Fremantle club song", status());
        assertTrue(service.isPlaying());
        seconds(5);
        // Fremantle's 3 s track ended and the following station, Geelong Cats, started.
        assertEquals("Geelong Cats club song", status());
        assertTrue(service.isPlaying());
    }

    @Test
    public void aStationWhoseFirstConnectFailsPlaysOnTheRetryAndItsLinkIsSaved() throws Exception {
        openRadio();
        // The first setDataSource for this link throws; the station must still end up playing.
        VideoPlayer.flaky = DataSource.toDataSource(host + "/footy-live.mp3");
        row(5).performClick();
        seconds(2);
        assertTrue(service.isPlaying());
        // The saved track is the http link itself, not a raw name.
        assertEquals("[Footy Live Radio, " + host + "/footy-live.mp3]",
                query("select valuetxt from tbl_settings where settingname in ('rcur_title','rdcur_track') order by settingname"));
    }

    @Test
    public void leavingTheRadioScreenStopsAndUnbindsAndComingBackPlaysTheLastTitleAgain() throws Exception {
        openRadio();
        row(2).performClick();
        seconds(2);
        // Opening another drawer screen pauses the player and unbinds the Radio screen from the
        // service.
        open(R.id.nav_home);
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(music.serviceConnection));
        // A new fragment instance is opened, so music is replaced before status() reads it.
        music = (MusicFragment) open(R.id.nav_mus);
        seconds(2);
        assertEquals("Carlton club song", status());
        assertTrue(service.isPlaying());
    }

    @Test
    public void theNotificationShowsTheTitleAndItsPauseActionPausesThePlayer() throws Exception {
        openRadio();
        row(0).performClick();
        seconds(2);
        Notification n = shadowOf(service).getLastForegroundNotification();
        // The notification channel id is the app_name string.
        assertEquals(app.getString(R.string.app_name), n.getChannelId());
        assertEquals("Adelaide Crows club song", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Pause", n.actions[0].title.toString());
        // The Pause action's pending intent reaches the service, which pauses and reposts the
        // notification.
        n.actions[0].actionIntent.send();
        idle();
        assertFalse(service.isPlaying());
        assertEquals("Player Paused .... ",
                shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void audioFocusLossStopsATransientLossPausesAndGainResumes() throws Exception {
        openRadio();
        row(0).performClick();
        seconds(2);
        ShadowAudioManager audio = shadowOf(app.getSystemService(AudioManager.class));
        ShadowAudioManager.AudioFocusRequest focus = audio.getLastAudioFocusRequest();
        // Both transient losses must pause, and a gain after either must resume within two
        // seconds.
        for (int loss : new int[] {AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK}) {
            focus.listener.onAudioFocusChange(loss);
            assertFalse(service.isPlaying());
            focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            seconds(2);
            assertTrue("after " + loss, service.isPlaying());
        }
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.isPlaying());
        // A permanent loss stops rather than pauses, leaving playerState at 0 and abandoning the
        // same focus request.
        assertEquals(0, service.playerState);
        assertSame(focus.audioFocusRequest, audio.getLastAbandonedAudioFocusRequest());
        click(R.id.btn_play_np);
        // Play after a permanent loss asks for focus again with a new request.
        assertNotSame(focus, audio.getLastAudioFocusRequest());
    }


    /** The phone's media store: one song (unless audio is off) and one video. */
    public static class FakeMedia extends ContentProvider {
        /**
         * Static, so shared by every instance and test; stopWeb sets it back to true.
         */
        static boolean audio = true;
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Only the video collection URI counts as video; any other URI is answered as audio.
            boolean video = uri.equals(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            MatrixCursor c = new MatrixCursor(new String[] {"title", "_id", "year", "datetaken", "duration", "album", "artist", "_data"});
            // Both rows share one layout and differ only in title and _data; with audio off, an
            // audio query returns an empty cursor.
            if (video || audio) c.addRow(new Object[] {video ? "Grand Final" : "Team Song", 1, "2024", "2024", "120000", "<unknown>", "Band", video ? VIDEO : "/sdcard/song.mp3"});
            return c;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The player reports a 640x360 video track for VIDEO; a flaky source fails its first open. */
    @Implements(MediaPlayer.class)
    public static class VideoPlayer extends ShadowMediaPlayer {
        /**
         * Single use: cleared on the first match, so the app's next setDataSource for that source
         * goes through.
         */
        static DataSource flaky;
        @Override public void setDataSource(DataSource ds) throws IOException {
            if (ds.equals(flaky)) { flaky = null; throw new IOException("busy"); }
            super.setDataSource(ds);
        }
        boolean video() { return DataSource.toDataSource(VIDEO).equals(getDataSource()); }
        /**
         * One video track for VIDEO and none for other sources; TrackInfo is built through
         * ReflectionHelpers from a type and a 640x360 avc format.
         */
        @Implementation protected MediaPlayer.TrackInfo[] getTrackInfo() {
            if (!video()) return new MediaPlayer.TrackInfo[0];
            return new MediaPlayer.TrackInfo[] {ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                    from(int.class, MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO), from(MediaFormat.class, MediaFormat.createVideoFormat("video/avc", 640, 360)))};
        }
        /**
         * Width and height are 0 for any source other than VIDEO.
         */
        @Implementation protected int getVideoWidth() { return video() ? 640 : 0; }
        @Implementation protected int getVideoHeight() { return video() ? 360 : 0; }
    }
}
