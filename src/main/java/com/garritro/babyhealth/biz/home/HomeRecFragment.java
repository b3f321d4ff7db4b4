/*
 * Shows the home recommendation feed as a pull-to-refresh list. It is filled from a disk cache and
 * from paged GetDyRecommends requests. onViewCreated restores the cached response, adds the header
 * view and exposure tracking, and registers for event-bus events, but only when enabled. A
 * pull-down resets paging and clears the list. It then passes the new page through
 * applyRecommendResponse, re-inserts the clipboard intro, drops tool cards and at once calls
 * onPullUpToRefresh, which loads further pages behind the canLoadMore guard. The request methods
 * share page, responseTime, lastCoupId and firstLoad, while the event handlers edit adapter items
 * in place and then call notifyAdapterChanged.
 */
package com.garritro.babyhealth.biz.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.adapter.DyHomeAdapter;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.home.widget.HomeOnPullScrollListener;
import com.garritro.babyhealth.biz.home.widget.RecommendHeaderView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.deepcode.GetDeepCodeInfo;
import com.garritro.lib.api.sign.SignRequest;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.live.room.util.MessageUtil;
import com.garritro.lib.model.DeepCodeKnowledgeEvent;
import com.garritro.lib.model.FragmentVisibleChange;
import com.garritro.lib.splashcache.SplashAdUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.dys.event.DyCloseCardEvent;
import com.garritro.lib.ui.dys.event.OpenLiveEvent;
import com.garritro.lib.ui.dys.event.SignShareEvent;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.base.GetDyRecommends;
import com.garritro.lib.ui.dys.model.group.DyBabyInfoData;
import com.garritro.lib.ui.dys.model.group.DyCardSignData;
import com.garritro.lib.ui.dys.model.group.DyCoupData;
import com.garritro.lib.ui.dys.model.group.DyDataWithList;
import com.garritro.lib.ui.dys.model.group.DyGuideData;
import com.garritro.lib.ui.dys.model.group.DyIntroData;
import com.garritro.lib.ui.dys.model.group.DyLiveData;
import com.garritro.lib.ui.dys.model.group.DySignData;
import com.garritro.lib.ui.dys.model.group.DyV79CardData;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.ui.dys.widget.DyItemClickUtil;
import com.garritro.lib.ui.dys.widget.DyLifeCycleUtil;
import com.garritro.lib.ui.dys.widget.DyShareDialog;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.exposure.ExposureStatsUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecFragment extends BaseRefreshFragment<DyBaseData, GetDyRecommends.DyRecommendsResponseData> {
    public static final String TAG = HomeRecFragment.class.getSimpleName();

    /**
     * Created only in onViewCreated when enabled, so it stays null otherwise; every lifecycle and
     * scroll method null-checks it before forwarding.
     */
    protected ExposureStatsUtil exposureStats;
    /**
     * Supplied from outside through setPullScrollListener. It receives the header pull offset,
     * scroll state, scroll positions and the top-state change on a repeated pull-down, and each of
     * those calls null-checks it.
     */
    protected HomeOnPullScrollListener pullScrollListener;
    /**
     * Last usable response. It is seeded from the disk cache in onViewCreated and replaced on a
     * pull-down whose result is flagged isCache and is non-empty. While it is null,
     * refreshOnVisible requests a full refresh, and fallbackToCache tries the disk cache again.
     */
    private GetDyRecommends.DyRecommendsResponseData recommendData;
    private RecommendHeaderView headerView;
    private DyShareDialog shareDialog;
    /**
     * Set by casting the parent fragment in onViewCreated, so the cast throws if the parent is any
     * other fragment type; it stays null for a top-level fragment, which is why every use checks
     * it.
     */
    protected HomeFragment homeFragment;
    /**
     * Updated only by onHostHiddenChanged; while true, showSignShareEvent does not open the share
     * dialog.
     */
    private boolean hostHidden = false;
    /**
     * Gates exposure tracking, the header view, event-bus registration and lifecycle dispatch;
     * onDestroy unregisters under the same flag so the register and unregister calls stay paired.
     */
    protected boolean enabled = true;
    /**
     * Placeholder row of type NetworkView, shown when there is nothing to display. onItemClick
     * treats a tap on it as a retry, and fallbackToCache strips any such row out of a cached list
     * before showing it.
     */
    protected DyBaseData networkErrorItem;
    /**
     * Static, so it outlives the fragment instance and is shared by all instances; it is
     * re-inserted after each pull-down so a refreshed list keeps it.
     */
    private static DyIntroData clipboardIntro;

    /**
     * Reads the recommendation cache stored by HomeFeedHelper for this activity; callers handle a
     * null result.
     */
    private GetDyRecommends.DyRecommendsResponseData loadCachedRecommends() {
        return HomeFeedHelper.getDyCardCache(activity);
    }

    /**
     * Puts the clipboard intro at the head of the inner list of the first V79 card whose trace
     * section is mixknowledge. It first removes the earlier clipboard-sourced intro, so repeated
     * calls leave one copy at index 0 rather than piling up duplicates. If that card has no inner
     * items, a new list holding just the intro is attached. Any throwable is caught and printed,
     * so a malformed card cannot break the refresh that called this.
     */
    private void attachClipboardIntro() {
        try {
            if (clipboardIntro != null) {
                if (adapter != null) {
                    if (Util.getCount(adapter.getItems()) > 0) {
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            DyBaseData data = adapter.getItems().get(i);
                            if (data != null) {
                                if (data instanceof DyV79CardData) {
                                    DyV79CardData dyV79CardData = (DyV79CardData) data;
                                    if (dyV79CardData.getTrace() != null) {
                                        // Only the first card with this section is changed; the
                                        // break after the inner branch ends the outer scan.
                                        if (dyV79CardData.getTrace().getSection().equals("mixknowledge")) {
                                            if (dyV79CardData.getList() != null && Util.getCount(dyV79CardData.getList().getData()) > 0) {
                                                List<DyBaseData> list = dyV79CardData.getList().getData();
                                                for (int j = 0; j < list.size(); j++) {
                                                    if (list.get(j) instanceof DyIntroData) {
                                                        DyIntroData data1 = (DyIntroData) list.get(j);
                                                        if (data1.isFromClipBoard()) {
                                                            // Removing and breaking at once keeps the index loop
                                                            // valid and removes just one earlier clipboard
                                                            // intro.
                                                            list.remove(j);
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (clipboardIntro != null) {
                                                    list.add(0, clipboardIntro);
                                                }
                                            } else {
                                                if (clipboardIntro != null) {
                                                    DyListData dyListData = new DyListData();
                                                    List<DyBaseData> list = new ArrayList<>();
                                                    list.add(0, clipboardIntro);
                                                    dyListData.setData(list);
                                                    dyV79CardData.setList(dyListData);
                                                }
                                            }
                                            // Stops after the first mixknowledge card, whether or
                                            // not it already had inner items.
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                // Runs whenever clipboardIntro is set, even if no matching card was found.
                notifyAdapterChanged();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        // After the base auto-refresh starts, the refresh view's top margin is reset to zero.
        setRefreshViewTopMargin(0);
    }

    /**
     * Target of the pull-scroll callback registered in onViewCreated; it forwards the header pull
     * offset to the outside listener when one is set.
     */
    private void dispatchPullOffset(int offset) {
        if (pullScrollListener != null) {
            pullScrollListener.onHeaderOffsetChanged(offset);
        }
    }

    /**
     * Exposure callback from ExposureStatsUtil. Each reported value is used directly as an index
     * into the adapter items, and values at or beyond the list size are logged and skipped. For
     * example, with 5 items a reported 7 only logs, while 2 sends the trace of item 2. Each
     * exposed item with a trace is reported through statisticsClick with code 1, and eduGrowthPlan
     * items also send a growth event carrying the trace extra.
     */
    private void reportExposure(List exposurePostList) {
        if (Util.getCount(exposurePostList) > 0 && adapter != null && Util.getCount(adapter.getItems()) > 0) {
            try {
                Iterator iterator = exposurePostList.iterator();
                while (iterator.hasNext()) {
                    // Elements are unboxed from Integer; any other element type throws inside the
                    // try, which ends the loop for the remaining positions.
                    int usePosition = (int) iterator.next();
                    if (usePosition < adapter.getItems().size()) {
                        DyBaseData post = adapter.getItems().get(usePosition);
                        if (null != post && post.getTrace() != null) {
                            DyHelper.statisticsClick(activity, 1, post.getTrace(), post);
                            if ("eduGrowthPlan".equals(post.getTrace().getSection())) {
                                StatisticsUtil.onGioEvent("", "type", post.getTrace().getExtra());
                            }
                        }
                    } else {
                        LogUtil.i(TAG, "abnormal data");
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // These options are set before the base class sets itself up; loading then comes from
        // refreshOnVisible, fallbackToCache or a pull, not from an initial refresh.
        setUseInitialRefresh(false);
        setScrollTracking(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring the cached response also restores responseTime, which the next request sends
        // along.
        recommendData = loadCachedRecommends();
        if (recommendData != null) {
            responseTime = recommendData.getResponseTime();
        }
        homeFragment = (HomeFragment) getParentFragment();
        // A transparent selector removes the default highlight on tapped rows.
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
        // Only the pull from the top is user-driven; further pages are requested in code, with
        // onPullDownToRefresh calling onPullUpToRefresh itself.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnPullScrollListener(offset -> dispatchPullOffset(offset));
        networkErrorItem = new DyBaseData();
        networkErrorItem.setType("NetworkView");
        if (enabled) {
            // Exposure tracking watches the inner ListView, and its positions reach
            // reportExposure.
            exposureStats = ExposureStatsUtil.init(refreshListView.getRefreshableView());
            exposureStats.setExposureCallback(exposurePositions -> reportExposure(exposurePositions));
            headerView = new RecommendHeaderView(this.activity);
            // Adding this header shifts every list position by one, and onItemClick subtracts the
            // header count to compensate.
            refreshListView.getRefreshableView().addHeaderView(headerView);
            if (homeFragment != null) {
                // Asks the parent to load its index data, passing the calling step's name as the
                // reason.
                homeFragment.loadHomeIndex("onViewCreated");
            }
            // Registration is paired with the unregister in onDestroy under the same enabled
            // check.
            EventBusUtil.register(this);
        }
    }

    @Override
    public void onScrollStateChange(AbsListView view, int scrollState) {
        super.onScrollStateChange(view, scrollState);
        if (pullScrollListener != null) {
            pullScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (null != exposureStats) {
            exposureStats.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != exposureStats) {
            // Exposure tracking pauses with the fragment.
            exposureStats.onPause();
        }
        if (enabled) {
            // Code 2 marks a pause for item lifecycle listeners under this class's key; onResume
            // sends 1.
            DyLifeCycleUtil.dispatch(HomeRecFragment.class.getSimpleName(), 2);
            EventBusUtil.post(new FragmentVisibleChange(false));
        }
        // Pausing clears hostHidden and dismisses any open share dialog.
        onHostHiddenChanged(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume work runs only when the fragment is the visible page, so a resumed but off-screen
        // page does not refresh.
        if (getUserVisibleHint()) {
            if (enabled) {
                // May start a refresh or a cache fallback; see refreshOnVisible.
                refreshOnVisible();
                DyLifeCycleUtil.dispatch(HomeRecFragment.class.getSimpleName(), 1);
                EventBusUtil.post(new FragmentVisibleChange(true));
            }
            if (null != exposureStats) {
                // Records the items visible on return as a first exposure.
                exposureStats.onFirstRecord();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean fromResume) {
        super.setUserVisibleHint(fromResume);
        if (enabled) {
            if (getUserVisibleHint()) {
                // Reports the recommend event and runs the refresh check on each change to visible
                // while enabled.
                reportRecommendEvent();
                refreshOnVisible();
            }
            DyLifeCycleUtil.dispatchEvent(HomeRecFragment.class.getSimpleName(), 3, fromResume);
            // A hidden page marks the host hidden, which blocks new share dialogs; both directions
            // dismiss any open one.
            onHostHiddenChanged(!getUserVisibleHint());
            EventBusUtil.post(new FragmentVisibleChange(fromResume));
        }
    }

    public void setPullScrollListener(HomeOnPullScrollListener listener) {
        pullScrollListener = listener;
    }

    /**
     * Sends the home recommend statistics events; it runs when the page becomes visible.
     */
    public void reportRecommendEvent() {
        StatisticsUtil.onEvent(activity, EventContants.homeEventId(), "");
        StatisticsUtil.onGioHomeRecommendEvent();
    }

    /**
     * Stores the flag before refresh runs, so the pull-down that refresh triggers can see it.
     */
    public void refreshWithForceFlag(boolean force) {
        forceRefresh = force;
        refresh();
    }

    /**
     * Shows cached data when the network gives nothing. If there is no cache, or the cached list
     * is empty, only the network-error row is shown. Otherwise the first NetworkView entry is
     * removed from the cached list, the rest is applied as a successful cached response, and a
     * non-forced refresh is started. For example, a cache of 10 items including one NetworkView
     * row shows 9 items and then fetches.
     */
    protected void fallbackToCache() {
        if (recommendData == null) {
            recommendData = loadCachedRecommends();
        }
        if (recommendData == null || Util.getCount(recommendData.getList()) == 0) {
            addHeaderItem(networkErrorItem);
            notifyAdapterChanged();
        } else {
            if (recommendData != null && recommendData.getList() != null && recommendData.getList().size() > 0) {
                for (int i = 0; i < recommendData.getList().size(); i++) {
                    DyBaseData data = recommendData.getList().get(i);
                    // Only the first NetworkView entry is removed; the break also avoids changing
                    // the list while the index loop continues.
                    if (data != null && "NetworkView".equals(data.getType())) {
                        recommendData.getList().remove(data);
                        break;
                    }
                }
            }

            this.applyRecommendResponse(true, true, recommendData);
            refreshWithForceFlag(false);
        }
    }

    /**
     * Decides on each visible moment whether to reload. Key 3 here matches the key
     * onPullDownToRefresh stamps, so a pull-down counts as the day's first show. On the day's
     * first show, or with no cached response, item click state is prepared, the parent resets its
     * recommend fragments and a refresh starts. Otherwise the cache is used only when the list is
     * empty, and a filled list is left alone.
     */
    protected void refreshOnVisible() {
        if (adapter != null) {
            boolean firstShowToday = HomeFeedHelper.isFirstShowToday(3);
            if (firstShowToday || !ProfileUtil.getIsSign()) {
                //跨天清空状态
                ProfileUtil.setRunningSignAnimator(false);
                LogUtil.i(TAG, "clear the sign cache across days");
            }
            if (firstShowToday || recommendData == null) {
                DyItemClickUtil.prepare(activity);
                if (null != homeFragment) {
                    homeFragment.resetRecFragments();
                }
                refresh();
            } else if (Util.getCount(adapter.getItems()) == 0) {
                fallbackToCache();
            }
        }
    }

    public void removeToolsCards() {
        // Removes tool cards whose close tip should show, or whose once-a-day rule says they are
        // not to be shown now; the iterator's remove lets entries be dropped during the scan.
        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
            Iterator<DyBaseData> iterator = adapter.getItems().iterator();
            while (iterator.hasNext()) {
                DyBaseData data = iterator.next();
                if (data != null) {

                    String type = data.getType();
                    boolean contain = type.equals("ToolsItemCardView")
                            || type.equals("ToolsOneCardView")
                            || type.equals("ToolsThumbnailCardView");

                    // The two helper checks are called with false as their second argument.
                    if (contain && (DyHelper.shouldShowCloseTip(type, false) || !DyHelper.shouldShowDailyOnce(type, false))) {
                        LogUtil.i(TAG, "remove type [" + type + "]");
                        iterator.remove();
                    }
                }
            }

            // Notifies once after all removals, and only when the list was non-empty.
            notifyAdapterChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != exposureStats) {
            // Releases exposure tracking; it stays null when the fragment was disabled.
            exposureStats.onDestroy();
        }
        if (enabled) {
            EventBusUtil.unregister(this);
            // Clears the lifecycle entries registered under this class's key by the adapter and
            // dispatch calls.
            DyLifeCycleUtil.removeKey(HomeRecFragment.class.getSimpleName());
        }
    }

    /**
     * Called by the parent and by the pause and visibility paths above. It records hidden state
     * for showSignShareEvent and dismisses a showing share dialog, so the dialog never outlives a
     * hidden or paused page.
     */
    public void onHostHiddenChanged(boolean hidden) {
        Log.e(TAG, "hostOnHiddenChanged [" + hidden + "]");
        this.hostHidden = hidden;
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * Sent with every request and replaced from every successful response, including cached ones
     * applied through fallbackToCache.
     */
    protected long responseTime = 0;
    /**
     * Id of the last CoupView in the latest response. A pull-down resets it to empty, and
     * onPullUpToRefresh asks for 20 items while it is empty and 6 once it is set.
     */
    protected String lastCoupId = "";
    /**
     * Taken from each successful response; in AUTO pull style it selects between load-more and
     * no-more-data.
     */
    protected boolean hasNext;
    /**
     * Set true by every pull-down; when it was already true, the pull-down first tells the
     * listener the top state is off.
     */
    protected boolean forceRefresh = false;
    /**
     * Keeps one pull-up request in flight; both result callbacks set it back to true.
     */
    protected boolean canLoadMore = true;
    /**
     * True after each pull-down until the next pull-up request consumes it through
     * consumeFirstLoadFlag.
     */
    private boolean firstLoad = true;

    @Override
    public APIBaseRequest createRequest() {
        // Requests are built in the pull handlers below, which hand results to
        // applyRecommendResponse.
        return null;
    }

    @Override
    public void onSuccess(GetDyRecommends.DyRecommendsResponseData responseData, String url, String tag, String cacheKey, boolean isCache) {

    }

    @Override
    public void onFailure(int errorCode, String url) {

    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter<DyBaseData> createAdapter() {
        DyHomeAdapter adp = new DyHomeAdapter(activity);
        adp.setEmptyTipEnabled(false);
        adp.setEmptyViewShown(false);
        adp.setAttachedFragment(this);
        adp.setLifeCycleKey(HomeRecFragment.class.getSimpleName());
        return adp;
    }

    /**
     * Forwards page visibility with code 4, only when enabled.
     */
    public void reportPageVisibility(boolean isVisible) {
        if (enabled) {
            DyLifeCycleUtil.dispatchEvent(HomeRecFragment.class.getSimpleName(), 4, isVisible);
        }
    }


    public RecommendHeaderView getHeaderView() {
        return headerView;
    }

    /**
     * Tells the request whether an item type is missing from the list, and returns true for an
     * empty or missing adapter. A DyGuideData with guide type 1 counts as present whatever type is
     * asked for. For example, a list holding such a guide and no IconView row still makes
     * isTypeAbsent with IconView return false.
     */
    protected boolean isTypeAbsent(String type) {
        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
            boolean typeAbsent = true;
            for (int i = 0; i < adapter.getItems().size(); i++) {
                DyBaseData data = adapter.getItems().get(i);
                if (data != null) {
                    if (data instanceof DyGuideData) {
                        DyGuideData guideData = (DyGuideData) data;
                        if (guideData.getGuideType() == 1) {
                            typeAbsent = false;
                        }
                    } else if (TextUtils.equals(data.getType(), type)) {
                        typeAbsent = false;
                    }
                }
            }
            return typeAbsent;
        }
        return true;
    }

    /**
     * Returns true once after construction or a pull-down, then false; onPullUpToRefresh reads it
     * as the request's first-load argument.
     */
    protected boolean consumeFirstLoadFlag() {
        boolean firstLoad = this.firstLoad;
        if (firstLoad) {
            this.firstLoad = false;
        }
        return firstLoad;
    }

    /**
     * No guide is asked for when notifications are already enabled; otherwise it depends on
     * isTypeAbsent with a null type, and so on whether a type-1 guide is present.
     */
    protected boolean needNotificationGuide() {
        if (Util.isNotificationEnabled(activity)) {
            return false;
        }
        return isTypeAbsent(null);
    }

    /**
     * Lists the CoupView, InputGuideView, IconView and BottomView rows without removing them,
     * logging each index and the caller's tag; removeCoupAndGuideItems matches the same four
     * types.
     */
    protected List<DyBaseData> collectRemovableItems(String flagFrom) {
        List<DyBaseData> removeData = new ArrayList<>();
        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                DyBaseData data = adapter.getItems().get(i);
                if (data != null) {
                    String type = data.getType();

                    LogUtil.i(TAG, "sync data index [" + i + "] from [" + flagFrom + "] type [" + data.getType() + "]");
                    if (type.equals("CoupView")
                            || type.equals("InputGuideView")
                            || type.equals("IconView")
                            || type.equals("BottomView")
                    ) {

                        removeData.add(data);
                        LogUtil.i(TAG, "sync data index [" + i + "] from [" + flagFrom + "] type [" + data.getType() + "]" + "  Delete");
                    }
                }
            }
        }
        return removeData;
    }

    /**
     * Turns one response into list rows. On success it stores hasNext and responseTime and records
     * the last CoupView id. It filters and tags the items, appends them through addFirstItems and
     * sets the pull and load-more state. On failure it shows the network-error row if the list is
     * empty, and otherwise the no-more-data state. Both paths end by notifying the adapter and
     * finishing the refresh.
     */
    protected void applyRecommendResponse(boolean fromCache, boolean success, GetDyRecommends.DyRecommendsResponseData responseData) {
        if (success && responseData != null) {
            hasNext = responseData.isHasNext();

            // The API success event is sent only for network results while enabled, not when
            // replaying the cache.
            if (enabled && !fromCache) {
                StatisticsUtil.onGioHomeApiEvent("joggle_succeed", "");
            }

            responseTime = responseData.getResponseTime();
            if (Util.getCount(responseData.getList()) > 0) {
                // Scanning backward finds the last CoupView, whose id becomes the cursor for the
                // next pull-up; a response without one keeps the earlier id.
                for (int i = responseData.getList().size() - 1; i >= 0; i--) {
                    DyBaseData item = responseData.getList().get(i);
                    if ("CoupView".equals(item.getType())) {
                        lastCoupId = item.getId();
                        break;
                    }
                }

                // A ListIterator is used so items can be dropped in place during the single
                // filtering pass.
                ListIterator<DyBaseData> it = responseData.getList().listIterator();

                while (it.hasNext()) {
                    DyBaseData item = it.next();
                    // Baby info rows are always dropped from the feed.
                    if (item instanceof DyBabyInfoData) {
                        it.remove();
                        continue;
                    }

                    // With the audit switch on, social, live, list and V79 card rows are dropped
                    // before any other handling.
                    if (BaseApplication.isAuditSwitchOn() && (
                            "IconView".equals(item.getType()) || "CoupView".equals(item.getType())
                                    || "FollowView".equals(item.getType())
                                    || "BabyView".equals(item.getType())
                                    || "IntroFollowerView".equals(item.getType())
                                    || "LiveView".equals(item.getType()) || item instanceof DyLiveData
                                    || "ListView".equals(item.getType())
                                    || "V79CardView".equals(item.getType())
                    )
                    ) {
                        it.remove();
                        continue;
                    }

                    // With the community off, follow, live, list and V79 card rows are dropped; a
                    // V79 card survives only if its title matches the checks below.
                    if (BaseApplication.isCommunityOff() && (
                            "FollowView".equals(item.getType())
                                    || "IntroFollowerView".equals(item.getType())
                                    || "LiveView".equals(item.getType()) || item instanceof DyLiveData
                                    || "ListView".equals(item.getType())
                                    || "V79CardView".equals(item.getType()))) {

                        // only V79 cards with one of these titles are kept
                        if (!(item instanceof DyV79CardData)) {
                            it.remove();
                            continue;
                        }
                        DyV79CardData dyV79CardData = (DyV79CardData) item;
                        if (dyV79CardData.getTitle() == null ||
                                !("".equals(dyV79CardData.getTitle().getText())
                                        || "".equals(dyV79CardData.getTitle().getText())
                                        || "".equals(dyV79CardData.getTitle().getText())
                                        || "今日必看游戏".equals(dyV79CardData.getTitle().getText()))) {
                            it.remove();
                            continue;
                        }
                    }
                    // Surviving items and their children are tagged with the home source before ad
                    // statistic info is set up.
                    item.addSourceDataParams("home");
                    if (item instanceof DyDataWithList) {
                        DyDataWithList dyDataWithList = (DyDataWithList) item;
                        if (dyDataWithList.getList() != null && Util.getCount(dyDataWithList.getList().getData()) > 0) {
                            for (DyBaseData dyBaseData : dyDataWithList.getList().getData()) {
                                dyBaseData.addSourceDataParams("home");
                                dyBaseData.checkInitAdStatisticInfo();
                                // For eduGrowthPlan cards, each child's trace extra depends on
                                // whether the card has a foot, and the card's trace extra is
                                // overwritten with each child's value, so it ends with the last
                                // child's.
                                if (item.getTrace() != null && "eduGrowthPlan".equals(item.getTrace().getSection())) {
                                    if (item instanceof DyV79CardData) {
                                        dyBaseData.getTrace().setExtra(
                                                ((DyV79CardData) item).getFoot() == null ?
                                                        "" : "");
                                        item.getTrace().setExtra(dyBaseData.getTrace().getExtra());
                                    }
                                }
                            }
                        }
                    }

                    item.checkInitAdStatisticInfo();
                }
                // Only a non-empty filtered response reaches the adapter.
                addFirstItems(responseData.getList());
            }
            refreshListView.setRefreshMode(getPullMode(), getPullStyle());
            // Load-more is set first, then overridden in AUTO style when the server reports no
            // next page.
            refreshListView.setLoadMore();
            if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
                if (hasNext) {
                    refreshListView.setLoadMore();
                } else {
                    refreshListView.setLoadNoData();
                    refreshListView.setIsShowNoMoreDataLayout(false);
                }
            }
        } else {
            if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                // The error row appears only when nothing else is shown, so a failed later page
                // keeps the existing content.
                addHeaderItem(networkErrorItem);
            } else {
                refreshListView.setLoadNoData();
                refreshListView.setIsShowNoMoreDataLayout(false);
            }
        }

        notifyAdapterChanged();
        // Both the success and failure paths reach these two calls.
        finishRefreshDelayed();
    }

    private void removeCoupAndGuideItems() {
        // Removes the CoupView, InputGuideView, IconView and BottomView rows in place without
        // notifying the adapter.
        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
            Iterator<DyBaseData> iterator = adapter.getItems().iterator();
            while (iterator.hasNext()) {
                DyBaseData data = iterator.next();
                if (data != null) {
                    String type = data.getType();
                    if (type.equals("CoupView")
                            || type.equals("InputGuideView")
                            || type.equals("IconView")
                            || type.equals("BottomView")
                    ) {

                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
        if (pullScrollListener != null) {
            // Forwards each scroll with the base class's event position to the outside listener.
            pullScrollListener.onPullScroll(getEventPosition(), view, firstVisibleItem, visibleItemCount, totalItemCount, position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // A second quick tap on the same view is ignored.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // List positions count the header views, so they are subtracted first; with one header, a
        // tap at position 1 reads item 0.
        DyBaseData item = getItem(position - refreshListView.getRefreshableView().getHeaderViewsCount());
        if (item != null) {
            String type = item.getType();
            switch (type) {
                // Tapping the network-error row resets the parent's recommend fragments and
                // retries the load.
                case "NetworkView":
                    if (null != homeFragment) {
                        homeFragment.resetRecFragments();
                    }
                    refresh();
                    break;
            }
        }
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        ProfileUtil.setHomeTodayTs(3, System.currentTimeMillis());
        // The listener hears the top state turn off only when an earlier pull-down has already set
        // forceRefresh.
        if (pullScrollListener != null && forceRefresh) {
            pullScrollListener.onTopStateChanged(false);
        }
        forceRefresh = true;
        firstLoad = true;
        lastCoupId = "";
        StatisticsUtil.onEvent(activity, EventContants.homeEventId(), "手动下拉刷新次数");
        StatisticsUtil.onGioHomeApiEvent("start_joggle", "");
        page = initialPage;
        // The guide and icon flags are worked out from the current list before it is cleared in
        // the callback.
        new GetDyRecommends(true, responseTime, lastCoupId, needNotificationGuide(), isTypeAbsent("InputGuideView"),
                isTypeAbsent("IconView"), "index", false, page, 20)
                .requestWithDirection(activity, false, true, null, new APIBase.ResponseListener<GetDyRecommends.DyRecommendsResponseData>() {
                    @Override
                    public void onSuccess(GetDyRecommends.DyRecommendsResponseData data, String url, String tag, String
                            cacheKey, boolean isCache) {
                        // Only a non-empty result flagged as cache is stored, both in memory and
                        // on disk.
                        if (isCache && data != null && Util.getCount(data.getList()) > 0) {
                            recommendData = data;
                            HomeFeedHelper.saveDyCardCache(activity, data);
                        }
                        // Clearing before applying makes the new first page replace the old rows
                        // rather than add to them.
                        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
                            adapter.clear();
                            if (refreshListView != null) {
                                refreshListView.clearItems();
                            }
                        }
                        if (data != null && Util.getCountGreaterThanZero(data.getList())) {
                            // The page advances only when items arrived, so an empty reply asks
                            // for the same page again.
                            page++;
                            for (DyBaseData dyBaseData : data.getList()) {
                                // V79 cards with the listed titles have their more link and every
                                // child link marked as needing login.
                                if (dyBaseData instanceof DyV79CardData) {
                                    DyV79CardData dyV79CardData = (DyV79CardData) dyBaseData;
                                    if (dyV79CardData.getTitle() != null &&
                                            ("".equals(dyV79CardData.getTitle().getText())
                                                    || "".equals(dyV79CardData.getTitle().getText()))
                                    ) {
                                        if (dyV79CardData.getMore() != null && dyV79CardData.getMore().getSkipModel() != null) {
                                            dyV79CardData.getMore().getSkipModel().setNeedlogin();
                                        }
                                        if (dyV79CardData.getList() != null && Util.getCountGreaterThanZero(dyV79CardData.getList().getData())) {
                                            for (DyBaseData baseData : dyV79CardData.getList().getData()) {
                                                if (baseData.getSkipModel() != null) {
                                                    baseData.getSkipModel().setNeedlogin();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        applyRecommendResponse(false, isCache, data);
                        if (null != exposureStats) {
                            exposureStats.onReStart();
                        }
                        // Runs after the new rows are in place, since it needs the mixknowledge
                        // card.
                        attachClipboardIntro();
                        SplashAdUtil.requestSplashAds(activity);
                        removeToolsCards();
                        // Loads the next page straight away; the argument is not read, so null is
                        // passed.
                        onPullUpToRefresh(null);
                    }

                    @Override
                    public void onFailure(int statusCode, String msg) {
                        // Existing rows stay on failure; cached data is used only for an empty
                        // list.
                        if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                            fallbackToCache();
                        }
                        finishRefreshDelayed();
                        SplashAdUtil.requestSplashAds(activity);
                    }
                });
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
        if (canLoadMore) {
            canLoadMore = false;

            StatisticsUtil.onGioHomeApiEvent("start_joggle", "");
            int pageSize = TextUtils.isEmpty(lastCoupId) ? 20 : 6;
            new GetDyRecommends(false, responseTime, lastCoupId, needNotificationGuide(), isTypeAbsent("InputGuideView"),
                    isTypeAbsent("IconView"), "index", consumeFirstLoadFlag(), page, pageSize)
                    .requestWithDirection(activity, true, true, null, new APIBase.ResponseListener<GetDyRecommends.DyRecommendsResponseData>() {
                        @Override
                        public void onSuccess(GetDyRecommends.DyRecommendsResponseData data, String url, String tag, String
                                cacheKey, boolean isCache) {
                            if (data != null && Util.getCountGreaterThanZero(data.getList())) {
                                page++;
                            }
                            applyRecommendResponse(false, isCache, data);
                            canLoadMore = true;
                        }

                        @Override
                        public void onFailure(int statusCode, String msg) {
                            canLoadMore = true;
                            if (refreshListView != null) {
                                refreshListView.setLoadNoData();
                                refreshListView.setIsShowNoMoreDataLayout(false);

                            }
                        }
                    });
        } else {
            // A call while a request is pending only logs.
            LogUtil.i(TAG, "pull too fast");
        }
    }

    /**
     * Marks each sign card signed and sets the sign status of the first entry in its list flagged
     * as today; the adapter is notified only when such an entry is found.
     */
    public void markTodaySigned() {
        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                DyBaseData dyBaseData = adapter.getItems().get(i);
                if (dyBaseData != null && dyBaseData instanceof DyCardSignData) {
                    DyCardSignData dyCardSignData = (DyCardSignData) dyBaseData;
                    dyCardSignData.setStatus(1);
                    if (dyCardSignData.getList() != null) {
                        DyListData dyListData = dyCardSignData.getList();
                        if (Util.getCount(dyListData.getData()) > 0) {
                            for (int signIndex = 0; signIndex < dyListData.getData().size(); signIndex++) {
                                DyBaseData baseDataTemp = dyListData.getData().get(signIndex);
                                if (baseDataTemp != null && baseDataTemp instanceof DySignData) {
                                    DySignData signData = (DySignData) baseDataTemp;
                                    if (signData.getToday()) {
                                        signData.setSignStatus("1");
                                        notifyAdapterChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates feed cards after an add or delete elsewhere. Type 4 updates follow status on every
     * card by the same member, with no early exit. Types 8 and 9 set comment closed or hidden on
     * the matching card. Types 1 and 6 change the like count, 3 the comment count and 2 the
     * collect count, and other types change nothing.
     */
    public void onAddDeleteEvent(AddDeleteEvent addDeleteEvent) {
        if (addDeleteEvent != null) {
            if (adapter != null && Util.getCount(adapter.getItems()) > 0) {

                for (int i = 0; i < adapter.getItems().size(); i++) {
                    DyBaseData baseData = adapter.getItems().get(i);
                    if (baseData != null) {
                        if (baseData instanceof DyCoupData) {
                            DyCoupData data = (DyCoupData) baseData;
                            DyCoupData.CountData countData = null;
                            boolean isPraiseOrCheer = false;
                            if (addDeleteEvent.getType() == 4) {
                                if (data.getMemberInfo() != null && data.getMemberInfo().getMemberId().equals(addDeleteEvent.getResourceId())) {
                                    data.getMemberInfo().setFollowStatus(addDeleteEvent.isAdd() ? "" : "");
                                }
                            } else if (addDeleteEvent.getType() == 8) {
                                if (data.getId().equals(addDeleteEvent.getResourceId())) {
                                    data.setIsCommentClosed(addDeleteEvent.isAdd());
                                    break;
                                }
                            } else if (addDeleteEvent.getType() == 9) {
                                if (data.getId().equals(addDeleteEvent.getResourceId())) {
                                    data.setIsCommentHide(addDeleteEvent.isAdd());
                                    break;
                                }
                            } else {
                                switch (addDeleteEvent.getType()) {
                                    case 1:
                                        isPraiseOrCheer = true;
                                        countData = data.getLiked();
                                        break;
                                    case 6:
                                        isPraiseOrCheer = true;
                                        countData = data.getLiked();
                                        break;
                                    case 3:
                                        countData = data.getComment();
                                        break;
                                    case 2:
                                        countData = data.getCollect();
                                        break;
                                    default:
                                        break;
                                }

                                if (countData != null && data.getId().equals(addDeleteEvent.getResourceId())) {

                                    Log.e("zhang", "isPraiseOrCheer [" + isPraiseOrCheer + " ] event.isAdd() [" + addDeleteEvent.isAdd() + "]" + "  data.getStatus()  [" + countData.getStatus() + "]");
                                    // For likes, if the stored status already equals the event's
                                    // add flag, the method returns without counting again or
                                    // notifying.
                                    if (isPraiseOrCheer && addDeleteEvent.isAdd() == countData.getStatus()) {
                                        return;
                                    }
                                    // Status and count change only on the first card whose id
                                    // matches; the break ends the scan.
                                    countData.setStatus(addDeleteEvent.isAdd() ? "" : "0");
                                    countData.updateCount(addDeleteEvent.isAdd());
                                    break;
                                }
                            }
                        }
                    }
                }
                // Reached after any scan that did not return early.
                notifyAdapterChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeCardEvent(DyCloseCardEvent closeEvent) {
        LogUtil.i(TAG, "closeCardEvent receive the event");
        if (closeEvent != null && !TextUtils.isEmpty(closeEvent.getCardInfo())) {
            removeItemsByType(closeEvent.getCardInfo());
        }
    }

    /**
     * Removes only the first row of the given type; breaking right after remove keeps the index
     * loop valid.
     */
    private void removeItemsByType(String type) {
        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                DyBaseData baseData = adapter.getItems().get(i);
                if (baseData != null && TextUtils.equals(baseData.getType(), type)) {
                    adapter.getItems().remove(i);
                    notifyAdapterChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSignShareEvent(SignShareEvent signShareEvent) {
        // The dialog is shown only when enabled and the host is not hidden.
        if (enabled && !hostHidden && signShareEvent != null) {
            SignRequest.SignFeedbackData feedbackData = signShareEvent.getFeedbackData();
            if (feedbackData != null) {
                LogUtil.i(TAG, "showSignShareDialog");
                // A new dialog is made for each event and kept so onHostHiddenChanged can dismiss
                // it.
                shareDialog = new DyShareDialog(activity, R.style.CustomDialog);
                shareDialog.setFeedbackData("", feedbackData);
                shareDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openLiveEvent(OpenLiveEvent openLiveEvent) {
        LogUtil.i(TAG, "openLiveEvent receive the event");
        if (openLiveEvent != null && !TextUtils.isEmpty(openLiveEvent.getRoomId())) {
            // Opens the live room; the state callback may remove the live row.
            MessageUtil.enterLiveRoom(activity, true, openLiveEvent.getRoomId(), openLiveEvent.getRoomInfo(), state -> handleLiveRoomState(state));
        }
    }

    /**
     * Swaps the first LiveView row for the given data in place, keeping its position.
     */
    public void replaceLiveItem(DyLiveData liveData) {
        if (liveData != null) {
            if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    DyBaseData baseData = adapter.getItems().get(i);
                    if (baseData != null && TextUtils.equals(baseData.getType(), "LiveView")) {
                        adapter.getItems().set(i, liveData);
                        notifyAdapterChanged();
                        break;
                    }
                }
            }
        }
    }

    private void handleLiveRoomState(int state) {
        // State 2 removes the first LiveView row.
        if (state == 2) {
            removeItemsByType("LiveView");
            notifyAdapterChanged();
        }
    }

    /**
     * Sticky delivery means a knowledge event posted before registration still arrives. Knowledge
     * data wins over ad data when both are present. The sticky copy is removed after handling so a
     * later registration does not show it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeepCodeKnowledgeInsert(DeepCodeKnowledgeEvent event) {
        if (event != null) {
            LogUtil.i(TAG, "onDeepCodeKnowledgeInsert" + " receive the event");
            if (event.getKnowledge() != null) {
                GetDeepCodeInfo.DeepCodeKnowledge knowledge = event.getKnowledge();
                // The jump target comes from JSON in the knowledge and is parsed into a SkipModel.
                showClipboardIntro(knowledge.getId(), knowledge.getCoverImg(), knowledge.getTitle(),
                        knowledge.getPaperHead(), Util.parseJson(knowledge.getJumpSkipModel(), SkipModel.class));
            } else if (event.getAdKnowledge() != null) {
                GetAdList.AdInfo adInfo = event.getAdKnowledge();
                showClipboardIntro(adInfo.getId(), adInfo.getCoverUrl(), adInfo.getTitle(),
                        adInfo.getContent(), adInfo.getAdSkipModel());
            }
            EventBusUtil.removeStickyEvent(event);
        }
    }

    /**
     * Builds the intro row in the knowledge section and stores it in the static field. It marks
     * the row as from the clipboard so attachClipboardIntro can find and replace it. It is
     * inserted at once only when the list view exists; otherwise the next pull-down inserts it.
     */
    private void showClipboardIntro(String id, String figure, String title, String description, SkipModel skipModel) {
        clipboardIntro = new DyIntroData();
        clipboardIntro.setType("IntroView");
        clipboardIntro.setId(id);
        DyBaseData.PointData pointData = new DyBaseData.PointData();
        pointData.setSection("knowledge");
        pointData.setSource("");
        clipboardIntro.setTrace(pointData);
        DyImageData image = new DyImageData();
        image.setSrc(figure);
        clipboardIntro.setImg(image);
        DyTextData titleText = new DyTextData();
        titleText.setText(title);
        clipboardIntro.setTitle(titleText);
        DyTextData textData = new DyTextData();
        textData.setText(description);
        clipboardIntro.setContent(textData);
        clipboardIntro.setSkipModel(skipModel);
        clipboardIntro.setFromClipBoard(true);
        if (refreshListView != null && refreshListView.getRefreshableView() != null) {
            attachClipboardIntro();
        }
    }
}
