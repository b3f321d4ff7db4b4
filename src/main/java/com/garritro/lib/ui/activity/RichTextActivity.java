package com.garritro.lib.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BabyHealthActionBar;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.ui.view.webview.WebViewListenerKt;
import com.garritro.lib.util.Util;

@Route(path = "/web/rich_text")
public class RichTextActivity extends BaseActivity implements BaseWebView.WebViewListener {

    @Autowired(name = "title")
    protected String title;

    @Autowired(name = "content")
    protected String content;


    @Override
    public Object getTitleString() {
        return " ";
    }

    @Override
    public int getContentView() {
        return R.layout.rich_text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KnowledgeWebView webView = findViewById(R.id.rich_text);
        Util.loadContent(webView, content);
        mActionBar.setTitle(title);
        webView.setWebViewListener(this);
    }

    @Override
    public String getRightButtonText() {
        return WebViewListenerKt.getRightButtonText(this);
    }

    @Override
    public void onTitleBarVisibilityChanged(boolean b) {
        WebViewListenerKt.setPullEnabled(this, b);
    }

    @Override
    public void onFinishRequested() {
        WebViewListenerKt.onPageFinished(this);
    }

    @Override
    public void onPageScrolled(int i, int i1) {
        WebViewListenerKt.onScrollChanged(this, i, i1);
    }

    @Override
    public void onShowCustomView2(View view) {
        WebViewListenerKt.onCustomViewShown(this, view);
    }

    @Override
    public void onHideCustomView2() {
        WebViewListenerKt.onLoadStarted(this);
    }

    @Override
    public void onProgressChanged2(int i) {
        WebViewListenerKt.onSecurityLevelChanged(this, i);
    }

    @Override
    public void onRefreshRequested() {
        WebViewListenerKt.onReloadRequested(this);
    }

    @Override
    public void onStatusCodeReceived(int i) {
        WebViewListenerKt.onProgressChanged(this, i);
    }

    @Override
    public void onPageFinished2(WebView webView, String s, boolean b) {
        WebViewListenerKt.onPageUrlLoaded(this, webView, s, b);
    }

    @Override
    public void onLoadingStateChanged(boolean b) {
        WebViewListenerKt.onSwipeRefreshChanged(this, b);
    }

    @Override
    public void onShareRequested(String s, String s1, String s2) {
        WebViewListenerKt.onDownloadStart(this, s, s1, s2);
    }

    @Override
    public void onPageLoadingChanged(boolean b) {
        WebViewListenerKt.onFullscreenChanged(this, b);
    }

    @Override
    public View getLoadingView() {
        return WebViewListenerKt.getContentView(this);
    }

    @Override
    public void onVipStatusChanged(boolean b) {
        WebViewListenerKt.onLoadingStateChanged(this, b);
    }

    @Override
    public void onScrollPositionChanged(int i) {
        WebViewListenerKt.onStatusCodeReceived(this, i);
    }

    @Override
    public void onReceivedTitle2(String s) {
        if(TextUtils.isEmpty(s)){
            return;
        }
        if(TextUtils.isEmpty(title)){
            BabyHealthActionBar actionBar = mActionBar;
            if(actionBar != null){
                actionBar.setTitle(s);
            }
        }
    }

    @Override
    public void onToUrlSkip(SkipModel.ToUrlInfo toUrlInfo) {
        WebViewListenerKt.onUrlSkip(this, toUrlInfo);
    }

    @Override
    public void onToUrlOpen(SkipModel.ToUrlInfo toUrlInfo) {
        WebViewListenerKt.onBeforeUrlSkip(this, toUrlInfo);
    }

    @Override
    public void onReceivedError2(WebView webView, int i, String s, String s1) {
        WebViewListenerKt.onReceivedError(this, webView, i, s, s1);
    }

    @Override
    public void onNavigationStateChanged(boolean b, boolean b1) {
        WebViewListenerKt.onPageStateChanged(this, b, b1);
    }

    @Override
    public void onTopBarVisibilityChanged(boolean b) {
        WebViewListenerKt.onVisibilityChanged(this, b);
    }

    @Override
    public void onScrollOffsetChanged(int i, int i1) {
        WebViewListenerKt.onSizeChanged(this, i, i1);
    }

    @Override
    public void onBackClicked() {
        WebViewListenerKt.onPageDestroyed(this);
    }

    @Override
    public void onCloseButtonVisibilityChanged(boolean b) {
        WebViewListenerKt.onScrollEnabledChanged(this, b);
    }
}
