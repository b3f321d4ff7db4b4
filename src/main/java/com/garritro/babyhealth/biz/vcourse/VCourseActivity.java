/*
 * Runs a course page: a video player sits above a pager with a course tab and a comment tab, and
 * the page offers unlock, VIP and share actions. onCreate builds or restores the two fragments,
 * wires the buttons and the player, and registers for EventBus events and screen on/off broadcasts
 * before it requests the course activity info. onSuccess reads the user's VIP, old-user and
 * registration-day fields and decides from them which unlock state, dialogs, buttons and lesson to
 * show. Scroll reports from the fragments drive a sticky tab header by shifting scrollLayout's top
 * margin, measured in updateBottomView. Login and pay events reload the info or unlock everything,
 * and pendingLoginAction carries the user's intent across a login round trip.
 */
package com.garritro.babyhealth.biz.vcourse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vcourse.CourserActivityUnlock;
import com.garritro.babyhealth.api.vcourse.GetCourseActivityInfo;
import com.garritro.babyhealth.api.vcourse.GetCourseLessonInfo;
import com.garritro.babyhealth.biz.knowledge.cover.ControllerCover;
import com.garritro.babyhealth.biz.knowledge.event.PlayEvent;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.vcourse.widget.VCourseBaseFragment;
import com.garritro.babyhealth.biz.vcourse.widget.VCourseDialogUtil;
import com.garritro.babyhealth.biz.vcourse.widget.VCourseDialogView;
import com.garritro.babyhealth.biz.vcourse.widget.VCoursePagerAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ActivityVcourseBinding;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.PaySuccessEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dys.widget.play.ListPlayer;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextImageSpanUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.style.ViewRoundRectOutlineProvider;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程活动页
 */
