package com.garritro.lib.eventbus.event;

/**
 * Posted to turn the web views' cache on or off.
 */
public class SetIsWebViewCacheEvent implements java.io.Serializable {
    private boolean cacheEnabled;

    public SetIsWebViewCacheEvent(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public SetIsWebViewCacheEvent() {
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean isValue() {
        return cacheEnabled;
    }

    public boolean getValue() {
        return cacheEnabled;
    }

    public void setValue(boolean value) {
        this.cacheEnabled = value;
    }
}
