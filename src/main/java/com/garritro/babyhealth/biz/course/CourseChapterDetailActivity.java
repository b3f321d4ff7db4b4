/*
 * Shows one course chapter. onCreate derives courseInfo from the injected response, wires the
 * inflated action bar, comment bar and submit button, and then hosts a
 * CourseChapterDetailFragment. The fragment calls back through the listener methods to toggle
 * those views, report scroll progress and hand over the chapter response. That response and
 * courseInfo are shared with a broadcast receiver and an event-bus subscriber, which close the
 * screen when the course is quit, a charged chapter loses access after VIP payment or phone
 * binding, or this chapter is closed elsewhere. onDestroy undoes both registrations made at the
 * end of onCreate.
 */
package com.garritro.babyhealth.biz.course;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapter;
import com.garritro.babyhealth.biz.course.fragment.CourseChapterDetailFragment;
import com.garritro.babyhealth.biz.course.util.CourseUtil;
import com.garritro.babyhealth.biz.events.CourseChapterCloseEvent;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BabyHealthActionBar;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nineoldandroids.view.ViewHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/course/chapter_detail")
public class CourseChapterDetailActivity extends BaseActivity
        implements CourseChapterDetailFragment.CourseChapterDetailInteractionListener {
    private static final String TAG = "CourseChapterDetailActivity";
    private CourseChapterDetailFragment fragment = null;
    private CommentBottomView commentBottomView = null;
    private Button submitButton = null;
    private BabyHealthActionBar actionBar;
    /**
     * Stays null until the fragment reports its chapter response, so the receiver and openVipPage
     * test it before use.
     */
    FindCourseChapter.FindCourseChapterResponseData chapterResponseData = null;
    @Autowired(name = "chapterinfo")
    protected FindCourse.ChapterInfo mChapterInfo = null;
    @Autowired(name = "findcourseres")
    protected FindCourse.FindCourseResponseData findCourseResponseData = null;
    /**
     * Set in onCreate by CourseUtil from findCourseResponseData and may be null; the receiver
     * checks it, but isCourseCharge passes it on as is.
     */
    protected GetAllCourses.CourseInfo courseInfo = null;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the GrowingIO agent before it is handled.
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                if ("QuitCourse".equals(intent.getAction())) {
                    // With no extra the id defaults to 0, so only a course with id 0 would match.
                    int courseId = intent.getIntExtra("CourseId", 0);
                    if (courseInfo != null && courseInfo.getId() == courseId) {
                        finish();
                    }
                } else if ("VipPayCancel".equals(intent.getAction())) {
                    // Closes only a charged chapter the user may not read, for example isCharge
                    // true and isAllow false; free or allowed chapters stay open.
                    if (chapterResponseData != null && chapterResponseData.isCharge() && !chapterResponseData.isAllow()) {
                        finish();
                    }
                } else if ("VipPhoneBindResult".equals(intent.getAction())) {
                    // Closes only when the course is charged, the chapter is not allowed and the
                    // bind result extra is false or absent, since it defaults to false.
                    if (courseInfo != null && courseInfo.isCharge() && chapterResponseData != null && !chapterResponseData.isAllow() && !intent.getBooleanExtra("VipPhoneBindResult", false)) {
                        finish();
                    }
                }
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_course_chapter_detail;
    }

    @Override
    public void setFooterClickListener(View.OnClickListener listener) {
    }

    /**
     * When CourseUtil forbids comments for the course, the comment bar is always hidden, whatever
     * visibility the fragment asks for.
     */
    @Override
    public void setBottomBarVisibility(int visibility) {
        if (commentBottomView != null) {
            if (isCourseCharge()) {
                commentBottomView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(commentBottomView, View.GONE);
            } else {
                commentBottomView.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(commentBottomView, visibility);
            }
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        if (submitButton != null) {
            submitButton.setEnabled(enabled);
        }
    }

    /**
     * Returns the boxed integer 0; the visible title is set on the action bar in onCreate instead.
     */
    @Override
    public Object getTitleString() {
        return 0;
    }

    /**
     * An unfinished chapter gets the close drawable, and a finished chapter or missing chapter
     * info gets the back arrow; the background is set before the superclass call runs.
     */
    @Override
    public void initLeftButton(Button leftBtn) {
        if (mChapterInfo != null && !mChapterInfo.isFinish()) {
            leftBtn.setBackgroundResource(R.drawable.shadow_close);
        } else {
            leftBtn.setBackgroundResource(R.drawable.actionbar_back_shadow);
        }
        super.initLeftButton(leftBtn);
    }

    @Override
    public void setSubmitBarVisibility(int visibility) {
        if (submitButton != null) {
            submitButton.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(submitButton, visibility);
        }
    }

    @Override
    public void setSubmitClickListener(View.OnClickListener listener) {
        if (submitButton != null) {
            submitButton.setOnClickListener(listener);
        }
    }

    /**
     * Does nothing until the fragment has delivered a chapter response carrying the VIP URL.
     */
    public void openVipPage() {
        if (null != chapterResponseData) {
            RouterUtil.openVipBuyByQuery(chapterResponseData.getVipUrl());
        }
    }

    /**
     * Despite the name, this returns CourseUtil's comment-forbidden check for courseInfo.
     */
    public boolean isCourseCharge() {
        return CourseUtil.isCommentForbidden(courseInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 101, a successful result is passed to the fragment before the comment bar
        // reloads; any other result for 101 only reloads the bar.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // 刷新内容
                    if (fragment != null) {
                        fragment.onCommentPosted(data);
                        refreshCommentContent();
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == 101) {
            if (fragment != null) {
                refreshCommentContent();
            }
        }
    }

    /**
     * 关闭课程页面 监听事件
     *
     * @param event 接受的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseChapterClose(CourseChapterCloseEvent event) {
        LogUtil.i(TAG, "processNextChapter event[" + event + "] mChapterInfo[" + mChapterInfo + "]");
        if (event != null && mChapterInfo != null) {
            LogUtil.i(TAG, "processNextChapter event id[" + event.getChapterIndex() + "] mChapterInfo id[" + mChapterInfo.getId() + "]");
            // Matches the event's chapter index against this chapter's id, so only the page
            // showing that chapter closes and other open chapter pages stay.
            if (mChapterInfo.getId() == event.getChapterIndex()) {
                finish();
            }
        }
    }

    @Override
    public void onChapterChanged() {
        // While an answer can be submitted, swipe-back is turned off and the left button shows a
        // close icon; otherwise swipe-back returns with the back icon.
        if (fragment != null) {
            boolean canSubmit = fragment.canSubmitAnswer();
            setSwipeBackEnable(!canSubmit);
            // 题目时，取消按钮 变为 X
            if (canSubmit) {
                actionBar.getLeftButton().setBackgroundResource(R.drawable.selector_close_record);
            } else {
                actionBar.getLeftButton().setBackgroundResource(R.drawable.actionbar_back);
            }
        }
    }

    @Override
    public void onChapterResponse(Fragment fragment, FindCourseChapter.FindCourseChapterResponseData chapterResponseData) {
        // Stored even when null, which clears any earlier response the receiver and openVipPage
        // would use.
        this.chapterResponseData = chapterResponseData;
        if (chapterResponseData != null) {
            // 设置vip信息
            ProfileUtil.setIsVip(mContext, chapterResponseData.isVip());
        }
        // Acts only on an unfinished, charged, not-allowed chapter. A non-VIP gets a dialog whose
        // buttons close the screen or open the VIP page, and a VIP without a bound phone is sent
        // to phone binding.
        if (this.chapterResponseData != null && !this.chapterResponseData.isFinish()) {
            if (this.chapterResponseData.isCharge() && !this.chapterResponseData.isAllow()) {
                if (!chapterResponseData.isVip()) {
                    DialogUtil.showCustomAlertDialog(mContext, "当前使用期已过，成为会员继续学习本课程吧", null, "下次再说",
                            v -> onNotNowClick(v), "成为会员",
                            v -> onVipClick(chapterResponseData, v), false, dialog -> onDialogDismiss(dialog));
                } else {
                    if (!chapterResponseData.isBindPhone()) {
                        RouterUtil.openBindPhoneTrue();
                    }
                }
            }
        }

    }

    @Override
    public void onScrollProgress(float progress) {
        if (actionBar != null) {
            // Progress runs 0 to 1 and drives both the title alpha and the bar's background alpha,
            // for example 0.5 gives (int) 127.5 = 127.
            ViewHelper.setAlpha(actionBar.getTitleView(), progress);
            actionBar.setBackgroundColor(Color
                    .argb((int) (progress * 255), 85, 206, 172));
        }
    }

    @Override
    public void onShareChapter(String userId, TopicSnapInfo topicSnapInfo) {
        if (commentBottomView != null) {
            // The second argument is passed as null, so only the user id and topic info reach the
            // bar.
            commentBottomView.setData(userId, null);
            commentBottomView.setTopicInfo(topicSnapInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Done after super.onCreate, which reads the injected response; it may yield null.
        courseInfo = CourseUtil.getCourseInfo(findCourseResponseData);

        commentBottomView = findViewById(R.id.course_chapter_detail_add);
        if (commentBottomView != null) {
            // Tags comments from this bar with the module code "CHAP" and uses the shared comment
            // hint and statistics event.
            commentBottomView.setModuleCode("CHAP");
            commentBottomView.hideImageIndicatorView();
            commentBottomView.updateHint(R.string.lib_comment_edit_hint);
            commentBottomView.setStatisticEvent("subject");
        }
        submitButton = findViewById(R.id.course_chapter_detail_submit);
        ViewStub titleViewStub = findViewById(R.id.course_chapter_detail_title);
        // A ViewStub can be inflated only once, and later callbacks rely on this actionBar
        // reference.
        actionBar = (BabyHealthActionBar) titleViewStub.inflate();
        int titleLayoutPadding = (int) getResources().getDimension(R.dimen.course_title_layout_margin);
        actionBar.setTitleLayoutMargin(titleLayoutPadding, 0, titleLayoutPadding, 0);
        if (mChapterInfo != null) {
            actionBar.setTitle(mChapterInfo.getTitle());
        } else {
            actionBar.setTitle("课程介绍");
        }
        // Captured for the static click helpers, which take the activity as an explicit argument.
        final CourseChapterDetailActivity _this = this;
        actionBar.getLeftButton().setOnClickListener(v -> onLeftClick(_this, v));
        actionBar.getLeftView().setOnClickListener(v -> onLeftClick(_this, v));
        actionBar.getRightButton().setOnClickListener(v -> onRightClick(_this, v));
        actionBar.getShareButton().setOnClickListener(v -> onShareClick(_this, v));
        // Runs after the listeners are attached, so initLeftButton picks its icon from the
        // chapter's finish state.
        initLeftButton(actionBar.getLeftButton());
        initShareButton(actionBar.getShareButton());
        initRightButton(actionBar.getRightButton());
        // Starts with a transparent bar and an invisible title until the fragment reports
        // scrolling.
        onScrollProgress(0);

        // Created after the bar, comment view and submit button are assigned, so the fragment's
        // listener calls find them set.
        fragment = CourseChapterDetailFragment.newInstance(mChapterInfo, findCourseResponseData);
        replace(R.id.course_chapter_detail_bady, fragment);

        StatisticsUtil.onEvent(mContext, "subject", "课时详情页总PV");
        if (courseInfo != null && mChapterInfo != null) {
            StatisticsUtil.onGioCourseLessonDetailEvent(courseInfo.getId(), mChapterInfo.getId());
        }

        if (mChapterInfo != null) {
            StatisticsUtil.onEvent(mContext, "subject", mChapterInfo.getTitle() + "-PV");
        }

        if (null != mChapterInfo) {
            // Knowledge chapters label the button as the way into the quiz and other chapters use
            // a plain submit label; with no chapter info the layout's label stays.
            if (mChapterInfo.isKnowledgeChapter()) {
                submitButton.setText("读完了，参加随堂小考");
            } else {
                submitButton.setText("提交");
            }
        }

        // The receiver is unregistered in onDestroy; only three of these actions have branches in
        // onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("GoInCourse");
        intentFilter.addAction("QuitCourse");
        intentFilter.addAction("VipPayCancel");
        intentFilter.addAction("VipPhoneBindResult");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, receiver, intentFilter);

        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears every draft held by the CommentUtil singleton, not only this chapter's.
        CommentUtil.getInstance().clearDrafts();
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, receiver);
        EventBusUtil.unregister(this);
    }

    @Override
    protected boolean showBackDialog() {
        // The statistics event fires for any unfinished chapter, whether or not a dialog follows.
        if (mChapterInfo != null && !mChapterInfo.isFinish()) {
            StatisticsUtil.onEvent(mContext, "subject", "课时进行页返回按钮点击");
        }
        // Returns true only when the confirm dialog was shown, meaning an answer is in progress.
        boolean show = fragment != null && fragment.canSubmitAnswer();
        if (show) {
            DialogUtil.simpleMsgCancelConfirmDialog(mContext, "确定要离开当前进行中的课程页面吗？", v -> onBackDialogConfirm(v));
        }
        return show;
    }

    private void onBackDialogConfirm(View v) {
        VdsAgent.lambdaOnClick(v);
        // The dialog travels in the clicked view's tag, so it is cancelled only if that tag holds
        // a Dialog.
        if (v.getTag() != null && v.getTag() instanceof Dialog) {
            ((Dialog) v.getTag()).cancel();
        }
        finish();
    }

    private void refreshCommentContent() {
        if (commentBottomView != null) {
            // Relies on fragment being non-null, which both callers check first.
            commentBottomView.updateContent(fragment.getChapterId());
        }
    }

    /**
     * Each static helper reports the click to GrowingIO and then delegates to the matching
     * BaseActivity handler.
     */
    private static void onLeftClick(BaseActivity _this, View v) {
        VdsAgent.lambdaOnClick(v);
        _this.onLeftButtonClick(v);
    }

    private static void onRightClick(BaseActivity _this, View v) {
        VdsAgent.lambdaOnClick(v);
        _this.onRightButtonClick(v);
    }

    private static void onShareClick(BaseActivity _this, View v) {
        VdsAgent.lambdaOnClick(v);
        _this.onShareButtonClick(v);
    }

    /**
     * Uses the response captured when the dialog was built, not the current field.
     */
    private void onVipClick(FindCourseChapter.FindCourseChapterResponseData responseData, View v) {
        VdsAgent.lambdaOnClick(v);
        StatisticsUtil.onEvent(mContext, "subject", EventContants.clickVipInSeniority());
        DialogUtil.cancelDialog(v);
        RouterUtil.openVipBuyByQuery(responseData.getVipUrl());
    }

    private void onNotNowClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Closes the dialog and then the chapter screen.
        DialogUtil.cancelDialog(v);
        finish();
    }

    private void onDialogDismiss(DialogInterface dialog) {
        // Fired on every dismissal, including after the VIP button, so the chapter screen always
        // closes once the dialog goes away.
        finish();
    }

}
