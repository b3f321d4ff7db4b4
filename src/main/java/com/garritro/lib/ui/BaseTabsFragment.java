/*
 * Abstract fragment that shows a pull-to-refresh ListView. The list header holds a body from the
 * subclass and one row of tabs. A second, floating copy of the tab row (tabLayout) is shown only
 * once the list has scrolled far enough. onViewCreated finds the views, asks the subclass
 * factories for the adapter, header body, side views and tab titles, builds both tab rows and then
 * starts the first load. A tab click in either row calls selectTab, which resets to page 1 and
 * reloads, and then refreshTabStates, which restyles both rows. loadData updates pageIndex before
 * it asks createRequest for the request, pull-down reloads page 1, pull-up fetches the next page,
 * and failures go to ResponseErrorNotifier.
 */
package com.garritro.lib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 带Tab的分页列表
 */
public abstract class BaseTabsFragment<T extends BaseAdapter, E, F> extends BaseFragment
        implements PullToRefreshBase.OnRefreshListener2, APIBase.ResponseListener<F> {

    private final String TAG = "BaseTabsFragment";

    protected T adapter;
    protected ListView listView;

    /**
     * Index of the highlighted tab in both rows; set by setupTabs and selectTab, read by
     * refreshTabStates.
     */
    protected int selectedTab = 0;
    /**
     * Scroll threshold in pixels, recomputed as header height minus tabHeight on every header
     * layout; it is 0 until the first layout, so any positive scroll shows the floating row before
     * then.
     */
    protected int scrollTabHeight = 0;
    /**
     * One-based page number; loadData resets it to 1 or advances it before createRequest runs.
     */
    protected int pageIndex = 1;
    /**
     * Holds the isLoadMore flag of the latest loadData call: true after a load-more, false after a
     * reload.
     */
    protected boolean refreshing = false;

    protected List<E> dataList = new ArrayList<>();
    protected View headerView;
    /**
     * Pixel height of one tab row, read once from base_common_tab_height in onViewCreated.
     */
    private int tabHeight;

    @Override
    public int getContentView() {
        return R.layout.base_holder_tabs_fragment;
    }

    /**
     * Either a null container or a null createHeaderBody result leaves the header body empty.
     */
    private void addHeaderBody(LinearLayout parent) {
        View view = createHeaderBody();
        if (parent != null && view != null) {
            parent.addView(view);
        }
    }

    /**
     * Inflated with no parent and attached later as the list header in onViewCreated;
     * leftContainer is looked up inside this header under id header_tab_right_container.
     */
    private void initHeaderView(View view) {
        headerView = LayoutInflater.from(activity).inflate(R.layout.holder_tab_header, null);
        headerTabLayout = headerView.findViewById(R.id.header_tablayout);
        leftContainer = headerView.findViewById(R.id.header_tab_right_container);
        addHeaderBody((LinearLayout) headerView.findViewById(R.id.header_body));
    }

    /**
     * createLeftContent and createRightContent are each invoked twice here, once for the null
     * check and once for the added view, so they should return a non-null view on both calls;
     * clearing the container first makes a repeat call replace the old view rather than stack a
     * new one.
     */
    private void attachRightViews() {
        if (createLeftContent() != null && leftContainer != null) {
            leftContainer.removeAllViews();
            leftContainer.addView(createLeftContent());
        }

        if (createRightContent() != null && rightContainer != null) {
            rightContainer.removeAllViews();
            rightContainer.addView(createRightContent());
        }
    }

    /**
     * 设置Tab
     * @param tabTitles 标签文本数组
     * @param tabIndex 默认显示的Tab下标
     * */
    protected void setupTabs(String[] tabTitles, int tabIndex) {
        // Stored before the guard, so the default index is kept even when no tab views get built.
        this.selectedTab = tabIndex;
        int size = Util.getCount(tabTitles);

        // With no containers or no titles nothing is built, and refreshTabStates later finds empty
        // arrays and does nothing.
        if ((tabTitleContainer == null || headerTabLayout == null) || size <= 0) {
            return;
        }

        // Each row keeps parallel title and underline arrays indexed by tab position;
        // refreshTabStates only restyles a row when its two arrays have the same length.
        titleViews = new BaseTextView[size];
        titleLines = new View[size];

        headerTitleViews = new BaseTextView[size];
        headerTitleLines = new View[size];

        // Every iteration inflates two identical tab items, one for the floating row
        // (tabTitleContainer) and one for the header row (headerTabLayout), so the rows always
        // have the same count and order.
        for (int index = 0; index < tabTitles.length; index++) {
            // 浮动
            View view = LayoutInflater.from(activity).inflate(R.layout.holder_tab_item, null);
            BaseTextView title = (BaseTextView) view.findViewById(R.id.tab_title);
            title.setText(tabTitles[index]);
            // The selected tab gets color_c6_4a and a visible underline, the rest text_color_c21
            // and no underline; e.g. tabIndex 1 with three titles underlines only the second tab.
            title.setTextAppearance(index == selectedTab ? R.style.color_c6_4a : R.style.text_color_c21);
            // The tag carries the index that the click handler casts back to int.
            title.setTag(index);
            View titleLine = view.findViewById(R.id.tab_title_line);
            int lineVisibility = selectedTab == index ? View.VISIBLE : View.GONE;
            titleLine.setVisibility(lineVisibility);
            // Each setVisibility in this class is followed by VdsAgent.onSetViewVisibility with
            // the same view and value; keep the two calls together when changing visibility.
            VdsAgent.onSetViewVisibility(titleLine, lineVisibility);

            titleViews[index] = title;
            titleLines[index] = titleLine;

            tabTitleContainer.addView(view);

            title.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View view) {
                    // selectTab runs before refreshTabStates, so the new index is stored before
                    // both rows are restyled.
                    selectTab((int) view.getTag());
                    refreshTabStates();
                }
            }));
            
            // ListView一部份滚动出屏幕的Tab
            View headerView = LayoutInflater.from(activity).inflate(R.layout.holder_tab_item, null);
            BaseTextView headerTitle = headerView.findViewById(R.id.tab_title);
            headerTitle.setText(tabTitles[index]);
            headerTitle.setTextAppearance(index == selectedTab ? R.style.color_c6_4a : R.style.text_color_c21);
            headerTitle.setTag(index);
            View headerTitleLine = headerView.findViewById(R.id.tab_title_line);
            int headerLineVisibility = selectedTab == index ? View.VISIBLE : View.GONE;
            headerTitleLine.setVisibility(headerLineVisibility);
            VdsAgent.onSetViewVisibility(headerTitleLine, headerLineVisibility);

            headerTitleViews[index] = headerTitle;
            headerTitleLines[index] = headerTitleLine;

            headerTabLayout.addView(headerView);

            headerTitle.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View view) {
                    selectTab((int) view.getTag());
                    refreshTabStates();
                }
            }));
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Read before the layout listener below uses it to compute scrollTabHeight.
        tabHeight = activity.getResources().getDimensionPixelSize(R.dimen.base_common_tab_height);

        // Must run first: addHeaderView needs headerView, and setupTabs needs headerTabLayout.
        initHeaderView(rootView);

        // A null adapter is allowed; the list is then left without one.
        adapter = createAdapter();

        tabLayout = rootView.findViewById(R.id.tablayout);
        tabTitleContainer = rootView.findViewById(R.id.tablayout_container);
        rightContainer = rootView.findViewById(R.id.tab_right_container);
        refreshListView = rootView.findViewById(R.id.pull_refresh_view);
        listView = refreshListView.getRefreshableView();
        refreshListView.setOnRefreshListener(this);

        // The transparent selector removes the highlight on pressed rows.
        listView.setSelector(getResources().getDrawable(R.color.transparent));
        // The header is added before setAdapter, which older Android versions require; it becomes
        // list position 0, so its height is the first one OnScrollYListener sums.
        listView.addHeaderView(headerView);
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        refreshListView.setOnScrollListener(new OnScrollYListener() {

            @Override
            public void dispatchScrollState(AbsListView view, int scrollState) {
                onListScrolled(view, scrollState);
            }

            @Override
            protected void dispatchScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                          int totalItemCount) {
                super.dispatchScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                onListScrollChanged(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            @Override
            protected void onScrollYChanged(int scrollY) {
                LogUtil.d(TAG, "mRefreshListView scrollY[" + scrollY + "]");
                // Every scroll event re-evaluates whether the floating tab row should be visible.
                updateTabLayoutVisibility(scrollY);
            }

        });

        // Runs after leftContainer (from initHeaderView) and rightContainer (found above) are set;
        // a null container skips its side.
        attachRightViews();

        tabTitles = getTabTitles();
        setupTabs(tabTitles, getDefaultTabIndex());

        // Example: a header of 600 px and tabHeight 120 px give a threshold of 480 px.
        headerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                scrollTabHeight = headerView.getHeight() - tabHeight;
                LogUtil.d(TAG, "onLayoutChange mScrollTabHeight[" + scrollTabHeight + "]");
            }
        });

        // The floating row starts hidden and appears only after scrolling past scrollTabHeight.
        tabLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tabLayout, View.GONE);
        loadData(false);
    }

    /**
     * No-op hooks that subclasses may override to receive the raw scroll-state and scroll
     * callbacks.
     */
    protected void onListScrolled(AbsListView view, int scrollState) {

    }

    protected void onListScrollChanged(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                       int totalItemCount) {

    }

    /**
     * The comparison is strict: with a threshold of 480, a scrollY of 500 shows the row and 480
     * hides it. onTabLayoutScrolled is called on every event while tabLayout exists, whether or
     * not the visibility changed.
     */
    protected void updateTabLayoutVisibility(int scrollY) {
        if (tabLayout != null) {
            int visibility = scrollY > scrollTabHeight ? View.VISIBLE : View.GONE;
            tabLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(tabLayout, visibility);
            onTabLayoutScrolled(scrollY);
        }
    }

    protected void onTabLayoutScrolled(int scrollY) {
    }

    /**
     * @param tabIndex Tab索引
     */
    protected void selectTab(int tabIndex) {
        // Does not restyle the tabs; callers must follow it with refreshTabStates, as the click
        // handlers do.
        this.selectedTab = tabIndex;
        // 重置页码
        this.pageIndex = 1;
        loadData(false);
    }

    /**
     * 刷新Tab状态
     */
    protected void refreshTabStates() {
        // Each row is checked on its own: selectedTab must lie in [0, count) and the title and
        // underline arrays must match in length. With 3 tabs and selectedTab 3, neither row
        // changes.
        if (selectedTab > -1 && Util.getCount(titleViews) > 0 && selectedTab < Util.getCount(titleViews) &&
                (Util.getCount(titleViews) == Util.getCount(titleLines))) {
            for (int index = 0; index < titleViews.length; index++) {
                // 浮动
                titleViews[index].setTextAppearance(index == selectedTab ? R.style.color_c6_4a : R.style.text_color_c21);
                int lineVisibility = index == selectedTab ? View.VISIBLE : View.GONE;
                titleLines[index].setVisibility(lineVisibility);
                VdsAgent.onSetViewVisibility(titleLines[index], lineVisibility);
            }
        }

        if (selectedTab > -1 && Util.getCount(headerTitleViews) > 0 && selectedTab < Util.getCount(headerTitleViews) &&
                (Util.getCount(headerTitleViews) == Util.getCount(headerTitleLines))) {
            for (int index = 0; index < headerTitleViews.length; index++) {
                // ListView一部份滚动出屏幕的Tab
                headerTitleViews[index].setTextAppearance(index == selectedTab ? R.style.color_c6_4a : R.style.text_color_c21);
                int lineVisibility = index == selectedTab ? View.VISIBLE : View.GONE;
                headerTitleLines[index].setVisibility(lineVisibility);
                VdsAgent.onSetViewVisibility(headerTitleLines[index], lineVisibility);
            }
        }
    }

    /**
     * 加载数据
     *
     * @param isLoadMore 是否加载下一页
     */
    public void loadData(boolean isLoadMore) {
        this.refreshing = isLoadMore;
        // Offline, pageIndex is left as is but a request is still made; e.g. at page 2 an offline
        // pull-up keeps pageIndex at 2.
        if (Util.hasNetwork(activity)) {
            if (isLoadMore) {
                pageIndex = pageIndex + 1;
            } else {
                pageIndex = 1;
            }
        }
        // Called after pageIndex is updated, so the request is built from the new page; a null
        // request skips the load.
        APIBaseRequest request = createRequest();
        if (request != null) {
            request.requestWithDirection(activity, isLoadMore, true, this, this);
        }
    }

    @Override
    public void refresh() {
        // The base refresh runs first, then the list reloads from page 1.
        super.refresh();
        refreshing = false;
        loadData(false);
    }

    protected BaseRefreshListView refreshListView;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadData(true);
    }

    /**
     * The floating tab bar, found in the root layout and toggled by updateTabLayoutVisibility.
     */
    protected RelativeLayout tabLayout;
    protected LinearLayout tabTitleContainer;
    /**
     * The tab row inside the list header, found by initHeaderView.
     */
    protected LinearLayout headerTabLayout;
    protected RelativeLayout leftContainer;
    protected RelativeLayout rightContainer;
    protected BaseTextView[] titleViews;
    protected View[] titleLines;
    protected BaseTextView[] headerTitleViews;
    protected View[] headerTitleLines;
    protected String[] tabTitles;

    /**
     * 创建Adapter
     */
    protected abstract T createAdapter();

    /**
     * 创建一个请求
     */
    protected abstract APIBaseRequest createRequest();

    /**
     * 创建List Header中的main部份
     */
    protected abstract View createHeaderBody();

    /**
     * 创建Tab右边的内容
     */
    protected abstract View createRightContent();

    /**
     * 创建List Header中Tab右边的内容
     */
    protected abstract View createLeftContent();

    /**
     * 获取默认的Tab下标
     */
    protected abstract int getDefaultTabIndex();

    /**
     * 获取Tab标题文本数组
     *
     * @return 标题文本数组
     */
    protected abstract String[] getTabTitles();

    /**
     * Failures are handed to ResponseErrorNotifier together with this fragment.
     */
    @Override
    public void onFailureWithException(String message, Exception e) {
        ResponseErrorNotifier.notifyError(this, message, e);
    }
}
