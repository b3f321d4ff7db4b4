/*
 * Plays a live stream or a recorded video in a small draggable overlay window above other apps,
 * and shows or hides it as the app moves between foreground, background and the recent-apps
 * screen. A start intent carrying LiveIntentData under "content" runs initFloatWindow,
 * processIntentData and checkFloatShowState in that order. Showing and hiding go through a
 * WeakHandler message whose what is 1000: it attaches the root to WindowManager the first time and
 * then calls updateVisibility. Broadcast receivers, EventBus, audio focus callbacks and activity
 * lifecycle callbacks all change shared flags such as needShowFloatWindow, isUserMuted,
 * isBackground and isReleasing. Stopping the service leads to onDestroy, which saves playback
 * progress, releases the player and removes the window.
 */
package com.garritro.lib.live.room.service;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.biz.floatcontroller.ActivityLifeCycleHelper;
import com.garritro.babyhealth.biz.floatcontroller.ActivityLifeCycleListener;
import com.garritro.babyhealth.biz.floatcontroller.FloatingWindowUtil;
import com.garritro.babyhealth.biz.live.widget.LiveEventDispatcher;
import com.garritro.babyhealth.biz.live.widget.LiveEventHandler;
import com.garritro.babyhealth.biz.live.widget.LiveUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.LeaveLiveReq;
import com.garritro.lib.live.room.api.LiveIntentData;
import com.garritro.lib.live.room.databinding.FloatLiveWindowBinding;
import com.garritro.lib.live.room.util.LiveAudioFocusManager;
import com.garritro.lib.live.room.util.LiveFloatUtil;
import com.garritro.lib.live.room.util.LiveSingleManage;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.exoplayer.ExoMediaPlayer;
import com.garritro.lib.third.exoplayer.ExoMediaPlayerState;
import com.garritro.lib.third.exoplayer.ExoPlayerStateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 悬浮窗视频播放
 */
public class FloatLiveService extends Service implements LiveEventHandler, WeakHandler.MessageListener, ActivityLifeCycleListener, ExoMediaPlayerState {
    private static final String TAG = FloatLiveService.class.getSimpleName();

    /**
     * Overlay width in pixels, converted from 85 dp in onCreate; it sets layoutParams.width and
     * feeds maxX and the edge-snap midpoint.
     */
    private int floatWidth = 0;

    /**
     * Overlay height in pixels, converted from 151 dp; it sets layoutParams.height and is
     * subtracted when computing maxY.
     */
    private int floatHeight = 0;

    /**
     * Left gap in pixels. It is the lowest X the drag clamp allows and the left snap target, and
     * it is also subtracted on the right side when maxX is computed.
     */
    private int marginLeft = 0;

    private int marginTop = 0;

    private int marginBottom = 0;

    /**
     * Largest X the overlay may take and the right snap target; computed once in initWindowParams
     * from the real screen width.
     */
    private int maxX = 0;

    /**
     * Largest Y the drag clamp allows, leaving the bottom margin and the status bar height free.
     */
    private int maxY = 0;

    /**
     * Raw touch position at ACTION_DOWN. ACTION_UP compares against it to tell a tap (within 4 px
     * on both axes) from a drag, and every gesture end resets it to 0.
     */
    private int downRawX = 0;

    private int downRawY = 0;

    /**
     * Real screen width; its half is the dividing line that decides which edge the overlay snaps
     * to.
     */
    private int screenWidth;

    /**
     * Position the playback view seeks to when the overlay is shown. processIntentData loads it
     * from LiveFloatUtil per live id, and updatePlayStartTime can overwrite it.
     */
    private long playStartTime = 0;

    /**
     * Receiver for close-system-dialogs and volume broadcasts; onDestroy unregisters it and sets
     * it to null.
     */
    private BroadcastReceiver systemReceiver;

    private final int DELAY_MS = 1000;

    private final int MAX_RETRY_COUNT = 4;

    private volatile int referenceCount = 0;

    /**
     * 判断当前是否是主播的关联
     */
    private boolean isAnchor = false;

    /**
     * Last live volume passed to LiveUtil, kept between 0 and 400.
     */
    private int volume;

    /**
     * Multiplier from the focus manager that turns the music stream level into the live volume.
     */
    private int volumeScale;

    /**
     * 判断是否正在切换到最近使用的app界面.
     */
    private boolean isSwitchingToRecentApps = false;

    /**
     * True while the root view is attached to WindowManager. It stops addView from attaching the
     * same view twice and keeps animated position updates off a view that is not attached.
     */
    private boolean windowAdded;

    private boolean isMuted = false;

    /**
     * Set by checkFloatShowState. While it is false, updateVisibility keeps the root GONE whatever
     * it is asked to do.
     */
    private boolean needShowFloatWindow = false;

    /**
     * Mute choice made through the float_live_volumn broadcasts; checkFloatState applies it again
     * each time the app resumes.
     */
    private boolean isUserMuted = false;

    /**
     * Set when teardown starts (close click, opening the live room, onDestroy). While it is true,
     * receivers and delayed visibility checks skip their work.
     */
    private boolean isReleasing = false;

    /**
     * Limits saveVideoProgress to a single write per service instance.
     */
    private boolean hasSavedProgress = false;

    /**
     * Compared against the lowercased reason extra of ACTION_CLOSE_SYSTEM_DIALOGS, as is
     * HOME_KEY_REASON.
     */
    public static final String RECENT_APPS_REASON = "recentapps";

    public static final String HOME_KEY_REASON = "homekey";

    private final IBinder binder = new FloatBinder();

    /**
     * True from onCreate until onDestroy, so other classes can check for a running overlay without
     * binding.
     */
    public static boolean isRunning = false;

    /**
     * 悬浮窗显示的坐标记录
     */
    public static final String COORDINATE_X_KEY = "float_window_coordinate_x";
    /**
     * Read back in initWindowParams. A stored pair is used only when both values are above 0;
     * otherwise the overlay starts at the bottom-right corner (maxX, maxY).
     */
    public static final String COORDINATE_Y_KEY = "float_window_coordinate_y";

    /**
     * Replaced on each initFloatWindow call. Most methods null-check it, but seekAndPlay uses it
     * directly.
     */
    private FloatLiveWindowBinding binding;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * Set by onResume2 and cleared by onVisibilityChanged2(true); checkFloatState shows the
     * overlay only while it is false.
     */
    private boolean isBackground = false;

