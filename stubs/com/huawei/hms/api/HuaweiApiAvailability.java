/* Stand-in for Huawei Mobile Services (HMS Core availability, the HMS Agent's account sign-in, pay and update check; not served by any registry): only the members this app calls. HMS Core is looked for among the installed apps; Huawei's account, pay and app-market servers are not reached, so nobody is signed in, nothing is paid and no update is offered. */
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether HMS Core (package com.huawei.hwid) is installed on the phone. */
public class HuaweiApiAvailability {
    static final String HMS_CORE_PACKAGE = "com.huawei.hwid";
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** ConnectionResult.SUCCESS when HMS Core is installed, else SERVICE_MISSING. */
    public int isHuaweiMobileServicesAvailable(Context context) {
        if (context == null) return ConnectionResult.SERVICE_MISSING;
        try {
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
