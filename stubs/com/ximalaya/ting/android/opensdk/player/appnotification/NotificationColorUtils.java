/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.content.Context;
import android.content.res.Configuration;

public class NotificationColorUtils {
    /** Takes the notification bar as dark when the system is in night mode. */
    public static boolean isDarkNotificationBar(Context context) {
        if (context == null) return false;
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
