/*
 * Lists the user's consultation orders through a paged MyConsults request, saving each result to
 * the local database and falling back to that cache when the first page fails. A broadcast
 * receiver keeps rows in sync: it does a full refresh, changes one order's status, or updates one
 * order's last-message preview. After each load attempt, updateImCallback logs the IM client in or
 * out depending on whether the first row is in progress. The right action button queries
 * IsBeginAsk, marks the returned order as in progress in the database and by broadcast, and shows
 * the returned message in a dialog.
 */
package com.garritro.babyhealth.biz.consult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.api.nbcode.IsBeginAsk;
import com.garritro.babyhealth.biz.consult.adapter.ConsultListAdapter;
import com.garritro.babyhealth.biz.consult.im.ImManager;
import com.garritro.babyhealth.db.UserDatabaseUtil;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.babyhealth.util.ButtomClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.easemob.EMCallBack;

import java.util.ArrayList;

/**
 * 我的咨询
 *
 */
public class MyConsultFragment extends BaseRefreshFragment {

    private Button actionButton = null;

    public static MyConsultFragment newInstance(Bundle bundle) {
        MyConsultFragment fragment = new MyConsultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRightButtonStyled(Button actionButton) {
        super.onRightButtonStyled(actionButton);
        // Kept so the fragment holds the button the base class styled.
        this.actionButton = actionButton;

        actionButton.setText("会员");
    }

    @Override
    public void onRightButtonClick(View view) {
        // Ignores rapid repeat taps before making a network request.
        if (!ButtomClickUtil.isFastDoubleClick()) {
            if (!Util.hasNetwork(hostActivity)) {
                ToastUtil.show(hostActivity, R.string.no_network);
            } else {
                StatisticsUtil.onEvent(hostActivity, "quest_tab", "会员入口点击");
                IsBeginAsk req = new IsBeginAsk();
                req.post(hostActivity, new APIBaseRequest.APIRequestCallback<IsBeginAsk.IsBeginAskResponseData>() {
                    @Override
                    public void onSuccess(IsBeginAsk.IsBeginAskResponseData responseData, String url, String errorMsg, String cacheKey, boolean hasData) {
                        // Only a response flagged as having data is used. Its payInfo string
                        // becomes the dialog message in updateOrderDoing.
                        if (hasData && responseData != null) {
                            updateOrderDoing(responseData.getOrder(), responseData.getPayInfo());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removes all list dividers so rows sit flush.
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        refreshListView.getRefreshableView().setDividerHeight(0);

        IntentFilter filter = new IntentFilter();
        filter.addAction("BroadcastConsultUpdate");
        filter.addAction("BroadcastConsultUpdateStatus");
        filter.addAction("BroadcastConsultLastMessageUpdate");
        filter.addAction("BroadcastConsultNbActivate");
        // Registered in onViewCreated and unregistered in onDestroyView, so the receiver lives
        // exactly as long as the view.
        BroadcastUtil.registerBroadcastReceiver(hostActivity, refreshReceiver, filter);

        // Height is screen height minus the action bar dimension, truncated to int. For example,
        // 1920 − 144.5 gives 1775.
        setListHeight((int) (ScreenUtil.getScreenHeight(hostActivity) - hostActivity.getResources().getDimension(R.dimen.actionbar_title_height)));
    }

    private void setListHeight(int height) {
        ViewGroup.LayoutParams params = refreshListView.getLayoutParams();
        // Skipped when the list has no layout params yet.
        if (params != null) {
            params.height = height;
            refreshListView.setLayoutParams(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastUtil.unregisterBroadcastReceiver(hostActivity, refreshReceiver);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("BroadcastConsultUpdate".equals(action)) {
                onRefresh();
            } else if ("BroadcastConsultUpdateStatus".equals(action)) {
                String orderNo = intent.getStringExtra(BroadcastUtil.consultIdKey);
                // A missing status extra defaults to 1. Only the first row with a matching order
                // number is updated, and the adapter is notified even when nothing matched.
                int status = intent.getIntExtra(BroadcastUtil.consultStatusKey, 1);

                for (int i = 0; i < getDataCount(); i++) {
                    MyConsults.ConsultInfo bean = (MyConsults.ConsultInfo) getItem(i);
                    if (bean != null && bean.getOrderNo().equals(orderNo)) {
                        bean.setStatus(status);
                        break;
                    }
                }
                notifyAdapterChanged();
            } else if ("BroadcastConsultLastMessageUpdate".equals(action)) {
                String orderNo = intent.getStringExtra(BroadcastUtil.consultIdKey);
                String last = intent.getStringExtra(ImManager.IM_BUNDLE_MESSAGE_LAST);
                String idx = intent.getStringExtra(ImManager.IM_BUNDLE_MESSAGE_LAST_TIME);
                // Time stays -1 unless the extra is non-empty, and a non-numeric value makes
                // Long.valueOf throw. The message text is always replaced when a last message
                // exists, but the timestamp is replaced only for a positive time. A row with no
                // last message is left unchanged.
                long time = -1;
                if (!TextUtils.isEmpty(idx)) {
                    time = Long.valueOf(idx);
                }

                for (int i = 0; i < getDataCount(); i++) {
                    MyConsults.ConsultInfo bean = (MyConsults.ConsultInfo) getItem(i);
                    if (bean != null && bean.getOrderNo().equals(orderNo)) {
                        GetChatMessages.ChatMessage lastMsg = bean.getLastMsg();
                        if (lastMsg != null) {
                            lastMsg.setMsg(last);
                            if (time > 0) {
                                lastMsg.setTimestamp(time);
                            }
                        }
                        break;
                    }
                }
                notifyAdapterChanged();
            }
        }
    };

    /**
     * 将订单标记为进行中并提示
     */
    protected void updateOrderDoing(IsBeginAsk.OrderInfo orderInfo, String message) {
        if (orderInfo != null) {
            String orderNo = orderInfo.getOrderNo();
            if (!TextUtils.isEmpty(orderNo)) {
                MyConsults.ConsultInfo consultInfo = new MyConsults.ConsultInfo();
                consultInfo.setOrderNo(orderNo);
                consultInfo.setStatus(2);
                // Status 2 is the in-progress value, matching the click statistics below. The
                // database is written before the broadcast, and the broadcast comes back through
                // refreshReceiver to update the visible row. The dialog below appears even when
                // there is no order number.
                UserDatabaseUtil.updateConsultInfoStatus(hostActivity, orderNo, 2);
                BroadcastUtil.sendConsultUpdateStatus(hostActivity, orderNo, 2);
            }
        }
        DialogUtil.showCustomAlertDialog(hostActivity, message, null, null, null, "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.cancelDialog(v);
            }
        });
    }

    /**
     * Runs on resume and whenever the fragment is unhidden; its body does nothing here.
     */
    public void onVisible() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public Object getTitle2() {
        return "我的咨询";
    }

    protected void clearCache() {
        UserDatabaseUtil.clearConsultInfo(hostActivity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // Builds the request for the current page number held by the base class.
        return new MyConsults(page);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new ConsultListAdapter(hostActivity);
    }

    @Override
    public void onSuccess(Object result, String url, String errorMsg, String cacheKey, boolean hasData) {
        handleResponse((MyConsults.MyConsultsResponseData) result, url, errorMsg, cacheKey, hasData);
    }

    @Override
    public void showEmptyTip() {
        super.showEmptyTip();
        tipView.setTipMessage("这里没有历史咨询");
    }

    protected boolean shouldLoadOnCreate() {
        return false;
    }

    public void handleResponse(MyConsults.MyConsultsResponseData responseData, String url, String errorMsg, String cacheKey, boolean hasData) {
        // Both prompt and msg are saved to the profile before the list is replaced and cached. The
        // refresh is finished, IM state recomputed and the adapter notified even when the response
        // carries no data.
        if (hasData && responseData != null) {
            ProfileUtil.setConsultMainHeadImage(responseData.getPrompt());
            ProfileUtil.setConsultMainHeadHint(responseData.getMsg());

            if (responseData.getMyConsults() != null) {
                ArrayList<MyConsults.ConsultInfo> beans = responseData.getMyConsults().getContent();
                setData(beans);
                UserDatabaseUtil.saveConsultInfo(hostActivity, beans);
            }
        }

        finishRefresh();
        updateImCallback();
        notifyAdapterChanged();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // The cache is used only for the first page with an empty adapter, so cached rows never
        // replace rows already loaded.
        if (this.page == FIRST_PAGE && adapter.isDataEmpty()) {
            setData(UserDatabaseUtil.getConsultInfoList(hostActivity));
        }
        finishRefresh();
        super.onFailure(errorCode, errorMsg);
        updateImCallback();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (!ButtomClickUtil.isFastDoubleClick()) {
            // ListView positions include header rows. For example, with one header, position 1
            // becomes item 0.
            final int pos = position - refreshListView.getRefreshableView().getHeaderViewsCount();
            if (pos >= 0 && pos < getDataCount()) {
                MyConsults.ConsultInfo bean = (MyConsults.ConsultInfo) getItem(pos);
                if (bean != null) {
                    // The status only selects a statistics event; every status opens the same chat
                    // below.
                    switch (bean.getStatus()) {
                        case 1:
                            StatisticsUtil.onEvent(getActivity(), "quest_tab",
						            "已结束咨询-点击进入对话详情");
                            break;
                        case 2:
                            StatisticsUtil.onEvent(getActivity(), "quest_tab",
		                            "进行中咨询-点击进入对话详情");
                            break;
                        case 3:
                            StatisticsUtil.onEvent(getActivity(), "quest_tab",
		                            "已暂停咨询-点击进入对话详情");
                            break;
                        default:
                            break;
                    }
                }
                LogUtil.i(TAG2, "onItemClick pos[" + pos + "] bean[" + bean + "]");
                // Opens the chat for this order, passing the row's data along.
                RouterUtil.openConsultChat(hostActivity, bean.getOrderNo(), bean, null, null, null, null, false);
            }
        }
    }

    final void updateImCallback() {
        // Only the first row decides. If it is in progress, IM logs in; otherwise it logs out. An
        // empty list leaves the IM state untouched.
        if (getDataCount() > 0) {
            MyConsults.ConsultInfo bean = (MyConsults.ConsultInfo) getItem(0);
            if (bean != null) {
                if (bean.isDoing()) {
                    ImManager.getInstance().login(hostActivity, null);
                } else {
                    ImManager.getInstance().logout((EMCallBack) null);
                }
            }
        }
    }
}
