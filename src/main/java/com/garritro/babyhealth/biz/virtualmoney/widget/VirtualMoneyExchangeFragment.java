/*
 * Pages through the user's exchange records with pull-from-end loading and shows them through
 * VirtualMoneyExchangeAdapter. createRequest reuses one GetExchangeOrders request and sets the
 * current page before each load. onSuccess appends each page and chooses between loading more, the
 * no-data state and the empty-record tip. A receiver registered in onCreate and removed in
 * onDestroy updates a matching record when an order is cancelled or paid elsewhere, and
 * refreshOrder refetches one order to update its status, coupon status and pay target.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.ymall.GetExchangeOrders;
import com.garritro.lib.api.ymall.GetExchangeOrders.ExchangeRecord;
import com.garritro.lib.api.ymall.GetGoodsOrder;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class VirtualMoneyExchangeFragment extends BaseRefreshFragment<GetExchangeOrders.ExchangeRecord, GetExchangeOrders.GetExchangeOrdersRsp> {

    /**
     * Created in onCreate, so createRequest depends on onCreate having run first.
     */
    private GetExchangeOrders exchangeOrdersRequest;

    @Override
    public BaseRefreshAdapter<GetExchangeOrders.ExchangeRecord> createAdapter() {
        return new VirtualMoneyExchangeAdapter(activity);
    }

    /**
     * Ignores broadcasts until the adapter has items. Both actions match on goods id and order
     * code, set the status to cancelled or success, and mark the coupon unused; only the first
     * match changes.
     */
    private BroadcastReceiver orderStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter == null || Util.getCount(adapter.getItems()) <= 0 || intent == null || intent.getAction() == null) {
                return;
            }

            // A missing goodsId extra reads as 0. A missing goodsOrder matches nothing, because
            // the order code is compared with equals against a non-empty code.
            int goodsId = intent.getIntExtra("goodsId", 0);
            String order = intent.getStringExtra("goodsOrder");
            String action = intent.getAction();

            switch (action) {
                case "cancel_order":
                case "goods_pay_success":
                    boolean isCancel = intent.getAction().equals("cancel_order");
                    for (ExchangeRecord history : adapter.getItems()) {
                        if (history != null && history.getGoodsId() == goodsId && !TextUtils.isEmpty(history.getOrderCode()) && history.getOrderCode().equals(order)) {
                            history.setStatus(isCancel ? VirtualMoneyExchangeAdapter.STATUS_CANCELLED : VirtualMoneyExchangeAdapter.STATUS_SUCCESS);
                            history.setCouponStatus(VirtualMoneyExchangeAdapter.COUPON_UNUSED);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Only pulling at the end of the list triggers a load, so new pages are appended after the
        // existing rows.
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public APIBaseRequest createRequest() {
        // page is read from the base fragment on each call, so the same request object serves
        // every page.
        exchangeOrdersRequest.setPageNo(page);
        return exchangeOrdersRequest;
    }

    @Override
    public void onSuccess(GetExchangeOrders.GetExchangeOrdersRsp data, String url, String tag, String id, boolean success) {
        // A null response skips the paging logic but still refreshes the adapter and ends the
        // refresh.
        resetRefreshMode();

        if (data != null) {
            ((VirtualMoneyExchangeAdapter) adapter).setPayExchangeSwitch(data.getPayExchangeSwitch());
            // A page with items is appended, and hasNext re-enables load-more or else shows the
            // no-data state. An empty first page shows the empty-record tip, and an empty later
            // page shows the no-data state.
            if (Util.getCount(data.getList()) > 0) {
                addLastItems(data.getList());
                if (data.hasNext()) {
                    if (null != refreshListView) {
                        refreshListView.setLoadMore();
                    }
                } else {
                    showNoDataState();
                }
            } else if (page == 1) {
                setRefreshViewContent(R.drawable.tip_to_record, activity.getResources().getString(R.string.no_exchange_record));
            } else {
                showNoDataState();
            }
        }
        notifyAdapterChanged();
        finishRefresh();
    }

    /**
     * Does nothing for an empty code or an empty list. On success it copies status, coupon status
     * and pay skip model into the first record with the same order code. It matches on the code
     * alone, unlike the receiver, which also checks the goods id.
     */
    public void refreshOrder(final String orderCode) {
        if (!TextUtils.isEmpty(orderCode) && null != adapter && adapter.getCount() > 0) {
            new GetGoodsOrder(orderCode).request(activity, new APIBase.ResponseListener<GetGoodsOrder.GetGoodsOrderRsp>() {
                @Override
                public void onSuccess(GetGoodsOrder.GetGoodsOrderRsp data, String url, String tag, String id, boolean success) {
                    if (success && data != null && data.getOrder() != null) {
                        for (ExchangeRecord item : adapter.getItems()) {
                            if (item != null && orderCode.equals(item.getOrderCode())) {
                                item.setStatus(data.getOrder().getStatus());
                                item.setCouponStatus(data.getOrder().getCouponStatus());
                                item.setPaySkipModel(data.getPaySkipModel());
                                notifyAdapterChanged();
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int code, String data) {
                }

                @Override
                public void onFailureWithException(String url, Exception e) {
                    ResponseErrorNotifier.notifyError(this, url, e);
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // Counts a page view each time the fragment becomes visible to the user.
            StatisticsUtil.onEvent(activity, "mycoin", "我的兑换页pv");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is built with the initial page so createRequest can update it later. The
        // receiver registered here is unregistered in onDestroy, so it does not outlive the
        // fragment.
        exchangeOrdersRequest = new GetExchangeOrders(page);
        IntentFilter filter = new IntentFilter("cancel_order");
        filter.addAction("goods_pay_success");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, orderStatusReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, orderStatusReceiver);
    }

    @Override
    public Object getTitleString() {
        return null;
    }
}
