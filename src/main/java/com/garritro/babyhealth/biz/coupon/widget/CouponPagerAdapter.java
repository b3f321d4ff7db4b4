/*
 * Feeds a view pager one fragment per tab, taken by position from a fragment list, with tab titles
 * from a parallel list that also fixes the page count. Both lists are stored as given, so
 * setPageTitle edits the caller's titles list.
 */
package com.garritro.babyhealth.biz.coupon.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class CouponPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;

    private List<BaseRefreshFragment> fragments;

    public CouponPagerAdapter(FragmentManager fm, List<BaseRefreshFragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return Util.getItem(fragments, position);
    }

    public void setPageTitle(int pos, String title) {
        // Replaces a title only at an index that already holds a non-null one.
        if (Util.getItem(titles, pos) != null) {
            titles.set(pos, title);
        }
    }

    @Override
    public int getCount() {
        // The count comes from titles alone, so the fragment list needs at least as many entries.
        return Util.getCount(titles);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Util.getItem(titles, position);
    }
}
