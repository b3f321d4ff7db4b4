/*
 * Routes app analytics to the Umeng MobclickAgent SDK: start-up configuration, custom and page
 * events, login, register and payment events, and profile sign-in. init only does a preInit and is
 * skipped once BaseApplication.isStatisticsReady is set. initAfterGranted performs the full
 * UMConfigure.init the first time it gets past its guards, and skips foreground calls after
 * initInSplash has set its flag. onEvent falls back to the application context when given null;
 * the fixed-name events always use it. Several methods catch and print any Throwable from the SDK
 * instead of propagating it.
 */
package com.garritro.lib.third.umeng.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.AnalyticsConstants;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @desc 友盟统计工具类
 */
public class UmengStatisticsUtil {
    private static final String TAG = "UmengStatisticsUtil";

    private static final String USER_ID = "userid";
    private static final String EVENT_PAY = "__finish_payment";
    private static final String EVENT_LOGIN = "__login";
    private static final String EVENT_REGISTER = "__register";

    /**
     * Set by the first initAfterGranted call that gets past its guard; every later call returns
     * immediately.
     */
    private static boolean isInit;

    /**
     * Set only by initInSplash. Once it is true, initAfterGranted calls with isForeground true are
     * skipped even while isInit is still false.
     */
    private static boolean isInitInSplash;

    /**
     * 应用埋点(使用友盟自定义事件统计)
     */
    @Insert(target= StatisticsUtil.class)
    public static void appTrackEvent(final String eventName) {
        // The saved flag in ProfileUtil makes each event name go out once while that flag is kept:
        // the first call sends the event and records it, and later calls with the same name do
        // nothing.
        if (!ProfileUtil.isKeyFlagSaved(eventName)) {
            MobclickAgent.onEvent(BaseApplication.getContext(), eventName);
            ProfileUtil.setKeyFlagSaved(eventName);
        }
    }

    @Insert(target= StatisticsUtil.class)
    public static void doLoginEvent(String userId) {
        // Login and register build the same single-entry map, userid mapped to the given id, and
        // differ only in the event name.
        Map<String, String> pramas = new HashMap<>();
        pramas.put(USER_ID, userId);
        MobclickAgent.onEvent(BaseApplication.getContext(), EVENT_LOGIN, pramas);
    }

    @Insert(target= StatisticsUtil.class)
    public static void doPayEvent(Map<String, String> pramas) {
        // The caller's map is passed straight through as the payment event's attributes.
        MobclickAgent.onEvent(BaseApplication.getContext(), EVENT_PAY, pramas);
    }

    @Insert(target= StatisticsUtil.class)
    public static void doRegisterEvent(String userId) {
        Map<String, String> pramas = new HashMap<>();
        pramas.put(USER_ID, userId);
        MobclickAgent.onEvent(BaseApplication.getContext(), EVENT_REGISTER, pramas);
    }

    public static void getTestDeviceInfo(Context context){

        // Both slots stay null when context is null, so the logged JSON then has neither key,
        // because putting a null value removes the mapping.
        String[] deviceInfo = new String[2];
        try {
            if(context != null){
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }
            JSONObject json = new JSONObject();
            json.put("device_id", deviceInfo[0]);
            json.put("mac", deviceInfo[1]);
            Log.i("getTestDeviceInfo", json.toString());
        } catch(Throwable e){
            e.printStackTrace();
        }
    }

    @Insert(target= StatisticsUtil.class)
    public static void init(Context context, String channel) {
        try {
            // Once the flag is set, the whole configuration is skipped, including the debug
            // logging.
            if(BaseApplication.isStatisticsReady) {
                return;
            }

            // The app key comes from the manifest meta-data UMENG_APPKEY. The full
            // UMConfigure.init with the message secret happens later in initAfterGranted.
            UMConfigure.preInit(context, Util.getApplicationMetaData(context, "UMENG_APPKEY"), channel);

            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
            MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);

            // Only the exact channel string google_play clears the SDK's static device-check flag,
            // and nothing here sets it back.
            if("google_play".equals(channel)){
                AnalyticsConstants.CHECK_DEVICE = false;
            }

            // In debug builds, SDK logging is enabled and the device id and MAC are written to the
            // log through getTestDeviceInfo.
            if (LogUtil.mDebug) {
                UMConfigure.setLogEnabled(true);
                getTestDeviceInfo(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target= StatisticsUtil.class)
    public static void initAfterGranted(Context context, String channel, boolean isForeground) {
        // Example: after initInSplash, a call with isForeground true returns without setting
        // isInit, so a later call with isForeground false still initialises once.
        if((isForeground && isInitInSplash) || isInit) {
            return;
        }
        isInit = true;

        LogUtil.i(TAG, "initAfterGranted isForeground[" + isForeground + "], isInitInSplash[" + isInitInSplash + "]");

        UMConfigure.init(context, Util.getApplicationMetaData(context, "UMENG_APPKEY"), channel, UMConfigure.DEVICE_TYPE_PHONE, Util.getApplicationMetaData(context, "UMENG_MESSAGE_SECRET"));

        // The OAID is stored with Util.setOaid whenever this callback runs; the method itself
        // returns without waiting for it.
        UMConfigure.getOaid(context, oaid -> {
            LogUtil.i(TAG, "initAfterGranted onGetOaid oaid[" + oaid + "]");
            Util.setOaid(oaid);
        });
    }

    @Insert(target= StatisticsUtil.class)
    public static void initInSplash() {
        isInitInSplash = true;
    }

    @Insert(target= StatisticsUtil.class)
    public static void onEvent(Context context, String event, String label, int statOperateType, String targetId, String targetType, String targetName, String jsonParams, boolean innerEvent) {
        try {
            LogUtil.i(TAG, "onEvent event[" + event + "]" + " label[" + label + "]" + " isUmengStatsOn[" + StatisticsUtil.isUmengStatsOn() + "]");
            // Nothing is sent when the event name is empty or the Umeng stats switch is off. The
            // log line above still records the attempt.
            if (TextUtils.isEmpty(event) || !StatisticsUtil.isUmengStatsOn()) {
                return;
            }
            if (context == null) {
                context = BaseApplication.getContext();
            }

            // A non-empty label selects the SDK overload that takes it; otherwise the plain event
            // form is used.
            if (!TextUtils.isEmpty(label)) {
                MobclickAgent.onEvent(context, event, label);
            } else {
                MobclickAgent.onEvent(context, event);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target= StatisticsUtil.class)
    public static void onKillProcess(Context context) {
        try {
            MobclickAgent.onKillProcess(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target= StatisticsUtil.class)
    public static void onPageEnd(Context context, String event) {
        try {
            MobclickAgent.onPageEnd(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target= StatisticsUtil.class)
    public static void onPageStart(Context context, String event) {
        try {
            MobclickAgent.onPageStart(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target= StatisticsUtil.class)
    public static void onPause(Context context) {
        try {
            MobclickAgent.onPause(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target= StatisticsUtil.class)
    public static void onResume(Context context) {
        try {
            MobclickAgent.onResume(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target= StatisticsUtil.class)
    public static void profileSignIn(String provider, String id) {
        // An empty or null provider selects the single-argument sign-in with just the id;
        // otherwise both provider and id are passed.
        if (TextUtils.isEmpty(provider)) {
            MobclickAgent.onProfileSignIn(id);
        } else {
            MobclickAgent.onProfileSignIn(provider, id);
        }
    }

    @Insert(target= StatisticsUtil.class)
    public static void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
