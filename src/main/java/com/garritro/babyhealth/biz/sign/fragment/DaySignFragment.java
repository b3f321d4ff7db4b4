/*
 * Shows the daily-sign history as a pull-up list, fetching one month per DaySignApi request and
 * keeping a flat list of every loaded sign for a full-screen pager dialog.
 * previousFirstDateOfMonth is the paging cursor: it is reset to the current month on view creation
 * and on pull-down, then replaced after each usable response by the month that response points
 * back to. A cursor of zero or less stops paging. Tapping a day opens DaySignListDialog over the
 * shared signBeans list, and the dialog asks for further months when it reaches its last page.
 * Payment, VIP and phone-binding broadcasts refresh the open dialog's current detail.
 */
package com.garritro.babyhealth.biz.sign.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.api.sign.DaySignApi;
import com.garritro.babyhealth.biz.sign.adapter.DaySignAdapter;
import com.garritro.babyhealth.biz.sign.adapter.DaySignsGridAdapter;
import com.garritro.babyhealth.biz.sign.widget.DaySignListDialog;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Desciption 历史日签
 */
public class DaySignFragment extends BaseRefreshFragment<DaySignApi.DaySignList, DaySignApi.DaySignResponse> {

    private static final String TAG = DaySignFragment.class.getSimpleName();

    /**
     * Month value of the next month to request; a value of zero or less means no earlier month
     * exists.
     */
    private long previousFirstDateOfMonth;

    /**
     * The dialog currently on screen, or null. It is set on a day click and cleared through the
     * dialog's dismiss callback, so refreshes and pager notifications are skipped while no dialog
     * is open.
     */
    private DaySignListDialog signListDialog;

    private String referFrom;

    /**
     * Every bean from all loaded months, in load order. The same instance is handed to the dialog,
     * so appending here and then calling notifyPagerChanged adds pages without rebuilding the
     * dialog.
     */
    private List<DaySignApi.DaySignBean> signBeans=new ArrayList<>();

    // 收到 get_yuandou_action 广播时置 true，onResume 时刷新弹窗详情
    private boolean pendingDialogRefresh;

    private void loadSigns(@Nullable Context context) {
        requestSignList(context, previousFirstDateOfMonth);
    }

    private void resetPreviousMonth() {
        // Turns the current time into the current month's cursor value through DateTimeUtil, so
        // the first request covers this month.
        previousFirstDateOfMonth = DateTimeUtil.getDayOfCurrentMonth(DateTimeUtil.getTimestampSimple(DateTimeUtil.format(System.currentTimeMillis())));
    }

    private void requestSignList(@Nullable Context context, long previousFirstDateOfMonth) {
        // A non-positive cursor sends no request, and nothing below runs.
        if (previousFirstDateOfMonth > 0) {
            DaySignApi api = new DaySignApi(previousFirstDateOfMonth);
            api.request(context, this, new APIBase.ResponseListener<DaySignApi.DaySignResponse>() {
                @Override
                public void onSuccess(DaySignApi.DaySignResponse data, String url, String errorCode, String json, boolean cache) {
                    // Only responses flagged cache with non-null data update the list and cursor;
                    // every success callback still completes the refresh indicator below.
                    if (cache && data != null ) {
                        if (Util.getCount(data.getHistory()) > 0) {
                            // page counts loaded months and is set back to 1 on pull-down.
                            page++;
                            DaySignFragment.this.previousFirstDateOfMonth = data.getPreviousFirstDateOfMonth();
                            List<DaySignApi.DaySignList> list = new ArrayList<>();
                            DaySignApi.DaySignList daySignList = new DaySignApi.DaySignList();
                            // The reversal happens in place on the response's list, so both the
                            // month item and signBeans receive the reversed order.
                            Collections.reverse(data.getHistory());
                            daySignList.setDaySignBeans(data.getHistory());
                            daySignList.setPreviousFirstDateOfMonth(data.getPreviousFirstDateOfMonth());
                            list.add(daySignList);
                            signBeans.addAll(data.getHistory());
                            setItems(list);
                            if (signListDialog !=null) {
                                signListDialog.notifyPagerChanged();
                            }
                            // The response's back-pointer decides the footer: zero or less shows
                            // "no data", anything else re-arms load-more.
                            if (data.getPreviousFirstDateOfMonth() <= 0) {
                                refreshListView.setLoadNoData();
                            }else {
                                refreshListView.getLoadMoreLayout().setMoreDataTip("上拉加载更多");
                                refreshListView.getLoadMoreLayout().setState(LoadMoreLayout.State.STATE_LOADMORE);
                            }
                            // If the adapter holds exactly one month after this response, the
                            // previous month is fetched at once. For example, a pull-down loads
                            // the current month, the count is 1, and the month before is
                            // requested, so the first screen shows two months.
                            if (Util.getCount(adapter.getItems()) == 1){
                                requestSignList(null, data.getPreviousFirstDateOfMonth());
                            }
                        }else if (Util.getCount(data.getHistory()) == 0 && data.getPreviousFirstDateOfMonth() > 0){
                            requestSignList(context, data.getPreviousFirstDateOfMonth());
                        }
                    }
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                }

                @Override
                public void onFailure(int statusCode, String responseString) {

                }
            });
        }
    }

