/*
 * Extends WebView to configure its settings, add signing parameters to requests for a set of
 * hosts, route navigations through URL handlers or external apps, and connect page JavaScript to
 * Java objects. On API 17 and up, objects are registered natively. Below that, they are kept in
 * jsInterfaces and injected as a generated script that forwards each call through prompt();
 * ChromeClient.onJsPrompt parses that prompt and invokes the method by reflection. Scripts passed
 * to evaluateJs before a page finishes wait in jsList until PageClient.onPageFinished runs them,
 * with pageLoaded choosing between the two paths. PageClient and ChromeClient share the flags
 * loadError, pageLoaded and customView, and report to one WebViewListener.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.webview.WebViewHelper;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.config.AppSchemeConfig;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.babyhealth.sys.FragmentEventHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ChannelUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;

import com.garritro.lib.api.Header;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

// Solve old version WebView js interaction issue
public class BaseWebView extends WebView implements Skinnable, BaseWebViewJavaScriptInterface.WebViewJsCallback {

	private static final String TAG = BaseWebView.class.getSimpleName();

    /**
     * Calls actionShare on the object registered as "android" in init, passing fields of the
     * page's global share object; it only works on pages that define that object.
     */
    private static final String SHARE_SCRIPT = "javascript:(function (){ window.android.actionShare(share.share_title, share.share_content, share.image_base64, share.share_url);})();";

	/**
	 * The literal word platform is the placeholder that notifyShareSuccess replaces with the real
	 * value.
	 */
	private static final String SHARE_OK_SCRIPT = "javascript: shareOk(\"platform\")";

    /**
     * PARAM_PREFIX, PROMPT_PREFIX and the three JSON keys below are used both when building the
     * injected script and when parsing the prompt it sends, so the two sides must stay identical.
     */
    private static final String PARAM_PREFIX = "arg";

	private static final String PROMPT_PREFIX = "BaseWebViewApp:";

	private static final String OBJ_KEY = "obj";

	private static final String FUNC_KEY = "func";

	private static final String ARGS_KEY = "args";

	/**
	 * Method names inherited from Object that are left out of the generated JavaScript stubs,
	 * since getMethods also returns public inherited methods.
	 */
	private static final String[] OBJECT_METHOD_NAMES = {"getClass", "hashCode", "notify", "notifyAll", "equals", "toString", "wait"};

	/**
	 * Type codes accepted by getPageName.
	 */
	public static final int TYPE_VIP = 1;

	public static final int TYPE_QUEST_TAB = 2;

	private WebViewHelper webViewHelper;

    /**
     * Holds the bridge scripts added by initJsList, followed by scripts queued while no page is
     * loaded.
     */
    private ArrayList<String> jsList = new ArrayList<>();

	// The bridge scripts initJsList puts first in jsList run on every page; the scripts queued after them, once.
	private int bridgeJsCount = 0;

	/**
	 * Checked in order by shouldOverrideUrlLoading, and the first handler whose shouldHandleUrl
	 * matches decides. The default handler is added in init, so it always comes before handlers
	 * added through addUrlHandlers.
	 */
	private ArrayList<UrlHandler> urlHandlers = new ArrayList<>();

	private Context context;

	private WebViewListener webViewListener;

	/**
	 * False from onPageStarted to onPageFinished; while false, evaluateJs queues scripts instead
	 * of running them.
	 */
	private boolean pageLoaded = false;

	/**
	 * When true, shouldOverrideUrlLoading swallows every navigation that no URL handler claimed.
	 */
	private boolean loadNewWebview = false;

	/**
	 * A one-shot flag: the next doUpdateVisitedHistory clears the back stack and then resets it.
	 */
	private boolean needClearHistory = false;

	/**
	 * Decides which swipe direction this view keeps from its parent in onTouchEvent.
	 */
	private boolean supportH5BannerChange = true;

	/**
	 * Non-null while a full-screen custom view is shown; isCustomViewShowing reads it.
	 */
	private View customView;

	private WebChromeClient.CustomViewCallback customViewCallback;
	/**
	 * The down position of the current gesture and the absolute distance from it at the last move
	 * event.
	 */
	private float downX, downY, deltaX, deltaY;

	private ScrollListener scrollListener;

	/**
	 * Receives scroll deltas from onScrollChanged, and a (0, 0) signal from onTouchEvent when a
	 * drag moves down at the top of the page.
	 */
	public interface ScrollListener {
		void onScroll(int dx, int dy);
	}

	public void setOnCustomScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Of these callbacks, this class itself calls showShareButton, onPageFinished,
	 * onReceivedError2, onReceivedTitle, onShowCustomView2, onCustomViewHidden and
	 * getLoadingProgressView. The listener is also handed to the JavaScript interface in
	 * setWebViewListener.
	 */
	public interface WebViewListener {

		void showShareButton(boolean showShare);

		void onPageFinished(WebView view, String url, boolean loadError);

		void onNavigationChanged(boolean refresh);

		void onLoadComplete();

		void onReceivedTitle(String title);

		void onTitleBarVisible(boolean clickable);

		void onProgressChanged2(int progress);

		void onStateChanged(boolean enable, boolean loading);

		void onReceivedError2(WebView view, int errorCode, String description, String failingUrl);

		void onSkip(SkipModel.ToUrlInfo toUrlInfo);

		void onShowCustomView2(View view);

		void onCustomViewHidden();

		void onShareAction(String content, String isTimeline);

        void onPageScroll(int x, int y);

        void onScrollBy(int x, int y);

		View getLoadingProgressView();
	}

	public BaseWebView(Context context) {
		this(context, null);
	}

	public BaseWebView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.webViewStyle);
	}

	public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// In a layout editor the whole setup is skipped, so webViewHelper, jsInterface and the
		// clients stay null there.
		if (!isInEditMode()) {
			init(context, attrs, defStyle);
		}
	}

	private BaseWebViewJavaScriptInterface jsInterface = null;

	/**
	 * Sends the app's own scheme and a fixed list of other app schemes to an ACTION_VIEW intent.
	 * If startActivity throws, handleUrl returns false and the WebView handles the URL itself.
	 */
	private void addDefaultUrlHandler(){
		urlHandlers.add(new UrlHandler() {

			@Override
			public boolean shouldHandleUrl(WebView view, String urlString) {
				// Comparison ignores case and only checks the start of the URL.
				if (Util.startsWithIgnoreCase(urlString, AppSchemeConfig.APP_SCHEME)
						|| Util.startsWithIgnoreCase(urlString, "weixin://")
						|| Util.startsWithIgnoreCase(urlString, "tbopen://")
						|| Util.startsWithIgnoreCase(urlString, "alipays://")
						|| Util.startsWithIgnoreCase(urlString, "openApp.jdMobile://")){
					return true;
				}
				return false;
			}

			@Override
			public boolean handleUrl(WebView view, String urlString) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(urlString));
					context.startActivity(intent);
					return true;
				} catch (Throwable e) {
					e.printStackTrace();
				}
				return false;
			}
		});
	}

	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void init(Context context, AttributeSet attrs, int defStyle) {
		this.context = context;
		this.webViewHelper = new WebViewHelper(this, context, attrs, defStyle);

		WebSettings settings = getSettings();

		// Saved passwords and form data are turned off, while JavaScript, DOM storage, zoom and
		// multiple windows are turned on. The enable call is wrapped because some WebView builds
		// can throw from it.
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		try {
			settings.setJavaScriptEnabled(true);
		} catch (Throwable ex) {
			LogUtil.e(TAG, "init e[" + ex +  "]");
		}

		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportMultipleWindows(true);
		settings.setUseWideViewPort(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT >= 21){
			// On API 21 and later, pages loaded over https may still load http subresources.
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		try {
			// Appends a product token and the app version to the platform user agent, so servers
			// can tell requests that come from this view.
			String userAgent = settings.getUserAgentString() + " CYTYXY/" + Util.getAppVersionName(context);
			LogUtil.i(TAG, "init ua[" + userAgent + "]");
			settings.setUserAgentString(userAgent);
		} catch (Throwable e){
			e.printStackTrace();
		}

		try {
			// Keeps file: pages from reading other files or other origins.
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setAllowUniversalAccessFromFileURLs(false);
		} catch (Throwable e){
			e.printStackTrace();
		}

		setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// The clients must be installed before any load. chromeClient is also kept in a field so
		// hideCustomView can call it later.
		setWebViewClient(new PageClient());

		setDownloadListener(new ShareDownloadListener());

		chromeClient = new ChromeClient();
		setWebChromeClient(chromeClient);

        removeSearchBoxJavaBridge();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				settings.setMediaPlaybackRequiresUserGesture(false);
			} catch (Throwable e) {
				LogUtil.e(TAG, "init e[" + e + "]");
			}
		}

		// initJsList fills jsList with the bridge scripts before anything else is queued, so
		// bridgeJsCount counts only those scripts. Any evaluateJs call queued earlier would be
		// kept as a permanent bridge script.
		jsInterface = new BaseWebViewJavaScriptInterface(context, BaseWebView.this);
		jsInterface.setWebViewHelper(webViewHelper);
		jsInterface.initJsList(jsList);
		bridgeJsCount = jsList.size();
		// On API 17 and up this registers natively; below that the override stores it in
		// jsInterfaces for script injection.
		addJavascriptInterface(jsInterface, "android");

		addDefaultUrlHandler();

		if (Build.VERSION.SDK_INT >= 19){
			try {
				// Remote debugging is turned on only when the webview_debug property equals
				// "true", ignoring case.
				WebView.setWebContentsDebuggingEnabled("true".equalsIgnoreCase(Util.getPropertyValue("webview_debug")));
			} catch (Throwable e) {
				LogUtil.e(TAG, "init e[" + e + "]");
			}
		}

		Util.disableAccessibility(context);
	}

	public void setSupportZoom(boolean support) {
        getSettings().setSupportZoom(support);
    }

	/**
	 * For http and https URLs, adds every signing parameter from getSignParams as a query
	 * parameter unless its key already appears in the existing query. For example, a query "x=1"
	 * and a key "k" with value "v" give "?x=1&k=v". The check is a case-insensitive substring
	 * match, so a key is also skipped when it appears inside another name or a value. A parse
	 * failure returns the URL unchanged.
	 */
	public String getFinalUrl(String url){
		if (!TextUtils.isEmpty(url) && Util.startsWithIgnoreCase(url, "http")) {
			try {
				String query = new URL(url).getQuery();
				Uri.Builder builder = Uri.parse(url).buildUpon();

				Set<Map.Entry<String, String>> headers = getSignParams(url).entrySet();

				for (Map.Entry<String, String> entry : headers) {
					if (query != null && Util.containsWithIgnoreCase(query, entry.getKey())) {

					} else {
						builder.appendQueryParameter(entry.getKey(), entry.getValue());
					}
				}
				url = builder.build().toString();
			} catch (Exception e) {
				LogUtil.e(TAG, "getFinalUrl e[" + e + "]");
			}
		}

		return url;
	}

	@Override
	public void loadUrl(String url) {
		// Signing is applied twice: getFinalUrl adds query parameters and loadUrl2 adds the same
		// values as headers.
		loadUrl2(getFinalUrl(url));

		applySkin2(false);
	}

	// Older WebViews expose the searchBoxJavaBridge_ interface to pages, so drop it
	private boolean removeSearchBoxJavaBridge(){
		// Only API levels 11 to 16 remove the interface; elsewhere nothing changes and the method
		// returns false.
		if (isApiAtLeast11() && !isApiAtLeast17()){
			super.removeJavascriptInterface("searchBoxJavaBridge_");
			return true;
		}
		return false;
	}

	/**
	 * A cached copy of the injection script; null means it must be rebuilt from jsInterfaces.
	 */
	private String jsInterfaceScript = null;
	private HashMap<String, Object> jsInterfaces = new HashMap<String, Object>();

	@Override
	public void addJavascriptInterface(Object object, String name) {
		// An empty name is ignored on every API level.
		if (TextUtils.isEmpty(name)) {
			return;
		}
		if (isApiAtLeast17()){
			super.addJavascriptInterface(object, name);
		} else {
			jsInterfaces.put(name, object);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void removeJavascriptInterface(String name) {
		if (isApiAtLeast17()){
			super.removeJavascriptInterface(name);
		} else {
			jsInterfaces.remove(name);
			// Resets the cache so that the next injection no longer defines the removed object.
			jsInterfaceScript = null;
			refreshJsInterfaces();
		}
	}

    @Override
	public ActionMode startActionMode(ActionMode.Callback callback) {
        // The helper is null when init was skipped in edit mode, and the mode is then returned
        // without changes.
        if (webViewHelper != null){
			final ActionMode actionMode = super.startActionMode(callback);
			return webViewHelper.prepareActionMode(actionMode);
        }
		return super.startActionMode(callback);
	}

    @Override
	public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        if (webViewHelper != null){
            final ActionMode actionMode = super.startActionMode(callback, type);
            return webViewHelper.prepareActionMode(actionMode);
        }
		return super.startActionMode(callback, type);
	}

	/**
	 * Runs on many page events to re-inject the stubs, and builds the script only when no cached
	 * copy exists. With no interfaces stored, the built script is null and nothing is loaded.
	 */
	private void refreshJsInterfaces() {
		if (!TextUtils.isEmpty(jsInterfaceScript)) {
			loadJsInterfaceScript();
			return;
		}
		jsInterfaceScript = buildJsInterfaceScript();
		loadJsInterfaceScript();
	}
	
	/**
	 * Runs only for instances of this class, since the stub script is loaded into this view and
	 * not into the view passed in.
	 */
	private void refreshIfBaseWebView(WebView view) {
        if (view instanceof BaseWebView){
            refreshJsInterfaces();
        }
	}

	private void loadJsInterfaceScript() {
		if (!TextUtils.isEmpty(jsInterfaceScript)) {
			try {
				// Calls the parent loadUrl directly so the script skips signing and skin handling.
				super.loadUrl(jsInterfaceScript);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	private String buildJsInterfaceScript() {
		// Returns null for an empty map, which leaves loadJsInterfaceScript doing nothing.
		if (jsInterfaces.size() == 0) {
			jsInterfaceScript = null;
			return null;
		}

		Iterator<Map.Entry<String, Object>> it = jsInterfaces.entrySet().iterator();
		StringBuilder sb = new StringBuilder();

		sb.append("javascript:(function JsAddJavascriptInterface_(){");

		try {
			// A failure part-way through still closes the function, so the script may define only
			// some of the objects.
			while (it.hasNext()) {
				Map.Entry<String, Object> item = it.next();
				appendJsInterface(item.getKey(), item.getValue(), sb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		sb.append("})()");

		return sb.toString();
	}

	/**
	 * Builds one window object whose functions forward to prompt. For an object "a" with a method
	 * f(x, y) that returns a value, it appends: if(typeof(window.a)!='undefined'){}else {
	 * window.a={ f:function(arg0,arg1) { return
	 * prompt('BaseWebViewApp:'+JSON.stringify({obj:'a',func:'f',args:[arg0,arg1]})); }, }; }. An
	 * object that already exists on window is left untouched, so repeated injections do not
	 * replace it.
	 */
	private void appendJsInterface(String objName, Object obj, StringBuilder result) {
		if (TextUtils.isEmpty(objName) || obj == null || result == null) {
			return;
		}

		final Class<?> clazz = obj.getClass();

		result.append("if(typeof(window.");
		result.append(objName);
		result.append(")!='undefined'){");
		result.append("}else {");

		result.append("    window.");
		result.append(objName);
		result.append("={");

		for (Method method : clazz.getMethods()) {
			final String funcName = method.getName();
			if (isObjectMethod(funcName)) {
				continue;
			}

			result.append("        ");
			result.append(funcName);
			result.append(":function(");

			Class<?>[] params = method.getParameterTypes();

			// The argument list is written as arg0 to argN-1, with no comma after the last; for a
			// method with no parameters, both lists stay empty.
			int paramCount = params.length;
			if (paramCount > 0) {
				for (int i = 0; i < paramCount - 1; i++) {
					result.append(PARAM_PREFIX);
					result.append(i);
					result.append(",");
				}
				result.append(PARAM_PREFIX);
				result.append(paramCount - 1);
			}
			result.append(") {");

			// prompt('BaseWebViewApp:' + JSON.stringify({obj: 'objName', func: 'funcName', args: [arg0, arg1]}))
			if (method.getReturnType() != void.class) {
			    result.append("            return ");
			    result.append("prompt('");
                result.append(PROMPT_PREFIX);
                result.append("'+");
			} else {
                result.append("            prompt('");
                result.append(PROMPT_PREFIX);
                result.append("'+");
            }

			result.append("JSON.stringify({");
			result.append(OBJ_KEY);
			result.append(":'");
			result.append(objName);
			result.append("',");
			result.append(FUNC_KEY);
			result.append(":'");
			result.append(funcName);
			result.append("',");
			result.append(ARGS_KEY);
			result.append(":[");
			if (paramCount > 0) {
				for (int i = 0; i < paramCount - 1; i++) {
					result.append(PARAM_PREFIX);
					result.append(i);
					result.append(",");
				}
				result.append(PARAM_PREFIX);
				result.append(paramCount - 1);
			}
			result.append("]})");
			result.append(");");
			result.append("        }, ");
		}

		result.append("    };");
		result.append("}");
	}

	/**
	 * Handles only messages that start with PROMPT_PREFIX, and otherwise returns false so
	 * onJsPrompt falls back to the default prompt. Any parse or invocation failure cancels the
	 * prompt, which gives JavaScript null.
	 */
	private boolean handlePromptCall(WebView view, String url, String message, String defaultValue,
									 JsPromptResult result) {
		if (!message.startsWith(PROMPT_PREFIX)) {
			return false;
		}

		String jsonObj = message.substring(PROMPT_PREFIX.length());

		try {
			JSONObject json = new JSONObject(jsonObj);
			String objName = json.getString(OBJ_KEY);
			String funcName = json.getString(FUNC_KEY);
			JSONArray args = json.getJSONArray(ARGS_KEY);
			Object[] params = null;

			int paramCount = 0;
			if (args != null) {
				paramCount = args.length();
				if (paramCount > 0) {
					params = new Object[paramCount];
					for (int i = 0; i < paramCount; i++) {
						params[i] = args.get(i);
						// Any element whose class has an empty simple name, as anonymous classes
						// do, is replaced by an empty string before its type is matched.
						if ("".equals(params[i].getClass().getSimpleName())){
							params[i] = "";
						}
					}
				}
			}

			if (invokeJsMethod(result, objName, funcName, params)) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		result.cancel();

		return false;
	}

	/**
	 * Finds the stored object by name and the public method by exact name and parameter types from
	 * getParamType. It then confirms the prompt with the return value as text, or with an empty
	 * string for a void or null result. An unknown object name cancels the prompt at once.
	 */
	private boolean invokeJsMethod(JsPromptResult result, String objName, String funcName,
			Object[] params) {
		Object obj = jsInterfaces.get(objName);
		boolean invoked = false;
		if (obj == null) {
			result.cancel();
			return false;
		}
		Class<?>[] paramTypes = null;
		int paramCount = params != null ? params.length : 0;
		if (paramCount > 0) {
			paramTypes = new Class<?>[paramCount];
			for (int i = 0; i < paramCount; i++) {
				paramTypes[i] = getParamType(params[i]);
			}
		}
		try {
			Method method = obj.getClass().getMethod(funcName, paramTypes);
			Object ret = null;

			ret = method.invoke(obj, params);

			result.confirm(ret != null && ret.getClass() != void.class ? ret.toString() : "");
			invoked = true;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
		result.cancel();

		return invoked;
	}

	/**
	 * Maps each argument class to the parameter type that getMethod looks for: Integer becomes
	 * int, Boolean becomes boolean, and every other class becomes String. A JavaScript call f(3,
	 * true, "x") therefore looks up f(int, boolean, String).
	 */
	private Class<?> getParamType(Object param) {
		Class<?> paramType = param.getClass();
		if (paramType == Integer.class) {
			paramType = int.class;
		} else if (paramType == Boolean.class) {
			paramType = boolean.class;
		} else {
			paramType = String.class;
		}

		return paramType;
	}

	private boolean isObjectMethod(String method) {
		for (String func : OBJECT_METHOD_NAMES) {
			if (func.equals(method)) {
				return true;
			}
		}

		return false;
	}

	private boolean isApiAtLeast11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	private boolean isApiAtLeast17() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void destroy() {
		// Steps run in order: hide, pause on API 11 and up, stop loading, then detach both clients
		// so no callbacks reach this object during or after super.destroy.
		setVisibility(View.GONE);
        getSettings().setDisplayZoomControls(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			onPause();
		}
		stopLoading();
		// Remove the WebChromeClient before destroying the webview.
		setWebChromeClient(null);
		setWebViewClient(null);
		super.destroy();
	}

	@Override
	public void onPause() {
		// Exceptions from the platform pause and resume are logged and swallowed, so lifecycle
		// callers never see them.
		try {
			super.onPause();
		} catch (Throwable e){
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
		} catch (Throwable e){
			e.printStackTrace();
		}
	}

	private String getHost(String url) throws Exception {
		return new URL(url).getHost();
	}

	/**
	 * Decides by host suffix, or by a 192.168. prefix, ignoring case. A null URL or a URL without
	 * a host gives an empty host and false.
	 */
	public static boolean isAddParamsUrl(String url){
		String host = url == null ? null : Uri.parse(url).getHost();
		host = host == null ? "" : host.toLowerCase(Locale.ROOT);
		boolean result = host.endsWith(".mainsite.example")
				|| host.endsWith(".brandsite.example")
				|| host.startsWith("192.168.")
				|| host.endsWith(".testsite.example");
		LogUtil.i(TAG, "isAddParams result[" + result + "] url[" + url + "]");
		return result;
	}

	/**
	 * Returns an empty map for hosts that isAddParamsUrl rejects, or when no signing headers are
	 * produced. Otherwise it maps each header name to its value, and a later header with the same
	 * name overwrites an earlier one.
	 */
	public static HashMap<String, String> getSignParams(String url){
		HashMap<String, String> map = new HashMap<>();
		if (isAddParamsUrl(url)){
			Header[] headers = APIBase.getSignHeader(url, APIUtils.getCommonHeaders(), null);
			if (headers != null && headers.length > 0){
				for (Header header : headers){
					map.put(header.getName(), header.getValue());
				}
			}
		}
		return map;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public void loadUrl2(String urlString) {
		loadUrl2(urlString, null);
	}

	/**
	 * Records every non-javascript URL with FragmentEventHelper before loading it. Headers from
	 * the caller are copied first and signing values are added after them, so a signing value
	 * replaces a caller header with the same name. Null and empty URLs are only recorded or
	 * ignored, never loaded.
	 */
	private void loadUrl2(String urlString, Map<String, String> headers) {
		if (urlString != null && !urlString.startsWith("javascript:")){
			FragmentEventHelper.recordUrl(urlString, "load url @" + toString());
		}
		if (!TextUtils.isEmpty(urlString)) {
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					HashMap<String, String> headersMap = new HashMap<>();
					if (headers != null) {
						headersMap.putAll(headers);
					}
					headersMap.putAll(getSignParams(urlString));
					super.loadUrl(urlString, headersMap);
				} else {
					super.loadUrl(urlString);
				}
			} catch (Throwable ex) {
				LogUtil.e(TAG, "commloadUrl e[" + ex + "]");
			}
		}
	}

	public void setLoadNewWebview(boolean loadNewWebview) {
		this.loadNewWebview = loadNewWebview;
	}

	/**
	 * Loads each non-empty entry through the parent loadUrl, so javascript: entries run without
	 * signing or skin handling; a failing entry is logged and the rest still run.
	 */
	public void loadJsUrls(ArrayList<String> jsUrls) {
		for (int i = 0; i < jsUrls.size(); i++) {
			String url = jsUrls.get(i);
			if (!TextUtils.isEmpty(url)) {
				try {
					super.loadUrl(url);
				} catch (Throwable ex) {
					LogUtil.e(TAG, "addJsUrl e[" + ex + "]");
				}
			}
		}
	}

	@Override
	public void evaluateJs(final String javaScript) {
		LogUtil.i(TAG, "runJavascript mIsLoadFinished[" + pageLoaded + "] javascript[" + javaScript + "]");
		// While a page is loading, the script is queued and runs later from onPageFinished, once,
		// after the bridge scripts.
		if (pageLoaded) {
			try {
				super.loadUrl(javaScript);
			} catch (Throwable ex) {
				LogUtil.e(TAG, "addJsUrl e[" + ex + "]");
			}
		} else {
			jsList.add(javaScript);
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public void loadUrl(String url, Map<String, String> headers) {
		loadUrl2(getFinalUrl(url), headers);

		applySkin2(false);
	}

	@Override
	public void applySkin(boolean isReset) {
		applySkin2(isReset);
	}

	/**
	 * Does nothing when init was skipped in edit mode, since jsInterface is then null.
	 */
	public void applySkin2(boolean isReset) {
		if (jsInterface != null) {
			jsInterface.applySkin(isReset);
		}
    }

	/**
	 * 页面加载完成前暂存的js列表
	 */
	private ArrayList<String> getJsList() {
		return jsList;
	}

	private ChromeClient chromeClient = null;

	class PageClient extends WebViewClient {

		/**
		 * Set in onPageStarted and used as the error URL for SSL errors on platforms older than
		 * Ice Cream Sandwich, where SslError has no URL.
		 */
		private String currentUrl = null;

		@Override
		public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error){
			try {

				if (error != null){
					String url;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						url = error.getUrl();
					} else {
						url = currentUrl;
					}
					// URLs that match isTrustedUrl, and a null error, get the default
					// WebViewClient handling. Any other URL shows a dialog whose two buttons
					// either cancel the request or proceed with it.
					if (isTrustedUrl(url)){
						super.onReceivedSslError(view, handler, error);
					} else {
						DialogUtil.showCustomAlertDialog(context, "\u7ee7\u7eed\u524d\u5f80 " + url,
								"\u60a8\u7684\u8fde\u63a5\u4e0d\u662f\u79c1\u5bc6\u8fde\u63a5",
								"\u53d6\u6d88",
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// The dialog is found through the clicked view's tag, and
										// is closed before the handler is resolved.
										if (v.getTag() != null && v.getTag() instanceof Dialog) {
											((Dialog) v.getTag()).cancel();
										}
										handler.cancel();
									}
								},
								"\u7ee7\u7eed",
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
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
			} catch (Throwable e){
				e.printStackTrace();
				// If the dialog cannot be shown, the request is cancelled so it is not left
				// waiting.
				handler.cancel();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			LogUtil.i(TAG, "onReceivedError errorCode[" + errorCode + "] failingUrl[" + failingUrl + "]");
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Only http and https failures mark the page as failed, stop it, clear the view and
			// notify the listener; other schemes only get the default handling.
			if (Util.startsWithIgnoreCase(failingUrl, "http")) {
				loadError = true;
				BaseWebView.this.stopLoading();
				BaseWebView.this.clearView();
				if (webViewListener != null) {
					webViewListener.onReceivedError2(view, errorCode, description, failingUrl);
				}
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
			LogUtil.i(TAG, "shouldOverrideUrlLoading urlString : " + urlString);
			// URL handlers go first, then the loadNewWebview flag, then http loads, then other
			// schemes.
			if (urlHandlers.size() > 0){
				for (UrlHandler urlHandler : urlHandlers){
					if (urlHandler != null && urlHandler.shouldHandleUrl(view, urlString)){
						return urlHandler.handleUrl(view, urlString);
					}
				}
			}
			if (loadNewWebview) {
				return true;
			}

			if (Util.startsWithIgnoreCase(urlString, "http")) {
				// http and https links are reloaded here with signing, and true keeps the WebView
				// from also loading the unsigned URL. Unlike loadUrl, this path does not call
				// applySkin2.
				BaseWebView.this.loadUrl2(getFinalUrl(urlString));
				return true;
			}
			// Handle other schemes (market, call, etc)
			else {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(urlString));
					// An intent is started only when some activity resolves it; otherwise the URL
					// goes to the default handling.
					if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
						LogUtil.i(TAG, "shouldOverrideUrlLoading urlString[" + urlString + "] match");
						context.startActivity(intent);
						return true;
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			return super.shouldOverrideUrlLoading(view, urlString);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			refreshIfBaseWebView(view);

			super.onLoadResource(view, url);
			// Any resource that loads clears the error flag that onReceivedError set.
			loadError = false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			LogUtil.i(TAG, "onPageStarted url[" + url + "]");
			currentUrl = url;

			refreshIfBaseWebView(view);
			
			super.onPageStarted(view, url, favicon);
			// From here on, evaluateJs queues scripts until onPageFinished.
			pageLoaded = false;
			if (webViewListener != null) {
				webViewListener.showShareButton(false);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
            LogUtil.i(TAG, "onPageFinished url[" + url + "]");
			refreshIfBaseWebView(view);
            
			super.onPageFinished(view, url);
			pageLoaded = true;
			if (webViewListener != null) {
				webViewListener.onPageFinished(view, url, loadError);
			}
			// Runs the bridge scripts and the queued scripts in order, then removes only the
			// queued ones. The bridge scripts therefore stay in jsList and run again on every
			// page.
			loadJsUrls(getJsList());
			jsList.subList(bridgeJsCount, jsList.size()).clear();
			DialogUtil.dismissLoadingDialog(context);
        }
		
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            refreshIfBaseWebView(view);

            // When requested, the history is cleared once, which makes the page just loaded the
            // root of the back stack.
            if (needClearHistory) {
				view.clearHistory();
				needClearHistory = false;
			} else {
				super.doUpdateVisitedHistory(view, url, isReload);
			}
		}
	}

	/**
	 * Shared by PageClient and ChromeClient: set by onReceivedError, cleared by onLoadResource,
	 * and passed to onPageFinished and onReceivedTitle.
	 */
	private boolean loadError = false;

	class ShareDownloadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
									String contentDisposition, String mimetype, long contentLength) {
			// Downloads are handed to whatever app opens the URL with ACTION_VIEW; failures are
			// only printed.
			try {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 设置回调监听
     */
	public void setWebViewListener(WebViewListener listener) {
		this.webViewListener = listener;
		if (jsInterface != null) {
			jsInterface.setWebViewListener(listener);
		}
	}

	class ChromeClient extends WebChromeClient {

		/**
		 * 以应用对话框显示js alert
         */
		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			try {
				DialogUtil.showAlertDialog(context,
						"\u63d0\u793a",
						message, "\u786e\u5b9a",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								result.confirm();
							}
						}, null, null);
			} catch (Exception e){
                LogUtil.e(TAG, "onJsAlert e[" + e +  "]");
			}
			return true;
		}

		@Override
	    public final void onProgressChanged(WebView view, int newProgress) {
            refreshIfBaseWebView(view);
            
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public final boolean onJsPrompt(WebView view, String url,
				String message, String defaultValue, JsPromptResult result) {
            // Only prompts from an instance of this class are parsed as bridge calls; any other
            // prompt gets default handling.
            if (view instanceof BaseWebView && handlePromptCall(view, url, message, defaultValue, result)) {
                return true;
            }
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public final void onReceivedTitle(WebView view, String localTitle) {
            refreshIfBaseWebView(view);

            LogUtil.i(TAG, "onReceivedTitle mIsLoadError[" + loadError + "]");
            // Titles are passed on only when they are non-empty, do not start with http (a URL
            // shown as the title), and no load error is set.
            if (!TextUtils.isEmpty(localTitle) && !localTitle.startsWith("http") && !loadError) {
				if (webViewListener != null) {
					webViewListener.onReceivedTitle(localTitle);
				}
			}
		}

		 /**
		  * Gives the page a temporary WebView for its new window. Its first navigation is loaded
		  * into this view, and the temporary view is destroyed in a posted task so it is not
		  * destroyed inside its own callback. Always returns true.
		  */
		 @Override
		 public boolean onCreateWindow(final WebView view, boolean dialog, boolean userGesture,
									   final Message resultMsg) {
			try {
				WebView newWebView = new WebView(view.getContext());
				newWebView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView wv, String url) {
						BaseWebView.this.loadUrl2(url);
						BaseWebView.this.post(wv::destroy);
						return true;
					}
				});
				WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
				transport.setWebView(newWebView);
				resultMsg.sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return true;
		 }

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			super.onShowCustomView(view, callback);
			// Only one custom view at a time: a second request is dismissed at once through its
			// own callback.
			if (customView != null){
				callback.onCustomViewHidden();
				return;
			}
			customView = view;
			customViewCallback = callback;
			if(webViewListener != null){
				webViewListener.onShowCustomView2(view);
			}
		}

		@Override
		public void onHideCustomView() {
			super.onHideCustomView();
			// Does nothing when no custom view is shown, so hideCustomView can be called at any
			// time.
			if (customView == null)
				return;
			if(webViewListener != null){
				webViewListener.onCustomViewHidden();
			}
			
			customView.setVisibility(View.GONE);
			customView = null;
			customViewCallback.onCustomViewHidden();
		}

		@Override
		public View getVideoLoadingProgressView() {
			// Uses the listener's view when it supplies one, and otherwise the platform default.
			if(webViewListener != null){
				View progress = webViewListener.getLoadingProgressView();
				if (progress == null) {
					return super.getVideoLoadingProgressView();
				}
				return progress;
			}
			return super.getVideoLoadingProgressView();
		}
		
	}

	public void setNeedClearHistory(boolean needClearHistory) {
		this.needClearHistory = needClearHistory;
	}

	/**
	 * 设置是否启用默认分享
     */
	public void setDefaultShareEnable(boolean isVisible) {
		if (jsInterface != null) {
			jsInterface.setIsDefaultShareEnable(isVisible);
		}
	}

	public boolean getSupportH5BannerChange() {
		return supportH5BannerChange;
	}

	public void setSupportH5BannerChange(boolean supportH5BannerChange) {
		this.supportH5BannerChange = supportH5BannerChange;
	}

	public interface UrlHandler {

		boolean shouldHandleUrl(WebView view, String urlString);

		boolean handleUrl(WebView view, String urlString);
	}

	/**
	 * New handlers are appended, so they are checked after the default app-scheme handler.
	 */
	public void addUrlHandlers(UrlHandler... urlHandlers) {
		for (UrlHandler h : urlHandlers) {
			this.urlHandlers.add(h);
		}
	}

	private BroadcastReceiver shareReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();

				LogUtil.i(TAG, "mBroadcastReceiver action[" + action + "]");
				if ("BroadcastShareSuccess".equalsIgnoreCase(action)) {
					String platform = intent.getStringExtra("platform");
					// The extra is joined with the app channel, so channel "c1" and platform "p"
					// produce shareOk("c1,p").
					notifyShareSuccess(ChannelUtil.getChannel(BaseWebView.this.context) + "," + platform);
				}
			}
		}
    };

	public void shareAction() {
		try {
			evaluateJs(SHARE_SCRIPT);
		} catch (Throwable e) {
			LogUtil.e(TAG, "shareAction e[" + e + "]");
		}
	}

	public void notifyShareSuccess(String platform) {
		try {
			// Replaces the literal word platform in the script, so shareOk("platform") becomes
			// shareOk("<value>").
			evaluateJs(SHARE_OK_SCRIPT.replace("platform", platform));
		} catch (Throwable e) {
			LogUtil.e(TAG, "shareSuccess e[" + e + "]");
		}
	}

	public void notifyPaySuccess(int goodType, int payType, String dataInfoId, String payInfoId, boolean success) {
        try {
			// For example, goodType 1, payType 2, dataInfoId "a", a null payInfoId and success
			// true produce cyt_pay_success(1, 2, 'a', '', 1).
			String js = "javascript: cyt_pay_success(" + goodType + ", " + payType + ", '" + dataInfoId + "', '" + (payInfoId == null ? "" : payInfoId) + "', " + (success ? "1" : "0") + ")";
			LogUtil.i(TAG, "paySuccess js[" + js + "]");
			evaluateJs(js);
		} catch (Throwable e) {
			LogUtil.e(TAG, "paySuccess e[" + e + "]");
		}
	}

	/**
	 * APP登录状态改变时，通知h5调用js接口
     */
	public void notifyUserStatusChange(Boolean isVip) {
		try {
			LogUtil.i(TAG, "onUserStatusChange isvip[" + isVip + "] mJavaScripInterface[" + jsInterface + "]");
			if (jsInterface != null) {
				jsInterface.onUserStatusChange(isVip);
			}
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

	/**
	 * 注册分享成功广播
     */
	public void registerShareReceiver(Context context) {
		// Pair each register call with unregisterShareReceiver on the same context; without
		// registration, notifyShareSuccess is never triggered by the broadcast.
		try {
			BroadcastUtil.registerBroadcastReceiver(context, shareReceiver, "BroadcastShareSuccess");
		} catch (Exception e) {
			LogUtil.e(TAG, "registerBroadcastReceiver e[" + e + "]");
		}
    }

	/**
	 * 注销分享成功广播
     */
	public void unregisterShareReceiver(Context context) {
		try {
			BroadcastUtil.unregisterBroadcastReceiver(context, shareReceiver);
		} catch (Exception e) {
			LogUtil.e(TAG, "unregisterBroadcastReceiver e[" + e + "]");
		}
    }

	/**
	 * 设置分享配图地址
     */
	public void setShareImgUrl(String imgUrl) {
		if (jsInterface != null) {
			jsInterface.setShareImgUrl(imgUrl);
		}
	}

	public void hideCustomView() {
		if (chromeClient != null) {
			chromeClient.onHideCustomView();
		}
	}

	public boolean isCustomViewShowing(){
		return this.customView != null;
	}

	/**
	 * Each check looks for a domain text anywhere in the string, or a fixed https prefix, ignoring
	 * case. A listed domain inside the path or query also matches.
	 */
	public static boolean isTrustedUrl(String urlString){
		return Util.containsWithIgnoreCase(urlString, ".mainsite.example")
				|| Util.containsWithIgnoreCase(urlString, ".partnersite.example")
				|| Util.startsWithIgnoreCase(urlString, "https://www.google-analytics.com/")
				|| Util.startsWithIgnoreCase(urlString, "https://wx.tenpay.com/")
				|| Util.startsWithIgnoreCase(urlString, "https://api.growingio.com")
				|| Util.startsWithIgnoreCase(urlString, "https://hm.baidu.com/")
				|| Util.containsWithIgnoreCase(urlString, ".brandsite.example")
				|| Util.containsWithIgnoreCase(urlString, ".testsite.example")
				|| Util.containsWithIgnoreCase(urlString, ".letvcdn.com")
				|| Util.containsWithIgnoreCase(urlString, ".letv.com")
				|| Util.containsWithIgnoreCase(urlString, ".le.com");
	}

	/**
	 * Draws the whole captured page into a bitmap, first at 4 bytes per pixel (ARGB_8888) and,
	 * after an OutOfMemoryError, at 2 bytes per pixel (RGB_565). It returns null and shows a toast
	 * when both attempts fail.
	 */
	public Bitmap captureBitmap() {
		setDrawingCacheEnabled(true);
		Picture snapShot = capturePicture();
		Bitmap screenshot = null;

		try {
			screenshot = drawPicture(snapShot, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			LogUtil.d("oom when decode with ARGB_8888, try to use RGB_565");
			try {
				screenshot = drawPicture(snapShot, Bitmap.Config.RGB_565);
			} catch (OutOfMemoryError | Exception e2) {
				LogUtil.d("oom when decode with ARGB_8888, try to use RGB_565");
				ToastUtil.show(getContext(), R.string.oom);
			}
		} catch (Exception e) {
			ToastUtil.show(getContext(), R.string.oom);
		}

		return screenshot;
	}

	private Bitmap drawPicture(Picture snapShot, Bitmap.Config pixelsConfig) {
		int width = snapShot.getWidth();
		int height = snapShot.getHeight();
		// createBitmap throws for a zero width or height, such as a page that has not been laid
		// out; the caller catches this and shows the toast.
		Bitmap screenshot = Bitmap.createBitmap(width, height, pixelsConfig);

		Canvas canvas = new Canvas(screenshot);
		snapShot.draw(canvas);

		return screenshot;
	}

	public static String getPageName(int type) {
		// Any type other than TYPE_VIP or TYPE_QUEST_TAB gives "pay".
		String pageName = "pay";
		switch (type) {
            case TYPE_VIP:
                pageName = "vip";
                break;
            case TYPE_QUEST_TAB:
                pageName = "quest_tab";
                break;
        }
		return pageName;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back goes through the page history first and reaches the default handling only when
            // no history is left.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (canGoBack()) {
                    goBack();
                    return true;
                }
            }
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// At the start of a touch, the parent may not intercept, so the move events
					// reach this view.
					getParent().requestDisallowInterceptTouchEvent(true);

					downX = ev.getX();
					downY = ev.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					// deltaY here still holds the value from the previous move. At the top of the
					// page, if that distance is below the current y, the listener gets a (0, 0)
					// signal.
					if (getScrollY() == 0 && deltaY < ev.getY() && scrollListener != null) {
						scrollListener.onScroll(0, 0);
					}
					deltaX = Math.abs(ev.getX() - downX);
					deltaY = Math.abs(ev.getY() - downY);
					// For example, a down at (100, 100) and a move to (160, 120) give deltaX 60
					// and deltaY 20, a horizontal swipe. With supportH5BannerChange set, this view
					// keeps the swipe; otherwise the parent may take it. Vertical swipes follow
					// the opposite rule.
					if (deltaX > deltaY) {
						if (supportH5BannerChange) {
							getParent().requestDisallowInterceptTouchEvent(true);
						} else {
							getParent().requestDisallowInterceptTouchEvent(false);
						}
					} else {
						if (supportH5BannerChange) {
							getParent().requestDisallowInterceptTouchEvent(false);
						} else {
							getParent().requestDisallowInterceptTouchEvent(true);
						}
					}
					break;
				default:
					break;
			}
			return super.onTouchEvent(ev);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// If handling throws, the event is still reported as consumed.
		return true;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// Reports the change since the last scroll; a scroll from top 0 to 30 reports (0, 30).
			scrollListener.onScroll(l - oldl, t - oldt);
		}
	}
}
