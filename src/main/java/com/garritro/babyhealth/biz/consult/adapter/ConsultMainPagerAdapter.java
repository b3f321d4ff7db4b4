/*
 * Supplies the pages of the consult home pager from a list of BaseRefreshFragment instances. Each
 * page is titled by the category at the same index in the tab list.
 */
package com.garritro.babyhealth.biz.consult.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.babyhealth.api.consult.ExpertHomeReq;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class ConsultMainPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseRefreshFragment> fragments;
    private List<ExpertHomeReq.ConsultCategoryInfo> tabs;

    public ConsultMainPagerAdapter(FragmentManager fm, List<BaseRefreshFragment> fragments, List<ExpertHomeReq.ConsultCategoryInfo> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int i) {
        return Util.getItem(fragments, i);
    }


    @Override
    public int getCount() {
        return Util.getCount(fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to fragments by index. A position outside the tab list, such as -1,
        // gives an empty title instead of an exception.
        if(position >= 0 && position < tabs.size()){
            return tabs.get(position).getCategoryName();
        }
        return "";
    }
}
