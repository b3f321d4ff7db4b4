/*
 * Carries a video's address, whether it is playing and the position to start at, filled through
 * setters because no constructor takes values; fields never set stay null, false and 0.
 */
package com.garritro.lib.eventbus.event;

/**
 * Posted when a video enters or leaves full screen.
 */
public class FullScreenVideoEvent implements java.io.Serializable {
    private String videoUrl;
    private boolean playing;
    private int startPosition;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
