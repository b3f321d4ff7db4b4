/* Stand-in for the part of the video player widget library the first commit lacks: only the members this app calls. */
package io.viva.videoplayer.utils;

/** The library's logger, handed on to android.util.Log. */
public class Log {
    private static final String TAG = "VideoPlayer";

    public static void error(String msg, Throwable t) {
        android.util.Log.e(TAG, msg, t);
    }
}
