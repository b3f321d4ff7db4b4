/* Stand-in for Huawei Mobile Services (HMS Core availability, the HMS Agent's account sign-in, pay and update check; not served by any registry): only the members this app calls. HMS Core is looked for among the installed apps; Huawei's account, pay and app-market servers are not reached, so nobody is signed in, nothing is paid and no update is offered. */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.support.api.entity.pay.PayReq;

/**
 * The HMS Agent: each call connects to HMS Core first and answers its handler on the main
 * thread. Without HMS Core the answer is ConnectionResult.SERVICE_MISSING; with it, Huawei's
 * servers don't answer here (AgentResultCode.APICLIENT_TIMEOUT).
 */
public final class HMSAgent {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;

    private HMSAgent() {
    }

    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
        public static final int HMSAGENT_NO_INIT = -1000;
        public static final int APICLIENT_TIMEOUT = -1005;

        private AgentResultCode() {
        }
    }

    public static boolean init(Application app) {
        application = app;
        return app != null;
    }

    /** What connecting to HMS Core and Huawei's servers comes to here. */
    private static int connect() {
        if (application == null) return AgentResultCode.HMSAGENT_NO_INIT;
        int available = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(application);
        return available == ConnectionResult.SUCCESS ? AgentResultCode.APICLIENT_TIMEOUT : available;
    }

    /** Asks Huawei's app market for a newer version of the app (the market shows its own dialog). */
    public static void checkUpdate(Activity activity, final CheckUpdateHandler handler) {
        final int result = connect();
        MAIN.post(() -> { if (handler != null) handler.onResult(result); });
    }

    public static final class Hwid {
        private Hwid() {
        }

        public static void signIn(boolean forceLogin, final SignInHandler handler) {
            final int result = connect();
            MAIN.post(() -> { if (handler != null) handler.onResult(result, null); });
        }
    }

    public static final class Pay {
        private Pay() {
        }

        public static void pay(PayReq request, final PayHandler handler) {
            final int result = connect();
            MAIN.post(() -> { if (handler != null) handler.onResult(result, null); });
        }
    }
}
