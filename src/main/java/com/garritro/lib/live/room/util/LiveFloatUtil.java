/*
 * Stores and reads long values in shared preferences under keys prefixed with "LIVE##", so a value
 * saved by setLiveValue for an id is read back by getLiveValue with the same id, defaulting to 0.
 * The other two methods hand their arguments straight to InsertUtil.
 */
package com.garritro.lib.live.room.util;

import android.app.Activity;
import android.content.Context;

import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.lib.util.SharedPreferencesUtil;

/**
 * 直播悬浮窗口
 */
public class LiveFloatUtil {

    /**
     * 读取以 "LIVE##" 为前缀保存的值，默认 0
     */
    public static long getLiveValue(Context context, String key) {
        return SharedPreferencesUtil.getLongValue(context, "LIVE##" + key, 0l);
    }

    /**
     * 以 "LIVE##" 为前缀保存值
     */
    public static void setLiveValue(Context context, String liveId, long value) {
        SharedPreferencesUtil.setValue(context, "LIVE##" + liveId, value);
    }

    public static boolean isInsertShowing(Activity activity) {
        return InsertUtil.canShowLiveFloat(activity);
    }

    public static void showInsert(Context context, String liveId, String channelName, String openId) {
        InsertUtil.showForegroundNotification(context, liveId, channelName, openId);
    }
}
