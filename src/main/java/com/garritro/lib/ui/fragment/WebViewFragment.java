/*
 * Hosts a BaseWebView page inside a titled fragment and links the web view's callbacks to the
 * action-bar buttons, a network-error tip, full-screen video, an optional bottom button and an
 * optional host-activity listener. onCreate reads the launch arguments, and onViewCreated builds
 * the views, installs the web view listener and then loads the url or shows the retry tip. Pay
 * results arrive as broadcasts and reach the page only when their pay id equals the stored payId.
 * A skip model opens once the page has finished loading and the model has been set; loadState
 * tracks both events as bits. The receiver and event-bus registration made in onCreate are undone
 * in onDestroy, and the web view is destroyed in onDestroyView or on a back press that closes.
 */
package com.garritro.lib.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.hwpay.HwUnifiedOrder;
import com.garritro.lib.api.pay.PayControlInfo;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.ManualOperation;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.activity.WebviewActivity;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.DisableClickableButton;
import com.garritro.lib.ui.view.TipView;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UrlUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewFragment extends TitleFragment {
    private static final String TAG = WebViewFragment.class.getSimpleName();

    /**
     * Bit flags combined in loadState: bit 1 means the page has finished loading and bit 2 means a
     * skip model was supplied. FLAG_PAGE_AND_SKIP (1 | 2 = 3) is the only state in which
     * tryFinishSkip opens the skip.
     */
    private static final int FLAG_PAGE_FINISHED = 1;
    private static final int FLAG_SKIP_MODEL = 1 << 1;
    private static final int FLAG_PAGE_AND_SKIP = FLAG_SKIP_MODEL | FLAG_PAGE_FINISHED;

    protected String url;// 欲加载的url。

    private boolean titleStyle;// 标题样式。

    /**
     * Query parameter read from the initial url. A value of "1" hides the action bar, any other
     * non-empty value shows it, and an absent value leaves closeWebTab unchanged.
     */
    private final String closeWebTabKey = "closeWebTab";

    private FrameLayout videoFullView = null;// 全屏时视频加载view

    protected BaseWebView webView = null;// 显示的目标控件

    /** When true, onResume/onPause report the page under pageStatistics, or under url when that is null. */
    protected boolean isNeedStatistics = false;

    protected String pageStatistics = null;

    /** Run when the page is pulled down at its top. */
    private Runnable pullRefreshAction = null;

    private TipView tipView = null;// 网络异常时tip框

    /**
     * Set by initLeftButton. onPageFinished switches its icon between close and back, depending on
     * whether the page has history.
     */
    private Button leftButton = null;

    /**
     * Second left button. It is visible only while the web view can go back, and clicking it
     * finishes the activity outright.
     */
    private Button leftButton2 = null;

    private View loadingView = null;

    /**
     * 请求错误时需要重新请求的地址
     */
    protected String fallbackUrl = null;

    // 返回时是否结束当前activity
    private boolean keepActivityOnBack = false;

    /**
     * Action-bar title from the arguments. onCreate replaces an empty title with a single space,
     * and getTitleString returns it.
     */
    protected String title = null;

    /**
     * When false, initLeftButton makes the left button invisible.
     */
    private boolean showBackButton = true;

    private boolean canClose = true;

    // 关闭标签页。
    protected boolean closeWebTab = false;

    // 禁止H5设置标题。
    protected boolean suppressTitleUpdate = false;

    /**
     * Optional right-button text from the "rightbtnstr" argument, also handed to the web view.
     * When it is empty, the right button gets a tint instead of text.
     */
    private String rightButtonString = null;

    // 支付id。
    private int payId = 0;

    /**
     * Host activity, kept only when it implements WebviewInteractionListener. It is set in
     * onAttach and cleared in onDetach, so every use checks it for null.
     */
    private WebviewInteractionListener interactionListener = null;

    /**
     * Pending skip, opened once the page is ready. tryFinishSkip clears it after opening.
     */
    private SkipModel skipModel = null;

    /**
     * Holds FLAG_PAGE_FINISHED and FLAG_SKIP_MODEL, and setCallPay resets it to 0. Example: the
     * page finishes first (0 becomes 1), then setSkipModel sees 1 < 2 and sets 3, which lets
     * tryFinishSkip proceed.
     */
    private volatile int loadState = 0;

    /**
     * Set by any ManualOperation event or by setManualOperated(true). While it is true,
     * tryFinishSkip does nothing.
     */
    private boolean manualOperated = false;

    /**
     * Set when tryFinishSkip opens a skip, so the next onPause does not pause the web view.
     * onPause then clears it.
     */
    private boolean skipHandled = false;

    /**
     * Makes isCallPay true even when the url has no call_pay=1.
     */
    private boolean callPay = false;

    /**
     * Initial zoom from the "scale" argument. 0 keeps the default wide viewport.
     */
    int scale = 0;

    /**
     * Inflated only when the "with_bottom_btn" argument is true. onVipStatusChanged sets its
     * enabled state.
     */
    private DisableClickableButton bottomButton;

    private boolean withBottomButton;

    private RelativeLayout bottomLayout;

    /**
     * True while onPageLoadingChanged shows the share icon. onRightButtonClick runs shareAction
     * only while it is true.
     */
    private boolean shareEnabled = false;

    /**
     * Registered in onCreate for six actions and unregistered in onDestroy. The three pay actions
     * read the same extras and go to onPaySuccess, onPayFail or onPayCancel, which act only when
     * the PayId extra equals this fragment's payId. The other actions forward VIP activation, the
     * bind-phone result and coupon status to the page.
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            LogUtil.i(TAG, "onReceive intent[" + intent + "]");
            if (intent != null) {
                if ("BroadcastPaySuccess".equals(intent.getAction())) {
                    int bizType = intent.getIntExtra("PayBizType", 0);
                    int payId = intent.getIntExtra("PayId", 0);
                    int payType = intent.getIntExtra("PayType", 0);
                    String payNo = intent.getStringExtra("PayNo");
                    String payTransaction = intent.getStringExtra("PayTransaction");
                    boolean isBindPhone = intent.getBooleanExtra("PayIsBindPhone", false);
                    onPaySuccess(bizType, payType, payId, payNo, payTransaction, isBindPhone);

                    // A success with biz type 1 or 7 also reports VIP status true to the page,
                    // whether or not the pay id matched.
                    if (1 == bizType || 7 == bizType) {
                        notifyUserStatusChange(Boolean.TRUE);
                    }
                } else if ("BroadcastPayFail".equals(intent.getAction())) {
                    int bizType = intent.getIntExtra("PayBizType", 0);
                    int payId = intent.getIntExtra("PayId", 0);
                    int payType = intent.getIntExtra("PayType", 0);
                    String payNo = intent.getStringExtra("PayNo");
                    String payTransaction = intent.getStringExtra("PayTransaction");
                    boolean isBindPhone = intent.getBooleanExtra("PayIsBindPhone", false);
                    onPayFail(bizType, payType, payId, payNo, payTransaction, isBindPhone);
                } else if ("BroadcastPayCancel".equals(intent.getAction())) {
                    int bizType = intent.getIntExtra("PayBizType", 0);
                    int payId = intent.getIntExtra("PayId", 0);
                    int payType = intent.getIntExtra("PayType", 0);
                    String payNo = intent.getStringExtra("PayNo");
                    String payTransaction = intent.getStringExtra("PayTransaction");
                    boolean isBindPhone = intent.getBooleanExtra("PayIsBindPhone", false);
                    onPayCancel(bizType, payType, payId, payNo, payTransaction, isBindPhone);
                } else if ("VipActivateSuccess".equals(intent.getAction())) {
                    notifyUserStatusChange(Boolean.TRUE);
                } else if ("longTypeFinish".equals(intent.getAction())) {
                    notifyBindResult(intent.getBooleanExtra("VipPhoneBindResult", false));
                } else if ("BroadcastCouponUseStatus".equals(intent.getAction())) {
                    notifyCouponUsed(intent.getStringExtra("couponId"), intent.getIntExtra("status", 0));
                }
            }
        }
    };

    /**
     * Default arguments: back button shown and closing allowed.
     */
    public static Bundle createArguments(String title, String webUrl) {
        return createArgumentsWithOptions(title, webUrl, true, true);
    }

    /**
     * Builds the bundle that onCreate reads back. The other keys onCreate reads (scale,
     * title_style, rightbtnstr, with_bottom_btn) must be added by the caller.
     */
    public static Bundle createArgumentsWithOptions(String title, String webUrl, boolean showBackButton, boolean canClose) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", webUrl);
        args.putBoolean("showbackbutton", showBackButton);
        args.putBoolean("canclose", canClose);
        return args;
    }

    @Override
    public void initLeftButton(Button button) {
        this.leftButton = button;
        try {
            // Starts as a close icon. onPageFinished switches it to back once there is history.
            button.setBackgroundResource(getCloseIconRes());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (!showBackButton) {
            button.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(button, View.INVISIBLE);
        }
    }

    @Override
    public void initLeftButton2(Button button) {
        this.leftButton2 = button;
        button.setBackgroundResource(getCloseIconRes());
        int width = (int) getResources().getDimension(R.dimen.actionbar_button_width);
        UIUtil.setRelativeLayoutParams(button, width, width, width,
                0, 0, 0);
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        // Text takes precedence over the icon. A non-empty rightButtonString is shown as text;
        // otherwise the button gets the action-bar tint.
        if (!TextUtils.isEmpty(rightButtonString)) {
            rightButton.setText(rightButtonString);
        } else {
            ((BaseButton) rightButton).setTintDynamic(R.color.tint_actionbar_btn);
        }
    }

    /**
     * Icon shown once the page has history. The black variant is used when titleStyle is on.
     */
    protected int getBackButtonIcon() {
        return titleStyle ? R.drawable.actionbar_back_black : R.drawable.actionbar_back;
    }

    protected int getCloseIconRes() {
        return R.drawable.webview_close;
    }

    public int getPayId() {
        return payId;
    }

    protected int getShareIconRes() {
        return titleStyle ? R.drawable.icon_shareout_black : R.drawable.icon_shareout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the web view; the superclass is not called.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * True when the current url's query has call_pay=1 or setCallPay(true) was called.
     * tryFinishSkip opens a skip only in this case.
     */
    private boolean isCallPay() {
        return (url != null && "1".equals(Util.getQueryParameter(url, "call_pay"))) || callPay;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host becomes the listener only if it implements the interface. Otherwise the
            // callbacks to it are skipped.
            if (activity instanceof WebviewInteractionListener) {
                interactionListener = (WebviewInteractionListener) activity;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static WebViewFragment newInstance(Bundle args) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_webview;
    }

    /**
     * Hides the web view's custom view and forces portrait orientation.
     */
    public void exitFullScreenVideo() {
        if (this.webView != null) {
            this.webView.hideCustomView();
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void finishActivity2() {
        if (activity != null) {
            try {
                activity.finish();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for a unified order for payId. If the response needs payment, payment starts
     * only when a pay number is present; otherwise the rsaSign argument is shown as a toast. If no
     * payment is needed, a message dialog appears with one button or with two, and every button
     * just closes it. Failures are ignored.
     */
    protected void requestPayOrder(int bizType, int payId, String from) {
        new HwUnifiedOrder(payId, from).request(activity, new APIBase.ResponseListener<HwUnifiedOrder.HwUnifiedOrderResponseData>() {

            @Override
            public void onSuccess(HwUnifiedOrder.HwUnifiedOrderResponseData data, String url,
                                  String tip, String rsaSign, boolean isSuccess) {
                // Unsuccessful or empty responses are dropped silently.
                if (!isSuccess || data == null) {
                    return;
                }
                // 需要支付
                if (data.ispay()) {
                    // 支付需要的必要的数据缺失
                    if (TextUtils.isEmpty(data.getPayno())) {
                        ToastUtil.show(activity, rsaSign);
                    } else {
                        // do pay action
                        PayUtil.startHwVipPay(activity, bizType, from, data, payId);
                    }

                } else {
                    if (data.isAlertWithoutCancel()) {
                        // 提示信息，无取消选项
                        DialogUtil.showCustomAlertDialog(activity, data.getMsg(),
                                null, null, null, data.getYes(), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        StatisticsUtil.onClick(v);
                                        DialogUtil.cancelDialog(v);
                                    }
                                });
                    } else if (data.isAlertWithCancel()){
                        // 提示有取消选项
                        DialogUtil.showCustomAlertDialog(activity, data.getMsg(),
                                null, data.getNo(), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        StatisticsUtil.onClick(v);
                                        DialogUtil.cancelDialog(v);
                                    }
                                }, data.getYes(), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        StatisticsUtil.onClick(v);
                                        DialogUtil.cancelDialog(v);
                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Reads the launch arguments, then registers the pay receiver and the event bus. Both
     * registrations are undone in onDestroy, so these two methods must stay paired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            withBottomButton = args.getBoolean("with_bottom_btn", false);
            title = args.getString("title");
            url = args.getString("url");
            showBackButton = args.getBoolean("showbackbutton", true);
            canClose = args.getBoolean("canclose", true);
            rightButtonString = args.getString("rightbtnstr");
            // titleStyle is true only when isCustomTitle() is false and the "title_style" argument
            // is absent or false. It selects the black back and share icons.
            titleStyle = !isCustomTitle() && !getArguments().getBoolean("title_style", false);
            scale = args.getInt("scale", 0);
        }

        UrlUtil.prepare(url);

        // A missing or empty title becomes a single space, which getTitleString then returns.
        if (TextUtils.isEmpty(title)) {
            title = " ";
        }

        IntentFilter payfilter = new IntentFilter();
        payfilter.addAction("BroadcastPaySuccess");
        payfilter.addAction("BroadcastPayFail");
        payfilter.addAction("BroadcastPayCancel");
        payfilter.addAction("VipActivateSuccess");
        payfilter.addAction("longTypeFinish");
        payfilter.addAction("BroadcastCouponUseStatus");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, payReceiver, payfilter);

        EventBusUtil.register(this);
    }

    /**
     * Looks up the views, applies scale and style, installs the retry click and the web view
     * listener, then loads the url. The listener is set before loadUrl so that the first load's
     * finish and error callbacks reach this fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        videoFullView = view.findViewById(R.id.fragment_webview_video_fullView);
        webView = view.findViewById(R.id.fragment_webview);
        // pullRefreshAction may have been set before the view existed, so it is applied here.
        // setPullRefreshAction applies any later change directly.
        webView.setOverScrollTopAction(pullRefreshAction);
        tipView = view.findViewById(R.id.fragment_webview_tip);
        bottomLayout = view.findViewById(R.id.fragment_webview_bottom_layout);
        // The bottom button is only inflated and sized here. addBottomButton attaches it to
        // bottomLayout on each page finish.
        if (withBottomButton) {
            View bottomBtn = LayoutInflater.from(activity).inflate(R.layout.vip_bottom_btn_layout, null);
            if (bottomBtn != null) {
                bottomButton = (DisableClickableButton) bottomBtn;
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , getResources().getDimensionPixelSize(R.dimen.vip_bottom_height));
                bottomBtn.setLayoutParams(params);
            }
        }

        StatisticsUtil.onOurEvent(activity, StatisticsUtil.LOG_TYPE_DEBUG, "webview_debug", "WebViewFragment Scale[" + scale + "]");
        try {
            // A non-zero scale turns off the wide viewport so that the given initial scale is
            // used, for example 100 for 100%.
            if (scale != 0) {
                webView.getSettings().setUseWideViewPort(false);
                webView.setInitialScale(scale);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        if (titleStyle) {
            applyTitleStyle();
        }
        tipView.setClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Retry is ignored on a fast double click or while the network is still down.
                // Otherwise the loading state is shown first.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (checkNetworkAvailable(true)) {
                        showLoading();
                        // Subclasses can cancel the reload after the loading state is already
                        // shown.
                        if (shouldSkipReload()) {
                            return;
                        }
                        // 重试时可能会加载其他url，不可直接reload。
                        if (webView != null) {
                            if (!TextUtils.isEmpty(fallbackUrl)) {
                                webView.loadUrl(fallbackUrl);
                            } else {
                                // 没有出错则刷新。
                                webView.reload();
                            }
                        }
                        // The host is told of the retry even when no web view exists.
                        if (interactionListener != null) {
                            interactionListener.onRetry();
                        }
                    }
                }
            }
        });
        webView.setRightButtonString(rightButtonString);
        webView.registerBroadcastReceiver(activity);
        webView.setWebViewListener(new BaseWebView.WebViewListener() {
            @Override
            public void showActionBar(boolean show) {
                // The page can hide the action bar. The choice is kept in closeWebTab so that
                // later title and full-screen callbacks keep the bar hidden.
                closeWebTab = !show;
                if (actionBar != null) {
                    int visibility = closeWebTab ? View.GONE : View.VISIBLE;
                    actionBar.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(actionBar, visibility);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url, boolean isFailed) {

                // A failed load leaves the error tip visible; only a successful load hides it.
                if (!isFailed) {
                    showNetworkTip(false);
                }

                addBottomButton();

                if (interactionListener != null) {
                    interactionListener.onPageLoaded();
                }

                // Only states 0 and FLAG_SKIP_MODEL (2) accept the page-finished bit: 0 becomes 1,
                // or 2 becomes 3 and the pending skip may open. Later finishes in state 1 or 3
                // skip this until setCallPay resets loadState.
                if (loadState == 0 || loadState == FLAG_SKIP_MODEL) {
                    loadState |= FLAG_PAGE_FINISHED;
                    tryFinishSkip(skipModel);
                    LogUtil.i(TAG, "onPageFinished flag : " + loadState);
                }
                onPageFinishedExtra();

                // While the page has history, the left button shows the back icon and the second
                // button appears. Otherwise the left button is a close icon and the second button
                // is hidden.
                if (webView != null) {
                    if (webView.canGoBack()) {
                        try {
                            if (leftButton != null) {
                                leftButton.setBackgroundResource(getBackButtonIcon());
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        if (leftButton2 != null) {
                            leftButton2.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(leftButton2, View.VISIBLE);
                        }
                    } else {
                        try {
                            if (leftButton != null) {
                                leftButton.setBackgroundResource(getCloseIconRes());
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        if (leftButton2 != null) {
                            leftButton2.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(leftButton2, View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onProgressChanged2(int progress) {
                setPayId(progress);
            }

            @Override
            public void onReceivedTitle(String title) {
                // While the action bar is closed, page titles only hide it again.
                // suppressTitleUpdate blocks page titles, and an empty title falls back to the
                // browser string.
                if (closeWebTab) {
                    View actionBar = getActionBar();
                    actionBar.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(actionBar, View.GONE);
                } else if (!suppressTitleUpdate) {
                    if (TextUtils.isEmpty(title)) {
                        setTitle3(R.string.browser);
                    } else {
                        setTitle3(title);
                    }
                }
            }

            @Override
            public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
                // The failing url is remembered so that the tip's retry loads it instead of
                // calling reload.
                fallbackUrl = failingUrl;
                showNetworkTip(true);
            }

            @Override
            public void onScrollPositionChanged(int scrollY) {
                if (interactionListener != null) {
                    interactionListener.onPageStatusChanged(scrollY);
                }
            }

            @Override
            public void onShowCustomView2(View customView) {
                // Entering full-screen video sets landscape, moves the custom view into
                // videoFullView, hides the web view and removes the action bar. onHideCustomView2
                // reverses each step.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (videoFullView != null) {
                    try {
                        videoFullView.removeAllViews();
                        // A view can have only one parent, so the custom view's current parent is
                        // emptied first; addView would otherwise throw.
                        if (customView.getParent() != null && customView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) customView.getParent()).removeAllViews();
                        }
                        videoFullView.addView(customView);
                        videoFullView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(videoFullView, View.VISIBLE);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }

                if (webView != null) {
                    webView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(webView, View.INVISIBLE);
                }

                if (actionBar != null) {
                    actionBar.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(actionBar, View.GONE);
                }

            }

            @Override
            public void onHideCustomView2() {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(webView, View.VISIBLE);
                }
                try {
                    videoFullView.removeAllViews();
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                try {
                    videoFullView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(videoFullView, View.GONE);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                // The action bar returns only if the page has not closed it.
                if (actionBar != null) {
                    if (!closeWebTab) {
                        actionBar.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(actionBar, View.VISIBLE);
                    } else {
                        actionBar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(actionBar, View.GONE);
                    }
                }
            }

            @Override
            public void onNavigationStateChanged(boolean canGoBack, boolean canGoForward) {
                // Once the page can go back, a right-button label equal to the fixed activation
                // text is cleared from both the web view and the action bar.
                if (canGoBack && "会员码激活".equals(webView.getRightButtonString())) {
                    webView.setRightButtonString(null);
                    if (actionBar != null) {
                        actionBar.getRightButton().setText("");
                    }
                }
                if (interactionListener != null) {
                    interactionListener.onLoginStatusChanged(canGoBack, canGoForward);
                }
            }

            @Override
            public String getRightButtonText() {
                // Returns getInitialUrl(), which is null unless a subclass overrides it.
                return getInitialUrl();
            }

            @Override
            public void onPageScrolled(int bizType, int packageId) {
                // Needs network. packageId is stored as payId before the order request, so the
                // later pay broadcast matches this fragment.
                if (Util.hasNetwork(activity)) {
                    payId = packageId;
                    requestPayOrder(bizType, packageId, "web");
                } else {
                    ToastUtil.show(activity, R.string.no_network);
                }
            }

            @Override
            public void onScrollOffsetChanged(int bizType, int packageId) {
                // Same pay-id bookkeeping as above, but it opens the pay-order route instead of
                // requesting the order here.
                if (Util.hasNetwork(activity)) {
                    payId = packageId;
                    RouterUtil.openPayOrder(0, bizType, packageId,
                            "web", null, null);
                } else {
                    ToastUtil.show(activity, R.string.no_network);
                }
            }

            @Override
            public void onVipStatusChanged(boolean isVip) {
                // Both the host and the bottom button follow the VIP flag: enabled for VIPs,
                // disabled otherwise.
                if (interactionListener != null) {
                    interactionListener.setBottomButtonEnabled(isVip);
                }

                if (bottomButton != null) {
                    bottomButton.setEnabled(isVip);
                }
            }

            @Override
            public void onRefreshRequested() {
                // Runs the same steps as the back button: leave full-screen video, or go back one
                // page.
                handleBackPress();
            }

            @Override
            public void onShareRequested(String title, String desc, String url) {
                // The share setup needs the web view, the action bar and its right button; if any
                // is missing, nothing happens.
                if (webView != null && actionBar != null && actionBar.getRightButton() != null) {
                    webView.setTitleRightButton(activity, actionBar.getRightButton(), title,
                            desc, url, titleStyle);
                }
            }

            @Override
            public void onBackClicked() {
                finishActivity2();
            }

            @Override
            public View getLoadingView() {
                // Inflated on first request and reused afterwards. A failure to set the progress
                // drawable keeps the default spinner.
                if (WebViewFragment.this.loadingView == null) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    loadingView = inflater.inflate(R.layout.dialog_loading, null);
                    try {
                        ((ProgressBar) loadingView.findViewById(R.id.dialog_loading_progress))
                                .setIndeterminateDrawable(getResources().getDrawable(R.drawable.babyhealth_loading));
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                return loadingView;
            }

            @Override
            public void onTopBarVisibilityChanged(boolean visible) {
                if (interactionListener != null) {
                    interactionListener.onLoadingChanged(visible);
                }
            }

            @Override
            public void onToUrlSkip(SkipModel.ToUrlInfo info) {
                if (interactionListener != null) {
                    interactionListener.onSkipToUrl(info);
                }
                // Both skip callbacks take the pay id from the info's package id, so a following
                // pay broadcast is matched against it.
                setPayId(Util.parseInt(info.getPackageId()));
            }

            @Override
            public void onToUrlOpen(SkipModel.ToUrlInfo info) {
                if (interactionListener != null) {
                    interactionListener.onButtonAction(info);
                }
                if (bottomButton != null && !TextUtils.isEmpty(info.getButtonCase())) {
                    bottomButton.setText(info.getButtonCase());
                }
                setPayId(Util.parseInt(info.getPackageId()));
            }

            @Override
            public void onFinishRequested() {
                // Requests the record-audio permission through the host, but only when the host is
                // a BaseActivity.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).requestPermissions(null, new PermissionUtil.PermissionListener() {
                        @Override
                        public String[] getRequestPermissions() {
                            return new String[]{
                                    Manifest.permission.RECORD_AUDIO
                            };
                        }
                    });
                }
            }

            @Override
            public void setSupportH5BannerChange(boolean support) {
                if (webView != null) {
                    webView.setSupportH5BannerChange(support);
                }
            }

            @Override
            public void onPageLoadingChanged(final boolean show) {
                // Skipped once the fragment is no longer added. The button changes are posted to
                // the UI thread.
                if (isAdded()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i(TAG, "showTitleShareButton show[" + show + "]");
                            if (webView != null && actionBar != null) {
                                BaseButton btn = null;
                                boolean isRightButton = false;
                                // When the page has set a non-blank right-button text, the share
                                // icon goes on the separate share button so the text stays.
                                // Otherwise the right button itself becomes the share icon and its
                                // text is cleared.
                                if (webView.getRightButtonString() != null && !TextUtils.isEmpty(webView.getRightButtonString().trim())) {
                                    btn = actionBar.getShareButton();
                                } else {
                                    btn = actionBar.getRightButton();
                                    isRightButton = true;
                                }

                                shareEnabled = show;

                                btn.setEnabled(show);
                                if (show) {
                                    if (isRightButton) {
                                        btn.setText("");
                                    }
                                    btn.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(btn, View.VISIBLE);
                                    btn.setBackgroundResource(getShareIconRes());
                                    initTitleButton(btn);
                                    // The share button is sized to its content while the right
                                    // button keeps its size. Both get the action-bar horizontal
                                    // margin.
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) btn.getLayoutParams();
                                    if (params != null) {
                                        params.rightMargin = Util.getPixelFromDimen(activity,
                                                R.dimen.actionbar_horizontal_padding_margin);
                                        if (!isRightButton) {
                                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        }
                                    }
                                } else {
                                    btn.setVisibility(View.INVISIBLE);
                                    VdsAgent.onSetViewVisibility(btn, View.INVISIBLE);
                                }
                            }
                        }
                    });
                }
            }
        });

        // A subclass can take over loading; the listener above is still installed.
        if (shouldSkipLoad()) {
            return;
        }
        // closeWebTab is read from the url only when the network is up and the url is non-empty.
        // Otherwise the url becomes the retry target and the tip is shown.
        if (checkNetworkAvailable(true) && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String closeFlag = Util.getQueryParameter(url, closeWebTabKey);
                if (!TextUtils.isEmpty(closeFlag)) {
                    closeWebTab = "1".equals(closeFlag);
                }
            }
            if (webView != null) {
                webView.loadUrl(url);
            }
        } else {
            fallbackUrl = url;
            showNetworkTip(true);
        }
        // Hides the bar now for a url with closeWebTab=1. Later callbacks keep it hidden through
        // closeWebTab.
        if (closeWebTab) {
            View bar = actionBar;
            bar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bar, View.GONE);
        }
    }

    /**
     * Callbacks to the host activity, wired in onAttach when the activity implements this
     * interface. Each one is called from the matching web view event installed in onViewCreated.
     */
    public interface WebviewInteractionListener {

        void onPageLoaded();

        void setBottomButtonEnabled(boolean enabled);

        void onPageStatusChanged(int scrollY);

        void onLoadingChanged(boolean visible);

        void onSkipToUrl(SkipModel.ToUrlInfo info);

        void onButtonAction(SkipModel.ToUrlInfo info);

        void onLoginStatusChanged(boolean canGoBack, boolean canGoForward);

        void onRetry();
    }

    @Override
    public void onResume() {
        try {
            // 有其他方向的activity进入后可能会改变方向，回来后修改方向回到竖向。
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            super.onResume();
            // The page resume hook runs only once loading has finished, whereas onPagePause runs
            // on every pause.
            if (webView != null && webView.isLoadFinished()) {
                webView.onPageResume();
            }

            onResumeExtra();
            // Statistics are named by pageStatistics, falling back to the url. onPause ends the
            // page under the same name.
            if (isNeedStatistics) {
                StatisticsUtil.onPageStart(activity, pageStatistics != null ? pageStatistics : url);
            }

            // WebView.onResume and onPause exist from API level 11.
            if (Util.getSDKINT() >= 11) {
                if (webView != null) {
                    webView.onResume();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            if (webView != null) {
                webView.onPagePause();
            }
            if (isNeedStatistics) {
                StatisticsUtil.onPageEnd(activity, pageStatistics != null ? pageStatistics : url);
            }

            if (Util.getSDKINT() >= 11) {
                // After tryFinishSkip has opened a skip, this one pause does not pause the web
                // view. The flag is then cleared so the next pause behaves normally.
                if (webView != null && !skipHandled) {
                    webView.onPause();
                }
            }
            skipHandled = false;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before the superclass tears down the view.
        releaseWebView();
        super.onDestroyView();
        videoFullView.removeAllViews();
    }

    /**
     * Puts the tip view into its loading state; used before a retry and on every back handling.
     */
    public void showLoading() {
        if (tipView != null) {
            tipView.setLoadingData(true);
        }
    }

    /**
     * Either shows the no-network icon, message and retry button, or hides the whole tip.
     */
    public void showNetworkTip(boolean visible) {
        if (tipView != null) {
            if (visible) {
                tipView.setTipIcon(R.drawable.tip_nowifi);
                tipView.setTipMessage(R.string.no_network_notice);
                tipView.showButton(true);
                tipView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tipView, View.VISIBLE);
            } else {
                tipView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tipView, View.GONE);
            }
        }
    }

    /**
     * Opens the pending skip only when no manual operation happened, loadState is 3, a skip
     * exists, the activity is alive and not finishing, and isCallPay() holds. skipModel is then
     * cleared but loadState stays 3, so no later skip opens until setCallPay resets it.
     */
    private void tryFinishSkip(SkipModel skip) {
        if (!manualOperated && loadState == FLAG_PAGE_AND_SKIP && skip != null) {
            Activity activity = this.activity;
            if (activity != null && !activity.isFinishing() && isCallPay()) {
                // url参数中可能带有couponId优惠券id
                String couponId = Util.getQueryParameter(url, "couponId");
                if (!TextUtils.isEmpty(couponId)) {
                    // The target is parsed as PayControlInfo. If parsing yields null, the target
                    // is left unchanged.
                    PayControlInfo payControlInfo = Util.parseJson(skip.getToUrl(),
                            PayControlInfo.class);
                    if (payControlInfo != null) {
                        payControlInfo.setCouponId(couponId);
                        skip.setToUrl(Util.getJson(payControlInfo));
                    }

                }
                // Marked before opening so that the onPause caused by the new screen leaves the
                // web view unpaused.
                skipHandled = true;
                ComponentModelUtil.openSkip(this.activity, skip);
                skipModel = null;
            }
        }
    }

    /**
     * Each notify method forwards to the page and does nothing once the web view has been
     * released.
     */
    public void notifyUserStatusChange(Boolean isVip) {
        if (webView != null) {
            webView.onUserStatusChange(isVip);
        }
    }

    public void notifyBindResult(boolean success) {
        if (webView != null) {
            webView.onBindResult(success);
        }
    }

    public void notifyCouponUsed(String couponId, int status) {
        LogUtil.i(TAG, "couponUsed couponId[" + couponId + "] status[" + status + "]");
        if (webView != null) {
            webView.couponUsed(couponId, status);
        }
    }

    public boolean isWebViewNull() {
        return webView == null;
    }

    public SkipModel getSkipModel() {
        return skipModel;
    }

    /**
     * The model is always stored, but only when loadState is 0 or 1 does the call add the skip
     * flag and try to open it; at 1 it becomes 3 and the skip may open. In state 2 or 3 the model
     * only replaces the stored one. In state 2, the next page finish still uses the replacement.
     */
    public void setSkipModel(SkipModel skipModel) {
        this.skipModel = skipModel;
        if (loadState < FLAG_SKIP_MODEL) {
            // 只能处理第一个model
            loadState |= FLAG_SKIP_MODEL;
            LogUtil.i(TAG, "updateSkipModel flag : " + loadState);
            tryFinishSkip(skipModel);
        }
    }

    /**
     * Returning true turns titleStyle off in onCreate.
     */
    public boolean isCustomTitle() {
        return false;
    }

    /**
     * Returning true keeps onViewCreated from loading the url.
     */
    public boolean shouldSkipLoad() {
        return false;
    }

    /**
     * Returning true stops a retry after the loading state is shown.
     */
    public boolean shouldSkipReload() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void manualOperate(ManualOperation ops) {
        this.manualOperated = true;
    }

    /**
     * Starts a new skip cycle: both load flags are cleared, so a fresh page finish and skip model
     * are needed again.
     */
    public void setCallPay(boolean callPay) {
        this.loadState = 0;
        this.callPay = callPay;
    }

    public void setManualOperated(boolean manualOperated) {
        this.manualOperated = manualOperated;
    }

    public void setSkipHandled(boolean skipHandled) {
        this.skipHandled = skipHandled;
    }

    protected String getInitialUrl() {
        return null;
    }

    /**
     * 页面加载完成时调用。
     */
    public void onPageFinishedExtra() {
    }

    /**
     * 页面恢复时调用。
     */
    public void onResumeExtra() {
    }

    /**
     * Applied now if the view exists; otherwise onViewCreated applies it later.
     */
    public void setPullRefreshAction(Runnable action) {
        pullRefreshAction = action;
        if (webView != null) {
            webView.setOverScrollTopAction(action);
        }
    }

    public void removeBottomViews() {
        if (bottomLayout != null) {
            bottomLayout.removeAllViews();
        }
    }

    public void addBottomView(View view) {
        if (bottomLayout != null) {
            bottomLayout.addView(view);
        }
    }

    /**
     * Called on every page finish. bottomLayout is emptied first, so the button is attached only
     * once.
     */
    public void addBottomButton() {
        if (bottomButton != null) {
            removeBottomViews();
            addBottomView(bottomButton);
        }
    }

    /**
     * Replaces the bottom content with view, lifts bottomLayout by bottomMargin and centers view
     * horizontally. Clearing the ABOVE rule lets the web view extend under the bottom layout
     * instead of ending above it. Views without RelativeLayout params would fail the casts.
     */
    public void layoutBottomView(View view, int bottomMargin) {
        removeBottomViews();
        addBottomView(view);

        if (webView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            if (lp != null) {
                int[] rules = lp.getRules();
                rules[RelativeLayout.ABOVE] = 0;
            }
        }

        if (bottomLayout != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
            if (lp != null) {
                lp.bottomMargin = bottomMargin;
            }
        }

        if (view != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (lp != null) {
                int[] rules = lp.getRules();
                rules[RelativeLayout.CENTER_HORIZONTAL] = RelativeLayout.TRUE;
            }
        }
    }

    public void onBottomBtnClick(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        LogUtil.d(TAG, "onRegisterLoginEvent");
        // After a register or login event, the web view's cyt_app_info is called.
        if (webView != null) {
            webView.cyt_app_info();
        }
    }

    private void applyTitleStyle() {
    }

    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void setKeepActivityOnBack(boolean keep) {
        keepActivityOnBack = keep;
    }

    /**
     * A null view is ignored, so the container found in onViewCreated stays in use.
     */
    public void setVideoFullView(FrameLayout view) {
        if (view != null) {
            videoFullView = view;
        }
    }

    @Override
    public void onLeftButton2Click(View v) {
        finishActivity();
    }

    @Override
    public void onLeftButtonClick(View v) {
        // The back button first steps back within the page. Only when nothing was consumed does it
        // go to the superclass, releasing the web view first unless keepActivityOnBack is set.
        if (!handleBackPress()) {
            if (keepActivityOnBack) {
                super.onLeftButtonClick(v);
            } else {

                releaseWebView();
                super.onLeftButtonClick(v);
            }
        }
    }

    /**
     * 返回键处理
     */
    public boolean handleBackPress() {
        // Returns true when the press was consumed, either by leaving full-screen video or by
        // going back one page. The loading state is shown even when it returns false.
        showLoading();
        // 视频全屏时返回键需要特殊处理
        if (this.webView != null) {
            if (this.webView.isInCustomView()) {
                exitFullScreenVideo();
                return true;
            } else {
                if (this.webView.canGoBack()) {
                    this.webView.goBack();
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }

    @Override
    public void onRightButtonClick(View v) {
        // Share runs only when the web view did not consume the click and sharing is on. If the
        // web view consumed the click, or there is no web view, the superclass click runs instead.
        if (this.webView != null && !webView.onRightButtonClick(activity, v)) {
            if (shareEnabled) {
                if (this.webView != null) {
                    this.webView.shareAction();
                }
            }
        } else {
            super.onRightButtonClick(v);
        }
    }

    /**
     * Detaches the web view from its parent, unregisters its receiver and destroys it. webView
     * becomes null, so a second call, or any later use through the null-checked methods, does
     * nothing.
     */
    private void releaseWebView() {
        try {
            if (this.webView != null) {
                // 从视图中移除WebView
                ViewGroup parent = (ViewGroup) this.webView.getParent();
                if (parent != null) {
                    parent.removeView(this.webView);
                }
                this.webView.unregisterBroadcastReceiver(activity);
                this.webView.removeAllViews();
                this.webView.destroy();
                this.webView = null;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "release e[" + e + "]");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payReceiver != null) {
            BaseBroadcastUtil.unregisterBroadcastReceiver(activity, payReceiver);
        }
        // Undoes the event-bus registration made in onCreate.
        EventBusUtil.unregister(this);
    }

    @Override
    public Object getTitleString() {
        return title;
    }

    public void loadUrl(String loadUrl) {
        if (webView != null) {
            // Clears history for the new page and records the new address as url, so that
            // isCallPay, closing and statistics use it. Nothing happens after release.
            webView.setNeedClearHistory(true);
            this.url = loadUrl;
            webView.loadUrl(loadUrl);
        }
    }

    public void setShareImgUrl(String imgUrl) {
        LogUtil.i(TAG, "setShareImgUrl url[" + imgUrl + "]");
        if (webView != null) {
            webView.setShareImgUrl(imgUrl);
        }

    }

    /**
     * Any success first tells a WebviewActivity host, without checking the pay id. The page, the
     * host's full callback and, for biz type 1, the VIP broadcast follow only when payId matches.
     * Example: stored 12 and broadcast 12 returns true; broadcast 13 returns false.
     */
    public boolean onPaySuccess(int bizType, int payType, int payId, String payNo, String payTransaction, boolean isBindPhone) {
        LogUtil.i(TAG, "paySuccess mWebView[" + webView + "] isBindPhone[" + isBindPhone + "] mPayId[" + this.payId + "] payId[" + payId + "]");
        if (webView != null) {
            if (activity instanceof WebviewActivity) {
                ((WebviewActivity) activity).onPaySuccessWithoutPayId();
            }
            if (this.payId == payId) {
                webView.paySuccess(payType, payId, payNo, payTransaction, isBindPhone);
                if (activity instanceof WebviewActivity) {
                    ((WebviewActivity) activity).onPaySuccess(bizType, payType, payId, payNo, payTransaction, isBindPhone);
                }

                if (bizType == 1) {
                    BaseBroadcastUtil.sendVipSuccess(activity);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the failure to the page only for a matching pay id. Returns false otherwise, or
     * after release.
     */
    public boolean onPayFail(int bizType, int payType, int payId, String payNo, String payTransaction, boolean isBindPhone) {
        LogUtil.i(TAG, "payFail mWebView[" + webView + "] isBindPhone[" + isBindPhone + "] mPayId[" + this.payId + "] payId[" + payId + "]");
        if (webView != null) {
            if (this.payId == payId) {
                webView.payFail(payType, payId, payNo, payTransaction, isBindPhone);
                return true;
            }
        }
        return false;
    }

    /**
     * Same matching rule as a failure, forwarding the cancel to the page.
     */
    public boolean onPayCancel(int bizType, int payType, int payId, String payNo, String payTransaction, boolean isBindPhone) {
        LogUtil.i(TAG, "payCancel mWebView[" + webView + "] isBindPhone[" + isBindPhone + "] mPayId[" + this.payId + "] payId[" + payId + "]");
        if (webView != null) {
            if (this.payId == payId) {
                webView.payCancel(payType, payId, payNo, payTransaction, isBindPhone);
                return true;
            }
        }

        return false;
    }

    /**
     * Set before each order from the page's pay callbacks, so that later pay broadcasts can be
     * matched to this fragment.
     */
    public void setPayId(int payId) {
        this.payId = payId;
        LogUtil.i(TAG, "setPayId payId : " + payId);
    }

}
