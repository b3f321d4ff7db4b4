/*
 * Pager adapter for the two tabs 关注 and 粉丝, serving the given fragments in list order.
 */
package com.garritro.babyhealth.biz.mine.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.BaseFragment;

import java.util.List;

public class FollowFansAdapter extends FragmentStatePagerAdapter {

    private String[] titles = {"关注", "粉丝"};

    List<BaseFragment> fragments;

    public FollowFansAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        if(fragments != null && position < fragments.size())
            return fragments.get(position);
        else
            return null;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, and getItem returns null for positions past the end of the
        // list.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // Titles come from the fixed two-entry array, so a third page, if one is supplied, gets an
        // empty title.
        if (position >= 0 && position < titles.length) {
            title = titles[position];
        }
        return title;
    }
}
