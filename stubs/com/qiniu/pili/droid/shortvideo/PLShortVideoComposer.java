/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.List;

/** Joins pictures and videos into one video: re-encoding is not available here, so nothing is started (false). */
public class PLShortVideoComposer {

    public PLShortVideoComposer(Context context) {
    }

    /** Returns whether composing started: always false here; the listener is not called. */
    public boolean composeItems(List<PLComposeItem> items, String destPath, PLVideoEncodeSetting setting,
                                String bgmPath, float videoVolume, float bgmVolume, PLVideoSaveListener listener) {
        return false;
    }

    public void cancelComposeItems() {
    }
}
