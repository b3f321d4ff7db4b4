/*
 * Shows paged knowledge search results for the current keyword in a pull-to-refresh list, under a
 * header that holds an ad container and up to four shortcut tools. onViewCreated builds the result
 * list, adapter, row click handling, exposure tracking and scroll listener; setReferer then sends
 * a SearchKnows request for the current pageIndex, with this fragment as the response listener.
 * onSuccess appends each page to searchResults, which the adapter renders. On the first page it
 * also reads A/B values, loads ads, fills the tool header, marks a recommendation row and puts an
 * AI reply row at the top. pageIndex goes up after every successful response, so the next request
 * fetches the next page; setReferer and onSearchTypeChanged can reset it to 1 and clear the list.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.api.search.SearchKnows;
import com.garritro.babyhealth.api.socialgraph.GraphRecommendUsers;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertiseContainerView;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementClickHelper;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.home.event.IntelligentFeedEvent;
import com.garritro.babyhealth.biz.knowledge.SearchActivity;
import com.garritro.babyhealth.biz.knowledge.adapter.SearchKnowledgeAdapter;
import com.garritro.babyhealth.biz.knowledge.event.RecommendCoupSearchPopEvent;
import com.garritro.babyhealth.biz.knowledge.event.ResponseAbDataEvent;
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.babyhealth.biz.search.event.SearchRequestStateEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIAbUserInfoUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.constants.ModelCode;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.CytSourceStatistic;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.exposure.ExposureCallback;
import com.garritro.lib.util.exposure.ExposureStatsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own response listener for SearchKnows requests, so onSuccess and onFailure below
 * receive every page this fragment asks for.
 */
public class SearchKnowledgeFragment extends SearchResultFragment<SearchKnowledgeAdapter> implements APIBase.ResponseListener<SearchKnows.SearchKnowsResponseData> {
    private static final String TAG = "SearchKnowledgeFragment";

    /**
     * Page number for the next request. Inside onSuccess, a value of 1 marks the first page,
     * because the increment comes only after the first-page block. Right after that increment, a
     * value of 2 means the first page has just been rendered.
     */
    private int pageIndex = 1;

    private int headerHeight;

    /**
     * Counts successful responses for the life of this fragment and is never reset, so the
     * keyword-material switch in onSuccess runs at most once per instance.
     */
    private int successResponseCount=0;

    /**
     * Null until onViewCreated. It is passed to the adapter and then changed in place, each change
     * followed by notifyDataSetChanged.
     */
    private List<SearchKnows.SearchResult> searchResults;

    /**
     * Latest ad list from loadAdvertisement. The exposure callback reads it to log one show event
     * per ad when position 0 is reported.
     */
    private List<GetAdList.AdInfo> adInfos;

    /**
     * Full shortcut list from the first page. Only the first maxShortcutCount are shown, so a
     * clicked grid position 0 to 3 indexes straight into this list.
     */
    private List<HomeIndexData.HomeToolListData> shortcuts;

    private SearchTopRecommendView toolView;

    /**
     * Both are read from the first page's A/B info and passed along with the search and click
     * statistics events.
     */
    private String sceneCode;
    private String abTestType;

    private static final String KEY_STATUS = "status";

    private AdvertiseContainerView adContainer;             //广告

    private ExposureStatsUtil exposureUtil;                 //统计模块

    private List<GetAdList.AdInfo> cachedAdInfos;

    /**
     * 头部最多展示的工具数量
     */
    private final int maxShortcutCount = 4;

    /**
     * Index of the result that carries the recommended-keyword list when the response asks for
     * one. With 12 results it is index 9; with 5 results the last item, index 4, is used instead.
     */
    private final int recommendPosition=9;
    /**
     * Data-row index that the scroll listener compares against. canLoadMore turns false once the
     * threshold is reached, so the pop hint check runs at most once per successful response.
     */
    private final int loadMoreThreshold = 5;
    private boolean canLoadMore = true;

