/*
 * Shows the community tab's recommendation feed beneath a list header that holds a banner
 * carousel, a "more activities" entry and a hotspot list. onViewCreated inflates that header, adds
 * it to the inherited pull-to-refresh list and registers for event-bus updates, which
 * onDestroyView undoes. loadBannerAndAds fills the header by firing three independent requests,
 * and each callback fills or hides its own part. Pull-down reloads the header and restarts feed
 * paging from initialPage. Pull-up fetches the next page, and both hand the response to the
 * inherited applyRecommendResponse.
 */
package com.garritro.babyhealth.biz.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementClickHelper;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.home.widget.HomeHotItemView;
import com.garritro.babyhealth.biz.home.widget.HomeOnPullScrollListener;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.document.DocumentServiceReq;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dys.event.UpdateDyListEvent;
import com.garritro.lib.ui.dys.model.base.GetDyRecommends;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选
 */
public class HomeSelectionFragment extends HomeRecFragment {

    /**
     * Header inflated in onViewCreated, and the view fields below are looked up from it. They stay
     * null until then, which several network callbacks check before touching them.
     */
    private LinearLayout selectionHeaderView;
    private RelativeLayout yzHotLayout;

    private LinearLayout hotContentLayout;

    private AdvertisementView adView;

    private TextView moreActivityView;

    private TextView moreYzHotView;

    /**
     * Jump target read from the document service's JSON content and opened by onMoreActivityClick.
     */
    private String skipModel;

