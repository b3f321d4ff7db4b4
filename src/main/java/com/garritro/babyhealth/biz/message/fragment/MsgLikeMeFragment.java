/*
 * Shows like notifications as a paged pull-to-refresh list, requested page by page with
 * GetMessageListLikeMe and drawn by MsgLikeMeAdapter. Nothing loads until the page first becomes
 * visible. Success, failure, connection error and the empty view each set hasLoaded, so later
 * visibility changes skip the request. The hasNext value from each response is kept in hasMore and
 * decides in onLoadMore2 whether another page is fetched.
 */
package com.garritro.babyhealth.biz.message.fragment;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.message.adapter.MsgLikeMeAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.liked.GetMessageListLikeMe;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

/**
 * 点赞提醒
 */
public class MsgLikeMeFragment extends BaseRefreshFragment<GetMessageListLikeMe.LikedListItem, GetMessageListLikeMe.GetMessageListLikeMeRsp> {

    private boolean hasLoaded = false;

    /**
     * The last response's hasNext, consulted by onLoadMore2.
     */
    private boolean hasMore;

    @Override
    public void onLoadMore2() {
        super.onLoadMore2();

        if (null != refreshListView) {
            // Fetches more only while hasMore is true and page is 1; otherwise the footer shows
            // the no-more-data tip.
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
        setUseInitialRefresh(false);
        super.onActivityCreated(savedInstanceState);

        setRefreshViewTopMargin(0);
    }

    @Override
    public MsgLikeMeAdapter createAdapter() {
        return new MsgLikeMeAdapter(activity, "小信封");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Load only once, the first time the page becomes visible
        if (isVisibleToUser) {
            if (!hasLoaded) {
                // Guests get no request here: showEmptyContentView sets hasLoaded, so they see the
                // empty view once and the outer check fails afterwards.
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
        // Builds the request from the page value current at call time.
        return new GetMessageListLikeMe(page);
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
    public void onSuccess(GetMessageListLikeMe.GetMessageListLikeMeRsp response, String url, String cid, String json, boolean success) {
        hasLoaded = true;

        setItemsWithLimit(response.getList(), response.getTotalNew());
        if (page == 1) {
            setNoMoreDataTip(activity.getResources().getString(R.string.load_more_msg));
        }
        hasMore = response.hasNext();
        // Example: hasNext false, 3 items, totalNew 3 → 3 ≤ 3, so loading is marked finished; with
        // hasNext true the footer is not switched here.
        if (!response.hasNext() && (Util.getCount(response.getList()) <= response.getTotalNew() || response.getTotalNew() == 0)) {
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

        // A page-view event is logged each time the view is created.
        StatisticsUtil.onEvent(getContext(), "message_center", "点赞pv");
    }
}
