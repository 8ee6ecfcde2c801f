/*
 * Handles the notification's Pause action by pausing the running MusicService through its static
 * instance, and swallows any exception, such as when no instance exists.
 */
package com.telmerex.www.footypredictor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class broadc extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        try {
                //pause media player if playing
                MusicService player = MusicService.instance;
                player.pausePlayback();

        } catch (Exception err) {}

            }


}
