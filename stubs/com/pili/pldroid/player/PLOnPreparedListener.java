/* Stand-in for the Qiniu PLDroidPlayer SDK (not served by any registry): only the members this app calls. */
package com.pili.pldroid.player;

/** Called when the video is ready to play; preparedTime is the time it took (ms). */
public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
