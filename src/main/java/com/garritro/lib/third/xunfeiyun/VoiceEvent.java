package com.garritro.lib.third.xunfeiyun;

/**
 * Posted when spoken text (speech synthesis) begins, is paused, stops or finishes.
 */
public class VoiceEvent {
    public static final int VOICE_BEGIN = 1;
    public static final int VOICE_PAUSED = 2;
    public static final int VOICE_STOP = 3;
    public static final int VOICE_FINISH = 4;
    public static final int VOICE_RESUMED = 5;

    private final int state;

    public VoiceEvent(int state) {
        this.state = state;
    }

    public static VoiceEvent newInstance(int state) {
        return new VoiceEvent(state);
    }

    /** Posts this event on the app's event bus. */
    public void post() {
        com.garritro.lib.eventbus.EventBusUtil.post(this);
    }

    public int getState() {
        return state;
    }
}
