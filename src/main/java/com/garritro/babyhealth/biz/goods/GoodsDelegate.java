/*
 * Coordinates a goods page that combines a web view with a native exchange bar at the bottom.
 * requestData lazily creates the GetGoodsButton request and the bar, then fetches. onSuccess
 * attaches the bar through the GoodsListener the first time and refreshes its content. When the
 * server marks the goods as offline, the web view's layout rule that keeps it above the bar is
 * removed, and a JavaScript bottom padding is applied once the page has loaded. A broadcast
 * receiver refreshes the bean count after a VIP purchase.
 */
package com.garritro.babyhealth.biz.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.biz.virtualmoney.widget.GoodsExchangeBottomView;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ymall.GetGoodsButton;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ProfileUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class GoodsDelegate implements APIBase.ResponseListener<GetGoodsButton.GetGoodsButtonRsp> {

    private GetGoodsButton goodsButtonRequest;

    private GoodsExchangeBottomView bottomView;

    private Context context;

    private int goodsId;

    private String orderNo;

    private BaseWebView webView;

    private GoodsListener listener;

    /**
     * 降级
     */
    private boolean offline = false;

    /**
     * Records whether the current request is a refresh so onSuccess can report it through
     * onRequestFinished.
     */
    private boolean refreshing = false;

    private boolean pageLoaded = false;

    /**
     * 是否存在payBizType
     */
    private boolean hasPayBizType = false;

    /**
     * Stays 0 when no extras were passed.
     */
    private int bottomHeight;

    private BroadcastReceiver vipReceiver = null;

    public GoodsDelegate(Context context, Bundle extras, GoodsListener listener) {
        this.context = context;
        if (extras != null) {
            goodsId = extras.getInt("id", 0);
            orderNo = extras.getString("order");
            // The bar height in pixels is divided by screen density to get dp; for example, 150 px
            // at density 3 gives 50, which is later written into the page's CSS as px.
            bottomHeight = (int) (context.getResources().getDimensionPixelSize(R.dimen.goods_bottom_height)
                    / context.getResources().getDisplayMetrics().density);
            // Any pay_biz_type other than the -1 default counts as present, and that hides the
            // bottom bar.
            hasPayBizType = extras.getInt("pay_biz_type", -1) != -1;
        }
        this.listener = listener;
    }

    /**
     * 给网页底部留出底部栏的高度
     */
    private void applyBottomPadding() {
        if (webView != null) {
            // The trailing "void 0" makes the javascript: URL evaluate to undefined.
            webView.loadUrl("javascript:document.body.style.paddingBottom=\"" + bottomHeight + "px\"; void 0");
        }
    }

    private void refreshVipBeanCount() {
        if (goodsId > 0) {
            if (bottomView != null) {
                bottomView.updateVipBeanCount();
            }
        }
    }

    /**
     * Can run before or after the goods reply; onSuccess calls it again when the offline flag
     * arrives after the page has already loaded.
     */
    public void onPageLoaded() {
        pageLoaded = true;
        if (offline) {
            offline = false;
            // 处理降级
            applyBottomPadding();
        }
    }

    public void refreshIfNeeded() {
        if (bottomView != null) {
            // Needs a bar created by requestData, a flag set on the bar and a visible bar; the
            // flag is cleared after the refresh is issued.
            if (bottomView.isNeedRefresh() && shouldShowBottomView()) {
                requestGoods(true);
                bottomView.setIsNeedRefresh(false);
            }
        }
    }

    public void requestData() {
        // The request and the bar are created only once, so repeated calls reuse the same bar
        // instance.
        if (goodsButtonRequest == null) {
            goodsButtonRequest = new GetGoodsButton(goodsId, orderNo);
            bottomView = new GoodsExchangeBottomView(context);
        }

        // The context must be a BaseActivity; without a network connection, the listener is told
        // the load failed and no request is sent.
        if (((BaseActivity) context).isNetworkAvailable(true)) {
            requestGoods(false);
        } else {
            if (listener != null) {
                listener.onLoadFailed(true);
            }
        }
    }

    public void registerVipReceiver() {
        if (goodsId > 0) {
            // Only non-VIP users viewing a real goods id listen for the VIP success broadcast.
            if (!ProfileUtil.getIsVip(context)) {
                vipReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        VdsAgent.onBroadcastReceiver(this, context, intent);
                        refreshVipBeanCount();
                    }
                };

                IntentFilter intentFilter = new IntentFilter("vip_pay_or_active_success");
                BaseBroadcastUtil.registerBroadcastReceiver(context, vipReceiver, intentFilter);
            }
        }
    }

    public boolean shouldShowBottomView() {
        return goodsId > 0 && !hasPayBizType;
    }

    /**
     * Returns false when requestData has not yet created the request.
     */
    public boolean requestGoods(boolean isRefresh) {
        if (goodsButtonRequest != null) {
            refreshing = isRefresh;
            // A refresh passes no context and inverts two flags compared with a first load, while
            // the other arguments stay the same.
            goodsButtonRequest.request(isRefresh ? null : context, !isRefresh, (String) null,
                    true, true, !isRefresh, this);
            return true;
        }
        return false;
    }

    public void setWebView(BaseWebView webView) {
        this.webView = webView;
    }

    public void unregisterVipReceiver() {
        if (vipReceiver != null) {
            // Does nothing when registerVipReceiver never registered a receiver.
            BaseBroadcastUtil.unregisterBroadcastReceiver(context, vipReceiver);
        }
    }

    @Override
    public void onSuccess(GetGoodsButton.GetGoodsButtonRsp data, String message, String url, String cacheKey, boolean cacheData) {
        if (data != null) {

            // A later non-offline reply does not reset the flag; only onPageLoaded clears it.
            if (data.isOffline()) {
                offline = true;
            }

            if (bottomView != null) {
                // The bar is attached and the pay skip handed over only while the bar is not yet
                // added, and its content is updated on every successful reply.
                if (!bottomView.isAdded()) {
                    if ((webView != null) && offline) {
                        // 去掉webView位于底部栏之上的规则
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView
                                .getLayoutParams();
                        if (layoutParams != null) {
                            // Index 2 is RelativeLayout.ABOVE; setting it to 0 lets the web view
                            // extend under the bar, which the JavaScript padding then makes up
                            // for.
                            layoutParams.getRules()[2] = 0;
                        }
                    }

                    if (listener != null) {
                        listener.showBottomView(bottomView);
                        listener.handlePaySkip(data.getPaySkipModel());
                    }
                }
                bottomView.updateContentView(data, goodsId);
            }
            // Covers the case where the page finished loading before the reply, so that the
            // padding is still applied.
            if (offline && pageLoaded) {
                onPageLoaded();
            }
            if (listener != null) {
                listener.onRequestFinished(refreshing);
            }
        } else {
            // A null body is handled the same way as a failed request.
            onFailure(0, null);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        if (listener != null) {
            listener.onLoadFailed(true);
        }
    }

    @Override
    public void onFailureWithException(String url, Exception exception) {
        APIBase.ResponseListener.super.onFailureWithException(url, exception);
    }

}
