/*
 * A screen with three tabbed fragments in a ViewPager, with a tab strip bound to the pager.
 * onCreate builds the fragment list, wraps it in FoodCategoryPagerAdapter, attaches the adapter,
 * and then selects the tab given by mIndex. It then posts a tool-update event carrying the route
 * with that index and logs an analytics event. mIndex is the only input from outside and is read
 * only once, in onCreate, so any injection into it must happen before that point.
 */
package com.garritro.babyhealth.biz.assistedfood;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.assistedfood.adapter.FoodCategoryPagerAdapter;
import com.garritro.babyhealth.biz.assistedfood.fragment.AssistedFoodTabFragment;
import com.garritro.babyhealth.biz.assistedfood.fragment.FoodLikeLevelTabFragment;
import com.garritro.babyhealth.biz.assistedfood.fragment.FoodTabFragment;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.StatisticsUtil;

import java.util.ArrayList;

/**
 * 不能吃的食物
 */
@Route(path = "/recipe/category")
public class FoodCategoryActivity extends BaseActivity {

    /**
     * The tab to open first, read from the "index" route extra and 0 when none is given.
     */
    @Autowired(name = "index")
    int mIndex = 0;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();;
    private FoodCategoryPagerAdapter pagerAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_food_category;
    }

    @Override
    protected boolean isShowLiveHint() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabStrip = findViewById(R.id.food_category_tab_strip);

        // The order of these adds sets the tab positions: 0 is FoodTabFragment, 1 is
        // AssistedFoodTabFragment and 2 is FoodLikeLevelTabFragment.
        fragments.add(new FoodTabFragment());
        fragments.add(new AssistedFoodTabFragment());
        fragments.add(new FoodLikeLevelTabFragment());
        pagerAdapter = new FoodCategoryPagerAdapter(mFragmentManager, fragments);

        viewPager = findViewById(R.id.content_vp);
        viewPager.setAdapter(pagerAdapter);

        // The strip is bound only after the pager has its adapter, so it can read the page count
        // and titles.
        tabStrip.setViewPager(viewPager);
        // ViewPager clamps an out-of-range item, so an index of 5 with three tabs selects the last
        // tab.
        viewPager.setCurrentItem(mIndex);

        // Records the route this screen was opened with, for example "/recipe/category?index=2"
        // when the third tab was requested.
        ToolUtil.postUpdateToolEvent(mContext, "/recipe/category?index=" + mIndex);

        StatisticsUtil.onEvent(mContext, "cannoteat", "");
    }

    @Override
    public String getLiveTipStatName() {
        return "";
    }

    @Override
    public Object getTitleString() {
        return "";
    }
}
