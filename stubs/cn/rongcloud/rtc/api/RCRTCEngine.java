/* Stand-in for the RongCloud RTC SDK (not served by any registry): only the members this app calls. */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.base.RCRTCParamsType;

/** RTC engine: no call media runs here; the default audio stream only keeps its settings. */
public class RCRTCEngine {

    /** The local microphone stream. */
    public static class AudioStream {

        private RCRTCParamsType.AudioQuality quality = RCRTCParamsType.AudioQuality.SPEECH;
        private RCRTCParamsType.AudioScenario scenario = RCRTCParamsType.AudioScenario.DEFAULT;

        public void setAudioQuality(RCRTCParamsType.AudioQuality quality, RCRTCParamsType.AudioScenario scenario) {
            this.quality = quality;
            this.scenario = scenario;
        }
    }

    private static final RCRTCEngine INSTANCE = new RCRTCEngine();

    private final AudioStream defaultAudioStream = new AudioStream();

    private RCRTCEngine() {
    }

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public AudioStream getDefaultAudioStream() {
        return defaultAudioStream;
    }
}
