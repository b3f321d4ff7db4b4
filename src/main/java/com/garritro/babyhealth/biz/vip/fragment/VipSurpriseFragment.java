/*
 * Shows a VIP surprise page as a pull-to-refresh list. A header view holds a top banner, a row of
 * entrance buttons, a free-goods strip, a second banner and a tab strip, and the list rows are
 * special-price goods grouped into sections. onViewCreated builds the header and a floating copy
 * of the tab strip, and each successful GetVipSurprise response rebuilds the header content, the
 * tabs and the rows. tabGoodIndexes links tabs and rows: selecting a tab scrolls the list to its
 * section, and scrolling the list moves both tab indicators to the section at the top. needReload
 * blocks tab-driven scrolling until a response or a failure has arrived.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.api.vip.GetVipSurprise;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.vip.adapter.VipSurpriseAdapter;
import com.garritro.babyhealth.biz.vip.widget.GoodItemView;
import com.garritro.babyhealth.biz.vip.widget.VipEntranceItemView;
import com.garritro.babyhealth.biz.vip.widget.VipZoneItemTitleView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.OnScrollYListener;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTabLayout;
import com.garritro.lib.ui.view.TopFloatingPlaceHolderView;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.StatusChangeHelper;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends the base refresh fragment, which provides refreshListView, adapter and the request
 * cycle; this class supplies the adapter and request and turns each response into header views and
 * rows in onSuccess.
 */
public class VipSurpriseFragment extends BaseRefreshFragment<GetVipSurprise.Good, GetVipSurprise.GetVipSurpriseRsp> {

    private static final String TAG = "VipSurpriseFragment";

    /**
     * Above this many entrances the row switches from equal shares of the screen width to
     * fixed-width items and shows the sticky mask.
     */
    private static final int ENTRANCE_COLUMNS = 4;

    /**
     * Divisor of the screen width for each entrance when there are more than four, so four and a
     * half items fit across; at 1080 px each item is 240 px.
     */
    private static final float ENTRANCE_WIDTH_RATIO = 4.5F;

    /**
     * Scroll distance at which the header's tab strip reaches the top of the list; recomputed on
     * each header layout as header height minus tabHeight.
     */
    private int scrollOffset = 0;

    /**
     * Tab strip height in pixels (50 dp); used for scrollOffset and as the list's top padding
     * while the floating strip is shown.
     */
    private int tabHeight;

    private int scrollY = 0;

    /**
     * Pixel sizes computed once in onViewCreated from screen metrics and dimension resources.
     */
    private int screenWidth, goodItemWidth, goodItemRowHeight, listVisibleHeight;

    /**
     * True while a reload is pending, and scrollToTab does nothing while it is set; pull-down
     * refresh and some status changes set it, and onSuccess or onFailure clear it.
     */
    private boolean needReload = true;

    private VipSurpriseAdapter vipSurpriseAdapter;

    private StatusChangeHelper statusChangeHelper;

    private View headerView, stickyMaskView;

    private AdvertisementView topBanner, specialBanner;

    private LinearLayout entranceLayout, freeGoodsContainer, freeGoodsLayout;

    private BaseTabLayout headerTabLayout, floatingTabLayout;

    /**
     * Section names from the last response, one per tab, in response order.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Start index of each section among the goods rows: seeded with 0 and followed by running
     * totals, so it has one more entry than there are tabs; sections of 3 and 5 goods give [0, 3,
     * 8].
     */
    private List<Integer> tabGoodIndexes = new ArrayList<>();

    private ListView listView;

    private VipZoneItemTitleView freeTitleView, specialTitleView;

    @Override
    public BaseRefreshAdapter<GetVipSurprise.Good> createAdapter() {
        // A typed reference is kept so onSuccess can set the empty holder height; onSuccess
        // returns early while it is null.
        vipSurpriseAdapter = new VipSurpriseAdapter(activity);
        return vipSurpriseAdapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetVipSurprise();
    }