    /**
     * Requests search ads for the keyword and searchType. On success it keeps the list and hides
     * the container if the activity is gone or there is no first item. Otherwise it tags the items
     * for statistics, binds them and registers click handlers. Failures are ignored and leave the
     * container as it was.
     */
    private void loadAdvertisement() {
        AdDataUtil.loadAdsWithType("search", getKeyword(),searchType, new AdDataUtil.OnResponseListener() {
            @Override
            public void onSuccess2(GetAdList.GetAdListResponseData response) {
                // Stored before the visibility checks, so exposure logging has the list even when
                // the container ends up hidden.
                adInfos = response.getAdInfoList();
                CytSourceStatistic info = (CytSourceStatistic) Util.getItem(response.getAdInfoList(), 0);
                if (null == adContainer) {
                    return;
                }
                if (null == activity || activity.isFinishing() || null == info) {
                    adContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(adContainer, View.GONE);
                    return;
                }
                // The first item is tagged through its CytSourceStatistic cast. The loop below
                // tags any item whose getCytSourceStatistic() returns null.
                info.addSourceDataParams("knowledge_search", "keyword", getKeyword());
                adContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(adContainer, View.VISIBLE);
                if (Util.getCountGreaterThanZero(response.getAdInfoList())) {
                    for (GetAdList.AdInfo adInfo : response.getAdInfoList()) {
                        if (adInfo != null) {
                            if (adInfo.getCytSourceStatistic() == null) {
                                adInfo.addSourceDataParams("knowledge_search", "keyword", getKeyword());
                            }
                        }
                    }
                }
                adContainer.initADdata(response.getAdInfoList(), "search");
                adContainer.setAdClickListener(new AdvertisementView.AdvertimentClickListener() {
                    @Override
                    public void onAdClick(String modelCode, String title, String sn, int position) {
                        StatisticsUtil.onGioEvent("SearchListAd_click", "SearchType", "", "searchValue_var", getKeyword(), "adverttitle", title, "advertID", sn);
                    }

                    @Override
                    public void onAdInfoClick(GetAdList.AdInfo adinfo) {
                        AdvertisementClickHelper.onAdClick(this, adinfo);
                    }
                });
                // Exposure restarts only while the fragment is visible to the user, so the newly
                // bound ad header gets counted.
                if (exposureUtil != null && getUserVisibleHint()) {
                    exposureUtil.onReStart();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorDescription) {

            }
        });
    }

    @Override
    protected View createHeaderView() {
        // Inflated against the list view without attaching it, so the header takes its layout
        // params from the list but is not added to it here.
        View headerView=LayoutInflater.from(activity).inflate(R.layout.search_knowledge_header_view, listView.getRefreshableView(),false);
        //头部广告
        adContainer = headerView.findViewById(R.id.search_knowledge_advertisement);
        //工具
        toolView=headerView.findViewById(R.id.search_knowledge_tool);
        toolView.setShowHtmlText(false);
        toolView.setShowLastCover(false);
        toolView.setShowFullName(true);
        // Four columns, matching maxShortcutCount, the number of shortcuts onSuccess shows.
        toolView.setNumComumns(4);
        toolView.setOnItemClickListener((parent, view, position, id) -> onToolClick(parent,view,position,id));
        return headerView;
    }

    /**
     * Maps a clicked tool cell back to its shortcut and opens that shortcut's skip model. Fast
     * double clicks, and positions with no shortcut, do nothing. Record-tool skips are opened with
     * a different from argument than other tools.
     */
    private void onToolClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.lambdaOnItemClick(parent, view, position, id);
        if(!ButtonClickUtil.isFastDoubleClick(view)){
            HomeIndexData.HomeToolListData dataBean = Util.getItem(shortcuts, position);
            if (dataBean != null) {
                String skipModel = dataBean.getSkipModel();
                if(RecordToolsUtil.isHomeRecordSkip(skipModel)){
                    ComponentModelUtil.openSkipFromJsonWithFrom(activity, skipModel,"");
                }else {
                    ComponentModelUtil.openSkipFromJsonWithFrom(activity, skipModel, null);
                }
            }
        }
    }

