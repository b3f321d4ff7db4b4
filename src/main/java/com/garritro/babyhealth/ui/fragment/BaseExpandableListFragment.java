/*
 * Runs a paged, pull-to-refresh expandable list. onViewCreated wires the list, tip view, adapter
 * and scroll listeners, and onActivityCreated disables pulling and asks for the first page. Every
 * load goes through requestData, which sets mCurrentPage and passes the request from createRequest
 * this fragment as listener. Responses are handled by onDataLoaded, showEmptyTip, showNetworkError
 * and onFailure, which fill the adapter, switch the load-more footer and stop the refresh
 * animation. All of these compare mCurrentPage with the first or default page, so they depend on
 * requestData having run first. Scroll positions are turned into a clamped header offset and
 * forwarded to an optional ScrollCallback.
 */
package com.garritro.babyhealth.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.biz.mine.PageLoadable;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.babyhealth.ui.adapter.ExpandableAdapter;
import com.garritro.babyhealth.ui.view.BaseRefreshExpandableListView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.babyhealth.ui.view.TipView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

/**
 * 列表Fragment抽象基类
 *
 */
public abstract class BaseExpandableListFragment<T ,G> extends TitleFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, APIBase.ResponseListener<G>, PageLoadable, BaseRefreshExpandableListView.OnLoadMoreListener, PullToRefreshBase.OnRefreshListener2, PullToRefreshBase.OnLastItemVisibleListener {

    public static final String TAG = "BaseExpandableListFragment";

    public static final int FIRST_PAGE = 1;

    /**
     * 适配cell
     */
    protected ExpandableAdapter<T> mAdapter;

    protected BaseRefreshExpandableListView mListView;

    protected TipView mTipView;

    protected LoadMoreLayout mLoadMoreLayout;

    protected FrameLayout mLayoutContainer;

    /**
     * Read from getStartPage once, when the fragment object is built; a refresh resets
     * mCurrentPage to it only while load-more is enabled, otherwise to FIRST_PAGE.
     */
    protected int mDefaultPage = getStartPage();

    /**
     * Page of the request in flight or last loaded. requestData moves it, onFailure steps it back,
     * and the result handlers compare it with the first or default page.
     */
    protected int mCurrentPage = mDefaultPage;

    private View mPlaceHolderView;

    /**
     * When false, a refresh always asks for FIRST_PAGE and a next-page request repeats the current
     * page instead of advancing.
     */
    private boolean mLoadMoreEnabled = true;

    /**
     * Set by setNoContentMode; makes the first-page empty and error cases show this class's own
     * tip view instead of the parent's.
     */
    private boolean mNoContentMode = false;

    /**
     * 滚动位置
     */
    private int mScrollPosition = 0;

    /**
     * Header offset derived in dispatchScroll, kept between -mPaddingBottom and 0; setHeaderOffset
     * skips repositioning when asked for this same value.
     */
    private float mScrollOffset;

    /**
     * Taken from the EventPosition argument, 0 when absent.
     */
    protected int mEventPosition = 0;

    /**
     * Top padding for the placeholder header and the refresh top margin; stored by setPadding,
     * which may run before the view exists because onViewCreated applies it again.
     */
    private int mPaddingTop = 0;

    /**
     * Negated, this is the lower bound for mScrollOffset: with 120 here the offset can go no lower
     * than -120.
     */
    private int mPaddingBottom = 0;

    /**
     * True while mHeaderView is attached to the list.
     */
    private boolean mHeaderAdded = false;

    /**
     * Spacer built by addHeaderSpace and kept after removal so it can be added again; while
     * non-null, getScrollPosition subtracts its height.
     */
    private View mHeaderView = null;

    /**
     * Receives scroll positions and placeholder clicks; dispatchScroll does nothing while it is
     * null.
     */
    private ScrollCallback mScrollCallback = null;

