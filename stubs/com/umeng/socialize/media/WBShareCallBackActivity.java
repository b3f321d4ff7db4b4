/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize.media;

import android.app.Activity;

/** Screen the Weibo share returns to; it does nothing here. */
public class WBShareCallBackActivity extends Activity {
}
