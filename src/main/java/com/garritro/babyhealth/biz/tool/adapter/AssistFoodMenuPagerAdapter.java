/*
 * Supplies a FragmentStatePagerAdapter with the given fragment list and gives each page a fixed
 * title by its position.
 */
package com.garritro.babyhealth.biz.tool.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class AssistFoodMenuPagerAdapter extends FragmentStatePagerAdapter {

    List<BaseFragment> fragments;

    /**
     * Titles match pages by index, so fragments must be passed in this order. Positions outside
     * the five titles get an empty title.
     */
    private String[] pageTitles = new String[]{"全部", "待购买", "已囤", "未标记", "不需要"};

    public AssistFoodMenuPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return Util.getItem(fragments, position);
    }

    @Override
    public int getCount() {
        return Util.getCount(fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < pageTitles.length) {
            return pageTitles[position];
        }
        return "";
    }
}
