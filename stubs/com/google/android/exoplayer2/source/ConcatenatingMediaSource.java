/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import java.util.ArrayList;
import java.util.List;

/** Several sources played one after another. */
public class ConcatenatingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... sources) { this.sources = sources == null ? new MediaSource[0] : sources; }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) { }

    @Override
    public List<Uri> getUris() {
        List<Uri> all = new ArrayList<>();
        for (MediaSource s : sources) if (s != null) all.addAll(s.getUris());
        return all;
    }
}
