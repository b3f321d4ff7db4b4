/*
 * Builds the discover screen: a scrolling header (banner, a three-item category grid, a discussion
 * list and a daily list) above a tab strip that hosts three child fragments through
 * BaseHolderTabFragment. createHeaderView inflates and wires the header, createRequest supplies
 * the GetHotSpot request, and onSuccess fills the two lists from its response, hiding a section
 * that comes back empty. A pull-down refresh also reloads the banner. StatusChangeHelper, set up
 * in onViewCreated, rebuilds the grid when profile state changes. A receiver registered in
 * onCreate and removed in onDestroy flags cached discussions by id.
 */
package com.garritro.babyhealth.biz.home;

import com.garritro.lib.router.RouterUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.bbanner.GetBannerRequest;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.sxiaoyuanzirc.GetHotSpot;
import com.garritro.babyhealth.biz.daily.DailyListActivity;
import com.garritro.babyhealth.biz.home.adapter.HotSpotDailyAdapter;
import com.garritro.babyhealth.biz.home.adapter.CategoryAdapter;
import com.garritro.babyhealth.biz.home.adapter.DiscussRefreshAdapter;
import com.garritro.babyhealth.biz.mine.widget.DiscoverScrollView;
import com.garritro.babyhealth.biz.vip.VipZoneActivity;
import com.garritro.babyhealth.biz.vip.util.VipHelper;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.babyhealth.ui.fragment.scrolltabholder.BaseHolderTabFragment;
import com.garritro.babyhealth.ui.fragment.scrolltabholder.BaseHolderTabHeaderLayout;
import com.garritro.babyhealth.ui.view.CustomSpecialView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.babyhealth.util.GrowingIoUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.StatusChangeHelper;
import com.garritro.lib.util.UIUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.FlipLoadingLayout;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 *
 */
public class HotSpotFragment extends BaseHolderTabFragment {

    private static final String TAG = HotSpotFragment.class.getSimpleName();

    private BaseHolderTabHeaderLayout headerLayout = null;

    private RelativeLayout refreshLayout = null;

    private GridView hotSpotGrid;

    private CategoryAdapter gridAdapter;

    private FlipLoadingLayout loadingLayout = null;

    private CustomSpecialView specialView = null;

    private View tabLayout = null;

    private PagerSlidingTabStrip tabStrip = null;

    private Button unholdButton = null;

    private View discussLayout = null;

    private ListView discussList = null;

    private View dailyLayout = null;

    private TextView dailyTitle = null;

    private ListView dailyList = null;

    /**
     * Backing list for gridAdapter; initGrid clears and refills it, then notifies the adapter.
     */
    private List<CategoryAdapter.CategoryInfo> gridItems = new ArrayList<CategoryAdapter.CategoryInfo>();

    /**
     * Parallel to tabIcons2 by index: initGrid loops over tabTitles.length and reads tabIcons2[i],
     * so both arrays must keep the same length.
     */
    private String[] tabTitles = new String[]{"林医生谈育儿", "王牌讲堂", "孕育学院"};

    private int[] tabIcons2 = new int[]{R.drawable.hotspot_drcui, R.drawable.hotspot_lecture, R.drawable.hotspot_course};

    private DiscussRefreshAdapter discussAdapter = null;

    /**
     * Discussions from the last successful response; discussReceiver also searches this list by
     * id.
     */
    private List<HomeIndexRequest.Discuss> discussItems = new ArrayList<HomeIndexRequest.Discuss>();

    private HotSpotDailyAdapter dailyAdapter = null;

    /**
     * Stays null until onViewCreated, which is why onResume, onHiddenChanged and
     * setUserVisibleHint check it first.
     */
    private StatusChangeHelper statusHelper = null;

    /**
     * The order of the adds fixes the tab positions 0, 1 and 2, which must line up with setTitles
     * and with the cases in refreshFragment.
     */
    @Override
    protected void setFragments(List<BaseFragment> list) {
        list.add(HotAgeFragment.newInstance());

        list.add(HotCityFragment.newInstance());

        list.add(KnowledgeFragment.newInstance());

        for (BaseFragment baseFragment : list) {
            GrowingIoUtil.ignoreFragment(hostActivity, baseFragment);
        }
    }

    /**
     * No icons are added, so the tabs show titles only.
     */
    @Override
    protected void setTabIcons(List<Integer> list) {
    }

    @Override
    protected void setTabSelectedIcons(List<Integer> list) {
    }

