/*
 * Shows one course chapter as a pull-to-refresh list. Its header is either a knowledge view, with
 * optional audio and web content, or a task view, with a checklist of answers the user submits; a
 * paged comment list follows the header. Chapter and course data come in through the fragment
 * arguments. The header then fetches the chapter detail and stores it in the shared fields
 * chapterResponse and chapterInfo. After that it updates the pull mode and reloads comments, which
 * load only once the chapter is finished and the course allows comments. The host activity
 * implements the interaction listener and receives scroll progress, share data, bar visibility and
 * the submit handler. Test-finish and retest broadcasts, plus event-bus delete and like events,
 * patch the same shared state and redraw the header in place.
 */
package com.garritro.babyhealth.biz.course.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.bcourse.GoInCourse;
import com.garritro.babyhealth.api.bcoursechapter.AddCourseChapterTestAnswer;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapter;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapterTest;
import com.garritro.babyhealth.biz.comment.YxyCommentAdapter;
import com.garritro.babyhealth.biz.course.CourseChapterDetailActivity;
import com.garritro.babyhealth.biz.course.CourseChapterTestActivity;
import com.garritro.babyhealth.biz.course.util.CourseUtil;
import com.garritro.babyhealth.biz.course.view.CourseInfoView;
import com.garritro.babyhealth.biz.events.CourseEvent;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.comment.event.CommentContentImageClick;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.comment.model.TopicSnapInfoBizArg;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.eventbus.event.BottomMenuDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseRefreshView;
import com.garritro.lib.ui.view.CustomVideoView;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *   课程章节任务fragment
 */
public class CourseChapterDetailFragment extends BaseRefreshFragment<Comment, CommentsRspData> implements CommentTopView.CommentTopViewUpdateListener {

    private static final String LOG_TAG = "CourseChapterDetailFragment";

    /**
     * Argument key for the serialized chapter. The course response is stored under the separate
     * literal key "findcourseres", which newInstance and onViewCreated must keep in step.
     */
    public static final String EXTRA_CHAPTER_INFO = "ChapterInfo";

    public static final String EXTRA_COURSE_INFO = "CourseInfo";

    /**
     * Request code passed to CourseChapterTestActivity. onActivityResult reads a returned question
     * list only under this code and only with RESULT_OK.
     */
    public static final int REQUEST_CODE_CHAPTER_TEST = 3002;

    /**
     * Host activity cast in onAttach. It stays null when the activity does not implement the
     * interface, and it is cleared in onDetach, so every call through it is null-checked.
     */
    private CourseChapterDetailInteractionListener interactionListener;

    /**
     * Footer inflated hidden in onViewCreated. loadComments shows it only to non-VIP users when
     * the first page holds at least five comments, and hides it again whenever page 1 is
     * requested.
     */
    private View vipFooterView;

    /**
     * Sort and count bar inside the header layout, looked up by id when a header builds its
     * content. It may be null if the layout lacks it, so each use is guarded.
     */
    private CommentTopView topCommentView;

    /**
     * Floating copy of the comment bar, created in onViewCreated. Deletes, posts, sort changes and
     * first-page totals update it together with topCommentView so both show the same count and
     * sort.
     */
    private CommentTopView stickyCommentView;

    /**
     * Built in createAdapter according to the chapter kind. The lifecycle hooks reach the concrete
     * type through instanceof checks.
     */
    private BaseHeaderView headerView = null;

    /**
     * Latest chapter detail delivered to a header's refreshView. It is null until the first
     * success, so both submit handlers and the answer click return early while it is missing.
     */
    private FindCourseChapter.FindCourseChapterResponseData chapterResponse = null;

    /**
     * Starts as the argument chapter. A response's bcp object replaces it when present, and its
     * finish flag decides caching, pull mode and whether comments load.
     */
    private FindCourse.ChapterInfo chapterInfo = null;

    private GetAllCourses.CourseInfo courseInfo = null;

    /**
     * Course response read from the arguments; the test, result and retest screens receive it as
     * it is.
     */
    private FindCourse.FindCourseResponseData findCourseResponse = null;

    /**
     * Top offset of the first visible child at the last scroll, 0 when the list sits at its top.
     * onListScrolled treats 0 here together with a negative list scrollY as a pull past the top.
     */
    private int scrollOffset = 0;

    /**
     * 屏幕宽度
     */
    private int screenWidth = 0;

    /**
     * 标题头的高度
     */
    private int headerHeight = 0;

    /**
     * Written by screenReceiver. The delayed pause in KnowledgeHeaderView.pause skips pausing the
     * audio if the screen went off in the meantime, so playback continues with the screen off.
     */
    private boolean screenOff = false;

    private BroadcastReceiver screenReceiver = null;

    private boolean answerChanged = false;

    /**
     * Knowledge test questions, cached after the first fetch or taken from the test activity's
     * result, so later submit clicks open the test without another request.
     */
    private GoInCourse.QuestionList questionList = null;

    /**
     * Rebuilt on every TaskHeaderView.refreshHeader call. The retest broadcast swaps its items for
     * the new choices.
     */
    private TaskHeaderView.AnswerItemAdapter answerAdapter = null;

    /**
     * Pull mode last applied to the list. updateRefreshMode compares it with getPullMode to notice
     * that the finish or lock state has changed.
     */
    private PullToRefreshBase.Mode refreshMode = null;

    /**
     * Scroll distance over which the host's progress rises from 0 to 1, computed in onViewCreated.
     */
    private int scrollThreshold = 0;

    private boolean pendingRefresh = false;

    /**
     * Set by the test-finish broadcast so that onResume redraws the header once more when the user
     * comes back to this screen.
     */
    private boolean needHeaderRefresh = false;

