/* Stand-in for the ChuangLan (ShanYan) one-tap login SDK (not served by any registry): only the members this app calls, under the names the callers use. It never signs in: each request answers at once with a "not available" code. */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.PrivacyStatusListener;
import com.chuanglan.shanyan_sdk.listener.ResultListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Code given to every callback: the service is not available here. */
    public static final int CODE_NOT_AVAILABLE = -1;
    private static final String MSG_NOT_AVAILABLE = "one-tap login not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    /** The shared manager. */
    public static OneKeyLoginManager f() { return INSTANCE; }

    /** Debug switch. */
    public void A(boolean debug) { }

    /** Init. */
    public void q(Context context, String appId, ResultListener listener) {
        if (listener != null) listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
    }

    /** Privacy-click status listener. */
    public void F(PrivacyStatusListener listener) { }

    /** Pre-fetch of the phone number. */
    public void l(ResultListener listener) {
        if (listener != null) listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
    }

    /** Sets the page look. */
    public void x(ShanYanUIConfig config) { }

    /** Opens the login page: answers at once that it could not be opened. */
    public void r(boolean autoFinish, ResultListener openListener, ResultListener loginListener) {
        if (openListener != null) openListener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
    }

    /** Action listener on the login page. */
    public void v(ActionListener listener) { }

    /** Closes the login page. */
    public void c() { }
}
