/*
 * Shows a web page in a WebViewFragment, built from title and URL extras that the static helpers
 * put in the intent, or from a mall goods-detail deep link that onCreate turns into the same
 * extras. The fragment is created in onCreate and stays in a field. The back key, activity results
 * and pay-success calls are handed to it, and getState reads its pay id. Most WebViewCallback
 * methods are left empty here.
 */
package com.garritro.babyhealth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.api.hwpay.GetHwVipOrderInfo;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.babyhealth.biz.pay.BizInitializer;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.fragment.WebViewFragment;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.Util;

public class WebviewActivity extends BaseActivity implements WebViewFragment.WebViewCallback {

    private static final String TAG = "WebviewActivity";

    protected WebViewFragment webViewFragment = null;

    /**
     * The title and URL extras come from WebViewFragment.buildDefaultArguments, and onCreate later
     * builds the fragment from these same extras.
     */
    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtras(WebViewFragment.buildDefaultArguments(title, url));
        return intent;
    }

    /**
     * The type is read from the URL's "type" query parameter. For example, "...?type=3" gives "3".
     * A null URL, or a missing or empty parameter, gives "0".
     */
    public static void startWithUrl(Context context, String title, String url) {
        String type = "0";
        if (url != null) {
            // Uri.getQueryParameter throws for opaque URIs, so a non-null url here needs to be
            // hierarchical.
            Uri uri = Uri.parse(url);
            type = uri.getQueryParameter("type");
            if (TextUtils.isEmpty(type)) {
                type = "0";
            }
        }
        launch(context, title, url, type);
    }

    public static void launch(Context context, String title, String url, String type) {
        Intent intent = createIntent(context, title, url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The goods id goes in as an int extra next to the default title and URL arguments.
     */
    public static void launchWithGoodsId(Context context, String title, String url, int goodsId) {
        Intent intent = WebviewActivity.createIntent(context, title, url);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /** No layout of its own: the fragment goes into the body of the base root. */
    @Override
    public int getContentView() {
        return 0;
    }

    /** No action bar here: the fragment shows its own title bar. */
    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent carries data only when the activity is opened through a URI, such as a deep
        // link.
        Uri uri = getIntent().getData();
        if (uri != null) {
            // Deep link to a mall goods detail page: translate it into the web page extras
            if (Util.startsWithIgnoreCase(uri.toString(), "ivybaby://babyhealth/yuandou-mall/goodsDetail?goodsId")) {
                String goodsId = uri.getQueryParameter("goodsId");
                int id = Util.parseInt(goodsId);
                // These extras are written back into the activity's intent before getExtras is
                // read below, so the fragment gets the rewritten values.
                getIntent().putExtra("goodsId", id);
                getIntent().putExtra("Title", uri.getQueryParameter("title"));
                getIntent().putExtra("Url", APIConfig.GOODS_DETAIL_BASE + id);
            }
        }
        // The field stays null until this point, which is why the other forwarding methods check
        // for null.
        webViewFragment = WebViewFragment.newInstance(getIntent().getExtras());
        addFragment(R.id.body, webViewFragment);
    }

    /**
     * The argument is passed straight to the fragment's loadUrl.
     */
    public void setTitle2(String title) {
        if (webViewFragment != null) {
            webViewFragment.loadUrl(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // There is no null check, so this relies on onCreate having already created the fragment.
        webViewFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSkipRequested(SkipModel.ToUrlInfo toUrlInfo) {
    }

    /**
     * The flag is passed on as the fragment's setCloseDirectly value.
     */
    public void setRefreshEnabled(boolean enabled) {
        if (webViewFragment != null) {
            webViewFragment.setCloseDirectly(enabled);
        }
    }

    public Object getExtra() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed when the fragment reports that it handled it. Otherwise the default
            // key handling runs.
            if (webViewFragment.handleBackPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void payHwVipOrder(int vipOrderType, String zhihuiTongOrderId, GetHwVipOrderInfo.GetHwVipOrderInfoResponseData data, int payChannelType) {
        // Payment is delegated to BizInitializer, with this activity passed as the context.
        BizInitializer.payHwVipOrder(this, vipOrderType, zhihuiTongOrderId, data, payChannelType);
    }

    @Override
    public void onReloadRequested() {
    }

    /**
     * Returns the fragment's result, or false when no fragment exists yet.
     */
    public boolean onPaySuccess(int payId, int payChannel, String amount, String payTime, boolean isVip) {
        LogUtil.i(TAG, "paySuccess mWebViewFragment[" + webViewFragment + "] isBindPhone[" + isVip + "]");
        if (webViewFragment != null) {
            return webViewFragment.onPaySuccess(payId, payChannel, amount, payTime, isVip);
        }

        return false;
    }

    @Override
    public void onPayIdChanged(int payId) {

    }

    /**
     * Returns the fragment's pay id, or 0 before the fragment exists.
     */
    public int getState() {
        if (webViewFragment != null) {
            return webViewFragment.getPayId();
        }
        return 0;
    }

    public int getStatusCode() {
        return 0;
    }

    @Override
    public void onVipStateChanged(boolean isVip, boolean isAll) {}

    @Override
    public void onLoadingChanged(boolean loading) {}

    @Override
    public void onPageFinished() {}

    @Override
    public void onProgressChanged(boolean show) {}
}
