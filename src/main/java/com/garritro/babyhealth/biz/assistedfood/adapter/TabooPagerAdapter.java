/*
 * Supplies a fixed list of TabooListFragment pages through FragmentStatePagerAdapter, with tab
 * titles taken from the taboo_strip_title string array. Item lookup and count are passed to Util
 * over the given list.
 */
package com.garritro.babyhealth.biz.assistedfood.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.assistedfood.fragment.TabooListFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class TabooPagerAdapter extends FragmentStatePagerAdapter {

    private List<TabooListFragment> fragments;

    private String[] titles;

    public TabooPagerAdapter(FragmentManager fm, Context context, List<TabooListFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // Titles load once. getPageTitle indexes the array directly, so it needs at least as many
        // entries as there are fragments or it throws ArrayIndexOutOfBoundsException.
        titles = context.getResources().getStringArray(R.array.taboo_strip_title);
    }

    @Override
    public TabooListFragment getItem(int position) {
        return Util.getItem(fragments, position);
    }

    @Override
    public int getCount() {
        return Util.getCount(fragments);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
