/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Screen WeChat returns to after a share or sign-in; it does nothing here. */
public class WXCallbackActivity extends Activity {

    /** A request from WeChat; nothing to do here. */
    public void onReq(BaseReq req) {
    }

    /** WeChat's answer to a share or sign-in; nothing to do here (no share or sign-in is made). */
    public void onResp(BaseResp resp) {
    }
}
