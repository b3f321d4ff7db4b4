/*
 * Ranking screen at route /tool/rank. It pages between four ranking fragments, one per behavior
 * code 1 to 4, under a tab strip. mBehaviorType, written from the "type" extra by the generated
 * injector, picks the starting page as the code minus one. Each later page selection turns
 * swipe-back on only for the first page.
 */
package com.garritro.babyhealth.biz.talents;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.talents.adapter.RankingPagerAdapter;
import com.garritro.babyhealth.biz.talents.fragment.RankingPagerFragment;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tool/rank")
public class RankingListActivity extends BaseActivity {

    private PagerSlidingTabStrip tabStrip = null;
    private ViewPager viewPager = null;
    private List<BaseFragment>fragments;
    @Autowired(name = "type")
    protected int mBehaviorType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabStrip = (PagerSlidingTabStrip)findViewById(R.id.ranking_list_tab);
        viewPager = (ViewPager)findViewById(R.id.ranking_vp);
        fragments = new ArrayList<>();
        // The first argument is the behavior code, equal to the list position plus one; all four
        // fragments get 1 as the second argument.
        RankingPagerFragment f1 = RankingPagerFragment.newInstance(1,1);
        RankingPagerFragment f2 = RankingPagerFragment.newInstance(2,1);
        RankingPagerFragment f3 = RankingPagerFragment.newInstance(3,1);
        RankingPagerFragment f4 = RankingPagerFragment.newInstance(4,1);
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        fragments.add(f4);

        viewPager.setAdapter(new RankingPagerAdapter(getSupportFragmentManager(), fragments));
        tabStrip.setViewPager(viewPager);
        //viewpager应该设置到bhvtype类型对应的那页
        viewPager.setCurrentItem(mBehaviorType - 1);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int i) {
                // Index 0 turns swipe-back on and any other index turns it off. The listener is
                // added after setCurrentItem, so it does not run for the starting page.
                setSwipeBackEnable(i == 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public Object getTitleString() {
        return "排行榜";
    }
}
