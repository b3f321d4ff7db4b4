/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry): only the members this app calls. WeChat is never reported installed. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override public boolean registerApp(String id) { return false; }
            @Override public boolean isWXAppInstalled() { return false; }
            @Override public int getWXAppSupportAPI() { return 0; }
        };
    }
}
