/*
 * Runs a web-page based checkout screen where the loaded page picks a membership package, a
 * coupon, a payment method and an agreement checkbox, and a native bottom button starts the
 * payment. The page reports its choices through onSkipRequested, onProgressChanged and
 * onPayIdChanged, which fill the packageId, couponId, payType and agreeChecked fields.
 * onBottomBtnClick reads those fields, asks the server for an order, then hands the signed order
 * to the WeChat or Alipay SDK, or to payHwVipOrder for the Huawei path. WeChat results come back
 * through a local broadcast caught by payResultReceiver. Alipay results come back through the
 * WeakHandler into handleMessages. Both success paths end in onPaySuccess.
 */
package com.garritro.babyhealth.biz.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.alipay.GetOrderInfo;
import com.garritro.babyhealth.api.alipay.GetVipOrderInfo;
import com.garritro.babyhealth.api.hwpay.GetHwVipOrderInfo;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.babyhealth.api.wxpay.UnifiedOrder;
import com.garritro.babyhealth.api.wxpay.VipUnifiedOrder;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.ui.activity.WebviewActivity;
import com.garritro.babyhealth.ui.fragment.WebViewFragment;
import com.garritro.babyhealth.ui.view.BaseWebView;
import com.garritro.lib.ui.view.DisableClickableButton;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;
import com.garritro.lib.util.ali.PayResult;
import com.garritro.babyhealth.wxapi.WXPayEntryActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The web page supplies the payment choices and this activity holds them in fields until the
 * bottom button is pressed. As a WeakHandler.MessageListener it receives the Alipay result that
 * the worker thread posts through handler.
 */
public class NewPayActivity extends WebviewActivity implements WeakHandler.MessageListener {

    private static final String TAG = "NewPayActivity";

    /**
     * 微信支付
     */
    public static final int PAY_TYPE_WECHAT = 0;

    /**
     * 支付宝支付
     */
    public static final int PAY_TYPE_ALIPAY = 1;

    /**
     * 华为支付
     */
    public static final int PAY_TYPE_HUAWEI = 2;

    /**
     * After onPayIdChanged subtracts one, a page value of 4 lands here. onBottomBtnClick has no
     * branch for it, so it falls through to the "请选择支付方式" toast.
     */
    public static final int PAY_TYPE_OTHER = 3;

    /**
     * onActivityResult only reacts to results that carry this request code, RESULT_OK and a
     * non-null Intent.
     */
    public static final int COUPON_REQUEST_CODE = 1000;

    /**
     * Selects the member-order requests (VipUnifiedOrder, GetVipOrderInfo) and enables the
     * growth-analytics events in the payment flows.
     */
    private static final int PAY_BIZ_TYPE_VIP = 1;

    /**
     * With this value the plain order requests UnifiedOrder and GetOrderInfo are used, and no
     * coupon id is sent.
     */
    private static final int PAY_BIZ_TYPE_OTHER = 2;

    /**
     * Mirrors the page's agreement checkbox. onBottomBtnClick refuses to start payment while it is
     * false.
     */
    private boolean agreeChecked;

    /**
     * Sent with every member order request and every coupon lock broadcast. It is set from page
     * data or from the coupon picker result, and null means no coupon.
     */
    private String couponId;

    /**
     * Order number of the payment in progress. It is cleared before each WeChat or Alipay attempt
     * and filled from the server response, so onPaySuccess reports the current order only.
     */
    private String payNo;

    /**
     * Decides which order API is called and which page name is used for analytics. Within this
     * class it is only read.
     */
    private int bizType = PAY_BIZ_TYPE_VIP;

    //支付方式 0：微信，1：支付宝，2：华为
    private int payType = PAY_TYPE_WECHAT;

    //购买会员套餐数据Id
    private int packageId;

    //跳转H5连接
    private String url;

    /**
     * Value of the "from" query parameter of the start URL. It is forwarded to every order request
     * and analytics event, and stays null if parsing fails.
     */
    private String sourceFrom;

