package com.garritro.lib.third.exoplayer;

/**
 * Playback state callbacks of a video view: prepared (duration and video size), seek done,
 * finished, error (true = handled), buffering progress, first frame shown and buffering over.
 */
public interface ExoMediaPlayerState {
    void onPrepared(int duration, int videoWidth, int videoHeight);

    void onSeekComplete();

    void onCompletion();

    boolean onError(int what, int extra);

    void onBuffering(int percent);

    void onRenderStart();

    void onBufferEnd();
}
