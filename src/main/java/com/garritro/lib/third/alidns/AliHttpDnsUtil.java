package com.garritro.lib.third.alidns;

import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.HttpDnsUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * Access to Aliyun's HTTP DNS service: host names are resolved by the service while the DNS
 * switch is on, and by the system otherwise or when the service has no address yet.
 */
public final class AliHttpDnsUtil {

    private static final String aliHttpDnsAccountId = "YOUR_ALI_HTTPDNS_ACCOUNT_ID";
    private static final String aliHttpDnsSecret = "YOUR_ALI_HTTPDNS_SECRET";

    private static final Dns HTTP_DNS = new Dns() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            String ip = isUseLocalDns() ? null : getResolvedIp(hostname);
            if (!TextUtils.isEmpty(ip)) {
                return Arrays.asList(InetAddress.getAllByName(ip));
            }
            return Dns.SYSTEM.lookup(hostname);
        }
    };

    private AliHttpDnsUtil() {
    }

    private static HttpDnsService getService() {
        return HttpDns.getService(BaseApplication.getContext(), aliHttpDnsAccountId, aliHttpDnsSecret);
    }

    /** The resolver for OkHttp. */
    public static Dns getDns() {
        return HTTP_DNS;
    }

    /** The address the service resolved for host, or null while it has none. */
    public static String getResolvedIp(String host) {
        return getService().getIpByHostAsync(host);
    }

    /** True while the DNS switch is off: names are then resolved by the system. */
    public static boolean isUseLocalDns() {
        return !HttpDnsUtil.isDnsSwitchOn();
    }
}
