/* Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members this app calls. No storage service is reachable: an upload ends at once with a failure. */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private String eTag;
    private String requestId;
    private String serverCallbackReturnBody;

    public String getETag() { return eTag; }
    public String getRequestId() { return requestId; }
    public String getServerCallbackReturnBody() { return serverCallbackReturnBody; }
}
