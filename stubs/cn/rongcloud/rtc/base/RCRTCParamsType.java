/* Stand-in for the RongCloud RTC SDK (not served by any registry): only the members this app calls. */
package cn.rongcloud.rtc.base;

/** Audio settings. */
public class RCRTCParamsType {

    public enum AudioQuality {
        SPEECH,
        MUSIC
    }

    public enum AudioScenario {
        DEFAULT,
        MUSIC_CHATROOM
    }
}
