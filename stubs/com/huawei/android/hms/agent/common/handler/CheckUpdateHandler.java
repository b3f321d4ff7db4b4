/* Stand-in for Huawei Mobile Services (HMS Core availability, the HMS Agent's account sign-in, pay and update check; not served by any registry): only the members this app calls. HMS Core is looked for among the installed apps; Huawei's account, pay and app-market servers are not reached, so nobody is signed in, nothing is paid and no update is offered. */
package com.huawei.android.hms.agent.common.handler;

public interface CheckUpdateHandler {
    void onResult(int rst);
}
