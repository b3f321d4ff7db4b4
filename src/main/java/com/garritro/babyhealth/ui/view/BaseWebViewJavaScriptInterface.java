/*
 * Connects a WebView page to native app features in both directions. The snippets that initJsList
 * collects define page-level functions that forward to window.android, and from there to the
 * @JavascriptInterface methods below. Each bridge method wraps its work in a Runnable and posts it
 * to the WebView, then passes the call to the listener, the router, the statistics tracker, a
 * dialog or the user profile. Calls from native code into the page go through executeJavascript
 * and runJavascriptAppToJs, and only do anything when the WebView implements WebViewJsCallback.
 * The listener, helper, share image URL and share flag are set through setters and are read later
 * by the posted Runnables.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.webview.WebViewHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.babyhealth.api.vipuser.MySharePic;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.vip.VipPhoneActivity;
import com.garritro.babyhealth.biz.vip.util.VipHelper;
import com.garritro.babyhealth.biz.virtualmoney.util.SkipHandler;
import com.garritro.babyhealth.ui.skin.SkinManager;
import com.garritro.lib.util.Base64Util;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.UserProfileUtil;
import com.garritro.babyhealth.util.Util;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Holds the app-side state behind the page's window.android calls: the hosting Context and
 * WebView, an optional listener and helper, and the cached share image URL.
 */
public class BaseWebViewJavaScriptInterface {

    private static final String TAG = BaseWebViewJavaScriptInterface.class.getSimpleName();

    /**
     * Compared against the fromPage argument of cyt_goshare_img to choose which statistics label
     * is recorded.
     */
    private static final String BINDING_MOBILE = "bindingMobile";

    private Context context = null;

    private WebView webView = null;

    private BaseWebView.WebViewListener webViewListener = null;

    /**
     * Starts true. When set to false, shareAction ignores every call from the page.
     */
    private boolean defaultShareEnable = true;

    private WebViewHelper webViewHelper = null;

    /**
     * Each snippet defines a global page function with the same name and arguments as a native
     * method and forwards to window.android, so it only reaches this class when the object is
     * exposed to the page under that name.
     */
    private static final String JS_SHOW_SHARE_BUTTON = "javascript:function showShareButton(show){ window.android.showShareButton(show); }";

    private static final String JS_SHARE_ACTION = "javascript:function shareAction(){ window.android.shareAction(); }";

    /**
     * Unlike the other snippets, this one calls the page's own cyt_app_pageFinish and retries if
     * that throws. With count at 0 it tries once, then waits 500, 1000 and 1500 ms between
     * retries, and stops after the fourth failed attempt because count has reached 3.
     */
    private static final String JS_PAGE_FINISH = "javascript:var count=0;function pageFinish(){try{cyt_app_pageFinish();}catch(e){if(count<3){count++;setTimeout(pageFinish,500*count);}}};pageFinish();";

    private static final String JS_SET_TITLE = "javascript:function cyt_app_setTitle(title){ window.android.cyt_app_setTitle(title); }";

    private static final String JS_JUMP_URL = "javascript:function cyt_app_jumpUrl(url){ window.android.cyt_app_jumpUrl(url); }";

    private static final String JS_PAY = "javascript:function cyt_pay(type, payid){ window.android.cyt_pay(type, payid); }";

    private static final String JS_HW_PAY = "javascript:function cyt_hw_pay(type, payid){ window.android.cyt_hw_pay(type, payid); }";

    private static final String JS_PAGE_RELOAD = "javascript:function cyt_page_reload(){ window.android.cyt_page_reload(); }";

    private static final String JS_PAGE_RELOAD_CLEAR_HISTORY = "javascript:function cyt_page_reload_clear_history(url, clearHistory){ window.android.cyt_page_reload_clear_history(url, clearHistory); }";

    private static final String JS_PAGE_CLOSE = "javascript:function cyt_page_close(){ window.android.cyt_page_close(); }";

    private static final String JS_ACTIVATE_VIP_CODE = "javascript:function cyt_activateVipCode(){ window.android.cyt_activateVipCode(); }";

    private static final String JS_BECOME_MEMBER = "javascript:function cyt_becomeMember(url){ window.android.cyt_becomeMember(url); }";

    private static final String JS_VIP_BIND_MOBILE = "javascript:function cyt_vip_bind_mobile(url){window.android.cyt_vip_bind_mobile(url); }";

