/*
 * Shows replies to the user as a paged pull-to-refresh list, fetched with GetReplyToMeComments and
 * drawn by MsgReplyToMeAdapter. Resources come from the library's R class. hasMore holds the last
 * response's hasNext, and onLoadMore2 uses it together with page to decide whether to fetch more.
 * Caching and the empty hint are switched off through overridden hooks, and tapping a row opens
 * its skip model through ComponentModelUtil.
 */
package com.garritro.babyhealth.biz.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.biz.message.adapter.MsgReplyToMeAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.comment.GetReplyToMeComments;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MsgMeFragment extends BaseRefreshFragment<GetReplyToMeComments.MeListData, GetReplyToMeComments.GetReplyToMeCommentsResponse> {

    /**
     * Protected, so subclasses and same-package classes can read it; set by the failure,
     * connection-error and empty-view paths.
     */
    protected boolean hasLoaded = false;

    private boolean hasMore;

    @Override
    public void onLoadMore2() {
        super.onLoadMore2();

        if (null != refreshListView) {
            // Loads more only when hasMore is true on page 1; any other page goes straight to the
            // no-more-data footer.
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
        // Set before the base onActivityCreated runs so the base class sees it during its own
        // setup.
        setUseInitialRefresh(false);
        super.onActivityCreated(savedInstanceState);

        setRefreshViewTopMargin(0);
    }

    @Override
    public MsgReplyToMeAdapter createAdapter() {
        return new MsgReplyToMeAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetReplyToMeComments(page);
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
    public void onSuccess(GetReplyToMeComments.GetReplyToMeCommentsResponse response, String url, String cid, String json, boolean success) {
        setItemsWithLimit(response.getList(), response.getTotalNew());
        // First-page results reset the footer text to the load-more prompt.
        if (page == 1) {
            setNoMoreDataTip(activity.getResources().getString(R.string.load_more_msg));
        }
        hasMore = response.hasNext();
        // Example: hasNext false, 2 items, totalNew 5 → 2 ≤ 5, so the footer switches to
        // no-more-data; hasNext false, 6 items, totalNew 5 → the footer is unchanged.
        if (!response.hasNext() && (Util.getCount(response.getList()) <= response.getTotalNew() || response.getTotalNew() == 0)) {
            if (refreshListView != null) {
                setNoMoreDataTip(activity.getResources().getString(R.string.load_more_no_data));
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    protected boolean isEmptyHintEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Empty-content settings are applied before super.onViewCreated, unlike the other message
        // lists, so they are in place before the base view setup runs.
        setEmptyContent(R.drawable.tip_no_msg, R.string.msg_no_data);
        super.onViewCreated(view, savedInstanceState);

        if (null != refreshLayout) {
            refreshLayout.setBackgroundResource(R.color.c2);
        }

        setFooterBackground(R.color.c2);
        setLoadMoreBackground(R.color.c2);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        super.onItemClick(parent, view, position, id);
        // super.onItemClick runs first, so the base handling happens even for a rapid second tap;
        // only the navigation below is skipped.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // Subtracting the header count maps the list position to an adapter item; with two
        // headers, position 5 reads item 3.
        GetReplyToMeComments.MeListData listData = getItem(position - refreshListView.getRefreshableView().getHeaderViewsCount());
        if (listData != null && !TextUtils.isEmpty(listData.getSkipModel())) {
            // Opens the row's skip model JSON, passing a fixed source label.
            ComponentModelUtil.openSkipFromJsonWithFrom(activity, listData.getSkipModel(), "小信封");
        }
    }

}
