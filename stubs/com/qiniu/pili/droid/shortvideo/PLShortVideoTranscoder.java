/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/** Re-encodes a video: re-encoding is not available here, so nothing is started (false). */
public class PLShortVideoTranscoder {

    public PLShortVideoTranscoder(Context context, String srcPath, String destPath) {
    }

    /** Returns whether transcoding started: always false here; the listener is not called. */
    public boolean transcode(int width, int height, int bitrate, int rotation, boolean reverse, PLVideoSaveListener listener) {
        return false;
    }
}
