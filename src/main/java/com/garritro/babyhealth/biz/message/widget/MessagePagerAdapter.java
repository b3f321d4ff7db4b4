/*
 * Serves the three message categories to a ViewPager, with position used as the fragment's type.
 * getItem first looks for a fragment already held by the FragmentManager whose "type" argument
 * equals the position, and creates one only if none matches.
 */
package com.garritro.babyhealth.biz.message.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.babyhealth.util.Util;

import java.util.List;

/**
 * 消息页面ViewpagerAdapter
 *
 */
public class MessagePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Indexed by position. Its length must stay equal to getCount.
     */
    private String[] titles = {"热门推送","赞与评论","系统消息"};
    private FragmentManager fragmentManager;

    public MessagePagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // After recreation the manager already holds restored fragments, so a matching one is
        // returned instead of a duplicate.
        List<Fragment> fragments = fragmentManager.getFragments();
        if(Util.getCount(fragments) > 0){
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.getArguments() != null && position == fragment.getArguments().getInt("type")){
                    return fragment;
                }
            }
        }
        return MessageFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return 3;
    }
}
