package com.garritro.babyhealth.biz.initializer;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.LogUtil;

/**
 * Starts the business modules when the application starts: the page router (every screen is
 * opened through it) first. release() undoes it when the application ends.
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
        RouterUtil.initRouter(application);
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

    public static boolean isInitialized() {
        return initialized;
    }
}
