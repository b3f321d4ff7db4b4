/*
 * Shows the payment choice screen at route /pay/prepare as a bottom sheet. It parses the JSON
 * buy-info string passed as "buyinfo" and hands the result to ComposePayPrepareView.
 */
package com.garritro.biz.vip;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.R;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.databinding.ComposePayBinding;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.Util;

@Route(path = "/pay/prepare")
public class ComposePayActivity extends BaseActivity<ComposePayBinding> {

    @Autowired(name = "buyinfo")
    String buyInfoStr;

    @Override
    public int getContentView() {
        return R.layout.compose_pay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the screen slides in from the bottom; finish plays the
        // matching exit animation.
        overridePendingTransition(R.anim.bottom_dialog_in, 0);
        super.onCreate(savedInstanceState);

        // An empty or absent extra gives null, which initContent accepts; the choice views then
        // stay unfilled and their taps are ignored.
        ComposeBuyInfo buyInfo = !TextUtils.isEmpty(buyInfoStr) ? Util.parseJson(buyInfoStr, ComposeBuyInfo.class) : null;
        if (dataBinding != null && dataBinding.composePayView != null) {
            dataBinding.composePayView.initContent(buyInfo);
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.bottom_dialog_out);
    }
}
