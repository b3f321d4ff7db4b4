/*
 * Shows one course's chapter screen. It loads the course by id and then shows either a
 * share-to-claim panel or a pager of chapter pages with a scrolling header, a purchase bar and a
 * more-menu popup. loadCourseData stores the FindCourse response in the shared courseChapterInfo,
 * and every CourseChapterFragment built by CourseAdapter holds that same object. refreshHeaderView
 * redraws this activity's views from it, while notifyObservers pushes changes to the pages. A
 * broadcast receiver and EventBus subscribers, registered in onCreate and removed in onDestroy,
 * patch that response in place after payments, phone binding, chapter tests and notes, then
 * redraw. The pages call back through the interaction listener for header scrolling, bottom
 * padding, refresh and test launching.
 */
package com.garritro.babyhealth.biz.course;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.AddShareInfo;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.bcourse.GoInCourse;
import com.garritro.babyhealth.api.bcourse.IsCourseUseful;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapterTest;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.util.PublishUtil;
import com.garritro.babyhealth.biz.course.adapter.CourseChapterShareAdapter;
import com.garritro.babyhealth.biz.course.fragment.CourseChapterFragment;
import com.garritro.babyhealth.biz.course.model.CourseChapterInfo;
import com.garritro.babyhealth.biz.course.util.CourseUtil;
import com.garritro.babyhealth.biz.course.view.CourseInfoView;
import com.garritro.babyhealth.biz.course.view.CourseTitleListView;
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.biz.vip.ComposeBuyView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.constants.Url;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.PaySuccessEvent;
import com.garritro.lib.history.model.HistoryRecordInfo;
import com.garritro.lib.history.util.HistoryUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BabyHealthActionBar;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.HorizontalCenterRecyclerView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程章节列表界面
 */
@Route(path = "/course/detail")
public class CourseChapterActivity extends BaseActivity implements CourseChapterFragment.CourseChapterInteractionListener, ComposeBuyView.BtnClickListener {

    /**
     * 课程笔记编辑
     */
    private final static int REQUEST_CODE_NOTE = 10001;

    /**
     * 日志标记
     */
    private final static String TAG = "CourseChapterActivity";

    /**
     * 主显示区滚动高度
     */
    private int headerScrollY = 0;

    /**
     * 更多菜单弹窗顶部坐标
     */
    private int headerTop = 0;

    /**
     * 头部高度
     */
    private int headerHeight = 0;

    /**
     * 标题焦点指示条宽度
     */
    private int contentWidth = 0;

    /**
     * Action bar
     */
    private BabyHealthActionBar actionBar;

    /**
     * 更多按钮
     */
    private View moreMenuButton = null;

    /**
     * 是否收藏
     */
    private boolean isFavorite;

    /**
     * 退出课程菜单项
     */
    private View quitMenuItem = null;

    /**
     * 退出课程菜单分隔线
     */
    private View quitDivider = null;

    /**
     * 查看课程表菜单项
     */
    private View timetableMenuItem = null;

    /**
     * 查看课程表菜单分隔线
     */
    private View timetableDivider = null;

    /**
     * 底部购买栏
     */
    private ComposeBuyView composeBuyView = null;

    /**
     * 章节
     */
    private ViewPager viewPager = null;

    /**
     * 课程笔记
     */
    private View completeNoteLayout = null;

    /**
     * 去测试按钮
     */
    private Button gotoTestButton = null;

    /**
     * 头部
     */
    private View headerLayout = null;

    /**
     * 头部课程信息
     */
    private CourseInfoView courseInfoView = null;

    /**
     * 头部参加人数
     */
    private TextView headerCountText = null;

    /**
     * 标题布局
     */
    private View headerStripLayout = null;

    /**
     * 头部标题
     */
    private CourseTitleListView headerStrip = null;

    /**
     * 头部标题焦点
     */
    private View headerStripIndicator = null;

    /**
     * 内容布局
     */
    private View contentLayout = null;

    /**
     * 分享课程布局
     */
    private View shareLayout = null;

    /**
     * 课程背景图片
     */
    private ImageView shareBgImage = null;

    /**
     * 课程分享信息
     */
    private ScrollView shareScrollView = null;

    /**
     * 未加入课程提示布局
     */
    private View shareUnaddLayout = null;

    /**
     * 标题
     */
    private TextView shareTitleText = null;

    /**
     * 年龄
     */
    private TextView shareAgeText = null;

    /**
     * 课程简要介绍
     */
    private TextView shareContentUpText = null;

    /**
     * 课程综述
     */
    private TextView shareContentText = null;

    /**
     * 分享协议
     */
    private CheckBox shareAgreementCheck = null;

    /**
     * 领取课程按钮
     */
    private Button shareAddButton = null;

    /**
     * 已加入课程提示布局
     */
    private View shareContentAddLayout = null;

    /**
     * 活动分享平台列表
     */
    private CompleteGridView shareTypeGrid = null;

    /**
     * 分享信息
     */
    private TextView shareCountText = null;

    /**
     * 分享用户列表
     */
    private CompleteGridView shareUserGrid = null;

    /**
     * 是否已领取课程
     */
    private boolean isShareAdded = false;

    /**
     * 课程ID
     */
    @Autowired(name = "id")
    protected int mCourseId = 0;

    /**
     * 来源
     */
    @Autowired(name = "refer")
    protected String mFromType = "";

    /**
     * 课程信息
     */
    private GetAllCourses.CourseInfo courseInfo = null;

    /**
     * 课程数据
     */
    private CourseChapterInfo courseChapterInfo = new CourseChapterInfo();

    /**
     * 轮换页适配器定义
     */
    private CourseAdapter pagerAdapter = null;

    /**
     * 更多菜单
     */
    private PopupWindow popupWindow;

