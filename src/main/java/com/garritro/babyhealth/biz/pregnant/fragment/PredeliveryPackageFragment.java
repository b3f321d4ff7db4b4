/*
 * Pager with five list tabs, each showing predelivery package items filtered by one status code.
 * onCreateView rebuilds the tab fragments and titles and logs a page view, and only then builds
 * the base view. initFragments and initTitles just copy those two lists into the lists the base
 * class passes in. The remaining overrides fix the indicator, tab colours, text size, margins and
 * how many pages stay loaded.
 */
package com.garritro.babyhealth.biz.pregnant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.fragment.BasePagerTabFragment;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 待产包
 */
public class PredeliveryPackageFragment extends BasePagerTabFragment {

    /**
     * Filled in onCreateView, and must stay the same length as titles and in the same order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    private int currentPosition = 0;

    public static Bundle createArguments(int position) {
        return BasePagerTabFragment.createArguments(position);
    }

    public static PredeliveryPackageFragment newInstance(Bundle args) {
        PredeliveryPackageFragment fragment = new PredeliveryPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container, Bundle savedInstanceState) {

        // Clearing first stops a second view creation on the same instance from doubling the tabs
        // to ten.
        fragments.clear();
        titles.clear();
        // Tab position and status code differ: the tabs send 0, 1, 3, 4, 2 in that order, so each
        // status must stay at the same index as its title (all, to buy, stocked, unmarked, not
        // needed).
        fragments.add(PredeliveryPackageListFragment.newInstance(0));
        fragments.add(PredeliveryPackageListFragment.newInstance(1));
        fragments.add(PredeliveryPackageListFragment.newInstance(3));
        fragments.add(PredeliveryPackageListFragment.newInstance(4));
        fragments.add(PredeliveryPackageListFragment.newInstance(2));

        titles.add("全部");
        titles.add("待购买");
        titles.add("已囤");
        titles.add("未标记");
        titles.add("不需要");


        // Counts a page view every time the view is created, not once per fragment.
        StatisticsUtil.onEvent(activity, "package", "待产清单列表pv");

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void initFragments(List<BaseFragment> fs) {
        // Adds nothing if called before onCreateView has filled the list.
        fs.addAll(fragments);
    }

    @Override
    protected void initTitles(List<String> ts) {
        ts.addAll(titles);
    }

    @Override
    public Object getTitleString() {
        return "待产清单";
    }

    @Override
    protected void initIconSelectedIds(List<Integer> selectIconIds) {
    }

    @Override
    protected void initIconUnselectedIds(List<Integer> unselectIconIds) {
    }

    @Override
    public int getIndicatorColorResId() {
        return R.color.c8;
    }

    @Override
    public int getIndicatorHeight() {
        // Converts a 3dp indicator height into pixels for the current screen density.
        return ScreenUtil.dip2px(activity, 3);
    }

    @Override
    public int getTabBackgroundResId() {
        return R.color.c2;
    }

    @Override
    public int getTabTextSelectedColorId() {
        return R.color.c8;
    }

    @Override
    public int getTabTextNormalColorId() {
        return R.color.c21;
    }

    @Override
    public int getTabTextSize() {
        return (int) getResources().getDimension(R.dimen.actionbar_title_button_text_size);
    }


    @Override
    public boolean isEqualMargin() {
        return true;
    }

    @Override
    protected int getOffscreenPageLimit() {
        // With five tabs, no tab is ever more than four pages from the current one, so this limit
        // covers every tab.
        return 4;
    }

    @Override
    protected int getPagerBottomMargin() {
        return 1;
    }
}
