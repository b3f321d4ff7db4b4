/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import com.google.android.exoplayer2.C;

public final class Util {
    private Util() { }

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux; Android " + android.os.Build.VERSION.RELEASE + ")";
    }

    /** Tells the stream type from the extension given, else from the uri's path. */
    public static int inferContentType(Uri uri, String overrideExtension) {
        String name = overrideExtension != null ? "." + overrideExtension : (uri == null ? null : uri.getLastPathSegment());
        if (name == null) return C.TYPE_OTHER;
        name = name.toLowerCase(java.util.Locale.ROOT);
        if (name.endsWith(".mpd")) return C.TYPE_DASH;
        if (name.endsWith(".m3u8")) return C.TYPE_HLS;
        if (name.endsWith(".ism") || name.endsWith(".isml") || name.endsWith(".ism/manifest") || name.endsWith(".isml/manifest")) return C.TYPE_SS;
        return C.TYPE_OTHER;
    }
}
