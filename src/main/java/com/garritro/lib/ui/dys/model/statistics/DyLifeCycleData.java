/*
 * Pairs a string id with a DyLifeCycleListener: the constructor sets both at once, the getters
 * return them as stored, and each setter replaces one of them on its own, null included.
 */
package com.garritro.lib.ui.dys.model.statistics;

import com.garritro.lib.ui.dys.widget.DyLifeCycleListener;

public class DyLifeCycleData {
    private String id;
    private DyLifeCycleListener listener;

    public DyLifeCycleData(String id, DyLifeCycleListener myLifeCycleListener) {
        this.id = id;
        this.listener = myLifeCycleListener;
    }

    public String getId() {
        return this.id;
    }

    public DyLifeCycleListener getListener() {
        return this.listener;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListener(DyLifeCycleListener myLifeCycleListener) {
        this.listener = myLifeCycleListener;
    }
}
