/*
 * Receives a service's bind callbacks in one of two ways, set by mode. Mode 0 takes the
 * MusicBinder's service into a MusicFragment, sets its bound flag and starts the station search.
 * Any other mode puts the raw IBinder into a LinkedBlockingQueue. Disconnection clears the
 * fragment's flag in mode 0 and does nothing otherwise.
 */
package app.footy;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import java.util.concurrent.LinkedBlockingQueue;

public final class MusicServiceConnection implements ServiceConnection {

    /**
     * Must be a MusicFragment for mode 0 and a LinkedBlockingQueue of IBinder otherwise; any other
     * type throws ClassCastException.
     */
    public final Object target;

    public final int mode;

    public MusicServiceConnection(int mode, Object target) {

        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onServiceConnected (ComponentName className, IBinder service) {
        switch (mode) {
            case 0: {
                MusicFragment music = (MusicFragment) target;

                try {
                    MusicBinder binder = (MusicBinder) service;

                    music.musicService = binder.service;
                    // Set after musicService, so code that checks the flag finds the service
                    // already stored.
                    music.serviceBound = true;

                    MusicFragment.autoSearchStation(music);

                } catch (Exception e) {
                    Toast.makeText(music.context, "Error start Music Service!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                try {
                    ((LinkedBlockingQueue<IBinder>) target).put(service);
                } catch (InterruptedException e) {
                }
                break;
            }
        }
    }

    @Override
    public final void onServiceDisconnected (ComponentName className) {
        switch (mode) {
            case 0: {
                MusicFragment music =  (MusicFragment) target;
                music.serviceBound = false;
                break;
            }
            default:
                break;
        }
    }
}
