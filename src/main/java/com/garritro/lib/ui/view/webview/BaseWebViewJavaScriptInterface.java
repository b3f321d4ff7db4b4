/*
 * Bridges a WebView page and native code in both directions. Page scripts call the
 * @JavascriptInterface methods on a WebView background thread, not the UI thread. Every one of
 * them hands its work to postToUi, after a flag check in shareAction and cyt_page_close, and then
 * acts through the BaseWebView.WebViewListener, RouterUtil, dialogs, statistics or the event bus.
 * initJsList supplies javascript: snippets that define short page functions forwarding to
 * window.android. In the other direction, runJavascriptAppToJs wraps a SkipModel in a call to the
 * page's yxy_app_js, and evaluateJs runs raw script; both need the view to implement
 * WebViewJavaScriptInterfaceInterface.
 */
package com.garritro.lib.ui.view.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.consult.ConsultEvent;
import com.garritro.lib.api.pay.PayControlInfo;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.api.vipuser.MySharePic;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.H5GoodsStatusEvent;
import com.garritro.lib.eventbus.event.H5LoadApiFailEvent;
import com.garritro.lib.eventbus.event.QRCodeResultEvent;
import com.garritro.lib.eventbus.event.ShareByPlatformResultEvent;
import com.garritro.lib.model.CytSourceStatistic;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.router.RouterDialogParamJson;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dys.event.SignTaskEvent;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.util.Base64Util;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.H5NativeUtils;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.UserProfileUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebViewJavaScriptInterface {

	private static final String TAG = "BaseWebViewJavaScriptInterface";

	/**
	 * Values of the fromPage argument of cyt_goshare_img that choose which statistics label is
	 * logged.
	 */
	private static final String MINE_FROM = "mine";

	private static final String BINDING_MOBILE_FROM = "bindingMobile";

	/**
	 * Each snippet declares a global page function with the name shown, and its body passes its
	 * arguments to the method of the same name on window.android; initJsList collects them for the
	 * caller to run in the page.
	 */
	private static final String JS_STATISTICS = "javascript:function cyt_statistics(event, label, difstatus){window.android.cyt_statistics(event, label, difstatus); }";
	private static final String JS_CREATE_CONSULT = "javascript:function cyt_create_consult(){window.android.cyt_create_consult(); }";
	private static final String JS_POPUP = "javascript:function cyt_popup(alerttype, msg, yes, no, callback){window.android.cyt_popup(alerttype, msg, yes, no, callback); }";
	private static final String JS_GO_CONSULT = "javascript:function cyt_go_consult(url){window.android.cyt_go_consult(url); }";
	private static final String JS_IS_VIP = "javascript:function cyt_isvip(isvip, isbindphone){window.android.cyt_isvip(isvip, isbindphone); }";
	private static final String JS_IS_ZX_VIP = "javascript:function cyt_iszxvip(isvip){window.android.cyt_iszxvip(isvip); }";
	private static final String JS_PROTOCOL_BUY = "javascript:function cyt_protocol_buy(isagreement){window.android.cyt_protocol_buy(isagreement); }";
	private static final String JS_GO_SHARE_IMG = "javascript:function cyt_goshare_img(type,from){window.android.cyt_goshare_img(type,from); }";
	private static final String JS_GO_PERFECT = "javascript:function cyt_go_perfect(){window.android.cyt_go_perfect(); }";
	private static final String JS_BAIYANG_LOGIN_SUCCESS = "javascript:function cyt_baiyang_login_success(token, phone){window.android.cyt_baiyang_login_success(token, phone); }";
	private static final String JS_YXY_OPEN_IMGS = "javascript:function yxy_openimgs(yxy_sort, img_urls){window.android.yxy_openimgs(yxy_sort, img_urls); }";
	private static final String JS_APP_INFO = "javascript:function cyt_app_info(){ window.android.cyt_app_info(); }";
	private static final String JS_VIP_HOME = "javascript:function cyt_vip_home(){ window.android.cyt_vip_home(); }";
	private static final String JS_APP_GOODS_DETAILS = "javascript:function cyt_app_goodsDetails(url,title,goodsId){ window.android.cyt_app_goodsDetails(url,title,goodsId); }";
	/**
	 * Declares the same page function name as JS_OPEN_URL. In JavaScript a later declaration of a
	 * name replaces the earlier one, so whichever of the two runs last decides whether two or
	 * three arguments are forwarded.
	 */
	private static final String JS_OPEN_URL_WITH_TYPE = "javascript:function cyt_open_url(title, url, type){window.android.cyt_open_url(title, url, type); }";
	private static final String JS_OPEN_YOUZAN_URL = "javascript:function cyt_open_youzanurl(url){window.android.cyt_open_youzanurl(url); }";
	private static final String JS_YXY_APP = "javascript:function yxy_js_app(skipmodel){window.android.yxy_js_app(skipmodel); }";

	private static final String JS_SHOW_SHARE_BUTTON = "javascript:function showShareButton(show){ window.android.showShareButton(show); }";
	private static final String JS_SHARE_ACTION = "javascript:function shareAction(){ window.android.shareAction(); }";
	/**
	 * Calls the page's own cyt_app_pageFinish. If that throws, for example because it is not
	 * defined yet, it retries three times: count becomes 1, 2, 3 and the delays are 500, 1000 and
	 * 1500 ms. After the fourth failure count<3 is false and it stops silently.
	 */
	private static final String JS_PAGE_FINISH = "javascript:var count=0;function pageFinish(){try{cyt_app_pageFinish();}catch(e){if(count<3){count++;setTimeout(pageFinish,500*count);}}};pageFinish();";
	private static final String JS_APP_SET_TITLE = "javascript:function cyt_app_setTitle(title){ window.android.cyt_app_setTitle(title); }";
	private static final String JS_APP_JUMP_URL = "javascript:function cyt_app_jumpUrl(url){ window.android.cyt_app_jumpUrl(url); }";
	private static final String JS_PAY = "javascript:function cyt_pay(type, payid){ window.android.cyt_pay(type, payid); }";
	private static final String JS_HW_PAY = "javascript:function cyt_hw_pay(type, payid){ window.android.cyt_hw_pay(type, payid); }";
	private static final String JS_PAGE_RELOAD = "javascript:function cyt_page_reload(){ window.android.cyt_page_reload(); }";
	private static final String JS_PAGE_RELOAD_CLEAR_HISTORY = "javascript:function cyt_page_reload_clear_history(url, clearHistory){ window.android.cyt_page_reload_clear_history(url, clearHistory); }";
	private static final String JS_PAGE_CLOSE = "javascript:function cyt_page_close(){ window.android.cyt_page_close(); }";
	private static final String JS_ACTIVATE_VIP_CODE = "javascript:function cyt_activateVipCode(){ window.android.cyt_activateVipCode(); }";
	private static final String JS_BECOME_MEMBER = "javascript:function cyt_becomeMember(url){ window.android.cyt_becomeMember(url); }";
	private static final String JS_VIP_BIND_MOBILE = "javascript:function cyt_vip_bind_mobile(url){window.android.cyt_vip_bind_mobile(url); }";
	private static final String JS_OPEN_URL = "javascript:function cyt_open_url(title, url){window.android.cyt_open_url(title, url); }";

	/**
	 * Sets a page global from BaseApplication.productFlavor, which is read once when the class
	 * loads. The value sits between single quotes, so the page sees a string literal.
	 */
	private static final String JS_YXY_APP_FLAG = "javascript: var __in__yxy_app_flag='" + BaseApplication.productFlavor + "'";

	/**
	 * Template for app-to-page calls: runJavascriptAppToJs puts the serialized model in place of
	 * SKIPMODEL_STRING. The try/catch drops the error when the page defines no yxy_app_js.
	 */
	private static final String JS_YXY_APP_JS = "javascript: function cyt_yxy_app_js(){try{yxy_app_js(SKIPMODEL_STRING);}catch(e){}};cyt_yxy_app_js();";

	/**
	 * Receives most page requests. It stays null until setWebViewListener is called, and every use
	 * checks for null, so requests arriving earlier are dropped.
	 */
	private BaseWebView.WebViewListener webViewListener;
	/**
	 * When false, shareAction ignores page calls, and that includes type 123 routed through
	 * yxy_js_app.
	 */
	private boolean defaultShareEnable;

	private Context context;

	private WebView webView;

	/**
	 * Cached image URL for cyt_goshare_img. It is set by setShareImgUrl or filled from a
	 * successful MySharePic response, and later taps then share it without a new request.
	 */
	private String shareImgUrl;

	private WebViewHelper webViewHelper;

	/**
	 * Set by yxy_js_app type 176 when system notifications are off. onPageResume then checks again
	 * and reports state 1 once they are on.
	 */
	private boolean pendingPushCheck;

	/**
	 * When true, cyt_page_close returns at once and the listener is never told.
	 */
	private boolean interceptPageClose;

	/**
	 * Starts with sharing enabled, no listener or helper, no pending push check and page close
	 * allowed. Several handlers cast context to Activity, so those paths need an Activity here.
	 */
	public BaseWebViewJavaScriptInterface(Context context, WebView webView) {
		this.webViewListener = null;
		this.defaultShareEnable = true;

		this.webViewHelper = null;

		this.pendingPushCheck = false;
		this.interceptPageClose = false;

		this.context = context;
		this.webView = webView;
	}

	/**
	 * Sends the common parameters for the page's domain to the page's cyt_app_info_callback. Any
	 * error on the native side is only logged.
	 */
	private void sendAppInfo() {
		try {
			if (null != webView) {
				String domain = webView.getUrl();
				// With no URL loaded yet, or on about:blank, a fallback domain chosen by
				// Util.sIsUseOldHost is passed to getCommonParams instead.
				if (TextUtils.isEmpty(domain) || domain.equalsIgnoreCase("about:blank")) {
					if (Util.sIsUseOldHost) {
						domain = ".legacy-site.example";
					} else {
						domain = ".site.example";
					}
				}
				Map<String, String> params = BaseWebView.getCommonParams(domain);

				JSONObject data = new JSONObject(params);
				String json = data.toString();
				// The JSON is placed inside single quotes, so the callback receives one string
				// argument rather than an object.
				String js = "javascript: cyt_app_info_callback('" + json + "')";
				LogUtil.i(TAG, "appInfoCallback js[" + js + "]");
				evaluateJs(js);

			}
		} catch (Throwable e) {
			LogUtil.e(TAG, "appInfoCallback e[" + e + "]");
		}
	}

	/**
	 * Called from onPageResume. It sends state 1 only when a check is pending and notifications
	 * are now enabled, and clears the flag so the report goes out once. While notifications stay
	 * off the flag stays set for the next resume.
	 */
	private void notifyPendingPushStatus() {
		if (pendingPushCheck) {
			boolean pushEnable = Util.isSystemNotificationEnabled(context);
			if (pushEnable) {
				pendingPushCheck = false;
				sendPushStatus(1);
			}
		}
	}

	/**
	 * Runs the script through the view's runJavascript. It does nothing when the view does not
	 * implement WebViewJavaScriptInterfaceInterface, and also when webView is null, because
	 * instanceof is false for null.
	 */
	private void evaluateJs(String js) {
		if (webView instanceof BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface) {
			((BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface) webView).runJavascript(js);
		}
	}

	/**
	 * Sends {"state": enable} to the page with type 177 through the BaseWebView method of the same
	 * name, casting the view to BaseWebView. For example, notifications off gives {"state":0}. A
	 * JSONException is only printed.
	 */
	private void sendPushStatus(int enable) {
		try {
			if (null != webView) {
				JSONObject result = new JSONObject();
				result.put("state", enable);
				((BaseWebView) webView).runJavascriptAppToJs(177, result.toString());
				LogUtil.d(TAG, "TYPE_YXYS_H5_REFRESH_PUSH_STATUS");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Page calls arrive off the UI thread, so handlers queue their work on the view's message
	 * queue. With a null view the work is dropped without notice.
	 */
	private void postToUi(Runnable run) {
		if (null != webView) {
			webView.post(run);
		}
	}

	/**
	 * Opens the default share screen for page content. The share source comes from the listener,
	 * or is null when there is no listener.
	 */
	@JavascriptInterface
	public void actionShare(final String title, final String content, final String image, final String url) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "actionShare title[" + title + "] url[" + url + "]");
				ShareContent shareContent = new ShareContent(context);
				shareContent.setContentType(ShareContent.ContentType.Webview);
				shareContent.setTitle(title);
				shareContent.setContent(content);
				// The image argument is Base64 text. If it is empty, or decoding throws or returns
				// null, the drawable icon_share is used instead.
				if (!TextUtils.isEmpty(image)) {
					// 页面传入的是Base64编码的图片
					Bitmap bitmap = null;
					try {
						bitmap = Base64Util.stringtoBitmap(image);
					} catch (Throwable e) {
						LogUtil.e(TAG, "actionShare e[" + e + "]");
					}
					if (null != bitmap) {
						shareContent.setImageBit(bitmap);
					} else {
						shareContent.setImageId(R.drawable.icon_share);
					}
				} else {
					shareContent.setImageId(R.drawable.icon_share);
				}
				shareContent.setUrl(url);
				RouterUtil.openShareDefault(shareContent, null != webViewListener ? webViewListener.getShareSource() : null);
			}
		});
	}

	/**
	 * Calls the page's setyxyskin with 1 when SkinCompatManager reports a dark skin for this
	 * context, and 0 otherwise. The animation flag is only logged.
	 */
	public void applySkin(boolean animtion) {
		try {
			LogUtil.i(TAG, "applySkin animation[" + animtion + "]");
			String js = "javascript: setyxyskin(" + (SkinCompatManager.getInstance().isDarkSkin(context) ? 1 : 0) + ")";
			evaluateJs(js);
		} catch (Throwable e) {
			LogUtil.e(TAG, "applySkin e[" + e + "]");
		}
	}

	/**
	 * Page flags use 1 for true, and any other value, such as 0 or 2, counts as false. Both flags
	 * go to onNavigationStateChanged.
	 */
	@JavascriptInterface
	public void cyt_isvip(final int isvip, final int isbindphone) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_isvip isvip[" + isvip + "] isbindphone[" + isbindphone + "]");
				if (null != webViewListener) {
					webViewListener.onNavigationStateChanged(1 == isvip, 1 == isbindphone);
				}
			}
		});
	}

	/**
	 * isvip equal to 1 becomes true for onTopBarVisibilityChanged; any other number gives false.
	 */
	@JavascriptInterface
	public void cyt_iszxvip(final int isvip) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_iszxvip isvip[" + isvip + "]");
				if (null != webViewListener) {
					webViewListener.onTopBarVisibilityChanged(1 == isvip);
				}
			}
		});
	}

	/**
	 * isagreement equal to 1 becomes true for onVipStatusChanged; any other number gives false.
	 */
	@JavascriptInterface
	public void cyt_protocol_buy(final int isagreement) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_protocol_buy isagreement[" + isagreement + "]");
				if (null != webViewListener) {
					webViewListener.onVipStatusChanged(1 == isagreement);
				}
			}
		});
	}

	/**
	 * Logs a share statistic and then shares an image to the SharePlatform.WEIXIN client with the
	 * page's type. Types 1 and 2 pick different labels. A fromPage of mine or bindingMobile picks
	 * the label set, any other non-empty value logs nothing, and an empty fromPage logs the mine
	 * labels.
	 */
	@JavascriptInterface
	public void cyt_goshare_img(final int type, final String fromPage) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				// A fast second tap is ignored before any statistic, check or request.
				if(ButtonClickUtil.isFastDoubleClick(context)){
					return;
				}
				if (!TextUtils.isEmpty(fromPage)) {
					LogUtil.d(TAG, "fromPage :" + fromPage);
					switch (type) {
						case 1:
							if (fromPage.equals(MINE_FROM)) {
								// 会员中心分享微信好友
								StatisticsUtil.onEvent(context, "vip_share", "会员中心分享微信好友");
							} else if (fromPage.equals(BINDING_MOBILE_FROM)) {	// 验证手机号后分享微信好友
								StatisticsUtil.onEvent(context, "vip_share", "验证后分享微信好友");
							}
							break;
						case 2:
							if (fromPage.equals(MINE_FROM)) {
								// 会员中心分享朋友圈
								StatisticsUtil.onEvent(context, "vip_share", "会员中心分享朋友圈");
							} else if (fromPage.equals(BINDING_MOBILE_FROM)) {	// 验证手机号后分享朋友圈
								StatisticsUtil.onEvent(context, "vip_share", "验证后分享朋友圈");
							}
							break;
						default:
							break;
					}
				}else {
					LogUtil.d(TAG, "fromPage :" + fromPage);
					switch (type) {
						case 1:
							// 会员中心分享微信好友
							StatisticsUtil.onEvent(context, "vip_share", "会员中心分享微信好友");
							break;
						case 2:
							// 会员中心分享朋友圈
							StatisticsUtil.onEvent(context, "vip_share", "会员中心分享朋友圈");
							break;
						default:
							break;
					}
				}
				// The network check and the client check each show a toast and stop before any
				// image lookup.
				if (!Util.hasNetwork(context)) {
					ToastUtil.show(context, R.string.no_network);
				} else {
					if (ShareUtil.isClientInstalled((Activity) context, SharePlatform.WEIXIN)) {
						LogUtil.d(TAG, "cyt_goshare_img type[" + type + "]");
						if (!TextUtils.isEmpty(shareImgUrl)) {
							LogUtil.d(TAG, "cyt_goshare_img mShareImgUrl[" + shareImgUrl + "]");
							ShareUtil.shareImageToWX((Activity) context, type, shareImgUrl);

						} else {
							// The request runs only when no image is cached. The success branch
							// caches and shares only when isMock is true and data is non-null; any
							// other success result shows a toast.
							new MySharePic(UserInforUtil.getNickName()).request(context, false, false, new APIBase.ResponseListener<MySharePic.MySharePicResponseData>() {

								@Override
								public void onSuccess(MySharePic.MySharePicResponseData data, String text, String id, String json, boolean isMock) {
									if (isMock && null != data) {
										LogUtil.d(TAG, "cyt_goshare_img imgUrl[" + data.getSharePicUrl() + "]");
										shareImgUrl = data.getSharePicUrl();
										ShareUtil.shareImageToWX((Activity) context, type, data.getSharePicUrl());
									} else {
										ToastUtil.show(context, "服务器繁忙，请稍后再试！");
									}
								}

								@Override
								public void onFailure(int errorCode, String errorMsg) {
								}

								@Override
								public void onFailureWithException(String url, Exception exp) {
									// Request exceptions are handed to ResponseErrorNotifier
									// together with this listener and the failing url.
									ResponseErrorNotifier.notifyError(this, url, exp);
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

	@JavascriptInterface
	public void cyt_go_perfect() {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_go_perfect");
				// Opens the baby info screen for the current child id from UserInforUtil; nothing
				// is returned to the page.
				RouterUtil.openBabyInfo(UserInforUtil.getCurChildId());
			}
		});
	}

	/**
	 * Stores the token and phone in the user profile. Nothing is sent back to the page.
	 */
	@JavascriptInterface
	public void cyt_baiyang_login_success(final String token, final String phone) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_baiyang_login_success");
				UserProfileUtil.setBaiyangLoginToken(token);
				UserProfileUtil.setBaiyangLoginPhone(phone);
			}
		});
	}

	/**
	 * Opens a preview of the non-empty URLs, starting at img_urls[sort]. The start is read from
	 * the unfiltered array, so for ["a", "", "c"] with sort 2 the list is [a, c] starting at c. A
	 * null or empty array opens nothing.
	 */
	@JavascriptInterface
	public void yxy_openimgs(final int sort, final String[] img_urls) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				if (null != img_urls && img_urls.length > 0) {
					ArrayList<String> list = new ArrayList<>();
					for (String img_url : img_urls) {
						if (!TextUtils.isEmpty(img_url)) {
							list.add(img_url);
						}
					}
					RouterUtil.openPhotoPreviewList(list, img_urls[sort]);
				}
			}
		});
	}

	/**
	 * WebView methods such as getUrl, used by sendAppInfo, must run on the UI thread, so the reply
	 * is posted there.
	 */
	@JavascriptInterface
	public void cyt_app_info() {
		postToUi(new Runnable() {
			@Override
			public void run() {
				sendAppInfo();
			}
		});
	}

	/**
	 * Opens the home screen through RouterUtil with index arguments 3 and 7.
	 */
	@JavascriptInterface
	public void cyt_vip_home() {
		postToUi(new Runnable() {
			@Override
			public void run() {
				RouterUtil.openHomeMainWithIndex(context, 3, 7);
			}
		});
	}

	/**
	 * goodsId arrives as a string and is parsed with Util.parseInt before routing.
	 */
	@JavascriptInterface
	public void cyt_app_goodsDetails(String url, String title, String goodsId) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				RouterUtil.openGoodsDetail(Util.parseInt(goodsId), title, url, null);
			}
		});
	}

	/**
	 * When difstatus is 1 the label is prefixed with EventContants.getDifStatusPrefix(); any other
	 * value logs the label as given.
	 */
	@JavascriptInterface
	public void cyt_statistics(String event, String label, int difstatus) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_statistics event[" + event + "] label[" + label + "] difstatus[" + difstatus + "]");
				StatisticsUtil.onEvent(context, event, ((1 == difstatus) ? EventContants.getDifStatusPrefix() : "") + label);
			}
		});
	}

	@JavascriptInterface
	public void cyt_create_consult() {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_create_consult");
				RouterUtil.openConsultHealthDefault();
			}
		});
	}

	/**
	 * Shows a native dialog and reports the choice by calling the page function named in callback
	 * with 1 or 0. alerttype 3 shows one yes button that returns 1. alerttype 2 shows no, which
	 * returns 0, and yes, which returns 1. Any other type shows nothing. The name is pasted in as
	 * given, so callback "onPick" runs "javascript: onPick(1)".
	 */
	@JavascriptInterface
	public void cyt_popup(final int alerttype, final String msg, final String yes, final String no, final String callback) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_popup alerttype[" + alerttype + "] callback[" + callback + "]");
				if (3 == alerttype) {
					DialogUtil.showCustomAlertDialog(context, msg, null, null, null, yes, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DialogUtil.cancelDialog(v);
							try {
								evaluateJs("javascript: " + callback + "(1)");
							} catch (Throwable e) {
								LogUtil.e(TAG, "cyt_popup e[" + e + "]");
							}
						}
					});
				} else if (2 == alerttype) {
					DialogUtil.showCustomAlertDialog(context, msg, null, no, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DialogUtil.cancelDialog(v);
							try {
								evaluateJs("javascript: " + callback + "(0)");
							} catch (Throwable e) {
								LogUtil.e(TAG, "cyt_popup e[" + e + "]");
							}
						}
					}, yes, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DialogUtil.cancelDialog(v);
							try {
								evaluateJs("javascript: " + callback + "(1)");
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
	 * Main dispatcher for page requests. The argument is a SkipModel in JSON, and its toUrl field
	 * is itself JSON whose shape depends on the type. Codes without a case go to
	 * ComponentModelUtil.openSkip. Any exception is caught by the outer try and only printed,
	 * which drops the request. Examples are bad JSON, a missing key, or a null model from empty
	 * input.
	 */
	@JavascriptInterface
	public void yxy_js_app(final String skipModelJson) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				try {
					LogUtil.i(TAG, "yxy_js_app skipmodel[" + skipModelJson + "]");
					SkipModel model = new Gson().fromJson(skipModelJson, SkipModel.class);
					SkipModel.ToUrlInfo urlInfo = null;
					// toUrl is parsed as ToUrlInfo where it fits. Otherwise urlInfo stays null,
					// and the cases that need it do nothing.
					try {
						urlInfo = new Gson().fromJson(model.getToUrl(), SkipModel.ToUrlInfo.class);
					} catch (Throwable e) {
						e.printStackTrace();
					}
					switch (model.getType()) {
						// Reads the text and js keys from toUrl and passes them to
						// onShareRequested with a null image.
						case 106:
							if (webViewListener != null) {
								JSONObject textJson = new JSONObject(model.getToUrl());
								webViewListener.onShareRequested(textJson.getString("text"), null, textJson.getString("js"));
							}
							break;
						case 110:
							if (null != webViewListener && null != urlInfo) {
								webViewListener.onToUrlOpen(urlInfo);
							}
							break;
						case 113:
							if (null != webViewListener && null != urlInfo) {
								webViewListener.onScrollPositionChanged(urlInfo.getPayType());
							}
							break;
						case 114:
							if (null != webViewListener && null != urlInfo) {
								webViewListener.onVipStatusChanged(urlInfo.getCheckBox() == 1);
							}
							break;
						case 121:
							// 按页面给出的高度调整WebView高度
							if (null != webView && null != webView.getLayoutParams() && null != urlInfo) {
								// The page height is scaled by display density and truncated;
								// height 300 at density 2.75 becomes 825. Layout is requested only
								// on a change, so repeated equal reports cause no relayout.
								int height = (int) (urlInfo.getHeight() * context.getResources().getDisplayMetrics().density);
								if (webView.getLayoutParams().height != height) {
									LogUtil.debug("h5 height changed : " + height);
									webView.getLayoutParams().height = height;
									webView.requestLayout();
								}
							}
							break;
						// The fast-tap, network and client checks each return early. type and url
						// are then read from toUrl, and an empty url shows a toast instead of
						// sharing.
						case 122:
							if (ButtonClickUtil.isFastDoubleClick(context)) {
								return;
							}
							if (!Util.hasNetwork(context)) {
								ToastUtil.show(context, R.string.no_network);
								return;
							}
							if (!ShareUtil.isClientInstalled((Activity) context, SharePlatform.WEIXIN)) {
								ToastUtil.show(context, R.string.uninstall_weixin);
								return;
							}
							JSONObject shareJson = new JSONObject(model.getToUrl());
							int shareType = shareJson.getInt("type");
							String imgUrl = shareJson.getString("url");
							LogUtil.d(TAG, "yxy_js_app TYPE_SHARE_IMAGE type[" + shareType + "] imgUrl[" + imgUrl + "]");
							if (!TextUtils.isEmpty(imgUrl)) {
								ShareUtil.shareImageToWX((Activity) context, shareType, imgUrl);
							} else {
								ToastUtil.show(context, R.string.webview_error_share_image_no_url);
							}
							break;
						case 123:
							LogUtil.d(TAG, "yxy_js_app TYPE_GOTO_SHARE");
							// Goes through shareAction, so the defaultShareEnable flag applies
							// here too.
							shareAction();
							break;
						case 126:
							if (null != webViewListener && null != urlInfo) {
								webViewListener.onCloseButtonVisibilityChanged(urlInfo.getIssupport() == 1);
							}
							break;
						case 132:
							if (null != webViewListener && null != urlInfo) {
								webViewListener.onToUrlSkip(urlInfo);
							}
							break;
						case 137:
							// Passes proPkgId to the listener when toUrl parses as PayControlInfo.
							// The skip is opened through ComponentModelUtil in either case.
							PayControlInfo controlInfo = Util.parseJson(model.getToUrl(), PayControlInfo.class);
							if (null != controlInfo && null != webViewListener) {
								webViewListener.onProgressChanged2(controlInfo.getProPkgId());
							}
							ComponentModelUtil.openSkip(context, model);
							break;
						case 148:
							// Reads the image and js keys and passes them to onShareRequested with
							// null text.
							if (webViewListener != null) {
								JSONObject imageJson = new JSONObject(model.getToUrl());
								webViewListener.onShareRequested(null, imageJson.getString("image"), imageJson.getString("js"));
							}
							break;
						case 150:
							EventBusUtil.post(new H5LoadApiFailEvent(true));
							break;
						case 154:
							if (null != webViewListener) {
								// A missing success key throws JSONException, which the outer
								// catch only prints.
								JSONObject loadJson = new JSONObject(model.getToUrl());
								boolean success = loadJson.getBoolean("success");
								webViewListener.onLoadingStateChanged(success);
							}
							break;
						case 155:
							if (null != webViewListener) {
								JSONObject stateJson = new JSONObject(model.getToUrl());
								int code = stateJson.getInt("state");
								webViewListener.onStatusCodeReceived(code);
							}
							break;
						case 157:
							// Sends the activity's source statistic back as type 158. Nothing is
							// sent when the context is not a BaseActivity or it has no statistic.
							if (context instanceof BaseActivity) {
								CytSourceStatistic cytSourceStatistic = ((BaseActivity) context).getCytSourceStatistic();
								if (null != cytSourceStatistic) {
									runJavascriptAppToJs(158, null, cytSourceStatistic);
								}
							}
							break;
						case 159:
							// Hands the model's cytss list to the activity to update its source
							// data; other context types ignore it.
							LinkedList<Map<String, Object>> linkedList = model.getCytss();
							if (context instanceof BaseActivity) {
								((BaseActivity) context).updateCytSource(linkedList);
							}
							break;
						case 160:
							if (null != webViewListener) {
								webViewListener.onRefreshRequested();
							}
							break;
						case 161:
							if (null != webViewListener) {
								JSONObject titleJson = new JSONObject(model.getToUrl());
								boolean show = titleJson.getBoolean("show");
								webViewListener.onTitleBarVisibilityChanged(show);
							}
							break;
						// Cases 165 to 170 read or change WebView zoom and scale and report the
						// values by toast and log. Each catches its own errors, and the ones that
						// change a value then reload the page.
						case 165:
							if (null != webView) {
								try {
									WebSettings.ZoomDensity defaultZoom = webView.getSettings().getDefaultZoom();
									ToastUtil.show("yxy_js_app WebView Default Zoom[" + defaultZoom + "]");
									LogUtil.i(TAG, "yxy_js_app WebView get Default Zoom[" + defaultZoom + "]");
								} catch (Throwable e) {
									e.printStackTrace();
								}
							}
							break;
						case 166:
							if (null != webView) {
								JSONObject data = new JSONObject(model.getToUrl());
								int value = data.getInt("density");
								// density 75 maps to CLOSE and 100 to MEDIUM; any other value
								// keeps FAR, so 120 gives FAR.
								WebSettings.ZoomDensity density = WebSettings.ZoomDensity.FAR;
								switch (value) {
									case 75:
										density = WebSettings.ZoomDensity.CLOSE;
										break;
									case 100:
										density = WebSettings.ZoomDensity.MEDIUM;
										break;
								}
								try {
									webView.getSettings().setDefaultZoom(density);
									webView.reload();
									LogUtil.i(TAG, "yxy_js_app WebView set value[" + value + "] density[" + density + "] Default Zoom[" + webView.getSettings().getDefaultZoom() + "]");
								} catch (Throwable e) {
									e.printStackTrace();
								}
							}
							break;
						case 167:
							if (null != webView) {
								try {
									String msg = "yxy_js_app WebView";
									msg += "\nscale[" + webView.getScale() + "]";
									msg += "\nscale x[" + webView.getScaleX() + "]";
									msg += "\nscale y[" + webView.getScaleY() + "]";
									ToastUtil.show(msg);
									LogUtil.i(TAG, msg);
								} catch (Throwable e) {
									e.printStackTrace();
								}
							}
							break;
						case 168:
							if (null != webView) {
								try {
									JSONObject data = new JSONObject(model.getToUrl());
									int value = data.getInt("scale");
									// setInitialScale takes a percentage, so 150 asks for 1.5x,
									// and 0 leaves the default.
									webView.setInitialScale(value);
									webView.reload();
									LogUtil.i(TAG, "yxy_js_app WebView set scale[" + value + "] getScale[" + webView.getScale() + "]");
								} catch (Throwable e) {
									e.printStackTrace();
								}
							}
							break;
						case 169:
							if (null != webView) {
								try {
									JSONObject data = new JSONObject(model.getToUrl());
									float value = (float) data.getDouble("scale");
									// setScaleX and, below, setScaleY scale the view itself, not
									// the page content inside it.
									webView.setScaleX(value);
									webView.reload();
									LogUtil.i(TAG, "yxy_js_app WebView set scale x[" + value + "] getScaleX[" + webView.getScaleX() + "]");
								} catch (Throwable e) {
									e.printStackTrace();
								}
							}
							break;
						case 170:
							if (null != webView) {
								try {
									JSONObject data = new JSONObject(model.getToUrl());
									float value = (float) data.getDouble("scale");
									webView.setScaleY(value);
									webView.reload();
									LogUtil.i(TAG, "yxy_js_app WebView set scale y[" + value + "] getScaleY[" + webView.getScaleY() + "]");
								} catch (Throwable e) {
									e.printStackTrace();
								}
							}
							break;
						case 171:
							// Sends the stored yxys string back as type 172 through the
							// four-argument overload. Nothing is sent when none is stored.
							String yxys = YxySourceModelUtil.getYxys();
							if (null != yxys) {
								runJavascriptAppToJs(172, null, null, yxys);
							}
							break;
						case 173:
							// Stores the model's yxys value through YxySourceModelUtil.update;
							// nothing is sent back to the page.
							YxySourceModelUtil.update(model.getYxys());
							break;
						case 174:
							// Runs only for a non-empty toUrl. It reads value and posts a
							// SignTaskEvent with it.
							if (Util.isNotEmpty(model.getToUrl())) {
								JSONObject signJson = new JSONObject(model.getToUrl());
								int value = signJson.getInt("value");
								LogUtil.d(TAG, "yxy_js_app TYPE_YXYS_H5_SIGN_UPDATE value[" + value + "]");
								EventBusUtil.post(new SignTaskEvent(value));
							}
							break;
						case 176:
							LogUtil.d(TAG, "TYPE_YXYS_H5_CHECK_PUSH_STATUS");
							// Reports the current state at once as type 177, with 1 for on and 0
							// for off. When off, it marks a pending check so onPageResume can send
							// 1 later.
							boolean pushEnable = Util.isSystemNotificationEnabled(context);
							if (!pushEnable) {
								pendingPushCheck = true;
							}
							sendPushStatus(pushEnable ? 1 : 0);
							break;
						case 178:
							LogUtil.d(TAG, "TYPE_YXYS_H5_OPEN_PUSH_STATUS");
							// The dialog's button ignores fast taps, then calls
							// Util.gotoNotificationSetting with tag sign and closes the dialog.
							DialogUtil.showMessageConfirmDialog((Activity) context, "系统检测到当前消息推送未开启，这样无法收到签到提醒哦~", "去开启", true, true, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if(ButtonClickUtil.isFastDoubleClick(v)){
										return;
									}
									Util.gotoNotificationSetting(context, "sign");
									DialogUtil.cancelDialog(v);
								}
							});
							break;
						case 179:
							H5GoodsStatusEvent.newInstance().postEvent();
							break;
						case 181:
							LogUtil.d(TAG, "h5 request audio permission");
							// Calls the listener's onFinishRequested; without a listener nothing
							// happens.
							if (null != webViewListener) {
								webViewListener.onFinishRequested();
							}
							break;
						case 182:
							if (urlInfo != null) {
								// Passes this bridge together with the type and tag from ToUrlInfo
								// to H5NativeUtils.request.
								H5NativeUtils.request(BaseWebViewJavaScriptInterface.this, urlInfo.getType(), urlInfo.getTag());
							}
							break;
						case 184:
							EventBusUtil.post(new ConsultEvent(true));
							break;
						default:
							// Unlisted codes are treated as navigation targets for
							// ComponentModelUtil.
							ComponentModelUtil.openSkip(context, model);
							break;
					}// end switch
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}

	@JavascriptInterface
	public void cyt_go_consult(final String url) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_go_consult url[" + url + "]");
				// When online, opens url in a new web page whose title is a single space; offline
				// shows a toast.
				if (Util.hasNetwork(context)) {
					RouterUtil.openWebPageSimple(" ", url);
				} else {
					ToastUtil.show(context, R.string.no_network);
				}
			}
		});
	}

	@JavascriptInterface
	public void cyt_vip_bind_mobile(final String url) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_vip_bind_mobile url[" + url + "]");
				// Opens the phone binding screen with the page's url; nothing is reported back
				// here.
				RouterUtil.openBindPhoneWithUrl(url);
			}
		});
	}

	/**
	 * The flag is read on the calling thread before posting, and the call is dropped when default
	 * sharing is off. Only a BaseWebView can do the share; other view types do nothing.
	 */
	@JavascriptInterface
	public void shareAction() {
		if (defaultShareEnable) {
			postToUi(new Runnable() {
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
	 * Only the text yes, in any case, means true, so "YES" gives true and "1" gives false. The
	 * result goes to onPageLoadingChanged.
	 */
	@JavascriptInterface
	public void showShareButton(final String show) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "showShareButton show[" + show + "] mWebViewListener[" + webViewListener + "]");
				if (null != webViewListener) {
					webViewListener.onPageLoadingChanged("yes".equalsIgnoreCase(show));
				}
			}
		});
	}

	/**
	 * Passes the choice to the helper as clickItem(text, id), with text first. Nothing happens
	 * until setWebViewHelper is called. initJsList adds no short-name wrapper for this method.
	 */
	@JavascriptInterface
	public void yxy_menu_item_selected(final String id, final String text) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				if (null != webViewHelper) {
					webViewHelper.clickItem(text, id);
				}
			}
		});
	}

	@JavascriptInterface
	public void cyt_app_setTitle(final String title) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_app_setTitle title[" + title + "]");
				// The page title goes to the listener's onReceivedTitle; without a listener it is
				// dropped.
				if (null != webViewListener) {
					webViewListener.onReceivedTitle(title);
				}
			}
		});
	}

	/**
	 * Loads url in this same view through commloadUrl rather than opening a new page. It is
	 * ignored unless the view implements WebViewJavaScriptInterfaceInterface.
	 */
	@JavascriptInterface
	public void cyt_app_jumpUrl(final String url) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_app_jumpUrl url[" + url + "]");
				if (webView instanceof BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface) {
					((BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface) webView).commloadUrl(url);
				}
			}
		});
	}

	/**
	 * Logs a buy-click statistic under the page name from PayUtil.getSourcePage(type), then passes
	 * type and payid to the listener's onScrollOffsetChanged.
	 */
	@JavascriptInterface
	public void cyt_pay(final int type, final int payid) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_pay type[" + type + "] payid[" + payid + "]");
				StatisticsUtil.onEvent(context, PayUtil.getSourcePage(type), "购买按钮点击");
				if (null != webViewListener) {
					webViewListener.onScrollOffsetChanged(type, payid);
				}
			}
		});
	}

	/**
	 * Same statistic pattern with its own label, then passes type and payid to onPageScrolled.
	 */
	@JavascriptInterface
	public void cyt_hw_pay(final int type, final int payid) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_hw_pay type[" + type + "] payid[" + payid + "]");
				StatisticsUtil.onEvent(context, PayUtil.getSourcePage(type), "huawei购买按钮点击");
				if (null != webViewListener) {
					webViewListener.onPageScrolled(type, payid);
				}
			}
		});
	}

	@JavascriptInterface
	public void cyt_page_reload() {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_page_reload mWebview[" + webView + "]");
				if (null != webView) {
					try {
						// Reload errors are printed and do not reach the page.
						webView.reload();
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * An empty url reloads the current page; otherwise url is loaded. With clearHistory 1, a
	 * BaseWebView is flagged to clear history itself, and any other view calls clearHistory after
	 * a fixed 1000 ms delay. Any other clearHistory value keeps the history.
	 */
	@JavascriptInterface
	public void cyt_page_reload_clear_history(final String url, final int clearHistory) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_page_reload_clear_history mWebview[" + webView + "] clearHistory[" + clearHistory + "] url[" + url + "]");
				if (null != webView) {
					if (TextUtils.isEmpty(url)) {
						webView.reload();
					} else {
						webView.loadUrl(url);
					}
					if (1 == clearHistory) {
						if (webView instanceof BaseWebView) {
							((BaseWebView) webView).setNeedClearHistory(true);
						} else {
							webView.postDelayed(new Runnable() {

								@Override
								public void run() {
									webView.clearHistory();
								}
							}, 1 * 1000);
						}
					}
				}
			}
		});
	}

	@JavascriptInterface
	public void cyt_page_close() {
		// Checked on the calling thread before posting. When interception is on the request is
		// dropped; otherwise the listener's onBackClicked runs.
		if (interceptPageClose) {
			return;
		}
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_page_close");
				if (null != webViewListener) {
					webViewListener.onBackClicked();
				}
			}
		});
	}

	@JavascriptInterface
	public void cyt_activateVipCode() {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_activateVipCode");
				RouterUtil.openVipActivateCode();
			}
		});
	}

	@JavascriptInterface
	public void cyt_becomeMember(final String url) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_becomeMember");
				// Logs the member-click statistic before routing to the buy screen with the page's
				// url.
				StatisticsUtil.onEvent(context, "user_home", "会员中心成为会员点击");
				RouterUtil.openVipBuyByQuery(url);
			}
		});
	}

	@JavascriptInterface
	public void cyt_open_url(final String title, final String url) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_open_url title[" + title + "] url[" + url + "]");
				// Both cyt_open_url forms show a toast instead of navigating when there is no
				// network.
				if (Util.hasNetwork(context)) {
					RouterUtil.openWebPageSimple(title, url);
				} else {
					ToastUtil.show(context, R.string.no_network);
				}
			}
		});
	}

	/**
	 * type is only logged. From a BaseActivity that has a source statistic, the statistic list is
	 * sent along as JSON; otherwise it takes the same simple route as the two-argument form.
	 */
	@JavascriptInterface
	public void cyt_open_url(final String title, final String url, final String type) {
		postToUi(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "cyt_open_url title[" + title + "] url[" + url + "] type[" + type + "]");
				if (Util.hasNetwork(context)) {
					if (context instanceof BaseActivity) {
						CytSourceStatistic cytssObj = ((BaseActivity) context).getCytSourceStatistic();
						if (null != cytssObj) {
							RouterUtil.openWebPage(title, url, Util.getJson(cytssObj.getCytSourceStatistic()));
						} else {
							RouterUtil.openWebPageSimple(title, url);
						}
					} else {
						RouterUtil.openWebPageSimple(title, url);
					}
				} else {
					ToastUtil.show(context, R.string.no_network);
				}
			}
		});
	}

	@JavascriptInterface
	public void cyt_open_youzanurl(String url) {
		postToUi(new Runnable() {

			@Override
			public void run() {
				// Routes url to RouterUtil.openYouzanLoad with null for the other object arguments
				// and -1 last.
				RouterUtil.openYouzanLoad(context, null, url, null, -1);
			}
		});
	}

	/**
	 * Appends every snippet constant except the JS_YXY_APP_JS template to the caller's list, and
	 * the caller decides when they run. Nothing is cleared first, so calling it twice on one list
	 * adds each snippet twice. JS_PAGE_FINISH is added last, after all wrappers.
	 */
	public void initJsList(ArrayList<String> jsList) {
		jsList.add(JS_SHOW_SHARE_BUTTON);
		jsList.add(JS_SHARE_ACTION);

		jsList.add(JS_APP_SET_TITLE);
		jsList.add(JS_APP_JUMP_URL);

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
		jsList.add(JS_GO_SHARE_IMG);
		jsList.add(JS_GO_PERFECT);
		jsList.add(JS_BAIYANG_LOGIN_SUCCESS);

		jsList.add(JS_YXY_OPEN_IMGS);

		jsList.add(JS_APP_INFO);
		jsList.add(JS_VIP_HOME);
		jsList.add(JS_APP_GOODS_DETAILS);
		jsList.add(JS_OPEN_URL_WITH_TYPE);
		jsList.add(JS_OPEN_YOUZAN_URL);

		jsList.add(JS_YXY_APP);

		jsList.add(JS_YXY_APP_FLAG);

		jsList.add(JS_PAGE_FINISH);
	}

	public void setInterceptCytPageCloseJs(boolean interceptCytPageCloseJs) {
		this.interceptPageClose = interceptCytPageCloseJs;
	}

	public void setIsDefaultShareEnable(boolean appEnable) {
		this.defaultShareEnable = appEnable;
	}

	/**
	 * A URL set here is shared by cyt_goshare_img without a MySharePic request.
	 */
	public void setShareImgUrl(String url) {
		LogUtil.i(TAG, "setShareImgUrl url[" + url + "]");
		shareImgUrl = url;
	}

	public void setWebViewHelper(WebViewHelper webViewHelper) {
		this.webViewHelper = webViewHelper;
	}

	public void setWebViewListener(BaseWebView.WebViewListener webViewListener) {
		this.webViewListener = webViewListener;
	}

	/**
	 * Sends {"state": n} to the page as type 156. Errors are only printed.
	 */
	public void onAppMediaPlayStateChanged(int state) {
		try {
			LogUtil.i(TAG, "onAppMediaPlayStateChanged state：" + state);
			JSONObject result = new JSONObject();
			result.put("state", state);
			runJavascriptAppToJs(156, result.toString());
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * true is sent as {"bind":1} and false as {"bind":0}, with type 133.
	 */
	public void onBindResult(boolean bind) {
		try {
			LogUtil.i(TAG, "onBindResult bind[" + bind + "]");
			JSONObject result = new JSONObject();
			result.put("bind", bind ? 1 : 0);
			runJavascriptAppToJs(133, result.toString());
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the event's params string directly as script. A null event throws inside the try and is
	 * only printed.
	 */
	public void onDialogParameterEvent(RouterDialogParamJson event) {
		try {
			LogUtil.i(TAG, "onDialogParameterEvent event[" + event + "]");
			if (webView instanceof BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface) {
				((BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface) webView).runJavascript(event.getParams());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pause is sent as type 153 and resume as type 152, both without toUrl. Resume then checks for
	 * a pending push status.
	 */
	public void onPagePause() {
		LogUtil.i(TAG, "onPagePause");
		runJavascriptAppToJs(153, null);
	}

	public void onPageResume() {
		LogUtil.i(TAG, "onPageResume");
		runJavascriptAppToJs(152, null);
		notifyPendingPushStatus();
	}

	/**
	 * Serializes the whole event with Gson and sends it as the toUrl of type 140. A null event
	 * sends nothing.
	 */
	public void onQRCodeScanResult(QRCodeResultEvent event) {
		try {
			LogUtil.i(TAG, "onQRCodeScanResult event[" + event + "]");
			if (null != event) {
				String tourl = new Gson().toJson(event);
				LogUtil.i(TAG, "onQRCodeScanResult tourl[" + tourl + "]");
				runJavascriptAppToJs(140, tourl);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern as the QR result, sent as type 144.
	 */
	public void onShareByPlatformResult(ShareByPlatformResultEvent event) {
		try {
			LogUtil.i(TAG, "onShareByPlatformResult event[" + event + "]");
			if (null != event) {
				String tourl = new Gson().toJson(event);
				LogUtil.i(TAG, "onShareByPlatformResult tourl[" + tourl + "]");
				runJavascriptAppToJs(144, tourl);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * isVip is a boxed Boolean. A null value throws when unboxed in the condition, the error is
	 * caught, and nothing is sent.
	 */
	public void onUserStatusChange(Boolean isVip) {
		try {
			LogUtil.i(TAG, "onUserStatusChange isvip[" + isVip + "]");
			JSONObject result = new JSONObject();
			result.put("isvip", isVip ? 1 : 0);
			runJavascriptAppToJs(116, result.toString());
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends no source statistic, so the model carries an empty cytss list.
	 */
	public void runJavascriptAppToJs(final int type, final String tourl) {
		runJavascriptAppToJs(type, tourl, null);
	}

	/**
	 * Builds a SkipModel with the type, toUrl only when non-null, and cytss, which is an empty
	 * list when no statistic is given. The model is serialized with Gson, passed through
	 * Util.jsonToString and put in place of SKIPMODEL_STRING. For example, type 152 with a null
	 * tourl sends a model with toUrl not set and cytss [].
	 */
	public void runJavascriptAppToJs(final int type, final String tourl, CytSourceStatistic cytSourceStatistic) {
		try {
			SkipModel model = new SkipModel();
			model.setType(type);
			if (null != tourl) {
				model.setToUrl(tourl);
			}
			model.setCytss(null == cytSourceStatistic || null == cytSourceStatistic.getCytSourceStatistic() ? new LinkedList<Map<String, Object>>() : cytSourceStatistic.getCytSourceStatistic());
			String js = JS_YXY_APP_JS.replace("SKIPMODEL_STRING", Util.jsonToString(new Gson().toJson(model)));
			LogUtil.i(TAG, "runJavascriptAppToJs js[" + js + "]");
			if (webView instanceof BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface) {
				((BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface) webView).runJavascript(js);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * This form sets yxys on the model and does not set cytss; the rest follows the three-argument
	 * form.
	 */
	public void runJavascriptAppToJs(final int type, final String tourl, CytSourceStatistic cytSourceStatistic, String yxys) {
		try {
			SkipModel model = new SkipModel();
			model.setType(type);
			if (null != tourl) {
				model.setToUrl(tourl);
			}
			model.setYxys(yxys);
			String js = JS_YXY_APP_JS.replace("SKIPMODEL_STRING", Util.jsonToString(new Gson().toJson(model)));
			LogUtil.i(TAG, "runJavascriptAppToJs js[" + js + "]");
			if (webView instanceof BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface) {
				((BaseWebViewJavaScriptInterface.WebViewJavaScriptInterfaceInterface) webView).runJavascript(js);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Implemented by the view to let the bridge load a URL in place and run script. Without it,
	 * evaluateJs, cyt_app_jumpUrl, onDialogParameterEvent and every runJavascriptAppToJs call do
	 * nothing.
	 */
	public interface WebViewJavaScriptInterfaceInterface {
		void commloadUrl(String url);
		void runJavascript(String js);
	}

}
