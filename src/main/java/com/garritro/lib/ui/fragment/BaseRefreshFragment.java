/*
 * Drives a paged pull-to-refresh list inside a titled fragment. A pull down, autoRefresh or
 * refresh calls requestPage(false), which resets page and sends the request from createRequest();
 * a pull up, onLastItemVisible or onLoadMore calls requestPage(true), which advances page. Results
 * go to setItems or setItemsWithLimit, which clear the adapter on the initial page, add items and
 * set the footer state, while onFailure steps page back. List scroll callbacks turn positions into
 * a pixel offset passed to an OnScrollListener, show or hide a floating tab holder, and track
 * scroll direction for DyHelper.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garritro.babyhealth.biz.mine.ScrollTabHolder;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.ui.view.TipView;
import com.garritro.lib.ui.view.TopFloatingPlaceHolderView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.LinkedList;
import java.util.List;

/**
 * Loading分页listview
 * 注意：使用该类只能实现Loading先后顺序分页，如果顺序不固定，则不能使用
 */
public abstract class BaseRefreshFragment<T, E> extends TitleFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        BaseRefreshListView.OnLoadMoreListener, PullToRefreshBase.OnLastItemVisibleListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        APIBase.ResponseListener<E>, ScrollTabHolder, LoadMoreLayout.LoadMoreClickListener {
    /**
     * Page number of the first page; also the fallback request key and the value page resets to
     * when paging is disabled.
     */
    public static final int FIRST_PAGE = 1;

    public static final String TAG = BaseRefreshFragment.class.getSimpleName();

    protected int initialPage;

    /**
     * Both start at getInitialPage() while the object is constructed, so an override runs before
     * the subclass's own field initializers have set anything.
     */
    protected int page = initialPage = getInitialPage();

    /**
     * When false, requestPage(false) resets to FIRST_PAGE instead of initialPage,
     * requestPage(true) leaves page unchanged, and onFailure never decrements it.
     */
    private boolean mPagingEnabled = true;

    protected FrameLayout refreshLayout;

    protected BaseRefreshListView refreshListView;

    protected BaseRefreshAdapter<T> adapter;

    protected LoadMoreLayout loadMoreLayout;

    private View headerPlaceholder;//列表头部的占位view
    private TopFloatingPlaceHolderView floatingHolderView;//记录悬浮的tab
    private View floatingPlaceholder;//记录悬浮的tab
    private ViewGroup floatingPlaceholderGroup;//记录悬浮的tab
    private View bgBelowTitle;
    private int scrollFirstPosition;//滚动到第几条resource
    private int scrollTop;//上次记录的可见条数
    private int lastFirstPosition;//上次滑动的位置
    private boolean scrollingDown;//是否在向下滚动

    /**
     * 记录页面的滚动位置
     */
    private int scrollOffset = 0;

    protected int eventPosition = 0;

    /**
     * When set, page-1 empty and connection-error states are drawn into tipView by showTip and
     * showNetworkError instead of the superclass views.
     */
    private boolean recordMode = false;

    /**
     * Last values given to adjustHeaderPadding; onViewCreated reapplies them, so a call made
     * before the view exists still takes effect once it does.
     */
    private int headerPadding = 0;

    /**
     * Also the lower bound for headerOffset in dispatchScrollOffset.
     */
    private int headerHoldHeight = 0;

    private OnScrollListener scrollListener = null;

    /**
     * Kept between -headerHoldHeight and 0 by dispatchScrollOffset; restoreScrollOffset skips the
     * jump when the requested offset equals it.
     */
    private float headerOffset = 0;

    /**
     * Read only in onActivityCreated, so it must be set before then to skip the automatic first
     * request.
     */
    private boolean useInitialRefresh = true;

    /**
     * When positive, onScroll shows the floating holder inside the header area once the first
     * child's top has moved at least this many pixels.
     */
    private int floatingHideThreshold = 0;

    /**
     * Gates both the direction tracking in onScroll and the DyHelper call in onPause.
     */
    private boolean scrollTrackingEnabled = true;

    /**
     * Whether spacerHeader is currently attached as a list header; the view itself is kept after
     * removal so setSpacerHeight can reuse it.
     */
    private boolean spacerAdded = false;

    private View spacerHeader = null;

    protected TipView tipView;

    /**
     * Items past the limit in setItemsWithLimit, held back until onLoadMore2 appends them; stays
     * null until that branch first runs.
     */
    private List<T> pendingItems;

