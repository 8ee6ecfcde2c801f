/*
 * Turns gestures on the player into actions: a double tap resizes the video and a single tap shows
 * the media controller. On first use the controller is created, anchored to the surface view,
 * driven by the music service and wired to PlayerButtonListener modes 2 and 3 for next and
 * previous.
 */
package app.footy;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.MediaController;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MusicFragment player;

    public PlayerGestureListener (MusicFragment host) {
        super();
        this.player = host;
    }

    @Override
    public final boolean onDoubleTap (MotionEvent e) {
        player.resizeVideo();

        return true;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true claims the gesture; with false, GestureDetector would drop it and no tap
        // or double tap would follow.
        return true;
    }

    @Override
    public final boolean onSingleTapUp (MotionEvent e) {

        if (player.mediaController != null) {
            player.mediaController.show();
        } else {
            try {
                player.mediaController = new MediaController(player.context);
                player.mediaController.setAnchorView(player.surfaceView);
                player.mediaController.setMediaPlayer(player.musicService);
                player.mediaController.setEnabled(true);
                player.mediaController.setPrevNextListeners(new PlayerButtonListener(player, 2), new PlayerButtonListener(player, 3));
                player.mediaController.show();
            } catch (Exception e1) {
            }
        }

        return true;
    }
}
