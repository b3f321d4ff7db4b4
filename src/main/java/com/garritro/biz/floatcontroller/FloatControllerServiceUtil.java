/*
 * Thin static wrappers around the floating controller window. Starting it and checking whether it
 * may be shown both go to InsertUtil, and resuming goes to FloatControllerService.resumeIfNeeded.
 */
package com.garritro.biz.floatcontroller;

import android.content.Context;

import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.lib.util.LogUtil;

/**
 * <p>
 * 浮窗 工具类
 */
public class FloatControllerServiceUtil {

    /**
     * Passes all three arguments to InsertUtil unchanged, then writes an info log; the log runs
     * only if InsertUtil returns without throwing.
     */
    public static void startServiceController(Context context, boolean isChecked, int invitationType) {
        InsertUtil.startFloatController(context, isChecked, invitationType);
        LogUtil.i("FloatControllerServiceUtil", "floatControllerServiceUtil start serviceController");
    }

    public static void startFloatController(Context context) {
        FloatControllerService.resumeIfNeeded(context);
    }

    public static boolean isFloatControllerEnabled(Context context) {
        return InsertUtil.canShowFloatController(context);
    }

}
