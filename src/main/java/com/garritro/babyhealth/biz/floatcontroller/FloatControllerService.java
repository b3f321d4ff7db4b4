/*
 * Keeps two overlay windows above other apps: a small controller window with running-record
 * indicators and a full-width music-player bar. The pregnancy indicator is a fetal-count button
 * that opens a one-hour count panel; the other stage shows breastfeeding and sleep indicators.
 * Callers start the service through startFloatService with a type and a show flag. onStartCommand
 * either posts that request straight to the WeakHandler, or first reloads running logs from
 * storage in checkBackgroundRecord on a single-thread executor; handleMessages then applies the
 * visibility. Visibility also follows home and recent-apps broadcasts, activity reference counts,
 * keyboard messages and orientation. A CountDownTimer runs each fetal count to one hour, then
 * finishBeatRecord saves the log, may upload it and informs the registered listeners.
 */
package com.garritro.babyhealth.biz.floatcontroller;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.SplashActivity;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.analysis.DaysRecordActivity;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.events.FetalMovementUpdate;
import com.garritro.babyhealth.biz.events.MusicFloatWindowVisibleEvent;
import com.garritro.babyhealth.biz.events.ServiceDestroyEvent;
import com.garritro.babyhealth.biz.musicplayer.widget.FloatingWindowPlayerView;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.RecordHomeActivity;
import com.garritro.babyhealth.biz.record.uitl.CountDownTimer;
import com.garritro.babyhealth.biz.record.widget.PregnancyRecordView;
import com.garritro.babyhealth.biz.uploadmanager.UploadManager;
import com.garritro.babyhealth.biz.vip.VipBuyActivity;
import com.garritro.biz.floatcontroller.FloatControllerServiceUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives handler messages, key events forwarded by floatView, activity reference-count changes
 * from the application, and visibility reports from the music player view.
 */
public class FloatControllerService extends Service implements WeakHandler.MessageListener, FloatingControllerView.KeyEventDispatchListener, ActivityLifeCycleListener, FloatingWindowPlayerView.VisibilityListener {

    /**
     * Length of every fetal count, 3,600,000 ms; end times are always start time plus this value.
     */
    private static final long ONE_HOUR_MILLIS = 1000 * 3600L;

    // 孕期
    public static final int MSG_PREGNANCY = -1;
    // 育儿期
    public static final int MSG_BABY_STAGE = 0;
    // 显示所有
    @Insert(target = CaptureImageSelectActivity.class)
    public static final int MSG_ALL = 1;
    // 显示音频播放
    public static final int MSG_MUSIC = 2;
    // 胎动倒计时
    public static final int MSG_FETAL_COUNT = 3;
    // 哺乳计时
    public static final int MSG_BREASTFEED = 4;
    // 睡眠计时
    public static final int MSG_SLEEP = 5;
    // 显示记录页面
    public static final int MSG_RECORD_PAGE = 6;
    // 添加账号
    public static final int MSG_ADD_ACCOUNT = 7;
    // 软键盘显示
    @Insert(target = BaseActivity.class)
    public static final int MSG_KEYBOARD_SHOW = 8;
    // 软键盘隐藏
    @Insert(target = BaseActivity.class)
    public static final int MSG_KEYBOARD_HIDE = 9;
    // 重置所有视图
    public static final int MSG_RESET_VIEWS = 10;
    // 切换宝宝
    public static final int MSG_SWITCH_BABY = 11;
    // 全部隐藏
    public static final int MSG_HIDE_ALL = 12;
    // 宝宝听听
    public static final int MSG_BABY_LISTEN = 13;
    // 添加记录
    public static final int MSG_ADD_RECORD = 14;

    // 未指定类型时的默认值
    public static final int MSG_DEFAULT_TYPE = 10000;

    private static final String TAG = FloatControllerService.class.getSimpleName();

    /**
     * Compared with the lowercased "reason" extra of ACTION_CLOSE_SYSTEM_DIALOGS in
     * handleBroadcast.
     */
    public static final String RECENT_APPS = "recentapps";

    /**
     * Second reason value handled; any other reason leaves the windows untouched.
     */
    public static final String HOME_KEY = "homekey";

    /**
     * Broadcast action handled by updateReceiver; its "content" extra is read as a
     * PlayerPlayInfoVo.
     */
    public static final String UPDATE_MUSIC_INFO = "update_floating_music_info";

    /**
     * Broadcast action whose int "content" extra is passed to musicView.updateProgress, defaulting
     * to 0.
     */
    public static final String UPDATE_PLAYING_PROGRESS = "update_playing_progress";

    /**
     * Static so it outlives the instance: onDestroy sets it, onCreate clears it, and
     * resumeIfNeeded restarts the service only while it is true.
     */
    private static boolean serviceDestroyed = false;

    /**
     * Application context taken in onCreate, used for resources, notifications, storage lookups
     * and statistics.
     */
    private Context context;

    /**
     * Callbacks for tick, start and finish events of the fetal count; filled through
     * addFetalListener and removeFetalListener, typically by bound clients.
     */
    private List<FetalMovementTimerListener> fetalListeners = new ArrayList<>();

    /**
     * True once addWindowViews or addFloatWindow has added views to windowManager; it prevents a
     * second addView and lets onDestroy remove views only when they were added.
     */
    private boolean viewsAdded;

    /**
     * Layout of the controller window; setFetalMode and updateWindowHeight change it in place and
     * then push it with addFloatWindow.
     */
    private WindowManager.LayoutParams floatParams;

    /**
     * Layout of the music bar, full screen width at the bottom-left, fixed after initWindowParams.
     */
    private WindowManager.LayoutParams musicParams;

    private WindowManager windowManager;

    private FloatingControllerView floatView;

    private FloatingWindowPlayerView musicView;

    /**
     * Pregnancy container inside floatView; setBabyViewsVisible shows either this one or babyView.
     */
    private View pregnantView;

    /**
     * Baby-stage container holding the breastfeeding and sleep indicators; updateWindowHeight also
     * sets its height.
     */
    private View babyView;

    /**
     * Type from the last start intent, MSG_DEFAULT_TYPE when the extra is absent;
     * checkBackgroundRecord posts this same type once it finishes.
     */
    private int serviceType;

    /**
     * Registered with registerReceiver for system-dialog close events; unregistered and nulled in
     * onDestroy.
     */
    private BroadcastReceiver closeDialogReceiver;

    /**
     * Registered through BaseBroadcastUtil for record update and delete and for the two music
     * actions.
     */
    private BroadcastReceiver updateReceiver;

    /**
     * Elapsed-time label and beat-count label inside the fetal count panel.
     */
    private TextView timeText, beatCountText;

    /**
     * beatDefault is a placeholder shown while the count is zero; beatUnit and beatDefaultHidden
     * are shown only once beats exist; endView finishes the count and opens the record.
     */
    private View beatUnit, beatDefault, beatDefaultHidden, endView;

    /**
     * Non-null only while a count timer runs; cancelBeatTimer nulls it, which lets
     * startTimerIfNeeded or showFetalBeatPanel start a new one.
     */
    private CountDownTimer beatTimer;

    /**
     * fetalController is the small fetal button, fetalBeatView the expanded panel, and the other
     * two are the baby-stage indicators.
     */
    private View fetalController, fetalBeatView, breastfeedController, sleepController;

    // 是否切换至后台
    private boolean inBackground = false;

    // 是否切换至最近应用
    private boolean switchingToRecent = false;

    /**
     * Last value passed to onVisibilityChanged; the music bar can be shown only while this is
     * true, and several paths also keep floatView visible because of it.
     */
    private boolean musicShown;

    /**
     * True while a one-hour fetal count is running; set by checkBackgroundRecord and
     * MSG_FETAL_COUNT, cleared by timeout, finish and the reset paths.
     */
    private boolean fetalBeating;

    /**
     * True while a breastfeeding log is running; kept only for the non-pregnant stage.
     */
    private boolean breastfeeding;

    /**
     * True while a sleep log is running; kept only for the non-pregnant stage.
     */
    private boolean sleeping;

    // 当前Activity引用计数
    private volatile int referenceCount = 0;

    /**
     * Created in onCreate with this service as listener, so every sendHandlerMessage ends in
     * handleMessages; checkBackgroundRecord, which runs on the executor, hands its results over
     * through it rather than changing views.
     */
    private WeakHandler handler;

    /**
     * Running logs opened from the indicators; fetalRecord also feeds the timer and the panel, and
     * is dropped when a matching update or delete broadcast arrives.
     */
    private GetDayLog.DayLog fetalRecord, breastRecord, sleepRecord;

