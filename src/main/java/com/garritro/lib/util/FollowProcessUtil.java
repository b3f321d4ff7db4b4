/*
 * Answers follow-process checks with fixed results whatever the listener: allowed is always true
 * and blocked is always false. Follow-state notifications are ignored.
 */
package com.garritro.lib.util;

import android.view.View;

public final class FollowProcessUtil {

    public static boolean isFollowProcessAllowed(FollowProcessListener listener) {
        return true;
    }

    public static boolean isFollowProcessBlocked(FollowProcessListener listener) {
        return false;
    }

    public static void notifyFollowState(FollowProcessListener listener, View button, boolean followed) {
        // 无动作
    }

}
