/*
 * Lists follow notifications for the signed-in user as a paged pull-to-refresh list. Pages are
 * fetched with GetMessageListFollowMe and rendered by MsgFollowMeAdapter. The first load waits
 * until the page becomes visible and is not repeated once any outcome has set hasLoaded. hasMore,
 * stored from each response, decides in onLoadMore2 whether to fetch more or show the no-more-data
 * footer, and tapping a row opens the row member's page through RouterUtil.
 */
package com.garritro.babyhealth.biz.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.message.adapter.MsgFollowMeAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.follow.GetMessageListFollowMe;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 关注提醒
 */
public class MsgFollowMeFragment extends BaseRefreshFragment<GetMessageListFollowMe.MessageFollow, GetMessageListFollowMe.GetMessageListFollowMeRsp> {

    /**
     * True after the first load has finished in any way, or after a guest was shown the empty
     * view; it blocks reloading in setUserVisibleHint.
     */
    private boolean hasLoaded = false;

    private boolean hasMore;

    @Override
    public void onLoadMore2() {
        super.onLoadMore2();

        if (null != refreshListView) {
            // Continues only when the last response had a next page and page equals 1; every other
            // case shows the no-more-data footer.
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
        // Set before super.onActivityCreated so the base class sees it; loading is then started
        // from setUserVisibleHint.
        setUseInitialRefresh(false);
        super.onActivityCreated(savedInstanceState);

        setRefreshViewTopMargin(0);
    }

    @Override
    public MsgFollowMeAdapter createAdapter() {
        return new MsgFollowMeAdapter(activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Load only once, the first time the page becomes visible
        if (isVisibleToUser) {
            if (!hasLoaded) {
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
        return new GetMessageListFollowMe(page);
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
    public void onSuccess(GetMessageListFollowMe.GetMessageListFollowMeRsp response, String url, String cid, String json, boolean success) {
        hasLoaded = true;

        setItemsWithLimit(response.getMessageList(), response.getTotalNewFansSize());
        // Resets the footer text to the load-more prompt on the first page, clearing a
        // no-more-data tip left by an earlier list.
        if (page == 1) {
            setNoMoreDataTip(activity.getResources().getString(R.string.load_more_msg));
        }
        hasMore = response.hasNext();
        // Example: hasNext false, 4 items, totalNewFansSize 0 → the count test fails but the zero
        // test holds, so the footer switches to no-more-data.
        if (!response.hasNext() && (Util.getCount(response.getMessageList()) <= response.getTotalNewFansSize() || response.getTotalNewFansSize() == 0)) {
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
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onItemClick(this, parent, view, position, id);
        // List positions include header views, so the header count is subtracted; with one header,
        // a tap at position 3 reads item 2.
        GetMessageListFollowMe.MessageFollow follow = getItem(position - refreshListView.getRefreshableView().getHeaderViewsCount());
        if (follow != null) {
            Member member = follow.getMember();
            // Navigation needs a member with a non-empty id, and it passes tab index 0.
            if (member != null && !TextUtils.isEmpty(member.getStrId())) {
                RouterUtil.openPersonalDynamicWithTab(member.getStrId(), member.getNickName(), 0);
            }
        }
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

        StatisticsUtil.onEvent(getContext(), "message_center", "关注pv");
    }
}