    /**
     * Defines the same page function name as JS_OPEN_URL_TYPED. When both snippets are evaluated
     * in list order, the three-argument definition added later replaces this one.
     */
    private static final String JS_OPEN_URL = "javascript:function cyt_open_url(title, url){window.android.cyt_open_url(title, url); }";

    private static final String JS_OPEN_URL_TYPED = "javascript:function cyt_open_url(title, url, type){window.android.cyt_open_url(title, url, type); }";

    private static final String JS_STATISTICS = "javascript:function cyt_statistics(event, label, difstatus){window.android.cyt_statistics(event, label, difstatus); }";

    private static final String JS_CREATE_CONSULT = "javascript:function cyt_create_consult(){window.android.cyt_create_consult(); }";

    private static final String JS_POPUP = "javascript:function cyt_popup(alerttype, msg, yes, no, callback){window.android.cyt_popup(alerttype, msg, yes, no, callback); }";

    private static final String JS_GO_CONSULT = "javascript:function cyt_go_consult(url){window.android.cyt_go_consult(url); }";

    private static final String JS_IS_VIP = "javascript:function cyt_isvip(isvip, isbindphone){window.android.cyt_isvip(isvip, isbindphone); }";

    private static final String JS_IS_ZX_VIP = "javascript:function cyt_iszxvip(isvip){window.android.cyt_iszxvip(isvip); }";

    private static final String JS_PROTOCOL_BUY = "javascript:function cyt_protocol_buy(isagreement){window.android.cyt_protocol_buy(isagreement); }";

    private static final String JS_GOSHARE_IMG = "javascript:function cyt_goshare_img(type,from){window.android.cyt_goshare_img(type,from); }";

    private static final String JS_GO_PERFECT = "javascript:function cyt_go_perfect(){window.android.cyt_go_perfect(); }";

    /**
     * Several bridge methods cast context to Activity for sharing and photo preview, so those
     * paths need an Activity here. webView may be null, in which case postToWebView drops every
     * call.
     */
    public BaseWebViewJavaScriptInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Appends every bootstrap snippet to the caller's list, including constants declared further
     * down this class. JS_PAGE_FINISH comes last, so if the list is run in order, all bridge
     * functions exist before the page's finish hook is called. actionShare and
     * yxy_menu_item_selected get no snippet, so pages must call window.android for them directly.
     */
    public void initJsList(ArrayList<String> jsList) {
        jsList.add(JS_SHOW_SHARE_BUTTON);
        jsList.add(JS_SHARE_ACTION);
        jsList.add(JS_SET_TITLE);
        jsList.add(JS_JUMP_URL);
        jsList.add(JS_PAY);
        jsList.add(JS_HW_PAY);
        jsList.add(JS_PAGE_RELOAD);
        jsList.add(JS_PAGE_RELOAD_CLEAR_HISTORY);
        jsList.add(JS_PAGE_CLOSE);
        jsList.add(JS_ACTIVATE_VIP_CODE);
        jsList.add(JS_BECOME_MEMBER);
        jsList.add(JS_OPEN_URL);
        jsList.add(JS_STATISTICS);
        jsList.add(JS_VIP_BIND_MOBILE);

        jsList.add(JS_CREATE_CONSULT);
        jsList.add(JS_POPUP);
        jsList.add(JS_GO_CONSULT);
        jsList.add(JS_IS_VIP);
        jsList.add(JS_IS_ZX_VIP);
        jsList.add(JS_PROTOCOL_BUY);
        jsList.add(JS_GOSHARE_IMG);
        jsList.add(JS_GO_PERFECT);
        jsList.add(JS_BAIYANG_LOGIN_SUCCESS);
        jsList.add(JS_YXY_OPEN_IMGS);

        jsList.add(JS_APP_INFO);
        jsList.add(JS_VIP_HOME);
        jsList.add(JS_APP_GOODS_DETAILS);
        jsList.add(JS_OPEN_URL_TYPED);
        jsList.add(JS_OPEN_YOUZAN_URL);
        jsList.add(JS_YXY_JS_APP);
        jsList.add(JS_PAGE_FINISH);
    }

    /**
     * Must be implemented by the WebView itself. Otherwise injected scripts and cyt_app_jumpUrl
     * quietly do nothing, because every use is guarded by an instanceof check.
     */
    public interface WebViewJsCallback {
        void loadUrl2(String url);
        void evaluateJs(String fun);
    }

