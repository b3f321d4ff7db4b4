/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() { }

    public static SimpleExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(renderersFactory == null ? null : renderersFactory.context);
    }
}
