/* Stand-in for the Youzan shop SDK (not served by any registry): only the members this app calls. The shop browser is the platform web view, so pages still load; no sign-in is ever made by the stand-in. */
package com.youzan.androidsdkx5;

import com.youzan.androidsdk.YouzanSDKAdapter;

public class YouZanSDKX5Adapter extends YouzanSDKAdapter {
}