    /**
     * Labels used only in log lines through getTypeName.
     */
    private Map<Integer, String> typeNames;

    /**
     * Static so other code can read them through isWindowShown and isMusicVisible without binding;
     * windowShown mirrors musicShown, and musicVisible follows every setViewVisible call on
     * musicView.
     */
    private static boolean windowShown, musicVisible;

    /**
     * True between MSG_KEYBOARD_SHOW and MSG_KEYBOARD_HIDE; leaving the foreground also clears it,
     * and while it is set the music bar and record indicators stay hidden.
     */
    private boolean keyboardShown;

    /**
     * Defaults to true; when false, finishBeatRecord skips both the notification and the upload
     * but still saves locally.
     */
    private boolean recordEnabled = true;

    /**
     * Controller visibility saved when the keyboard opened, restored when it closes;
     * updateByActivity clears it when it hides the window for a page.
     */
    private boolean wasFloatVisible;

    /**
     * Controller visibility saved on switching to landscape and restored on the next portrait
     * change.
     */
    private boolean wasLandscape;

    /**
     * Music bar visibility saved by both the keyboard path and the orientation path, so whichever
     * restores first consumes it.
     */
    private boolean wasMusicVisible;

    /**
     * Single thread, so checkBackgroundRecord calls queued by quick start requests run one after
     * another, never in parallel.
     */
    private ExecutorService executor;

    /**
     * Display height minus the status bar, used as the window height while the fetal panel covers
     * the screen.
     */
    private int screenHeight;

    /**
     * Internal message type, 10001, distinct from every public type including MSG_DEFAULT_TYPE, so
     * start intents never produce it.
     */
    private static final int MSG_FETAL_TIMEOUT = MSG_DEFAULT_TYPE + 1;

    /**
     * Ends a fetal count. It clears fetalBeating, notifies the user and hides the indicator. When
     * fetalRecord is set and a running type 52 log exists in storage, it marks whichever copy has
     * more beats as finished, saves it, may upload it, reports it to listeners and drops the
     * timer. Reached from the timer's onTick when the wall clock has passed the hour, from
     * onFinish, and from showFetalBeatPanel when less than a second is left.
     */
    private void finishBeatRecord(){
        int listenerCount = Util.getCount(fetalListeners);
        fetalBeating = false;
        if (recordEnabled) {
            // The notification opens SplashActivity only when the application is not active;
            // otherwise the target is null.
            NotificationUtil.notify(context, BaseApplication.isActive() ? null : SplashActivity.class,
                    null, 0, "本次胎动1小时计数已结束，您可以在记录页查看", null, (int) System.currentTimeMillis() / 1000);
        }
        setViewVisible(fetalController, false);
        GetDayLog.DayLog dayLog = fetalRecord;
        if (dayLog != null) {
            // Storage is read again because the stored running log can carry a higher beat count
            // than the in-memory copy.
            GetDayLog.DayLog recordLog = DayLogUtil.findRunningDayLog(context, 52);
            // Upload needs recording enabled, a pregnant user, and a log owned by the current
            // user; after an account switch the user ids differ, and the log is only saved
            // locally.
            boolean needUploadToServer = recordEnabled && UserInforUtil.isPregnant()
                    && dayLog.getDatainfo().getUserId() == UserInforUtil.getUserId();
            boolean hasNetwork = Util.hasNetwork(context);
            if (recordLog != null) {
                // Keeps the copy with more beats, but carries the in-memory allNumFetal over.
                // Example: memory 8 beats, storage 10 → the stored log is used with memory's
                // allNumFetal.
                if(dayLog.getDatainfo().getBeatCount()<recordLog.getDatainfo().getBeatCount()){
                    recordLog.getDatainfo().setAllNumFetal(dayLog.getDatainfo().getAllNumFetal());
                    dayLog = recordLog;
                }
                dayLog.setBackgroundRunning(false);
                dayLog.setStatus(5);
                // The end time is fixed at start plus one hour, not the moment this runs. Example:
                // start 10:00:00 → end 11:00:00, even if the timer fired late.
                dayLog.getDatainfo().setBeatEndTime(dayLog.getDatainfo().getBeatStartTime() + ONE_HOUR_MILLIS);
                // Called after the datainfo edits and before the save, so the saved string form
                // matches the edited fields.
                dayLog.initOrUpdateStringDataInfo();
                DayLogUtil.updateDayLogFields(context, dayLog);
                if (needUploadToServer && hasNetwork) {
                    UploadManager.getInstance().uploadLog(getTopActivity(), dayLog);
                }
                LogUtil.i(TAG, " listener count : " + listenerCount);
                // Each listener gets onFinish, the final log, and a full hour formatted from 3600
                // seconds together with the final beat count.
                if (listenerCount > 0) {
                    int beatcount = dayLog.getDatainfo().getBeatCount();
                    for (FetalMovementTimerListener listener : fetalListeners) {
                        listener.onFinish();
                        listener.onRecordUpdated(dayLog);
                        listener.updateCountAndTimeInfo(PregnancyRecordView.getFormatTimer(ONE_HOUR_MILLIS / 1000), beatcount);
                    }
                }

                // Nulls the timer so a later count can create a fresh one.
                cancelBeatTimer();
            }
        }
    }

    /**
     * Adds both overlay views in one step, and only when the overlay permission is granted and
     * they are not added yet. If either add throws, both are removed again and viewsAdded stays
     * false, so the next call retries from nothing. Every handled message and every request to
     * show the music bar comes through here first.
     */
    private void addWindowViews() {
        if (!viewsAdded && windowManager != null && PermissionUtil.isPermissionGranted(context, "android.permission.SYSTEM_ALERT_WINDOW")) {
            try {
                if (floatView != null && floatParams != null) {
                    windowManager.addView(floatView, floatParams);
                }

                if (musicView != null && musicParams != null) {
                    windowManager.addView(musicView, musicParams);
                }

                // Set only after both adds succeeded.
                viewsAdded = true;
            } catch (Throwable throwable) {
                try {
                    // Removing a view that was never added throws; the inner catch swallows that,
                    // so a failed first add still reaches the stack trace below.
                    windowManager.removeView(floatView);
                    windowManager.removeView(musicView);
                } catch (Throwable e) {
                    Log.i(TAG, "handleMessage removeView on addView exception");
                }

                throwable.printStackTrace();
            }
        }
    }

    /**
     * Reads the "type" extra (default MSG_DEFAULT_TYPE) and the "status" extra (default false).
     * Music and listen types are posted at once with arg1 1 or 0; other types go through
     * dispatchRecordCheck. A null intent, as on a system restart, triggers nothing beyond the
     * super result that is returned.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            // Stored in a field because the asynchronous check posts this type later.
            serviceType = intent.getIntExtra("type", MSG_DEFAULT_TYPE);
            boolean show = intent.getBooleanExtra("status", false);
            LogUtil.i(TAG, " onStartCommand mType : " + getTypeName(serviceType) + ", show : " + show);
            if (serviceType != MSG_MUSIC && serviceType != MSG_BABY_LISTEN) {
                dispatchRecordCheck(show);
            } else {
                sendHandlerMessage(serviceType, show ? 1 : 0, 0);
            }
        }
        return result;
    }

    /**
     * A show request first reloads the running logs on the executor, so the indicators reflect
     * storage. A hide request is posted straight away with arg1 0.
     */
    private void dispatchRecordCheck(boolean show){
        if(show) {
            executor.submit(this::checkBackgroundRecord);
        }else{
            sendHandlerMessage(serviceType, 0, 0);
        }
    }

    /**
     * 服务被销毁后，重新启动服务
     */
    @Insert(name = "checkNeedResumeService", replace = true, target = FloatControllerServiceUtil.class)
    public static void resumeIfNeeded(Context context) {
        // True only between onDestroy and the next onCreate; the restart asks to show everything
        // with MSG_ALL.
        if (serviceDestroyed) {
            LogUtil.i(TAG, "need resume service");
            startFloatService(context, true, MSG_ALL);
        }
    }

