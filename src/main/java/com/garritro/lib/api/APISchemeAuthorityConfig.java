package com.garritro.lib.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-host record of whether a request has switched scheme/authority (for example from a
 * resolved address back to the host name) during this run. The application creates it at start;
 * the main screen resets it when the app is left.
 */
public class APISchemeAuthorityConfig {
    private final Map<String, Boolean> switchFlagMap = new HashMap<>();

    private static class Holder {
        static final APISchemeAuthorityConfig INSTANCE = new APISchemeAuthorityConfig();
    }

    private APISchemeAuthorityConfig() {
    }

    public static APISchemeAuthorityConfig getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized boolean isSwitched(String host) {
        Boolean b = switchFlagMap.get(host);
        return b != null && b;
    }

    public synchronized void setSwitched(String host, boolean switched) {
        switchFlagMap.put(host, switched);
    }

    public synchronized void resetSchemeAuthoritySwitchFlagMap() {
        switchFlagMap.clear();
    }
}
