/*
 * Carries online audio playback state as an event object: autoPlay is set at construction and may
 * change later, while playing starts false until set.
 */
package com.garritro.babyhealth.biz.knowledge.event;

/**
 * 控制在线音频播放Event
 */

public class PlayEvent {
    private boolean playing;
    private boolean autoPlay;

    public boolean getPlaying() {
        return playing;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public PlayEvent(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
