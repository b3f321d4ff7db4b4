/*
 * Collects the application's lifecycle and consent hooks in one place and forwards each one to the
 * helpers of the modules that need it. Several hooks are empty and only keep the call sites
 * stable.
 */
package com.garritro.lib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.garritro.babyhealth.biz.consult.im.BaseImHelper;
import com.garritro.babyhealth.biz.push.LocalPushUtil;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.lib.third.chuanglan.flash.ChuangLanFlashUtil;
import com.garritro.lib.third.growingio.GrowingIOStatisticsUtil;
import com.garritro.lib.third.iqiyi.xcrash.XCrashUtil;
import com.garritro.lib.third.xmly.XmlyUtil;
import com.qiniu.android.utils.QiniuUploadUtil;

public class InitUtil {

    public static void inApplicationOnCreate(Application application) {
    }

    public static void inApplicationAttachBaseContext(Application application) {
        // Forwarded from attachBaseContext, the earliest hook, so the crash helper is set up
        // before onCreate.
        XCrashUtil.inApplicationAttachBaseContext(application);
    }

    /**
     * Carries process information to the audio helper so it can tell the main process apart. The
     * one-argument overload does nothing.
     */
    public static void inApplicationOnCreate(Application application, boolean isMainProcess, String processName) {
        XmlyUtil.inApplicationOnCreate(application, isMainProcess, processName);
    }

    /**
     * Meant for the background init thread, so the push service start does not run on the main
     * thread.
     */
    public static void inApplicationInitThread(Application application) {
        LocalPushUtil.startPushService(application);
    }

    public static void inApplicationOnTerminate(Application application) {
    }

    public static void onAppGotoBackground(Application application) {
        XCrashUtil.onAppGotoBackground(application);

    }

    public static void onAppGotoForeground(Application application) {
    }

    public static void onAppGotoForegroundInThread(Application application) {
    }

    /**
     * Runs once the user has agreed; each helper's consent-gated setup happens here, in this
     * order, ending with HttpDnsUtil.init(true).
     */
    public static void initAfterUserAgree(Activity activity) {
        ChuangLanFlashUtil.initAfterUserAgree(activity);
        XmlyUtil.initAfterUserAgree(activity);
        GrowingIOStatisticsUtil.initAfterUserAgree(activity);
        QiniuUploadUtil.initAfterUserAgree(activity);
        AbTestUtil.initAbTest(activity);
        BaseImHelper.initAfterUserAgree(activity);
        HttpDnsUtil.init(true);
    }

    public static void initAfterSplash(Context context) {
    }
}