    /**
     * Order matters: context, handler and windowManager must exist before initWindowParams builds
     * and adds the views, and typeNames before any message is logged. The executor is created
     * here, ahead of onStartCommand, which always follows onCreate. Afterwards it registers both
     * receivers, the application lifecycle listener and EventBus; onDestroy undoes each.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Clears the static flag so resumeIfNeeded does not start a second request while this
        // instance lives.
        serviceDestroyed = false;

        context = getApplicationContext();
        handler = new WeakHandler(context, this);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Example: a display 2340 px high with an 80 px status bar gives 2260 px for the fetal
        // mask window.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels - Util.getStatusBarHeight(context);
        initTypeNames();
        initWindowParams();
        executor = Executors.newSingleThreadExecutor();

        closeDialogReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleBroadcast(intent);
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // A registration failure is only logged; the service then runs without home and
        // recent-apps handling.
        try {
            registerReceiver(closeDialogReceiver, filter);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleBroadcast(intent);
            }
        };
        filter = new IntentFilter("BroadcastRecordUpdate");
        filter.addAction("BroadcastRecordDelete");
        filter.addAction(UPDATE_MUSIC_INFO);
        filter.addAction(UPDATE_PLAYING_PROGRESS);
        BaseBroadcastUtil.registerBroadcastReceiver(context, updateReceiver, filter);

        // Makes onActivityEvent receive reference-count changes; removed again in onDestroy.
        if (getApplication() != null) {
            ((BaseApplication) getApplication()).addLifeCycleListener(this);
        }
        // Lets EventBus deliver FetalMovementUpdate events to updateFetalMovementInfor.
        EventBusUtil.register(this);
    }

    /**
     * Clears before filling, so repeated calls leave exactly one label per type.
     */
    private void initTypeNames() {
        if (typeNames == null) {
            typeNames = new HashMap<>();
        }

        typeNames.clear();
        typeNames.put(MSG_PREGNANCY, "孕期");
        typeNames.put(MSG_BABY_STAGE, "育儿期");
        typeNames.put(MSG_ALL, "全部");
        typeNames.put(MSG_MUSIC, "音乐");
        typeNames.put(MSG_FETAL_COUNT, "胎动计数");
        typeNames.put(MSG_BREASTFEED, "哺乳计时");
        typeNames.put(MSG_SLEEP, "睡眠计时");
        typeNames.put(MSG_RECORD_PAGE, "记录页面");
        typeNames.put(MSG_ADD_ACCOUNT, "添加账号");
        typeNames.put(MSG_KEYBOARD_SHOW, "显示键盘");
        typeNames.put(MSG_KEYBOARD_HIDE, "隐藏键盘");
        typeNames.put(MSG_RESET_VIEWS, "夜间模式");
        typeNames.put(MSG_SWITCH_BABY, "切换宝宝");
        typeNames.put(MSG_HIDE_ALL, "全部隐藏");
        typeNames.put(MSG_BABY_LISTEN, "宝宝听听");
        typeNames.put(MSG_ADD_RECORD, "添加记录");

    }

    /**
     * GONE and INVISIBLE both count as hidden, as does a null view.
     */
    private boolean isMusicViewVisible() {
        return musicView != null && musicView.getVisibility() == View.VISIBLE;
    }

    /**
     * Same rule for the controller window; after onDestroy nulls floatView this returns false.
     */
    private boolean isFloatViewVisible() {
        return floatView != null && floatView.getVisibility() == View.VISIBLE;
    }

    /**
     * Pages where the music bar stays hidden: an unfinished BaseActivity that opts out through
     * isFloatingWindowFilter and is not one of the two record pages, or any VipBuyActivity.
     * Because && binds tighter than ||, VipBuyActivity matches even while it is finishing.
     */
    private boolean isFilterActivity(Activity activity) {
        return activity instanceof BaseActivity && !activity.isFinishing() &&
                ((BaseActivity) activity).isFloatingWindowFilter() &&
                !(activity instanceof RecordHomeActivity || activity instanceof DaysRecordActivity) ||
                activity instanceof VipBuyActivity;
    }

    /**
     * Pages where the record indicators stay hidden: an unfinished BaseActivity that opts out,
     * DaysRecordActivity while a pregnancy count runs, or RecordHomeActivity. RecordHomeActivity
     * therefore hides the indicators but not the music bar.
     */
    private boolean isRecordFilterActivity(Activity activity) {
        boolean isPregnancy = UserInforUtil.isPregnant();
        return activity instanceof BaseActivity && !activity.isFinishing() &&
                (((BaseActivity) activity).isFloatingWindowFilter() ||
                        isPregnancy && fetalBeating && activity instanceof DaysRecordActivity ||
                        activity instanceof RecordHomeActivity);
    }

    /**
     * Static read of windowShown, which onVisibilityChanged sets.
     */
    public static boolean isWindowShown() {
        return windowShown;
    }

    /**
     * Static read of musicVisible, which setViewVisible sets on every music bar change.
     */
    public static boolean isMusicVisible() {
        return musicVisible;
    }

    /**
     * True only when the app is not in the background, the application reports resumed (or is not
     * a BaseApplication), and the stage has a running record: a fetal count when pregnant,
     * breastfeeding or sleep otherwise. Example: pregnant with only sleeping set → false.
     */
    private boolean shouldShowRecordView(boolean isPregnant) {
        return !inBackground && (!(getApplication() instanceof BaseApplication) || ((BaseApplication) getApplication()).isResumed()) && (isPregnant && fetalBeating || !isPregnant && (breastfeeding || sleeping));
    }

    /**
     * Runs on the executor. When pregnant it looks for a running type 52 log. If more than a
     * second of its hour remains, it becomes fetalRecord; otherwise it is closed with status 5 and
     * saved, and the timeout message is posted. Baby-stage flags are then cleared. Otherwise it
     * loads running type 6 and type 1 logs into sleepRecord and breastRecord. Both branches end by
     * posting the stored serviceType.
     */
    private void checkBackgroundRecord(){
        boolean isPregnancy = UserInforUtil.isPregnant();
        if(isPregnancy) {
            GetDayLog.DayLog beatDayLog = DayLogUtil.findRunningDayLog(context, 52);
            if (beatDayLog != null) {
                long curTime = System.currentTimeMillis();
                // The start comes from datainfo when it is positive, else from the parsed event
                // time. Example: start 10:00:00.000 → end 11:00:00.000; at 10:59:59.500 only 500
                // ms are left, so the log is treated as expired.
                long beatEndTime = (beatDayLog.getDatainfo() != null && beatDayLog.getDatainfo().getBeatStartTime() > 0 ? beatDayLog.getDatainfo().getBeatStartTime() : APIUtils.getTimeByFormat(beatDayLog.getEventTime())) + ONE_HOUR_MILLIS;
                // One second of margin matches the timer's one-second tick, so a count never
                // starts with less than one tick left.
                if (beatEndTime - curTime > 1000) {
                    fetalRecord = beatDayLog;
                    LogUtil.i(TAG, " checkBackgroundRunningRecord log dataInfo : " + Util.getJson(beatDayLog.getDatainfo()));
                    fetalBeating = true;
                } else {
                    fetalBeating=false;
                    // With arg1 set to musicShown, the handler shows floatView only when music is
                    // not shown, and hides the fetal indicator in both cases.
                    sendHandlerMessage(MSG_FETAL_TIMEOUT, musicShown?1:0, 0);
                    LogUtil.i(TAG, " checkBackgroundRunningRecord log timeout, stop and upload");
                    beatDayLog.setBackgroundRunning(false);
                    beatDayLog.setStatus(5);
                    if (beatDayLog.getDatainfo() != null) {
                        beatDayLog.getDatainfo().setBeatEndTime(beatEndTime);
                    }
                    beatDayLog.initOrUpdateStringDataInfo();
                    DayLogUtil.updateDayLogFields(context, beatDayLog);
                }
            } else {
                fetalBeating = false;
                fetalRecord = null;
            }
            sleeping=false;
            breastfeeding=false;
            // The original request is replayed with a computed show flag. Example: music bar off
            // and a count still running → arg1 1, so the stage's indicators are shown.
            sendHandlerMessage(serviceType, musicShown||fetalBeating?1:0, 0);
        }else{
            fetalBeating = false;
            GetDayLog.DayLog sleepDayLog = DayLogUtil.findRunningDayLog(context, 6);
            if (sleepDayLog != null) {
                sleepRecord=sleepDayLog;
                sleeping = true;
            } else {
                sleeping = false;
            }
            GetDayLog.DayLog breastDayLog = DayLogUtil.findRunningDayLog(context, 1);
            if (breastDayLog != null) {
                breastRecord = breastDayLog;
                breastfeeding = true;
            } else {
                breastfeeding = false;
            }
            // Shows when music is on or either baby record runs.
            sendHandlerMessage(serviceType, musicShown||sleeping||breastfeeding?1:0, 0);
        }
    }

