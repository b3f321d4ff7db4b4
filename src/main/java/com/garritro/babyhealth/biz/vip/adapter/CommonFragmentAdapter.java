/*
 * Pager adapter over a fixed list of fragments and titles. Saved pager state is switched off and
 * every item is reported as changed, so calling notifyDataSetChanged rebuilds all pages.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class CommonFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private String[] titles;
    private Context context;

    public CommonFragmentAdapter(Context context, FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return Util.getItem(fragments, position);
    }

    /**
     * Incoming state is ignored and saveState returns null, so the pager keeps no fragment state
     * across save and restore.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getCount() {
        // fragments.size() is read only after Util.getCount reports a positive count; otherwise
        // the pager has no pages.
        return Util.getCount(fragments) > 0 ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * With POSITION_NONE the pager treats every existing page as removed on notifyDataSetChanged
     * and recreates it from getItem.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
