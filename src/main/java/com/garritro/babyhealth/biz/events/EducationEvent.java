/*
 * Event reporting whether playback is running and muted, optionally with a duration.
 */
package com.garritro.babyhealth.biz.events;

public class EducationEvent {
    private boolean muted ;
    private long duration;
    private boolean playing ;

    public EducationEvent(boolean playing,boolean muted,long duration){
        this.playing = playing;
        this.muted = muted;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Leaves duration at its default 0, so receivers cannot tell this from an explicit zero
     * duration.
     */
    public EducationEvent(boolean playing,boolean mute){
        this.playing = playing;
        this.muted = mute;
    }
}