    /**
     * 广播监听接收器：课程相关事件通知
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        // Dispatches on the action string. Each branch edits the response held in
        // courseChapterInfo in place rather than refetching, except the pay-success branch, which
        // reloads through refresh().
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LogUtil.i(TAG, "onReceive getAction[" + intent.getAction() + "]");
                // A quit for this same course closes the screen. A missing CourseId extra reads as
                // 0, which matches only while mCourseId is still 0.
                if ("QuitCourse".equals(intent.getAction())) {
                    int courseId = intent.getIntExtra("CourseId", 0);
                    if (mCourseId == courseId) {
                        finish();
                    }
                } else if ("CourseUsefulFinish".equals(intent.getAction())) {
                    int courseId = intent.getIntExtra("CourseId", 0);
                    // The extra named "CourseFinishTime" carries the whole IsCourseUseful
                    // response, and its end info and image are copied into the user-course record
                    // below.
                    IsCourseUseful.IsCourseUsefulResponseData courseUsefulData = (IsCourseUseful.IsCourseUsefulResponseData) intent.getSerializableExtra("CourseFinishTime");
                    if (mCourseId == courseId) {
                        FindCourse.FindCourseResponseData findCourseData = getFindCourseData();
                        if (findCourseData != null) {
                            if (findCourseData.getBuc() != null) {
                                // Marks the qualification as obtained locally, so the header and
                                // the more-menu switch to the graduated layout without another
                                // request.
                                findCourseData.getBuc().setIsGetQualification(true);
                                if (courseUsefulData != null) {
                                    findCourseData.getBuc().setEndinfo(courseUsefulData.getEndinfo());
                                    findCourseData.getBuc().setQualifications_img(courseUsefulData.getOverimg());
                                }
                            }
                            // Redraws the header and refreshes the adapter first. The fragment
                            // notification is posted to the pager's queue, so it runs after this
                            // receive call returns.
                            refreshCourseView();
                            if (viewPager != null) {
                                viewPager.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // Swaps the all-finished hint for the graduation hint.
                                        // showBackDialog later reads the graduation flag to show
                                        // the farewell dialog on back.
                                        courseChapterInfo.setShowAllFinishHint(false);
                                        courseChapterInfo.setShowGetGraduationHint(true);
                                        courseChapterInfo.notifyObservers();
                                    }
                                });
                            }
                        }
                    }
                } else if ("GoInCourse".equals(intent.getAction())) {
                    // Another screen entered this course. If this screen still shows it as not
                    // added, its purchase-and-enter state is stale, so it closes.
                    GetAllCourses.CourseInfo course = (GetAllCourses.CourseInfo) intent.getSerializableExtra("CourseInfo");
                    if (course != null && mCourseId == course.getId()
                            && courseInfo != null && !courseInfo.isAdd()) {
                        finish();
                    }
                } else if ("VipPhoneBindResult".equals(intent.getAction())) {
                    // Only paid courses react to a phone-binding result. A successful bind sets
                    // the bound flag locally, and for compose-charge courses with pay type 7 it
                    // also marks the course allowed and bought.
                    if (courseInfo != null && !courseInfo.isFree()) {
                        if (intent.getBooleanExtra("VipPhoneBindResult", false)) {
                            if (courseChapterInfo.getFindCourseResponseData() != null) {
                                courseChapterInfo.getFindCourseResponseData().bindPhone();
                                int payType = intent.getIntExtra("PayType", 0);
                                if (courseInfo.isComposeCharge() && payType == 7) {
                                    markCourseAllowed();
                                }
                            }
                            refreshCourseView();
                            if (viewPager != null) {
                                viewPager.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        LogUtil.i(TAG, "BROADCAST_VIP_PHONE_BIND_RESULT post");
                                        courseChapterInfo.notifyObservers();
                                    }
                                });
                            }
                        } else {
                            // When the bind did not succeed and the course is not allowed, the
                            // screen closes. An allowed course stays open.
                            if (courseChapterInfo.getFindCourseResponseData() != null && !courseChapterInfo.getFindCourseResponseData().isAllow()) {
                                finish();
                            }
                        }
                    }
                } else if ("BroadcastPaySuccess".equals(intent.getAction())) {
                    if (courseInfo != null && !courseInfo.isFree()) {
                        // Only pay types 1 and 7 are handled. The VIP flag is set locally, and
                        // then the whole course is fetched again unless the activity is already
                        // finishing.
                        int payType = intent.getIntExtra("PayBizType",
                                0);
                        if (1 == payType || payType == 7) {
                            if (courseChapterInfo.getFindCourseResponseData() != null) {
                                courseChapterInfo.getFindCourseResponseData().setVip(true);
                                if (courseInfo.isComposeCharge() && payType == 7) {
                                    markCourseAllowed();
                                }
                            }
                            if (!isFinishing()) {
                                refresh();
                            }
                        }
                    }
                } else if ("VipActivateSuccess".equals(intent.getAction())) {
                    // Only flips the local VIP flag. Nothing is redrawn, so the views change on
                    // the next load.
                    if (courseInfo != null && courseInfo.isCharge() && courseChapterInfo.getFindCourseResponseData() != null) {
                        courseChapterInfo.getFindCourseResponseData().setVip(true);
                    }
                } else if ("ChapterTestFinish".equals(intent.getAction())) {
                    // Days are the entries of getBcces(), and each day holds its chapters in
                    // getLs(). The tested chapter is marked finished, its day is recorded, and the
                    // loop tracks whether that day and the whole course are finished.
                    FindCourse.ChapterInfo chapterInfo = (FindCourse.ChapterInfo) intent.getSerializableExtra("ChapterInfo");
                    if (chapterInfo != null && courseChapterInfo.getFindCourseResponseData() != null && courseChapterInfo.getFindCourseResponseData().getBcces() != null) {
                        int size = Util.getCount(courseChapterInfo.getFindCourseResponseData().getBcces());
                        LogUtil.i(TAG, "onReceive BROADCAST_CHAPTER_TEST_FINISH count[" + size + "]");
                        // The loop stops early, so allFinish reflects only the days visited. For
                        // example, with day A holding c1 (done) and c2 (the tested chapter), and
                        // day B holding c3 (not done): day A sets find, todayFinish stays true,
                        // day B is unlocked, allFinish becomes false, and the loop breaks.
                        boolean find = false;
                        boolean allFinish = true;
                        int day = 0;
                        for (int i = 0; i < size; i++) {
                            FindCourse.ChapterList chapterList = courseChapterInfo.getFindCourseResponseData().getBcces()
                                    .get(i);
                            if (chapterList != null && chapterList.getLs() != null) {
                                boolean todayFinish = true;
                                // Before the match, unfinished chapters only clear the flags.
                                // After the match, the first unfinished chapter ends the inner
                                // loop, because the day is already known to be incomplete.
                                for (FindCourse.ChapterInfo info : chapterList.getLs()) {
                                    if (info.getId() == chapterInfo.getId()) {
                                        day = info.getDay();
                                        info.setIsFinish(true);
                                        find = true;
                                    } else if (!info.isFinish()) {
                                        todayFinish = false;
                                        allFinish = false;
                                        if (find) {
                                            break;
                                        }
                                    }
                                }
                                LogUtil.i(TAG, "onReceive BROADCAST_CHAPTER_TEST_FINISH find[" + find
                                        + "] todayFinish[" + todayFinish + "] allFinish[" + allFinish
                                        + "]");
                                // The tested chapter's day is now complete. If a next day exists
                                // and is non-null, it is unlocked, and allFinish is forced false
                                // because that day still has work.
                                if (find && todayFinish) {
                                    if (i + 1 < courseChapterInfo.getFindCourseResponseData()
                                            .getBcces().size()) {
                                        FindCourse.ChapterList chapterListNext = courseChapterInfo.getFindCourseResponseData()
                                                .getBcces().get(i + 1);
                                        if (chapterListNext != null) {
                                            chapterListNext.setIsLock(false);
                                            allFinish = false;
                                        }
                                    }
                                    // Stops after the matching day, whether or not it was
                                    // complete. Days after it are never inspected.
                                    break;
                                } else if (find && !allFinish) {
                                    // find = true, todayFinish = false, allFinish = false
                                    break;
                                }
                            }
                        }
                        LogUtil.i(TAG, "onReceive BROADCAST_CHAPTER_TEST_FINISH find[" + find
                                + "] allFinish[" + allFinish + "]");
                        // Reached with allFinish true only when every chapter visited was finished
                        // and no next day was unlocked. For example, finishing the last chapter of
                        // the last day takes this branch, marks the course over and raises the
                        // all-finished hint that onResume consumes.
                        if (allFinish && courseChapterInfo.getFindCourseResponseData() != null) {
                            courseChapterInfo.getFindCourseResponseData()
                                    .setIsOver(true);
                            courseChapterInfo.setShowAllFinishHint(true);
                            refreshCourseView();
                        }
                        // The current day in the user-course record moves to the tested chapter's
                        // day, and the header progress is drawn as that day out of getPeriods().
                        if (find && courseChapterInfo.getFindCourseResponseData() != null
                                && courseChapterInfo.getFindCourseResponseData().getBuc() != null) {
                            courseChapterInfo.getFindCourseResponseData().getBuc()
                                    .setCday(day);
                            if (courseInfoView != null
                                    && courseChapterInfo.getFindCourseResponseData().getBc() != null) {
                                courseInfoView.setProgress(day,
                                        courseChapterInfo.getFindCourseResponseData().getBc().getPeriods());
                            }
                        }
                        // Pages are notified only when the chapter was found. The notification is
                        // posted to the pager's queue, as in the other branches.
                        if (find) {
                            LogUtil.i(TAG,
                                    "onReceive BROADCAST_CHAPTER_TEST_FINISH notifyObservers mCourseChapterInfo[" + courseChapterInfo + "]");
                            if (viewPager != null) {
                                viewPager.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        courseChapterInfo.notifyObservers();
                                    }
                                });
                            }
                        }

                    }
                } else if ("CourseTestFinish".equals(intent.getAction())) {
                    // The final course test is done. The course is marked over and both hints are
                    // cleared, so the pages show neither the all-finished nor the graduation
                    // prompt.
                    int courseId = intent.getIntExtra("CourseId", 0);
                    if (mCourseId == courseId && courseChapterInfo.getFindCourseResponseData() != null) {
                        courseChapterInfo.getFindCourseResponseData().setIsOver(true);
                        refreshCourseView();
                        if (viewPager != null) {
                            viewPager.post(new Runnable() {

                                @Override
                                public void run() {
                                    courseChapterInfo.setShowAllFinishHint(false);
                                    courseChapterInfo.setShowGetGraduationHint(false);
                                    courseChapterInfo.notifyObservers();
                                }
                            });
                        }
                    }
                }
            }
        }
    };

    /**
     * VIP支付前检测
     */
    public static boolean handleChargeCheck(final Context context, FindCourse.FindCourseResponseData findData, boolean promptBindPhone) {
        // Returns true only when it showed the paywall dialog. findData and its getBc() are
        // dereferenced without checks, so both must be non-null.
        final GetAllCourses.CourseInfo courseInfo = findData.getBc();
        final ComposeBuyInfo composeBuyInfo = findData.getUserBuyInfo();
        if (courseInfo.isCharge() && !findData.isAllow()) {
            // Because && binds tighter than ||, the dialog shows for a plain paid course when the
            // user is not VIP, or for a compose-charge course whose buy info exists and is not
            // bought. A compose-charge course with null buy info shows no dialog.
            if (!findData.isVip() && !courseInfo.isComposeCharge() || (courseInfo.isComposeCharge() && composeBuyInfo != null && !composeBuyInfo.isBuy())) {
                String title = "当前使用期已过，成为会员继续学习本课程吧";
                if (courseInfo.isComposeCharge()) {
                    title = "当前使用期已过，购买单课继续学习本课程吧";
                }
                String buttonText = "成为会员";
                if (courseInfo.isComposeCharge()) {
                    buttonText = "购买单课";
                }
                DialogUtil.showCustomAlertDialog(context, title, null, "下次再说", view -> DialogUtil.cancelDialog(view)
                        ,buttonText, view ->  {
                                StatisticsUtil.onEvent(context,"subject", EventContants.courseChargeClick());
                                DialogUtil.cancelDialog(view);
                                if (courseInfo.isComposeCharge()) {
                                    // Compose-charge courses buy the single course through
                                    // ComposeBuyView. Other courses open the VIP pay page with the
                                    // URL and test flags from the response.
                                    ComposeBuyView.openPay(null, composeBuyInfo, true);
                                } else {
                                    PayUtil.openPay(context, findData.getVipUrl(), findData.getAbTest(), findData.getPayTest());
                                }
                            });
                return true;
            } else {
                // When no dialog was needed but the course is still not allowed, a VIP without a
                // bound phone is sent to phone binding. The method still returns false in that
                // case.
                if (promptBindPhone) {
                    if (findData.isVip() && !findData.isBindPhone()) {
                        RouterUtil.openBindPhoneTrue();
                    }
                }
            }
        }
        return false;
    }