    /**
     * Both objects are stored as Serializable arguments; onViewCreated reads them back before any
     * header or comment work runs.
     */
    public static CourseChapterDetailFragment newInstance(FindCourse.ChapterInfo chapterInfo,
                                                          FindCourse.FindCourseResponseData findCourseResponseData) {
        CourseChapterDetailFragment fragment = new CourseChapterDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CHAPTER_INFO, chapterInfo);
        args.putSerializable("findcourseres", findCourseResponseData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a share snapshot from the chapter title with the course id as JSON business args. It
     * does nothing without a chapter or a host listener, and it runs each time a chapter response
     * carries a bcp object.
     */
    private void shareChapter() {
        if (chapterInfo != null && interactionListener != null) {
            TopicSnapInfo topicSnapInfo = new TopicSnapInfo(chapterInfo.getTitle());
            topicSnapInfo.setBizArgs(Util.getJson(new TopicSnapInfoBizArg(chapterInfo.getCourseId())));
            interactionListener.onShareChapter(String.valueOf(chapterInfo.getId()), topicSnapInfo);
        }
    }

    /**
     * Knowledge chapters get the audio/web header and any other chapter gets the task header; the
     * chapter comes from the arguments. The header goes into the list as its header view, and the
     * comment adapter uses module code "CHAP", the same code loadComments requests. onViewCreated
     * later sets the divider height to 0.
     */
    @Override
    public YxyCommentAdapter createAdapter() {
        if (chapterInfo != null && chapterInfo.isKnowledgeChapter()) {
            headerView = new KnowledgeHeaderView(activity);
        } else {
            headerView = new TaskHeaderView(activity);
        }
        headerView.setUIListener(this);
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setDividerHeight(8);
        refreshListView.getRefreshableView().addHeaderView(headerView);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        YxyCommentAdapter adapter = new YxyCommentAdapter(activity);
        adapter.setModuleCode("CHAP");
        return adapter;
    }

    /**
     * Returns an empty string rather than null when no chapter is known.
     */
    public String getChapterId() {
        return chapterInfo != null ? String.valueOf(chapterInfo.getId()) : "";
    }

    public GetAllCourses.CourseInfo getCourseInfo() {
        return courseInfo;
    }

    /**
     * Only finished chapters allow cached list data, because unfinished ones never show comments.
     */
    @Override
    protected boolean isCacheEnabled() {
        return isChapterFinished();
    }

    public boolean isChapterFinished() {
        return chapterInfo != null && chapterInfo.isFinish();
    }

    /**
     * Both bars are switched to the new sort so they stay identical, then comments reload from
     * page 1.
     */
    @Override
    public void onSortTypeChanged(int sortType) {
        if (topCommentView != null) {
            topCommentView.updateSortViewByType(sortType);
        }
        if (stickyCommentView != null) {
            stickyCommentView.updateSortViewByType(sortType);
        }
        loadComments(true);
    }

    /**
     * When CourseUtil reports comments as forbidden for this course, loadComments returns at once
     * and getPullMode disables pull-up.
     */
    public boolean isCourseLocked() {
        return CourseUtil.isCommentForbidden(courseInfo);
    }

    /**
     * True only for a loaded, unfinished chapter after the user has changed an answer or opened
     * the knowledge test.
     */
    public boolean canSubmitAnswer() {
        return chapterInfo != null && !isChapterFinished() && answerChanged;
    }

    /**
     * Keeps the question list returned by the test activity, so the next knowledge submit click
     * reopens the test with it instead of fetching again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHAPTER_TEST) {
                if (data != null && data.hasExtra("CourseTestList")) {
                    questionList = (GoInCourse.QuestionList) data
                            .getSerializableExtra("CourseTestList");
                    LogUtil.i(LOG_TAG, "onActivityResult REQUEST_CODE_CHAPTER_TEST mQuestionList[" + questionList + "]");
                }
            }
        }
    }

    /**
     * A host that does not implement the listener makes the cast throw; the exception is only
     * printed, and the listener stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            interactionListener = (CourseChapterDetailInteractionListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered here and unregistered in onDestroy, so the subscriber methods can also run while
     * the view is being recreated; each of them checks the adapter before use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Releases the knowledge audio player, then unregisters the screen receiver and the chapter
     * receiver registered in onViewCreated. These registrations and removals must stay paired.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (headerView instanceof KnowledgeHeaderView) {
            ((KnowledgeHeaderView) headerView).destroy();
        }
        if (activity != null && screenReceiver != null) {
            activity.unregisterReceiver(screenReceiver);
        }
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, chapterReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    /**
     * Removes the first comment whose id equals the event id and lowers both counters by 1.
     * CommentUtil.markPreviousTopEnd runs before iterator.remove so it still sees the comment
     * inside the list. Null or empty input returns without change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(BottomMenuDeleteEvent event) {
        YxyCommentAdapter adapter = (YxyCommentAdapter) this.adapter;
        if (adapter == null || adapter.getItems() == null || event == null) {
            return;
        }
        for (Iterator<Comment> iterator = adapter.getItems().iterator(); iterator.hasNext(); ) {
            Comment comment = iterator.next();
            if (comment != null) {
                if (event.getId().equals(comment.getCommentId())) {
                    CommentUtil.markPreviousTopEnd(comment, adapter.getItems());
                    iterator.remove();
                    if (this.topCommentView != null) {
                        this.topCommentView.updateCount(1, false);
                    }
                    if (this.stickyCommentView != null) {
                        this.stickyCommentView.updateCount(1, false);
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Asks the knowledge header for its delayed audio pause, then pauses the web content of
     * whichever header is in use.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (headerView instanceof KnowledgeHeaderView) {
            KnowledgeHeaderView knowledgeHeaderView = (KnowledgeHeaderView) headerView;
            knowledgeHeaderView.pause();
        }
        if (headerView != null) {
            if (headerView instanceof KnowledgeHeaderView) {
                ((KnowledgeHeaderView) headerView).webviewTimer(false);
            } else if (headerView instanceof TaskHeaderView) {
                ((TaskHeaderView) headerView).webviewTimer(false);
            }
        }
    }

    /**
     * Resumes header web content. If a test-finish broadcast arrived while the fragment was
     * paused, the header is redrawn once and the flag is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (headerView != null) {
            if (headerView instanceof KnowledgeHeaderView) {
                ((KnowledgeHeaderView) headerView).webviewTimer(true);
            } else if (headerView instanceof TaskHeaderView) {
                ((TaskHeaderView) headerView).webviewTimer(true);
            }
        }
        if (needHeaderRefresh) {
            if (headerView != null) {
                headerView.refreshHeader();
                headerView.refreshContent();
            }
            needHeaderRefresh = false;
        }
    }

    /**
     * Records a statistics event tagged with the chapter id when an image in a comment is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentContentImageClick(CommentContentImageClick e) {
        if (e != null && chapterInfo != null) {
            StatisticsUtil.onGioEvent("vipsound_vipgroup", "type", "", "contentID", String.valueOf(chapterInfo.getId()));
        }
    }

    @Override
    public void onFailure(int failedCode, String failedMsg) {
        super.onFailure(failedCode, failedMsg);
        pendingRefresh = false;
    }

    @Override
    public void onSuccess(CommentsRspData data, String url, String rawData, String pagetoken, boolean success) {
    }

    /**
     * Pulling down refetches the chapter detail through the header; its refreshView then redraws
     * the header and reloads comments. headerView must already exist.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        headerView.refresh(activity);
    }

    /**
     * Pull-up loads the next comment page only for finished chapters whose course allows comments.
     * Without network the spinner is stopped after a delay instead.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (isChapterFinished()) {
            if (isCourseLocked()) {
                return;
            }
            if (checkNetworkAvailable(true)) {
                loadComments(false);
            } else {
                finishRefreshDelayed();
            }
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        return null;
    }

    /**
     * Unfinished chapter: pull from start only. Finished but comment-forbidden course: pull from
     * start only. Finished and open course: both directions, so pull-up can page comments.
     */
    @Override
    public PullToRefreshBase.Mode getPullMode() {
        if (!isChapterFinished()) {
            return PullToRefreshBase.Mode.PULL_FROM_START;
        } else if (isCourseLocked()) {
            return PullToRefreshBase.Mode.PULL_FROM_START;
        }
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * Arguments are read before super.onViewCreated so chapterInfo and courseInfo are set when the
     * base list setup runs. The header height is 36/90 of the screen width; for example, 1080 px
     * gives 432 px. Subtracting the action-bar height, say 150 px, gives a threshold of 282 px. If
     * the action bar is taller than the header, the threshold falls back to the full header
     * height.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        chapterInfo = getArguments() != null
                ? (FindCourse.ChapterInfo) getArguments().getSerializable(EXTRA_CHAPTER_INFO) : null;
        findCourseResponse = getArguments() != null
                ? (FindCourse.FindCourseResponseData) getArguments().getSerializable("findcourseres") : null;
        courseInfo = CourseUtil.getCourseInfo(findCourseResponse);

        screenWidth = ScreenUtil.getScreenWidth(getActivity());
        headerHeight = screenWidth * 36 / 90;
        scrollThreshold = (int) (headerHeight - getResources().getDimension(R.dimen.actionbar_title_height));
        if (scrollThreshold < 0) {
            scrollThreshold = headerHeight;
        }

        super.onViewCreated(view, savedInstanceState);

        // A transparent selector stops a press highlight on header and comment rows.
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        refreshListView.getRefreshableView().setDividerHeight(0);
        // Turns list scrolling into a 0-to-1 progress value for the host's title bar, based on how
        // far the first row has moved up relative to scrollThreshold.
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skipped for an empty list or when the last row is visible, so progress does not
                // change while the list is at its bottom.
                if (view != null && view.getChildCount() != 0 && view.getChildAt(0) != null) {
                    if (refreshListView.getRefreshableView().getLastVisiblePosition() != totalItemCount - 1) {
                        // The base class still receives the scroll callback, with -1 as the last
                        // argument.
                        CourseChapterDetailFragment.this.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, -1);

                        // 除了headview之外，还有其他内容Item
                        if (firstVisibleItem > 1) {
                            if (interactionListener != null) {
                                interactionListener.onScrollProgress(1.0f);
                            }
                        } else {
                            // 首项
                            final int firstY = Math.abs(view.getChildAt(0).getTop());
                            // getTop is negative once the first row has scrolled up and 0 or more
                            // while it is in place or pulled down.
                            int newFirstY = view.getChildAt(0).getTop();
                            scrollOffset = newFirstY;

                            // 处于下拉
                            if (newFirstY >= 0) {
                                if (interactionListener != null) {
                                    interactionListener.onScrollProgress(0.0f);
                                }
                            } else {
                                // 完成滑动
                                if (firstY >= scrollThreshold) {
                                    if (interactionListener != null) {
                                        interactionListener.onScrollProgress(1.0f);
                                    }
                                } else {
                                    // Example: with a threshold of 282 and a first-row top of
                                    // -141, firstY is 141 and progress is 0.5.
                                    final float progress = firstY / (float) scrollThreshold;
                                    if (interactionListener != null) {
                                        interactionListener.onScrollProgress(progress);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // While the list is being pulled, progress goes back to 0 unless the list is at its
        // bottom.
        refreshListView.setOnPullScrollListener(i -> onPullScroll(i));

        // Scroll changes of the list view itself catch overscroll that the item scroll listener
        // does not report.
        refreshListView.getViewTreeObserver().addOnScrollChangedListener(() -> onListScrolled());

        // Tracks screen on/off so the delayed audio pause can tell whether the screen went off.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);

        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String strAction = intent.getAction();
                if (strAction == null) {
                    return;
                }
                if (strAction.equals(Intent.ACTION_SCREEN_OFF)) {
                    screenOff = true;
                } else if (strAction.equals(Intent.ACTION_SCREEN_ON)) {
                    screenOff = false;
                }
            }
        };
        activity.registerReceiver(screenReceiver, intentFilter);
        // Base paging is turned off; loadComments requests comment pages itself.
        setPagingEnabled(false);
        // The starting mode is recorded so the first finish-state change can be detected by
        // updateRefreshMode.
        refreshMode = getPullMode();
        // Listens for the test-finish and task-retest broadcasts handled by chapterReceiver;
        // onDestroyView removes it.
        IntentFilter intentFilterChapter = new IntentFilter();
        intentFilterChapter.addAction("ChapterTestFinish");
        intentFilterChapter.addAction("ChapterTaskRetestFinish");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, chapterReceiver, intentFilterChapter);

        setRefreshLayoutBackground(R.color.c2);

        if (chapterInfo != null) {
            StatisticsUtil.onGioEventKnowledgeDetailPageView("", chapterInfo.getTitle(), String.valueOf(chapterInfo.getId()), "");
        }

        // The floating comment bar is pinned at the action-bar height so it sits under the title
        // bar, and sort changes on it come back to onSortTypeChanged.
        stickyCommentView = new CommentTopView(activity);
        setFloatingPlaceHolder(stickyCommentView, topCommentView, headerView);
        setFloatingTopMargin(Util.getPixelFromDimen(activity, R.dimen.actionbar_title_height));
        stickyCommentView.setBackgroundResource(R.color.c2);
        stickyCommentView.setListener(this);

        // Footer with a "look more" button. It is added hidden, gets a 20 dp bottom padding, and
        // its click goes through a double-click guard to onMoreButtonClick.
        vipFooterView = LayoutInflater.from(activity).inflate(R.layout.layout_vip_comment_footer, null);
        refreshListView.getRefreshableView().addFooterView(vipFooterView);
        vipFooterView.setVisibility(View.GONE);
        vipFooterView.findViewById(R.id.ll_look_more_footer).setPadding(0, 0, 0, Util.dpToPixel(activity, 20));
        vipFooterView.findViewById(R.id.tv_look_more_footer).setOnClickListener(new WithoutDoubleClickCheckListener(this::onMoreButtonClick));
    }

    /**
     * Pulling resets the host's scroll progress to 0 except when the list is at its bottom.
     */
    private void onPullScroll(int i) {
        if (!isListAtBottom()) {
            if (interactionListener != null) {
                interactionListener.onScrollProgress(0.0f);
            }
        }
    }

    /**
     * Reports progress 0 only when the last recorded first-row offset is 0 and the list view's
     * scrollY is negative, that is, when it is pulled past its top.
     */
    private void onListScrolled() {
        ListView lv = refreshListView.getRefreshableView();
        if (lv == null || lv.getChildCount() == 0 || lv.getChildAt(0) == null) {
            return;
        }

        if (!isListAtBottom()) {
            int scrollY = lv.getScrollY();
            if (scrollOffset == 0 && scrollY < 0) {
                if (interactionListener != null) {
                    interactionListener.onScrollProgress(0.0f);
                }
            }
        }
    }

    /**
     * Compares the last visible position with the number of header and footer views. For example,
     * one header and one footer give maxPos 3, so the method returns true only when the last
     * visible position is 2.
     */
    private boolean isListAtBottom() {
        ListView refreshableView = refreshListView.getRefreshableView();
        int headerCount = 0, footerCount = 0;
        if (refreshableView != null) {
            headerCount = refreshableView.getHeaderViewsCount();
            footerCount = refreshableView.getFooterViewsCount();
        }
        int maxPos = headerCount + footerCount + 1;
        return refreshableView != null && refreshableView.getLastVisiblePosition() == (maxPos - 1);
    }

    /**
     * Records a statistics event with the chapter id, then shows the VIP prompt with
     * onMoreDialogClick as its button handler.
     */
    private void onMoreButtonClick(View view) {
        if (chapterInfo != null) {
            StatisticsUtil.onGioEvent("vipsound_more", "type", "", "contentID", String.valueOf(chapterInfo.getId()));
        }
        YxyVipUtil.showVipPromptDialog(activity, this::onMoreDialogClick);
    }

    /**
     * Casts the host to CourseChapterDetailActivity to open the VIP page, so this handler requires
     * that host class. The dialog is cancelled afterwards.
     */
    private void onMoreDialogClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        ((CourseChapterDetailActivity) activity).openVipPage();

        DialogUtil.cancelDialog(v);
    }

    /**
     * Returns early for unfinished chapters or comment-forbidden courses. A reset requests page 1;
     * otherwise the current page counter is used. Page 1 hides the VIP footer and re-enables
     * load-more, and only page 1 passes the activity to getCommentsPage. Each request asks for 30
     * comments in the current sort order.
     */
    private void loadComments(boolean reset) {
        if (!isChapterFinished() || isCourseLocked()) {
            return;
        }

        final int pageNum = reset ? 1 : page;
        if (pageNum == 1) {
            vipFooterView.setVisibility(View.GONE);
            refreshListView.setIsNeedLoadMore(true);
            refreshListView.setIsShowNoMoreData(true);
        }
        CommentUtil.getCommentsPage(pageNum == 1 ? activity : null, "CHAP", String.valueOf(chapterInfo.getId()),
                YxyVipUtil.getSortTypeOrDefault(topCommentView), pageNum, 30, new APIBase.ResponseListener<CommentsRspData>() {
                    @Override
                    public void onSuccess(CommentsRspData data, String url, String rawData, String pagetoken, boolean success) {
                        if (success) {
                            // A reset clears the old comments only after a successful response, so
                            // a failed reload keeps the list shown.
                            if (reset) {
                                page = 1;
                                if (adapter != null) {
                                    adapter.clear();
                                    ((CommentAdapter) adapter).setHidden(false);
                                }
                            }
                            List<Comment> comments = data.getCommentList();
                            boolean showFooterView = false;
                            // Post-increment: the page-1 block runs and the counter becomes 2, so
                            // the next pull-up asks for page 2.
                            if (page++ == 1) {
                                // A reported total of 0 falls back to the number of comments
                                // received; for example, 0 reported with 7 received shows 7.
                                int total = data.getTotal() == 0 ? Util.getCount(comments) : data.getTotal();
                                if (topCommentView != null) {
                                    topCommentView.setVisibility(View.VISIBLE);
                                    topCommentView.updateCountView(total);
                                }
                                if (stickyCommentView != null) {
                                    stickyCommentView.updateCountView(total);
                                }
                                if (adapter != null) {
                                    ((CommentAdapter) adapter).setHidden(false);
                                }
                                // A non-VIP user with at least five comments sees only the first
                                // five, paging is switched off and the VIP footer is shown. For
                                // example, 30 received leaves 5 shown. Four received are all shown
                                // and paging stays on.
                                if (!ProfileUtil.getIsVip(activity)) {
                                    if (Util.getCount(comments) >= 5) {
                                        showFooterView = true;
                                        data.setCommentList(comments.subList(0, 5));
                                        refreshListView.setIsNeedLoadMore(false);
                                        refreshListView.setIsShowNoMoreData(false);
                                        vipFooterView.setVisibility(View.VISIBLE);
                                    }
                                }

                                // The VIP stripe is added to the adapter for any sort type other
                                // than 3.
                                if (topCommentView != null) {
                                    if (topCommentView.getSortType() != 3) {
                                        YxyVipUtil.loadVipStripeIntoAdapter(adapter, null);
                                    }
                                }
                            }
                            // The adapter's setShowHeader is given true exactly when the response
                            // reports no further page.
                            if (adapter != null) {
                                ((CommentAdapter) adapter).setShowHeader(!data.hasNext());
                            }
                            setItems(data.getCommentList());
                            // With the VIP footer shown, pull-up is removed so no page beyond the
                            // trimmed five can be requested.
                            if (showFooterView) {
                                refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START, BaseRefreshListView.PullStyle.AUTO);
                            }
                        } else {
                            // An unsuccessful response only ends the refresh spinner after a
                            // delay.
                            finishRefreshDelayed();
                        }
                    }

                    @Override
                    public void onFailure(int failedCode, String msg) {
                        pendingRefresh = false;
                        finishRefreshDelayed();
                    }
                });
    }

    /**
     * Runs only when the pull mode differs from the one last applied. If the chapter is now
     * finished and the old mode was not BOTH, a base pull-down refresh starts unless one is
     * already running. For example, going from unfinished (start only) to finished and open (both)
     * applies the new mode and starts a refresh.
     */
    private void updateRefreshMode() {
        if (refreshMode != getPullMode()) {
            refreshListView.setRefreshMode(getPullMode(), getPullStyle());
            if (isChapterFinished() && PullToRefreshBase.Mode.BOTH != refreshMode) {
                if (!refreshListView.isRefreshing()) {
                    super.onPullDownToRefresh(null);
                }
            }
            refreshMode = getPullMode();
        }
    }

    /**
     * Marks the list as having no data and stops the refresh indicator.
     */
    @Override
    public void showEmptyContentView() {
        if (refreshListView != null) {
            refreshListView.setLoadNoData();
        }
        finishRefresh();
    }

    /**
     * Besides the base handling, an empty result marks the list as having no more data.
     */
    @Override
    protected void onEmptyResult() {
        super.onEmptyResult();
        setNoMoreData(true);
    }

    /**
     * 点赞后更新点赞的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePraiseStatus(AddDeleteEvent e) {
        YxyCommentAdapter adapter = (YxyCommentAdapter) this.adapter;
        if (adapter == null || adapter.getItems() == null || e == null) {
            return;
        }
        for (Iterator<Comment> iterator = adapter.getItems().iterator(); iterator.hasNext(); ) {
            Comment comment = iterator.next();
            if (comment != null) {
                // Matches with endsWith, so the event's resource id only has to end with the
                // comment id. Only the first match is updated.
                if (e.getResourceId().endsWith(comment.getCommentId())) {
                    comment.setPraised(e.isAdd());
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Inserts the new comment from the result intent according to the current sort type, 0 when no
     * bar exists, then raises both counters by 1.
     */
    public void onCommentPosted(Intent data) {
        CommentUtil.insertCommentFromIntent(((CommentAdapter) adapter), data, topCommentView != null ? topCommentView.getSortType() : 0);
        if (topCommentView != null) {
            topCommentView.updateCount(1, true);
        }
        if (stickyCommentView != null) {
            stickyCommentView.updateCount(1, true);
        }
    }

    /**
     * Non-static so its subclasses read and write the fragment's shared chapter fields. The
     * fragment calls the two refresh hooks on the current header after a broadcast or on resume.
     */
    public abstract class BaseHeaderView<T> extends BaseRefreshView<T> {

        public BaseHeaderView(Context context) {
            super(context);
        }

        public BaseHeaderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BaseHeaderView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public abstract void refreshContent();

        public abstract void refreshHeader();

        public abstract void refreshAfterStatusChange();
    }

    /**
     * Header for knowledge chapters: course info, an audio player shown only for chapters with
     * audio, and web content whose text depends on the finish state. Its submit handler opens the
     * chapter test.
     */
    public class KnowledgeHeaderView extends BaseHeaderView<FindCourseChapter.FindCourseChapterResponseData> {

        private View mHeader;

        private CourseInfoView mCourseInfoView;

        private View mFinishLayout;

        private TextView mFinish;

        private TextView mTitle;

        private CustomVideoView mVideoView;

        private BaseWebView mContent;

        private TextView mPeroration;

        private View.OnClickListener mSubmitClick;

        public KnowledgeHeaderView(Context context) {
            super(context);
        }

        /**
         * Releases the audio player; onDestroyView calls it.
         */
        private void destroy() {
            if (mVideoView != null) {
                mVideoView.destroy();
            }
        }

        /**
         * Chapter-detail request built from the current chapter id; no request is built when no
         * chapter is known.
         */
        @Override
        protected APIBaseRequest getApi() {
            if (chapterInfo != null) {
                return new FindCourseChapter(chapterInfo.getId());
            } else {
                return null;
            }
        }

        /**
         * Inflates the layout and binds its views, including the shared topCommentView, which is
         * wired back to this fragment for sort changes. It then builds the submit handler and
         * hands it to the host, whose submit bar triggers it.
         */
        @Override
        protected View getContentView() {
            mHeader = LayoutInflater.from(getContext()).inflate(R.layout.course_chapter_detail_knowledge_header, null, false);
            mCourseInfoView = mHeader.findViewById(R.id.course_chapter_detail_knowledge_courseinfo);
            mFinishLayout = mHeader.findViewById(R.id.course_chapter_detail_knowledge_finish_layout);
            mFinish = mHeader.findViewById(R.id.course_chapter_detail_knowledge_finish_hint);
            mTitle = mHeader.findViewById(R.id.course_chapter_detail_knowledge_title);
            mVideoView = mHeader.findViewById(R.id.video_view);
            mContent = mHeader.findViewById(R.id.course_chapter_detail_knowledge_content);
            mPeroration = mHeader.findViewById(R.id.course_chapter_detail_knowledge_peroration);
            topCommentView = mHeader.findViewById(R.id.comment_top_view);
            if (topCommentView != null) {
                topCommentView.setListener(CourseChapterDetailFragment.this);
            }
            refreshContent();

            mCourseInfoView.setData(courseInfo, chapterInfo);

            // Checks run in order: double tap, locked chapter with a toast, detail not yet loaded.
            // Audio is paused before the test screen opens.
            mSubmitClick = v -> {
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                } else if (chapterResponse != null && chapterResponse.isLock()) {
                    ToastUtil.show(activity, "本节课还没有解锁哦~");
                    return;
                } else if (chapterResponse == null) {
                    return;
                }

                mVideoView.audioPause();

                // The first click fetches the test by the response's test id and caches its
                // question list. It also marks the answer as changed and tells the host before
                // opening the test. Later clicks reuse the cached or returned list.
                if (questionList == null) {
                    FindCourseChapterTest api = new FindCourseChapterTest(chapterResponse.getTestid());
                    api.request(activity, new APIBase.ResponseListener<FindCourseChapterTest.FindCourseChapterTestResponseData>() {
                        @Override
                        public void onSuccess(FindCourseChapterTest.FindCourseChapterTestResponseData data, String url, String rawData,
                                              String pagetoken, boolean success) {
                            if (success && data != null) {
                                answerChanged = true;
                                if (interactionListener != null) {
                                    interactionListener.onChapterChanged();
                                }
                                questionList = data.getBt();
                                CourseChapterTestActivity.startForResult(CourseChapterDetailFragment.this,
                                        REQUEST_CODE_CHAPTER_TEST, questionList, findCourseResponse, chapterInfo);
                            }
                        }

                        @Override
                        public void onFailure(int failedCode, String msg) {
                        }
                    });
                } else {
                    CourseChapterTestActivity.startForResult(CourseChapterDetailFragment.this,
                            REQUEST_CODE_CHAPTER_TEST, questionList, findCourseResponse, chapterInfo);
                }
            };
            if (interactionListener != null) {
                interactionListener.setSubmitClickListener(mSubmitClick);
            }
            return mHeader;
        }

        /**
         * Pauses the audio after one second, and only when the player is visible. If the screen
         * turned off within that second the pause is skipped.
         */
        public void pause() {
            if (mVideoView != null && mVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.postDelayed(() -> {
                    if (!screenOff) {
                        mVideoView.pause();
                    }
                }, 1000);
            }
        }

        /**
         * Shows the header and pauses the player, which is then hidden or re-initialised with the
         * chapter's audio path. A finished response shows the finish hint from sendageinfo and
         * loads the over-content in place of the content. It also hides the title and closing text
         * and swaps the submit bar for the bottom bar. An unfinished response shows quotation,
         * content and closing text with the submit bar. Without a response only the info and audio
         * parts change.
         */
        @Override
        public void refreshHeader() {
            mCourseInfoView.setData(courseInfo, chapterInfo);
            if (mHeader != null) {
                mHeader.setVisibility(View.VISIBLE);
            }

            mVideoView.pause();
            if (chapterInfo != null) {
                if (!chapterInfo.hasAudio()) {
                    mVideoView.setVisibility(View.GONE);
                } else {
                    mVideoView.setVisibility(View.VISIBLE);
                    mVideoView.init(null, chapterInfo.getAudio_path());
                }
            }

            if (chapterResponse != null) {
                if (chapterResponse.isFinish()) {
                    mFinishLayout.setVisibility(View.VISIBLE);
                    mFinish.setText(chapterResponse.getSendageinfo());
                    if (chapterInfo != null) {
                        mTitle.setVisibility(View.GONE);
                        Util.loadContent(mContent, chapterInfo.getOver_content());
                        mContent.requestLayout();
                        mPeroration.setVisibility(View.GONE);
                    }
                    if (interactionListener != null) {
                        interactionListener.setBottomBarVisibility(View.VISIBLE);
                        interactionListener.setSubmitBarVisibility(View.GONE);
                    }
                } else {
                    mFinishLayout.setVisibility(View.GONE);
                    if (chapterInfo != null) {
                        mTitle.setVisibility(View.VISIBLE);
                        mTitle.setText(chapterInfo.getQuotation());
                        Util.loadContent(mContent, chapterInfo.getContent());
                        mPeroration.setVisibility(View.VISIBLE);
                        mPeroration.setText(chapterInfo.getPeroration());
                    }
                    if (interactionListener != null) {
                        interactionListener.setSubmitBarVisibility(View.VISIBLE);
                        interactionListener.setBottomBarVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void refreshContent() {

        }

        @Override
        public void refreshAfterStatusChange() {

        }

        /**
         * Forwards the fragment's pause and resume to the content web view.
         */
        public void webviewTimer(boolean resume) {
            if (mContent != null) {
                if (resume) {
                    mContent.onResume();
                } else {
                    mContent.onPause();
                }
            }
        }

        /**
         * Stores the response and adopts its bcp chapter when present, triggering a share update.
         * It copies the server's finish flag onto the chapter so isChapterFinished matches it.
         * Then it updates the pull mode, redraws the header, reloads comments (a no-op while
         * unfinished or forbidden) and passes the data to the host. A failure only shows the error
         * message.
         */
        @Override
        protected void refreshView(FindCourseChapter.FindCourseChapterResponseData data, String url, String rawData, String errmsg, boolean success) {
            if (success && data != null) {
                chapterResponse = data;
                if (data.getBcp() != null) {
                    chapterInfo = data.getBcp();
                    shareChapter();
                }
                if (chapterInfo != null) {
                    chapterInfo.setIsFinish(chapterResponse.isFinish());
                }

                updateRefreshMode();
                refreshHeader();
                loadComments(true);
                if (interactionListener != null) {
                    interactionListener.onChapterResponse(CourseChapterDetailFragment.this, data);
                }
            } else {
                ToastUtil.show(activity, errmsg);
            }
        }

    }

    /**
     * Header for task chapters: course info, an optional target web view, an optional notice, and
     * a list of choices the user ticks. Its submit handler scores the ticked choices and sends
     * them.
     */
    public class TaskHeaderView extends BaseHeaderView<FindCourseChapter.FindCourseChapterResponseData> {

        private View mHeader;

        private CourseInfoView mCourseInfoView;

        private View mFinishLayout;

        private TextView mFinish;

        private View mTargetLayout;

        private BaseWebView mTarget;

        private View mNoticeLayout;

        private TextView mNotice;

        private View mQuestionLayout;

        private TextView mQuestion;

        private ListView mQuestionList;

        private TextView mResubmit;

        private View.OnClickListener mSubmitClick;

        public TaskHeaderView(Context context) {
            super(context);
        }

        @Override
        protected APIBaseRequest getApi() {
            if (chapterInfo != null) {
                return new FindCourseChapter(chapterInfo.getId());
            } else {
                return null;
            }
        }

        /**
         * Inflates and binds the views, then disables the host's submit button until a choice is
         * ticked. The header stays invisible until refreshHeader, so no half-filled layout is
         * seen. Its submit and resubmit handlers are attached here.
         */
        @Override
        protected View getContentView() {
            mHeader = LayoutInflater.from(getContext()).inflate(R.layout.course_chapter_detail_task_header, null, false);
            mCourseInfoView = mHeader.findViewById(R.id.course_chapter_detail_task_courseinfo);
            mFinishLayout = mHeader.findViewById(R.id.course_chapter_detail_task_finish_layout);
            mFinish = mHeader.findViewById(R.id.course_chapter_detail_task_finish_hint);
            mTargetLayout = mHeader.findViewById(R.id.course_chapter_detail_task_target_layout);
            mTarget = mHeader.findViewById(R.id.course_chapter_detail_task_target);
            mNoticeLayout = mHeader.findViewById(R.id.course_chapter_detail_task_notice_layout);
            mNotice = mHeader.findViewById(R.id.course_chapter_detail_task_notice);
            mQuestionLayout = mHeader.findViewById(R.id.course_chapter_detail_task_question_layout);
            mQuestion = mHeader.findViewById(R.id.course_chapter_detail_task_question);
            mQuestionList = mHeader.findViewById(R.id.course_chapter_detail_task_question_list);
            mResubmit = mHeader.findViewById(R.id.course_chapter_detail_task_resubmit);
            topCommentView = mHeader.findViewById(R.id.comment_top_view);
            if (topCommentView != null) {
                topCommentView.setListener(CourseChapterDetailFragment.this);
            }
            refreshContent();

            if (interactionListener != null) {
                interactionListener.setSubmitEnabled(false);
            }

            mCourseInfoView.setData(courseInfo, chapterInfo);
            mHeader.setVisibility(View.INVISIBLE);

            // Returns early on a double tap, when no detail is loaded, when the chapter is locked
            // (with a toast) or when the response has no question list.
            mSubmitClick = v -> {
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                if (chapterResponse == null) {
                    return;
                }
                if (chapterResponse.isLock()) {
                    ToastUtil.show(activity, "本节课还没有解锁哦~");
                    return;
                }
                FindCourseChapter.TaskQuestionList findCourseChapterTestResponseData = chapterResponse.getQuestion();
                if (findCourseChapterTestResponseData == null) {
                    return;
                }

                // Each ticked choice adds its score and appends one entry ending in a comma to
                // answerString; the trailing comma is later replaced by "]". For example, two
                // ticked choices scoring 2 and 3 give a score of 5.
                int score = 0;
                boolean selected = false;
                String answerString = "";
                List<GoInCourse.QuestionItemInfo> list = findCourseChapterTestResponseData.getChoses();
                int count = Util.getCount(list);
                if (count > 0) {
                    for (GoInCourse.QuestionItemInfo item : list) {
                        if (item.isSelected()) {
                            selected = true;
                            score += item.getScore();
                            answerString += "{oids:\"" + item.getAnswerid() + "\",score:" + item.getScore() + ""
                                    + findCourseChapterTestResponseData.getQid() + "},";
                        }
                    }
                }
                if (selected) {
                    final String result = answerString.substring(0, answerString.length() - 1) + "]";
                    LogUtil.i(LOG_TAG, "mSubmitClick score[" + score + "]" + " answerString[" + result + "]" + " findCourseResponseData[" + findCourseResponse + "]");
                    final String taskResult = findCourseChapterTestResponseData.getTaskResult();
                    String toObject;
                    boolean pass = false;
                    // Passing needs at least the good score; with a good score of 5, a score of 5
                    // passes and selects the pass text, and 4 selects the no-pass text.
                    if (score >= findCourseChapterTestResponseData.getGood_score()) {
                        toObject = findCourseChapterTestResponseData.getPass_text();
                        pass = true;
                    } else {
                        toObject = findCourseChapterTestResponseData.getNopass_text();
                    }

                    if (chapterInfo != null) {
                        final String finalToObject = toObject;
                        final boolean finalPass = pass;
                        // courseInfo is used directly here, so the course response must have
                        // produced course info before a task can be submitted.
                        AddCourseChapterTestAnswer api = new AddCourseChapterTestAnswer(result, courseInfo.getId(),
                                chapterInfo.getId(), score, chapterResponse.getTestid(), pass);
                        api.request(activity, new APIBase.ResponseListener<AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData>() {
                            @Override
                            public void onSuccess(AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData data, String url,
                                                  String rawData, String pagetoken, boolean success) {
                                if (success && data != null) {
                                    boolean scroll = false;
                                    // On a pass, the scroll flag and pendingRefresh are set only
                                    // if the chapter was not yet finished. The response is then
                                    // marked finished, takes the server's sendageinfo, has its
                                    // question text replaced by the task result, and the header is
                                    // redrawn.
                                    if (finalPass) {
                                        if (!chapterResponse.isFinish()) {
                                            pendingRefresh = true;
                                            scroll = true;
                                        }
                                        chapterResponse.setIsFinish(true);
                                        chapterResponse.setSendageinfo(data.getSendageinfo());
                                        if (chapterResponse.getQuestion() != null) {
                                            chapterResponse.getQuestion().setQuestion(taskResult);
                                        }
                                        refreshHeader();
                                        refreshContent();
                                        final AddCourseChapterTestAnswer.NextChapterInfo nextChapterInfo = data.getNextChapterInfo();
                                        if (nextChapterInfo != null && courseInfo != null) {
                                            CourseEvent courseEvent = new CourseEvent(courseInfo.getId(), 2);
                                            int periodIndex = nextChapterInfo.getPeriodIndex();
                                            int dayIndex = nextChapterInfo.getDayIndex();
                                            // A next chapter in period 1 posts its day index minus
                                            // one, any other period posts it unchanged; for
                                            // example, period 1 day 3 posts 2, period 2 day 3
                                            // posts 3.
                                            courseEvent.e(periodIndex == 1 ? dayIndex - 1 : dayIndex);
                                            EventBusUtil.post(courseEvent);
                                        }

                                        // A test-finish broadcast goes out with the chapter and
                                        // finish info. A course-task statistics event is recorded,
                                        // and the result page opens with the scroll flag computed
                                        // above.
                                        BroadcastUtil.sendChapterTestFinish(activity, chapterInfo, data.getSendageinfo());
                                        if (courseInfo != null && chapterInfo != null) {
                                            StatisticsUtil.onGioCourseTaskFinishEvent(courseInfo.getId(), chapterInfo.getId());
                                        }
                                        // 跳到结果页
                                        RouterUtil.openChapterTaskResultDefault(scroll, finalToObject,
                                                findCourseChapterTestResponseData, chapterInfo, findCourseResponse, data);
                                    } else {
                                        // On a failed score, the result page opens without the
                                        // scroll flag and with a cloned question list. Then every
                                        // choice is unticked and submit is disabled, so the user
                                        // must tick again.
                                        LogUtil.i(LOG_TAG, "mSubmitClick list[" + findCourseChapterTestResponseData + "]");
                                        RouterUtil.openChapterTaskResultDefault(false, finalToObject,
                                                (Serializable) Util.cloneSerializable(findCourseChapterTestResponseData), chapterInfo, findCourseResponse, data);
                                        for (GoInCourse.QuestionItemInfo item : list) {
                                            item.setSelected(false);
                                            if (answerAdapter != null) {
                                                answerAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        // Disable 提交
                                        if (interactionListener != null) {
                                            interactionListener.setSubmitEnabled(false);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int failedCode, String msg) {

                            }
                        });
                    }
                } else {
                    // Submitting with nothing ticked only shows a reminder toast.
                    ToastUtil.show(activity, "还没有勾选本次任务的完成情况哦");
                }
            };
            // Resubmit, visible only for finished tasks, records a statistics event and opens the
            // retest screen with the current test id and question list.
            mResubmit.setOnClickListener(v -> {
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                StatisticsUtil.onEvent(activity, "subject", "");
                if (chapterResponse != null && chapterResponse.getQuestion() != null) {
                    RouterUtil.openRetestTask(chapterResponse.getTestid(), chapterResponse.getQuestion(), findCourseResponse, chapterInfo);
                }
            });
            if (interactionListener != null) {
                interactionListener.setSubmitClickListener(mSubmitClick);
            }
            return mHeader;
        }

        /**
         * Shows the header with course info. The target and notice sections are hidden when their
         * text is empty. The finish state toggles the finish hint, the resubmit button and which
         * bottom bar the host shows. A finished task shows the task result as the question text,
         * an unfinished one the question. A new answer adapter is built on each call, so ticks
         * come from the choice objects themselves.
         */
        @Override
        public void refreshHeader() {

            mCourseInfoView.setData(courseInfo, chapterInfo);
            if (mHeader != null) {
                mHeader.setVisibility(View.VISIBLE);
            }

            if (chapterInfo != null) {
                if (TextUtils.isEmpty(chapterInfo.getContent())) {
                    mTargetLayout.setVisibility(View.GONE);
                } else {
                    mTargetLayout.setVisibility(View.VISIBLE);
                    Util.loadContent(mTarget, chapterInfo.getContent());
                }
                if (TextUtils.isEmpty(chapterInfo.getNotice())) {
                    mNoticeLayout.setVisibility(View.GONE);
                } else {
                    mNoticeLayout.setVisibility(View.VISIBLE);
                    mNotice.setText(chapterInfo.getNotice());
                }

            }

            if (chapterResponse != null) {
                if (chapterResponse.isFinish()) {
                    mFinishLayout.setVisibility(View.VISIBLE);
                    mFinish.setText(chapterResponse.getSendageinfo());

                    mResubmit.setVisibility(View.VISIBLE);
                    if (interactionListener != null) {
                        interactionListener.setSubmitBarVisibility(View.GONE);
                        interactionListener.setBottomBarVisibility(View.VISIBLE);
                    }
                } else {
                    mFinishLayout.setVisibility(View.GONE);

                    mResubmit.setVisibility(View.GONE);
                    if (interactionListener != null) {
                        interactionListener.setSubmitBarVisibility(View.VISIBLE);
                        interactionListener.setBottomBarVisibility(View.GONE);
                    }
                }

                if (chapterResponse.getQuestion() == null) {
                    mQuestionLayout.setVisibility(View.GONE);
                } else {
                    FindCourseChapter.TaskQuestionList taskQuestionList = chapterResponse.getQuestion();
                    mQuestionLayout.setVisibility(View.VISIBLE);
                    if (chapterResponse.isFinish()) {
                        mQuestion.setText(taskQuestionList.getTaskResult());
                    } else {
                        mQuestion.setText(taskQuestionList.getQuestion());
                    }

                    answerAdapter = new AnswerItemAdapter(taskQuestionList.getChoses());
                    mQuestionList.setAdapter(answerAdapter);
                }
            }
        }

        @Override
        public void refreshContent() {

        }

        @Override
        public void refreshAfterStatusChange() {

        }

        /**
         * Forwards the fragment's pause and resume to the target web view.
         */
        public void webviewTimer(boolean resume) {
            if (mTarget != null) {
                if (resume) {
                    mTarget.onResume();
                } else {
                    mTarget.onPause();
                }
            }
        }

        /**
         * Follows the same order as the knowledge header, except it makes the header visible and
         * reloads comments before redrawing. For unfinished chapters it also ends the refresh
         * itself, since loadComments returns early then.
         */
        @Override
        protected void refreshView(FindCourseChapter.FindCourseChapterResponseData data, String url, String rawData, String errmsg, boolean success) {
            if (success && data != null) {
                chapterResponse = data;
                if (data.getBcp() != null) {
                    chapterInfo = data.getBcp();
                    shareChapter();
                }
                if (chapterInfo != null) {
                    chapterInfo.setIsFinish(chapterResponse.isFinish());
                }

                updateRefreshMode();
                headerView.setVisibility(View.VISIBLE);
                loadComments(true);
                refreshHeader();
                if (!isChapterFinished()) {
                    finishRefresh();
                }
                if (interactionListener != null) {
                    interactionListener.onChapterResponse(CourseChapterDetailFragment.this, data);
                }
            } else {
                ToastUtil.show(activity, errmsg);
            }
        }

        /**
         * Adapter over the task's choices; the selected flag on each choice object is the state
         * that the submit handler reads.
         */
        public class AnswerItemAdapter extends BaseAdapter {

            private List<GoInCourse.QuestionItemInfo> items;

            public AnswerItemAdapter(List<GoInCourse.QuestionItemInfo> items) {
                this.items = items;
            }

            /**
             * Ignored until the detail is loaded or once the chapter is finished; a locked chapter
             * only shows a toast. Ticking always enables submit, while unticking rescans all
             * choices. For example, with two ticked, unticking one keeps submit enabled and
             * unticking the last disables it.
             */
            private void onAnswerClick(GoInCourse.QuestionItemInfo item, View view) {
                if (chapterResponse == null || chapterResponse.isFinish()) {
                    return;
                } else if (chapterResponse.isLock()) {
                    ToastUtil.show(activity, "本节课还没有解锁哦~");
                    return;
                }
                answerChanged = true;
                boolean selected = item.isSelected();
                item.setSelected(!selected);

                // Unticking also records a statistics event.
                if (selected) {
                    StatisticsUtil.onEvent(activity, "subject", "任务进行页取消勾选操作数");
                }

                if (selected) {
                    // 如果至少有一个断状态为true，则可以提交
                    boolean canSubmit = false;
                    for (GoInCourse.QuestionItemInfo itemInfo : items) {
                        if (itemInfo.isSelected()) {
                            canSubmit = true;
                        }
                    }
                    if (canSubmit) {
                        if (interactionListener != null) {
                            interactionListener.setSubmitEnabled(true);
                        }
                    } else {
                        if (interactionListener != null) {
                            interactionListener.setSubmitEnabled(false);
                        }
                    }
                } else {
                    if (interactionListener != null) {
                        interactionListener.setSubmitEnabled(true);
                    }
                }
                notifyDataSetChanged();
            }

            /**
             * Replaces the list without redrawing; the caller must call notifyDataSetChanged, as
             * the retest broadcast does.
             */
            public void setItems(List<GoInCourse.QuestionItemInfo> items) {
                this.items = items;
            }

            @Override
            public int getCount() {
                return Util.getCount(items);
            }

            @Override
            public Object getItem(int i) {
                return Util.getItem(items, i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            /**
             * Row views are reused through a view holder, and the click listener is rebound on
             * each call so a reused row acts on its current choice. Setting the status view's
             * selected state is wrapped in a catch that only prints the error.
             */
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {

                AnswerViewHolder holder = null;
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.course_pre_test_answer_item, null);
                    holder = new AnswerViewHolder();
                    holder.layout = view.findViewById(R.id.course_pre_test_answer_item_layout);
                    holder.answerText = view.findViewById(R.id.course_pre_test_answer_item_answer);
                    holder.statusView = view.findViewById(R.id.course_pre_test_answer_item_status);
                    view.setTag(holder);
                } else {
                    holder = (AnswerViewHolder) view.getTag();
                }

                GoInCourse.QuestionItemInfo item = (GoInCourse.QuestionItemInfo) getItem(i);
                if (item != null) {
                    holder.layout.setTag(i);
                    holder.layout.setOnClickListener(v -> onAnswerClick(item, v));
                    holder.answerText.setText(item.getAnswer());
                    try {
                        holder.statusView.setSelected(item.isSelected());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                return view;
            }

            class AnswerViewHolder {
                View layout;
                TextView answerText;
                TextView statusView;
            }

        }

    }

    /**
     * Handles the two chapter broadcasts and applies them only when the broadcast's chapter id
     * equals the current one. A test finish marks chapter and response finished and stores the
     * finish time as sendageinfo. It also flags an onResume redraw, tells the host, redraws the
     * header and updates the pull mode, which may start loading comments. A task retest swaps in
     * the new question list and choices.
     */
    private final BroadcastReceiver chapterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i(LOG_TAG, "onReceive intent[" + intent + "]");
            if (intent != null) {
                if ("ChapterTestFinish".equals(intent.getAction())) {
                    FindCourse.ChapterInfo chapterInfoObject = (FindCourse.ChapterInfo) intent.getSerializableExtra("ChapterInfo");
                    final String finishTime = intent.getStringExtra("ChapterFinishTime");
                    if (chapterInfoObject != null && chapterInfo != null && chapterInfo.getId() == chapterInfoObject.getId()) {
                        needHeaderRefresh = true;
                        pendingRefresh = true;
                        chapterInfo.setIsFinish(true);
                        if (chapterResponse != null) {
                            chapterResponse.setIsFinish(true);
                            chapterResponse.setSendageinfo(finishTime);
                        }
                        if (interactionListener != null) {
                            interactionListener.onChapterChanged();
                        }
                        headerView.refreshHeader();
                        headerView.refreshContent();
                        updateRefreshMode();
                    }
                } else if ("ChapterTaskRetestFinish".equals(intent.getAction())) {
                    // A missing chapter id reads as 0 and then only matches a chapter whose id is
                    // 0.
                    int chapterId = intent.getIntExtra("ChapterId", 0);
                    if (chapterResponse != null && chapterInfo != null) {
                        if (chapterInfo.getId() == chapterId) {
                            FindCourseChapter.TaskQuestionList taskQuestionList = (FindCourseChapter.TaskQuestionList) intent.getSerializableExtra("CourseChapterTaskTestList");
                            if (taskQuestionList != null) {
                                final String retestHint = intent.getStringExtra("ChapterTaskRetestHint");
                                chapterResponse.setTaskQuestion(taskQuestionList);
                                if (chapterResponse.getQuestion() != null) {
                                    // The header is redrawn only when a non-empty retest hint
                                    // replaced the question text; the adapter's choices are
                                    // replaced either way.
                                    if (!TextUtils.isEmpty(retestHint)) {
                                        chapterResponse.getQuestion().setQuestion(retestHint);
                                        headerView.refreshHeader();
                                        headerView.refreshContent();
                                    }
                                }

                                if (answerAdapter != null) {
                                    answerAdapter.setItems(taskQuestionList.getChoses());
                                    answerAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Implemented by the host activity and obtained in onAttach. The fragment uses it to drive the
     * title-bar fade, the submit and bottom bars, the submit handler, sharing, and change notices
     * about the chapter.
     */
    public interface CourseChapterDetailInteractionListener {

        void onShareChapter(String contentId, TopicSnapInfo snapInfo);

        void onChapterResponse(Fragment fragment, FindCourseChapter.FindCourseChapterResponseData data);

        /**
         * Receives values from 0 to 1: 0 with the header at rest or pulled down, 1 once it has
         * scrolled past the threshold.
         */
        void onScrollProgress(float progress);

        void setBottomBarVisibility(int visibility);

        void setSubmitBarVisibility(int visibility);

        void setSubmitEnabled(boolean enabled);

        void setSubmitClickListener(View.OnClickListener onClickListener);

        void setFooterClickListener(View.OnClickListener onClickListener);

        void onChapterChanged();
    }

}
