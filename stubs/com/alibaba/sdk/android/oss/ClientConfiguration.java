/* Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members this app calls. No storage service is reachable: an upload ends at once with a failure. */
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    private int connectionTimeout;
    private int socketTimeout;
    private int maxConcurrentRequest;
    private int maxErrorRetry;

    public void setConnectionTimeout(int ms) { connectionTimeout = ms; }
    public void setSocketTimeout(int ms) { socketTimeout = ms; }
    public void setMaxConcurrentRequest(int n) { maxConcurrentRequest = n; }
    public void setMaxErrorRetry(int n) { maxErrorRetry = n; }
}