    /**
     * 分享图
     */
    private String shareImgUrl;

    /**
     * Caches the image that cyt_goshare_img shares. While this stays empty, that method asks the
     * server for one and stores the result here.
     */
    public void setShareImgUrl(String url) {
        LogUtil.i(TAG, "setShareImgUrl url[" + url + "]");
        this.shareImgUrl = url;
    }

    public void setIsDefaultShareEnable(boolean enable) {
        defaultShareEnable = enable;
    }

    public void setWebViewListener(BaseWebView.WebViewListener listener) {
        webViewListener = listener;
    }

    public void setWebViewHelper(WebViewHelper webViewHelper) {
        this.webViewHelper = webViewHelper;
    }

    /**
     * Bridge methods run on the WebView's JavaBridge thread rather than the UI thread. View.post
     * moves the work onto the view's message queue. With a null webView the Runnable is discarded,
     * with no error.
     */
    private void postToWebView(Runnable runnable) {
        if (webView != null) {
            webView.post(runnable);
        }
    }

    /**
     * Runs a script only when the WebView implements WebViewJsCallback. Otherwise the script is
     * silently dropped.
     */
    private void executeJavascript(String script) {
        if (webView instanceof WebViewJsCallback) {
            ((WebViewJsCallback) webView).evaluateJs(script);
        }
    }

    /**
     * Builds a JSON object from the sign parameters of the page's current URL. It then passes that
     * object as one single-quoted string argument to the page's cyt_app_info_callback. Any failure
     * while building or sending is logged and swallowed.
     */
    private void reportAppInfo() {
        try {
            if (webView != null) {
                JSONObject object = new JSONObject(BaseWebView.getSignParams(webView.getUrl()));
                String js = "javascript: " + "cyt_app_info_callback" + "('" + object.toString() + "')";
                LogUtil.i(TAG, "appInfoCallback js[" + js + "]");
                executeJavascript(js);
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "appInfoCallback e[" + e + "]");
        }
    }

