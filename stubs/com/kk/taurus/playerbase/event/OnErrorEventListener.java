/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    /** Any playback error; the bundle's "int_arg1"/"int_arg2" hold the platform's what/extra. */
    int ERROR_EVENT_COMMON = -88011;
    int ERROR_EVENT_DATA_PROVIDER_ERROR = -88000;

    void onErrorEvent(int eventCode, Bundle bundle);
}
