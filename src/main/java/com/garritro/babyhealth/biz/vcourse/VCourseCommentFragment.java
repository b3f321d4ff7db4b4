/*
 * Shows and pages the comments of one course lesson inside VCourseActivity, whose top view holds
 * the comment count and the sort order. loadComments fetches 30 comments per page for lessonId
 * under module "VCOURSE" and passes the reply to onSuccess. onSuccess clears the list on page 1,
 * updates the count and toggles the no-more-data footer. Loading starts from setUserVisibleHint
 * and the pull handlers, and bindLessonInfo switches to another lesson. Activity results insert a
 * new comment or scroll to the top, and EventBus delete events remove a comment. onCreate must run
 * before createAdapter, because it builds the adapter that createAdapter returns.
 */
package com.garritro.babyhealth.biz.vcourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vcourse.GetCourseLessonInfo;
import com.garritro.babyhealth.biz.vcourse.widget.VCourseBaseFragment;
import com.garritro.babyhealth.biz.vcourse.widget.VCourseCommentAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.BottomMenuDeleteEvent;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VCourseCommentFragment extends VCourseBaseFragment<Comment, CommentsRspData> {

    private String topicId;

    private String courseId;

    private String lessonId;

    /**
     * Lesson that was current the last time this page became visible. A different lessonId at the
     * next visibility triggers a reload.
     */
    private String lastLessonId;

    private CommentBottomView commentBottomView;

    private VCourseCommentAdapter commentAdapter;

    /**
     * Set by loadComments and consumed by onSuccess, which clears the old items and resets the
     * flag to false.
     */
    private boolean needRefresh = false;

    private CommentTopView commentTopView;

    /**
     * Stores the topic id under "id" and the lesson id under "lessonid", the keys that onCreate
     * reads back.
     */
    public static VCourseCommentFragment newInstance(String topicId, String lessonId) {
        VCourseCommentFragment fragment = new VCourseCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", topicId);
        bundle.putString("lessonid", lessonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            topicId = getArguments().getString("id");
            lessonId = getArguments().getString("lessonid");
        }

        // The adapter is built here and handed out by createAdapter. The same instance therefore
        // receives the module code, inserted comments and deletions.
        commentAdapter = new VCourseCommentAdapter(activity);
        this.tabIndex = 1;
        // Registered here and unregistered in onDestroy, so deleteComment receives
        // BottomMenuDeleteEvent on the main thread between the two calls.
        EventBusUtil.register(this);
    }

    /**
     *  更新顶部评论数量
     */
    private void updateCommentCount(boolean sub) {
        // Passes a step of 1 together with the caller's flag: true after a comment is inserted,
        // false after one is deleted. Nothing happens before onViewCreated has set the top view.
        if (commentTopView != null) {
            commentTopView.updateCount(1, sub);
        }
    }

    private void updateBottomContent() {
        if (commentBottomView != null) {
            commentBottomView.updateContent(lessonId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK, request 101 inserts the comment carried by the returned intent according
        // to the top view's sort type, then refreshes the count and the bottom bar. Request 102
        // smoothly scrolls the list to its first row, and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    CommentUtil.insertCommentFromIntent(commentAdapter, data, commentTopView.getSortType());
                    updateCommentCount(true);
                    updateBottomContent();
                    break;
                case 102:
                    // 设置滚动到顶部
                    if (refreshListView != null) {
                        refreshListView.getRefreshableView().smoothScrollToPosition(0);
                    }
                    break;
            }
        } else {
            // For request 101 the bottom bar is refreshed even when the result is not OK.
            if (requestCode == 101) {
                updateBottomContent();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (commentAdapter != null) {
            // The adapter carries the "VCOURSE" module code only while this page is visible, and
            // null otherwise.
            commentAdapter.setModuleCode(isVisibleToUser ? "VCOURSE" : null);
        }

        if (isVisibleToUser) {

             // Reloads when nothing is loaded yet or when the lesson has changed since the last
             // visit. For example, lastLessonId "a" with lessonId "b" after bindLessonInfo
             // reloads, while a null lastLessonId with comments already loaded does not.
             if (commentAdapter == null || commentAdapter.getCommentCount() == 0) {
                 onPullDownToRefresh(null);
             } else if (lastLessonId != null && !lastLessonId.equals(lessonId)) {
                 onPullDownToRefresh(null);
             }

            // An empty lessonId is never recorded, so lastLessonId keeps the last real lesson.
            if (!TextUtils.isEmpty(lessonId)) {
                lastLessonId = lessonId;
            }
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.vcourse_list_comment;
    }

    @Override
    public VCourseCommentAdapter createAdapter() {
        return commentAdapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        // No request object is used; comments are fetched through loadComments and CommentUtil
        // instead.
        return null;
    }

    public void loadComments(final boolean needRefresh) {
        // Does nothing once the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return;
        }

        this.needRefresh = needRefresh;
        if (needRefresh) {
            page = 1;
        }

        // Only the first page passes the activity to getCommentsPage; later pages pass null. The
        // sort type falls back to 0 when there is no top view, and each page asks for 30 comments.
        FragmentActivity activity = page == 1 ? this.activity : null;
        // 只用到lessonId，topicId不参与请求
        CommentUtil.getCommentsPage(activity, "VCOURSE", lessonId, commentTopView == null ? 0 : commentTopView.getSortType(), page,
                30, new APIBase.ResponseListener<CommentsRspData>() {
                    @Override
                    public void onSuccess(CommentsRspData response, String url, String cacheKey, String errorMsg, boolean cache) {
                        VCourseCommentFragment.this.onSuccess(response, url, cacheKey, errorMsg, cache);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // A failed request only ends the refresh indicator, and items already
                        // shown stay in place.
                        finishRefreshDelayed();
                    }

                    @Override
                    public void onFailureWithException(String url, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, url, exception);
                    }
                });
    }

    @Override
    public void onSuccess(CommentsRspData response, String url, String cacheKey, String errorMsg, boolean cache) {
        // Un-hides the adapter on every reply, whether cached or not.
        if (commentAdapter != null) {
            commentAdapter.setHidden(false);
        }

        // Only replies delivered with cache set to true update the list; any other reply just ends
        // the refresh.
        if (cache) {
            // A requested refresh or a first page starts over: page returns to 1 and the old items
            // are cleared before the new ones are set.
            if (needRefresh || page == 1) {
                page = 1;
                if (adapter != null) {
                    adapter.clear();
                }
                needRefresh = false;
            }
            List<Comment> items = response.getCommentList();
            // The comparison happens before the increment, so only the first page updates the
            // count and page then moves to 2. For example, a total of 0 with 12 comments returned
            // shows 12.
            if (page++ == 1) {
                int total = response.getTotal();
                if (commentTopView != null) {
                    commentTopView.updateCountView(total == 0 ? Util.getCount(items) : total);
                }
            }


            setItems(items);

            // Once there is no next page the adapter shows its header. The no-more-data footer
            // appears only with more than two items, so 2 items hide it and 3 show it.
            if (adapter != null) {
                ((CommentAdapter)adapter).setShowHeader(!response.hasNext());
                if (Util.getCount(adapter.getItems()) > 2) {
                    refreshListView.setIsShowNoMoreDataLayout(true);
                } else {
                    refreshListView.setIsShowNoMoreDataLayout(false);
                }
            }

        } else {
            finishRefreshDelayed();
        }

        // Runs after every reply, whether or not the reply changed the list.
        scrollToTopIfNeeded();
    }

    /**
     * Switches to another lesson and gives the bottom bar the lesson title. It does not reload the
     * comments; setUserVisibleHint notices the new lessonId the next time the page becomes
     * visible.
     */
    public void bindLessonInfo(GetCourseLessonInfo.CourseLessonInfoBean courseLessonInfo) {
        courseId = courseLessonInfo.getCourseId();
        lessonId = courseLessonInfo.getCourseLessonId();
        TopicSnapInfo topicSnapInfo = new TopicSnapInfo(topicId, courseLessonInfo.getTitle(), null, null);
        if (commentBottomView != null) {
            commentBottomView.setTopicInfo(topicSnapInfo);
        }
        if (commentBottomView != null) {
            commentBottomView.setData(lessonId, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be VCourseActivity. The count and sort view belongs to
        // that activity, not to this fragment's layout.
        VCourseActivity vCourseActivity = (VCourseActivity) activity;
        commentTopView = vCourseActivity.getCommentTopView();

        commentBottomView = view.findViewById(R.id.bottom_comment_layout);
        if (commentBottomView != null) {
            commentBottomView.setModuleCode("VCOURSE");
            commentBottomView.setStatisticEvent(null);
            commentBottomView.hideImageIndicatorView();
            commentBottomView.updateHint(R.string.lib_comment_edit_hint);
            commentTopView.setTitleText("全部留言");

            // The topic starts without a title; bindLessonInfo supplies it later.
            TopicSnapInfo topicSnapInfo = new TopicSnapInfo(topicId, null, null, null);
            commentBottomView.setTopicInfo(topicSnapInfo);
            commentBottomView.setData(lessonId, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(BottomMenuDeleteEvent event) {
        // Ignores events that arrive before the adapter has items.
        if (commentAdapter == null || commentAdapter.getItems() == null || event == null) {
            return;
        }
        Iterator<Comment> itemIterator = commentAdapter.getItems().iterator();
        Comment comment = null;
        while (itemIterator.hasNext()) {
            comment = itemIterator.next();
            // Only the first comment with a matching id is removed. markPreviousTopEnd runs while
            // that comment is still in the list, and then the count drops and the list redraws.
            if (comment != null && event.getId().equals(comment.getCommentId())) {
                CommentUtil.markPreviousTopEnd(comment, commentAdapter.getItems());
                itemIterator.remove();
                updateCommentCount(false);
                commentAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        // Loads only while this page is visible. page is reset to 1, so onSuccess clears and
        // refills the list.
        if (getUserVisibleHint()) {
            if (canLoad(false)) {
                page = 1;
                loadComments(false);
            } else {
                finishRefreshDelayed();
            }
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        // Continues from the current page, which onSuccess advanced after the previous reply.
        if (canLoad(true)) {
            loadComments(false);
        } else {
            finishRefreshDelayed();
        }
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Only pulling from the end is enabled, so reloading from the top happens when
        // setUserVisibleHint calls onPullDownToRefresh directly.
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

}