    /**
     * The status argument is stored only when hasStatus is true; otherwise onViewCreated falls
     * back to the user status from the profile.
     */
    public static SearchKnowledgeFragment newInstance(boolean hasStatus, int status) {
        SearchKnowledgeFragment fragment = new SearchKnowledgeFragment();
        if (hasStatus) {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_STATUS, status);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void setReferer(String keyword, boolean fromChangeKeyword, String referer) {
        FragmentActivity context = getActivity();
        this.referer = referer;
        if (null != context) {
            if (!fromChangeKeyword && !TextUtils.isEmpty(getKeyword())) {
                if (Util.hasNetwork(getActivity())) {
                    pageIndex = 1;
                    if (null != searchResults && null != adapter) {
                        searchResults.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            if (searchType == -1) {
                searchType = 1;
            }
            // When the reset above is skipped, the request uses the current pageIndex, so it asks
            // for the page after the last one loaded.
            new SearchKnows(keyword, pageIndex, searchType).requestWithDirection(activity, fromChangeKeyword, true, this, this);
        }
    }

    @Override
    public void onSearchTypeChanged() {
        super.onSearchTypeChanged();
        pageIndex = 1;
        if (null != searchResults) {
            searchResults.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exposureUtil != null) {
            exposureUtil.onDestroy();
        }
    }

    public String getAbTestType() {
        return abTestType;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != exposureUtil) {
            exposureUtil.onPause();
        }
    }

    @Override
    public void onSuccess(SearchKnows.SearchKnowsResponseData data, String url, String resultJson, String cacheKey, boolean fromCache) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (data != null) {
                // Re-armed on every page, so the scroll listener can check for the pop hint again.
                canLoadMore = true;
                EventBusUtil.post(new SearchRequestStateEvent(false));
                successResponseCount++;
                //只在第一次成功返回时根据keywordMaterialFlag切换搜索类型
                if (successResponseCount ==  1) {
                    // On the first success, a keyword-material flag makes the hosting
                    // SearchActivity switch to search type 2.
                    if (data.isKeywordMaterialFlag()) {
                        if (getActivity() instanceof SearchActivity) {
                            ((SearchActivity) getActivity()).setSearchType(2);
                        }
                    }
                }
                // Taken before the AI reply row is inserted, so the checks below count only the
                // server's knowledge items.
                int size = Util.getCount(data.getKnowledgeList());
                if (null != searchResults) {
                    if (size > 0 && pageIndex == 1) {
                        EventBusUtil.post(new IntelligentFeedEvent(true));
                    }

                    searchResults.addAll(data.getKnowledgeList());
                }

                if (pageIndex == 1) {
                    sceneCode = APIAbUserInfoUtil.getAbInfoValue("SceneCode", data.getAbUserInfo());
                    abTestType = APIAbUserInfoUtil.getAbInfoValue("AbTestType", data.getAbUserInfo());
                    EventBusUtil.post(new ResponseAbDataEvent(sceneCode, abTestType));

                    if (size > 0) {
                        StatisticsUtil.onGioSearchSuccessEvent("", getKeyword(), referer, sceneCode, abTestType);
                        StatisticsUtil.onGioSearchPageViewCLick("", getKeyword(), "");
                    }

                    // Ads are requested once per first page, whatever the result count.
                    loadAdvertisement();

                    if (toolView!=null){
                        // The full list is kept for click handling, but only the first four items
                        // become icon-and-name entries. num++ counts every item, so with 6
                        // shortcuts the first 4 are shown.
                        if (Util.getCount(data.getShortcuts()) > 0) {
                            shortcuts = data.getShortcuts();
                            List<GraphRecommendUsers> dataList = new ArrayList<>();
                            int num = 0;
                            for (HomeIndexData.HomeToolListData toolInfo : shortcuts) {
                                if (num++ < maxShortcutCount) {
                                    GraphRecommendUsers mode = new GraphRecommendUsers();
                                    mode.setIco(toolInfo.getIconUrl());
                                    mode.setNickName(toolInfo.getName());
                                    dataList.add(mode);
                                }

                            }
                            toolView.showUsers(dataList);

                        } else {
                            toolView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(toolView, View.GONE);
                        }
                    }

                    // An empty first page goes to showEmptyContentView; pageIndex is still 1 at
                    // this point, so that method takes its first-page branch.
                    if (size == 0) {
                        showEmptyContentView();
                    } else {
                        if (adapter != null) {
                            adapter.setKeyword(getKeyword());
                        }

                        //智能推荐
                        if (data.isShowRecommendList()) {
                            SearchKnows.SearchResult item;
                            // More than recommendationPosition results means size is 10 or more,
                            // so the item at index 9 is marked. Otherwise the last item is marked.
                            if(size> recommendPosition) {
                                item = Util.getItem(data.getKnowledgeList(), recommendPosition);
                            }else {
                                item = Util.getItem(data.getKnowledgeList(), size - 1);
                            }
                            if (item != null) {
                                item.setIsRecommendKeyword(true);
                                item.setRecommendKeywordList(data.getSearchRecommendList());
                            }
                        }

                        //AI回复
                        if (data.getChatbotReplyDetailBean() != null) {
                            // Collapses the adapter before the AI reply row (knowledge type 1) is
                            // put at index 0. That insert happens after the recommendation row is
                            // marked, so the index chosen above still refers to server items.
                            if (adapter != null) {
                                adapter.setExpanded(false);
                            }
                            SearchKnows.SearchResult searchResult = new SearchKnows.SearchResult();
                            searchResult.setSearchKnowledgeType(1);
                            searchResult.setChatbotReplyDetailBean(data.getChatbotReplyDetailBean());
                            if (searchResults != null) {
                                searchResults.add(0, searchResult);
                            }
                        }
                    }
                }
                // Incremented after the first-page block, so every check above that reads
                // pageIndex sees the page that just arrived.
                pageIndex++;

                if (null != adapter) {
                    adapter.setKeyword(getKeyword());
                    adapter.notifyDataSetChanged();
                }

                if (null != listView) {
                    // hasNext decides whether the footer offers more pages or shows the
                    // no-more-data state.
                    if (data.hasNext()) {
                        listView.setLoadMore();
                    } else {
                        listView.setLoadNoData();
                    }
                    listView.onRefreshComplete();
                }
                // Restarts exposure once the first page has been rendered, so the rows visible at
                // the start are counted.
                if (pageIndex == 2 && exposureUtil != null) {
                    exposureUtil.onReStart();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Records first exposures only when the fragment is visible, not when it resumes hidden
        // behind another page.
        if (getUserVisibleHint()) {
            if (null != exposureUtil) {
                exposureUtil.onFirstRecord();
            }
        }
    }

    @Override
    public void onFailureWithException(String url, Exception exception) {
        ResponseErrorNotifier.notifyError(this, url, exception);
    }

    @Override
    public void onFailure(int errorCode, String url) {
        // Clears the request-in-progress state and leaves the load-more footer in place. pageIndex
        // does not change, so a retry asks for the same page.
        EventBusUtil.post(new SearchRequestStateEvent(false));
        if (null != listView) {
            listView.setLoadMore();
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // searchType comes from the newInstance argument if there is one, otherwise from the
        // profile status. A value of -1 becomes 0 here, where setReferer uses 1.
        status = 0;
        if (getArguments() != null) {
            searchType = getArguments().getInt(KEY_STATUS, ProfileUtil.getUserStatus(activity));
        } else {
            searchType = ProfileUtil.getUserStatus(activity);
        }
        if (searchType == -1) {
            searchType = 0;
        }

        // The list and adapter are created before super.onViewCreated runs.
        searchResults = new ArrayList<>();
        adapter = new SearchKnowledgeAdapter(getActivity(), searchResults);
        adapter.setFragment(this);
        super.onViewCreated(rootView, savedInstanceState);

        headerHeight=getResources().getDimensionPixelOffset(R.dimen.search_header_height);
        setRefreshViewTopMargin(headerHeight);

        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                StatisticsUtil.onItemClick(parent, view, position, id);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    // List positions include header views. With 2 headers, a tap on position 5
                    // maps to result index 3.
                    int newPosition = position - listView.getRefreshableView().getHeaderViewsCount();
                    SearchKnows.SearchResult item = Util.getItem(searchResults, newPosition);
                    if (null != item) {
                        onResultClick(newPosition, item);
                    }
                }
            }
        });

        // Logs show events for the positions the exposure util reports. Position 0 logs each
        // loaded ad, and rows with a fixedConfigType above zero log an item show with a 1-based
        // position. Any error is printed and swallowed, so logging cannot crash the list.
        exposureUtil = ExposureStatsUtil.init(listView.getRefreshableView());
        exposureUtil.setExposureCallback(new ExposureCallback() {
            @Override
            public void exposureCallback(List<Integer> positions) {
                if (Util.getCount(positions) > 0) {
                    if (null != adapter && adapter.getCount() > 0) {
                        try {
                            for (Integer i : positions) {
                                if (i == 0 && Util.getCountGreaterThanZero(adInfos)) {
                                    for (GetAdList.AdInfo adInfo : adInfos) {
                                        StatisticsUtil.onGioEvent("SearchListAd_show", "SearchType", "", "searchValue_var", getKeyword(), "adverttitle", adInfo.getTitle(), "advertID", adInfo.getSn());
                                    }
                                }
                                SearchKnows.SearchResult item = adapter.getItem(i);
                                if (null == item) {
                                    continue;
                                }
                                if (item.getFixedConfigType() > 0) {
                                    StatisticsUtil.onGioEvent("searchListAddItemShow", "searchValue_var", getKeyword(), "type",
                                            ModelCode.getModelCodeCategory(item.getModelCode()), "contentID",
                                            getResultTargetId(item), "knowledgeTitle_var",
                                            item.getTitle(), "position", String.valueOf(i + 1) + "");
                                }

                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Holds the latest scroll state, so onScroll acts only while the user drags or flings,
            // not during programmatic scrolls.
            int scrollState = 0;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    if (canLoadMore) {
                        // The first test finds the index of the last visible data row. For
                        // example, first 3, 2 headers and 6 visible gives 3 - 2 + 6 - 1 = 6, which
                        // is at least 5. The second test fires when the list is one item short of
                        // its end. The profile flag is set when the popup is posted, so the hint
                        // is shown only once.
                        if(firstVisibleItem - listView.getRefreshableView().getHeaderViewsCount() + visibleItemCount - 1 >= loadMoreThreshold
                                || firstVisibleItem + visibleItemCount == totalItemCount - 1){
                            canLoadMore = false;
                            if (ProfileUtil.isShowRecommendCoupSearchPopHint(activity)) {
                                ProfileUtil.setShowRecommendCoupSearchPopHint();
                                EventBusUtil.post(new RecommendCoupSearchPopEvent(true));
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
                if (exposureUtil != null) {
                    exposureUtil.onScrollStateChanged(view, scrollState);
                }
            }
        });
    }

    /**
     * Fixed-picture results are identified by their skip URL; all other results by their id.
     */
    private String getResultTargetId(SearchKnows.SearchResult result) {
        if ("SEARCH_FIXED_PIC".equals(result.getModelCode()) && result.getSkipModel() != null) {
            return result.getSkipModel().getToUrl();
        }
        return result.getId();
    }

    /**
     * position is a data index with headers already removed. It logs a numbered event for the top
     * four rows and records query. It also sends the top-1 and item-click events with sceneCode
     * and abTestType, opens the item's skip model, and logs an extra click for fixed-config items.
     */
    private void onResultClick(int position, SearchKnows.SearchResult item) {
        //Statistics统计
        if (position < 4) {
            StatisticsUtil.onEvent(activity, "search", Util.getFormatString("", position + 1));
        }

        query = item.getId();
        String type;
        if ("".equals(item.getModelCode())) {
            StatisticsUtil.onEvent(activity, "knowledge", "");
            type = "";
        } else if ("VOCE".equals(item.getModelCode())) {
            if (item.getIsCharge()) {
                type = "";
            } else {
                type = "";
            }
        } else if ("LEAT".equals(item.getModelCode())) {
            type = "";
        } else if ("CORZ".equals(item.getModelCode())) {
            type = "";
        } else if ("AUDO".equals(item.getModelCode())) {
            type = "";
        } else {
            type = "";
        }

        if (position ==0) {
            StatisticsUtil.onGioClickSearchListTop1("", getKeyword(), String.valueOf(query), type, item.getTitle(), sceneCode, abTestType);
        }
        StatisticsUtil.onGioClickSearchListItem("", getKeyword(), String.valueOf(query), type, item.getTitle(), item.getOpsRequestMisc(), item.getPkId(), position + 1, sceneCode, abTestType);

        ComponentModelUtil.openSkip(activity, item.getSkipModel());

        if (item.getFixedConfigType() > 0) {
            StatisticsUtil.onGioEvent("clickSearchListAddItem", "searchValue_var", getKeyword(), "contentID",
                    getResultTargetId(item), "type", ModelCode.getModelCodeCategory(item.getModelCode()), "knowledgeTitle_var", item.getTitle(),"position",String.valueOf(position + 1) +"");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && exposureUtil != null) {
            exposureUtil.onReStart();
        }
    }

    @Override
    public void showEmptyContentView() {
        if (null != listView) {
            if (pageIndex == 1) {
                StatisticsUtil.onGioSearchPageViewCLick("", getKeyword(), "");
                StatisticsUtil.onGioSearchSuccessEvent("", getKeyword(), referer);
                setRefreshViewContent(R.drawable.tip_no_search_result, "找不到相关内容，换个关键词吧");
                toolView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(toolView, View.GONE);
                loadAdvertisement();
            } else {
                listView.setLoadNoData();
            }
        }
    }

    @Override
    public void showConnectExceptionView(boolean setMarginTop) {
        if (pageIndex == 1) {
            super.showConnectExceptionView(setMarginTop);
        }
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();
        if (null != listView) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            });

        }
    }

}