    /**
     * Both callbacks treat reselection like selection, so tapping the current tab scrolls to its
     * section again.
     */
    private TabLayout.OnTabSelectedListener headerTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            scrollToTab(tab, false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            scrollToTab(tab, false);
        }
    };

    /**
     * Same handling for the floating strip, which passes true so the floating layout's indicator
     * is the one moved.
     */
    private TabLayout.OnTabSelectedListener floatingTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            scrollToTab(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            scrollToTab(tab, true);
        }
    };

    /**
     * Lets each banner check whether it went from hidden to shown; called when the page becomes
     * visible and on every scroll change.
     */
    private void updateBannerVisibility() {
        if (specialBanner != null && specialBanner.getBannerView() != null) {
            specialBanner.getBannerView().checkIsFromInvisibleToVisible();
        }
        if (topBanner != null && topBanner.getBannerView() != null) {
            topBanner.getBannerView().checkIsFromInvisibleToVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (statusChangeHelper != null) {
            statusChangeHelper.setUserVisibleHint(isVisibleToUser);
        }

        // Logs a page view each time the fragment becomes visible to the user, then rechecks the
        // banners.
        if (isVisibleToUser) {
            StatisticsUtil.onGioEvent(new GIOInfo("vipsurprised"));
            StatisticsUtil.onEvent(activity, "vipsurprised", EventContants.getPageSourceLabel(activity));
            updateBannerVisibility();
        }
    }

    private void onEntranceClicked(int position, HomeIndexData.HomeToolListData data) {
        String name = data.getName();
        // Entrances are logged 1-based, so the first entrance is reported as 1 in both events.
        int index = position + 1;
        StatisticsUtil.onGioVipServiceEvent("vipsurprised_service", name, String.valueOf(index));
        StatisticsUtil.onEvent(activity, "vipsurprised", String.format(Locale.getDefault(), "惊喜入口配置位置%d点击", index));
    }

    private void onGoodItemClicked(AdapterView parent, View view, int position, long id) {
        // Fast repeated taps on the same row are ignored.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // ListView positions include header views; subtracting them gives the adapter index,
            // so with one header the first goods row at position 1 maps to item 0.
            position -= listView.getHeaderViewsCount();
            GetVipSurprise.Good item = adapter.getItem(position);
            // Only an item found at that index opens its skip target and is logged.
            if (item != null) {
                ComponentModelUtil.openSkip(activity, item.getSkipModel());
                GIOInfo info = new GIOInfo("vipsurprised_virtualmoney2");
                info.setContentID(String.valueOf(item.getId()));
                StatisticsUtil.onGioEvent(info);
                StatisticsUtil.onEvent(activity, "vipsurprised", "特价购的园豆商品总点击");
            }
        }
    }


    @Override
    public BaseRefreshListView.PullStyle getPullStyle() {
        return BaseRefreshListView.PullStyle.AUTO;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        // A failed load still clears needReload so the tabs respond to taps on whatever content is
        // shown.
        needReload = false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Set before the base refresh so tab taps are ignored until the new response arrives.
        needReload = true;
        super.onPullDownToRefresh(refreshView);
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        screenWidth = ScreenUtil.getScreenWidth(activity);
        // Free-goods items scale a width of 120 out of 375 to the screen; 1080 px gives 345 px,
        // and multiplying before dividing keeps integer precision.
        goodItemWidth = screenWidth * 120 / 375;
        // One goods row is the image height plus its margin above and below.
        goodItemRowHeight = Util.getPixelFromDimen(activity, R.dimen.vip_surprise_list_image_height) + Util.getPixelFromDimen(activity, R.dimen.vip_surprise_list_image_margin) * 2;
        // Screen height minus the status bar and three action bar heights; onSuccess compares the
        // last section's total row height against it.
        listVisibleHeight = ScreenUtil.getScreenHeight(activity) - Util.getStatusBarHeight(activity) - Util.getPixelFromDimen(activity, R.dimen.actionbar_title_height) * 3;
        listView = refreshListView.getRefreshableView();

        // Each response replaces all rows, so load-more is turned off.
        refreshListView.setIsNeedLoadMore(false);

        // Needs listView set just above, because the header, scroll listener and header attachment
        // all go onto it.
        addHeaderView(view);


        refreshListView.setOnItemClickListener((parent, itemView, position, id) -> onGoodItemClicked(parent, itemView, position, id));

        // The helper is driven by the fragment's own lifecycle calls: onCreate here, then
        // onResume, onHiddenChanged and setUserVisibleHint.
        statusChangeHelper = new StatusChangeHelper(activity);
        statusChangeHelper.onCreate();
        statusChangeHelper.setStatusChangeListener(new StatusChangeHelper.StatusChangeListener() {
            @Override
            public void onStatusChange(boolean b, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, boolean b7) {
                // Only the first, third, fourth and seventh flags trigger a reload, which marks
                // needReload and requests the page again.
                if (b || b4 || b3 || b7) {
                    needReload = true;
                    requestPage(false);
                }
            }
        });
        // A page view is also logged on creation, besides each time the page becomes visible.
        StatisticsUtil.onGioEvent(new GIOInfo("vipsurprised"));
        StatisticsUtil.onEvent(activity, "vipsurprised", EventContants.getPageSourceLabel(activity));
    }


    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statusChangeHelper != null) {
            statusChangeHelper.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (statusChangeHelper != null) {
            statusChangeHelper.onHiddenChanged(hidden);
        }
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        // After the base auto-refresh, the refresh view's top margin is reset to 0.
        setRefreshViewTopMargin(0);
    }

    private void scrollToTab(TabLayout.Tab tab, boolean isFromFloating) {
        // Taps while needReload is set do nothing, so the list is not moved before content has
        // arrived.
        if (tab != null && !needReload) {
            int pos = tab.getPosition();
            // Moves the indicator of the strip the tap came from.
            if (isFromFloating) {
                floatingTabLayout.setScrollPosition(pos, 0, true);
            } else {
                headerTabLayout.setScrollPosition(pos, 0, true);
            }

            // Tab 0 targets the first goods row after the header views; any other tab adds its
            // section start when tabGoodIndexes has an entry for it. With one header and [0, 3,
            // 8], tab 1 targets row 4.
            int listIndex = listView.getHeaderViewsCount();
            if (pos != 0 && Util.getCount(tabGoodIndexes) > pos) {
                listIndex += tabGoodIndexes.get(pos);
            }
            listView.setAdapter(adapter);
            // An offset of -1 puts the row's top one pixel above the list's top edge.
            listView.setSelectionFromTop(listIndex, -1);
        }
    }

    private void initTabTextColors(TabLayout layout) {
        if (layout != null) {
            // The first color is for unselected tabs, the second for the selected tab.
            layout.setTabTextColors(activity.getResources().getColor(R.color.c4_9B), activity.getResources().getColor(R.color.c6_4a));
        }
    }

    private void addHeaderView(View view) {
        // Inflated without a parent; listView.addHeaderView attaches it at the end of this method.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_vip_surprise_header, null);
        topBanner = headerView.findViewById(R.id.top_banner_header);
        topBanner.setShowBannerTag(false);
        topBanner.setShowBannerTitle(false);
        topBanner.setAttachedFragment(this);

        entranceLayout = headerView.findViewById(R.id.tool_layout_header);

        stickyMaskView = headerView.findViewById(R.id.surprise_top_mask);
        // Starts hidden; onSuccess shows it only when there are more than four entrances.
        stickyMaskView.setVisibility(View.GONE);

        freeTitleView = headerView.findViewById(R.id.goods_layout_title_header);
        freeTitleView.setTitle(activity.getString(R.string.vip_surprise_free_title));
        freeGoodsContainer = headerView.findViewById(R.id.ll_free_goods);
        freeGoodsLayout = headerView.findViewById(R.id.goods_layout_header);

        specialTitleView = headerView.findViewById(R.id.goods_layout_title2_header);
        specialTitleView.setTitle(activity.getString(R.string.vip_surprise_special_title));
        specialBanner = headerView.findViewById(R.id.vip_special_banner_header);
        specialBanner.setShowBannerTag(false);
        specialBanner.setShowBannerTitle(false);
        specialBanner.setAttachedFragment(this);

        headerTabLayout = headerView.findViewById(R.id.vip_surprise_strip_header);
        initTabTextColors(headerTabLayout);

        tabHeight = ScreenUtil.dip2px(activity, 50);

        // The header's height changes as onSuccess fills or hides its sections, so scrollOffset is
        // recomputed on every layout pass.
        headerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                scrollOffset = headerView.getHeight() - tabHeight;
            }
        });

        // A second copy of the tab strip lives in the floating holder, outside the list, and is
        // shown once the header strip scrolls past.
        View floatTabView = LayoutInflater.from(activity).inflate(R.layout.layout_vip_surprise_tab, null);
        floatingTabLayout = floatTabView.findViewById(R.id.surprise_float_tabview);
        initTabTextColors(floatingTabLayout);

        // Both strips are registered with the activity's skin delegate through weak references,
        // which do not keep the views alive.
        if (((BaseActivity) activity).getSkinDelegate().getSkinViews() != null) {
            ((BaseActivity) activity).getSkinDelegate().getSkinViews().add(new WeakReference<>(headerTabLayout));
            ((BaseActivity) activity).getSkinDelegate().getSkinViews().add(new WeakReference<>(floatingTabLayout));
        }

        final TopFloatingPlaceHolderView floatingHolder = getFloatingHolderView();
        // Clearing the holder first leaves the floating strip as its only child.
        floatingHolder.removeAllViews();
        floatingHolder.addView(floatTabView);

        int screenWidth = ScreenUtil.getScreenWidth(activity);
        // The floating strip's parent is widened to the full screen width.
        ViewGroup.LayoutParams layoutParams = ((ViewGroup) floatingTabLayout.getParent()).getLayoutParams();
        layoutParams.width = screenWidth;
        ((ViewGroup) floatingTabLayout.getParent()).setLayoutParams(layoutParams);

        refreshListView.setOnScrollListener(new OnScrollYListener() {
            @Override
            protected void onScrollYChanged(int scrollY) {
                VipSurpriseFragment.this.scrollY = scrollY;

                // Show the floating tabs once the header tabs have scrolled out of view
                floatingHolder.setVisibility(scrollY >= scrollOffset ? View.VISIBLE : View.GONE);

                // While the floating strip is shown, the list gets top padding equal to the
                // strip's height; otherwise the padding is removed.
                int headerPadding = 0;
                if (scrollY >= scrollOffset) {
                    headerPadding = tabHeight;
                }
                listView.setPadding(0, headerPadding, 0, 0);

                // Index of the first visible goods row, zero or negative while the header is at
                // the top.
                int firstVisibleItem = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
                int size = Util.getCount(tabGoodIndexes);
                int selectPosition = 0;
                // Picks the last section whose start is at or before that row; the final entry is
                // a total rather than a section start, so the loop stops before it. With [0, 3, 8]
                // and first row 5, tab 1 is chosen; at row 0 or inside the header, tab 0.
                if (firstVisibleItem > 0 && size > 0) {
                    for (int i = 0; i < tabGoodIndexes.size() - 1; i++) {
                        if (firstVisibleItem >= tabGoodIndexes.get(i)) {
                            selectPosition = i;
                        }
                    }
                }
                if (selectPosition >= size) {
                    selectPosition = size - 2;
                }

                // Both strips move to the same tab so they stay in step.
                syncTabScrollPositions(selectPosition);
                updateBannerVisibility();
            }
        });

        // Attached last, after the scroll listener is set; onSuccess fills this header's views
        // later.
        listView.addHeaderView(headerView);
    }

    private void syncTabScrollPositions(int pos) {
        // setScrollPosition moves the indicator and selected text without selecting a tab, so no
        // tab listener fires and the list is not scrolled in response.
        headerTabLayout.setScrollPosition(pos, 0, true);
        floatingTabLayout.setScrollPosition(pos, 0, true);
    }

    @Override
    public void onSuccess(GetVipSurprise.GetVipSurpriseRsp response, String requestTag, String apiPath, String hash, boolean isCache) {
        // Responses that arrive after the activity is gone or finishing, or before the adapter
        // exists, are dropped.
        if (getActivity() == null || getActivity().isFinishing() || vipSurpriseAdapter == null) {
            return;
        }

        List<GetVipSurprise.VipGoods> specialGoodsList = response.getSpecialGoods();
        // Old rows and tab data are cleared before the new response is read.
        clearAdapterItems();
        tabTitles.clear();
        tabGoodIndexes.clear();
        tabGoodIndexes.add(0);
        List<GetVipSurprise.Good> list = new ArrayList<>();
        int tabIndex = 0;
        // Flattens every section's goods into one list and appends the running total after each
        // section; sections of 3 and 5 goods give [0, 3, 8].
        for (int i = 0; i < Util.getCount(specialGoodsList); i++) {
            GetVipSurprise.VipGoods goods = specialGoodsList.get(i);
            list.addAll(goods.getVipGoodsList());

            tabTitles.add(goods.getTypeDesc());
            tabIndex = tabIndex + Util.getCount(goods.getVipGoodsList());
            tabGoodIndexes.add(tabIndex);
        }
        // Both strips are rebuilt from scratch with the same titles.
        headerTabLayout.removeAllTabs();
        floatingTabLayout.removeAllTabs();

        // Listeners are attached before the tabs are added, so the selection made when the first
        // tab is added reaches them.
        addTabListeners();

        int tabCount = Util.getCount(tabTitles);
        if (tabCount > 0) {
            for (int i = 0; i < tabTitles.size(); i++) {
                String tabName = tabTitles.get(i);
                headerTabLayout.addTab(headerTabLayout.newTab().setText(tabName));
                floatingTabLayout.addTab(floatingTabLayout.newTab().setText(tabName));
            }

            // Three or fewer tabs get 100 dp each, so two tabs span 200 dp; more tabs span the
            // full screen width.
            if (tabCount <= 3) {
                int tabItemWidth = Util.dpToPixel(activity, 100);
                int layoutWidth = tabItemWidth * tabCount;
                ((RelativeLayout.LayoutParams) headerTabLayout.getLayoutParams()).width = layoutWidth;
                ((LinearLayout.LayoutParams) floatingTabLayout.getLayoutParams()).width = layoutWidth;
            } else {
                int screenWidth = ScreenUtil.getScreenWidth(activity);
                ((RelativeLayout.LayoutParams) headerTabLayout.getLayoutParams()).width = screenWidth;
                ((LinearLayout.LayoutParams) floatingTabLayout.getLayoutParams()).width = screenWidth;
            }
        }
        // Cleared only after the tabs are rebuilt, so when a reload was pending the selection
        // fired while adding tabs reaches scrollToTab and is ignored there.
        needReload = false;

        // Pad the last section with an empty holder so it can still be scrolled to the top
        if (Util.getCount(specialGoodsList) > 0) {
            // Height of the last section at one row per good: 2 goods with 300 px rows make 600
            // px.
            int totalRowHeight = Util.getCount(specialGoodsList.get(Util.getCount(specialGoodsList) - 1).getVipGoodsList()) * goodItemRowHeight;

            // If that is shorter than the visible list height, a placeholder row of the difference
            // is appended; with 1500 px visible it is 900 px, enough for the last tab to bring its
            // section to the top.
            if (totalRowHeight < listVisibleHeight) {
                vipSurpriseAdapter.setEmptyHolderHeight(listVisibleHeight - totalRowHeight);

                GetVipSurprise.Good emptyGood = new GetVipSurprise.Good();
                emptyGood.setEmptyHolder(true);
                list.add(emptyGood);
            }
        }

        setItems(list);

        // Each ad gets source parameters naming this module before the banner loads; an empty list
        // hides the banner.
        if (Util.getCount(response.getBannerList()) > 0) {
            topBanner.setVisibility(View.VISIBLE);
            for (GetAdList.AdInfo info : response.getBannerList()) {
                info.addSourceDataParams("vip_zone", "module", "vip_surprise_buy");
            }
            topBanner.initADdata(response.getBannerList(), "vip_surprise_buy");
            if (topBanner.getBannerView() != null) {
                // The banner is given the list as its parent view.
                topBanner.getBannerView().setParentView(null, listView);
            }
        } else {
            topBanner.setVisibility(View.GONE);
        }


        int entranceSize = Util.getCount(response.getEntrances());
        if (entranceSize > 0) {
            entranceLayout.setVisibility(View.VISIBLE);
            entranceLayout.removeAllViews();
            // The mask is shown only when entrances exceed the column count.
            if (entranceSize > ENTRANCE_COLUMNS) {
                stickyMaskView.setVisibility(View.VISIBLE);
            } else {
                stickyMaskView.setVisibility(View.GONE);
            }

            for (int i = 0; i < entranceSize; i++) {
                HomeIndexData.HomeToolListData data = Util.getItem(response.getEntrances(), i);

                // Each item's click is logged with its position, captured as a final copy of i.
                VipEntranceItemView itemView = new VipEntranceItemView(getContext());
                itemView.setNetWorkData(data);
                entranceLayout.addView(itemView);
                final int position = i;
                itemView.setOnClickedListener(data2 -> onEntranceClicked(position, data2));

                // More than four entrances get a fixed width of screen/4.5 (240 px at 1080);
                // otherwise each gets an equal share, 360 px each for three at 1080.
                if (entranceSize > ENTRANCE_COLUMNS) {
                    ((LinearLayout.LayoutParams) itemView.getLayoutParams()).width = (int) (screenWidth / ENTRANCE_WIDTH_RATIO);
                } else {
                    ((LinearLayout.LayoutParams) itemView.getLayoutParams()).width = screenWidth / entranceSize;
                }
            }
        } else {
            entranceLayout.setVisibility(View.GONE);
            stickyMaskView.setVisibility(View.GONE);
        }

        GetVipSurprise.FreeGoods freeGoods = response.getFreeGoods();
        int size = Util.getCount(freeGoods.getFreeGoodsList());
        // The free-goods section is shown only with at least one good; fewer than three goods are
        // centred, more are aligned to the start.
        if (size > 0) {
            freeTitleView.setVisibility(View.VISIBLE);
            freeGoodsContainer.setVisibility(View.VISIBLE);
            // The more button is shown as the response says, and click data is set only when a
            // skip model is present.
            freeTitleView.showOrHideMoreLayout(freeGoods.isDisplayMoreButton());
            if (freeGoods.getMoreButtonSkipModel() != null) {
                freeTitleView.setTitleClickData(freeGoods.getMoreButtonSkipModel(), "vipsurprised", "vipsurprised_more");
            }

            freeGoodsLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                GetVipSurprise.Good good = Util.getItem(freeGoods.getFreeGoodsList(), i);
                GoodItemView goodItemView = new GoodItemView(getContext());
                goodItemView.setNetWorkData(good);
                freeGoodsLayout.addView(goodItemView);
                ((LinearLayout.LayoutParams) goodItemView.getLayoutParams()).width = goodItemWidth;
                // Each free good gets the scaled item width and a square image of that width, with
                // 5 dp margins on each side.
                UIUtil.setLinearLayoutParams(goodItemView.getImageView(), goodItemWidth, goodItemWidth);
                UIUtil.setLinearLayoutMargin(goodItemView, Util.dpToPixel(activity, 5), 0, Util.dpToPixel(activity, 5), 0);

                goodItemView.setAdClickListener(new AdClickListener() {
                    @Override
                    public void onAdClick(String ga_prefix) {
                        // The content id is logged only when it is non-empty; the total click
                        // counter is logged on every click.
                        if (!TextUtils.isEmpty(ga_prefix)) {
                            GIOInfo info = new GIOInfo("vipsurprised_virtualmoney1");
                            info.setContentID(ga_prefix);
                            StatisticsUtil.onGioEvent(info);
                        }

                        StatisticsUtil.onEvent(activity, "vipsurprised", "免费领的园豆商品总点击");
                    }

                    // The click is logged with its id above.
                    @Override
                    public void onAdClick(String id, String title, String sn, int index) {
                    }
                });
            }
            ((FrameLayout.LayoutParams) freeGoodsLayout.getLayoutParams()).gravity = size < 3 ? Gravity.CENTER : Gravity.LEFT | Gravity.START;
        } else {
            freeGoodsContainer.setVisibility(View.GONE);
            freeTitleView.setVisibility(View.GONE);
        }

        // The goods banner follows the same rules as the top banner: tagged ads, list as parent
        // view, hidden when empty.
        if (Util.getCount(response.getGoodsBannerList()) > 0) {
            specialBanner.setVisibility(View.VISIBLE);
            for (GetAdList.AdInfo info : response.getGoodsBannerList()) {
                info.addSourceDataParams("vip_zone", "module", "vip_surprise_buy");
            }
            specialBanner.initADdata(response.getGoodsBannerList(), "vip_surprise_buy");
            if (specialBanner.getBannerView() != null) {
                specialBanner.getBannerView().setParentView(null, listView);
            }
        } else {
            specialBanner.setVisibility(View.GONE);
        }

        String smallVipUrl = response.getSmallVipUrl();
        // Without a small VIP image the tag views of both section titles are hidden; otherwise
        // both show the same image.
        if (TextUtils.isEmpty(smallVipUrl)) {
            freeTitleView.getTagView().setVisibility(View.GONE);
            specialTitleView.getTagView().setVisibility(View.GONE);
        } else {
            freeTitleView.getTagView().setVisibility(View.VISIBLE);
            specialTitleView.getTagView().setVisibility(View.VISIBLE);
            ImageUtil.displayImage(smallVipUrl, freeTitleView.getTagView());
            ImageUtil.displayImage(smallVipUrl, specialTitleView.getTagView());
        }
    }

    /**
     * Attaches each strip's listener; onSuccess calls this before adding tabs.
     */
    private void addTabListeners() {
        headerTabLayout.addOnTabSelectedListener(headerTabListener);
        floatingTabLayout.addOnTabSelectedListener(floatingTabListener);
    }
}
