/*
 * An eagerly created singleton records whether video currently holds focus, and two static methods
 * hand focus and stop requests to MusicPlayerService. The static methods neither read nor change
 * the stored flag.
 */
package com.garritro.lib.util;

import android.content.Context;

import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;

public class MusicFocusSingleUtil {

    private static MusicFocusSingleUtil mInstance = new MusicFocusSingleUtil();

    private MusicFocusSingleUtil() {

    }

    public static MusicFocusSingleUtil getInstance() {
        return mInstance;
    }

    private boolean mCurrentFocusVideo;

    public boolean getCurrentFocusVideo() {
        return mCurrentFocusVideo;
    }

    public void setCurrentFocusVideo(boolean isCurrentFocusVideo) {
        mCurrentFocusVideo = isCurrentFocusVideo;
    }

    /**
     * Returns nothing. It passes paramFocusVideo to MusicPlayerService.handleVideoFocus and leaves
     * mCurrentFocusVideo untouched.
     */
    public static void isStopMusic( Context paramContext, boolean paramFocusVideo ) {
        MusicPlayerService.handleVideoFocus(paramContext, paramFocusVideo);
    }

    public static void stopMusicPlay(Context context) {
        MusicPlayerService.stopServiceWithTimer(context);
    }
}
