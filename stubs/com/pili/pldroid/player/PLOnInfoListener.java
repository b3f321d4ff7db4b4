/* Stand-in for the Qiniu PLDroidPlayer SDK (not served by any registry): only the members this app calls. */
package com.pili.pldroid.player;

/** Playback information (for example 3: first frame drawn, 701/702: buffering start/end). */
public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
