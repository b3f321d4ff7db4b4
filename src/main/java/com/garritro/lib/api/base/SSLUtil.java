package com.garritro.lib.api.base;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS socket factory for the app's own HTTP clients: the platform's default context, which
 * checks certificates against the system trust store.
 */
public final class SSLUtil {
    private SSLUtil() {
    }

    public static SSLSocketFactory createSSLSocketFactory() {
        try {
            return SSLContext.getDefault().getSocketFactory();
        } catch (Exception e) {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }
}
