/*
 * Backs a two-tab view pager: tab titles come from a fixed array, while each page's fragment is
 * looked up by index in a list supplied through the two-argument constructor.
 */
package com.garritro.babyhealth.biz.fetaleducation.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class FetalEducationAdapter extends FragmentStatePagerAdapter {

    private String[] pageTitles = new String[]{"亲子故事", "音乐推荐"};


    private List<BaseRefreshFragment> fragments;

    public FetalEducationAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return Util.getItem(fragments, i);
    }

    @Override
    public int getCount() {
        // The page count follows the title array, not the fragment list, so the list must hold one
        // fragment per title, in the same order.
        return pageTitles.length;
    }

    /**
     * 返回该Tab的名称
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside the title array yield an empty title instead of an exception.
        if (0 <= position && position < pageTitles.length) {
            return pageTitles[position];
        }
        return "";
    }

    public FetalEducationAdapter(FragmentManager fm, List<BaseRefreshFragment> fragments) {
        this(fm);
        this.fragments = fragments;
    }

}
