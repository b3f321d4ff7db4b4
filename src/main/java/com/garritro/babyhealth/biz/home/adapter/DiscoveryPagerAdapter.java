/*
 * Pages a fixed list of fragments on the discovery screen and titles the first two pages from a
 * built-in array. As a FragmentStatePagerAdapter, it saves fragment state and may destroy
 * fragments whose pages leave view.
 */
package com.garritro.babyhealth.biz.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class DiscoveryPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles = {"关注","热点"};

    private List<BaseFragment> fragments;

    public DiscoveryPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        fragments = list;
    }

    @Override
    public Fragment getItem(int position) {
        return Util.getItem(fragments,position);
    }

    @Override
    public int getCount() {
        return Util.getCount(fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the second page, and negative ones, get an empty title.
        return position >= 0 && position < titles.length ?  titles[position] : "";
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes the pager drop and re-create its pages on each
        // notifyDataSetChanged, so a swapped fragment list takes effect.
        return PagerAdapter.POSITION_NONE;
    }
}
