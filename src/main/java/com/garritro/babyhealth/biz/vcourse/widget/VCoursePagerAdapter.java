/*
 * Supplies a ViewPager with the fragments from a given list, keeping only each page's saved state
 * for pages that are off screen, and labels each page from the vcourse_titles string array.
 */
package com.garritro.babyhealth.biz.vcourse.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.Util;

import java.util.List;

public class VCoursePagerAdapter extends FragmentStatePagerAdapter {

    private List<VCourseBaseFragment> fragments;
    private String[] titles;

    public VCoursePagerAdapter(FragmentManager fm, Context context, List<VCourseBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // Titles are read once here, and page i uses entry i.
        titles = context.getResources().getStringArray(R.array.vcourse_titles);
    }

    @NonNull
    @Override
    public VCourseBaseFragment getItem(int position) {
        // Lookup and count are handed to Util, so this adapter adds no bounds checks of its own.
        return Util.getItem(fragments, position);
    }

    @Override
    public int getCount() {
        return Util.getCount(fragments);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside the array give an empty title: with three titles, position 3 or -1
        // returns "".
        return titles != null && position < titles.length && position >= 0 ? titles[position] : "";
    }

}
