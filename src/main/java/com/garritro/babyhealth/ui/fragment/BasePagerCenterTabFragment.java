/*
 * Shows child fragments in a ViewPager under a tab strip whose tabs snap to the center.
 * onViewCreated links the two both ways: snapping in the strip selects a page, and selecting a
 * page scrolls the strip. It then calls loadData. When createRequest gives a request, the tabs are
 * built only after a successful response with data, behind a loading dialog; otherwise initTabs
 * runs at once. The subclass supplies tab count, titles and fragments through the pager adapter.
 */
package com.garritro.babyhealth.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.ui.view.BaseViewPager;
import com.garritro.babyhealth.ui.view.HorizontalCenterRecyclerView;
import com.garritro.babyhealth.ui.view.PagerCenterTabStrip;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;

/**
 * 带子Fragment的ViewPager（可以点击居中）
 */

public abstract class BasePagerCenterTabFragment extends TitleFragment {

    private static final String TAG = "BasePagerCenterTabFragment";

    private static final String ARG_TAB_INDEX = "TabIndex";

    /**
     * tab栏
     */
    protected PagerCenterTabStrip mTabStrip;

    /**
     * viewpager
     */
    private BaseViewPager mPager;

    /**
     * viewpager适配器
     */
    private PagerAdapter mPagerAdapter;

    private View mCenterBg = null;

    private int mTabIndex = 0;

    private int mSelectedIndex = 0;

    /**
     * Builds the arguments read in onViewCreated, which pick the tab shown first; without them tab
     * 0 is used.
     */
    protected static Bundle newArguments(int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_INDEX, tabIndex);
        return bundle;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            mTabIndex = getArguments().getInt(ARG_TAB_INDEX, 0);
        }

        mTabStrip = (PagerCenterTabStrip) view.findViewById(R.id.base_pager_center_tab_strip);
        mCenterBg = view.findViewById(R.id.base_pager_center_tab_strip_center_bg);
        mPager = (BaseViewPager) view.findViewById(R.id.base_pager_center_tab_pager);
        // The top margin comes from getTabMarginTop, 0 by default.
        UIUtil.setLinearLayoutParams(mPager, 0, getTabMarginTop(), 0, 0);
        mPager.setOffscreenPageLimit(getOffscreenPageLimit());
        // Snapping a tab to the center selects its page.
        mTabStrip.setHorizontalCenterRecyclerViewListener(new HorizontalCenterRecyclerView.OnSnapListener() {
            @Override
            public void onSnapped(int position) {
                mPager.setCurrentItem(position);
            }
        });

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 切换tab选中
                mTabStrip.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        loadData();
    }

    protected int getSelectedTab() {
        return mTabIndex;
    }

    /**
     * Has no effect before the view is created, because the pager is still null.
     */
    public void setSelectedTab(int index) {
        if (mPager != null) {
            mSelectedIndex = index;
            mPager.setCurrentItem(index);
        }
    }

    protected void loadData() {
        APIBaseRequest request = createRequest();
        if (request != null) {
            DialogUtil.showLoadingDialog(hostActivity);
            // On success without data, a tip with subCode is shown and no tabs are built. On
            // failure, onRequestFailed runs, and it is what dismisses the dialog.
            request.request(hostActivity, false, new APIBase.ResponseListener<Object>() {
                @Override
                public void onSuccess(Object rootData, String message, String code, String subCode, boolean hasData) {
                    if (hasData) {
                        onDataReceived(rootData, message, code, subCode, hasData);
                    } else {
                        showTip(0, subCode);
                    }
                    DialogUtil.dismissLoadingDialog(hostActivity);
                }

                @Override
                public void onFailure(int errorCode, String description) {
                    onRequestFailed(errorCode, description);
                }
            });
        } else {
            // With no request, the tabs are built immediately.
            initTabs();
        }
    }

    /**
     * Each call creates a new adapter, so every reload through onRefresh rebuilds the pages.
     */
    protected void initTabs() {
        mPagerAdapter = new PagerFragmentAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        UIUtil.setRelativeLayoutParams(mTabStrip, -1, getTabHeight());
        // The center background is the size of one tab item.
        UIUtil.setRelativeLayoutParams(mCenterBg, getTabWidth(), getTabHeight());
        mTabStrip.setTextSize(getTabTextSize());
        mTabStrip.setItemSize(getTabWidth(), getTabHeight());
        mTabStrip.setColorIds(getIndicatorColor(), getTextColor());
        mTabStrip.setBackgroundResource(getTabBackground());
        mTabStrip.setPagerAdapter(mPagerAdapter);
        final int currentPosition = getSelectedTab();
        mPager.setCurrentItem(currentPosition);
        // The strip scroll is posted so it runs after the current setup has finished on the main
        // thread.
        mPager.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "initUI currentPosition[" + currentPosition + "]");
                mTabStrip.scrollToPosition(currentPosition);
            }
        });
    }

    public int getTabWidth() {
        return ScreenUtil.dip2px(hostActivity, 114);
    }

    public int getTabHeight() {
        return ScreenUtil.dip2px(hostActivity, 48);
    }

    /**
     * Overrides that read the response must still call initTabs or super, or no pages are shown.
     */
    protected void onDataReceived(Object rootData, String message, String code, String subCode, boolean hasData) {
        initTabs();
    }

    /**
     * The loading dialog is closed here, so overrides that skip super leave it open.
     */
    protected void onRequestFailed(int errorCode, String description) {
        DialogUtil.dismissLoadingDialog(hostActivity);
        showNetworkError(false);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_pager_center_tab;
    }

    /**
     * 创建子Fragment
     *
     * @param index
     * @return
     */
    protected abstract Fragment createTabFragment(int index);

    /**
     * 获取指定tab的标题
     *
     * @param position
     * @return
     */
    protected abstract CharSequence getTabTitle(int position);

    /**
     * 如果需要服务端动态配置TabFragment，此API需要实现
     *
     * @return
     */
    protected APIBaseRequest createRequest() {
        // Returning null builds the tabs right away without a network call.
        return null;
    }

    /**
     * 获取TAB数量
     *
     * @return
     */
    protected abstract int getTabCount();

    protected int getTabMarginTop() {
        return 0;
    }

    protected int getOffscreenPageLimit() {
        // Keeps one page on each side of the visible one alive.
        return 1;
    }

    public int getTabTextSize() {
        return 16;
    }

    public int getTabBackground() {
        return R.color.transparent;
    }

    public int getIndicatorColor() {
        return R.color.c8;
    }

    public int getTextColor() {
        return R.color.c6;
    }

    /**
     * Pages are fragments from createTabFragment. FragmentStatePagerAdapter saves and drops
     * off-screen pages, so createTabFragment may be called again for the same index.
     */
    class PagerFragmentAdapter extends FragmentStatePagerAdapter {

        PagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitle(position);
        }

        @Override
        public Fragment getItem(int i) {
            return createTabFragment(i);
        }

        @Override
        public int getCount() {
            return getTabCount();
        }
    }
}
