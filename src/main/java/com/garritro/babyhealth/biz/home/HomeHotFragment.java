/*
 * Shows the home recommendation feed in a pull-to-refresh list. Pages are fetched through
 * GetHomeFeeds, and a locally cached response is used when a load leaves the list empty. Pull
 * handlers and intelligent-feed events set the isTopRequest/isBottomRequest flags and the request
 * timestamps, and createRequest turns those timestamps into a request. The onSuccess and onFailure
 * callbacks read the same flags in handleResponse to decide where new items go. Each non-empty
 * load strips the placeholder rows and previous ads, then reinserts them by the new item count,
 * while EventBus events and scroll callbacks handle removals, account switches, video visibility
 * and exposure reporting.
 */
package com.garritro.babyhealth.biz.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetFeedRequestByTag;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.api.home.ReportNotInterestedReq;
import com.garritro.babyhealth.biz.home.adapter.HomeFeedAdapter;
import com.garritro.babyhealth.biz.home.event.IntelligentFeedEvent;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.home.widget.HomeOnPullScrollListener;
import com.garritro.babyhealth.biz.mine.events.SwitchAccount;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomeHotFragment extends BaseRefreshFragment {

    /**
     * Show type 10 row, appended at the end after an ordinary load that reports no next page;
     * tapping it refreshes.
     */
    private GetHomeFeeds.FeedItemListData refreshItem;

    /**
     * Show type 11 row, placed as a header by showCachedOrEmpty when neither the response nor the
     * cache has items.
     */
    private GetHomeFeeds.FeedItemListData noDataItem;

    /**
     * Show type 12 row inviting the user to enable notifications, inserted at index HOT_LIST_SIZE.
     */
    private GetHomeFeeds.FeedItemListData pushItem;

    /**
     * Show type 9 row asking a guest to log in, inserted at index 10.
     */
    private GetHomeFeeds.FeedItemListData loginItem;

    /**
     * Show type 8 row added to the end of a freshly fetched list before it is prepended, so it
     * sits just below the new items.
     */
    private GetHomeFeeds.FeedItemListData refreshTipItem;

    /**
     * Set only for a first load, when fewer than two rows are shown; when both flags are false the
     * response is a pull-up page load.
     */
    private boolean isTopRequest = true;

    /**
     * True for a pull-down with rows present and for intelligent-feed requests; handleResponse
     * prepends these responses through addFirstItems and may cache them.
     */
    private boolean isBottomRequest;

    /**
     * Previous currentRequestTime, copied just before a pull-down with existing rows renews it.
     */
    private long lastRequestTime;

    /**
     * Sent as the current time of the request: pull-down sets it to now, pull-up sets it to
     * serviceLastTime.
     */
    private long currentRequestTime;

    private long localTime;

    /**
     * Request time of the last non-bottom response; the next pull-up sends it as
     * currentRequestTime, and it stays 0 until such a response arrives.
     */
    private long serviceLastTime;

    /**
     * Ad rows built from the last response, kept so updateListItems can remove them before the
     * next response inserts fresh ones.
     */
    private List<GetHomeFeeds.FeedItemListData> adItems;

    private List<GetHomeFeeds.GuideItemData> guideItems;

    /**
     * In-memory copy of the saved cache, edited alongside the stored copy so dismissed items do
     * not come back from it.
     */
    private GetHomeFeeds.GetHomeFeedsResponse cachedResponse;

    /**
     * Set by requestIntelligentFeed and cleared at the end of handleResponse and onFailure; while
     * set, pull-mode changes, the refresh row and failure UI are skipped.
     */
    private boolean intelligentFeedPending;

    /**
     * Counts IntelligentFeedEvents whose isEnabled is false; the fifth such event triggers a
     * request and resets the count.
     */
    private int intelligentFeedCount = 0;

    private HomeFragment homeFragment;

    private HomeOnPullScrollListener pullScrollListener;

    /**
     * First visible position at the previous distinct scroll change, compared in onScroll to infer
     * direction.
     */
    private int lastFirstVisibleItem;

    private int firstVisibleItem;

    private int visibleItemCount;

    private boolean scrollingDown;

    /**
     * Guards the onTopStateChanged(false) notice on pull-down; that path sets it back to true
     * afterwards.
     */
    private boolean pullScrollEnabled = true;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onSuccess(Object response, String url, String resultId, String abVersion, boolean success) {
        onFeedsSuccess((GetHomeFeeds.GetHomeFeedsResponse) response, url, resultId, abVersion, success);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setUseInitialRefresh(false);
        // The flag is set before super runs, so it is already in place during the base class's
        // onActivityCreated.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // createRequest reads these timestamps, so they start at the view-creation time before the
        // base setup runs.
        localTime = DateTimeUtil.getCurrentTimestamp();
        currentRequestTime = localTime;

        super.onViewCreated(view, savedInstanceState);
        // The parent must be a HomeFragment or this cast throws; it is used for index reloads and
        // re-enabling the parent's refresh.
        homeFragment = (HomeFragment) getParentFragment();

        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);

        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setIsShowHeaderContent(false);
        refreshListView.setShowViewWhileRefreshing(false);
        // Forwards the header pull distance to the parent's listener; it is ignored until
        // setPullScrollListener has been called.
        refreshListView.setOnPullScrollListener(new PullToRefreshListView.OnPullScrollListener() {
            @Override
            public void a(int pullDownY) {
                LogUtil.i(TAG, "setOnPullScrollListener  [" + pullDownY + "]");
                if (pullScrollListener != null) {
                    pullScrollListener.onHeaderOffsetChanged(pullDownY);
                }
            }
        });
        // These show types must match the cases in onItemClick: 8, 10 and 11 refresh, 9 opens
        // login, and 12 opens notification settings.
        refreshTipItem = new GetHomeFeeds.FeedItemListData();
        refreshTipItem.setShowType(8);
        loginItem = new GetHomeFeeds.FeedItemListData();
        loginItem.setShowType(9);
        refreshItem = new GetHomeFeeds.FeedItemListData();
        refreshItem.setShowType(10);
        noDataItem = new GetHomeFeeds.FeedItemListData();
        noDataItem.setShowType(11);
        pushItem = new GetHomeFeeds.FeedItemListData();
        pushItem.setShowType(12);
        // Unregistered in onDestroy, so the subscriber methods below receive events from view
        // creation until destruction.
        EventBusUtil.register(this);
        // Loaded here so onRemoveFeedEvent can trim the stored cache even before any fallback to
        // it has happened.
        cachedResponse = loadCachedResponse();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only while this tab is visible. On the first show of a new day it reloads the
        // parent index and the feed; otherwise an empty list is filled from cache or the no-data
        // row.
        if (getUserVisibleHint()) {
            if (HomeFeedHelper.isFirstShowToday(0)) {
                LogUtil.i(TAG, "home hot next day refresh data");
                if (homeFragment != null) {
                    homeFragment.loadHomeIndex("onRefreshFeed");
                }
                refresh();
            } else {
                if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                    LogUtil.i(TAG, "add cache or no data ui");
                    showCachedOrEmpty();
                }
            }
        }
    }

    private void reportNotInterested(String resultId, String abVersion, String id, int productType) {
        // Both callbacks are empty, so the caller's list change stands whatever the server
        // replies.
        new ReportNotInterestedReq(resultId, abVersion, id, productType).request(null, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData response, String url, String resultId, String abVersion, boolean success) {
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchAccount(SwitchAccount switchAccount) {
        // Clears only when the event reports a real switch and rows exist; the list then stays
        // empty until the next load.
        if (switchAccount != null && switchAccount.isSwitched() && adapter != null && Util.getCount(adapter.getItems()) > 0) {
            adapter.clear();
            notifyAdapterChanged();
            LogUtil.d(TAG, "switch account update feed list");
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onGetIntelligentFeedEvent(IntelligentFeedEvent intelligentFeedEvent) {
        LogUtil.d(TAG, "onGetIntelligentFeedEvent");
        // Nothing happens while the home switch from ProfileUtil is off.
        if (intelligentFeedEvent != null && ProfileUtil.getHomeSwitch()) {
            if (intelligentFeedEvent.isEnabled()) {
                // 请求下次推荐
                requestIntelligentFeed();
            } else {
                // Example: four disabled events leave the count at 4, and the fifth raises it to
                // 5, fires a request and resets it to 0.
                ++intelligentFeedCount;
                if (intelligentFeedCount == 5) {
                    requestIntelligentFeed();
                    intelligentFeedCount = 0;
                }
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRemoveFeedEvent(GetHomeFeeds.FeedItemListData event) {
        LogUtil.d(TAG, "onRemoveFeedEvent");
        // The row leaves the visible list first; the cache is edited only when the item's resultId
        // matches cachedResponse.
        if (event != null && adapter != null) {
            adapter.removeItem(event);
            notifyAdapterChanged();
            if (cachedResponse != null && TextUtils.equals(event.getResultId(), cachedResponse.getResultId()) &&
                    Util.getCount(cachedResponse.getFeedItemList()) > 0) {
                for (GetHomeFeeds.FeedItemListData item : cachedResponse.getFeedItemList()) {
                    if (TextUtils.equals(event.getId(), item.getId())) {
                        // Removing inside the for-each works only because the loop breaks right
                        // after; the trimmed response is saved back so later cache fallbacks skip
                        // the item.
                        cachedResponse.getFeedItemList().remove(item);
                        HomeFeedHelper.saveHotFeedCache(activity, cachedResponse);
                        break;
                    }
                }
            }
            // Reported with the item's own resultId and abVersion, not with those of the current
            // response.
            reportNotInterested(event.getResultId(), event.getAbVersion(), event.getId(), event.getProductType());
        }
    }

    private void requestIntelligentFeed() {
        // The flags make a non-empty answer prepend and cache like a pull-down, while
        // intelligentFeedPending keeps it from touching pull mode or failure UI.
        intelligentFeedPending = true;
        isBottomRequest = true;
        isTopRequest = false;
        new GetFeedRequestByTag(DateTimeUtil.getCurrentTimestamp()).requestWithDirection(activity, false, true, null, this);
    }

    public void reportRecommendPv() {
        StatisticsUtil.onEvent(activity, EventContants.getHomeEventId(), "\u9996\u9875-\u63a8\u8350pv");
        // growingio
        StatisticsUtil.onGioHomeRecommendEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible counts a recommendation view and, with rows already shown, refreshes on
        // the first show of a new day; becoming hidden reports exposure of the visible window.
        if (getUserVisibleHint()) {
            reportRecommendPv();
            if (adapter != null && Util.getCount(adapter.getItems()) > 0 && HomeFeedHelper.isFirstShowToday(0)) {
                if (homeFragment != null) {
                    homeFragment.loadHomeIndex("onRefreshFeed");
                }
                refresh();
            }
        } else {
            reportExposure(true);
        }
    }

    private void removeRefreshTipItem() {
        if (adapter != null) {
            adapter.removeItem(refreshTipItem);
        }
    }

    private void insertRefreshTipItem(List<GetHomeFeeds.FeedItemListData> list) {
        // Lists that are null or empty get no tip.
        if (Util.getCount(list) > 0) {
            list.add(refreshTipItem);
        }
    }

    private void removeLoginItem() {
        if (adapter != null) {
            adapter.removeItem(loginItem);
        }
    }

    /**
     * Guests only, and only with at least 11 rows: the row goes at index 10, so with 12 rows it
     * becomes the 11th and the old 11th moves to index 11. Its texts come from the first guide of
     * type 2, or the built-in strings when none exists.
     */
    private void insertLoginItem(List<GetHomeFeeds.FeedItemListData> list, List<GetHomeFeeds.GuideItemData> guideItemList) {
        if (UserInforUtil.isGuest()) {
            if (Util.getCount(list) >= 11) {
                boolean hasGuideItem = false;
                if (Util.getCount(guideItemList) > 0) {
                    for (GetHomeFeeds.GuideItemData guide : guideItemList) {
                        if (guide.getType() == 2) {
                            hasGuideItem = true;
                            loginItem.setTitle(guide.getTitle());
                            loginItem.setText(guide.getContent());
                            break;
                        }
                    }

                }
                if (!hasGuideItem) {
                    loginItem.setTitle("更加精准的内容");
                    loginItem.setText("特别为你和宝宝私人定制");
                }
                list.add(10, loginItem);
            }
        }
    }

    private void removePushItem() {
        if (adapter != null) {
            adapter.removeItem(pushItem);
        }
    }

    /**
     * Requires notifications off and at least 15 rows. Because it runs after insertLoginItem, a
     * guest with 14 feed rows plus the login row reaches 15 and gets the push row at index 14. Its
     * texts come from the first guide of type 1, or the defaults.
     */
    private void insertPushItem(List<GetHomeFeeds.FeedItemListData> list, List<GetHomeFeeds.GuideItemData> guideItemList) {
        // 满15条，且push开关未打开才出现
        if (!Util.isNotificationEnabled(activity) && Util.getCount(list) >= 15) {
            boolean hasGuideItem = false;
            if (Util.getCount(guideItemList) > 0) {
                for (GetHomeFeeds.GuideItemData guide : guideItemList) {
                    if (guide.getType() == 1) {
                        hasGuideItem = true;
                        pushItem.setTitle(guide.getTitle());
                        pushItem.setText(guide.getContent());
                        break;
                    }
                }
            }
            if (!hasGuideItem) {
                pushItem.setTitle("妈妈，今天我又长大了一点");
                pushItem.setText("了解宝宝每日变化，打开消息推送哦");
            }
            list.add(HOT_LIST_SIZE, pushItem);
        }
    }

    private void removeRefreshItem() {
        if (adapter != null) {
            adapter.removeItem(refreshItem);
        }
    }

    /**
     * Appends at the end; each caller removes the row first so it appears only once.
     */
    private void showRefreshItem() {
        if (adapter != null) {
            adapter.addItem(refreshItem);
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Also forces position 0 on the inner ListView after the base scroll.
        refreshListView.getRefreshableView().setSelection(0);
    }

    /**
     * Assumes adapter is set. Takes out the previous ads and every placeholder except the refresh
     * row, so the next response can reinsert them at positions based on the new count.
     */
    private void updateListItems() {
        if (Util.getCount(adItems) > 0) {
            adapter.removeItems(adItems);
        }
        removeLoginItem();
        removeRefreshTipItem();
        adapter.removeItem(noDataItem);
        removePushItem();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (Util.hasNetwork(activity) && adapter != null) {
            // Fewer than two rows, for example only the no-data row, counts as a first load: the
            // timestamps restart and isTopRequest is set, so the response is appended and
            // serviceLastTime is recorded.
            if (Util.getCount(adapter.getItems()) < 2) {
                isBottomRequest = false;
                isTopRequest = true;
                localTime = DateTimeUtil.getCurrentTimestamp();
                currentRequestTime = localTime;
                LogUtil.i(TAG, "First onPullDownToRefresh  [" + isTopRequest + "]  mLocalTime [" + localTime + "]   mCurrentRequestTime [" + currentRequestTime + "]");
                final APIBaseRequest<GetHomeFeeds.GetHomeFeedsResponse> request = createRequest();
                request.requestWithDirection(activity, false, true, null, this);
            } else {
                // With rows present, the old currentRequestTime becomes lastRequestTime before the
                // new time is taken, so the request carries both the previous and the current pull
                // times.
                if (pullScrollListener != null && pullScrollEnabled) {
                    pullScrollListener.onTopStateChanged(false);
                }
                pullScrollEnabled = true;
                isBottomRequest = true;
                isTopRequest = false;
                lastRequestTime = currentRequestTime;
                localTime = DateTimeUtil.getCurrentTimestamp();
                currentRequestTime = localTime;
                LogUtil.i(TAG, "More onPullDownToRefresh  [" + isTopRequest + "]  mLocalTime [" + localTime + "]   mCurrentRequestTime [" + currentRequestTime + "]");
                APIBaseRequest<GetHomeFeeds.GetHomeFeedsResponse> request = createRequest();
                request.requestWithDirection(activity, false, true, null, this);
                StatisticsUtil.onEvent(activity, EventContants.getHomeEventId(), "手动下拉刷新次数");
            }
        } else {
            LogUtil.i(TAG, "More onPullDownToRefresh Error");
            // The refresh indicator is always finished here; an empty list falls back to cache
            // only without network and when refreshView is null.
            if (!Util.hasNetwork(activity) && refreshView == null && adapter != null && Util.getCount(adapter.getItems()) == 0) {
                showCachedOrEmpty();
            }
            finishRefresh();
        }
        StatisticsUtil.onGioHomeApiEvent("start_joggle", "\u9996\u9875feed\u6d41\u63a5\u53e3");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Both flags false mark a page load, which handleResponse appends like a top load.
        isBottomRequest = false;
        isTopRequest = false;
        if (Util.hasNetwork(activity)) {
            currentRequestTime = serviceLastTime;
            localTime = DateTimeUtil.getCurrentTimestamp();
            LogUtil.i(TAG, "More onPullUpToRefresh mLocalTime [" + localTime + "]mCurrentRequestTime [" + currentRequestTime + "]mServiceLastTime [" + serviceLastTime + "]");
            final APIBaseRequest<GetHomeFeeds.GetHomeFeedsResponse> request = createRequest();
            request.requestWithDirection(activity, true, true, null, this);
        } else {
            finishRefresh();
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        // The arguments come from fields set by the pull handlers and requestIntelligentFeed, so
        // those must be updated before this is called.
        return new GetHomeFeeds(lastRequestTime, currentRequestTime, localTime);
    }

    @Override
    public BaseRefreshAdapter<GetHomeFeeds.FeedItemListData> createAdapter() {
        HomeFeedAdapter adapter = new HomeFeedAdapter(activity);
        adapter.setFrom2("首页推荐");
        adapter.setEmptyTipEnabled(false);
        return adapter;
    }

    public void setPullScrollEnabled(boolean pullScrollEnabled) {
        this.pullScrollEnabled = pullScrollEnabled;
        // Changing the flag immediately triggers a full refresh.
        refresh();
    }

    public void onFeedsSuccess(GetHomeFeeds.GetHomeFeedsResponse response, String url, String resultId, String abVersion, boolean success) {
        handleResponse(false, success, response);
        StatisticsUtil.onGioHomeApiEvent("joggle_succeed", "\u9996\u9875feed\u6d41\u63a5\u53e3");
    }

    /**
     * 处理接口返回或本地缓存的数据
     *
     * @param fromCache 数据是否来自本地缓存，缓存数据不再重复保存
     * @param success   请求是否成功
     * @param response  返回的json实体
     */
    private void handleResponse(boolean fromCache, boolean success, GetHomeFeeds.GetHomeFeedsResponse response) {
        if (success && response != null) {
            // An empty page: with nothing shown it falls back to cache or no-data, a bottom
            // request shows the no-updates toast, and any other load re-appends the refresh row
            // when there is no next page.
            if (Util.getCount(response.getFeedItemList()) == 0) {
                if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                    showCachedOrEmpty();
                } else if (isBottomRequest) {
                    // A logged-in user loses any leftover login row.
                    if (!UserInforUtil.isGuest()) {
                        removeLoginItem();
                        notifyAdapterChanged();
                    }
                    refreshListView.setLoadMore();
                    showRefreshResult("没有更新啦，过会儿再来吧");
                } else {
                    if (!intelligentFeedPending && !response.isHasNext()) {
                        removeRefreshItem();
                        showRefreshItem();
                    }
                    refreshListView.setLoadMore();
                    notifyAdapterChanged();
                }
            } else {
                // Pull mode is reset only for ordinary top and page loads; in AUTO style, hasNext
                // chooses between load-more and a hidden no-data footer.
                if (!intelligentFeedPending && !isBottomRequest) {
                    refreshListView.setRefreshMode(getPullMode(), getPullStyle());
                    if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
                        if (response.isHasNext()) {
                            refreshListView.setLoadMore();
                        } else {
                            refreshListView.setLoadNoData();
                            refreshListView.setIsShowNoMoreDataLayout(false);
                        }
                    }
                }
                // Old placeholders and ads come out before the new rows are merged, so the
                // reinsertions below do not duplicate them.
                updateListItems();
                adItems = HomeFeedHelper.toFeedItemsFromAds(response.getAdItemList());
                guideItems = response.getGuideItemList();
                if (isBottomRequest) {
                    // Only fresh, non-empty bottom responses replace the cache. The save happens
                    // before the tip is added, but cachedResponse shares the list that then
                    // receives it, which is why showCachedOrEmpty strips show type 8.
                    if (!fromCache && Util.getCount(response.getFeedItemList()) > 0) {
                        cachedResponse = response;
                        HomeFeedHelper.saveHotFeedCache(activity, cachedResponse);
                    }
                    showRefreshResult("刷新成功");
                    // The tip is added only when more than two rows remain after updateListItems;
                    // with exactly two, no tip is added.
                    if(adapter.getItems().size()>2) {
                        insertRefreshTipItem(response.getFeedItemList());
                    }
                    addFirstItems(response.getFeedItemList());
                    LogUtil.i(TAG, "bottom request onSuccess");
                } else {
                    // A top load is saved only when no cache was loaded, so it never overwrites an
                    // existing cached response.
                    if (!fromCache && isTopRequest && cachedResponse == null
                            && Util.getCount(response.getFeedItemList()) > 0) {
                        HomeFeedHelper.saveHotFeedCache(activity, response);
                    }
                    removeRefreshItem();
                    // Recorded for the next pull-up, which sends it as currentRequestTime.
                    serviceLastTime = response.getRequestTime();
                    addItems(response.getFeedItemList());
                    LogUtil.i(TAG, "top request onSuccess   mLastRequestTime [" + lastRequestTime + "]");
                }
                // Ads go in first, then the login row, then the push row; each insertion shifts
                // later indices, so this order decides where each row lands.
                HomeFeedHelper.insertAdsIntoFeed(adapter.getItems(), adItems);
                insertLoginItem(adapter.getItems(), response.getGuideItemList());
                insertPushItem(adapter.getItems(), response.getGuideItemList());
                // The refresh row goes at the very end only after an ordinary top or page load
                // with no next page.
                if (!intelligentFeedPending && !isBottomRequest && !response.isHasNext()) {
                    showRefreshItem();
                }
                notifyAdapterChanged();
            }
        } else if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
            showCachedOrEmpty();
        }
        // Runs on every path, so the indicator stops and the intelligent-feed flag is cleared
        // before the next request.
        finishRefresh();
        intelligentFeedPending = false;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Failures of intelligent-feed requests only clear the flag. Otherwise a bottom request
        // with an empty list falls back to cache, and any other failure hides the no-data footer,
        // finishes the refresh and, for bottom requests, shows the no-updates toast.
        if (!intelligentFeedPending) {
            if (isBottomRequest && adapter != null && Util.getCount(adapter.getItems()) == 0) {
                showCachedOrEmpty();
            } else {
                if (isBottomRequest) {
                    showRefreshResult("没有更新啦，过会儿再来吧");
                }
                if (refreshListView != null) {
                    refreshListView.setLoadNoData();
                    refreshListView.setIsShowNoMoreDataLayout(false);
                }
                finishRefresh();
            }
        }
        intelligentFeedPending = false;
    }

    private void showRefreshResult(String message) {
        if (homeFragment != null) {
            // The toast appears only when the host is MainActivity on its home tab; the parent's
            // refresh is re-enabled in either case whenever homeFragment is set.
            if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isHomeTab()) {
                ToastUtil.show(activity, message);
            }
            homeFragment.setRefreshEnabled(true);
        }
    }

    private GetHomeFeeds.GetHomeFeedsResponse loadCachedResponse() {
        return HomeFeedHelper.getHotFeedCache(activity);
    }

    private void showCachedOrEmpty() {
        // Reloads the stored cache if it was not loaded yet.
        if (cachedResponse == null) {
            cachedResponse = loadCachedResponse();
        }
        if (cachedResponse != null && Util.getCount(cachedResponse.getFeedItemList()) > 0) {
            // 移除refreshTip
            for (GetHomeFeeds.FeedItemListData item : cachedResponse.getFeedItemList()) {
                // Drops the in-memory refresh tip before reuse; only the first one is removed, and
                // the break is required after removing inside the for-each.
                if (item.getShowType() == 8) {
                    cachedResponse.getFeedItemList().remove(item);
                    break;
                }
            }
            // Passed as a successful cached response so it is not saved again; the current request
            // flags still decide whether it is prepended or appended.
            handleResponse(true, true, cachedResponse);
        } else {
            // Reached only when no cache with items exists.
            addHeaderItem(noDataItem);
            notifyAdapterChanged();
        }
    }

    /**
     * Searches the guides of the last non-empty response and returns the first title of the given
     * type, or null when none matches.
     */
    private String getGuideTitle(int type) {
        if (Util.getCount(guideItems) > 0) {
            for (GetHomeFeeds.GuideItemData item : guideItems) {
                if (item.getType() == type) {
                    return item.getTitle();
                }
            }
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Repeated taps within the double-click window are ignored.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // List positions include header views, so these are subtracted to get the adapter index:
        // with one header, a tap at position 3 reads item 2.
        GetHomeFeeds.FeedItemListData item = (GetHomeFeeds.FeedItemListData) getItem(position - refreshListView.getRefreshableView().getHeaderViewsCount());

        if (item != null) {
            // Placeholder types are dispatched first; any other show type is content and opens its
            // target only when targetUrl is non-empty.
            switch (item.getShowType()) {
                case 8:
                case 10:
                case 11:
                    if (null != homeFragment) {
                        homeFragment.loadHomeIndex("onRefreshFeed");
                    }
                    refresh();
                    break;
                case 9:
                    StatisticsUtil.onEvent(activity, EventContants.getHomeEventId(), "登录按钮点击");
                    String title = getGuideTitle(2);
                    if (!TextUtils.isEmpty(title)) {
                        StatisticsUtil.onGioHomeInduce("去登录", title);
                    }
                    RouterUtil.openLoginWithFlag(true);
                    break;
                case 12:
                    StatisticsUtil.onEvent(activity, EventContants.getHomeEventId(), "开push按钮点击");
                    title = getGuideTitle(1);
                    if (!TextUtils.isEmpty(title)) {
                        StatisticsUtil.onGioHomeInduce("开推送", title);
                    }
                    Util.gotoNotificationSetting(activity);
                    break;
                default:
                    if (!TextUtils.isEmpty(item.getTargetUrl())) {
                        HomeFeedHelper.statisticsByType(activity, 2, item.getPointList());
                        HomeFeedHelper.statisticsFeedClick(activity, item.getShowType(), item.getId(), item.getTitle(), item.getShipCode());
                        ComponentModelUtil.openSkipModelFromJsonWithFrom(activity, item.getTargetUrl(), "首页推荐");
                    }
                    break;
            }
        }
    }

    public void setPullScrollListener(HomeOnPullScrollListener pullScrollListener) {
        this.pullScrollListener = pullScrollListener;
    }

    public void reportExposure(boolean isFirstVisiable) {
        // Any Throwable raised while reporting is printed and does not propagate to the lifecycle
        // caller.
        try {
            if (refreshListView != null) {
                ListView listView = refreshListView.getRefreshableView();
                if (listView != null && adapter != null) {
                    // Exposure is reported with the direction reset to not scrolling down.
                    scrollingDown = false;
                    // A hide through setUserVisibleHint passes true and reports only the visible
                    // window; onPause passes false and reports the full adapter count. Both start
                    // at firstVisibleItem.
                    HomeFeedHelper.refreshVisibleVideos(activity, true, false, listView, isFirstVisiable ? visibleItemCount : adapter.getCount(), firstVisibleItem);
                }
            } else {
                LogUtil.i(TAG, "mBaseRefreshListView is null");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportExposure(false);
    }

    @Override
    public void onScrollStateChange(AbsListView view, int longth) {
        super.onScrollStateChange(view, longth);
        // Forwards the scroll state to the parent's listener after the base handling.
        if (pullScrollListener!= null) {
            pullScrollListener.onScrollStateChanged(view, longth);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visible, int totalItemCount, int scrollOffset) {
        super.onScroll(view, firstVisible, visible, totalItemCount, scrollOffset);
        // Calls where the first visible position is unchanged are skipped, so the direction and
        // video checks run once per position change.
        if (firstVisibleItem == firstVisible) {
            return;
        }
        firstVisibleItem = firstVisible;
        visibleItemCount = visible;
        // 根据首个可见项的变化判断滑动方向
        if (firstVisibleItem > lastFirstVisibleItem) {
            scrollingDown = true;
        } else {
            if (firstVisibleItem < lastFirstVisibleItem) {
                scrollingDown = false;
            }
        }
        // Example: moving the first visible position from 3 to 5 sets scrollingDown, and moving
        // back to 4 clears it; equal positions never reach this line.
        HomeFeedHelper.refreshVisibleVideos(activity, false, scrollingDown, view, visibleItemCount,
                firstVisibleItem);
        lastFirstVisibleItem = firstVisibleItem;
    }

    @Override
    public String getExtraData() {
        return null;
    }

    private static final String TAG = "HomeHotFragment";

    /**
     * Index at which insertPushItem places the push row.
     */
    private static final int HOT_LIST_SIZE = 14;
    private static final int PAGE_SIZE = 10;
}
