/*
 * Event carrying one autoplay flag, which only the constructor sets and getAutoPlay reads.
 */
package com.garritro.lib.ui.dys.event;

public class FeedVideoEvent {
    private boolean autoPlay;
    private String tag;

    public FeedVideoEvent(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }
}
