/*
 * Shows one album category as a paged, pull-to-refresh list, or, once recommendation data is
 * supplied, a recommendation screen with a header and one row per recommended category. Callers
 * construct the view, call init with the category, optionally call initRecommendInfo, and then
 * call updateWithData. That last call either fetches the first page or builds the header and
 * recommendation adapter. The page counter is shared by the pull handlers, getCategoryInfo and
 * onSuccess, and page 1 clears old items. updateBanner only works after updateWithData has built
 * the header, because before that adView is null.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.AlbumRankApi;
import com.garritro.babyhealth.api.babylisten.GetAlbumByCategory;
import com.garritro.babyhealth.api.babylisten.GetRecommend;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.record.fragment.RecordItemBabyListenView;
import com.garritro.babyhealth.biz.record.fragment.RecordItemBaseView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.UIUpdateListener;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.CustomSpecialView;
import com.garritro.lib.ui.view.RefreshView2;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.AdClickUtil2;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

/**
 * Serves as its own response listener for album pages, UI-state listener for the request,
 * pull-to-refresh listener and retry listener for the overlay, so every callback lands here and
 * updates the same list and overlay.
 */
public class BabyListenCommonListView extends BaseLinearLayout implements APIBase.ResponseListener<GetAlbumByCategory.CategoryRspData>, UIUpdateListener, PullToRefreshBase.OnRefreshListener2<ListView>, RefreshView2.OnDataRefreshListener {
    /**
     * String tags that icon views in the recommendation header carry, matched in the click
     * listener set up in updateWithData.
     */
    private static final String TAG_FAV = "1";
    private static final String TAG_RANK = "2";

    private static final String TAG_RANDOM = "3";

    /**
     * Non-null only after initRecommendInfo, and that switches the view into recommendation mode
     * in updateWithData and onPullUpToRefresh.
     */
    private GetRecommend.RecommendRspData recommendRspData;
    private Context context;

    private BabyListenPlayedItemView playedItemView;

    private View playedViewDivider;

    private LinearLayout bannerAreaView;

    private LinearLayout sameAgeView;
    private LinearLayout topAlbumView;

    private BaseRefreshListView pullToRefreshListView;

    private BabyListenCommonAdapter adapter;
    private BabyListenRecommendAdapter recommendAdapter;

    private GetRecommend.CategoryInfo categoryInfo;

    /**
     * Replaced by a new request object on every getCategoryInfo call.
     */
    private GetAlbumByCategory req = null;

    /**
     * Next page to request, starting at 1; reset by a pull-down and advanced in onSuccess only
     * while the server reports more pages.
     */
    private int page = 1;

    /**
     * 广告栏
     */
    private CustomSpecialView adView = null;

    private ListView listView;

    private View rootView;

    private RefreshView2 refreshView;

    public BabyListenCommonListView(Context context) {
        this(context, null);
    }

