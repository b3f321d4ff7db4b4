/*
 * Drives the home screen's pull-to-refresh feed list and the zooming header above it.
 * onViewCreated builds the header and four marker items (top banner, login, no-more, empty), then
 * fetches the home index, whose member, children and tool data fill the header and are forwarded
 * to the parent HomeNewFragment. A pull-down on a list that already has items requests feeds
 * between lastRequestTime and currentRequestTime and adds them through addFirstItems; a pull-up
 * requests from serviceLastTime and adds through addItems. Every feed response, including
 * tag-based requests triggered by events, ends in handleFeedResponse, which strips the markers and
 * ads, adds the new items, then reinserts them. EventBus subscribers update the header and child
 * info between requests.
 */
package com.garritro.babyhealth.biz.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetFeedRequestByTag;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.home.adapter.HomeFeedAdapter;
import com.garritro.babyhealth.biz.home.event.IntelligentFeedEvent;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.home.event.UpdateToolEvent;
import com.garritro.babyhealth.biz.home.event.UpdateUserHeaderBgEvent;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.home.widget.ZoomHeaderView;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.sysmsg.GetNewMessageCount;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Member;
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页下拉刷新列表
 */
public class HomeRefreshFragment extends BaseRefreshFragment implements ZoomHeaderView.UpdateListener {

    private static final String TAG = "HomeRefreshFragment";

    /**
     * Assigned from getParentFragment in onViewCreated. Every use is null-checked, so the header
     * still updates when the parent is absent.
     */
    private HomeNewFragment parentHomeFragment;

    /**
     * Marker rows with fixed show types, created once in onViewCreated. The same instances are
     * added and removed across refreshes, and onItemClick dispatches on their show types.
     */
    private GetHomeFeeds.FeedItemListData topBannerItem;
    private GetHomeFeeds.FeedItemListData loginItem;
    private GetHomeFeeds.FeedItemListData noMoreItem;
    private GetHomeFeeds.FeedItemListData emptyItem;

    private ZoomHeaderView zoomHeaderView;
    private LinearLayout headerView;

    private HomeIndexData.GestationBabyChangeBeanData gestationBabyData;

    /**
     * The three request timestamps are passed to GetHomeFeeds in createRequest. A pull-down on an
     * existing list shifts the old currentRequestTime into lastRequestTime. A pull-up uses
     * serviceLastTime, taken from the last response handled on the addItems path, as
     * currentRequestTime.
     */
    private long lastRequestTime;
    private long serviceLastTime;
    private long currentRequestTime;
    private long localTime;
    /**
     * True for pull-downs on an existing list and for tag requests. handleFeedResponse then uses
     * addFirstItems, shows the "refreshed" toast and skips the no-more marker.
     */
    private boolean isLoadingMore;
    /**
     * True at start and after a first-page pull-down. It selects the header animation in
     * updateChildren and makes handleFeedResponse reinsert ads after addItems.
     */
    private boolean isFirstPage = true;

    /**
     * Set only by requestFeedByTag and cleared at the end of both response paths. While it is set,
     * the pull mode is not reset, no no-more marker is added, and failures are silent.
     */
    private boolean isIntelligentFeedRequest;

    private int intelligentFeedCount = 0;

    /**
     * One-shot suppression flag: a false value swallows only the next toast, because showToast
     * resets it to true after each call.
     */
    private boolean showToast = true;

    private List<HomeIndexData.HomeToolListData> toolIcons;

    /**
     * Ad rows from the most recent non-empty feed response. They are kept so rebuildFeedList can
     * remove exactly these before reinserting a fresh set.
     */
    private List<GetHomeFeeds.FeedItemListData> adItems;

    /**
     * Set from UpdateCurrChildEvent and consumed by the next updateChildren call, which forces the
     * header animation once and then clears it.
     */
    private boolean forceRefreshChild;

