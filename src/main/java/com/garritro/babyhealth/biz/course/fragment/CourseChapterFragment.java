/*
 * Shows one course's chapter screen: a list whose header holds course details and completion
 * status, and whose rows hold chapter entries, a test entry and completion-note feeds loaded page
 * by page from the server. The host sets a CourseChapterInfo through setCourseChapterInfo, and the
 * fragment observes it. Each change runs update, which rebuilds the header and adapter state
 * through refreshContent and then starts a pull-down refresh. The host activity must implement
 * CourseChapterInteractionListener: it gets header scroll progress and user pull-downs, and it
 * supplies the header height and the list's bottom padding. A follow broadcast receiver and
 * EventBus subscriptions patch the already loaded note feeds in place, so the list changes without
 * a new request.
 */
package com.garritro.babyhealth.biz.course.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.CourseModelBase;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.coup.GetCoupListByResource;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.view.CoupContentView;
import com.garritro.babyhealth.biz.course.adapter.CourseCompletionNoteAdapter;
import com.garritro.babyhealth.biz.course.model.CourseChapterInfo;
import com.garritro.babyhealth.biz.course.model.CourseTestModel;
import com.garritro.babyhealth.biz.course.util.CourseUtil;
import com.garritro.babyhealth.biz.course.view.CourseInfoView;
import com.garritro.babyhealth.biz.events.CoupDetailImagePreviewEvent;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List items are Feed objects and page responses are GetCoupListByResourceRsp. Implementing
 * Observer lets the observed CourseChapterInfo call update(Observable, Object) whenever the course
 * data changes.
 */
public class CourseChapterFragment extends BaseRefreshFragment<Feed, GetCoupListByResource.GetCoupListByResourceRsp> implements Observer {

    private static final String LOG_TAG = CourseChapterFragment.class.getSimpleName();

    /**
     * Bundle key for the course id, written by newInstance and read back in onViewCreated.
     */
    public static final String ARG_COURSE_ID = "CourseId";

    /**
     * Bundle key for the chapter position, used to pick one chapter list when the course still
     * needs qualification.
     */
    public static final String ARG_COURSE_POSITION = "CoursePosition";

    /**
     * Host callbacks, set in onAttach and cleared in onDetach, so every use checks for null.
     */
    private CourseChapterInteractionListener mListener;

    // 头部
    private View mHeaderView = null;

    /**
     * Container for the course details; hidden and replaced by mEmptyView while
     * CourseUtil.needsQualification holds.
     */
    private View mHeaderInfoLayout = null;

    private CourseInfoView mCourseInfoView = null;

    /**
     * Completion badge and end-info row, shown only when the course is over and user-course data
     * exists.
     */
    private View mFinishLayout = null;

    // 结束图标
    private ImageView mFinishImage = null;

    // 结束时间
    private TextView mFinishTime = null;

    // 增加完课笔记按钮
    private Button mAddCompleteNoteButton = null;

    // 完课笔记
    private View mFinishNoteLayout = null;

    // 完课笔记项
    private CoupContentView mFinishNoteContent = null;

    // 学习人数
    private TextView mCountText = null;

    /**
     * Row for the course target text, shown only in the non-introduction layout and only when the
     * target is not empty.
     */
    private View mTargetLayout = null;

    // 课程目标
    private View mTargetIcon = null;

    private TextView mTargetText = null;

    // 课程收获
    private View mProblemLayout = null;

    private TextView mProblemText = null;

    // 适宜课程
    private View mSuitLayout = null;

    private TextView mSuitText = null;

    // 简介
    private BaseWebView mWebView = null;

    /**
     * Spacer shown instead of the info layout while qualification is needed; applyHeaderHeight
     * sets its height to the host's header height.
     */
    private View mEmptyView = null;

    /**
     * Course id from the arguments, sent as the resource id in the note request; 0 when no
     * arguments were given.
     */
    private int mCourseId = 0;

    /**
     * Index into the course's chapter lists, used only for the single chapter shown in the
     * qualification-needed case.
     */
    private int mCoursePosition = 0;

    /**
     * Top of the first visible child, recorded by onScroll and read by the scroll-changed listener
     * to detect overscroll at the top.
     */
    private int mFirstChildTop = 0;

    private int mScreenWidth = 0;

    /**
     * Header image height, derived from the screen width in onViewCreated and used to compute
     * mScrollThreshold.
     */
    private int mHeaderImageHeight = 0;

    private int mNoteImageSize = 0;

    /**
     * Observed model; setCourseChapterInfo moves the observer registration whenever it is
     * replaced.
     */
    private CourseChapterInfo mCourseChapterInfo = null;

    /**
     * Created in createAdapter, so it is null before the list is set up; most methods check for
     * this.
     */
    private CourseCompletionNoteAdapter mCompletionNoteAdapter = null;

