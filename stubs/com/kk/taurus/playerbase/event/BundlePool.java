/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public final class BundlePool {
    private BundlePool() { }

    /** A fresh bundle for an event. */
    public static Bundle a() { return new Bundle(); }
}
