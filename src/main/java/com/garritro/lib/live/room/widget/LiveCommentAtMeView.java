/*
 * Reuses the live comment list to show replies to the user's own comments. It hides the input row,
 * gives the adapter its own empty-state text and image and an interceptor that opens the comment
 * editor, and requests data through CommentUtil.getReplyToMyTopic2. Each response item pairs the
 * user's comment with a reply to it. The reply is tagged with the author of the user's comment and
 * listed. Paging, refresh modes and failure handling work as in the parent.
 */
package com.garritro.lib.live.room.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.ReplyToMyTopicData;
import com.garritro.lib.comment.model.ReplyToMyTopicRspData;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.comment.widget.CommentInterceptor;
import com.garritro.lib.live.room.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播中回复我的评论列表
 */

public class LiveCommentAtMeView extends LiveCommentAllCommentView {

    public LiveCommentAtMeView(Context context) {
        super(context);
    }

    public LiveCommentAtMeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected CommentAdapter getCommentAdapter(Context context) {
        // The input row is hidden here because this hook runs on each getCommentData call, after
        // construction; this also overrides an earlier setInputViewVisibility(true).
        binding.inputView.setVisibility(GONE);
        binding.inputViewLine.setVisibility(GONE);
        // Gives the list a 15 dp top margin through UIUtil.
        UIUtil.setRelativeLayoutMargin(binding.pullRefreshList, 0, Util.dpToPixel(context, 15), 0, 0);
        // Same settings as the parent's adapter, plus an empty-state text and image shown when
        // there are no replies.
        CommentAdapter commentAdapter = new CommentAdapter(context);
        commentAdapter.setModuleCode("LIVE");
        commentAdapter.setSupportLike(false);
        commentAdapter.setShowDivider(false);
        commentAdapter.setShowFloor(false);
        commentAdapter.setShowTagAfterNickName(false);
        commentAdapter.setShowCommentOrPraiseView(false);
        commentAdapter.setShowStyle(2);
        commentAdapter.setNoDataTextResId(R.string.live_at_me_comment_empty_str);
        commentAdapter.setEmptyImageResId(R.drawable.live_no_content);
        commentAdapter.setInterceptor(new CommentInterceptor() {
            @Override
            public void onCommentAction(Comment comment) {
                // context is cast to Activity, so this view needs an Activity context or the
                // action throws ClassCastException; the comment's id and object go to the editor
                // with request code 103 and an empty extra.
                RouterUtil.openCommentEditWithoutExtra((Activity) context, 103, "LIVE", comment.getCommentId(), comment, "");
            }

            @Override
            public boolean intercept(int replyShowStyle) {
                // Returns true for every reply show style; what that changes is decided inside
                // CommentAdapter.
                return true;
            }
        });

        return commentAdapter;
    }

    @Override
    protected APIBase.ResponseListener getCommentsRspDataResponseListener(BaseTextView allCommentCount, CommentAdapter adapter, final int[] page) {
        return new APIBase.ResponseListener<ReplyToMyTopicRspData>() {
            @Override
            public void onSuccess(ReplyToMyTopicRspData responseData, String url, String cacheKey, String jsonArray, boolean cache) {
                if (binding == null) {
                    return;
                }

                if (responseData != null) {
                    boolean hasComment = false;
                    if (adapter != null) {
                        // Only the reply is listed, with the author of the user's comment set as
                        // its replied member. Items missing either side are dropped, so a page can
                        // add fewer rows than the server returned.
                        if (Util.getCount(responseData.getList()) > 0) {
                            // 为回复我的评论记录被回复的用户信息（即我的评论的作者）
                            List<Comment> addComments = new ArrayList<>();
                            for (ReplyToMyTopicData replyToMyTopicData : responseData.getList()) {
                                if (replyToMyTopicData != null) {
                                    Comment myComment = replyToMyTopicData.getMyComment();
                                    Comment replyToMeComment = replyToMyTopicData.getReplyToMeComment();
                                    if (replyToMeComment != null && myComment != null) {
                                        replyToMeComment.setRepliedMemberInfo(myComment.getCommentMemberInfo());
                                        addComments.add(replyToMeComment);
                                    }
                                }
                            }

                            adapter.addItems(addComments);
                        }
                        // As in the parent, hasComment counts all replies loaded so far, and the
                        // label shows the server's total.
                        hasComment = Util.getCount(adapter.getItems()) > 0;
                        adapter.setHidden(false);
                        adapter.setShowEmptyView(adapter.getCommentCount() == 0);
                        adapter.notifyDataSetChanged();
                        if (allCommentCount != null) {
                            allCommentCount.setText(responseData.getTotal() + "");
                        }
                    }
                    BaseRefreshListView pullRefreshList = binding.pullRefreshList;
                    if (pullRefreshList != null) {
                        if (!hasComment) {
                            pullRefreshList.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
                        } else {
                            pullRefreshList.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
                        }
                        if (responseData.hasNext()) {
                            binding.pullRefreshList.setLoadMore();
                        } else {
                            // Same paging rule as the parent: with no next page the shared counter
                            // steps back one.
                            page[0]--;
                            binding.pullRefreshList.setLoadNoData();
                        }
                    }
                    binding.pullRefreshList.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // Uses the parent's handling, which steps the counter back when a load-more was in
                // flight.
                onCommentsFailure(page);
            }
        };
    }

    @Override
    protected void getPullOperationCommentData(final Context context, String targetId, final CommentAdapter adapter, int page, APIBase.ResponseListener responseListener) {
        // Same arguments as the parent's request, but calls CommentUtil.getReplyToMyTopic2, whose
        // results this class's listener reads as ReplyToMyTopicRspData.
        CommentUtil.getReplyToMyTopic2(context, "LIVE", targetId, 0, page, 30, 2, responseListener);
    }
}