    /**
     * Kept so onDestroyView can unregister the same instance it added.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = null;

    /**
     * 设置在Tip上显示无内容点击没用，提供标记为，方便Fragment操作
     */
    public void setNoContentMode() {
        this.mNoContentMode = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onViewCreated");
        mLayoutContainer = (FrameLayout) view.findViewById(R.id.expandable_list_layout);
        mListView = (BaseRefreshExpandableListView) view.findViewById(R.id.expandable_list_list);
        mTipView = (TipView) view.findViewById(R.id.expandable_list_tipview);
        // Hook runs after the container, list and tip view are found, but before the adapter,
        // listeners or placeholder header are set up.
        onPlaceholderReady();
        // 获取加载更多
        mLoadMoreLayout = mListView.getLoadMoreLayout();
        // The subclass supplies the adapter, which is only set on the list after the load-more
        // configuration below.
        mAdapter = createAdapter();

        // 刷新监听事件
        mListView.setOnRefreshListener(this);
        mListView.setOnLastItemVisibleListener(this);
        mListView.setOnLoadMoreListener(this);

        mListView.getRefreshableView().setOnItemClickListener(this);
        mListView.getRefreshableView().setOnItemLongClickListener(this);

        // 设置滑动时Item的颜色
        mListView.getRefreshableView().setCacheColorHint(0);
        // The scrolling cache is turned off, so rows are drawn directly while scrolling instead of
        // from cached bitmaps.
        mListView.getRefreshableView().setScrollingCacheEnabled(false);

        // 配置刷新加载样式
        mListView.configureLoadMore(getRefreshMode(), getLoadMoreMode());
        mListView.getRefreshableView().setAdapter(mAdapter);

        mListView.setEventSource(getEventSource());
        mListView.setScrollEmptyView(false);
        mListView.setShowIndicator(false);

        // Retry on the tip view. Fast double taps are ignored, and the tip is hidden and the first
        // page requested again only when handleBack(true) returns true.
        mTipView.setClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (BaseExpandableListFragment.this.handleBack(true)) {
                        mTipView.setVisibility(View.GONE);
                        BaseExpandableListFragment.this.onRefresh();
                    }
                }
            }

        });
        // With the PlaceHolder argument set, a header row is inserted above the data. Its top
        // padding comes from setPadding below, and taps on it go to the ScrollCallback.
        if (getArguments() != null) {
            if (getArguments().getBoolean("PlaceHolder")) {
                ListView listView = (ListView) mListView.getRefreshableView();
                mPlaceHolderView = LayoutInflater.from(hostActivity).inflate(R.layout.view_header_placeholder, listView, false);
                mPlaceHolderView.setBackgroundResource(R.color.c2);
                listView.addHeaderView(mPlaceHolderView);
                mPlaceHolderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (BaseExpandableListFragment.this.mScrollCallback != null) {
                            BaseExpandableListFragment.this.mScrollCallback.onPlaceholderClicked(v);
                        }
                    }
                });
            }
            mEventPosition = getArguments().getInt("EventPosition");
        }
        // Re-applies padding stored by any setPadding call made before the view existed, now that
        // the placeholder header may exist.
        setPadding(mPaddingTop, mPaddingBottom);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list has no first child to measure, so no position is reported.
                if (view == null || view.getChildCount() == 0 || view.getChildAt(0) == null) {
                    return;
                }
                // Stored so the scroll-changed listener below can tell whether the rows sit at
                // their top.
                mScrollPosition = getScrollPosition(view);
                dispatchScroll(mScrollPosition, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        // Catches scrolls of the list view itself, not of its rows. When the rows are at the top
        // (mScrollPosition 0) and the list's scrollY is negative, the pulled distance is reported
        // as a positive position: scrollY -40 is dispatched as 40 with zero item counts.
        mListView.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                ListView listView = (ListView) mListView.getRefreshableView();
                if (listView == null || listView.getChildCount() == 0
                        || listView.getChildAt(0) == null) {
                    return;
                }
                // When the last row is visible, including when the whole list fits on screen,
                // nothing is reported.
                if (isLastItemVisible()) {
                    return;
                }
                int scrollY = listView.getScrollY();
                if (mScrollPosition == 0&& scrollY < 0) {
                    dispatchScroll(-scrollY, 0, 0, 0);
                }
            }
        });
        // Hides the arrow on group rows unless the subclass keeps it.
        if (!isGroupIndicatorShown()) {
            mListView.getRefreshableView().setGroupIndicator(null);
        }
        // Returning true consumes the tap. So when isAllGroupsCollapsed is false, groups stay
        // expanded and cannot be collapsed by tapping; with the default true, taps expand and
        // collapse as usual.
        mListView.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, final View v, int groupPosition, long id) {
                return !isAllGroupsCollapsed();
            }
        });
    }

    /**
     * Estimates how far the rows have scrolled, as a value that goes negative as rows move up,
     * assuming every row is as tall as the first visible one. Example with 2 headers, no spacer,
     * first visible position 5, its top at -30 and height 100: -30 - (5 - 2) * 100 = -330. While a
     * header is first visible, only its top is returned; past the headers, a spacer from
     * addHeaderSpace has its height subtracted too.
     */
    public int getScrollPosition(AbsListView view) {
        View firstVisiableChild = view.getChildAt(0);
        if (firstVisiableChild == null) {
            return 0;
        }

        int firstItemTop = firstVisiableChild.getTop();
        int firstVisiblePos = view.getFirstVisiblePosition();

        int headerViewsCount = mListView.getRefreshableView().getHeaderViewsCount();
        if (mHeaderView != null && firstVisiblePos >= headerViewsCount) {
            firstItemTop = firstItemTop - mHeaderView.getHeight();
        }
        if (firstVisiblePos < headerViewsCount) {
            return firstItemTop;
        }
        return firstItemTop - (firstVisiblePos - headerViewsCount) * firstVisiableChild.getHeight();
    }

    private boolean isLastItemVisible() {
        ListView listView = (ListView) mListView.getRefreshableView();
        // True only when the last visible position is the list's last row, headers and footers included.
        int footer = listView != null ? listView.getCount() : 0;
        return (listView != null && listView.getLastVisiblePosition() == (footer - 1));
    }

    /**
     * Turns a position into mScrollOffset, then notifies the callback. While the first visible
     * item is 0, positive positions give 0 and lower ones are clamped at -mPaddingBottom: with
     * mPaddingBottom 120, -50 stays -50 and -200 becomes -120. Past the first item the offset is
     * pinned at -mPaddingBottom. The callback receives the raw position, and without a callback
     * mScrollOffset is not updated.
     */
    private void dispatchScroll(int scrollPosition, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollCallback != null) {
            if (firstVisibleItem == 0) {
                if (scrollPosition > 0) {
                    mScrollOffset = 0;
                } else if (scrollPosition < -mPaddingBottom) {
                    mScrollOffset = -mPaddingBottom;
                } else {
                    mScrollOffset = scrollPosition;
                }
            } else {
                mScrollOffset = -mPaddingBottom;
            }
            mScrollCallback.onScrolled(BaseExpandableListFragment.this, scrollPosition, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Pulling stays disabled until the first response, when onDataLoaded restores getRefreshMode.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 设置基础配置项，并获取第一页的数据
        mListView.configureLoadMore(PullToRefreshBase.Mode.DISABLED, getLoadMoreMode());
        // Runs after onViewCreated, so this action bar height replaces the top margin that
        // setPadding set there.
        setRefreshTopMargin(getResources().getDimensionPixelSize(R.dimen.actionbar_title_height));
        refreshData();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from both the decor view observer and the list's own observer, then drops
        // the reference so a repeated call does nothing.
        if (mListView != null && mScrollChangedListener != null) {
            // The list is already detached here, so the listener sits on the window's observer.
            if (getActivity() != null) {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
            }
            mListView.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
            mScrollChangedListener = null;
        }
        super.onDestroyView();
    }

    /**
     * 加载第一页的数据
     */
    public void refreshData() {
        // onPullDownToRefresh ignores its argument, so null just loads the default page.
        onPullDownToRefresh(null);
    }

    @Override
    public void onLoadMore() {
        LogUtil.i(TAG, "onLoadMore");
        // Skipped while a load is running or the footer already shows no more data, so repeated
        // last-item events from scrolling do not stack requests.
        if (mLoadMoreLayout.getState() != LoadMoreLayout.State.STATE_LOADING && mLoadMoreLayout.getState() != LoadMoreLayout.State.STATE_NO_DATA) {
            mListView.showLoadingState();
            onPullUpToRefresh(mListView);
        }
    }

    /**
     * 是否允许加载更多数据
     *
     * @param enabled
     */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 加载第一页
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 加载下一页
        requestData(true);
    }

    @Override
    public void showNetworkError(boolean isServerError) {
        // The error tip appears only for an empty list on the first page; with rows already shown,
        // the error just ends the refresh.
        if (mCurrentPage == FIRST_PAGE && mAdapter != null && mAdapter.isEmpty()) {
            if (mNoContentMode) {
                showNetworkTip(isServerError);
            } else {
                super.showNetworkError(isServerError);
            }
        }
        delayStopRefresh();
    }

    @Override
    public void showEmptyTip() {
        // On the first page the adapter is emptied and a tip shown; a later page only switches the
        // footer to its no-data state.
        if (mCurrentPage == FIRST_PAGE) {
            clearAdapter();
            notifyAdapter();
            if (mNoContentMode) {
                showTip(R.drawable.tip_to_record, R.string.no_content);
            } else {
                super.showEmptyTip();
            }
        } else {
            if (mListView != null) {
                mListView.showNoDataState();
            }
        }
        stopRefresh();
    }

    @Override
    public void onRefresh() {
        onPullDownToRefresh(mListView);
    }

    @Override
    public void onRefreshEnd() {
        super.onRefreshEnd();
        // An empty list has pulling disabled again, as on first load.
        if (mAdapter.isEmpty()) {
            mListView.configureLoadMore(PullToRefreshBase.Mode.DISABLED, getLoadMoreMode());
        }
        if (getLoadMoreMode() == BaseRefreshExpandableListView.LoadMoreMode.AUTO) {
            mListView.resetLoadMoreState();
        }
        delayStopRefresh();
    }

    /**
     * 第一页，且无数据时，显示网络错误
     */
    public void showNetworkTip(boolean isServerError) {
        if (mTipView != null) {
            mTipView.setVisibility(View.VISIBLE);
            mTipView.setTipIcon(R.drawable.tip_nowifi);
            mTipView.setTipMessage(isServerError ? R.string.server_error : R.string.no_network_notice);
            mTipView.setButtonVisible(true);
        }
    }

    /**
     * 第一页，且无数据时，显示自定义Tip
     */
    public void showTip(int icon, int tip) {
        if (mTipView != null) {
            mTipView.setVisibility(View.VISIBLE);
            mTipView.setTipIcon(icon);
            mTipView.setTipMessage(tip);
            mTipView.setButtonVisible(false);
        }
    }


    /**
     * 利用pageIndex计算需要请求的页面
     */
    public void requestData(boolean isNextPage) {
        // 检查网络
        if (Util.hasNetwork(hostActivity)) {
            // The page changes only when a network is detected; without one the request is still
            // sent with the unchanged page. Example with load-more on and default page 1: a
            // refresh sets 1, each next-page call gives 2, 3 and so on, and onFailure steps back.
            if (!isNextPage) {
                mCurrentPage = mLoadMoreEnabled ? mDefaultPage : FIRST_PAGE;
            } else {
                if (mLoadMoreEnabled) {
                    mCurrentPage++;
                }
            }
        }

        APIBaseRequest request = createRequest();
        if (request != null) {
            // The second argument is true for any page after the first. This fragment fills both
            // listener arguments, and when isAutoRefreshEnabled is false, null is passed in place
            // of the activity.
            request.requestWithDirection(isAutoRefreshEnabled() ? hostActivity : null, mCurrentPage > FIRST_PAGE, true, this, this);
        }
    }

    @Override
    public void onLastItemVisible() {
        onLoadMore();
    }

    /**
     * 将请求到的数据，追加到Adpater
     */
    public void appendData(List data) {
        if (mAdapter != null) {
            mAdapter.append(data);
            expandAllGroups();
        }
    }

    /**
     * 将请求到的数据，设置到Adpater
     */
    public void setData(List<T> data) {
        if (mAdapter != null) {
            mAdapter.replaceAll(data);
            expandAllGroups();
        }
    }

    public void addItem(T item) {
        if (mAdapter != null) {
            mAdapter.add(item);
            expandAllGroups();
        }
    }

    public void insertItem(T item) {
        if (mAdapter != null) {
            mAdapter.insert(item);
            expandAllGroups();
        }

    }

    public void updateItem(T item){
        if (mAdapter != null) {
            // Unlike the other adapter edits, this one does not expand groups afterwards.
            mAdapter.update(item);
        }
    }

    /**
     * 将请求到的数据, 插入Adapter头部
     */
    public void prependData(List data) {
        if (mAdapter != null) {
            mAdapter.prepend(data);
            expandAllGroups();
        }
    }

    /**
     * 通知Adapter改变
     */
    public void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置Tip显示或隐藏(开发者需自行保证设置Tip的时机)
     */
    public void setTipVisible(boolean visible) {
        if (mTipView != null) {
            mTipView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 展开所有分组
     */
    private void expandAllGroups() {
        // Does nothing when isAllGroupsCollapsed is true (the default). Otherwise every group from
        // 0 to getGroupCountSafe - 1 is expanded, so newly added groups open too.
        if (!isAllGroupsCollapsed() && mListView != null && mListView.getRefreshableView() != null) {
            for (int i = 0; i < getGroupCountSafe(); i++) {
                mListView.getRefreshableView().expandGroup(i);
            }
        }
    }

    /**
     * 获取listview的分组元素个数
     *
     * @return
     */
    public int getGroupCountSafe() {
        // An empty adapter counts as 0 groups, whatever getGroupCount would return.
        return mAdapter != null ? (mAdapter.isEmpty() ? 0 : mAdapter.getGroupCount()) : 0;

    }

    /**
     * 获取指定位置的子项
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    public T getChildItem(int groupPosition, int childPosition) {
        // Unchecked cast of the adapter's child; null only when there is no adapter.
        return mAdapter != null ? (T) mAdapter.getChild(groupPosition, childPosition) : null;
    }

    /**
     * 事件来源
     *
     * @return
     */
    protected BaseRefreshExpandableListView.EventSource getEventSource() {
        return BaseRefreshExpandableListView.EventSource.AUTO;
    }

    /**
     * 获取刷新模式
     *
     * @return
     */
    public PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    /**
     * 是否开启自动上拉加载模式
     *
     * @return
     */
    public BaseRefreshExpandableListView.LoadMoreMode getLoadMoreMode() {
        // AUTO makes onDataLoaded, onFailure and onRefreshEnd reset the load-more footer after
        // each response.
        return BaseRefreshExpandableListView.LoadMoreMode.AUTO;
    }

    // Adapter处理

    /**
     * 清除Adapter数据
     */
    protected void clearAdapter() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
    }

    /**
     * 无更多数据
     */
    protected void onNoMoreData() {
        // The footer switches to its no-data state whatever the page.
        if (mListView != null) {
            mListView.showNoDataState();
        }
        //第一页的时候，如果第一页没有数据，还是要显示没有数据，而不是一直保持loading状态
        if (mCurrentPage == FIRST_PAGE && mAdapter != null && mAdapter.isEmpty()) {
            if (mTipView != null) {
                mTipView.setTipMessage("");
            }
            setShowNoMoreData(false);
        }
    }

    public void setShowNoMoreData(boolean show) {
        if (mListView != null) {
            mListView.setIsShowNoMoreData(show);
        }
    }

    protected void onEmptyData() {
    }

    /**
     * Decides what an empty response does in AUTO mode when no groups are shown: true calls
     * onNoMoreData, while false resets the footer so loading can be tried again.
     */
    protected boolean hasMoreWhenEmpty() {
        return true;
    }

    /**
     * Gives FIRST_PAGE while the default page is current; otherwise the page of the last child of
     * the last group, through getItemPage.
     */
    protected int getNextPage() {
        if (mCurrentPage == mDefaultPage) {
            return FIRST_PAGE;
        }
        return getLastPage();
    }

    /**
     * By default every item is on FIRST_PAGE, so getLastPage also returns FIRST_PAGE unless this
     * is overridden.
     */
    protected int getItemPage(T item) {
        return BaseExpandableListFragment.FIRST_PAGE;
    }

    protected int getLastPage() {
        if (mAdapter == null || mAdapter.isEmpty()) {
            return FIRST_PAGE;
        }
        return getItemPage(getChildItem(mAdapter.getGroupCount() - 1, mAdapter.getChildrenCount(mAdapter.getGroupCount() - 1) - 1));
    }

    /**
     * 请求获得的数据
     *
     * @param items
     */
    public void onDataLoaded(List<T> items) {
        // Restores the pull mode that onActivityCreated, onFailure or onRefreshEnd may have
        // disabled.
        mListView.configureLoadMore(getRefreshMode(), getLoadMoreMode());
        if (mCurrentPage == mDefaultPage) {
            // The default page replaces the list, so earlier rows are dropped before the new ones
            // are appended.
            clearAdapter();
        }

        //没数据
        if (items == null || items.isEmpty()) {
            //第一次加载没有数据
            if (mCurrentPage == mDefaultPage) {
                onEmptyData();
                // An empty first page in AUTO mode: hasMoreWhenEmpty picks between the no-data
                // footer and a reset footer.
                if (getLoadMoreMode() == BaseRefreshExpandableListView.LoadMoreMode.AUTO) {
                    if (hasMoreWhenEmpty()) {
                        onNoMoreData();
                    } else {
                        mListView.resetLoadMoreState();
                    }
                }
            } else {
                if (mAdapter.isEmpty()) {
                    onEmptyData();
                }
                if (getLoadMoreMode() == BaseRefreshExpandableListView.LoadMoreMode.AUTO) {
                    // With groups already shown, an empty later page always means the end of the
                    // data.
                    if (getGroupCountSafe() != 0) {
                        onNoMoreData();
                    } else {
                        if (hasMoreWhenEmpty()) {
                            onNoMoreData();
                        } else {
                            mListView.resetLoadMoreState();
                        }
                    }

                } else {
                    // Without AUTO mode, the end is reported by a toast instead of the footer, and
                    // only beyond the first page.
                    if (mCurrentPage > FIRST_PAGE) {
                        ToastUtil.show(hostActivity, R.string.load_more_no_data);
                    }
                }
            }
        } else {
            if (getLoadMoreMode() == BaseRefreshExpandableListView.LoadMoreMode.AUTO) {
                mListView.resetLoadMoreState();
            }
            // appendData also expands the groups when isAllGroupsCollapsed is false.
            appendData(items);
        }

        // The adapter is notified in every branch and the refresh stops at once, unlike the error
        // paths, which wait 500 ms.
        notifyAdapter();
        stopRefresh();
    }

    /**
     * 延时停止刷新
     */
    public void delayStopRefresh() {
        // Stops the refresh animation 500 ms later through the list's message queue; nothing
        // happens if the list is null.
        if (mListView != null) {
            mListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    stopRefresh();
                }
            }, 500);
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(int errorCode, String description) {
        // Undoes the page step from requestData so the next load-more retries the same page. For
        // example, a failed page 3 goes back to 2, and the page never drops below the start page.
        if (mLoadMoreEnabled) {
            if (mCurrentPage > getStartPage()) {
                mCurrentPage--;
            }
        }

        // An empty list has pulling disabled. A non-empty one keeps its rows and shows the error
        // text as a toast when there is any.
        if (mAdapter.isEmpty()) {
            if (mListView != null) {
                mListView.configureLoadMore(PullToRefreshBase.Mode.DISABLED, getLoadMoreMode());
            }
        } else {
            if (!TextUtils.isEmpty(description)) {
                ToastUtil.show(hostActivity, description);
            }
        }

        if (getLoadMoreMode() == BaseRefreshExpandableListView.LoadMoreMode.AUTO) {
            if (mListView != null) {
                mListView.resetLoadMoreState();
            }
        }
        delayStopRefresh();
    }

    public void setTipHeight(int height) {
        if (mTipView != null){
            mTipView.setTipViewHeight(height);
        }
    }

    public void addHeaderSpace(int headerSpace) {
        // The spacer view is added to the list only once. Later calls only resize it, and after
        // removeHeaderSpace the same view is added again.
        if (mHeaderAdded) {
            UIUtil.setAbsListViewParams(mHeaderView, AbsListView.LayoutParams.MATCH_PARENT, headerSpace);
        } else {
            if (mHeaderView == null) {
                mHeaderView = new LinearLayout(hostActivity);
                mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerSpace));
            } else {
                UIUtil.setAbsListViewParams(mHeaderView, AbsListView.LayoutParams.MATCH_PARENT, headerSpace);
            }
            if (mListView != null) {
                mListView.getRefreshableView().addHeaderView(mHeaderView);
            }
            mHeaderAdded = true;
        }
    }

    public void setListMargin(int left, int top, int right, int bottom) {
        UIUtil.setFrameLayoutMargin(mListView, left, top, right, bottom);
    }

    public void removeHeaderSpace() {
        // mHeaderView is kept so addHeaderSpace can reuse it.
        if (mHeaderAdded && mHeaderView != null) {
            if (mListView != null) {
                mListView.getRefreshableView().removeHeaderView(mHeaderView);
            }
            mHeaderAdded = false;
        }
    }

    public void cancelTouch(){
        // Sends the list a synthetic ACTION_CANCEL at (0, 0) so that any touch gesture in progress
        // ends.
        mListView.dispatchTouchEvent(MotionEvent.obtain(DateTimeUtil.getCurrentTimestamp(), DateTimeUtil.getCurrentTimestamp(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    public void scrollToTop() {
        if (mListView != null && mListView.getRefreshableView() != null) {
            // A short smooth scroll starts first, replacing any fling in progress. The jump to row
            // 0 is posted so that it runs after that scroll has begun.
            mListView.getRefreshableView().smoothScrollBy(0, 10);
            mListView.getRefreshableView().post(new Runnable() {
                @Override
                public void run() {
                    if (mListView != null && mListView.getRefreshableView() != null) {
                        mListView.getRefreshableView().setSelection(0);
                    }
                }
            });
        }
    }

    public void setScrollCallback(ScrollCallback callback) {
        mScrollCallback = callback;
    }

    /**
     * Puts the first row after the headers at the given distance from the top.
     */
    public void setSelectionTop(int top) {
        if (mListView != null && mListView.getRefreshableView() != null) {
            int headerViewsCount = mListView.getRefreshableView().getHeaderViewsCount();
            mListView.getRefreshableView().setSelectionFromTop(headerViewsCount, top);
        }
    }

    public void setHeaderOffset(int offset) {
        // Places the last header row offset pixels from the top. It is skipped when offset equals
        // the current mScrollOffset or when there are no headers.
        if (mListView != null && mListView.getRefreshableView() != null && offset != mScrollOffset) {
            int headerViewsCount = mListView.getRefreshableView().getHeaderViewsCount();
            if (headerViewsCount > 0) {
                mListView.getRefreshableView().setSelectionFromTop(headerViewsCount - 1, offset);
            }
        }
    }

    public int getEventPosition() {
        return mEventPosition;
    }

    /**
     * Can be called before the view exists; onViewCreated applies the stored values again.
     */
    public void setPadding(int top, int bottom) {
        mPaddingTop = top;
        mPaddingBottom = bottom;
        if (mPlaceHolderView != null) {
            mPlaceHolderView.setPadding(0, mPaddingTop, 0, 0);
        }
        setRefreshTopMargin(mPaddingTop);
    }

    public boolean canPullDown() {
        if (mListView != null) {
            return mListView.isReadyForPullDown();
        }
        return false;
    }

    public boolean canPullUp() {
        if (mListView != null) {
            return mListView.isReadyForPullUp();
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expandable_list;
    }


    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int mScrollState) {

    }

    public abstract Object getPageData();

    public abstract APIBaseRequest createRequest();

    public abstract ExpandableAdapter<T> createAdapter() ;

    /**
     * Read into mDefaultPage at construction; onFailure also uses it as the lowest page.
     */
    public int getStartPage() {
        return 1;
    }

    protected boolean isAutoRefreshEnabled() {
        return true;
    }

    /**
     * Implemented by whatever owns this fragment. The position is either the raw value from
     * getScrollPosition or a positive pull distance.
     */
    public interface ScrollCallback {
        void onScrolled(BaseFragment fragment, int position, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onPlaceholderClicked(View view);
    }

    /**
     * 判断分组默认是否都不展开
     * @return
     */
    public boolean isAllGroupsCollapsed() {
        // Default true: groups are not expanded automatically and taps toggle them. false expands
        // every group as data arrives and blocks collapsing by tap.
        return true;
    }

    /**
     * 是否显示分组指示器？
     */
    public boolean isGroupIndicatorShown(){
        return true;
    }

    /**
     * Called in onViewCreated before the adapter and listeners exist.
     */
    public void onPlaceholderReady() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    protected boolean isPullUpDisabled() {
        return false;
    }

}
