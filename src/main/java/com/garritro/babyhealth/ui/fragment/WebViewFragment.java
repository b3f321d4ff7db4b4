/*
 * Shows a web page in a titled fragment, with an optional bottom bar for buying goods. onCreate
 * reads the arguments, may add login parameters to the URL, and registers receivers for pay and
 * VIP broadcasts. onViewCreated binds the views and installs a BaseWebView listener. It then loads
 * the page, either directly or only after the goods-button request answers. Page events go to the
 * host activity through WebViewCallback. Payments the page starts store payId, and a later
 * pay-success broadcast reaches the page only if its id matches. onDestroyView destroys the web
 * view and onDestroy unregisters the receivers.
 */
package com.garritro.babyhealth.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.config.AppSchemeConfig;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.hwpay.HwUnifiedOrder;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.api.ymall.GetGoodsButton;
import com.garritro.babyhealth.biz.pay.BizInitializer;
import com.garritro.babyhealth.biz.vip.PayActivity;
import com.garritro.babyhealth.biz.virtualmoney.widget.GoodsExchangeBottomView;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.view.BaseWebView;
import com.garritro.babyhealth.ui.view.TipView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.UserProfileUtil;
import com.garritro.babyhealth.util.Util;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class WebViewFragment extends TitleFragment {

    /**
     * Argument key for the page address, read in onCreate; the stored address may then be
     * rewritten with login parameters before it is loaded.
     */
    public final static String urlExtra = "Url";

    public final static String titleExtra = "Title";

    /**
     * Argument key; passing true makes isDarkTitle false, so styleTitleBarLight is skipped and the
     * share icon uses its light variant.
     */
    public final static String titleStyleExtra = "TitleStyle";

    /**
     * Argument key for the right button label; a non-empty label makes onRightButtonClick run
     * rightButtonJs or forward to the host activity instead of the base behaviour.
     */
    public static final String rightButtonStringExtra = "RightButtonString";

    private final static String tag = WebViewFragment.class.getSimpleName();

    private FrameLayout fullViewLayout = null;

    protected BaseWebView webView = null;

    private TipView tipView = null;

    private Button closeButton = null;

    private View loadingView = null;

    /**
     * Address that last failed to load. The retry button loads it in preference to a plain reload;
     * it is set by onReceivedError2 or when the first load is not attempted.
     */
    private String failedUrl = null;

    /**
     * When true, the left button leaves at once without stepping back through web history; set
     * only through setCloseDirectly.
     */
    private boolean closeDirectly = false;

    protected String title = null;

    private String url;

    private final static String showBackButtonExtra = "ShowBackButton";

    private final static String canCloseExtra = "CanClose";

    private boolean showBackButton = true;

    private boolean canClose = true;

    /**
     * Computed in onCreate, and true only for a page with no goods id whose title style argument
     * is false or absent; it drives the white title bar and the black share icon.
     */
    private boolean isDarkTitle;

    /**
     * Subclasses may set this to keep the action bar hidden; it is checked on view creation, on
     * each received title and when leaving fullscreen.
     */
    protected boolean hideTitleBar = false;

    /**
     * Right button label; onShareAction can replace it at runtime, and onStateChanged clears it
     * after activation.
     */
    private String rightButtonString = null;

    /**
     * Script run by the right button, always stored with a "javascript:" prefix by onShareAction.
     */
    private String rightButtonJs = null;

    /**
     * Id of the payment this page last started; zero means none, and onPaySuccess ignores every
     * broadcast unless it carries this same non-zero id.
     */
    private int payId = 0;

    /**
     * The host activity when it implements WebViewCallback, otherwise null; also null after
     * detach, so every use checks it first.
     */
    private WebViewCallback callback = null;

    /**
     * Registered in onCreate for every instance and unregistered in onDestroy; it turns pay and
     * activation broadcasts into calls on the web view.
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i(tag, "onReceive intent[" + intent + "]");
            if (null != intent) {
                if ("BroadcastPaySuccess".equals(intent.getAction())) {
                    int biz = intent.getIntExtra("PayBizType", 0);
                    int payId = intent.getIntExtra("PayId", 0);
                    int payType = intent.getIntExtra("PayType", 0);
                    String payNo = intent.getStringExtra("PayNo");
                    String payTransaction = intent.getStringExtra("PayTransaction");
                    boolean isBindPhone = intent.getBooleanExtra("PayIsBindPhone", false);
                    onPaySuccess(payType, payId, payNo, payTransaction, isBindPhone);
                    // Biz type 1 also reports a user status change to the page, whether or not
                    // onPaySuccess matched the payId.
                    if (1 == biz) {
                        notifyVipActivated(true);
                    }
                } else if ("VipActivateSuccess".equals(intent.getAction())) {
                    notifyVipActivated(true);
                }
            }
        }
    };

    /**
     * Created only for a goods page opened by a non-VIP user; it refreshes the bottom bar when VIP
     * payment or activation succeeds.
     */
    private BroadcastReceiver vipReceiver = null;

    private GoodsExchangeBottomView goodsExchangeView;

    private GetGoodsButton goodsButton;

    private APIBase.ResponseListener<GetGoodsButton.GetGoodsButtonRsp> goodsButtonListener;

    /**
     * Set by requestGoodsButton; tells the goods listener whether to reload the current page or
     * make the first load of url.
     */
    private boolean goodsNeedReload = false;

    private int goodsId;

    /**
     * Goods bar height in density-independent units: e.g. 144 px at density 3.0 gives 48, later
     * injected as a CSS padding of 48px.
     */
    private int bottomHeight;

    /**
     * Set when the goods response reports offline; onPageFinished consumes it once to inject
     * bottom padding and then clears it.
     */
    private boolean offline = false;

    public static WebViewFragment newInstance(Bundle args) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults to showing the back button and allowing close.
     */
    public static Bundle buildDefaultArguments(String title, String url) {
        return buildArguments(title, url, true, true);
    }

    public static Bundle buildArguments(String title, String url, boolean showBackButton, boolean canClose) {
        Bundle bundle = new Bundle();
        bundle.putString(titleExtra, title);
        bundle.putString(urlExtra, url);
        bundle.putBoolean(showBackButtonExtra, showBackButton);
        bundle.putBoolean(canCloseExtra, canClose);
        return bundle;
    }

    @Override
    public Object getTitleString() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    private void styleTitleBarLight() {
        if (actionBar != null) {
            actionBar.setBackgroundResource(R.color.white);
            actionBar.getLeftButton().setBackgroundResource(R.drawable.actionbar_back_black);
            actionBar.getLeftButton2().setTextColor(Color.BLACK);
            actionBar.getTitleView().setTextColor(Color.BLACK);
            actionBar.getRightButton().setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, every field keeps its default, url stays null and only the title
        // fallback below applies.
        if (null != getArguments()) {
            title = getArguments().getString(titleExtra);
            url = getArguments().getString(urlExtra);
            showBackButton = getArguments().getBoolean(showBackButtonExtra, true);
            canClose = getArguments().getBoolean(canCloseExtra, true);
            rightButtonString = getArguments().getString(rightButtonStringExtra);

            goodsId = getArguments().getInt("goodsId", 0);
            // The integer cast truncates, so a fractional result loses its remainder.
            bottomHeight = (int) (getResources().getDimensionPixelSize(R.dimen.goods_bottom_height)
                    / getResources().getDisplayMetrics().density);

            // A goods page never gets the light title style, whatever the style argument says.
            isDarkTitle = goodsId <= 0 && !getArguments().getBoolean(titleStyleExtra, false);

            // Only addresses with the login prefix get extra parameters; any other URL is loaded
            // exactly as passed.
            if (Util.startsWithIgnoreCase(this.url, AppSchemeConfig.LOGIN_TOKEN_URL_PREFIX)) {
                try {
                    // 固定网站添加token和userTag，保持原有参数
                    String query = new URL(this.url).getQuery();
                    Uri.Builder builder = Uri.parse(this.url).buildUpon();
                    // Each key is appended only if the existing query does not already contain it
                    // as a case-insensitive substring. For example, the query "a=1&type=2" keeps
                    // its own type, and only the missing keys are added. HashMap order means the
                    // appended order is not fixed.
                    Map<String, String> params = new HashMap<>();
                    if (!TextUtils.isEmpty(UserProfileUtil.getBaiyangLoginToken())) {
                        params.put("token", UserProfileUtil.getBaiyangLoginToken());
                    }
                    if (!TextUtils.isEmpty(UserInforUtil.getFansNo())) {
                        params.put("userTag", UserInforUtil.getFansNo());
                    }
                    params.put("identifying", "yukon");
                    params.put("type", "1");
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (query == null || !Util.containsWithIgnoreCase(query, entry.getKey())) {
                            builder.appendQueryParameter(entry.getKey(), entry.getValue());
                        }
                    }
                    this.url = builder.build().toString();
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }
        }

        // A null or empty title falls back to the browser string.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.browser);
        }

        // The VIP receiver exists only for goods pages of non-VIP users, which is why onDestroy
        // null-checks it.
        if (goodsId > 0 && !ProfileUtil.getIsVip(hostActivity)) {
            vipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    refreshGoodsExchange();
                }
            };

            IntentFilter filter = new IntentFilter("vip_pay_or_active_success");
            BroadcastUtil.registerBroadcastReceiver(hostActivity, vipReceiver, filter);
        }

        // The pay receiver is registered unconditionally, paired with the unregister in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BroadcastPaySuccess");
        filter.addAction("VipActivateSuccess");
        BroadcastUtil.registerBroadcastReceiver(hostActivity, payReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (vipReceiver != null) {
            BroadcastUtil.unregisterBroadcastReceiver(hostActivity, vipReceiver);
        }

        if (payReceiver != null) {
            BroadcastUtil.unregisterBroadcastReceiver(hostActivity, payReceiver);
        }
    }

    /*
     * 主动刷新一次购买商品信息
     */
    private boolean requestGoodsButton(boolean reload) {
        // Returns false on non-goods pages, where goodsButton is null, so callers fall back to
        // loading the web view directly. A first load passes the host activity and true flags,
        // while a reload passes null and false flags. The listener then chooses between reload and
        // loadUrl from goodsNeedReload.
        if (goodsButton != null) {
            goodsNeedReload = reload;

            goodsButton.request(!reload ? hostActivity : null, !reload, (com.garritro.lib.ui.UIUpdateListener) null, true, false,
                    !reload, goodsButtonListener);

            return true;
        }

        return false;
    }

    /*
     * 用户登陆或激活成功刷新商品购买按钮
     */
    private void refreshGoodsExchange() {
        // Does nothing until onViewCreated has created the goods view.
        if (goodsId > 0 && goodsExchangeView != null) {
            goodsExchangeView.updateVipBeanCount(); // 会员状态可能发生变更，刷新一次购买状态
        }
    }

    private void createGoodsListener() {
        // Created in onViewCreated before the first requestGoodsButton call, so the request always
        // has a listener.
        goodsButtonListener = new APIBase.ResponseListener<GetGoodsButton.GetGoodsButtonRsp>() {
            @Override
            public void onSuccess(GetGoodsButton.GetGoodsButtonRsp data, String jsonString, String errorCode, String errorMsg, boolean success) {
                if (data != null) {
                    // This only ever sets offline to true; onPageFinished is what clears it.
                    if (data.isOffline()) {
                        offline = true;
                    }

                    if (goodsExchangeView != null) {
                        // The bar is added to bottomLayout only once; later reload responses only
                        // update its content.
                        if (!goodsExchangeView.isAdded()) {
                            if (webView != null && offline) {
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                                if (lp != null) {
                                    // Clearing the ABOVE rule lets the web view extend under the
                                    // bottom goods bar. The offline flag makes onPageFinished add
                                    // body padding of the same height, so page content stays clear
                                    // of the bar.
                                    lp.getRules()[RelativeLayout.ABOVE] = 0;
                                }
                            }
                            addBottomView(goodsExchangeView);
                        }
                        // Content is refreshed on every response, including reloads triggered from
                        // onResume.
                        goodsExchangeView.updateContentView(data, goodsId);
                    }

                    // On goods pages the web page is loaded only here, so nothing loads until the
                    // goods request answers.
                    if (webView != null) {
                        if (goodsNeedReload) {
                            webView.reload();
                        } else {
                            webView.loadUrl(url);
                        }
                    }
                } else {
                    // A null response body is treated the same as a failed request.
                    showNoNetworkTip(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showNoNetworkTip(true);
            }
        };
    }

    /*
     * 给页面body设置底部内边距，高度为底部商品栏高度
     */
    private void injectBottomPadding(WebView webView) {
        // The trailing "void 0" makes the javascript: URL evaluate to undefined, so the web view
        // keeps the page instead of showing the assignment's result. With bottomHeight 48 the
        // script sets paddingBottom to "48px".
        webView.loadUrl("javascript:document.body.style.paddingBottom=\"" + bottomHeight + "px\"; void 0");
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        fullViewLayout = (FrameLayout) v.findViewById(R.id.fragment_webview_video_fullView);
        webView = (BaseWebView) v.findViewById(R.id.fragment_webview);
        tipView = (TipView) v.findViewById(R.id.fragment_webview_tip);
        // bottomLayout must be bound here before addBottomView is called, or the goods bar is
        // silently dropped.
        bottomLayout = (RelativeLayout) v.findViewById(R.id.fragment_webview_bottom_layout);


        if (isDarkTitle) {
            styleTitleBarLight();
        }

        if (hideTitleBar) {
            // This dereferences actionBar without a null check, unlike styleTitleBarLight.
            actionBar.setVisibility(View.GONE);
        }

        tipView.setClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fast double taps are ignored so one retry does not start two loads.
                if (ButtonClickUtil.isFastDoubleClick(v))
                    return;
                if (handleBack(true)) {
                    showLoadingTip();
                    // Goods pages retry through the goods request, whose listener loads url;
                    // returning here also skips the host's reload callback.
                    if (requestGoodsButton(false)) {
                        return;
                    }
                    if (webView != null) {
                        // The failing address is retried when known, because reload would repeat
                        // whatever page is current.
                        if (!TextUtils.isEmpty(failedUrl)) {
                            webView.loadUrl(failedUrl);
                        } else {
                            webView.reload();
                        }
                    }

                    if(callback != null) {
                        callback.onReloadRequested();
                    }
                }
            }
        });

        // Paired with unregisterShareReceiver in releaseWebView.
        webView.registerShareReceiver(hostActivity);
        webView.setWebViewListener(new BaseWebView.WebViewListener() {

            @Override
            public void showShareButton(final boolean showShare) {
                // Skipped once the fragment is detached; the button work is posted to the UI
                // thread.
                if (isAdded()) {
                    hostActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            LogUtil.i(tag, "showTitleShareButton show[" + showShare + "]");
                            final Button shareButton;

                            // With no configured label the normal right button shows share; with
                            // one, the separate share button is used so the configured button
                            // stays.
                            if (TextUtils.isEmpty(rightButtonString)) {
                                // 右上角"分享"按钮
                                shareButton = actionBar.getRightButton();
                            } else {
                                // 右上角动态配置按钮，可替换为"分享"按钮
                                shareButton = actionBar.getShareButton();
                            }

                            if (showShare) {
                                shareButton.setVisibility(View.VISIBLE);
                                // The black icon matches the white title bar set by
                                // styleTitleBarLight.
                                shareButton.setBackgroundResource(isDarkTitle ? R.drawable.icon_shareout_black : R.drawable.icon_shareout);
                                applyButtonSize(shareButton);
                                shareButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (webView != null) {
                                            webView.shareAction();
                                        }
                                    }
                                });
                            } else {
                                shareButton.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onReceivedTitle(String title) {
                if (hideTitleBar) {
                    getActionBar().setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(title)) {
                        // An empty page title falls back to the browser string.
                        setActionBarTitle(R.string.browser);
                    } else {
                        setActionBarTitle(title);
                    }
                }
            }

            @Override
            public void onShowCustomView2(View view) {
                // Entering fullscreen locks landscape, moves the video view into fullViewLayout
                // and hides both the web view and the bar; onCustomViewHidden undoes each step.
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullViewLayout.addView(view);
                fullViewLayout.setVisibility(View.VISIBLE);
                if (webView != null) {
                    webView.setVisibility(View.INVISIBLE);
                }
                if (actionBar != null) {
                    actionBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCustomViewHidden() {
                // Leaving fullscreen restores portrait and shows the bar again only if
                // hideTitleBar is false.
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
                try {
                    fullViewLayout.removeAllViews();
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                try {
                    fullViewLayout.setVisibility(View.GONE);
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                if (actionBar != null) {
                    if (!hideTitleBar) {
                        actionBar.setVisibility(View.VISIBLE);
                    } else {
                        actionBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public View getLoadingProgressView() {
                // Inflated once and reused for every later request; a failure to set the drawable
                // keeps the default spinner.
                if (loadingView == null) {
                    LayoutInflater inflater = LayoutInflater.from(hostActivity);
                    loadingView = inflater.inflate(R.layout.dialog_loading, null);

                    try {
                        ((ProgressBar) loadingView.findViewById(R.id.dialog_loading_progress))
                                .setIndeterminateDrawable(getResources().getDrawable(R.drawable.babyhealth_loading));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return loadingView;
            }

            @Override
            public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
                // Stored so the retry button reloads the failing address.
                failedUrl = failingUrl;
                showNoNetworkTip(true);
            }

            @Override
            public void onPageFinished(WebView view, String url, boolean hasError) {
                // After an error the no-network tip stays visible until a later page finishes
                // cleanly.
                if (!hasError) {
                    showNoNetworkTip(false);
                }
                if (callback != null) {
                    callback.onPageFinished();
                }

                // Padding is injected once per offline response, on the first page that finishes
                // after it.
                if (offline) {
                    offline = false;
                    injectBottomPadding(view);
                }

                if (webView != null && closeButton != null) {
                    // The close button is shown only while there is history to go back through,
                    // because the back button then navigates within the page.
                    if (webView.canGoBack()) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        closeButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScroll(int type, int payId) {
                if (Util.hasNetwork(hostActivity)) {
                    // The id is stored before launching payment so the later success broadcast can
                    // be matched in onPaySuccess.
                    WebViewFragment.this.payId = payId;
                    PayActivity.launch(hostActivity, type, payId, "web");
                } else {
                    ToastUtil.show(hostActivity, R.string.no_network);
                }
            }

            @Override
            public void onScrollBy(int type, int payId) {
                if (Util.hasNetwork(hostActivity)) {
                    // Same matching rule as above, but the payment starts through requestHwPayment
                    // instead of PayActivity.
                    WebViewFragment.this.payId = payId;
                    requestHwPayment(type, payId, "web");
                } else {
                    ToastUtil.show(hostActivity, R.string.no_network);
                }
            }

            @Override
            public void onLoadComplete() {
                if (hostActivity != null) {
                    try {
                        // The page asked to finish the whole host activity, not just this
                        // fragment.
                        hostActivity.finish();
                    } catch (Throwable ignore) {
                        ignore.printStackTrace();
                    }
                }
            }

            @Override
            public void onStateChanged(boolean activated, boolean isBindPhone) {
                // When activation succeeds and the right button shows the activation label, the
                // label is cleared, so the button falls back to base behaviour and its text is
                // emptied.
                if (activated && "会员码激活".equals(rightButtonString)) {
                    rightButtonString = null;
                    if (actionBar != null) {
                        actionBar.getRightButton().setText("");
                    }
                }
                if (callback != null) {
                    callback.onVipStateChanged(activated, isBindPhone);
                }
            }

            @Override
            public void onTitleBarVisible(boolean flag) {
                if (callback != null) {
                    callback.onLoadingChanged(flag);
                }
            }

            @Override
            public void onNavigationChanged(boolean flag) {
                if (callback != null) {
                    callback.onProgressChanged(flag);
                }
            }

            @Override
            public void onShareAction(String btnText, String js) {
                rightButtonString = btnText;
                // Normalises the script; for example "doShare()" becomes "javascript:doShare()",
                // while an already prefixed value is kept as is.
                if (Util.startsWithIgnoreCase(js, "javascript:")) {
                    rightButtonJs = js;
                } else {
                    rightButtonJs = "javascript:" + js;
                }
                LogUtil.i(tag, "setTitleRightButton mActionBar[" + actionBar + "] mRightButtonString[" + rightButtonString + "] mRightButtonJS[" + rightButtonJs + "]");
                if (actionBar != null && actionBar.getRightButton() != null) {
                    actionBar.getRightButton().setVisibility(View.VISIBLE);
                    actionBar.getRightButton().setText(rightButtonString);
                }
            }

            @Override
            public void onProgressChanged2(int payId) {
                if (callback != null) {
                    callback.onPayIdChanged(payId);
                }
            }

            @Override
            public void onSkip(SkipModel.ToUrlInfo info) {
                if (callback != null) {
                    callback.onSkipRequested(info);
                }
            }
        });

        // Goods pages defer loading to the goods request; other pages load url straight away.
        if (goodsId > 0) {
            goodsButton = new GetGoodsButton(goodsId, null);
            createGoodsListener();
            goodsExchangeView = new GoodsExchangeBottomView(hostActivity);
            // When handleBack(true) is false nothing is requested; failedUrl is set so the retry
            // button can load it later.
            if (handleBack(true)) {
                requestGoodsButton(false);
            } else {
                failedUrl = url;
                showNoNetworkTip(true);
            }
        } else {
            if (handleBack(true)) {
                if (webView != null) {
                    webView.loadUrl(url);
                }
            } else {
                failedUrl = url;
                showNoNetworkTip(true);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // An activity that does not implement WebViewCallback makes the cast throw; it is
            // caught and callback stays null.
            callback = (WebViewCallback) activity;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onResume() {
        try {
            // A landscape request from fullscreen video is kept; any other orientation is forced
            // to portrait.
            if (hostActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            super.onResume();

            // The bottom view sets this flag; a reload request makes the listener reload the page
            // once the response arrives, and the flag is cleared.
            if (goodsExchangeView != null && goodsExchangeView.isNeedRefresh()) {
                requestGoodsButton(true);

                goodsExchangeView.setIsNeedRefresh(false);
            }

            // Web view pause and resume are forwarded only on SDK 11 and above.
            if (Util.getSDKINT() >= 11 && webView != null) {
                webView.onResume();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();

            if (Util.getSDKINT() >= 11 && webView != null) {
                webView.onPause();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before super, and the fullscreen container is emptied
        // afterwards.
        releaseWebView();
        super.onDestroyView();
        fullViewLayout.removeAllViews();
    }

    public void addBottomView(View bottomView) {
        // Does nothing before onViewCreated has bound bottomLayout.
        if (bottomLayout != null) {
            bottomLayout.addView(bottomView);
        }
    }

    public void removeBottomView() {
        if (bottomLayout != null) {
            bottomLayout.removeAllViews();
        }
    }

    private RelativeLayout bottomLayout;

    /**
     * Detaches the web view, unregisters its share receiver, destroys it and nulls the field, so
     * every later null check skips it. Exceptions are only logged.
     */
    private void releaseWebView() {
        try {
            if (webView != null) {
                ViewGroup parent = ((ViewGroup) webView.getParent());
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.unregisterShareReceiver(hostActivity);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            LogUtil.e(tag, "release e[" + e + "]");
        }
    }

    public void exitFullscreen() {
        if (webView != null) {
            webView.hideCustomView();
        }
        // Portrait is forced even when no web view exists.
        hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public boolean handleBackPressed() {
        // The loading tip is shown even when nothing is consumed. Fullscreen exit takes priority
        // over history back, and false means the caller should handle the press.
        showLoadingTip();
        if (webView != null) {
            if (webView.isCustomViewShowing()) {
                exitFullscreen();
                return true;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void setCloseDirectly(boolean close) {
        closeDirectly = close;
    }

    @Override
    public void onLeftButtonClick(View v) {
        // With closeDirectly, web history and fullscreen are ignored and the web view is not
        // released here.
        if (closeDirectly) {
            super.onLeftButtonClick(v);
        } else if (!handleBackPressed()) {
            // The web view is released before leaving when it had nothing to go back to.
            releaseWebView();
            super.onLeftButtonClick(v);
        }
    }

    @Override
    public void onLeftButtonStyled(Button leftButton) {
        if (!showBackButton) {
            leftButton .setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onLeft2ButtonStyled(Button leftButton2) {
        // Kept so onPageFinished can toggle its visibility from the web history.
        closeButton = leftButton2;
        closeButton.setText("关闭");
    }

    @Override
    public void onRightButtonStyled(Button rightButton) {
        super.onRightButtonStyled(rightButton);
        // An empty label keeps whatever the base styling set.
        if (!TextUtils.isEmpty(rightButtonString)) {
            rightButton.setText(rightButtonString);
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        // An empty label gives the base behaviour; otherwise the stored script runs, or, without
        // one, the click goes to a BaseActivity host.
        if (TextUtils.isEmpty(rightButtonString)) {
            super.onRightButtonClick(v);
        } else {
            if (!TextUtils.isEmpty(rightButtonJs) && webView != null) {
                webView.evaluateJs(rightButtonJs);
            } else if (hostActivity != null && hostActivity instanceof BaseActivity) {
                ((BaseActivity) hostActivity).onRightButtonClick(v);
            }
        }
    }

    @Override
    public void onLeftButton2Click(View v) {
        // The close button finishes the activity regardless of web history.
        finishActivity();
    }

    public void showNoNetworkTip(boolean flag) {
        // Safe to call before the view exists or after it is destroyed, since tipView is checked.
        if (tipView != null) {
            if (flag) {
                tipView.setTipIcon(R.drawable.tip_nowifi);
                tipView.setTipMessage(R.string.no_network_notice);
                tipView.setButtonVisible(true);
                tipView.setVisibility(View.VISIBLE);
            } else {
                tipView.setVisibility(View.GONE);
            }
        }
    }

    public void showLoadingTip() {
        if (tipView != null) {
            tipView.setLoadingData(true);
        }
    }

    public boolean onPaySuccess(int payIdType, int payId, String payNO, String transaction, boolean isBindPhone) {
        LogUtil.i(tag, "paySuccess mWebView[" + webView + "] isBindPhone[" + isBindPhone + "] mPayId[" + this.payId + "] payId[" + payId + "]");
        // For example, a stored payId of 42 and a broadcast id of 42 notify the page, broadcast
        // VIP success and return true. A broadcast id of 43, or a stored payId of 0, returns
        // false.
        if (webView != null && this.payId != 0 && this.payId == payId) {
            webView.notifyPaySuccess(payIdType, payId, payNO, transaction, isBindPhone);
            BroadcastUtil.sendVipSuccess(hostActivity);
            return true;
        }
        return false;
    }

    /**
     * 支付或者激活以后通知webView
     */
    public void notifyVipActivated(Boolean success) {
        if (null != webView) {
            webView.notifyUserStatusChange(success);
        }
    }

    public void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void loadUrl(String url) {
        if (null != webView) {
            // History is marked for clearing before loading, and url is updated so later goods
            // responses load this address.
            webView.setNeedClearHistory(true);
            webView.loadUrl(this.url = url);
        }
    }

    /**
     * Implemented by the host activity and picked up in onAttach; every call is skipped when the
     * activity does not implement it.
     */
    public interface WebViewCallback {
        void onPageFinished();

        void onReloadRequested();

        void onProgressChanged(boolean finished);

        void onLoadingChanged(boolean loading);

        void onVipStateChanged(boolean activated, boolean isBindPhone);

        void onPayIdChanged(int payId);

        void onSkipRequested(SkipModel.ToUrlInfo info);
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public int getPayId() {
        return payId;
    }

    public void setShareImageUrl(String imgUrl) {
        LogUtil.i(tag, "setShareImgUrl url[" + imgUrl + "]");
        if (webView != null) {
            webView.setShareImgUrl(imgUrl);
        }
    }


    protected void requestHwPayment(int type, int payId, String payFrom) {
        // On success with a pay flag and a pay number, the payment starts through BizInitializer;
        // a pay flag without a number shows errorMsg. Without the pay flag, a one-button or
        // two-button dialog is shown whose buttons only close it. Failures and unsuccessful
        // responses are ignored silently.
        HwUnifiedOrder request = new HwUnifiedOrder(payId, payFrom);
        request.request(hostActivity, new APIBase.ResponseListener<HwUnifiedOrder.HwUnifiedOrderResponseData>() {
            @Override
            public void onSuccess(HwUnifiedOrder.HwUnifiedOrderResponseData data, String url, String errorCode, String errorMsg, boolean success) {
                if (!success) {
                    return;
                }
                if (null != data) {
                    if (data.ispay()) {
                        if (!TextUtils.isEmpty(data.getPayno())) {
                            BizInitializer.startHwPay(hostActivity, type, payFrom, data, payId);
                        } else {
                            ToastUtil.show(hostActivity, errorMsg);
                        }
                    } else {
                        // The one-button check runs first, so a response flagged both ways shows
                        // only one button.
                        if (data.isAlertWithoutCancel()) {
                            DialogUtil.showCustomAlertDialog(hostActivity, data.getMsg(), null, null, null, data.getYes(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtil.cancelDialog(v);
                                }
                            });
                        } else if (data.isAlertWithCancel()) {
                            DialogUtil.showCustomAlertDialog(hostActivity, data.getMsg(), null, data.getNo(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtil.cancelDialog(v);
                                }
                            }, data.getYes(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtil.cancelDialog(v);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(int arg0, String arg1) {
            }
        });
    }
}
