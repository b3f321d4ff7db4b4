/*
 * Complementary-food checklist screen at route "/tool/food_menus". It builds five
 * AssistFoodMenuListFragment pages, each from an int code plus the group name injected from the
 * "type" extra. The pages are placed in a ViewPager through AssistFoodMenuPagerAdapter, with a
 * PagerSlidingTabStrip bound to the pager for tab titles and switching. The screen opens on the
 * first page.
 */
package com.garritro.babyhealth.biz.tool;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.tool.adapter.AssistFoodMenuPagerAdapter;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 辅食清单
 */
@Route(path = "/tool/food_menus")
public class AssistFoodMenuListActivity extends BaseActivity {
    /**
     * Starts as "" but is overwritten by the ARouter injector. Every fragment receives the same
     * value.
     */
    @Autowired(name = "type")
    protected String mGroupName = "";
    private PagerSlidingTabStrip tabStrip = null;
    private ViewPager mViewPager = null;


    /**
     * List order is tab order, so position i shows fragments.get(i).
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_assist_food_pre;
    }

    @Override
    public Object getTitleString() {
        return "辅食准备清单";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.assist_food_tab);
        mViewPager = (ViewPager) findViewById(R.id.assist_food_vp);

        // The codes are added as 4, 0, 2, 3, 1, so the first tab holds code 4 and the codes do not
        // match tab positions.
        fragments.add(AssistFoodMenuListFragment.newInstance(4, mGroupName));
        fragments.add(AssistFoodMenuListFragment.newInstance(0, mGroupName));
        fragments.add(AssistFoodMenuListFragment.newInstance(2, mGroupName));
        fragments.add(AssistFoodMenuListFragment.newInstance(3, mGroupName));
        fragments.add(AssistFoodMenuListFragment.newInstance(1, mGroupName));

        FragmentManager manager = getSupportFragmentManager();
        AssistFoodMenuPagerAdapter adapter = new AssistFoodMenuPagerAdapter(manager, fragments);

        // With five pages, a limit of 4 keeps every page other than the current one alive, so no
        // fragment is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);
        tabStrip.setViewPager(mViewPager);

        // Registers a listener whose callbacks all have empty bodies.
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        // Selects the first tab, which holds the fragment created with code 4.
        mViewPager.setCurrentItem(0);
    }
}
