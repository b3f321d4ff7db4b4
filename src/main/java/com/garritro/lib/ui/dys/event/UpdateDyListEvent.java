/*
 * Event carrying one flag that says whether a list needs updating; the constructor sets the flag
 * and the setter can change it.
 */
package com.garritro.lib.ui.dys.event;

public class UpdateDyListEvent {
    private boolean needUpdate;

    public UpdateDyListEvent(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }
}
