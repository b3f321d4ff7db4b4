/* Stand-in for the Aliyun HTTPDNS SDK (not served by any registry): only the members this app calls. Names are resolved by the platform's resolver in place of Aliyun's HTTPDNS servers, which are not reached here. */
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/** Resolves host names off the caller's thread and keeps each answer for its time to live. */
public class HttpDnsService {
    private static final long TTL_MS = 60_000;
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    private final Map<String, String> ips = new HashMap<>();
    private final Map<String, Long> expiry = new HashMap<>();
    private final Set<String> resolving = new HashSet<>();

    HttpDnsService() {
    }

    /**
     * The host's address when it is known and fresh; otherwise null, and the host is resolved in
     * the background for the next call. An address given as host is its own answer.
     */
    public String getIpByHostAsync(final String host) {
        if (host == null || host.isEmpty()) return null;
        if (IPV4.matcher(host).matches() || host.indexOf(':') >= 0) return host;
        synchronized (this) {
            Long until = expiry.get(host);
            if (until != null && until > System.currentTimeMillis()) return ips.get(host);
            if (!resolving.add(host)) return null;
        }
        Thread thread = new Thread(() -> {
            String ip = null;
            try {
                ip = InetAddress.getByName(host).getHostAddress();
            } catch (Exception ignored) {
                // unknown host: no address
            }
            synchronized (HttpDnsService.this) {
                resolving.remove(host);
                if (ip != null) {
                    ips.put(host, ip);
                    expiry.put(host, System.currentTimeMillis() + TTL_MS);
                }
            }
        }, "httpdns-" + host);
        thread.setDaemon(true);
        thread.start();
        return null;
    }
}