    /**
     * Created in onCreate. It carries message what=1 from the Alipay worker thread back to
     * handleMessages.
     */
    private WeakHandler handler;

    /**
     * Created and registered with WXPayEntryActivity.appId in onCreate. It is used for the install
     * check, the version check and sendReq.
     */
    private IWXAPI wxApi = null;

    /**
     * Copied from hasMobile() of the latest WeChat or Alipay order response. onPaySuccess forwards
     * it in the success broadcast and, when true, also sends the phone-bind broadcast.
     */
    private boolean needPhoneBind = false;

    /**
     * The trailing "=" makes the contains and replace calls in onActivityResult match the full
     * "couponId=value" pair instead of the bare word.
     */
    private static final String COUPON_ID_PARAM = "couponId=";

    /**
     * Inflated once in onCreate and re-attached to the web fragment after each page load. It stays
     * null if inflation returns null, and every use checks for that.
     */
    private DisableClickableButton bottomButton;

    /**
     * Receives the WeChat payment result. It is registered in onCreate for the
     * "BroadcastPayResult" action and unregistered in onDestroy.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action check matters because only this action is filtered. It also stops a null
            // Intent from reaching the extras reads.
            if (intent != null && "BroadcastPayResult".equals(intent.getAction())) {
                // A missing extra reads as -1. Since that is neither 0 nor -2, it is handled as a
                // failure and shows "支付错误：-1" when no message is supplied.
                int payResult = intent.getIntExtra("PayResults", -1);
                String payMsg = intent.getStringExtra("PayMsg");
                String transaction = intent.getStringExtra("PayTransaction");
                LogUtil.i(TAG, "BROADCAST_PAY_RESULT payResult[" + payResult + "] msg[" + payMsg + "] transaction[" + transaction + "]");

                // Code 0 is success and reports payId 1 (WeChat) to onPaySuccess together with the
                // transaction id from the broadcast.
                if (payResult == 0) {
                    StatisticsUtil.onEvent(context, BaseWebView.getPageName(bizType), "微信支付成功");
                    if (PAY_BIZ_TYPE_VIP == bizType) {
                        StatisticsUtil.onGioEvent(context, "vip_charge_success", "微信", null, null, sourceFrom);
                    }
                    onPaySuccess(1, packageId, payNo, transaction, null);
                } else if (-2 != payResult) {
                    StatisticsUtil.onEvent(context, BaseWebView.getPageName(bizType), "微信支付失败");
                    if (!TextUtils.isEmpty(payMsg)) {
                        ToastUtil.show(context, payMsg);
                        if (PAY_BIZ_TYPE_VIP == bizType) {
                            StatisticsUtil.onGioEvent(context, "vip_charge_fail", "微信", null, payMsg, sourceFrom);
                        }
                    } else {
                        ToastUtil.show(context, "支付错误：" + payResult);
                        if (PAY_BIZ_TYPE_VIP == bizType) {
                            StatisticsUtil.onGioEvent(context, "vip_charge_fail", "微信", null, "支付错误：" + payResult, sourceFrom);
                        }
                    }
                } else {
                    // Code -2 is recorded with the label ERR_USER_CANCEL and shows no toast to the
                    // user.
                    StatisticsUtil.onEvent(context, BaseWebView.getPageName(bizType), "微信支付失败");
                    if (PAY_BIZ_TYPE_VIP == bizType) {
                        StatisticsUtil.onGioEvent(context, "vip_charge_fail", "微信", null, "支付错误：ERR_USER_CANCEL", sourceFrom);
                    }
                }
            }
        }
    };

    /**
     * Opens the purchase page with the standard title and payment title style, and attaches
     * warnInfo under "content" when it is non-null.
     */
    public static void startWithWarnInfo(Context context, String url, GetPayBtn.GetPayBtnResponseData.VipWarnInfo warnInfo) {
        startWithTitle(context, url, "选择购买方式", true, warnInfo);
    }

