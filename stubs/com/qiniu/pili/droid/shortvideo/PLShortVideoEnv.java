/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/** SDK set-up: nothing to set up here. */
public class PLShortVideoEnv {

    private PLShortVideoEnv() {
    }

    public static void init(Context context) {
    }
}
