/*
 * Event carrying one visibility flag for the music float window, set at construction.
 */
package com.garritro.babyhealth.biz.events;

public class MusicFloatWindowVisibleEvent {

    private boolean visible;

    public MusicFloatWindowVisibleEvent(boolean visible){
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