    /**
     * Same as startWithWarnInfo without a warning, but any Throwable thrown while building or
     * starting the Intent is printed and swallowed, so the caller never sees it.
     */
    public static void start2(Context context, String url) {
        try {
            startWithTitle(context, url, "选择购买方式", true, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when context is null. The WebViewFragment default arguments carry the title and
     * URL, and showPay is stored under "TitleStyle".
     */
    public static void startWithTitle(Context context, String url, String title, boolean showPay, GetPayBtn.GetPayBtnResponseData.VipWarnInfo warnInfo) {
        if (context != null) {
            Intent intent = new Intent(context, NewPayActivity.class);
            Bundle bundle = WebViewFragment.buildDefaultArguments(title, url);
            intent.putExtras(bundle);
            if (warnInfo != null) {
                intent.putExtra("content", warnInfo);
            }
            intent.putExtra("TitleStyle", showPay);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The web page URL is read back from the "Url" extra. It is used for the "from" parameter
        // here and rewritten later with the coupon choice.
        url = getIntent().getStringExtra("Url");

        // Uri.parse throws on a null URL. The catch leaves sourceFrom null and lets onCreate go
        // on.
        try {
            sourceFrom = Uri.parse(url).getQueryParameter("from");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Inflated with a null root, so the layout XML params are dropped. The width and height
        // are set by hand just below. The layout root must be a DisableClickableButton, or the
        // cast throws.
        View view = LayoutInflater.from(this).inflate(com.garritro.babyhealth.R.layout.vip_bottom_btn_layout, null);
        if(view != null){
            bottomButton = (DisableClickableButton) view;
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(com.garritro.babyhealth.R.dimen.vip_bottom_height)));
        }

        // Needs this as both owner and listener so that messages reach handleMessages.
        handler = new WeakHandler(this, this);

        // Must be registered before onBottomBtnClick calls isWXAppInstalled or sendReq on it.
        wxApi = WXAPIFactory.createWXAPI(context, WXPayEntryActivity.appId);
        wxApi.registerApp(WXPayEntryActivity.appId);

        StatisticsUtil.onEvent(context, BaseWebView.getPageName(bizType), AppConstants.pageEnterEvent());

        // The receiver only hears WeChat results while this activity exists. A result broadcast
        // after onDestroy is not handled here.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BroadcastPayResult");
        BroadcastUtil.registerBroadcastReceiver(context, payResultReceiver, filter);

        setRefreshEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreate registered. Without this, the activity would leak
        // through the registered receiver.
        if (payResultReceiver != null) {
            BroadcastUtil.unregisterBroadcastReceiver(context, payResultReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful coupon-picker result with data is handled. A cancelled picker leaves
        // couponId and the URL unchanged.
        if (resultCode == RESULT_OK && data != null && requestCode == COUPON_REQUEST_CODE) {
            String selectId = data.getStringExtra("select_id");
            // An empty selection clears couponId but uses "0" in the URL. For example,
            // "…?couponId=5" becomes "…?couponId=0".
            if (TextUtils.isEmpty(selectId)) {
                selectId = "0";
                couponId = null;
            } else {
                couponId = selectId;
            }

            // Because selectId is never empty at this point, the else branch always appends a
            // couponId parameter when the URL had none.
            if (url != null) {
                if (url.contains(COUPON_ID_PARAM)) {
                    Uri uri = Uri.parse(url);
                    // This local variable shadows the field, which was already updated above. It
                    // holds the coupon id currently in the URL.
                    String couponId = uri.getQueryParameter("couponId");
                    // The URL is rewritten only when it has a non-empty coupon id that differs
                    // from the selection. For example, "a?couponId=5" with selection "7" becomes
                    // "a?couponId=7", and setTitle2 receives the new URL. An empty "couponId="
                    // value leaves the URL as it is.
                    if (!TextUtils.isEmpty(couponId) && !selectId.equals(couponId)) {
                        url = url.replace(COUPON_ID_PARAM + couponId, COUPON_ID_PARAM + selectId);
                        setTitle2(url);
                    }
                } else if (!TextUtils.isEmpty(selectId)) {
                    // If building the URI fails, url keeps its old value, and setTitle2 is still
                    // called with it.
                    try {
                        Uri.Builder b = Uri.parse(url).buildUpon();
                        b.appendQueryParameter("couponId", selectId);
                        Uri newUri = b.build();
                        url = newUri.toString();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    setTitle2(url);
                }
            }
        }
    }

    /**
     * The back key never closes the page directly. Only the confirming button in the exit dialog
     * calls finish().
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Shows a two-button dialog and always returns true. "我再想想" only closes the dialog, while
     * "去意已决" closes it and finishes the activity. Both buttons log an analytics event first.
     */
    protected boolean showExitDialog() {
        DialogUtil.showCustomAlertDialog(this, "90%的妈妈们都觉得很有用，再考虑一下呗", null, "我再想想", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onEvent(context, "vip", "选择支付页继续支付");
                DialogUtil.cancelDialog(v);
            }
        }, "去意已决", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onEvent(context, "vip", "选择支付页去意已决");
                DialogUtil.cancelDialog(v);
                finish();
            }
        });
        return true;
    }

    //支付成功回调
    private void onPaySuccess(int payId, int packageId, String payno, String transaction, String errorMsg) {
        // The errorMsg parameter serves as the toast text. Both callers pass null, so the toast
        // reads "支付成功".
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "支付成功";
        }
        ToastUtil.show(context, errorMsg);
        // Coupon lock broadcasts use the flags (true, false) when an order is created, (false,
        // true) here on success, and (false, false) on Alipay status "6001".
        BroadcastUtil.sendCouponLockStatusUpdate(context, couponId, false, true);
        // The success broadcast carries payId 1 for WeChat or 2 for Alipay, with the package,
        // order number, transaction id and phone-bind flag.
        BroadcastUtil.sendBroadcastPaySuccess(context, bizType, payId, packageId, payno, transaction, needPhoneBind);
        // The extra phone-bind broadcast is sent only when the last order response set
        // needPhoneBind.
        if (needPhoneBind) {
            BroadcastUtil.sendBroadcastVipPhoneBindResult(context, true, payId, payno);
        }
    }

    @Override
    public void onPageFinished() {
        super.onPageFinished();
        // Each finished page load clears the fragment's bottom slot before adding the button, so
        // reloads such as setTitle2 do not pile up views.
        if (webViewFragment != null && bottomButton != null) {
            webViewFragment.removeBottomView();
            webViewFragment.addBottomView(bottomButton);
        }
    }

    @Override
    public void onProgressChanged(boolean check) {
        // The boolean comes from the page's agreement checkbox. The button is enabled only while
        // the box is checked, and onBottomBtnClick checks the field again.
        agreeChecked = check;

        if (bottomButton != null) {
            bottomButton.setEnabled(agreeChecked);
        }
    }

    @Override
    public void onSkipRequested(SkipModel.ToUrlInfo data) {
        // The page may leave buttonCase empty, and then the button keeps its current text.
        if (bottomButton != null
                && !TextUtils.isEmpty(data.getButtonCase())) {
            bottomButton.setText(data.getButtonCase());
        }
        // The package id arrives as text. A value of 0 later stops the WeChat and Alipay paths
        // with "请重新获取订单".
        packageId = Util.parseInt(data.getPackageId());
        if (webViewFragment != null) {
            webViewFragment.setPayId(packageId);
        }
        // This replaces any coupon chosen earlier through the picker. It also means data must be
        // non-null, because its getters are called without a check.
        couponId = data.getCouponId();
        // A checkBox value of 1 counts as agreed, and any other value leaves the button disabled.
        onProgressChanged(data.getCheckBox() == 1);
        onPayIdChanged(data.getPayType());
    }

    @Override
    public void onPayIdChanged(int payId) {
        // The page numbers methods from 1. For example, 1 gives PAY_TYPE_WECHAT (0), 2 gives
        // PAY_TYPE_ALIPAY (1), 3 gives PAY_TYPE_HUAWEI (2), and 0 gives -1, which reaches the
        // "请选择支付方式" toast.
        payType = payId - 1;
    }

    @Override
    public void handleMessages(Message msg) {
        // Only what=1 is used, and it is posted by the Alipay worker thread with the raw result
        // string in obj.
        switch (msg.what) {
            case 1: {
                // PayResult splits the SDK's raw result string into status, result and memo parts.
                PayResult payResult = new PayResult(((String) msg.obj));
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                LogUtil.i(TAG, "ALI_PAY_FLAG resultStatus[" + resultStatus + "] resultInfo[" + resultInfo + "] memo[" + payResult.getMemo() + "]");

                // resultStatus 为“9000”或“8000”时视为支付成功
                if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000")) {
                    // On success, payId 2 (Alipay) and the trade number from the result go to
                    // onPaySuccess.
                    StatisticsUtil.onEvent(context, BaseWebView.getPageName(bizType), "支付宝支付成功");
                    if (PAY_BIZ_TYPE_VIP == bizType) {
                        StatisticsUtil.onGioEvent(context, "vip_charge_success", "支付宝", null, null, sourceFrom);
                    }
                    onPaySuccess(2, packageId, payNo, payResult.getTradeNo(), null);
                } else {
                    // Status "6001" only sends the coupon unlock broadcast and shows no toast.
                    // Every other failing status shows "支付失败" instead and does not unlock the
                    // coupon. Both cases log the failure with the status code.
                    if (TextUtils.equals(resultStatus, "6001")) {
                        BroadcastUtil.sendCouponLockStatusUpdate(context, couponId, false, false);
                    } else {
                        ToastUtil.show(context, "支付失败");
                    }

                    if (PAY_BIZ_TYPE_VIP == bizType) {
                        StatisticsUtil.onGioEvent(context, "vip_charge_fail", "支付宝", null, "支付失败:" + resultStatus, sourceFrom);
                    }
                    StatisticsUtil.onEvent(context, BaseWebView.getPageName(bizType), "支付宝支付失败");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Checks run in this order: fast double-click, agreement, analytics, then the method branch.
     * The Huawei branch runs first and returns early, so it skips the packageId check and the
     * payNo reset.
     */
    public void onBottomBtnClick(View v) {
        // A repeated tap in quick succession is dropped before any request is sent.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // The button may be tapped while agreeChecked is false, so the flag is checked here as
        // well.
        if (!agreeChecked) {
            ToastUtil.show(context, "请确定已阅读并同意会员服务规则");
            return;
        }

        StatisticsUtil.onEvent(context, BaseWebView.getPageName(bizType), AppConstants.nextStepEvent());
        StatisticsUtil.onGioVipPageNextEvent(bizType, "" + packageId, "");

        // The Huawei order is requested without the packageId != 0 guard that protects the other
        // methods.
        if (payType == PAY_TYPE_HUAWEI) {
            new GetHwVipOrderInfo(couponId, packageId, sourceFrom).request(context, new APIBase.ResponseListener<GetHwVipOrderInfo.GetHwVipOrderInfoResponseData>() {
                @Override
                public void onSuccess(GetHwVipOrderInfo.GetHwVipOrderInfoResponseData data, String url, String cacheKey, String showMsg, boolean cache) {
                    // The response is acted on only when the listener's cache flag is true and
                    // data is non-null. Otherwise this branch does nothing.
                    if (cache && data != null) {
                        // ispay with an order number locks the coupon and passes the order to
                        // payHwVipOrder, always as PAY_BIZ_TYPE_VIP. ispay without an order number
                        // shows the server's showMsg.
                        if (data.ispay()) {
                            if (!TextUtils.isEmpty(data.getPayno())) {
                                BroadcastUtil.sendCouponLockStatusUpdate(context, couponId, true, false);
                                payHwVipOrder(PAY_BIZ_TYPE_VIP, sourceFrom, data, packageId);
                            } else {
                                ToastUtil.show(context, showMsg);
                            }
                        } else if (data.isAlertWithoutCancel()) {
                            // A one-button dialog whose button only closes it. No payment starts.
                            DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, null, null, data.getYes(),
                                    new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            DialogUtil.cancelDialog(v);
                                        }
                                    });
                        } else if (data.isAlertWithCancel()) {
                            // A two-button dialog where both buttons only close it. Neither button
                            // retries the order.
                            DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, data.getNo(),
                                    new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            DialogUtil.cancelDialog(v);
                                        }
                                    }, data.getYes(),
                                    new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            DialogUtil.cancelDialog(v);
                                        }
                                    });
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {

                }
            });
            // Stops here so that the WeChat and Alipay code below never runs for a Huawei choice.
            return;
        }

