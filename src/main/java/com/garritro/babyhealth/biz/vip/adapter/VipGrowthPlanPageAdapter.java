/*
 * Pages a list of TimeDayInfo days into VipGrowthPlanItemFragment pages, titled with each day's
 * string. Before creating a page, createFragment searches the FragmentManager for a live fragment
 * whose "date" argument matches the day, and returns that one instead of building a duplicate. New
 * fragments receive the page position minus indexOffset. setIndexOffset therefore only affects
 * pages created after it is called, and reused fragments keep the index they were built with.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garritro.babyhealth.biz.record.model.TimeDayInfo;
import com.garritro.babyhealth.biz.vip.fragment.VipGrowthPlanItemFragment;
import com.garritro.lib.ui.adapter.FragmentStatePagerAdapter;
import com.garritro.lib.util.Util;

import java.util.List;

public class VipGrowthPlanPageAdapter extends FragmentStatePagerAdapter {

    /**
     * Subtracted from the page position when creating fragments. It is 0 until setIndexOffset is
     * called.
     */
    private int indexOffset;

    private FragmentManager fragmentManager;
    private List<TimeDayInfo> dayList;

    public VipGrowthPlanPageAdapter(FragmentManager fm,List<TimeDayInfo> dayList) {
        super(fm);
        this.fragmentManager = fm;
        this.dayList = dayList;
    }

    @Override
    public VipGrowthPlanItemFragment createFragment(int position) {
        TimeDayInfo dayInfo = Util.getItem(dayList, position);
        if (dayInfo == null) {
            // A position outside dayList yields no fragment.
            return null;
        }
        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (Util.getCount(fragments) > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    // The cast assumes every fragment held by this manager is a
                    // VipGrowthPlanItemFragment. Any other type in the list throws
                    // ClassCastException.
                    VipGrowthPlanItemFragment fragment = (VipGrowthPlanItemFragment) fragments.get(i);
                    if (fragment != null && !fragment.isDetached() && fragment.getArguments() != null
                            && ((dayInfo.getDate()).equals(fragment.getArguments().getString("date")))) {
                        return fragment;
                    }
                }
            }
        }
        // Example: position 5 with indexOffset 3 gives the new fragment index 2.
        return VipGrowthPlanItemFragment.newInstance(dayInfo.getDate(),dayInfo.getTimestamp(),position-indexOffset);
    }

    public TimeDayInfo getDayInfo(int position) {
        return Util.getItem(dayList, position);
    }


    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // Any Throwable from the superclass's finishUpdate is printed and swallowed, so a failed
        // fragment transaction does not crash paging.
        try{
            super.finishUpdate(container);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void setIndexOffset(int indexOffset){
        this.indexOffset = indexOffset;
    }

    @Override
    public int getCount() {
        return Util.getCount(dayList);
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        TimeDayInfo dayInfo = Util.getItem(dayList, position);
        // Out-of-range positions get an empty title rather than null.
        return dayInfo == null ? "" : dayInfo.getDayStr();
    }
}