    private LiveAudioFocusManager audioFocusManager;
    private AudioManager audioManager;
    private BroadcastReceiver floatLiveReceiver;

    /**
     * True while an edge-snap animation runs; the touch listener ignores events until the
     * animation ends or is cancelled.
     */
    private boolean isAnimating = false;

    /**
     * Passed to RouterUtil.openLiveDetail when the overlay is tapped.
     */
    private int liveType;
    /**
     * Chooses between the RTC live path (secondLayout and LiveUtil) and the playBackVideoView path
     * for showing, muting, hiding and release.
     */
    private boolean isLive;

    private Context context;
    private LiveIntentData liveIntentData;
    private WeakHandler handler;

    /**
     * Given to bound clients so they can call this instance's public methods, such as
     * updateIntentData, updatePlayStartTime or sendFloatMessage.
     */
    public class FloatBinder extends Binder {
        public FloatLiveService getService() {
            // 返回当前Service  
            return FloatLiveService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder object, so all clients reach this one instance.
        return binder;
    }

    @Override
    public void onCompletion() {
        // When a recorded video finishes, the service stops; onDestroy then saves progress and
        // removes the window.
        stopSelfSafely();
    }

    /**
     * Render start and seek completion need no action in the overlay.
     */
    @Override
    public void onRenderStart() {
    }

    @Override
    public void onSeekComplete() {
    }

    /**
     * 绑定FloatService
     *
     * @param context
     * @param conn
     */
    public static void bindFloatService(Context context, ServiceConnection conn) {
        // A null context is ignored. BIND_AUTO_CREATE creates the service if it is not running,
        // which runs onCreate but not onStartCommand, so no overlay content exists until
        // updateIntentData and checkFloatShowState supply and show it.
        if (context != null) {
            Intent intent = new Intent(context, FloatLiveService.class);
            context.bindService(intent, conn, BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isReleasing = false;
        context = this;
        handler = new WeakHandler(context, this);
        isRunning = true;
        // Sizes and margins must be set before initWindowParams, which derives maxX and maxY from
        // them. At density 3, 85 x 151 dp becomes 255 x 453 px and each 15 dp margin becomes 45
        // px.
        floatWidth = Util.dpToPixel(context, 85);
        floatHeight = Util.dpToPixel(context, 151);
        marginLeft = Util.dpToPixel(context, 15);
        marginTop = Util.dpToPixel(context, 15);
        marginBottom = Util.dpToPixel(context, 15);

        // Audio focus is requested as soon as the service is created. A focus loss calls
        // onAudioFocusLoss and a granted request calls onAudioFocusGain.
        audioFocusManager = new LiveAudioFocusManager(context);
        audioManager = audioFocusManager.getAudioManager();
        audioFocusManager.setFocusChangeListener(this::onAudioFocusLoss);
        audioFocusManager.setFocusResultListener(this::onAudioFocusGain);
        volumeScale = audioFocusManager.getVolumeStep();
        audioFocusManager.requestFocus();
        //初始化windowManager和layoutParams
        initWindowParams();
        //设置关闭系统监听的广播
        this.systemReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                VdsAgent.onBroadcastReceiver(this, context, intent);
                // Broadcasts that arrive after teardown has begun are dropped, so they cannot show
                // or unmute a window that is being removed.
                if (!isReleasing) {
                    handleBroadcastIntent(intent);
                }
            }
        };
        // Close-system-dialogs carries the home-key and recent-apps reasons. The volume action has
        // no SDK constant, so it is matched by its string.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");

        // A registration failure is only printed; the service keeps running without home-key and
        // volume tracking.
        try {
            registerReceiver(systemReceiver, filter);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // BaseBroadcastUtil悬浮窗控制广播
        floatLiveReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                VdsAgent.onBroadcastReceiver(this, ctx, intent);
                if (!isReleasing) {
                    handleBroadcastIntent(intent);
                }
            }
        };
        // These action strings must match the cases in handleBroadcastIntent. They are registered
        // through BaseBroadcastUtil and removed with the same helper in onDestroy.
        IntentFilter floatFilter = new IntentFilter();
        floatFilter.addAction("float_live_release");
        floatFilter.addAction("float_live_volumn_on");
        floatFilter.addAction("float_live_volumn_off");
        floatFilter.addAction("float_live_window_visible");
        floatFilter.addAction("float_live_window_invisible");
        BaseBroadcastUtil.registerBroadcastReceiver(context, floatLiveReceiver, floatFilter);
        // A lifecycle listener is added here only when the application is a BaseApplication.
        if (getApplication() instanceof BaseApplication) {
            ((BaseApplication) getApplication()).addLifeCycleListener(this);
        }
        // Needed for onLoginRegisterEvent; it is unregistered first thing in onDestroy.
        EventBusUtil.register(this);
    }

