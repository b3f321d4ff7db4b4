/*
 * Shows system messages as a pull-to-refresh list whose pages are requested with GetMemberMsg,
 * using lastMsgId as a cursor. onSuccess replaces the items and moves the cursor to the last
 * item's id. A pull-down refresh, or a visibility change on an empty list, resets the cursor
 * before requesting again. Row taps log an analytics event and open the message's link, and
 * caching and the empty hint are turned off.
 */
package com.garritro.babyhealth.biz.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.biz.message.adapter.MsgSystemAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.sysmsg.GetMemberMsg;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MsgSystemFragment extends BaseRefreshFragment<GetMemberMsg.SysMsgListData, GetMemberMsg.GetMemberMsgResponse> {
    // Id of the last loaded message, used as the paging cursor; "0" starts from the newest
    private String lastMsgId = "0";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setUseInitialRefresh(false);
        super.onActivityCreated(savedInstanceState);

        setRefreshViewTopMargin(0);
        setEmptyContent(R.drawable.tip_no_msg, R.string.msg_no_data);
    }

    @Override
    public MsgSystemAdapter createAdapter() {
        return new MsgSystemAdapter(activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on any visibility change, shown or hidden, once the fragment is attached with a
        // view and holds no items; the cursor reset makes that request start over.
        if (isAdded() && getView() != null && getItemCount() == 0) {
            lastMsgId = "0";
            requestPage(false);
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        // Each request carries the current cursor, so it has to be reset before any fresh start.
        return new GetMemberMsg(lastMsgId, page, 20);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        super.onItemClick(parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        GetMemberMsg.SysMsgListData getMemberMsg = getItem(position - refreshListView.getRefreshableView().getHeaderViewsCount());
        if (getMemberMsg != null) {
            // The event carries the message id and title; it is logged even when there is no link
            // to open.
            StatisticsUtil.onGioEvent("sysMessage_click", "contentID", getMemberMsg.getId(), "contenttitle", getMemberMsg.getTitle());
        }
        if (getMemberMsg != null && !TextUtils.isEmpty(getMemberMsg.getLink())) {
            // getExtraData() is passed where the other message lists pass a fixed source label.
            ComponentModelUtil.openSkipFromJsonWithFrom(activity, getMemberMsg.getLink(), getExtraData());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset before super so the refresh's request is built from the initial cursor.
        lastMsgId = "0";
        super.onPullDownToRefresh(refreshView);
    }

    @Override
    public void onSuccess(GetMemberMsg.GetMemberMsgResponse response, String url, String cid, String json, boolean success) {
        // setItems is used here rather than setItemsWithLimit, with no new-message count.
        setItems(response.getSysMsgList());
        if (Util.getCount(response.getSysMsgList()) > 0) {
            // Example: ids "105", "104", "98" → lastMsgId becomes "98"; an empty list leaves the
            // cursor as it was.
            lastMsgId = response.getSysMsgList().get(response.getSysMsgList().size() - 1).getId();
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
        super.onViewCreated(view, savedInstanceState);

        if (null != refreshLayout) {
            refreshLayout.setBackgroundResource(R.color.c2);
        }

        // The load-more content view is recolored directly, with both the layout and its view
        // null-checked.
        if (null != loadMoreLayout && null != loadMoreLayout.getContentView()) {
            loadMoreLayout.getContentView().setBackgroundResource(R.color.c2);
        }

        setBgBelowTitle(R.drawable.bg_below_title);

        StatisticsUtil.onEvent(getContext(), "message_center", "通知pv");
    }

}
