package app.footy;

import android.view.View;

import com.telmerex.www.footypredictor.MusicService;

/**
 * MusicFragment's once-a-second tick while the radio runs: it shows the elapsed and total time and
 * the seek bar position, the service's status and player buttons, hands a connect that waits
 * longer than connectTimeout (state 4) to handleConnectTimeout, and puts a video track on the
 * surface. It posts itself again each time; onStartTrackingTouch removes it while the thumb moves.
 */
public final class ProgressUpdater implements Runnable {
    public final MusicFragment fragment;

    public ProgressUpdater(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MusicFragment f = fragment;
        try {
            MusicService service = f.musicService;
            if (f.serviceBound && service != null) {
                f.lastPosition = service.getCurrentPosition();
                f.lastDuration = service.getDuration();
                f.elapsedText.setText(DatabaseHelper.formatDuration(f.lastPosition));
                f.totalText.setText(DatabaseHelper.formatDuration(f.lastDuration));
                f.seekBar.setProgress(f.lastDuration > 0 ? (int) (100 * f.lastPosition / f.lastDuration) : 0);
                // The buttons follow the service only when its status changed since the last tick.
                if (!service.notificationText.equals(f.pendingStatus)) {
                    f.pendingStatus = service.notificationText;
                    f.updatePlayerUi();
                }
                if (service.playerState == 4 && ++f.idleTicks * 1000 >= f.connectTimeout) {
                    f.idleTicks = 0;
                    MusicFragment.handleConnectTimeout(f);
                }
                // Each stop makes a new player, so the surface is attached once per source.
                if (service.hasVideo && service.isPlaying()) {
                    f.videoVisible = true;
                    f.surfaceView.setVisibility(View.VISIBLE);
                    if (f.surfaceReady && !service.currentUrl.equals(f.lastTitle)) {
                        f.lastTitle = service.currentUrl;
                        service.mediaPlayer.setDisplay(f.surfaceHolder);
                        f.resizeVideo();
                    }
                }
            }
        } catch (Exception ignored) {
            // a tick that fails still schedules the next one
        }
        if (f.isAdded()) f.handler.postDelayed(this, 1000);
    }
}
