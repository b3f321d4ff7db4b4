/*
 * Snapshot of a playback track's state, position and duration, with helpers that test the state
 * against the three constants.
 */
package com.garritro.babyhealth.biz.events;

public class BabyListenPlayTrackEvent {

    public static final int STATE_STOPPED = 0;

    public static final int STATE_PAUSED = 1;

    public static final int STATE_PLAYING = 2;

    private long position;

    private int duration;

    private int state;

    public BabyListenPlayTrackEvent(long position, int duration, int state){
        this.position = position;
        this.duration = duration;
        this.state = state;
    }

    public int getDuration() {
        return duration;
    }

    public int getState() {
        return state;
    }

    public long getPosition() {
        return position;
    }

    /**
     * Compares against the constants only, so STATE_STOPPED or any other value makes both
     * isPlaying and isPaused false.
     */
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }
}
