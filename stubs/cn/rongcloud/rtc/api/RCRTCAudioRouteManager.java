/* Stand-in for the RongCloud RTC SDK (not served by any registry): only the members this app calls. */
package cn.rongcloud.rtc.api;

import android.content.Context;

/** Audio routing (speaker, headset) of calls: nothing to route here, every call returns at once. */
public class RCRTCAudioRouteManager {

    private static final RCRTCAudioRouteManager INSTANCE = new RCRTCAudioRouteManager();

    private RCRTCAudioRouteManager() {
    }

    public static RCRTCAudioRouteManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void resetAudioRouteState() {
    }

    public void unInit() {
    }
}
