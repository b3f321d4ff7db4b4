/*
 * Hosts a web page from a URL in the base web view fragment, with helpers that store the URL under
 * the url argument key and attach those arguments to a new instance.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.os.Bundle;
import android.view.View;

import com.garritro.lib.ui.fragment.WebViewFragment;
import com.garritro.lib.ui.view.webview.BaseWebView;

public class VipWebViewFragment extends WebViewFragment {

    public static Bundle createArguments(String pageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", pageUrl);
        return bundle;
    }

    public static VipWebViewFragment newInstance2(Bundle bundle) {
        VipWebViewFragment f = new VipWebViewFragment();
        f.setArguments(bundle);
        return f;
    }

    public void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both fields are set before super.onViewCreated so the base setup sees them; H5 banner
        // change support is turned off afterwards, once the web view exists.
        closeWebTab = true;
        title = null;
        super.onViewCreated(view, savedInstanceState);
        BaseWebView webView = this.webView;
        if (webView != null) {
            webView.setSupportH5BannerChange(false);
        }
    }
}
