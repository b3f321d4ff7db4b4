/* Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members this app calls. No storage service is reachable: an upload ends at once with a failure. */
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(String errorCode, String requestId, String hostId, String rawMessage) {
        super(rawMessage);
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() { return errorCode; }
    public String getRequestId() { return requestId; }
    public String getHostId() { return hostId; }
    public String getRawMessage() { return rawMessage; }
}
