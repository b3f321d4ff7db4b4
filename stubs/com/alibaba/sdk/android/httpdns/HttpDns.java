/* Stand-in for the Aliyun HTTPDNS SDK (not served by any registry): only the members this app calls. Names are resolved by the platform's resolver in place of Aliyun's HTTPDNS servers, which are not reached here. */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public final class HttpDns {
    private static HttpDnsService service;

    private HttpDns() {
    }

    /** The resolver service of the account (one per process). */
    public static synchronized HttpDnsService getService(Context context, String accountId, String secretKey) {
        if (service == null) service = new HttpDnsService();
        return service;
    }
}