    /**
     * Both receivers share this handler, so a system broadcast and an app broadcast with the same
     * action are treated the same way.
     */
    private void handleBroadcastIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        LogUtil.i(TAG, "handleBroadcastIntent intent " + intent);
        switch (intent.getAction()) {
            case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                // The reason extra chooses between the recent-apps and home cases; a broadcast
                // without one is ignored.
                String reason = intent.getStringExtra("reason");
                if (reason == null) {
                    return;
                }
                LogUtil.i(TAG, "reason : " + reason + ", mReferenceCount : " + referenceCount);
                switch (reason.toLowerCase()) {
                    case RECENT_APPS_REASON: {
                        // The current visibility is captured before hiding, so the delayed check
                        // knows whether the overlay had been showing.
                        isSwitchingToRecentApps = true;
                        boolean isLastVisible = isFloatWindowVisible();
                        updateVisibility(false);
                        if (binding != null) {
                            // The 500 ms follow-up is posted on the root view. If the binding is
                            // null, no follow-up runs and isSwitchingToRecentApps stays true until
                            // the next recent-apps broadcast.
                            binding.getRoot().postDelayed(() -> handleRecentAppsDelay(isLastVisible), 500);
                        }
                        break;
                    }
                    case HOME_KEY_REASON: {
                        updateVisibility(false);
                        break;
                    }
                    default:
                        break;
                }
                break;
            case "android.media.VOLUME_CHANGED_ACTION":
                // Only a live stream follows the system volume; playback volume is left to the
                // player.
                if (!isReleasing && isLive && audioManager != null) {
                    int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    LogUtil.d(TAG, "handleBroadcastIntent volume: " + curVolume);
                    // Example: with a step of 25, stream level 10 gives 250, while level 20 gives
                    // 500 and is capped at 400 below. A product of 0 or less becomes 0.
                    volume = curVolume * volumeScale;
                    if (volume <= 0) {
                        volume = 0;
                    }
                    if (volume >= 400) {
                        volume = 400;
                    }
                    LiveUtil.setLiveVolume(volume);
                }
                break;
            case "float_live_release":
                LogUtil.i(TAG, "handleBroadcastIntent BaseBroadcastUtil.FLOAT_LIVE_RELEASE");
                LiveSingleManage.getInstance().release(FloatLiveService.this);
                break;
            case "float_live_window_invisible":
                updateVisibility(false);
                break;
            case "float_live_window_visible":
                updateVisibility(true);
                break;
            case "float_live_volumn_on":
                // isUserMuted stores the choice so checkFloatState can apply it again after a
                // resume; the volume-off case below does the same with true.
                isUserMuted = false;
                setMuted(false);
                break;
            case "float_live_volumn_off":
                isUserMuted = true;
                setMuted(true);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRegisterEvent(RegisterLoginEvent loginEvent) {
        // Any non-null login or registration event ends the service.
        if (loginEvent != null) {
            stopSelfSafely();
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        // isReleasing is set before anything else, so receivers, handler checks and delayed posts
        // that fire during teardown do nothing.
        isReleasing = true;
        isRunning = false;
        EventBusUtil.unregister(this);
        // Progress is saved before releaseAndRemoveView stops the player, while getCurrentPosition
        // still reports the playback position.
        saveVideoProgress();
        // Removes this service as an RTC event handler so live callbacks stop arriving.
        LiveUtil.removeRtcEventHandler(this);
        if (null != audioFocusManager) {
            audioFocusManager.abandonFocus();
        }
        if (getApplication() instanceof BaseApplication) {
            ((BaseApplication) getApplication()).removeLifeCycleListener(this);
        }
        releaseAndRemoveView();
        if (systemReceiver != null) {
            try {
                unregisterReceiver(systemReceiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            systemReceiver = null;
        }
        BaseBroadcastUtil.unregisterBroadcastReceiver(context, floatLiveReceiver);
        if (context != null) {
            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, TAG, "onDestroy()");
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        int result = super.onStartCommand(intent, flags, startId);
        // The service needs LiveIntentData under "content", the key startFloatService writes;
        // without it the service stops itself.
        if (intent != null && intent.hasExtra("content")) {
            liveIntentData = (LiveIntentData) intent.getSerializableExtra("content");
            isAnchor = liveIntentData.isAnchor();
            LogUtil.d(TAG, "onStartCommand mLiveIntentData: " + liveIntentData);
            // Order matters: initFloatWindow inflates a fresh binding, processIntentData sets the
            // live or playback mode on it, and only then does checkFloatShowState start playing
            // and post the show message.
            initFloatWindow();
            processIntentData();
            checkFloatShowState(liveIntentData != null && liveIntentData.showVideo());
            // Also shows the in-app insert for this live through LiveFloatUtil, with the live id,
            // a fixed title and the live name.
            LiveFloatUtil.showInsert(this, liveIntentData.getLiveId(),
                    "育儿专家说", liveIntentData.getLiveName());
        } else {
            LogUtil.d(TAG, "onStartCommand stopSelf()");
            stopSelf();
        }
        return result;
    }

    /**
     * 发送悬浮窗消息
     *
     * @param state 消息类型
     * @param arg1  参数1
     * @param arg2  参数2
     */
    public void sendFloatMessage(int state, int arg1, int arg2) {
        // Posts through the WeakHandler, which calls handleMessages. Before onCreate has created
        // the handler, nothing is sent.
        if (handler != null) {
            Message msg = handler.obtainMessage(state, arg1, arg2);
            handler.sendMessage(msg);
        }
    }

    /**
     * handler消息
     */
    @Override
    public void handleMessages(Message msg) {
        // A what of 4 stops the service. A what of 1000 is switched again on arg2: 1000 shows the
        // overlay when arg1 is 1 and hides it otherwise, while 0 and 1 stop the service. For
        // example, checkFloatShowState(true) sends (1000, 1, 1000), and onAudioMixingStateChanged
        // sends (1000, state, 0), which always stops the service.
        if (msg != null) {
            switch (msg.what) {
                case 4: {
                    stopSelfSafely();
                }
                break;
                case 1000: {
                    int floatMsgType = msg.arg2;
                    switch (floatMsgType) {
                        case 1000:
                            // If the top activity shows the in-app insert and the window is
                            // already attached, the overlay is hidden and the arg1 request is
                            // skipped.
                            Activity tmpActivity = getTopActivity();
                            if (null != tmpActivity && LiveFloatUtil.isInsertShowing(tmpActivity) && windowAdded) {
                                if (binding != null) {
                                    updateVisibility(false);
                                }
                                return;
                            }
                            // Without overlay permission neither branch runs, so the window is
                            // neither added nor hidden.
                            if (FloatingWindowUtil.canDrawOverlay(this)) {
                                LogUtil.d(TAG, "handleMessages windowAdded: " + windowAdded + "  msg.arg1: " + msg.arg1);
                                if (msg.arg1 == 1) {
                                    // Focus is requested again each time the overlay is asked to
                                    // show.
                                    if (audioFocusManager != null) {
                                        audioFocusManager.requestFocus();
                                    }
                                    // addView runs once per binding, and windowAdded blocks a
                                    // second attach of the same view, which WindowManager would
                                    // reject.
                                    if (!windowAdded && windowManager != null && binding != null && layoutParams != null) {
                                        try {
                                            windowManager.addView(binding.getRoot(), layoutParams);
                                            windowAdded = true;
                                        } catch (Throwable throwable) {
                                            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, TAG,
                                                    "windowManager add view with exception", throwable.getMessage());
                                            // After a failed add, the view may be partly
                                            // registered, so it is removed. Both failures are
                                            // logged, and windowAdded stays false so a later show
                                            // tries again.
                                            try {
                                                windowManager.removeView(binding.getRoot());
                                            } catch (Throwable t) {
                                                Log.i(TAG, "handleMessage removeView on addView exception");
                                                StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, TAG,
                                                        "windowManager remove view with exception", t.getMessage());
                                            }
                                            throwable.printStackTrace();
                                        }
                                    }
                                    // Still depends on needShowFloatWindow inside
                                    // updateVisibility.
                                    updateVisibility(true);
                                } else {
                                    // Hiding is applied only to an attached window.
                                    if (windowAdded) {
                                        updateVisibility(false);
                                    }
                                }
                            }
                            break;
                        case 0:
                        case 1:
                            stopSelfSafely();
                            break;
                        default:
                            break;
                    }
                    break;

                }
                default:
                    break;
            }
        }
    }

    /**
     * 初始化悬浮窗
     */
    private void initFloatWindow() {
        // A root from an earlier start is detached first, so the next show message adds the new
        // one.
        if (binding != null && windowAdded && windowManager != null) {
            try {
                windowManager.removeViewImmediate(binding.getRoot());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            windowAdded = false;
        }
        // The new root starts GONE; it becomes visible only through the show message in
        // handleMessages.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.float_live_window, null, false);
        binding.getRoot().setOnTouchListener(new FloatingOnTouchListener());
        View root = binding.getRoot();
        root.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(root, View.GONE);
        // Anchors get no close icon; for viewers the icon runs onCloseClick.
        if (isAnchor) {
            binding.imageView.setVisibility(View.GONE);
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.imageView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onCloseClick(v)));
        }
        // Without overlay permission, a permission dialog opens on the top activity, or on the
        // application's current activity if the top one is finishing. The finally block stops the
        // service in every case, including when no activity is available or the dialog throws.
        if (!FloatingWindowUtil.canDrawOverlay(this)) {
            try {
                Activity current = getTopActivity();
                if (current != null) {
                    if (current.isFinishing()) {
                        Activity application = getApplicationActivity();
                        if (application != null && !application.isFinishing()) {
                            requestFloatPermission(application);
                        }
                    } else {
                        requestFloatPermission(current);
                    }
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                stopSelfSafely();
            }
        }
    }

    private Activity getTopActivity() {
        return Util.getTopActivity();
    }

    private Activity getApplicationActivity() {
        // Expects BaseApplication.getContext() to be a BaseApplication; a failed cast throws, and
        // the catch in initFloatWindow handles it.
        return ((BaseApplication) BaseApplication.getContext()).getCurrentActivity();
    }

    private void requestFloatPermission(Activity activity) {
        // The message resource depends on Util.isAfterMaterial(); the other arguments are passed
        // to FloatingWindowUtil as they are.
        FloatingWindowUtil.showFloatPermissionDialog(activity, Util.isAfterMaterial() ? R.string.float_window_permission_live_material : R.string.float_window_permission_live, false, 6);
    }

    /**
     * 直播视频
     */
    private void showLiveView() {
        // Live mode shows secondLayout, the container that checkFloatShowState gives to
        // LiveUtil.setLiveVideoView, and hides the playback view.
        if (binding != null) {
            binding.playBackVideoView.setVisibility(View.GONE);
            View secondLayout = binding.secondLayout;
            secondLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(secondLayout, View.VISIBLE);
        }
    }

    /**
     * 初始化视频回放
     */
    private void initPlaybackVideo() {
        LogUtil.d(TAG, "initPlaybackVideo mLiveIntentData: " + liveIntentData);
        if (binding != null) {
            // Playback mode marks the view as floating, routes player events to this service, and
            // leaves audio focus to this service's LiveAudioFocusManager.
            binding.playBackVideoView.setIsFloat(true);
            binding.playBackVideoView.setExoMediaPlayerStateListener(this);
            binding.playBackVideoView.setVisibility(View.VISIBLE);
            View secondLayout = binding.secondLayout;
            secondLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(secondLayout, View.GONE);
            binding.playBackVideoView.setNeedRequestAudioFocus(false);
        }
        // A null or empty URL leaves the player without a source, because setPlaybackVideoPath
        // ignores it.
        if (liveIntentData != null) {
            setPlaybackVideoPath(liveIntentData.getVideoUrl());
        }
    }

    /**
     * 初始化windowManager和layoutParams
     */
    private void initWindowParams() {
        // If WINDOW_SERVICE gives null, layoutParams also stays null, and the null-checked add and
        // clamp steps skip their work.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            layoutParams = new WindowManager.LayoutParams();
            // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions
            // use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // NOT_FOCUSABLE and NOT_TOUCH_MODAL send key input and touches outside the small
            // window to whatever is underneath.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.width = floatWidth;
            layoutParams.height = floatHeight;

            screenWidth = ScreenUtil.getRealWidth(context);
            int screenHeight = ScreenUtil.getRealHight(context);

            // Example: on a 1080 x 2340 px screen at density 3, maxX = 1080 - 255 - 45 = 780, and
            // with a 72 px status bar maxY = 2340 - 453 - 45 - 72 = 1770.
            maxX = screenWidth - floatWidth - marginLeft;
            maxY = screenHeight - floatHeight - marginBottom - Util.getStatusBarHeight(context);

            int tempX = ProfileUtil.getKeyValueInt(COORDINATE_X_KEY);
            int tempY = ProfileUtil.getKeyValueInt(COORDINATE_Y_KEY);
            if (tempX > 0 && tempY > 0) {
                layoutParams.x = tempX;
                layoutParams.y = tempY;
            } else {
                layoutParams.x = maxX;
                layoutParams.y = maxY;
            }
        }
    }

    public void setPlaybackVideoPath(String path) {
        // Null or empty paths are ignored, and so is a call made before a binding exists.
        if (binding != null && !TextUtils.isEmpty(path)) {
            LogUtil.d(TAG, "setPlaybackVideoPath path: " + path);
            binding.playBackVideoView.setVideoPath(path);
        }
    }

    /**
     * Requires a non-null binding, so it may only run after initFloatWindow. It makes the view
     * visible, seeks to the position, then starts playback.
     */
    public void seekAndPlay(long seekTime) {
        binding.playBackVideoView.setVisibility(View.VISIBLE);
        binding.playBackVideoView.seekTo(seekTime);
        binding.playBackVideoView.start();
    }

    /**
     * Reports the root view's own visibility, not whether the view is attached to WindowManager.
     */
    private boolean isFloatWindowVisible() {
        return binding != null && binding.getRoot().getVisibility() == View.VISIBLE;
    }

    /**
     * Animator update step: it moves only X, and pushes the layout only while the view is
     * attached. An update failure is printed and the animation continues.
     */
    private void updateFloatPosition(final View view, ValueAnimator valueAnimator) {
        layoutParams.x = (Integer) valueAnimator.getAnimatedValue();
        if (windowManager != null && windowAdded) {
            try {
                windowManager.updateViewLayout(view, layoutParams);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Drags the overlay with the finger. On release it either treats the gesture as a tap that
     * opens the live room or snaps the window to the nearer side edge.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int lastRawX;
        private int lastRawY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touches are ignored while the snap animation runs, so a drag and the animator never
            // both write layoutParams.x.
            if (isAnimating) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down fields keep the gesture start for tap detection; the last fields
                    // keep the previous event for step-by-step movement.
                    downRawX = lastRawX = (int) event.getRawX();
                    downRawY = lastRawY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int currentRawX = (int) event.getRawX();
                    int currentRawY = (int) event.getRawY();
                    // Movement is applied as the change since the previous event. For example,
                    // moving from raw X 500 to 530 shifts layoutParams.x by 30 before clamping.
                    int deltaX = currentRawX - lastRawX;
                    int deltaY = currentRawY - lastRawY;
                    lastRawX = currentRawX;
                    lastRawY = currentRawY;

                    layoutParams.x = layoutParams.x + deltaX;
                    layoutParams.y = layoutParams.y + deltaY;
                    // Clamping keeps the window within marginLeft to maxX and marginTop to maxY
                    // before the layout update.
                    clampWindowPosition();
                    if (windowManager != null) {
                        windowManager.updateViewLayout(v, layoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (binding != null) {
                        int snapStartX = layoutParams.x;
                        // Movement of at most 4 px on both axes counts as a tap: it opens the live
                        // room and stores the edge position without animating.
                        if (Math.abs(event.getRawX() - downRawX) <= 4 && Math.abs(event.getRawY() - downRawY) <= 4) {
                            openLiveRoom(binding.imageView);
                            snapToEdgeAndSave(snapStartX);
                        } else {
                            animateWindowTo(v, snapStartX);
                        }
                    }
                    downRawX = 0;
                    downRawY = 0;
                    break;
                // Other actions, such as ACTION_CANCEL, only clear the tap origin.
                default:
                    downRawX = 0;
                    downRawY = 0;
                    break;
            }
            // Returning false leaves the event unconsumed by this listener.
            return false;
        }
    }

    /**
     * Because of the order of the checks, if maxX ever falls below marginLeft, X ends at maxX.
     */
    private void clampWindowPosition() {
        if (layoutParams != null) {
            if (layoutParams.x < marginLeft) {
                layoutParams.x = marginLeft;
            }
            if (layoutParams.x > maxX) {
                layoutParams.x = maxX;
            }
            if (layoutParams.y < marginTop) {
                layoutParams.y = marginTop;
            }
            if (layoutParams.y > maxY) {
                layoutParams.y = maxY;
            }
        }
    }

    private void animateWindowTo(View v, int start) {
        // A window already on an edge needs no animation, only its position saved.
        if (start == marginLeft || start == maxX) {
            snapToEdgeAndSave(start);
            return;
        }
        // The window's centre picks the side. With width 255 on a 1080 px screen, a start of 300
        // gives a middle of 427, which is at most 540, so the window goes left to marginLeft; a
        // start of 420 gives 547, so it goes right to maxX.
        int middle = start + floatWidth / 2;
        ValueAnimator animator;
        if (middle <= screenWidth / 2) {
            animator = ValueAnimator.ofInt(start, marginLeft);
        } else {
            animator = ValueAnimator.ofInt(start, maxX);
        }
        // A 300 ms animation; each update moves the real window through updateFloatPosition.
        animator.setDuration(300);
        animator.addUpdateListener(valueAnimator -> updateFloatPosition(v, valueAnimator));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Both cancel and end clear the flag and save. layoutParams.x then holds the edge
                // value, or after a cancel the point where the animation stopped, which
                // snapToEdgeAndSave rounds to an edge.
                isAnimating = false;
                snapToEdgeAndSave(layoutParams.x);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                snapToEdgeAndSave(layoutParams.x);
            }
        });
        animator.start();
    }

