/*
 * Lists a live stream's comments in a pull-to-refresh list, with an input row that opens the
 * comment input screen and dismisses the host dialog. getCommentData wires a new adapter, a page
 * counter and one response listener into the list, then requests the first page. Pull-down
 * requests page 1, and pull-up advances the counter first. Responses append comments, update the
 * total-count label and switch the list between disabled, load-more and no-more-data states.
 * Failures step back a page that was being loaded. Subclasses change the adapter, the response
 * parsing and the request through three protected hooks.
 */
package com.garritro.lib.live.room.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.activity.LiveRoomInputActivity;
import com.garritro.lib.live.room.databinding.DialogLiveCommentAllBinding;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 直播全部评论列表
 */

public class LiveCommentAllCommentView extends BaseLinearLayout {

    protected DialogLiveCommentAllBinding binding;

    /**
     * Set through setDialog and optional; the input click dismisses it only when present.
     */
    protected Dialog dialog;

    public LiveCommentAllCommentView(Context context) {
        this(context, null);
    }

    public LiveCommentAllCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCommentAllCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with this view as parent and attached, so the layout's children sit inside this
        // LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_live_comment_all, this, true);
        binding.inputView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // The host dialog, if set, is dismissed right after the input screen is started.
            LiveRoomInputActivity.startInput(context);
            if (dialog != null) {
                dialog.dismiss();
            }
        }));
    }

    /**
     * Hook run on each getCommentData call, so every call builds a new adapter: live module code,
     * no likes, dividers, floors, tags or comment/praise row, show style 2.
     */
    protected CommentAdapter getCommentAdapter(Context context) {
        CommentAdapter commentAdapter = new CommentAdapter(context);
        commentAdapter.setModuleCode("LIVE");
        commentAdapter.setSupportLike(false);
        commentAdapter.setShowDivider(false);
        commentAdapter.setShowFloor(false);
        commentAdapter.setShowTagAfterNickName(false);
        commentAdapter.setShowCommentOrPraiseView(false);
        commentAdapter.setShowStyle(2);
        return commentAdapter;
    }

    public void getCommentData(final Context context, final String targetId, BaseTextView allCommentCount) {
        final CommentAdapter adapter = getCommentAdapter(context);
        binding.pullRefreshList.setAdapter(adapter);
        // A one-element array lets both anonymous listeners read and change the same counter,
        // since captured locals must be effectively final; the first request uses page 0.
        final int[] page = {0};
        APIBase.ResponseListener responseListener = getCommentsRspDataResponseListener(allCommentCount, adapter, page);
        binding.pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down requests page 1 and leaves the shared counter unchanged.
                getPullOperationCommentData(context, targetId, adapter, 1, responseListener);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter is bumped before the request, so from the initial 0 the first
                // pull-up asks for page 1.
                page[0]++;
                getPullOperationCommentData(context, targetId, adapter, page[0], responseListener);
            }
        });
        getPullOperationCommentData(context, targetId, adapter, page[0], responseListener);
    }

    protected APIBase.ResponseListener getCommentsRspDataResponseListener(BaseTextView allCommentCount, CommentAdapter adapter, final int[] page) {
        return new APIBase.ResponseListener<CommentsRspData>() {
            @Override
            public void onSuccess(CommentsRspData responseData, String url, String cacheKey, String jsonArray, boolean cache) {
                if (binding == null) {
                    return;
                }

                if (responseData != null) {
                    boolean hasComment = false;
                    if (adapter != null) {
                        // New comments are appended to what the adapter holds; hasComment then
                        // counts everything loaded, not just this page.
                        if (Util.getCount(responseData.getCommentList()) > 0) {
                            adapter.addItems(responseData.getCommentList());
                        }
                        hasComment = Util.getCount(adapter.getItems()) > 0;
                        adapter.setHidden(false);
                        adapter.setShowEmptyView(adapter.getCommentCount() == 0);
                        adapter.notifyDataSetChanged();
                        if (allCommentCount != null) {
                            // The label shows the server's total, not the number of comments
                            // loaded so far.
                            allCommentCount.setText(responseData.getTotal() + "");
                        }
                    }
                    BaseRefreshListView pullRefreshList = binding.pullRefreshList;
                    if (pullRefreshList != null) {
                        // With nothing loaded the list allows no pull gesture; otherwise only
                        // PULL_FROM_END, so further pages load by pulling up.
                        if (!hasComment) {
                            pullRefreshList.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
                        } else {
                            pullRefreshList.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
                        }
                        if (responseData.hasNext()) {
                            binding.pullRefreshList.setLoadMore();
                        } else {
                            // On the last page the counter steps back one, so the next pull-up
                            // increment lands on the same number again; e.g. a first response for
                            // page 0 with no next page leaves the counter at -1.
                            page[0]--;
                            binding.pullRefreshList.setLoadNoData();
                        }
                    }
                    // Reached only for a non-null response; a null response leaves the refresh
                    // indicator as it is.
                    binding.pullRefreshList.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // Failure handling lives in a shared protected method so subclass listeners reuse
                // it.
                onCommentsFailure(page);
            }
        };
    }

    /** Ends a failed load: the refresh indicator closes, and a page that failed to load is stepped back. */
    protected void onCommentsFailure(int[] page) {
        if (binding == null) {
            return;
        }
        // A loading footer marks a failed load-more: the counter steps back so the next pull-up
        // requests the same page, and setLoadMore re-arms the footer.
        if (binding.pullRefreshList.getLoadMoreLayout().getState() == LoadMoreLayout.State.STATE_LOADING) {
            page[0]--;
            binding.pullRefreshList.setLoadMore();
        }
        binding.pullRefreshList.onRefreshComplete();
    }

    /**
     * Request hook; the base asks CommentUtil.getComments2 for "LIVE" comments of targetId at the
     * given page and hands the result to the listener.
     */
    protected void getPullOperationCommentData(final Context context, String targetId, final CommentAdapter adapter, int page, APIBase.ResponseListener responseListener) {
        CommentUtil.getComments2(context, "LIVE", targetId, 0, page, 30, 2, responseListener);
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setInputViewVisibility(boolean visible) {
        if (binding != null) {
            // The input row and its divider line are always shown or hidden together.
            binding.inputView.setVisibility(visible ? VISIBLE : GONE);
            binding.inputViewLine.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
