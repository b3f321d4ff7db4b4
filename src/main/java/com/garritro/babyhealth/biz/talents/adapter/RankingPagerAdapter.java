/*
 * Supplies a pager with the fragments handed to its constructor and gives the first four pages
 * fixed tab titles. The page count follows the fragment list, so any page past the fourth gets an
 * empty title.
 */
package com.garritro.babyhealth.biz.talents.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.BaseFragment;

import java.util.List;

public class RankingPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles by page index, so their order must match the order of the fragments passed in.
     */
    private String[] titles = {"粉丝榜", "获赞榜", "评论榜", "收藏榜"};

    List<BaseFragment> fragments;

    public RankingPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        if(fragments == null || i >= fragments.size()){
            return null;
        }
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position < 0 || position >= titles.length){
            return "";
        }
        return titles[position];
    }
}
