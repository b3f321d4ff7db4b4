/*
 * Plays a lecture video in a full activity and hands playback to a background service when the
 * user leaves the app. A broadcast receiver tracks screen, unlock, system-dialog and
 * "lecture_bg_status" intents and updates shared flags such as isHomeKeyPressed, isScreenLocked,
 * isBackgroundPlaying and lastPlayPosition. Those flags decide when startBackgroundPlayback sends
 * the lecture and position to LectureBackgroundService, and when onResume stops it again. Status
 * broadcasts from that service give playback back to the player view through resumeFromBackground.
 * The rest serves player-view callbacks: orientation switching, sharing, favorites, audio focus
 * and study-progress reporting.
 */
package com.garritro.babyhealth.biz.lecture;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.lecture.widget.PlayerControlView;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.util.ConnectManagerUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.QiniuSharedPreferencesUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Player activity that links the player control view, the share view, favorite updates and
 * connectivity changes; onCreate must run init before any callback reads lecture or lectureId.
 */
public class LecturePlayerActivity extends BaseActivity implements PlayerControlView.PlayControlViewListener, ShareView.ShareResultListener, UpdateFavoriteStatusListener, ConnectManagerUtil.OnConnectChangeListener {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;
    protected PlayerControlView playerView;
    protected TextView tipView;
    protected Button rightShareButton;
    protected Button favoriteButton;
    /**
     * Lecture read from the "content" intent extra; null when the caller sent only an id.
     */
    protected Detail.Lecture lecture;
    protected int lectureId;
    /**
     * Parsed form of videoUrl; null when the lecture has no URL.
     */
    protected Uri videoUri;
    protected String videoUrl;
    protected String firstFrameUrl;
    protected String lastFrameUrl;
    /**
     * Prefix for the preference keys built by buildLectureKey; it is never assigned in this class,
     * so a null value gives keys that start with "null".
     */
    protected String cachePrefix;
    protected boolean isHomeKeyPressed = false;
    protected boolean isBackgroundPlaying = false;
    /**
     * Playback position saved at screen-off or home-key time and sent to the background service;
     * startBackgroundPlayback does nothing while it is 0.
     */
    protected long lastPlayPosition = 0;
    protected boolean isScreenOff = false;
    protected boolean isScreenLocked = false;
    /**
     * Set when a "call" system-dialog close arrives so that the next checkBackgroundState run
     * skips starting background playback; that run also clears it.
     */
    private boolean isCallInterrupted = false;
    protected boolean isPendingRestore = false;

