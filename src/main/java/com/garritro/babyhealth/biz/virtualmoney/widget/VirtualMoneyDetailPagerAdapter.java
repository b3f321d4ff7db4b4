/*
 * Serves the two detail pages of a pager. The page count comes from the two-entry titles array,
 * not from the fragment list, and positions 0 and 1 are taken from the fragment list by index.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.util.Util;

import java.util.List;

public class VirtualMoneyDetailPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    private String[] titles = new String[]{"", ""};

    public VirtualMoneyDetailPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return Util.getItem(fragments, i);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page on each data-set
        // change instead of keeping the existing ones.
        return POSITION_NONE;
    }
}