    public static HomeSelectionFragment newInstance() {
        return new HomeSelectionFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read after super has stored it, so a page-view event is reported each time
        // the fragment becomes visible, and never when it is hidden.
        if (getUserVisibleHint()) {
            reportRecommendEvent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void refreshOnVisible() {
        // An empty feed rebuilds everything through fallbackToCache. Otherwise, including when
        // adapter is null, only the header is reloaded and the feed keeps its items.
        if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
            fallbackToCache();
        } else {
            loadBannerAndAds();
        }
    }


    @Override
    public void reportRecommendEvent() {
        StatisticsUtil.onGioHomeSelectionEvent();
        StatisticsUtil.onEvent(activity, EventContants.getHomeEventId(), "首页-精选pv");
    }


    @Override
    protected void fallbackToCache() {
        // Asks the parent home fragment, when one is attached, to reset its recommendation
        // fragments, then reloads this one through the inherited refresh().
        if (null != homeFragment) {
            homeFragment.resetRecFragments();
        }
        refresh();
    }

    private void loadBannerAndAds() {
        // This request and the first ad request below each log the same start event; the hotspot
        // request logs none.
        StatisticsUtil.onGioHomeApiEvent("start_joggle", "首页广告位接口");
        new DocumentServiceReq("INDEX_REC_BANNER_ACTIVITY_ENTRANCE").request(null, new APIBase.ResponseListener<DocumentServiceReq.DocumentResponseData>() {
            @Override
            public void onSuccess(DocumentServiceReq.DocumentResponseData data, String code, String msg, String rawData, boolean success) {
                // A failed or incomplete response returns early, keeping the previous skipModel
                // and activity title.
                if (!success || data == null || data.getDocuments() == null) {
                    return;
                }
                StatisticsUtil.onGioHomeApiEvent("joggle_succeed", "首页广告位接口");
                List<DocumentServiceReq.DocumentsBean> indexHomeBbs = data.getDocuments().getIndexHomeBbs();
                if (Util.getCount(indexHomeBbs) > 0) {
                    // Only the first document is used; its content is a JSON string parsed into
                    // RightClickData.
                    String content = indexHomeBbs.get(0).getContent();
                    if (!TextUtils.isEmpty(content)) {
                        DocumentServiceReq.RightClickData ad = JsonUtil.fromJson(content, DocumentServiceReq.RightClickData.class);
                        if (ad != null) {
                            // This is stored even when empty, and the activity click handler
                            // ignores clicks while skipModel is empty.
                            skipModel = ad.getSkipModel();
                            // An empty title leaves the view's current text in place.
                            if (moreActivityView != null && !TextUtils.isEmpty(ad.getTitle())) {
                                moreActivityView.setText(ad.getTitle());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
        StatisticsUtil.onGioHomeApiEvent("start_joggle", "首页广告位接口");
        AdDataUtil.loadAds("index_choice", new AdDataUtil.OnResponseListener() {
            @Override
            public void onSuccess2(GetAdList.GetAdListResponseData data) {
                // A successful response with no ads leaves the banner's visibility as it was; only
                // onFailure hides it.
                if (data != null && adView != null && Util.getCount(data.getAdInfoList()) > 0) {
                    StatisticsUtil.onGioHomeApiEvent("joggle_succeed", "首页广告位接口");
                    for (GetAdList.AdInfo ad : data.getAdInfoList()) {
                        // Each ad is tagged with the "home" source before the list is handed to
                        // the banner view.
                        ad.addSourceDataParams("home");
                    }
                    adView.initADdata(data.getAdInfoList(), "home_selection");
                    adView.setAdClickListener(new AdvertisementView.AdvertimentClickListener() {
                        @Override
                        public void onAdClick(String adId, String material, String url, int position) {
                            // The click position is treated as one-based: position 1 maps to list
                            // index 0. When no ad matches, the null check skips the event.
                            GetAdList.AdInfo adInfo = Util.getItem(data.getAdInfoList(), position - 1);
                            if (adInfo != null) {
                                // A missing source is sent as an empty string rather than null.
                                String sourceData = DyHelper.buildGioStsData(adInfo.getAdSkipModel()).getAdvertsource();
                                StatisticsUtil.onGioEvent("home_sectab_banner", "adverttitle", material, "advertID", adId, "advertposition", String.valueOf(position), "material", adInfo.getEntityId(), "advertsource", sourceData == null ? "" : sourceData);
                            }
                        }

                        @Override
                        public void onAdInfoClick(GetAdList.AdInfo item) {
                            AdvertisementClickHelper.onAdClick(this, item);
                        }
                    });
                    adView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
            }
        });

        AdDataUtil.loadAds("ad_index_community_garden_hotspot", new AdDataUtil.OnResponseListener() {
            @Override
            public void onSuccess2(GetAdList.GetAdListResponseData data) {
                // A null response changes nothing. A non-null one shows the section first and
                // hides it again below if the list is empty.
                if (data != null && yzHotLayout != null) {
                    yzHotLayout.setVisibility(View.VISIBLE);
                    // Clearing old rows first keeps repeated refreshes from stacking duplicate
                    // hotspot items.
                    hotContentLayout.removeAllViews();

                    int size = Util.getCount(data.getAdInfoList());
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            // Every row but the last gets a divider; with size 3, rows 0 and 1
                            // show one and row 2 does not.
                            boolean showDivideLine = true;
                            if (i == size - 1) {
                                showDivideLine = false;
                            }
                            HomeHotItemView yzView = new HomeHotItemView(activity);
                            // The row receives its index along with the divider flag and its ad
                            // entry.
                            yzView.setData(i, showDivideLine, data.getAdInfoList().get(i));
                            hotContentLayout.addView(yzView);
                        }
                    } else {
                        yzHotLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (yzHotLayout != null) {
                    yzHotLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The header reloads on every pull-down, alongside the feed request.
        loadBannerAndAds();
        // onTopStateChanged(false) is sent only when forceRefresh was already true, so the first
        // pull-down skips it.
        if (null != pullScrollListener && forceRefresh) {
            pullScrollListener.onTopStateChanged(false);
        }
        forceRefresh = true;
        // Paging restarts: page returns to initialPage and lastCoupId is emptied before the
        // request is built.
        page = initialPage;
        lastCoupId = "";
        new GetDyRecommends(false, responseTime, "", false, true, true, "social", page, 5).requestWithDirection(activity, false, true, null, new APIBase.ResponseListener<GetDyRecommends.DyRecommendsResponseData>() {
            @Override
            public void onSuccess(GetDyRecommends.DyRecommendsResponseData data, String code, String msg, String rawData, boolean success) {
                // Old items are cleared only once a response arrives, just before the new one is
                // applied. If the request fails, onFailure leaves them shown.
                if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
                    adapter.clear();
                    if (refreshListView != null) {
                        refreshListView.clearItems();
                    }
                }
                // page advances only when the response holds items, so an empty page is requested
                // again on the next pull-up.
                if (data != null && Util.getCountGreaterThanZero(data.getList())) {
                    page++;
                }
                applyRecommendResponse(false, success, data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // The network error item is added only to an empty list, so a failed refresh never
                // hides existing items.
                if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                    addHeaderItem(networkErrorItem);
                    notifyAdapterChanged();
                }
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Unlike pull-down, this passes the current lastCoupId, and the three flags come from
        // inherited checks on what the list already holds.
        new GetDyRecommends(false, responseTime, lastCoupId, needNotificationGuide(),
                isTypeAbsent("InputGuideView"),
                isTypeAbsent("IconView"), "social", page,
                5).requestWithDirection(activity, true, true, null, new APIBase.ResponseListener<GetDyRecommends.DyRecommendsResponseData>() {
            @Override
            public void onSuccess(GetDyRecommends.DyRecommendsResponseData data, String code, String msg, String rawData, boolean success) {
                if (data != null && Util.getCountGreaterThanZero(data.getList())) {
                    page++;
                }
                applyRecommendResponse(false, success, data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failed load-more puts the list in the no-data state without showing the
                // no-more-data layout.
                if (refreshListView != null) {
                    refreshListView.setLoadNoData();
                    refreshListView.setIsShowNoMoreDataLayout(false);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * Every AddDeleteEvent, not only praise, is passed to the inherited handler. The MAIN thread
     * mode keeps adapter changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePraiseStatus(AddDeleteEvent event) {
        if (event != null) {
            onAddDeleteEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListEvent(UpdateDyListEvent event) {
        LogUtil.d(HomeRecFragment.TAG, "onUpdateListEvent");
        // Only events that ask for an update redraw the list.
        if(event != null&& event.getNeedUpdate()){
            notifyAdapterChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated without a parent because the list adds it as a header view below.
        selectionHeaderView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_selection_header_view, null);

        adView = selectionHeaderView.findViewById(R.id.selection_ad);
        adView.setShowBannerTitle(false);
        adView.setAttachedFragment(HomeSelectionFragment.this);
        adView.setBannerHorizontalMargin(15);
        moreActivityView = selectionHeaderView.findViewById(R.id.more_activity);
        moreActivityView.setOnClickListener(v -> onMoreActivityClick(v));

        yzHotLayout = selectionHeaderView.findViewById(R.id.yz_hot_layout);
        moreYzHotView = selectionHeaderView.findViewById(R.id.more_yz_hot);
        hotContentLayout = selectionHeaderView.findViewById(R.id.hot_content_layout);
        moreYzHotView.setOnClickListener(v -> onMoreYzHotClick(v));


        refreshListView.getRefreshableView().addHeaderView(selectionHeaderView);
        // Registration follows the view's lifecycle and is undone in onDestroyView, so event
        // handlers run only while the header and list exist.
        EventBusUtil.register(this);
    }

    private void onMoreActivityClick(View view){
        // Fast repeat taps are dropped before anything is logged or opened.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if(TextUtils.isEmpty(skipModel)){
            return;
        }
        StatisticsUtil.onGioEvent("activityzone");
        ComponentModelUtil.openSkipFromJson(getContext(), skipModel);
    }

    private void onMoreYzHotClick(View view){
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // The hotspot page is opened for the user's current pregnancy status.
        RouterUtil.openHotspot(ProfileUtil.isPregnant(activity));
    }

    @Override
    public Object getTitleString() {
        return "社区";
    }

}
