/*
 * Supplies a ViewPager with a fixed list of fragments and matching tab titles.
 * FragmentStatePagerAdapter handles page creation and state, while items and the count are read
 * through Util helpers.
 */
package com.garritro.babyhealth.biz.topic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class TopicSquaresPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseRefreshFragment> fragments;
    private String[] titles;

    public TopicSquaresPagerAdapter(FragmentManager fm, List<BaseRefreshFragment> fragmentLists, String[] titleArray) {
        super(fm);
        fragments = fragmentLists;
        titles = titleArray;
    }

    @Override
    public Fragment getItem(int position) {
        return Util.getItem(fragments, position);
    }

    @Override
    public int getCount() {
        return Util.getCount(fragments);
    }

    /**
     * 此方法可以在ViewPager标题上显示各个标题的文字
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the title array gives an empty title instead of an index error, for
        // example position 3 when there are two titles.
        if (position < 0 || position >= titles.length) {
            return "";
        }
        return titles[position];
    }

}
