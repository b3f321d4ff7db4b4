/*
 * Pager adapter that serves a caller-supplied list of fragments as tabs titled 知识, 妙招, 食谱 and 笔记,
 * in that order.
 */
package com.garritro.babyhealth.biz.mine.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.BaseFragment;

import java.util.List;

public class FavoritePagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles = {"知识", "妙招","食谱","笔记"};
    private List<? extends Fragment> fragments;

    public FavoritePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list, or a position at or past the end of the list, gives null instead of
        // throwing.
        if(fragments != null && position < fragments.size())
            return fragments.get(position);
        else
            return null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // The titles are fixed and do not depend on the fragment count. With five fragments, the
        // fifth tab's title is empty.
        if (position >= 0 && position < titles.length) {
            title = titles[position];
        }
        return title;
    }
}
