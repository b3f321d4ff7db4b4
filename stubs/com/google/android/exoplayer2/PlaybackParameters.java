/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2;

public class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
