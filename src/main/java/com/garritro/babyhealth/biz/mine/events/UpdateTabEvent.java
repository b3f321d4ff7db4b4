/*
 * Event carrying a tab id as a long, fixed at construction.
 */
package com.garritro.babyhealth.biz.mine.events;

public class UpdateTabEvent {

    private long tabId;

    public UpdateTabEvent(long tabId) {
        this.tabId = tabId;
    }

    public long getTabId() {
        return tabId;
    }
}
