/* Stand-in for the Qiniu PLDroidPlayer SDK (not served by any registry): only the members this app calls. */
package com.pili.pldroid.player;

/** How much of the video has been buffered (percent). */
public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
