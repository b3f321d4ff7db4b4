/*
 * Shows paged server data in a pull-to-refresh expandable list, where each adapter group is one
 * item of type T and E is the response type passed to the request listener. onViewCreated finds
 * the views, builds the adapter through createAdapter and wires the refresh, load-more, scroll and
 * click listeners to this fragment; onActivityCreated then disables pulling and calls
 * startRefresh. requestData moves currentPage and sends the request from createRequest.
 * onDataReceived takes a page of items, replaces the list on the initial page or appends
 * otherwise, and sets the footer state. onFailure rolls currentPage back. Scroll distances are
 * computed from the list and forwarded to an optional parent OnScrollListener, which also hears
 * placeholder-header taps.
 */
package com.garritro.lib.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garritro.babyhealth.biz.mine.ScrollTabHolder;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseFailureHandler;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.adapter.BaseExpandableListAdapter;
import com.garritro.lib.ui.view.BaseRefreshExpandableListView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.ui.view.TipView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

/**
 * The fragment implements every list, pull and load-more callback itself, so it passes this to the
 * refresh view and to each request.
 */
public abstract class BaseExpandableListFragment<T, E> extends TitleFragment implements PullToRefreshBase.OnRefreshListener2<ExpandableListView>,
        BaseRefreshExpandableListView.OnLoadMoreListener, PullToRefreshBase.OnLastItemVisibleListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, APIBase.ResponseListener<E>, ScrollTabHolder {

    /**
     * Tag for the log lines written in onLoadMore and onViewCreated.
     */
    public final static String TAG = BaseExpandableListFragment.class.getSimpleName();

    protected FrameLayout listLayout;

    /**
     * Set in onViewCreated; several methods such as onLoadMore, releaseToRefresh, cancelTouch and
     * onDataReceived use it without a null check, so they are only valid once the view exists.
     */
    protected BaseRefreshExpandableListView refreshListView;

    /**
     * Footer taken from refreshListView in onViewCreated; its state decides whether onLoadMore
     * starts a request.
     */
    protected LoadMoreLayout loadMoreLayout;

    /**
     * Null until onViewCreated calls createAdapter, which is why most helpers check it first.
     */
    protected BaseExpandableListAdapter<T> adapter;

    protected TipView tipView;

    /**
     * 第一页：从1开始计数的接口
     */
    public final static int FIRST_PAGE = 1;

    /**
     * 初始化的起始页
     */
    protected int initialPage = getFirstPage();

    /**
     * 已经获取到的最后一页
     */
    protected int currentPage = initialPage;

    /**
     * 开关是否允许加载更多
     */
    private boolean loadMoreEnabled = true;

    /**
     * 是否在列表没有内容时显示提示，默认不启用
     */
    private boolean showTipOnEmpty = false;

    /**
     * Last value from computeScrollY; onScrollChanged only reports overscroll while this is 0,
     * meaning the list sits at its top.
     */
    private int scrollOffset = 0;

    /**
     * 父页面传入的事件位置
     */
    protected int eventPosition = 0;

    /**
     * 默认不使用特殊的 padding
     */
    private int topPadding = 0;
    /**
     * Lower bound for currentScrollY in dispatchScrollEvent, which keeps that value between
     * -headerOffset and 0.
     */
    private int headerOffset = 0;
    /**
     * 用于保存滚动的位置
     */
    private float currentScrollY = 0;

    /**
     * True while headerView is attached, so setPlaceholderHeight does not add it twice and
     * removeHeaderPlaceholder removes it only once.
     */
    private boolean headerAdded = false;

    /**
     * Placeholder header created on demand by setPlaceholderHeight; computeScrollY subtracts its
     * height once the first visible row is past the headers.
     */
    private View headerView = null;


    /**
     * Called once in onViewCreated after initViews; the result becomes the list's adapter.
     */
    public abstract BaseExpandableListAdapter<T> createAdapter();

    /**
     * Called on every requestData; returning null sends nothing, but currentPage has already been
     * moved by then.
     */
    public abstract APIBaseRequest createRequest();

    @Override
    public abstract Object getTitleString();

    /**
     * Gives FIRST_PAGE while still on the initial page, otherwise the page of the last loaded
     * child. With the default getPageOf both branches return 1.
     */
    protected int getLoadPosition() {
        if (currentPage == initialPage) {//从头开始的情形，仅需要在第一页
            return FIRST_PAGE;
        } else {
            return getLastLoadPosition();
        }
    }

    /**
     * Looks at the last child of the last group and asks getPageOf for its page; an empty or
     * missing adapter falls back to FIRST_PAGE.
     */
    protected int getLastLoadPosition() {
        if (adapter != null && !adapter.isGroupsEmpty()) {
            int groupPosition = adapter.getGroupCount() - 1;
            int childPosition = adapter.getChildrenCount(adapter.getGroupCount() - 1) - 1;
            T item = getChild(groupPosition, childPosition);
            return getPageOf(item);
        } else {
            return FIRST_PAGE;
        }
    }

    /**
     * 子类覆盖以获取某项所在的页
     */
    protected int getPageOf(T item) {
        return FIRST_PAGE;
    }

    /**
     * 数据为空时是否显示没有更多数据的状态
     */
    protected boolean canLoadMore() {
        // In onDataReceived an empty auto-style result shows the no-more-data footer when this is
        // true and resets the footer to load-more when false.
        return true;
    }

    /**
     * 向服务器请求数据
     */
    public void requestData(boolean loadMore) {
        // Page numbers only move when there is network; offline the current page is kept, and the
        // request is still sent afterwards.
        if (Util.hasNetwork(activity)) {
            if (!loadMore) {
                // A refresh resets to initialPage, or to FIRST_PAGE when paging is off; load-more
                // advances one page only when enabled. Example: starting at 1, two load-mores give
                // 3, and a pull-down returns to 1.
                currentPage = loadMoreEnabled ? initialPage : FIRST_PAGE;
            } else if (loadMoreEnabled) {
                currentPage++;
            }
        }

        APIBaseRequest request = createRequest();
        if (request != null) {
            // The boolean passed second is true only for pages after FIRST_PAGE; the activity is
            // passed only when shouldAttachContext allows it.
            request.requestWithDirection(shouldAttachContext() ? activity : null, currentPage > FIRST_PAGE, true, this, this);
        }
    }

    public void finishRefresh() {
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void showEmptyContentView() {
        // On the first page the list is emptied and either the tip view or the parent's empty view
        // is shown; on later pages only the footer switches to no-data, so groups already loaded
        // stay visible.
        if (currentPage == FIRST_PAGE) {
            clearAdapter();
            notifyDataChanged();
            if (showTipOnEmpty) {
                showTip(R.drawable.tip_to_record, R.string.no_content);
            } else {
                super.showEmptyContentView();
            }
        } else {
            if (refreshListView != null) {
                refreshListView.setLoadNoData();
            }
        }
        // Runs in both branches so the pull indicator is dismissed either way.
        finishRefresh();
    }

    public void addItem(T item) {
        if (adapter != null) {
            // Unlike addItems, this neither expands groups nor calls notifyDataChanged.
            adapter.addGroup(item);
        }
    }

    public void removeHeaderPlaceholder() {
        // Only acts if setPlaceholderHeight attached the header; headerView is kept so a later
        // setPlaceholderHeight can attach the same view again.
        if (headerAdded && headerView != null) {
            if (refreshListView != null) {
                refreshListView.getRefreshableView().removeHeaderView(headerView);
            }
            headerAdded = false;
        }
    }

    public void scrollToTop() {
        if (refreshListView != null && refreshListView.getRefreshableView() != null) {
            // Starts a tiny scroll, then jumps to row 0 in a posted runnable that runs after this
            // call returns; the runnable checks the views again because they may be gone by then.
            refreshListView.getRefreshableView().smoothScrollBy(0, 10);
            refreshListView.getRefreshableView().post(new Runnable() {
                @Override
                public void run() {
                    if (refreshListView != null && refreshListView.getRefreshableView() != null) {
                        refreshListView.getRefreshableView().setSelection(0);
                    }
                }
            });
        }
    }

    /**
     * Both readiness checks come from the pull library and are false before the view exists.
     */
    public boolean isBottomReady() {
        if (refreshListView != null) {
            return refreshListView.isReadyForPullEnd();
        }
        return false;
    }

    public boolean isTopReady() {
        if (refreshListView != null) {
            return refreshListView.isReadyForPullStart();
        }
        return false;
    }

    /**
     * 在列表初始化之前调用
     */
    public void initViews() {
    }

    public int getGroupCountSafe() {
        // 0 when there is no adapter or it has no groups, otherwise the adapter's group count;
        // expandAllGroups uses it as its loop bound.
        return adapter != null ? adapter.isGroupsEmpty() ? 0 : adapter.getGroupCount() : 0;
    }

    public T getChild(int groupPosition, int childPosition) {
        // Unchecked cast of the adapter's child to T; null when there is no adapter.
        return adapter != null ? (T) adapter.getChild(groupPosition, childPosition) : null;
    }

    /**
     * Appends the raw list as groups after the existing ones and expands them when groups are not
     * collapsible.
     */
    public void addItems(List items) {
        if (adapter != null) {
            adapter.addGroups(items);
            expandAllGroups();
        }
    }

    public void addItemAndExpand(T item) {
        if (adapter != null) {
            // Puts the item before all current groups, then expands as addItems does.
            adapter.addFirstGroup(item);
            expandAllGroups();
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * headerCount is the index of the first data row, so that row is placed scrollHeight pixels
     * below the list top, letting a parent align several lists.
     */
    @Override
    public void adjustScroll(int scrollHeight) {
        if (refreshListView != null && refreshListView.getRefreshableView() != null) {
            int headerCount = refreshListView.getRefreshableView().getHeaderViewsCount();
            refreshListView.getRefreshableView().setSelectionFromTop(headerCount, scrollHeight);
        }
    }

    /**
     * Replaces every group with the new list.
     */
    public void setItems(List<T> items) {
        if (adapter != null) {
            adapter.clearGroups();
            adapter.addGroups(items);
            expandAllGroups();
        }
    }

    /**
     * How new groups are merged is decided by the adapter's appendNewGroups.
     */
    public void updateItems(List items) {
        if (adapter != null) {
            adapter.appendNewGroups(items);
            expandAllGroups();
        }
    }

    public void updateItem(T item) {
        if (adapter != null) {
            adapter.moveGroupToFront(item);
            expandAllGroups();
        }
    }

    /**
     * Does nothing when offset equals the saved currentScrollY or the list has no headers.
     * Otherwise the last header row is placed offset pixels from the top; for example -40 leaves
     * 40 pixels of it above the edge.
     */
    public void scrollToOffset(int offset) {
        if (refreshListView != null && refreshListView.getRefreshableView() != null) {
            if (offset != currentScrollY) {
                int headerCount = refreshListView.getRefreshableView().getHeaderViewsCount();
                if (headerCount > 0) {
                    refreshListView.getRefreshableView().setSelectionFromTop(headerCount - 1, offset);
                }
            }
        }
    }

    public void setNoMoreData(boolean isNoMoreData) {
        if (refreshListView != null) {
            refreshListView.setIsShowNoMoreData(isNoMoreData);
        }
    }

    /**
     * Values are stored so onViewCreated can apply them again once the views exist;
     * placeholderView exists only when the "PlaceHolder" argument was set, and top is also used as
     * the refresh view's top margin.
     */
    public void setHeaderPadding(int top, int offset) {
        this.topPadding = top;
        this.headerOffset = offset;
        if (this.placeholderView != null) {
            this.placeholderView.setPadding(0, top, 0, 0);
        }
        setRefreshViewTopMargin(top);
    }

    /**
     * When false, requestData passes null instead of the activity to the request.
     */
    protected boolean shouldAttachContext() {
        return true;
    }

    public void setTipVisible(boolean show) {
        if (tipView != null) {
            int visibility = show ? View.VISIBLE : View.GONE;
            tipView.setVisibility(visibility);
            // Each visibility change is also reported to the analytics agent.
            VdsAgent.onSetViewVisibility(tipView, visibility);
        }
    }

    public void cancelTouch() {
        // Sends a synthetic ACTION_CANCEL at 0,0 stamped with the current time, so the refresh
        // view drops any gesture in progress; refreshListView must already exist.
        refreshListView.dispatchTouchEvent(MotionEvent.obtain(DateTimeUtil.getCurrentTimestamp(), DateTimeUtil.getCurrentTimestamp(),
                MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    public void setListMargin(int top, int left, int right, int bottom) {
        // The refresh view is treated as a FrameLayout child when its margins are set.
        UIUtil.setFrameLayoutMargin(refreshListView, top, left, right, bottom);
    }

    protected void showNoMoreData() {
        if (refreshListView != null) {
            refreshListView.setLoadNoData();
        }


        // When the first page is still empty, the tip text is cleared and the no-more-data
        // indicator is turned off, so an empty list shows neither.
        if (currentPage == FIRST_PAGE && adapter != null && adapter.isGroupsEmpty()) {
            if (tipView != null) {
                tipView.setTipMessage("");
            }
            setNoMoreData(false);
        }
    }

    /**
     * 用于告知父Fragment当前Scroll的距离
     */
    public interface OnScrollListener {
        /**
         * Gets this fragment, the raw scroll value from computeScrollY or the overscroll distance,
         * and the list's last scroll state.
         */
        void onScroll(BaseFragment bfragment, int scrollY, int scrollState, int firstVisibleItem, int visibleItemCounts);

        /**
         * Called when the placeholder header inflated in onViewCreated is tapped.
         */
        void onPlaceholderClick(View v);
    }

    /**
     * Hook run by onDataReceived when a result is empty on the initial page, or on a later page
     * while the adapter has no groups.
     */
    protected void onEmptyData() {

    }

    @Override
    public void onFailure(int statusCode, String content) {
        // Undoes the increment made in requestData, so the next load-more asks for the same page
        // again. Example: a failure on page 2 sets currentPage back to 1, and the retry requests
        // 2.
        if (loadMoreEnabled && currentPage > getFirstPage()) {
            currentPage--;
        }

        // With nothing loaded, pulling is turned off and the server message is not shown; with
        // data on screen, a non-empty message is toasted. adapter must already exist here.
        if (adapter.isGroupsEmpty()) {
            if (refreshListView != null) {
                refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getPullStyle());
            }
        } else if (!TextUtils.isEmpty(content)) {
            ToastUtil.show(activity, content);
        }
        // In auto style the footer returns to its load-more state so the user can try again.
        if (getPullStyle() == BaseRefreshExpandableListView.PullStyle.AUTO) {
            if (refreshListView != null) {
                refreshListView.setLoadMore();
            }
        }
        finishRefreshDelayed();
    }

    @Override
    public void onFailureWithException(String errString, Exception exception) {
        ResponseFailureHandler.notifyError(this, errString, exception);
    }

    @Override
    public void onLastItemVisible() {

        // Reaching the last row takes the same guarded path as the footer's load-more.
        onLoadMore();
    }

    /**
     * Left empty: real scroll handling is in the listener set up in onViewCreated.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
    }

    /**
     * Estimates scroll distance as the first child's top minus the rows above it, assuming every
     * row has the first child's height, and subtracts the placeholder height once the headers have
     * scrolled away. Example: 1 header, placeholder 200, first visible 3, top -30, row height 100
     * gives -30 - 200 - 2*100 = -430. While a header is first, its top is returned as is.
     */
    public int computeScrollY(AbsListView view) {
        View firstItem = view.getChildAt(0);
        if (firstItem == null) {
            return 0;
        }
        int scrollY = firstItem.getTop();
        int firstVisibleItem = view.getFirstVisiblePosition();
        int header = refreshListView.getRefreshableView().getHeaderViewsCount();
        if (headerView != null && firstVisibleItem >= header) {
            scrollY = scrollY - headerView.getHeight();
        }
        if (firstVisibleItem < header) {
            return scrollY;
        }
        return scrollY - ((firstVisibleItem - header) * firstItem.getHeight());
    }


    /**
     * 设置父Fragment内部的滚动状态变化监听接口
     */
    public void setOnScrollListener(OnScrollListener listener) {
        // Without a listener dispatchScrollEvent does nothing, and currentScrollY is not updated.
        scrollListener = listener;
    }

    /**
     * 设置提示视图的高度
     */
    public void setTipViewHeight(int top) {
        if (tipView != null) {
            tipView.setTipViewHeight(top);
        }
    }

    protected boolean isStickyHeaderEnabled() {
        return false;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Pull-up fetches the next page; pull-down reloads from the initial page.
        requestData(true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        requestData(false);
    }

    /**
     * 触发下拉刷新
     */
    public void startRefresh() {
         // The view argument is ignored by onPullDownToRefresh, so null is accepted.
         onPullDownToRefresh(null);
    }

    @Override
    public void refresh() {
        // Used by the tip view's retry button after the network check.
        onPullDownToRefresh(refreshListView);
    }

    @Override
    public void releaseToRefresh() {
        // Resets the views as onFailure does, but leaves currentPage alone; adapter and
        // refreshListView are used without null checks.
        super.releaseToRefresh();
        if (adapter.isGroupsEmpty()) {
            refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getPullStyle());
        }
        if (getPullStyle() == BaseRefreshExpandableListView.PullStyle.AUTO) {
            refreshListView.setLoadMore();
        }
        finishRefreshDelayed();
    }

    /**
     * 延迟500毫秒结束刷新
     */
    public void finishRefreshDelayed() {
        // finishRefresh runs 500 ms later; nothing is posted if the view does not exist yet.
        if (refreshListView != null) {
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishRefresh();
                }
            }, 500);
        }
    }

    @Override
    public void onLoadMore() {
        LogUtil.i(TAG, "onLoadMore");
        // onLastItemVisible and the footer both come here, so the guard ignores calls while a page
        // is loading or after the no-data state; setLoadingMore marks the footer first, so
        // repeated calls send one request.
        if (loadMoreLayout.getState() != LoadMoreLayout.State.STATE_LOADING && loadMoreLayout.getState() != LoadMoreLayout.State.STATE_NO_DATA) {
            refreshListView.setLoadingMore();
            onPullUpToRefresh(refreshListView);
        }
    }

    @Override
    public void showConnectExceptionView(boolean serverException) {
        // Error views appear only when nothing is on screen; otherwise existing data stays and
        // only the pull indicator is ended.
        if (currentPage == FIRST_PAGE && adapter != null && adapter.isGroupsEmpty()) {
            if (showTipOnEmpty) {
                showNoNetworkTip(serverException);
            } else {
                super.showConnectExceptionView(serverException);
            }
        }

        finishRefreshDelayed();
    }

    /**
     * Applied to the refresh view in onViewCreated.
     */
    protected BaseRefreshExpandableListView.EventSource getEventSource() {
        return BaseRefreshExpandableListView.EventSource.AUTO;
    }

    /**
     * 显示网络异常或服务器错误的提示
     */
    public void showNoNetworkTip(boolean checkServerError) {
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tipView, View.VISIBLE);
            tipView.setTipIcon(R.drawable.tip_nowifi);
            tipView.setTipMessage(checkServerError ? R.string.server_error : R.string.no_network_notice);
            // The retry button is shown here and hidden by showTip; its click handler is set in
            // onViewCreated.
            tipView.showButton(true);
        }
    }

    public void showTip(int resId, int msgId) {
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tipView, View.VISIBLE);
            tipView.setTipIcon(resId);
            tipView.setTipMessage(msgId);
            tipView.showButton(false);
        }
    }

    public void setPlaceholderHeight(int height) {
        // Once attached, the header is only resized; otherwise it is created or resized and then
        // attached. headerAdded becomes true even if the refresh view does not exist yet.
        if (headerAdded) {
            UIUtil.setAbsListViewParams(headerView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            if (headerView == null) {
                headerView = new LinearLayout(activity);
                headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else {
                UIUtil.setAbsListViewParams(headerView, ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            if (refreshListView != null) {
                refreshListView.getRefreshableView().addHeaderView(headerView);
            }
            headerAdded = true;
        }
    }

    /**
     * When false, requestData keeps currentPage on load-more and resets it to FIRST_PAGE on
     * refresh, and onFailure no longer decrements it.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Sends the empty and connection-error states to tipView instead of the parent's views;
     * nothing here turns it back off.
     */
    public void enableTipOnEmpty() {
        showTipOnEmpty = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pulling stays off until onDataReceived restores getPullMode; the margin clears the title
        // bar before the first load starts.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getPullStyle());
        setRefreshViewTopMargin(getResources().getDimensionPixelSize(R.dimen.actionbar_title_height));
        startRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onViewCreated");
        // Ids come from the layout returned by getContentView. initViews runs before
        // loadMoreLayout and adapter are set, so it must not rely on them.
        listLayout = (FrameLayout) view.findViewById(R.id.expandable_list_layout);
        refreshListView = (BaseRefreshExpandableListView) view.findViewById(R.id.expandable_list_list);
        tipView = (TipView) view.findViewById(R.id.expandable_list_tipview);
        initViews();
        loadMoreLayout = refreshListView.getLoadMoreLayout();
        adapter = createAdapter();

        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLastItemVisibleListener(this);
        refreshListView.setOnLoadMoreListener(this);
        refreshListView.getRefreshableView().setOnItemClickListener(this);
        refreshListView.getRefreshableView().setOnItemLongClickListener(this);
        // A zero cache colour hint and no scrolling cache keep the row background unchanged during
        // scrolls.
        refreshListView.getRefreshableView().setCacheColorHint(0);
        refreshListView.getRefreshableView().setScrollingCacheEnabled(false);
        refreshListView.setRefreshMode(getPullMode(), getPullStyle());
        refreshListView.getRefreshableView().setAdapter(adapter);
        refreshListView.setEventSource(getEventSource());
        refreshListView.setScrollEmptyView(false);
        refreshListView.setShowIndicator(false);
        tipView.setClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Ignores fast double taps and continues only with network; it then hides the tip
                // and reloads from the initial page.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (checkNetworkAvailable(true)) {
                        tipView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tipView, View.GONE);
                        refresh();
                    }
                }
            }
        });
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Kept so dispatchScrollEvent can pass the latest state to the parent.
                listScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Skips frames with no laid-out rows, where computeScrollY has nothing to measure.
                if (view == null || view.getChildCount() == 0 || view.getChildAt(0) == null) {
                    return;
                }
                scrollOffset = computeScrollY(view);
                dispatchScrollEvent(scrollOffset, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        refreshListView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Reports pulling past the top: when the list is at its top and its own scrollY is
                // negative, the positive distance is sent, e.g. scrollY -60 is reported as 60 with
                // zero item values. Nothing is reported while the final row is visible.
                ListView listView = refreshListView.getRefreshableView();
                if (listView == null || listView.getChildCount() == 0 || listView.getChildAt(0) == null) {
                    return;
                }
                if (isLastItemVisible()) {
                    return;
                }
                int scrollY = listView.getScrollY();
                if (scrollOffset == 0 && scrollY < 0) {
                    dispatchScrollEvent(-scrollY, 0, 0, 0);
                }
            }
        });

        // Subclasses that return false get no group arrow.
        if (!isGroupIndicatorShown()) {
            refreshListView.getRefreshableView().setGroupIndicator(null);
        }
        refreshListView.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                StatisticsUtil.onGroupClick(parent, v, groupPosition, id);
                // Returning true consumes the tap, so groups cannot be collapsed when
                // isGroupCollapsible is false.
                boolean handled = !isGroupCollapsible();
                VdsAgent.handleClickResult(new Boolean(handled));
                return handled;
            }
        });
        // A missing "PlaceHolder" key reads as false and a missing "EventPosition" as 0.
        if (getArguments() != null) {
            if (getArguments().getBoolean("PlaceHolder")) {
                ListView listView = refreshListView.getRefreshableView();
                // Inflated with the list as parent only for its layout params, then added as a
                // header; taps go to the parent's scroll listener.
                placeholderView = LayoutInflater.from(activity).inflate(R.layout.view_header_placeholder, listView, false);
                placeholderView.setBackgroundResource(R.color.c2);
                listView.addHeaderView(placeholderView);
                placeholderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        if (scrollListener != null) {
                            scrollListener.onPlaceholderClick(v);
                        }
                    }
                });
            }
            eventPosition = getArguments().getInt("EventPosition");
        }
        // Applies padding and margin stored by setHeaderPadding before the views existed.
        setHeaderPadding(topPadding, headerOffset);
    }

    /**
     * getCount includes headers and footers, so this is true only when the final row, possibly a
     * footer, is on screen.
     */
    private boolean isLastItemVisible() {
        final ListView listView = refreshListView.getRefreshableView();
        int footOffset = 0;
        if (listView != null) {
            // The list's row count, headers and footers included.
            footOffset = listView.getCount();
        }
        return listView != null && (listView.getLastVisiblePosition() == footOffset - 1);
    }


    /**
     * Does nothing while groups are collapsible, which is the default; otherwise every group index
     * is expanded.
     */
    private void expandAllGroups() {
        if (isGroupCollapsible()) {
            return;
        }
        if (refreshListView != null && refreshListView.getRefreshableView() != null) {
            for (int i = 0; i < getGroupCountSafe(); i++) {
                refreshListView.getRefreshableView().expandGroup(i);
            }
        }
    }

    /**
     * Clears groups without notifying; callers call notifyDataChanged afterwards.
     */
    protected void clearAdapter() {
        if (adapter != null) {
            adapter.clearGroups();
        }
    }

    public void onDataReceived(List<T> items) {
        // Restores the pull mode that onActivityCreated or onFailure may have turned off.
        refreshListView.setRefreshMode(getPullMode(), getPullStyle());

        // Clearing before the emptiness check means an empty refresh leaves an empty list.
        if (currentPage == initialPage) {
            clearAdapter();
        }

        if (items == null || items.isEmpty()) {
            if (currentPage == initialPage) {
                onEmptyData();
                if (getPullStyle() == BaseRefreshExpandableListView.PullStyle.AUTO) {
                    if (canLoadMore()) {
                        showNoMoreData();
                    } else {
                        refreshListView.setLoadMore();
                    }
                }
            } else {
                if (adapter.isGroupsEmpty()) {
                    onEmptyData();
                }
                if (getPullStyle() == BaseRefreshExpandableListView.PullStyle.AUTO) {
                    // An empty later page shows no-more-data when groups exist or canLoadMore is
                    // true; only an empty list with canLoadMore false resets the footer to
                    // load-more.
                    if (getGroupCountSafe() != 0) {
                        showNoMoreData();
                    } else if (canLoadMore()) {
                        showNoMoreData();
                    } else {
                        refreshListView.setLoadMore();
                    }
                } else {
                    // Outside auto style there is no footer to update, so an empty later page only
                    // shows a toast.
                    if (currentPage > FIRST_PAGE) {
                        ToastUtil.show(activity, R.string.load_more_no_data);
                    }
                }
            }
        } else {
            // A non-empty page resets the footer to load-more, then appends and expands its
            // groups.
            if (getPullStyle() == BaseRefreshExpandableListView.PullStyle.AUTO) {
                refreshListView.setLoadMore();
            }
            addItems(items);
        }

        // A single notify covers every branch above, followed by ending the pull.
        notifyDataChanged();
        finishRefresh();
    }

    public boolean isGroupIndicatorShown() {
        return true;
    }

    /**
     * With the default true, group taps expand and collapse normally and expandAllGroups does
     * nothing; returning false expands every group and blocks collapsing.
     */
    public boolean isGroupCollapsible() {
        return true;
    }

    /**
     * 获取页面起始页索引的API
     */
    public int getFirstPage() {
        // Also read by the initialPage field initializer, which runs before a subclass's own
        // fields are set, so an override must not depend on them.
        return FIRST_PAGE;
    }

    /**
     * 获取页面刷新模式的API
     */
    public PullToRefreshBase.Mode getPullMode() {
        // Read in onViewCreated and again on each data arrival.
        return PullToRefreshBase.Mode.BOTH;
    }

    /**
     * 获取页面下拉加载的模式
     */
    public BaseRefreshExpandableListView.PullStyle getPullStyle() {
        return BaseRefreshExpandableListView.PullStyle.AUTO;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    @Override
    public int getContentView() {
        // This layout must hold the ids looked up in onViewCreated.
        return R.layout.fragment_expandable_list;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only analytics happen here; subclasses add the click behaviour.
        VdsAgent.onItemClick(this, parent, view, position, id);
        StatisticsUtil.onItemClick(parent, view, position, id);
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void dispatchScrollEvent(int scrollY, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Clamps currentScrollY between -headerOffset and 0 while the parent still gets the raw
        // value. Example with headerOffset 120: 30 gives 0, -50 gives -50, -200 gives -120, and
        // any first row past 0 gives -120.
        if (scrollListener != null) {
            if (firstVisibleItem == 0) {
                if (scrollY > 0) {
                    currentScrollY = 0;
                } else {
                    if (scrollY < -headerOffset) {
                        currentScrollY = -headerOffset;
                    } else {
                        currentScrollY = scrollY;
                    }
                }
            } else {
                currentScrollY = -headerOffset;
            }
            scrollListener.onScroll(this, scrollY, listScrollState, firstVisibleItem, visibleItemCount);
        }
    }

    /**
     * Exists only when the "PlaceHolder" argument was true; setHeaderPadding pads it.
     */
    private View placeholderView;
    private OnScrollListener scrollListener = null;
    /**
     * Starts idle until the first scroll-state change.
     */
    private int listScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
}
