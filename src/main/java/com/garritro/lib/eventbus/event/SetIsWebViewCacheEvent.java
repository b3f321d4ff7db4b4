package com.garritro.lib.eventbus.event;

/**
 * Posted to turn the web views' cache on or off.
 */
public class SetIsWebViewCacheEvent implements java.io.Serializable {
    private boolean cacheEnabled;

    public SetIsWebViewCacheEvent(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean getValue() {
        return cacheEnabled;
    }
}
