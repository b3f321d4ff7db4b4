/*
 * Hosts a tabbed pager: subclasses supply child fragments, titles and optional icon resource ids,
 * and this base class wires them into a ViewPager and a PagerSlidingTabStrip. After the view is
 * created, it reads the starting tab from the arguments, lays out the back button and margins,
 * then calls loadData. When createDataRequest returns null, the tabs are built at once; otherwise
 * the loading dialog is shown, a cached response reaches onRequestSuccess to build them, and a
 * failure dismisses the dialog and shows a network error. currentPosition is shared by
 * setCurrentTab, onTabSelected and setupTabs, so the chosen tab survives a rebuild on refresh.
 */
package com.garritro.babyhealth.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.babyhealth.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerTabFragment extends TitleFragment {

    protected PagerSlidingTabStrip tabStrip;

    protected BaseViewPager viewPager;

    private PagerAdapter adapter;

    private Button backButton = null;

    /**
     * Filled by subclasses on each setupTabs call; index i here lines up with index i in titles,
     * unselectedIcons and selectedIcons.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    private List<Integer> unselectedIcons = new ArrayList<>();

    private List<Integer> selectedIcons = new ArrayList<>();

    // 页面初始显示的TabId
    private static final String TAB_INDEX = "TabIndex";

    /**
     * Defaults to the first tab when there are no arguments or no TabIndex entry.
     */
    private int initialTabIndex = 0;

    /**
     * The last tab asked for or selected; setupTabs reapplies it after setting a new adapter.
     */
    private int currentPosition = 0;

    /**
     * Subclasses can pass this bundle as fragment arguments so that onViewCreated opens on the
     * given tab; for example, createArguments(2) opens the third tab.
     */
    protected static Bundle createArguments(int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_INDEX, tabIndex);
        return bundle;
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        Bundle bundle = getArguments();
        initialTabIndex = bundle != null ? bundle.getInt(TAB_INDEX, 0) : 0;

        tabStrip = (PagerSlidingTabStrip) root.findViewById(R.id.base_pager_tab_indicator);
        viewPager = (BaseViewPager) root.findViewById(R.id.base_pager_tab_pager);
        backButton = (Button) root.findViewById(R.id.base_pager_tab_back);

        Object customTitle = getTitleString();
        // A null title or an Integer 0 means there is no custom title, so the back button is
        // shown; any other value, a String included, hides it.
        if (customTitle == null || customTitle.equals(0)) {
            backButton.setVisibility(View.VISIBLE);

            // 左右留出返回按钮宽度，使tab居中
            int buttonWidth = (int) (getResources().getDimension(R.dimen.actionbar_button_width) + 4);
            // The same width goes on both sides so the strip stays centred; for example, a 48px
            // button width gives 52px on the left and on the right.
            UIUtil.setRelativeLayoutMargin(tabStrip, buttonWidth, 0, buttonWidth, 0);
        } else {
            backButton.setVisibility(View.GONE);
        }

        UIUtil.setLinearLayoutParams(viewPager, getContentLeftMargin(), 0, getContentRightMargin(), 0);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onLeftButtonClick(view);
            }
        });

        viewPager.setOffscreenPageLimit(getOffscreenPageLimit());

        // This runs before any adapter exists, so its main effect is to store the index in
        // currentPosition for setupTabs to apply later.
        setCurrentTab(getInitialTabIndex());

        loadData();
    }

    protected int getInitialTabIndex() {
        return initialTabIndex;
    }

    /**
     * Before onViewCreated has found the pager, viewPager is null, so the call is ignored and
     * currentPosition is not updated either.
     */
    public void setCurrentTab(int position) {
        if (viewPager != null) {
            currentPosition = position;
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * onRefresh also calls this, so each refresh can rebuild the tabs from scratch.
     */
    protected void loadData() {
        APIBaseRequest request = createDataRequest();
        if (request != null) {
            DialogUtil.showLoadingDialog(hostActivity);
            request.request(hostActivity, false, new APIBase.ResponseListener() {
                @Override
                public void onSuccess(Object data, String url, String cacheKey, String jsonString, boolean isCache) {
                    if (isCache) {
                        onRequestSuccess(data, url, cacheKey, jsonString, isCache);
                    } else {
                        showTip(0, jsonString);
                    }
                    DialogUtil.dismissLoadingDialog(hostActivity);
                }

                // The loading dialog is left for onRequestFailed to dismiss, so overrides of it
                // should keep that call or dismiss the dialog themselves.
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    onRequestFailed(errorCode, errorMsg);
                }
            });
        } else {
            setupTabs();
        }
    }

    protected void setupTabs() {
        // 页面滚动监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The lists are cleared first because a refresh calls setupTabs again; without this they
        // would grow with duplicate pages and titles.
        fragments.clear();
        titles.clear();
        unselectedIcons.clear();
        selectedIcons.clear();
        // 子页面
        fillFragments(fragments);
        // 子页面标题
        fillTitles(titles);
        // 图标
        fillUnselectedIcons(unselectedIcons);
        fillSelectedIcons(selectedIcons);

        // A non-empty unselected icon list switches to the icon adapter, which the strip can use
        // for icon tabs; a list of selected icons alone has no effect.
        if (unselectedIcons.size() > 0) {
            adapter = new IconPagerAdaper(childFragmentManager);
        } else {
            adapter = new PagerAdapter(childFragmentManager);
        }
        viewPager.setAdapter(adapter);

        // tab设置
        UIUtil.setRelativeLayoutParams(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, getTitleHeight());
        // Styling is applied after the adapter is set because getIndicatorColorRes reads the
        // adapter's page count.
        tabStrip.setTextSize(getTitleTextSize());
        tabStrip.setTabTextSelectColorId(getTabTextSelectColorRes());
        tabStrip.setTabTextNormalColorId(getTabTextNormalColorRes());
        tabStrip.setBackgroundResource(getTabBackgroundRes());
        tabStrip.setIndicatorColorResource(getIndicatorColorRes());
        tabStrip.setIndicatorHeight(getIndicatorHeight());
        tabStrip.setUnderlineColor(getUnderlineColor());
        tabStrip.updateTabStyles();
        tabStrip.setIsEqualMargin(isEqualMargin());
        // Binding the pager makes the strip build one tab for each adapter page.
        tabStrip.setViewPager(viewPager);

        // 监听tab切换
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The change is routed through onTabSelected so subclasses can react to it;
                // overrides should call super to keep currentPosition current.
                onTabSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // 当前位置
        if (currentPosition != 0) {
            // Position 0 is already the default after setAdapter, so only other positions need to
            // be applied.
            viewPager.setCurrentItem(currentPosition);
        }
    }

    /**
     * 当前选中的TAB
     * 
     * @param i
     */
    public void onTabSelected(int i) {
        currentPosition = i;
    }

    public int getTitleTextSize() {
        return (int) getResources().getDimension(R.dimen.actionbar_title_text_size);
    }

    public int getTitleHeight() {
        return (int) getResources().getDimension(R.dimen.actionbar_title_height);
    }

    public int getIndicatorColorRes() {
        // With a single tab the indicator would only underline that one tab, so it is made
        // transparent; before setupTabs the adapter is null and white is returned.
        if (adapter != null && adapter.getCount() <= 1) {
            return R.color.transparent; // 若只有一项，则隐藏指示条；
        } else {
            return R.color.white;
        }
    }

    public int getUnderlineColor() {
        return getResources().getColor(R.color.transparent); // 去掉分割线;
    }

    /**
     * Subclasses may override this to read the response data before building the tabs; without a
     * call to super, no tabs are set up.
     */
    protected void onRequestSuccess(Object data, String url, String cacheKey, String jsonString, boolean isCache) {
        setupTabs();
    }

    protected void onRequestFailed(int errorCode, String errorMsg) {
        DialogUtil.dismissLoadingDialog(hostActivity);
        showNetworkError(false);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    protected abstract void fillFragments(List<BaseFragment> fragments);

    protected abstract void fillTitles(List<String> titles);

    protected abstract void fillUnselectedIcons(List<Integer> unselectedIcons);

    protected abstract void fillSelectedIcons(List<Integer> selectedIcons);

    public void setTabOnClickListener(PagerSlidingTabStrip.OnTabClickListener listener) {
        tabStrip.setTabOnClickListener(listener);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        viewPager.setScrollable(scrollEnabled);
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null) {
                // An index outside the titles list gives an empty title instead of an exception.
                return position >= 0 && position < titles.size() ? titles.get(position) : "";
            } else {
                return "";
            }
        }

        @Override
        public int getCount() {
            // The page count comes from titles, not from fragments, so both lists should be filled
            // to the same length.
            return Util.getCount(titles);
        }

        @Override
        public Fragment getItem(int position) {
            return Util.getItem(fragments, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate existing pages whenever the data set
            // changes, so a refresh shows the newly filled fragments.
            return Util.getCount(titles) > 0 ? POSITION_NONE : super.getItemPosition(object);
        }
    }

    /**
     * Supplies the unselected and selected icon resource ids for each tab from the two icon lists
     * at the same position.
     */
    public class IconPagerAdaper extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

        public IconPagerAdaper(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getIconResId(int position) {
            return Util.getIntItem(unselectedIcons, position);
        }

        @Override
        public int getSelectedIconResId(int position) {
            return Util.getIntItem(selectedIcons, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_pager_tab;
    }

    public int getTabTextSelectColorRes() {
        return R.color.white;
    }

    public int getTabTextNormalColorRes() {
        return R.color.half_white;
    }

    public boolean isEqualMargin() {
        return false;
    }

    protected int getContentLeftMargin() {
        return 0;
    }

    protected int getContentRightMargin() {
        return 0;
    }

    public int getTabBackgroundRes() {
        return R.color.transparent;
    }

    public int getIndicatorHeight() {
        // The value is handed to the strip unchanged, so PagerSlidingTabStrip decides its unit.
        return 4;
    }

    /**
     * The default of null means no network request, so loadData builds the tabs immediately.
     */
    protected APIBaseRequest createDataRequest() {
        return null;
    }

    /**
     * Keeps one page alive on each side of the current page.
     */
    protected int getOffscreenPageLimit() {
        return 1;
    }
}
