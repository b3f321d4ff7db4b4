/* Stand-in for the Alipay SDK (not served by any registry): only the members this app calls. It never pays or signs in: every call answers at once with a failed result. */
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) { }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.failedResult();
    }
}
