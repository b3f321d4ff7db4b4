/*
 * Runs a paged list screen. It connects a pull-to-refresh list to an adapter that the subclass
 * creates. Pull-down, pull-up and load-more events all become requestData calls, and each response
 * comes back through onDataLoaded or onFailure. The page counter is shared state: requestData
 * resets or advances it before createRequest is called, so a subclass reads page while building
 * its request, and onFailure winds it back. Scroll callbacks work out a pixel offset of the list
 * content and pass it to the optional RefreshCallback. They also keep a clamped translation that
 * restoreScrollOffset compares against. Most members depend on onViewCreated having already
 * created the list, the adapter and the tip view.
 */
package com.garritro.babyhealth.ui.fragment;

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

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.biz.mine.PageLoadable;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.babyhealth.ui.view.TipView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * Fragment带下拉刷新和加载更多
 */
public abstract class BaseRefreshFragment<T, E> extends TitleFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        APIBase.ResponseListener<E>, PageLoadable, BaseRefreshListView.OnLoadMoreListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    public final static String TAG2 = BaseRefreshFragment.class.getSimpleName();
    public static final int FIRST_PAGE = 1;

    protected BaseRefreshListView refreshListView;

    protected BaseRefreshAdapter<T> adapter;
    protected TipView tipView;
    protected LoadMoreLayout loadMoreLayout;
    /**
     * Set from the overridable getStartPage while this class's fields are initialised, which
     * happens before any subclass field is assigned. An override therefore must not read subclass
     * fields.
     */
    protected int startPage = getStartPage(); // 第一页的数字
    /**
     * The page being requested or last loaded. requestData changes it before each request, and
     * onFailure may restore it.
     */
    protected int page = startPage;   // 第n页

    private View placeholderView;

    /**
     * When false, requestData never increments page, and a refresh resets it to FIRST_PAGE instead
     * of startPage.
     */
    private boolean autoLoadMore = true; // 是否自动分页
    private boolean noContentTipEnabled = false;

    /**
     * Last content offset in pixels. It is negative or zero while the list is scrolled up, and
     * onScrollChanged only dispatches when it is still 0.
     */
    private int scrollOffset = 0;
    protected int eventPosition = 0;
    private int topPadding = 0;
    /**
     * Largest upward translation: dispatchScroll clamps translationY to the range from
     * -headerOffset to 0.
     */
    private int headerOffset = 0;
    private float translationY = 0;
    protected FrameLayout refreshLayout;
    private boolean headerAdded = false;
    private View headerView = null;
    private RefreshCallback refreshCallback = null;
    /**
     * Page held just before a pull-down refresh. It is -1 after a load-more or an offline request,
     * which tells onFailure whether to restore it.
     */
    private int pageBeforeRefresh = -1;

    public void enableNoContentTip() {
        this.noContentTipEnabled = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.d(TAG2, "onViewCreated");

        refreshLayout = view.findViewById(R.id.pull_refresh_layout);
        refreshListView = view.findViewById(R.id.pull_refresh_list);
        // initViews runs after the two views are found but before the footer and adapter are read.
        // createAdapter must return a non-null adapter because tipView is taken from it.
        initViews();
        loadMoreLayout = refreshListView.getLoadMoreLayout();
        adapter = createAdapter();
        tipView = adapter.getTipView();
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLastItemVisibleListener(this);
        refreshListView.setOnLoadMoreListener(this);
        refreshListView.getRefreshableView().setOnItemClickListener(this);
        refreshListView.getRefreshableView().setOnItemLongClickListener(this);
        refreshListView.getRefreshableView().setCacheColorHint(0);
        refreshListView.getRefreshableView().setScrollingCacheEnabled(false);
        // The configured mode is applied here, but onActivityCreated disables pulling again until
        // onDataLoaded restores it.
        refreshListView.setRefreshMode(getRefreshMode(), getListMode());
        refreshListView.setAdapter(adapter);
        refreshListView.setEventSource(getEventSource());
        refreshListView.setScrollEmptyView(false);
        refreshListView.setShowIndicator(false);

        tipView.setClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The retry runs only if the click is not a rapid repeat and handleBack(true)
                // returns true. The tip is hidden before the reload starts.
                if (!ButtonClickUtil.isFastDoubleClick(v) && handleBack(true)) {
                    tipView.setVisibility(View.GONE);
                    onRefresh();
                }
            }
        });
        if (getArguments() != null) {
            // With the "PlaceHolder" argument set, the header returned by getUnusedHeaderView is
            // swapped for a placeholder header. Its top padding comes from setHeaderPadding, and
            // its clicks go to the RefreshCallback.
            if (getArguments().getBoolean("PlaceHolder")) {
                ListView listview = refreshListView.getRefreshableView();
                placeholderView = LayoutInflater.from(hostActivity).inflate(R.layout.view_header_placeholder, listview, false);
                placeholderView.setBackgroundResource(R.color.c2);
                listview.removeHeaderView(refreshListView.getUnusedHeaderView());
                listview.addHeaderView(placeholderView);
                placeholderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (refreshCallback != null) {
                            refreshCallback.onPlaceholderClick(v);
                        }
                    }
                });
            }
            // Bundle.getInt gives 0 when the key is absent.
            eventPosition = getArguments().getInt("EventPosition");
        }
        // Reapplies padding that a setHeaderPadding call stored before the view existed, since at
        // that time there was no placeholder to pad.
        setHeaderPadding(topPadding, headerOffset);

        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view == null) {
                    return;
                }
                if (view.getChildCount() == 0 || view.getChildAt(0) == null) {
                    return;
                }
                // Recomputed on every scroll so the pull and scroll-change listeners below can
                // tell whether list scrolling has produced an offset.
                scrollOffset = getScrollOffset(view);
                dispatchScroll(scrollOffset, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        refreshListView.setOnPullScrollListener(new PullToRefreshListView.a_2() {
            @Override
            public void a(int dy) {
                // The pulled distance is stored negated and dispatched with zero item counts. With
                // firstVisibleItem 0, dispatchScroll clamps the translation instead of pinning it.
                // Nothing is dispatched while the last row is visible.
                scrollOffset = -dy;
                if (isLastItemVisible()) {
                    return;
                }
                dispatchScroll(scrollOffset, 0, 0, 0);
            }
        });

        refreshListView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                ListView refreshableView = refreshListView.getRefreshableView();
                if (refreshableView == null) {
                    return;
                }
                if (refreshableView.getChildCount() == 0 || refreshableView.getChildAt(0) == null) {
                    return;
                }
                if (isLastItemVisible()) {
                    return;
                }
                int scrollY = refreshableView.getScrollY();
                // Covers the case where the inner list is scrolled past its top with no recorded
                // offset. The negative scrollY is sent as a positive offset, which makes
                // translationY 0.
                if (scrollOffset == 0 && scrollY < 0) {
                    dispatchScroll(-scrollY, 0, 0, 0);
                }
            }
        });
    }

    /**
     * Estimates how far the content has scrolled by assuming every row is as tall as the first
     * visible child. Example: 1 list header, first visible position 3, child top -20, row height
     * 100, no headerView gives -20 - (3-1)*100 = -220. Once past the headers, the height of the
     * header added by setHeaderHeight is also subtracted once. While a header is the first visible
     * row, its top is returned unchanged.
     */
    public int getScrollOffset(AbsListView listView) {
        View view = listView.getChildAt(0);
        if (view == null) {
            return 0;
        }
        int top = view.getTop();
        int firstVisiblePos = listView.getFirstVisiblePosition();
        int headerCount = refreshListView.getRefreshableView().getHeaderViewsCount();
        if (headerView != null) {
            if (firstVisiblePos >= headerCount) {
                top -= headerView.getHeight();
            }
        }
        if (firstVisiblePos < headerCount) {
            return top;
        } else {
            return top - (firstVisiblePos - headerCount) * view.getHeight();
        }
    }

    /**
     * True when the last visible position is the list's last row, headers and footers included.
     */
    private boolean isLastItemVisible() {
        ListView listView = refreshListView.getRefreshableView();
        int lastPos = 0;
        if (listView != null) {
            lastPos = listView.getCount();
        }
        return listView != null && listView.getLastVisiblePosition() == lastPos - 1;
    }

    /**
     * Nothing is computed when no callback is set, so translationY keeps its old value. Example
     * with headerOffset 150: offset 30 gives 0, offset -80 gives -80, offset -200 gives -150, and
     * any firstVisibleItem other than 0 gives -150.
     */
    private void dispatchScroll(int scrollOffset, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (refreshCallback != null) {
            if (firstVisibleItem == 0) {
                if (scrollOffset > 0) {
                    translationY = 0;
                } else if (scrollOffset < -headerOffset) {
                    translationY = -headerOffset;
                } else {
                    translationY = scrollOffset;
                }
            } else {
                translationY = -headerOffset;
            }
            refreshCallback.onScrolled(this, scrollOffset, firstVisibleItem, visibleItemCount, totalItemCount);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pulling stays disabled during the first load. The list is moved below the action bar
        // title height, and the first page is requested with a null view.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getListMode());
        setRefreshTopMargin(getResources().getDimensionPixelSize(R.dimen.actionbar_title_height));
        refreshData();
    }

    public void refreshData() {
        onPullDownToRefresh(null);
    }

    public abstract APIBaseRequest createRequest();

    public abstract BaseRefreshAdapter<T> createAdapter();

    public void initViews(){

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onLastItemVisible() {
        // Reaching the last row takes the same path as tapping the load-more footer.
        this.onLoadMore();
    }

    @Override
    public void onLoadMore() {
        LogUtil.i(TAG2, "onLoadMore");
        // Skipped while the footer is loading or reports no more data, so repeated last-row events
        // do not stack page increments or duplicate requests.
        if (loadMoreLayout.getState() != LoadMoreLayout.State.STATE_LOADING &&
                loadMoreLayout.getState() != LoadMoreLayout.State.STATE_NO_DATA) {
            refreshListView.setLoadMoreLoading();
            onPullUpToRefresh(refreshListView);
        }
    }

    public void scrollToBottom() {
        int count = adapter.getCount() - 1;
        refreshListView.getRefreshableView().setSelection(count);
    }

    public void setData(List list) {
        if (adapter != null) {
            adapter.setItems(list);
        }
    }

    public void addData(List<T> list) {
        if (adapter != null) {
            adapter.addData(list);
        }
    }

    public void addItem(T item) {
        if (adapter != null) {
            adapter.addItem(item);
        }
    }

    public void insertItem(T item) {
        if (adapter != null) {
            adapter.insertItem(item, 0);
        }
    }

    public void removeItem(T item) {
        if (adapter != null) {
            adapter.removeItem(item);
        }
    }

    public void insertData(List list) {
        if (adapter != null) {
            adapter.insertItems(list, 0);
        }
    }

    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setLoadMoreVisible(boolean visible) {
        if (loadMoreLayout != null) {
            loadMoreLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void markNoMoreData() {
        if (refreshListView != null) {
            refreshListView.setLoadMoreNoData();
        }
    }

    public int getDataCount() {
        if (adapter != null) {
            // Reports 0 whenever isDataEmpty is true, whatever getCount returns.
            return adapter.isDataEmpty() ? 0 : adapter.getCount();
        } else {
            return 0;
        }
    }

    public T getItem(int position) {
        if (adapter != null) {
            return adapter.getItem(position);
        } else {
            return null;
        }
    }

    /**
     * 刷新事件来源
     * @return 来源
     */
    protected BaseRefreshListView.EventSource getEventSource() {
        return BaseRefreshListView.EventSource.AUTO;
    }

    public PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    public BaseRefreshListView.RefreshType getListMode() {
        return BaseRefreshListView.RefreshType.AUTO;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestData(true);
    }

    /**
     * Example with autoLoadMore on, startPage 1 and page 3: a refresh stores 3 in
     * pageBeforeRefresh and sets page to 1, while a next-page call sets page to 4. Without network
     * the page is left unchanged, but the request is still sent. appendPage is true only for pages
     * above FIRST_PAGE.
     */
    public void requestData(boolean nextPage) {
        boolean hasNetwork = Util.hasNetwork(hostActivity);
        // Reset on every call so onFailure only restores a page that a refresh actually replaced.
        pageBeforeRefresh = -1;
        if (hasNetwork) {
            if (!nextPage) {
                pageBeforeRefresh = page;
                page = autoLoadMore ? startPage : FIRST_PAGE;
            } else {
                if (autoLoadMore) {
                    page++;
                }
            }
        }
        boolean appendPage = page > FIRST_PAGE;
        APIBaseRequest request = createRequest();
        if (request != null) {
            // The fragment itself is passed as both trailing arguments. The context is null when
            // isContextValid returns false, and nothing is sent if createRequest returns null.
            request.requestWithDirection(isContextValid() ? hostActivity : null, appendPage, true, this, this);
        }
    }

    protected boolean isContextValid() {
        return true;
    }

    protected void resetAdapter() {
        if (adapter != null) {
            adapter.clear();
        }
        if (refreshListView != null) {
            refreshListView.setLoadMoreDefault();
        }
    }

    /**
     * Marks the footer as having no more data. On the first page with no data, it also clears the
     * tip message and turns off the no-more-data footer display.
     */
    protected void handleEmptyLoad() {
        if (refreshListView != null) {
            refreshListView.setLoadMoreNoData();
        }
        if (page == FIRST_PAGE && adapter != null && adapter.isDataEmpty()) {
            if (tipView != null) {
                tipView.setTipMessage("");
            }
            setShowNoMoreData(false);
        }
    }

    public void setShowNoMoreData(boolean showNoMoreData) {
        if (refreshListView != null) {
            refreshListView.setIsShowNoMoreData(showNoMoreData);
        }
    }

    protected boolean isLoadingMore() {
        return false;
    }

    protected void onEmptyData() {

    }

    protected boolean shouldShowEmptyTip() {
        return true;
    }

    protected int getItemSpan(T t) {
        return 1;
    }

    protected int getNextPosition() {
        // FIRST_PAGE while on the start page; otherwise the span of the last loaded item.
        return page == startPage ? FIRST_PAGE : getLastItemIndex();
    }

    protected int getLastItemIndex() {
        return adapter != null && !adapter.isDataEmpty() ? getItemSpan(getItem(adapter.getCount() - 1)) : FIRST_PAGE;
    }

    public void onDataLoaded(List<T> list) {
        // Restores the refresh mode that onActivityCreated or onFailure disabled. The adapter is
        // cleared only when the start page is loaded, so later pages append.
        refreshListView.setRefreshMode(getRefreshMode(), getListMode());
        if (page == startPage) {
            resetAdapter();
        }

        // An empty start page runs onEmptyData. In AUTO mode, the footer is then marked as having
        // no data, or reset if shouldShowEmptyTip is false.
        if (list == null || list.isEmpty()) {
            if (page == startPage) {
                onEmptyData();
                if (getListMode() == BaseRefreshListView.RefreshType.AUTO) {
                    if (shouldShowEmptyTip()) {
                        handleEmptyLoad();
                    } else {
                        refreshListView.setLoadMoreDefault();
                    }
                }
            } else {
                // An empty later page means the end of the list. In AUTO mode with data already
                // shown, the footer is always marked as having no data.
                if (adapter.isDataEmpty()) {
                    onEmptyData();
                }
                if (getListMode() == BaseRefreshListView.RefreshType.AUTO) {
                    if (getDataCount() != 0) {
                        handleEmptyLoad();
                    } else {
                        if (shouldShowEmptyTip()) {
                            handleEmptyLoad();
                        } else {
                            refreshListView.setLoadMoreDefault();
                        }
                    }
                } else {
                    // In non-AUTO list mode, an empty page past the first only shows a toast.
                    if (page > FIRST_PAGE) {
                        ToastUtil.show(hostActivity, R.string.load_more_no_data);
                    }
                }
            }
        } else {
            if (getListMode() == BaseRefreshListView.RefreshType.AUTO) {
                refreshListView.setLoadMoreDefault();
            }
            addData(list);
        }
        // Runs for every outcome, so the header and footer spinners always stop.
        notifyAdapterChanged();
        finishRefresh();
    }

    public void finishRefreshDelayed() {
        if (refreshListView != null) {
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishRefresh();
                }
            }, 500);
        }
    }

    public void finishRefresh() {
        if (refreshListView != null) {
            refreshListView.refreshComplete();
        }
    }

    @Override
    public void onFailure(int errorCode, String exceptionMsg) {
        //加载更多失败回退到上一页
        if (pageBeforeRefresh >= 0 && !adapter.isDataEmpty()) {
            page = pageBeforeRefresh;
        } else if (autoLoadMore && page > getStartPage()) {
            page--;
        }
        // With no data, pulling is disabled; otherwise the error text, if any, is shown as a toast
        // over the existing list.
        if (adapter.isDataEmpty()) {
            if (refreshListView != null) {
                refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getListMode());
            }
        } else {
            if (!TextUtils.isEmpty(exceptionMsg)) {
                ToastUtil.show(hostActivity, exceptionMsg);
            }
        }

        if (getListMode() == BaseRefreshListView.RefreshType.AUTO) {
            if (refreshListView != null) {
                refreshListView.setLoadMoreDefault();
            }
        }
        // The refresh indicator is stopped after 500 ms instead of at once.
        finishRefreshDelayed();
    }

    @Override
    public void showNetworkError(boolean error) {
        // The network tip replaces the list only on the first page with no data. Otherwise just
        // the indicator is stopped.
        if (page == FIRST_PAGE && adapter != null && adapter.isDataEmpty()) {
            if (noContentTipEnabled) {
                showNetworkTip(error);
            } else {
                super.showNetworkError(error);
            }
        }
        finishRefreshDelayed();
    }

    @Override
    public void showMessage(String tip, String msg) {
        super.showMessage(tip, msg);
        finishRefreshDelayed();
    }

    @Override
    public void showEmptyTip() {
        // On later pages an empty result only marks the footer, and the items already shown stay.
        if (page == FIRST_PAGE) {
            if (noContentTipEnabled) {
                showTip(R.drawable.tip_to_record, R.string.no_content);
            } else {
                super.showEmptyTip();
            }
        } else if (refreshListView != null) {
            refreshListView.setLoadMoreNoData();
        }
        finishRefresh();
    }

    @Override
    public void onRefresh() {
        onPullDownToRefresh(refreshListView);
    }

    @Override
    public void onRefreshEnd() {
        super.onRefreshEnd();
        // Same cleanup as onFailure for the no-data and AUTO cases, without touching page.
        if (adapter.isDataEmpty()) {
            refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getListMode());
        }
        if (getListMode() == BaseRefreshListView.RefreshType.AUTO) {
            refreshListView.setLoadMoreDefault();
        }
        finishRefreshDelayed();
    }

    public void showNetworkTip(boolean serverError) {
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setTipIcon(R.drawable.tip_nowifi);
            tipView.setTipMessage(serverError ? R.string.server_error : R.string.no_network_notice);
            tipView.setButtonVisible(true);
        }
    }

    public void showTip(int iconId, int messageId) {
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setTipIcon(iconId);
            tipView.setTipMessage(messageId);
            tipView.setButtonVisible(false);
        }
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public void removeItemAt(int position) {
        if (adapter != null) {
            adapter.removeItemAt(position);
        }
    }

    /**
     * The first call creates a blank LinearLayout header of the given height and adds it to the
     * list. Later calls only resize it. If the list does not exist yet, the view is kept and added
     * on the next call. getScrollOffset subtracts this header's height.
     */
    public void setHeaderHeight(int headerHeight) {
        if (headerAdded) {
            UIUtil.setAbsListViewParams(headerView, ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        } else {
            if (headerView == null) {
                headerView = new LinearLayout(hostActivity);
                headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
            } else {
                UIUtil.setAbsListViewParams(headerView, ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
            }

            if (refreshListView != null) {
                refreshListView.getRefreshableView().addHeaderView(headerView);
                headerAdded = true;
            }
        }
    }

    public void setListMargin(int left, int top, int right, int bottom) {
        UIUtil.setFrameLayoutMargin(refreshListView, left, top, right, bottom);
    }

    public void removeHeaderView2() {
        // headerView is kept after removal, so a later setHeaderHeight adds the same view back.
        if (headerAdded && headerView != null) {
            if (refreshListView != null) {
                refreshListView.getRefreshableView().removeHeaderView(headerView);
            }
            headerAdded = false;
        }
    }

    public void cancelTouch() {
        // Sends a synthetic cancel event at the origin to end any touch gesture the list is
        // tracking.
        MotionEvent motionEvent = MotionEvent.obtain(DateTimeUtil.getCurrentTimestamp(), DateTimeUtil.getCurrentTimestamp(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
        refreshListView.dispatchTouchEvent(motionEvent);
    }

    public void scrollToTop() {
        if (refreshListView == null || refreshListView.getRefreshableView() == null) {
            return;
        }
        ListView listView = refreshListView.getRefreshableView();
        // A tiny smooth scroll is started first. The jump to row 0 is posted so it runs after that
        // scroll has begun.
        listView.smoothScrollBy(0, 10);
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (refreshListView != null && refreshListView.getRefreshableView() != null) {
                    refreshListView.getRefreshableView().setSelection(0);
                }

            }
        });
    }

    public void setRefreshCallback(RefreshCallback callback) {
        refreshCallback = callback;
    }

    public void scrollToPosition(int scrollPixel) {
        if (refreshListView == null || refreshListView.getRefreshableView() == null) {
            return;
        }
        int pos = refreshListView.getRefreshableView().getHeaderViewsCount();
        // Puts the first row after the headers scrollPixel pixels below the top of the list.
        refreshListView.getRefreshableView().setSelectionFromTop(pos, scrollPixel);
    }

    public void restoreScrollOffset(int offset) {
        if (refreshListView == null || refreshListView.getRefreshableView() == null) {
            return;
        }
        // Skipped when the offset equals the last translationY computed by dispatchScroll.
        // Otherwise the last header is placed at that offset, which requires at least one header.
        if (offset == translationY) {
            return;
        }
        int pos = refreshListView.getRefreshableView().getHeaderViewsCount();
        if (pos > 0) {
            refreshListView.getRefreshableView().setSelectionFromTop(pos-1, offset);
        }
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public int getStartPage() {
        return FIRST_PAGE;
    }

    /**
     * Lets a host react to list scrolling, for example by moving its own header by the reported
     * offset, and receive clicks on the placeholder header.
     */
    public interface RefreshCallback {
        void onScrolled(BaseFragment fragment, int scrollOffset, int firstVisibleItem, int visibleItemCount, int totalItemCount);
        void onPlaceholderClick(View v);
    }

    /**
     * Stores both values so onViewCreated can reapply them if the views do not exist yet.
     * headerOffset only feeds the clamping in dispatchScroll.
     */
    public void setHeaderPadding(int topPadding, int headerOffset) {
        this.topPadding = topPadding;
        this.headerOffset = headerOffset;
        if (placeholderView != null) {
            placeholderView.setPadding(0, topPadding, 0, 0);
        }
        setRefreshTopMargin(topPadding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    public boolean isHeaderRefreshing() {
        return refreshListView != null && refreshListView.isHeaderRefreshing();
    }

    public boolean isFooterRefreshing() {
        return refreshListView != null && refreshListView.isFooterRefreshing();
    }

    public void updateRefreshMode() {
        if (refreshListView != null) {
            PullToRefreshBase.Mode mode = refreshListView.getMode();
            // Modes are compared by ordinal, and the list is reset only when the configured mode
            // differs from the current one.
            if (getRefreshMode().ordinal() != mode.ordinal()) {
                refreshListView.setRefreshMode(getRefreshMode(), getListMode());
            }
        }
    }

    public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int state) {

    }

    @Override
    public abstract Object getTitle2();
}
