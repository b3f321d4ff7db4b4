package com.garritro.babyhealth.biz.discuss.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.babyhealth.biz.discuss.fragment.DiscussDetailFragment;
import com.garritro.babyhealth.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊一聊页面
 *
 */
public class DiscussAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private ArrayList<Integer> discussIds = null;

    public DiscussAdapter(FragmentManager fm, ArrayList<Integer> discussIds) {
        super(fm);
        this.fragmentManager = fm;
        this.discussIds = discussIds;
    }

    /**
     * Reuses a fragment the manager holds, not yet added, for the same discuss id instead of
     * creating a second one. Returns null when the id list is null or the position is past its end.
     */
    @Override
    public Fragment getItem(int position) {
        if (null != discussIds) {
            if (position < discussIds.size()) {
                List<Fragment> fragments = fragmentManager.getFragments();
                if(Util.getCount(fragments) > 0){
                    // 复用已存在的同 id 页面
                    int discussId = discussIds.get(position);
                    for(Fragment fragment : fragments){
                        // The manager's fragment list can hold null slots.
                        if(fragment instanceof DiscussDetailFragment && !fragment.isAdded()){
                            Bundle bundle = fragment.getArguments();
                            // Bundle.getInt returns 0 when "id" is absent, so a fragment without
                            // that argument only matches discuss id 0.
                            if(null != bundle && bundle.getInt("id") == discussId ){
                                return fragment;
                            }
                        }
                    }
                }

                return DiscussDetailFragment.newInstance(discussIds.get(position));
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return discussIds.size();
    }
}