    /**
     * Tells the page about a VIP change as skip type 116 whose toUrl is the JSON text, for example
     * {"isvip":1} for true and {"isvip":0} for false. A null isVip throws on unboxing, and the
     * exception is only printed.
     */
    public void onUserStatusChange(Boolean isVip) {
        try {
            LogUtil.i(TAG, "onUserStatusChange isvip[" + isVip + "]");
            JSONObject object = new JSONObject();
            object.put("isvip", isVip ? 1 : 0);
            runJavascriptAppToJs(116, object.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The animation flag is only logged. The page receives setyxyskin(1) when the skin is enabled
     * for this context and setyxyskin(0) otherwise.
     */
    public void applySkin(boolean animation) {
        try {
            LogUtil.i(TAG, "applySkin animation[" + animation + "]");
            String js = "javascript: " + "setyxyskin" + "(" + (SkinManager.getInstance().isSkinEnabled(context) ? 1 : 0) + ")";
            executeJavascript(js);
        } catch (Throwable e) {
            LogUtil.e(TAG, "applySkin e[" + e + "]");
        }
    }

    /**
     * SKIPMODEL_STRING is a placeholder that runJavascriptAppToJs replaces with the serialized
     * skip model.
     */
    private static final String JS_YXY_APP_JS = "javascript: yxy_app_js(SKIPMODEL_STRING);";

    /**
     * Wraps type and toUrl in a SkipModel, serializes it with Gson and passes the JSON through
     * Util.jsonToString. The result replaces the placeholder in the yxy_app_js call. For example,
     * onUserStatusChange(true) arrives here as type 116 with toUrl {"isvip":1}. This is the
     * native-to-page counterpart of yxy_js_app.
     */
    public void runJavascriptAppToJs(int type, String toUrl) {
        SkipModel mSkipModel = new SkipModel();
        mSkipModel.setType(type);
        mSkipModel.setToUrl(toUrl);
        String js = JS_YXY_APP_JS.replace("SKIPMODEL_STRING", Util.jsonToString(new Gson().toJson(mSkipModel)));
        LogUtil.i(TAG, "runJavascriptAppToJs js[" + js + "]");
        if (webView instanceof WebViewJsCallback) {
            ((WebViewJsCallback) webView).evaluateJs(js);
        }
    }

    /**
     * Only the text "yes" in any letter case shows the share button. Every other value, including
     * null, hides it.
     */
    @JavascriptInterface
    public void showShareButton(final String show) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "showShareButton show[" + show + "] mWebViewListener[" + webViewListener + "]");
                if (webViewListener != null) {
                    webViewListener.showShareButton("yes".equalsIgnoreCase(show));
                }
            }
        });
    }

    /**
     * defaultShareEnable is checked on the bridge thread before posting, so a call that has
     * already been posted still runs even if the flag changes afterwards. The actual share is done
     * only when the WebView is a BaseWebView.
     */
    @JavascriptInterface
    public void shareAction() {
        if (defaultShareEnable) {
            postToWebView(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "shareAction mWebview[" + webView + "]");
                    if (webView instanceof BaseWebView) {
                        ((BaseWebView) webView).shareAction();
                    }
                }
            });
        }
    }

    /**
     * 微信分享成长档案
     *
     * @param type     1 代表朋友，2 代表朋友圈
     * @param fromPage 区分跳转页面 我的  验证页
     */
    @JavascriptInterface
    public void cyt_goshare_img(final int type, final String fromPage) {
        // The order of steps is: double-tap guard, statistics event, network check, WeChat client
        // check, then share with the cached URL or with one fetched from the server.
        postToWebView(new Runnable() {
            @Override
            public void run() {
                // Drops repeated taps that ButtonClickUtil treats as too fast, so one tap cannot
                // start two shares or two requests.
                if (ButtonClickUtil.isFastDoubleClick(context)) {
                    return;
                }
                // With a fromPage value, type 1 or 2 combined with "mine" or BINDING_MOBILE
                // selects the event label, and any other fromPage records nothing. Any type other
                // than 1 or 2 records no event in either branch.
                if (!TextUtils.isEmpty(fromPage)) {
                    LogUtil.d(TAG, "fromPage :" + fromPage);
                    switch (type) {
                        case 1:
                            if (fromPage.equals("mine")) {
                                StatisticsUtil.onEvent(context, "vip_share", "会员中心分享微信好友");
                            } else if (fromPage.equals(BINDING_MOBILE)) {
                                StatisticsUtil.onEvent(context, "vip_share", "验证后分享微信好友");
                            }
                            break;
                        case 2:
                            if (fromPage.equals("mine")) {
                                StatisticsUtil.onEvent(context, "vip_share", "会员中心分享朋友圈");
                            } else if (fromPage.equals(BINDING_MOBILE)) {
                                StatisticsUtil.onEvent(context, "vip_share", "验证后分享朋友圈");
                            }
                            break;
                    }
                }else {
                    LogUtil.d(TAG, "fromPage :" + fromPage);
                    switch (type) {
                        case 1:
                            StatisticsUtil.onEvent(context, "vip_share", "会员中心分享微信好友");
                            break;
                        case 2:
                            StatisticsUtil.onEvent(context, "vip_share", "会员中心分享朋友圈");
                            break;
                    }
                }
                if (!Util.hasNetwork(context)) {
                    ToastUtil.show(context, R.string.no_network);
                } else {
                    // Sharing needs the WeChat client to be installed, and context is cast to
                    // Activity for both the check and the share.
                    if (ShareUtil.isClientInstalled((Activity) context, SharePlatform.WEIXIN)) {
                        LogUtil.d(TAG, "cyt_goshare_img type[" + type + "]");
                        // A URL already cached through setShareImgUrl or by an earlier successful
                        // request is shared right away, with no network round trip.
                        if (!TextUtils.isEmpty(shareImgUrl)) {
                            LogUtil.d(TAG, "cyt_goshare_img mShareImgUrl[" + shareImgUrl + "]");
                            ShareUtil.shareImageToWX((Activity) context, type, shareImgUrl);
                        } else {
                            //添加用户昵称
                            MySharePic mySharePic = new MySharePic(UserInforUtil.getNickName());
                            // Requests a share picture built for the current user's nickname.
                            mySharePic.request(context, false, false, new APIBase.ResponseListener<MySharePic.MySharePicResponseData>() {

                                @Override
                                public void onSuccess(MySharePic.MySharePicResponseData data,
                                                      String url, String jsonResult, String rootData,
                                                      boolean cache) {
                                    // Shares only when the response arrives with the cache flag
                                    // set and non-null data. Any other successful response shows
                                    // the busy toast. On success the URL is cached, so the next
                                    // tap takes the fast path above.
                                    if (cache && data != null) {
                                        LogUtil.d(TAG, "cyt_goshare_img imgUrl[" + data.getSharePicUrl() + "]");
                                        shareImgUrl = data.getSharePicUrl();
                                        ShareUtil.shareImageToWX((Activity) context, type, data.getSharePicUrl());
                                    } else {
                                        //请求失败，提示
                                        String tip = "服务器繁忙，请稍后再试！";
                                        ToastUtil.show(context, tip);
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                }
                            });
                        }
                    } else {
                        ToastUtil.show(context, R.string.uninstall_weixin);
                    }
                }
            }
        });
    }

    /**
     * Shares a web page through the default share router with the given title, text and link.
     */
    @JavascriptInterface
    public void actionShare(final String title, final String contentText, final String shareImg, final String mShareURL) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "actionShare title[" + title + "] url[" + mShareURL + "]");
                ShareContent shareContent = new ShareContent(context);
                shareContent.setShareType(ShareContent.ShareType.Webview);
                shareContent.setTitle(title);
                shareContent.setContent(contentText);
                // shareImg is Base64-decoded into a bitmap. An empty string, a decode exception or
                // a null bitmap all fall back to the bundled icon_share drawable.
                if (!TextUtils.isEmpty(shareImg)) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = Base64Util.stringtoBitmap(shareImg);
                    } catch (Throwable e) {
                        LogUtil.e(TAG, "actionShare e[" + e + "]");
                    }
                    if (bitmap != null) {
                        shareContent.setImageBit(bitmap);
                    } else {
                        shareContent.setImageId(R.drawable.icon_share);
                    }
                } else {
                    shareContent.setImageId(R.drawable.icon_share);
                }
                shareContent.setUrl(mShareURL);
                RouterUtil.openShareDefault(shareContent, null);
            }
        });
    }

    /**
     * Hands the page-supplied title to the listener's onReceivedTitle on the UI thread. It does
     * nothing when no listener is set.
     */
    @JavascriptInterface
    public void cyt_app_setTitle(final String title) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_app_setTitle title[" + title + "]");
                if (webViewListener != null) {
                    webViewListener.onReceivedTitle(title);
                }
            }
        });
    }

    /**
     * Loads the URL through the WebView's own loadUrl2 rather than through WebView.loadUrl. It
     * does nothing unless the WebView implements WebViewJsCallback.
     */
    @JavascriptInterface
    public void cyt_app_jumpUrl(final String url) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_app_jumpUrl url[" + url + "]");
                if (webView instanceof WebViewJsCallback) {
                    ((WebViewJsCallback) webView).loadUrl2(url);
                }
            }
        });
    }

    /**
     * Records a purchase-click event under the page name that BaseWebView derives from type. It
     * then forwards type and payid unchanged to the listener's onPageScroll.
     */
    @JavascriptInterface
    public void cyt_pay(final int type, final int payid) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_pay type[" + type + "] payid[" + payid + "]");
                StatisticsUtil.onEvent(context, BaseWebView.getPageName(type), "购买按钮点击");
                if (webViewListener != null) {

                    webViewListener.onPageScroll(type, payid);
                }
            }
        });
    }

    /**
     * Same as cyt_pay, but with its own event label, and it forwards to the listener's onScrollBy
     * instead.
     */
    @JavascriptInterface
    public void cyt_hw_pay(final int type, final int payid) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_hw_pay type[" + type + "] payid[" + payid + "]");
                StatisticsUtil.onEvent(context, BaseWebView.getPageName(type), "huawei购买按钮点击");
                if (webViewListener != null) {
                    webViewListener.onScrollBy(type, payid);
                }
            }
        });
    }

    /**
     * Reloads the current page.
     */
    @JavascriptInterface
    public void cyt_page_reload() {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_page_reload mWebview[" + webView + "]");
                if (webView != null) {
                    webView.reload();
                }
            }
        });
    }

    /**
     * History is cleared only when clearHistory is exactly 1, and this happens before the load. An
     * empty or null url reloads the current page, and any other url loads that address.
     */
    @JavascriptInterface
    public void cyt_page_reload_clear_history(final String url, final int clearHistory) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_page_reload_clear_history mWebview[" + webView + "]");
                if (webView != null) {
                    if (1 == clearHistory) {
                        webView.clearHistory();
                    }
                    if (TextUtils.isEmpty(url)) {
                        webView.reload();
                    } else {
                        webView.loadUrl(url);
                    }
                }
            }
        });
    }

    /**
     * Reports the page's close request to the listener as onLoadComplete. Nothing else happens
     * here.
     */
    @JavascriptInterface
    public void cyt_page_close() {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_page_close");
                if (webViewListener != null) {
                    webViewListener.onLoadComplete();
                }
            }
        });
    }

    /**
     * Opens the VIP activation-code screen through the router.
     */
    @JavascriptInterface
    public void cyt_activateVipCode() {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_activateVipCode");
                RouterUtil.openVipActivateCode();
            }
        });
    }

    /**
     * Records the become-member click, then opens the VIP purchase screen using the page-supplied
     * query URL.
     */
    @JavascriptInterface
    public void cyt_becomeMember(final String url) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_becomeMember");
                StatisticsUtil.onEvent(context, "user_home", "会员中心成为会员点击");
                RouterUtil.openVipBuyByQuery(url);
            }
        });
    }

    /**
     * Opens the URL in a new simple web page with the given title. Without a network connection it
     * shows the no-network toast instead.
     */
    @JavascriptInterface
    public void cyt_open_url(final String title, final String url) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_open_url title[" + title + "] url[" + url + "]");
                if (Util.hasNetwork(context)) {
                    RouterUtil.openWebPageSimple(title, url);
                } else {
                    ToastUtil.show(context, R.string.no_network);
                }
            }
        });
    }

    /**
     * When difstatus is 1, the label gets the app's statistics prefix. For example, label "buy"
     * becomes prefix + "buy", while any other difstatus records "buy" as it is.
     */
    @JavascriptInterface
    public void cyt_statistics(final String event, final String label, final int difstatus) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_statistics event[" + event + "] label[" + label + "] difstatus[" + difstatus + "]");
                StatisticsUtil.onEvent(context, event, (1 == difstatus ? AppConstants.getStatisticsPrefix() : "") + label);
            }
        });
    }

    /**
     * Starts the phone-binding screen with the page-supplied URL.
     */
    @JavascriptInterface
    public void cyt_vip_bind_mobile(final String url) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_vip_bind_mobile url[" + url + "]");
                VipPhoneActivity.start(context, url);
            }
        });
    }

    /**
     * Opens the consultation form with both router arguments null.
     */
    @JavascriptInterface
    public void cyt_create_consult() {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_create_consult");
                RouterUtil.openCommitConsult(null, null);
            }
        });
    }

    /**
     * Opens the baby information screen with a null argument.
     */
    @JavascriptInterface
    public void cyt_go_perfect() {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_go_perfect");
                RouterUtil.openBabyInfo(null);
            }
        });
    }

    /**
     * callback is the name of a page function. Each button builds the call text callback(1) for
     * confirm or callback(0) for cancel and runs it through executeJavascript.
     */
    @JavascriptInterface
    public void cyt_popup(final int alerttype, final String msg, final String yes, final String no, final String callback) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_popup alerttype[" + alerttype + "] callback[" + callback + "]");
                // alerttype 3 shows a single button labelled yes that reports 1. alerttype 2 shows
                // no and yes buttons that report 0 and 1. Any other alerttype shows nothing, so
                // the callback never runs.
                if (3 == alerttype) {
                    DialogUtil.showCustomAlertDialog(context, msg, null, null, null, yes, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            // Reports the click to the GrowingIO agent, then dismisses the dialog
                            // before calling back into the page.
                            VdsAgent.onClick(this, v);
                            DialogUtil.cancelDialog(v);
                            try {
                                String js = "javascript: " + callback + "(1)";
                                executeJavascript(js);
                            } catch (Throwable e) {
                                LogUtil.e(TAG, "cyt_popup e[" + e + "]");
                            }
                        }
                    });
                } else if (2 == alerttype) {
                    DialogUtil.showCustomAlertDialog(context, msg, null, no, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            DialogUtil.cancelDialog(v);
                            try {
                                String js = "javascript: " + callback + "(0)";
                                executeJavascript(js);
                            } catch (Throwable e) {
                                LogUtil.e(TAG, "cyt_popup e[" + e + "]");
                            }
                        }
                    }, yes, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            DialogUtil.cancelDialog(v);
                            try {
                                String js = "javascript: " + callback + "(1)";
                                executeJavascript(js);
                            } catch (Throwable e) {
                                LogUtil.e(TAG, "cyt_popup e[" + e + "]");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the consultation URL with a single-space title. Without a network connection it shows
     * the no-network toast instead.
     */
    @JavascriptInterface
    public void cyt_go_consult(final String url) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_go_consult url[" + url + "]");
                if (Util.hasNetwork(context)) {
                    RouterUtil.openWebPageSimple(" ", url);
                } else {
                    ToastUtil.show(context, R.string.no_network);
                }
            }
        });
    }

    /**
     * Each flag counts as true only when it equals 1, so 0, 2 or any other value becomes false.
     */
    @JavascriptInterface
    public void cyt_isvip(final int isvip, final int isbindphone) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_isvip isvip[" + isvip + "] isbindphone[" + isbindphone + "]");
                if (webViewListener != null) {
                    webViewListener.onStateChanged(1 == isvip, 1 == isbindphone);
                }
            }
        });
    }

    /**
     * Maps isvip == 1 to the listener's onTitleBarVisible.
     */
    @JavascriptInterface
    public void cyt_iszxvip(final int isvip) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_iszxvip isvip[" + isvip + "]");
                if (webViewListener != null) {
                    webViewListener.onTitleBarVisible(1 == isvip);
                }
            }
        });
    }

    /**
     * Passes isagreement == 1 to onNavigationChanged. yxy_js_app type 114 reaches the same
     * listener method through its checkbox field.
     */
    @JavascriptInterface
    public void cyt_protocol_buy(final int isagreement) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_protocol_buy isagreement[" + isagreement + "]");
                if (webViewListener != null) {
                    webViewListener.onNavigationChanged(1 == isagreement);
                }
            }
        });
    }

    /**
     * Snippet for cyt_baiyang_login_success. It is added in initJsList even though it is declared
     * here, next to its bridge method.
     */
    private static final String JS_BAIYANG_LOGIN_SUCCESS = "javascript:function cyt_baiyang_login_success(token, phone){window.android.cyt_baiyang_login_success(token, phone); }";

    /**
     * Stores the token and phone in the user profile. Only the phone is written to the log.
     */
    @JavascriptInterface
    public void cyt_baiyang_login_success(final String token, final String phone) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_baiyang_login_success phone[" + phone + "]");
                UserProfileUtil.setBaiyangLoginToken(token);
                UserProfileUtil.setBaiyangLoginPhone(phone);
            }
        });
    }

    private static final String JS_VIP_HOME = "javascript:function cyt_vip_home(){ window.android.cyt_vip_home(); }";

    /**
     * VIP users are sent to VIP zone index 0, and everyone else to the home screen with the
     * indexes 3 and 0.
     */
    @JavascriptInterface
    public void cyt_vip_home() {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                if (VipHelper.isVipUser(context)) {
                    RouterUtil.openVipZoneByIndex(0);
                } else {
                    RouterUtil.openHomeMainWithIndex(context, 3, 0);
                }
            }
        });
    }

    /**
     * The typed variant of cyt_open_url. type is only logged, so it behaves the same as the
     * two-argument version.
     */
    @JavascriptInterface
    public void cyt_open_url(final String title, final String url, final String type) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "cyt_open_url title[" + title + "] url[" + url + "] type[" + type + "]");
                if (Util.hasNetwork(context)) {
                    RouterUtil.openWebPageSimple(title, url);
                } else {
                    ToastUtil.show(context, R.string.no_network);
                }
            }
        });
    }

    private static final String JS_APP_GOODS_DETAILS = "javascript:function cyt_app_goodsDetails(url,title,goodsId){ window.android.cyt_app_goodsDetails(url,title,goodsId); }";

    /**
     * Builds the router's web intent for url and title. The goodsId text is converted with
     * Util.parseInt and attached as the "goodsId" extra, and the intent is started from this
     * class's context.
     */
    @JavascriptInterface
    public void cyt_app_goodsDetails(final String url, final String title, final String goodsId) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                Intent intent = RouterUtil.getWebIntent(context, url, title);
                intent.putExtra("goodsId", Util.parseInt(goodsId));
                context.startActivity(intent);
            }
        });
    }

    private static final String JS_OPEN_YOUZAN_URL = "javascript:function cyt_open_youzanurl(url){window.android.cyt_open_youzanurl(url); }";

    /**
     * Passes the URL straight to the router's youzan handler, with no network check.
     */
    @JavascriptInterface
    public void cyt_open_youzanurl(final String url) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                RouterUtil.openYouzanUrl(url);
            }
        });
    }

    private static final String JS_YXY_OPEN_IMGS = "javascript:function yxy_openimgs(yxy_sort, img_urls){window.android.yxy_openimgs(yxy_sort, img_urls); }";

    /**
     * Does nothing for a null or empty array. Otherwise it copies the URLs into a list and opens
     * the photo preview starting at imgUrls[index], so index must be a valid position in the
     * array.
     */
    @JavascriptInterface
    public void yxy_openimgs(final int index, final String[] imgUrls) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                if (imgUrls != null && imgUrls.length > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    for (String url : imgUrls) {
                        list.add(url);
                    }
                    RouterUtil.openPhotoPreviewWithList((Activity) context, -1, list, imgUrls[index], false);
                }
            }
        });
    }

    /**
     * Passes the item id and then the name to the helper's clickItem, which is the reverse of the
     * page's argument order. It does nothing until setWebViewHelper has been called.
     */
    @JavascriptInterface
    public void yxy_menu_item_selected(final String itemName, final String itemId) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                if (webViewHelper != null) {
                    webViewHelper.clickItem(itemId, itemName);
                }
            }
        });
    }

    private static final String JS_APP_INFO = "javascript:function cyt_app_info(){ window.android.cyt_app_info(); }";

    /**
     * Posted like every other bridge call, so reportAppInfo reads the WebView's URL on the UI
     * thread.
     */
    @JavascriptInterface
    public void cyt_app_info() {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                reportAppInfo();
            }
        });
    }

    private static final String JS_YXY_JS_APP = "javascript:function yxy_js_app(skipmodel){window.android.yxy_js_app(skipmodel); }";

    /**
     * Decodes a SkipModel sent by the page. Its toUrl is decoded a second time as ToUrlInfo, and
     * if that inner decode fails, toUrlInfo stays null and types 110, 113 and 114 are skipped.
     */
    @JavascriptInterface
    public void yxy_js_app(final String skipmodel) {
        postToWebView(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.i(TAG, "yxy_js_app skipmodel[" + skipmodel + "]");
                    SkipModel mSkipModel = new Gson().fromJson(skipmodel, SkipModel.class);
                    SkipModel.ToUrlInfo toUrlInfo = null;
                    try {
                        toUrlInfo = new Gson().fromJson(mSkipModel.getToUrl(), SkipModel.ToUrlInfo.class);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Types 106, 110, 113 and 114 go to the listener, and every other type is
                    // handed to SkipHandler. A null or malformed skipmodel throws, and the outer
                    // catch prints the error and drops the call.
                    switch (mSkipModel.getType()) {
                        // toUrl must be a JSON object with "text" and "js" keys. A missing key
                        // throws JSONException, which the outer catch swallows, so no share
                        // happens.
                        case 106:
                            //分享的动作
                            if(webViewListener != null){
                                //解析数据
                                JSONObject data = new JSONObject(mSkipModel.getToUrl());
                                //获取分享的文字
                                String shareContent = data.getString("text");
                                //获取js脚本
                                String script = data.getString("js");
                                webViewListener.onShareAction(shareContent,script);
                            }
                            break;
                        case 110:
                            if(webViewListener != null && toUrlInfo != null){
                                webViewListener.onSkip(toUrlInfo);
                            }
                            break;
                        // Forwards the pay type from the decoded toUrl to the listener's
                        // onProgressChanged2.
                        case 113:
                            if(webViewListener != null && toUrlInfo != null){
                                webViewListener.onProgressChanged2(toUrlInfo.getPayType());
                            }
                            break;
                        case 114:
                            if(webViewListener != null && toUrlInfo != null){
                                webViewListener.onNavigationChanged(toUrlInfo.getCheckBox() == 1);
                            }
                            break;
                        default:
                            SkipHandler.handleSkip(context, mSkipModel);
                            break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
