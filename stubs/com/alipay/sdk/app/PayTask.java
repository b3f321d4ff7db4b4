/* Stand-in for the Alipay SDK (not served by any registry): only the members this app calls. It never pays or signs in: every call answers at once with a failed result. */
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static final String FAILED_STATUS = "4000";
    static final String MEMO = "Alipay not available";

    public PayTask(Activity activity) { }

    public String getVersion() { return "stand-in"; }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + FAILED_STATUS + "};memo={" + MEMO + "};result={}";
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return failedResult();
    }

    static Map<String, String> failedResult() {
        Map<String, String> m = new HashMap<>();
        m.put("resultStatus", FAILED_STATUS);
        m.put("memo", MEMO);
        m.put("result", "");
        return m;
    }
}