    /**
     * True when the last adapter row is visible. The row count adds headers and footers, e.g. 1
     * header, 1 footer and 20 items give 22 rows, so the list is at the bottom when the last
     * visible position is 21.
     */
    private boolean isListAtBottom() {
        ListView listView = refreshListView.getRefreshableView();

        // 计算adapter的总item数（包含header和footer）
        int adapterCount = 0;
        if (listView != null) {
            adapterCount = listView.getHeaderViewsCount() + listView.getFooterViewsCount() + (adapter != null ? adapter.getCount() : 0);
        }

        return listView != null && listView.getLastVisiblePosition() == adapterCount - 1;
    }

    protected void setScrollTracking(boolean enabled) {
        this.scrollTrackingEnabled = enabled;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // The floating holder is only managed after setFloatingPlaceHolder has stored both
        // placeholder views and the list has laid out a child; zero heights mean the views are not
        // measured yet, so nothing changes.
        if (floatingHolderView != null && floatingPlaceholder != null && floatingPlaceholderGroup != null && view != null && view.getChildCount() > 0) {
            int floatPlaceholderHeight = floatingPlaceholder.getHeight();
            int floatHolderHeight = floatingPlaceholderGroup.getHeight();
            if (floatPlaceholderHeight > 0 && floatHolderHeight > 0) {
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) floatingHolderView.getLayoutParams();
                int y = 0;
                if (flp != null) {
                    // Matches the holder height to the tab group on every scroll; its top margin,
                    // set by setFloatingTopMargin, lowers the point where it appears.
                    flp.height = floatHolderHeight;
                    y = flp.topMargin;
                }
                // While headers are still on screen the holder appears only once the header has
                // scrolled past placeholder height minus group height minus margin; e.g. 300 - 48
                // - 0 gives 252, so a top of 100 hides it unless floatingHideThreshold is set and
                // reached. Past the headers it is always visible.
                int top = Math.abs(view.getChildAt(0).getTop());
                if (firstVisibleItem < refreshListView.getRefreshableView().getHeaderViewsCount()) {
                    if (top < floatPlaceholderHeight - floatHolderHeight - y) {
                        if (floatingHideThreshold > 0 && top >= floatingHideThreshold) {
                            floatingHolderView.setVisibility(View.VISIBLE);
                        } else {
                            floatingHolderView.setVisibility(View.GONE);
                        }
                    } else {
                        floatingHolderView.setVisibility(View.VISIBLE);
                    }
                } else {
                    floatingHolderView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (scrollTrackingEnabled) {
            updateScrollDirection(view, firstVisibleItem, visibleItemCount, totalItemCount, pagePosition);
        }
    }

    public boolean isReadyForPullUp() {
        if (refreshListView != null) {
            return refreshListView.isReadyForPullEnd();
        }
        return false;
    }

    public boolean isReadyForPullDown() {
        if (refreshListView != null) {
            return refreshListView.isReadyForPullStart();
        }
        return false;
    }

    /**
     * Marks the footer as having no more data; on page 1 with an empty adapter it also blanks the
     * tip message and turns off the no-more-data footer.
     */
    protected void showNoDataState() {
        if (refreshListView != null) {
            refreshListView.setLoadNoData();
        }
        if (page == 1) {
            if(adapter != null && adapter.isItemsEmpty()) {
                if (tipView != null) {
                    tipView.setTipMessage("");
                }
                setNoMoreData(false);
            }
        }
    }

    @Override
    public void onLoadMore2() {
        // Appends the held-back items, then empties the list so a second call adds nothing.
        if (Util.getCount(pendingItems) > 0) {
            addItems(pendingItems);
            pendingItems.clear();
            notifyAdapterChanged();
        }
    }

    public boolean getPagingEnabled() {
        return mPagingEnabled;
    }

    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // Positions the first non-header row scrollHeight pixels below the list top, so the
        // content lines up under a shared header.
        if (refreshListView != null) {
            ListView listView = refreshListView.getRefreshableView();
            if (listView != null) {
                int headerCount = listView.getHeaderViewsCount();
                listView.setSelectionFromTop(headerCount, scrollHeight);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull gestures stay disabled until the first result arrives; setItemsWithLimit restores
        // getPullMode(), while onFailure and releaseToRefresh keep it disabled as long as the
        // adapter is empty.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getPullStyle());
        // Pushes the list below the title bar before the first request is made.
        setRefreshViewTopMargin(getResources().getDimensionPixelSize(R.dimen.actionbar_title_height));
        if (useInitialRefresh) {
            autoRefresh();
        }
    }

    /**
     * Page or key of the last loaded item through getPageOfItem, or FIRST_PAGE when nothing is
     * loaded; with the default getPageOfItem it is always FIRST_PAGE.
     */
    protected int getLastItemId() {
        if (adapter != null && !adapter.isItemsEmpty()) {
            return getPageOfItem(getItem(adapter.getCount() - 1));
        }
        return FIRST_PAGE;
    }

    public void requestPage(boolean loadMore) {
        // Without network the page counter is left as it is, but the request is still built and
        // sent.
        if (Util.hasNetwork(activity)) {
            if (!loadMore) {
                // A refresh restarts at initialPage; with paging off it uses FIRST_PAGE.
                page = mPagingEnabled ? initialPage : FIRST_PAGE;
            } else {
                if (mPagingEnabled) {
                    page++;
                }
            }
        }
        APIBaseRequest request = createRequest();
        if (request != null) {
            // Passes the activity only when shouldAttachContext() allows it, whether the page is
            // past FIRST_PAGE, and this fragment twice as callback arguments; a null request from
            // createRequest() skips the call.
            request.requestWithDirection(shouldAttachContext() ? activity : null, page > FIRST_PAGE, true, this, this);
        }
    }

    /**
     * Key for the request: FIRST_PAGE on the initial page, otherwise the key taken from the last
     * loaded item, so a subclass whose getPageOfItem returns an item id can page by id.
     */
    protected int getRequestKey() {
        return page == initialPage ? FIRST_PAGE : getLastItemId();
    }

    protected boolean shouldAttachContext() {
        // 默认传入上下文
        return true;
    }

    protected boolean isCacheEnabled() {
        return false;
    }

    public void finishRefresh() {
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // A response arriving after the activity is gone or finishing is dropped so no view is
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Undoes the increment from requestPage(true), so the next load more asks for the same
        // page again; it never goes below getInitialPage().
        if (mPagingEnabled && (page > getInitialPage())) {
            page--;
        }

        // With nothing loaded, pull gestures are disabled and no toast is shown; with items on
        // screen a non-empty message is toasted.
        if (adapter != null && adapter.isItemsEmpty()) {
            if (refreshListView != null) {
                refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getPullStyle());
            }
        }else if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.show(activity, errorMsg);
        }
        // In AUTO style the footer is returned to its load-more state so the failed page can be
        // retried.
        if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
            if (refreshListView != null) {
                refreshListView.setLoadMore();
            }
        }
        finishRefreshDelayed();
    }

