/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2;

/** The windows (media items) of a play list. */
public class Timeline {
    public static class Period {
        public long durationUs = C.TIME_UNSET;
        public int windowIndex;
    }

    private final int windowCount;

    public Timeline(int windowCount) { this.windowCount = windowCount; }

    public int getWindowCount() { return windowCount; }

    public boolean isEmpty() { return windowCount == 0; }
}
