/*
 * Adds, moves and removes floating views in the system window layer through one WindowManager
 * obtained from the application context. Each call sets the window type itself, based on the
 * Android version and, at API 24 and below, on whether the device runs MIUI V8. The single
 * instance is created lazily on the first getInstance call, under a lock. Exceptions thrown by
 * WindowManager are caught and printed rather than passed to callers.
 */
package com.garritro.lib.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.garritro.lib.sys.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

public class FloatWindowManager {

    private Context mContext;
    private static final String TAG = "FloatWindowManager";
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams params;

    private static final Object sInstanceLocker = new Object();
    private static volatile FloatWindowManager sInstance = null;

    private FloatWindowManager(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static FloatWindowManager getInstance() {
        // Every call takes the lock, even after creation, so the null check and the first
        // construction cannot race.
        synchronized (sInstanceLocker) {
            if (null == sInstance) {
                sInstance = new FloatWindowManager(BaseApplication.getContext());
            }
        }
        return sInstance;
    }

    public void addView(View view, WindowManager.LayoutParams params) {
        // Overwrites whatever type the caller put in params.
        params.type = getParamsType();
        // A view with a parent is already attached, and adding it again would fail, so it is
        // skipped.
        if (view.getParent() == null) {
            try {
                mWindowManager.addView(view, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateViewLayout(View view, WindowManager.LayoutParams params) {
        params.type = getParamsType();
        try {
            mWindowManager.updateViewLayout(view, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeView(View view) {
        try {
            // Only attached views are removed; null or detached views are ignored.
            if (view != null && view.getParent() != null) {
                mWindowManager.removeView(view);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private int getParamsType() {
        // API 26 and up gives TYPE_APPLICATION_OVERLAY and API 25 gives TYPE_PHONE. At API 24 or
        // lower, a MIUI V8 device gets TYPE_PHONE and any other device gets TYPE_TOAST.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                ((Build.VERSION.SDK_INT > 24
                        || isMIUIV8()) ? WindowManager.LayoutParams.TYPE_PHONE :
                        WindowManager.LayoutParams.TYPE_TOAST);
        return type;
    }

    /**
     * 判断是否是小米 MIUI V8
     *
     * @return 是否是 MIUI V8
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isMIUIV8() {
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer is checked first, so the system build.prop file is read only on devices
        // reporting xiaomi.
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        } else if (!manufacturer.toLowerCase(Locale.getDefault()).contains("xiaomi")) {
            return false;
        }
        try {
            try (FileInputStream fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                Properties prop = new Properties();
                prop.load(fis);
                String miuiVN = prop.getProperty("ro.miui.ui.version.name");
                // The version name is matched case-insensitively; an unreadable file or a missing
                // property leads to false.
                if (!TextUtils.isEmpty(miuiVN) && miuiVN.equalsIgnoreCase("V8")) {
                    LogUtil.i(TAG, "is XIAOMI Mobile");
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
