/*
 * Shows a titled rich-text page. onCreate loads the string passed as "content" into a
 * KnowledgeWebView, sets the action bar to the "title" extra and registers this activity as the
 * view's listener. Almost every listener callback is forwarded unchanged to the WebViewListenerKt
 * function of the same name, with this activity as the first argument. onReceivedTitle is the
 * exception: it uses the page's own title only when no title was supplied.
 */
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
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.ui.view.webview.WebViewListenerKt;
import com.garritro.lib.util.Util;

@Route(path = "/web/rich_text")
public class RichTextActivity extends BaseActivity implements BaseWebView.WebViewListener {

    /**
     * Filled from the "title" extra. It may stay null, in which case onReceivedTitle supplies the
     * bar title.
     */
    @Autowired(name = "title")
    protected String title;

    /**
     * Raw content handed to Util.loadContent, filled from the "content" extra.
     */
    @Autowired(name = "content")
    protected String content;


    @Override
    public Object getTitleString() {
        // Returns a single space rather than an empty title. onCreate sets the real title on
        // mActionBar afterwards.
        return " ";
    }

    @Override
    public int getContentView() {
        // This layout must contain a view with id rich_text that is a KnowledgeWebView, because
        // onCreate assigns the findViewById result to that type.
        return R.layout.rich_text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KnowledgeWebView webView = findViewById(R.id.rich_text);
        // Loading starts before setWebViewListener is called, so any callback fired during
        // loadContent itself does not reach this activity.
        Util.loadContent(webView, content);
        // title can be null here. A later onReceivedTitle with a non-empty page title fills the
        // bar in that case.
        mActionBar.setTitle(title);
        webView.setWebViewListener(this);
    }

    @Override
    public String getRightButtonText() {
        // This and the overrides that follow, except onReceivedTitle, hold no logic of their own.
        // Each passes this activity and its arguments to the WebViewListenerKt helper of the same
        // name.
        return WebViewListenerKt.getRightButtonText(this);
    }

    @Override
    public void onTitleBarVisibilityChanged(boolean visible) {
        WebViewListenerKt.onTitleBarVisibilityChanged(this, visible);
    }

    @Override
    public void onFinishRequested() {
        WebViewListenerKt.onFinishRequested(this);
    }

    @Override
    public void onPageScrolled(int currentPosition, int maxPosition) {
        WebViewListenerKt.onPageScrolled(this, currentPosition, maxPosition);
    }

    @Override
    public void onShowCustomView2(View view) {
        WebViewListenerKt.onShowCustomView2(this, view);
    }

    @Override
    public void onHideCustomView2() {
        WebViewListenerKt.onHideCustomView2(this);
    }

    @Override
    public void onProgressChanged2(int newProgress) {
        WebViewListenerKt.onProgressChanged2(this, newProgress);
    }

    @Override
    public void onRefreshRequested() {
        WebViewListenerKt.onRefreshRequested(this);
    }

    @Override
    public void onStatusCodeReceived(int statusCode) {
        WebViewListenerKt.onStatusCodeReceived(this, statusCode);
    }

    @Override
    public void onPageFinished(WebView webView, String url, boolean isError) {
        WebViewListenerKt.onPageFinished(this, webView, url, isError);
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        WebViewListenerKt.onLoadingStateChanged(this, isLoading);
    }

    @Override
    public void onShareRequested(String shareTitle, String shareContent, String shareUrl) {
        WebViewListenerKt.onShareRequested(this, shareTitle, shareContent, shareUrl);
    }

    @Override
    public void onPageLoadingChanged(boolean isLoading) {
        WebViewListenerKt.onPageLoadingChanged(this, isLoading);
    }

    @Override
    public View getLoadingView() {
        return WebViewListenerKt.getLoadingView(this);
    }

    @Override
    public void onVipStatusChanged(boolean isVip) {
        WebViewListenerKt.onVipStatusChanged(this, isVip);
    }

    @Override
    public void onScrollPositionChanged(int position) {
        WebViewListenerKt.onScrollPositionChanged(this, position);
    }

    @Override
    public void onReceivedTitle(String receivedTitle) {
        // Empty page titles are ignored, and a non-empty title from the intent is never
        // overridden. For example, with title null and a page title of "Tips", the bar shows
        // "Tips"; with title "Guide", it stays "Guide".
        if(TextUtils.isEmpty(receivedTitle)){
            return;
        }
        if(TextUtils.isEmpty(title)){
            if(mActionBar != null){
                mActionBar.setTitle(receivedTitle);
            }
        }
    }

    @Override
    public void onToUrlSkip(SkipModel.ToUrlInfo toUrlInfo) {
        WebViewListenerKt.onToUrlSkip(this, toUrlInfo);
    }

    @Override
    public void onToUrlOpen(SkipModel.ToUrlInfo toUrlInfo) {
        WebViewListenerKt.onToUrlOpen(this, toUrlInfo);
    }

    @Override
    public void onReceivedError2(WebView webView, int errorCode, String description, String failingUrl) {
        WebViewListenerKt.onReceivedError2(this, webView, errorCode, description, failingUrl);
    }

    @Override
    public void onNavigationStateChanged(boolean canGoBack, boolean canGoForward) {
        WebViewListenerKt.onNavigationStateChanged(this, canGoBack, canGoForward);
    }

    @Override
    public void onTopBarVisibilityChanged(boolean visible) {
        WebViewListenerKt.onTopBarVisibilityChanged(this, visible);
    }

    @Override
    public void onScrollOffsetChanged(int dx, int dy) {
        WebViewListenerKt.onScrollOffsetChanged(this, dx, dy);
    }

    @Override
    public void onBackClicked() {
        WebViewListenerKt.onBackClicked(this);
    }

    @Override
    public void onCloseButtonVisibilityChanged(boolean visible) {
        WebViewListenerKt.onCloseButtonVisibilityChanged(this, visible);
    }
}
