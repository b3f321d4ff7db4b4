package com.garritro.lib.third.alidns;

import okhttp3.Dns;

/**
 * Access to the HTTP DNS service (a remote name resolver). That service cannot be reached by this
 * build: no resolver is handed out, names are resolved by the system (getDns() null,
 * isUseLocalDns() true, no resolved address).
 */
public final class AliHttpDnsUtil {
    private AliHttpDnsUtil() {
    }

    /** The resolver for OkHttp, or null for the system's. */
    public static Dns getDns() {
        return null;
    }

    /** The address the service resolved for host, or null. */
    public static String getResolvedIp(String host) {
        return null;
    }

    public static boolean isUseLocalDns() {
        return true;
    }
}
