/*
 * Pages seven intro fragments. For each position it reuses any fragment the FragmentManager
 * already holds whose "id" argument equals that position, and otherwise creates a new
 * RecordIntroduceFragment.
 */
package com.garritro.babyhealth.biz.record.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 记录页缺省页面-对应Adapter
 *
 */
public class RecordIntroduceAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;

    public RecordIntroduceAdapter(FragmentManager fm){
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (Util.getCount(fragments) > 0) {
            for (Fragment fragment : fragments) {
                // Bundle.getInt returns 0 when "id" is absent, so a fragment with arguments but no
                // id matches position 0.
                if (fragment != null && fragment.getArguments() != null && position == fragment.getArguments().getInt("id")) {
                    return fragment;
                }
            }
        }
        return RecordIntroduceFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Fixed at seven, the length of the fragment's drawable list.
        return 7;
    }
}