    private void snapToEdgeAndSave(int startX) {
        // Stores the edge X the window belongs to, plus the current Y; it does not move the
        // window. A start already on an edge is saved as it is; otherwise the midpoint rule from
        // animateWindowTo picks marginLeft or maxX.
        int finalX = startX;
        if (startX != marginLeft && startX != maxX) {
            int middle = startX + floatWidth / 2;
            if (middle <= screenWidth / 2) {
                finalX = marginLeft;
            } else {
                finalX = maxX;
            }
        }
        ProfileUtil.setKeyValue(COORDINATE_X_KEY, finalX);
        ProfileUtil.setKeyValue(COORDINATE_Y_KEY, layoutParams.y);
    }

    /**
     * 是否展示浮层
     *
     * @param isShow
     */
    public void checkFloatShowState(boolean isShow) {
        LogUtil.d(TAG, "CheckFloatShowState show: " + isShow + "  mIsLive: " + isLive);
        // needShowFloatWindow is the main switch read by updateVisibility, so it is stored first,
        // even when there is no binding to act on.
        needShowFloatWindow = isShow;
        if (binding != null) {
            if (isShow) {
                // Live mode registers this service for RTC events and attaches the anchor's stream
                // to secondLayout; playback mode resumes from playStartTime.
                if (isLive) {
                    LiveUtil.registerRtcEventHandler(this);
                    if (liveIntentData != null) {
                        LiveUtil.setLiveVideoView(binding.secondLayout, liveIntentData.getAnchorId(), isAnchor);
                    }
                } else {
                    seekAndPlay(playStartTime);
                }
            } else {
                // Hiding pauses only the recorded video; a live stream keeps its RTC view and
                // handler registered.
                if (!isLive) {
                    binding.playBackVideoView.pause();
                }
            }
            // The actual attach, show or hide happens later in handleMessages; arg2 1000 selects
            // that path.
            sendFloatMessage(1000, isShow ? 1 : 0, 1000);
        }
    }

