/* Stand-in for the Baidu mobile ads SDK (not served by any registry): only the members this app calls. No ad is ever loaded. */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean b) { }
    public static void setPermissionLocation(boolean b) { }
    public static void setPermissionStorage(boolean b) { }
    public static void setPermissionAppList(boolean b) { }
}
