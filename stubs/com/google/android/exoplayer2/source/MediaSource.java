/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import java.util.List;

public interface MediaSource {
    final class MediaPeriodId {
        public final int periodIndex;

        public MediaPeriodId(int periodIndex) { this.periodIndex = periodIndex; }
    }

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    /** The media items, in play order. */
    List<Uri> getUris();
}
