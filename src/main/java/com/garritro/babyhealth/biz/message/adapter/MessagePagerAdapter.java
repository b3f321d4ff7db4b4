/*
 * Supplies four message tabs, for replies, likes, pushes and notices, from a fragment list
 * provided by the caller, with fixed Chinese titles.
 */
package com.garritro.babyhealth.biz.message.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 消息fragment
 */

public class MessagePagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles = new String[4];

    private List<BaseFragment> fragments;

    public MessagePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;

        titles[0] = "回复";
        titles[1] = "点赞";
        titles[2] = "推送";
        titles[3] = "通知";
    }

    @Override
    public Fragment getItem(int pos) {
        return Util.getItem(fragments, pos);
    }

    @Override
    public int getCount() {
        // The page count comes from the four titles, not from the list size. The list therefore
        // needs a fragment at each index 0 to 3, in title order.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
