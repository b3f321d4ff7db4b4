/*
 * Sets up the process as the Android Application and tracks its activities. attachBaseContext
 * publishes the static context, and onCreate chooses its work by process name: full SDK, router,
 * push, statistics and WebView setup in the main process, and push setup only in the ":channel"
 * process. In the main process, lifecycle callbacks keep weak lists of created and started
 * activities. When the started list goes from empty to non-empty, or back to empty,
 * notifyGotoForeground or notifyGotoBackground fans out to the single ApplicationListener that
 * initApp installs and to the registered ActivityLifeCycleListeners. Coming to the foreground with
 * clause consent triggers requestStartUp, whose server switches update static flags and saved
 * profile keys and notify listeners on change. Most static helpers cast getContext() to
 * BaseApplication, so attachBaseContext must run before them.
 */
package com.garritro.lib.sys;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.multidex.MultiDexApplication;

import com.garritro.babyhealth.biz.floatcontroller.ActivityLifeCycleListener;
import com.garritro.babyhealth.biz.live.widget.LiveUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.home.HomeUtil;
import com.garritro.biz.stats.StatsCircleManager;
import com.garritro.lib.alarm.AlarmUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APISchemeAuthorityConfig;
import com.garritro.lib.api.sysconfig.StartUp;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.db.AccountDatabaseHelper;
import com.garritro.lib.db.StatisticsDatabaseHelper;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.splashcache.SplashAdUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.ui.view.webview.cache.WebViewCacheManager;
import com.garritro.lib.util.BadgeUtils;
import com.garritro.lib.util.CacheUtil;
import com.garritro.lib.util.ChannelUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DeepCodeUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.HttpDnsUtil;
import com.garritro.lib.util.HttpUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LoadedApkHuaweiUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.PlayerUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.SharedPreferencesUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.UserProfileUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.stmt.Where;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseApplication extends MultiDexApplication {

    /**
     * Filled from ChannelUtil in onCreate only while it is still empty, so a value assigned before
     * onCreate is kept.
     */
    public static String channelName;
    /**
     * Static so that static helpers can reach the application; it is null until attachBaseContext
     * runs.
     */
    private static Context appContext;
    /**
     * Written once per onCreate as the decimal text of DateTimeUtil.getCurrentTimestamp().
     */
    private static String launchTimestamp;
    public static String productFlavor="base";
    /**
     * Set to true only in onCreate's main-process branch, after the activity callbacks are
     * registered.
     */
    public static boolean isMainProcess;
    private static final String TAG = "BaseApplication";
    public static boolean isLogEnabled = true;
    public static volatile int pendingStatus = -1;
    /** A guest without baby info must go to the setup screen; set by the splash screen. */
    public static boolean needInitialize;
    public static volatile boolean upgradeRebuildPending;
    /** Set once BaseActivity.init has run in this process. */
    public static boolean hasInitialized;
    /** HttpDNS resolver switch (off: the system resolver is used). */
    public static boolean sHttpDnsEnabled;
    /** Whether any activity has been created in this process yet. */
    private static boolean anyActivityCreated;
    /** The first activity of this process was restored from saved state (the process had been recycled). */
    private static boolean recycled;
    /** Set when Util.restartAPP is about to end this process. */
    private static volatile boolean restarting;

    /**
     * True only when the first activity created in this process received a non-null saved-state
     * Bundle; activities created later never change it.
     */
    public static boolean isRecycled() {
        return recycled;
    }

    public static boolean isRestarting() {
        return restarting;
    }

    public static void setRestarting(boolean value) {
        restarting = value;
    }

    /** Same as isRecycled() || isRestarting(): a screen opened now should close at once. */
    public static boolean shouldFinishActivity() {
        return isRecycled() || isRestarting();
    }

    public static String getLaunchTimestamp() { return launchTimestamp; }

    /**
     * Weak references to activities between onActivityStarted and onActivityStopped, oldest first;
     * whether it is empty decides foreground versus background. CopyOnWriteArrayList lets the
     * removal loops below remove an entry while iterating over a snapshot.
     */
    private final CopyOnWriteArrayList<WeakReference<Activity>> startedActivities = new CopyOnWriteArrayList<>();

    /**
     * Weak references to activities between onActivityCreated and onActivityDestroyed, in creation
     * order; removal matches the entry by identity.
     */
    private final CopyOnWriteArrayList<WeakReference<Activity>> createdActivities = new CopyOnWriteArrayList<>();

    /**
     * Last resumed activity; pausing does not clear it, so it can refer to an activity that is no
     * longer in front.
     */
    private WeakReference<Activity> currentActivityRef = null;

    /**
     * Wall-clock time taken at the start of main-process onCreate; it stays 0 in other processes
     * and returns to 0 after resetStartTime.
     */
    private long startTimeMillis = 0;

    /**
     * Pending flag: armed when the app comes to the foreground and consumed by the next resume of
     * an activity that DeepCodeUtil does not filter.
     */
    private boolean isForeground = false;

    /**
     * One-shot route stored by setDelayJumpInfo and cleared by checkAndOpenDelayJumpInfo once
     * opened.
     */
    public static RouterJumpInfo delayJumpInfo;

    /**
     * Scans created activities newest first and stops at the first one HomeUtil recognises as a
     * home activity that is not yet destroyed; returns false for an empty list or when no entry
     * matches.
     */
    public static boolean isHasMainActivity() {
        boolean result = false;
        if (!((BaseApplication) getContext()).createdActivities.isEmpty()) {
            int size = ((BaseApplication) getContext()).createdActivities.size();
            LogUtil.i(TAG, "hasMainActivity size[" + size + "]");
            for (int i = size - 1; i >= 0; i--) {
                Activity activity = ((BaseApplication) getContext()).createdActivities.get(i).get();
                if (HomeUtil.isHomeActivity(activity) && !activity.isDestroyed()) {
                    result = true;
                    break;
                }
            }
        }
        LogUtil.i(TAG, "hasMainActivity result[" + result + "]");
        return result;
    }

    /**
     * Created lazily by initWebView and reused for the rest of the process.
     */
    private BaseWebView webView = null;

    /**
     * Calls getInstance on these two singletons first in initApp, so they exist before the
     * initialisers that follow.
     */
    private void initSingletons() {
        Util.getInstance();
        APISchemeAuthorityConfig.getInstance();
    }

    /**
     * Resumes minus pauses across all activities; isResumed treats any value above zero as some
     * activity being in the resumed state.
     */
    private int resumedCount = 0;

    /**
     * Built with the application context so it is not tied to any activity; it is created at most
     * once, only while the field is still null.
     */
    private void initWebView() {
        if (null == this.webView) {
            this.webView = new BaseWebView(getApplicationContext());

            this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
    }

    /**
     * Weak references, so a listener that nothing else holds can be collected; the notify loops
     * skip entries whose referent is gone, but those entries stay in the list.
     */
    private CopyOnWriteArrayList<WeakReference<ActivityLifeCycleListener>> lifeCycleListeners = new CopyOnWriteArrayList<>();

    public void resetStartTime() {
        this.startTimeMillis = 0;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    /**
     * False until StatisticsUtil.init returns inside initApp; initApp resets it to false just
     * before that call.
     */
    public static boolean isStatisticsReady = false;

    /**
     * 初始化application相关内容
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here too: a host may create the manifest's receivers (UmengPushReceiver reads getContext() when its
        // class loads) after attaching the application and before its onCreate.
        appContext = this;

        // Runs in every process, before onCreate and before the process name is known.
        InitUtil.inApplicationAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate mContext[" + appContext + "]");

        // Captured once per process start and returned as a String by getLaunchTimestamp.
        launchTimestamp = "" + DateTimeUtil.getCurrentTimestamp();

        Util.closeAndroidPDialog();

        // The process name splits the work: a null name skips all per-process setup below, the
        // package name means the main process, and the package plus ":channel" means the push
        // sub-process.
        String processName = Util.getProcessName(this, android.os.Process.myPid());
        boolean isRunningMainProcess = (processName != null && processName.equals(getPackageName()));

        // The router is set up in every process, even when the process name could not be read.
        RouterUtil.initRouter(this);

        if (processName!=null) {
            // Preferences are keyed by process name, so they must be set up before the consent
            // flag is read on the next line.
            SharedPreferencesUtil.init(processName);
            // Consent read from the saved profile; it gates HttpDNS, WebView preloading, push in
            // the sub-process and several statistics calls.
            BaseApplication.isAgreeClause = ProfileUtil.isKeyFlagSaved("is_agree_clause_new");
            if (isRunningMainProcess) {
                // startTimeMillis is kept for getStartTimeMillis, while the local startTime only
                // feeds the cost log below.
                startTimeMillis = System.currentTimeMillis();
                long startTime = System.currentTimeMillis();
                if (isAgreeClause) {
                    HttpDnsUtil.init(true);
                }

                InitUtil.inApplicationOnCreate(this);

                LoadedApkHuaweiUtil.hookHuaweiVerifier(this.getBaseContext());

                // Only the main process registers these callbacks; in other processes the activity
                // lists stay empty and foreground or background notifications never fire.
                registerActivityCallbacks();
                isMainProcess = true;
                if (TextUtils.isEmpty(BaseApplication.channelName)) {
                    BaseApplication.channelName = ChannelUtil.getChannel(this);
                }
                // Runs after channelName is resolved, because StatisticsUtil.init inside initApp
                // receives the channel.
                initApp();
                PushUtil.init(appContext, BaseApplication.channelName);

                Log.i(TAG, "cost : " + (System.currentTimeMillis() - startTime));
                if (BaseApplication.isAgreeClause) {
                    // Preloads the shared WebView only after consent; otherwise the first
                    // getWebView call creates it.
                    this.initWebView();
                }
            } else if (processName.equalsIgnoreCase(appContext.getPackageName() + ":channel")) {
                if (TextUtils.isEmpty(BaseApplication.channelName)) {
                    BaseApplication.channelName = ChannelUtil.getChannel(this);
                }
                if (BaseApplication.isAgreeClause) {
                    PushUtil.initAfterGrantedInSubProcess(appContext, BaseApplication.channelName, processName);
                }
            }

            // Runs for every named process, after the branch-specific setup above.
            InitUtil.inApplicationOnCreate(this, isRunningMainProcess, processName);
        }

    }

    /**
     * Runs on the low-priority thread started by initApp. On the first call ever, the stored
     * first-run time is 0, so the current timestamp is saved and the day difference passed to
     * StatisticsUtil comes from two equal timestamps.
     */
    private void initAppRunTimes(){
        ShareUtil.init(appContext);
        long firstRunTime = ProfileUtil.getFirstRunTime(appContext);
        long currentTimestamp = DateTimeUtil.getCurrentTimestamp();
        if (0 == firstRunTime) {
            firstRunTime = currentTimestamp;
            ProfileUtil.setFirstRunTime(appContext, firstRunTime);
        }
        StatisticsUtil.setAppRunTimes(DateTimeUtil.getDiffDay(currentTimestamp, firstRunTime));
        InitUtil.inApplicationInitThread(this);
    }

    /**
     * Static lists holding strong references: a listener stays registered until it is removed
     * explicitly, and requestStartUp's success callback iterates them when the matching switch
     * changes.
     */
    private static List<AuditChangeListener> auditChangeListeners = new ArrayList<>();
    private static List<CommunityChangeListener> communityChangeListeners = new ArrayList<>();

    /**
     * Loaded from the saved profile in onCreate and checked again on each foreground, background
     * and start-up step that needs consent.
     */
    public static boolean isAgreeClause = false;
    public static boolean isFirstLaunch = false;

    /**
     * Mirrors switch type 7 from the latest start-up response; it is kept in memory only and not
     * saved here.
     */
    public static boolean isAppConfigSwitchOn = false;
    /**
     * Restored from the saved "huawei_audit_switch" flag at the end of initApp and then updated by
     * switch type 8.
     */
    private static boolean isHuaWeiAuditSwitchOn = false;
    /**
     * Restored from the saved "ugc_off" flag at the end of initApp and then updated by switch type
     * 10.
     */
    private static boolean isUgcOff = false;

    public interface AuditChangeListener {
        void onChange();
    }

    public interface CommunityChangeListener {
        void onChange();
    }

    public static boolean isAuditSwitchOn() {
        LogUtil.i(TAG, "isAuditSwitchOn isHuaWeiAuditSwitchOn[" + isHuaWeiAuditSwitchOn + "]");
        return isHuaWeiAuditSwitchOn;
    }

    public static boolean isCommunityOff() {
        LogUtil.i(TAG, "isCommunityOff isUgcOff[" + isUgcOff + "]");
        return isUgcOff;
    }

    /**
     * A null listener is ignored, and duplicates are not checked, so a listener added twice is
     * called twice per change.
     */
    public static void addAuditChangeListener(AuditChangeListener listener) {
        if (null != listener) {
            auditChangeListeners.add(listener);
        }
    }

    public static void addCommunityChangeListener(CommunityChangeListener listener) {
        if (null != listener) {
            communityChangeListeners.add(listener);
        }
    }

    /**
     * List.remove drops only the first equal entry, so a listener added twice needs two removals.
     */
    public static void removeAuditChangeListener(AuditChangeListener listener) {
        if (null != listener) {
            auditChangeListeners.remove(listener);
        }
    }

    public static void removeCommunityChangeListener(CommunityChangeListener listener) {
        if (null != listener) {
            communityChangeListeners.remove(listener);
        }
    }

    /**
     * Only one listener is held; setApplicationListener replaces the previous one, and initApp
     * installs the one used by this class.
     */
    private static ApplicationListener applicationListener = null;

    public interface ApplicationListener {
        void onGotoForeground();

        void onGotoBackground();
    }

    /**
     * Called from onActivityStopped once the last started activity stops. It calls the application
     * listener first, then onResume2 on each lifecycle listener that is still referenced.
     */
    public static void notifyGotoBackground() {
        if (null != applicationListener) {
            applicationListener.onGotoBackground();
        }
        if (!((BaseApplication) getContext()).lifeCycleListeners.isEmpty()) {
            for (WeakReference<ActivityLifeCycleListener> listenerReference : ((BaseApplication) getContext()).lifeCycleListeners) {
                ActivityLifeCycleListener activityLifeCycleListener = listenerReference.get();
                if (null != activityLifeCycleListener) {
                    activityLifeCycleListener.onResume2();
                }
            }
        }
    }

    /**
     * Called from onActivityStarted when the started list was empty. With consent, statistics are
     * initialised again with the current channel before any listener is notified.
     */
    public static void notifyGotoForeground(Activity activity) {
        if (isAgreeClause) {
            StatisticsUtil.initAfterGranted(appContext, ChannelUtil.getChannel(appContext), true);
        }
        if (null != applicationListener) {
            applicationListener.onGotoForeground();
        }
        if (!((BaseApplication) getContext()).lifeCycleListeners.isEmpty()) {
            for (WeakReference<ActivityLifeCycleListener> listenerReference : ((BaseApplication) getContext()).lifeCycleListeners) {
                ActivityLifeCycleListener activityLifeCycleListener = listenerReference.get();
                if (null != activityLifeCycleListener) {
                    activityLifeCycleListener.onPause2();
                }
            }
        }
    }

    public static void setApplicationListener(ApplicationListener applicationListener) {
        BaseApplication.applicationListener = applicationListener;
    }

    /**
     * Overwrites any jump that is still pending.
     */
    public static void setDelayJumpInfo(RouterJumpInfo jumpInfo) {
        LogUtil.i(TAG, "setDelayJumpInfo jumpInfo[" + jumpInfo + "]");
        delayJumpInfo = jumpInfo;
    }

    /**
     * retry is false for the normal call and true only for the single DNS fallback attempt below;
     * setInThread(true) is set on the request before posting.
     */
    public static void requestStartUp(boolean retry) {
        APIBaseRequest<StartUp.StartUpResponseData> startUpAPIBaseRequest = new StartUp(retry);
        startUpAPIBaseRequest.setInThread(true);
        startUpAPIBaseRequest.post(new APIBase.ResponseListener<StartUp.StartUpResponseData>() {
            @Override
            public void onSuccess(StartUp.StartUpResponseData responseData, String url, String errorMsg, String urlTag, boolean clientCache) {
                // A null response changes nothing and is not cached.
                if (null != responseData) {
                    List<SkipModel> skipModelList = responseData.getList();
                    if (Util.getCount(skipModelList) > 0) {
                        for (SkipModel skipModel : skipModelList) {
                            ComponentModelUtil.openSkip(appContext, skipModel);
                        }
                    }
                    // Each switch is handled by its type: types 3 and 6 only ever set their saved
                    // flag to true, types 5 and 9 store statusValue, type 7 sets the in-memory
                    // flag, and unknown types are ignored.
                    if (Util.getCount(responseData.getAppConfigSwitchList()) > 0) {
                        for (StartUp.AppConfigSwitchData switchData : responseData.getAppConfigSwitchList()) {
                            if (switchData.getType() == 3 && switchData.getStatus()) {
                                ProfileUtil.setHomeSwitch(true);

                            } else if (switchData.getType() == 5) {
                                ProfileUtil.setSplashAdCacheDays(switchData.getStatusValue());
                            } else if (switchData.getType() == 6 && switchData.getStatus()) {
                                ProfileUtil.setKeyFlagSaved("guidance_video_skip_switch", true);
                            } else if (switchData.getType() == 7) {
                                isAppConfigSwitchOn = switchData.getStatus();
                            } else if (switchData.getType() == 8) {
                                // Only a change is saved and broadcast; for example, with the flag
                                // false and the server sending true, the field and saved flag
                                // become true and each audit listener gets onChange once, while a
                                // second true response does nothing.
                                if (isHuaWeiAuditSwitchOn != switchData.getStatus()) {
                                    isHuaWeiAuditSwitchOn = switchData.getStatus();
                                    ProfileUtil.setKeyFlagSaved("huawei_audit_switch", switchData.getStatus());
                                    if (Util.getCount(auditChangeListeners)>0) {
                                        for (AuditChangeListener listener : auditChangeListeners) {
                                            listener.onChange();
                                        }
                                    }
                                }
                            } else if (switchData.getType() == 10) {
                                // Same change-only rule as type 8, applied to the community flag
                                // and its listeners.
                                if (isUgcOff != switchData.getStatus()) {
                                    isUgcOff = switchData.getStatus();
                                    ProfileUtil.setKeyFlagSaved("ugc_off", switchData.getStatus());
                                    if (Util.getCount(communityChangeListeners)>0) {
                                        for (CommunityChangeListener listener : communityChangeListeners) {
                                            listener.onChange();
                                        }
                                    }
                                }
                            } else if (switchData.getType() == 9) {
                                ProfileUtil.setKeyValue("task_hint_space_type", switchData.getStatusValue());
                            }
                        }
                    }

                    // The whole response is cached under "startup_cache" after its switches have
                    // been applied.
                    Util.saveCache(appContext, "startup_cache", responseData);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                // The fallback runs only when HttpDNS is off, the host could not be resolved, and
                // this attempt was not already the retry.
                if (!HttpDnsUtil.isDnsSwitchOn() && exception instanceof UnknownHostException && !retry) {
                    String host = Uri.parse(url).getHost();
                    String ips = HttpDnsUtil.getResolvedIp(host);
                    LogUtil.i(TAG, "startUp onFailureWithException host : " + host + ", ip : " + ips);
                    if (!TextUtils.isEmpty(ips)) {
                        // The retry passes true, so a second UnknownHostException fails the !retry
                        // test and no further request is made.
                        requestStartUp(true);
                    }
                }
            }

            // Other failures are ignored; no retry and no change to the switch state.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });

    }

    /**
     * Uses reflection to stop the runtime's finalizer watchdog daemon thread.
     */
    public static void disableFinalizerWatchdog() {
        try {
            // See FinalizerWatchdogDaemon.class
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            // The stop method is declared on the superclass, while INSTANCE is the watchdog's
            // static instance, which is why the field is read with a null receiver.
            Method stop = clazz.getSuperclass().getDeclaredMethod("stop");
            stop.setAccessible(true);

            Field f = clazz.getDeclaredField("INSTANCE");
            f.setAccessible(true);
            Object o = f.get(null);

            stop.invoke(o);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the pending jump at most once: it is cleared right after RouterUtil.jumpToInfo
     * returns.
     */
    public static void checkAndOpenDelayJumpInfo() {
        LogUtil.i(TAG, "checkAndOpenDelayJumpInfo delayJumpInfo[" + delayJumpInfo + "]");
        if (null != delayJumpInfo) {
            RouterUtil.jumpToInfo(getContext(), delayJumpInfo, false);
            delayJumpInfo = null;
        }
    }

    /**
     * 管理Activity和activity堆栈
     *
     */
    public static Activity getPrevActivity() {
        // The started list is in start order, so the second-to-last entry is the activity just
        // below the top. For example, with size 3 it reads index 1. It returns null when fewer
        // than two activities are started or when the weak reference was cleared.
        int size = ((BaseApplication) getContext()).startedActivities.size();
        LogUtil.debug("onActivity getPrevActivity size : " + size);
        if (size > 1) {
            Activity preAct =
                    ((BaseApplication) getContext()).startedActivities.get(size - 2).get();
            if(preAct != null){
                LogUtil.debug("onActivity getPrevActivity : " + preAct.toString());
            }
            return preAct;
        }
        return null;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Null when no activity is tracked or when the newest entry's activity has been collected.
     */
    public Activity getLastCreatedActivity() {
        Activity activity = null;
        if (!createdActivities.isEmpty()) {
            activity = createdActivities.get(createdActivities.size() - 1).get();
        }
        return activity;
    }

    /**
     * Walks started activities newest first, skipping collected or destroyed ones; null when none
     * qualify.
     */
    public Activity getTopUnDestroyActivity() {
        Activity activity = null;
        if (!startedActivities.isEmpty()) {
            int size = startedActivities.size();
            LogUtil.i(TAG, "getTopUnDestroyActivity size[" + size + "]");
            for (int i = size - 1; i >= 0; i--) {
                Activity candidate = startedActivities.get(i).get();
                if (candidate != null && !candidate.isDestroyed()) {
                    activity = candidate;
                    break;
                }
            }
        }
        LogUtil.i(TAG, "getTopUnDestroyActivity result[" + activity + "]");
        return activity;
    }

    /**
     * True while any activity is between start and stop. If getContext() is still null or is not a
     * BaseApplication, the catch leaves the result false.
     */
    public static boolean isActive() {
        boolean result = false;
        try {
            if (!((BaseApplication) getContext()).startedActivities.isEmpty()) {
                result = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "isActive result[" + result + "]");
        return result;
    }

    /**
     * Creates the WebView on first use when onCreate did not preload it.
     */
    public BaseWebView getWebView() {
        initWebView();
        LogUtil.i(TAG, "getWebView webView[" + this.webView + "]");
        return this.webView;
    }

    /**
     * Matches by simple class name only, so two classes with the same simple name in different
     * packages both count; a null name returns false.
     */
    public boolean isActivityOpen(String activityClassSimpleName) {
        if (null != activityClassSimpleName && null != createdActivities && !createdActivities.isEmpty()) {
            for (WeakReference<Activity> activityRef : createdActivities) {
                if (null != activityRef.get()&&activityClassSimpleName.equals(activityRef.get().getClass().getSimpleName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void initApp(){
        initSingletons();
        LogUtil.init(this);
        ImageUtil.init(this);
        HttpUtil.init(this);
        UserInforUtil.init(this);
        // Other code can check isStatisticsReady to know whether StatisticsUtil.init has finished.
        BaseApplication.isStatisticsReady = false;
        StatisticsUtil.init(this, BaseApplication.channelName);
        BaseApplication.isStatisticsReady = true;
        CacheUtil.init(this);
        PlayerUtil.init(this);
        AlarmUtil.init(this);
        disableFinalizerWatchdog();

        SkinCompatManager.init(this).loadSkin();

        // Run-time bookkeeping is moved to a minimum-priority thread so it does not lengthen
        // onCreate.
        Thread initThread = new Thread(() -> initAppRunTimes());
        initThread.setPriority(Thread.MIN_PRIORITY);
        initThread.start();

        // Foreground clears the badge, shows the stats circle and starts runForegroundTasks on a
        // low-priority thread; background clears the badge, updates statistics with consent and
        // hides the circle.
        setApplicationListener(new ApplicationListener() {
            @Override
            public void onGotoForeground() {
                LogUtil.i(TAG, "onGotoForeground");

                BadgeUtils.setCount(0, null, appContext);

                InitUtil.onAppGotoForeground(BaseApplication.this);

                StatsCircleManager.getInstance().show();
                Thread initThread = new Thread(() -> {
                    runForegroundTasks();
                });
                initThread.setPriority(Thread.MIN_PRIORITY);
                initThread.start();
            }

            @Override
            public void onGotoBackground() {
                LogUtil.i(TAG, "onGotoBackground");
                BadgeUtils.setCount(0, null, appContext);

                if (isAgreeClause) {
                    StatisticsUtil.updateOurEvent(false);
                }

                InitUtil.onAppGotoBackground(BaseApplication.this);

                StatsCircleManager.getInstance().hide();
            }

            // Runs on a background thread at every foreground entry: it records the open
            // timestamp, and with consent it rebinds push, logs the launch and push-status events,
            // then requests the start-up config.
            private void runForegroundTasks() {
                ProfileUtil.setOpenAppTs(BaseApplication.this.getApplicationContext(), DateTimeUtil.getCurrentTimestamp());
                InitUtil.onAppGotoForegroundInThread(BaseApplication.this);

                if (BaseApplication.isAgreeClause) {
                    PushUtil.rebindClient(BaseApplication.this.getApplicationContext());
                    StatisticsUtil.onEvent(appContext, "user", "用户启动量-" + EventContants.getStartUpEventSuffix());
                    StatisticsUtil.updateOurEvent(false);

                    String pushStatus;
                    // The system notification setting is checked first, so when system
                    // notifications are off that status is reported even if the in-app setting is
                    // also off.
                    if(!Util.isSystemNotificationEnabled(appContext)){
                        pushStatus = "push关闭-系统";
                    }
                    else if (!ProfileUtil.isShowMessage(appContext)) {
                        pushStatus = "push关闭";
                    } else {
                        pushStatus = "push打开";
                    }
                    StatisticsUtil.onEvent(appContext, "push", pushStatus);
                    requestStartUp(false);
                }
            }
        });

        // First run of this version: clean up data left by earlier versions
        if (0 == ProfileUtil.getVersionFirstRunTime(appContext)) {
            ImageUtil.clearDiskCache();
            WebViewCacheManager.clearCache(appContext);
            // A stored version code of 0 skips all version-specific cleanup. For example, an
            // upgrade from 70800 passes the 70902, 71102 and 71200 checks (GPU cache, ".envelope"
            // file and notification channel are removed), but not the 70500 check.
            long lastVersionCode = ProfileUtil.getLastVersionCode(appContext);
            if (lastVersionCode > 0) {
                if (lastVersionCode < 70500) {
                    ProfileUtil.setKeyFlagSaved("v70500");
                }
                ProfileUtil.setIsUpdateFromLowVersion(appContext, true);
                if (lastVersionCode < 71102) {
                    FileUtil.deleteFile(appContext.getFilesDir() + File.separator + ".envelope");
                }
                if (lastVersionCode < 71200) {
                    Util.deleteNotificationChannel(appContext);
                }

                if (lastVersionCode < 70902) {
                    try {
                        String dir = appContext.getFilesDir().getParent() + File.separator + "app_webview" + File.separator + "GPUCache";
                        LogUtil.i(TAG, "init dir[" + dir + "]");
                        FileUtil.deleteFile(dir);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                // Compares the current version code, not the last one, so this ad cleanup runs
                // only when upgrading into that single version.
                if (Util.getAppVersionCode(appContext) == 71600) {
                    SplashAdUtil.deleteAds(new UserDatabaseUtil.WhereUpdateListener() {
                        @Override
                        public void updateWhere(Where where) throws SQLException {
                            where.eq("coverType", 1);
                        }
                    });
                }
            }

            // Only a logged-in user (positive id) gets the profile update and the upgrade flags.
            if (UserInforUtil.getUserId() > 0) {
                UserProfileUtil.update(appContext, lastVersionCode);
                ProfileUtil.setIsPlay(true);
                ProfileUtil.setIsUpdateFromLowVersionUser(appContext, true);
            }
            // Recording the version and its first-run time makes the block above skip on later
            // starts of the same version.
            ProfileUtil.setLastVersionCode(appContext, Util.getAppVersionCode(appContext));
            ProfileUtil.setVersionFirstRunTime(appContext, DateTimeUtil.getCurrentTimestamp());
        }

        ProfileUtil.setOpenAppTs(getApplicationContext(), DateTimeUtil.getCurrentTimestamp());

        // Restores the switches saved by earlier start-up responses, so isAuditSwitchOn and
        // isCommunityOff return the last known server values before a new response arrives.
        isHuaWeiAuditSwitchOn = ProfileUtil.isKeyFlagSaved("huawei_audit_switch");
        isUgcOff = ProfileUtil.isKeyFlagSaved("ugc_off");
    }

    /**
     * Null before any resume, or once the last resumed activity has been collected.
     */
    public Activity getCurrentActivity() {
        return null == currentActivityRef ? null : currentActivityRef.get();
    }

    public boolean isResumed() {
        return resumedCount > 0;
    }

    /**
     * Removes only the first entry whose referent is the same object; entries whose referent was
     * collected are left in place.
     */
    public void removeLifeCycleListener(ActivityLifeCycleListener lifeCycleListener) {
        if (!lifeCycleListeners.isEmpty()) {
            try {
                for (WeakReference<ActivityLifeCycleListener> listener : lifeCycleListeners) {
                    if (null != listener && listener.get() == lifeCycleListener) {
                        lifeCycleListeners.remove(listener);
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No duplicate check; the same listener added twice is notified twice.
     */
    public void addLifeCycleListener(ActivityLifeCycleListener lifeCycleListener) {
        if (null != lifeCycleListeners) {
            lifeCycleListeners.add(new WeakReference<ActivityLifeCycleListener>(lifeCycleListener));
        }
    }

    /**
     * Requests a garbage collection when the system reports low memory.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
        LogUtil.i(TAG, "onLowMemory");
    }

    /**
     * The platform calls this only in emulated process environments; it shuts down logging,
     * statistics, databases and the live RTM/RTC clients.
     */
    @Override
    public void onTerminate() {
        LogUtil.i(TAG, "onTerminate");
        ImageUtil.terminate();
        LogUtil.teminate(this);
        StatisticsUtil.teminate();
        super.onTerminate();
        AccountDatabaseHelper.getHelper().close();
        StatisticsDatabaseHelper.getHelper().close();
        UserDatabaseUtil.releaseAllHelper();
        InitUtil.inApplicationOnTerminate(this);

        LiveUtil.releaseRtmClient();
        LiveUtil.destroyRtcEngine();
    }

    /**
     * Removes the first entry that refers to this exact activity; an activity that is not tracked
     * leaves the list unchanged.
     */
    private void removeStartedActivity(Activity activity) {
        if (!startedActivities.isEmpty()) {
            try {
                for (WeakReference<Activity> listener : startedActivities) {
                    if (null != listener && listener.get() == activity) {
                        startedActivities.remove(listener);
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void removeCreatedActivity(Activity activity) {
        if (!createdActivities.isEmpty()) {
            try {
                for (WeakReference<Activity> listener : createdActivities) {
                    if (null != listener && listener.get() == activity) {
                        createdActivities.remove(listener);
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No duplicate check; the callbacks call this once per start.
     */
    private void addStartedActivity(Activity activity) {
        if (null != startedActivities) {
            startedActivities.add(new WeakReference<Activity>(activity));
        }
    }

    private void addCreatedActivity(Activity activity) {
        if (null != createdActivities) {
            createdActivities.add(new WeakReference<Activity>(activity));
        }
    }

    /**
     * 监控Activity的生命周期
     */
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only the first activity created in the process sets recycled; a non-null Bundle
                // there means the activity is being restored from saved state.
                if (!anyActivityCreated) {
                    anyActivityCreated = true;
                    recycled = savedInstanceState != null;
                }
                addCreatedActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeCreatedActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The empty check must come before addStartedActivity, otherwise no start would
                // ever count as entering the foreground. A filtered activity still triggers
                // notifyGotoForeground but does not arm the deep-code check; a main BaseActivity
                // starting later also arms it.
                if (startedActivities.isEmpty()) {
                    if (!DeepCodeUtil.isFiltered(activity)) {
                        isForeground = true;
                    }
                    notifyGotoForeground(activity);
                } else if (activity instanceof BaseActivity && ((BaseActivity)activity).isMainActivity()) {
                    isForeground = true;
                }
                addStartedActivity(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Removal comes first, so that stopping the last started activity empties the list
                // and sends the app to the background.
                removeStartedActivity(activity);
                if (startedActivities.isEmpty()) {
                    notifyGotoBackground();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The count is updated before the listeners run, so onActivityEvent receives the
                // value after this resume.
                resumedCount++;
                currentActivityRef = new WeakReference<Activity>(activity);
                if (null != lifeCycleListeners && !lifeCycleListeners.isEmpty()) {
                    for (WeakReference<ActivityLifeCycleListener> listener : lifeCycleListeners) {
                        ActivityLifeCycleListener activityLifeCycleListener = listener.get();
                        if (null != activityLifeCycleListener) {
                            activityLifeCycleListener.onVisibilityChanged2(true);
                            activityLifeCycleListener.onActivityEvent(resumedCount, activity);
                        }
                    }
                }

                // The deep-code check runs once per foreground entry, on the first unfiltered
                // activity to resume.
                if (isForeground && !DeepCodeUtil.isFiltered(activity)) {
                    isForeground = false;
                    if (null != activity.getWindow() && null != activity.getWindow().getDecorView()) {
                        // Posting to the decor view delays DeepCodeUtil.check until the current
                        // resume has finished on the main thread.
                        activity.getWindow().getDecorView().post(() -> checkDeepCode(activity));
                    }
                }
            }

            private void checkDeepCode(Activity activity) {
                DeepCodeUtil.check(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Decremented before the listeners run, so onActivityEvent receives the count
                // after this pause.
                resumedCount--;
                if (null != lifeCycleListeners && !lifeCycleListeners.isEmpty()) {
                    for (WeakReference<ActivityLifeCycleListener> listener : lifeCycleListeners) {
                        ActivityLifeCycleListener activityLifeCycleListener = listener.get();
                        if (null != activityLifeCycleListener) {
                            activityLifeCycleListener.onVisibilityChanged2(false);
                            activityLifeCycleListener.onActivityEvent(resumedCount, activity);
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });
    }
}
