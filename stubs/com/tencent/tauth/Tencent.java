/* Stand-in for the Tencent QQ open SDK (com.tencent.tauth, not served by any registry): only the members this app calls. */
package com.tencent.tauth;

public class Tencent {
    public static void setIsPermissionGranted(boolean granted) { }
}
