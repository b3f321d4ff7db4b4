/*
 * Supplies the audio tab pages, one per id in audioIds. Before creating a new AudioFreeFragment,
 * it reuses any fragment the FragmentManager already holds whose audioId argument matches.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.babyhealth.biz.knowledge.widget.AudioFreeFragment;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName AudioFragmentAdapter
 * @PackageName com.garritro.babyhealth.biz.knowledge.adapter
 * @Description 音频Pager适配器
 */
public class AudioFragmentAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    /**
     * 音频ids
     */
    private ArrayList<Integer> audioIds;
    /**
     * 标题栏标题
     */
    private String[] tabTitles = {"全部", "案例点评", "经典分享", "记录解读", "宝宝故事"};

    public AudioFragmentAdapter(FragmentManager fm, ArrayList<Integer> audioIds) {
        super(fm);
        fragmentManager = fm;

        this.audioIds = audioIds;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or a position past its end yields null instead of a page.
        if (audioIds == null || position >= audioIds.size()) {
            return null;
        }
        //FragmentManager 中已有的 fragment 优先使用，否则，新建 fragment
        List<Fragment> fragments = fragmentManager.getFragments();
        if (Util.getCount(fragments) > 0) {
            int audioId = audioIds.get(position);
            for (Fragment fragment : fragments) {
                // Matching uses the int stored under "audioId"; fragments without arguments are
                // skipped.
                if (fragment != null && fragment.getArguments() != null && fragment.getArguments().getInt("audioId") == audioId) {
                    return fragment;
                }
            }
        }

        return AudioFreeFragment.newInstance(audioIds.get(position));
    }

    @Override
    public int getCount() {
        return audioIds.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles holds five entries, so titles exist only for positions 0 to 4, whatever the id
        // count.
        return tabTitles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop and re-request each page through
        // getItem, where the manager lookup returns existing fragments.
        return PagerAdapter.POSITION_NONE;
    }

}