    /**
     * Same order as setFragments: position 0 is same age, 1 is same city, 2 is hot.
     */
    @Override
    protected void setTitles(List<String> list) {
        list.add("  同龄  ");

        list.add("  同城  ");

        list.add("  热门  ");
    }

    /**
     * Loads the banner list. A non-empty list shows specialView and passes it the count and the
     * list. An empty list hides the view, and a null list leaves it unchanged. An unsuccessful
     * call or null data is sent to onFailure, which hides the view.
     */
    private void loadBanner() {
        new GetBannerRequest().post(new APIBase.ResponseListener<GetBannerRequest.BannerResponse>() {
            @Override
            public void onSuccess(GetBannerRequest.BannerResponse data, String url, String errorCode, String msg, boolean isSuccess) {
                if (isSuccess && data != null) {
                    List<GetBannerRequest.Banner> banners = data.getBannerList();
                    if (banners != null && specialView != null) {
                        if (banners.size() == 0) {
                            specialView.setVisibility(View.GONE);
                        } else {
                            specialView.setVisibility(View.VISIBLE);
                            specialView.setBanners(banners.size(), banners);
                        }
                    }
                } else {
                    // Reuses the failure path so any bad response hides the banner the same way.
                    onFailure(0, null);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (specialView != null) {
                    specialView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected BaseHolderTabHeaderLayout createHeaderView() {
        // Inflated with no parent; the field is kept so getHeaderContentHeight and onSuccess can
        // check whether the header exists yet.
        headerLayout = (BaseHolderTabHeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.hot_spot_header, null, false);

        refreshLayout = (RelativeLayout) headerLayout.findViewById(R.id.hot_spot_header_refresh_layout);

        hotSpotGrid = (GridView) headerLayout.findViewById(R.id.hot_spot_header_grid);

        tabLayout = headerLayout.findViewById(R.id.hot_spot_header_tabstrip_layout);

        tabStrip = (PagerSlidingTabStrip) headerLayout.findViewById(R.id.hot_spot_header_tabstrip);

        specialView = (CustomSpecialView) headerLayout.findViewById(R.id.special_view);
        specialView.setAttachedFragment(this);

        unholdButton = (Button) headerLayout.findViewById(R.id.hot_spot_header_tabstrip_unhold);

        discussLayout = headerLayout.findViewById(R.id.hot_spot_header_discuss_layout);
        discussList = (ListView) headerLayout.findViewById(R.id.hot_spot_header_discuss_list);

        dailyLayout = headerLayout.findViewById(R.id.hot_spot_header_daily_layout);
        dailyTitle = (TextView) headerLayout.findViewById(R.id.hot_spot_header_daily_title);
        dailyList = (ListView) headerLayout.findViewById(R.id.hot_spot_header_daily_list);

        // The pull-to-refresh loading view lives inside the header's refresh layout. Its height is
        // the action bar title height, the same value onViewCreated uses as the refresh top
        // margin.
        loadingLayout = new FlipLoadingLayout(hostActivity, PullToRefreshBase.Mode.PULL_FROM_START, PullToRefreshBase.Orientation.VERTICAL, null);
        refreshLayout.addView(loadingLayout);
        int headerHeight = (int) getResources().getDimension(R.dimen.actionbar_title_height);
        UIUtil.setRelativeLayoutParams(loadingLayout, ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        loadingLayout.a(headerHeight + 40, headerHeight);

        headerLayout.findViewById(R.id.hot_spot_header_discuss_more).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Drops taps that come too soon after the last one, here and in the other click
                // handlers.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(hostActivity, "discover_tab", AppConstants.getDiscussMoreEvent());
                    DiscussActivity.startDiscuss(hostActivity);
                }
            }
        });
        headerLayout.findViewById(R.id.hot_spot_header_daily_more).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(hostActivity, "discover_tab", AppConstants.getDailyMoreEvent());
                    // Opens the daily list under the title currently shown, which onSuccess sets
                    // from the response's state title.
                    RouterUtil.openDailyList(dailyTitle.getText().toString());
                }
            }
        });

