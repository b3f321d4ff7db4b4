/*
 * Supplies the pages of a pager of hot-doctor list fragments, each titled by the category tab at
 * the same index. FragmentStatePagerAdapter may destroy off-screen fragments and keep only their
 * saved state.
 */
package com.garritro.babyhealth.biz.consult.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.babyhealth.api.consult.ConsultCategoryListReq;
import com.garritro.babyhealth.biz.consult.fragment.ConsultHotDoctorListFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class ConsultHotPagerAdapter extends FragmentStatePagerAdapter {

    private List<ConsultHotDoctorListFragment> fragments;
    private List<ConsultCategoryListReq.HotTabData> tabs;

    public ConsultHotPagerAdapter(FragmentManager fm, List<ConsultHotDoctorListFragment> fragments, List<ConsultCategoryListReq.HotTabData> tabs) {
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
        // Fragments and tabs are matched by index. A position with no tab, such as 3 when there
        // are three tabs, gets an empty title.
        if(position >= 0 && position < tabs.size()){
            return tabs.get(position).getCategoryName();
        }
        return "";
    }
}
