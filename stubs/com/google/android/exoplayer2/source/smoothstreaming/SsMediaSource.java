/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;
import android.os.Handler;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.UriMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class SsMediaSource extends UriMediaSource {
    public SsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultSsChunkSource.Factory chunkSourceFactory,
                         Handler eventHandler, MediaSourceEventListener eventListener) {
        super(uri);
    }
}
