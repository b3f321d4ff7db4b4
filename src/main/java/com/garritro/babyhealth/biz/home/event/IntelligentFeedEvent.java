/*
 * Holds a single enabled flag, set at construction and changeable later through setEnabled.
 */
package com.garritro.babyhealth.biz.home.event;

public class IntelligentFeedEvent {

    private boolean enabled;

    public IntelligentFeedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
