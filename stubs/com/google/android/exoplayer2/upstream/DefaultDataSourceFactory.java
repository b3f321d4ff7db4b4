/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

/** Makes data sources that only remember the uri they are opened with (MediaPlayer reads the media). */
public class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) { }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Uri uri;

            @Override public long open(DataSpec dataSpec) { uri = dataSpec == null ? null : dataSpec.uri; return -1; }
            @Override public Uri getUri() { return uri; }
            @Override public void close() { uri = null; }
        };
    }
}
