/* Stand-in for the GrowingIO analytics SDK (not served by any registry): only the members this app calls. */
package com.growingio.android.sdk.collection;

import java.util.Map;

/** Start options; they are only kept. */
public class Configuration {

    /** Called with the parameters of a deep link that opened the app; this stand-in never calls it. */
    public interface DeeplinkCallback {
        void onReceive(Map<String, String> params, int status, long appAwakePassedTime);
    }

    private String channel;
    private DeeplinkCallback deeplinkCallback;

    public Configuration() {
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setDeeplinkCallback(DeeplinkCallback callback) {
        this.deeplinkCallback = callback;
        return this;
    }

    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setRequireAppProcessesEnabled(boolean enabled) {
        return this;
    }

    public Configuration useID() {
        return this;
    }

    public Configuration setTrackWebView(boolean track) {
        return this;
    }

    public Configuration disableDataCollect() {
        return this;
    }
}
