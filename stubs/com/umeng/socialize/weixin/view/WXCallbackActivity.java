/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** Screen WeChat returns to after a share or sign-in; it does nothing here. */
public class WXCallbackActivity extends Activity {
}