    /**
     * The bundle may carry a "refer" string, which onViewCreated reports with the show event.
     */
    public static DaySignFragment newInstance(Bundle bundle) {
        DaySignFragment dyFragment = new DaySignFragment();
        dyFragment.setArguments(bundle);
        return dyFragment;
    }

    private void refreshSignDialog() {
        if (signListDialog != null) {
            signListDialog.refreshCurrentDetail();
        }
    }

    @Override
    public void onLoadMore2() {
        super.onLoadMore2();
        // Load-more continues from the current cursor, the same as pull-up.
        loadSigns(getActivity());
    }

    private DaySignAdapter.DaySignClickListener signClickListener =new DaySignAdapter.DaySignClickListener(){
        @Override
        public void onDaySignClick(int position, int tag) {
            DaySignApi.DaySignList bean =adapter.getItem(position);
            // The click tag is used as the dialog's starting page, an index into the flat
            // signBeans list.
            signListDialog =new DaySignListDialog(getActivity(), signBeans, tag, new DaySignListDialog.DaySignListListener() {
                @Override
                public void onLoadMore() {
                    // Requests the next month with no context when the dialog reaches its last
                    // page; the response appends to signBeans and notifies the pager.
                    loadSigns(null);
                }

                @Override
                public void onSignSuccess() {
                    if (adapter != null) {
                        LogUtil.d(TAG, "signSuccess  签到成功刷新签到列表...");
                        // Redraws the grid so the day just signed shows its new state.
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void dismiss() {
                    // Dropping the reference makes later refreshes and pager notifications skip
                    // the closed dialog.
                    signListDialog =null;
                }
            });
            signListDialog.show();
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        referFrom = getArguments() != null ? getArguments().getString("refer") : null;
        super.onViewCreated(view, savedInstanceState);
        // Primes the cursor to the current month before any request is made.
        resetPreviousMonth();
        StatisticsUtil.onGioEvent("dailyShareList_show","From",referFrom);
        IntentFilter intentFilter = new IntentFilter("BroadcastPaySuccess");
        intentFilter.addAction("VipActivateSuccess");
        intentFilter.addAction("VipPhoneBindResult");
        intentFilter.addAction("get_yuandou_action");
        // Registered against the activity here and unregistered in onDestroyView, so the receiver
        // lives only as long as the view.
        BaseBroadcastUtil.registerBroadcastReceiver(activity, signReceiver, intentFilter);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new DaySignsGridAdapter(getActivity(), signClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A coins broadcast is deferred until the fragment resumes. Clearing the flag afterwards
        // gives one refresh however many such broadcasts arrived.
        if (pendingDialogRefresh) {
            refreshSignDialog();
            pendingDialogRefresh = false;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down restarts from the current month. It clears page, cursor, the flat list and
        // the adapter before refetching, so neither the list nor an open dialog keeps months from
        // the previous run.
        page = 1;
        resetPreviousMonth();
        signBeans.clear();
        clearAdapterItems();
        requestSignList(getActivity(), previousFirstDateOfMonth);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadSigns(getActivity());
    }

    @Override
    public APIBaseRequest createRequest() {
        // Supplies no request; this fragment issues its own requests in requestSignList.
        return null;
    }

    @Override
    public void onSuccess(DaySignApi.DaySignResponse dySignsResponse, String url, String errorCode, String json, boolean cache) {

    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != signReceiver) {
            // Nulling the receiver after unregistering stops a second onDestroyView from
            // unregistering it again.
            BaseBroadcastUtil.unregisterBroadcastReceiver(activity, signReceiver);
            signReceiver = null;
        }
    }

    private BroadcastReceiver signReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "BroadcastPaySuccess":
                        // Only PayBizType 1 refreshes; the default 0 and other types are ignored.
                        if (1 == intent.getIntExtra("PayBizType", 0)) {
                            refreshSignDialog();
                        }
                        break;
                    case "VipActivateSuccess":
                        refreshSignDialog();
                        break;
                    case "VipPhoneBindResult":
                        // Only a successful bind, carried as true in the extra of the same name,
                        // refreshes the dialog.
                        if (intent.getBooleanExtra("VipPhoneBindResult", false)) {
                            refreshSignDialog();
                        }
                        break;
                    case "get_yuandou_action":
                        // 标记待刷新，onResume 时再刷新弹窗
                        pendingDialogRefresh = true;
                        break;
                }
            }
        }
    };

}
