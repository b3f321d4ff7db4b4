/*
 * Runs paged VIP zone searches for a keyword and shows the results in a list that shares one
 * ArrayList with its adapter. setReferer asks for the keyword at pageNo, first clearing the
 * results for a new keyword when the network is up. Each success appends the page's knowledge
 * list, advances pageNo and refreshes the adapter and list. pageNo also chooses between full-page
 * views for the first page and footer states for later ones. Tapping a row logs a typed
 * search-click event and opens the row's skip target.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchKnows;
import com.garritro.babyhealth.api.vipzonesearch.SearchVipZone;
import com.garritro.babyhealth.biz.knowledge.widget.SearchResultFragment;
import com.garritro.babyhealth.biz.vip.adapter.VipZoneSearchAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class VipZoneSearchFragment extends SearchResultFragment<VipZoneSearchAdapter> implements APIBase.ResponseListener<SearchKnows.SearchKnowsResponseData> {

    /**
     * Next page to ask for, starting at 1; it grows by one on every success and goes back to 1 for
     * a new keyword or a search type change.
     */
    private int pageNo = 1;

    private List<SearchKnows.SearchResult> searchResults;

    private void onSearchResultClick(AdapterView<?> parent, View view, int position, long id) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (searchResults != null && Util.getCount(searchResults) > 0) {
            // Header rows are removed from the tapped position before it is used as an index; a
            // missing item, or one without a skip model, is ignored.
            position = position - listView.getRefreshableView().getHeaderViewsCount();
            SearchKnows.SearchResult item = Util.getItem(searchResults, position);
            if (item != null && item.getSkipModel() != null) {
                // The event's type label comes from the model code: VOCE and LEAT each have their
                // own label, and any other code falls back to a third.
                String typeName = "";
                String modelCode = item.getModelCode();
                if ("VOCE".equals(modelCode)) {
                    typeName = "语音";
                } else if ("LEAT".equals(modelCode)) {
                    typeName = "王牌讲堂";
                } else {
                    typeName = "孕育学院";
                }
                StatisticsUtil.ongioVipSearchClickEvent(typeName, getKeyword(), String.valueOf(item.getId()), item.getTitle());
                item.getSkipModel().setFrom("搜索");
                ComponentModelUtil.openSkip(activity, item.getSkipModel());
            }
        }
    }

    public static VipZoneSearchFragment newInstance() {
        return new VipZoneSearchFragment();
    }

    @Override
    public void setReferer(String keyword, boolean forceRequest, String referer) {
        this.referer = referer;

        // Skips the request when the same non-empty keyword already has results and no force is
        // asked for.
        if (!TextUtils.isEmpty(getKeyword()) && keyword.equals(getKeyword()) && !forceRequest && Util.getCount(searchResults) > 0) {
            return;
        }

        // A new keyword resets paging and empties the shared list only when the network is up;
        // offline, the old results and pageNo stay while the request below still goes out.
        if (!TextUtils.isEmpty(getKeyword()) && !keyword.equals(getKeyword())) {
            if (Util.hasNetwork(getActivity())) {
                // 执行搜索新关键字之前,清除搜索结果
                pageNo = 1;
                if (searchResults != null && adapter != null) {
                    searchResults.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Uses whatever pageNo the steps above left, so after one success on a keyword pageNo is 2
        // and a forced repeat of that keyword asks for page 2.
        new SearchVipZone(keyword, pageNo).requestWithDirection(activity, forceRequest, true, this, this);
    }

    @Override
    public void onSearchTypeChanged() {
        super.onSearchTypeChanged();
        pageNo = 1;
        if (searchResults != null) {
            searchResults.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(SearchKnows.SearchKnowsResponseData data, String cacheKey, String url, String responsePath, boolean hasData) {
        if (searchResults != null) {
            searchResults.addAll(data.getKnowledgeList());
        }
        // The search success event goes out only for the first page, before pageNo moves on; later
        // pages append silently.
        if (pageNo == 1) {
            StatisticsUtil.onGioVipSearchSuccessEvent("知识", getKeyword(), referer);
        }
        pageNo++;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (null != listView) {
            listView.setLoadMore();
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // A failure only resets the footer and ends the refresh; the results and pageNo stay, so
        // the next request asks for the same page again.
        if (null != listView) {
            listView.setLoadMore();
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The list and adapter are created before the base view setup, and the adapter holds the
        // same list that onSuccess appends to and the reset paths clear.
        searchResults = new ArrayList<>();
        adapter = new VipZoneSearchAdapter(getActivity(), searchResults);

        super.onViewCreated(view, savedInstanceState);

        listView.getRefreshableView().setOnItemClickListener((parent, view1, position, id1) -> {
            onSearchResultClick(parent, view1, position, id1);
        });

        // The inherited headerView, when one exists, is taken out of the list after the base
        // setup.
        if (headerView != null) {
            listView.getRefreshableView().removeHeaderView(headerView);
        }
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();

        if (listView != null) {
            // Ends the pull-to-refresh in a task posted to the list, so it runs after the current
            // release handling returns.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            });
        }
    }

    @Override
    public void showConnectExceptionView(boolean useRefreshView) {
        // Connection errors replace the content with the full-page view only on the first page.
        if (pageNo == 1) {
            super.showConnectExceptionView(useRefreshView);
        }
    }

    @Override
    public void showEmptyContentView() {
        // With no results on the first page a no-results tip fills the view; on later pages only
        // the footer is set to show no more data.
        if (pageNo == 1) {
            setRefreshViewContent(R.drawable.tip_no_search_result, "找不到相关内容,换个关键词吧");
        } else {
            BaseRefreshListView view = listView;
            if (view != null) {
                view.setLoadNoData();
            }
        }
    }
}
