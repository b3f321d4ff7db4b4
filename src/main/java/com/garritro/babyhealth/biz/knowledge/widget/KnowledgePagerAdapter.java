/*
 * Serves a caller-supplied list of detail fragments to a ViewPager. It uses the state-saving pager
 * base, which can destroy pages away from the current one while keeping their saved state.
 * Positions past the end give null, and a null list counts as empty.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class KnowledgePagerAdapter extends FragmentStatePagerAdapter {

    private List<KnowledgeDetailFragment> fragments;

    public KnowledgePagerAdapter(FragmentManager fm, List<KnowledgeDetailFragment> fragments) {
        super(fm);
        // The list is kept as passed, so later changes to it show only after the pager is told its
        // data changed.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null && position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
