/*
 * Feeds the search result pager the given fragments in list order, titling the first five pages
 * from a fixed array.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class SearchResultAdapter extends FragmentStatePagerAdapter {

    private String[] pageTitles = {"知识", "妙招", "食谱", "用户", "案例"};

    private List<BaseFragment> fragments;

    public SearchResultAdapter(FragmentManager fm, List<BaseFragment> fragments) {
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
        // A position past the fixed titles, such as a sixth page at index 5, gets an empty title.
        return position < pageTitles.length ? pageTitles[position] : "";
    }
}