    /**
     * Both receivers route here; the action selects the branch, and a null intent or action is
     * ignored.
     */
    private void handleBroadcast(Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String intentAction = intent.getAction();
            switch (intentAction) {
                case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                    // A null reason means no home or recent-apps handling.
                    String reason = intent.getStringExtra("reason");
                    if (reason == null) {
                        return;
                    }

                    LogUtil.i(TAG, "reason : " + reason + ", mReferenceCount : " + referenceCount);

                    String key = reason.toLowerCase();
                    switch (key) {
                        case RECENT_APPS:
                            // Lets delayShowAfterRecentApps restore the windows later, unless an
                            // activity event resets the flag first.
                            switchingToRecent = true;
                            // 隐藏浮动窗口
                            boolean lastVisible = isFloatViewVisible();
                            setFloatViewVisible(false);
                            boolean lastMusicVisible = isMusicViewVisible();
                            setViewVisible(musicView, false);

                            // 延迟恢复显示
                            if (floatView != null) {
                                // The restore runs 500 ms later on floatView's queue with the
                                // visibility saved just before hiding.
                                floatView.postDelayed(() -> delayShowAfterRecentApps(lastVisible, lastMusicVisible), 500);
                            }

                            break;
                        case HOME_KEY:
                            // Cleared again by setFloatViewVisible(true) or by
                            // onVisibilityChanged2 with foreground true.
                            inBackground = true;
                            // 隐藏浮动窗口
                            setFloatViewVisible(false);
                            setViewVisible(musicView, false);

                            logEvent(HOME_KEY);
                            break;
                    }
                    break;
                case "BroadcastRecordUpdate":
                    GetDayLog.DayLog content = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                    // Copies a server id into the local breastfeeding or sleep record that still
                    // has id 0 when type and local id match, so the record opened from its
                    // indicator carries the id.
                    if (content != null && content.getId() > 0) {
                        if (breastRecord != null && breastRecord.getId() == 0 && content.getType() == 1 && content.getLocalId() == breastRecord.getLocalId()) {
                            breastRecord.setId(content.getId());
                        } else if (sleepRecord != null && sleepRecord.getId() == 0 && content.getType() == 6 && content.getLocalId() == sleepRecord.getLocalId()) {
                            sleepRecord.setId(content.getId());
                        }
                    }
                    // Any update for the running fetal log drops the reference, after which
                    // updateFetalMovementInfor ignores events until a new record is loaded.
                    if (content != null && content.getType() == 52 && fetalRecord != null && content.getLocalId() == fetalRecord.getLocalId()) {
                        fetalRecord = null;
                    }
                    break;
                case "BroadcastRecordDelete":
                    GetDayLog.DayLog content2 = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                    if (content2 != null && content2.getType() == 52 && fetalRecord != null && content2.getLocalId() == fetalRecord.getLocalId()) {
                        fetalRecord = null;
                    }
                    break;
                case UPDATE_MUSIC_INFO:
                    // 更新音频播放信息
                    PlayerPlayInfoVo musicInfo = (PlayerPlayInfoVo) intent.getSerializableExtra("content");
                    // New content also counts as a visibility report; musicShown stays true only
                    // if the user has not closed the bar by hand.
                    musicView.updateContent(musicInfo);
                    onVisibilityChanged(musicShown && !musicView.isManualClose());
                    // The info's manual flag is passed on as the manual argument; the event is
                    // logged only when the bar ends up visible.
                    if (updateMusicVisibility(musicInfo != null && musicInfo.getManual())) {
                        logEvent("UPDATE_MUSIC_INFO_" + (musicInfo == null ? "null" : musicInfo.getName()));
                    }
                    break;
                case UPDATE_PLAYING_PROGRESS:
                    int playingProgress = intent.getIntExtra("content", 0);
                    musicView.updateProgress(playingProgress);
                    break;
            }
        }
    }

    /**
     * Runs 500 ms after a recent-apps press. It restores the saved visibility only if the switch
     * flag is still set and at least one activity is counted; the flag is cleared in every case.
     */
    private void delayShowAfterRecentApps(boolean lastIsVisible, boolean musicVisible) {
        LogUtil.i(TAG, "recent apps delay mIsSwitchToRecentApps : " + switchingToRecent + ", lastVisible : " + lastIsVisible + ", music : " + musicVisible);
        if (switchingToRecent && referenceCount > 0) {
            if (lastIsVisible) {
                setFloatViewVisible(true);
            }

            if (musicVisible) {
                LogUtil.i(TAG, "recent app delay show music");
                setViewVisible(musicView, true);
                logEvent("recentapps_lastMusicVisible_" + referenceCount);
            }
        }
        switchingToRecent = false;
    }

    // 离开胎动计数状态
    private void resetFetalState(boolean showAll, boolean updateWindow) {
        // With updateWindow false the timer keeps running; only the flag and the indicator change.
        fetalBeating = false;
        setViewVisible(fetalController, false);
        if (updateWindow) {
            cancelBeatTimer();
        }
    }

    private void resetBreastSleepViews() {
        // Clears only the in-memory flags and hides the indicators; stored logs are untouched.
        breastfeeding = false;
        setViewVisible(breastfeedController, false);
        sleeping = false;
        setViewVisible(sleepController, false);
    }

    /**
     * The main dispatcher; arg1 equal to 1 means show. The views are added before any branch runs,
     * so every message can change visibility.
     */
    @Override
    public void handleMessages(Message message) {
        Activity topActivity = getTopActivity();
        // Computed once before the switch; only MSG_FETAL_COUNT, MSG_BREASTFEED and MSG_SLEEP use
        // it, to keep indicators off record pages while still updating their state.
        boolean currentFilterActivty = topActivity != null && isRecordFilterActivity(topActivity);
        // 确保浮动窗口已添加
        addWindowViews();
        // 是否显示
        boolean show = message.arg1 == 1;
        LogUtil.i(TAG, " handleMessages type : " + getTypeName(message.what) + ", show : " + show);
        switch (message.what) {
        case MSG_PREGNANCY:
            {
                // Switches to the pregnancy container and hides the window until another message
                // shows it.
                setBabyViewsVisible(true);
                setFloatViewVisible(false);

            }
            break;
        case MSG_BABY_STAGE:
            {
                setBabyViewsVisible(false);
                setFloatViewVisible(false);
            }
            break;
        case MSG_ALL:
        case MSG_HIDE_ALL:
            {
                // Show: reveals the current stage's indicators, clears the other stage's state,
                // and shows the window if music or a record is running. Hide: clears all in-memory
                // state. Both paths end by recomputing the music bar.
                boolean pregnancy = UserInforUtil.isPregnant();
                if (show) {
                    if (pregnancy) {
                        // 如果正在胎动计数
                        if (fetalBeating) {
                            setViewVisible(fetalController, true);
                            playAnimation(fetalController, R.drawable.float_fetal_beating_animation);
                            startTimerIfNeeded();
                        }

                        resetBreastSleepViews();
                        // setFloatViewVisible(true) hides floatView again on its own when no count
                        // runs for this stage.
                        setFloatViewVisible(musicShown||fetalBeating);
                    } else {
                        if (breastfeeding) {
                            setViewVisible(breastfeedController, true);
                            playAnimation(breastfeedController, R.drawable.float_breastfeed_animation);
                        }

                        if (sleeping) {
                            setViewVisible(sleepController, true);
                            playAnimation(sleepController, R.drawable.float_sleeping_animation);
                        }

                        // Leaving the pregnancy stage cancels any fetal timer.
                        resetFetalState(false, true);
                        setFloatViewVisible(musicShown||breastfeeding||sleeping);
                    }
                } else {
                    // The hide path leaves the fetal timer running because updateWindow is false.
                    resetFetalState(message.what == MSG_ALL, false);
                    resetBreastSleepViews();
                    setFloatViewVisible(false);
                }
                updateMusicVisibility(false);
            }
            break;
        case MSG_MUSIC:
        case MSG_BABY_LISTEN:
            {
                // Only records the new music state; the music bar itself is then recomputed.
                onVisibilityChanged(show);
                updateMusicVisibility(false);
            }
            break;
        case MSG_FETAL_COUNT:
            {
                // The timer starts only if none exists and fetalRecord is set, even on a filter
                // page.
                fetalBeating = show;
                if(fetalBeating){
                    startTimerIfNeeded();
                }
                // Hiding always applies, but showing is skipped on a filter page. Example: a count
                // starting on RecordHomeActivity sets the flag and runs the timer, while the
                // indicator waits for updateByActivity on another page.
                if (!show || !currentFilterActivty) {
                    setViewVisible(fetalController, show);
                    if (show && !isFloatViewVisible()) {
                        setFloatViewVisible(true);
                        playAnimation(fetalController, R.drawable.float_fetal_beating_animation);
                    }
                }
            }
            break;
        case MSG_BREASTFEED:
            {
                breastfeeding = show;

                // 过滤页面不显示
                if (!show || !currentFilterActivty) {
                    setViewVisible(breastfeedController, show);
                    // Also runs on hide: setAnimatedBackground stops the animation when the view
                    // is not visible.
                    playAnimation(breastfeedController, R.drawable.float_breastfeed_animation);
                    if (show && !isFloatViewVisible()) {
                        setFloatViewVisible(true);
                    }
                }
            }
            break;
        case MSG_SLEEP:
            {
                sleeping = show;
                // 过滤页面不显示
                if (!show || !currentFilterActivty) {
                    setViewVisible(sleepController, show);
                    playAnimation(sleepController, R.drawable.float_sleeping_animation);
                    if (show && !isFloatViewVisible()) {
                        setFloatViewVisible(true);
                    }
                }
            }
            break;
        case MSG_RECORD_PAGE:
            {
                // The stage here comes from isBabyStatus rather than isPregnant.
                if (show) {
                    // 如果正在记录各项指标，显示对应指示器
                    if (UserInforUtil.isBabyStatus()) {
                        if (sleeping) {
                            setViewVisible(sleepController, true);
                            playAnimation(sleepController, R.drawable.float_sleeping_animation);
                        }

                        if (breastfeeding) {
                            setViewVisible(breastfeedController, true);
                            playAnimation(breastfeedController, R.drawable.float_breastfeed_animation);
                        }

                        resetFetalState(false, true);
                        setFloatViewVisible(musicShown||sleeping||breastfeeding);
                    } else {
                        if (fetalBeating) {
                            setViewVisible(fetalController, true);
                            playAnimation(fetalController, R.drawable.float_fetal_beating_animation);
                        }

                        resetBreastSleepViews();
                        setFloatViewVisible(fetalBeating||musicShown);
                    }
                } else {
                    resetFetalState(false, false);
                    resetBreastSleepViews();
                    setFloatViewVisible(false);
                }
            }
            break;
        case MSG_ADD_ACCOUNT:
            {
                setFloatViewVisible(false);
            }
            break;
        case MSG_KEYBOARD_SHOW:
            {
                // 键盘弹出是悬浮窗消失，离开键盘页面悬浮窗再显示
                if (!keyboardShown) {
                    keyboardShown = true;
                    wasFloatVisible = isFloatViewVisible();
                    setFloatViewVisible(false);
                    wasMusicVisible = isMusicViewVisible();
                    setViewVisible(musicView, false);
                }
            }
            break;
        case MSG_KEYBOARD_HIDE:
            {
                // Restores only what was saved, then clears each saved flag.
                if (keyboardShown) {
                    keyboardShown = false;
                    if (wasFloatVisible) {
                        setFloatViewVisible(true);
                        wasFloatVisible = false;
                    }

                    if (wasMusicVisible) {
                        wasMusicVisible = false;
                        LogUtil.i(TAG, "keyboard hide show music");
                        setViewVisible(musicView, true);
                    }
                }
            }
            break;
        case MSG_RESET_VIEWS:
            {
                // Reapplies the drawables: the fetal button gets its animation only when visible,
                // else the static click image; the other two start or stop by their visibility.
                setAnimatedBackground(fetalController, false, R.drawable.float_fetal_click, R.drawable.float_fetal_beating_animation);
                playAnimation(sleepController, R.drawable.float_sleeping_animation);
                playAnimation(breastfeedController, R.drawable.float_breastfeed_animation);
            }

            break;
        case MSG_ADD_RECORD:{
                    // Shows or hides the window from arg1, then recomputes the music bar.
                    setFloatViewVisible(show);
                    updateMusicVisibility(false);
                }
            break;
        case MSG_FETAL_TIMEOUT:
            // Reached only from checkBackgroundRecord's timeout branch.
            setViewVisible(floatView, !show);
            setViewVisible(fetalController, false);
            break;
        default:
            break;
        }
    }

    /**
     * Chooses the overlay window type by API level: TYPE_APPLICATION_OVERLAY from Oreo on,
     * TYPE_SYSTEM_ALERT before. Both windows are non-focusable and pass touches outside them to
     * the app below. It builds both views, wires the click handlers and finally adds the windows,
     * and is called once from onCreate.
     */
    private void initWindowParams() {
        int showWindowType;
        if(Util.isAfterOreo()) {
            showWindowType=WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            showWindowType=WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        floatParams = new WindowManager.LayoutParams(
                showWindowType,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With BOTTOM gravity, y is the distance from the bottom edge.
        floatParams.gravity = Gravity.BOTTOM | Gravity.END;

        floatParams.width = Util.getPixelFromDimen(context, R.dimen.floating_controller_view_size);
        floatParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        floatParams.y = getBottomMargin();
        floatParams.x = 0;
        Util.removeWindowManagerAnimation(floatParams);

        musicParams = new WindowManager.LayoutParams(
                showWindowType,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Full-width strip anchored bottom-left, lifted by the player bottom-margin dimension.
        musicParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        musicParams.width = ScreenUtil.getScreenWidth(context);
        musicParams.height = Util.getPixelFromDimen(context, R.dimen.music_player_floating_cover_size);
        musicParams.x = 0;
        musicParams.y = Util.getPixelFromDimen(context, R.dimen.floating_controller_player_bottom_margin);
        Util.removeWindowManagerAnimation(musicParams);

        musicView = new FloatingWindowPlayerView(context);
        musicView.setVisibilityListener(this);
        // Starts hidden; this call also sets musicVisible and posts
        // MusicFloatWindowVisibleEvent(false).
        setViewVisible(musicView, false);
        StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, "MusicController", this.toString(), "create");

        floatView = new FloatingControllerView(context);
        floatView.setKeyEventDispatchListener(this);
        // Both containers live inside floatView; setBabyViewsVisible shows one of them.
        pregnantView = floatView.findViewById(R.id.pregnancy_float_view);
        babyView = floatView.findViewById(R.id.baby_float_view);

        fetalController = floatView.findViewById(R.id.fetal_beat_controller);
        fetalController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are ignored.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(context, "preg_home", "全局胎动入口点击");
                    // Hides the button, then opens the panel on the next message-loop pass and
                    // shows the button again with a forced animation.
                    fetalController.setVisibility(View.GONE);
                    fetalController.post(new Runnable() {
                        @Override
                        public void run() {
                            showFetalBeatPanel();
                            fetalController.setVisibility(View.VISIBLE);
                            setAnimatedBackground(fetalController, true, R.drawable.float_fetal_click, R.drawable.float_fetal_beating_animation);
                        }
                    });

                }
            }
        });

        fetalBeatView = floatView.findViewById(R.id.fetal_beat_view);
        // An empty listener still makes the panel clickable, so taps on it are consumed and do not
        // reach floatView's mask listener in fetal mode.
        fetalBeatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        timeText = (TextView) floatView.findViewById(R.id.time);
        floatView.findViewById(R.id.beating_count).setOnClickListener(this::onBeatClick);
        beatCountText = (TextView) floatView.findViewById(R.id.beat_count_timing);
        beatUnit = floatView.findViewById(R.id.beat_unit);
        // Sets the unit label's bottom margin to the count text's font descent so both share a
        // baseline. Example: a descent of 9 px gives a 9 px margin.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) beatUnit.getLayoutParams();
        if (null != lp) {
            float descent = beatCountText.getPaint().getFontMetricsInt().descent;
            lp.bottomMargin = (int) descent;
        }
        beatDefaultHidden = floatView.findViewById(R.id.beat_default1);
        // INVISIBLE rather than GONE keeps its space in the layout.
        beatDefaultHidden.setVisibility(View.INVISIBLE);
        beatDefault = floatView.findViewById(R.id.beat_default);
        endView = floatView.findViewById(R.id.end);
        endView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // Closes the panel, restores the small window, opens the running fetal record,
                    // and restarts the button animation.
                    setViewVisible(fetalBeatView, false);
                    setFetalMode(false);
                    RouterUtil.openAddRecordContent(fetalRecord, true);
                    playAnimation(fetalController, R.drawable.float_fetal_beating_animation);
                }
            }
        });

        breastfeedController = floatView.findViewById(R.id.breastfeed_controller);
        breastfeedController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(context, EventContants.getRecordEventId(), "全局哺乳入口点击");
                    RouterUtil.openAddRecordContent(breastRecord, true);
                }
            }
        });

        sleepController = floatView.findViewById(R.id.sleep_controller);
        sleepController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(context, EventContants.getRecordEventId(), "全局睡眠入口点击");
                    RouterUtil.openAddRecordContent(sleepRecord, true);
                }
            }
        });

        // Runs last because it needs both views and both param sets; if permission is missing,
        // later messages retry through addWindowViews.
        addWindowViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFetalMovementInfor (FetalMovementUpdate event) {
        if (fetalRecord != null) {
            LogUtil.i(TAG, " updateFetalMovementInfor infor " + Util.getJson(event.getDataInfo()));
            fetalRecord.setDatainfo(event.getDataInfo());
            notifyFetalListeners();
        }
    }

    /**
     * 显示胎动面板
     */
    private void showFetalBeatPanel() {
        // Does nothing unless a count runs, the panel exists and fetalRecord is set; it switches
        // the window into full-screen fetal mode before filling the panel.
        if (fetalBeating && null != fetalBeatView && null != fetalRecord) {
            // 显示胎动面板
            setFetalMode(true);
            fetalBeatView.setVisibility(View.VISIBLE);
            GetDayLog.DataInfor dataInfor = fetalRecord.getDatainfo();
            if (null != dataInfor) {
                // Zero beats shows only the placeholder; the count views become INVISIBLE so the
                // panel keeps its size.
                if (dataInfor.getBeatCount() == 0) {
                    beatDefault.setVisibility(View.VISIBLE);
                    beatCountText.setVisibility(View.INVISIBLE);
                    beatUnit.setVisibility(View.INVISIBLE);
                    beatDefaultHidden.setVisibility(View.INVISIBLE);
                } else {
                    beatDefault.setVisibility(View.GONE);
                    beatCountText.setVisibility(View.VISIBLE);
                    beatUnit.setVisibility(View.VISIBLE);
                    beatDefaultHidden.setVisibility(View.VISIBLE);
                }

                long startTime = dataInfor.getBeatStartTime();
                long curTime = System.currentTimeMillis();
                // Example: start 10:00:00, now 10:45:00 → 900,000 ms left, and the timer starts
                // with 2,700,000 ms already passed.
                long leftTime = startTime + ONE_HOUR_MILLIS - curTime;
                // Uses the datainfo start only, unlike startTimerIfNeeded, which falls back to the
                // event time; with no start recorded, no timer is created here.
                if (null == beatTimer && startTime > 0) {
                    if (leftTime > 1000) {
                        // 启动剩余时间倒计时
                        startBeatTimer(curTime, startTime, leftTime);
                    } else {
                        //计数结束
                        finishBeatRecord();
                    }
                }
                // 设置当前胎动次数
                beatCountText.setText(String.valueOf(dataInfor.getBeatCount()));
            }
        }
    }

    /**
     * shutdownNow interrupts a check in progress and drops queued ones; errors are only logged.
     */
    private void shutdownExecutor(){
        try{
            if (null!=executor){
                executor.shutdownNow();
            }
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Tears down in order: the restart flag, timer, lifecycle listener, EventBus, receivers,
     * windows, executor, then the destroy event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        serviceDestroyed = true;

        cancelBeatTimer();

        if (getApplication() != null) {
            ((BaseApplication) getApplication()).removeLifeCycleListener(this);
        }
        EventBusUtil.unregister(this);

        if (closeDialogReceiver != null) {
            try {
                unregisterReceiver(closeDialogReceiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            closeDialogReceiver = null;
        }

        BaseBroadcastUtil.unregisterBroadcastReceiver(context, updateReceiver);

        // Read before the views are removed and nulled; afterwards isFloatViewVisible would return
        // false.
        boolean wasVisible = isFloatViewVisible();
        if (floatView != null) {
            try {
                LogUtil.i(TAG, " onDestroy");
                // The views are removed only if they were added. If removing floatView throws,
                // musicView is not removed and keeps its reference.
                if (viewsAdded) {
                    windowManager.removeView(floatView);
                    floatView = null;
                    windowManager.removeView(musicView);
                    musicView=null;
                    StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, "MusicController", this.toString(), "destroy");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        shutdownExecutor();

        // The finished ServiceDestroyEvent is posted only if the controller was visible at destroy
        // time.
        if (wasVisible) {
            ServiceDestroyEvent event = new ServiceDestroyEvent(1);
            event.setFinished(true);
            EventBusUtil.post(event);
        }
    }

    /**
     * Each bind gets a new binder, whose getService gives clients this instance for listeners and
     * setRecordEnabled.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new FloatServiceBinder();
    }


    /**
     * Removing the app's task stops the service; resumeIfNeeded can start it again later because
     * onDestroy sets serviceDestroyed.
     */
    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        LogUtil.i(TAG, "onTaskRemoved");

        stopSelf();
    }

    /**
     * Landscape hides both windows and saves their visibility; the next non-landscape change
     * restores whatever was saved.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            wasLandscape = isFloatViewVisible();
            setFloatViewVisible(false);
            wasMusicVisible = isMusicViewVisible();
            setViewVisible(musicView, false);
        } else {
            if (wasLandscape) {
                wasLandscape = false;
                setFloatViewVisible(true);
            }
            if (wasMusicVisible) {
                wasMusicVisible = false;
                setViewVisible(musicView, true);
                logEvent("onConfigurationChanged-lastVisible");
            }
        }
    }

    /**
     * 停止胎动倒计时
     */
    public void cancelBeatTimer() {
        // Does nothing when no timer exists; nulling the field lets the next count create its own
        // timer.
        if (null != beatTimer) {
            beatTimer.cancel();
            beatTimer = null;
        }
    }

    /**
     * Sends a debug statistics event tagged with this class name.
     */
    private void logEvent(String remark){
        StatisticsUtil.onOurEvent(getApplicationContext(), StatisticsUtil.LOG_TYPE_DEBUG, TAG, remark);
    }

    /**
     * The start comes from datainfo, else from the parsed event time. Example: start 10:00, now
     * 10:20 → 2,400,000 ms left.
     */
    private void startTimerIfNeeded() {
        if (null == beatTimer && fetalRecord != null) {
            long curTime = System.currentTimeMillis();
            long startTime = (fetalRecord.getDatainfo() != null && fetalRecord.getDatainfo().getBeatStartTime() > 0 ? fetalRecord.getDatainfo().getBeatStartTime() : APIUtils.getTimeByFormat(fetalRecord.getEventTime()));
            startBeatTimer(curTime, startTime, startTime + ONE_HOUR_MILLIS - curTime);
        }
    }

    /**
     * Ticks every 1000 ms for leftTime. passedTime is fixed at creation, so elapsed time is
     * rebuilt from it plus the ticks consumed.
     */
    private void startBeatTimer(final long curTime, final long startTime, final long leftTime) {
        // 启动时已经过的时间
        final long passedTime = curTime - startTime;
        beatTimer = new CountDownTimer(leftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long resetTime;
                // The wall clock is checked on each tick; once it is past start plus one hour, the
                // count is finished even if ticks remain.
                if ((resetTime=System.currentTimeMillis())
                        > startTime + ONE_HOUR_MILLIS) {
                    LogUtil.i(TAG, "service time changed after start time 1 hour");
                    finishBeatRecord();
                } else if (startTime + ONE_HOUR_MILLIS - millisUntilFinished + 60 * 1000 < resetTime) {
                    LogUtil.i(TAG, "service time changed after start time less than 1 hour");
                    cancelBeatTimer();
                    startBeatTimer(System.currentTimeMillis(), startTime, startTime + ONE_HOUR_MILLIS - resetTime);
                }

                String gapTimeString;
                // Elapsed = passedTime + leftTime − millisUntilFinished, capped at 3600 s.
                // Example: 2,700,000 + 900,000 − 600,000 = 3,000,000 ms → 3000 s.
                if (passedTime + leftTime - millisUntilFinished >= (1000L * 3600L)) {
                    gapTimeString = PregnancyRecordView.getFormatTimer(3600L);
                    timeText.setText(gapTimeString);
                } else {
                    gapTimeString = PregnancyRecordView.getFormatTimer((passedTime + leftTime - millisUntilFinished) / 1000);
                    timeText.setText(gapTimeString);
                }

                // Listeners receive every tick's formatted time with the current beat count.
                if (Util.getCount(fetalListeners) > 0 && fetalRecord != null) {
                    int beatcount = fetalRecord.getDatainfo().getBeatCount();
                    for (FetalMovementTimerListener listener : fetalListeners) {
                        listener.updateCountAndTimeInfo(gapTimeString, beatcount);
                    }
                }
            }

            @Override
            public void onFinish() {
                LogUtil.i(TAG, "service timer onFinish");
                fetalBeating = false;
                timeText.setText(PregnancyRecordView.getFormatTimer(3600L));
                setFetalMode(false);
                setViewVisible(fetalController, false);
                setViewVisible(fetalBeatView, false);
                finishBeatRecord();
            }
        };
        beatTimer.start();
    }

    /**
     * Passes the tapped view and the running record to FetalMovementUtil.updateFloatView, then
     * resends the record to listeners through onRecordStarted.
     */
    private void onBeatClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            FetalMovementUtil.updateFloatView(context, v, fetalRecord, null);
            notifyFetalListeners();
        }
    }

    /**
     * Passes the same drawable for both states, so only the start or stop of the animation depends
     * on visibility.
     */
    private void playAnimation(View view, int drawableRes) {
        setAnimatedBackground(view, false, drawableRes, drawableRes);
    }

    /**
     * The view must be a BaseImageView. A visible view, or forceShow, gets the animation drawable
     * and starts it; a hidden one gets the normal drawable and any animation stops. Example: a
     * hidden fetal button gets the static float_fetal_click image.
     */
    private void setAnimatedBackground(View view, boolean forceShow, int normalDrawableRes, int animationDrawableRes) {
        if (null != view) {
            BaseImageView imageView = (BaseImageView) view;
            boolean show = imageView.getVisibility() == View.VISIBLE;
            if (forceShow) {
                show = true;
            }

            imageView.setBackgroundResource(show ? animationDrawableRes : normalDrawableRes);
            if (imageView.getBackground() != null && imageView.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                if (animationDrawable != null) {
                    if (show) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    } else {
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                    }
                }
            }
        }
    }

    public static void startFloatService(Context context, boolean show, int type) {
        // A null context falls back to the application context; the "type" and "status" extras are
        // what onStartCommand reads.
        if (context == null) {
            context = BaseApplication.getContext();
        }
        Intent intent = new Intent(context, FloatControllerService.class);
        intent.putExtra("type", type);
        intent.putExtra("status", show);
        Util.startService(context, intent);
    }

    private Activity getTopActivity() {
        // May return null; callers check before using it.
        return Util.getTopActivity();
    }

    private String getTypeName(int type) {
        // Unknown types print as their number, e.g. the timeout type logs as "10001".
        return typeNames != null && typeNames.containsKey(type) ? typeNames.get(type) : String.valueOf(type);
    }

    private int getBottomMargin() {
        // Used as the controller window's y offset from the bottom edge.
        return Util.getPixelFromDimen(context, R.dimen.floating_controller_bottom_margin);
    }

    /**
     * Decides the music bar and returns whether it is shown. It needs musicShown, no filter page,
     * no AudioKnowledgeActivity for non-VIP users, not in background, and no open keyboard. With
     * no counted activity, it also needs the application to report resumed.
     */
    private boolean updateMusicVisibility(boolean manual) {
        if(!musicShown){
            setViewVisible(musicView, false);
            return false;
        }

        boolean specialPage = false;
        boolean isFilter = false;
        Activity activity = getTopActivity();
        if (activity != null) {
            isFilter = isFilterActivity(activity);
            if ((activity instanceof AudioKnowledgeActivity) && !ProfileUtil.getIsVip(context)) {
                specialPage = true;
            }
        }

        // Logs and returns false without touching visibility when the view is missing.
        if (null == musicView) {
            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, "MusicController", this.toString(), "null");
            return false;
        }

        boolean manualClose = musicView.isManualClose();

        boolean manualCLear = false;
        if (manual) {
            manualCLear = true;
        }
        BaseApplication context=getApplication() instanceof BaseApplication? (BaseApplication)getApplication():null;
        // isFront is false only when no activity is counted and the application is resumed, so
        // (!isFront || referenceCount != 0) fails only when no activity is counted and the
        // application is not resumed.
        boolean isFront = !(context != null && referenceCount==0 && context.isResumed());

        boolean show = musicShown &&
                !specialPage && !isFilter && !inBackground && (!isFront || referenceCount != 0) && !keyboardShown;
        // After a manual close, show can stay true only when the caller passed manual;
        // setViewVisible then applies its own manual-close check as well.
        if (manualClose) {
            show = show && manualCLear;
        }
        LogUtil.i(TAG, "bg : " + inBackground + ", c : " + referenceCount + ", check : " + isFront + ", mshow : " + musicShown + ", special : " + specialPage + ", close : " + manualClose + ", manual : " + manual + ", filter : " + isFilter + ", show : " + show);
        setViewVisible(musicView, show);
        return show;
    }

    /**
     * Sends the current fetalRecord to every listener through onRecordStarted.
     */
    private void notifyFetalListeners() {
        if (Util.getCount(fetalListeners) > 0) {
            for (FetalMovementTimerListener listener : fetalListeners) {
                listener.onRecordStarted(fetalRecord);
            }
        }
    }

    /**
     * Null listeners are ignored. The list allows duplicates, so a listener added twice gets each
     * callback twice.
     */
    public void addFetalListener(FetalMovementTimerListener listener) {
        if (null != fetalListeners && null != listener) {
            this.fetalListeners.add(listener);
        }
    }

    /**
     * Removes one instance of the listener; null is ignored.
     */
    public void removeFetalListener(FetalMovementTimerListener listener) {
        if (null != fetalListeners && null != listener) {
            this.fetalListeners.remove(listener);
        }
    }

    /**
     * Receives keys from floatView. Back or settings closes an open fetal panel; otherwise it
     * hides the controller. Both keys are consumed, and any other key is passed on with false.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) {
            if (fetalBeating && null != fetalBeatView) {
                setFetalMode(false);
                fetalBeatView.setVisibility(View.GONE);
                playAnimation(fetalController, R.drawable.float_fetal_beating_animation);
                return true;
            }

            setFloatViewVisible(false);
            return true;
        }

        return false;
    }

    /**
     * Applies floatParams to an added window, or adds floatView alone. Nothing happens without the
     * overlay permission, and exceptions reach the callers, which wrap this call in try.
     */
    private void addFloatWindow() {
        if (PermissionUtil.isPermissionGranted(context, "android.permission.SYSTEM_ALERT_WINDOW")) {
            if (viewsAdded) {
                windowManager.updateViewLayout(floatView, floatParams);
            } else {
                windowManager.addView(floatView, floatParams);
                viewsAdded = true;
            }
        }
    }

    /**
     * Fetal mode turns the controller into a full-width mask of screenHeight with a 0x66 alpha
     * black background that closes the panel on tap. Its flags drop NOT_FOCUSABLE, so the window
     * can take key focus and receive back. Leaving fetal mode restores the square size, the
     * original flags and no mask.
     */
    private void setFetalMode(boolean fetal) {
        if (floatParams != null && floatView != null) {
            // Full screen width is set first; the non-fetal branch then overwrites it.
            floatParams.width = context.getResources().getDisplayMetrics().widthPixels;
            if (fetal) {
                floatParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
                floatParams.height = screenHeight;
                floatParams.y = getBottomMargin();
                setBottomMargin(true);
                floatView.setBackgroundColor(0x66000000);
                floatView.setOnClickListener(this::onFetalMaskClick);
            } else {
                floatParams.height = Util.getPixelFromDimen(context, R.dimen.floating_controller_view_size);
                setBottomMargin(false);
                floatParams.width = Util.getPixelFromDimen(context, R.dimen.floating_controller_view_size);
                floatView.setBackgroundColor(0x0);
                floatParams.y = getBottomMargin();
                floatParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                floatView.setOnClickListener(null);
            }
            try{
                addFloatWindow();
            }catch(Throwable e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the panel, restores the button drawable, and shrinks the window back.
     */
    private void onFetalMaskClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            fetalBeatView.setVisibility(View.GONE);
            setAnimatedBackground(fetalController, false, R.drawable.float_fetal_click, R.drawable.float_fetal_beating_animation);
            setFetalMode(false);
        }
    }

    /**
     * Adds the controller bottom-margin dimension under pregnantView in fetal mode and removes it
     * otherwise, only when its params are LinearLayout params.
     */
    private void setBottomMargin(boolean fetal) {
        if (pregnantView == null) {
            return;
        }

        ViewGroup.LayoutParams lp = pregnantView.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).bottomMargin = fetal ? Util.getPixelFromDimen(context, R.dimen.floating_controller_bottom_margin) : 0;
        }
    }

    /**
     * Hidden views become GONE; exceptions are only logged. For musicView, a manual close forces
     * hidden, musicVisible is updated, showing first adds the windows, and
     * MusicFloatWindowVisibleEvent is posted on every call, even without a change.
     */
    private void setViewVisible(View view, boolean show) {
        if (null != view) {
            try {
                if(view.equals(musicView)){
                    show=show&&!musicView.isManualClose();
                    musicVisible = show;
                    if(show){
                        addWindowViews();
                    }
                    EventBusUtil.post(new MusicFloatWindowVisibleEvent(show));
                }
                view.setVisibility(show ? View.VISIBLE : View.GONE);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    // 控制胎动计数结束时是否通知和上传
    public void setRecordEnabled(boolean enabled) {
        // Affects only finishBeatRecord's notification and upload; saving still happens.
        this.recordEnabled = enabled;
    }

    /**
     * In background, a show request only clears inBackground and leaves the view as it is, while
     * hide requests still hide. Otherwise showing adds the windows, makes floatView visible only
     * if the stage has a running record, and resizes it. Example: not pregnant with only sleep
     * running → visible, sized for one indicator.
     */
    public void setFloatViewVisible(boolean show) {
        if (null!=floatView) {
            if (inBackground) {
                if (show) {
                    inBackground = false;
                }
            } else if (show) {
                addWindowViews();
                boolean pregnancy = UserInforUtil.isPregnant();
                if (pregnancy) {
                    floatView.setVisibility(!fetalBeating?View.GONE:View.VISIBLE);
                    updateWindowHeight(fetalBeating, true);
                } else {
                    floatView.setVisibility(!(sleeping || breastfeeding) ? View.GONE:View.VISIBLE);
                    // Passes true only when both records run, which selects the fixed two-item
                    // height; otherwise the height is summed from the running items.
                    updateWindowHeight(sleeping && breastfeeding, false);
                }
                return;
            }
            floatView.setVisibility(show?View.VISIBLE:View.GONE);
        }
    }

    // 切换婴儿和妊娠界面
    private void setBabyViewsVisible(boolean show) {
        // True shows the pregnancy container, false the baby container; always one of the two.
        if (null != babyView) {
            babyView.setVisibility(show ? View.GONE : View.VISIBLE);
        }

        if (pregnantView != null) {
            pregnantView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Leaving the foreground forgets the keyboard state, so a later keyboard-hide message restores
     * nothing; returning clears inBackground.
     */
    @Override
    public void onVisibilityChanged2(boolean foreground) {
        if(!foreground) {
            keyboardShown = false;
        }else{
            inBackground=false;
        }
    }

    /**
     * Only records the flags; the music bar's actual visibility changes in updateMusicVisibility.
     */
    @Override
    public void onVisibilityChanged(boolean show) {
        musicShown=show;
        windowShown = show;
    }

    /**
     * Sets the controller size. With show true it is one item when pregnant, or two items plus
     * padding otherwise. With show false and pregnant, one item only while counting; otherwise the
     * height stays as it was. With show false in the baby stage, running items are summed with
     * padding and babyView gets the same height. It then pushes the params through addFloatWindow.
     */
    private void updateWindowHeight(boolean show, boolean isPregnancy) {
        if (floatParams != null) {
            floatParams.width = Util.getPixelFromDimen(context, R.dimen.floating_controller_view_size);
            if(show) {
                if (isPregnancy) {
                    floatParams.height = Util.getPixelFromDimen(context, R.dimen.floating_controller_view_size);
                } else {
                    floatParams.height = Util.getPixelFromDimen(context, R.dimen.floating_controller_view_size) * 2 + Util.getPixelFromDimen(context, R.dimen.floating_controller_item_padding);
                }
            }else if(isPregnancy){
                if(fetalBeating) {
                    floatParams.height = Util.getPixelFromDimen(context, R.dimen.floating_controller_view_size);
                }
            }else{
                floatParams.height =0;
                int count=0;
                if(sleeping){
                    floatParams.height+=Util.getPixelFromDimen(context, R.dimen.floating_controller_view_size);
                    count++;
                }
                if(breastfeeding){
                    floatParams.height+=Util.getPixelFromDimen(context, R.dimen.floating_controller_view_size);
                    count++;
                }
                ViewGroup.LayoutParams lp=babyView.getLayoutParams();
                if(null!=lp && lp instanceof LinearLayout.LayoutParams){
                    // With item size s and padding p: two items → 2s + p; sleep alone → babyView
                    // gets s + p while the window gets s.
                    int padding=count>=1?((count-1)*Util.getPixelFromDimen(context, R.dimen.floating_controller_item_padding)):0;
                    lp.height=count*Util.getPixelFromDimen(context, R.dimen.floating_controller_view_size)+padding;
                    if(sleeping&&count==1){
                        lp.height+=Util.getPixelFromDimen(context, R.dimen.floating_controller_item_padding);
                    }
                }
                if(count>1){
                    floatParams.height+=(count-1)*Util.getPixelFromDimen(context, R.dimen.floating_controller_item_padding);
                }
            }
            floatParams.y = getBottomMargin();
        }
        if (windowManager != null && floatView != null) {
            try{
                addFloatWindow();
            }catch(Throwable e){
                e.printStackTrace();
            }
        }
    }

    /**
     * When shouldShowRecordView holds, it shows the window and the stage's indicators, and
     * closeAll hides every indicator while still requesting the window. The music bar is
     * recomputed in every case.
     */
    public void refreshFloatViews(boolean closeAll){
        boolean pregnancy=UserInforUtil.isPregnant();
        if (shouldShowRecordView(pregnancy)) {
            setFloatViewVisible(true);
            setViewVisible(fetalController, pregnancy && fetalBeating && !closeAll);
            setViewVisible(breastfeedController, breastfeeding && !pregnancy && !closeAll);
            setViewVisible(sleepController, sleeping && !pregnancy && !closeAll);
        }
        updateMusicVisibility(false);
    }

    public GetDayLog.DayLog getFetalRecord(){
        // Null when no fetal count is loaded or after a matching update or delete broadcast.
        return fetalRecord;
    }

    /**
     * Returned by onBind so bound clients reach this service instance directly.
     */
    public class FloatServiceBinder extends Binder {
        public FloatControllerService getService() {
            return FloatControllerService.this;
        }
    }

    /**
     * Called by the application on activity changes. It stores the count and drops a pending
     * recent-apps restore. The real work runs 500 ms later, so a brief drop to zero during an
     * activity switch is rechecked against the count at that time.
     */
    @Override
    public void onActivityEvent(int referenceCount, Activity activity) {
        if (switchingToRecent) {
            switchingToRecent = false;
        }
        this.referenceCount = referenceCount;
        // 所有Activity都跳转至后台，延迟检查后隐藏浮动窗口
        if (referenceCount == 0) {
            handler.postDelayed(this::delayCheckReference, 500);
        } else {
            // 有Activity处于前台显示相关监听
            handler.postDelayed(()-> updateByActivity(activity),500);
        }
    }

    /**
     * Hides both windows only if the count is still zero and the home key has not already hidden
     * them.
     */
    private void delayCheckReference() {
        LogUtil.i(TAG, "delay check reference count : " + referenceCount + ", mIsSwitchToBackground : " + inBackground);
        if (!inBackground && referenceCount == 0) {
            setFloatViewVisible(false);
            setViewVisible(musicView, false);
        }
    }

    /**
     * Uses the activity from the event, not a fresh top-activity lookup. A record filter page
     * hides the controller and forgets the keyboard-saved state. Otherwise, with no keyboard and a
     * running record, it shows the stage's indicators. Any other case hides the controller, and
     * the music bar is recomputed at the end.
     */
    private void updateByActivity(Activity activity) {
        boolean pregnancy = UserInforUtil.isPregnant();
        // 各类记录界面不显示
        if (isRecordFilterActivity(activity)) {
            setFloatViewVisible(false);
            wasFloatVisible = false;
            LogUtil.i(TAG, "activity in record filter, hide");
        } else if (!keyboardShown && shouldShowRecordView(pregnancy)) {
            LogUtil.i(TAG, "show record floating view");
            if (pregnancy && fetalBeating) {
                if (fetalController != null && fetalController.getVisibility() != View.VISIBLE) {
                    setViewVisible(fetalController, true);
                }
            }

            setViewVisible(breastfeedController, breastfeeding && !pregnancy);
            setViewVisible(sleepController, sleeping && !pregnancy);
            setFloatViewVisible(true);
        } else {
            wasFloatVisible = false;
            LogUtil.i(TAG, "hide record floating view");
            setFloatViewVisible(false);
        }
        if (updateMusicVisibility(false)) {
            logEvent("updateReference_" + (activity == null ? "null" : activity.toString()));
        }
    }

    /**
     * what carries the type, which may be negative, and arg1 the show flag; nothing is sent before
     * onCreate creates the handler.
     */
    private void sendHandlerMessage(int type, int arg1, int arg2){
        if (null != handler) {
            Message m = handler.obtainMessage(type, arg1, arg2);
            handler.sendMessage(m);
        }
    }
}
