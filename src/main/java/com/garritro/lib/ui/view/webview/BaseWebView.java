/*
 * A WebView subclass that sets up its settings once per instance, adds signed parameters to URLs
 * of a fixed set of hosts, and links the page and the app through a JavaScript bridge registered
 * as "android". Loads go through loadUrl, then getFinalUrl, then commloadUrl, which puts the
 * signed common parameters into the query string and into the request headers. Link clicks go
 * through MyWebViewClient.shouldOverrideUrlLoading, which applies UrlOverrideAction handlers, app
 * schemes and the same rewrite. Scripts requested before a page finishes wait in mJsList, and
 * pageFinished runs them when MyWebChromeClient sees progress reach 100. File uploads store the
 * page's ValueCallback on the view, so activity results must be passed to onActivityResult, which
 * answers it. registerBroadcastReceiver must be paired with unregisterBroadcastReceiver.
 */
package com.garritro.lib.ui.view.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.Header;
import com.garritro.lib.api.NameValuePair;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.eventbus.event.QRCodeResultEvent;
import com.garritro.lib.eventbus.event.ShareByPlatformResultEvent;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.ExceptionTracker;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatSupportable;
import com.garritro.lib.ui.view.webview.cache.WebViewCacheManager;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ChannelUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseWebView extends WebView implements SkinCompatSupportable, BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface {

    /**
     * Asks the page to pass the title, content, base64 image and URL of its global share object to
     * actionShare on the bridge registered as "android". The page throws if share is undefined.
     * Like any script sent through runJavascript, it is queued until the page finishes.
     */
    private static final String ACTION_SHARE_JS = "javascript:(function (){ window.android.actionShare(share.share_title, share.share_content, share.image_base64, share.share_url);})();";

    /**
     * Template for the share callback. shareSuccess swaps the word platform for the real value, so
     * the value "c1,p1" runs javascript: shareOk("c1,p1").
     */
    private static final String ACTION_SHARE_SUCCESS = "javascript: shareOk(\"platform\")";

    private static final String TAG = "BaseWebView";
    private Context mContext;
    /**
     * Read once when the class loads and passed by init to setWebContentsDebuggingEnabled for
     * every instance. Only the text true, in any letter case, turns it on; a missing property
     * leaves it false.
     */
    public static boolean mWebViewDebug = "true".equalsIgnoreCase(Util.getPropertyValue("webview_debug"));


    /**
     * Scripts that pageFinished loads in list order. runJavascript appends to it while
     * mIsLoadFinished is false.
     */
    private ArrayList<String> mJsList = new ArrayList<>();
    // The bridge scripts initJsList puts first in mJsList run on every page; the scripts queued after them, once.
    private int mBridgeJsCount = 0;
    /**
     * Checked in insertion order by shouldOverrideUrlLoading. The first action whose canHandleUrl
     * returns true decides the result, and init always adds the scheme action first.
     */
    private ArrayList<UrlOverrideAction> mUrlOverrideActions = new ArrayList<>();
    /**
     * False from onPageStarted until pageFinished runs. While it is false, runJavascript queues
     * scripts instead of running them.
     */
    private boolean mIsLoadFinished = false;
    private WebViewListener mWebViewListener = null;
    /**
     * When true, shouldOverrideUrlLoading returns true for every link that no UrlOverrideAction
     * took, so the page never navigates inside this view.
     */
    private boolean mLoadNewWebview = false;
    /**
     * One-shot flag read by doUpdateVisitedHistory, which clears the back history once and then
     * resets the flag to false.
     */
    private boolean mNeedClearHistory = false;
    /**
     * Read by onTouchEvent. When true, a horizontal swipe stays with the page and a vertical one
     * may go to the parent; when false, the two are swapped.
     */
    private boolean mSupportH5BannerChange = true;
    private MyWebChromeClient mMyWebChromeClient = null;
    /**
     * Objects for the prompt-based bridge, keyed by the window property name that createJsMethod
     * defines for each.
     */
    private HashMap<String, Object> mJsInterfaceMap = new HashMap<String, Object>();
    /**
     * Script built by genJavascriptInterfacesString. injectJavascriptInterfaces reuses it until
     * removeJavascriptInterface sets it back to null.
     */
    private String mJsStringCache = null;
    /**
     * Set by onReceivedError for http(s) failures and cleared by every onLoadResource.
     * pageFinished passes it to the listener, and onReceivedTitle uses it to suppress titles of
     * failed loads.
     */
    private boolean mIsLoadError = false;
    private WebViewHelper mWebViewHelper = null;
    private BaseWebViewJavaScriptInterface mJavaScripInterface = null;
    /**
     * Pending result for the openFileChooser overloads. onActivityResult or
     * resetFileUploadCallback answers it and then sets it to null.
     */
    private ValueCallback<Uri> mFileUploadCallbackLowVersion = null;
    /**
     * Pending result for onShowFileChooser. It can receive several Uris when the selection comes
     * back as clip data.
     */
    private ValueCallback<Uri[]> mFileUploadCallbackHighVersion = null;
    /**
     * Request codes that tie activity results back to this view. onActivityResult checks only the
     * camera-permission code by value, and treats any other code that comes with RESULT_OK as a
     * picked file.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 8000;
    private static final int REQUEST_CODE_IMAGE_PICKER = 8001;
    private static final int REQUEST_CODE_REQUEST_CAMERA_PERMISSIONS = 8002;
    /**
     * Copied from clampedX in onOverScrolled, so it is true when the page has reached a horizontal
     * edge. It is reset on each ACTION_DOWN.
     */
    private boolean isScrollX = false;
    /**
     * When true, onTouchEvent hands the gesture back to the parent on up or cancel, and lets
     * isScrollX decide interception during moves.
     */
    private boolean isInViewPager = false;
    /**
     * Set by the view-tree scroll listener added in init and cleared on ACTION_DOWN. isScrolled
     * therefore reports whether anything scrolled since the last touch-down.
     */
    private boolean scrolled = false;
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = null;

    /**
     * Returns false for every URL, so onReceivedSslError always shows its dialog and asks the user
     * before proceeding.
     */
    public static boolean isProcessOnSslError(String url) {
        return false;
    }

    public boolean isScrolled() {
        return scrolled;
    }

    public void setInViewPager(boolean inViewPager) {
        isInViewPager = inViewPager;
    }

    public boolean isInViewPager() {
        return isInViewPager;
    }

    public boolean isLoadFinished() {
        LogUtil.i(TAG, "isLoadFinished mIsLoadFinished[" + mIsLoadFinished + "]");
        return mIsLoadFinished;
    }

    public void setLoadNewWebview(boolean loadNewWebview) {
        this.mLoadNewWebview = loadNewWebview;
    }

    public void setNeedClearHistory(boolean needClearHistory) {
        this.mNeedClearHistory = needClearHistory;
    }

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    /**
     * The superclass gets the context from getFixedContext, while the styled attributes and init
     * use the caller's context. isSyncWebViewFont has to be read before init, because
     * initWebViewSetting checks it to decide on text zoom.
     */
    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseWebView, defStyle, 0);
        isSyncWebViewFont = typedArray.getBoolean(R.styleable.BaseWebView_isSyncWebViewFont, false);
        typedArray.recycle();
        if (!isInEditMode()) {
            init(context, attrs, defStyle);
        }
    }

    public static boolean isAddParams(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        host = host == null ? "" : host.toLowerCase(Locale.ROOT);
        boolean result = host.endsWith(".sitea.example") ||
                host.endsWith(".siteb.example") ||
                host.endsWith(".sitec.example") ||
                host.startsWith("192.168.") ||
                host.endsWith(".sited.example")||
                host.endsWith(".sitee.example");
        LogUtil.i(TAG, "isAddParams result[" + result + "] url[" + url + "]");
        return result;
    }

    /**
     * Signs the URL with the common API headers and turns each header into one map entry. childId
     * and memberId2 of the current child are added only when signing produced headers, and null
     * ids are sent as empty strings. Hosts that isAddParams rejects get an empty map. getFinalUrl
     * uses the same map as query parameters and commloadUrl uses it as request headers.
     */
    public static HashMap<String, String> getCommonParams(String url) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        if (isAddParams(url)) {
            Header[] headers = APIBase.getSignHeader(url, APIUtils.getCommonHeaders(), null);
            if (headers != null && headers.length > 0) {
                for (NameValuePair pair : headers) {
                    paramsMap.put(pair.getName(), pair.getValue());
                }

                Child child = UserInforUtil.getCurChild();
                if (child != null) {
                    paramsMap.put("childId", child.getId() == null ? "" : child.getId());
                    paramsMap.put("memberId2", child.getMemberId2() == null ? "" : child.getMemberId2());
                }
            }
        }

        return paramsMap;
    }

    /**
     * Below API 23 the view is built on a context created from an empty Configuration. From API 23
     * on, the caller's context is used unchanged.
     */
    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            Configuration config = new Configuration();
            return context.createConfigurationContext(config);
        } else {
            return context;
        }
    }

    private String getHost(String url) throws Exception {
        return new URL(url).getHost();
    }

    private ArrayList<String> getJsList() {
        return mJsList;
    }

    /**
     * mContext is set first because initWebViewSetting reads it to build the user agent. The
     * bridge fills mJsList through initJsList before mBridgeJsCount takes its size, so the count
     * marks where the one-time scripts begin. The scroll listener added at the end is removed
     * again in onDetachedFromWindow.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        mWebViewHelper = new WebViewHelper(this, context, attrs, defStyle);
        WebSettings webSettings = initWebViewSetting(context);
        initOtherSetting(webSettings);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        setWebViewClient(new MyWebViewClient());
        setDownloadListener(new MyWebViewDownLoadListener());
        mMyWebChromeClient = new MyWebChromeClient();
        setWebChromeClient(mMyWebChromeClient);
        VdsAgent.setWebChromeClient(this, mMyWebChromeClient);

        removeSearchBoxImpl();
        mJavaScripInterface = new BaseWebViewJavaScriptInterface(context, this);
        mJavaScripInterface.setWebViewHelper(mWebViewHelper);
        mJavaScripInterface.initJsList(mJsList);
        mBridgeJsCount = mJsList.size();
        // Registered under the name that ACTION_SHARE_JS calls, window.android.
        addJavascriptInterface(mJavaScripInterface, "android");
        initDefaultUrlOverrideAction();
        try {
            // Kept in its own try, so a platform that rejects the call still completes init.
            WebView.setWebContentsDebuggingEnabled(mWebViewDebug);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Util.disableAccessibility(context);
        // Any scroll in the view tree sets the flag, not only scrolling of this view's own
        // content.
        onScrollChangedListener = ()->scrolled = true;
        if (getViewTreeObserver() != null)
            getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    }

    protected boolean isSyncWebViewFont() {
        return isSyncWebViewFont;
    }

    /**
     * Comes from the isSyncWebViewFont styled attribute and defaults to false. When true,
     * initWebViewSetting leaves the system text zoom and layout algorithm unchanged.
     */
    private boolean isSyncWebViewFont;

    /**
     * Protected so subclasses can change these settings. Allowing multiple windows, together with
     * letting scripts open windows, is what sends window.open calls to
     * MyWebChromeClient.onCreateWindow.
     */
    protected void initOtherSetting(WebSettings webSettings) {
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * Adds the action that sends app and payment schemes to Util.startScheme, matched without
     * regard to letter case. Because init adds it before any caller can add actions, it takes
     * these schemes ahead of any later action.
     */
    private void initDefaultUrlOverrideAction() {
        UrlOverrideAction defaultUrlOverrideAction = new UrlOverrideAction() {
            @Override
            public boolean canHandleUrl(WebView webView, String urlString) {
                if (Util.startsWithIgnoreCase(urlString, "sitec://") || Util.startsWithIgnoreCase(urlString, "sitef://")
                        || Util.startsWithIgnoreCase(urlString, "weixin://") || Util.startsWithIgnoreCase(urlString, "tbopen://")
                        || Util.startsWithIgnoreCase(urlString, "alipays://") || Util.startsWithIgnoreCase(urlString, "openApp.jdMobile://")) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean handleUrlOverride(WebView webView, String urlString) {
                // Whatever startScheme returns becomes the return value of
                // shouldOverrideUrlLoading for this URL.
                return Util.startScheme(getContextOf(BaseWebView.this), urlString);
            }
        };

        mUrlOverrideActions.add(defaultUrlOverrideAction);
    }

    /**
     * Actions are appended, so they are checked after the default scheme action and after any
     * actions added earlier. Null entries are skipped when the list is checked.
     */
    public void addUrlOverrideAction(UrlOverrideAction... actions) {
        for (UrlOverrideAction action : actions) {
            mUrlOverrideActions.add(action);
        }
    }

    public void setOverScrollTopAction(Runnable action) {
        overScrollTopAction = action;
    }

    public void setOnCustomScrollListener(OnCustomScrollListener l) {
        mOnCustomScrollListener = l;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebSettings initWebViewSetting(Context context) {
        WebSettings webSettings = getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            webSettings.setAppCachePath(context.getDir("webappcache", 0).getPath());
            // The app cache limit is 1024 * 1024 * 20 = 20,971,520 bytes.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 20);
            webSettings.setAppCacheEnabled(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            webSettings.setDatabasePath(context.getDir("webdatabasecache", 0).getPath());
            webSettings.setDatabaseEnabled(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }


        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        String ua = null;
        try {
            ua = webSettings.getUserAgentString();
            // Adds a CYTYXY/ token with the app's version name to the end of the default user
            // agent. If anything here throws, the user agent is left as it was.
            ua += " CYTYXY/" + Util.getAppVersionName(mContext);
            LogUtil.i(TAG, "init ua[" + ua + "]");
            webSettings.setUserAgentString(ua);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // Scripts in file: pages may not read other file URLs or content from other origins.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        // Unless the font is synced, text zoom is fixed at 100 percent so the system font size
        // does not scale pages. The empty catch lets init continue on platforms that reject
        // TEXT_AUTOSIZING.
        if (!isSyncWebViewFont()) {
            webSettings.setTextZoom(100);
            try{
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            }catch (Throwable t){
            }
        }

        webSettings.setSupportZoom(true);
        boolean wideViewPort = false;
        // On dense screens whose current scale is below the density, the wide viewport is turned
        // off and the initial scale is set to the density times 100; for example, a density of 3.0
        // gives setInitialScale(300). Otherwise the wide viewport is used, and the choice is
        // recorded in wideViewPort for the debug event below.
        if (ScreenUtil.getScreenDensity(context) > 1 && getScale() < ScreenUtil.getScreenDensity(context)) {
            webSettings.setUseWideViewPort(false);
            setInitialScale((int) (ScreenUtil.getScreenDensity(context) * 100));
        } else {
            wideViewPort = true;
            webSettings.setUseWideViewPort(true);
        }

        // Reports the zoom, scale and screen metrics as a debug statistics event each time a view
        // is built, with the viewport choice as the last value.
        StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, "webview_debug", "BaseWebView Zoom[" + webSettings.getDefaultZoom() + "] Scale[" + getScale() + "] density["
                + ScreenUtil.getScreenDensity(context) + "] density dpi[" + ScreenUtil.getScreenDensityDpi(context) + "] scaled density[" + ScreenUtil.getScreenScaledDensity(context) + "] x dpi[" + ScreenUtil.getScreenXDpi(context)
                + "] y dpi[" + ScreenUtil.getScreenYDpi(context) + "]", wideViewPort + "");
        return webSettings;
    }

    /**
     * Returns true, so addJavascriptInterface and removeJavascriptInterface always go to the
     * platform implementation.
     */
    private boolean hasJellyBeanMR1() {
        return true;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        // An empty or null name is ignored instead of being registered.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (hasJellyBeanMR1()) {
            super.addJavascriptInterface(object, name);
        } else {
            mJsInterfaceMap.put(name, object);
        }
    }

    @Override
    public void removeJavascriptInterface(String name) {
        if (hasJellyBeanMR1()) {
            super.removeJavascriptInterface(name);
        } else {
            mJsInterfaceMap.remove(name);
            mJsStringCache = null;
            injectJavascriptInterfaces();
        }
    }

    /**
     * A load whose query contains cyt_webview_clear_cache=1 clears the WebView cache first; any
     * other value leaves the cache alone.
     */
    private static final String CLEAR_CACHE_KEY = "cyt_webview_clear_cache";

    @Override
    @TargetApi(8)
    public void commloadUrl(String url) {
        commloadUrl(url, null);
    }

    /**
     * Every URL that is not a javascript: URL is logged to ExceptionTracker, and a null or empty
     * URL stops there. Caller headers are copied first and common parameters after, so a common
     * parameter replaces a caller header with the same name; for example, a caller childId=1 is
     * overwritten by the current child's id. Exceptions from the load are printed and dropped.
     */
    private void commloadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url != null && !url.startsWith("javascript:")) {
            ExceptionTracker.log(url, "load url @" + toString());
        }
        if (!TextUtils.isEmpty(url)) {
            try {
                if ("1".equals(Util.getQueryParameter(url, CLEAR_CACHE_KEY))) {
                    WebViewCacheManager.clearCache(getContext());
                }
                HashMap<String, String> headersMap = new HashMap<String, String>();
                if (additionalHttpHeaders != null) {
                    headersMap.putAll(additionalHttpHeaders);
                }
                headersMap.putAll(getCommonParams(url));
                // In this class, every super.loadUrl is followed by VdsAgent.loadUrl with the same
                // arguments.
                super.loadUrl(url, headersMap);
                VdsAgent.loadUrl(this, url, headersMap);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        // Rewrites the URL, loads it with the signed headers, and then passes applySkin(false) to
        // the bridge.
        commloadUrl(getFinalUrl(url));
        applySkin(false);
    }

    @Override
    @TargetApi(8)
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        commloadUrl(getFinalUrl(url), additionalHttpHeaders);
        applySkin(false);
    }

    /**
     * For http(s) urls of the known hosts, puts the common sign parameters in front of the
     * original query parameters that they don't replace.
     */
    public String getFinalUrl(String url) {
        if (!TextUtils.isEmpty(url) && Util.startsWithIgnoreCase(url, "http") && isAddParams(url)) {
            try {
                Uri uri = Uri.parse(url);
                // The query is cleared and rebuilt from scratch, so the original parameter order
                // is not kept.
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.clearQuery();
                HashMap<String, String> paramsMap = getCommonParams(url);
                if (paramsMap != null) {
                    for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                        builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                if (!TextUtils.isEmpty(mFrom)) {
                    builder.appendQueryParameter("spm", mFrom);
                }
                // Each distinct original name is added back once, with its first value. A name
                // repeated in the URL, as in x=1&x=2, comes back as x=1 only and is reported as a
                // SameQuery debug event.
                Set<String> queryNames = uri.getQueryParameterNames();
                if (queryNames != null) {
                    boolean hasSameQuery = false;
                    for (String name : queryNames) {
                        // Names already supplied by the common parameters are skipped, so a
                        // childId already in the link is replaced by the current child's id.
                        if (paramsMap == null || !paramsMap.containsKey(name)) {
                            builder.appendQueryParameter(name, uri.getQueryParameter(name));
                        }
                        if (!hasSameQuery && Util.getCount(uri.getQueryParameters(name)) > 1) {
                            hasSameQuery = true;
                        }
                    }
                    if (hasSameQuery) {
                        StatisticsUtil.onOurEvent(getContext(), StatisticsUtil.LOG_TYPE_DEBUG, "SameQuery", url);
                    }
                }
                url = builder.build().toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    @Override
    public void runJavascript(String javascript) {
        LogUtil.i(TAG, "runJavascript mIsLoadFinished[" + mIsLoadFinished + "] javascript[" + javascript + "]");

        if (mIsLoadFinished) {
            try {
                super.loadUrl(javascript);
                VdsAgent.loadUrl(this, javascript);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            mJsList.add(javascript);
        }
    }

    /**
     * Sends a typed message to the page through the bridge. Does nothing when init was skipped.
     */
    public void runJavascriptAppToJs(int type, String data) {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.runJavascriptAppToJs(type, data);
        }
    }

    /**
     * Loads each non-empty entry directly through the platform loadUrl, skipping getFinalUrl and
     * the signed headers. An exception in one entry is printed and the loop goes on with the rest.
     */
    public void addJsUrl(ArrayList<String> jsUrlList) {
        for (int i = 0; i < jsUrlList.size(); ++i) {
            String url = jsUrlList.get(i);
            if (!TextUtils.isEmpty(url)) {
                try {
                    super.loadUrl(url);
                    VdsAgent.loadUrl(this, url);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces the page with about:blank through the platform call, with no rewrite and no
     * headers.
     */
    public void resetPage() {
        super.loadUrl("about:blank");
        VdsAgent.loadUrl(this, "about:blank");
    }

    /**
     * Called from onProgressChanged when progress reaches 100. The flag is set before the listener
     * runs, so scripts the listener passes to runJavascript run at once instead of joining the
     * queue; after that, all of mJsList is loaded.
     */
    private void pageFinished(WebView view, String url) {
        try {
            LogUtil.i(TAG, "pageFinished view[" + view + "] url[" + url + "]");
            mIsLoadFinished = true;
            if (mWebViewListener != null) {
                mWebViewListener.onPageFinished(view, url, mIsLoadError);
            }
            addJsUrl(getJsList());
            // Removes only the one-time scripts. For example, with 3 bridge scripts and 2 queued
            // the size is 5, subList(3, 5) is cleared, and the size goes back to 3.
            mJsList.subList(mBridgeJsCount, mJsList.size()).clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one self-invoking script that defines every registered interface. With an empty map
     * it clears the cache and returns null, so nothing is injected.
     */
    private String genJavascriptInterfacesString() {
        if (mJsInterfaceMap.size() == 0) {
            mJsStringCache = null;
            return null;
        }

        Iterator<Map.Entry<String, Object>> iter = mJsInterfaceMap.entrySet().iterator();
        StringBuilder script = new StringBuilder();
        script.append("javascript:(function JsAddJavascriptInterface_(){");
        try {
            while (iter.hasNext()) {
                Map.Entry<String, Object> entry = iter.next();
                String interfaceName = entry.getKey();
                Object obj = entry.getValue();
                createJsMethod(interfaceName, obj, script);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        script.append("})()");
        return script.toString();
    }

    /**
     * Defines window.[interfaceName] in the page, with one function per public method of obj
     * that sends its call as JSON through prompt(), see handleJsInterface.
     */
    private void createJsMethod(String interfaceName, Object obj, StringBuilder script) {
        // Returns without writing anything when the name, the object or the builder is missing.
        if (TextUtils.isEmpty(interfaceName) || obj == null || script == null) {
            return;
        }

        Class<?> cls = obj.getClass();
        // The typeof guard defines the object only when the page does not already have it, so
        // injecting again on every callback leaves an existing definition in place.
        script.append("if(typeof(window.");
        script.append(interfaceName);
        script.append(")!='undefined'){");
        script.append("}else {");
        script.append("    window.");
        script.append(interfaceName);
        script.append("={");
        // getMethods lists every public method, including inherited ones; names listed in
        // mFilterMethods are left out.
        Method[] methods = cls.getMethods();
        for (Method method : methods) {
            String methodName = method.getName();
            if (filterMethods(methodName)) {
                continue;
            }
            script.append("        ");
            script.append(methodName);
            script.append(":function(");
            // Parameters are named arg0 to argN-1. A method with two parameters produces
            // function(arg0,arg1) and args:[arg0,arg1]; a method with none produces function() and
            // args:[].
            int len = method.getParameterTypes().length;
            if (len > 0) {
                for (int i = 0; i < len - 1; i++) {
                    script.append(VAR_ARG_PREFIX);
                    script.append(i);
                    script.append(",");
                }
                script.append(VAR_ARG_PREFIX);
                script.append(len - 1);
            }
            script.append(") {");
            // Only methods that return a value pass the prompt's answer back to the page; for void
            // methods the answer is discarded. For an interface x and a method foo, the body reads
            // prompt('BaseWebViewApp:'+JSON.stringify({obj:'x',func:'foo',args:[...]})).
            if (method.getReturnType() != void.class) {
                script.append("            return ");
                script.append("prompt('");
                script.append(MSG_PROMPT_HEADER);
                script.append("'+");
            } else {
                script.append("            prompt('");
                script.append(MSG_PROMPT_HEADER);
                script.append("'+");
            }
            script.append("JSON.stringify({");
            script.append(KEY_INTERFACE_NAME);
            script.append(":'");
            script.append(interfaceName);
            script.append("',");
            script.append(KEY_FUNCTION_NAME);
            script.append(":'");
            script.append(methodName);
            script.append("',");
            script.append(KEY_ARG_ARRAY);
            script.append(":[");
            if (len > 0) {
                for (int k = 0; k < len - 1; k++) {
                    script.append(VAR_ARG_PREFIX);
                    script.append(k);
                    script.append(",");
                }
                script.append(VAR_ARG_PREFIX);
                script.append(len - 1);
            }
            script.append("]})");
            script.append(");");
            script.append("        }, ");
        }


        script.append("    };");
        script.append("}");
    }

    /**
     * Takes only prompts that start with MSG_PROMPT_HEADER; any other prompt returns false and
     * goes to the default dialog. The remainder is parsed as the JSON written by createJsMethod. A
     * parse error or a failed call cancels the prompt and returns false.
     */
    private boolean handleJsInterface(
            WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (!message.startsWith(MSG_PROMPT_HEADER)) {
            return false;
        }

        String jsonStr = message.substring(MSG_PROMPT_HEADER.length());
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            String interfaceName = jsonObj.getString(KEY_INTERFACE_NAME);
            String methodName = jsonObj.getString(KEY_FUNCTION_NAME);
            JSONArray argsArray = jsonObj.getJSONArray(KEY_ARG_ARRAY);
            Object[] methodArgs = null;
            int methodArgsLen = 0;
            if (argsArray != null && (methodArgsLen = argsArray.length()) > 0) {
                methodArgs = new Object[methodArgsLen];
                for (int k = 0; k < methodArgsLen; ++k) {
                    methodArgs[k] = argsArray.get(k);
                    // Values whose class has an empty simple name are passed as an empty string.
                    // Anonymous classes have such a name, and Android's org.json represents
                    // JSONObject.NULL with one, so a JS null argument arrives as an empty string.
                    if ("".equals(methodArgs[k].getClass().getSimpleName())) {
                        methodArgs[k] = "";
                    }
                }
            }
            if (invokeJSInterfaceMethod(result, interfaceName, methodName, methodArgs)) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        result.cancel();
        return false;
    }

    /**
     * Finds the method by name and by the parameter types derived from the JSON values, invokes
     * it, and confirms the prompt with the result's toString, or with an empty string for null. An
     * unknown interface name cancels the prompt at once. A missing method or a call that throws is
     * printed, and the method returns false.
     */
    private boolean invokeJSInterfaceMethod(JsPromptResult result, String interfacename, String methodName,
                                            Object args[]) {
        boolean succ = false;

        Object obj = null;
        if ((obj = mJsInterfaceMap.get(interfacename)) == null) {
            result.cancel();
            return false;
        }

        Class<?>[] parameterTypes = null;
        int len = 0;
        if (args != null) {
            len = args.length;
        }
        if (len > 0) {
            parameterTypes = new Class<?>[len];
            for (int i = 0; i < len; i++) {
                parameterTypes[i] = getClassFromJsonObject(args[i]);
            }
        }

        try {
            Method method = obj.getClass().getMethod(methodName, parameterTypes);
            Object retValue = method.invoke(obj, args);
            result.confirm(((retValue == null) || (retValue.getClass() == void.class)) ? "" : retValue.toString());
            succ = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        result.cancel();
        return succ;
    }


    /**
     * Reuses the cached script when there is one. Otherwise it builds the script again; with no
     * registered interfaces that gives null, and nothing is loaded.
     */
    private void injectJavascriptInterfaces() {
        if (!TextUtils.isEmpty(mJsStringCache)) {
            loadJavascriptInterfaces();
            return;
        }
        mJsStringCache = genJavascriptInterfacesString();
        loadJavascriptInterfaces();
    }

    /**
     * Skips callbacks whose view is not a BaseWebView. The script is always loaded into this
     * instance.
     */
    private void injectJavascriptInterfaces(WebView view) {
        if (view instanceof BaseWebView) {
            injectJavascriptInterfaces();
        }
    }

    /**
     * Lets the helper handle a click on the title bar's right button. Returns false when there is
     * no helper.
     */
    public boolean onRightButtonClick(Context context, View view) {
        if (mWebViewHelper != null) {
            return mWebViewHelper.handleRightButtonClick(context, view);
        }
        return false;
    }

    public String getRightButtonString() {
        if (mWebViewHelper != null) {
            return mWebViewHelper.getTitle();
        }
        return null;
    }

    public void setRightButtonString(String text) {
        if (mWebViewHelper != null) {
            mWebViewHelper.setTitle(text);
        }
    }

    public void setTitleRightButton(Context context, Button button, String image, String text, String title, boolean isVideo) {
        if (mWebViewHelper != null) {
            mWebViewHelper.setTitleRightButton(context, button, image, text, title, isVideo);
        }
    }

    /**
     * Stores the listener and also gives it to the bridge, so events from this view and from the
     * bridge reach the same object.
     */
    public void setWebViewListener(WebViewListener listener) {
        mWebViewListener = listener;
        if (mJavaScripInterface != null) {
            mJavaScripInterface.setWebViewListener(mWebViewListener);
        }
    }

    public void setDefaultShareEnable(boolean isEnable) {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.setIsDefaultShareEnable(isEnable);
        }
    }

    public void isInCytPageCloseJs(boolean intercept) {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.setInterceptCytPageCloseJs(intercept);
        }
    }

    public void setShareImgUrl(String url) {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.setShareImgUrl(url);
        }
    }

    public void onPagePause() {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.onPagePause();
        }
    }

    public void onPageResume() {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.onPageResume();
        }
    }

    /**
     * Passes the VIP status to the bridge. Exceptions are printed, so a failure in the bridge does
     * not reach the caller.
     */
    public void onUserStatusChange(Boolean isvip) {
        try {
            LogUtil.i(TAG, "onUserStatusChange isvip[" + isvip + "] mJavaScripInterface[" + mJavaScripInterface + "]");
            if (mJavaScripInterface != null) {
                mJavaScripInterface.onUserStatusChange(isvip);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onShareByPlatformResult(ShareByPlatformResultEvent event) {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.onShareByPlatformResult(event);
        }
    }

    public void onQRCodeScanResult(QRCodeResultEvent event) {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.onQRCodeScanResult(event);
        }
    }

    public void onBindResult(boolean isvip) {
        try {
            LogUtil.i(TAG, "onBindResult isvip[" + isvip + "] mJavaScripInterface[" + mJavaScripInterface + "]");

            if (mJavaScripInterface != null) {
                mJavaScripInterface.onBindResult(isvip);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void cyt_app_info() {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.cyt_app_info();
        }
    }

    public void onAppMediaPlayStateChanged(int playState) {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.onAppMediaPlayStateChanged(playState);
        }
    }

    /**
     * Runs ACTION_SHARE_JS now, or after the page finishes if it is still loading.
     */
    public void shareAction() {
        try {
            runJavascript(ACTION_SHARE_JS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the JSON by hand and sends it as app-to-page message 151. For example,
     * couponUsed("c7", 2) sends {"couponId":"c7", "status":2}.
     */
    public void couponUsed(String couponId, int status) {
        try {
            StringBuilder js = new StringBuilder();
            js.append("{\"couponId\":\"");
            js.append(couponId);
            js.append("\", \"status\":");
            js.append(status);
            js.append("}");
            runJavascriptAppToJs(151, js.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the page's cyt_pay_success with the transaction id and message in single quotes. For
     * example, paySuccess(1, 42, "t9", null, true) runs javascript: cyt_pay_success(1, 42, 't9',
     * '', 1). A null message becomes '', and isGoBack becomes 1 or 0.
     */
    public void paySuccess(int type, int id, String transactionId, String msg, boolean isGoBack) {
        try {
            StringBuilder js = new StringBuilder();
            js.append("javascript: cyt_pay_success(");
            js.append(type);
            js.append(", ");
            js.append(id);
            js.append(", '");
            js.append(transactionId);
            js.append("', '");
            js.append(msg == null ? "" : msg);
            js.append("', ");
            js.append(isGoBack ? "1" : "0");
            js.append(")");
            String jsStr = js.toString();

            LogUtil.i(TAG, "paySuccess js[" + jsStr + "]");
            runJavascript(jsStr);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same argument layout as paySuccess but calls the page's cyt_pay_fail.
     */
    public void payFail(int type, int id, String transactionId, String msg, boolean isGoBack) {
        try {
            StringBuilder js = new StringBuilder();
            js.append("javascript: cyt_pay_fail(");
            js.append(type);
            js.append(", ");
            js.append(id);
            js.append(", '");
            js.append(transactionId);
            js.append("', '");
            js.append(msg == null ? "" : msg);
            js.append("', ");
            js.append(isGoBack ? "1" : "0");
            js.append(")");
            String jsStr = js.toString();

            LogUtil.i(TAG, "payFail js[" + jsStr + "]");
            runJavascript(jsStr);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same argument layout as paySuccess but calls the page's cyt_pay_cancel.
     */
    public void payCancel(int type, int id, String transactionId, String msg, boolean isGoBack) {
        try {
            StringBuilder js = new StringBuilder();
            js.append("javascript: cyt_pay_cancel(");
            js.append(type);
            js.append(", ");
            js.append(id);
            js.append(", '");
            js.append(transactionId);
            js.append("', '");
            js.append(msg == null ? "" : msg);
            js.append("', ");
            js.append(isGoBack ? "1" : "0");
            js.append(")");
            String jsStr = js.toString();

            LogUtil.i(TAG, "payCancel js[" + jsStr + "]");
            runJavascript(jsStr);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers mBroadcastReceiver for BroadcastShareSuccess. Each call needs a matching
     * unregisterBroadcastReceiver on the same context. Failures are printed, not thrown.
     */
    public void registerBroadcastReceiver(Context context) {
        try {
            BaseBroadcastUtil.registerBroadcastReceiver(context, mBroadcastReceiver, "BroadcastShareSuccess");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void unregisterBroadcastReceiver(Context context) {
        try {
            BaseBroadcastUtil.unregisterBroadcastReceiver(context, mBroadcastReceiver);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * On a BroadcastShareSuccess intent, with the action matched regardless of letter case, tells
     * the page about the share as "<channel>,<platform>". The channel is read from the view's
     * stored context.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                LogUtil.i(TAG, "mBroadcastReceiver action[" + action + "]");

                if ("BroadcastShareSuccess".equalsIgnoreCase(action)) {
                    String platform = intent.getStringExtra("platform");
                    shareSuccess(ChannelUtil.getChannel(getContextOf(BaseWebView.this)) + "," + platform);
                }
            }
        }
    };

    /**
     * replace swaps every occurrence of the word platform in the template, which contains it once.
     * For example, shareSuccess("a,b") runs javascript: shareOk("a,b").
     */
    public void shareSuccess(String platform) {
        try {
            runJavascript(ACTION_SHARE_SUCCESS.replace("platform", platform));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Exceptions from the platform pause are printed and dropped; onResume below does the
        // same.
        try {
            super.onPause();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean removeSearchBoxImpl() {
        if (hasHoneycomb() && !hasJellyBeanMR1()) {
            super.removeJavascriptInterface("searchBoxJavaBridge_");
            return true;
        }
        return false;
    }

    private boolean hasHoneycomb() {
        return true;
    }

    /**
     * Tears the view down in order: hides and pauses it, removes it from its parent, stops
     * loading, detaches both clients so no further callbacks reach them, lets the helper release
     * its resources, sends the float-live volume broadcast, and only then destroys the platform
     * WebView. An exception in any step skips the steps after it.
     */
    @Override
    @TargetApi(11)
    public void destroy() {
        try {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this,View.GONE);
            getSettings().setDisplayZoomControls(false);
            onPause();

            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            removeAllViews();
            stopLoading();
            setWebChromeClient(null);
            VdsAgent.setWebChromeClient(this,null);
            setWebViewClient(null);
            if (mWebViewHelper != null) {
                mWebViewHelper.onDestroy();
            }
            if (mContext != null) {
                BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(mContext);
            }

            super.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True while a full-screen view shown through onShowCustomView is on screen.
     */
    public boolean isInCustomView() {
        return (mCustomView != null);
    }

    /**
     * Runs the chrome client's hide logic, which does nothing when no custom view is showing.
     */
    public void hideCustomView() {
        if (mMyWebChromeClient != null) {
            mMyWebChromeClient.onHideCustomView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through page history while there is any. Only when the history
        // is empty does the key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * JSON keys and the prompt prefix shared by createJsMethod, which writes them into the page,
     * and handleJsInterface, which reads them back.
     */
    private static final String KEY_INTERFACE_NAME = "obj";
    private static final String KEY_ARG_ARRAY = "args";
    private static final String KEY_FUNCTION_NAME = "func";
    private static final String MSG_PROMPT_HEADER = "BaseWebViewApp:";
    private static final String VAR_ARG_PREFIX = "arg";
    /**
     * Methods inherited from Object that createJsMethod never exposes to the page.
     */
    private static final String[] mFilterMethods = {
            "getClass",
            "hashCode",
            "notify",
            "notifyAll",
            "equals",
            "toString",
            "wait",
    };

    private boolean filterMethods(String methodName) {
        for (String method : mFilterMethods) {
            if (method.equals(methodName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Full-screen view and its callback from onShowCustomView. Both are set together and cleared
     * in onHideCustomView.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * The touch-down position and the absolute distances of the latest move. onTouchEvent uses
     * them to tell horizontal swipes from vertical ones.
     */
    private float mStartX;
    private float mStartY;
    private float mOffsetX;
    private float mOffsetY;
    private OnCustomScrollListener mOnCustomScrollListener;
    private Runnable overScrollTopAction;
    /**
     * Whether the previous onOverScrolled ended clamped at the top. This limits
     * overScrollTopAction to one run per pull.
     */
    private boolean overScrolledTop = false;

    /**
     * Maps JSON values to parameter types: Integer to int, Boolean to boolean, and everything else
     * to String. A JS number such as 1.5 arrives as a Double and is therefore matched against
     * String parameters.
     */
    private Class<?> getClassFromJsonObject(Object obj) {
        Class<?> cls = obj.getClass();
        if (cls == Integer.class) {
            cls = int.class;
        } else if (cls == Boolean.class) {
            cls = boolean.class;
        } else {
            cls = String.class;
        }
        return cls;
    }

    /**
     * Loads the cached interface script as a javascript: URL. An empty or null cache loads
     * nothing.
     */
    private void loadJavascriptInterfaces() {
        String js = mJsStringCache;
        if (!TextUtils.isEmpty(js)) {
            try {
                super.loadUrl(js);
                VdsAgent.loadUrl(this, js);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decides for each gesture whether the parent may take the touches. A down event claims the
     * stream and resets the scroll flags. Each move compares the horizontal and vertical distance
     * from the down point; for example, dx 30 and dy 10 counts as horizontal. An exception
     * consumes the event by returning true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isScrollX = false;
                    scrolled = false;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mStartX = event.getX();
                    mStartY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isInViewPager) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // At the top of the page, a move calls onCustomScroll(0, 0) when the vertical
                    // offset stored by the previous move is below the current y.
                    if (getScrollY() == 0 && mOffsetY < event.getY()) {
                        if (mOnCustomScrollListener != null) {
                            mOnCustomScrollListener.onCustomScroll(0, 0);
                        }
                    }
                    mOffsetX = Math.abs(event.getX() - mStartX);
                    mOffsetY = Math.abs(event.getY() - mStartY);
                    // With banner support on, a horizontal swipe stays with the page and a
                    // vertical one may go to the parent; with it off, the two are swapped.
                    if (mOffsetX > mOffsetY) {
                        if (mSupportH5BannerChange) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        if (mSupportH5BannerChange) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // Inside a ViewPager this overrides the direction rule above: once the page
                    // has reached a horizontal edge the pager may take over, and otherwise the
                    // page keeps the gesture.
                    if (isInViewPager) {
                        if (isScrollX) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
            }
            return super.onTouchEvent(event);
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Records whether the horizontal scroll hit an edge; onTouchEvent reads this on the next
        // move.
        isScrollX = clampedX;
        // Runs once each time the page is pulled past its top; a new pull needs the page to leave
        // the clamped top first.
        boolean atTop = clampedY && scrollY == 0;
        if (atTop && !overScrolledTop && overScrollTopAction != null) {
            overScrollTopAction.run();
        }
        overScrolledTop = atTop;
        LogUtil.i(TAG, "scrollX [" + scrollX + "] scrollY [" + scrollY + "]  clampedX [" + clampedX + "] clampedY [" + clampedY + "]");
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Reports the change in scroll position to the listener. For example, a move from top 480
        // to top 500 reports (0, 20).
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnCustomScrollListener != null) {
            mOnCustomScrollListener.onCustomScroll(l - oldl, t - oldt);
        }
    }

    /**
     * Draws the picture onto a new bitmap of the same size and with the given config.
     */
    private Bitmap getBitmap(Picture picture, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        picture.draw(canvas);
        return bitmap;
    }

    /**
     * Captures the whole content as a Picture and draws it at 4 bytes per pixel, retrying at 2
     * bytes per pixel on OutOfMemoryError. A 1080 x 5000 capture needs 21,600,000 bytes in
     * ARGB_8888 and half that in RGB_565. If both attempts fail, or any other error occurs (such
     * as a zero-sized picture that createBitmap rejects), it shows the oom toast and returns null.
     */
    public Bitmap captureWebView() {
        setDrawingCacheEnabled(true);
        Picture snapShot = capturePicture();
        Bitmap bmp = null;
        try {
            bmp = getBitmap(snapShot, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            LogUtil.d("oom when decode with ARGB_8888, try to use RGB_565");
            try {
                bmp = getBitmap(snapShot, Bitmap.Config.RGB_565);
            } catch (Throwable ignore) {
                LogUtil.d("oom when decode with ARGB_8888, try to use RGB_565");
                ToastUtil.show(getContext(), R.string.oom);
            }
        } catch (Throwable e) {
            ToastUtil.show(getContext(), R.string.oom);
        }
        return bmp;
    }

    /**
     * When a helper exists, it adjusts the platform's text-selection mode before the mode is
     * returned.
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        if (mWebViewHelper != null) {
            ActionMode mode = super.startActionMode(callback);
            return mWebViewHelper.prepareActionMode(mode);
        }
        return super.startActionMode(callback);
    }

    /**
     * Same as above, for the overload that takes an action-mode type.
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        if (mWebViewHelper != null) {
            ActionMode mode = super.startActionMode(callback, type);
            return mWebViewHelper.prepareActionMode(mode);
        }
        return super.startActionMode(callback, type);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.i(TAG, "onAttachedToWindow");
        if (mWebViewHelper != null) {
            mWebViewHelper.onAttachedToWindow();
        }
    }

    /**
     * Also removes the view-tree scroll listener that init added.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.i(TAG, "onDetachedFromWindow");
        if (mWebViewHelper != null) {
            mWebViewHelper.onDetachedFromWindow();
        }

        if (onScrollChangedListener != null && getViewTreeObserver() != null) {
            getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        }
    }

    /**
     * Delivers the results of the choosers and pickers started here to the page. The
     * camera-permission code comes back from the system settings screen, so the permission is
     * checked again: if it is still missing, the upload ends with a toast; if granted, video
     * recording starts. A canceled result, or RESULT_OK with no intent, answers the page with
     * null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == REQUEST_CODE_REQUEST_CAMERA_PERMISSIONS) {
            if (PermissionUtil.getNotGrantedPermissions(mContext, Manifest.permission.CAMERA).size() > 0) {
                ToastUtil.show(mContext.getString(com.garritro.lib.R.string.no_camera_permission_hint));
                resetFileUploadCallback();
            } else {
                Util.recordVideo(mContext, 10, REQUEST_CODE_FILE_PICKER);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (result != null) {
                // The app's pickers return a PosPhotoBean under content, or a list under
                // selected_photo of which only the first item is used. A file Uri is built only
                // when that item's file exists.
                PosPhotoBean posPhotoBean = result
                        .getParcelableExtra("content");
                if (posPhotoBean == null) {
                    posPhotoBean = Util.getItem(result.getParcelableArrayListExtra("selected_photo"),0);
                }
                boolean hasFilePath = false;
                File file = null;
                Uri filePathUri = null;
                if (posPhotoBean != null) {
                    file = new File(posPhotoBean.getPath());
                    if (file.exists()) {
                        hasFilePath = true;
                        filePathUri = Uri.fromFile(file);
                    }
                }
                // Only one pending callback is answered: the older one if it is set, otherwise the
                // newer one. Each is set to null afterwards so a second result cannot reach it.
                if (mFileUploadCallbackLowVersion != null) {
                    try {
                        mFileUploadCallbackLowVersion.onReceiveValue(hasFilePath ? filePathUri : result.getData());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    mFileUploadCallbackLowVersion = null;
                } else if (mFileUploadCallbackHighVersion != null) {
                    // The newer callback gets the picked file if there is one, otherwise the
                    // intent's data Uri, otherwise every clip-data item. If none of these applies,
                    // or reading them throws, it receives null.
                    Uri[] results = null;
                    if (hasFilePath) {
                        results = new Uri[]{filePathUri};
                    } else {
                        try {
                            if (result.getDataString() != null) {
                                results = new Uri[]{Uri.parse(result.getDataString())};
                            } else if (result.getClipData() != null) {
                                final int numSelectedFiles = result.getClipData().getItemCount();
                                results = new Uri[numSelectedFiles];
                                for (int i = 0; i < numSelectedFiles; i++) {
                                    results[i] = result.getClipData().getItemAt(i).getUri();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    try {
                        mFileUploadCallbackHighVersion.onReceiveValue(results);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    mFileUploadCallbackHighVersion = null;
                }

            } else {
                resetFileUploadCallback();
            }
        } else {
            resetFileUploadCallback();
        }
    }

    /**
     * Ends any pending upload by answering null, which releases the page's file input, and clears
     * both fields. Called on cancel, on a denied permission and on failed results.
     */
    private void resetFileUploadCallback() {
        try {
            if (mFileUploadCallbackLowVersion != null) {
                mFileUploadCallbackLowVersion.onReceiveValue(null);
            }
            mFileUploadCallbackLowVersion = null;
            if (mFileUploadCallbackHighVersion != null) {
                mFileUploadCallbackHighVersion.onReceiveValue(null);
            }
            mFileUploadCallbackHighVersion = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Every method has an empty default, so a listener overrides only the events it needs. A null
     * from getLoadingView keeps the platform's video loading view.
     */
    public interface WebViewListener {
        default void showActionBar(boolean show) {
        }

        default void setSupportH5BannerChange(boolean support) {
        }

        default String getShareSource() {
            return null;
        }

        default void onBackClicked() {
        }

        default void onCloseButtonVisibilityChanged(boolean visible) {
        }

        default void onFinishRequested() {
        }

        default void onRefreshRequested() {
        }

        default void onShareRequested(String title, String content, String url) {
        }

        default void onVipStatusChanged(boolean isVip) {
        }

        default void onToUrlSkip(SkipModel.ToUrlInfo toUrlInfo) {
        }

        default void onToUrlOpen(SkipModel.ToUrlInfo toUrlInfo) {
        }

        default String getRightButtonText() {
            return null;
        }

        default void onLoadingStateChanged(boolean isLoading) {
        }

        default void onNavigationStateChanged(boolean canGoBack, boolean canGoForward) {
        }

        default void onTopBarVisibilityChanged(boolean visible) {
        }

        default void onTitleBarVisibilityChanged(boolean visible) {
        }

        default void onPageLoadingChanged(boolean isLoading) {
        }

        default void onStatusCodeReceived(int statusCode) {
        }

        default void onScrollPositionChanged(int position) {
        }

        default View getLoadingView() {
            return null;
        }

        default void onShowCustomView2(View view) {
        }

        default void onHideCustomView2() {
        }

        default void onScrollOffsetChanged(int dx, int dy) {
        }

        default void onReceivedTitle(String title) {
        }

        default void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
        }

        default void onPageFinished(WebView view, String url, boolean isError) {
        }

        default void onProgressChanged2(int newProgress) {
        }

        default void onPageScrolled(int currentPosition, int maxPosition) {
        }
    }

    /**
     * canHandleUrl is asked first. handleUrlOverride's result then becomes the return value of
     * shouldOverrideUrlLoading, where true means the WebView does not load the URL itself.
     */
    public interface UrlOverrideAction {
        boolean canHandleUrl(WebView webView, String urlString);

        boolean handleUrlOverride(WebView webView, String urlString);
    }

    /**
     * Receives scroll changes from onScrollChanged, and (0, 0) from onTouchEvent when the page is
     * pulled at its top.
     */
    public interface OnCustomScrollListener {
        void onCustomScroll(int l, int t);
    }

    public void setSupportH5BannerChange(boolean supportH5BannerChange) {
        this.mSupportH5BannerChange = supportH5BannerChange;
    }

    public boolean isSupportH5BannerChange() {
        return mSupportH5BannerChange;
    }

    /**
     * getFinalUrl adds the value as spm on the next rewrite; null or empty adds nothing.
     */
    public void setFrom(String from) {
        this.mFrom = from;
    }

    private String mFrom;

    /**
     * Called with false after every loadUrl, and passed on to the bridge when it exists.
     */
    @Override
    public void applySkin(boolean observed) {
        if (mJavaScripInterface != null) {
            mJavaScripInterface.applySkin(observed);
        }
    }

    /**
     * Downloads are not handled by the WebView; the URL is handed to Util.startScheme.
     */
    class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            Util.startScheme(getContextOf(BaseWebView.this), url);
        }
    }

    /**
     * Injects the interface script on every navigation callback, because a new page does not keep
     * the window objects defined on the previous one, and sends link clicks through the routing in
     * shouldOverrideUrlLoading.
     */
    class MyWebViewClient extends WebViewClient {

        private String mLastUrl = null;

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            injectJsInterfacesOf(BaseWebView.this, view);

            if (isNeedClearHistoryOf(BaseWebView.this)) {
                view.clearHistory();
                setNeedClearHistoryOf(BaseWebView.this, false);
            } else {
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            injectJsInterfacesOf(BaseWebView.this, view);
            super.onLoadResource(view, url);
            setLoadErrorOf(BaseWebView.this, false);
        }

        /**
         * Only injects the script here; the app's page-finished handling is driven by
         * onProgressChanged.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.i(TAG, "onPageFinished view[" + view + "] url[" + url + "]");
            injectJsInterfacesOf(BaseWebView.this, view);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.i(TAG, "onPageStarted url[" + url + "]");
            mLastUrl = url;
            injectJsInterfacesOf(BaseWebView.this, view);
            super.onPageStarted(view, url, favicon);
            setLoadFinishedOf(BaseWebView.this, false);
            if (getWebViewListenerOf(BaseWebView.this) != null) {
                getWebViewListenerOf(BaseWebView.this).onPageLoadingChanged(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.i(TAG, "onReceivedError errorCode[" + errorCode + "] failingUrl[" + failingUrl + "]");
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Util.startsWithIgnoreCase(failingUrl, "http")) {
                setLoadErrorOf(BaseWebView.this, true);
                BaseWebView.this.stopLoading();
                BaseWebView.this.clearView();
                if (getWebViewListenerOf(BaseWebView.this) != null) {
                    getWebViewListenerOf(BaseWebView.this).onReceivedError2(view, errorCode, description, failingUrl);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            try {
                if (error != null) {
                    String url = error.getUrl();
                    if (isProcessOnSslError(url)) {
                        handler.proceed();
                    } else {
                        DialogUtil.showCustomAlertDialog(getContextOf(BaseWebView.this), "继续前往 "
                                + url, "您的连接不是私密连接", "取消", new OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                StatisticsUtil.onClick(v);
                                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                    ((Dialog) v.getTag()).cancel();
                                }
                                handler.cancel();
                            }
                        }, "继续", new OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                StatisticsUtil.onClick(v);
                                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                    ((Dialog) v.getTag()).cancel();
                                }
                                handler.proceed();
                            }
                        });
                    }
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                handler.cancel();
            }

        }

        @Override
        @TargetApi(21)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtil.i(TAG, "shouldOverrideUrlLoading request[" + request + "]");
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
            LogUtil.i(TAG, "shouldOverrideUrlLoading urlString[" + urlString + "]");
            if (getUrlOverrideActionsOf(BaseWebView.this).size() > 0) {
                for (UrlOverrideAction urlOverrideAction : getUrlOverrideActionsOf(BaseWebView.this)) {
                    if (urlOverrideAction != null && urlOverrideAction.canHandleUrl(view, urlString)) {
                        return urlOverrideAction.handleUrlOverride(view, urlString);
                    }
                }
            }

            if (isLoadNewWebviewOf(BaseWebView.this)) {
                return true;
            }

            if (Util.startsWithIgnoreCase(urlString, "http")) {
                String finalUrl = getFinalUrl(urlString);
                if (!TextUtils.equals(finalUrl, urlString)) {
                    commloadUrl(finalUrl);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, urlString);
            } else {
                return Util.startScheme(getContextOf(BaseWebView.this), urlString);
            }
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            LogUtil.i(TAG, "shouldInterceptRequest request[" + request + "]");
            if (getWebViewHelperOf(BaseWebView.this) != null) {
                WebResourceResponse response = getWebViewHelperOf(BaseWebView.this).shouldInterceptRequest(view, request);
                return response == null ? super.shouldInterceptRequest(view, request) : response;
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (getWebViewHelperOf(BaseWebView.this) != null) {
                WebResourceResponse response = getWebViewHelperOf(BaseWebView.this).shouldInterceptUrl(view, url);
                return response == null ? super.shouldInterceptRequest(view, url) : response;
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * Offers recording or the media library for a video input. Recording needs the camera
     * permission: if it is missing, it is requested through BaseActivity, and a denial offers the
     * settings screen, whose return is handled in onActivityResult. Every path that ends without a
     * pick, including cancel and back, answers the page with null.
     */
    private void showVideoSelectDialog() {
        final String[] ITEMS = new String[]{"拍摄", "视频库"};
        SingleTextPickerUtil singleTextPicker = new SingleTextPickerUtil(ITEMS);
        singleTextPicker.showSinglePicker(mContext, 0, 0, 1, "视频", Util.dpToPixel(mContext, 150));
        singleTextPicker.setListener((itemIndex, item) -> {
            if (itemIndex==0) {
                if (PermissionUtil.getNotGrantedPermissions(mContext, Manifest.permission.CAMERA).size() > 0) {
                    // Without a BaseActivity the permission cannot be requested, so the upload
                    // ends at once.
                    if (mContext instanceof BaseActivity) {
                        ((BaseActivity) mContext).requestPermissions(null, new PermissionUtil.PermissionListener() {
                            @Override
                            public String[] getRequestPermissions() {
                                return new String[]{Manifest.permission.CAMERA};
                            }

                            @Override
                            public void denied(List<String> deniedPerssions) {
                                String hint = "App需要“相机”来录制视频，禁止后将无法录制视频哦~\n"
                                        + TextUtils.join("\n", PermissionUtil.getPermissionNames(getContextOf(BaseWebView.this), deniedPerssions));
                                DialogUtil.showCustomAlertDialog(getContextOf(BaseWebView.this), hint, null,
                                        getContextOf(BaseWebView.this).getString(com.garritro.lib.R.string.cancel), view -> {
                                            VdsAgent.lambdaOnClick(view);
                                            DialogUtil.cancelDialog(view);
                                            ToastUtil.show(getContextOf(BaseWebView.this).getString(com.garritro.lib.R.string.no_camera_permission_hint));
                                            resetFileUploadCallback();
                                        }, getContextOf(BaseWebView.this).getString(com.garritro.lib.R.string.goto_setting), view -> {
                                            VdsAgent.lambdaOnClick(view);
                                            DialogUtil.cancelDialog(view);
                                            Util.showInstalledAppDetails((Activity) getContextOf(BaseWebView.this),
                                                    REQUEST_CODE_REQUEST_CAMERA_PERMISSIONS, getContextOf(BaseWebView.this).getPackageName());
                                        });
                            }

                            @Override
                            public void granted() {
                                Util.recordVideo(getContextOf(BaseWebView.this), 10, REQUEST_CODE_FILE_PICKER);
                            }
                        });
                    } else {
                        resetFileUploadCallback();
                    }
                } else {
                    Util.recordVideo(mContext, 10, REQUEST_CODE_FILE_PICKER);
                }
            } else {
                selectImage(false);
            }
        });
        singleTextPicker.setCancelListener((dialog, which) -> {
            VdsAgent.lambdaOnDialogClick(dialog, which);
            resetFileUploadCallback();
        });
        singleTextPicker.setOnBackClickListener(dialog -> resetFileUploadCallback());
    }

    /**
     * onlyPhoto picks the photo picker instead of the mixed media picker, and both return through
     * REQUEST_CODE_IMAGE_PICKER. A context that is not an Activity makes the cast throw, and the
     * upload is ended with null.
     */
    private void selectImage(boolean onlyPhoto) {
        try {
            if (onlyPhoto) {
                RouterUtil.openPhotoSelectType((Activity) mContext, REQUEST_CODE_IMAGE_PICKER, 2, 1, true);
            } else {
                RouterUtil.openMediaSelect((Activity) mContext, 1, REQUEST_CODE_IMAGE_PICKER, false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            resetFileUploadCallback();
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        /**
         * Limits pageFinished to one run per load. It is cleared once progress reaches 100 and set
         * again after 300 ms, or as soon as progress below 100 is reported.
         */
        private boolean mCanCallFinish = true;

        /**
         * These overloads are the older upload entry points. All of them lead to
         * openFileChooserInternal with the single-Uri callback, ignoring the accept type and the
         * capture hint.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserInternal(uploadMsg, null, false);
        }

        @SuppressLint("NewApi")
        protected void openFileChooserInternal(ValueCallback<Uri> filePathLowCallback, ValueCallback<Uri[]> filePathHighCallback, boolean allowMultiple) {
            try {
                if (mFileUploadCallbackLowVersion != null) {
                    mFileUploadCallbackLowVersion.onReceiveValue(null);
                }
                mFileUploadCallbackLowVersion = filePathLowCallback;
                if (mFileUploadCallbackHighVersion != null) {
                    mFileUploadCallbackHighVersion.onReceiveValue(null);
                }
                mFileUploadCallbackHighVersion = filePathHighCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (allowMultiple) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                intent.setType("image/*");
                ((Activity) getContextOf(BaseWebView.this)).startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_PICKER);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Uses the app's video share icon when the platform supplies no poster; on any
            // exception it falls back to the platform's value.
            try {
                Bitmap bitmap = super.getDefaultVideoPoster();
                if (bitmap == null) {
                    LogUtil.i(TAG, "加载视频默认图片");
                    bitmap = BitmapFactory.decodeResource(getContextOf(BaseWebView.this).getApplicationContext().getResources(), R.drawable.icon_video_share);
                }
                return bitmap;
            } catch (Exception e) {
                return super.getDefaultVideoPoster();
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            if (getWebViewListenerOf(BaseWebView.this) != null) {
                final View loadingView = getWebViewListenerOf(BaseWebView.this).getLoadingView();
                if (loadingView != null) {
                    return loadingView;
                }
            }
            return super.getVideoLoadingProgressView();
        }


        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            try {
                WebView toWebView = new WebView(view.getContext());
                toWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        commloadUrl(url);
                        BaseWebView.this.post(view::destroy);
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(toWebView);
                resultMsg.sendToTarget();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return true;
        }


        @Override
        public void onHideCustomView() {
            super.onHideCustomView();

            if (mCustomView == null) {
                return;
            }
            if (getWebViewListenerOf(BaseWebView.this) != null) {
                getWebViewListenerOf(BaseWebView.this).onHideCustomView2();
            }
            mCustomView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mCustomView,View.GONE);
            mCustomView = null;
            mCustomViewCallback.onCustomViewHidden();
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            mCustomViewCallback = callback;

            if (getWebViewListenerOf(BaseWebView.this) != null) {
                getWebViewListenerOf(BaseWebView.this).onShowCustomView2(view);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            try {
                DialogUtil.showAlertDialog(getContextOf(BaseWebView.this), "提示", message, "确定", new DialogInterface.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        result.confirm();
                    }
                }, null, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public final boolean onJsPrompt(
                WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (view instanceof BaseWebView && handleJsInterfaceOf(BaseWebView.this, view, url, message, defaultValue, result)) {
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            VdsAgent.onProgressChangedStart(view, newProgress);
            injectJsInterfacesOf(BaseWebView.this, view);
            LogUtil.i(TAG, "onProgressChanged newProgress[" + newProgress + "] canCallFinish[" + mCanCallFinish + "] url[" + getUrl() + "]");
            super.onProgressChanged(view, newProgress);
            if (newProgress >= 100) {
                if (mCanCallFinish) {
                    pageFinishedOf(BaseWebView.this, view, getUrl());
                    mCanCallFinish = false;
                    BaseWebView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCanCallFinish = true;
                            LogUtil.i(TAG, "onProgressChanged set canCallFinish[" + mCanCallFinish + "]");
                        }
                    }, 300);
                }
            } else {
                mCanCallFinish = true;
            }
            VdsAgent.onProgressChangedEnd(view, newProgress);
        }

        @Override
        public final void onReceivedTitle(WebView view, String title) {
            injectJsInterfacesOf(BaseWebView.this, view);
            LogUtil.i(TAG, "onReceivedTitle mIsLoadError[" + isLoadErrorOf(BaseWebView.this) + "]");
            if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !isLoadErrorOf(BaseWebView.this) && getWebViewListenerOf(BaseWebView.this) != null) {
                getWebViewListenerOf(BaseWebView.this).onReceivedTitle(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            boolean multiSelect = false;
            if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                multiSelect = true;
            }
            if (fileChooserParams.getAcceptTypes().length > 0) {
                if (mFileUploadCallbackLowVersion != null) {
                    mFileUploadCallbackLowVersion.onReceiveValue(null);
                }
                mFileUploadCallbackLowVersion = null;
                if (mFileUploadCallbackHighVersion != null) {
                    mFileUploadCallbackHighVersion.onReceiveValue(null);
                }
                mFileUploadCallbackHighVersion = filePathCallback;
                final String type = fileChooserParams.getAcceptTypes()[0];
                if ("video/*".equals(type)) {
                    showVideoSelectDialog();
                } else if ("image/*".equals(type)) {
                    selectImage(true);
                } else {
                    openFileChooserInternal(null, filePathCallback, multiSelect);
                }
            } else {
                openFileChooserInternal(null, filePathCallback, multiSelect);
            }
            return true;
        }
    }

    public void setSupportZoom(boolean support) {
        getSettings().setSupportZoom(support);
    }

    /**
     * Static accessors through which the inner classes read and change this view's private state.
     */
    static Context getContextOf(BaseWebView webView) {
        return webView.mContext;
    }

    static WebViewHelper getWebViewHelperOf(BaseWebView webView) {
        return webView.mWebViewHelper;
    }

    static WebViewListener getWebViewListenerOf(BaseWebView webView) {
        return webView.mWebViewListener;
    }

    static void setLoadFinishedOf(BaseWebView webView, boolean loadFinished) {
        webView.mIsLoadFinished = loadFinished;
    }

    static void setLoadErrorOf(BaseWebView webView, boolean loadError) {
        webView.mIsLoadError = loadError;
    }

    static boolean isNeedClearHistoryOf(BaseWebView webView) {
        return webView.mNeedClearHistory;
    }

    static void setNeedClearHistoryOf(BaseWebView webView, boolean needClearHistory) {
        webView.mNeedClearHistory = needClearHistory;
    }

    static ArrayList<UrlOverrideAction> getUrlOverrideActionsOf(BaseWebView webView) {
        return webView.mUrlOverrideActions;
    }

    static boolean isLoadNewWebviewOf(BaseWebView webView) {
        return webView.mLoadNewWebview;
    }

    static void injectJsInterfacesOf(BaseWebView webView, WebView view) {
        webView.injectJavascriptInterfaces(view);
    }

    static void pageFinishedOf(BaseWebView webView, WebView view, String url) {
        webView.pageFinished(view, url);
    }

    static boolean isLoadErrorOf(BaseWebView webView) {
        return webView.mIsLoadError;
    }

    static boolean handleJsInterfaceOf(BaseWebView webView, WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return webView.handleJsInterface(view, url, message, defaultValue, result);
    }
}