        // Cleared before a new order is requested, so a number left from an earlier attempt cannot
        // reach onPaySuccess if this attempt returns none.
        payNo = null;
        LogUtil.i(TAG, "payOnClick mPayId[" + packageId + "] mPayBizType[" + bizType + "]");
        // A package id of 0 means the page has not supplied a usable package, and the user is told
        // to fetch the order again.
        if (packageId != 0) {
            if (payType == PAY_TYPE_WECHAT) {
                // The install check comes before the version check, so a missing app gets its own
                // message.
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtil.show(context, "没有安装微信");
                } else if (wxApi.getWXAppSupportAPI() < 570425345) {// 微信版本过低，不支持支付
                    // Any WeChat API level below the fixed threshold in the comparison is refused
                    // before an order is created.
                    ToastUtil.show(context, "当前微信版本不支持支付功能");
                } else {
                    StatisticsUtil.onEvent(context, BaseWebView.getPageName(bizType), "微信" + AppConstants.nextStepEvent());
                    if (PAY_BIZ_TYPE_VIP == bizType) {//会员版
                        // requestCannotCancel is used for the member order, and the coupon id is
                        // included so the server can price the order with it.
                        new VipUnifiedOrder(couponId, packageId, sourceFrom).requestCannotCancel(context, new APIBase.ResponseListener<VipUnifiedOrder.VipUnifiedOrderResponseData>() {

                            @Override
                            public void onSuccess(VipUnifiedOrder.VipUnifiedOrderResponseData data, String url, String cacheKey, String showMsg, boolean cache) {
                                // When the cache flag is false or data is null, the server's
                                // showMsg is shown instead.
                                if (cache && data != null) {
                                    StatisticsUtil.onOurEvent(context, 3, sourceFrom, "vip_jinru_zhifu", "false");

                                    // Taken from the order response before the ispay check, so it
                                    // holds even when only a dialog is shown.
                                    needPhoneBind = data.hasMobile();

                                    if (data.ispay()) {
                                        // Both ispay and a non-empty order number are required.
                                        // ispay with no number only shows showMsg.
                                        if (!TextUtils.isEmpty(data.getPayno())) {
                                            BroadcastUtil.sendCouponLockStatusUpdate(context, couponId, true, false);
                                            // Must be stored before sendReq, because the result
                                            // broadcast later reads payNo in onPaySuccess.
                                            payNo = data.getPayno();

                                            // Each PayReq field is copied straight from the
                                            // server's signed order, so none of them may be
                                            // changed locally, or the signature no longer matches.
                                            PayReq req = new PayReq();
                                            req.appId = data.getAppId();
                                            req.partnerId = data.getPartnerId();
                                            req.prepayId = data.getPrepayId();
                                            req.nonceStr = data.getNonceStr();
                                            // PayReq expects a string time stamp, so the numeric
                                            // value is turned into text by concatenation.
                                            req.timeStamp = data.getTimeStamp() + "";
                                            req.packageValue = data.getPackageStr();
                                            req.sign = data.getSign();
                                            req.extData = "app data";
                                            // sendReq only hands the request to WeChat. The
                                            // outcome arrives later through payResultReceiver.
                                            wxApi.sendReq(req);
                                        } else {
                                            ToastUtil.show(context, showMsg);
                                        }
                                    } else if (data.isAlertWithoutCancel()) {
                                        DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, null, null, data.getYes(),
                                                new View.OnClickListener() {
                                                    @Override
                                                    @Instrumented
                                                    public void onClick(View v) {
                                                        VdsAgent.onClick(this, v);
                                                        DialogUtil.cancelDialog(v);
                                                    }
                                                });
                                    } else if (data.isAlertWithCancel()) {
                                        DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, data.getNo(),
                                                new View.OnClickListener() {
                                                    @Override
                                                    @Instrumented
                                                    public void onClick(View v) {
                                                        VdsAgent.onClick(this, v);
                                                        DialogUtil.cancelDialog(v);
                                                    }
                                                }, data.getYes(),
                                                new View.OnClickListener() {
                                                    @Override
                                                    @Instrumented
                                                    public void onClick(View v) {
                                                        VdsAgent.onClick(this, v);
                                                        DialogUtil.cancelDialog(v);
                                                    }
                                                });
                                    }
                                } else {
                                    ToastUtil.show(context, showMsg);
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }
                        });
                    } else {
                        //获取普通版支付订单信息
                        new UnifiedOrder(packageId, sourceFrom).requestCannotCancel(context, new APIBase.ResponseListener<UnifiedOrder.UnifiedOrderResponseData>() {

                            @Override
                            public void onSuccess(UnifiedOrder.UnifiedOrderResponseData data, String url, String cacheKey, String showMsg, boolean cache) {
                                // This is the same handling as the member WeChat path, but without
                                // the coupon lock broadcast and the vip_jinru_zhifu event.
                                if (cache && data != null) {
                                    needPhoneBind = data.hasMobile();
                                    if (data.ispay()) {
                                        if (!TextUtils.isEmpty(data.getPayno())) {
                                            payNo = data.getPayno();
                                            PayReq req = new PayReq();
                                            req.appId = data.getAppId();
                                            req.partnerId = data.getPartnerId();
                                            req.prepayId = data.getPrepayId();
                                            req.nonceStr = data.getNonceStr();
                                            req.timeStamp = data.getTimeStamp() + "";
                                            req.packageValue = data.getPackageStr();
                                            req.sign = data.getSign();
                                            req.extData = "app data";
                                            wxApi.sendReq(req);
                                        } else {
                                            ToastUtil.show(context, showMsg);
                                        }
                                    } else if (data.isAlertWithoutCancel()) {
                                        DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, null, null, data.getYes(),
                                                new View.OnClickListener() {
                                                    @Override
                                                    @Instrumented
                                                    public void onClick(View v) {
                                                        VdsAgent.onClick(this, v);
                                                        DialogUtil.cancelDialog(v);
                                                    }
                                                });
                                    } else if (data.isAlertWithCancel()) {
                                        DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, data.getNo(),
                                                new View.OnClickListener() {
                                                    @Override
                                                    @Instrumented
                                                    public void onClick(View v) {
                                                        VdsAgent.onClick(this, v);
                                                        DialogUtil.cancelDialog(v);
                                                    }
                                                }, data.getYes(),
                                                new View.OnClickListener() {
                                                    @Override
                                                    @Instrumented
                                                    public void onClick(View v) {
                                                        VdsAgent.onClick(this, v);
                                                        DialogUtil.cancelDialog(v);
                                                    }
                                                });
                                    }
                                } else {
                                    ToastUtil.show(context, showMsg);
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }
                        });
                    }
                }
            } else if (PAY_TYPE_ALIPAY == payType) {
                StatisticsUtil.onEvent(context, BaseWebView.getPageName(bizType), "支付宝" + AppConstants.nextStepEvent());
                if (PAY_BIZ_TYPE_VIP == bizType) {//会员版
                    // The member Alipay order carries the coupon id. Its order string is later
                    // passed to PayTask unchanged.
                    new GetVipOrderInfo(couponId, packageId, sourceFrom).requestCannotCancel(context, new APIBase.ResponseListener<GetVipOrderInfo.GetVipOrderInfoResponseData>() {

                        @Override
                        public void onSuccess(GetVipOrderInfo.GetVipOrderInfoResponseData data, String url, String cacheKey, String showMsg, boolean cache) {
                            // Unlike the WeChat paths, a false cache flag or null data here gives
                            // no message.
                            if (cache && data != null) {
                                StatisticsUtil.onOurEvent(context, 3, sourceFrom, "vip_jinru_zhifu", "false");

                                needPhoneBind = data.hasMobile();
                                if (data.ispay()) {
                                    if (!TextUtils.isEmpty(data.getPayno())) {
                                        BroadcastUtil.sendCouponLockStatusUpdate(context, couponId, true, false);
                                        payNo = data.getPayno();
                                        // PayTask.pay blocks until the payment UI returns, so it
                                        // runs on a new thread instead of the main thread.
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                // data is captured from the enclosing onSuccess
                                                // call, so each thread pays the order from its own
                                                // response.
                                                PayTask alipay = new PayTask(context);
                                                String result = alipay.pay(data.getOrderInfo(), true);

                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = result;
                                                // The result has to return to the main thread
                                                // through handler, because handleMessages shows
                                                // toasts and sends broadcasts.
                                                handler.sendMessage(msg);
                                            }
                                        };

                                        // 在子线程中发起支付
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    } else {
                                        ToastUtil.show(context, showMsg);
                                    }
                                } else if (data.isAlertWithoutCancel()) {
                                    DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, null, null, data.getYes(),
                                            new View.OnClickListener() {
                                                @Override
                                                @Instrumented
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    DialogUtil.cancelDialog(v);
                                                }
                                            });
                                } else if (data.isAlertWithCancel()) {
                                    DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, data.getNo(),
                                            new View.OnClickListener() {
                                                @Override
                                                @Instrumented
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    DialogUtil.cancelDialog(v);
                                                }
                                            }, data.getYes(),
                                            new View.OnClickListener() {
                                                @Override
                                                @Instrumented
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    DialogUtil.cancelDialog(v);
                                                }
                                            });
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {

                        }
                    });
                } else {
                    //获取普通版支付订单信息
                    new GetOrderInfo(packageId, sourceFrom).requestCannotCancel(context, new APIBase.ResponseListener<GetOrderInfo.GetOrderInfoResponseData>() {

                        // This is the same handling as the member Alipay path, but without the
                        // coupon lock broadcast and the vip_jinru_zhifu event.
                        @Override
                        public void onSuccess(GetOrderInfo.GetOrderInfoResponseData data, String url, String cacheKey, String showMsg, boolean cache) {
                            if (cache && data != null) {
                                needPhoneBind = data.hasMobile();
                                if (data.ispay()) {
                                    if (!TextUtils.isEmpty(data.getPayno())) {
                                        payNo = data.getPayno();
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(context);
                                                String result = alipay.pay(data.getOrderInfo(), true);

                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = result;
                                                handler.sendMessage(msg);
                                            }
                                        };

                                        // 在子线程中发起支付
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    } else {
                                        ToastUtil.show(context, showMsg);
                                    }

                                } else if (data.isAlertWithoutCancel()) {
                                    DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, null, null, data.getYes(),
                                            new View.OnClickListener() {
                                                @Override
                                                @Instrumented
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    DialogUtil.cancelDialog(v);
                                                }
                                            });
                                } else if (data.isAlertWithCancel()) {
                                    DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, data.getNo(),
                                            new View.OnClickListener() {
                                                @Override
                                                @Instrumented
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    DialogUtil.cancelDialog(v);
                                                }
                                            }, data.getYes(),
                                            new View.OnClickListener() {
                                                @Override
                                                @Instrumented
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    DialogUtil.cancelDialog(v);
                                                }
                                            });
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {

                        }
                    });
                }
            } else {
                // Reached for PAY_TYPE_OTHER or any other value that is not WeChat, Alipay or
                // Huawei, such as -1 from a page value of 0.
                ToastUtil.show(context, "请选择支付方式");
            }
        } else {
            // Shown when packageId is 0, which happens before onSkipRequested supplies a package
            // or when the page's package id parses to 0.
            ToastUtil.show(context, "请重新获取订单");
        }
    }
}
