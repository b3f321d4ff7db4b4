/*
 * Gives a ViewPager a prepared list of BoardFragment pages and titles them as day and week boards,
 * picking coupTitles or recipeTitles according to isCoup.
 */
package com.garritro.babyhealth.biz.board.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 食谱、妙招适配器
 *
 */
public class BoardPagerAdapter extends FragmentStatePagerAdapter {
    private List<BoardFragment> fragments;
    private String[] coupTitles = new String[]{"妙招日排行", "妙招周排行"};
    private String[] recipeTitles = new String[]{"食谱日排行", "食谱周排行"};

    private boolean isCoup = true;

    public BoardPagerAdapter(FragmentManager manager, List<BoardFragment> fragments, boolean isCoup) {
        super(manager);
        this.fragments = fragments;
        this.isCoup = isCoup;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments != null && i < fragments.size() ? fragments.get(i) : null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 have titles: position 0 takes the day title and position 1 the
        // week title. Any other position gets an empty string.
        return position >= 0 && position < 2 ? (isCoup ? coupTitles[position] : recipeTitles[position]) : "";
    }

}
