/*
 * Pages through a list of days, with one record fragment per day. createFragment first looks among
 * the fragments the manager already holds for one whose "date" argument matches the day, and
 * otherwise builds a new one. In both cases it attaches the shared update listener. positionOffset
 * shifts the index given to new fragments, while getCount and getPageTitle read the same list.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garritro.babyhealth.biz.record.fragment.NewRecordItemFragment;
import com.garritro.babyhealth.biz.record.model.TimeDayInfo;
import com.garritro.lib.ui.adapter.FragmentStatePagerAdapter;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 成长记录适配器
 *
 */
public class NewRecordPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, so changes the caller makes show on the next getCount.
     */
    private List<TimeDayInfo> dayInfos;
    private FragmentManager fragmentManager;
    private NewRecordItemFragment.UpdateListener updateListener;
    /**
     * Subtracted from the page position for new fragments: with an offset of 3, page 5 gets index
     * 2.
     */
    private int positionOffset;

    public NewRecordPagerAdapter(FragmentManager fm, List<TimeDayInfo> dayInfos) {
        super(fm);
        fragmentManager = fm;
        this.dayInfos = dayInfos;

    }

    // Reuses an already added fragment for the same date before creating a new one
    @Override
    public NewRecordItemFragment createFragment(int position) {
        TimeDayInfo dayInfo = Util.getItem(dayInfos, position);
        if (dayInfo == null) {
            // When no day is found for the position, no fragment is made.
            return null;
        }
        if (fragmentManager != null) {
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (Util.getCount(fragmentList) > 0) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    // Each fragment in the manager is cast, so the manager must hold only
                    // NewRecordItemFragment instances or this throws.
                    NewRecordItemFragment fragment = (NewRecordItemFragment) fragmentList.get(i);
                    if (fragment != null && !fragment.isDetached() && fragment.getArguments() != null) {
                        Bundle b = fragment.getArguments();
                        String date = b.getString("date");
                        if (dayInfo.getDate().equals(date)) {
                            // A reused fragment gets the current listener, which may have changed
                            // since the fragment was created.
                            fragment.setUpdateListener(updateListener);
                            return fragment;
                        }
                    }
                }
            }
        }

        NewRecordItemFragment fragment = NewRecordItemFragment.newInstance(dayInfo.getDate(), dayInfo.getTimestamp(),
                position - positionOffset);
        if (fragment != null) {
            fragment.setUpdateListener(updateListener);
        }
        return fragment;
    }

    public TimeDayInfo getDayInfo(int position) {
        return Util.getItem(dayInfos, position);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // Any failure while finishing the update is printed and swallowed instead of reaching the
        // pager.
        try {
            super.finishUpdate(container);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setPositionOffset(int positionOffset) {
        this.positionOffset = positionOffset;
    }

    @Override
    public int getCount() {
        return Util.getCount(dayInfos);
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        TimeDayInfo info = Util.getItem(dayInfos, position);
        return info == null ? "" : info.getDayStr();
    }

    /**
     * Reaches only fragments returned by later createFragment calls; fragments already returned
     * keep their listener until they are reused.
     */
    public void setUpdateListener(NewRecordItemFragment.UpdateListener updateListener) {
        this.updateListener = updateListener;
    }
}
