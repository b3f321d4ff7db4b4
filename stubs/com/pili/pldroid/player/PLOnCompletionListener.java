/* Stand-in for the Qiniu PLDroidPlayer SDK (not served by any registry): only the members this app calls. */
package com.pili.pldroid.player;

/** Called when playback reaches the end. */
public interface PLOnCompletionListener {
    void onCompletion();
}
