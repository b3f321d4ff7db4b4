/*
 * Runs the application's startup and keeps process-wide state that other code reads through static
 * getters. onCreate stores the context and runs the business initializer in every process. In the
 * main process it also registers activity lifecycle counting, resolves the channel and calls
 * initServices. initServices starts a background looper thread and installs the listener that
 * notifyForeground and notifyBackground forward to. On each foreground, that listener posts work
 * to a shared handler thread, which refreshes timestamps, rebinds push, reads the location into
 * city and province, and reports the notification switch at most once a day. A list of weak
 * activity references, treated as a stack with its top at the end, backs the top-activity and
 * finish helpers.
 */
package com.garritro.babyhealth.sys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.APISchemeAuthorityConfig;
import com.garritro.babyhealth.api.push.IsOpenPush;
import com.garritro.babyhealth.biz.consult.im.ChatManager;
import com.garritro.babyhealth.biz.floatcontroller.FloatController;
import com.garritro.babyhealth.biz.initializer.BizInitializer;
import com.garritro.babyhealth.biz.mine.manager.UserCenterManager;
import com.garritro.babyhealth.biz.push.PushServiceManager;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.db.AccountDatabaseHelper;
import com.garritro.babyhealth.db.StatisticsDatabaseHelper;
import com.garritro.babyhealth.ui.skin.SkinManager;
import com.garritro.babyhealth.util.AppHttpServer;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.CacheUtil;
import com.garritro.lib.util.CameraHelper;
import com.garritro.lib.util.ChannelUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.babyhealth.util.GrowingIoUtil;
import com.garritro.babyhealth.util.HttpUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.babyhealth.util.LocationUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.babyhealth.util.PushUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.babyhealth.util.UserProfileUtil;
import com.garritro.babyhealth.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class BabyHealthApplication extends BaseApplication {
    /**
     * Assigned in onCreate, so getAppContext returns null and getStringById throws
     * NullPointerException if either is called before onCreate runs.
     */
    private static Context appContext;
    /**
     * City and province stay null until the first location callback. That callback runs from a
     * foreground transition and overwrites both values on each later fix.
     */
    private static String city;
    private static String province;
    /**
     * Changed only through setActive; nothing in this class calls it.
     */
    private static boolean isActive;
    protected String sourceTag;

    public static String getStringById(int id) {
        return appContext.getString(id);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getCity() {
        return city;
    }

    public static String getProvince() {
        return province;
    }

    /**
     * Set to true only when onCreate finds the exact main process name; it stays false in the
     * channel process and any other process.
     */
    public static boolean isMainProcess = false;

    private static final String logTag = "BabyHealthApplication";

    /**
     * Resolved once per process in onCreate; the isEmpty guard reads the channel only while the
     * value is null or empty.
     */
    private static String channel;

    private static UserCenterManager userCenterManager;

    /**
     * Holds a single listener: setAppStateListener replaces any earlier one, and both notify
     * methods do nothing while it is null.
     */
    private static AppStateListener appStateListener;

    public static String defaultTag = "base";//默认的标签

    /**
     * Created in initServices, which runs only in the main process; elsewhere addActivity drops
     * every entry. Entries are weak, so a slot can outlive its activity and then yield null.
     */
    private List<WeakReference<Activity>> activityRefs;

    /**
     * Handler on the single looper thread shared by all foreground transitions.
     */
    private Handler foregroundHandler;

    public static boolean isActive() {

        LogUtil.i(logTag, "isActive mIsActive[" + isActive + "]");
        return isActive;

    }

    public static void setActive(boolean isActive) {

        LogUtil.i(logTag, "setActive isActive[" + isActive + "]");
        BabyHealthApplication.isActive = isActive;

    }

    public static void setAppStateListener(AppStateListener listener) {
        appStateListener = listener;
    }

    public static void notifyBackground() {
        if (appStateListener != null) {
            appStateListener.onGotoBackground();
        }
    }

    public static void notifyForeground() {
        if (appStateListener != null) {
            appStateListener.onGotoForeground();
        }
    }

    public static interface AppStateListener {

        public abstract void onGotoBackground();

        public abstract void onGotoForeground();
    }

    /**
     * Appends to the end, which every lookup below treats as the top of the stack.
     */
    public void addActivity(Activity activity) {
        if (activityRefs != null) {
            activityRefs.add(new WeakReference<>(activity));
        }
    }

    /**
     * Returns the referent of the last entry, or null when the list is empty or that activity has
     * been collected.
     */
    public Activity getTopActivity() {
        Activity activity = null;
        int count = Util.getCount(activityRefs);
        if (count > 0) {
            activity = activityRefs.get(count - 1).get();
        }
        return activity;
    }

    /**
     * Inspects only the last entry. With a stack of [A, B], finishActivity(A) changes nothing,
     * while finishActivity(B) finishes B unless it is already finishing. The entry is removed in
     * both of those cases.
     */
    public void finishActivity(Activity activity) {
        if (Util.getCount(activityRefs) > 0) {
            WeakReference<Activity> weakReference = activityRefs.get(activityRefs.size() - 1);
            if (weakReference != null && weakReference.get() != null && activity.equals(weakReference.get())) {
                if (!weakReference.get().isFinishing()) {
                    weakReference.get().finish();
                }
                activityRefs.remove(activityRefs.size() - 1);
            }
        }
    }

    /**
     * Matches the top entry by its fully qualified class name, with the same top-only rule and
     * removal as finishActivity.
     */
    public void finishActivityByName(String acName) {
        int count = Util.getCount(activityRefs);
        if (count > 0) {
            WeakReference<Activity> weakReference = activityRefs.get(activityRefs.size() - 1);
            if (weakReference != null && weakReference.get() != null && acName.equals(weakReference.get().getClass().getName())) {
                if (!weakReference.get().isFinishing()) {
                    weakReference.get().finish();
                }
                activityRefs.remove(activityRefs.size() - 1);
            }
        }
    }

    /**
     * Drops the top entry without finishing it, and only when that entry is the given activity.
     */
    public void removeActivity(Activity activity) {
        if (Util.getCount(activityRefs) > 0) {
            WeakReference<Activity> weakReference = activityRefs.get(activityRefs.size() - 1);
            if (weakReference != null && weakReference.get() != null && activity.equals(weakReference.get())) {
                activityRefs.remove(activityRefs.size() - 1);
            }
        }
    }

    /**
     * Calls finish on every live activity without checking isFinishing, then clears the whole
     * list, including entries whose activity was already collected.
     */
    public void finishAllActivities() {
        if (Util.getCount(activityRefs) > 0) {
            for (WeakReference<Activity> weakReference : activityRefs) {
                if (weakReference != null && weakReference.get() != null) {
                    weakReference.get().finish();
                }
            }
            activityRefs.clear();
        }
    }

    public static UserCenterManager getUserCenterManager() {
        return userCenterManager;
    }

    /**
     * 悬浮框控制
     */
    private FloatController floatController = null;
    /**
     * 当前被激活的activity的个数
     */
    private int resumedCount = 0;

    /**
     * 当前被激活的activity
     */
    private Activity currentActivity = null;

    /**
     * Holds the last activity that was resumed. Pausing does not clear it, so it can point to an
     * activity that is no longer in front.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 设置悬浮框控制类
     */
    public void setFloatController(FloatController controller) {
        floatController = controller;
    }

    /**
     * 是否有被激活的activity
     */
    public boolean hasResumedActivity() {
        // The counter moves only through callbacks registered in the main process, so in other
        // processes this is always false.
        return resumedCount > 0;
    }

    /**
     * 注册activity的生命周期的回调
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void registerLifecycleCallbacks() {
        // Registered only from the main-process branch of onCreate.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // When A opens B, A is paused before B resumes, so the count goes 1, then 0, then
                // 1. The float controller briefly sees 0.
                resumedCount++;

                currentActivity = activity;

                // A controller set later sees only the changes that happen after it was set.
                if (null != floatController)
                    floatController.onResumedCountChanged(resumedCount);

            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Each pause undoes one resume, so the count tracks how many activities are
                // resumed right now.
                resumedCount--;
                if (null != floatController)
                    floatController.onResumedCountChanged(resumedCount);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    /**
     * Each call starts a new background looper thread and replaces the app state listener. The
     * activity list is created first so addActivity works from this point on.
     */
    public void initServices() {
        if (null == activityRefs) {
            activityRefs = new LinkedList<>();
        }
        initConfig();
        // LogUtil, ImageUtil, StatisticsUtil and CacheUtil are initialised by BaseApplication.initApp;
        // GrowingIO and the Youzan SDK are started by InitUtil.initAfterUserAgree once the user agrees.
        HttpUtil.init(this);

        UserInforUtil.init(this);

        SkinManager.getInstance(this).loadSkin();

        // The thread prepares its own Looper so that work set up here can receive callbacks on it.
        // Looper.loop blocks, so this thread does not exit.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                // ShareUtil is initialised by BaseApplication.initAppRunTimes.
                ChatManager.getInstance().init(appContext);
                // A stored value of 0 means the first run time was never recorded, so it is
                // written once and then kept.
                if (0 == ProfileUtil.getFirstRunTime(appContext)) {
                    ProfileUtil.setFirstRunTime(appContext, DateTimeUtil.getCurrentTimestamp());
                }
                // Push clients are bound by BaseApplication (PushUtil.init, rebind on foreground).

                AppHttpServer.getInstance().start();
                Looper.loop();
            }
        });
        // Minimum priority keeps this startup work behind the UI thread.
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
        // Built on the calling thread while the background thread may still be running its own
        // setup.
        userCenterManager = new UserCenterManager(this);

        // This is the listener that notifyForeground and notifyBackground forward to.
        setAppStateListener(new AppStateListener() {

            @Override
            public void onGotoBackground() {
                LogUtil.i(logTag, "onGotoBackground");
                // Going to the background only pushes a statistics update; the matching foreground
                // work is in onGotoForeground below.
                StatisticsUtil.updateOurEvent(false);

            }

            @Override
            public void onGotoForeground() {
                LogUtil.i(logTag, "onGotoForeground");

                // Every foreground transition posts its work to one shared looper thread, which
                // is created on the first transition and kept alive for callbacks.
                if (foregroundHandler == null) {
                    // Created on the first foreground transition only; later transitions reuse its
                    // looper and never start another thread.
                    HandlerThread handlerThread = new HandlerThread(logTag);
                    handlerThread.setPriority(Thread.MIN_PRIORITY);
                    handlerThread.start();
                    foregroundHandler = new Handler(handlerThread.getLooper());
                }
                // Work runs off the caller's thread, one runnable at a time in posting order, so a
                // quick second foreground waits behind the first.
                foregroundHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // The open timestamp is refreshed on each foreground, in addition to the
                        // one written at startup.
                        ProfileUtil.setOpenAppTs(getApplicationContext(), DateTimeUtil.getCurrentTimestamp());

                        PushUtil.rebindClient(getApplicationContext());

                        // Returns at once; the city and province fields change only when the
                        // listener is called back.
                        LocationUtil.getInstance().ReadLocation(appContext, new LocationUtil.LocationListener() {

                            @Override
                            public void onReceiveLocation(String cityValue, String provinceValue, double latitude, double longitude) {
                                LogUtil.i(logTag, "onGotoForeground Thread onReceiveLocation city[" + cityValue + "] province[" + provinceValue + "]");

                                city = cityValue;
                                province = provinceValue;
                                GrowingIoUtil.setGeoLocation(latitude, longitude);
                            }
                        });
                        String versionName = AppConstants.getVersionName();
                        // The event label is a fixed prefix followed by the current version name,
                        // so launch counts are kept per version.
                        StatisticsUtil.onEvent(appContext, "user", "用户启动量-" + versionName);

                        StatisticsUtil.updateOurEvent(false);

                        //只要已经登录,判断推送状态是否开启
                        if (Util.isLogin() && !DateTimeUtil.isSameDay(ProfileUtil.getSendPushSwitchTs(), DateTimeUtil.getCurrentTimestamp())) {

                            // The report is sent only when the stored switch timestamp is not
                            // today. If system notifications are off, code 1 is sent. Otherwise,
                            // if the in-app message setting is off, code 2 is sent. If both are
                            // on, nothing is sent and the check repeats on the next foreground.
                            if (!Util.isSystemNotificationEnabled(appContext)) {
                                IsOpenPush baseAPI = new IsOpenPush(1);
                                baseAPI.post(new APIBase.ResponseListener<APIEmptyResponseData>() {
                                    @Override
                                    public void onSuccess(APIEmptyResponseData responseBaseData, String url, String id, String key, boolean cache) {
                                        // Recording today's time here, and only on success, limits
                                        // reports to one per day.
                                        ProfileUtil.setSendPushSwitchTs(DateTimeUtil.getCurrentTimestamp());
                                    }

                                    // A failure leaves the timestamp unchanged, so the next
                                    // foreground on the same day tries again.
                                    @Override
                                    public void onFailure(int errorCode, String errorMsg) {

                                    }
                                });
                            } else if (!ProfileUtil.isShowMessage(appContext)) {
                                IsOpenPush baseAPI = new IsOpenPush(2);
                                baseAPI.post(new APIBase.ResponseListener<APIEmptyResponseData>() {
                                    @Override
                                    public void onSuccess(APIEmptyResponseData responseBaseData, String url, String id, String key, boolean cache) {
                                        ProfileUtil.setSendPushSwitchTs(DateTimeUtil.getCurrentTimestamp());
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String errorMsg) {

                                    }
                                });
                            }
                        }

                    }
                });

            }
        });

        // Runs only while the stored version first-run time is 0. Writing it at the end stops the
        // block from running again until that value is reset.
        if (0 == ProfileUtil.getVersionFirstRunTime(appContext)) {
            ImageUtil.clearDiskCache();
            // The profile update runs only for a logged-in user id above 0. It must read the
            // previous version code before setLastVersionCode overwrites it.
            if (UserInforUtil.getUserId() > 0) {
                UserProfileUtil.update(appContext, ProfileUtil.getLasVersionCode(appContext));
                ProfileUtil.setIsPlay(true);
            }
            ProfileUtil.setLastVersionCode(appContext, Util.getAppVersionCode(appContext));
            ProfileUtil.setVersionFirstRunTime(appContext, DateTimeUtil.getCurrentTimestamp());
        }

        // Marks the open time for a cold start; later foregrounds update it on the handler thread.
        ProfileUtil.setOpenAppTs(getApplicationContext(), DateTimeUtil.getCurrentTimestamp());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before BizInitializer and initServices run, so the static getters return a
        // context from here on.
        appContext = this;


        // Runs in every process, before the process name is checked.
        BizInitializer.init(this);

        // 只在主进程和channel进程初始化
        String processName = Util.getProcessName(this, android.os.Process.myPid());
        // If the process name cannot be resolved, no process-specific setup runs.
        if (null != processName) {
            // The main process must match exactly, while the channel process is compared ignoring
            // case.
            if (processName.equals("com.garritro.babyhealth")) {
                registerLifecycleCallbacks();
                isMainProcess = true;
                if (TextUtils.isEmpty(channel)) {
                    channel = ChannelUtil.getChannel(this);
                }

                // The push SDK is already initialised by BaseApplication.onCreate (PushUtil.init).
                initServices();
            } else if (processName.equalsIgnoreCase("com.garritro.babyhealth:channel")) {
                if (TextUtils.isEmpty(channel)) {
                    channel = ChannelUtil.getChannel(this);
                }
                // Push in the channel process is started by BaseApplication.onCreate.
            }
        }
    }

    private void startPushService() {
        try {
            LogUtil.i(logTag, "startPushService");
            PushServiceManager.getInstance(getBaseContext()).start();
        } catch (Exception e) {
            LogUtil.e(logTag, "startPushService e[" + e + "]");
        }
    }

    @Override
    public void onTerminate() {
        LogUtil.i(logTag, "onTerminate");
        CameraHelper.recycle(this);
        // ImageUtil, LogUtil and StatisticsUtil are terminated by BaseApplication.onTerminate.
        super.onTerminate();
        // Both database helpers are closed after the base class finishes its own teardown, and the
        // business initializer is released last.
        AccountDatabaseHelper.getHelper().close();
        StatisticsDatabaseHelper.getHelper().close();

        BizInitializer.release();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only asks the runtime to collect; it does not ensure any memory is freed.
        System.gc();
        LogUtil.i(logTag, "onLowMemory");
    }

    /**
     * The return values are discarded; the calls exist to create these singletons before the
     * services below use them.
     */
    private void initConfig() {
        Util.getInstance();
        APISchemeAuthorityConfig.getInstance();
    }

}
