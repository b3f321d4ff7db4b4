/* Stand-in for the Qiniu PLDroidPlayer SDK (not served by any registry): only the members this app calls. */
package com.pili.pldroid.player;

/** Called when playback fails; returns whether the error was handled. */
public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
