/*
 * Supplies one exam fragment per title in a pager, keyed by an id equal to the page position plus
 * 4. Before creating a fragment, it looks for one the fragment manager already holds with the same
 * id argument.
 */
package com.garritro.babyhealth.biz.prenatalexam.widget;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.util.Util;

import java.util.List;

public class PrenatalExaminationPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private FragmentManager fm;

    public PrenatalExaminationPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int i) {

        List<Fragment> fragments = fm.getFragments();

        // Page 0 maps to id 4, page 1 to id 5, and so on.
        int index = i + 4;

        // 复用参数id相同的已有Fragment
        if (Util.getCount(fragments) > 0) {
            // Only fragments with arguments are compared, and the first with a matching "id" is
            // returned.
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.getArguments() != null) {
                    Bundle arg = fragment.getArguments();
                    int id = arg.getInt("id");
                    if (index == id) {
                        return fragment;
                    }
                }
            }
        }

        return PrenatalExaminationFragment.newInstance(index);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end get an empty title instead of an index error.
        return position < getCount() ? titles[position] : "";
    }
}
