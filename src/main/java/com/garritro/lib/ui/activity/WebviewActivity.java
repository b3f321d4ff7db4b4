/*
 * A base activity that hosts a WebViewFragment in R.id.body and implements the fragment's
 * interaction listener. Most of the listener hooks are empty for subclasses to override. onCreate
 * either finishes at once or builds the fragment from the intent extras through initFragment. Back
 * key presses, activity results and permission results are then passed on to the fragment.
 */
package com.garritro.lib.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.fragment.WebViewFragment;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

/**
 * WebView传统版壳子基类，提供WebView基础能力
 */
@Route(path = "/web/open")
public class WebviewActivity extends BaseActivity
        implements WebViewFragment.WebviewInteractionListener {

    private static final String TAG = WebviewActivity.class.getSimpleName();
    /**
     * webView Fragment
     */
    protected WebViewFragment webViewFragment = null;
    /**
     * url
     */
    @Autowired(name = "url")
    String mUrl;
    /**
     * title
     */
    @Autowired(name = "title")
    String mTitle;
    /**
     * scale
     */
    @Autowired(name = "scale")
    int mScale;

    /**
     * 创建Webview的Intent
     */
    public static Intent createIntent(Context context, String url, String title) {
        // The extras come from WebViewFragment.createArguments, so initFragment can rebuild the
        // fragment from getIntent().getExtras().
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtras(WebViewFragment.createArguments(url, title));
        return intent;
    }

    public WebViewFragment getWebViewFragment() {
        return webViewFragment;
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void setBottomButtonEnabled(boolean enabled) {

    }

    @Override
    public void onPageLoaded() {

    }

    @Override
    public void onPageStatusChanged(int checkBoxVal) {

    }

    /**
     * Subclasses may replace this; WebViewSupportPayActivity leaves it empty and creates the
     * fragment itself.
     */
    public void initFragment() {
        webViewFragment = WebViewFragment.newInstance(getIntent().getExtras());
        attachFragment();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onSkipToUrl(SkipModel.ToUrlInfo urlInfo) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onButtonAction(SkipModel.ToUrlInfo urlInfo) {

    }

    @Override
    public void onLoginStatusChanged(boolean isFirstLogin, boolean cleanSuccess) {

    }

    /**
     * Only logs and reports success; only firstMenstrual and the fragment reference reach the log,
     * and the other arguments are not used.
     */
    public boolean onPaySuccess(int goodsId, int couponId, int packageId, String from, String orderCode, boolean firstMenstrual) {
        LogUtil.i(TAG, "paySuccess mWebViewFragment[" + webViewFragment + "] isBindPhone[" + firstMenstrual + "]");
        return true;
    }

    public boolean onPaySuccessWithoutPayId() {
        LogUtil.i(TAG, "paySuccessWithoutPayId mWebViewFragment[" + webViewFragment + "]");
        return true;
    }

    /**
     * <p>附着Fragment到Activity上</p>
     */
    public void attachFragment() {
        replace(R.id.body, webViewFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assumes the fragment exists; it is missing if onCreate finished early.
        webViewFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the audit switch on, a url containing "mall.example" (case-insensitive) finishes
        // the activity before any fragment is created.
        if (BaseApplication.isAuditSwitchOn() && !TextUtils.isEmpty(mUrl) && Util.containsWithIgnoreCase(mUrl, "mall.example")) {
            finish();
        } else {
            initFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the back key first; the default handling runs only when
        // handleBackPress returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewFragment.handleBackPress()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Skipped when no fragment was created, for example after the early finish in onCreate.
        if (null != webViewFragment) {
            webViewFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
