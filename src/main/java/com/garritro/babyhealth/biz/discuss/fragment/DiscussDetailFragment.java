/*
 * Shows one discussion topic as a list header above a paged comment list, with voting, replies and
 * a long-press comment menu. A pull-down first loads the topic through the header view. If the
 * user has already voted, the results are shown and the comment list is then reloaded. Otherwise
 * option buttons are built and the host is switched into vote mode. Comment pages arrive in
 * onSuccess, which merges hot comments on the first page, advances the paging cursor and updates
 * the count label, while commentTotal, selectedIds and the header widgets are shared by the header
 * view, list callbacks and menu handlers.
 */
package com.garritro.babyhealth.biz.discuss.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.api.comment.CommentListResponseData.CommentInfo;
import com.garritro.babyhealth.api.discuss.DeleteTalkComment;
import com.garritro.babyhealth.api.discuss.FindTalkById;
import com.garritro.babyhealth.api.discuss.FindTalkById.FindTalkByIdResponse;
import com.garritro.babyhealth.api.discuss.FindTalkById.Options;
import com.garritro.babyhealth.api.discuss.FindTalkCommentList;
import com.garritro.babyhealth.biz.accusation.AccusationActivity;
import com.garritro.babyhealth.biz.coup.CoupCommentHelper;
import com.garritro.babyhealth.biz.discuss.DiscussDetailActivity;
import com.garritro.babyhealth.biz.discuss.adapter.DiscussCommentAdapter;
import com.garritro.babyhealth.biz.discuss.widget.VotingResultView;
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.babyhealth.ui.view.BaseRefreshListView;
import com.garritro.babyhealth.ui.view.BaseRefreshView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 讨论详情
 */
public class DiscussDetailFragment extends BaseRefreshFragment<CommentInfo, CommentListResponseData> {

	private RelativeLayout discussVoteLayout, noCommentLayout;

	private TextView resultsTitle;

	private CompleteGridView imageGrid;

	private LinearLayout discussResultLayout, votingResultsLayout, commentCountLayout, headerLayout;

	private RadioGroup radioGroupLayout;

	private LinearLayout checkGroupLayout;

	private ImageView discussImage;

	private TextView titleView, contentView;

	private View diverView;

	/**
	 * isRadioVote picks how getSelectedIds builds its result. Once noCommentShown is set, an empty
	 * page no longer shows the no-comment layout. isDataLoaded makes notifyRefreshed run once,
	 * after the first successful page. isHotShown switches the count label to the hot-comments
	 * title.
	 */
	private boolean isRadioVote, noCommentShown, isDataLoaded, isHotShown;

	/**
	 * Option ids as strings. In multi-choice mode it holds the checked ids in the order they were
	 * checked. In single-choice mode it holds every option id, in the same order as radioButtons,
	 * so the two can be matched by index.
	 */
	private List<String> selectedIds = new ArrayList<>();

	private List<RadioButton> radioButtons = new ArrayList<>();

	/**
	 * Host activity, cast in onAttach and cleared in onDetach, so every use is null-checked.
	 */
	private DetailCallback callback;

	private int talkId;

	/**
	 * Top in pixels of the first visible child as last seen by onScroll; the scroll-changed
	 * listener reads it to detect the resting top position.
	 */
	private int scrollOffset = 0;

	/**
	 * Scroll distance in pixels at which the action bar reaches full opacity, set in onViewCreated
	 * from 180dp.
	 */
	private int scrollThreshold = 0;

	/**
	 * Total comment count taken from the first page and kept in step by addComment and by
	 * deletion.
	 */
	private int commentTotal;

	/**
	 * selectedIdsText is the id string handed to the host on submit. firstImageUrl is the first
	 * topic image and stays null when the topic has none.
	 */
	private String selectedIdsText, firstImageUrl;

	private TextView commentCountText = null;

	private DiscussDetailHeaderView headerView = null;

	private GridImageAdapter photoAdapter;

