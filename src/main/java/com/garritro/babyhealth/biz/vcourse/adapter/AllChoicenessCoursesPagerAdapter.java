/*
 * Feeds a ViewPager with course-list fragments and their tab titles, taken from two parallel lists
 * given at construction. The page count is taken from titles, so the fragments list needs an entry
 * for each title.
 */
package com.garritro.babyhealth.biz.vcourse.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AllChoicenessCoursesPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public AllChoicenessCoursesPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return Util.getItem(fragments, position);
    }

    @Override
    public int getCount() {
        // The count follows titles, not fragments.
        return Util.getCount(titles);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null list or an out-of-range position gives an empty title.
        return titles != null && position >= 0 && position < titles.size()
                ? titles.get(position) : "";
    }

    @Override
    public int getItemPosition(Object object) {
        // While there are titles, every page reports POSITION_NONE, so notifyDataSetChanged
        // rebuilds all pages instead of keeping old fragments.
        return Util.getCount(titles) > 0 ? POSITION_NONE : super.getItemPosition(object);
    }
}
