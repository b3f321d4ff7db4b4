/*
 * Course search results page. It sends paged SearchCourses requests and appends each response's
 * course list to the list shared with SearchCourseAdapter, then sets the pull-to-refresh list's
 * load-more state. pageIndex is the next page to ask for: a fresh search in setReferer resets it
 * to 1, and each successful response advances it. The first page also captures the A/B scene code
 * and test type, which later click statistics reuse. The list and adapter are created in
 * onViewCreated.
 */
package com.garritro.babyhealth.biz.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchCourses;
import com.garritro.babyhealth.api.search.SearchKnows;
import com.garritro.babyhealth.biz.knowledge.widget.SearchResultFragment;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIAbUserInfoUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SearchCourseFragment extends SearchResultFragment<SearchCourseAdapter> implements APIBase.ResponseListener<SearchCourses.SearchKnowsResponseData> {

    private static final String STATUS_KEY = "status";

    /**
     * Next page to request, starting at 1; reset by a new search or a search-type change, and
     * incremented after each accepted response.
     */
    private int pageIndex = 1;

    private int loadedPages = 0;

    private int headerHeight;

    private List<SearchKnows.SearchResult> searchResults;

    /**
     * Read from the first page's A/B user info and sent with click and search-success events; both
     * stay null until page 1 arrives.
     */
    private String sceneCode;
    private String abTestType;

    private void onResultClick(int position, SearchKnows.SearchResult result) {
        // Only positions 0 to 3 log this event, with a 1-based rank, so position 2 reports 3.
        if (position < 4) {
            StatisticsUtil.onEvent(activity, "search", Util.getFormatString("", position + 1));
        }

        // query is set to the result's id before logging, and its string value is what both click
        // events record.
        query = result.getId();
        // 点击来源
        String itemName;
        // itemName is chosen by the result's model code; only the empty code also logs a knowledge
        // event.
        if ("".equals(result.getModelCode())) {
            StatisticsUtil.onEvent(activity, "knowledge", "");
            itemName = "";
        } else if ("VOCE".equals(result.getModelCode())) {
            if (result.getIsCharge()) {
                itemName = "";
            } else {
                itemName = "";
            }
        } else if ("LEAT".equals(result.getModelCode())) {
            itemName = "";
        } else if ("CORZ".equals(result.getModelCode())) {
            itemName = "";
        } else if ("AUDO".equals(result.getModelCode())) {
            itemName = "";
        } else {
            itemName = "";
        }

        // The top row logs an extra top-one event on top of the per-item event below.
        if (position == 0){
            StatisticsUtil.onGioClickSearchListTop1("", getKeyword(), String.valueOf(query), itemName, result.getTitle(), sceneCode, abTestType);
        }
        StatisticsUtil.onGioClickSearchListItem("", getKeyword(), String.valueOf(query), itemName, result.getTitle(), result.getOpsRequestMisc(), result.getPkId(), position + 1, sceneCode, abTestType);
        // Navigation runs after the statistics, using the result's skip model.
        ComponentModelUtil.openSkip(activity, result.getSkipModel());
    }


    public static SearchCourseFragment newInstance(){
        return new SearchCourseFragment();
    }

    @Override
    public void setReferer(String key, boolean reLoad, String referer){
        FragmentActivity activity = getActivity();
        this.referer = referer;
        if (activity != null) {
            // 不是加载更多，关键词不为空，有网络时从第一页重新加载
            if (!reLoad && !TextUtils.isEmpty(getKeyword()) && Util.hasNetwork(getActivity())) {
                pageIndex = 1;
                // Clearing the shared list and notifying the adapter stops old rows from showing
                // while page 1 loads.
                if (null != searchResults && null != adapter){
                    searchResults.clear();
                    adapter.notifyDataSetChanged();
                }
            }
            // Uses the current pageIndex, which for a load-more is the page after the last
            // accepted one; this fragment receives the response callbacks.
            new SearchCourses(key, pageIndex).requestWithDirection(this.activity, reLoad, true, this, this);
        }
    }

    @Override
    public void onSearchTypeChanged() {
        super.onSearchTypeChanged();
        // Paging is reset without notifying the adapter; the next request fills the list again
        // from page 1.
        pageIndex = 1;
        if (null != searchResults){
            searchResults.clear();
        }
    }

    @Override
    public void onSuccess(SearchCourses.SearchKnowsResponseData responseData, String url, String clientData, String cacheClientKey, boolean hasCache) {
        // Responses that arrive after the activity is gone or finishing, or that carry no data,
        // are dropped and do not advance pageIndex.
        if (null == getActivity() || getActivity().isFinishing() || null == responseData){
            return;
        }
        loadedPages++;
        if (null != searchResults){
            searchResults.addAll(responseData.getCourseList());
        }
        // A/B values are captured only from page 1, so later pages reuse them.
        if (pageIndex == 1) {
            sceneCode = APIAbUserInfoUtil.getAbInfoValue("SceneCode", responseData.getAbUserInfo());
            abTestType = APIAbUserInfoUtil.getAbInfoValue("AbTestType", responseData.getAbUserInfo());

            if (Util.getCount(responseData.getCourseList()) > 0) {
                StatisticsUtil.onGioSearchSuccessEvent("", getKeyword(), referer, sceneCode, abTestType);
                StatisticsUtil.onGioSearchPageViewCLick("", getKeyword(), "");
            }
        }
        // pageIndex is still 1 at this point, so showEmptyContentView takes its no-result branch.
        if (pageIndex == 1 && Util.getCount(responseData.getCourseList()) == 0){
            showEmptyContentView();
        }
        // For example, after page 1 succeeds pageIndex becomes 2, and the next load-more asks for
        // page 2.
        pageIndex++;

        if (null != adapter){
            adapter.notifyDataSetChanged();
        }

        if (null != listView) {
            if (responseData.hasNext()) {
                listView.setLoadMore();
            } else {
                listView.setLoadNoData();
            }
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailureWithException(String url, Exception e) {
        ResponseErrorNotifier.notifyError(this, url, e);
    }

    @Override
    public void onFailure(int errorCode, String url) {
        if (null != listView) {
            // pageIndex is left unchanged, so load-more retries the same page.
            listView.setLoadMore();
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The result list and adapter are built before super.onViewCreated, so they are in place
        // for whatever the parent sets up there.
        status = 0;
        searchResults = new ArrayList<>();
        adapter = new SearchCourseAdapter(getActivity(), searchResults);
        super.onViewCreated(view, savedInstanceState);

        headerHeight = getResources().getDimensionPixelOffset(R.dimen.search_header_height);
        setRefreshViewTopMargin(headerHeight);
        listView.getRefreshableView().setOnItemClickListener((parent, view1, position, id) -> {
            StatisticsUtil.onItemClick(parent, view1, position, id);
            if (!ButtonClickUtil.isFastDoubleClick(view1)) {
                // Header rows shift positions; with one header, a tap at position 3 maps to result
                // index 2.
                int relPos = position - listView.getRefreshableView().getHeaderViewsCount();
                SearchKnows.SearchResult result = Util.getItem(searchResults, relPos);
                if (result != null) {
                    onResultClick(relPos, result);
                }
            }
        });

    }

    @Override
    public void showEmptyContentView() {
        if (null != listView){
            // Page 1 logs a page view and a success event without A/B values, then shows the
            // no-result tip; later pages only mark that there is no more data.
            if (pageIndex == 1) {
                StatisticsUtil.onGioSearchPageViewCLick("", getKeyword(), "");
                StatisticsUtil.onGioSearchSuccessEvent("", getKeyword(), referer);
                setRefreshViewContent(R.drawable.tip_no_search_result, "找不到相关内容，换个关键词吧");
            } else {
                listView.setLoadNoData();
            }
        }
    }

    @Override
    public void showConnectExceptionView(boolean setContentHeight) {
        // Connection errors replace the content only on the first page, so a failed load-more
        // keeps the earlier results visible.
        if (pageIndex == 1){
            super.showConnectExceptionView(setContentHeight);
        }
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();
        if (null != listView){
            // Completion is posted to the list's queue so it runs after the current refresh
            // handling returns, not inside it.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            });
        }
    }

    @Override
    protected View createHeaderView() {
        return null;
    }
}
