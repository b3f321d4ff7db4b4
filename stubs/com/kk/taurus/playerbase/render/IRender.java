/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.render;

import android.view.View;

/** The view that shows the video. */
public interface IRender {
    void updateVideoSize(int videoWidth, int videoHeight);

    View getRenderView();
}
