/*
 * Supplies one detail fragment per id in coupIds to a state-saving pager. If the fragment manager
 * already holds a fragment whose arguments carry the same CoupId, that fragment is returned
 * instead of a new one. Only the first fragment created at startPosition gets the caller's
 * startPage and startSource; every later new fragment uses its position as the page and the source
 * with a "_pre" suffix.
 */
package com.garritro.babyhealth.biz.coup.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.babyhealth.biz.coup.fragment.CoupDetailFragment;
import com.garritro.babyhealth.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CoupPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Integer> coupIds = null;

    private int startPage = 0;

    private String startSource = null;

    private FragmentManager fragmentManager;

    /**
     * Cleared once the start position's fragment is first created, so a later re-creation at that
     * position no longer gets startPage.
     */
    private boolean firstPending = true;

    private int startPosition = 0;

    public CoupPagerAdapter(FragmentManager fm, ArrayList<Integer> coupIds, int startPosition,
            int startPage, String startSource) {
        super(fm);
        this.fragmentManager = fm;
        this.coupIds = coupIds;
        this.startPage = startPage;
        this.startSource = startSource;
        this.startPosition = startPosition;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or a position past its end yields null instead of throwing.
        if (coupIds == null || position >= coupIds.size()) {
            return null;
        }
        if (fragmentManager != null) {
            List<Fragment> fragmentsList = fragmentManager.getFragments();
            // Scans the manager's live fragments and returns an existing instance for this id
            // rather than building a duplicate.
            if(Util.getCount(fragmentsList) > 0){
                int toCheckId = coupIds.get(position);
                for(Fragment fragment : fragmentsList){
                    if(fragment != null) {
                        if(fragment.getArguments() != null && fragment.getArguments().getInt("CoupId") == toCheckId){
                            return fragment;
                        }
                    }
                }
            }
        }
        int page = position;
        String source;
        // Example: with startPosition 2, startPage 9 and startSource "feed", the first call for
        // position 2 gives page 9 and "feed", and position 3 gives page 3 and "feed_pre".
        if (firstPending && startPosition == position) {
            page = startPage;
            source = startSource;
            firstPending = false;
        } else {
            source = startSource + "_pre";
        }

        return CoupDetailFragment.newInstance(coupIds.get(position), page, source);
    }

    @Override
    public int getCount() {
        return Util.getCount(coupIds);
    }
}
