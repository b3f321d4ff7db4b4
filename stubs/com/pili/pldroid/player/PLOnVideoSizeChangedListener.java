/* Stand-in for the Qiniu PLDroidPlayer SDK (not served by any registry): only the members this app calls. */
package com.pili.pldroid.player;

/** Called when the video size is known or changes. */
public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
