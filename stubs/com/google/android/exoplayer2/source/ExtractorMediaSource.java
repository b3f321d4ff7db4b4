/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.DataSource;

/** A plain media file. */
public class ExtractorMediaSource extends UriMediaSource {
    public ExtractorMediaSource(Uri uri) { super(uri); }

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) { }

        public ExtractorMediaSource createMediaSource(Uri uri) { return new ExtractorMediaSource(uri); }
    }
}
