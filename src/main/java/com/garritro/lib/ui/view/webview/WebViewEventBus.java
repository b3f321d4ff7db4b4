/*
 * Relays app-wide EventBus events to one WebViewHelper: register and unregister add and remove
 * this object as a subscriber, and each subscribe method forwards its event to the helper. Every
 * handler does nothing while the helper reference is null.
 */
package com.garritro.lib.ui.view.webview;

import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.QRCodeResultEvent;
import com.garritro.lib.eventbus.event.SetIsWebViewCacheEvent;
import com.garritro.lib.eventbus.event.ShareByPlatformResultEvent;
import com.garritro.lib.router.RouterDialogParamJson;
import com.garritro.lib.util.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewEventBus {

    private static final String TAG = "WebViewEventBus";

    /**
     * Set once by the constructor; the handlers only read it.
     */
    private WebViewHelper webViewHelper;

    public WebViewEventBus(WebViewHelper webViewHelper) {
        this.webViewHelper = webViewHelper;
    }

    /**
     * Must be paired with unregister; WebViewHelper calls the two from its window attach and
     * detach methods.
     */
    public void register() {
        EventBusUtil.register(this);
    }

    public void unregister() {
        EventBusUtil.unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the helper needs because it touches the
     * WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJsonParameterEvent(RouterDialogParamJson event) {
        if (event != null && webViewHelper != null) {
            webViewHelper.onDialogParameter(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQRCodeResultEvent(QRCodeResultEvent event) {
        LogUtil.i(TAG, "onQRCodeResultEvent webViewHelper["+webViewHelper+"]");
        if (webViewHelper != null) {
            webViewHelper.onQRCodeScanResult2(event);
        }
    }

    /**
     * Only events that report a completed register or login trigger a refresh; other events and
     * null are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        if (event != null && event.isRegisterOrLogin()) {
            LogUtil.d(TAG, "onRegisterLoginEvent");
            if (webViewHelper != null) {
                webViewHelper.refreshAppInfo();
            }
        }
    }

    /**
     * Turns the helper's response cache on or off using the event's boolean value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetIsWebViewCacheEvent(SetIsWebViewCacheEvent event) {
        LogUtil.i(TAG, "onSetIsWebViewCacheEvent webViewHelper["+webViewHelper+"]");
        if (webViewHelper != null) {
            webViewHelper.setIsCache(event.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareByPlatformResultEvent(ShareByPlatformResultEvent event) {
        LogUtil.i(TAG, "onShareByPlatformResultEvent webViewHelper["+webViewHelper+"]");
        if (webViewHelper != null) {
            webViewHelper.onShareByPlatformResult2(event);
        }
    }
}