    /**
     * 关闭菜单弹窗
     */
    private void dismissPopup() {
        // Does nothing when the popup has not been created yet (it is built in a posted runnable)
        // or is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 页面布局ID
     */
    @Override
    public int getContentView() {
        return R.layout.activity_course_chapter;
    }

    /**
     * 获取课程信息数据
     */
    private FindCourse.FindCourseResponseData getFindCourseData() {
        // Returns null until a successful load has stored a response.
        if (courseChapterInfo != null) {
            return courseChapterInfo.getFindCourseResponseData();
        }
        return null;
    }

    /**
     * 组装分享信息
     */
    private ShareContent buildShareContent(SharePlatform platform, GetAllCourses.CourseInfo course) {
        // Builds the share payload for a course. Only a URL starting with "http" (any case) is
        // shared; anything else falls back to the app download URL.
        ShareContent sc = new ShareContent(mContext);
        sc.setContentId(String.valueOf(course.getId()));
        sc.setFromType("孕育学院");
        sc.setTitle(course.getShare_title());
        sc.setTitleForGio(course.getShare_title());
        if (!TextUtils.isEmpty(course.getShare_url()) && Util.startsWithIgnoreCase(course.getShare_url(), "http")) {
            sc.setUrl(course.getShare_url());
        } else {
            sc.setUrl(Url.APP_DOWNLOAD_URL);
        }
        if (!TextUtils.isEmpty(course.getShare_pic_url())) {
            // The thumbnail is cropped to 120 dp expressed in pixels. For example, a density of
            // 3.0 gives 360 px.
            int size = (int) (getResources().getDisplayMetrics().density * 120);
            sc.setImageUrl(Util.getCropImageUrl(course.getShare_pic_url(), size));
        } else {
            sc.setImageId(R.drawable.icon_share);
        }
        String pdc = null;
        // Sina Weibo gets its own text, and every other platform gets the short share title.
        if (SharePlatform.SINA_WEIBO == platform) {
            pdc = course.getShare_wb_content();
        } else {
            pdc = course.getShare_s_title();
        }
        // substring throws for text shorter than 100 characters or for null. The empty catch then
        // keeps pdc unchanged, so short text is shared whole and longer text is cut to its first
        // 100 characters.
        try {
            pdc = pdc.substring(0, 100);
        } catch (Throwable t) {
        }
        sc.setContent(pdc);
        sc.setContentType(ShareContent.ContentType.Course);
        return sc;
    }

    /**
     * 头部高度变化时通知各章节碎片
     */
    private void refreshFragmentHeights() {
        // Runs on every header layout pass, but only acts when the measured height differs from
        // the last value pushed. It then hands the new height to each live CourseChapterFragment,
        // so the list spacing matches the header.
        if (headerLayout != null && headerHeight != headerLayout.getMeasuredHeight()) {
            headerHeight = headerLayout.getMeasuredHeight();
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                List<Fragment> fragments = fm.getFragments();
                if (Util.getCount(fragments) > 0) {
                    for (Fragment f : fragments) {
                        if (f instanceof CourseChapterFragment) {
                            ((CourseChapterFragment) f).applyHeaderHeight(headerHeight);
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化更多菜单
     */
    private void initMoreMenu() {
        // Runs from a post in onCreate, so mBaseFragment has been laid out and its global rect is
        // meaningful. The popup spans the full width and the rect's height. For example, a rect
        // from 72 to 2340 gives a 2268 px tall popup shown at y 72.
        View menuView = LayoutInflater.from(mContext).inflate(R.layout.course_chapter_more_menu, null);
        moreMenuButton = menuView.findViewById(R.id.course_chapter_more_menu_button);
        timetableMenuItem = menuView.findViewById(R.id.course_chapter_more_menu_timetable);
        timetableDivider = menuView.findViewById(R.id.course_chapter_more_menu_timetable_divider);
        quitMenuItem = menuView.findViewById(R.id.course_chapter_more_menu_quit);
        quitDivider = menuView.findViewById(R.id.course_chapter_more_menu_quit_divider);
        Rect frame = new Rect();
        mBaseFragment.getGlobalVisibleRect(frame);
        headerTop = frame.top;
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, frame.bottom - frame.top);
        // Set focusable so the popup takes key events, and outside-touchable with a transparent
        // background so a tap outside it dismisses it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        Drawable background = getResources().getDrawable(R.color.transparent);
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * 保存历史记录
     */
    private void saveHistoryRecord(FindCourse.FindCourseResponseData courseInfo) {
        // Records a viewed course in history, keyed by the course id with record type 4. The VIP
        // status is 1 for charged courses and 0 otherwise, and the timestamp is taken at each
        // successful load.
        if (courseInfo != null) {
            GetAllCourses.CourseInfo aCourseInfo = courseInfo.getBc();
            if (aCourseInfo != null) {
                HistoryRecordInfo record = new HistoryRecordInfo();
                record.setId(String.valueOf(mCourseId));
                record.setTitle(aCourseInfo.getTitle());
                record.setType(4);
                record.setCreateTime(DateTimeUtil.getCurrentTimestamp());
                record.setContent("");
                record.setImgUrl(aCourseInfo.getPic());
                record.setVipStatus(aCourseInfo.isCharge() ? 1 : 0);
                HistoryUtil.saveRecord(record);
            }
        }
    }

    /**
     * 是否为分享领取课程
     */
    private boolean isShareCourse(GetAllCourses.CourseInfo course) {
        // True only for a share course that has not been shared yet and has not been added; that
        // is the share-to-claim mode. A null course is never in that mode.
        return course != null && course.isShare() && !course.hasShare() && !course.isAdd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to ShareUtil, whatever its request code.
        ShareUtil.onActivityResult(CourseChapterActivity.this, requestCode,
                resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The router-injected source may be null, so it is set to an empty string before the
        // equals calls here and the isEmpty check in loadCourseData.
        super.onCreate(savedInstanceState);
        if (mFromType == null) {
            mFromType = "";
        }
        if (mFromType.equals("knowledge")) {
            StatisticsUtil.onEvent(mContext, "knowledge", EventContants.knowledgeLinkClick("课程"));
        } else if (mFromType.equals("coup")) {
            StatisticsUtil.onEvent(mContext, "coup", EventContants.coupLinkClick("课程"));
        }
        // The title indicator is three-sevenths of the screen width; for example, 1080 px gives
        // 462 px. loadCourseData applies this width with a height of 4.
        contentWidth = ScreenUtil.getScreenWidth(mContext) * 3 / 7;
        ViewStub stub = (ViewStub) findViewById(R.id.course_chapter_title);
        actionBar = (BabyHealthActionBar) stub.inflate();
        composeBuyView = findViewById(R.id.course_chapter_add_layout);
        if (composeBuyView != null) {
            // 拦截点击，避免穿透到下层
            composeBuyView.setOnClickListener(view -> {
            });
            composeBuyView.setBtnClickListener(this);
        }
        viewPager = findViewById(R.id.course_chapter_viewpager);
        completeNoteLayout = findViewById(R.id.course_chapter_complete_note_layout);
        gotoTestButton = findViewById(R.id.course_chapter_goto_test);
        headerLayout = findViewById(R.id.course_chapter_header_layout);
        courseInfoView = findViewById(R.id.course_chapter_header_courseinfo);
        headerCountText = findViewById(R.id.course_chapter_header_count);
        headerStripLayout = findViewById(R.id.course_chapter_header_strip_layout);
        headerStrip = findViewById(R.id.course_chapter_header_strip);
        headerStripIndicator = findViewById(R.id.course_chapter_header_strip_indicator);
        contentLayout = findViewById(R.id.course_chapter_content_layout);
        shareLayout = findViewById(R.id.course_chapter_share_layout);
        shareBgImage = (ImageView) findViewById(R.id.course_chapter_share_bg_img);
        shareScrollView = (ScrollView) findViewById(R.id.course_chapter_share_scrollview);
        shareUnaddLayout = findViewById(R.id.course_chapter_share_content_unadd_layout);
        shareTitleText = (TextView) findViewById(R.id.course_chapter_share_title);
        shareAgeText = (TextView) findViewById(R.id.course_chapter_share_age);
        shareContentUpText = (TextView) findViewById(R.id.course_chapter_share_content_up);
        shareContentText = (TextView) findViewById(R.id.course_chapter_share_content);
        shareAgreementCheck = (CheckBox) findViewById(R.id.course_chapter_share_agreement);
        shareAddButton = (Button) findViewById(R.id.course_chapter_share_add);
        shareContentAddLayout = findViewById(R.id.course_chapter_share_content_add_layout);
        shareTypeGrid = (CompleteGridView) findViewById(R.id.course_chapter_share_type_list);
        shareCountText = (TextView) findViewById(R.id.course_chapter_share_count);
        shareUserGrid = (CompleteGridView) findViewById(R.id.course_chapter_share_user_list);
        // 调整图片布局
        int width = ScreenUtil.getScreenWidth(mContext);
        // The share background keeps a 754:503 ratio, and the scroll content starts 320/754 of the
        // width down, so the text overlaps the lower part of the image. For example, a width of
        // 1080 gives a 720 px image and 458 px of top padding.
        int height = width * 503 / 754;
        int shareY = width * 320 / 754;
        UIUtil.setRelativeLayoutParams(shareBgImage, width, height);
        shareScrollView.setPadding(0, shareY, 0, 0);
        shareAgreementCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StatisticsUtil.onCheckedChanged(buttonView, isChecked);
                shareAddButton.setEnabled(isChecked);
            }
        });
        // The claim button starts enabled only if the agreement is already ticked, and the
        // listener keeps the two in step afterwards. shareAddOnClick checks the box again.
        shareAddButton.setEnabled(shareAgreementCheck.isChecked());
        headerStrip.setHorizontalCenterRecyclerViewListener(new HorizontalCenterRecyclerView.HorizontalCenterRecyclerViewListener() {

            @Override
            public void onPositionSelected(int position) {
                // Tapping a title selects its page. onPageSelected then scrolls the strip to
                // match.
                viewPager.setCurrentItem(position);

            }
        });
        headerLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                    int oldBottom) {
                // Any header relayout can change its height, and the pages size their top spacing
                // from that height.
                refreshFragmentHeights();
            }
        });
        pagerAdapter = new CourseAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.i(TAG, "onPageScrollStateChanged state[" + state + "]");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int newPosition) {
                // Keeps the title strip centred on the new page. It then tells that page's
                // fragment the current header offset, so its list lines up with the header that
                // all pages share.
                headerStrip.smoothScrollToPosition(newPosition);
                LogUtil.i(TAG, "onPageSelected position[" + newPosition + "] mHeaderViewScrollY[" + headerScrollY + "]");
                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    List<Fragment> fragments = fm.getFragments();
                    if (Util.getCount(fragments) > 0) {
                        for (Fragment f : fragments) {
                            // The fragment is matched by its stored course position. Only
                            // fragments the state adapter currently keeps are searched, so none
                            // may match, and then nothing scrolls.
                            if (f != null && newPosition == ((CourseChapterFragment) f).getCoursePosition()) {
                                ((CourseChapterFragment) f).scrollToChapterHeader(headerScrollY);
                                break;
                            }
                        }
                    }
                }
            }
        });
        int margin = (int) getResources().getDimension(R.dimen.course_title_layout_margin);
        actionBar.setTitleLayoutMargin(margin, 0, margin, 0);
        actionBar.setTitle("课程");
        actionBar.getLeftButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                onLeftButtonClick(v);
            }
        });
        actionBar.getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                onLeftButtonClick(v);
            }
        });
        actionBar.getRightButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                StatisticsUtil.onClick(view);
                onRightButtonClick(view);
            }
        });
        actionBar.getShareButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                onShareButtonClick(v);
            }
        });
        // The left, share and right buttons start with the icons for a transparent bar. The right
        // button stays hidden until refreshHeaderView sees the course is added.
        initLeftButton(actionBar.getLeftButton());
        initShareButton(actionBar.getShareButton());
        initRightButton(actionBar.getRightButton());
        actionBar.getRightButton().setVisibility(View.INVISIBLE);
        // Applies the initial transparent-bar look before any page scrolls. Before layout, all
        // measured heights are 0, so textHeight is 0, scrollY 0 does not exceed it, and the
        // transparent branch runs.
        onHeaderScrolled(null, 0, 0, 0);
        // Posted because the menu needs the window rect of mBaseFragment, which is only valid
        // after layout.
        mBaseFragment.post(new Runnable() {

            @Override
            public void run() {
                initMoreMenu();
            }
        });
        // Registered after the views are bound, because the handlers redraw them. The receiver is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("QuitCourse");
        filter.addAction("CourseUsefulFinish");
        filter.addAction("GoInCourse");
        filter.addAction("VipPhoneBindResult");
        filter.addAction("BroadcastPaySuccess");
        filter.addAction("VipActivateSuccess");
        filter.addAction("ChapterTestFinish");
        filter.addAction("CourseTestFinish");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, actionReceiver, filter);

        // The first load passes no fragment, so it uses the activity-bound request and refreshes
        // the pager adapter when the data arrives.
        loadCourseData(null);
        // Enables the login, pay-success and note-update subscribers below.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, actionReceiver);
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open more-menu first. Otherwise the base class handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                dismissPopup();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftButtonClick(View view) {
        // In share mode after claiming, the left button is hidden and its click is ignored.
        // Leaving goes through the right button that shareAddOnClick turns into the done button.
        if (!isShareCourse(courseInfo) || !isShareAdded) {
            super.onLeftButtonClick(view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        // A login changes VIP and purchase state, so the whole course is fetched again.
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a chapter-finish broadcast raised the all-finished hint, returning to this screen
        // starts the final test flow as required. The flag is then cleared, so each raised hint
        // triggers this once.
        if (courseChapterInfo != null && courseChapterInfo.isShowAllFinishHint()) {
            onHeaderVisibilityChanged(true);
            courseChapterInfo.setShowAllFinishHint(false);
        }
    }

    @Override
    public void onRightButtonClick(View view) {
        // In share mode, the right button reopens the course detail route and closes this screen,
        // but only after claiming. Otherwise it toggles the more-menu.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (isShareCourse(courseInfo)) {
            if (isShareAdded) {
                RouterUtil.openCourseDetail(mCourseId, "");
                finish();
            }
        } else {
            if (popupWindow == null) {
                return;
            }
            if (popupWindow.isShowing()) {
                dismissPopup();
            } else {
                // Menu visibility depends on the user-course record, so the menu does not open
                // before a load has supplied getBuc().
                if (courseChapterInfo.getFindCourseResponseData() == null || courseChapterInfo.getFindCourseResponseData().getBuc() == null
                        || quitMenuItem == null || quitDivider == null) {
                    return;
                }
                // Graduated users see neither the timetable nor quit. Courses without
                // qualification show only quit. All other courses show both.
                if (courseChapterInfo.getFindCourseResponseData().getBuc().isGetQualification()) {
                    timetableMenuItem.setVisibility(View.GONE);
                    timetableDivider.setVisibility(View.GONE);
                    quitMenuItem.setVisibility(View.GONE);
                    quitDivider.setVisibility(View.GONE);
                } else if (!CourseUtil.needsQualification(courseChapterInfo.getFindCourseResponseData())) {
                    timetableMenuItem.setVisibility(View.GONE);
                    timetableDivider.setVisibility(View.GONE);
                    quitMenuItem.setVisibility(View.VISIBLE);
                    quitDivider.setVisibility(View.VISIBLE);
                } else {
                    timetableMenuItem.setVisibility(View.VISIBLE);
                    timetableDivider.setVisibility(View.VISIBLE);
                    quitMenuItem.setVisibility(View.VISIBLE);
                    quitDivider.setVisibility(View.VISIBLE);
                }
                // Placed at the top of the content rect measured in initMoreMenu, just under the
                // status area.
                popupWindow.showAtLocation(actionBar, Gravity.NO_GRAVITY, 0, headerTop);
            }
        }
    }

    @Override
    public void onShareButtonClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // The action bar's share button acts as the favorite toggle. Type 5 with the course id
        // identifies the item, and each result listener takes this activity.
        if (isFavorite) {
            FavoriteUtil.cancelFavorite(mContext, String.valueOf(mCourseId), 5,
                    new CourseChapterFavoriteListener(this), null);
        } else {
            // Adding needs the course title and picture, so nothing happens before the first load
            // has set courseInfo.
            if (courseInfo != null) {
                FavoriteUtil.addFavorite(mContext, 5,
                        String.valueOf(mCourseId),
                        courseInfo.getTitle(), "", courseInfo.getPic(),
                        new CourseChapterFavoriteToggleListener(this), null);
            }
        }
    }

    /**
     * 标记课程已可学习
     */
    private void markCourseAllowed() {
        // Only changes local flags and does not redraw. Callers either redraw, reload or notify
        // afterwards.
        if (courseChapterInfo != null && courseChapterInfo.getFindCourseResponseData() != null) {
            courseChapterInfo.getFindCourseResponseData().setIsAllow(true);
            if (courseChapterInfo.getFindCourseResponseData().getUserBuyInfo() != null) {
                courseChapterInfo.getFindCourseResponseData().getUserBuyInfo().setHasBuy();
            }
        }
    }

    /**
     * 监听支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkPayEvent(PaySuccessEvent event) {
        // Only business type 6 is handled. The course is marked allowed locally before the reload,
        // and the posted notification can reach the pages before the reload's answer arrives.
        if (event != null && event.getBizType() == 6) {
            markCourseAllowed();
            loadCourseData(null);
            if (viewPager != null) {
                viewPager.post(new Runnable() {

                    @Override
                    public void run() {
                        LogUtil.i(TAG, "PaySuccessEvent post");
                        courseChapterInfo.notifyObservers();
                    }
                });
            }
        }
    }

    @Override
    public int getListBottomPadding() {
        // Bottom padding for the page lists. For courses needing qualification it equals the note
        // area's height plus its margins; for example, 120 + 16 + 16 gives 152. A course that
        // already has the qualification gets 0, and any other course gets the clip-padding
        // dimension.
        if (CourseUtil.needsQualification(courseChapterInfo.getFindCourseResponseData())) {
            if (completeNoteLayout != null) {
                return completeNoteLayout.getMeasuredHeight() + UIUtil.getRelativeLayoutMarginTop(completeNoteLayout)
                        + UIUtil.getRelativeLayoutMarginBottom(completeNoteLayout);
            }
        }
        if (CourseUtil.hasQualification(courseChapterInfo.getFindCourseResponseData())) {
            return 0;
        }
        return (int) getResources().getDimension(R.dimen.course_info_bottom_clip_padding);
    }

    @Override
    public void onRefreshRequested(CourseChapterFragment fragment) {
        // Pull-to-refresh from a page reloads silently, but only for courses that do not need
        // qualification; otherwise the request is ignored.
        if (!CourseUtil.needsQualification(courseChapterInfo.getFindCourseResponseData())) {
            loadCourseData(fragment);
        }
    }

    @Override
    public void onHeaderScrolled(CourseChapterFragment fragment, float percentage, int firstVisibleItem, int scrollY) {
        if (actionBar == null || headerStripLayout == null) {
            return;
        }
        // textHeight is how far the header can move before the title strip meets the action bar.
        // For example, 600 − 120 − 150 gives 330.
        int textHeight = getChapterHeaderHeight() - headerStripLayout.getMeasuredHeight() - actionBar.getMeasuredHeight();
        // Past that point (scrollY over 330, or a first visible item beyond 1), the header is
        // pinned at −330 and the bar turns opaque with its title. Otherwise the header offset
        // follows −scrollY and the bar stays transparent.
        if (firstVisibleItem > 1 || scrollY > textHeight) {
            headerScrollY = -textHeight;
            actionBar.getTitleView().setVisibility(View.VISIBLE);
            actionBar.setBackgroundResource(R.color.actionbar_bg);
            // Share mode keeps its own action-bar buttons, so the icons are swapped only outside
            // it. The favorite icon choice matches showFavorite and showNotFavorite.
            if (!isShareCourse(courseInfo)) {
                actionBar.getLeftButton().setBackgroundResource(R.drawable
                        .actionbar_back_black);
                actionBar.getRightButton().setBackgroundResource(R.drawable.more);
                actionBar.getShareButton().setBackgroundResource(
                        isFavorite ? R.drawable
                                .detail_bottom_favorite : R.drawable.detail_bottom_not_favorite);
                adjustButtonSize(actionBar.getRightButton());
                adjustButtonSize(actionBar.getShareButton());
            }
            if (moreMenuButton != null) {
                moreMenuButton.setBackgroundResource(R.drawable.more);
            }
        } else {
            headerScrollY = -scrollY;
            actionBar.getTitleView().setVisibility(View.GONE);
            actionBar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            if (!isShareCourse(courseInfo)) {
                actionBar.getLeftButton().setBackgroundResource(R.drawable
                        .ic_back_special);
                actionBar.getRightButton().setBackgroundResource(R.drawable.title_bar_more_with_round_bg);
                actionBar.getShareButton()
                        .setBackgroundResource(isFavorite ? R.drawable
                                .icon_knowledge_favorite
                                : R.drawable.icon_knowledge_not_favorite);
                adjustButtonSize(actionBar.getRightButton());
                adjustButtonSize(actionBar.getShareButton());
            }
            if (moreMenuButton != null) {
                moreMenuButton.setBackgroundResource(R.drawable
                        .title_bar_more_with_round_bg);
            }
        }
        // Only the page on screen moves the shared header, and only for courses whose header is
        // shown (those needing qualification). Other pages' scroll reports change only the bar
        // styling.
        if (fragment != null && viewPager != null && CourseUtil.needsQualification(getFindCourseData())
                && fragment.getCoursePosition() == viewPager.getCurrentItem()) {
            UIUtil.setRelativeLayoutMargin(headerLayout, 0, headerScrollY, 0, 0);
        }
    }

    @Override
    public Object getTitleString() {
        return 0;
    }

    @Override
    public void initLeftButton(Button leftButton) {
        // Starts with the back icon for a transparent bar, matching the first onHeaderScrolled
        // call.
        leftButton.setBackgroundResource(R.drawable
                .ic_back_special);
        ((BaseButton) leftButton).setTintDynamic(0);
        super.initLeftButton(leftButton);
    }

    @Override
    public int getChapterHeaderHeight() {
        // Returns 0 before the header has been laid out.
        return headerLayout.getHeight();
    }

    public boolean isTimetableHidden() {
        // Delegates to CourseUtil.isCommentForbidden with the current course. refreshHeaderView
        // uses the result to hide the completion-note area.
        return CourseUtil.isCommentForbidden(courseInfo);
    }


    /**
     * 刷新课程头部信息
     */
    public void refreshHeaderView(boolean refreshAdapter) {
        // Does nothing until a response with course info exists. It copies that course into the
        // courseInfo field, which the click handlers and the receiver read afterwards.
        final FindCourse.FindCourseResponseData findData = getFindCourseData();
        if (findData != null && findData.getBc() != null && headerLayout != null) {
            final GetAllCourses.CourseInfo course = findData.getBc();
            courseInfo = course;
            // Share mode replaces the chapter content with the claim panel. isShareAdded chooses
            // between the not-claimed and claimed sections.
            if (isShareCourse(course)) {
                actionBar.setTitle("会员课程介绍");
                ViewHelper.setAlpha(actionBar.getTitleView(), 1);
                actionBar.setBackgroundResource(R.color.actionbar_bg);
                contentLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.VISIBLE);
                if (isShareAdded) {
                    shareUnaddLayout.setVisibility(View.GONE);
                    shareContentAddLayout.setVisibility(View.VISIBLE);
                } else {
                    shareUnaddLayout.setVisibility(View.VISIBLE);
                    shareContentAddLayout.setVisibility(View.GONE);
                }
                // The background uses the share picture when one is given, and otherwise the
                // course picture.
                if (TextUtils.isEmpty(course.getShare_pic_url())) {
                    ImageUtil.displayImage(course.getPic(), shareBgImage);
                } else {
                    ImageUtil.displayImage(course.getShare_pic_url(), shareBgImage);
                }
                shareTitleText.setText(course.getTitle());
                shareAgeText.setText(course.getStage_text());
                shareContentUpText.setText(course.getShare_content_up());
                shareContentText.setText(course.getShare_content());
                // 分享平台
                shareTypeGrid.setAdapter(new CourseChapterShareAdapter(mContext));
                shareTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        StatisticsUtil.onItemClick(parent, view, position, id);
                        if (ButtonClickUtil.isFastDoubleClick(view)) {
                            return;
                        }
                        // The platform comes from the grid adapter. When
                        // ShareUtil.isShowUninstallToast returns true, the share is abandoned.
                        SharePlatform platform = ((CourseChapterShareAdapter) parent.getAdapter()).getItem(position);
                        if (ShareUtil.isShowUninstallToast(mContext, platform)) {
                            return;
                        }
                        StatisticsUtil.onEvent(mContext, "subject", course.getTitle() + "-活动分享点击-" + getString(
                                ShareUtil.getPlatformName(platform)));
                        ShareContent shareContent = buildShareContent(platform, course);
                        // The content returned by processBeforeShare replaces the one just built
                        // and is what gets posted.
                        shareContent = ShareUtil.processBeforeShare(mContext, platform, shareContent);
                        ShareUtil.postShare(mContext, platform, shareContent, new ShareUtil.ShareListener() {

                            @Override
                            public void onSuccess(SharePlatform platform) {
                                StatisticsUtil.onEvent(mContext, "subject", course.getTitle() + "-活动分享成功-"
                                        + getString(
                                        ShareUtil.getPlatformName(platform)));
                            }

                            @Override
                            public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
                            }

                            @Override
                            public void onStart(SharePlatform platform) {
                            }

                        });
                    }
                });
                shareCountText.setText("已有 " + course.getSharenum() + " 位热心的育学园用户参与分享");
                shareUserGrid.setAdapter(new CourseChapterShareUserAdapter(mContext, course.getShareusers()));
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                shareLayout.setVisibility(View.GONE);
                headerLayout.setVisibility(View.VISIBLE);
                LogUtil.i(TAG, "refreshHeader info[" + course + "] isOver[" + findData.isOver() + "]");
                actionBar.setTitle(course.getTitle());
                View buttonBG = actionBar.getRightButton();
                // Courses needing qualification show the header with day progress. An over course
                // shows the test button, labelled with "完成" plus the test title or a default; a
                // course still running shows the note area unless isTimetableHidden says
                // otherwise.
                if (CourseUtil.needsQualification(findData)) {
                    headerLayout.setVisibility(View.VISIBLE);
                    courseInfoView.setData(course, CourseUtil.hasQualification(findData), (findData.getBuc() == null ?
                            0 : findData.getBuc().getCday()));
                    if (findData.isOver()) {
                        completeNoteLayout.setVisibility(View.GONE);
                        gotoTestButton.setVisibility(View.VISIBLE);
                        if (findData.getTest() != null && !TextUtils.isEmpty(findData.getTest().getTitle())) {
                            gotoTestButton.setText("完成" + findData.getTest().getTitle());
                        } else {
                            gotoTestButton.setText("完成测试");
                        }
                    } else {
                        if (isTimetableHidden()) {
                            completeNoteLayout.setVisibility(View.GONE);
                        } else {
                            completeNoteLayout.setVisibility(View.VISIBLE);
                        }
                        gotoTestButton.setVisibility(View.GONE);
                    }
                    // With no day lists, the title strip is hidden, and the adapter then reports a
                    // single page.
                    if (Util.getCount(findData.getBcces()) == 0) {
                        headerStripLayout.setVisibility(View.GONE);
                    } else {
                        headerStripLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Courses without qualification have no header, note area or test button, and
                    // the pager holds one page.
                    headerLayout.setVisibility(View.GONE);
                    completeNoteLayout.setVisibility(View.GONE);
                    gotoTestButton.setVisibility(View.GONE);
                }
                // An added course shows the more button and hides the buy bar. handleChargeCheck
                // runs on every redraw, so an expired paid course brings up its dialog each time.
                if (course.isAdd()) {
                    buttonBG.setVisibility(View.VISIBLE);
                    composeBuyView.setVisibility(View.GONE);
                    handleChargeCheck(mContext, findData, true);
                    headerCountText.setText(Util.getHtml("有 <font color='#E89D6F'>" + findData.getBc().getCurrent_number() + "</font> 位家长正在进行本课程"));
                } else {
                    // A course not yet added hides the more button and shows the buy bar. The buy
                    // info is tagged with VIP status and a statistics relation to this course
                    // before the bar uses it.
                    buttonBG.setVisibility(View.INVISIBLE);
                    ComposeBuyInfo composeBuyInfo = findData.getUserBuyInfo();
                    if (composeBuyInfo != null) {
                        composeBuyInfo.setVip(findData.getIsVip());
                        composeBuyInfo.setStatisticRelative("vipcourse", String.valueOf(mCourseId));
                    }
                    boolean composeBuyType = composeBuyView.updateBottomUIByType(composeBuyInfo, course.getType(), findData.isAllow(), findData.isVip(),findData.getVipUrl());
                    // When updateBottomUIByType returns true, the button reads "进入课程". Otherwise,
                    // compose-charge courses use the server's button text or "立即购买", and other
                    // courses use the VIP button text or "成为会员" along with the VIP warning.
                    if (composeBuyType) {
                        composeBuyView.setTwoLineBtnInfo("进入课程");
                    } else if(course.isComposeCharge()){

                        String OtherInfo = "立即购买";
                        if (findData.getOtherInfo() != null && !TextUtils.isEmpty(findData.getOtherInfo().getButtonText())) {
                            OtherInfo = findData.getOtherInfo().getButtonText();
                        }
                        composeBuyView.setTwoLineBtnInfo(OtherInfo);

                    } else {
                        composeBuyView.setTwoLineBtnInfo(findData.getVipButton() == null ? "成为会员" : findData.getVipButton().getVipButtonCase(), findData.getVipWarn());
                    }
                    // A VIP without a bound phone on a course that is not allowed is sent to phone
                    // binding on each redraw.
                    if (!findData.isAllow() && findData.isVip() && !findData.isBindPhone()) {
                        RouterUtil.openBindPhoneTrue();
                    }
                    TextView tipText = composeBuyView.getTipView();
                    if (tipText != null) {
                        // The tip shows the useful score unless it is empty, or the course is
                        // compose-charge and the bar did not return true.
                        if (TextUtils.isEmpty(course.getUseful_score()) || (course.isComposeCharge() && !composeBuyType)) {
                            tipText.setVisibility(View.GONE);
                        } else {
                            tipText.setVisibility(View.VISIBLE);
                            tipText.setText(course.getUseful_score());
                        }
                    }
                    composeBuyView.setVisibility(View.VISIBLE);
                    headerCountText.setVisibility(View.GONE);
                }
                // Because getItemPosition returns POSITION_NONE, this rebuilds every page. Any
                // exception is only printed.
                if (refreshAdapter) {
                    try {
                        if (pagerAdapter != null) {
                            pagerAdapter.notifyDataSetChanged();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 设置按钮尺寸
     */
    private void adjustButtonSize(View button) {
        // Makes the button square at the action-bar button size when it sits in a FrameLayout. If
        // that frame is placed in a RelativeLayout, it also gets a 10 dp right margin.
        ViewGroup.LayoutParams params = button.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            params.width = params.height = Util.getPixelFromDimen(mContext, R.dimen.actionbar_button_width);
        }
        ViewParent parent = button.getParent();
        if (parent instanceof FrameLayout) {
            ViewGroup.LayoutParams p = ((FrameLayout) parent).getLayoutParams();
            if (p instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) p).rightMargin = Util.dpToPixel(mContext, 10);
            }
        }
    }

    /**
     * 显示已收藏
     */
    private void showFavorite(boolean enabled) {
        // Picks the icon set from the title's visibility, which onHeaderScrolled sets together
        // with the bar style. It also logs a like event with the course title, so courseInfo must
        // be set.
        isFavorite = true;
        boolean visible = actionBar.getTitleView().getVisibility() == View.VISIBLE;
        actionBar.getShareButton().setBackgroundResource(
                visible ? R.drawable.detail_bottom_favorite : R.drawable.icon_knowledge_favorite);
        StatisticsUtil.onGioEventKnowledgeLike(courseInfo.getTitle(), "", String.valueOf(mCourseId), "会员课程");
    }

    /**
     * 显示未收藏
     */
    private void showNotFavorite(boolean enabled) {
        // Like showFavorite, it picks the icon from the title's visibility, so the favorite state
        // and the bar style stay consistent.
        isFavorite = false;
        boolean visible = actionBar.getTitleView().getVisibility() == View.VISIBLE;
        actionBar.getShareButton().setBackgroundResource(
                visible ? R.drawable.detail_bottom_not_favorite : R.drawable.icon_knowledge_not_favorite);
    }

    /**
     * 刷新课程
     */
    @Override
    public void refresh() {
        // Reloads as a full, non-fragment load, so the adapter is refreshed too.
        loadCourseData(null);
    }

    /**
     * 刷新课程整个界面
     */
    public void refreshCourseView() {
        // Redraws from the stored response and rebuilds the pages, without a network call.
        refreshHeaderView(true);
    }

    /**
     * 加载课程数据
     */
    private void loadCourseData(CourseChapterFragment cFragment) {
        // With no fragment, the load goes through the activity-bound request and rebuilds the
        // pages. With a fragment, it loads silently, leaves the pages in place and ends that
        // fragment's refresh.
        APIBaseRequest<FindCourse.FindCourseResponseData> apiRequest = new FindCourse(mCourseId);
        APIBase.ResponseListener<FindCourse.FindCourseResponseData> responseListener = new APIBase.ResponseListener<FindCourse.FindCourseResponseData>() {

            @Override
            public void onSuccess(FindCourse.FindCourseResponseData data, String url, String cacheKey, String failedReason, boolean isCache) {
                // The response is used only when isCache is true and data is present. Anything
                // else leaves the screen unchanged; onFailure only ends the fragment's refresh.
                if (isCache && data != null) {
                    courseChapterInfo.setFindCourseResponseData(data);
                    ProfileUtil.setIsVip(mContext, data.isVip());
                    refreshHeaderView(cFragment == null);
                    // The title strip is replaced only when days exist; otherwise it keeps its
                    // previous list.
                    if (Util.getCount(data.getBcces()) > 0) {
                        headerStrip.setDataList(data.getBcces());
                    }
                    if (courseInfo != null) {
                        // The favorite flag is taken only once refreshHeaderView has set
                        // courseInfo.
                        isFavorite = data.isCollectionFlag();
                    }
                    UIUtil.setRelativeLayoutParams(headerStripIndicator, contentWidth, 4);
                    StatisticsUtil.onEvent(mContext, "subject", EventContants.courseDetailView());
                    if(courseInfo != null) {
                        StatisticsUtil.onEvent(mContext, "subject", courseInfo.getTitle() + "-PV");
                    }
                    // The detail event is sent only when a source was given. It carries stage code
                    // "3" for an over course, "2" for an added one and "1" otherwise.
                    if (!TextUtils.isEmpty(mFromType)) {
                        if (data.isOver()) {
                            StatisticsUtil.onGioCourseDetailEvent(mCourseId, "3", mFromType);
                        } else if (courseInfo != null && courseInfo.isAdd()) {
                            StatisticsUtil.onGioCourseDetailEvent(mCourseId, "2", mFromType);
                        } else {
                            StatisticsUtil.onGioCourseDetailEvent(mCourseId, "1", mFromType);
                        }
                    }
                    // An over course without the qualification moves straight on after each
                    // successful load. If the end test is not finished and a pre-test is needed,
                    // the test screen opens; otherwise the result screen opens with the final test
                    // name or an empty string.
                    if (data.isOver() && data.getBuc() != null) {
                        boolean gotQualification = data.getBuc().isGetQualification();
                        if (!gotQualification) {
                            if (!data.getBuc().isFinishEndTest() && data.needPreTest()) {
                                CourseFinishTestActivity.start(mContext, data.getBt(), getFindCourseData(), false);
                            } else {
                                String finalTestName = "";
                                if (data.getTest() != null) {
                                    finalTestName = data.getTest().getTitle();
                                }
                                CourseFinishTestResultActivity.start(mContext, gotQualification, data
                                        .getTrt(), data.getBc(), finalTestName);
                            }
                        }
                    }
                    // Ends the fragment's pull-to-refresh animation. onFailure also ends it.
                    if (cFragment != null) {
                        cFragment.pullDownRefresh();
                    }
                    // A history record is written on each successful load, refreshes included.
                    saveHistoryRecord(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (cFragment != null) {
                    cFragment.finishRefresh();
                }
            }
        };
        // A null fragment marks the first load or a full refresh, which use the activity-bound
        // request. A page refresh uses the variant without loading.
        if (cFragment == null) {
            apiRequest.request(mContext, CourseChapterActivity.this, responseListener);
        } else {
            apiRequest.requestWithoutLoading(responseListener);
        }
    }

    /**
     * 领取课程按钮事件处理
     */
    public void shareAddOnClick(View view) {
        // Claiming requires the agreement box to be ticked. The button's enabled state normally
        // enforces this, and the toast covers the remaining case.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (!shareAgreementCheck.isChecked()) {
            ToastUtil.show(mContext, "请勾选我愿意分享出去帮到更多人！");
            return;
        }
        new AddShareInfo(mCourseId).request(mContext, new APIBase.ResponseListener<AddShareInfo.AddShareInfoResponseData>() {

            @Override
            public void onSuccess(AddShareInfo.AddShareInfoResponseData data, String url, String cacheKey, String failedReason, boolean isCache) {
                // Only a response flagged isCache changes the screen. It switches to the claimed
                // section, hides the back button and turns the right button into a text "完成"
                // button, which onRightButtonClick then handles.
                if (isCache) {
                    isShareAdded = true;
                    shareUnaddLayout.setVisibility(View.GONE);
                    shareContentAddLayout.setVisibility(View.VISIBLE);
                    actionBar.getLeftButton().setVisibility(View.INVISIBLE);
                    actionBar.getRightButton().setVisibility(View.VISIBLE);
                    actionBar.getRightButton().setBackground(null);
                    actionBar.getRightButton().setText("完成");
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    /**
     * 课程TAB适配器
     */
    class CourseAdapter extends FragmentStatePagerAdapter {

        /**
         * Pages are built by the state adapter, so off-screen pages keep only their saved state.
         */
        CourseAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the same courseChapterInfo instance, which is how notifyObservers
            // reaches it.
            CourseChapterFragment courseChapterFragment = CourseChapterFragment.newInstance(mCourseId, position);
            courseChapterFragment.setCourseChapterInfo(courseChapterInfo);
            return courseChapterFragment;
        }

        @Override
        public int getCount() {
            // Returns 0 before any load. Courses without qualification, or with no days, get 1
            // page; otherwise there is one page per day, so 7 days give 7 pages.
            FindCourse.FindCourseResponseData data = courseChapterInfo.getFindCourseResponseData();
            if (data != null) {
                if (CourseUtil.needsQualification(data)) {
                    int size = Util.getCount(data.getBcces());
                    if (size == 0) {
                        return 1;
                    }
                    return size;
                } else {
                    return 1;
                }
            }
            return 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so notifyDataSetChanged rebuilds them all.
            return POSITION_NONE;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // Exceptions from the state adapter's transaction commit are printed and swallowed.
            try {
                super.finishUpdate(container);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 分享用户列表适配器
     */
    class CourseChapterShareUserAdapter extends BaseAdapter {

        class ViewHolder {
            ImageView avatarImage;
        }

        private LayoutInflater inflater;
        private List<GetAllCourses.CourseShareUserInfo> shareUsers;
        /**
         * Avatar side length computed once per adapter, shared by every cell.
         */
        private int itemSize = 0;

        public CourseChapterShareUserAdapter(Context context, List<GetAllCourses.CourseShareUserInfo> users) {
            inflater = LayoutInflater.from(context);
            shareUsers = users;
            // Fits six avatars with five gaps into one row. For example, 1080 − 2×30 − 2×20 − 5×15
            // = 905, and 905 / 6 = 150 after integer division.
            itemSize = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize
                            (R.dimen.course_chapter_share_layout_margin_left_right) * 2 - context.getResources().getDimensionPixelSize
                                                       (R.dimen.course_chapter_share_layout_padding)
                            * 2 - context.getResources().getDimensionPixelSize(R.dimen.course_chapter_share_user_gap) * 5) / 6;
        }

        @Override
        public int getCount() {
            return Util.getCount(shareUsers);
        }

        @Override
        public Object getItem(int position) {
            return Util.getItem(shareUsers, position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New cells get the computed square size with no top or right margin. The cast assumes
            // the avatar sits inside a LinearLayout in the item layout.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.course_chapter_share_user_item, parent, false);
                holder = new ViewHolder();
                holder.avatarImage = convertView.findViewById(R.id.course_chapter_share_user_item_img);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.avatarImage.getLayoutParams();
                params.height = params.width = itemSize;
                params.topMargin = 0;
                params.rightMargin = 0;
                holder.avatarImage.setLayoutParams(params);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GetAllCourses.CourseShareUserInfo info = (GetAllCourses.CourseShareUserInfo) getItem(position);
            if (info != null) {
                // Users without an avatar URL fall back to the default head image.
                ImageUtil.displayImage(info.getUico(), holder.avatarImage, R.drawable.default_head);
            }
            return convertView;
        }

    }

    /**
     * 更多菜单关闭事件处理
     */
    public void moreMenuDismissOnClick(View view) {
        // Dismisses the more-menu when it is tapped.
        dismissPopup();
    }

    /**
     * 课程表查看事件处理
     */
    public void timetableOnClick(View view) {
        // Closes the menu before opening the timetable. The timetable is opened only once a
        // response exists.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        dismissPopup();
        if (courseChapterInfo.getFindCourseResponseData() != null) {
            StatisticsUtil.onEvent(mContext, "subject", "查看课程表");
            CourseTimeTableActivity.start(mContext, mCourseId,
                    courseChapterInfo.getFindCourseResponseData());
        }
    }

    /**
     * 课程退出事件处理
     */
    public void quitOnClick(View view) {
        // The click is logged before the network check. When no network is available, the quit
        // route is not opened.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (courseInfo != null) {
            StatisticsUtil.onEvent(mContext, "subject", courseInfo.getTitle() + "-放弃课程点击");
        }
        dismissPopup();
        if (!isNetworkAvailable(true)) {
            return;
        }
        // The quit route receives the last finished chapter id from the response, or 0 before any
        // load.
        RouterUtil.openCourseQuit(mCourseId, getLastFinishChapterId());
    }

    public int getLastFinishChapterId() {
        return courseChapterInfo.getFindCourseResponseData() == null ?
                0 : courseChapterInfo.getFindCourseResponseData().getLastfinishcid();
    }

    /**
     * 意见反馈事件处理
     */
    public void feedbackOnClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        dismissPopup();
        // The menu is closed before the feedback chat opens.
        RouterUtil.openFeedbackChatDefault();
    }

    /**
     * 领取课程协议事件处理
     */
    public void agreementOnClick(View view) {
        // Toggling the box fires its listener, which enables or disables the claim button.
        shareAgreementCheck.setChecked(!shareAgreementCheck.isChecked());

    }

    /**
     * 进入课程事件处理
     * 如果未加入课程点击，尝试加入、检查或提示
     * 如果已加入课程，则直接打开页面
     */
    public void enterCourse() {
        // Free courses stop here when login is needed. Charged courses go on to the request, and
        // its response decides between paying, binding and entering.
        if (courseInfo != null && !courseInfo.isCharge() && Util.needLogin(mContext)) {
            return;
        }
        new GoInCourse(mCourseId).request(CourseChapterActivity.this, true, (String) null, true, true, false,
                new APIBase.ResponseListener<GoInCourse.GoInCourseResponseData>() {

                    @Override
                    public void onSuccess(GoInCourse.GoInCourseResponseData data, String url, String cacheKey, String failedReason, boolean isCache) {
                        if (isCache && data != null) {
                            boolean checkCharge = false;
                            boolean isCharge = false;
                            boolean isComposeCharge = false;
                            if (data.getBc() != null) {
                                isCharge = data.getBc().isCharge();
                                isComposeCharge = data.getBc().isComposeCharge();
                            }
                            ProfileUtil.setIsVip(mContext, data.isVip());
                            ComposeBuyInfo composeBuyInfo = data.getUserBuyInfo();
                            // A compose-charge course that is not allowed and has buy info either
                            // shows the buy dialog (not bought) or, for a VIP without a bound
                            // phone, opens binding. Compose-charge courses that pass this check
                            // keep checkCharge false and go straight to entering.
                            if (isComposeCharge && !data.isAllow() && composeBuyInfo != null) {
                                if (!composeBuyInfo.isBuy()) {
                                    DialogUtil.showCustomAlertDialog(mContext, "当前使用期已过，购买单课继续学习本课程吧", null, "下次再说", view -> DialogUtil.cancelDialog(view)
                                            , "购买单课", view -> {
                                                StatisticsUtil.onEvent(mContext,"subject", EventContants.courseChargeClick());
                                                DialogUtil.cancelDialog(view);
                                                ComposeBuyView.openPay(null, composeBuyInfo, true);
                                            });
                                    return;
                                } else {
                                    if (data.isVip() && !data.isBindPhone()) {
                                        RouterUtil.openBindPhoneTrue();
                                        return;
                                    }
                                }
                            } else {
                                checkCharge = isCharge;
                            }
                            // A paid course that is not allowed goes to payment when the user is
                            // not VIP, or to phone binding when the phone is unbound. Otherwise
                            // the course is entered.
                            if (checkCharge && !data.isVip() && !data.isAllow()) {
                                StatisticsUtil.onEvent(mContext,"subject", EventContants.courseChargeClick());
                                StatisticsUtil.onGioCourseBottomChargeEvent(mCourseId);
                                PayUtil.openPayAfterFlagCheck(mContext, data.getVipUrl(), data.getAbTest(), data.getPayTest(), "course_" + mCourseId);
                            } else if (checkCharge && !data.isBindPhone() && !data.isAllow()) {
                                RouterUtil.openBindPhoneTrue();
                            } else {
                                StatisticsUtil.onGioCourseEntryEvent(mCourseId);
                                if (courseInfo != null) {
                                    StatisticsUtil.onEvent(mContext, "subject", courseInfo.getTitle() + "-" + "进入课程按钮点击");
                                }
                                // A required pre-test opens first. Otherwise the go-in broadcast
                                // closes other screens still showing this course as not added, the
                                // detail route opens and this screen finishes.
                                if (data.needPreTest()) {
                                    CoursePreTestActivity.start(mContext, data.getBt(), getFindCourseData());
                                } else {
                                    StatisticsUtil.onGioCourseStartEvent(mCourseId);
                                    BroadcastUtil.sendGoInCourse(mContext, courseInfo);
                                    RouterUtil.openCourseDetail(mCourseId, "");
                                    finish();
                                }
                            }
                        } else {
                            // An unusable response shows its failure reason in a dialog. The
                            // dialog is found through the clicked view's tag.
                            DialogUtil.showCustomAlertDialog(mContext, failedReason, null, null, null, "好的", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    StatisticsUtil.onClick(v);
                                    if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                        ((Dialog) v.getTag()).cancel();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {

                    }
                });
    }

    @Override
    public void showBusinessErrorView(String errorCode, String message) {
        // Shows the no-result view with the server message, pushes it below the action bar and
        // hides the buy bar. Any exception is printed.
        try {
            showNoResultView(R.drawable.tip_no_search_result, message, null);
            UIUtil.setRelativeLayoutMargin(mRefreshView, 0, (int) getResources().getDimension(R.dimen.actionbar_title_height), 0, 0);
            composeBuyView.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onButtonClick() {
        // The buy bar's button runs the same enter flow as the header.
        enterCourse();
    }

    public void addCompleteNoteOnClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // Opens the note editor for this course with REQUEST_CODE_NOTE, but only once courseInfo
        // is set.
        if (courseInfo != null) {
            StatisticsUtil.onEvent(mContext, "subject", "添加结业感言按钮点击");
            PublishUtil.openEditPage(mContext, null, String.valueOf(courseInfo.getId()),
                    "CORZ", "note",
                    REQUEST_CODE_NOTE, false, null, true);
        }
    }

    public void completeNoteOnClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        StatisticsUtil.onEvent(mContext, "subject", "查看所有结业感言");
        // Opens the list of all completion notes for this course id.
        RouterUtil.openCourseNoteList(mCourseId);
    }

    /**
     * 去测试按钮点击处理
     */
    public void testOnClick(View view) {
        // A null view means the call came from code, and the test is treated as required. A real
        // click passes false, and that flag reaches CourseFinishTestActivity.
        if (view == null) {
            onHeaderVisibilityChanged(true);
        } else {
            onHeaderVisibilityChanged(false);
        }
    }

    @Override
    public void onHeaderVisibilityChanged(boolean required) {
        // When the user-course record exists and reports no end test, the result screen opens
        // directly with no result data. Otherwise the course's final test is fetched by id.
        if (getFindCourseData() != null) {
            if (getFindCourseData().getBuc() != null && !getFindCourseData().getBuc().hasEndTest()) {
                boolean isGraduated = getFindCourseData().getBuc().isGetQualification();
                String finalTestName = "";
                if (getFindCourseData().getTest() != null) {
                    finalTestName = getFindCourseData().getTest().getTitle();
                }
                CourseFinishTestResultActivity.start(mContext, isGraduated, null, getFindCourseData().getBc(), finalTestName);
            } else {
                if (getFindCourseData().getTest() != null) {
                    new FindCourseChapterTest(getFindCourseData().getTest().getTid())
                            .request(mContext, new APIBase.ResponseListener<FindCourseChapterTest.FindCourseChapterTestResponseData>() {
                                @Override
                                public void onSuccess(FindCourseChapterTest.FindCourseChapterTestResponseData data, String url, String cacheKey, String failedReason, boolean cache) {
                                    if (cache && data != null) {
                                        boolean gotQualification = false;
                                        if (getFindCourseData().getBuc() != null) {
                                            gotQualification = getFindCourseData().getBuc().isGetQualification();
                                        }
                                        // A test that is already over marks the course over
                                        // locally, notifying the pages only if that flag changed,
                                        // and opens the result screen. Otherwise the test screen
                                        // opens with the required flag passed through.
                                        if (data.isOver()) {
                                            if (!getFindCourseData().isOver()) {
                                                getFindCourseData().setIsOver(true);
                                                courseChapterInfo.notifyObservers();
                                            }
                                            String finalTestName = "";
                                            if (getFindCourseData().getTest() != null) {
                                                finalTestName = getFindCourseData().getTest().getTitle();
                                            }
                                            CourseFinishTestResultActivity.start(mContext, gotQualification, data
                                                    .getTrt(), getFindCourseData().getBc(), finalTestName);
                                        } else {
                                            CourseFinishTestActivity.start(mContext, data.getBt(), getFindCourseData(), required);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String message) {
                                }
                            });
                }
            }
        }

    }

    /**
     * 显示已收藏
     */
    public static void triggerShowFavorite(CourseChapterActivity activity, boolean isFavorite) {
        // Static entry point that reaches the private favorite-icon method for the given activity.
        activity.showFavorite(isFavorite);
    }

    /**
     * 显示未收藏
     */
    public static void triggerHideFavorite(CourseChapterActivity activity, boolean isFavorite) {
        // Static entry point that reaches the private not-favorite-icon method for the given
        // activity.
        activity.showNotFavorite(isFavorite);
    }

    public boolean shouldShowGraduationHint() {
        // Reads the flag raised by the useful-finish broadcast and cleared by the
        // course-test-finish broadcast.
        return courseChapterInfo.isShowGetGraduationHint();
    }

    @Override
    protected boolean showBackDialog() {
        // When the graduation hint is set, it shows a farewell dialog whose button finishes the
        // screen. The hint is cleared at once, so a second back press is not intercepted, and the
        // method returns whether the dialog was shown.
        boolean showBackPress = shouldShowGraduationHint();
        if (showBackPress) {
            DialogUtil.showCustomAlertDialog(mContext,
                    "恭喜结业，本课程将从首页隐藏，今后可以在添加课程页随时回顾本课哦~", null, null, null, "好的",
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StatisticsUtil.onClick(v);
                            if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                ((Dialog) v.getTag()).cancel();
                            }
                            finish();
                        }
                    }, false, null, false);
            setShowGraduationHint(false);
        }
        return showBackPress;
    }

    /**
     * 笔记更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNote(CourseNoteUpdateEvent event) {
        // Types 0 and 1 store the event's feed as the course note. Type 2 removes the note only
        // when the event content equals the stored note's id; for example, content "abc" clears a
        // note with id "abc".
        if (event != null && courseChapterInfo != null) {
            switch (event.getType()) {
                case 0:
                case 1: {
                    Feed feed = event.getFeed();
                    if (feed != null && courseChapterInfo.getFindCourseResponseData() != null) {
                        courseChapterInfo.getFindCourseResponseData().setCoup(feed);
                        refreshCourseView();
                        // After a note is saved, the all-finished hint is dropped, so onResume
                        // does not start the final test flow for it.
                        courseChapterInfo.setShowAllFinishHint(false);
                        courseChapterInfo.notifyObservers();

                    }
                }
                break;
                case 2: {
                    FindCourse.FindCourseResponseData findCourseData = getFindCourseData();
                    if (findCourseData != null && findCourseData.getCoup() != null && event.getContent() != null
                            && event.getContent().equals(findCourseData.getCoup().getId())) {
                        courseChapterInfo.getFindCourseResponseData().setCoup(null);
                        refreshCourseView();
                        courseChapterInfo.notifyObservers();

                    }
                }
                break;
            }
        }
    }

    public void setShowGraduationHint(boolean showAllFinishHint) {
        // Writes the graduation-hint flag that showBackDialog and shouldShowGraduationHint read.
        courseChapterInfo.setShowGetGraduationHint(showAllFinishHint);
    }
}
