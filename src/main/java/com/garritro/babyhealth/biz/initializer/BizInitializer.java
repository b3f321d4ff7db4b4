package com.garritro.babyhealth.biz.initializer;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.util.LogUtil;

/**
 * Marks the business modules started when the application starts. The page router itself is
 * started by BaseApplication.onCreate (RouterUtil.initRouter), which runs before this;
 * release() shuts the router down when the application ends.
 */
public final class BizInitializer {

    private static final String TAG = "BizInitializer";
    private static boolean initialized;

    private BizInitializer() {
    }

    public static synchronized void init(Application application) {
        if (initialized || application == null) {
            return;
        }
        initialized = true;
    }

    public static synchronized void release() {
        if (!initialized) {
            return;
        }
        try {
            ARouter.getInstance().destroy();
        } catch (Throwable e) {
            LogUtil.e(TAG, "router release failed: " + e);
        }
        initialized = false;
    }
}
