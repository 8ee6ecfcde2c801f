/*
 * Fragment for a radio and phone-media player that shows stations read from SQLite tables through
 * DatabaseHelper and plays them through a bound MusicService. onCreateView builds the view, wires
 * the buttons, seek bar and video surface, and fills the list through loadStations, which rebuilds
 * the parallel stationEntries and playlist collections. onStart binds and starts the service, and
 * most player methods first check serviceBound or musicService. Playback goes from playStation to
 * playStationEntry to playStationByName, and then hands the playlist and play flags to the service
 * and schedules progressUpdater on handler. The permission launchers run scanMediaLibrary, which
 * copies device audio and video rows into tbl_radio and reloads the list.
 */
package app.footy;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerex.www.footypredictor.MusicService;
import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The seek bar listener pauses and restarts progress updates around a drag, and the surface
 * callback attaches the service's player to the video surface.
 */
public class MusicFragment extends androidx.fragment.app.Fragment implements SeekBar.OnSeekBarChangeListener, SurfaceHolder.Callback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public Intent serviceIntent;
    public MusicService musicService;
    /**
     * One connection object is created with the fragment, so bindService in onStart and
     * unbindService in onDestroy use the same instance.
     */
    public final MusicServiceConnection serviceConnection = new MusicServiceConnection(0,this);
    public FragmentActivity context;
    public Resources resources;
    public RecyclerView stationList;
    public StationListAdapter stationAdapter;
    public DatabaseHelper dbHelper;
    public View rootView;
    public Button playButton, nowPlayingButton;
    public String[] stationEntries;
    /**
     * Raw rows from the last query, each a '|'-separated string whose field 0 is shown in the list
     * and whose field 4 is what gets played; replaced on every loadStations call.
     */
    public ArrayList stationNames = new ArrayList();
    /**
     * Cleared and refilled in place, never reassigned, so the reference handed to
     * musicService.playlist in playStationEntry shows later reloads; index i matches
     * stationEntries[i].
     */
    public final ArrayList playlist = new ArrayList();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; progressUpdater is posted and removed only through this handler.
     */
    public final Handler handler = new Handler();
    public SurfaceView surfaceView;
    /**
     * stationIndex stays -99 until readServiceState parses one; selectedIndex indexes
     * stationEntries and is what togglePlayPause plays when the service has no station.
     */
    public int stationIndex = -99 ,selectedIndex = 0 ;
    public int screenWidth;
    public String[] clubNames;
    /**
     * searchTerm holds "-99" until loadPlaybackSettings reads a stored title; autoSearchStation
     * matches it as a case-insensitive substring of list entries.
     */
    public String searchTerm="-99",stationName = "", currentClub;
    /**
     * Set to "0" in the constructor; autoSearchStation treats "0" as search the list and "1" as
     * play the club song.
     */
    public final String pendingAction;
    public final Integer defaultIndex = 1 ;
    public ImageView bufferImage;
    public final ActivityResultLauncher audioPermissionLauncher,storagePermissionLauncher;
    /**
     * serviceBound is checked before changeStation, togglePlayPause, onResume and resizeVideo
     * touch the service.
     */
    public boolean serviceBound = false, videoVisible;
    public String pendingStatus ="";
    public AnimationDrawable bufferAnimation;
    public final String defaultCountry="All", defaultCategory  = "Sports";
    public String lastTitle = "";
    public SeekBar seekBar;
    /**
     * connectTimeout is in milliseconds; loadConnectTimeout builds it from a seconds setting and
     * falls back to 15000.
     */
    public long connectTimeout = 15000L, lastPosition = 0L, lastDuration = 0L ;
    public TextView statusText, elapsedText, totalText;
    public final ProgressUpdater progressUpdater = new ProgressUpdater(this);
    public MediaController mediaController;
    /**
     * Boxed flags copied into the service each time playStationEntry starts a station; randomPlay
     * and continuePlay come from loadPlaybackSettings.
     */
    public Boolean randomPlay = false,continuePlay = false, autoPlay = true;
    public SurfaceHolder surfaceHolder;
    public final String defaultClub="St Kilda";
    /**
     * progressInterval is reset to 1000 in onCreateView and overwritten during a media scan with
     * each item's duration, where it also acts as the insert filter; idleTicks goes back to 0
     * whenever updates are rescheduled or a station loads.
     */
    public long progressInterval = 1000 ,  idleTicks = 0;
    /**
     * One reusable row buffer for inserts; scanMediaLibrary clears it before filling each row so
     * no column carries over between items.
     */
    public final ContentValues stationValues = new ContentValues();
    /** PlayerButtonListener's state: the button last tapped, radio (true) or phone media shown, and
     * the table and where clause of the favourite update. */
    public Button imgButton;
    public boolean nowPlaying = true;
    public String favoriteTable = "", favoriteClause = "";
    /**
     * Flipped by surfaceCreated and surfaceDestroyed to track whether the surface can take a
     * display.
     */
    public Boolean surfaceReady = Boolean.FALSE;
    public boolean pendingSeek = false;
    /**
     * Both launchers are registered during construction, because the Activity Result API needs
     * registration before the fragment is created; each grant path runs scanMediaOnStart.
     */
    public MusicFragment()
    {
        // Required public no-argument constructor
        stationEntries=new String[1];
        pendingAction = "0";
        currentClub = "footysaints";
        audioPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { if (granted) scanMediaOnStart(this); });
        // With several permissions asked at once, the scan runs if any one of them was granted.
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> { if (granted.containsValue(true)) scanMediaOnStart(this); });
    }
    /**
     * Static so the permission callbacks can reach the fragment; a false scan result shows a
     * toast, and an exception shows nothing.
     */
    public static void  scanMediaOnStart(MusicFragment fragment)
    {
        try
        {
            if (!fragment.scanMediaLibrary())
                Toast.makeText(fragment.context,"Error! Searching files!", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {}
    }
    /**
     * Reads settings values and takes the fifth one as a connect time in seconds; an empty result
     * or fewer than four values leaves the 15000 ms default.
     */
    public final void  loadConnectTimeout()
    {
        ArrayList defaultData = new ArrayList();
        String qry;
        qry = " where settingname in ('def_fil_country','def_fil_cat','usr_fil_country','usr_fil_cat','conect_duration')";
        defaultData = dbHelper.queryRecords(20,qry,"select valuetxt from tbl_settings " , 0 );
        // The values added here go into a local list that is not read again, so only the 15000
        // default matters on this path.
        if (defaultData.isEmpty()) {
            defaultData.add("3");
            defaultData.add("2");
            defaultData.add("3");
            defaultData.add("2");
            connectTimeout = 15000L;
            return ;
        }
        if (defaultData.size() > 3) {
            // Appending "000" multiplies the seconds by 1000 as text, for example "20" becomes
            // "20000", that is 20000L ms.
            connectTimeout = Long.parseLong(defaultData.get(4) + "000");
        } else {
            connectTimeout = 15000L;
        }
    }
    /**
     * Builds a where clause from the two names, where "all" in either one drops that filter,
     * queries vw_station or vw_station_fav, then rebuilds stationNames, playlist and
     * stationEntries and installs a fresh adapter.
     */
    public final void loadStations(String category, String country)
    {
        Boolean allCategories =  false ;
        String qry ="" ;
        ArrayList listEntries = new ArrayList();
        try {
            // escape quotes before the names go into the query text
            String safeCat = category.replace("'", "''");
            String safeCountry = country.replace("'", "''");
            qry =  " where country = (Select iautoid from tbl_country where country = '" + safeCountry + "') "  + "and category = (Select iautoid from tbl_categories where category = '" + safeCat + "') order by location asc ";
            // Comparisons lower-case with Locale.US, so "All" and "ALL" match too; the tests run
            // in order and a later one overrides the clause set earlier.
            if (category.toLowerCase(Locale.US).equals("all"))
            {
                qry = " where country = (Select iautoid from tbl_country where country = '" + safeCountry + "') order by location asc ";
                allCategories = true;
            }
            // Example: category "All" and country "All" leave just " order by location asc", so
            // every station is listed.
            if (country.toLowerCase(Locale.US).equals("all") && allCategories) qry = " order by location asc ";
            // Example: category "Sports" with country "All" keeps only the category filter, which
            // is the call onCreateView makes.
            if (country.toLowerCase(Locale.US).equals("all") && !allCategories)
            {
                qry =" where category = (Select iautoid from tbl_categories where category = '" + safeCat + "') order by location asc ";
            }
            // Favourites ignore country and read the favourites view, keeping the category filter
            // unless the category is "all".
            if (country.toLowerCase(Locale.US).equals("favorites")) {
                if (!allCategories) qry = " where category = (Select iautoid from tbl_categories where category = '" + safeCat + "') order by location asc ";
                else qry = " order by location asc ";
                stationNames = dbHelper.queryRecords(16 , qry," vw_station_fav " , 0 );
            } else {
                stationNames = dbHelper.queryRecords(16 , qry," vw_station " , 0 );
            }
            // On an empty result only the "<No Data>" placeholder goes into stationNames, and the
            // method returns before playlist, stationEntries or the adapter change, so the old
            // list stays on screen.
            if (stationNames.size() != 0)
            {
            } else
            {
                stationNames.add("<No Data>");
                Toast.makeText(context, "<No Data>", Toast.LENGTH_SHORT).show();
                return;
            }
            playlist.clear(); //da stations for player to play
            for (int i = 0; i < stationNames.size(); i++)
            {
                // stationEntries briefly holds the fields of the current row; a row with fewer
                // than five fields throws, the catch below swallows it, and playlist is left
                // partly rebuilt.
                stationEntries = ((String) stationNames.get(i)).split("\\|");
                // The list entry becomes "name|location", which playStationEntry later splits to
                // take field 1 as the station to load.
                listEntries.add(stationEntries[0].trim() + "|" + stationEntries[4].trim());
                playlist.add(stationEntries[4].trim());
            }
            // stationEntries is replaced by a copy of listEntries, so its index i matches playlist
            // index i and the adapter row i.
            stationEntries = new String[listEntries.size()];
            for (int i = 0; i < listEntries.size(); i++) {  stationEntries[i] = (String)listEntries.get(i);  }


            // The old adapter is detached and its views cleared before a new one is set, so rows
            // from the previous query do not linger.
            if (stationAdapter != null)
            {
                stationList.removeAllViewsInLayout();
                stationList.setAdapter(null);
            }
            // A one-column grid, so the list lays out as a plain vertical list.
            stationList.setLayoutManager(new GridLayoutManager(context, 1));
            // create an adapter
            StationListAdapter adapter = new StationListAdapter(context);
            adapter.setData(listEntries);
            stationAdapter = adapter;
            // set click handler
            stationAdapter.setClickHandler(this);
            // set the adapter
            stationList.setAdapter(stationAdapter);
        }
        catch (Exception ex)
        {
        }
    }
    /**
     * Scans the audio store first and the video store second into tbl_radio. It returns false if a
     * query gives no cursor or anything throws. An empty store is skipped.
     */
    public final Boolean scanMediaLibrary()
    {
        // selectedValue is passed as both category and country when the list reloads after a scan.
        String tableName = "tbl_radio",  selectedValue ="MusicVideos";
        Cursor cursor ;
        Uri placeUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver;
        // These match the device and country values inserted below, so the delete clears the rows
        // from the previous scan before new ones go in.
        String[] phoneRowArgs = {"phone","5"};
        int titleColumn ,idColumn,yearColumn,durationColumn,albumColumn,artistColumn,dataColumn,count = 0 ;
        Boolean success = false;
        try
        {
            contentResolver = context.getContentResolver(); // get the content resolver
            // Pass 0 reads the audio store and pass 1 switches placeUri to the video store.
            for (int pass = 0 ; pass < 2 ; pass++) // run twice: audio first, then video
            {
                if(pass > 0)
                {
                    placeUri =   MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                // A null projection returns every column; a null cursor ends the whole scan with
                // false, even on the video pass.
                cursor = contentResolver.query(placeUri,null,null,null,null);
                if (cursor == null) {
                    return  false;
                }
                else
                {
                    // An empty store closes its cursor and skips to the next pass; when the audio
                    // store is empty the delete below does not run and earlier phone rows stay.
                    if (!cursor.moveToFirst())
                    {
                        cursor.close();
                        continue ;
                    }
                    else
                    {

                        if (pass == 0)
                        {
                            titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                            idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                            yearColumn = cursor.getColumnIndex(MediaStore.Audio.Media.YEAR);
                            durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                            albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                            artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                            dataColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA);
                            // The delete runs only in the audio pass, once, before any insert.
                            dbHelper.deleteRows("tbl_radio","device = ? and country = ?" , phoneRowArgs); //delete all phone video songs from db for at every search
                        }
                        else
                        {
                            titleColumn = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
                            idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                            // The video pass fills the year column from DATE_TAKEN because it
                            // reads no year column.
                            yearColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
                            durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                            albumColumn = cursor.getColumnIndex(MediaStore.Video.Media.ALBUM);
                            artistColumn = cursor.getColumnIndex(MediaStore.Video.Media.ARTIST);
                            dataColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                        }
                        do
                        {
                            // getColumnIndex gives -1 for an absent column, reading -1 throws, and
                            // the outer catch turns that into a false result.
                            String thisId = String.valueOf(cursor.getLong(idColumn));
                            String thisTitle = cursor.getString(titleColumn);
                            String thisYear = cursor.getString(yearColumn);
                            String thisDuration = cursor.getString(durationColumn);
                            String thisAlbum = cursor.getString(albumColumn);
                            String thisArtist = cursor.getString(artistColumn);
                            String thisLoc = cursor.getString(dataColumn);
                            // Nulls and "<unknown>" markers become readable placeholders, for
                            // example a null year is stored as "1900".
                            thisYear =  thisYear == null? "1900": thisYear.replace("<unknown>","1900") ;
                            thisTitle =  thisTitle == null? "Unknown Title": thisTitle.replace("<unknown>","Unknown Title") ;
                            if (thisDuration == null){
                                thisDuration = "Unknown Duration";
                            }
                            else
                            {
                                thisDuration = thisDuration.replace("<unknown>","Unknown Duration");
                                // The item's duration in milliseconds goes into progressInterval;
                                // a non-numeric value sets 1000, so that item still passes the
                                // filter below.
                                try { progressInterval = Long.parseLong(thisDuration);}catch (Exception ex){  progressInterval = 1000; }
                            }
                            thisAlbum =  thisAlbum == null? "Unknown Album": thisAlbum.replace("<unknown>","Unknown Album") ;
                            thisArtist =  thisArtist == null? "Unknown Artist": thisArtist.replace("<unknown>","Unknown Artist") ;
                            thisLoc     =  thisLoc == null? "Unknown Location": thisLoc.replace("<unknown>","Unknown Location") ;
                            stationValues.clear();
                            stationValues.put("device", "phone");        //inputs
                            stationValues.put("country", "5");
                            stationValues.put("category", "8");
                            stationValues.put("location", thisTitle);
                            stationValues.put("station", thisLoc);
                            stationValues.put("year",thisYear) ;
                            stationValues.put("duration", thisDuration) ;
                            stationValues.put("album", thisAlbum) ;
                            stationValues.put("artist", thisArtist) ;



                            // Items shorter than one second are not stored; for example a duration
                            // of "450" skips the row and "183000" inserts it. A null duration
                            // reuses whatever progressInterval already held.
                            if (progressInterval > 999)
                            {
                                // success is overwritten per row, and count tracks how many
                                // inserts succeeded.
                                success = dbHelper.insertRow(tableName, stationValues);
                                if (success)
                                {
                                    count++;
                                }
                            }
                        }
                        while (cursor.moveToNext());
                        cursor.close();
                    }
                }
            }
            // The list reloads to the phone-media category only when at least one row was
            // inserted.
            if (count > 0)  loadStations(selectedValue, selectedValue ); //if songs exist the load

        } catch (Exception ex) { return false; }
        return true ;

    }
    /**
     * While something plays the call acts as a stop and returns; otherwise it starts
     * stationEntries[index] and shows a connecting status. An exception's message is toasted.
     */
    public final void playStation(int index) {
        try
        {
            if (musicService.isPlaying()) {
                stopPlayer();
                return;
            }
            playStationEntry(index,stationEntries[index]);
            showStatus("Connecting ....");
        }
        catch (Exception ex)
        {
            Toast.makeText(context,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * All three modes inflate edit_station and differ in which part they show and which listeners
     * the buttons get; any other mode does nothing.
     */
    public final void showEditDialog(int mode,String title)
    {
        try
        {
            if (mode == 5)  //edit favourite name
            {

                AlertDialog.Builder builder = new AlertDialog.Builder(context );
                builder.setTitle(title);
                LayoutInflater inflater = context.getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.edit_station,null);
                // Mode 5 shows the layout unchanged with an export listener on OK.
                builder.setView(dialogLayout).setPositiveButton("ok", new FootyExportClickListener(1,this)).setNegativeButton("Cancel", new DismissClickListener(12));
                builder.create();
                builder.show();
            }
            else if (mode == 2)  //add station
            {

                AlertDialog.Builder builder = new AlertDialog.Builder(context );
                builder.setTitle(title);
                LayoutInflater inflater = context.getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.edit_station,null);
                // Mode 2 reveals the add-name table, pre-fills "Station1" and shows the default
                // country and category the station is saved under.
                TableLayout tbl_add_station = dialogLayout.findViewById(R.id.tbl_add_name);
                tbl_add_station.setVisibility(View.VISIBLE);
                EditText et_add_station  = dialogLayout.findViewById(R.id.txt_new_stat_name);
                et_add_station.setText("Station1");
                TextView txt_sname  = dialogLayout.findViewById(R.id.txt_s_name);
                txt_sname.setText("Saved in :"+defaultCountry+","+defaultCategory);
                // The OK listener gets the inflated layout so it can read the entered name from
                // the same view.
                builder.setView(dialogLayout).setPositiveButton("ok", new DialogClickListener( this, dialogLayout, 3)).setNegativeButton("Cancel", new DismissClickListener(13));
                builder.create();
                builder.show();
            }
            else if (mode == 4) //del station
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context );
                builder.setTitle(title);
                LayoutInflater inflater = context.getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.edit_station,null);
                // Mode 4 reveals the exit table, and both of its buttons only dismiss.
                TableLayout tblExit  = dialogLayout.findViewById(R.id.tbl_exit);
                tblExit.setVisibility(View.VISIBLE);
                builder.setView(dialogLayout).setPositiveButton("ok", new DismissClickListener(14)).setNegativeButton("Cancel", new DismissClickListener(15));
                builder.create();
                builder.show();
            }
        }
        catch (Exception ex) {}

    }
    /**
     * A non-empty title plays station under it and moves selectedIndex to the last entry containing
     * title, because there is no break. An empty title hands station to loadStation. It returns false
     * only when an exception is thrown.
     */
    public final Boolean playStationByName(final String station , final String title)
    {
        try
        {
            if (title.length() > 0)
            {
                // The title path plays station directly through playUrl and then looks up the list
                // entry for the title.
                musicService.playUrl(station, title);
                for (int i = 0; i < stationEntries.length; i++) {
                    if (stationEntries[i].contains(title)) {
                        selectedIndex = i;
                    }
                }
            }
            else
            {
                // An empty title loads station by its stored value; on success the idle count
                // restarts, otherwise the service's notification text is shown.
                if (musicService.loadStation(station))
                {
                    idleTicks = 0L;
                }
                else showStatus(musicService.notificationText);
            }
        }
        catch (Exception ex){
            return false;
        }
        return true;
    }
    /**
     * Reads the stored club song, stops current playback and plays it under defaultClub as title,
     * which also moves selectedIndex to the matching entry.
     */
    public final void playClubSong()
    {
        // The club name array is loaded from resources once and kept.
        if (clubNames == null) clubNames = resources.getStringArray(R.array.footy_clubs);
        ArrayList <String> defaultData = dbHelper.queryRecords(20,"", "Select valuetxt from tbl_settings where settingname in ('cdefault_club_song') order by settingname asc", 0);
        // With no setting row the method returns before stopping playback.
        if (defaultData.isEmpty()) return;
        // A stored "-99" counts as unset and falls back to "footysaints".
        if (!defaultData.get(0).equals("-99"))  currentClub = defaultData.get(0); else currentClub = "footysaints";
        stopPlayer();
        showStatus(defaultClub + " to play ....");
        playStationByName(currentClub,defaultClub);
    }
    /**
     * Reads six playback settings ordered by name into fixed positions, sets the random and
     * continuous flags, then refreshes the connect timeout.
     */
    public final void loadPlaybackSettings() {
        String value = "1";
        try {
            // Sorted by settingname the rows come out as contplay(0), current_display(1),
            // player_status(2), randomplay(3), rcur_title(4), rdcur_track(5), which is where the
            // get indexes below point.
            String query = "select valuetxt,settingname from tbl_settings where settingname in ('randomplay','contplay','player_status','current_display','rcur_title','rdcur_track') order by settingname ";
            ArrayList <String> defaultData = dbHelper.queryRecords(20,"", query, 0);
            if (!(defaultData.isEmpty())) {
                // searchTerm ends up with rcur_title at index 4. With fewer than six rows a get
                // throws, the catch swallows it, and loadConnectTimeout is skipped.
                searchTerm = defaultData.get(5);
                searchTerm = defaultData.get(4);
                value = defaultData.get(3);
                // Only the text "1" turns a flag on; any other value turns it off.
                if (value.equals("1")) {
                    randomPlay = true;
                } else {
                    randomPlay = false;
                }
                value = defaultData.get(0);
                if (value.equals("1")) {
                    continuePlay = true;
                } else {
                    continuePlay = false;
                }
                value = defaultData.get(2);
                switch (value)
                {
                    case "4" : break;
                    case "1" :break;
                }
            }
            loadConnectTimeout();
        } catch (Exception ex) { }
    }
    /**
     * Static so it can be called with just a fragment; it acts only while playerState is 4. With
     * continuous play it stops and advances, otherwise it asks the user to choose another station
     * or raise the connect time.
     */
    public static void  handleConnectTimeout (MusicFragment fragment)  //change to next station
    {
        try
        {
            if (fragment.musicService.playerState == 4)
            {
                if (fragment.continuePlay)
                {
                    fragment.stopPlayer();
                    fragment.changeStation(true);
                    // The status shows the service's notification text after the next station has
                    // been requested.
                    fragment.showStatus("Timeout!! connect failure..next station . connecting "+fragment.musicService.notificationText);
                }
                else
                {
                    fragment.showStatus("Timeout!! connect failure.. select new station or increase connect time via settings, try again");
                }
            }
        }catch (Exception ex){}
    }

    /**
     * Does nothing until the service is bound; otherwise it asks the service for the next or
     * previous track and restarts the progress timer.
     */
    public final void changeStation(Boolean forward)  //change to next or previous station
    {
        try
        {
            if (serviceBound) {
                if (forward) {
                    // idleTicks is zeroed here only when playNext returns false, and
                    // scheduleProgressUpdate zeroes it again either way.
                    if (!musicService.playNext()) idleTicks = 0L;
                }
                else
                {

                    if (!musicService.playPrevious()) idleTicks = 0L;
                }
                scheduleProgressUpdate();
            }
        }catch (Exception ex){}
    }
    /**
     * Stops playback and shows the play icon. The icon and the video surface change only when the
     * service confirms the stop.
     */
    public final void  stopPlayer ()  //stop player
    {
        try
        {
            if (musicService.stopPlayback()) {
                // The play icon is looked up by drawable name at run time.
                playButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable", context.getPackageName()));
                // The surface is hidden only if the service reports video.
                if (musicService.hasVideo)
                {
                    videoVisible = false;
                    surfaceView.setVisibility(View.GONE);
                }
            }
        }catch (Exception ex){}
    }
    /**
     * selection is a "name|location" list entry. Field 1 is loaded with an empty title, and on
     * success the service gets the playlist, the index and the play flags, and the seek bar resets
     * to 0 of 100.
     */
    public final void playStationEntry(int index, String selection) {
        // An entry without '|', such as the empty string autoSearchStation passes when nothing
        // matched, starts nothing.
        if (selection.contains("|")) {
            String[] fields = selection.split("\\|");
            if (playStationByName(fields[1],"")) {
                musicService.playlist = playlist;
                musicService.playlistIndex = index;
                musicService.randomPlay = randomPlay;
                musicService.continuousPlay = continuePlay;
                seekBar.setProgress(0);
                seekBar.setMax(100);
                try {
                    // This post is removed again by scheduleProgressUpdate just below, so one
                    // progress callback stays pending.
                    handler.postDelayed(progressUpdater, 1000);
                } catch (Exception ex) {
                }
            }
            scheduleProgressUpdate();
        }
    }
    /**
     * Static entry point that starts playback only when the service is bound, in playerState 0,
     * and the list view exists; progress updates are rescheduled in every case.
     */
    public static void autoSearchStation(MusicFragment fragment)
    {
        String action = fragment.pendingAction;
        if (fragment.serviceBound && fragment.musicService.playerState == 0 && fragment.stationList != null)
        {
            String entry = "";
            if (fragment.stationEntries.length > 0 && action.equals("0")) {
                // The first entry containing searchTerm wins. For example, searchTerm "Sport FM"
                // matches "Sport FM|http..." and sets selectedIndex to that row.
                for (int i = 0; i < fragment.stationEntries.length; i++) {   // if AUTO search go through the loaded stations in the footy radio station list
                    if (fragment.stationEntries[i].toLowerCase(Locale.US).trim().contains(fragment.searchTerm.toLowerCase(Locale.US).trim())) {
                        fragment.selectedIndex = i;
                        entry = fragment.stationEntries[i];
                        break;
                    }
                }
                // When nothing matched, entry is still empty and selectedIndex keeps its old
                // value, so playStationEntry starts nothing.
                fragment.playStationEntry(fragment.selectedIndex, entry);
            }
            if (action.equals("1")) fragment.playClubSong();
        }
        fragment.scheduleProgressUpdate();

    }
    /**
     * Drops any pending progress callback before posting a new one a second later, so repeated
     * calls never stack several updaters; the idle count restarts too.
     */
    public final void  scheduleProgressUpdate () {
        Handler h = handler;
        Runnable r = progressUpdater;
        try{
            idleTicks = 0 ;
            h.removeCallbacks(r);
            h.postDelayed(r, 1000);
        }catch (Exception ex) {};
    }
    /**
     * Fits the video inside the screen while keeping its aspect ratio, and only while a bound
     * service is playing video.
     */
    public final void resizeVideo  ()
    {
        try {
            Point size = new Point();
            float cropRatio, origRatio;
            context.getWindowManager().getDefaultDisplay().getSize(size);
            screenWidth = size.x;
            int screenHeight = size.y;
            if (musicService != null)
            {
                if (serviceBound && musicService.isPlaying() && musicService.hasVideo) {
                    cropRatio = (float) musicService.mediaPlayer.getVideoWidth() / musicService.mediaPlayer.getVideoHeight();
                    origRatio = (float) screenWidth / (float) screenHeight;
                    ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
                    // Example: a 1080x2340 screen gives 0.46, and a 1920x1080 video gives 1.78,
                    // which is wider, so the size becomes 1080 by 607.
                    if (cropRatio > origRatio) { lp.width = screenWidth; lp.height = (int) ((float) screenWidth / cropRatio); }
                    else
                    {
                        // Otherwise height fills the screen and width follows the video ratio.
                        lp.width = (int) ((float) screenHeight * cropRatio);
                        lp.height = screenHeight;
                    }
                    // Example: a 720x1280 video on that screen gives 1080 by 1920, and since 1920
                    // is at least 1900 the height drops to 1440.
                    if (lp.height >= 1900) {
                        lp.height *= .75f;
                    }
                    surfaceView.setLayoutParams(lp);
                }
            }
        }
        catch (Exception ex) {}
    }
    /**
     * The buffer1 drawable must be an animation list, since its background is cast to
     * AnimationDrawable before start is called.
     */
    public final void showBuffering( ) {
            bufferImage = rootView.findViewById(R.id.img_view_vw);
            bufferImage.setBackgroundResource(getResources().getIdentifier("buffer1",
                    "drawable", context.getPackageName()));
            bufferAnimation = (AnimationDrawable) bufferImage.getBackground();
            bufferAnimation.start();
    }
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The stored surfaceHolder, the one from surfaceView, is attached to the service's player
        // once the surface exists.
        if (musicService != null) { if (musicService.mediaPlayer != null) musicService.mediaPlayer.setDisplay(surfaceHolder); }
        surfaceReady = true;
    }
    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
    /**
     * While playing it pauses and shows the play icon only if the pause succeeded. While stopped
     * it shows the pause icon, resumes the service's current station if there is one, and
     * otherwise starts selectedIndex.
     */
    public final void togglePlayPause() {  //start or pause  player
        try {
            if (serviceBound) {
                if (musicService.isPlaying()) {
                    if (musicService.pausePlayback()) {
                        playButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable", context.getPackageName()));
                    }
                } else {
                    playButton.setBackgroundResource(getResources().getIdentifier("pause1", "drawable", context.getPackageName()));
                    // Refreshes stationName from the service; an empty name means no station is
                    // loaded, so the list entry is started.
                    readServiceState();
                    if (!stationName.equals(""))
                    {
                        if (musicService.play()) {
                            scheduleProgressUpdate();
                            idleTicks = 0L;
                        }
                    } else playStation(selectedIndex);
                }
            }
        } catch (Exception ex) {}
    }
    /**
     * The view is looked up on each call; setSelected(true) is what lets a marquee-ellipsized
     * TextView scroll.
     */
    public final void showStatus(String text) {
        statusText = rootView.findViewById(R.id.txt_try);
        statusText.setText(text);
        statusText.setSelected(true);
    }
    public final void readServiceState() {
        try {
            // Expects "index|name|..." with at least three fields; a parse failure keeps the old
            // stationIndex and stationName.
            String[] fields = musicService.getStationDetails().split("\\|");
            if (fields.length > 2) {
                stationIndex = Integer.parseInt(fields[0]);
                stationName = fields[1];
            }
        } catch (Exception ex) { }
    }
    /**
     * On API 33 and above only mediaPermissions[1] is checked and the whole array is requested;
     * older versions ask for READ_EXTERNAL_STORAGE. When permission is already held, nothing is
     * requested and no scan starts from here.
     */
    public final void requestStoragePermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, DatabaseHelper.mediaPermissions[1])!= PackageManager.PERMISSION_GRANTED) {
                    storagePermissionLauncher.launch(DatabaseHelper.mediaPermissions);
                }
            } else {
                if (ContextCompat.checkSelfPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                    audioPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        } catch (Exception ex)
        { }
    }
    @Override
    public final void onStart( )
    {
        try
        {
            super.onStart();
            // serviceIntent doubles as a done-once flag, so binding and starting happen once per
            // fragment instance.
            if (serviceIntent == null) {
                serviceIntent = new Intent(context, MusicService.class);
                context.bindService(serviceIntent,serviceConnection,Context.BIND_AUTO_CREATE);
                // From Android O the service is started as a foreground service, which then has to
                // call startForeground within the platform's time limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { ContextCompat.startForegroundService(context, serviceIntent);} else  { context.startService(serviceIntent); }
            }
        }
        catch (Exception ex) {}
    }
    @Override
    public final void onResume()
    {
        try
        {
            super.onResume();
            // Settings reload on every resume, so changes made elsewhere take effect on return.
            loadPlaybackSettings();
            if (serviceBound) {
                readServiceState();
                updatePlayerUi();
            }
        }
        catch (Exception ex) {}
    }
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The video is re-fitted because screen width and height swap on rotation.
        try { resizeVideo();} catch (Exception ex) {}
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Playback stops before the unbind below.
            if (musicService.isPlaying()) { stopPlayer(); } } catch (Exception ex) { }
        // The bind made once in onStart ends with the fragment.
        try { context.unbindService(serviceConnection); } catch (Exception ex) { }
    }
    /**
     * Syncs the status text and buttons with the service's playerState; state 1 shows the pause
     * icon and stops any buffer animation, 2 and 3 show the play icon, 4 starts the buffering
     * animation, and 5 stops the player.
     */
    public final void updatePlayerUi() {
        try {
            bufferImage = rootView.findViewById(R.id.img_view_vw);
            showStatus(musicService.notificationText);
            int state = musicService.playerState;
            if (state == 1)
            {
                playButton.setBackgroundResource(getResources().getIdentifier("pause1", "drawable", context.getPackageName()));
                bufferImage.setBackgroundResource(getResources().getIdentifier("connect", "drawable", context.getPackageName()));
                if (bufferAnimation != null && bufferAnimation.isRunning()) bufferAnimation.stop();
                readServiceState();
            }
            else if (state == 2)
            {
                playButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable", context.getPackageName()));
                bufferImage.setBackgroundResource(getResources().getIdentifier("connect", "drawable", context.getPackageName()));
            }
            else if (state == 3)
            {
                playButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable", context.getPackageName()));
            }
            else if (state == 4)
            {
                // btn_play_np is the same view as playButton, looked up again here.
                nowPlayingButton = rootView.findViewById(R.id.btn_play_np);
                nowPlayingButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable", context.getPackageName()));
                readServiceState();
                showBuffering();
            }
            else  if (state == 5)
            {
                // nowPlayingButton holds whichever view was last assigned to it, either in onCreateView or in
                // the state-4 branch.
                nowPlayingButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable", context.getPackageName()));
                stopPlayer();
            }

        }
        catch (Exception ex) {}

    }



    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        try{
            // Progress updates are paused during a drag so the updater does not move the thumb
            // under the user's finger.
            handler.removeCallbacks(progressUpdater);
        }
        catch (Exception ex) {}
    }
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Handler h = handler;
        Runnable r = progressUpdater;
        try{
            h.removeCallbacks(r);
            // trackDuration is in milliseconds; it is divided by 1000 before rounding, and the
            // result is multiplied by 1000 again for seekTo.
            int duration = musicService.trackDuration;
            int position = dbHelper.roundOffClickedProgress( duration/1000,seekBar.getProgress());
            // With a duration of 0 no seek happens, but updates still restart.
            if (duration > 0) musicService.seekTo(position * 1000);
            h.postDelayed(r, 1000);
        }
        catch (Exception ex) {}
    }
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // rootView and context are set first because every later lookup and the database helper
        // depend on them.
        rootView = inflater.inflate(R.layout.fragment_footymusic, container, false);
        context = getActivity();
        dbHelper = new DatabaseHelper(context);
        resources = getResources();
        stationList = rootView.findViewById(R.id.rvMusic);
        // stationAdapter is still null here; loadStations installs the real one.
        stationList.setAdapter(stationAdapter);
        progressInterval = 1000;
        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(context, new PlayerGestureListener(this));
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)stationList.getLayoutParams();
        surfaceView = rootView.findViewById(R.id.surfView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Touches on the video surface go through the gesture detector to PlayerGestureListener.
        surfaceView.setOnTouchListener(new TouchForwarder(0,gestureDetector));
        playButton = rootView.findViewById(R.id.btn_play_np);
        playButton.setOnClickListener(new PlayerButtonListener(this, 0 ));
        elapsedText = rootView.findViewById(R.id.txt_elasped);
        totalText = rootView.findViewById(R.id.txt_total);
        seekBar = rootView.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        try
        {
            // The club rows are seeded from the sqlclubs script only when no rows with sys_def
            // 1105 exist, so repeated starts do not add them again.
            if (dbHelper.queryRecords(19,"","select * from tbl_radio where sys_def = 1105",0).isEmpty()) // load the club entries when none are present
                dbHelper.executeScript("sqlclubs");
            // Each player button gets its own listener in mode 1, and nowPlayingButton ends up
            // holding btn_clubsong.
            nowPlayingButton = rootView.findViewById(R.id.btn_previous);
            nowPlayingButton.setOnClickListener(new PlayerButtonListener(this, 1 ));
            nowPlayingButton = rootView.findViewById(R.id.btn_hide);
            nowPlayingButton.setOnClickListener(new PlayerButtonListener(this, 1 ));
            nowPlayingButton = rootView.findViewById(R.id.btn_stop);
            nowPlayingButton.setOnClickListener(new PlayerButtonListener(this, 1 ));
            nowPlayingButton = rootView.findViewById(R.id.btn_next);
            nowPlayingButton.setOnClickListener(new PlayerButtonListener(this, 1 ));
            nowPlayingButton = rootView.findViewById(R.id.btn_fav);
            nowPlayingButton.setOnClickListener(new PlayerButtonListener(this, 1 ));
            nowPlayingButton = rootView.findViewById(R.id.btn_add);
            nowPlayingButton.setOnClickListener(new PlayerButtonListener(this, 1 ));
            nowPlayingButton = rootView.findViewById(R.id.btn_radio);
            nowPlayingButton.setOnClickListener(new PlayerButtonListener(this, 1 ));
            nowPlayingButton = rootView.findViewById(R.id.btn_clubsong);
            nowPlayingButton.setOnClickListener(new PlayerButtonListener(this, 1 ));
            showStatus("Waiting to play ....");
        } catch (Exception ex) {}
        // The first list shows the Sports category for all countries.
        loadStations(defaultCategory,defaultCountry);
        // At this point the service is usually not bound yet, so this call changes nothing until
        // playback begins.
        resizeVideo();
        return rootView;
    }
   @Override
    public final void onPause() {
       super.onPause();
    }
    @Override
    public final void onDetach() {
        super.onDetach();
    }
    /**
     * Attaching to a host that is not a MusicFragmentListener throws.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof MusicFragmentListener)) {
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }
}