        gridAdapter = new CategoryAdapter(hostActivity, gridItems);
        // Runs before setAdapter, so the grid already has its three items and three columns when
        // it first draws.
        initGrid();
        hotSpotGrid.setAdapter(gridAdapter);
        hotSpotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    if (VipHelper.isVip(hostActivity)) {
                        // Grid positions are shifted by 3, so tapping the first cell (position 0)
                        // passes 3. VIP users get the VIP zone intent with that value; everyone
                        // else goes through openHomeMainWithIndex with 3 and the same value.
                        hostActivity.startActivity(RouterUtil.getVipZoneIntent(hostActivity, position + 3));
                    } else {
                        RouterUtil.openHomeMainWithIndex(hostActivity, 3, position + 3);
                    }
                }
            }
        });

        discussAdapter = new DiscussRefreshAdapter(hostActivity);
        discussList.setAdapter(discussAdapter);

        dailyAdapter = new HotSpotDailyAdapter(hostActivity, true, false);
        dailyList.setAdapter(dailyAdapter);

        unholdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Goes through this class's scrollToTop, which also hides the button.
                scrollToTop();
            }
        });

        return headerLayout;
    }

    @Override
    protected APIBaseRequest createRequest() {
        LogUtil.i(TAG, "getApi");
        return new GetHotSpot(hostActivity);
    }

    @Override
    protected int getHeaderContentHeight() {
        // Returns 0 until createHeaderView has run.
        if (headerLayout != null) {
            return headerLayout.getHeight();
        }
        return 0;
    }

    @Override
    protected int getTabLayoutHeight() {
        return (int) hostActivity.getResources().getDimension(R.dimen.hot_spot_tab_heigth);
    }

    @Override
    protected View getTabLayout() {
        return tabLayout;
    }

    @Override
    protected PagerSlidingTabStrip getTabStrip() {
        return tabStrip;
    }

    @Override
    protected void initTabs() {
        super.initTabs();

        // Records the same event that refreshFragment records for position 0.
        StatisticsUtil.onEvent(hostActivity, "discover_tab", AppConstants.getSameAgeEvent());
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        setRefreshTopMargin((int) getResources().getDimension(R.dimen.actionbar_title_height));

        // The header content is not shown during a pull. The loading view added in
        // createHeaderView is driven by the listener below.
        refreshScrollView.setIsShowHeaderContent(false);
        refreshScrollView.setShowViewWhileRefreshing(false);

        refreshScrollView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<DiscoverScrollView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<DiscoverScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Passes each pull state to loadingLayout. REFRESHING and MANUAL_REFRESHING share
                // one call, and any other state is ignored.
                switch (state) {
                    case RESET:
                        loadingLayout.i();
                        break;
                    case PULL_TO_REFRESH:
                        loadingLayout.f();
                        break;
                    case RELEASE_TO_REFRESH:
                        loadingLayout.h();
                        break;
                    case REFRESHING:
                    case MANUAL_REFRESHING:
                        loadingLayout.g();
                        break;
                    default:
                        break;
                }
            }
        });

        statusHelper = new StatusChangeHelper(hostActivity);
        statusHelper.setStatusChangeListener(new StatusChangeHelper.StatusChangeListener() {
            @Override
            public void onStatusChange(boolean babyChange, boolean babyDataChange, boolean userChange, boolean dayChange, boolean locationChange, boolean weekChange, boolean vipChange) {
                // Week and VIP changes do not rebuild the grid. The null check skips the rebuild
                // until the header has been built.
                if ((babyChange || babyDataChange || userChange || dayChange || locationChange) && hotSpotGrid != null) {
                    initGrid();
                }
            }
        });
        // Called after the listener is set, so changes reported from this point reach it.
        statusHelper.onCreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter("update_discuss");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the fragment instance.
        BroadcastUtil.registerBroadcastReceiver(hostActivity, discussReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (statusHelper != null) {
            statusHelper.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (statusHelper != null) {
            statusHelper.onHiddenChanged(hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(TAG, "setUserVisibleHint isVisibleToUser[" + isVisibleToUser + "] isResumed[" + isResumed() + "]");
        // Only the change to visible does work. It records the page view, refreshes only if the
        // fragment is already resumed, and forwards the hint to statusHelper; a false hint is
        // never forwarded.
        if (isVisibleToUser) {
            StatisticsUtil.onEvent(hostActivity, "discover_tab", "发现-热点PV");
            if (isResumed()) {
                onRefresh();
            }

            if (statusHelper != null) {
                statusHelper.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    public Object getExtra() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BroadcastUtil.unregisterBroadcastReceiver(hostActivity, discussReceiver);
    }

    @Override
    protected boolean isHoldEnabled() {
        return true;
    }

    /**
     * The unhold button is visible only while the tab strip is held: holdTab shows it and
     * scrollToTop hides it before calling the base class.
     */
    @Override
    public void scrollToTop() {
        if (unholdButton != null) {
            unholdButton.setVisibility(View.INVISIBLE);
        }

        super.scrollToTop();
    }

    @Override
    protected void holdTab() {
        super.holdTab();

        if (unholdButton != null) {
            unholdButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the grid. Each item gets a drawable-scheme URI wrapped around a resource id and the
     * matching title; for example, item 0 pairs the URI for R.drawable.hotspot_drcui with
     * tabTitles[0]. The grid is then set to three columns and the adapter is notified, with each
     * step skipped if its view or adapter is still null.
     */
    private void initGrid() {
        ProfileUtil.isPregnant(hostActivity);
        gridItems.clear();
        for(int i = 0; i < tabTitles.length; i++){
            CategoryAdapter.CategoryInfo obj = new CategoryAdapter.CategoryInfo(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(tabIcons2[i])), tabTitles[i]);
            gridItems.add(obj);
        }
        if (hotSpotGrid != null) {
            hotSpotGrid.setNumColumns(3);
        }
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts or stops the banner's auto scroll; does nothing before the header exists.
     */
    public void setBannerAnimating(boolean start) {
        if (specialView != null) {
            if (start) {
                specialView.startAutoScroll();
            } else {
                specialView.stopAutoScroll();
            }
        }
    }

    @Override
    public void onSuccess(Object data, String url, String errorCode, String msg, boolean isSuccess) {
        // The base class handles the response first; the rest fills the header only once it has
        // been built.
        super.onSuccess(data, url, errorCode, msg, isSuccess);

        if (headerLayout != null) {
            if (data != null && isSuccess) {
                // The data is cast to the response type that GetHotSpot produces.
                GetHotSpot.GetHotSpotResponse result = (GetHotSpot.GetHotSpotResponse) data;

                dailyTitle.setText(result.getStateTitle());

                discussItems.clear();
                // When talks is null, discussItems stays empty and the discussion section is
                // hidden below.
                if(result.getTalks() != null){
                    discussItems.addAll(result.getTalks().getContent());
                }
                if (discussItems.size() > 0) {
                    discussLayout.setVisibility(View.VISIBLE);
                } else {
                    discussLayout.setVisibility(View.GONE);
                }
                // The adapter is cleared and refilled from discussItems, so it shows exactly the
                // latest response.
                discussAdapter.clear();
                discussAdapter.addItems(discussItems);
                discussAdapter.notifyDataSetChanged();

                dailyAdapter.clear();
                dailyAdapter.addItems(result.getRc());
                // Visibility depends on the adapter's count after refilling, not on the raw getRc
                // list.
                if (dailyAdapter.getCount() > 0) {
                    dailyLayout.setVisibility(View.VISIBLE);
                } else {
                    dailyLayout.setVisibility(View.GONE);
                }
                dailyAdapter.notifyDataSetChanged();
            } else {
                // A failed or empty response hides both sections, which keeps stale lists off the
                // screen.
                discussLayout.setVisibility(View.GONE);
                dailyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void refreshFragment(int pos) {
        super.refreshFragment(pos);

        // Positions follow the tab order set in setFragments and setTitles.
        switch (pos) {
            case 0:
                StatisticsUtil.onEvent(hostActivity, "discover_tab", AppConstants.getSameAgeEvent());// 同龄
                break;
            case 1:
                StatisticsUtil.onEvent(hostActivity, "discover_tab", AppConstants.getSameCityEvent());// 同城
                break;
            case 2:
                StatisticsUtil.onEvent(hostActivity, "discover_tab", AppConstants.getHotEvent());// 热门
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);

        // Within this class, a pull-down refresh is the only trigger that loads the banner.
        loadBanner();
    }

    /**
     * Reads discuss_id with a default of 0, so a missing extra or an id of 0 or less does nothing.
     * Otherwise the first cached discussion with that id gets isselect set to 1 and the search
     * stops; for example, id 42 flags only the first discussion whose id is 42.
     */
    private BroadcastReceiver discussReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int id = intent.getIntExtra("discuss_id", 0);
            if (id > 0) {
                if (Util.getCount(discussItems) > 0) {
                    for (HomeIndexRequest.Discuss discuss : discussItems) {
                        if (discuss != null && discuss.getId() == id) {
                            discuss.setIsselect(1);
                            return;
                        }
                    }
                }
            }
        }
    };
}