    private OnListScrollListener scrollListener;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onSuccess(Object result, String url, String rawData, String cacheKey, boolean isSuccess) {
        // Both GetHomeFeeds and GetFeedRequestByTag report to this fragment, so both responses are
        // handled as a GetHomeFeedsResponse.
        handleFeedResponse((GetHomeFeeds.GetHomeFeedsResponse) result, url, rawData, cacheKey, isSuccess);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Timestamps are set before the superclass call, so a request built by createRequest from
        // here on has the current time as both local and current time. lastRequestTime keeps its
        // default of 0 until the first pull-down on an existing list.
        localTime = DateTimeUtil.getCurrentTimestamp();
        currentRequestTime = localTime;
        super.onViewCreated(view, savedInstanceState);
        parentHomeFragment = (HomeNewFragment) getParentFragment();

        // Baseline for the staleness check in setUserVisibleHint.
        ProfileUtil.setHomeRefreshTime(DateTimeUtil.getCurrentTimestamp());

        zoomHeaderView = new ZoomHeaderView(activity);
        zoomHeaderView.setUpdateListener(this);
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_empty_view, null);
        headerView.addView(zoomHeaderView);

        // The transparent selector hides the list's press highlight on feed rows.
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);

        refreshListView.getRefreshableView().addHeaderView(headerView);

        // Only pull-from-start is enabled here; handleFeedResponse later replaces the mode through
        // setRefreshMode for non-tag requests that do not use addFirstItems.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setIsShowHeaderContent(false);
        refreshListView.setShowViewWhileRefreshing(false);
        // Forwards the pull offset to whoever registered through setOnListScrollListener, if
        // anyone.
        refreshListView.setOnPullScrollListener(new PullToRefreshListView.OnPullScrollListener() {
            @Override
            public void a(int currentY) {
                LogUtil.i(TAG, "setOnPullScrollListener  [" + currentY + "]");
                if (scrollListener != null) {
                    scrollListener.onListScrolled(currentY);
                }
            }
        });

        topBannerItem = new GetHomeFeeds.FeedItemListData();
        topBannerItem.setShowType(8);

        loginItem = new GetHomeFeeds.FeedItemListData();
        loginItem.setShowType(9);

        noMoreItem = new GetHomeFeeds.FeedItemListData();

        noMoreItem.setShowType(10);

        emptyItem = new GetHomeFeeds.FeedItemListData();

        emptyItem.setShowType(11);

        // The index request is issued before registering for events. Events posted before
        // registration are not delivered to this fragment, and unregistration happens only in
        // onDestroy.
        requestHomeIndex();
        EventBusUtil.register(this);
        StatisticsUtil.onEvent(activity, EventContants.homePage(),"首页pv");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHeaderImageEvent(UpdateUserHeaderBgEvent event) {
        LogUtil.d(TAG, "onUpdateHeaderImageEvent");
        if (event != null) {
            zoomHeaderView.initBackgroundBg(event.getBgUrl());
            if (parentHomeFragment != null) {
                parentHomeFragment.updateBackground(event.getBgUrl());
            }
            ProfileUtil.setHeaderBgUrl(event.getBgUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCurrChildEvent(UpdateCurrChildEvent event) {
        LogUtil.d(TAG,"onUpdateCurrChildEvent");
        if (event != null && Util.getCount(event.getChildren()) > 0) {
            forceRefreshChild = event.isResetRecord();
            showToast = event.isNotifyPush();
            if (event.isReloadData()) {
                scrollToTop();
                autoRefresh();
            } else {
                updateChildren(event.getChildren());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetIntelligentFeedEvent(IntelligentFeedEvent event) {
        LogUtil.d(TAG,"onGetIntelligentFeedEvent");
        if (event != null && ProfileUtil.getHomeSwitch()) {
            if (event.isEnabled()) {
                requestFeedByTag();
            }else{
                // 非立即请求时，每累计5次事件请求一次
                intelligentFeedCount ++;
                // Equality test with a reset: events one to four only count, the fifth requests
                // and sets the counter back to 0.
                if(intelligentFeedCount == 5){
                    requestFeedByTag();
                    intelligentFeedCount =0;
                }
            }
        }
    }

    /**
     * Marks the request so handleFeedResponse treats it like a pull-down: results go through
     * addFirstItems, and failures neither show the empty state nor finish the refresh.
     */
    private void requestFeedByTag(){
        isLoadingMore = true;
        isFirstPage = false;
        isIntelligentFeedRequest = true;
        new GetFeedRequestByTag(DateTimeUtil.getCurrentTimestamp())
                .requestWithDirection(activity, false, true, null, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHomeToolEvent(UpdateToolEvent event) {
        LogUtil.d(TAG, "onUpdateHomeToolEvent");
        if (event != null && event.getTools() != null) {
            zoomHeaderView.initHomeToolView(event.getTools());
            if (parentHomeFragment != null) {
                parentHomeFragment.initHomeToolView(event.getTools());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When getHomeRefreshTimeStamp judges the stored refresh time due, the list is cleared and
        // refreshed, then the baseline is reset so the next visibility change does not repeat it.
        if (getUserVisibleHint() && DateTimeUtil.getHomeRefreshTimeStamp(DateTimeUtil.getCurrentTimestamp(), ProfileUtil.getHomeRefreshTime())) {
            clearAdapterItems();
            autoRefresh();
            ProfileUtil.setHomeRefreshTime(DateTimeUtil.getCurrentTimestamp());
        }
    }

    /**
     * Fallback when the index request fails or returns nothing. It shows the cached background and
     * redraws the baby header with no child.
     */
    private void applyCachedHeader() {
        String headerBgUrl = ProfileUtil.getHeaderBgUrl();
        zoomHeaderView.initBackgroundBg(headerBgUrl);
        if (parentHomeFragment != null) {
            parentHomeFragment.updateBackground(headerBgUrl);
        }
        updateChildren(null);
    }

    private void requestHomeIndex() {
        new HomeIndexData().request(this.activity, new APIBase.ResponseListener<HomeIndexData.HomeIndexDataResponse>() {
            @Override
            public void onSuccess(HomeIndexData.HomeIndexDataResponse data, String url, String rawData, String cacheKey, boolean isSuccess) {
                // A failed or empty index response falls back to cached header data instead of
                // clearing it.
                if (!isSuccess || data == null) {
                    applyCachedHeader();
                    return;
                }
                Member member = data.getMember();
                String backIco = null;
                if (member != null && !TextUtils.isEmpty(member.getBackIco())) {
                    backIco = member.getBackIco();
                }
                // For a signed-in user with a non-empty backIco, the background is only redrawn
                // when it differs from the cache. For example, a cached URL equal to backIco
                // causes no change. Guests and users without backIco get the background cleared to
                // an empty string.
                if (!UserInforUtil.isGuest() && !TextUtils.isEmpty(backIco)) {
                    String cached = ProfileUtil.getHeaderBgUrl();
                    if (TextUtils.isEmpty(cached) || !TextUtils.equals(backIco, cached)) {
                        ProfileUtil.setHeaderBgUrl(backIco);
                        zoomHeaderView.initBackgroundBg(backIco);
                        if (parentHomeFragment != null) {
                            parentHomeFragment.updateBackground(backIco);
                        }
                    }
                } else {
                    zoomHeaderView.initBackgroundBg("");
                    if (parentHomeFragment != null) {
                        parentHomeFragment.updateBackground("");
                    }
                }
                // Stored before any updateChildren call, because updateBabyInfo passes
                // gestationBabyData to both headers.
                gestationBabyData = data.getGestationBaby();
                ProfileUtil.setIsSign(data.getSignStatus() == 1);
                // Both child lists can trigger updateChildren, sorted so the current child is
                // first. When both are present, the account children are drawn last, and
                // forceRefreshChild is consumed by the first call.
                if (Util.getCount(data.getChildren()) > 0) {
                    MineItemHelper.sortCurrentChildFirst(data.getChildren());
                    updateChildren(data.getChildren());
                }
                if (Util.getCount(data.getAccountChildren()) > 0) {
                    MineItemHelper.sortCurrentChildFirst(data.getAccountChildren());
                    updateChildren(data.getAccountChildren());
                }

                // Guests are stored with the account's children and signed-in users with the
                // member's children.
                UserInforUtil.updateUserInfo(data.getAccount(), data.getMember(), UserInforUtil.isGuest() ? data.getAccountChildren() : data.getChildren());

                toolIcons = data.getToolsIcons();
                if (Util.getCount(toolIcons) > 0) {
                    zoomHeaderView.initHomeToolView(data.getToolsIcons());
                    if (parentHomeFragment != null) {
                        parentHomeFragment.initHomeToolView(data.getToolsIcons());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                applyCachedHeader();
            }
        });
    }

    /**
     * 更新孩子信息展示
     *
     * @param children
     */
    private void updateChildren(List<Child> children) {
        // zoomHeaderView is null until onViewCreated, so calls before that are ignored. A pending
        // forced animation wins once; otherwise the animation plays only while isFirstPage is
        // true.
        if (zoomHeaderView != null) {

            if (forceRefreshChild) {
                updateBabyInfo(children, forceRefreshChild);
                forceRefreshChild = false;
            } else {
                updateBabyInfo(children, isFirstPage);
            }
        }
    }

    private void updateBabyInfo(List<Child> children, boolean showAnim) {
        // Only the first child is shown, so callers sort the current child to the front. An empty
        // or null list shows no child, and the parent's child list is left untouched in that case.
        Child child = null;
        int size = Util.getCount(children);
        if (size > 0) {
            child = children.get(0);
        }
        zoomHeaderView.initBabyInfoView(child, gestationBabyData, showAnim);
        if (parentHomeFragment != null) {
            parentHomeFragment.updateBabyInfo(child, gestationBabyData, showAnim);
            if (size > 0) {
                parentHomeFragment.updateChildList(children);
            }
        }
    }

    public void scrollToTop() {
        if (refreshListView != null) {
            refreshListView.getRefreshableView().setSelection(0);
        }
    }


    private void removeTopBannerItem() {
        if (adapter != null) {
            adapter.removeItem(topBannerItem);
        }
    }

    /**
     * Mutates the response's own list, adding the banner after the new batch only when the batch
     * has items.
     */
    private void addTopBannerItemIfNotEmpty(List<GetHomeFeeds.FeedItemListData> newItems){
        if(Util.getCount(newItems) > 0){
            newItems.add(topBannerItem);
        }
    }

    private void removeLoginItem() {
        if (adapter != null) {
            adapter.removeItem(loginItem);
        }
    }

    private void insertLoginItem(List<GetHomeFeeds.FeedItemListData> newItems) {
        // Only guests get the login row, and only when the list has at least ten rows. It goes in
        // at index 9, the tenth row: with 25 rows it lands before the old tenth row, with 9 rows
        // nothing is inserted.
        if (UserInforUtil.isGuest()) {
            if (Util.getCount(newItems) >= 10) {
                newItems.add(9, loginItem);
            }
        }
    }

    private void removeNoMoreItem() {
        if (adapter != null) {
            adapter.removeItem(noMoreItem);
        }
    }

    private void addNoMoreItem() {
        if (adapter != null) {
            adapter.addItem(noMoreItem);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        refreshListView.getRefreshableView().setDividerHeight(0);
    }

    /**
     * 移除广告、登录、头部及空数据项
     */
    private void rebuildFeedList() {
        // Strips every injected row before new feed items are merged. The no-more marker is not
        // removed here; the addItems path removes it on its own.
        if (Util.getCount(adItems) > 0) {
            adapter.removeItems(adItems);
        }

        removeLoginItem();

        removeTopBannerItem();

        adapter.removeItem(emptyItem);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Fewer than two rows, for example only the empty marker, counts as a fresh first page:
        // times restart at now and lastRequestTime is left as it is. Otherwise the index is
        // re-fetched too, and the window runs from the previous currentRequestTime to now. For
        // example, a previous value of 1000 and a current time of 1500 request with 1000, 1500,
        // 1500.
        if (Util.hasNetwork(activity) && adapter != null) {
            if (Util.getCount(adapter.getItems()) < 2) {
                isLoadingMore = false;
                isFirstPage = true;
                localTime = DateTimeUtil.getCurrentTimestamp();
                currentRequestTime = localTime;
                LogUtil.i(TAG, "First onPullDownToRefresh  [" + isFirstPage + "]  mLocalTime [" + localTime + "]   mCurrentRequestTime [" + currentRequestTime + "]");
                createRequest().requestWithDirection(activity, false, true, null, this);
            } else {
                requestHomeIndex();
                isLoadingMore = true;
                isFirstPage = false;
                lastRequestTime = currentRequestTime;
                localTime = DateTimeUtil.getCurrentTimestamp();
                currentRequestTime = localTime;
                LogUtil.i(TAG, "More onPullDownToRefresh  [" + isFirstPage + "]  mLocalTime [" + localTime + "]   mCurrentRequestTime [" + currentRequestTime + "]");
                createRequest().requestWithDirection(activity, false, true, null, this);
                StatisticsUtil.onEvent(activity, EventContants.homePage(),"首页pv");
                StatisticsUtil.onEvent(activity,EventContants.homePage(),"手动下拉刷新次数");
            }
        } else {
            LogUtil.i(TAG, "More onPullDownToRefresh Error");
            // The empty state is shown only when the network is missing, no refresh view was
            // passed and the list has no rows. In every branch of this else the refresh indicator
            // is finished.
            if (!Util.hasNetwork(activity) && refreshView == null) {
                if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                    showEmptyState();
                }
            }
            finishRefresh();
        }
        // The unread message count is requested after every pull-down, including failed ones.
        requestNewMessageCount();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Clears isLoadingMore so the response goes through addItems. lastRequestTime is unchanged
        // and the page starts at serviceLastTime.
        isLoadingMore = false;
        if (Util.hasNetwork(activity)) {
            currentRequestTime = serviceLastTime;
            localTime = DateTimeUtil.getCurrentTimestamp();
            LogUtil.i(TAG, "More onPullUpToRefresh mLocalTime [" + localTime + "]mCurrentRequestTime [" + currentRequestTime + "]mServiceLastTime [" + serviceLastTime + "]");
            createRequest().requestWithDirection(activity, false, true, null, this);
        } else {
            finishRefresh();
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetHomeFeeds(lastRequestTime, currentRequestTime, localTime);
    }

    @Override
    public BaseRefreshAdapter<GetHomeFeeds.FeedItemListData> createAdapter() {
        HomeFeedAdapter adapter = new HomeFeedAdapter(activity);
        // The adapter's own empty tip is off because this fragment inserts emptyItem instead.
        adapter.setEmptyTipEnabled(false);
        return adapter;
    }

    public void handleFeedResponse(GetHomeFeeds.GetHomeFeedsResponse result, String url,
                                   String rawData, String cacheKey, boolean isSuccess) {
        if (isSuccess && result != null) {
            int size = Util.getCount(result.getFeedItemList());
            // An empty result has three outcomes. An empty list shows the empty state. On the
            // addFirstItems path a "no updates" toast is shown, and signed-in users lose any login
            // row. Otherwise a no-more marker is added unless the request was tag-based or the
            // server reports more pages.
            if (size == 0) {
                if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                    showEmptyState();
                } else {
                    if (isLoadingMore) {
                        if(!UserInforUtil.isGuest()){
                            removeLoginItem();
                            notifyAdapterChanged();
                        }
                        showToast("没有更新啦，过会儿再来吧");
                    } else {
                        if (!isIntelligentFeedRequest) {
                            if (!result.isHasNext()) {
                                addNoMoreItem();
                            }
                        }
                        notifyAdapterChanged();
                    }

                }

            } else {

                // Only pages handled through addItems reset the pull mode; in AUTO style hasNext
                // chooses between the load-more footer and the no-data footer.
                if (!isIntelligentFeedRequest && !isLoadingMore) {
                    refreshListView.setRefreshMode(getPullMode(), getPullStyle());
                    if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
                        if (result.isHasNext()) {
                            refreshListView.setLoadMore();
                        } else {
                            refreshListView.setLoadNoData();
                            refreshListView.setIsShowNoMoreDataLayout(false);
                        }
                    }
                }

                rebuildFeedList();

                adItems = HomeFeedHelper.toFeedItemsFromAds(result.getAdItemList());

                // On the addFirstItems path the banner is added only when the list already had
                // more than two rows, so a nearly empty list gets none. Ads and the login row are
                // then reinserted over the whole adapter list.
                if (isLoadingMore) {
                    showToast("刷新成功");
                    if(adapter.getItems().size() > 2) {
                        addTopBannerItemIfNotEmpty(result.getFeedItemList());
                    }
                    addFirstItems(result.getFeedItemList());
                    HomeFeedHelper.insertAdsIntoFeed(adapter.getItems(),adItems);
                    insertLoginItem(adapter.getItems());
                    LogUtil.i(TAG, "bottom request onSuccess");
                } else {
                    removeNoMoreItem();
                    // Recorded only here, so the next pull-up continues from this page's request
                    // time.
                    serviceLastTime = result.getRequestTime();
                    addItems(result.getFeedItemList());
                    insertLoginItem(adapter.getItems());
                    LogUtil.i(TAG, "top request onSuccess   mLastRequestTime [" + lastRequestTime + "]");
                }

                // After addItems on a first page, ads are reinserted. This also covers pull-ups
                // that follow a first-page load with no pull-down in between, since those keep
                // isFirstPage true.
                if (isFirstPage) {
                    HomeFeedHelper.insertAdsIntoFeed(adapter.getItems(),adItems);
                }

                if (!isIntelligentFeedRequest && !isLoadingMore) {
                    if (!result.isHasNext()) {
                        addNoMoreItem();
                    }
                }
                notifyAdapterChanged();
            }
        } else {
            if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                showEmptyState();
            }
        }
        // Runs for every outcome, and the tag flag is cleared afterwards, so the next response is
        // handled as an ordinary feed page.
        finishRefresh();
        isIntelligentFeedRequest = false;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (!isIntelligentFeedRequest) {
            // The empty state is shown here whenever the list is empty.
            if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                showEmptyState();
            } else {
                // On an existing list only the addFirstItems path shows a toast; failed pull-ups
                // stay silent.
                if (isLoadingMore) {
                    showToast("没有更新啦，过会儿再来吧");
                }
            }

            finishRefresh();
        }
        isIntelligentFeedRequest = false;
    }

    /**
     * Example: UpdateCurrChildEvent with isNotifyPush false sets the flag false, the next message
     * is skipped, and the flag is restored for later ones.
     */
    private void showToast(String msg) {
        if (showToast) {
            ToastUtil.show(activity, msg);
        }
        showToast = true;
    }

    private void showEmptyState() {
        // Inserted through addHeaderItem, and removed again by rebuildFeedList on the next
        // non-empty response.
        addHeaderItem(emptyItem);
        notifyAdapterChanged();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        VdsAgent.onItemClick(this, parent, view, pos, id);
        super.onItemClick(parent, view, pos, id);
        // Repeated taps on the same view are dropped before any navigation.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // List positions include header views. With one header view, position 1 maps to adapter
        // item 0.
        int position = pos - refreshListView.getRefreshableView().getHeaderViewsCount();

        GetHomeFeeds.FeedItemListData item = (GetHomeFeeds.FeedItemListData) getItem(position);

        if (item != null) {
            // Banner, no-more and empty rows all restart the feed from the top, and the login row
            // opens login. Feed rows record click statistics and open their target URL, or show a
            // toast when none is configured.
            switch (item.getShowType()) {
                case 8:
                case 10:
                case 11:
                    scrollToTop();
                    autoRefresh();
                    break;
                case 9:
                    StatisticsUtil.onEvent(this.activity, EventContants.homePage(),"登录按钮点击");
                    RouterUtil.openLoginWithFlag(true);
                    break;
                default:
                    if(!TextUtils.isEmpty(item.getTargetUrl())){
                        HomeFeedHelper.statisticsByType(this.activity, 2, item.getPointList());
                        HomeFeedHelper.statisticsFeedClick(this.activity, item.getShowType(), item.getId(),item.getTitle(), item.getShipCode());
                        ComponentModelUtil.openSkipFromUrlJson(this.activity, item.getTargetUrl());
                    }else{
                        ToastUtil.show(this.activity, "服务未配置跳转链接");
                    }
                    break;
            }
        }
    }

    /**
     * Called from outside to move the tool selection in the header.
     */
    public void updateToolPosition(int position) {
        if (zoomHeaderView != null) {
            zoomHeaderView.updateToolPosition(position);
        }
    }

    /**
     * Passes a tool position change from the header up to the parent fragment.
     */
    public void onUpdateToolPosition(int position) {
        if (this.parentHomeFragment != null) {
            this.parentHomeFragment.updateToolPosition(position);
        }

    }

    @Override
    public void onUpdate(boolean show) {
        if (this.parentHomeFragment != null) {
            this.parentHomeFragment.updateMiddleLayout(show);
        }

    }

    /**
     * Failures are ignored. A success updates the parent's badge only when the parent exists and
     * the response is non-null.
     */
    private void requestNewMessageCount() {
        (new GetNewMessageCount()).post(new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object result, String url, String rawData, String cacheKey, boolean isSuccess) {
                onMessageCountSuccess((GetNewMessageCount.GetNewMessageCountResponse) result, url, rawData, cacheKey, isSuccess);
            }

            public void onMessageCountSuccess(GetNewMessageCount.GetNewMessageCountResponse response, String url, String rawData, String cacheKey, boolean isSuccess) {
                if (HomeRefreshFragment.this.parentHomeFragment != null && isSuccess && response != null) {
                    HomeRefreshFragment.this.parentHomeFragment.refreshMessageCount(response);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    public void setOnListScrollListener(OnListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Receives the raw pull offset reported by the list's pull-scroll listener.
     */
    public interface OnListScrollListener {
        void onListScrolled(int offset);

    }

    @Override
    public String getExtraData() {
        return null;
    }
}
