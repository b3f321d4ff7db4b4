/* Stand-in for Huawei Mobile Services (HMS Core availability, the HMS Agent's account sign-in, pay and update check; not served by any registry): only the members this app calls. HMS Core is looked for among the installed apps; Huawei's account, pay and app-market servers are not reached, so nobody is signed in, nothing is paid and no update is offered. */
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

public interface PayHandler {
    /** retCode: PayStatusCodes (PAY_STATE_SUCCESS: paid) or an agent/connection error. */
    void onResult(int retCode, PayResultInfo payInfo);
}
