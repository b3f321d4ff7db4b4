/*
 * Static hooks that take a MusicPlayerListener. isReady returns true for any argument, including
 * null, and attach, updatePlayInfo and detach have empty bodies that ignore their arguments.
 */
package com.garritro.babyhealth.biz.musicplayer;

import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;

public final class MusicPlayerListenerUtil {

    public static boolean isReady(MusicPlayerListener listener) {
        return true;
    }

    public static void attach(MusicPlayerListener listener) {

    }

    public static void updatePlayInfo(MusicPlayerListener listener, boolean wholeAudio, PlayerPlayInfoVo playInfo) {

    }

    public static void detach(MusicPlayerListener listener) {

    }

}
