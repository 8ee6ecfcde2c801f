/*
 * Runs audio or video playback from a URL, a raw app resource or a file, as a started and bound
 * Android service that posts a foreground notification. A play request flows from playUrl, which
 * sets the Wi-Fi lock and audio focus, to prepareSource, which sets the data source and calls
 * prepareAsync. Playback starts in the onPrepared callback, which also saves the title and URL to
 * tbl_settings. Playlist moves go through playNext and playPrevious, then loadStation, which reads
 * a tbl_radio row and calls playUrl. Shared fields such as playerState, the retry counters,
 * focusGranted and notifyRequest tie these steps together, so their order matters.
 */
package com.telmerex.www.footypredictor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.MediaController;

import androidx.core.app.NotificationCompat;

import com.telmerex.www.footyprefree.R;

import app.footy.DatabaseHelper;
import app.footy.MusicAudioFocusListener;
import app.footy.MusicBinder;
import app.footy.WorkerTask;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as its own MediaPlayer listener and as a MediaController.MediaPlayerControl, so one object
 * both receives player callbacks and answers transport queries from a controller UI.
 */
public class MusicService extends Service implements

        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener,MediaController.MediaPlayerControl
{


    public MediaPlayer mediaPlayer;
    /**
     * loadAttempts, prevAttempts and nextAttempts count tries of prepareSource, playPrevious and
     * playNext in a row; each is compared with maxRetries, and onPrepared sets all three back to
     * 0.
     */
    public  int maxRetries = 5, loadAttempts=0,prevAttempts=0,nextAttempts=0;
    public ArrayList playlist;
    public boolean   randomPlay = false;
    public Boolean  continuousPlay=false;
    public String  currentUrl ="";
    //player state: 0 stopped, 1 playing, 2 paused, 4 preparing, 5 error
    public int  playlistIndex = 0,notifyRequest=-99,playerState=0;
    public boolean hasAudioFocus=false;
    public Random random;
    public Intent activityIntent;
    public String selection = "", lowerUrl ="";
    /**
     * One slot, reused for every tbl_settings update; onPrepared rewrites it before each call.
     */
    public final String[] selectionArgs = new String[1];
    public String m3uResult ="";
    public DatabaseHelper database;
    public final MusicBinder musicBinder = new MusicBinder(this);
    public String currentTitle ="";
    public  int  stationId=0;
    public  String favorite="";
    public  String device="";
    public  String year="";
    public  String duration="";
    public  String album="";
    public  String artist="";
    public Boolean hasVideo=false;
    /**
     * Shared by both settings writes in onPrepared; it is cleared between them.
     */
    public final ContentValues settingValues = new ContentValues();
    public MusicAudioFocusListener focusListener;
    public WifiManager.WifiLock wifiLock;
    /**
     * Read in initPlayer; changeVolume steps these cached values rather than reading the stream
     * volume again.
     */
    public Integer volume; public Integer maxVolume;
    /**
     * Set in the constructor so the pause receiver can reach the running service without binding;
     * it refers to the most recently constructed service.
     */
    public static MusicService instance;
    public AudioManager audioManager;
    /**
     * -1 means no length is known yet; playUrl resets it and onPrepared fills it in.
     */
    public int trackDuration=-1;
    public String notificationText="Waiting ... ";
    public Notification.Builder notificationBuilder=null;
    public NotificationCompat.Builder notCompatBuilder=null;

    public MusicService() {
        instance = this;

    }

    //station details joined by |
    public String getStationDetails() {
        // Fields come out in the order id, url, favorite, device, year, duration, album, artist,
        // title; a service with stationId 12 and every text field empty gives "12||||||||".
        return String.valueOf(stationId) + "|" + currentUrl + "|" + favorite + "|" + device + "|" + year + "|"
                + duration + "|" + album + "|" + artist + "|" + currentTitle;
    }

    @Override
    public void onCreate() {
        //create the service
        super.onCreate();

        random = new Random();

        mediaPlayer = new MediaPlayer();

        // Registers this service as listener on the new player; without the listeners,
        // prepareAsync would never lead to onPrepared and playback.
        initPlayer();
        database=new DatabaseHelper(MusicService.this);

        broadc pauseReceiver = new broadc();

        focusListener = new MusicAudioFocusListener(MusicService.this,0);

    }
    /**
     * The player is released on unbind, so a later play must get a new one through initPlayer.
     * Returning true asks the system to call onRebind when a client binds again; false comes back
     * only if the release throws.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        try {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        return true;
        }catch (Exception ex)
        {}
        return false;
    }
    @Override
    public IBinder onBind(Intent intent) {
        return musicBinder;
    }
    @Override
    public void onPrepared(MediaPlayer player) {

        // Preparing a source succeeded, so the failure counters start again from zero.
        try {          loadAttempts = 0;prevAttempts = 0; nextAttempts = 0;
            //start playback
            player.start();
            //look for a video track
                 MediaPlayer.TrackInfo[] tracks = player.getTrackInfo();
                 int haveVideoTrack = -1;
                 // haveVideoTrack stays -1 unless some track is video; the switch below only turns
                 // that into hasVideo true, and every other outcome leaves hasVideo false.
                 for (int i = 0; i < tracks.length; ++i) {
                     if (tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                         haveVideoTrack = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO;
                         break;
                     }
                 }

                //test if this is a video
                if (haveVideoTrack != -1) {
                    switch (haveVideoTrack) {
                        case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO: {
                            hasVideo = true;
                        }
                        break;
                        default:
                            hasVideo = false;
                            break;
                    }
                } else {
                    hasVideo = false;
                }


            setState(1);
            // activityIntent is first set in onStartCommand, so before the service is started the
            // notification is left alone.
            if (activityIntent != null) {updateNotification(currentTitle);}

                //save the currentTitle to table settings
                selection = "settingname = ? ";
                selectionArgs[0] = "rcur_title";
                settingValues.put("valuetxt", currentTitle);
                // The URL row is written only if the title row update succeeded. selectionArgs
                // keeps the same selection, with the slot changed to the URL row's key.
                boolean titleSaved = database.updateRows("tbl_settings", settingValues, selection, selectionArgs);
                //save current url
                if (titleSaved == true) {
                    settingValues.clear();
                    settingValues.put("valuetxt", currentUrl);
                    selectionArgs[0] = "rdcur_track";
                    database.updateRows("tbl_settings", settingValues, selection, selectionArgs);
                }
                // MediaPlayer reports -1 here when no length is known, as with a live stream.
                trackDuration = player.getDuration();
        }catch (Exception ex){
            // A failure after start() still marks the error state, even if sound has begun.
            setState(5);
        }

        }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try{
        // Most cases show a message and reset the player; MEDIA_ERROR_UNKNOWN does neither and the
        // progressive-playback case only shows a message. Codes not listed here go straight to the
        // stop state.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                updateNotification("Server Failed .. Resetting");
                mp.reset();
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                updateNotification("Invalid Media progressive playback .. Resetting");
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                updateNotification("Media file error  .. Resetting");
                mp.reset();
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                updateNotification("Meia Unsupported. Get some CODECS .. Resetting");
                mp.reset();
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                updateNotification("Media Malformed .. Resetting");
                mp.reset();
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                updateNotification("Media/Connection time out .. check url/internet .. Resetting");
                mp.reset();
                break;
        }
        //set flag to stop
        setState(0);
        // Returning true reports the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
        }catch (Exception ex){}
        return false;
    }
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false leaves every info event unhandled.
        return false;
    }

    public void onCompletion(MediaPlayer player) {

        try {
            // initPlayer turns looping off, so a finite source that ends reaches this callback.
            if ((continuousPlay == true) && (player.getCurrentPosition() > -1)) {
                    player.reset();

                playNext();
                // This runs after playNext, so it replaces whatever state playNext left, including
                // 0 or 5 after a failed load.
                setState(4);

                //notify user
                updateNotification("Next Track/Station..connecting ...");

            } else {
                //stop MP
                setState(0);
                //notify user
                updateNotification("End of Play..");

            }
        }catch (Exception ex){}

        }
    /**
     * Reuses the current player when one exists; methods that released it rely on this to get a
     * new one.
     */
    public void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        // A partial wake lock keeps the CPU running during playback while the screen is off.
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);


        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);


         mediaPlayer.setLooping(false);
    }
    /**
     * Only values 0 to 5 change playerState; any other value leaves it as it was.
     */
    public void setState(int state){
        try {
            switch (state) {
                case 5:
                    playerState = 5;
                    break;
                case 4:
                    playerState = 4;
                    break;
                case 3:
                    playerState = 3;
                    break;
                case 2:
                    playerState = 2;
                    break;
                case 1:
                    playerState = 1;
                    break;
                case 0:
                    playerState = 0;
                    break;
            }
        }catch (Exception ex){}
    }
    public void changeVolume(Boolean volumeUp) {

        try {
            if (mediaPlayer != null) {

                if (volumeUp == true) {
                    // With maxVolume 15 and volume 12, one step up gives 13, which is above 12, so
                    // the volume jumps to 15; the top three steps are skipped this way.
                    ++volume; if (volume > maxVolume-3) {volume = maxVolume;}
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
                }else {
                    //decrease volume
                    --volume;if (volume < 0) {volume = 0;}
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
                }
            }
        }catch (Exception ex){}
    }

    /**
     * Records the URL and title, holds or releases a Wi-Fi lock, gets audio focus once per play
     * session, then hands the URL to prepareSource. Callers treat a returned string that contains
     * "error" as a failure.
     */
    public String playUrl(String urlPath,String title) {
        try {

                if (mediaPlayer == null) {
                    initPlayer();
                }

            //reset the duration
            trackDuration = -1; setState(4);
            //store url
            currentUrl = urlPath; currentTitle = title;
            //streaming
            if (urlPath.toLowerCase(Locale.US).contains("http")) {
                //if streaming
                if (wifiLock == null || !wifiLock.isHeld()) {
                    //get the wifi manager
                    WifiManager wifiMan = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                    // A new lock is made whenever none is held, and it replaces any earlier lock
                    // object that was no longer held.
                    wifiLock = wifiMan.createWifiLock(WifiManager.WIFI_MODE_FULL, "radiolotto");
                    if (!wifiLock.isHeld()) {
                        wifiLock.acquire();
                    }
                }
            } else {
                //else local
                if ((wifiLock != null) && wifiLock.isHeld()) {
                    wifiLock.release();
                }

            }
            //get the audio focus
            if (focusGranted == false) {
                // focusGranted stays true after a grant until stopPlayback clears it, so later
                // tracks skip this request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //use focus listener api 26+
                    initFocusApi();
                    AudioAttributes audioAttr = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();

                    AudioFocusRequest focusreq = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(audioAttr)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(new MusicAudioFocusListener(this,1))
                            .build();
                    int focusResult = audioManager.requestAudioFocus(focusreq);
                    // A delayed gain counts as granted here; only AUDIOFOCUS_REQUEST_FAILED is
                    // taken as a refusal.
                    focusGranted = (focusResult != AudioManager.AUDIOFOCUS_REQUEST_FAILED);
                    // Kept so that stopPlayback abandons focus with the same request object.
                    focusRequest = focusreq;
                } else {
                    //use the older focus api for lower api

                    try {
                        int result = 0;
                        // hasAudioFocus persists across calls, so the older API is asked only
                        // while focus is not already held.
                        if (!hasAudioFocus) {//see if we have the audio focus
                            result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

                            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                hasAudioFocus = true;
                            }
                        }

                        focusGranted = hasAudioFocus;
                    }catch (Exception ex) {
                        focusGranted = false;
                    }

                }

            }
            // When focus is refused, state 5 is set but the method still returns "All OK", so
            // callers that check for "error" carry on; the refusal shows only in playerState and
            // the notification.
            if (focusGranted==true) {
                //process the resource
                if (prepareSource(urlPath) == false) {return "Error! Check Data source. Play Track issue";}
            }else{
                updateNotification("No access to audio.Try again later");
                setState(5);
            }
                return "All OK";

        } catch (Exception er) {
                setState(5);
                return "Error! Check Data source." + er.getMessage();
        }
    }




    /**
     * Returns true once asynchronous preparation has begun; sound starts later in onPrepared. Each
     * call counts one load attempt.
     */
    public Boolean prepareSource(String urlLink) {

        try {
            hasVideo = false;
            // The settings are read again before each source, so changes to random or continuous
            // play apply from the next track.
            loadSettings();

            // reset puts the player back to idle, which setDataSource requires.
            mediaPlayer.reset();
            // lowerUrl is used only for the scheme and extension tests; the URL as given is what
            // reaches the player.
            lowerUrl = urlLink.toLowerCase(Locale.US);
            loadAttempts++;


            if (lowerUrl.startsWith("http") || lowerUrl.startsWith("rtsp")) {
                //is a network request
                //replace line feeds
                urlLink = urlLink.replace("\n", "");

                //if is an m3u playlist
                if (lowerUrl.endsWith(".m3u")) {

                    // m3uResult holds the link before the task runs. asyncTask.get() blocks this
                    // thread until the task returns its string, which replaces it.
                    m3uResult = urlLink;

                    WorkerTask task = new WorkerTask(MusicService.this, 2);

                    AsyncTask<String, Void, Object> asyncTask = task.execute();
                    m3uResult = (String) asyncTask.get();

                    if (m3uResult.contains("error") == true) {
                        updateNotification("Error reading .... "+ urlLink);
                            return false;
                        }
                        //process the resource
                    lowerUrl = m3uResult;
                    mediaPlayer.setDataSource(m3uResult);
                }else
                {
                    //process the resource
                    mediaPlayer.setDataSource(urlLink);
                }
            } else if(urlLink.toLowerCase(Locale.US).startsWith("footy")) {

                //local raw resource
                int rawId = getResources().getIdentifier(urlLink, "raw", getPackageName());
                urlLink = "android.resource://" + getPackageName()+ "/" + rawId;
                mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(urlLink));

            }else
            {
                //src file
                mediaPlayer.setDataSource(urlLink);
            }
            //prepare the player
            mediaPlayer.prepareAsync();

            // A notification is posted only after onStartCommand has run.
            if (notifyRequest!= -99){
                updateNotification("Connecting.." + urlLink);
            }

            setState(4);

        } catch (Exception er) {
            updateNotification("check Station Url.Click Station to restart.");
            setState(5);
            // The player is released and playUrl builds a new one, which runs this method again.
            // With maxRetries 5, attempts go on while loadAttempts is at most 5, so up to six
            // loads run in a row before false is returned.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                setState(0);
                //restart track
                if (loadAttempts <= maxRetries) {
                    return !playUrl(currentUrl, currentTitle).toLowerCase(Locale.US).contains("error");
                }
            }
            return false;
         }
            return true;
    }
    /**
     * Reloads currentUrl from the start instead of resuming a paused position, and sets state 1 as
     * soon as preparation begins. When the player is already playing it returns true and changes
     * nothing.
     */
    public Boolean play() {

        try {
            if (mediaPlayer == null) {initPlayer(); }
                if (mediaPlayer.isPlaying() == false) {
                    setState(4);
                    if (playUrl(currentUrl,currentTitle).toLowerCase(Locale.US).contains("error")){
                        setState(5);
                        return false;
                    }else {setState(1);
                        return true;}
                }
            }catch (Exception ex){
            setState(5);
            return false;
        }
        return true;
    }
    /**
     * Returns true whenever a player exists, even one that is not playing; with no player it sets
     * state 5 and returns false.
     */
    public Boolean pausePlayback() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying() == true) {
                    mediaPlayer.pause();
                    if (notifyRequest != -99) {updateNotification("Player Paused .... "); }
                    setState(2);
                }
                return true;
            }

            //if mp is null then
            setState(5);
            return false;
        }catch (Exception ex)
        {
            setState(5);
        }
        return false;
    }
    /**
     * Both branches release the player; only state 1 calls stop() first. Focus is given back
     * through the same API that obtained it.
     */
    public Boolean stopPlayback() {

        try {

            if (mediaPlayer != null) {

                if (playerState == 1) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;

                    try {
                        // focusRequest is non-null only after the API 26+ path in playUrl has run.
                        int result = focusRequest != null ? audioManager.abandonAudioFocusRequest(focusRequest) : audioManager.abandonAudioFocus(focusListener);
                        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            hasAudioFocus = false;
                        }
                        focusListener = null;
                    } catch (Exception ex) {
                    }

                    if (notifyRequest != -99) {updateNotification("Stop Mode");}
                    //stop wifi locks
                    if ((wifiLock != null) && wifiLock.isHeld()) {wifiLock.release();}

                } else {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;

                    try {
                        int result = focusRequest != null ? audioManager.abandonAudioFocusRequest(focusRequest) : audioManager.abandonAudioFocus(focusListener);
                        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            hasAudioFocus = false;
                        }
                        focusListener = null;
                    } catch (Exception ex) {
                    }
                        if (notifyRequest != -99) {updateNotification("Stop Mode"); }
                //stop wifi locks
                if ((wifiLock != null) && wifiLock.isHeld()) { wifiLock.release(); }

                }
                setState(0);
                // Focus is given back on each stop, so the next play asks for it again.
                focusGranted = false;

            }
            // true is also returned when there was no player to stop.
            return true;

        }catch (Exception ex)
        {
            setState(5);
            return false;
        }

    }

    /**
     * Chooses the next index at random or in order, then loads that station. On failure it
     * releases the player and calls itself until nextAttempts passes maxRetries. An empty playlist
     * does nothing and returns true.
     */
    public boolean playNext(){
        try {

            if (playlist.isEmpty() == false ) {
                if (randomPlay == true) {
                    //get random
                    int current = playlistIndex, newSong = playlistIndex;
                    // With a single entry the loop never runs, so random play repeats that entry.
                    while (newSong == current && playlist.size() > 1) {

                        //pick a different random station
                        newSong = random.nextInt(playlist.size());
                    }
                    playlistIndex = newSong;

                } else {
                    //set next
                    playlistIndex ++;
                    // With 3 entries, index 2 goes to 3, which is not below the size, so it wraps
                    // to 0.
                    if (playlistIndex >= playlist.size()) {
                        playlistIndex = 0;
                    }
                }

                setState(4); nextAttempts++;

                if (loadStation((String) playlist.get(playlistIndex)) == false) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    setState(0);
                    // nextAttempts is set back to 0 only in onPrepared, so with maxRetries 5 up to
                    // six failing stations are tried. This call returns false even when a retry
                    // succeeds.
                    if (nextAttempts <= maxRetries) {
                        playNext();
                        return false;
                    }else {
                        updateNotification("press stop/play/next! play next");
                        return false;
                    }
                }

            }
        }catch (Exception ex){
            updateNotification("press stop/play/next! play next");
            setState(5);
            return false;}
        return true;
    }

    /**
     * Works like playNext in reverse, with no random choice. On an empty playlist the index
     * becomes -1, get throws, and the method sets state 5 and returns false.
     */
    public boolean playPrevious(){
        try {
            // From 0 the index wraps to the last entry, as playNext wraps to 0.
            playlistIndex--; if (playlistIndex < 0) playlistIndex = playlist.size() - 1;
             prevAttempts++;
             setState(4);

            if (loadStation((String) playlist.get(playlistIndex)) == false) {

                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                setState(0);
                if (prevAttempts <= maxRetries) {
                    playPrevious();
                    return false;
                } else {
                    updateNotification("press stop/play/next! play prev");
                    return false;
                }
            }
        }catch (Exception ex){
            setState(5);
            return false;
            }
        return true;
    }
    /**
     * Reads one tbl_radio row by id, splits it on "|", plays it through playUrl and, on success,
     * copies the row into the station fields.
     */
    public boolean loadStation(String id ){

        try {
            // Single quotes in the id are doubled so the value stays inside the SQL string
            // literal.
            String whereClause =" where iautoid = '" + String.valueOf(id).replace("'", "''") + "' LIMIT 1";
            ArrayList stationDetail = database.queryRecords(19,whereClause,
                    "Select iautoid,country,category,location,favorite,station,device,year,duration,album,artist from tbl_radio ",0);
            if (stationDetail.isEmpty() == true){
                // "No Data" goes only into this local list; nothing plays and the method returns
                // true.
                stationDetail.add("No Data");

            }else{
                String audiorow = (String) stationDetail.get(0);
                String[] audioDetailArr;

                // A row with no "|" also returns true without playing anything.
                if (audiorow.contains("|")) {
                    audioDetailArr = audiorow.split("\\|");

                    //play the track
                    setState(4);
                    // Field 5 is passed as the URL and field 3 as the title.
                    String result = playUrl(audioDetailArr[5],audioDetailArr[3]);
                    if (result.toLowerCase(Locale.US).contains("error")){
                        stationId=-99;currentUrl="";favorite="";device="";year="";duration="";album="";artist="";
                        setState(5);
                        return false;
                    }else{
                        // Integer.valueOf throws for an id that is not a number; the catch then
                        // returns false, even though playUrl has already started preparing.
                        stationId =Integer.valueOf(id);
                        currentUrl = audioDetailArr[5];currentTitle =audioDetailArr[3];
                        // Each empty field is stored as "no Data".
                        if(audioDetailArr[4].equals("")){favorite="no Data";}else{favorite=audioDetailArr[4];}
                        if(audioDetailArr[6].equals("")){device="no Data";}else{device=audioDetailArr[6];}
                        if(audioDetailArr[7].equals("")){year="no Data";}else{year=audioDetailArr[7];}
                        if(audioDetailArr[8].equals("")){duration="no Data";}else{duration=audioDetailArr[8];}
                        if(audioDetailArr[9].equals("")){album="no Data";}else{album=audioDetailArr[9];}
                        if(audioDetailArr[10].equals("")){artist="no Data";}else{artist=audioDetailArr[10];}

                    }
                }
            }
        }catch (Exception ex){
            return false;
        }
        return true;
    }
    /**
     * Resumes the prepared player without reloading it, unlike play().
     */
    public void start() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() != true ) {
                mediaPlayer.start();
            }
        }
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }else {
            return 0;
        }
    }


    /**
     * A length is reported only while playing or paused; every other state, no player, or an
     * exception gives 0.
     */
    public int getDuration() {
        int duration = 0;


        try{
            if (mediaPlayer != null) {
                if ((playerState== 1) || (playerState== 2)) {
                    return  mediaPlayer.getDuration();
                }else{
                    return 0;
                }
            }else{
                return  0;
            }
        }catch (Exception ex)
        {}
        return duration;
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }else{
            return  false;
        }
    }

    /**
     * A seek is ignored unless the length is positive and the player is playing or paused, so
     * preparing or live sources are left alone.
     */
    public  void seekTo(int position) {

        try {
            if (mediaPlayer != null) {
                getCurrentPosition();

                    if  (getDuration() >0 && ((playerState == 1) || (playerState == 2))) {
                        mediaPlayer.seekTo(position);
                    }
            }
        }catch (Exception ex){}
    }

    /**
     * Controllers always see pause and seek buttons enabled.
     */
    public boolean canPause() {
        return true;
    }

    public boolean canSeekBackward(){
        return true;
    }

    public boolean canSeekForward() {
        return true;
    }

    public int getAudioSessionId() {

        if (mediaPlayer != null) {
            return mediaPlayer.getAudioSessionId();
        }else {
            return 0;
        }
    }

    public int getBufferPercentage() {
        // No buffering progress is reported.
        return 0;
    }
    public void pause() {pausePlayback();}

    /**
     * Sets the text of whichever notification builder onStartCommand created and posts it again
     * under id 1. Before onStartCommand both builders are null, the exception is swallowed, and
     * only notificationText keeps the text.
     */
    public void updateNotification(String body) {
        try {
            notificationText = body;
            // notificationBuilder is set only below API 26; otherwise the compat builder is used.
            if (notificationBuilder != null) {
                notificationBuilder.setContentText(body);
                startForeground(1,notificationBuilder.build());
                }else{
                notCompatBuilder.setContentText(body);
                startForeground(1,notCompatBuilder.build());
               }

        }catch (Exception er)
            {}

    }

    /**
     * Builds the content and Pause intents, creates the notification channel on API 26+, and puts
     * the service in the foreground.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // The cast keeps only the low 32 bits of the clock. The value serves as the
            // PendingIntent request code and as the flag that enables notifications.
            notifyRequest = (int) System.currentTimeMillis();
            activityIntent = new Intent(getApplicationContext(), MainActivity.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intent intentPauseReceiver = new Intent(getApplicationContext(), broadc.class);
            PendingIntent pendingContent;

            PendingIntent pendingSwipe;

            // From API 31 a PendingIntent needs an explicit mutability flag; older versions also
            // cancel any matching earlier intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingContent = PendingIntent.getActivity(this, notifyRequest, activityIntent, PendingIntent.FLAG_IMMUTABLE);
                pendingSwipe = PendingIntent.getBroadcast(this, notifyRequest, intentPauseReceiver,  PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingContent = PendingIntent.getActivity(this, notifyRequest, activityIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                pendingSwipe = PendingIntent.getBroadcast(this, notifyRequest, intentPauseReceiver,  PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The app name string is both the channel id and the channel name.
                final String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);
                //create the manager
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                final NotificationChannel notificationChannel = createChannel(NOTIFICATION_CHANNEL_ID);

                notificationManager.createNotificationChannel(notificationChannel);
                NotificationCompat.Builder notCompat;

                notCompat = new NotificationCompat.Builder(MusicService.this, NOTIFICATION_CHANNEL_ID);
                notCompat.setContentIntent(pendingContent);
                //auto cancel
                notCompat.setAutoCancel(true);
                notCompat.setSmallIcon(R.drawable.ic_icon);
                //ongoing set then cleared
                notCompat.setOngoing(true);
                notCompat.setOngoing(false);
                notCompat.setContentTitle("Aussie Footy Player");
                //only alert once
                notCompat.setOnlyAlertOnce(true);
                //pause action
                notCompat.addAction(new NotificationCompat.Action(R.drawable.pause1, "Pause", pendingSwipe));
                // The first notification shows the text set so far, either "Waiting ... " or the
                // last updateNotification text; the field then switches to the current title.
                notCompat.setContentText(notificationText);
                notCompatBuilder = notCompat;

                startForeground(1, notCompat.build());
                notificationText = currentTitle;

            }else{
                //lower apis
                notificationBuilder = new Notification.Builder(MusicService.this);

                notificationBuilder
                        .setContentIntent(pendingContent)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_icon)
                        .setOngoing(true)
                        .setOngoing(false)
                        .setContentTitle("Aussie Footy Player")
                        .setOnlyAlertOnce(true)
                        .addAction(R.drawable.pause1, "Pause", pendingSwipe)
                        .setContentText(notificationText);

                startForeground(1, notificationBuilder.build());
                notificationText = currentTitle;

                }
            // START_NOT_STICKY means the system does not recreate the service after killing it.
            return START_NOT_STICKY;

            } catch (Exception err) {
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            // Passing true also removes the notification.
            stopForeground(true);
            if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (wifiLock != null) {wifiLock.release();}
            //stop service now
            stopSelf();
        } catch (Exception er) {
        }
     }
    /**
     * Reads the randomplay and contplay rows. Only the value "1" turns a setting on, and when the
     * query returns no rows both flags keep their values.
     */
    public void loadSettings()
    {
        // Ordering by settingname puts contplay before randomplay, which is why index 0 sets
        // continuousPlay and index 1 sets randomPlay.
        try{  ArrayList settings = database.queryRecords(20,"","select valuetxt,settingname from tbl_settings where settingname in ('randomplay','contplay') order by settingname ",0);

            if (settings.isEmpty() == false) {
                // With only one row returned, get(1) throws first, so neither flag changes.
                if (((String) settings.get(1)).equals("1")) {
                    randomPlay = true;
                }else{
                    randomPlay = false;
                }

                if (((String) settings.get(0)).equals("1")) {
                    continuousPlay = true;
                }else{
                    continuousPlay = false;
                }
            }

        }catch (Exception ex){}

    }
    /**
     * True from a focus grant in playUrl until stopPlayback.
     */
    public Boolean focusGranted =false;
    /** The API 26+ focus request, abandoned by stopPlayback. */
    public AudioFocusRequest focusRequest;
    private void initFocusApi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AudioAttributes.Builder attributes = new AudioAttributes.Builder();
            attributes.setUsage(AudioAttributes.USAGE_MEDIA);
            attributes.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        }
    }
    /**
     * Returns null below API 26; onStartCommand calls it only on API 26+.
     */
    private NotificationChannel createChannel(final String notificationChannelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    notificationChannelId,
                    notificationChannelId,
                    NotificationManager.IMPORTANCE_DEFAULT);

            AudioAttributes.Builder attrs = new AudioAttributes.Builder();
            attrs.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            notificationChannel.enableVibration(false);
            // A null sound with music-stream attributes, and vibration off, make the channel
            // silent.
            notificationChannel.setSound(null, attrs.build());

            return notificationChannel;
        } else {
            return null;
        }
    }
}