    /**
     * Pull mode last applied to the list; applyPullMode compares against it so that the list is
     * reset only on a real change.
     */
    private Mode mPullMode = null;

    /**
     * Scroll distance in pixels over which the header alpha factor rises from 0 to 1.
     */
    private int mScrollThreshold = 0;

    /**
     * Used by the pull and scroll-change listeners so that the header state is reset only when the
     * list is not at its end. Example: 12 rows with last visible position 11 gives true.
     */
    private boolean isListAtBottom() {
        ListView listView = refreshListView.getRefreshableView();
        // True when the last visible position is the list's last row, headers and footers
        // included. With no list view it returns false.
        int headerViews = listView != null ? listView.getCount() : 0;
        return listView != null && listView.getLastVisiblePosition() == headerViews - 1;
    }

    /**
     * 内容更新后重新评估刷新模式，必要时触发一次下拉刷新。
     */
    private void applyPullModeWithRefresh() {
        // Passing true allows a change to BOTH to start one pull-down load of the notes.
        applyPullMode(true);
    }

    /**
     * 内容更新后重新评估刷新模式。支持控制是否在合适时自动触发一次顶部下拉完成初始加载。
     *
     * @param triggerInitialLoad 切换到 BOTH 时是否主动触发一次下拉刷新完成初始拉取。
     */
    private void applyPullMode(boolean triggerInitialLoad) {
        // Works only when the mode computed from the current data differs from the recorded one,
        // so repeated data updates don't reset the list's mode.
        if (mPullMode != getPullMode()) {
            refreshListView.setRefreshMode(getPullMode(), getPullStyle());
            // The load runs only when requested and the qualification hint applies, which is the
            // same condition under which getPullMode returns BOTH.
            if (triggerInitialLoad && CourseUtil.shouldShowQualificationHint(getCourseData())) {
                // 仅在此前不是 BOTH 时触发
                if (Mode.BOTH != mPullMode && !refreshListView.isRefreshing()) {
                    // Calls the base refresh directly, skipping this class's override, so the
                    // host's onRefreshRequested is not called for this automatic load.
                    super.onPullDownToRefresh(null);
                }
            }
            // Records the new mode after it is applied, so the next call compares against it.
            mPullMode = getPullMode();
        }
    }