    @Override
    public void onVisibilityChanged2(boolean isResume) {
        // Only a resume clears isBackground. checkFloatState then runs 500 ms later and reads
        // whichever activity is on top at that time.
        LogUtil.d(TAG, "checkState isResume: " + isResume);
        if (isResume) {
            isBackground = false;
        }
        if (!isReleasing && handler != null && isResume) {
            handler.postDelayed(FloatLiveService.this::checkFloatState, 500);
        }
    }

    /**
     * 和具体页面不相关的状态处理
     */
    private void checkFloatState() {
        // A delayed check that runs after teardown has started does nothing.
        if (isReleasing) {
            return;
        }
        Activity curActivity = getTopActivity();
        LogUtil.d(TAG, "checkState curActivity: " + curActivity);
        // Shown only while the app is not in the background and the top activity has no insert
        // showing; updateVisibility also requires needShowFloatWindow.
        boolean show = !isBackground && !LiveFloatUtil.isInsertShowing(curActivity); //判断是否展示浮层视频
        updateVisibility(show);

        //处理静音状态
        if (!isUserMuted && audioFocusManager != null) {
            audioFocusManager.requestFocus();
        }
        setMuted(isUserMuted);
    }

    /**
     * 判断是否正在切换到最近使用界面, 异步获取当前的lastVisible状态
     */
    private void handleRecentAppsDelay(boolean lastVisible) {
        LogUtil.i(TAG, "recent apps delay mIsSwitchToRecentApps : " + isSwitchingToRecentApps + ", lastVisible : " + lastVisible);
        // The second hide covers the overlay being shown again during the 500 ms delay; the flag
        // is cleared in either case.
        if (isSwitchingToRecentApps && lastVisible) {
            updateVisibility(false);
        }
        isSwitchingToRecentApps = false;
    }

