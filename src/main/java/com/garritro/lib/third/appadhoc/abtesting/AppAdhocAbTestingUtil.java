/*
 * Wraps the AdhocTracker SDK for A/B testing. initAdhoc builds the SDK config from the app key,
 * getFlagValue reads experiment flags, and trackValue reports numeric metrics. Each call catches
 * Throwable and only prints the stack trace, so an SDK failure never reaches the caller.
 */
package com.garritro.lib.third.appadhoc.abtesting;

import android.app.Application;

import com.adhoc.adhocsdk.AdhocTracker;
import com.adhoc.config.AdhocConfig;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.util.BaseAbTestUtil;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

public class AppAdhocAbTestingUtil {

    private static final String TAG = "AppAdhocAbTestingUtil";
    
    @Insert(InitUtil.class)
    public static void initAdhoc(Application application, boolean isDebug, String channelId) {

        try {
            // The app key comes from the application's meta-data entry
            // "APPADHOC_ABTESTING_APP_KEY"; the SDK's debug assist follows LogUtil.mDebug.
            String appKey = Util.getApplicationMetaData(application, "APPADHOC_ABTESTING_APP_KEY");

            LogUtil.i(TAG, "inApplicationOnCreate appKey[" + appKey + "]");
            AdhocConfig config = new AdhocConfig.Builder()
                    .context(application)
                    .appKey(appKey)
                    .enableDebugAssist(LogUtil.mDebug)
                    .build();
            AdhocTracker.init(config);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(value = BaseAbTestUtil.class, cache = true)
    public static int getFlagValue(String key, int defaultValue) {
        try {
            int result = AdhocTracker.getFlag(key, defaultValue);
            LogUtil.i(TAG, "getFlag result[" + result + "] key[" + key + "] defaultValue[" + defaultValue + "]");
            return result;

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return defaultValue;
    }

    @Insert(BaseAbTestUtil.class)
    public static void trackValue(String key, Number value) {
        try {
            LogUtil.i(TAG, "track key[" + key + "] value[" + value + "]");
            AdhocTracker.track(key, value);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }
}
