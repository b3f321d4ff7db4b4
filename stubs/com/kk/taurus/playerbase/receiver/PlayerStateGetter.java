/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.receiver;

/** What a receiver may read of the player. States: see {@link com.kk.taurus.playerbase.player.IPlayer}. */
public interface PlayerStateGetter {
    int getState();
    int getCurrentPosition();
    int getDuration();
    int getBufferPercentage();
    boolean isBuffering();
}