    /**
     * Filled in onCreate with the screen, unlock, dialog and service-status actions that the
     * receiver handles.
     */
    protected IntentFilter receiverFilter = new IntentFilter();
    protected BroadcastReceiver statusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the event to the analytics agent before any filtering.
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // An intent with no action cannot be routed by the switch below, so it is dropped.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            handleBroadcastIntent(intent);
        }
    };


    private ConnectManagerUtil connectManager;

    /**
     * Routes each received intent by action; the home-key branch is where foreground playback can
     * move to the background service.
     */
    public void handleBroadcastIntent(Intent intent) {
        String action = intent.getAction();
        LogUtil.debugWithFile("handleBroadcastIntent action : " + action);
        switch (action) {
            case Intent.ACTION_SCREEN_OFF: {
                // The position is taken now because progress may not be readable once the screen
                // is off.
                isScreenOff = true;
                if (playerView != null) {
                    lastPlayPosition = playerView.getPlayProgress();
                }
                break;
            }
            case Intent.ACTION_SCREEN_ON: {
                isScreenOff = false;
                break;
            }
            case Intent.ACTION_USER_PRESENT:
            // Raw action string, because the filter only registers it on API level 24 and above.
            case "android.intent.action.USER_UNLOCKED": {
                isScreenLocked = false;
                break;
            }
            case Intent.ACTION_CLOSE_SYSTEM_DIALOGS: {
                // The "reason" extra tells home key, recent apps, lock and call apart; any other
                // reason only logs.
                String reason = intent.getStringExtra("reason");
                LogUtil.debugWithFile("ACTION_CLOSE_SYSTEM_DIALOGS reason : " + (reason == null ? "null" : reason));
                if (TextUtils.equals(reason, "homekey")) {
                    isHomeKeyPressed = true;

                    // While paused, a home press only matters for a live lecture that is still
                    // playing: that case closes the connection, and any other case returns without
                    // starting the service.
                    if (isPaused) {
                        if (lecture != null && lecture.isLive() && playerView != null && playerView.isPlaying()) {
                            LogUtil.debug("live status paused by push, receive home pressed...close connect");
                            stopBackgroundConnection();
                        } else {
                            LogUtil.debug("activity is paused but receive home pressed...ignore");
                            return;
                        }
                    } else if (playerView != null && !playerView.isPlayingState()) {
                        LogUtil.debug("player state is not playing state...ignore");
                        return;
                    } else {

                        if (playerView != null) {
                            // While playing, the current progress is used; otherwise the view's
                            // last recorded position is used, so a paused player still resumes at
                            // the right spot.
                            if (playerView.isPlaying()) {
                                lastPlayPosition = playerView.getPlayProgress();
                            } else {
                                lastPlayPosition = playerView.getLastPlayPosition();
                            }
                        }
                        LogUtil.debugWithFile("homekey mLastPlayPosition : " + lastPlayPosition);
                        // Background playback starts before the foreground connection is stopped.
                        startBackgroundPlayback();
                        stopBackgroundConnection();
                    }


                } else if (TextUtils.equals(reason, "recentapps")) {
                    // Recent apps is not treated as leaving the app, so the flag that onResume
                    // checks is cleared.
                    isHomeKeyPressed = false;
                    stopBackgroundConnection();
                } else if (TextUtils.equals(reason, "lock")) {
                    // A lock also counts as screen off, and checkBackgroundState uses
                    // isScreenLocked to keep playback in the foreground.
                    isScreenOff = true;
                    isScreenLocked = true;
                } else if (TextUtils.equals(reason, "call")) {
                    isCallInterrupted = true;
                    stopBackgroundConnection();
                }
                break;
            }
            case "lecture_bg_status": {
                // A missing extra reads as status 0, position 0 and id 0.
                int status = intent.getIntExtra("status", 0);
                long position = intent.getLongExtra("EventPosition", 0);
                int id = intent.getIntExtra("id", 0);


                // An id of 0 is taken as "any lecture"; only a positive id that differs from
                // lectureId is dropped.
                if (id > 0) {
                    if (lectureId != id) {
                        LogUtil.debugWithFile("not same lecture, ignore...");
                        return;
                    }
                }


                if (playerView != null) {
                    LogUtil.debugWithFile("lecture bg play status : " + status + ", position : " + position);

                    switch (status) {
                        // Statuses 2 and 3 give playback back to this view and clear
                        // isBackgroundPlaying, so a later home press can start the service again.
                        case 2:
                        case 3: {
                            onPlaybackStateChanged(true);
                            resumeFromBackground(playerView, status, position);
                            isBackgroundPlaying = false;
                            break;
                        }
                        // Statuses 1 and 0 both report an error to the player view with zero
                        // codes.
                        case 1: {
                            playerView.onError(0, 0);
                            break;
                        }
                        case 0: {
                            playerView.onError(0, 0);
                            break;
                        }
                    }
                }
            }
            default:
                break;
        }
    }

    /**
     * Empty hook called before resumeFromBackground; it only does something when a subclass
     * overrides it.
     */
    public void onPlaybackStateChanged(boolean update) {
    }


    /**
     * Reads the lecture, sets up the share view and, for launches that pass "type" as true (the
     * default), closes with a toast when the lecture has no video URL.
     */
    public void init() {
        lecture = (Detail.Lecture) getIntent().getSerializableExtra("content");
        initLectureInfo(lecture);
        if (mShareView != null) {
            // The second argument is true when there is no lecture or its share type is 0, the
            // same case in which onRightButtonClick2 shares a snapshot.
            mShareView.init(this, lecture == null || lecture.getShareType() == 0, null);
            mShareView.setListener(this);
        }
        // startLectureWithClass passes false here, which skips both the URL check and turning off
        // swipe-back.
        if (getIntent().getBooleanExtra("type", true)) {
            if (lecture != null) {

                LogUtil.debugWithFile("onCreate mFirstFrameUrl : " + firstFrameUrl + ", video : " + videoUrl + ", lastFrame : " + lastFrameUrl);
                if (!hasLectureUrl()) {
                    ToastUtil.show(mContext, "无讲座链接数据");
                    finish();
                    return;
                }
            }
            setSwipeBackEnable(false);
        }
    }

    /**
     * Builds the preference key for a lecture; for example, prefix "p" and id 7 give "p_LID_7".
     */
    public String buildLectureKey(int lid) {
        return cachePrefix + "_LID_" + lid;
    }

    /**
     * Adds "_lecture" to the lecture key, so id 7 with prefix "p" gives "p_LID_7_lecture".
     */
    public String buildLectureCacheKey(int lid) {
        return buildLectureKey(lid) + "_lecture";
    }

    /**
     * Copies the id, thumbnails and URL from the lecture field rather than the argument, so init
     * must set that field first, which it does; it also publishes the id in
     * LectureActivity.currentLectureId.
     */
    public void initLectureInfo(Detail.Lecture lecture) {
        if (lecture != null) {
            lectureId = LectureActivity.currentLectureId = this.lecture.getId();
            LogUtil.debugWithFile("initLectureInfo lid : " + lectureId);
            firstFrameUrl = this.lecture.getVideoThumb();
            videoUrl = this.lecture.getUrl();

            lastFrameUrl = this.lecture.getVideoThumbLast();
            videoUri = videoUrl == null ? null : Uri.parse(videoUrl);
            StatisticsUtil.onGioEventKnowledgeDetailPageView("王牌讲堂", lecture.getTitle(), String.valueOf(lecture.getId()), "王牌讲堂");
        } else {
            // Without a lecture object, the id comes from the "id" extra and falls back to 0.
            this.lectureId = getIntent().getIntExtra("id", 0);
        }
    }

    /**
     * True only for a non-null, non-empty URL.
     */
    public boolean hasLectureUrl() {
        return !TextUtils.isEmpty(videoUrl);
    }

    /**
     * Only ended lectures react, pausing when the network drops during playback; runOnUiThread
     * makes the pause run on the main thread whatever thread delivers the callback.
     */
    @Override
    public void listenNetworkStatus(boolean isNetworkAvailable) {
        if (lecture != null && lecture.isEnd()) {
            if (!isNetworkAvailable && playerView != null && playerView.isPlaying()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playerView.pause();
                    }
                });
            }
        }
    }


    /**
     * Opens the hybrid lecture screen with URL checking on, and also passes the lecture's "from"
     * value when a lecture is given.
     */
    public static void startHybridLecture(Context context, Detail.Lecture lecture) {
        if (context != null) {
            Intent intent = new Intent(context, BaseHybridLectureActivity.class);
            intent.putExtra("content", lecture);
            intent.putExtra("type", true);
            if (lecture != null) {
                intent.putExtra("from", lecture.getFrom());
            }
            context.startActivity(intent);
        }
    }

    /**
     * Opens LectureActivity with URL checking on; a null context does nothing.
     */
    public static void startLectureActivity(Context context, Detail.Lecture lecture) {
        if (context != null) {
            Intent intent = new Intent(context, LectureActivity.class);
            intent.putExtra("content", lecture);
            intent.putExtra("type", true);
            context.startActivity(intent);
        }
    }

    /**
     * Opens any given activity class with "type" false, so its init skips the URL check.
     */
    public static void startLectureWithClass(Context context, Detail.Lecture lecture, Class clazz) {
        if (context != null) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("content", lecture);
            intent.putExtra("type", false);
            context.startActivity(intent);
        }
    }


    /**
     * Each rotation updates both the window's full-screen state and the portrait-only controls
     * from the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        UIUtil.updateUIWhenFullScreenSwitch(this, newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        updateControlsVisibility(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Keeps the screen on, stops any leftover background service so that only one player runs,
     * then calls init and prepares the receiver filter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LectureBackgroundService.stop(mContext);
        playerView = (PlayerControlView) findViewById(R.id.live_view);
        init();

        // The filter is only filled here; receiving starts when registerStatusReceiver is called.
        receiverFilter.addAction(Intent.ACTION_SCREEN_OFF);
        receiverFilter.addAction(Intent.ACTION_SCREEN_ON);
        receiverFilter.addAction(Intent.ACTION_USER_PRESENT);
        receiverFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        receiverFilter.addAction("lecture_bg_status");
        // Build level greater than 23 means API level 24 and above.
        if (Build.VERSION.SDK_INT > 23) {
            receiverFilter.addAction("android.intent.action.USER_UNLOCKED");
        }
        EventBusUtil.register(this);
        connectManager = new ConnectManagerUtil();
        connectManager.register(mContext, this);
    }

    /**
     * Tears down in order: connectivity listener, comment drafts, the shared lecture id, the
     * player, the receiver, the event bus and finally the background service.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connectManager != null){
            connectManager.unregister(mContext);
        }
        CommentUtil.getInstance().clearDrafts();
        LectureActivity.currentLectureId = 0;
        if (playerView != null) {
            playerView.stop();
        }
        unregisterStatusReceiver();
        EventBusUtil.unregister(this);
        LectureBackgroundService.stop(mContext);
    }

    /**
     * Has no effect after unregisterStatusReceiver, because that method sets the receiver to null.
     */
    public void registerStatusReceiver() {
        if (statusReceiver != null && receiverFilter != null) {
            registerReceiver(statusReceiver, receiverFilter);
        }
    }

    public void unregisterStatusReceiver() {
        // Unregister broadcast listeners
        if (statusReceiver != null) {
            try {
                // The exception is caught because unregistering a receiver that was never
                // registered throws.
                unregisterReceiver(statusReceiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            statusReceiver = null;
        }
    }

    /**
     * Starts the background service only once at a time, only with a positive saved position and
     * only while the view is in play state; returns whether it started.
     */
    private boolean startBackgroundPlayback() {
        if (!isBackgroundPlaying && lastPlayPosition > 0 && playerView != null && playerView.isPlayState()) {
            Intent intent = new Intent(mContext, LectureBackgroundService.class);
            intent.putExtra("content", lecture);
            intent.putExtra("EventPosition", lastPlayPosition);
            // The flag is set before the service starts and stays set until a status 2 or 3
            // broadcast clears it.
            isBackgroundPlaying = true;
            mContext.startService(intent);
            return true;
        }
        return false;
    }

    /**
     * Empty hook that the home-key, recent-apps, call and background checks call; it only does
     * something when a subclass overrides it.
     */
    public void stopBackgroundConnection() {
    }

    /**
     * Despite the name, this only stops the background service; onResume calls it when returning
     * from a home press.
     */
    private void startBackgroundService() {
        LectureBackgroundService.stop(mContext);
    }


    @Override
    public void onFavoriteChanged(boolean isFavorite) {
        if (favoriteButton != null) {
            favoriteButton.setBackgroundResource(isFavorite ? R.drawable.icon_knowledge_favorite : R.drawable.icon_knowledge_not_favorite);
        }
    }


    /**
     * 绑定右侧分享按钮
     */
    @Override
    public void bindRightButton(Button button) {
        rightShareButton = button;
    }

    /**
     * 绑定收藏按钮
     */
    @Override
    public void bindFavoriteButton(Button button) {
        favoriteButton = button;
    }

    /**
     * Requests the opposite orientation; when the orientation is undefined, nothing is requested
     * and the controls are set as for landscape.
     */
    @Override
    public void onFullScreenClick() {
        boolean isPortraitMode;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isPortraitMode = true;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isPortraitMode = false;
        } else {
            isPortraitMode = false;
        }
        updateControlsVisibility(isPortraitMode);
    }

    @Override
    public void onFavoriteBtnClick(View view) {
    }

    public void onL() {
    }

    @Override
    public void onLineChanged(String toLine) {
    }

    @Override
    public int getContentView() {
        return R.layout.lecture_player;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * A finished lecture is recorded as 100 percent study progress.
     */
    @Override
    public void onPlayCompleted(boolean hasNext) {
        YxyVipUtil.recordVipStudyProgress("LEAT", String.valueOf(lectureId), 100);
    }

    @Override
    public void onTipViewClick(View v) {

    }

    /**
     * Share button and tip view show only in portrait, and the share button also stays hidden when
     * the player view asks for that; the float controller service is told the same orientation.
     */
    public void updateControlsVisibility(boolean isPortraitMode) {
        if (rightShareButton != null) {
            boolean hideRightShareBtn = playerView != null && playerView.isHideRightShareBtn();
            rightShareButton.setVisibility(isPortraitMode && !hideRightShareBtn ? View.VISIBLE : View.GONE);
        }
        if (tipView != null) {
            tipView.setVisibility(isPortraitMode ? View.VISIBLE : View.GONE);
        }
        FloatControllerService.startFloatService(mContext, isPortraitMode, 12);
    }


    /**
     * Loads the new URI into the player and starts it right away.
     */
    @Override
    public void onRefreshVideo(Uri uri) {
        if (playerView != null) {
            playerView.setUri(uri);
            playerView.start();
        }

    }

    /**
     * In landscape, back restores the portrait controls and requests portrait instead of leaving;
     * in portrait it acts as the normal back press.
     */
    @Override
    public void onBackClick() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 改为竖屏显示
            if (rightShareButton != null) {
                rightShareButton.setVisibility(playerView != null && playerView.isHideRightShareBtn() ?
                        View.GONE : View.VISIBLE);
            }
            if (favoriteButton != null) {
                favoriteButton.setVisibility(View.VISIBLE);
            }
            if (tipView != null) {
                tipView.setVisibility(View.VISIBLE);
            }
            if (playerView != null) {
                playerView.adjustViewWhenBackPressed();
            }
            FloatControllerService.startFloatService(mContext, true, 1);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            onBackPressed();
        }
    }

    /**
     * After a 1000 ms delay, moves playback to the background service if the app is no longer
     * active or visible, unless a call caused it; a locked screen instead restarts a non-live
     * lecture when showControl is true.
     */
    public void checkBackgroundState(boolean isLive, boolean showControl) {
        if (playerView != null) {
            // After a short delay, move playback to the background service if the app is no longer in front
            playerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isActive = BaseApplication.isActive();
                    boolean isVisible = isForeground();
                    LogUtil.debugWithFile("checkIsBackground isLive : " + isLive + ", mIsScreenLocked : " + isScreenLocked + ", isActive : " + isActive + ", isVisible : " + isVisible);
                    if (isScreenLocked) {

                        if (!isLive && showControl) {
                            if (playerView != null) {
                                playerView.start();
                            }
                        }

                    } else if ((!isActive || !isVisible) && !isFinishing()) {
                        if (!isCallInterrupted) {
                            isHomeKeyPressed = true;
                            stopBackgroundConnection();
                            startBackgroundPlayback();
                        }
                        // Cleared whether or not playback moved, so a call blocks only one check.
                        isCallInterrupted = false;
                    }

                }
            }, 1000);
        }
    }

    public void exitActivity() {
        onBackPressed();
    }

    /**
     * Ended lectures and lectures with an audition URL get back their status and position, and
     * restart unless the status is 3; a live lecture only gets its status back.
     */
    public void resumeFromBackground(PlayerControlView playerView, int status, long lastPlayPosition) {
        if (lecture != null && playerView != null) {
            if (lecture.isEnd() || !TextUtils.isEmpty(lecture.getNoVipAuditionUrl())) {
                playerView.resumeFromBackgroundPlay(status);
                playerView.updateLastPlayPosition(lastPlayPosition);
                if (status != 3) {
                    playerView.start();
                }
            } else if (lecture.isLive()) {
                playerView.resumeFromBackgroundPlay(status);
            }
        }

    }


    @Override
    public void onProgressReport(int progress) {
        YxyVipUtil.recordVipStudyProgress("LEAT", String.valueOf(lectureId), progress);
    }


    /**
     * Uses the share view in this screen when there is one, and otherwise opens the snapshot share
     * screen through the router.
     */
    @Override
    public void shareScreenShot(Activity activity, ShareUtil.ShareSnapshootInfo shareInfo, String from, String propertyId) {
        if (mShareView != null) {
            mShareView.initShareContent(null, shareInfo, from, propertyId);
            mShareView.setVisibility(View.VISIBLE);
        } else {
            RouterUtil.openShareSnapshot(shareInfo, from, propertyId);
        }
    }

    /**
     * Share type 0 shares a snapshot; any other type fills the share view with built content and
     * shows it; nothing happens without a share view or lecture.
     */
    public void onRightButtonClick2() {
        if (mShareView != null && lecture != null) {
            if (lecture.getShareType() == 0) {
                LectureShareUtil.shareSnapshoot(mContext, mShareView, lecture);
            } else {
                mShareView.initShareContent(LectureShareUtil.createShareContent(mContext, lecture), null, "lecture", null);
                mShareView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Hides the share view, then posts close so that it runs after the current UI pass.
     */
    @Override
    public void onShareResult(SharePlatform type, ShareUtil.ShareError error) {
        if (mShareView != null) {
            mShareView.setVisibility(View.GONE);
            mShareView.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            close();
                        }
                    });
        }
    }

    @Override
    public void close() {
        if (mShareView != null) {
            mShareView.setVisibility(View.GONE);
        }
    }

    /**
     * When focus is lost during playback, saves the position under the lecture key and then
     * pauses.
     */
    @Override
    public void audioFocusChange(boolean ifGain) {
        if (!ifGain) {
            if (playerView != null && playerView.isPlaying()) {
                QiniuSharedPreferencesUtil.init(mContext);
                long progress = playerView.getPlayProgress();
                // Compared after integer division by 1000: progress 125400 and duration 125900
                // both give 125, so 0 is saved instead of a position at the end.
                if (progress / 1000 == playerView.getDuration() / 1000) {
                    progress = 0;
                }
                QiniuSharedPreferencesUtil.saveLastPlayDuration(buildLectureKey(lectureId), progress);
                LogUtil.debug("LecturePlayerActivity audioFocusChange stop play");
                playerView.pause();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read by the home-key branch of handleBroadcastIntent to tell a home press while paused
        // apart from one while in front.
        isPaused = true;
        LogUtil.debug("LecturePlayerActivity onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mShareView != null) {
            mShareView.checkShareCancel();
        }

        // Returning after a home press stops the background service, unless the screen was locked;
        // isHomeKeyPressed is not reset here.
        if (isHomeKeyPressed && !isScreenLocked) {
            startBackgroundService();
        }
        isPaused = false;
    }

    /**
     * Back is always consumed: it first hides a visible share view, then leaves landscape, and
     * only in portrait does it leave the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            int orientation = getResources().getConfiguration().orientation;
            if (mShareView != null && mShareView.getVisibility() == View.VISIBLE) {
                mShareView.setVisibility(View.GONE);
            } else {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    onBackClick();
                } else {
                    exitActivity();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected boolean isPaused = false;
}
