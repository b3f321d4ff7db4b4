/*
 * Shows the user's gift messages as a paged pull-to-refresh list. Each page is fetched with
 * GetMyGiftMsgRequest and rendered by GiftAdapter. Loading waits until the page first becomes
 * visible, and each outcome sets hasLoaded so later visibility changes do not reload. onSuccess
 * stores the server's hasNext in hasMore, which onLoadMore2 reads to choose between fetching more
 * and showing the no-more-data footer.
 */
package com.garritro.babyhealth.biz.message.fragment;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.gift.GetMyGiftMsgRequest;
import com.garritro.babyhealth.biz.message.adapter.GiftAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

public class GiftFragment extends BaseRefreshFragment<GetMyGiftMsgRequest.GiftMsgsBean, GetMyGiftMsgRequest.GetMyGiftMsgRsp> {
    /**
     * Set by the success, failure, connection-error and empty-view paths; once true,
     * setUserVisibleHint starts no further load.
     */
    private boolean hasLoaded = false;

    private boolean hasMore;

    @Override
    public void onLoadMore2() {
        super.onLoadMore2();

        if (null != refreshListView) {
            // More is fetched only while the last response had a next page and page is still 1; on
            // any other page the no-more-data footer is shown even if hasMore is true.
            if (hasMore && page == 1) {
                refreshListView.setLoadingMore();
                onPullUpToRefresh(refreshListView);
            } else {
                setNoMoreDataTip(activity.getResources().getString(R.string.load_more_no_data));
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the base onActivityCreated runs, so the first load comes from
        // setUserVisibleHint instead.
        setUseInitialRefresh(false);
        super.onActivityCreated(savedInstanceState);

        setRefreshViewTopMargin(0);
    }

    @Override
    public GiftAdapter createAdapter() {
        return new GiftAdapter(getContext(), "小信封");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Load only once, the first time the page becomes visible
        if (isVisibleToUser) {
            if (!hasLoaded) {
                // Guests get the empty view instead of a request; that view sets hasLoaded, so
                // this branch runs once.
                if (UserInforUtil.isGuest()) {
                    showEmptyContentView();
                } else {
                    autoRefresh();
                }
            }
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetMyGiftMsgRequest(page);
    }

    @Override
    public void onFailure(int errorCode, String s) {
        hasLoaded = true;
        super.onFailure(errorCode, s);
    }

    @Override
    public void showConnectExceptionView(boolean showTitleBarAndBar) {
        hasLoaded = true;
        super.showConnectExceptionView(showTitleBarAndBar);
    }

    @Override
    public void showEmptyContentView() {
        hasLoaded = true;
        super.showEmptyContentView();
    }

    @Override
    public void onSuccess(GetMyGiftMsgRequest.GetMyGiftMsgRsp response, String url, String cid, String json, boolean success) {
        hasLoaded = true;

        setItemsWithLimit(response.getGiftMsgs(), response.getTotalNew());
        if (page == 1) {
            setNoMoreDataTip(activity.getResources().getString(R.string.load_more_msg));
        }
        hasMore = response.hasNext();
        // Example: hasNext false, 5 items, totalNew 8 → 5 ≤ 8, so the footer switches to
        // no-more-data; hasNext false, 10 items, totalNew 3 → neither test holds and the footer is
        // left as is.
        if (!response.hasNext() && (Util.getCount(response.getGiftMsgs()) <= response.getTotalNew() || response.getTotalNew() == 0)) {
            if (refreshListView != null) {
                setNoMoreDataTip(activity.getResources().getString(R.string.load_more_no_data));
                refreshListView.setLoadNoData();
            }
        }

    }

    @Override
    public Object getTitleString() {
        return null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != refreshLayout) {
            refreshLayout.setBackgroundResource(R.color.c2);
        }

        setFooterBackground(R.color.c2);
        setLoadMoreBackground(R.color.c2);
        setNoMoreDataTip(activity.getResources().getString(R.string.load_more_msg));
        setEmptyContent(R.drawable.tip_no_msg, R.string.msg_no_data);

        setBgBelowTitle(R.drawable.bg_below_title);

        StatisticsUtil.onEvent(getContext(), "message_center","礼物pv");
    }

}
