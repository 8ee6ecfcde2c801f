package app.footy;

import android.util.Log;

import com.telmerex.www.footypredictor.MusicService;

/**
     * Custom AudioFocusChangeListener to handle changing audio focus.
     */
    public final  class MusicAudioFocusListener implements android.media.AudioManager.OnAudioFocusChangeListener {
        /**
         * Every callback acts on this one service, read and changed directly through its fields.
         */
        public final MusicService service;
        public final int mode;

        /**
         * Constructor for the MusicAudioFocusListener.
         *
         * @param service The instance of MusicService to interact with.
         */
        public MusicAudioFocusListener(MusicService service,int mode) {
	this.mode=mode;
            this.service = service;
        }

        /**
         * Called by the system when the audio focus changes.
         *
         * @param focusChange The type of focus change that has occurred.
         */
@Override
public void onAudioFocusChange(int focusChange) {

            // Mode 0 wraps each case in a try/catch that only logs, and restores full volume on
            // gain. Any other mode runs the same steps with no catch, so an exception reaches the
            // caller.
            switch (this.mode) {
        // Each mode handles the type of focus change in its own way.
           case 0:
             switch (focusChange) {
        // Case for when the app has gained audio focus.
                case android.media.AudioManager.AUDIOFOCUS_GAIN:
            try {
                    // Reinitialize the media player if needed and set its volume.
                    // Resume playback if it was paused.
                    if (service.mediaPlayer == null) {
                        service.initPlayer();
                    }
                    else if (!service.mediaPlayer.isPlaying() && service.playerState != 2) {
                        service.prepareSource(service.currentUrl);
                    }
                    // State 4 is set after either branch, and also when the player was already
                    // playing.
                    service.setState(4);
                    service.mediaPlayer.setVolume(1.0f, 1.0f);
		} catch (Exception ex) {
                    Log.e("MUSIC SERVICE", "Error setting data source", ex);
                }
                    break;
        // Case for when the app has lost audio focus.
                case android.media.AudioManager.AUDIOFOCUS_LOSS:
        try {
            // Stop playback if the media player is playing.
                    if (service.mediaPlayer != null) {
                        // Playback is stopped only if playing, but the notification and state 0
                        // apply whenever a player exists.
                        if (service.mediaPlayer.isPlaying()) {
                            service.stopPlayback();
                        }
                        service.updateNotification("Audio focus loss.Player Stopped");
                        service.setState(0);
                    }
		} catch (Exception ex) {
                    Log.e("MUSIC SERVICE", "Error setting data source", ex);
                }
                    break;
        // Case for when the app has temporarily lost audio focus and will regain it soon.
                case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        // Pause the audio if it's playing.
        try {
                    if (service.mediaPlayer != null) {
                        if (service.mediaPlayer.isPlaying()) {
                            service.pausePlayback();
                        }
                        service.updateNotification("Audio focus loss.Player paused to resume..");
                        // A transient loss moves the state to 3, so a later gain knows to resume.
                        service.setState(3);
                    }
		} catch (Exception ex) {
                    Log.e("MUSIC SERVICE", "Error setting data source", ex);
                }
                    break;
        // Case for when the app has temporarily lost audio focus but can still play at a reduced volume.
                case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        // Pause the audio if it's playing.
        try {
                    // The duck case pauses like a transient loss, so a later gain resumes it.
                    if (service.mediaPlayer != null) {
                        if (service.mediaPlayer.isPlaying()) {
                            service.pausePlayback();
                        }
                        service.updateNotification("Audio focus loss.Player paused to resume..");
                        service.setState(3);
                    }
		} catch (Exception ex) {
                    Log.e("MUSIC SERVICE", "Error setting data source", ex);
                }
                    break;
            }
break;
// Same handling without try/catch or the volume reset, and a different notification text on full
// loss. Focus values not listed here are ignored.
default:

        switch (focusChange) {

        //We have gained focus:
        case android.media.AudioManager.AUDIOFOCUS_GAIN:
            if (service.mediaPlayer == null) {
                service.initPlayer();
            }
            else if (!service.mediaPlayer.isPlaying() && service.playerState != 2) {
                service.prepareSource(service.currentUrl);
            }
            service.setState(4);

            break;
        //We have lost focus
        case android.media.AudioManager.AUDIOFOCUS_LOSS:
            if (service.mediaPlayer != null) {
                if (service.mediaPlayer.isPlaying()) {
                    service.stopPlayback();
                }
                service.updateNotification("reconnecting...Audio focus loss....");
                service.setState(0);
            }
            break;

        case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            if (service.mediaPlayer != null) {
                if (service.mediaPlayer.isPlaying()) {
                    service.pausePlayback();
                }
                service.updateNotification("Audio focus loss.Player paused to resume..");
                service.setState(3);
            }
            break;

        case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            if (service.mediaPlayer != null) {
                if (service.mediaPlayer.isPlaying()) {
                    service.pausePlayback();
                }
                service.updateNotification("Audio focus loss.Player paused to resume..");
                service.setState(3);
            }
            break;

    }
}

    }
}