	/**
	 * Last topic response that had a talk, exposed through getTalkResponse.
	 */
	private FindTalkById.FindTalkByIdResponse talkResponse;

	/**
	 * Contract the host activity must meet. Vote mode is switched on for a topic not yet voted,
	 * and submit is enabled while an option is chosen. Loading state is turned on by
	 * notifyRefreshed and off by showNetworkError.
	 */
	public interface DetailCallback {
		void setVoteMode(boolean isVoteMode);

		void setSubmitEnabled(boolean isEnable);

		void setLoadingState(boolean isLoading);

		void onRefreshRequested();
	}

	/**
	 * Stores the topic id under the "id" argument key, which onViewCreated reads back.
	 */
	public static DiscussDetailFragment newInstance(int id) {
		DiscussDetailFragment fragment = new DiscussDetailFragment();
		Bundle args = new Bundle();
		args.putInt("id", id);
		fragment.setArguments(args);
		return fragment;
	}

	public String getFirstImageUrl() {
		return firstImageUrl;
	}

	/**
	 * Builds the chosen option ids for submission. In multi-choice mode it joins selectedIds with
	 * commas in checking order, so ids 3 then 7 give "3,7" and no checked ids give an empty
	 * string. In single-choice mode it returns the id stored by the radio listener, which is null
	 * until a button is checked.
	 */
	public String getSelectedIds() {
		if (!isRadioVote) {
			if (Util.getCount(selectedIds) > 0) {
				String ids = "";
				for (int i = 0; i < selectedIds.size(); i++) {
					if (i == (selectedIds.size() - 1)) {
						ids += selectedIds.get(i);
					} else {
						ids += selectedIds.get(i) + ",";
					}
				}
				selectedIdsText = ids;
			} else {
				selectedIdsText = "";
			}
		}
		return selectedIdsText;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Auto load-more is switched off before the base setup, so onSuccess uses the last comment
		// id as the next page cursor.
		super.setAutoLoadMore(false);
		// Missing arguments give topic id 0.
		talkId = getArguments() != null ? getArguments().getInt("id", 0) : 0;
		super.onViewCreated(view, savedInstanceState);
		// Example: at density 3.0 the threshold is 540 px.
		scrollThreshold = (int) (180 * hostActivity.getResources().getDisplayMetrics().density);
		ListView listView = refreshListView.getRefreshableView();
		listView.setSelector(hostActivity.getResources().getDrawable(R.color.transparent));

		refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {

			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// Skips alpha updates when the list has no children or its last item is visible,
				// so scrolling at the bottom leaves the bar as it is.
				if (absListView == null || absListView.getChildCount() == 0 || absListView.getChildAt(0) == null || refreshListView.getRefreshableView().getLastVisiblePosition() == totalItemCount - 1) {
					return;
				}

				// Past the second item the bar is fully opaque. Otherwise alpha is the first
				// child's scroll distance divided by the threshold: a top of -270 with a 540 px
				// threshold gives 0.5, and any top at or above zero gives 0.
				if (firstVisibleItem > 1) {
					setScrollAlpha(1F);
				} else {
					int top = absListView.getChildAt(0).getTop();
					scrollOffset = top;

					if (top >= 0) {
						// 初始状态
						setScrollAlpha(0);
					} else {
						int scrollChange = Math.abs(top);
						if (scrollChange >= scrollThreshold) {
							// 达到阈值,完全不透明
							setScrollAlpha(1F);
						} else {
							// 滑动中,渐变
							float alpha = scrollChange / (float) scrollThreshold;
							setScrollAlpha(alpha);
						}
					}
				}
			}
		});
		// The pull-scroll callback makes the bar transparent unless the list sits at its bottom.
		refreshListView.setOnPullScrollListener(new PullToRefreshListView.a_2() {
			@Override
			public void a(int scrollValue) {
				if (!isListAtBottom()) {
					setScrollAlpha(0);
				}
			}
		});
		// Handles overscroll at the top: if the first child was last seen at offset zero and the
		// list is scrolled to a negative y, the bar goes transparent.
		refreshListView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				ListView list = refreshListView.getRefreshableView();
				if (list != null && list.getChildCount() != 0 && list.getChildAt(0) != null && !isListAtBottom()) {
					int newScrollY = list.getScrollY();
					if (scrollOffset == 0) {
						if (newScrollY < 0) {
							setScrollAlpha(0);
						}
					}
				}
			}
		});
	}

	@Override
	public APIBaseRequest<CommentListResponseData> createRequest() {
		// Requests 20 comments per call for this topic, using page as the cursor value.
		return new FindTalkCommentList(page, 20, talkId);
	}

	@Override
	public BaseRefreshAdapter<CommentInfo> createAdapter() {
		// The header view holds the topic body, vote options and results, so every widget field it
		// binds stays null until this runs.
		headerView = new DiscussDetailHeaderView(hostActivity);
		headerView.setUIListener(this);
		refreshListView.getRefreshableView().setDivider(null);
		refreshListView.getRefreshableView().addHeaderView(headerView);
		refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
		refreshListView.getRefreshableView().setFooterDividersEnabled(false);
		DiscussCommentAdapter discussCommentAdapter = new DiscussCommentAdapter(hostActivity, talkId, this);
		if (discussCommentAdapter.getTipView() != null) {
			discussCommentAdapter.getTipView().setBackgroundColor(SkinManager2.getInstance().getColor(R.color.common_bg_color));
		}
		// Shrinks the adapter's tip view to a height of one, after tinting it with the skin
		// background color.
		discussCommentAdapter.setTipViewHeight(1);
		return discussCommentAdapter;
	}

	/**
	 * Requires the host to be a DiscussDetailActivity; a detached fragment does nothing.
	 */
	private void setActivityBarVisible(final boolean visible) {
		if (getActivity() != null) {
			((DiscussDetailActivity) getActivity()).setActionBarBackground(visible);
		}
	}

	@Override
	public void showNetworkError(boolean show) {
		super.showNetworkError(show);
		// Only while the refresh view is showing: after 300 ms the action bar background is
		// hidden, and the host leaves its loading state at once.
		if (isRefreshViewVisible()) {
			refreshListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					setActivityBarVisible(false);
				}
			}, 300);
			if (callback != null) {
				callback.setLoadingState(false);
			}
		}
	}
	
    /**
     * 刷新评论列表(不刷新头部)
     */
	private void refreshCommentList(){
		// Calls the base pull-down handler directly, bypassing this class's override, which would
		// reload the header instead.
		super.onPullDownToRefresh(refreshListView);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// A pull-down reloads the talk header first. The comment list is reloaded from onData only
		// when the talk shows as already voted; otherwise onData just finishes the refresh. This
		// relies on createAdapter having run, since headerView is created there.
		headerView.requestData(hostActivity);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// When handleBack(true) holds, the base class loads the next page. Otherwise, in AUTO mode
		// the load-more footer is reset, and the refresh is finished after a delay.
		if (handleBack(true)) {
			super.onPullUpToRefresh(refreshView);
		} else {
			if (getListMode() == BaseRefreshListView.RefreshType.AUTO && refreshListView != null) {
				refreshListView.setLoadMoreDefault();
			}
			finishRefreshDelayed();
		}
	}

	/**
	 * Public entry that reloads the topic; it follows the same path as a pull-down, including the
	 * comment reload for voted topics.
	 */
	public void refreshHeader() {
		if (headerView != null) {
			headerView.requestData(hostActivity);
		}
	}

	public FindTalkByIdResponse getTalkResponse() {
		return talkResponse;
	}

	/**
	 * List header that loads the topic with FindTalkById and fills the fragment's header fields.
	 * Its onData decides whether the comment list is reloaded.
	 */
	public class DiscussDetailHeaderView extends BaseRefreshView<FindTalkByIdResponse> {

		public DiscussDetailHeaderView(Context context) {
			super(context);
		}

		@Override
		protected View getContentView() {
			// Binds every header widget field of the fragment. The layout is inflated without a
			// parent, so the list supplies its layout params.
			headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.discuss_detail_header, null, false);
			discussImage = (ImageView) headerLayout.findViewById(R.id.image_discuss);
			titleView = (TextView) headerLayout.findViewById(R.id.title_view);
			imageGrid = (CompleteGridView) headerLayout.findViewById(R.id.discuss_grid);
			contentView = (TextView) headerLayout.findViewById(R.id.content_view);
			discussResultLayout = (LinearLayout) headerLayout.findViewById(R.id.discuss_result_layout);
			votingResultsLayout = (LinearLayout) headerLayout.findViewById(R.id.voting_results_layout);
			commentCountLayout = (LinearLayout) headerLayout.findViewById(R.id.detail_comment_count_layout);
			commentCountText = (TextView) headerLayout.findViewById(R.id.detail_comment_count);
			diverView = headerLayout.findViewById(R.id.detail_diver);
			resultsTitle = (TextView) headerLayout.findViewById(R.id.results_title);
			noCommentLayout = (RelativeLayout) headerLayout.findViewById(R.id.no_comment_layout);
			discussVoteLayout = (RelativeLayout) headerLayout.findViewById(R.id.discuss_vote_layout);
			radioGroupLayout = (RadioGroup) headerLayout.findViewById(R.id.radio_group_layout);
			checkGroupLayout = (LinearLayout) headerLayout.findViewById(R.id.which_group_layout);
			return headerLayout;
		}

		@Override
		protected APIBaseRequest<FindTalkByIdResponse> getApi() {
			return new FindTalkById(talkId);
		}

		@Override
		protected void onData(FindTalkByIdResponse data, String url, String jsonData, String errorMsg, boolean success) {
			if (success) {
				if (data != null && data.getTalk() != null) {
					talkResponse = data;
					ImageUtil.displayImage(data.getTalk().getPic(), discussImage, R.drawable.home_header_default_bg);
					if (!TextUtils.isEmpty(data.getTalk().getTitle())) {
						titleView.setText(data.getTalk().getTitle());
					}
					if (!TextUtils.isEmpty(data.getTalk().getContent())) {
						contentView.setText(data.getTalk().getContent());
					}
					// Images go to a grid adapter and the first URL is kept; with no images the
					// grid is hidden.
					if (Util.getCount(data.getTalkimgs()) > 0) {
						firstImageUrl = data.getTalkimgs().get(0);
						photoAdapter = new GridImageAdapter(hostActivity, imageGrid, data.getTalkimgs());
						imageGrid.setAdapter(photoAdapter);
					} else {
						imageGrid.setVisibility(View.GONE);
					}
					// Voted topic. Type 2 hides the results entirely. Other types rebuild one
					// result row per option against the total selection count. Then the bar
					// background is shown and the comments are reloaded.
					if (data.getTalk().isselect()) {
						discussVoteLayout.setVisibility(View.GONE);
						if (data.getTalk().getType() == 2) {
							resultsTitle.setVisibility(View.GONE);
							votingResultsLayout.setVisibility(View.GONE);
						} else {
							votingResultsLayout.setVisibility(View.VISIBLE);
							votingResultsLayout.setVisibility(View.VISIBLE);
							votingResultsLayout.removeAllViews();
							addVotingResults(data.getOptions(), data.getTalk().getSelectnums());
						}
						setActivityBarVisible(true);
						// 已投过票
						refreshCommentList();
					} else {
						// Not voted: results are hidden and the host enters vote mode. Votetype 1
						// builds single-choice radio buttons and any other votetype builds
						// checkboxes; with no options, no buttons are built.
						discussResultLayout.setVisibility(View.GONE);
						if (callback != null) {
							callback.setVoteMode(true);
						}
						if (Util.getCount(data.getOptions()) > 0) {
							if (data.getTalk().getVotetype() == 1) {
								isRadioVote = true;
								addRadioOptions(data.getOptions());
							} else {
								isRadioVote = false;
								addCheckOptions(data.getOptions());
							}
						}
					}
				}
			}
			// The comment reload started for voted topics finishes the refresh in onSuccess, so
			// only the other outcomes finish it here.
			if (!success || data == null || data.getTalk() == null || !data.getTalk().isselect()) {
				finishRefresh();
			}
		}
	}

	@Override
	public void onSuccess(CommentListResponseData data, String url, String jsonData, String errorMsg, boolean success) {
		// Handles each comment page. A non-empty page hides the no-comment layout, and the first
		// empty page shows it.
		if (success && data != null && data.getPageList() != null) {
			if (noCommentLayout != null) {
				if (Util.getCount(data.getPageList().getContent()) > 0) {
					noCommentLayout.setVisibility(View.GONE);
					noCommentShown = true;
				} else if (!noCommentShown) {
					noCommentLayout.setVisibility(View.VISIBLE);
					noCommentShown = true;
				}
			}
			onDataLoaded(data.getPageList().getContent());
			// 第一页时记录评论总数并处理热门评论
			if (page == 1) {
				commentTotal = data.getPageList().getTotal();
				// 热门评论
				List<CommentInfo> list = data.getHotlist();
				int length = Util.getCount(list);
				// On the first page, hot comments are inserted at the top of the adapter, with the
				// last one flagged through setLastHot.
				if (length > 0) {
					isHotShown = true;
					list.get(length - 1).setLastHot(true);
					if (adapter != null) {
						adapter.insertItems(list, 0);
					}
				}
			}
			// With auto load-more off, the id of the page's last comment becomes the next page
			// value. For example, a page ending with comment id 5120 makes the next
			// FindTalkCommentList call with page 5120.
			if (!isAutoLoadMore()) {
				int length = Util.getCount(data.getPageList().getContent());
				if (length > 0) {
					CommentInfo bean = data.getPageList().getContent().get(length - 1);
					if (bean != null) {
						page = bean.getId();
					}
				}
			}
			updateCommentCount();
			// Only the first successful page notifies the host, and only when its page number is
			// 1.
			if (!isDataLoaded) {
				isDataLoaded = true;
				notifyRefreshed(data.getPageList().getPageNumber() == 1);
			}
		}
		// The refresh is finished even when the response failed or carried no page list.
		finishRefresh();
	}

	@Override
	public void onFailure(int errorCode, String errorMessage) {
		super.onFailure(errorCode, errorMessage);
		// Lets the host run its refresh hand-off even when the first page fails.
		notifyRefreshed(page == 1);
	}

	/**
	 * Puts the host into loading state, then asks it to refresh after 200 ms. The callback is
	 * checked again inside the runnable because the fragment may be detached by then.
	 */
	private void notifyRefreshed(boolean isFirst) {
		if (isFirst && refreshListView != null && callback != null) {
			callback.setLoadingState(true);
			refreshListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (callback != null) {
						callback.onRefreshRequested();
					}
				}
			}, 200);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}

		// Header rows come first in the list, so subtracting their count gives the adapter index.
		// Taps on the header give a negative index and are ignored.
		int index = position - refreshListView.getRefreshableView().getHeaderViewsCount();
		if (index >= 0) {
			final CommentInfo bean = adapter.getItem(index);
			LogUtil.i(TAG2, "onItemClick position[" + position + "] bean[" + bean + "]");
			if (bean != null) {
				// 只回复别人的评论
				if (!UserInforUtil.isSelf(bean.getUid())) {
					// Opens the host's comment input as a reply to this comment; this needs a
					// DiscussDetailActivity host.
					CoupCommentHelper.showCommentInput(((DiscussDetailActivity) getActivity()).getCommentInput(), bean);
				}
			}
		}
	}

	/**
	 * With no comments, hides the count row and resets the load-more footer. The label shows the
	 * hot title when hot comments were shown, else the total, so 12 gives "12评论". The total is
	 * passed to the adapter, and the no-comment layout follows the loaded item count.
	 */
	private void updateCommentCount() {
		if (commentTotal <= 0) {
			commentCountLayout.setVisibility(View.GONE);
			refreshListView.setLoadMoreDefault();
		} else {
			commentCountLayout.setVisibility(View.VISIBLE);
		}
		commentCountText.setText((isHotShown ? "热门评论" : (commentTotal + "评论")));
		((DiscussCommentAdapter) adapter).setCommentCount(commentTotal);

		if (noCommentLayout != null) {
			if (getDataCount() > 0) {
				noCommentLayout.setVisibility(View.GONE);
				noCommentShown = true;
			} else if (!noCommentShown) {
				noCommentLayout.setVisibility(View.VISIBLE);
				noCommentShown = true;
			}
		}
	}

	private void setScrollAlpha(float alpha) {
		if (getActivity() != null) {
			((DiscussDetailActivity) getActivity()).setActionBarAlpha(alpha);
		}
	}

	/**
	 * Returns false when the refreshable view is missing.
	 */
	private boolean isListAtBottom() {
		ListView list = refreshListView.getRefreshableView();
		int itemCount = 0;
		if (list != null) {
			// Compares the last visible position against the real item count, headers and footers
			// included.
			itemCount = list.getCount();
		}
		return list != null && list.getLastVisiblePosition() == itemCount - 1;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Hosts must implement DetailCallback; any other activity fails here at attach time.
			callback = (DetailCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that pending delayed runnables find no callback after detach.
		callback = null;
	}

	/**
	 * Adds one VotingResultView per option, each bound with the topic's total selection count;
	 * null or empty options add nothing.
	 */
	private void addVotingResults(List<Options> options, int selectNums) {
		if (Util.getCount(options) > 0) {
			for (int i = 0; i < options.size(); i++) {
				VotingResultView resultView = new VotingResultView(hostActivity);
				resultView.bindOption(selectNums, options.get(i));
				votingResultsLayout.addView(resultView);
			}
		}
	}

	/**
	 * 新增一条评论
	 */
	public void addComment(CommentInfo comment) {
		// Marks the new comment as not by the topic author and places it at the adapter's insert
		// position. It scrolls to that position offset by the header count, raises the total by
		// one and broadcasts the addition with true.
		comment.setIsAuthor(false);
		if (adapter != null) {
			adapter.insertItem(comment, ((DiscussCommentAdapter) adapter).getInsertPosition());
			refreshListView.getRefreshableView().setSelection(((DiscussCommentAdapter) adapter).getInsertPosition() + refreshListView.getRefreshableView().getHeaderViewsCount());
		}
		notifyAdapterChanged();
		commentTotal++;
		updateCommentCount();
		BroadcastUtil.sendCommentBroadcast(hostActivity, comment, true);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts the header count as onItemClick does. Always returns true, so the long press
		// is consumed, even on the header.
		LogUtil.i(TAG2, "onItemLongClick position[" + position + "]");
		position = position - refreshListView.getRefreshableView().getHeaderViewsCount();
		if (position >= 0) {
			final CommentInfo bean = adapter.getItem(position);
			showCommentMenu(bean);
		}
		return true;
	}

	public void showCommentMenu(final CommentInfo comment) {
		// Own comments get an extra delete entry. The click handler compares labels rather than
		// indexes, so the two menus can differ in length.
		StatisticsUtil.onEvent(hostActivity, "recipe_detail", "评论长按点击");
		if (comment != null) {
			final String[] items;
			// 自己评论
			if (UserInforUtil.isSelf(comment.getUid())) {
				items = new String[] { "复制评论内容", "举报", "删除", "取消" };
			} else {
				items = new String[] { "复制评论内容", "举报", "取消" };
			}
			DialogUtil.showAlertDialog(hostActivity, null, items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if ("复制评论内容".equals(items[which])) {
						Util.copyToClipBoard(hostActivity, comment.getContent());
						ToastUtil.show(hostActivity, R.string.copied);
					} else if ("举报".equals(items[which])) {
						RouterUtil.openAccusation(102, "" + comment.getId(), "" + comment.getUid(), comment.getContent());
					} else if ("删除".equals(items[which])) {
						DialogUtil.showAlertDialog(hostActivity, null, "是否删除此评论", "确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// After a successful delete, the row is removed and the total
								// drops by one, never below zero. The count is then refreshed and
								// the removal broadcast with false; failures are ignored.
								new DeleteTalkComment(comment.getId()).request(hostActivity, new APIBase.ResponseListener<APIEmptyResponseData>() {
									@Override
									public void onSuccess(APIEmptyResponseData data, String url, String jsonData, String errorMsg, boolean success) {
										if (success) {
											removeItem(comment);
											notifyAdapterChanged();
											commentTotal--;
											if (commentTotal < 0) {
												commentTotal = 0;
											}
											updateCommentCount();
											BroadcastUtil.sendCommentBroadcast(hostActivity, comment, false);
										}
									}

									@Override
									public void onFailure(int errorCode, String errorMessage) {
									}
								});
								dialog.dismiss();
							}
						}, "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
					} else if ("取消".equals(items[which])) {

					}
					// The menu is dismissed for every choice, including after the delete
					// confirmation opens.
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * Builds one RadioButton per option and uses the option id as the view id, so the RadioGroup
	 * keeps a single choice. Each id is also appended to selectedIds in button order, for the
	 * listener's index matching.
	 */
	private void addRadioOptions(final List<Options> data) {
		if (hostActivity != null) {
			radioGroupLayout.removeAllViews();
			for (int i = 0; i < data.size(); i++) {
				selectedIds.add(data.get(i).getId() + "");
				final RadioButton radioButton = new RadioButton(hostActivity);
				if (!TextUtils.isEmpty(data.get(i).getTitle())) {
					radioButton.setText(data.get(i).getTitle());
				}
				updateOptionDrawable(1, false, radioButton, null);
				// Removes the default indicator so only the right-hand drawable marks state. On
				// API 19 and lower this writes CompoundButton's mButtonDrawable field by
				// reflection; any exception is printed and leaves the default indicator in place.
				if (Build.VERSION.SDK_INT <= 19) {
					try {
						Field f = radioButton.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
						f.setAccessible(true);
						f.set(radioButton, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					radioButton.setButtonDrawable(null);
				}
				radioButton.setBackgroundResource(R.drawable.selector_discuss_bg);
				RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (hostActivity.getResources().getDimension(R.dimen.discuss_view_height)));
				layoutParams.setMargins(0, 0, 0, (int) (hostActivity.getResources().getDimension(R.dimen.discuss_view_margin)));
				radioButton.setPadding((int) (hostActivity.getResources().getDimension(R.dimen.discuss_view_margin)), 0, (int) (hostActivity.getResources().getDimension(R.dimen.discuss_view_margin)), 0);
				radioButton.setCompoundDrawablePadding((int) (hostActivity.getResources().getDimension(R.dimen.discuss_draw_margin)));
				radioButton.setId(data.get(i).getId());
				// On check: enables submit, stores the id as selectedIdsText, marks this button
				// and clears the mark on every button whose id differs. Unchecks are ignored
				// because the newly checked button does the reset.
				radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							if (callback != null) {
								callback.setSubmitEnabled(true);
							}
							selectedIdsText = radioButton.getId() + "";
							updateOptionDrawable(1, true, radioButton, null);
							if (Util.getCount(radioButtons) > 0) {
								for (int i = 0; i < radioButtons.size(); i++) {
									if (!selectedIdsText.equals(selectedIds.get(i))) {
										updateOptionDrawable(1, false, radioButtons.get(i), null);
									}
								}
							}
						}
					}
				});
				radioGroupLayout.addView(radioButton, i, layoutParams);
				radioGroupLayout.setVisibility(View.VISIBLE);
				radioButtons.add(radioButton);
			}
		}
	}

	/**
	 * Builds one CheckBox per option with the option id as its view id. selectedIds is cleared
	 * first and then tracks only checked ids.
	 */
	private void addCheckOptions(final List<Options> data) {
		if (hostActivity != null) {
			checkGroupLayout.removeAllViews();
			selectedIds.clear();
			for (int i = 0; i < data.size(); i++) {
				final CheckBox checkBox = new CheckBox(hostActivity);
				if (!TextUtils.isEmpty(data.get(i).getTitle())) {
					checkBox.setText(data.get(i).getTitle());
				}
				updateOptionDrawable(2, false, null, checkBox);
				if (Build.VERSION.SDK_INT <= 19) {
					try {
						Field f = checkBox.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
						f.setAccessible(true);
						f.set(checkBox, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					checkBox.setButtonDrawable(null);
				}
				checkBox.setBackgroundResource(R.drawable.selector_discuss_bg);
				RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (hostActivity.getResources().getDimension(R.dimen.discuss_view_height)));
				layoutParams.setMargins(0, 0, 0, (int) (hostActivity.getResources().getDimension(R.dimen.discuss_view_margin)));
				checkBox.setPadding((int) (hostActivity.getResources().getDimension(R.dimen.discuss_view_margin)), 0, (int) (hostActivity.getResources().getDimension(R.dimen.discuss_view_margin)), 0);
				checkBox.setCompoundDrawablePadding((int) (hostActivity.getResources().getDimension(R.dimen.discuss_draw_margin)));
				checkBox.setId(data.get(i).getId());
				// Checking appends the id and enables submit. Unchecking removes the first
				// matching entry and disables submit once none remain; for example, checking 3,
				// checking 7 and unchecking 3 leaves [7] with submit enabled.
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							if (selectedIds != null) {
								selectedIds.add(checkBox.getId() + "");
								updateOptionDrawable(2, true, null, checkBox);
								if (callback != null) {
									callback.setSubmitEnabled(true);
								}
							}
						} else {
							if (Util.getCount(selectedIds) > 0) {
								for (int i = 0; i < selectedIds.size(); i++) {
									if (selectedIds.get(i).equals(checkBox.getId() + "")) {
										selectedIds.remove(i);
										updateOptionDrawable(2, false, null, checkBox);
										break;
									}
								}
							}
							if (Util.getCount(selectedIds) == 0) {
								if (callback != null) {
									callback.setSubmitEnabled(false);
								}
							}
						}
					}
				});
				checkGroupLayout.addView(checkBox, i, layoutParams);
				checkGroupLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Sets the checked or normal marker as a square right-hand drawable of side discuss_draw_w.
	 * Type 1 uses the radio button and any other type uses the checkbox, so the argument not used
	 * may be null.
	 */
	private void updateOptionDrawable(int type, boolean isSelected, RadioButton radioButton, CheckBox checkBox) {
		Drawable drawable = (isSelected ? hostActivity.getResources().getDrawable(R.drawable.accusation_checked) : hostActivity.getResources().getDrawable(R.drawable.record_introduce_normal));
		drawable.setBounds(0, 0, (int) (hostActivity.getResources().getDimension(R.dimen.discuss_draw_w)), (int) (hostActivity.getResources().getDimension(R.dimen.discuss_draw_w)));
		if (type == 1) {
			radioButton.setCompoundDrawables(null, null, drawable, null);
		} else {
			checkBox.setCompoundDrawables(null, null, drawable, null);
		}
	}

	@Override
	public Object getTitle2() {
		return null;
	}

    @Override
    protected boolean isLoadingMore() {
        return false;
    }
}
