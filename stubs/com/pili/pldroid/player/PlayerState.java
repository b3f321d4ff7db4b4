/* Stand-in for the Qiniu PLDroidPlayer SDK (not served by any registry): only the members this app calls. */
package com.pili.pldroid.player;

/** State of a player. */
public enum PlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSED,
    COMPLETED,
    ERROR
}
