/*
 * Shows one comment and its replies in a pull-to-refresh list, with a reply bar at the bottom.
 * onCreate builds the list, adapter and bottom view and calls refresh, which requests the detail;
 * onSuccess rebuilds the adapter with the top-level comment first and then its replies, scrolling
 * to the reply named by mReplyId. A reply posted through request code 101 is appended in
 * onActivityResult, and a BottomMenuDeleteEvent removes the matching row. EventBus registration in
 * onCreate is paired with unregistration in onDestroy. If setViewOriginalClicked was called,
 * finish opens the original content before closing.
 */
package com.garritro.lib.comment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.comment.R;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentDetailRspData;
import com.garritro.lib.comment.model.CommentUserInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.BottomMenuDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/comment/detail")
public class CommentDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,
        APIBase.ResponseListener<CommentDetailRspData> {
	private static final String TAG = "CommentDetailActivity";

	/**
	 * 评论id
	 */
	@Autowired(name = "id")
	String mCommentId;

	/**
	 * 回复的评论id，自动滚到此条回复
	 */
	@Autowired(name = "reply_id")
	String mReplyId;

	/**
	 * Route opened by finish to show the original; onCreate sets it to "/tweet/detail" when empty.
	 */
	@Autowired(name = "path")
	String mDetailPath;

	/**
	 * Passed on to the adapter, the bottom view and the route opened in finish.
	 */
	@Autowired(name = "modelcode")
	String mModuleCode;

	/**
	 * Defaults to false when the intent has no candelete extra; handed to the adapter in onCreate.
	 */
	@Autowired(name = "candelete")
	boolean mCanDelete;

	private BaseRefreshListView pullRefreshList;

	private CommentAdapter commentAdapter;
	private CommentBottomView bottomView;

	/**
	 * Filled from each successful response and read only by finish.
	 */
	private String topicId;
	private String skipModel;

	/**
	 * Member id of the top-level comment's author, stamped on every reply as its parent member id;
	 * it keeps its old value if a response has no member info.
	 */
	private String memberId;

	/**
	 * Set by setViewOriginalClicked and read only in finish.
	 */
	private boolean viewOriginalClicked = false;

	/**
	 * This activity implements the response listener, so results come back through onSuccess,
	 * onFailure and onFailureWithException.
	 */
	private void requestDetail() {
		CommentUtil.getCommentDetail2(mContext, mCommentId, this, this);
	}

	private void updateBottomContent() {
		if (bottomView != null) {
			bottomView.updateContent(mCommentId);
		}
	}

	@Override
	public void finish() {
		// A skip model wins when both it and a reply id exist. Otherwise the comment page route
		// needs a reply id and a topic id, because mDetailPath is never empty after onCreate. If
		// neither applies, RESULT_OK is returned to the caller.
		if (viewOriginalClicked) {
			StatisticsUtil.onEvent(mContext, "dialogue_det", "查看原文点击");
			if (!TextUtils.isEmpty(skipModel) && !TextUtils.isEmpty(mReplyId)) {
				ComponentModelUtil.openSkipFromJson(mContext, skipModel);
			} else if (!TextUtils.isEmpty(mReplyId) && !TextUtils.isEmpty(mDetailPath) && !TextUtils.isEmpty(topicId)) {
				RouterUtil.openModelCommentPage(mDetailPath, topicId, mModuleCode);
			} else {
				setResult(RESULT_OK, new Intent());
			}
		}
		// Runs in every case, so any navigation above happens in addition to closing this page.
		super.finish();
	}

	@Override
	public int getContentView() {
		return R.layout.lib_comment_more;
	}

	@Override
	public Object getTitleString() {
		return R.string.lib_comment_title;
	}

	@Override
	public void onSuccess(CommentDetailRspData result, String url, String cacheKey, String method, boolean cache) {
		Comment detail = result.getEntity();
		// These early returns also skip onRefreshComplete below.
		if (detail == null) {
			return;
		}

		if (commentAdapter == null) {
			return;
		}
		// Each response replaces the whole list.
		commentAdapter.clear();

		topicId = detail.getTopicId();
		skipModel = detail.getSkipModel();

		// The top-level comment is rebuilt as a detail item; it is both the first row and the data
		// for the bottom bar.
		Comment authorComment = new Comment(detail.getCommentId(), detail.getCommentAt(), detail.getContent(), detail.getImageList());
		CommentUserInfo mcp = detail.getCommentMemberInfo();
		authorComment.setCommentMemberInfo(mcp);
		authorComment.setFilterStatus(detail.getFilterStatus());
		authorComment.setDetail(true);
		authorComment.setUserLikedStatus(detail.getUserLikedStatus());
		authorComment.setLikedCount(detail.getLikedCounts());
		authorComment.setIpZone(detail.getIpZone());

		if (bottomView != null) {
			bottomView.setData(mCommentId, authorComment);
		}

		if (mcp != null) {
			memberId = mcp.getMemberId();
		}
		if (bottomView != null) {
			if (authorComment.getCommentMemberInfo() != null) {
				bottomView.updateHint(Util.getFormatString(getString(R.string.lib_comment_reply_hint), authorComment.getCommentMemberInfo().getNickName()));
			}
		}

		// 被删除
		if (!detail.isNormalStatus()) {
			// Broadcasts the id so that BottomMenuDeleteEvent subscribers can drop a comment that
			// is not in normal status; the bottom bar is disabled under the same condition.
			EventBusUtil.post(new BottomMenuDeleteEvent(detail.getCommentId()));
		}
		if (bottomView != null) {
			bottomView.setEnabled(detail.isNormalStatus());
		}

		// Position of mReplyId among the replies, or -1 when there are no replies, no reply id, or
		// no match.
		int index = -1;
		int count = Util.getCount(detail.getReplyCommentList());
		if (count > 0) {
			for (Comment reply : detail.getReplyCommentList()) {
				reply.setParentMemberId(memberId);
			}

			commentAdapter.addItems(detail.getReplyCommentList());
			// The author comment goes in front of the replies, so reply i ends up at adapter row i
			// + 1.
			commentAdapter.addFirstItem(authorComment);

			if (mReplyId != null) {
				for (int i = 0; i < count; i++) {
					Comment reply = Util.getItem(detail.getReplyCommentList(), i);
					if (reply != null && mReplyId.equals(reply.getCommentId())) {
						index = i;
						break;
					}
				}
			}
		} else {
			commentAdapter.addFirstItem(authorComment);
		}

		commentAdapter.setHidden(false);
		commentAdapter.notifyDataSetChanged();

		if (pullRefreshList != null) {
			if (index != -1) {
				ListView listView = pullRefreshList.getRefreshableView();
				// Example: a matched reply at index 2 with one header view scrolls to 2 + 1 + 1 =
				// 4.
				listView.smoothScrollToPosition(index + 1 + listView.getHeaderViewsCount());// 控制游标滚动
			}

			// All replies come in one response, so the list is always marked as having no more
			// data; the no-more-data footer is hidden when there are no replies.
			pullRefreshList.setLoadNoData();
			if (count == 0) {
				pullRefreshList.setIsShowNoMoreDataLayout(false);
			}

			pullRefreshList.onRefreshComplete();
		}
	}

	public void setViewOriginalClicked() {
		viewOriginalClicked = true;
	}

	@Override
	public void onFailure(int code, String msg) {
		if (pullRefreshList != null) {
			pullRefreshList.onRefreshComplete();
		}
	}

	@Override
	public void onFailureWithException(String url, Exception e) {
		ResponseErrorNotifier.notifyError(this, url, e);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			// The result for request code 101 carries the new reply as JSON under "content". Its
			// floor is the current count plus one, so with 3 comments it gets floor 4.
			if (requestCode == 101) {
				Comment newComment = Util.parseJson(data.getStringExtra("content"), Comment.class);
				if (commentAdapter != null) {
					if (newComment != null) {
						newComment.setParentMemberId(memberId);
						newComment.setFloor(commentAdapter.getCommentCount() + 1);
					}

					commentAdapter.addItem(newComment);
					commentAdapter.notifyDataSetChanged();
				}
				updateBottomContent();
			}
		} else {
			if (requestCode == 101) {
				// The bottom bar is refreshed after request 101 even when it is cancelled or
				// returns no data.
				updateBottomContent();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCommentDeleteEvent(BottomMenuDeleteEvent event) {
		LogUtil.i(TAG, "onCommentDeleteEvent event[" + event + "]");
		if (event != null) {
			String deleteCommentId = event.getId();// 要删除的评论ID
			int count = Util.getCount(commentAdapter.getItems());
			if (count > 0) {
				// Only the first comment with the deleted id is removed.
				for (Comment comment : commentAdapter.getItems()) {
					if (deleteCommentId.equals(comment.getCommentId())) {
						commentAdapter.removeItem(comment);
						commentAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pullRefreshList = findViewById(R.id.pull_refresh_list);
		pullRefreshList.setOnRefreshListener(this);
		pullRefreshList.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
		pullRefreshList.getRefreshableView().setOnItemClickListener(null);
		// With replies disabled, only pull-from-end is allowed, so pull-down refresh is off.
		if (CommentUtil.isReplyEnabled()) {
			pullRefreshList.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
		} else {
			pullRefreshList.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
		}

		if (TextUtils.isEmpty(mDetailPath)) {
			mDetailPath = "/tweet/detail";
		}

		commentAdapter = new CommentAdapter(mContext);
		commentAdapter.setModuleCode(mModuleCode);
		commentAdapter.setCanDelete(mCanDelete);
		commentAdapter.setStatisticEvent("dialogue_det");
		commentAdapter.setShowDivider(false);
		commentAdapter.setEmptyTip(true, R.string.lib_comment_detail_no_data_tip);
		commentAdapter.setSupportLike(CommentUtil.isCommentEnabled());
		commentAdapter.setShowFloor(false);
		pullRefreshList.setAdapter(commentAdapter);
		// refresh runs before bottomView is looked up, and the null checks on bottomView in
		// onSuccess cover this order.
		refresh();
		pullRefreshList.getLoadMoreLayout().getContentView().setBackgroundResource(R.color.white);
		StatisticsUtil.onEvent(mContext, "dialogue_det", "评论详情页pv");

		bottomView = findViewById(R.id.bottom_view);
		if (bottomView != null) {
			bottomView.setModuleCode(mModuleCode);
			bottomView.setStatisticEvent("dialogue_det");
			// The bottom bar starts with no author comment until onSuccess supplies one.
			bottomView.setData(mCommentId, null);
			bottomView.updateHint(R.string.lib_comment_edit_hint);
			bottomView.hideImageIndicatorView();
		}
		EventBusUtil.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
		// When offline, no request is made and the indicator is stopped after one second instead.
		if (!isNetworkAvailable(true)) {
			if (pullRefreshList != null) {
				pullRefreshList.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (pullRefreshList != null) {
							pullRefreshList.onRefreshComplete();
						}
					}
				}, 1000);
			}
			return;
		}
		requestDetail();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
	}

	@Override
	public void refresh() {
		// Lets the base class do its refresh work, then fetches the detail again.
		super.refresh();
		requestDetail();
	}
}
