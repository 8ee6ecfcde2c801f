/*
 * Routes player button clicks to a MusicFragment, choosing the action by mode. Mode 2 steps to the
 * next station, mode 0 plays the selected one and mode 1 dispatches on the clicked view's tag.
 * Every other mode steps back, which PlayerGestureListener uses by passing 3 for the media
 * controller's previous button. Tag actions open the fragment's numbered edit dialogs and flip the
 * radio and video flags along with their button images. They also mark a station as a favourite in
 * tbl_radio, change the bound service's volume or call the fragment's playback methods.
 */
package app.footy;

import android.content.ContentValues;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telmerex.www.footypredictor.MusicService;
import com.telmerex.www.footyprefree.R;

import java.util.Locale;

public final class PlayerButtonListener implements View.OnClickListener {
    public final MusicFragment target;

    /**
     * 0 plays, 1 dispatches on the tag, 2 steps to the next station; any other value steps to the
     * previous one.
     */
    public final int mode;

    public PlayerButtonListener (MusicFragment fragment, int mode) {

        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void onClick (View view) {
        switch (mode) {
            default:
                target.changeStation(false);
                break;

            case 2:
                target.changeStation(true);
                break;

            case 0:
                target.playStation(target.selectedIndex);
                break;

            case 1:
                // Lower-cased with Locale.US so matching does not depend on the device language:
                // under a Turkish locale, "BTN_RADIO" would lower-case with a dotless i and match
                // no case.
                String button = view.getTag().toString().toLowerCase(Locale.US);
                // Stored for every tag, so each mode 1 view must be a Button, or this cast throws
                // before any action runs.
                target.imgButton = (Button) view;
                switch (button) {
                    case "btn_radio":
                        // nowPlaying flips on each click. From true, the button shows musbtn and
                        // storage permission is requested; from false, it shows radionew and all
                        // stations are loaded.
                        if (target.nowPlaying) {
                            target.nowPlaying = false;
                            target.imgButton.setBackgroundResource(R.drawable.musbtn);
                            target.requestStoragePermission();
                        } else {
                            target.nowPlaying = true;
                            target.imgButton.setBackgroundResource(R.drawable.radionew);
                            target.loadStations("All", "All");
                        }
                        break;
                    case "btn_add":
                        // The first argument selects the dialog kind inside showEditDialog: 2
                        // here, 0 for edit, 4 for exit, 3 for settings and 1 for categories.
                        target.showEditDialog(2, "Station Name:");// add button
                        break;
                    case "btn_edit":
                        target.showEditDialog(0, "Edit Station");// edit button
                        break;
                    case "btn_fav":
                        // stationValues is shared, so it is cleared first to keep keys from an
                        // earlier update out of this one.
                        ContentValues values = target.stationValues;

                        try {
                            target.favoriteTable = "";
                            values.clear();
                            values.put("favorite", 1);
                            target.favoriteTable = "tbl_radio";
                            // This marks the row whose iautoid equals stationIndex as a favourite,
                            // then reloads the favourites list. If the update throws, the failure
                            // is shown in a toast and the list is not reloaded.
                            target.favoriteClause = "iautoid = ? ";
                            // With stationIndex 12, the placeholder binds "12", so only the row
                            // with iautoid 12 changes.
                            String[] whereArgs = {String.valueOf(target.stationIndex)};

                            target.dbHelper.updateRows(target.favoriteTable, values, target.favoriteClause, whereArgs);
                            target.loadStations("All", "Favorites");
                        } catch (Exception e) {
                            Toast.makeText(target.context, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "btn_exit":
                        target.showEditDialog(4, "Exit Radio?");// exit button
                        break;
                    case "btn_settings":
                        target.showEditDialog(3, "Playing....");
                        break;
                    case "btn_soundup":
                    case "btn_sounddwn":
                        Integer vol = target.defaultIndex;

                        // Without a bound service the volume buttons do nothing;
                        // MusicServiceConnection stores musicService together with this flag.
                        if (target.serviceBound) {
                            MusicService service = target.musicService;
                            switch (button) {
                                case "btn_sounddwn":
                                    service.changeVolume(false);
                                    break;
                                case "btn_soundup":
                                    service.changeVolume(true);
                                    break;
                            }
                        }
                        break;
                    case "btn_next":
                        target.changeStation(true);
                        break;

                    case "btn_previous":
                        target.changeStation(false);
                        break;

                    case "btn_add_c":
                        target.showEditDialog(1, "Add Categories");// add playcategory
                        break;

                    case "btn_clubsong":
                        target.playClubSong();
                        break;

                    case "btn_get_files":
                        target.requestStoragePermission();
                        break;

                    case "btn_play":
                        target.togglePlayPause();
                        break;

                    case "btn_hide": {
                        if (target.musicService.hasVideo) {
                            // With video present, the click alternates. When videoVisible is true,
                            // it becomes false, the image turns to vidon, the player is stopped
                            // and togglePlayPause runs. When it is false, it becomes true with
                            // image vidoff and a toast.
                            if (target.videoVisible) {
                                target.videoVisible = false;
                                target.imgButton.setBackgroundResource(R.drawable.vidon);
                                target.stopPlayer();
                                target.togglePlayPause();
                            } else {
                                target.videoVisible = true;
                                target.imgButton.setBackgroundResource(R.drawable.vidoff);
                                Toast.makeText(target.context, "Video Hide done!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Without video, the flag is forced false and the image reset to
                            // vidon, whatever the earlier state.
                            target.videoVisible = false;
                            target.imgButton.setBackgroundResource(R.drawable.vidon);
                            Toast.makeText(target.context, "No Video no hide!", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case "btn_stop":
                        target.stopPlayer();
                        break;
                }
        }
    }
}
