/*
 * Shows the user's consultation orders as a paged, pull-to-refresh list, keeps a local database
 * copy of it and keeps the instant-messaging login in step with its first entry. Each successful
 * page load sets the list and saves it to the database; a failed first-page load with an empty
 * list falls back to that saved copy. While the fragment lives, a broadcast receiver registered in
 * onViewCreated and removed in onDestroy patches single entries by order number when consultation
 * status, rating or membership change elsewhere, then redraws the list. After each load, each
 * failure and each update broadcast carrying an order, the first entry decides whether the IM
 * helper logs in or out.
 */
package com.garritro.babyhealth.biz.consult.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.api.consultorder.MyConsults.ConsultInfo;
import com.garritro.babyhealth.api.consultorder.MyConsults.MyConsultsResponseData;
import com.garritro.babyhealth.biz.consult.adapter.MyConsultAdapter;
import com.garritro.babyhealth.biz.consult.im.BaseImHelper;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.collectioncase.IsBeginAsk;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MyConsultFragment extends BaseRefreshFragment<ConsultInfo, MyConsultsResponseData> {

    /**
     * Attaches the caller's bundle unchanged as the fragment arguments.
     */
    public static MyConsultFragment createWithArgs(Bundle args) {
        MyConsultFragment fragment = new MyConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies consultation changes sent as broadcasts to the loaded entries in place, matching
     * them by order number; it changes the adapter's own objects, so each branch calls
     * notifyAdapterChanged to redraw.
     */
    private BroadcastReceiver consultUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // A null intent, or an intent with no action, is ignored.
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals("BroadcastConsultUpdate")) {
                ConsultInfo packet = (ConsultInfo) intent.getSerializableExtra("content");
                if (null != packet) {
                    // The count is taken once before any insert, so the loops below scan only the
                    // entries present when the broadcast arrived.
                    int consultCountTemp = getItemCount();
                    //非进行中的订单，只更新状态及评分
                    if (!packet.isDoing()) {
                        // Stops at the first entry with the same order number; if none matches,
                        // nothing changes.
                        for (int i = 0; i < consultCountTemp; ++i) {
                            ConsultInfo temp = MyConsultFragment.this.getItem(i);
                            if (null != temp && null != temp.getOrderNo() && temp.getOrderNo().equals(packet.getOrderNo())) {
                                temp.setStatus(packet.getStatus());
                                temp.setUsefulScore(packet.getUsefulScore());
                                break;
                            }
                        }
                    } else {
                        //进行中的订单：更新首条或插入新的一条
                        if (consultCountTemp > 0) {
                            ConsultInfo firstConsult = getItem(0);
                            // The update is applied in place only when the first entry is doing or
                            // paused and has the same order number as the packet.
                            if (null != firstConsult && (firstConsult.isDoing() || firstConsult.isPause()) && null != firstConsult.getOrderNo() && firstConsult.getOrderNo().equals(packet.getOrderNo())) {
                                //更新订单状态及评分
                                firstConsult.setStatus(packet.getStatus());
                                firstConsult.setQstatus(packet.getQstatus());
                                firstConsult.setUsefulScore(packet.getUsefulScore());
                            } else {
                                //当前订单不在咨询列表中，手动插入一条数据,不清空列表
                                firstConsult.setStatus(1);
                                // Otherwise the current first entry is given status 1 and the
                                // packet is added as a new entry without clearing the list.
                                insertItem(packet);
                            }
                        } else {
                            // An empty list simply receives the packet as its only entry.
                            insertItem(packet);
                        }
                    }
                    // Only this action re-checks the IM login from the first entry after
                    // redrawing.
                    notifyAdapterChanged();
                    refreshImLoginState(MyConsultFragment.this);
                }
            } else if (action.equals("BroadcastConsultUpdateStatus")) {
                String orderNo = intent.getStringExtra("ConsultId");
                // -1 marks a missing status extra; a missing order number or status ends handling
                // before anything changes.
                int status = intent.getIntExtra("ConsultStatus", -1);
                if (TextUtils.isEmpty(orderNo) || -1 == status) {
                    return;
                }
                int consultCountTemp = getItemCount();
                for (int i = 0; i < consultCountTemp; ++i) {
                    ConsultInfo temp = MyConsultFragment.this.getItem(i);
                    if (orderNo.equals(temp.getOrderNo())) {
                        temp.setStatus(status);
                        // An entry whose new status counts as doing has its qstatus reset to 0.
                        if (temp.isDoing()) {
                            temp.setQstatus(0);
                        }
                        notifyAdapterChanged();
                        break;
                    }
                }
                // Status 2 always triggers an IM login; any other status logs in only if the first
                // entry is doing, and this branch never logs out.
                if (2 == status) {
                    BaseImHelper.getInstance(activity).login();
                } else {
                    if (consultCountTemp > 0) {
                        ConsultInfo temp = getItem(0);
                        if (null != temp && temp.isDoing()) {
                            BaseImHelper.getInstance(activity).login();
                        }

                    }
                }
            } else if (action.equals("BroadcastConsultUserRemove") || action.equals("BroadcastConsultGroupRemove")) {
                // Both removal actions mark the matching entry with status 1.
                String orderNo = intent.getStringExtra("ConsultId");
                if (TextUtils.isEmpty(orderNo)) {
                    return;
                }
                int consultCountTemp = getItemCount();
                for (int i = 0; i < consultCountTemp; ++i) {
                    ConsultInfo temp = MyConsultFragment.this.getItem(i);
                    if (orderNo.equals(temp.getOrderNo())) {
                        temp.setStatus(1);
                        notifyAdapterChanged();
                        break;
                    }
                }

            } else if (action.equals("BroadcastConsultLastMessageUpdate")) {
                // Only a redraw is needed; no entry data changes here.
                notifyAdapterChanged();
            } else if (action.equals("BroadcastConsultNbActivate")) {
                //NB 联系激活
            } else if (action.equals("BroadcastConsultUsefulScore")) {
                //更新SCORE
                String orderNo = intent.getStringExtra("ConsultId");
                // -100 marks a missing score extra; with it, or with no order number, the
                // broadcast is ignored.
                int score = intent.getIntExtra("ConsultUsefulScore", -100);
                if (TextUtils.isEmpty(orderNo) || -100 == score) {
                    return;
                }
                int consultCountTemp = getItemCount();
                for (int i = 0; i < consultCountTemp; ++i) {
                    ConsultInfo temp = MyConsultFragment.this.getItem(i);
                    if (orderNo.equals(temp.getOrderNo())) {
                        temp.setUsefulScore(score);
                        notifyAdapterChanged();
                        break;
                    }
                }
            }
        }
    };

    /**
     * Only the first entry decides the IM session: doing means login, anything else means logout
     * for that entry's order number; an empty list or a null first entry leaves the session
     * untouched.
     */
    private void syncImLoginState() {
        if (getItemCount() > 0) {
            ConsultInfo doingItem = getItem(0);
            if (doingItem != null) {
                if (doingItem.isDoing()) {
                    BaseImHelper.getInstance(activity).login();
                } else {
                    BaseImHelper.getInstance(activity).logout(doingItem.getOrderNo());
                }
            }
        }
    }

    /**
     * Runs syncImLoginState on the given fragment; the receiver calls it with its enclosing
     * fragment.
     */
    static void refreshImLoginState(MyConsultFragment fragment) {
        fragment.syncImLoginState();
    }

    /**
     * Marks the given order with status 2 in the database and broadcasts that status, then shows a
     * one-button alert with the hint; a null order or an empty order number skips the marking but
     * still shows the dialog.
     */
    protected void showConsultEndedDialog(IsBeginAsk.OrderInfo orderInfo, String hint) {
        if (null != orderInfo) {
            String orderNo = orderInfo.getOrderNo();
            if (!TextUtils.isEmpty(orderNo)) {
                ConsultInfo consultInfo = new ConsultInfo();
                consultInfo.setOrderNo(orderNo);
                consultInfo.setStatus(2);
                YxyUserDatabaseUtil.updateConsultInfoStatus(activity, orderNo, 2);
                BroadcastUtil.sendConsultUpdateStatus(activity, orderNo, 2);
            }
        }
        DialogUtil.showCustomAlertDialog(activity, hint, null, null, null, "\u6211\u77e5\u9053\u4e86", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The dialog is cancelled through the Dialog stored as the clicked view's tag,
                // when there is one.
                if (null != v.getTag() && v.getTag() instanceof Dialog) {
                    ((Dialog) v.getTag()).cancel();
                }
                ConsultInfo firstInfo = getItem(0);
                // After closing, the list is refreshed unless the first entry is still doing.
                if (null == firstInfo || !firstInfo.isDoing()) {
                    refreshListView.setRefreshing();
                }
            }
        });
    }

    @Override
    protected boolean isEmptyHintEnabled() {
        // Returns false to switch off the base class's empty hint for this list.
        return false;
    }

    @Override
    protected void clearAdapterItems() {
        // Clearing the list also clears the stored consultations, so the database copy is emptied
        // together with the list.
        super.clearAdapterItems();
        YxyUserDatabaseUtil.clearConsultInfo(activity);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new MyConsultAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // Requests the page currently held by the base class.
        MyConsults api = new MyConsults(page);
        return api;
    }

    @Override
    public Object getTitleString() {
        return "\u6211\u7684\u54a8\u8be2";
    }

    @Override
    public void initRightButton(Button right) {
        super.initRightButton(right);

        right.setText("\u54a8\u8be2\u5361");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both resuming and becoming unhidden go through refreshOnVisible.
        refreshOnVisible();
    }

    public void refreshOnVisible() {
    }

    @Override
    public void onSuccess(MyConsultsResponseData myConsultsResponse, String url, String id,
                          String tip, boolean cache) {
        // The prompt and message are stored in the profile before the list is touched, whether or
        // not the response carries consultations.
        ProfileUtil.setConsultMainHeadImage(myConsultsResponse.getPrompt());
        ProfileUtil.setConsultMainHeadHint(myConsultsResponse.getMsg());
        if (myConsultsResponse.getMyConsults() != null) {
            ArrayList<ConsultInfo> list = myConsultsResponse.getMyConsults().getContent();
            // The same list is then saved to the database, which onFailure reads when the first
            // page cannot be loaded.
            setItems(list);
            //update db
            YxyUserDatabaseUtil.saveConsultInfo(activity, list);

        }
        // The IM login is re-checked against the newly set first entry before the refresh
        // indicator is finished.
        notifyAdapterChanged();
        syncImLoginState();
        finishRefresh();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Falls back to the database copy only for a failed first-page load while the list is
        // empty; failures on later pages keep what is shown.
        if (page == getInitialPage()) {
            if (adapter.isItemsEmpty()) {
                //load from db
                List<ConsultInfo> list = YxyUserDatabaseUtil.getConsultInfoList(activity);
                addLastItems(list);
            }
        }
        notifyAdapterChanged();
        // The cached entries are added before the base failure handling runs, and the IM login is
        // then checked against them.
        super.onFailure(errorCode, errorMsg);
        syncImLoginState();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Repeat taps are dropped before any offset or bounds work.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // 去掉headerview的偏移
        position -= refreshListView.getRefreshableView().getHeaderViewsCount();
        // Taps on the header or past the last entry fall outside this range and are ignored; with
        // one header, position 0 becomes -1.
        if(position >= 0 && position < getItemCount()) {
            ConsultInfo bean = getItem(position);
            if(bean != null ){
                // Statuses 1, 2 and 3 each log their own analytics event and other statuses log
                // none; the chat opens either way, with a flag telling whether the entry is doing.
                switch (bean.getStatus()) {
                    case 1://已结束
                        StatisticsUtil.onEvent(getContext(), "quest_tab","\u5df2\u7ed3\u675f\u54a8\u8be2-\u70b9\u51fb\u8fdb\u5165\u5bf9\u8bdd\u8be6\u60c5");
                        break;
                    case 2: //进行中
                        StatisticsUtil.onEvent(getContext(), "quest_tab","\u8fdb\u884c\u4e2d\u54a8\u8be2-\u70b9\u51fb\u8fdb\u5165\u5bf9\u8bdd\u8be6\u60c5");
                        break;
                    case 3: //暂停
                        StatisticsUtil.onEvent(getContext(), "quest_tab","\u5df2\u6682\u505c\u54a8\u8be2-\u70b9\u51fb\u8fdb\u5165\u5bf9\u8bdd\u8be6\u60c5");
                        break;
                }
            }

            LogUtil.i(TAG, "onItemClick pos[" + position + "] bean[" + bean + "]");
            RouterUtil.openChat(activity, bean.getOrderNo(), bean, bean.isDoing());
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        // Stops here when the user must log in first.
        if (Util.needLogin(activity)) {
            return;
        }
        StatisticsUtil.onEvent(activity, "quest_tab", "\u54a8\u8be2\u5361\u5165\u53e3\u70b9\u51fb");
        RouterUtil.openConsultCard();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removes all list dividers, including those next to header views.
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        refreshListView.getRefreshableView().setDividerHeight(0);

        enableRecordMode();
        // Registers for exactly the seven actions the receiver handles; the registration is undone
        // in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadcastConsultUpdate");
        intentFilter.addAction("BroadcastConsultUpdateStatus");
        intentFilter.addAction("BroadcastConsultUsefulScore");
        intentFilter.addAction("BroadcastConsultLastMessageUpdate");
        intentFilter.addAction("BroadcastConsultNbActivate");
        intentFilter.addAction("BroadcastConsultUserRemove");
        intentFilter.addAction("BroadcastConsultGroupRemove");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, consultUpdateReceiver, intentFilter);

        // Screen height minus the action bar title height, truncated to int; a 1920-pixel screen
        // and a 144.5-pixel title height give 1775.
        int actionBarHeight = (int) (ScreenUtil.getScreenHeight(activity) - activity.getResources().getDimension(R.dimen.actionbar_title_height));
        setAdapterFlag(actionBarHeight);


    }

    @Override
    public void showEmptyContentView() {
        // On page 1 an empty result shows a fixed image and message; on later pages the footer is
        // set to its no-more-data state instead.
        if (page == 1) {
            setRefreshViewContent(R.drawable.tip_to_record, "\u8fd8\u6ca1\u6709\u5386\u53f2\u54a8\u8be2\u5462");
        } else {
            if (null != refreshListView) {
                refreshListView.setLoadNoData();
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshOnVisible();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the refresh view's top margin to 0 once the activity exists.
        setRefreshViewTopMargin(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onViewCreated, using the same activity reference.
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, consultUpdateReceiver);
    }
}
