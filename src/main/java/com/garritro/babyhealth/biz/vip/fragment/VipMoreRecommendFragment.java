/*
 * Shows a paged, pull-to-refresh list of recommended ad entries for the VIP area, with each
 * request asking for 20 items of the current page. The pull gestures set the isLoadingMore flag,
 * and onSuccess uses it to tell an empty first load (empty-content view) from an exhausted later
 * page (no-more-data footer and page rollback). Tapping an entry opens that entry's skip target.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.api.vip.GetMoreRecommend;
import com.garritro.babyhealth.biz.vip.adapter.VipMoreRecommendAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

/**
 * VIP更多推荐页面
 */
public class VipMoreRecommendFragment extends BaseRefreshFragment<GetAdList.AdInfo, GetMoreRecommend.GetMoreRecommendRsp> {

    /**
     * True only between a pull-up and the next pull-down or view creation; onSuccess reads it to
     * decide how an empty response is shown.
     */
    private boolean isLoadingMore = false;

    public static VipMoreRecommendFragment newInstance() {
        VipMoreRecommendFragment fragment = new VipMoreRecommendFragment();
        return fragment;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter<GetAdList.AdInfo> createAdapter() {
        return new VipMoreRecommendAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // The page counter comes from the base class; each request asks for 20 items of that page
        // under this fixed position key.
        return new GetMoreRecommend("vip_choice_welfare", page, 20);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        // Ends the pull-to-refresh animation so the list does not stay in its loading state after
        // an error.
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        if (refreshListView == null || adapter == null || ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // ListView positions count header views first, so with one header a tap at position 3 maps
        // to item index 2.
        int realPos = position - refreshListView.getRefreshableView().getHeaderViewsCount();
        List<GetAdList.AdInfo> consultItems = adapter.getItems();
        // Opens nothing when the list is empty or no item sits at the computed index.
        if (Util.getCount(consultItems) > 0 && Util.getItem(consultItems, realPos) != null) {
            ComponentModelUtil.openSkip(activity, Util.getItem(consultItems, realPos).getAdSkipModel());
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isLoadingMore = false;
        super.onPullDownToRefresh(refreshView);
        // Re-enables loading more after a refresh, because an earlier exhausted page may have
        // switched the footer to its no-data state.
        refreshListView.setLoadMore();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isLoadingMore = true;
        super.onPullUpToRefresh(refreshView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLoadingMore = false;
    }

    @Override
    public void onSuccess(GetMoreRecommend.GetMoreRecommendRsp result, String action, String title, String localUrl, boolean fromCache) {
        if (result != null) {
            if (Util.getCount(result.getRecommendList()) > 0) {
                setItems(result.getRecommendList());
            } else {
                if (isLoadingMore) {
                    refreshListView.setLoadNoData();
                    // Steps page back by one, so the next request built by createRequest asks for
                    // this page number again.
                    page--;
                } else {
                    // An empty result on a refresh rather than a load-more means there is nothing
                    // at all to show.
                    showEmptyContentView();
                }
            }
        }
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }
}
