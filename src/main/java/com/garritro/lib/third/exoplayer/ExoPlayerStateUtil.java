package com.garritro.lib.third.exoplayer;

import java.lang.ref.WeakReference;

/**
 * Remembers which state listener is the current one (the view that last took over playback),
 * weakly, so that a released view is not kept.
 */
public final class ExoPlayerStateUtil {
    private static WeakReference<ExoMediaPlayerState> sListener;

    private ExoPlayerStateUtil() {
    }

    public static synchronized void setStateListener(ExoMediaPlayerState listener) {
        sListener = listener == null ? null : new WeakReference<>(listener);
    }
}
