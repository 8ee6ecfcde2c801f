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
        try {
            MusicService service = fragment.musicService;
            if (fragment.serviceBound && service != null) {
                fragment.lastPosition = service.getCurrentPosition();
                fragment.lastDuration = service.getDuration();
                fragment.elapsedText.setText(DatabaseHelper.formatDuration(fragment.lastPosition));
                fragment.totalText.setText(DatabaseHelper.formatDuration(fragment.lastDuration));
                fragment.seekBar.setProgress(fragment.lastDuration > 0 ? (int) (100 * fragment.lastPosition / fragment.lastDuration) : 0);
                // The buttons follow the service only when its status changed since the last tick.
                if (!service.notificationText.equals(fragment.pendingStatus)) {
                    fragment.pendingStatus = service.notificationText;
                    fragment.updatePlayerUi();
                }
                if (service.playerState == 4 && ++fragment.idleTicks * 1000 >= fragment.connectTimeout) {
                    fragment.idleTicks = 0;
                    MusicFragment.handleConnectTimeout(fragment);
                }
                // Each stop makes a new player, so the surface is attached once per source.
                if (service.hasVideo && service.isPlaying()) {
                    fragment.videoVisible = true;
                    fragment.surfaceView.setVisibility(View.VISIBLE);
                    if (fragment.surfaceReady && !service.currentUrl.equals(fragment.lastTitle)) {
                        fragment.lastTitle = service.currentUrl;
                        service.mediaPlayer.setDisplay(fragment.surfaceHolder);
                        fragment.resizeVideo();
                    }
                }
            }
        } catch (Exception ignored) {
            // a tick that fails still schedules the next one
        }
        if (fragment.isAdded()) fragment.handler.postDelayed(this, 1000);
    }
}
