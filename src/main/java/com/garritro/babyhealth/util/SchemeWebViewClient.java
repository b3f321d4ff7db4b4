/*
 * Intercepts WebView navigation. URLs that start with the fixed scheme prefix checked below open
 * as an ACTION_VIEW intent through the stored context. Any other URL returns false, so the WebView
 * loads it itself.
 */
package com.garritro.babyhealth.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 处理WebView打开schema类型链接的问题</br>
 * 需要在WebView的使用类对应的webClient中进行设置
 */
public class SchemeWebViewClient extends WebViewClient {
    
    private Context mContext;
    
    public SchemeWebViewClient(Context context) {
        super();
        this.mContext = context;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the link was handled. A null context or URL falls
        // through to normal loading.
        if (mContext != null && url != null && url.startsWith("ivybaby")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            mContext.startActivity(intent);
            return true;
        }
        return false;
    }
    
    @Override
    @TargetApi(21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Same check for the request-based callback from API 21, but the request's Uri is passed
        // to the intent without being parsed again.
        if (mContext != null && request != null && request.getUrl() != null && request.getUrl().toString().startsWith("ivybaby")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(request.getUrl());
            mContext.startActivity(intent);
            return true;
        }
        return false;
    }
    
}
