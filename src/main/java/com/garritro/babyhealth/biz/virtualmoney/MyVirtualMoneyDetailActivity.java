/*
 * Shows two fragments, a detail fragment and an exchange fragment, as pages of a swipeable pager
 * with an optional tab strip, routed at /ymall/bean_detail. onCreate builds the fragment list in a
 * fixed order and opens the page at the injected index. When the REQUEST_CODE_EXCHANGE result
 * comes back OK with data, its goodsOrder string is passed to the exchange fragment at list index
 * 1.
 */
package com.garritro.babyhealth.biz.virtualmoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.widget.VirtualMoneyDetailFragment;
import com.garritro.babyhealth.biz.virtualmoney.widget.VirtualMoneyDetailPagerAdapter;
import com.garritro.babyhealth.biz.virtualmoney.widget.VirtualMoneyExchangeFragment;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ymall/bean_detail", extras = 1)
public class MyVirtualMoneyDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * onActivityResult compares incoming results against this code to find exchange results.
     */
    public static final int REQUEST_CODE_EXCHANGE = 1000;

    private BaseViewPager pager;
    private VirtualMoneyDetailPagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
    /**
     * The order is fixed in onCreate, with the detail fragment at index 0 and the exchange
     * fragment at index 1, and onActivityResult depends on it.
     */
    private List<Fragment> fragments;

    @Autowired(name = "index")
    int mPos = 0;

    @Override
    public int getContentView() {
        return R.layout.my_virtual_money_detail;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_CODE_EXCHANGE:
                    // The cast depends on the exchange fragment staying at index 1. Reordering the
                    // list would break it.
                    VirtualMoneyExchangeFragment fragment = (VirtualMoneyExchangeFragment) Util.getItem(fragments, 1);
                    if (null != fragment) {
                        fragment.refreshOrder(data.getStringExtra("goodsOrder"));
                    }
                    break;
            }
        }
    }

    /**
     * Takes a View so it can serve as a click handler, and it defers to the normal back handling.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = findViewById(R.id.pager);
        tabStrip = findViewById(R.id.strip);
        fragments = new ArrayList<>();
        fragments.add(new VirtualMoneyDetailFragment());
        fragments.add(new VirtualMoneyExchangeFragment());
        pagerAdapter = new VirtualMoneyDetailPagerAdapter(mFragmentManager, fragments);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);
        // The tabs are attached only when the layout contains a strip, and the pager works without
        // one.
        if (null != tabStrip) {
            tabStrip.disableEqualWeight();
            tabStrip.setViewPager(pager);
        }
        // Runs after the adapter is set, so the pager opens on the injected page.
        pager.setCurrentItem(mPos);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
