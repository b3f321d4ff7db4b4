/*
 * Shows the 更多推荐 screen by adding a VipMoreRecommendFragment into R.id.body.
 */
package com.garritro.babyhealth.biz.vip;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vip.fragment.VipMoreRecommendFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * 更多推荐
 *
 */
@Route(path = "/vip/welfarerecommend")
public class VipMoreRecommendActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        add(R.id.body, VipMoreRecommendFragment.newInstance());
    }

    @Override
    public int getContentView() {
        // Uses the same activity_vip_free_get layout as VipGoodsListActivity, which also puts its
        // fragment into R.id.body.
        return R.layout.activity_vip_free_get;
    }

    @Override
    public Object getTitleString() {
        return "更多推荐";
    }
}