    public BabyListenCommonListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fills its parent vertically, but its content is only created later by init.
     */
    public BabyListenCommonListView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void init(GetRecommend.CategoryInfo categoryInfo, int type) {
        this.categoryInfo = categoryInfo;

        // Inflated without attaching, then added after removeAllViews, so a repeated init replaces
        // the old content instead of stacking a second copy.
        View view = LayoutInflater.from(context).inflate(R.layout.baby_listen_common, this, false);
        if (view != null) {
            removeAllViews();

            rootView = view.findViewById(R.id.list_root);

            // The overlay is only created when the layout root is a RelativeLayout, so it can sit
            // on top of the list; otherwise refreshView stays null.
            if (view instanceof RelativeLayout) {
                refreshView = new RefreshView2(context);
                ((RelativeLayout) view).addView(refreshView);
                refreshView.setRefreshListener(this);
            }

            playedItemView = (BabyListenPlayedItemView) view.findViewById(R.id.lastPlayedView);
            playedViewDivider = view.findViewById(R.id.last_played_view_divider);

            addView(view);
            pullToRefreshListView = (BaseRefreshListView) view.findViewById(R.id.pull_refresh_view);
            if (pullToRefreshListView != null) {
                pullToRefreshListView.setOnRefreshListener(this);
                pullToRefreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH,
                        BaseRefreshListView.PullStyle.AUTO);
                listView = pullToRefreshListView.getRefreshableView();
                listView.setSelector(getResources().getDrawable(R.color.transparent));

                // Item clicks are only wired when type is non-zero; with type 0 the rows have no
                // click handling here.
                if (type != 0) {
                    pullToRefreshListView.setLoadMoreLayoutBackgroundResource(R.color.c2);
                    pullToRefreshListView.getRefreshableView()
                            .setOnItemClickListener((parent, view1, pos, id) -> {
                                VdsAgent.lambdaOnItemClick(parent, view1, pos, id);
                                // Header rows count in pos but not in the adapter, so with one
                                // header a click at pos 3 reads adapter item 2.
                                int position = pos - pullToRefreshListView.getRefreshableView().getHeaderViewsCount();
                                if (adapter != null) {
                                    GetRecordHome.BabyListenInfo data = adapter
                                            .getItem(position);

                                    if (data != null) {
                                        RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail",
                                                "id", data.getId()));
                                    }
                                }
                            });
                }
            }
        }
    }

    public void initRecommendInfo(GetRecommend.RecommendRspData recommendRspData) {
        this.recommendRspData = recommendRspData;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pullToLoadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Category mode pages through the server; recommendation mode has no further pages, so the
        // pull-up is ended after a short delay and no more data is shown.
        if (recommendRspData == null) {
            pullToLoadData(false);
        } else {
            delayRefresh();
            pullToRefreshListView.setLoadNoData();
        }
    }

    /**
     * Ends the refresh indicator after 500 ms; the field is checked again inside the runnable
     * because it runs later on the view's message queue.
     */
    private void delayRefresh() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.postDelayed(() -> {
                if (pullToRefreshListView != null) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }, 500);
        }
    }

    /**
     * 刷新数据
     */
    private void pullToLoadData(boolean isPullDown) {
        // Without a network no request is sent, but the indicator still has to be ended, or the
        // list would stay in its refreshing state.
        if (!Util.hasNetwork(context)) {
            ToastUtil.show(context, R.string.no_network);
            delayRefresh();
        } else {
            if (isPullDown) {
                // Going back to page 1 makes onSuccess clear the adapter before adding the new
                // items, so a pull-down replaces the list instead of appending to it.
                page = 1;
            }
            getCategoryInfo();
        }
    }

    /**
     * Requires init to have set categoryInfo; an empty category id sends no request and only logs
     * the category as JSON in a debug event.
     */
    private void getCategoryInfo() {
        if (!TextUtils.isEmpty(categoryInfo.getCategoryId())) {
            req = new GetAlbumByCategory(page, 10, categoryInfo.getCategoryId());
            req.setPageNumber(page);
            // The page > 1 flag is true only when loading beyond the first page, and this object
            // is passed both as the response listener and as the UI-update listener that drives
            // the overlay.
            req.requestWithDirection(context, page > 1, true, this, this);
        } else {
            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, "getCategoryInfo",
                    Util.getJson(categoryInfo));
        }
    }

    @Override
    public void canceled() {
    }

    @Override
    public void onSuccess(GetAlbumByCategory.CategoryRspData data,
                          String requestId, String businessId, String extra, boolean isCache) {
        if (data != null) {
            // The adapter is created lazily on the first successful response, so in recommendation
            // mode this list adapter is never built by updateWithData.
            if (adapter == null) {
                adapter = new BabyListenCommonAdapter(context);
                listView.setAdapter(adapter);
            }
            // page still holds the number that was just requested, because it is only advanced
            // below, so only a page-1 response clears earlier items.
            if (page == 1) {
                adapter.clear();
            }
            if (data.isHasNext()) {
                page++;
            }
            // Null entries are dropped first so the loop below can tag every item without null
            // checks.
            Util.removeNullItem(data.getAlbumList(), null);
            for (GetRecordHome.BabyListenInfo info : data.getAlbumList()) {
                info.setCategoryName(categoryInfo == null ? "" : categoryInfo.getCategoryName());
                info.setAlbum(true);
                info.setStyle(1);
            }
            adapter.addItems(data.getAlbumList());
            adapter.notifyDataSetChanged();
            if (pullToRefreshListView != null) {
                // Load-more stays enabled only while the server reports another page.
                if (data.isHasNext()) {
                    pullToRefreshListView.setLoadMore();
                } else {
                    pullToRefreshListView.setLoadNoData();
                }
                pullToRefreshListView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onFailureWithException(String requestId, Exception e) {
        // Hands the exception to the shared notifier with this view as the UI listener, so the
        // matching show...View method below can be called back.
        ResponseErrorNotifier.notifyError(this, requestId, e);
    }

    @Override
    public void showEmptyContentView() {
        if (refreshView != null) {
            try {
                refreshView.setViewContent(R.drawable.tip_to_record,
                        "这里什么都没有呢", null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Empty and business-error states turn retrying off, while a connection error turns it
            // on, because only the latter is expected to succeed on a retry.
            refreshView.setRefreshable(false);
            refreshView.updateVisibility(true);
        }
    }

    @Override
    public void showConnectExceptionView(boolean serverException) {
        // Any Throwable from filling in the overlay is caught and printed, so showing the error
        // state cannot crash the view.
        try {
            refreshView.setViewContent(R.drawable.tip_nowifi,
                    context.getString(serverException ? R.string.server_error
                            : R.string.no_network_notice), context
                            .getString(R.string.solution));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (refreshView != null) {
            refreshView.setRefreshable(true);
            refreshView.updateVisibility(true);
        }
    }

    @Override
    public void showBusinessErrorView(String errorCode, String errorMessage) {
        if (refreshView != null) {
            try {
                refreshView.setViewContent(R.drawable.tip_to_record, errorMessage, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            refreshView.setRefreshable(false);
            refreshView.updateVisibility(true);
        }
    }

    @Override
    public void hideRefreshView() {
        if (refreshView != null) {
            refreshView.updateVisibility(false);
        }
    }

    @Override
    public void releaseToRefresh() {

    }

    @Override
    public void refresh() {
        getCategoryInfo();
    }

    /**
     * 检查播放器并展示
     */
    public void checkShowLastPlayedItemView() {
        if (playedItemView != null) {
            // updateView reports whether the last-played row is shown, and the divider follows
            // that result.
            boolean showPlayedVideo = playedItemView.updateView();
            if (playedViewDivider != null) {
                playedViewDivider.setVisibility(showPlayedVideo ? View.VISIBLE : View.GONE);
                VdsAgent.onSetViewVisibility(playedViewDivider, showPlayedVideo ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void updateWithData() {
        if (recommendRspData == null) {
            // Fetches only while nothing is loaded, so calling updateWithData again, for example
            // on each show, does not reload an already filled list.
            if (adapter == null || adapter.getCount() == 0) {
                getCategoryInfo();
            }
            if (rootView != null) {
                rootView.setBackgroundResource(R.color.c2);
            }
        } else {
            if (pullToRefreshListView != null) {
                // Recommendation mode only allows pull-up, which onPullUpToRefresh then ends at
                // once.
                pullToRefreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END,
                        BaseRefreshListView.PullStyle.AUTO);
            }
            // recommendAdapter doubles as a built-once flag, so the header and its rows are added
            // on the first call only.
            if (recommendAdapter == null) {
                if (playedItemView != null) {
                    playedItemView.init(context);
                }
                View headerView = LayoutInflater.from(context).inflate(R.layout.baby_listen_recommend_header, listView, false);
                if (headerView != null) {
                    listView.addHeaderView(headerView);

                    sameAgeView = (LinearLayout) headerView.findViewById(R.id.same_age_view);
                    topAlbumView = (LinearLayout) headerView.findViewById(R.id.top_album_view);
                    bannerAreaView = (LinearLayout) headerView.findViewById(R.id.banner_area_view);

                    adView = (CustomSpecialView) headerView.findViewById(R.id.baby_listen_ad_view);

                    // Example: a 1080 px wide screen at density 3 gives 30 dp = 90 px, so
                    // bannerWidth = 990 and the height is 990 * 120 / 345 = 344 (integer division)
                    // + 90 = 434 px.
                    int bannerWidth = getContext().getResources().getDisplayMetrics().widthPixels - ScreenUtil.dip2px(getContext(), 30);
                    LinearLayout.LayoutParams paramsLayout = (LinearLayout.LayoutParams) adView.getLayoutParams();
                    if (paramsLayout != null) {
                        paramsLayout.height = bannerWidth * 120 / 345 + ScreenUtil.dip2px(getContext(), 30);
                    }

                    TextView sameAgeTextView = (TextView) headerView.findViewById(R.id.same_age_text_view);
                    if (sameAgeTextView != null) {
                        // The caption is hidden when the recommendation data reports no same-age
                        // content, and its text depends on the user's baby status.
                        sameAgeTextView.setVisibility(recommendRspData.isSameAgeDataEmpty() ? View.GONE : View.VISIBLE);
                        VdsAgent.onSetViewVisibility(sameAgeTextView, recommendRspData.isSameAgeDataEmpty() ? View.GONE : View.VISIBLE);
                        sameAgeTextView.setText(UserInforUtil.isBabyStatus() ? "同龄宝宝都在听" : BabyDateUtil.getRecordDateStr(System.currentTimeMillis()) + "准妈妈在听");
                    }

                    LinearLayout iconsListLayout = headerView.findViewById(R.id.baby_listen_recommend_icons);
                    if(iconsListLayout != null){
                        for(int i=0;i<iconsListLayout.getChildCount();i++){
                            View iconView = iconsListLayout.getChildAt(i);
                            // Only children tagged with a String get a listener; tags other than
                            // the three constants are accepted but do nothing when clicked.
                            if(iconView.getTag() instanceof String){
                                iconView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                                    String tag = (String)iconView.getTag();
                                    switch (tag){
                                        case TAG_FAV:
                                            StatisticsUtil.onEvent(context, "babysong", "我的收藏点击数");
                                            RouterUtil.openUriString("/baby_listen/albumcollection");
                                            break;
                                        case TAG_RANK:
                                            StatisticsUtil.onEvent(context, "babysong", "排行榜点击数");
                                            RouterUtil.openUriString("/baby_listen/albumrank");
                                            break;
                                        case TAG_RANDOM:
                                            StatisticsUtil.onEvent(context, "babysong", "随心听点击数");
                                            RouterUtil.openUriString("/baby_listen/play");
                                            break;
                                    }
                                }));
                            }
                        }
                    }
                    recommendAdapter = new BabyListenRecommendAdapter(context);
                    // Item types count from a base of 25; same-age rows use 26, and each
                    // recommended category takes the next free number, which keeps their row
                    // layouts apart.
                    int typePos = 25;
                    if (recommendRspData.getAgeRecommendInfo() != null) {
                        GetRecordHome.BabyListenInfo albunBean = recommendRspData.getAgeRecommendInfo().getAlbumBean();
                        GetRecordHome.BabyListenInfo trackBean = recommendRspData.getAgeRecommendInfo().getTrackBean();
                        boolean hasData = false;
                        if (albunBean != null) {
                            albunBean.setAlbum(true);
                            albunBean.setItemDataType(26);
                            albunBean.setPosition(1);
                            // The album row is marked last only when no track row follows it, and
                            // the track row takes position 2 or 1 depending on whether an album
                            // row came first.
                            albunBean.setLast(trackBean == null);
                            albunBean.setStyle(1);
                            RecordItemBaseView<GetRecordHome.BabyListenInfo> itemView = new RecordItemBabyListenView(context);
                            itemView.setData(albunBean);
                            sameAgeView.addView(itemView);
                            hasData = true;
                        }
                        if (trackBean != null) {
                            trackBean.setItemDataType(26);
                            trackBean.setLast(true);
                            trackBean.setPosition(hasData ? 2 : 1);
                            trackBean.setStyle(1);
                            RecordItemBaseView<GetRecordHome.BabyListenInfo> itemView = new RecordItemBabyListenView(context);
                            itemView.setData(trackBean);
                            sameAgeView.addView(itemView);
                            hasData = true;
                        }
                        // album and track share one view type
                        if (hasData) {
                            typePos += 1;
                        }
                        sameAgeView.setVisibility(hasData ? View.VISIBLE : View.GONE);
                        VdsAgent.onSetViewVisibility(sameAgeView, hasData ? View.VISIBLE : View.GONE);
                    }
                    if(Util.getCount(recommendRspData.getAlbumRankList())>0){
                        // Only items without a sort number get one from this counter, so sort
                        // numbers 0, 0 and 5 become 1, 2 and 5; null entries are skipped.
                        int rank = 1;
                        for(AlbumRankApi.AlbumRanksBean data:recommendRspData.getAlbumRankList()) {
                            if (data != null) {
                                if (data.getSortNum() == 0) {
                                    data.setSortNum(rank++);
                                }
                                BabyListenRankItemView itemView = new BabyListenRankItemView(context);
                                itemView.updateViewByData(data);
                                topAlbumView.addView(itemView);
                            }
                        }
                        topAlbumView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(topAlbumView, View.VISIBLE);
                    }else{
                        topAlbumView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(topAlbumView, View.GONE);
                    }
                    List<GetRecommend.CategoryInfo> list = recommendRspData.getCategoryRecommendAlbums();
                    int position = 1;
                    if (Util.getCount(list) > 0) {
                        Util.removeNullItem(list, null);
                        // Each category gets a fresh type and a position counted from 1; null
                        // entries were removed first so the loop can call setters on each item.
                        for (GetRecordHome.BaseRecordItemData data : list) {
                            data.setFirst(true);
                            data.setItemDataType(++typePos);
                            data.setPosition(position++);
                            recommendAdapter.addItem(data);
                        }
                    }
                    // Example: with same-age rows and three categories, typePos ends at 29 and the
                    // count is 29 - 25 + 1 = 5; without same-age rows it ends at 28 and the count
                    // is 4.
                    recommendAdapter.setViewTypeCount(typePos - 25 + 1);
                    // The header is added before setAdapter, the order older ListView versions
                    // require for headers.
                    listView.setAdapter(recommendAdapter);
                }
            }
        }
    }

    /**
     * Does nothing until updateWithData has built the recommendation header, because adView is
     * only assigned there.
     */
    public void updateBanner(List<GetAdList.AdInfo> list) {
        if (adView == null) {
            return;
        }

        int count = Util.getCount(list);
        if (count > 0) {
            if (bannerAreaView != null) {
                bannerAreaView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bannerAreaView, View.VISIBLE);
            }
            adView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(adView, View.VISIBLE);
            // The first overload records banner click statistics with the URL; the second passes
            // the ad's name, URL, image and serial id to AdClickUtil2 together with this listener.
            adView.setAdClickListener(new AdClickListener() {
                @Override
                public void onAdClick(String url) {
                    StatisticsUtil.onEvent(context, "babysong", "banner总点击");
                    StatisticsUtil.onOurEvent(context, 10, "baby_listen_hot_top", "点击", "", url);
                }

                @Override
                public void onAdClick(String name, String url, String img, int serialId) {
                    AdClickUtil2.onAdClickWithParams(this, name, url, img, serialId);
                }
            });

            adView.setOnPageChangeListener(pageIndex -> {
                // Page indexes are checked against the count taken when the banner was set up, so
                // exposure is only logged for an index that exists in list.
                if (pageIndex >= 0 && pageIndex < count) {
                    StatisticsUtil.onOurEvent(context, 10, "baby_listen_hot_top", "曝光", "", list.get(pageIndex).getSn());
                }
            });
            adView.initSpecialPagerView(count, list);
        } else {
            // An empty or null list hides both the banner and its surrounding area.
            adView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(adView, View.GONE);
            if(bannerAreaView != null){
                bannerAreaView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bannerAreaView, View.GONE);
            }
        }

    }
}
