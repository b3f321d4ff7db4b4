/*
 * Turns player-control broadcasts into commands for the player service. Previous, play/pause and
 * next start the service in the foreground with an operation code and a foreground_service_from
 * extra, while stop stops the service.
 */
package com.garritro.babyhealth.biz.musicplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garritro.lib.util.LogUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 播放操作广播，转发给播放服务
 */
public class PlayerActionReceiver extends BroadcastReceiver {

    public final static String PREV_ACTION = "com.garritro.babyhealth.biz.musicplayer.prev";
    public final static String PLAY_PAUSE_ACTION = "com.garritro.babyhealth.biz.musicplayer.play_pause";
    public final static String NEXT_ACTION = "com.garritro.babyhealth.biz.musicplayer.next";
    public final static String STOP_ACTION = "com.garritro.babyhealth.biz.musicplayer.stop";

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // Intents without an action are ignored, and the null context check runs only after the
        // action has been logged.
        if (intent != null && intent.getAction() != null) {
            LogUtil.i(MusicPlayerService.TAG, "PlayerActionReceiver onReceive : " + intent.getAction());
            if (context == null) {
                return;
            }
            Intent startIntent = MusicPlayerUtil.getPlayerServiceIntent(context);
            // The switch has no default, so an unknown action still starts the service, with no
            // operation extra.
            switch (intent.getAction()) {
                case PLAY_PAUSE_ACTION:
                    startIntent.putExtra("operation", 5);
                    break;
                case PREV_ACTION:
                    startIntent.putExtra("operation", 3);
                    break;
                case NEXT_ACTION:
                    startIntent.putExtra("operation", 4);
                    break;
                case STOP_ACTION:
                    // Returns before the start call below, so a stop never starts the service
                    // again.
                    context.stopService(startIntent);
                    return;
            }
            // Records that this start came from onReceive.
            startIntent.putExtra("foreground_service_from", "onReceive");
            MusicPlayerUtil.startForegroundCompat(context, startIntent);
        }
    }
}
