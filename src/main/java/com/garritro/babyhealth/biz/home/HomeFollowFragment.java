/*
 * Shows the home follow timeline and keeps it in sync with follow and praise changes made
 * elsewhere in the app. A pull-down requests the first page, and a pull-up requests later pages
 * using the last feed's id and publish time as a cursor. Each response replaces searchType, which
 * decides the header state (a grid of recommended users or a no-data view) and how follow
 * broadcasts are handled. Responses that carry feeds or recommended users are cached through
 * HomeFeedHelper and shown again when the list is empty or the network fails. The broadcast
 * receiver and event bus are registered in onViewCreated and unregistered in onDestroyView.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.FollowTimeLine;
import com.garritro.babyhealth.api.socialgraph.GraphRecommendUsers;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter;
import com.garritro.babyhealth.biz.coup.util.CoupItemClickListener;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.home.widget.HomeItemViewNoNetWork;
import com.garritro.babyhealth.biz.home.widget.HomeOnPullScrollListener;
import com.garritro.babyhealth.biz.message.util.SystemMessageUtil;
import com.garritro.babyhealth.biz.mine.widget.AttentionAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.link.CoupLinkUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFollowFragment extends BaseRefreshFragment<Feed, FollowTimeLine.FollowTimelineRsp> implements CoupItemClickListener {
    /**
     * Has the same value 2 as SEARCH_TYPE_MUTUAL, so a searchType of 2 matches checks against
     * either constant.
     */
    private static final int SEARCH_TYPE_FOLLOW_BOTH = 2;
    /**
     * For this type, a refresh stores the first feed's id and publish time, and an unfollow
     * broadcast removes that user's feeds locally.
     */
    private static final int SEARCH_TYPE_NO_FOLLOW = 1;
    private static final int SEARCH_TYPE_MUTUAL = 2;
    /**
     * Passed to HomeFeedHelper.isFirstShowToday in onResume; onPullDownToRefresh passes the same
     * literal 3 to ProfileUtil.setHomeTodayTs.
     */
    private static final int SEARCH_TYPE_HOME_REFRESH = 3;  //首页刷新的标志位

    /**
     * Set back to true after every successful pull-down, so refreshSilently suppresses the toast
     * for one refresh only.
     */
    private boolean showToastOnRefresh = true;   //刷新后是否提示

    /**
     * The same list object is handed to attentionAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<GraphRecommendUsers> recommendUsers = new ArrayList<>();   //推荐关注人

    private View relatedView;
    private View relatedRootView;

    private TextView selectionTitle;

    private GridView gridView;
    private AttentionAdapter attentionAdapter;

    /**
     * Pull-up cursor: set to empty on refresh, otherwise taken from the last loaded feed.
     */
    private String lastFeedId;
    private String lastPublishAt;

    /**
     * Filled only on refresh from HomeFeedHelper.splitFollowerDynamicKey; load-more requests
     * always send empty keys.
     */
    private String cacheKeyFirst;
    private String cacheKeySecond;

    /**
     * Zero after resetFeedList until a response or the arguments set it; zero matches no branch in
     * updateEmptyState or handleFollowRelated.
     */
    private int searchType;

    private HomeOnPullScrollListener pullScrollListener;
    private HomeItemViewNoNetWork noDataView;

    /**
     * One-shot flag: when false, the next pull-down skips onTopStateChanged(false) and then sets
     * it back to true.
     */
    private boolean shouldNotifyPullScroll = true;
    /**
     * Read in onResume: when true and the list has items, it triggers one pull-down refresh with
     * the toast enabled, then clears itself.
     */
    private boolean pendingRefresh;
    private HomeFragment homeFragment;
    private FeedAdapter feedAdapter;

    /**
     * Last response worth showing offline; loaded from cache in onViewCreated and replaced by each
     * network response that has feeds or recommended users.
     */
    private FollowTimeLine.FollowTimelineRsp cachedResponse;

    public static HomeFollowFragment newInstance() {
        return new HomeFollowFragment();
    }

    /**
     * The value is read back in onViewCreated under the same "search_type" key.
     */
    public static HomeFollowFragment newInstanceWithSearchType(int searchType) {
        HomeFollowFragment fragment = new HomeFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("search_type", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private FollowTimeLine.FollowTimelineRsp loadCachedResponse() {
        return HomeFeedHelper.getFollowTimelineCache(this.activity);
    }

    /**
     * With NO_FOLLOW the whole header is hidden. With MUTUAL and no followers, the recommendation
     * grid is refilled and shown only if there are recommendations. With MUTUAL and followers, the
     * grid is hidden and the no-data view shows when there are no feeds. Any other searchType
     * leaves the header unchanged.
     */
    private void updateEmptyState(List<GraphRecommendUsers> recommendUsers, boolean hasFollowers, boolean hasFeeds) {
        if (searchType == SEARCH_TYPE_NO_FOLLOW) {
            selectionTitle.setVisibility(View.GONE);
            relatedRootView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
        } else if (searchType == SEARCH_TYPE_MUTUAL) {
            selectionTitle.setVisibility(View.VISIBLE);
            if (!hasFollowers) {
                // Cleared before the check so that an empty recommendation list also drops the old
                // recommendations.
                this.recommendUsers.clear();
                if (recommendUsers != null && Util.getCount(recommendUsers) > 0) {
                    relatedRootView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    this.recommendUsers.addAll(recommendUsers);
                    if (attentionAdapter != null) {
                        attentionAdapter.notifyDataSetChanged();
                    }
                } else {
                    relatedRootView.setVisibility(View.GONE);
                }
            } else {
                relatedRootView.setVisibility(View.GONE);
                showNoDataView(!hasFeeds);
            }
        }
    }

    /**
     * Builds the request cursor and page. For example, a load-more with 10 items sets lastFeedId
     * to item 9's feed id, sets lastPublishAt to item 9's publish time as a string, and raises
     * page from 2 to 3. A refresh, or an empty list, sends empty strings instead.
     */
    private void prepareRequestParams(boolean refresh) {
        lastFeedId = refresh || Util.getCount(adapter.getItems()) <= 0 ? "" :
                adapter.getItems().get(adapter.getItems().size() - 1).getFeedId();

        lastPublishAt = refresh ? "" : Util.getCount(adapter.getItems()) > 0 ?
                String.valueOf(adapter.getItems().get(adapter.getItems().size() - 1).getPublishAt()) : "";

        cacheKeyFirst = "";
        cacheKeySecond = "";
        if (refresh) {
            if (refreshListView != null) {
                // Resets the list footer to load-more state, so paging works again after an
                // earlier "no more data" footer.
                refreshListView.setLoadMore();
            }
            page = 1;
        } else {
            // Raised before the request is sent; the pull-up onFailure lowers it again.
            ++page;
        }
        if (refresh) {
            String[] keys = HomeFeedHelper.splitFollowerDynamicKey();
            // Both keys need at least two parts; otherwise they stay empty and SystemMessageUtil
            // is not updated.
            if (keys != null && keys.length > 1) {
                //Treat a literal "null" key as empty
                if (TextUtils.equals("null", keys[0])) {
                    cacheKeyFirst = "";
                } else {
                    cacheKeyFirst = keys[0];
                }
                cacheKeySecond = keys[1];
                SystemMessageUtil.INSTANCE.setLatestMsgKey(cacheKeyFirst);
                SystemMessageUtil.INSTANCE.setLatestFeedKey(cacheKeySecond);

            }
        }
    }

    /**
     * Ignores fast double taps. The grid has no header views, so position indexes attentionAdapter
     * directly.
     */
    private void onRecommendUserClick(AdapterView parent, View view, int position, long id) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            StatisticsUtil.onEvent(activity, "follow", "感兴趣的人点击");
            GraphRecommendUsers item = attentionAdapter.getItem(position);
            if (item != null) {
                RouterUtil.openPersonalDynamicWithTab(item.getMemberId(), item.getNickName(),
                        3000);
            }
        }
    }

    private void onPullScroll(int scrollY) {
        LogUtil.i(TAG, "setOnPullScrollListener  [" + scrollY + "]");
        if (pullScrollListener != null) {
            pullScrollListener.onHeaderOffsetChanged(scrollY);
        }
    }

    /**
     * The list position counts header views, including the related header, so it is shifted first.
     * For example, with one header, position 3 maps to item 2. Ad feeds open nothing.
     */
    private void onFeedItemClick(AdapterView parent, View view, int position, long id) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            if (adapter != null) {
                position = position - refreshListView.getRefreshableView().getHeaderViewsCount();
                Feed feed = Util.getItem(adapter.getItems(), position);
                if (feed != null && !feed.isAd()) {
                    StatisticsUtil.onEvent(activity, "follow", "妙招点击");

                    RouterUtil.openCoupDetailSimple(null, feed.getContent().getResourceId(), false, "首页关注");
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Enables the base class's initial refresh; it is set before super.onActivityCreated runs.
        setUseInitialRefresh(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        if (getUserVisibleHint()) {
            trackPageView();
            if (adapter != null && homeFragment != null) {
                shouldNotifyPullScroll = false;
                refresh();
            }
        }
    }

    /**
     * Inflates the header that holds the title, the recommended-user grid and the no-data view,
     * and adds it to the list. It needs refreshListView, so it runs from onViewCreated. The grid
     * root starts hidden until updateEmptyState decides.
     */
    public void addRelatedHeader() {
        relatedView = LayoutInflater.from(activity).inflate(R.layout.related, null, false);
        if (relatedView != null) {
            relatedRootView = relatedView.findViewById(R.id.related_root);
            selectionTitle = relatedView.findViewById(R.id.selection_title);
            TextView tip = relatedView.findViewById(R.id.tip);
            if (tip != null) {
                tip.setText("这些家长的宝宝与你的宝宝正同龄");
            }
            noDataView = relatedView.findViewById(R.id.no_data_view);
            gridView = relatedView.findViewById(R.id.grid);
            attentionAdapter = new AttentionAdapter(activity, recommendUsers);
            gridView.setAdapter(attentionAdapter);
            gridView.setOnItemClickListener((parent, view, position, id) -> onRecommendUserClick(parent, view, position, id));
        }
        refreshListView.getRefreshableView().addHeaderView(relatedView);
        relatedRootView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, followRelatedReceiver);
    }

    @Override
    public Object getTitleString() {
        return "关注";
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        feedAdapter = new FeedAdapter(activity);
        feedAdapter.setFollowOthers(false);
        feedAdapter.setItemClickListener(this);
        feedAdapter.setSourcePage("follow");
        return feedAdapter;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int baseAdapterScollY) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, baseAdapterScollY);
        if (pullScrollListener != null) {
            pullScrollListener.onPullScroll(getEventPosition(), view, firstVisibleItem, visibleItemCount, totalItemCount, baseAdapterScollY);
        }
    }

    @Override
    public void onScrollStateChange(AbsListView view, int scrollState) {
        super.onScrollStateChange(view, scrollState);
        if (pullScrollListener != null) {
            pullScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Registered only for the "follow_related" action; intents that are null or have an empty
     * action are dropped.
     */
    private BroadcastReceiver followRelatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                handleFollowRelated(intent);
            }
        }
    };

    /**
     * With a PraiseCoupId extra and a non-empty list, it refreshes silently. Otherwise, for type 2
     * it updates the follow flag of the first feed by that uid. For type 1, an unfollow removes
     * that user's feeds locally, and any other case refreshes silently.
     */
    public void handleFollowRelated(Intent intent) {
        if (!TextUtils.isEmpty(intent.getStringExtra("PraiseCoupId")) && Util.getCount(adapter.getItems()) > 0) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            if ("follow_related".equals(action)) {
                shouldNotifyPullScroll = false;
                refreshSilently();
                return;
            }
        } else {
            if (TextUtils.equals(intent.getAction(), "follow_related") && adapter != null) {
                boolean followed = intent.getBooleanExtra("is_followed", false);
                String uid = intent.getStringExtra("uid");
                if (searchType == SEARCH_TYPE_FOLLOW_BOTH) {//更新对应用户的关注状态
                    if (Util.getCount(adapter.getItems()) > 0) {
                        // Stops at the first matching feed, so later feeds by the same user keep
                        // their old follow flag.
                        for (Feed feed : adapter.getItems()) {
                            if (feed != null && Util.isNotEmpty(uid)) {
                                Feed.SimpleUserTagBean user = feed.getUser();
                                if (user != null && user.getMemberId().equals(uid)) {
                                    user.setFollowed(followed);
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        }
                    }
                } else if (searchType == SEARCH_TYPE_NO_FOLLOW) {
                    if (!followed && Util.isNotEmpty(uid)) {
                        removeFeedsByUser(uid);
                    } else {
                        shouldNotifyPullScroll = false;
                        refreshSilently();
                        return;
                    }
                }
            }
        }

    }

    /**
     * 重置搜索类型，列表有数据时清空列表
     */
    public void resetFeedList() {
        // The list is cleared only when refreshListView and the adapter exist and there are items;
        // searchType is reset in every case.
        searchType = 0;
        if (refreshListView != null && adapter != null && Util.getCount(adapter.getItems()) > 0) {
            adapter.clear();
            notifyAdapterChanged();
        }
    }

    /**
     * Both flags are consumed by the refresh started here and then set back to true.
     */
    public void refreshWithFlags(boolean showToast, boolean shouldNotifyPullScroll) {
        showToastOnRefresh = showToast;
        this.shouldNotifyPullScroll = shouldNotifyPullScroll;
        refresh();
    }

    public void setPullScrollListener(HomeOnPullScrollListener pullScrollListener) {
        this.pullScrollListener = pullScrollListener;
    }

    public void trackPageView() {
        StatisticsUtil.onGioHomeFollowEvent();
        StatisticsUtil.onEvent(this.activity, EventContants.getHomeEventId(), "首页-关注pv");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            boolean isFirstTodayHomeKey = HomeFeedHelper.isFirstShowToday(SEARCH_TYPE_HOME_REFRESH);
            if (isFirstTodayHomeKey) {
                LogUtil.i(TAG, "home follow next day refresh data : 3");
                if (homeFragment != null) {
                    homeFragment.resetRecFragments();
                }
                refresh();
            } else if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                LogUtil.i(TAG, "home follow add cache or no data ui: 3");
                showConnectExceptionView(false);
            } else if (pendingRefresh) {
                pendingRefresh = false;
                showToastOnRefresh = true;
                onPullDownToRefresh(null);
            }
        }
    }

    /**
     * Skips the request if the list already holds an ad, so repeated refreshes add at most one. On
     * success, one feed carrying the full ad list is inserted at index 2, but only if the list
     * still has more than two items when the response arrives. For example, 5 items become 6, with
     * the ad third.
     */
    public void loadAdFeed() {
        int count = Util.getCount(adapter.getItems());
        boolean loadAdData = false;

        Feed feed;
        for (int i = 0; i < count; i++) {
            feed = adapter.getItems().get(i);
            if (feed != null && feed.isAd()) {
                loadAdData = true;
                break;
            }
        }
        if (!loadAdData) {

            StatisticsUtil.onGioHomeApiEvent("start_joggle", "首页广告位接口");

            AdDataUtil.loadAds("me_follow_feed", new AdDataUtil.OnResponseListener() {
                @Override
                public void onSuccess2(GetAdList.GetAdListResponseData data) {
                    // The ad response can arrive after the activity has gone, so it is dropped
                    // then.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (Util.getCount(data.getAdInfoList()) > 0) {
                        GetAdList.AdInfo adInfo = data.getAdInfoList().get(0);
                        if (activity == null || activity.isFinishing() || adInfo == null ||
                                adapter == null || Util.getCount(adapter.getItems()) <= 2) {
                            return;
                        }

                        StatisticsUtil.onGioHomeApiEvent("joggle_succeed", "首页广告位接口");

                        Feed adFeed = new Feed();
                        adFeed.setAd(true);
                        adFeed.setAdInfoList(data.getAdInfoList());
                        // Inserted straight into the adapter's list, so notifyDataSetChanged is
                        // needed for the view to see it.
                        adapter.getItems().add(2, adFeed);

                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int ec, String em) {
                }
            });
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (refreshListView != null) {
            refreshListView.setIsShowNoMoreDataLayout(true);
        }
        prepareRequestParams(true);
        ProfileUtil.setHomeTodayTs(3, System.currentTimeMillis());
        if (pullScrollListener != null && shouldNotifyPullScroll) {
            pullScrollListener.onTopStateChanged(false);
        }
        shouldNotifyPullScroll = true;
        FollowTimeLine followTimeLine = new FollowTimeLine(30, 1,
                lastFeedId, lastPublishAt, cacheKeyFirst, cacheKeySecond, page, searchType);
        followTimeLine.requestWithDirection(activity, false, true, null, new APIBase.ResponseListener<FollowTimeLine.FollowTimelineRsp>() {
            @Override
            public void onSuccess(FollowTimeLine.FollowTimelineRsp feedRsp, String url, String cache, String ex, boolean isDelayResponse) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Restores the normal pull mode, since an earlier empty response may have disabled
                // it.
                refreshListView.setRefreshMode(getPullMode(), getPullStyle());
                if (feedRsp != null) {
                    // The server's search type replaces the local one, and follow buttons on feeds
                    // show only for type 2.
                    searchType = feedRsp.getSearchType();
                    if (feedAdapter != null) {
                        feedAdapter.setFollowOthers(searchType == SEARCH_TYPE_MUTUAL);
                    }
                    long newFeedCount = feedRsp.getNewFeedCount();
                    // Shown only when there are no recommendations. For example, newFeedCount 5
                    // gives the formatted count message, and 0 gives the "already latest" text.
                    if (showToastOnRefresh && Util.getCount(feedRsp.getRecommendUsers()) == 0) {
                        ToastUtil.show(newFeedCount > 0 ? Util.getFormatString(activity.getString(R.string.dynamic_format), newFeedCount) : "现在已经是最新动态啦");
                    }
                    showToastOnRefresh = true;
                    // New feeds
                    if (Util.getCount(feedRsp.getFeeds()) > 0) {
                        if (adapter != null) {
                            adapter.clear();
                        }
                        addFirstItems(feedRsp.getFeeds());
                        // Saves the first feed as "id###publishAt" through ProfileUtil.
                        if (searchType == SEARCH_TYPE_NO_FOLLOW) {
                            Feed feed = feedRsp.getFeeds().get(0);
                            ProfileUtil.setFollowerDynamicFirstRequestKey(feed.getId() + "###" + feed
                                    .getPublishAt());
                        }
                    } else {
                        refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getPullStyle());
                    }

                    if (Util.getCount(feedRsp.getRecommendUsers()) > 0 || Util.getCount(feedRsp.getFeeds()) > 0) {
                        cachedResponse = feedRsp;
                        //网络数据存入缓存中  只有recommendUsers或feeds中的一个不为空才会更新缓存，防止缓存覆盖丢失数据
                        HomeFeedHelper.saveFollowTimelineCache(activity, feedRsp);
                    }
                    // Uses this response's flags, after the list has been updated.
                    updateEmptyState(feedRsp.getRecommendUsers(), feedRsp.isHasFollowers(), feedRsp.isHasFeeds());
                    // More than two items are needed, matching the ad's insertion index 2.
                    if (Util.getCount(adapter.getItems()) > 2) {
                        loadAdFeed();
                    }
                }
                // Runs even when feedRsp is null, so the refresh indicator always stops.
                notifyAdapterChanged();
                finishRefresh();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtil.show(errorMessage);
                }
                finishRefresh();
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * page was raised by prepareRequestParams(false); the new feeds go to addFirstItems without
     * clearing the list.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        prepareRequestParams(false);
        FollowTimeLine followTimeLine = new FollowTimeLine(30, 2,
                lastFeedId, lastPublishAt, cacheKeyFirst, cacheKeySecond, page, searchType);
        followTimeLine.requestWithDirection(activity, true, true, null, new APIBase.ResponseListener<FollowTimeLine.FollowTimelineRsp>() {
            @Override
            public void onSuccess(FollowTimeLine.FollowTimelineRsp feedRsp, String url, String cache, String ex, boolean isDelayResponse) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (feedRsp != null) {
                    searchType = feedRsp.getSearchType();
                    if (feedAdapter != null) {
                        feedAdapter.setFollowOthers(searchType == SEARCH_TYPE_MUTUAL);
                    }
                    if (Util.getCount(feedRsp.getFeeds()) > 0) {
                        addFirstItems(feedRsp.getFeeds());
                        // page was already raised above, so this holds only when page was 0 or
                        // less before the call.
                        if (page <= 1 && (Util.getCount(feedRsp.getRecommendUsers()) > 0 || Util.getCount(feedRsp.getFeeds()) > 0)) {
                            cachedResponse = feedRsp;
                            //网络数据存入缓存中  只有recommendUsers或feeds中的一个不为空才会更新缓存，防止缓存覆盖丢失数据
                            HomeFeedHelper.saveFollowTimelineCache(activity, feedRsp);
                        }
                    }
                    // hasNext decides whether the footer offers more loading or shows the
                    // no-more-data layout.
                    if (feedRsp.hasNext()) {
                        refreshListView.setLoadMore();
                    } else {
                        refreshListView.setLoadNoData();
                        refreshListView.setIsShowNoMoreDataLayout(true);
                    }
                }
                notifyAdapterChanged();
                finishRefresh();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Lowered before the activity check, so page returns to its value before this
                // request even when the fragment has gone.
                --page;
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtil.show(errorMessage);
                }
                finishRefresh();
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts without a check: the parent fragment must be a HomeFragment or a
        // ClassCastException is thrown.
        homeFragment = (HomeFragment) getParentFragment();
        if (getArguments() != null && getArguments().containsKey("search_type")) {
            searchType = getArguments().getInt("search_type");
            LogUtil.i(TAG, "onViewCreated mSearchType[" + searchType + "]");
        }

        showTip(R.drawable.tip_to_record, R.string.tip_empty_follow);
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        addRelatedHeader();
        refreshListView.setOnPullScrollListener((position) -> onPullScroll(position));
        refreshListView.setOnItemClickListener((parent, view1, position, id) -> onFeedItemClick(parent, view1, position, id));
        cachedResponse = loadCachedResponse();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("follow_related");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, followRelatedReceiver, intentFilter);
        EventBusUtil.register(this);
    }

    @Override
    public void showConnectExceptionView(boolean hideTopView) {

        if (cachedResponse == null)
            cachedResponse = loadCachedResponse();

        if (cachedResponse != null) {
            // Load feeds from cache
            if (Util.getCount(cachedResponse.getFeeds()) > 0) {
                setItems(cachedResponse.getFeeds());
            }

            // Load recommendUsers and empty state view
            updateEmptyState(cachedResponse.getRecommendUsers(), cachedResponse.isHasFollowers(), cachedResponse.isHasFeeds());
        } else {
            showNoDataView(true);
        }
    }

    /**
     * Uses the iterator's remove so the list can shrink during the loop. If nothing is left, or
     * only one ad remains, it refreshes silently instead of showing the list.
     */
    private void removeFeedsByUser(String uid) {
        for (Iterator<Feed> iterator = adapter.getItems().iterator(); iterator.hasNext(); ) {
            Feed.SimpleUserTagBean user = iterator.next().getUser();
            if (user != null && user.getMemberId().equals(uid)) {
                iterator.remove();
            }
        }
        if (Util.getCount(adapter.getItems()) > 0) {
            if (adapter.getItems().size() == 1 &&
                    adapter.getItems().get(0).isAd()) {
                refreshSilently();
            } else {
                notifyAdapterChanged();
            }
        } else {
            refreshSilently();
        }
    }

    /**
     * The title is shown exactly when the no-data view is hidden, and the reverse.
     */
    private void showNoDataView(boolean show) {
        if (noDataView != null) {
            noDataView.setVisibility(show ? View.VISIBLE : View.GONE);
            noDataView.setLeftContentView("关注人还没有发布内容哦");
            noDataView.showRightContentView(false);
            if (selectionTitle != null) {
                selectionTitle.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Suppresses only the result toast; shouldNotifyPullScroll is left for callers to set.
     */
    private void refreshSilently() {
        showToastOnRefresh = false;
        onPullDownToRefresh(null);
    }

    @Override
    protected void onEmptyResult() {
        super.onEmptyResult();
        if (refreshListView != null) {
            refreshListView.setIsShowNoMoreDataLayout(false);
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        return null;
    }

    @Override
    public void onSuccess(FollowTimeLine.FollowTimelineRsp followTimelineRsp, String s, String s1, String s2, boolean b) {

    }

    /**
     * Runs on the main thread, since it changes adapter items; nothing is done for an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePraiseStatus(AddDeleteEvent event) {
        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
            HomeFeedHelper.updateFeedByEvent(event, adapter, adapter.getItems());
        }
    }

    @Override
    public void onItemViewed(Feed uBean) {

    }

    @Override
    public void onItemClick2(Feed bean, String type) {
        if (bean != null && bean.getContent() != null) {
            StatisticsUtil.onGioEventMap("home_coup", CoupLinkUtil.buildHomeCoupInfo(bean.getContent().getTitle(),
                    "首页关注", "相关链接", "已关注",bean.getContent().getUgcResourceId(),"coup"));
        }
    }


}
