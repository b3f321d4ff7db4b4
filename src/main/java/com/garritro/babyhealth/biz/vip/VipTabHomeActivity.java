/*
 * Hosts a VipTabFragment built from the routed type and tab index, with an empty title and the
 * right and share buttons hidden. When a new intent reaches the running activity, it is applied to
 * the existing fragment through selectType instead of creating a new fragment.
 */
package com.garritro.babyhealth.biz.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vip.fragment.VipTabFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * 会员商品tab
 */
@Route(path = "/vip/tabhome")
public class VipTabHomeActivity extends BaseActivity {

    @Autowired(name = "index")
    protected int mTabIndex = -1;

    @Autowired(name = "type")
    protected String mType = "";

    private VipTabFragment tabFragment;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return "";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        if (null != rightButton) {
            rightButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initShareButton(Button shareButton) {
        super.initShareButton(shareButton);
        if (null != shareButton) {
            shareButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustTitleLayout();
        // Kept in a field so that onNewIntent can retarget the same fragment.
        tabFragment = VipTabFragment.newInstance(mType, mTabIndex);
        replace(R.id.body, tabFragment);
        showTitleDivider(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Unlike the injector, a missing index here resets to -1 rather than keeping the current
        // value, and a missing type becomes null. getIntent() still returns the first intent,
        // because setIntent is not called.
        if (null != intent) {
            mType = intent.getStringExtra("type");
            mTabIndex = intent.getIntExtra("index", -1);
        }

        // Skipped if onCreate has not yet created the fragment.
        if (tabFragment != null) {
            tabFragment.selectType(mType, mTabIndex);
        }
    }
}
