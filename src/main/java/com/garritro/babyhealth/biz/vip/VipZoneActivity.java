/*
 * Hosts the VIP zone fragment obtained from RouterUtil and keeps its selected tab in step with the
 * "index" extra. onViewCreated creates the fragment for the injected index and selects that tab.
 * onNewIntent reads a new index and selects it on the existing fragment. Until onViewCreated has
 * set zoneFragment, refreshCurrentTab does nothing.
 */
package com.garritro.babyhealth.biz.vip;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.VipZoneFragment;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;

@Route(path = "/vip/vipzone")
public class VipZoneActivity extends BaseActivity {

    public static final String TAG = VipZoneActivity.class.getSimpleName();

    @Autowired(name = "index")
    protected int mCurrentTabIndex = 0;

    @Autowired(name = "tag")
    public String mTag = "";

    /**
     * Returns null before onViewCreated has run.
     */
    public VipZoneFragment getZoneFragment() {
        return zoneFragment;
    }

    /**
     * 根据index设置当前tab
     */
    public void refreshCurrentTab() {
        LogUtil.d(TAG, "setCurrentTab"
                + " mCurrentTabIndex:" + mCurrentTabIndex);
        if (null != zoneFragment) {
            zoneFragment.selectTab(mCurrentTabIndex, true);
        }
    }

    private VipZoneFragment zoneFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets later getIntent() calls see the new intent, and re-reads mCurrentTabIndex from it.
        setIntent(intent);
        // A missing index keeps the current tab instead of resetting it.
        mCurrentTabIndex = intent.getIntExtra("index", mCurrentTabIndex);

        LogUtil.d(TAG, "onNewIntent"
                + " mCurrentTabIndex:" + mCurrentTabIndex);

        refreshCurrentTab();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        LogUtil.d(TAG, "onViewCreated"
                + " mCurrentTabIndex:" + mCurrentTabIndex);
        // Casts the fragment RouterUtil returns to VipZoneFragment. The tab index is passed here
        // at creation and again through selectTab in refreshCurrentTab below.
        zoneFragment = (VipZoneFragment) RouterUtil.getVipZoneFragment(getString(R.string.title_fragment_vipzone), mCurrentTabIndex, true);
        replace(R.id.body, zoneFragment);

        refreshCurrentTab();
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }
}
