/*
 * Web-view screen that shows one of two agreement pages chosen by mIsUsageTermsType: true loads
 * the usage-terms URL with the title 使用条款, false loads the privacy policy with the title 隐私政策. The
 * page loads in onCreate when the network is available, and again on refresh. The back key steps
 * through web history before leaving.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.webview.BaseWebView;

@Route(path = "/reslogin/protocol_preview")
public class ProtocolPreviewActivity extends BaseActivity {

    private BaseWebView webView;

    /**
     * 用户使用协议相关，如果为true预览使用服务条款，否则预览隐私政策
     */
    @Autowired(name = "is_usage_terms_type")
    protected boolean mIsUsageTermsType = true;

    /**
     * Opts this screen out of the base class's user-agreement check.
     */
    @Override
    protected boolean isNeedCheckUserAgree() {
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        // Without a network the error view is shown and nothing loads until refresh is called.
        if (isNetworkAvailable(true)) {
            loadProtocolUrl();
        } else {
            showConnectExceptionView(false);
        }

        setSwipeBackEnable(false);
    }

    @Override
    public int getContentView() {
        return R.layout.protocol;
    }

    @Override
    public Object getTitleString() {
        return mIsUsageTermsType ? "使用条款" : "隐私政策";
    }

    @Override
    public void refresh() {
        loadProtocolUrl();
    }

    private void loadProtocolUrl() {
        // Guarded because refresh can run through the base class, and the page loads only once the
        // web view has been found.
        if (null != webView) {
            webView.loadUrl(mIsUsageTermsType ? APIConfig.YXY_USAGE_TERMS : APIConfig.YXY_PRIVACY_POLICY);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
