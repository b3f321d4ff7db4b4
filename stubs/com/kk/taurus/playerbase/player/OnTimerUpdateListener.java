/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.player;

/**
 * Told about once a second while playing: position, duration (ms) and buffered percent. Callers
 * override one of the two names; both are called.
 */
public interface OnTimerUpdateListener {
    default void h(int curr, int duration, int bufferPercentage) { }

    default void onTimerUpdate(int curr, int duration, int bufferPercentage) { }
}
