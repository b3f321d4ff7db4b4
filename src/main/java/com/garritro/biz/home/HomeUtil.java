package com.garritro.biz.home;

import android.app.Activity;
import android.content.Context;

import com.garritro.babyhealth.insert.InsertUtil;

/**
 * Questions about the app's home screen. The app supplies the answers (InsertUtil marks them
 * @Insert(target = HomeUtil.class)); this class hands the questions on to it.
 */
public final class HomeUtil {
    /** Home layout types; 3 is the one without the member area. */
    public static final int HOME_TYPE_DEFAULT = 1;

    private HomeUtil() {
    }

    public static boolean isMainActivity(Context context) {
        return InsertUtil.isMainActivity(context);
    }

    public static boolean isHomeActivity(Activity activity) {
        return activity != null && isMainActivity(activity);
    }

    /** true when a home screen is open in this process. */
    public static boolean isHomeExist(Context context) {
        try {
            return com.garritro.lib.sys.BaseApplication.isHasMainActivity();
        } catch (Throwable e) {
            return false;
        }
    }

    public static int getMainTabIndex(Context context) {
        return InsertUtil.getMainTabIndex(context);
    }

    public static int getHomeType(Context context) {
        return HOME_TYPE_DEFAULT;
    }
}
