package com.garritro.lib.third.exoplayer;

import android.content.Context;

import com.kk.taurus.playerbase.player.SysMediaPlayer;

/**
 * The player (decoder) the app registers with the video player framework under the name
 * "ExoPlayer". The ExoPlayer library is not part of this build, so it plays through the
 * system's android.media.MediaPlayer (SysMediaPlayer), with the same events.
 */
public class ExoMediaPlayer extends SysMediaPlayer {

    public ExoMediaPlayer() {
        super();
    }

    public ExoMediaPlayer(Context context) {
        super(context);
    }
}
