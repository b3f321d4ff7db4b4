/*
 * Static hooks for play-control listeners: isListenerEnabled returns false for every listener, and
 * dispatchTrackSelected ignores its arguments.
 */
package com.garritro.babyhealth.biz.babylisten;

import com.garritro.babyhealth.api.babylog.GetRecordHome;

public final class PlayControlDispatcher {

    public static boolean isListenerEnabled(PlayControlListener listener) {
        return false;
    }

    public static void dispatchTrackSelected(PlayControlListener listener, GetRecordHome.BabyListenInfo response) {
    }
}
