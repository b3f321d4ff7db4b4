/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

public class CommonRequest {
    private static final CommonRequest INSTANCE = new CommonRequest();
    private String appKey;
    private String packId;

    public static CommonRequest getInstanse() { return INSTANCE; }

    public void setAppkey(String appKey) { this.appKey = appKey; }
    public void setPackid(String packId) { this.packId = packId; }
    public void init(Context context, String appSecret) { }

    /** No device is registered with the service here. */
    public String getDeviceId() { return ""; }
}