    /**
     * 点击close图标的时候，保存播放进度并停止悬浮窗服务
     */
    private void onCloseClick(View v) {
        if (context != null) {
            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, TAG, "floatLiveWindowBinding.close.onClick()");
        }
        // The service is marked as releasing first, so broadcasts and delayed checks stop acting
        // on it.
        isReleasing = true;
        if (liveIntentData != null) {
            // For a live stream, a LeaveLiveReq is sent for the live id; for playback, the
            // position is saved for the next start.
            if (liveIntentData.isLive()) {
                new LeaveLiveReq(liveIntentData.getLiveId()).requestWithoutLoading(null);
            } else if (binding != null) {
                saveVideoProgress();
            }
        }
        updateVisibility(false);
        LiveSingleManage.getInstance().release(FloatLiveService.this);
        stopSelfSafely();
    }

    @Override
    public void onAudioMixingStateChanged(int state, int reason) {
        // Any audio mixing state change posts (1000, state, 0). arg2 of 0 leads to stopSelfSafely
        // in handleMessages, so the service stops whatever the state is.
        sendFloatMessage(1000, state, 0);
    }

    private void onAudioFocusLoss(int focusChange) {
        // Only a permanent focus loss is handled; transient losses leave the sound on. Live mode
        // mutes the remote streams directly without changing isMuted, while playback goes through
        // setMuted.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            LogUtil.d(TAG, "LiveAudioFocusManager 失去音频焦点 focusChange [" + focusChange + "]");
            if (isLive) {
                LiveUtil.muteAllRemoteAudioStreams(true);
            } else {
                setMuted(true);
            }
        }
    }

    private void onAudioFocusGain(int result) {
        LogUtil.d(TAG, "LiveAudioFocusManager 获取音频焦点 result [" + result + "]");
        // When focus is granted, sound is turned back on in either mode. isUserMuted is not read
        // here; checkFloatState applies it on resume.
        isMuted = false;
        if (isLive) {
            LiveUtil.muteAllRemoteAudioStreams(false);
        } else {
            setMuted(false);
        }
    }

    private void updateVisibility(boolean visible) {
        LogUtil.d(TAG, "updateVisibility visible: " + visible + " mNeedShowFloatWindow: " + needShowFloatWindow);
        if (binding != null) {
            View root = binding.getRoot();
            // Visible only when the caller asks for it and needShowFloatWindow is true. For
            // example, updateVisibility(true) after checkFloatShowState(false) still gives GONE.
            int visibility = visible && needShowFloatWindow ? View.VISIBLE : View.GONE;
            root.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(root, visibility);
        }
    }

    /**
     * 调用Live页面
     *
     * @param v
     */
    private void openLiveRoom(View v) {
        // isReleasing is set and stopSelf is called even when the fast-double-click check skips
        // the navigation.
        isReleasing = true;
        if (liveIntentData != null && !ButtonClickUtil.isFastDoubleClick(v)) {
            // The RTC handler is removed and progress is saved before the live detail page is
            // opened.
            LiveUtil.removeRtcEventHandler(this);
            saveVideoProgress();
            RouterUtil.openLiveDetail(liveIntentData.getLiveId(), liveType, isAnchor);
        }
        stopSelf();
    }

    public void updatePlayStartTime(int time) {
        LogUtil.d(TAG, "updatePlayStartTime time: " + time);
        // Replaces the position loaded in processIntentData; playback uses it at the next
        // checkFloatShowState(true).
        this.playStartTime = time;
    }

    private void processIntentData() {
        LogUtil.d(TAG, "processIntentData mLiveIntentData: " + liveIntentData);
        if (liveIntentData != null) {
            // playStartTime is reloaded by live id from the value saveVideoProgress writes, so a
            // restarted playback resumes from the saved position.
            liveType = liveIntentData.getLiveType();
            playStartTime = LiveFloatUtil.getLiveValue(context, liveIntentData.getLiveId());
            isLive = liveIntentData.isLive();
            LogUtil.d(TAG, "processIntentData mIsLive: " + isLive);
            if (isLive) {
                showLiveView();
            } else {
                initPlaybackVideo();
            }
        }
    }

    @Override
    public void onActivityEvent(int eventCode, Activity activity) {
        // Lifecycle events are passed to ActivityLifeCycleHelper, with this service as the
        // listener.
        ActivityLifeCycleHelper.dispatchActivityEvent(this, eventCode, activity);
    }

    @Override
    public void onPrepared(int initialVal, int width, int height) {
        // Sizes the playback view to the width and height the player reports, and marks it
        // portrait unless the intent data says the stream is horizontal; requestLayout applies the
        // change.
        if (binding != null) {
            LogUtil.i(TAG, "onPrepared mLiveIntentData[" + liveIntentData + "]");
            if (liveIntentData != null) {
                LogUtil.i(TAG, "onPrepared isHorizontalScreen[" + liveIntentData.isHorizontalScreen() + "]");
                binding.playBackVideoView.isPortraitScreen(!liveIntentData.isHorizontalScreen());
            }
            binding.playBackVideoView.setWidth(width);
            binding.playBackVideoView.setHeight(height);
            binding.playBackVideoView.requestLayout();
        }
    }


    /**
     * Each half has its own try block, so a failure while stopping the player does not prevent the
     * window from being removed.
     */
    private void releaseAndRemoveView() {
        try {
            // Muting first silences the audio before the player stops and the view is removed.
            setMuted(true);
            if (!isLive) {
                ExoMediaPlayer mediaPlayer = binding.playBackVideoView.getMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                binding.playBackVideoView.stopPlayback();
            }

            if (context != null) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // Cancels the notification posted with id 1.
                    notificationManager.cancel(1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (windowManager != null) {
                // removeViewImmediate removes the view synchronously. If the view was never
                // attached or the binding is null, the exception is logged and ignored.
                windowManager.removeViewImmediate(binding.getRoot());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, TAG, "releaseClientAndRemoveView: windowManager removeViewImmediate with exception", e.getMessage());
        }
    }

    /**
     * 保存播放位置
     */
    private void saveVideoProgress() {
        try {
            // Only playback positions are stored, keyed by live id, and at most once per instance,
            // because hasSavedProgress is only ever set to true.
            if (!hasSavedProgress && liveIntentData != null && !liveIntentData.isLive() && binding != null) {
                LiveFloatUtil.setLiveValue(context, liveIntentData.getLiveId(), binding.playBackVideoView.getCurrentPosition());
                hasSavedProgress = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void setMuted(boolean near) {
        // Stores isMuted, then applies it. In live mode, unmuting first requests focus, then all
        // remote audio streams are muted or unmuted; in playback mode the flag goes to the view's
        // setVolume. Without a binding, only the flag changes.
        isMuted = near;
        if (binding != null) {
            if (isLive) {
                if (!near && audioFocusManager != null) {
                    audioFocusManager.requestFocus();
                }
                LiveUtil.muteAllRemoteAudioStreams(isMuted);
            } else {
                binding.playBackVideoView.setVolume(near);
            }
        }
    }

    @Override
    public boolean onError(int what, int extra) {
        // Player errors are not handled here; returning false reports them as unhandled.
        return false;
    }

    public static void startFloatService(Context context, LiveIntentData intentData) {
        if (context != null) {
            Intent intent = new Intent(context, FloatLiveService.class);
            // The extra key must be "content", which onStartCommand reads; on API 26 and later the
            // service is started with startForegroundService.
            intent.putExtra("content", intentData);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    public static void stopFloatService(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, FloatLiveService.class);
            // stopService leads to onDestroy, the same as stopSelf.
            context.stopService(intent);
        }
    }

    /**
     * Wraps stopSelf so a failure is printed and logged as a statistics event instead of being
     * thrown into callers such as handler or EventBus callbacks.
     */
    private void stopSelfSafely() {
        if (context != null) {
            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, TAG, "stopFloatService start");
        }
        try {
            stopSelf();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (context != null) {
                StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, TAG, "stopFloatService failed with exception", throwable.getMessage());
            }
        }
    }

    public void updateIntentData(LiveIntentData intentData) {
        // A new window is inflated only when no intent data existed yet, for example when the
        // service was created by binding. Otherwise the existing binding is reused and only the
        // mode is read again.
        if (liveIntentData != null) {
            liveIntentData = intentData;
        } else {
            liveIntentData = intentData;
            initFloatWindow();
        }

        processIntentData();
    }

    @Override
    public void onConnectionLost() {
        // Like most callbacks below, this one forwards its arguments to a LiveEventDispatcher
        // method, with this service as the first argument.
        LiveEventDispatcher.dispatchSignalZ(this);
    }

    @Override
    public void onResume2() {
        // Sets isBackground and hides the overlay at once; only onVisibilityChanged2(true) clears
        // the flag again.
        isBackground = true;
        updateVisibility(false);
    }

    @Override
    public void onMessageChannelError(String cid, int uid, int elapsed) {
        // Sets the live volume from the focus manager's scaled volume when this callback fires;
        // the log text describes a successful room join.
        LogUtil.i(TAG, "加入直播间成功, uid: [" + uid + "]");
        if (null != audioFocusManager) {
            volume = audioFocusManager.getScaledVolume();
            LiveUtil.setLiveVolume(volume);
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire() {
        LiveEventDispatcher.dispatchSignalZ(this);
    }

    @Override
    public void onLiveConfigurationStatus(int state) {
        LiveEventDispatcher.dispatchIntV(this, state);
    }

    @Override
    public void onMediaEngineLoaded(int error) {
        LiveEventDispatcher.dispatchIntV(this, error);
    }

    @Override
    public void onRequestRejoin() {
        LiveEventDispatcher.dispatchSignalZ(this);
    }

    @Override
    public void onRejoinChannelSuccess(int rtcUid, int uid, int elapsed) {
        LiveEventDispatcher.dispatchTripleInt(this, rtcUid, uid, elapsed);
    }

    @Override
    public void onWarning(int warn) {
        LiveEventDispatcher.dispatchIntV(this, warn);
    }

    @Override
    public void onError(int error) {
        LiveEventDispatcher.dispatchIntV(this, error);
    }

    @Override
    public void onJoinChannelSuccess(int rtcUid, int uid) {
        LiveEventDispatcher.dispatchIntPairB0(this, rtcUid, uid);
    }

    @Override
    public void onSpeakingChanged(int speaking, int speakerUid) {
        LiveEventDispatcher.dispatchIntPairB0(this, speaking, speakerUid);
    }

    @Override
    public void onLeaveChannel() {
        LiveEventDispatcher.dispatchSignalZ(this);
    }

    @Override
    public void onAudioQuality(int rtcUid, int uid) {
        LiveEventDispatcher.dispatchIntPairB0(this, rtcUid, uid);
    }

    @Override
    public void onRtmTokenNotice(int rtmRouteId, String result, String reason) {
        LiveEventDispatcher.dispatchIdTwoStrings(this, rtmRouteId, result, reason);
    }

    @Override
    public void onLocalAudioStats(LocalAudioStats stats) {
        LiveEventDispatcher.dispatchLocalAudioStats(this, stats);
    }

    @Override
    public void onUserNameChanged(String userId) {
        LiveEventDispatcher.dispatchStringY(this, userId);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        LiveEventDispatcher.dispatchRemoteAudioStats(this, stats);
    }

    @Override
    public void onReconnected() {
        // Goes to ActivityLifeCycleHelper.dispatchPause instead of LiveEventDispatcher.
        ActivityLifeCycleHelper.dispatchPause(this);
    }

    @Override
    public void onStreamMessageError(int cidHash, String error) {
        LiveEventDispatcher.dispatchIdString(this, cidHash, error);
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        LiveEventDispatcher.dispatchIntV(this, routing);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        LiveEventDispatcher.dispatchRemoteVideoStats(this, stats);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        LiveEventDispatcher.dispatchLocalVideoStats(this, stats);
    }

    @Override
    public void onLocalPublishFallback(int rtcStream, int rtcSubscribe, int rtcState, int reason) {
        // The four int arguments are passed to dispatchQuadIntJ in the order they arrive.
        LiveEventDispatcher.dispatchQuadIntJ(this, rtcStream, rtcSubscribe, rtcState, reason);
    }

    @Override
    public void onUserJoined(String cid, int rtcUid) {
        LiveEventDispatcher.dispatchStringInt(this, cid, rtcUid);
    }

    @Override
    public void onUserOffline(int rtcStream, int reason) {
        LiveEventDispatcher.dispatchIntPairB0(this, rtcStream, reason);
    }

    @Override
    public void onFirstRemoteVideoFrame(int rtcStream, int reason) {
        LiveEventDispatcher.dispatchIntPairB0(this, rtcStream, reason);
    }

    @Override
    public void onRemoteVideoStateChanged(int rtcStream) {
        LiveEventDispatcher.dispatchIntV(this, rtcStream);
    }

    @Override
    public void onRemoteUserRejoin(int rtcStream, int reason) {
        LiveEventDispatcher.dispatchIntPairB0(this, rtcStream, reason);
    }

    @Override
    public void onRemoteSubscribeFallback(int rtcStream) {
        LiveEventDispatcher.dispatchIntV(this, rtcStream);
    }

    @Override
    public void onUserInfoUpdated(int rtcStream, UserInfo userInfo) {
        LiveEventDispatcher.dispatchUserInfo(this, rtcStream, userInfo);
    }

    @Override
    public void onLocalVideoStateChanged(int reason, int local, int error, int elapsed) {
        LiveEventDispatcher.dispatchQuadIntJ(this, reason, local, error, elapsed);
    }

    @Override
    public void onUserMuteAudio(int rtcStream, boolean error) {
        LiveEventDispatcher.dispatchIntBoolean(this, rtcStream, error);
    }

    @Override
    public void onRtcStatsUpdated(RtcStats stats) {
        LiveEventDispatcher.dispatchRtcStats(this, stats);
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        LiveEventDispatcher.dispatchRtcStatsW(this, stats);
    }

    @Override
    public void onFirstFrameRendered(Rect rendered) {
        LiveEventDispatcher.dispatchLocalViewRect(this, rendered);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        LiveEventDispatcher.dispatchTripleInt(this, width, height, elapsed);
    }

    @Override
    public void onRoleChanged(int old) {
        LiveEventDispatcher.dispatchIntV(this, old);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        LiveEventDispatcher.dispatchIntPairB0(this, width, height);
    }

    @Override
    public void onVideoRendered(Rect rendered) {
        LiveEventDispatcher.dispatchRemoteViewRect(this, rendered);
    }

    @Override
    public void onFirstRemoteAudioFrame(int rtcStream) {
        LiveEventDispatcher.dispatchIntV(this, rtcStream);
    }

    @Override
    public void onStreamMessageReceived(int rtcStream, int cidHash, byte[] data) {
        // The byte array is passed on exactly as received, with both ints before it.
        LiveEventDispatcher.dispatchIntPairBytes(this, rtcStream, cidHash, data);
    }

    @Override
    public void onChannelError(String cid, int type, int elapsed) {
        LiveEventDispatcher.dispatchStringIntsT(this, cid, type, elapsed);
    }

    @Override
    public void onLiveStateChanged(int userState) {
        LiveEventDispatcher.dispatchInt(this, userState);
    }

    @Override
    public void onRemoteAudioMuted(int code) {
        LiveEventDispatcher.dispatchIntV(this, code);
    }

    @Override
    public void onChannelKicked(String cid) {
        LiveEventDispatcher.dispatchStringY(this, cid);
    }

    @Override
    public void onRtmDisconnected(String cid, int state, int retryTime) {
        LiveEventDispatcher.dispatchStringIntsT(this, cid, state, retryTime);
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onBufferEnd() {
        // When buffering ends, registers this service as the ExoPlayerStateUtil state listener.
        ExoPlayerStateUtil.setStateListener(this);
    }

    @Override
    public void onChannelWarning(String cid, int warningCode, int version) {
        LiveEventDispatcher.dispatchStringIntsT(this, cid, warningCode, version);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        LiveEventDispatcher.dispatchAudioVolumes(this, speakers, totalVolume);
    }

    @Override
    public void onConnectionInterrupted(int n, int currentRetryCount, int lastMessageReceivedFromTime, int lastMessageCount) {
        LiveEventDispatcher.dispatchQuadIntJ(this, n, currentRetryCount, lastMessageReceivedFromTime, lastMessageCount);
    }

    @Override
    public void onNetworkQuality(int rtcStream, int rtcSubscribe, int rtcState, int reason, int count) {
        // All five int arguments go to dispatchQuintInt in their given order.
        LiveEventDispatcher.dispatchQuintInt(this, rtcStream, rtcSubscribe, rtcState, reason, count);
    }

    @Override
    public void onConnectionStateChanged(int rtcStream, int rtcSubscribe) {
        LiveEventDispatcher.dispatchIntPairB0(this, rtcStream, rtcSubscribe);
    }

    @Override
    public void onRemoteAudioStateChanged(int rtcStream, boolean receiving) {
        LiveEventDispatcher.dispatchIntBoolean(this, rtcStream, receiving);
    }

    @Override
    public void onNetworkTypeChanged(int rtcStream, int rtcSubscribe) {
        LiveEventDispatcher.dispatchIntPairB0(this, rtcStream, rtcSubscribe);
    }

    @Override
    public void onVideoDeviceChanged(int reason, int state) {
        LiveEventDispatcher.dispatchIntPairB0(this, reason, state);
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        // The probe result object is passed on unchanged.
        LiveEventDispatcher.dispatchLastmileProbeResult(this, result);
    }

    @Override
    public void onVideoStopped(int rtcState, int rtcSubscribe, int rtcPublish, int reason) {
        LiveEventDispatcher.dispatchQuadIntJ(this, rtcState, rtcSubscribe, rtcPublish, reason);
    }


    @Override
    public void onRecordingStateChanged(boolean uid) {
        LiveEventDispatcher.dispatchBoolean(this, uid);
    }

}
