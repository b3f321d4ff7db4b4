/*
 * Hosts a VipGoodsFragment in R.id.body, built from the tab type the route supplies under
 * "tabtype", and titles the screen 免费兑换.
 */
package com.garritro.babyhealth.biz.vip;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vip.fragment.VipGoodsFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * 会员页商品列表
 *
 */
@Route(path = "/vip/goodslistnew")
public class VipGoodsListActivity extends BaseActivity {

    private static final String TAG = "VipGoodsListActivity";

    /**
     * Starts as "free", but once router injection runs it holds the "tabtype" extra, which is null
     * if the caller sent none.
     */
    @Autowired(name = "tabtype")
    protected String mTabType = "free";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on mTabType already being injected by this point, since the fragment is created
        // with its current value.
        add(R.id.body, VipGoodsFragment.newInstance(mTabType));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_vip_free_get;
    }

    @Override
    public Object getTitleString() {
        return "免费兑换";
    }
}