public class VCourseActivity extends BaseActivity<ActivityVcourseBinding> implements ViewPager.OnPageChangeListener,
        CommentTopView.CommentTopViewUpdateListener, OnPlayerEventListener, OnErrorEventListener,
        TextImageSpanUtil.OnExpandListener, UpdateListener,
        APIBase.ResponseListener<GetCourseActivityInfo.GetCourseActivityInfoRsp> {
    /**
     * Passed as the register type when an unlock needs login, and matched against
     * RegisterLoginEvent.getType() in refreshAfterLogin, so the reload that follows runs with
     * UNLOCK_AFTER_LOGIN pending.
     */
    private static final int LOGIN_REQUEST_CODE = 100;
    /**
     * Markers that refreshAfterLogin stores in pendingLoginAction and onSuccess consumes once the
     * reloaded info arrives; BE_VIP_AFTER_LOGIN reopens the VIP purchase flow.
     */
    private static final String UNLOCK_AFTER_LOGIN = "UnlockAfterLogin";
    private static final String BE_VIP_AFTER_LOGIN = "BeVipAfterLogin";
    /**
     * Profile keys: FIRST_UNLOCK_KEY is a per-user flag so the first-unlock dialog appears once,
     * and UNLOCK_ORDER_KEY holds the last unlock count that was toasted, so the same count is not
     * toasted again on a reload.
     */
    private static final String FIRST_UNLOCK_KEY = "first_unlock";
    private static final String UNLOCK_ORDER_KEY = "unlock_order";
    private static final String VCOURSE_BOTTOM = "";
    private static final String VCOURSE_BOTTOM_TIP = "";

    @Autowired(name = "id")
    protected String id;

    @Autowired(name = "lessonid")
    String lessonId;

    /**
     * Length of the daily-unlock period in registration days. Defaults to 7 and is replaced by the
     * server value in onSuccess. It bounds the "come back tomorrow" back dialog and the guide
     * shown after playback.
     */
    private int checkRegDay = 7;

    /**
     * Set once the shared scroll passes contentHeight; while true, the tab strip, divider and
     * comment top view live in stickyTabContainer instead of tabContainer.
     */
    private boolean isSticky = false;

    private int lastScrollOffset = 0;

    @Autowired(name = "tab")
    protected String tab;

    private int sortType = 0;

    /**
     * Pager position in use: 0 is the course tab, 1 the comment tab. Updated by onPageSelected and
     * reapplied at the end of onSuccess.
     */
    private int currentPage = 0;

    /**
     * 1 when the "tab" extra equals "comment", otherwise 0.
     */
    private int initialPage = 0;

    /**
     * 课程/评论页，列表高度
     */
    private int contentHeight;
    private boolean isExpanded = true;

    private CountDownTimer countDownTimer = null;

    private ControllerCover controllerCover;
    private ReceiverGroup receiverGroup;
    /**
     * Filled from PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE. Both stay 0 until the first size event, so a
     * toggle before that takes the in-place fullscreen branch, because 0 < 0 is false.
     */
    private int videoWidth, videoHeight;
    /**
     * isLandscape follows the configuration orientation; isFullScreen is the in-place fullscreen
     * used for videos that are not wider than tall. Either one makes updateVideoLayout fill the
     * screen.
     */
    private boolean isLandscape, isFullScreen;

    private GetCourseActivityInfo.CourseActivityInfo courseActivityInfo;

    /**
     * When true, scrollLayout is moved into the visible fragment through updatePlaceChild,
     * shiftStickyHeader does nothing, and the pay/buy visibility is delegated to the course
     * fragment.
     */
    private boolean isSplitLayout = false;

    private String vipSkipModel;

    private GetCourseActivityInfo activityInfoApi;

    /**
     * inBackground is set by markBackgroundSwitch and cleared in onResume; screenOff is kept by
     * screenReceiver. Together they decide whether the delayed pause posted in onPause actually
     * pauses.
     */
    private boolean inBackground, screenOff;

    /**
     * Button target taken from the response's button info; onVipPurchase opens it instead of
     * vipSkipModel when the source is a bottom source and the value is non-empty.
     */
    private String skipLink = null;
    /**
     * Registration day reported by the server for a non-VIP user, compared with the check period
     * to choose the unlock flow.
     */
    private int userRegDay;

    //已解锁的锦囊个数
    private int unlockedCount = 0;
    //下一次要解锁的锦囊个数
    private int nextUnlockOrder = 0;
    //是否展示解锁弹框
    private boolean showUnlockDialog = false;

    private VCourseFragment courseFragment;
    private VCourseCommentFragment commentFragment;
    /**
     * Indexed by pager position through Util.getItem. On a fresh start it holds the course
     * fragment at 0 and the comment fragment at 1; on restore it follows the order the fragment
     * manager returns.
     */
    private List<VCourseBaseFragment> fragments;

    /**
     * Last dialog built in onBackPressed; onCloseClick reads its special check to decide whether
     * to open the notification settings.
     */
    private VCourseDialogView currentDialog = null;

    /**
     * Cleared when the server reports no chance left. It then blocks onUnlockNextClick and the
     * guide that follows playback.
     */
    private boolean canUnlockMore = true;

    /**
     * Armed on registration day 1 so that the first completed playback shows guideLayout, and only
     * once.
     */
    private boolean showGuideOnce = false;

    /**
     * Stays -1 until a lesson is chosen. onSuccess sets it to 0 on day 1, which makes the guide
     * video start at once.
     */
    private int selectedLessonIndex = -1;

    /**
     * Order of the lesson on screen, sent with the share-video statistics event on play
     * completion.
     */
    private int currentShowOrder = 0;

    /**
     * True for old non-VIP users who have not unlocked everything. While it is set, the pay and
     * buy buttons show on the course tab and hide on the comment tab.
     */
    private boolean isCommentPending = false;
    private String courseRemark;

    /**
     * True for a logged-in new user inside the check period who has not unlocked everything. It
     * enables unlocking in the course fragment and the back-press unlock dialog.
     */
    private boolean isUnlockPending = false;

    /**
     * Set on day 1 while nothing is unlocked; back press then shows the retry dialog instead of
     * the "come back tomorrow" dialog.
     */
    private boolean pendingNoGetDialog = false;

    /**
     * Last URL handed to playVideo. The same URL makes playVideo return early, so the player is
     * not reloaded.
     */
    private String currentVideoUrl;

    /**
     * Server flag for unlocking on consecutive days; the guide after playback requires it.
     */
    private boolean isContinual = false;
    /**
     * Holds UNLOCK_AFTER_LOGIN or BE_VIP_AFTER_LOGIN between a login event and the onSuccess of
     * the reload it triggers.
     */
    private String pendingLoginAction;

    /**
     * Set when the server auto-unlocked a lesson. The next playVideo with a non-empty URL starts
     * playback immediately and clears it.
     */
    private boolean pendingAutoUnlock = false;

    @Override
    public int getContentView() {
        return R.layout.activity_vcourse;
    }

    @Override
    public Object getTitleString() {
        return " ";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on for as long as this window is shown, so it does not dim during
        // video playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StatisticsUtil.onEvent(mContext, "basic_course", "");
        MusicFocusSingleUtil.getInstance().setCurrentFocusVideo(true);

        initialPage = "comment".equals(tab) ? 1 : 0;
        //防止系统杀死当前activity时保存了Fragment信息
        fragments = new ArrayList<>();
        // After the process was killed, the fragment manager recreates the old fragments. They are
        // reused here instead of adding new ones, and this activity is set again as their update
        // listener.
        if (savedInstanceState != null && Util.getCount(mFragmentManager.getFragments()) > 0) {
            for (Fragment fragment : mFragmentManager.getFragments()) {
                if (fragment instanceof VCourseFragment) {
                    courseFragment = (VCourseFragment) fragment;
                    courseFragment.setUpdateListener(this);
                    fragments.add(courseFragment);
                } else if (fragment instanceof VCourseCommentFragment) {
                    commentFragment = (VCourseCommentFragment) fragment;
                    commentFragment.setUpdateListener(this);
                    fragments.add(commentFragment);
                }
            }
        } else {
            // Both fragments get the course activity id; the comment fragment also gets lessonId
            // from the "lessonid" extra.
            courseFragment = VCourseFragment.newInstance(id);
            courseFragment.setUpdateListener(this);
            fragments.add(courseFragment);
            commentFragment = VCourseCommentFragment.newInstance(id, lessonId);
            commentFragment.setUpdateListener(this);
            fragments.add(commentFragment);
        }
        dataBinding.viewPager.setAdapter(new VCoursePagerAdapter(mFragmentManager, mContext, fragments));
        dataBinding.viewPager.addOnPageChangeListener(this);
        dataBinding.tabStrip.disableEqualWeight();
        dataBinding.tabStrip.setViewPager(dataBinding.viewPager);
        dataBinding.tabStrip.setUnderlinePadding(Util.dpToPixel(mContext, 10));
        dataBinding.commentTopView.setListener(this);
        dataBinding.commentTopView.setVisibility(initialPage == 1 ? View.VISIBLE : View.GONE);
        // Enroll, pay and buy all end in onVipPurchase with an empty source. The bottom button
        // chooses between VIP and unlocking by unlockedCount. WithoutDoubleClickCheckListener
        // wraps each one.
        dataBinding.enrollButton.setOnClickListener(new WithoutDoubleClickCheckListener(view -> onEnrollClick(view)));
        dataBinding.scrollLayout.setTabStrip(dataBinding.tabStrip);
        dataBinding.payButton.setOnClickListener(new WithoutDoubleClickCheckListener(view -> onPayClick(view)));
        dataBinding.buyButton.setOnClickListener(new WithoutDoubleClickCheckListener(view -> onBuyClick(view)));
        dataBinding.bottomButton.setOnClickListener(new WithoutDoubleClickCheckListener(view -> onBottomButtonClick(view)));
        // The remark expand view hides itself on click and re-renders the stored remark through
        // setRemark.
        dataBinding.remarkExpand.setOnClickListener(new WithoutDoubleClickCheckListener(view -> onGuideCloseClick(view)));
        // Must run before any response arrives: onSuccess and playVideo dereference
        // controllerCover, which is created here.
        initVideoPlayer();
        // Registered before the first request so that login, pay and play events reach
        // refreshAfterLogin, paySuccess and playEvent; unregistered in onDestroy.
        EventBusUtil.register(this);
        // For the comment tab this triggers onPageSelected. In either case onSuccess reapplies
        // updateTabLayout(currentPage) once the info arrives.
        dataBinding.viewPager.setCurrentItem(initialPage);
        loadActivityInfo();

        //息屏,亮屏监听
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Feeds screenOff for pauseOnBackground; the receiver is unregistered in onDestroy.
        registerReceiver(screenReceiver, filter);
    }

    /**
     * Receives requests from the player cover: back, toggle screen, and stop.
     */
    private OnVideoViewEventHandler eventHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            // Events arriving after the binding or context are gone are ignored.
            if (null == dataBinding || null == mContext) {
                return;
            }
            switch (eventCode) {
                // 返回
                case ListPlayer.CODE_REQUEST_BACK:
                    onBackPressed();
                    break;
                // 全屏切换
                case ListPlayer.CODE_REQUEST_TOGGLE_SCREEN:
                    // A video wider than tall rotates the screen, and onConfigurationChanged then
                    // applies the fullscreen layout. Any other video stays in portrait and fills
                    // the screen in place. For example, a 720x1280 video flips isFullScreen, hides
                    // the action bar and resizes videoView to the screen height minus the status
                    // bar.
                    if (videoHeight < videoWidth) {
                        setCurrentFragmentScroll(isLandscape);
                        mContext.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        // Before entering in-place fullscreen, the visible page is scrolled to the
                        // top.
                        if (!isFullScreen) {
                            notifyCurrentFragment();
                        }
                        isFullScreen = !isFullScreen;
                        setCurrentFragmentScroll(!isFullScreen);
                        updateVideoLayout(videoWidth, videoHeight);
                        if (null != controllerCover) {
                            controllerCover.setTopEnabled(isFullScreen);
                        }
                        mActionBar.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
                    }
                    break;
                // 停止播放
                case -111:
                    dataBinding.videoView.stop();
                    break;
            }
        }

        @Override
        public void requestRetry(BaseVideoView assist, Bundle bundle) {
        }
    };

    private void prepareLesson(int index) {
    }

    /**
     * Records screen off/on so that a pause caused by the screen turning off is not treated as a
     * pause to act on.
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || null == intent.getAction()) {
                return;
            }
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON://亮屏
                    screenOff = false;
                    break;
                case Intent.ACTION_SCREEN_OFF://灭屏
                    screenOff = true;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        inBackground = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause waits 1 second. By then markBackgroundSwitch, posted 100 ms after
        // onSaveInstanceState, may have set inBackground, and screenReceiver may have set
        // screenOff.
        if (null != dataBinding && null != dataBinding.videoView) {
            dataBinding.videoView.postDelayed(this::pauseOnBackground, 1000);
        }
    }

    private void pauseOnBackground() {
        // Pauses only when the app is still active and the screen is on.
        if (!inBackground && !screenOff) {
            pausePlayback();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != dataBinding.videoView) {
            dataBinding.videoView.postDelayed(this::markBackgroundSwitch, 100);
        }
    }

    /**
     * If the app is no longer active 100 ms after the state save, the page is treated as sent to
     * the background.
     */
    private void markBackgroundSwitch() {
        if (!BaseApplication.isActive()) {
            LogUtil.debug("onSaveInstanceState switch To Background");
            inBackground = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The page listener is removed and the timer cancelled before super.onDestroy. The screen
        // receiver registered in onCreate is released last.
        if (null != dataBinding) {
            dataBinding.viewPager.removeOnPageChangeListener(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        EventBusUtil.unregister(this);

        unregisterReceiver(screenReceiver);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int current) {
        // Swipe-back works only on the course tab. For pending-comment users, the pay and buy
        // buttons hide on the comment tab and return on the course tab.
        setSwipeBackEnable(current == 0);
        currentPage = current;
        updateTabLayout(current);
        if (isCommentPending) {
            setVideoCoverVisible(current == 1);
        }
    }

    @Override
    public void onSortTypeChanged(int sortType) {
        // The sort view is updated first, then the comment fragment is asked to reload with the
        // new sort.
        if (dataBinding != null) {
            dataBinding.commentTopView.updateSortViewByType(sortType);
        }
        if (commentFragment != null) {
            commentFragment.loadComments(true);
        }
    }


    /**
     * Fills lockText with the titles of the two chapters after the unlocked ones. It acts only
     * while lockText is visible and still empty, so the server's lockingShowText set in onSuccess
     * takes precedence.
     */
    public void fillChapterTitle(List<GetCourseLessonInfo.CourseChapterInfoBean> chapterList) {
        if (Util.getCount(chapterList) > 0) {
            if (dataBinding.lockText != null && dataBinding.lockText.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(dataBinding.lockText.getText())) {
                    // With unlockedCount 2, this reads chapters at indices 2 and 3. If either is
                    // missing, for example a list of 3, the text stays empty.
                    GetCourseLessonInfo.CourseChapterInfoBean firstChapter = Util.getItem(chapterList, unlockedCount);
                    GetCourseLessonInfo.CourseChapterInfoBean secondChapter = Util.getItem(chapterList, unlockedCount + 1);
                    if (firstChapter != null && secondChapter != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("").append(firstChapter.getTitle()).append("").append(secondChapter.getTitle());
                        dataBinding.lockText.setText(builder.toString());
                        dataBinding.lockText.requestFocus();
                    }
                }
            }
        }
    }

    /**
     * Remembers the lesson's show order and passes the lesson to the comment fragment, so comments
     * follow the chosen lesson.
     */
    public void setCurrentLesson(GetCourseLessonInfo.CourseLessonInfoBean lessonInfo) {
        currentShowOrder = lessonInfo.getShowOrder();
        if (commentFragment != null) {
            commentFragment.bindLessonInfo(lessonInfo);
        }
    }

    /**
     * The same URL as the previous call returns at once, so repeated selection of one lesson does
     * not reset the player.
     */
    public void playVideo(String url, String cover) {
        if (currentVideoUrl != null && currentVideoUrl.equals(url)) {
            return;
        }
        currentVideoUrl = url;
        // A non-empty URL loads the cover and the path; playback starts here only when
        // pendingAutoUnlock is set, otherwise callers such as selectLesson and onSuccess start it.
        // An empty URL only pauses a playing video.
        if (!TextUtils.isEmpty(url)) {
            controllerCover.setCoverUrl(cover);
            controllerCover.loadCoverImage();
            dataBinding.videoView.setVideoPath(url);
            if (pendingAutoUnlock) {
                pendingAutoUnlock = false;
                controllerCover.resumePlayback();
                controllerCover.showLoading();
                dataBinding.videoView.start();
            }
        } else {
            if (dataBinding.videoView.isPlaying()) {
                dataBinding.videoView.pause();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The player is stopped after super.finish, and any Throwable thrown while stopping is
        // ignored so that finishing always completes.
        try {
            if (dataBinding != null) {
                dataBinding.videoView.stop();
                dataBinding.videoView.stopPlayback();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void initRightButton(Button rightButton) {
        BaseButton button = (BaseButton) rightButton;
        button.setTintDynamic(0);
        rightButton.setBackgroundResource(R.drawable.detail_bottom_share);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rightButton.getLayoutParams();
        // The margins are 5 dp left and 10 dp right in pixels; at density 3 that is 15 px and 30
        // px.
        float scale = getResources().getDisplayMetrics().density;
        layoutParams.setMargins((int) (5 * scale), 0, (int) (10 * scale), 0);
        super.initRightButton(rightButton);
    }

    @Override
    public void onRightButtonClick(View view) {
        // Sharing needs the loaded course info; playback is paused when the share screen opens.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            StatisticsUtil.onEvent(mContext, "basic_course", "");
            if (courseActivityInfo != null) {
                ShareContent content = new ShareContent(mContext);
                content.setTitle(courseActivityInfo.getShareTitle());
                content.setContent(courseActivityInfo.getShareText());
                content.setUrl(courseActivityInfo.getShareLinkUrl());
                content.setImageId(R.drawable.vcourse_share);
                RouterUtil.openShareDefault(content, "drcuiKnowledgeShare_click");
                pausePlayback();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code goes to the comment fragment; this activity handles none of them
        // itself.
        if (commentFragment != null) {
            commentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Order of handling: landscape rotates back to portrait; in-place fullscreen exits to the
        // inline layout; a pending unlock dialog is shown once; otherwise the normal back runs.
        if (isLandscape) {
            applyOrientation();
        } else {
            if (isFullScreen) {
                isFullScreen = false;
                setCurrentFragmentScroll(true);
                mActionBar.setVisibility(View.VISIBLE);
                updateVideoLayout(videoWidth, videoHeight);
            } else {
                // The dialog appears at most once per load, because showUnlockDialog is cleared
                // before showing it and a second back press leaves. It also needs the next lesson
                // to be loaded in the course fragment, otherwise back proceeds normally.
                if (showUnlockDialog && courseFragment != null && isUnlockPending) {
                    GetCourseLessonInfo.CourseLessonInfoBean lesson = courseFragment.getLesson(nextUnlockOrder);
                    if (lesson != null) {
                        currentDialog = new VCourseDialogView(mContext);
                        // With nothing unlocked on day 1, the retry dialog's button runs the next
                        // unlock and closing it finishes the page. This branch needs
                        // courseActivityInfo to be non-null.
                        if (pendingNoGetDialog) {
                            currentDialog.updateContent(courseActivityInfo.getUnaccalimedBackTip(), courseActivityInfo.getUnaccalimedBackText(), null,
                                    false, null, "", this::onRetryDialogClick, false);
                            currentDialog.updateBtnBackground(R.color.cF76260);
                            currentDialog.setOnCloseListener(this::onDialogCloseClick);
                            StatisticsUtil.onGioEvent("noGet_returndialogue_show", "index", String.valueOf(nextUnlockOrder));
                        } else if (nextUnlockOrder <= checkRegDay) {
                            boolean notifyOff = !Util.isNotificationEnabled(mContext);
                            currentDialog.updateContent("别忘了明天来继续解锁", null, "7天连续才能解锁全部哦~",
                                    null, false, null, "好的，明天再来", this::onLaterClick, notifyOff);
                            currentDialog.setOnCloseListener(this::finishActivity);
                        }
                        showUnlockDialog = false;
                        VCourseDialogUtil.show(mContext, currentDialog);
                        return;
                    }
                }
                super.onBackPressed();
            }
        }
    }

    private void finishActivity() {
        Util.finish(mContext);
    }

    private void onRetryDialogClick(View view) {
        onNoGetDialogueClick();
    }

    private void onDialogCloseClick() {
        Util.finish(mContext);
        StatisticsUtil.onGioEvent("noGet_returndialogue_click", "From", "", "index", String.valueOf(nextUnlockOrder));
        StatisticsUtil.onEvent(mContext, "basic_course", "");
    }

    private void onLaterClick(View view) {
        onCloseClick();
    }


    /**
     * A click is logged with its source and registration day only when from is non-empty.
     * onSuccess calls this with null, which skips the log and takes the first branch.
     */
    public void onVipPurchase(String from) {
        StatisticsUtil.onEvent(mContext, "basic_course", "课程页成为会员点击");
        if (!TextUtils.isEmpty(from)) {
            StatisticsUtil.onGioEvent("drcuiKnowledge_VIP_click", "From", from, "index", String.valueOf(userRegDay));
        }
        // When the source is not a bottom source, or skipLink is empty, guests go to register with
        // type 2, which refreshAfterLogin turns into BE_VIP_AFTER_LOGIN so the purchase resumes
        // after login; members open vipSkipModel. Otherwise skipLink is opened.
        if (!VCOURSE_BOTTOM.equals(from) && !VCOURSE_BOTTOM_TIP.equals(from) || TextUtils.isEmpty(skipLink)) {
            if (UserInforUtil.isGuest()) {
                RouterUtil.openRegisterWithType(true, 2);
            } else {
                ComponentModelUtil.openSkipFromJson(mContext, vipSkipModel);
            }
        } else {
            ComponentModelUtil.openSkipFromJson(mContext, skipLink);
        }
    }

    /**
     * Button of the first-unlock dialog: guests must register with LOGIN_REQUEST_CODE, and
     * logged-in users get lesson 0 selected and played.
     */
    private void onReceiveClick(View view) {
        if (UserInforUtil.isGuest()) {
            RouterUtil.openRegisterWithType(true, LOGIN_REQUEST_CODE);
        } else {
            selectLesson(0, true);
        }
    }

    private void onVipClick(View view) {
        onVipPurchase("");
    }

    private void onBottomButtonClick(View view) {
        // Once anything is unlocked the bottom button sells VIP; before that it unlocks the next
        // lesson.
        if (unlockedCount > 0) {
            onVipPurchase("");
        } else {
            onUnlockNextClick();
        }
    }

    private void onGuideCloseClick(View v) {
        dataBinding.remarkExpand.setVisibility(View.GONE);
        setRemark(courseRemark);
    }

    private void loadActivityInfo() {
        // One request object is reused. Each call issues a new request whose result arrives in
        // onSuccess or in the failure callbacks. It is called on create, on refresh and after
        // every login event.
        if (activityInfoApi == null) {
            activityInfoApi = new GetCourseActivityInfo(id);
        }
        activityInfoApi.request(mContext, this, this);
    }

    private void onCloseClick() {
        // If the user ticked the dialog's special option, the notification settings open before
        // the page finishes.
        if (currentDialog != null && currentDialog.isSpecialChecked()) {
            Util.gotoNotificationSetting(mContext);
        }
        finish();
    }

    private void pausePlayback() {
        // Acts only while playing: the cover's auto-hide is cancelled and the pause goes through
        // the cover, so its controls reflect the paused state.
        if (controllerCover != null) {
            if (null != dataBinding.videoView) {
                if (dataBinding.videoView.isPlaying()) {
                    controllerCover.cancelAutoHide();
                    controllerCover.pausePlayback();
                    controllerCover.animateBottomContainer(true);
                }
            }
        }
    }


    /**
     * Scrolls the visible page to the top; used before entering fullscreen.
     */
    private void notifyCurrentFragment() {
        int position = dataBinding.viewPager.getCurrentItem();
        VCourseBaseFragment fragment = Util.getItem(fragments, position);
        if (fragment != null) {
            fragment.scrollToTopWithDelay();
        }
    }

    /**
     * Rewinds to 0 and reloads the cover image so that a stopped video shows its cover. The
     * loading indicator stays off until playEvent turns it back on.
     */
    private void stopVideo(boolean remove) {
        if (null != dataBinding.videoView) {
            dataBinding.videoView.pause();
            dataBinding.videoView.seekTo(0);
            if (controllerCover != null) {
                controllerCover.loadCoverImage();
            }
        }
        if (controllerCover != null) {
            controllerCover.cancelAutoHide();
            controllerCover.resetState();
            controllerCover.setNeedShowLoading(false);
        }
    }

    private void setCurrentFragmentScroll(boolean canScroll) {
        int position = dataBinding.viewPager.getCurrentItem();
        VCourseBaseFragment fragment = Util.getItem(fragments, position);
        if (fragment != null) {
            fragment.setScrollable(canScroll);
        }
    }

    /**
     * Builds the dialog from server texts, so courseActivityInfo must be non-null. Its button goes
     * to onReceiveClick.
     */
    private void showFirstUnlockDialog() {
        VCourseDialogView view = new VCourseDialogView(mContext);
        view.updateSpecialText(courseActivityInfo.getReceivedText());
        view.updateContent(courseActivityInfo.getReceivedBackTip(), courseActivityInfo.getReceiveBackText(), null, false, null, null, this::onReceiveClick, false);
        VCourseDialogUtil.show(mContext, view);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Any of these three events means frames or time are flowing, so the loading spinner is
        // hidden.
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
                if (controllerCover != null) {
                    controllerCover.hideLoading();
                }
                break;
            // 视频尺寸变化
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE:
                if (bundle != null) {
                    // The player reports the new size in "int_arg1" and "int_arg2"; the view is
                    // resized at once.
                    videoWidth = bundle.getInt("int_arg1");
                    videoHeight = bundle.getInt("int_arg2");
                    updateVideoLayout(videoWidth, videoHeight);
                }
                break;
            // 播放完成
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                // Completion rewinds the video and shows completeLayout, then either the one-time
                // first guide or the "come back tomorrow" guide appears.
                stopVideo(false);
                if (dataBinding == null) {
                    return;
                }
                dataBinding.completeLayout.setVisibility(View.VISIBLE);
                // The first-day guide wins when it is armed and more unlocks are allowed, and it
                // is disarmed after being shown once.
                if (showGuideOnce && canUnlockMore) {
                    dataBinding.guideLayout.setVisibility(View.VISIBLE);
                    showGuideOnce = false;
                } else if (unlockedCount > 0 && unlockedCount < checkRegDay) {
                    StatisticsUtil.onGioEvent("drcuiKnowledgeShare_videoshow", "index", currentShowOrder);
                    if (isContinual && isUnlockPending && !isLandscape && !isFullScreen) {
                        controllerCover.setPauseCoverVisible(false);
                        // With unlockedCount 3, the text names box 4 as tomorrow's unlock.
                        dataBinding.guideText.setText("新用户注册7天内，每天可打开1个锦囊\n明天再来可解锁锦囊" + (unlockedCount + 1));
                        dataBinding.bottomButton.setText("成为会员，解锁全部锦囊");
                        setGuideVisible(true);
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Any error resets the player the same way as completion, without showing completeLayout.
        stopVideo(true);
    }

    private void setGuideVisible(boolean visible) {
        if (null != dataBinding) {
            // INVISIBLE keeps the guide's space in the layout, unlike the GONE that
            // hideUnlockViews uses.
            dataBinding.guideText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            dataBinding.guideLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The argument is inverted for the buttons: true hides pay and buy, while false shows them
     * with the animated background. In the split layout the flag is passed to the course fragment
     * instead.
     */
    private void setVideoCoverVisible(boolean visible) {
        if (isSplitLayout) {
            if (courseFragment != null) {
                courseFragment.updateBottomVipVisibility(visible);
            }
        } else {
            if (visible) {
                dataBinding.payButton.setVisibility(View.GONE);
                dataBinding.buyButton.setVisibility(View.GONE);
            } else {
                dataBinding.payButton.setVisibility(View.VISIBLE);
                dataBinding.buyButton.setVisibility(View.VISIBLE);
                dataBinding.buyButton.setBackgroundResource(R.drawable.introduce_start_gif);
            }
        }
    }

    private void initVideoPlayer() {
        // The null checks let repeated calls reuse one group and one cover; the cover is
        // registered under "controller_cover" and the activity receives player, error and assist
        // events.
        if (receiverGroup == null) {
            receiverGroup = new ReceiverGroup(null);
        }
        if (controllerCover == null) {
            controllerCover = new ControllerCover(mContext, dataBinding.videoView);
            controllerCover.setNeedShowLoading(true);
        }
        receiverGroup.addReceiver("controller_cover", controllerCover);
        dataBinding.videoView.setReceiverGroup(receiverGroup);
        dataBinding.videoView.setEventHandler(eventHandler);
        dataBinding.videoView.setOnPlayerEventListener(this);
        dataBinding.videoView.setOnErrorEventListener(this);
    }

    private void refreshCommentLayout() {
        // A view can have only one parent, so the other container is emptied before the tab strip,
        // divider and comment top view are added. The child-count check avoids adding them twice.
        if (isSticky) {
            dataBinding.tabContainer.removeAllViews();
            dataBinding.stickyTabContainer.setVisibility(View.VISIBLE);
            if (dataBinding.stickyTabContainer.getChildCount() == 0) {
                dataBinding.stickyTabContainer.addView(dataBinding.tabStrip);
                dataBinding.stickyTabContainer.addView(dataBinding.tabDivider);
                dataBinding.stickyTabContainer.addView(dataBinding.commentTopView);
            }
        } else {
            dataBinding.stickyTabContainer.removeAllViews();
            dataBinding.stickyTabContainer.setVisibility(View.GONE);
            if (dataBinding.tabContainer.getChildCount() == 0) {
                dataBinding.tabContainer.addView(dataBinding.tabStrip);
                dataBinding.tabContainer.addView(dataBinding.tabDivider);
                dataBinding.tabContainer.addView(dataBinding.commentTopView);
            }
        }
    }

    private void updateTabLayout(int page) {
        // The comment tab uses a 101 dp container holding the divider and sort bar; the course tab
        // uses 40 dp holding the tab strip only.
        dataBinding.commentTopView.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        dataBinding.tabDivider.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dataBinding.tabContainer.getLayoutParams();
        if (params != null) {
            params.height = Util.dpToPixel(mContext, page == 1 ? 101 : 40);
            dataBinding.tabContainer.setLayoutParams(params);
        }
        if (page == 1) {
            // A single child means only the tab strip is left, so the divider and comment top view
            // are put back.
            if (dataBinding.tabContainer.getChildCount() == 1) {
                dataBinding.tabContainer.addView(dataBinding.tabDivider);
                dataBinding.tabContainer.addView(dataBinding.commentTopView);
            }
            // In the split layout, scrollLayout moves into whichever fragment is now visible.
            if (isSplitLayout) {
                dataBinding.contentLayout.removeView(dataBinding.scrollLayout);
                courseFragment.updatePlaceChild(dataBinding.scrollLayout, false);
                commentFragment.updatePlaceChild(dataBinding.scrollLayout, true);
            }
        } else {
            dataBinding.tabContainer.removeView(dataBinding.tabDivider);
            dataBinding.tabContainer.removeView(dataBinding.commentTopView);
            if (isSplitLayout) {
                dataBinding.contentLayout.removeView(dataBinding.scrollLayout);
                commentFragment.updatePlaceChild(dataBinding.scrollLayout, false);
                courseFragment.updatePlaceChild(dataBinding.scrollLayout, true);
            }
        }
        // Container heights just changed, so the placeholder is measured again.
        requestLayoutUpdate();
    }


    private void requestLayoutUpdate() {
        // 防止 addView removeView 方法不刷新 view tree
        dataBinding.scrollLayout.post(this::updateBottomView);
    }

    private void updateBottomView() {
        // Uses the fragment at the current pager position; nothing happens until it has a place
        // view.
        VCourseBaseFragment fragment = Util.getItem(fragments, dataBinding.viewPager.getCurrentItem());
        View placeView = fragment == null ? null : fragment.getPlaceView();
        if (placeView != null) {
            dataBinding.scrollLayout.setBottomViewGroup(fragment.getBottomViewGroup());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) placeView.getLayoutParams();
            if (params != null) {
                // The placeholder takes scrollLayout's full height, and contentHeight is that
                // height minus the tab bar. For example, 1500 - 120 = 1380 px. onScrollChanged
                // uses this value as the sticky threshold.
                params.height = dataBinding.scrollLayout.getMeasuredHeight();
                contentHeight = params.height - dataBinding.tabContainer.getMeasuredHeight();
                fragment.setPlaceHeight(contentHeight);
                placeView.setLayoutParams(params);
                // An already sticky header is moved again to the new contentHeight.
                if (isSticky) {
                    shiftStickyHeader(contentHeight);
                }
            }
        }
    }

    /**
     * Applies the orientation result from onConfigurationChanged: the cover top bar and the action
     * bar are toggled, and entering fullscreen scrolls the page to the top.
     */
    private void applyFullScreenState(boolean on) {
        if (null != dataBinding && null != mContext) {
            if (controllerCover != null) {
                controllerCover.setTopEnabled(on);
            }
            mActionBar.setVisibility(on ? View.GONE : View.VISIBLE);
            if (on) {
                notifyCurrentFragment();
            }
            updateVideoLayout(videoWidth, videoHeight);
        }
    }

    private void updateVideoLayout(int w, int h) {
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) dataBinding.videoView.getLayoutParams();
        if (relativeLayoutParams != null) {
            // In fullscreen the view takes the screen width and the real height minus the status
            // bar, with no margins.
            if (isLandscape || isFullScreen) {
                relativeLayoutParams.width = ScreenUtil.getScreenWidth(mContext);
                relativeLayoutParams.height = isLandscape || isFullScreen ? ScreenUtil.getRealHight(mContext)
                        - Util.getStatusBarHeight(mContext)
                        : relativeLayoutParams.width * 9 / 16;
                relativeLayoutParams.topMargin = 0;
                relativeLayoutParams.rightMargin = 0;
                relativeLayoutParams.leftMargin = 0;
            } else {
                // Inline layout: a 16:9 box inset 15 dp on each side, 180 dp from the top. At 1080
                // px width and density 3 this gives a margin of 45, a width of 990, a height of
                // 556 (990*9/16 truncated) and a top of 540.
                int margin = Util.dpToPixel(mContext, 15);
                int videoMarginTop = Util.dpToPixel(mContext, 180);
                // 播放器的最大宽度和最大高度
                int mediaPlayerMaxWidth = ScreenUtil.getScreenWidth(mContext) - margin * 2;
                int mediaPlayerMaxHeight = mediaPlayerMaxWidth * 9 / 16;
                relativeLayoutParams.width = mediaPlayerMaxWidth;
                relativeLayoutParams.height = mediaPlayerMaxHeight;
                relativeLayoutParams.topMargin = videoMarginTop;
                relativeLayoutParams.leftMargin = relativeLayoutParams.rightMargin = margin;
            }
            // Rounded 6 px corners apply only to the inline player.
            final boolean needClip = !isLandscape && !isFullScreen;
            dataBinding.videoView.setClipToOutline(needClip);
            Rect rect = new Rect(0, 0, relativeLayoutParams.width, relativeLayoutParams.height);
            dataBinding.videoView.setOutlineProvider(new ViewRoundRectOutlineProvider(needClip ? 6.0F : 0.0F, rect));
            // The video resize changes what scrollLayout covers, so the bottom view is measured
            // again.
            requestLayoutUpdate();
        }
    }

    private void applyOrientation() {
        // Only requests the flip; the new state arrives through onConfigurationChanged.
        mContext.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void updateOtherFragments(int height) {
        int currentPosition = dataBinding.viewPager.getCurrentItem();
        // Keeps the hidden pages matched to the shared header offset. Without sticky, their own
        // scroll is reset; only pages that can load more get the offset.
        for (int i = 0; i < Util.getCount(fragments); i++) {
            if (i != currentPosition) {
                VCourseBaseFragment fragment = Util.getItem(fragments, i);
                if (fragment != null) {
                    // Only pages other than the current one are touched, since the current page is
                    // the one reporting the scroll.
                    if (!isSticky) {
                        fragment.resetScroll();
                    }
                    if (fragment.canLoadMore()) {
                        fragment.setScrollOffset(height);
                    }
                }
            }
        }
    }

    /**
     * 课程与评论之间滚动
     */
    @Override
    public void onScrollChanged(int scrollY, int page, int state) {
        // Scroll reports are ignored until updateBottomView has measured contentHeight.
        if (contentHeight == 0) {
            return;
        }
        // Below the threshold, only the current page's reports count, and the header follows
        // scrollY. With contentHeight 1380, scrollY 500 gives topMargin -500.
        if (scrollY < contentHeight && state <= 0) {
            if (page != currentPage) {
                return;
            }
            isSticky = false;
            refreshCommentLayout();
            shiftStickyHeader(scrollY);
            lastScrollOffset = scrollY;
            updateOtherFragments(scrollY);
        } else {
            // At or past the threshold, the header sticks once and is held at the full
            // contentHeight, e.g. -1380.
            if (!isSticky) {
                isSticky = true;
                refreshCommentLayout();
                shiftStickyHeader(contentHeight);
            }
            updateOtherFragments(contentHeight);
        }
    }

    private void shiftStickyHeader(int offset) {
        // The split layout keeps no shared header to move.
        if (dataBinding.scrollLayout == null || isSplitLayout) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataBinding.scrollLayout.getLayoutParams();
        if (params != null) {
            // The same offset as before returns early to avoid repeated layouts.
            if (params.topMargin == -offset) {
                return;
            }
            params.topMargin = -offset;
        }
        // Lays the view out immediately at the new offset so the header moves within this frame
        // instead of waiting for a layout pass.
        dataBinding.scrollLayout.layout(0, -offset, dataBinding.scrollLayout.getRight(), dataBinding.scrollLayout.getMeasuredHeight() - offset);
    }

    @Override
    public void onPositionChanged(int position) {
        if (sortType != position) {
            sortType = position;
        }
    }

    @Override
    public int getPosition() {
        // Reports contentHeight, the sticky threshold, to whoever asks through the interface.
        return contentHeight;
    }

    @Override
    public void onExpand(TextView textView) {
        // An expanded remark changes the content height, so the placeholder is measured again.
        requestLayoutUpdate();
    }

    @Override
    public void onSuccess(GetCourseActivityInfo.GetCourseActivityInfoRsp response, String url, String cacheKey,
                          String paramStr, boolean success) {
        // A response that arrives after the views are released is ignored.
        if (dataBinding == null) {
            return;
        }
        String buttonText = null;
        // The server button text goes to pay and enroll, and its skip link replaces skipLink on
        // every load.
        if (response.getCourseActivityBtnInfo() != null) {
            if (!TextUtils.isEmpty(response.getCourseActivityBtnInfo().getButtonText())) {
                buttonText = response.getCourseActivityBtnInfo().getButtonText();
                dataBinding.payButton.setText(buttonText);
                dataBinding.enrollButton.setText(buttonText);
            }
            skipLink = response.getCourseActivityBtnInfo().getButtonSkip();
        }
        courseActivityInfo = response.getCourseInfo();
        // Course info sets the title, loads the lesson list, the VIP target and the remark.
        if (courseActivityInfo != null) {
            if (mActionBar != null) {
                mActionBar.setTitle(courseActivityInfo.getCourseName());
            }
            if (courseFragment != null) {
                courseFragment.loadLessons(courseActivityInfo.getCourseId());
            }
            vipSkipModel = courseActivityInfo.getVipBuySkipModel();
            setRemark(courseActivityInfo.getCourseRemark());
        }
        GetCourseActivityInfo.UserCourseActivityBean userInfo = response.getUserInfo();
        GetCourseActivityInfo.CourseActivityGuideBean guideInfo = response.getGuide();

        boolean isGuest = UserInforUtil.isGuest();

        // Without userInfo the previous unlock state is kept.
        if (userInfo != null) {
            checkRegDay = userInfo.getCheckRegDay();
            StatisticsUtil.onGioEvent("drcuiKnowledge_show", "index", String.valueOf(userInfo.getUserRegDay()));
            // VIP users have nothing pending: the unlock views are hidden and lesson 0 is
            // selected.
            if (userInfo.isVip()) {
                isUnlockPending = false;
                isCommentPending = false;
                hideUnlockViews(true);
                resetFragmentPosition();
            } else {
                userRegDay = userInfo.getUserRegDay();
                int userCheckRegDay = userInfo.getCheckRegDay();
                // Old users do not unlock daily. Comments stay pending until everything is
                // unlocked, and hideUnlockViews(false) keeps pay and buy visible.
                if (userInfo.isOldUser()) {
                    isCommentPending = !userInfo.isAllUnlock();
                    isUnlockPending = false;
                    hideUnlockViews(userInfo.isAllUnlock());
                    resetFragmentPosition();
                } else if (userRegDay <= userCheckRegDay) {
                    isCommentPending = false;
                    if (userInfo.isAllUnlock()) {
                        isUnlockPending = false;
                        hideUnlockViews(true);
                        resetFragmentPosition();
                    } else {
                        // For a logged-in user, unlockedCount comes from the last unlocked show
                        // order. With a check period of 7, days 1 to 6 arm the back-press dialog
                        // and day 7 does not. The next order is the last plus 1.
                        if (!isGuest) {
                            unlockedCount = (int) userInfo.getLastUnlockShowOrder();
                            isUnlockPending = true;
                            showUnlockDialog = userRegDay <= userCheckRegDay - 1;
                            if (showUnlockDialog) {
                                nextUnlockOrder = (int) (userInfo.getLastUnlockShowOrder() + 1L);
                            }
                            setVideoCoverVisible(true);
                        }
                        // The enroll button shows for guests as well.
                        dataBinding.enrollButton.setVisibility(View.VISIBLE);
                        // Continual users and day-1 users keep their qualification; everyone else
                        // takes the disqualified branch.
                        if (userInfo.isContinual() || userRegDay == 1) {
                            isContinual = userInfo.isContinual();
                            if (userInfo.getHasUnLock() != 1 && !isGuest) {
                                prepareLesson((int) userInfo.getLastUnlockShowOrder());
                            } else {
                                // On day 1 lesson 0 starts automatically and the first guide is
                                // armed. The no-get back dialog is armed only while nothing is
                                // unlocked.
                                if (userRegDay == 1) {
                                    selectedLessonIndex = 0;
                                    showGuideOnce = true;
                                    pendingNoGetDialog = unlockedCount == 0;
                                } else if (UNLOCK_AFTER_LOGIN.equals(pendingLoginAction)) {
                                    pendingLoginAction = null;
                                }
                            }

                            if (userInfo.isAllUnlock()) {
                                StatisticsUtil.onGioEvent("drCuiKnowledge_getSuccess", "index", String.valueOf(unlockedCount));
                                StatisticsUtil.onEvent(mContext, "basic_course", "课程领取成功");
                            }

                            // On day 1, once the server has auto-unlocked the first lesson, the
                            // first-unlock dialog shows once per user.
                            if (userRegDay == 1 && unlockedCount == 1 && userInfo.isAutoUnlockFlag() && !ProfileUtil.isKeyFlagSavedWithUserId(FIRST_UNLOCK_KEY)) {
                                showFirstUnlockDialog();
                                ProfileUtil.setKeyFlagSavedWithUserId(FIRST_UNLOCK_KEY);
                            } else if (userInfo.getHasUnLock() == 0 && userInfo.isAutoUnlockFlag()) {
                                if (unlockedCount != 1 && !String.valueOf(unlockedCount).equals(ProfileUtil.getKeyValue(UNLOCK_ORDER_KEY))) {
                                    ToastUtil.show("您已成功解锁锦囊" + unlockedCount);
                                    ProfileUtil.setKeyValue(UNLOCK_ORDER_KEY, String.valueOf(unlockedCount));
                                }
                                pendingAutoUnlock = true;
                            }

                            // Server text overrides lockText. Without it, fillChapterTitle can
                            // fill the empty field later from the chapter list.
                            dataBinding.loseChanceText.setVisibility(View.GONE);
                            dataBinding.lockText.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(userInfo.getLockingShowText())) {
                                dataBinding.lockText.setText(userInfo.getLockingShowText());
                                dataBinding.lockText.requestFocus();
                            }
                        } else {
                            // A broken streak shows the disqualified dialog and drops the back
                            // dialog. If no chance remains, the lose-chance text replaces lockText
                            // and further unlocks stop.
                            if (!isGuest) {
                                showDisqualifiedDialog();
                                showUnlockDialog = false;
                                if (userInfo.isNoChance()) {
                                    canUnlockMore = false;
                                    dataBinding.loseChanceText.setText(R.string.lose_chance);
                                    dataBinding.loseChanceText.setVisibility(View.VISIBLE);
                                    dataBinding.lockText.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Progress is shown as unlocked count against registration day.
                        dataBinding.unlockDaysText.setText(Util.getFormatString(getString(R.string.unlock_days), unlockedCount));
                        dataBinding.unlockProgressView.updateView(unlockedCount, userRegDay);
                        if (courseFragment != null) {
                            // A count of 1 selects index 0, while any other count selects that
                            // index, e.g. 3 selects lesson 3.
                            courseFragment.selectLesson(unlockedCount == 1 ? 0 : unlockedCount);
                        }
                    }
                }
                //兼容先登录再进入解锁页的情况
                if (BE_VIP_AFTER_LOGIN.equals(pendingLoginAction)) {
                    // Consumed once after a login that was started from a VIP click;
                    // onVipPurchase(null) then skips the log and opens register or vipSkipModel.
                    pendingLoginAction = null;
                    onVipPurchase(null);
                }
            }
        }

        // The guide video plays only while nothing is unlocked.
        if (guideInfo != null) {
            dataBinding.remarkText.setTag(dataBinding.remarkExpand);
            if (unlockedCount == 0) {
                playVideo(guideInfo.getVideoLinkUrl(), guideInfo.getCoverImg());
            }
            // selectedLessonIndex 0 from the day-1 path starts playback right away.
            if (selectedLessonIndex == 0) {
                controllerCover.resumePlayback();
                controllerCover.showLoading();
                dataBinding.videoView.start();
            }
        }

        // The tab layout and the pay/buy visibility are reapplied for the current page, and the
        // unlock flag is passed to the course fragment.
        updateTabLayout(currentPage);
        if (isCommentPending) {
            setVideoCoverVisible(currentPage == 1);
        } else {
            setVideoCoverVisible(true);
        }
        if (courseFragment != null) {
            courseFragment.setUnlockEnabled(isUnlockPending);
        }
    }

    private void onNoGetDialogueClick() {
        StatisticsUtil.onGioEvent("noGet_returndialogue_click", "From", "");

        onUnlockNextClick();
    }

    /**
     * Guests register with LOGIN_REQUEST_CODE, so the reload that follows runs with
     * UNLOCK_AFTER_LOGIN pending.
     */
    private void onUnlockNextClick() {
        if (UserInforUtil.isGuest()) {
            RouterUtil.openRegisterWithType(true, LOGIN_REQUEST_CODE);
        } else {
            // Needs loaded info and remaining chances. The target is the lesson at unlockedCount +
            // 1, and a missing lesson does nothing.
            if (courseActivityInfo != null && canUnlockMore) {
                unlockLesson(courseFragment.getLesson(unlockedCount + 1));
            }
        }
    }

    /**
     * Requires courseActivityInfo to be non-null. The request carries the activity id, the
     * lesson's course and lesson ids, and 1.
     */
    public void unlockLesson(GetCourseLessonInfo.CourseLessonInfoBean lesson) {
        if (lesson != null) {
            CourserActivityUnlock unlockApi = new CourserActivityUnlock(courseActivityInfo.getCourseActivityId(), lesson.getCourseId(), lesson.getCourseLessonId(), 1);
            unlockApi.request(mContext, new APIBase.ResponseListener<CourserActivityUnlock.CourserActivityUnlockRsp>() {
                @Override
                public void onSuccess(CourserActivityUnlock.CourserActivityUnlockRsp cell, String url, String cacheKey, String paramStr, boolean success) {
                    // Only unlock status 1 in a successful response counts as an unlock.
                    if (cell != null && success && cell.getUnlockInfo() != null && cell.getUnlockInfo().getUnlockStatus() == 1) {
                        lesson.setUnlock(1);
                        // The first unlock shows the first-unlock dialog. Later ones toast and
                        // play the new lesson using the pre-increment count: with 2 unlocked, "3"
                        // is toasted and lesson 3 plays.
                        if (unlockedCount == 0) {
                            showFirstUnlockDialog();
                        } else {
                            ToastUtil.show("您已成功解锁锦囊" + (unlockedCount + 1));
                            selectLesson(unlockedCount + 1, true);
                        }
                        // Both counters advance after the UI step above has used the old values.
                        unlockedCount++;
                        nextUnlockOrder++;
                    } else {
                        // Any other response only shows a toast.
                        ToastUtil.show("");
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {

                }

                @Override
                public void onFailureWithException(String url, Exception exception) {
                    ResponseErrorNotifier.notifyError(this, url, exception);
                }
            });
        }
    }

    private void onEnrollClick(View view) {
        onVipPurchase("");
    }

    private void onPayClick(View view) {
        onVipPurchase("");
    }

    private void onBuyClick(View view) {
        onVipPurchase("");
    }

    /**
     * Returns the course list to its first lesson.
     */
    private void resetFragmentPosition() {
        if (courseFragment != null) {
            courseFragment.selectLesson(0);
        }
    }

    /**
     * Uses the server's disqualification text when available, otherwise a built-in message; the
     * button leads to the VIP purchase.
     */
    public void showDisqualifiedDialog() {
        String content = null;
        if (courseActivityInfo != null) {
            content = courseActivityInfo.getDisqualificationText();
        }
        VCourseDialogView view = new VCourseDialogView(mContext);
        view.updateContent("哦哦～太遗憾了", content == null ? "您没能连续解锁锦囊，已经失去解锁\n资格～现在可通过购买会员继续学习" : content, null,
                false, null, "", this::onVipClick, false);
        StatisticsUtil.onGioEvent("getFail_returndialogue_show", "index", String.valueOf(userRegDay));
        VCourseDialogUtil.show(mContext, view);

    }

    private String formatDuration(long seconds) {
        // For example, 3725 seconds gives rest 125, which formats as 1 hour, 2 minutes and 5
        // seconds.
        int hour = (int) seconds / 3600;
        int rest = (int) (seconds % 3600);
        int minute = rest / 60;
        int second = rest % 60;
        return String.format(getResources().getString(R.string.sleep_timer_format), hour, minute, second);
    }

    /**
     * The argument goes to setVideoCoverVisible, so true also hides pay and buy.
     */
    private void hideUnlockViews(boolean hideVideoTipView) {
        dataBinding.guideLayout.setVisibility(View.GONE);
        dataBinding.unlockTipLayout.setVisibility(View.GONE);
        dataBinding.enrollButton.setVisibility(View.GONE);
        setVideoCoverVisible(hideVideoTipView);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }

    @Override
    public void onFailureWithException(String url, Exception exception) {
        // Errors thrown by the request are reported through the shared notifier.
        ResponseErrorNotifier.notifyError(this, url, exception);
    }

    private void showScrollNotices(String nickNames) {
        if (TextUtils.isEmpty(nickNames) || null == dataBinding) {
            return;
        }
        // Each ";"-separated name becomes one flipper item; null or empty input returns early and
        // leaves the old items.
        final String[] split = nickNames.split(";");
        dataBinding.noticeFlipper.removeAllViews();
        dataBinding.noticeFlipper.stopFlipping();

        View growDoctorItemView;
        for (int i = 0; i < split.length; i++) {
            growDoctorItemView = getLayoutInflater().inflate(R.layout.vcourse_scroll_item, null, false);
            if (growDoctorItemView != null) {
                TextView content = growDoctorItemView.findViewById(R.id.content);
                content.setText(split[i]);
                dataBinding.noticeFlipper.addView(growDoctorItemView);
            }
        }

        dataBinding.noticeFlipper.setFlipInterval(2000);
        // Flips every 2000 ms, but only with more than one item, e.g. "a;b;c".
        if (split.length > 1) {
            dataBinding.noticeFlipper.startFlipping();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAfterLogin(RegisterLoginEvent event) {
        if (event != null) {
            int eventCode = event.getType();
            // Every login type reloads the info. Type 100 marks an unlock and type 2, used by
            // onVipPurchase, marks a VIP purchase to resume.
            switch (eventCode) {
                case LOGIN_REQUEST_CODE:
                    //解锁
                    pendingLoginAction = UNLOCK_AFTER_LOGIN;
                    loadActivityInfo();
                    break;
                case 2:
                    //成为会员
                    pendingLoginAction = BE_VIP_AFTER_LOGIN;
                    loadActivityInfo();
                    break;
                default:
                    loadActivityInfo();
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        loadActivityInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent responseCell) {
        if (null != responseCell) {
            int bizType = responseCell.getBizType();
            // bizType 1 is treated as a purchase that unlocks everything: the pending flags clear,
            // the unlock views hide and the whole lesson list unlocks.
            if (1 == bizType) {
                isUnlockPending = false;
                isCommentPending = false;
                hideUnlockViews(true);
                requestLayoutUpdate();
                if (courseFragment != null) {
                    courseFragment.unlockAll();
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playEvent(PlayEvent playEvent) {
        // An autoplay turns the loading indicator back on after stopVideo turned it off, and hides
        // the completion and guide layers.
        if (null != playEvent && playEvent.getAutoPlay()) {
            // 默认需要loading
            if (controllerCover != null) {
                controllerCover.setNeedShowLoading(true);
            }

            dataBinding.completeLayout.setVisibility(View.GONE);
            setGuideVisible(false);
        }
    }

    private void toggleExpanded() {
        isExpanded = !isExpanded;
        requestLayoutUpdate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // During in-place fullscreen a rotation only disables page scroll. Otherwise orientation
        // drives isLandscape and the fullscreen layout, and the flag is shared with the cover
        // under "isLandscape".
        if (!isFullScreen) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true;
                applyFullScreenState(true);
            } else {
                isLandscape = false;
                applyFullScreenState(false);
            }
            setCurrentFragmentScroll(!isLandscape);
            // receiverGroup exists here because initVideoPlayer runs in onCreate.
            receiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
        } else {
            setCurrentFragmentScroll(false);
        }
    }

    private void setRemark(String remark) {
        // The remark is stored so onGuideCloseClick can render it again. The width is the screen
        // minus 15 dp on each side, and onExpand reports back to this activity.
        courseRemark = remark;
        int contentWidth = ScreenUtil.getScreenWidth(mContext) - 2 * Util.dpToPixel(mContext, 15);
        TextImageSpanUtil.setTextImage(mContext, dataBinding.remarkText, remark, "", getResources().getDrawable(R.drawable.arrow_expand),
                2, contentWidth, this);
        requestLayoutUpdate();
    }

    public String getLessonId() {
        return lessonId;
    }

    /**
     * Hides the guide and completion layers, records the index, and plays the lesson if it is
     * loaded.
     */
    public void selectLesson(int position, boolean playVideo) {
        if (courseFragment != null) {
            if (playVideo) {
                prepareLesson(position);
            }
            if (null != dataBinding) {
                setGuideVisible(false);
                dataBinding.completeLayout.setVisibility(View.GONE);
            }
            selectedLessonIndex = position;
            GetCourseLessonInfo.CourseLessonInfoBean bean = courseFragment.getLesson(position);
            // playVideo ignores a repeated URL, so the explicit start resumes the current video
            // instead of reloading it.
            if (bean != null) {
                currentShowOrder = position;
                playVideo(bean.getVideoLinkUrl(), bean.getCoverImg());
                controllerCover.resumePlayback();
                controllerCover.showLoading();
                dataBinding.videoView.start();
            }
            courseFragment.selectLesson(position);
            // When switching lessons while the comment tab is visible, the comments are reloaded
            // for the new lesson.
            if (playVideo && currentPage == 1 && commentFragment != null) {
                commentFragment.loadComments(true);
            }
        }
    }

    public CommentTopView getCommentTopView() {
        return dataBinding.commentTopView;
    }
}
