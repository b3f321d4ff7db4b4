/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.config;

import android.content.Context;

public final class PlayerLibrary {
    private static Context appContext;

    private PlayerLibrary() { }

    /** Initialises the library with the application's context. */
    public static void a(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getAppContext() { return appContext; }
}