    /**
     * 根据笔记ID在当前适配器中查找Feed对象。
     *
     * @param noteId 笔记ID
     * @return 若找到返回对应Feed，否则返回null
     */
    private Feed findFeedById(String noteId) {
        // An empty id, or no adapter yet, means no lookup is possible.
        if (TextUtils.isEmpty(noteId) || mCompletionNoteAdapter == null) {
            return null;
        }
        if (mCompletionNoteAdapter.getCount() > 0) {
            // Linear scan over the adapter's items; only Feed entries are compared, and the first
            // one with a matching id is returned.
            for (CourseModelBase item : (List<CourseModelBase>) mCompletionNoteAdapter.getItems()) {
                if (item != null && item instanceof Feed) {
                    Feed feed = (Feed) item;
                    if (noteId.equals(feed.getId())) {
                        return feed;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 处理关注/取关逻辑，更新所有包含该用户的Feed项的关注状态。
     *
     * @param intent 广播意图，包含用户ID和关注状态
     */
    private void handleFollowBroadcast(Intent intent) {
        // The receiver passes only intents with a non-empty action, which matters because a switch
        // on a null String throws NullPointerException.
        final String action = intent.getAction();
        switch (action) {
            case "follow_related":
                String uid = intent.getStringExtra("uid");
                // When the extra is missing, the user is treated as followed.
                boolean isFollow = intent.getBooleanExtra("is_followed", true);
                // Every feed whose author matches is updated, so one user with several notes
                // changes in all of them.
                if (uid != null && mCompletionNoteAdapter != null &&
                        mCompletionNoteAdapter.getCount() > 0) {
                    for (CourseModelBase item : (List<CourseModelBase>) mCompletionNoteAdapter.getItems()) {
                        if (item instanceof Feed) {
                            Feed.SimpleUserTagBean user = ((Feed) item).getUser();
                            if (user != null && uid.equals(user.getMemberId())) {
                                user.setFollowed(isFollow);
                            }
                        }
                    }
                    // A single adapter notification runs after the whole scan rather than once for
                    // each matching item.
                    notifyAdapterChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null until chapter info is set; every caller checks the result before using it.
     */
    private FindCourse.FindCourseResponseData getCourseData() {
        return mCourseChapterInfo != null ? mCourseChapterInfo.getFindCourseResponseData() : null;
    }

    /**
     * 详情点击
     */
    private void onNoteClick(View v) {
        // Acts only when the course has a graduation note with a non-empty id; it logs a
        // statistics event and opens that note's detail page.
        if (getCourseData() != null && getCourseData().getCoup() != null
                && !TextUtils.isEmpty(getCourseData().getCoup().getId())) {
            StatisticsUtil.onEvent(activity, "subject", "我的结业感言点击");
            RouterUtil.openCoupDetailSimple(null, String.valueOf(getCourseData().getCoup().getId()), false, "subject");
        }
    }


    /**
     * 创建fragment
     *
     * @param courseId      课程ID
     * @param coursePostion 课程Pos
     * @return a new instance of CourseChapterFragment.
     */
    public static CourseChapterFragment newInstance(int courseId, int coursePostion) {
        // Fragment arguments survive recreation, so the id and position are passed through the
        // bundle rather than through fields.
        CourseChapterFragment fragment = new CourseChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_COURSE_ID, courseId);
        bundle.putInt(ARG_COURSE_POSITION, coursePostion);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载简介
     */
    private void loadIntroduction(final GetAllCourses.CourseInfo info) {
        // Loads the course introduction into the header web view; refreshHeaderView calls this
        // through a post.
        Util.loadContent(mWebView, info.getIntroduce());
    }

    /**
     * Registered in onCreate for the "follow_related" action and unregistered in onDestroy, so it
     * lives as long as the fragment instance.
     */
    private BroadcastReceiver mFollowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    handleFollowBroadcast(intent);
                }
            }
        }
    };

    public CourseChapterFragment() {
        // Required empty public constructor
    }

    /**
     * 是否启用缓存
     */
    @Override
    protected boolean isCacheEnabled() {
        // Caching is tied to the same hint condition that lets createRequest build a note request.
        return CourseUtil.shouldShowQualificationHint(getCourseData());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement CourseChapterInteractionListener, or attaching fails with a
        // ClassCastException.
        try {
            mListener = (CourseChapterInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CoupDetailInteractionListener");
        }
    }

    /**
     * 是否限制当前课程的用户操作
     */
    public boolean isCourseRestricted() {

        // Restriction drives several results: the DISABLED pull mode, no note request, a hidden
        // add-note button and the adapter's graduation hint.
        return getCourseData() != null && CourseUtil.isCommentForbidden(getCourseData().getBc());
    }

    /**
     * 获取当前 courseChapterFragment 的课程 Pos
     */
    public int getCoursePosition() {
        // Lets the host tell which chapter position this fragment was created for.
        return mCoursePosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 关注状态广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("follow_related");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, mFollowReceiver, filter);

        // Registers for events on creation.
        EventBusUtil.register(this);
    }

    @Override
    public APIBaseRequest createRequest() {
        // No request is built while the notes list isn't shown or while the course is restricted.
        if (!CourseUtil.shouldShowQualificationHint(getCourseData()) ||
                isCourseRestricted()) {
            return null;
        }
        // The page comes from the base paging state; the course id is sent as a string together
        // with fixed literals for the resource type and the kind of content.
        return new GetCoupListByResource(page, "CORZ", String
                .valueOf(mCourseId), "note");
    }

    /**
     * 下拉刷新
     */
    public void pullDownRefresh() {
        // Passes the real list view but calls super, so the base refresh runs without being
        // forwarded to the host as the override would do.
        super.onPullDownToRefresh(refreshListView);
    }

    /**
     * 自定义数据请求结果回调
     */
    @Override
    public void onSuccess(GetCoupListByResource.GetCoupListByResourceRsp postObj, String url, String cacheKey, String subTag, boolean fromCache) {
        // Here only a cached response with a body fills the items; in every other case only the
        // refresh indicator is stopped.
        if (fromCache && postObj != null) {
            setItems(postObj.getList());
        } else {
            finishRefresh();
        }
    }

    @Override
    public Object getTitleString() {
        // No title is supplied for this page.
        return null;
    }

    /**
     * 显示图片预览
     */
    public void showImagePreview(int position) {
        if (mFinishNoteContent != null) {
            // The name of the graduation note's author, or an empty string when the data, the note
            // or its user is missing.
            String who = getCourseData() != null && getCourseData().getCoup() != null && getCourseData().getCoup().getUser() != null ? getCourseData().getCoup().getUser().getNickName() : "";
            mFinishNoteContent.openImagePreview(position, who);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in onCreate, so stale events and broadcasts stop reaching
        // this instance.
        super.onDestroy();
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, mFollowReceiver);
        EventBusUtil.unregister(this);
    }

    public void refreshHeaderView() {
        final FindCourse.FindCourseResponseData data = getCourseData();
        // Needs the course data, its course info and a header view inflated by createAdapter;
        // without any of them nothing changes.
        if (data != null && data.getBc() != null && mHeaderView != null) {

            mHeaderView.setVisibility(View.VISIBLE);

            final GetAllCourses.CourseInfo info = data.getBc();

            LogUtil.i(LOG_TAG, "refreshHeader info[" + info + "] isOver[" + data.isOver() + "]");

            // Two header states: while qualification is needed only the spacer shows, otherwise
            // the full course details show.
            if (CourseUtil.needsQualification(data)) {
                mHeaderInfoLayout.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mHeaderInfoLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                mCourseInfoView.setVisibility(View.VISIBLE);
                // Days completed is passed as 0 when there is no user-course record.
                mCourseInfoView.setData(info, CourseUtil.hasQualification(data), data.getBuc() == null ? 0 : data.getBuc().getCday());

                /**
                 * 完课信息
                 */
                if (data.isOver()) {
                    // Completion details need the user-course record; the badge image falls back
                    // to the default finish drawable.
                    if (data.getBuc() != null) {
                        mFinishLayout.setVisibility(View.VISIBLE);
                        mFinishImage.setVisibility(View.VISIBLE);
                        ImageUtil.displayImage(data.getBuc().getQualifications_img(), mFinishImage,
                                R.drawable.default_course_finish_image);
                        mFinishTime.setVisibility(View.VISIBLE);
                        mFinishTime.setText(data.getBuc().getEndinfo());
                    } else {
                        mFinishLayout.setVisibility(View.GONE);
                    }

                    /**
                     * 结业感言信息
                     */
                    Feed coup = data.getCoup();
                    // A graduation note counts as present when its content has either image JSON
                    // or text; then the add button is hidden.
                    final boolean hasCoup = coup != null && coup.getContent() != null;
                    if (hasCoup && (!TextUtils.isEmpty(coup.getContent().getImgJson()) || !TextUtils.isEmpty(coup.getContent().getContent()))) {
                        mFinishNoteLayout.setVisibility(View.VISIBLE);
                        mFinishNoteContent.setCoup(coup.getContent(), activity.getSupportFragmentManager());
                        mAddCompleteNoteButton.setVisibility(View.GONE);
                    } else {
                        mFinishNoteLayout.setVisibility(View.GONE);
                        // With no note, the add button appears unless the course is restricted.
                        if (isCourseRestricted()) {
                            mAddCompleteNoteButton.setVisibility(View.GONE);
                        } else {
                            mAddCompleteNoteButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    /**
                     * 没有完课时，没有结业感言信息，完课笔记不可见
                     */
                    mFinishLayout.setVisibility(View.GONE);
                    mFinishNoteLayout.setVisibility(View.GONE);
                }
                // Two layouts: added courses and courses without an introduction show text
                // sections, while the rest show the participant count and a web introduction.
                if (info.isAdd() || TextUtils.isEmpty(info.getIntroduce())) {
                    mWebView.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(info.getTarget())) {
                        mTargetLayout.setVisibility(View.GONE);
                    } else {
                        mTargetLayout.setVisibility(View.VISIBLE);
                        mTargetText.setText(info.getTarget());
                    }
                    // Added courses show only the target text without its icon, plus the
                    // participant count.
                    if (info.isAdd()) {
                        mTargetIcon.setVisibility(View.GONE);
                        mProblemLayout.setVisibility(View.GONE);
                        mSuitLayout.setVisibility(View.GONE);
                        mCountText.setVisibility(View.VISIBLE);
                        mCountText.setText(Util.getHtml("有 <font color='#E89D6F'>" + data.getBc().getCurrent_number() + "</font> 位家长正在进行本课程"));
                    } else {
                        // Not added and no introduction: the icon shows, each of the problem and
                        // suit rows appears only if its text is non-empty, and the count is
                        // hidden.
                        mTargetIcon.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(info.getSolve_problem())) {
                            mProblemLayout.setVisibility(View.GONE);
                        } else {
                            mProblemLayout.setVisibility(View.VISIBLE);
                            mProblemText.setText(info.getSolve_problem());
                        }

                        if (TextUtils.isEmpty(info.getSuit_group())) {
                            mSuitLayout.setVisibility(View.GONE);
                        } else {
                            mSuitLayout.setVisibility(View.VISIBLE);
                            mSuitText.setText(info.getSuit_group());
                        }
                        mCountText.setVisibility(View.GONE);
                    }
                } else {
                    // Introduction layout: the text sections are hidden and the count and web view
                    // are shown.
                    mTargetLayout.setVisibility(View.GONE);
                    mProblemLayout.setVisibility(View.GONE);
                    mSuitLayout.setVisibility(View.GONE);
                    mCountText.setVisibility(View.VISIBLE);
                    mCountText.setText(Util.getHtml("有 <font color='#E89D6F'>" + data.getBc().getCurrent_number() + "</font> 位家长正在进行本课程"));

                    mWebView.setVisibility(View.VISIBLE);

                    // The load is queued on the view's message queue, so it runs after the current
                    // visibility changes have been processed.
                    mCourseInfoView.post(() -> loadIntroduction(info));
                }

            }

        }
    }

    /**
     * 本地更新适配器内容，不走网络，刷新表头等内容
     */
    public void refreshContent(boolean first) {
        // The header is refreshed first, since it needs only the course data and not the adapter.
        refreshHeaderView();

        FindCourse.FindCourseResponseData data = getCourseData();
        // The adapter is null until createAdapter runs, so before that only the header can be
        // refreshed.
        if (data != null && mCompletionNoteAdapter != null) {

            mCompletionNoteAdapter.setShowGraduationHint(isCourseRestricted());
            GetAllCourses.CourseInfo info = data.getBc();
            if (info != null) {
                StatisticsUtil.onGioEventKnowledgeDetailPageView("孕育学院", info.getTitle(), String.valueOf(info.getId()),"孕育学院");
                LogUtil.i(LOG_TAG, "refreshHeader info[" + info + "] isOver[" + data.isOver() + "] addChapter[" + first + "]");
                mCompletionNoteAdapter.setSubjectName(info.getTitle());
                mCompletionNoteAdapter.setCourseData(data);
                // The day indicator is hidden once the course is over.
                mCompletionNoteAdapter.setHideToday(data.isOver());
            }

            // True only from createAdapter; update passes false, so chapter rows are inserted once
            // rather than on each data change.
            if (first) {

                // Qualification needed: only the chapter list at mCoursePosition is added, without
                // the day layout.
                if (CourseUtil.needsQualification(data)) {
                    FindCourse.ChapterList chapterList = Util.getItem(data.getBcces(), mCoursePosition);
                    mCompletionNoteAdapter.addFirstItem(chapterList);
                    mCompletionNoteAdapter.setShowDayLayout(false);
                } else if(info != null){
                    // 加课程目录
                    if (info.isAdd()) {
                        // The test entry uses the test title, or null when there is no test or its
                        // title is empty.
                        String title = (data.getTest() != null && !TextUtils.isEmpty(data.getTest().getTitle())) ? data.getTest().getTitle() : null;
                        CourseTestModel model = new CourseTestModel(title);
                        // The test entry goes in first; then the chapters are inserted at the
                        // front in reverse. Example: chapters A, B, C are added as C, B, A, giving
                        // A, B, C, test.
                        mCompletionNoteAdapter.addFirstItem(model);
                        if (data.getBcces() != null && data.getBcces().size() > 0) {
                            mCompletionNoteAdapter.setShowDayLayout(true);
                            int pos =-1;
                            boolean isUnLockStartFind = false;
                            // 倒序逐个插入到列表首位
                            for (int i = data.getBcces().size() - 1; i >= 0; i--) {
                                FindCourse.ChapterList chapterList = Util.getItem(data.getBcces(), i);
                                mCompletionNoteAdapter.addFirstItem(chapterList);
                                // 只检查遍历中遇到的第一个已解锁章节
                                if (!isUnLockStartFind && !chapterList.isLock()) {
                                    //判断该章节是否全部完成
                                    boolean isAllFinish = true;
                                    List<FindCourse.ChapterInfo> childList = chapterList.getLs();
                                    if (Util.getCount(childList) > 0) {
                                        for (FindCourse.ChapterInfo chapterInfo : childList) {
                                            if (!chapterInfo.isFinish()) {
                                                isAllFinish = false;
                                                break;
                                            }
                                        }
                                        if (!isAllFinish) {
                                            // pos keeps that chapter's index only if it has
                                            // children and at least one of them is unfinished.
                                            pos = i;
                                        }
                                    }
                                    isUnLockStartFind = true;
                                }

                            }
                            // Scrolls only for pos above 0, offset by the header count. Example:
                            // pos 2 with one header scrolls to row 3.
                            if(pos > 0) {
                                refreshListView.getRefreshableView().smoothScrollToPosition(pos + refreshListView.getRefreshableView().getHeaderViewsCount());
                            }
                        }
                    }
                }
            }
            if(mListener != null) {
                // The spacer height and the bottom padding come from the host on each refresh.
                applyHeaderHeight(mListener.getChapterHeaderHeight());
            }

            // One notification covers all the adapter changes made above.
            mCompletionNoteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Later callbacks then skip the host, since each one checks mListener.
        this.mListener = null;
    }


    /**
     * 设置课程章节信息数据
     */
    public void setCourseChapterInfo(CourseChapterInfo courseChapterInfo) {
        LogUtil.i(LOG_TAG, "setCourseChapterInfo info[" + courseChapterInfo + "]");

        // Stops the old info from driving updates; a null argument just stops observing. No
        // refresh happens here, only on the next notification or in createAdapter.
        if (mCourseChapterInfo != null) {
            mCourseChapterInfo.deleteObserver(this);
        }
        this.mCourseChapterInfo = courseChapterInfo;
        if (mCourseChapterInfo != null) {
            mCourseChapterInfo.addObserver(this);
        }
    }

    /**
     * 表头高度
     */
    public void applyHeaderHeight(final int height) {
        // The work is posted, so it runs after the pending layout and uses the list as it is then.
        if (refreshListView != null) {
            refreshListView.post(new Runnable() {
                @Override
                public void run() {
                    if (mEmptyView != null) {
                        // The spacer takes the host's header height, so the empty state fills the
                        // same space as the header.
                        UIUtil.setLinearLayoutParams(mEmptyView, ViewGroup.LayoutParams.MATCH_PARENT,
                                height);
                    }

                    if (mListener != null && refreshListView != null) {
                        // Bottom padding comes from the host; since clipToPadding is off, rows can
                        // still draw into that area.
                        refreshListView.getRefreshableView().setPadding(0, 0, 0, mListener.getListBottomPadding());
                    }
                }
            });
        }
    }


    public void scrollToChapterHeader(int position) {
        if (refreshListView != null) {
            // Selects the row at header count minus one, so the list jumps back to its last header
            // row.
            refreshListView.getRefreshableView().setSelection(refreshListView.getRefreshableView().getHeaderViewsCount() - 1);
        }
    }

    /**
     * Empty hook, run after createAdapter and after each observed update.
     */
    public void onAfterRefresh() {

    }

    /**
     * Contract the host activity must implement; onAttach casts the activity to it.
     */
    public interface CourseChapterInteractionListener {

        /**
         * Pixel padding applied to the bottom of the list in applyHeaderHeight.
         */
        int getListBottomPadding();

        /**
         * Called on a user pull-down in place of the base refresh.
         */
        void onRefreshRequested(CourseChapterFragment fragment);

        /**
         * alphaFactor runs from 0 at the top to 1 once scrolled past mScrollThreshold; heightDiff
         * is the pixel distance scrolled within the first rows.
         */
        void onHeaderScrolled(CourseChapterFragment fragment, float alphaFactor, int firstVisibleItem, int heightDiff);

        /**
         * 获取章节头部高度
         */
        int getChapterHeaderHeight();

        /**
         * 设置头部信息可见性
         *
         * @param visible true为可见
         */
        void onHeaderVisibilityChanged(boolean visible);
    }

    /**
     * 清除当前Adapter的数据，子类可重载相关逻辑
     */
    @Override
    protected void clearAdapterItems() {
        // After the base clear, the test and chapter rows are added back when qualified, so a
        // refresh keeps the chapter directory above the notes.
        super.clearAdapterItems();

        if (CourseUtil.hasQualification(getCourseData())) { // 已获得资质时加入目录

            String title = (getCourseData().getTest() != null && !TextUtils.isEmpty(getCourseData().getTest().getTitle())) ? getCourseData().getTest().getTitle() : null;
            CourseTestModel model = new CourseTestModel(title);
            mCompletionNoteAdapter.addFirstItem(model);
            if (getCourseData().getBcces() != null && getCourseData().getBcces().size() > 0) {
                // Same reverse front-insertion as in refreshContent, so the chapters end up in
                // their original order ahead of the test entry.
                for (int i = getCourseData().getBcces().size() - 1; i >= 0; i--) {
                    FindCourse.ChapterList chapterList = Util.getItem(getCourseData().getBcces(), i);
                    mCompletionNoteAdapter.addFirstItem(chapterList);
                }
            }
        }

    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        // The header is inflated here, so all header fields stay null until the adapter is
        // created; refreshHeaderView checks mHeaderView.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.course_chapter_header, null, false);
        mHeaderInfoLayout = mHeaderView.findViewById(R.id.course_chapter_header_info_layout);
        mCourseInfoView = mHeaderView.findViewById(R.id.course_chapter_header_courseinfo);
        mFinishLayout = mHeaderView.findViewById(R.id.course_chapter_header_finish_layout);
        mFinishImage = mHeaderView.findViewById(R.id.course_chapter_header_finish_image);
        mFinishTime = mHeaderView.findViewById(R.id.course_chapter_header_finish_time);
        mAddCompleteNoteButton = mHeaderView.findViewById(R.id.course_chapter_header_add_complete_note);
        mFinishNoteLayout = mHeaderView.findViewById(R.id.course_chapter_header_finish_note_layout);
        mFinishNoteContent = mHeaderView.findViewById(R.id.course_chapter_header_finish_note_content);
        mFinishNoteContent.setPublishTimeBottom(false);
        mCountText = mHeaderView.findViewById(R.id.course_chapter_header_count);
        mTargetLayout = mHeaderView.findViewById(R.id.course_chapter_header_target_layout);
        mTargetIcon = mHeaderView.findViewById(R.id.course_chapter_header_target_icon);
        mTargetText = mHeaderView.findViewById(R.id.course_chapter_header_target);
        mProblemLayout = mHeaderView.findViewById(R.id.course_chapter_header_problem_layout);
        mProblemText = mHeaderView.findViewById(R.id.course_chapter_header_problem);
        mSuitLayout = mHeaderView.findViewById(R.id.course_chapter_header_suit_layout);
        mSuitText = mHeaderView.findViewById(R.id.course_chapter_header_suit);
        mWebView = mHeaderView.findViewById(R.id.course_chapter_header_webview);
        mEmptyView = mHeaderView.findViewById(R.id.course_chapter_header_empty_view);

        // Tapping the graduation note section opens that note's detail page.
        mFinishNoteLayout.setOnClickListener(v -> onNoteClick(v));
        // 去掉分割线
        refreshListView.getRefreshableView().setDivider(null);
        // The header is added before the adapter is returned, because older Android versions need
        // headers added before setAdapter.
        refreshListView.getRefreshableView().addHeaderView(mHeaderView);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        // 设置 clipToPadding 和 clipChildren 为 false，使子控件在 padding 区域及超出边界的部分不被裁剪
        refreshListView.getRefreshableView().setClipToPadding(false);
        refreshListView.getRefreshableView().setClipChildren(false);
        // refreshContent below needs this adapter to exist.
        mCompletionNoteAdapter = new CourseCompletionNoteAdapter(activity, true);

        // true builds the chapter and test rows once, at creation.
        refreshContent(true);

        onAfterRefresh();

        return mCompletionNoteAdapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagePreviewEvent(CoupDetailImagePreviewEvent event) {
        // Negative positions are ignored.
        if (event != null && event.getPosition() > -1) {
            showImagePreview(event.getPosition());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows come first, so they are subtracted. Example: 2 headers and a tap at position
        // 5 give index 3; taps on a header give a negative index and are ignored.
        int index = position - refreshListView.getRefreshableView().getHeaderViewsCount();
        if (index >= 0) {
            Object object = adapter.getItem(index);
            LogUtil.i(LOG_TAG, "onItemClick position[" + position + "] bean[" + object + "]");
            // Only note feeds open a detail page; chapter and test rows fall through.
            if (object != null && object instanceof Feed) {
                StatisticsUtil.onEvent(activity, "subject", "结业感言列表点击");
                RouterUtil.openCoupDetailSimple(null, ((Feed) object).getId(), false, "subject");
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A null view means a programmatic call and runs the base refresh; a real gesture is
        // forwarded to the host through onRefreshRequested.
        if (refreshView == null) {
            super.onPullDownToRefresh(refreshView);
        } else {
            if (mListener != null) {
                mListener.onRefreshRequested(this);
            }
        }
    }

    @Override
    public Mode getPullMode() {
        // Restriction takes precedence: DISABLED, then BOTH when the notes list is shown (pulling
        // up loads more), otherwise pull-down only.
        if (isCourseRestricted()) {
            return Mode.DISABLED;
        }

        if (CourseUtil.shouldShowQualificationHint(getCourseData())) {
            return Mode.BOTH;
        }
        return Mode.PULL_FROM_START;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With no arguments, both values stay 0.
        mCourseId = (null != getArguments()) ? getArguments().getInt(ARG_COURSE_ID, 0) : 0;
        mCoursePosition = (null != getArguments()) ? getArguments().getInt(ARG_COURSE_POSITION, 0) : 0;

        mScreenWidth = ScreenUtil.getScreenWidth(getActivity());

        // Header image ratio of 36:90. Example: a width of 1080 gives 432.
        mHeaderImageHeight = mScreenWidth * 36 / 90;

        // Subtracts the action bar title height. Example: 432 minus 144 gives 288; a negative
        // result falls back to the full image height.
        mScrollThreshold = (int) (mHeaderImageHeight - getResources().getDimension(R.dimen.actionbar_title_height));
        if (mScrollThreshold < 0) {
            mScrollThreshold = mHeaderImageHeight;
        }

        // Arguments and sizes are set before the base call, so anything it triggers already sees
        // them.
        super.onViewCreated(view, savedInstanceState);

        this.mNoteImageSize = getResources().getDimensionPixelSize(R.dimen.note_list_image_size);
        /**
         * 去掉当前下的分割线
         */
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        refreshListView.getRefreshableView().setDividerHeight(0);

        setRefreshLayoutBackground(R.color.c1);

        // Turns the list's scroll position into a 0-to-1 header factor for the host.
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view != null && view.getChildCount() != 0 && view.getChildAt(0) != null) {
                    // Past the second row the header is treated as fully scrolled, with factor 1.
                    if (firstVisibleItem > 1) {
                        if (mListener != null) {
                            mListener.onHeaderScrolled(CourseChapterFragment.this, 1, firstVisibleItem, 0);
                        }
                        return;
                    }


                    // 获取列表第一项在列表中的位置
                    mFirstChildTop = view.getChildAt(0).getTop();
                    // 获取其 padding 值
                    int padTop = view.getPaddingTop();

                    // The first child at or below the top padding means no scroll, so the factor
                    // is 0.
                    if (mFirstChildTop >= padTop) {
                        if (mListener != null) {
                            mListener.onHeaderScrolled(CourseChapterFragment.this, 0, firstVisibleItem, 0);
                        }
                        return;
                    }
                    // Example: a threshold of 288, padding 0 and a child top of -144 give
                    // heightDiff 144 and alpha 0.5; from 288 on, the factor is 1.
                    final int heightDiff = (padTop - mFirstChildTop);
                    if (heightDiff < mScrollThreshold) {
                        float alpha = heightDiff / (float) (mScrollThreshold);
                        if (mListener != null) {
                            mListener.onHeaderScrolled(CourseChapterFragment.this, alpha, firstVisibleItem, heightDiff);
                        }
                    } else {
                        if (mListener != null) {
                            mListener.onHeaderScrolled(CourseChapterFragment.this, 1, firstVisibleItem, heightDiff);
                        }
                    }
                }
            }
        });

        /**
         * 下拉时若列表未到底部，重置头部状态
         */
        refreshListView.setOnPullScrollListener(new PullToRefreshListView.OnPullScrollListener() {
            // Runs while the list is being pulled; unless the list is at its end, the header state
            // is reset to unscrolled.
            @Override
            public void a(int y) {
                if (!isListAtBottom()) {
                    if (mListener != null) {
                        mListener.onHeaderScrolled(CourseChapterFragment.this, 0, 0, 0);
                    }
                }
            }
        });


        // Fires on any scroll change in the tree; it catches overscroll past the top that onScroll
        // does not report.
        refreshListView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                ListView listView = refreshListView.getRefreshableView();
                if (listView != null && listView.getChildCount() != 0 && listView.getChildAt(0) != null) {

                    if (!isListAtBottom()) {
                        int scrollY = listView.getScrollY();
                        // A negative scrollY while the first child sat at top 0 means overscroll
                        // at the top, so the header is reset.
                        if (mFirstChildTop == 0 && scrollY < 0) {
                            if (mListener != null) {
                                mListener.onHeaderScrolled(CourseChapterFragment.this, 0, 0, 0);
                            }
                        }
                    }
                }
            }
        });


        // Paging is disabled here and the mode is recorded, so the first applyPullMode compares
        // against the mode set up at creation.
        setPagingEnabled(false);
        mPullMode = getPullMode();

    }

    @Override
    public void showEmptyContentView() {
        // Shows the no-data state in the list and stops the refresh indicator.
        refreshListView.setLoadNoData();
        finishRefresh();
    }

    @Override
    protected void onEmptyResult() {
        super.onEmptyResult();
        // After the base handling, the no-more-data flag is cleared.
        setNoMoreData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(AddDeleteEvent event) {
        if (event != null) {
            Feed feed = findFeedById(event.getResourceId());
            if (feed == null) {
                return;
            }
            boolean add = event.isAdd();
            Feed.UGCContentBean ugcContent = feed.getContent();
            Feed.CounterBean counter = feed.getCounter();
            // By type: 1 sets praise and the like count, 2 sets collection and its count, 3 sets
            // the comment count, 9 hides comments, 8 closes comments, and 5 with add false removes
            // the note.
            switch (event.getType()) {
                case 1:
                    if (ugcContent != null) {
                        ugcContent.setPraise(add);
                    }
                    if (counter != null) {
                        counter.updateLikeCount(add);
                    }
                    break;
                case 2:
                    if (ugcContent != null) {
                        ugcContent.setCollection(add);
                    }
                    if (counter != null) {
                        counter.updateCollectionCount(add);
                    }
                    break;
                case 3:
                    if (counter != null) {
                        counter.updateCommentCount(add);
                    }
                    break;
                case 9:
                    feed.setCommentHide(add);
                    break;
                case 8:
                    feed.setCommentClosed(add);
                    break;
                case 5:
                    if (mCompletionNoteAdapter != null && !add) {
                        mCompletionNoteAdapter.removeItem(feed);
                    }
                default:
                    break;
            }
            // The adapter is notified for every matched feed, whatever the event type.
            notifyAdapterChanged();
        }
    }


    @Override
    public void update(Observable observable, Object data) {
        LogUtil.i(LOG_TAG, "update data[" + getCourseData() + "] mAdapter[" + mCompletionNoteAdapter + "]");

        if (getCourseData() != null) {

            // false keeps the chapter rows from being added again; the pull-down refresh then
            // reloads the notes.
            refreshContent(false);
            pullDownRefresh();



            // Once qualification is obtained, the pull mode is reassessed, which may switch to
            // BOTH and start a note load.
            if (getCourseData().getBuc() != null && getCourseData().getBuc().isGetQualification()) {
                /**
                 * 已获取结业资质时，同步刷新底部切换模式
                 * 注意：refreshContent已执行refreshHeaderView，无需重复调用。
                 */
                applyPullModeWithRefresh();
            }
        }
        // The hook runs even when no course data is present.
        onAfterRefresh();
    }
}
