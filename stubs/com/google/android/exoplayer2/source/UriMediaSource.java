/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import java.util.Collections;
import java.util.List;

/** A source of one media item at a uri. */
public class UriMediaSource implements MediaSource {
    private final Uri uri;

    public UriMediaSource(Uri uri) { this.uri = uri; }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) { }

    @Override
    public List<Uri> getUris() { return uri == null ? Collections.<Uri>emptyList() : Collections.singletonList(uri); }
}