    public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, pagePosition);
    }

    @Override
    public void onLastItemVisible() {
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        LogUtil.i(TAG, "onLoadMore");
        // Ignores the call while a load is running or after the last page was reached, so repeated
        // triggers send one request.
        if (loadMoreLayout.getState() != LoadMoreLayout.State.STATE_LOADING && loadMoreLayout.getState() != LoadMoreLayout.State.STATE_NO_DATA) {
            refreshListView.setLoadingMore();
            onPullUpToRefresh(refreshListView);
        }
    }

    @Override
    public void refresh() {
        onPullDownToRefresh(refreshListView);
    }

    @Override
    public void releaseToRefresh() {
        // Same footer and pull-mode reset as onFailure, without touching page or showing a
        // message.
        super.releaseToRefresh();
        if (refreshListView == null) {
            return;
        }
        if (adapter != null && adapter.isItemsEmpty()) {
            refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getPullStyle());
        }
        if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
            refreshListView.setLoadMore();
        }
        finishRefreshDelayed();
    }

    public void addItem(T data) {
        if (adapter != null) {
            adapter.removeItem(data);
        }
    }

    /**
     * Used by setItemsWithLimit to add the first limit items one at a time through
     * adapter.addLastItem.
     */
    public void addHeaderItem(T data) {
        if (adapter != null) {
            adapter.addLastItem(data);
        }
    }

    public void addItems(List list) {
        if (adapter != null) {
            adapter.addItems(list);
        }
    }

    public void insertItem(T data) {
        if (adapter != null) {
            adapter.addFirstItem(data);
        }
    }

    public void addFirstItems(List<T> list) {
        if (adapter != null) {
            adapter.prependItems(list);
        }
    }

    public void addLastItems(List list) {
        if (adapter != null) {
            adapter.appendItems(list);
        }
    }

    public void adjustHeaderPadding(int padding, int headerHold) {
        LogUtil.i(TAG, "adjustHeaderPadding padding[" + padding + "] headerHoldY[" + headerHold + "] mPlaceHolderView["
                + headerPlaceholder + "]");
        // Values are stored first so onViewCreated can reapply them when headerPlaceholder does
        // not exist yet.
        headerPadding = padding;
        headerHoldHeight = headerHold;
        if (headerPlaceholder != null) {
            headerPlaceholder.setPadding(0, padding, 0, 0);
        }
        // The same padding also becomes the refresh view's top margin.
        setRefreshViewTopMargin(padding);
    }

    public void setSpacerHeight(int height) {
        // The spacer is added as a header only once; later calls only resize it. A new
        // LinearLayout is created on first use and reused after removeSpacerHeader.
        if (spacerAdded) {
            UIUtil.setAbsListViewParams(spacerHeader, AbsListView.LayoutParams.MATCH_PARENT, height);
        } else {
            if (spacerHeader == null) {
                spacerHeader = new LinearLayout(activity);
                spacerHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            } else {
                UIUtil.setAbsListViewParams(spacerHeader, AbsListView.LayoutParams.MATCH_PARENT, height);
            }
            if (refreshListView != null) {
                ListView list = refreshListView.getRefreshableView();
                list.addHeaderView(spacerHeader);
            }
            spacerAdded = true;
        }
    }

    public void setFloatingTopMargin(int topMargin) {
        if (floatingHolderView != null) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) floatingHolderView.getLayoutParams();
            if (flp != null) {
                // Only the layout params are changed; onScroll reads this margin as y when
                // deciding where the holder appears.
                flp.topMargin = topMargin;
            }
        }
    }

    public void enableRecordMode() {
        recordMode = true;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_ptr_list;
    }

    protected void setUseInitialRefresh(boolean useInitialRefresh) {
        this.useInitialRefresh = useInitialRefresh;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scrollTrackingEnabled) {
            // Passes the last tracked first data position and direction recorded by
            // updateScrollDirection.
            DyHelper.playVideosWithAdapter(activity, refreshListView, adapter, scrollFirstPosition, scrollingDown);
        }
    }

    public int getInitialPage() {
        return FIRST_PAGE;
    }

    public void restoreScrollOffset(int offset) {
        if (refreshListView != null) {
            ListView listView = refreshListView.getRefreshableView();
            if (listView != null) {
                // The int offset is compared with the float headerOffset; the list jumps to
                // position 0 at that offset only when they differ and the list has headers.
                if (offset != headerOffset) {
                    int count = listView.getHeaderViewsCount();
                    if (count > 0) {
                        listView.setSelectionFromTop(0, offset);
                    }
                }
            }
        }
    }

    public void setNoMoreData(boolean show) {
        if (refreshListView != null) {
            refreshListView.setIsShowNoMoreData(show);
        }
    }

    public void scrollToTopInstant() {
        if (refreshListView != null) {
            ListView listView = refreshListView.getRefreshableView();
            listView.setSelectionFromTop(0, 0);
        }
    }

    /**
     * 向列表分发一个取消事件
     */
    public void cancelTouchEvent() {
        // Builds an ACTION_CANCEL at 0,0 using DateTimeUtil.getCurrentTimestamp() as both down
        // time and event time, and sends it to the list.
        refreshListView.dispatchTouchEvent(MotionEvent.obtain(DateTimeUtil.getCurrentTimestamp(), DateTimeUtil.getCurrentTimestamp(),
                MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    public void autoRefresh() {
        // The argument is unused by onPullDownToRefresh, so null is passed.
        onPullDownToRefresh(null);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestPage(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestPage(true);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.mPagingEnabled = pagingEnabled;
    }

    /**
     * Clears both the adapter data and the list view's own items; called by setItemsWithLimit when
     * the initial page is loaded again.
     */
    protected void clearAdapterItems() {
        if (adapter != null) {
            adapter.clear();
        }

        if (refreshListView != null) {
            refreshListView.clearItems();
        }
    }

    public void setRefreshLayoutBackground(int resid) {
        if (refreshLayout != null) {
            refreshLayout.setBackgroundResource(resid);
        }
    }

    public void setRefreshMargin(int left, int top, int right, int bottom) {
        UIUtil.setFrameLayoutMargin(refreshListView, left, top, right, bottom);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onViewCreated");
        // These lookups must run before initViews and before the listeners below, which all use
        // refreshListView.
        refreshLayout = view.findViewById(R.id.pull_refresh_layout);
        refreshListView = view.findViewById(R.id.pull_refresh_list);
        bgBelowTitle = view.findViewById(R.id.bg_below_title);
        floatingHolderView = view.findViewById(R.id.top_holder_view);

        // Subclass hook; runs after the views are found but before the adapter and listeners are
        // set up.
        initViews();

        // tipView comes from the adapter, so it is null whenever createAdapter() returns null.
        loadMoreLayout = refreshListView.getLoadMoreLayout();
        loadMoreLayout.setLoadMoreClickListener(this);
        adapter = createAdapter();
        if (adapter != null) {
            tipView = adapter.getTipView();
        }
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLastItemVisibleListener(this);
        refreshListView.setOnLoadMoreListener(this);
        refreshListView.getRefreshableView().setOnItemClickListener(this);
        refreshListView.getRefreshableView().setOnItemLongClickListener(this);
        refreshListView.getRefreshableView().setCacheColorHint(0);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
        refreshListView.getRefreshableView().setScrollingCacheEnabled(false);
        // Uses getPullMode() here; onActivityCreated then disables pulls until the first result.
        refreshListView.setRefreshMode(getPullMode(), getPullStyle());
        refreshListView.getRefreshableView().setAdapter(adapter);
        refreshListView.setEventSource(getEventSource());
        refreshListView.setScrollEmptyView(false);
        refreshListView.setShowIndicator(false);

        if (tipView != null) {
            tipView.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    StatisticsUtil.onClick(paramView);
                    // Fast double taps are ignored; the tip is hidden and a refresh starts only
                    // when checkNetworkAvailable(true) passes.
                    if (ButtonClickUtil.isFastDoubleClick(paramView)) {
                        return;
                    }
                    if (checkNetworkAvailable(true)) {
                        tipView.setVisibility(View.GONE);
                        refresh();
                    }
                }

            });
        }
        if (getArguments() != null) {
            // With the PlaceHolder argument the list's unused header is swapped for a placeholder
            // header whose clicks go to the OnScrollListener.
            if (getArguments().getBoolean("PlaceHolder")) {
                ListView list = refreshListView.getRefreshableView();
                headerPlaceholder = LayoutInflater.from(activity).inflate(R.layout.view_header_placeholder, list, false);
                headerPlaceholder.setBackgroundResource(R.color.c3);
                list.removeHeaderView(refreshListView.getUnusedHeaderView());
                list.addHeaderView(headerPlaceholder);
                headerPlaceholder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsUtil.onClick(v);
                        if (scrollListener != null) {
                            scrollListener.onPlaceHolderClick(v);
                        }
                    }
                });
            }
            // Defaults to 0 when the argument is absent.
            eventPosition = getArguments().getInt("EventPosition");
        }
        // Applies any padding stored before the view existed now that headerPlaceholder may be
        // set.
        adjustHeaderPadding(headerPadding, headerHoldHeight);
        // Normal list scrolling: the pixel offset is recomputed from the first child, sent to the
        // listener, then passed on to onScroll with pagePosition -1.
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view == null) {
                    return;
                }

                if (view.getChildCount() != 0 && view.getChildAt(0) != null) {
                    scrollOffset = computeScrollOffset(view);
                    dispatchScrollOffset(scrollOffset, firstVisibleItem, visibleItemCount, totalItemCount);
                    onListScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount, -1);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                onScrollStateChange(view, scrollState);
            }
        });
        refreshListView.setOnPullScrollListener(new PullToRefreshListView.OnPullScrollListener() {
            @Override
            public void a(int scrollValue) {
                scrollOffset = -scrollValue;
                // 列表在底部时不分发
                if (!isListAtBottom()) {
                    dispatchScrollOffset(scrollOffset, 0, 0, 0);
                }
            }
        });
        // Catches a negative scrollY on the list while scrollOffset is 0 and reports it as a
        // positive offset; nothing is sent while the list is at its bottom.
        refreshListView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                ListView listView = refreshListView.getRefreshableView();

                if (listView == null) {
                    return;
                }

                if (listView.getChildCount() != 0 && listView.getChildAt(0) != null) {
                    if (isListAtBottom()) {
                        return;
                    }
                    int scrollY = listView.getScrollY();
                    // Example: scrollY of -40 with scrollOffset 0 sends 40, which
                    // dispatchScrollOffset turns into a headerOffset of 0.
                    if (scrollOffset == 0 && scrollY < 0) {
                        dispatchScrollOffset(-scrollY, 0, 0, 0);
                    }
                }
            }
        });
    }

    public void onScrollStateChange(AbsListView view, int scrollState) {

    }

    protected boolean isEmptyHintEnabled() {
        return true;
    }

    public BaseRefreshListView.PullStyle getPullStyle() {
        return BaseRefreshListView.PullStyle.AUTO;
    }

    protected BaseRefreshListView.EventSource getEventSource() {
        return BaseRefreshListView.EventSource.AUTO;
    }

    public void setEventPosition(int eventPosition) {
        this.eventPosition = eventPosition;
    }

    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    public void resetRefreshMode() {
        // Sets the mode only when it differs from getPullMode(), e.g. after onFailure disabled it.
        if (refreshListView != null && getPullMode() != refreshListView.getMode()) {
            refreshListView.setRefreshMode(getPullMode(), getPullStyle());
        }
    }

    public void initViews() {

    }

    public void setLoadMoreBackground(int resid) {
        if (refreshListView != null) {
            refreshListView.setLoadMoreLayoutBackgroundResource(resid);
        }
    }

    public void setNoMoreDataTip(String tip) {
        if (loadMoreLayout != null) {
            loadMoreLayout.setNoMoreDataTip(tip);
        }
    }

    public void setHeaderBackground(int resid) {
        if (getContentLayout() != null) {
            getContentLayout().setBackgroundResource(resid);
        }
    }

    public void setFooterBackground(int resid) {
        if (refreshLayout != null) {
            refreshLayout.setBackgroundResource(resid);
        }
    }

    public void removeSpacerHeader() {
        // Detaches the spacer but keeps the view, so a later setSpacerHeight adds it back at its
        // new height.
        if (spacerAdded && spacerHeader != null) {
            if (refreshListView != null) {
                ListView list = refreshListView.getRefreshableView();
                list.removeHeaderView(spacerHeader);
            }
            spacerAdded = false;
        }
    }

    public void scrollToTop() {
        if (refreshListView != null) {
            ListView list = refreshListView.getRefreshableView();
            if (list != null) {
                // Nudges the list 10 pixels, then on a later pass of the message loop jumps to
                // position 0; refreshListView is checked again inside the runnable.
                list.smoothScrollBy(0, 10);
                list.post(new Runnable() {

                    @Override
                    public void run() {
                        if (refreshListView != null) {
                            ListView list = refreshListView.getRefreshableView();
                            if (list != null) {
                                list.setSelection(0);
                            }
                        }

                    }
                });
            }
        }
    }

    public void finishRefreshDelayed() {
        if (refreshListView != null) {
            // Completes the refresh 500 ms later instead of at once.
            refreshListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    finishRefresh();
                }

            }, 500L);
        }
    }

    /**
     * Override to return the key of a loaded item; getLastItemId uses it for the next request key.
     */
    protected int getPageOfItem(T item) {
        return FIRST_PAGE;
    }

    /**
     * Estimated pixel offset of the list from its top. Inside the header area it is the first
     * child's top; past it, every row past the headers is taken to be the height of the first
     * visible child. Example: 2 headers, first visible position 5, top -30, row height 100 gives
     * -30 - 3 * 100 = -330. An attached spacer's height is also subtracted past the headers.
     */
    public int computeScrollOffset(AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        } else {
            int firstVisiblePosition = view.getFirstVisiblePosition();
            int top = c.getTop();
            int headerCount = refreshListView.getRefreshableView().getHeaderViewsCount();
            if (spacerHeader != null) {
                if (firstVisiblePosition >= headerCount) {
                    top -= spacerHeader.getHeight();
                }
            }
            if (firstVisiblePosition < headerCount) {
                return top;
            } else {
                return top - (firstVisiblePosition - headerCount) * c.getHeight();
            }
        }
    }

    @Override
    public void showEmptyContentView() {
        // Only page 1 shows an empty view; later pages just mark the footer as having no more
        // data.
        if (page == 1) {
            if (recordMode) {
                showTip(R.drawable.tip_to_record,
                        R.string.no_content);
            } else {
                super.showEmptyContentView();
            }
        } else {
            if (refreshListView != null) {
                refreshListView.setLoadNoData();
            }
        }

        finishRefresh();
    }

    public void showNetworkError(boolean connectException) {
        // Shows the server-error text when connectException is true, otherwise the no-network
        // text, both with the retry button.
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setTipIcon(R.drawable.tip_nowifi);
            tipView.setTipMessage(connectException ? R.string.server_error
                    : R.string.no_network_notice);
            tipView.showButton(true);
        }
    }

    @Override
    public void showConnectExceptionView(boolean connectException) {
        // Error view only replaces an empty first page; with items on screen it is skipped and
        // only the refresh finishes.
        if (page == 1) {
            if(adapter != null && adapter.isItemsEmpty()) {
                if (recordMode) {
                    showNetworkError(connectException);
                } else {
                    super.showConnectExceptionView(connectException);
                }
            }
        }
        finishRefreshDelayed();
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public abstract BaseRefreshAdapter<T> createAdapter();

    public abstract APIBaseRequest createRequest();

    @Override
    public abstract Object getTitleString();

    @Override
    public void onFailureWithException(String errorCode, Exception ex) {
        // Routes the error through ResponseErrorNotifier with this fragment as the target.
        ResponseErrorNotifier.notifyError(this, errorCode, ex);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StatisticsUtil.onItemClick(parent, view, position, id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public T getItem(int position) {
        // Returns null when no adapter was created.
        if (adapter != null) {
            return adapter.getItem(position);
        }
        return null;
    }

    public int getCurrentScrollOffset() {
        return scrollOffset;
    }

    public BaseRefreshListView getRefreshListView() {
        return refreshListView;
    }

    public void scrollToLastItem() {
        int position = adapter.getCount() - 1;
        refreshListView.getRefreshableView().setSelection(position);
    }

    public TopFloatingPlaceHolderView getFloatingHolderView() {
        return floatingHolderView;
    }

    public void setRootGravity2(int gravity) {
        if (adapter != null && adapter.getTipView() != null) {
            adapter.getTipView().setRootGravity(gravity);
        }
    }

    public void setFloatingHideThreshold(int floatingHideThreshold) {
        this.floatingHideThreshold = floatingHideThreshold;
    }

    public int getFloatingHideThreshold() {
        return floatingHideThreshold;
    }

    public void setItems(List<T> items) {
        // A limit of 0 turns off the split into shown and held-back items.
        setItemsWithLimit(items, 0);
    }


    public void setItemsWithLimit(List<T> items, int limit) {
        // Restores pull gestures that onActivityCreated or a failure disabled.
        refreshListView.setRefreshMode(getPullMode(), getPullStyle());
        // A result for the initial page replaces everything already shown.
        if (page == initialPage) {
            clearAdapterItems();
        }
        if (items != null && !items.isEmpty()) {
            if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
                refreshListView.setLoadMore();
            }

            // Only on FIRST_PAGE with at least limit items. Exactly limit items are all added;
            // more are split, e.g. limit 5 with 8 items shows 5 and holds 3 in pendingItems for
            // onLoadMore2. In both cases the footer is set to no more data.
            if (limit > 0 && page == FIRST_PAGE && items.size() >= limit) {
                if (items.size() == limit) {
                    addItems(items);
                } else {
                    for (int i = 0; i < limit; i++) {
                        addHeaderItem(items.get(i));
                    }
                    pendingItems = new LinkedList<>();
                    for (int i = limit; i < items.size(); i++) {
                        pendingItems.add(items.get(i));
                    }
                }
                refreshListView.setLoadNoData();
            } else {
                addItems(items);
            }
        } else {
            // An empty initial page calls onEmptyResult; in AUTO style it shows the no-data state
            // or, when the hint is off, keeps the load-more footer.
            if (page == initialPage) {
                onEmptyResult();
                if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
                    if (isEmptyHintEnabled()) {
                        showNoDataState();
                    } else {
                        refreshListView.setLoadMore();
                    }
                }
            } else {
                // An empty later page still calls onEmptyResult if nothing is loaded. In AUTO
                // style loaded items always mark the footer as no more data; with none loaded it
                // depends on isEmptyHintEnabled().
                if (adapter != null && adapter.isItemsEmpty()) {
                    onEmptyResult();
                }
                if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
                    if (getItemCount() != 0) {
                        showNoDataState();
                    } else {
                        if (isEmptyHintEnabled()) {
                            showNoDataState();
                        } else {
                            refreshListView.setLoadMore();
                        }
                    }
                } else {
                    // In other styles, only pages after 1 show the no-more-data toast.
                    if (page > 1) {
                        ToastUtil.show(activity, R.string.load_more_no_data);
                    }
                }
            }
        }
        notifyAdapterChanged();
        finishRefresh();
    }

    protected void onEmptyResult() {

    }

    public int getItemCount() {
        if (adapter != null) {
            // Returns 0 whenever isItemsEmpty() is true, whatever getCount() reports.
            if (adapter.isItemsEmpty()) {
                return 0;
            } else {
                return adapter.getCount();
            }
        }
        return 0;
    }

    public void setAdapterFlag(int flag) {
        if (adapter != null) {
            adapter.setTipHeight(flag);
        }
    }

    /**
     * Ignored when the layout has no top_holder_view. onScroll then leaves the floating views
     * alone.
     */
    public void setFloatingPlaceHolder(ViewGroup floatingHolderView, ViewGroup tabPlaceholderGroup, View tabPlaceholderView) {
        if (this.floatingHolderView != null) {
            // Both stored views are measured on each onScroll call; until they report non-zero
            // heights the floating holder is left as it is.
            this.floatingPlaceholderGroup = tabPlaceholderGroup;
            this.floatingPlaceholder = tabPlaceholderView;
            this.floatingHolderView.setPlaceHolderView(floatingHolderView, tabPlaceholderGroup);
        }
    }

    public float getHeaderOffset() {
        return headerOffset;
    }

    public void setBgBelowTitle(int resid) {
        // A resid of 0 or less is ignored and the view stays as it was.
        if (bgBelowTitle != null && resid > 0) {
            bgBelowTitle.setBackgroundResource(resid);
            bgBelowTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setShowNoMoreItem(boolean show) {
        if (adapter != null) {
            adapter.setEmptyTipEnabled(show);
        }
    }

    public void enableEmptyTip() {
        if (adapter != null) {
            adapter.setEmptyTipEnabled(true);
        }
    }

    /**
     * Receives the offsets from dispatchScrollOffset and clicks on the placeholder header added in
     * onViewCreated.
     */
    public interface OnScrollListener {

        void onFragmentScrolled(BaseFragment fragment, int scrollOffset, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onPlaceHolderClick(View v);

    }

    public void showTip(int iconId, int msgId){
        showTipWithIcon(iconId, msgId, false);
    }

    @Override
    public void showBusinessErrorView(String errorCode, String errorMsg) {
        super.showBusinessErrorView(errorCode, errorMsg);
        finishRefreshDelayed();
    }

    public void showTipWithIcon(int iconId, int msgId, boolean showPreSuffix){
        // The tip shows without its button; the pre and suffix are shown only when showPreSuffix
        // is true.
        if(tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setTipIcon(iconId);
            tipView.setTipMessage(msgId);
            tipView.showButton(false);
            if(showPreSuffix){
                tipView.showPreSuffix();
            }
        }
    }

    /**
     * scroll offset
     */
    private void dispatchScrollOffset(int scrollOffset, int firstPosition, int visibleCount, int totalCount) {
        // With no listener set, headerOffset is not updated either.
        if (scrollListener == null) {
            return;
        }
        // At the top, headerOffset follows the offset clamped to -headerHoldHeight..0; e.g. with
        // headerHoldHeight 200, -250 gives -200, -50 stays -50 and 10 gives 0. Any other first
        // position sets -headerHoldHeight.
        if (firstPosition == 0) {
            if (scrollOffset > 0) {
                headerOffset = 0;
            } else {
                headerOffset = scrollOffset < -headerHoldHeight ? -headerHoldHeight : scrollOffset;
            }
        } else {
            headerOffset = -headerHoldHeight;
        }
        scrollListener.onFragmentScrolled(this, scrollOffset, firstPosition, visibleCount, totalCount);
    }

    /**
     * 监听是上滑还是下滑
     */
    private void updateScrollDirection(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // Any Throwable from this bookkeeping, including DyHelper, is printed rather than thrown
        // out of the scroll callback.
        try {
            if (null != refreshListView && null != refreshListView.getRefreshableView()) {
                // Converts the list position into a data index by removing the header count, so
                // the first data row is 0.
                firstVisibleItem -= refreshListView.getRefreshableView().getHeaderViewsCount();
            }
            // Nothing is updated while both the first index and the visible count stay the same.
            if (scrollFirstPosition != firstVisibleItem || scrollTop != visibleItemCount) {//滑动变化,重新设置
                scrollFirstPosition = firstVisibleItem;
                scrollTop = visibleItemCount;
                // A larger first index than last time means scrolling down, e.g. 3 to 5 sets true;
                // an equal index keeps the previous direction.
                if (firstVisibleItem > lastFirstPosition) {
                    scrollingDown = true;
                } else if (firstVisibleItem < lastFirstPosition) {
                    scrollingDown = false;
                }
                DyHelper.checkVisibleVideos(activity, false, scrollingDown, view, visibleItemCount, firstVisibleItem);
                lastFirstPosition = firstVisibleItem;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
