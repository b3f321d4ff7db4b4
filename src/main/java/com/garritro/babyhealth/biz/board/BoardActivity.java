/*
 * Hosts two BoardFragment pages in a ViewPager with a tab strip, routed at /board/index. The
 * mIsCoup flag is filled from the "type" extra. It must be set before onCreate, which copies it
 * into each fragment's arguments and into the pager adapter. Swipe-back is allowed only on the
 * first page. Both back buttons close the screen.
 */
package com.garritro.babyhealth.biz.board;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.board.widget.BoardFragment;
import com.garritro.babyhealth.biz.board.widget.BoardPagerAdapter;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/board/index")
public class BoardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to true when the extra is absent; read only in onCreate.
     */
    @Autowired(name = "type")
    boolean mIsCoup = true;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private BoardPagerAdapter pagerAdapter;
    private List<BoardFragment> fragments;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.board_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabStrip = findViewById(R.id.strip);
        findViewById(R.id.fl_left).setOnClickListener(this);
        findViewById(R.id.btn_left).setOnClickListener(this);

        viewPager = findViewById(R.id.pager);
        fragments = new ArrayList<>();
        // Builds exactly two pages, with arguments type 1 and 2, each carrying the same isCoup
        // flag.
        for (int i = 0; i < 2; i++) {
            BoardFragment fragment = new BoardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i+1);
            bundle.putBoolean("isCoup", mIsCoup);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new BoardPagerAdapter(getSupportFragmentManager(), fragments, mIsCoup);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is on only for page 0, so on page 1 it is off.
                setSwipeBackEnable(position == 0);
            }
        });
        // Tabs are laid out without equal weight before the strip is bound to the pager.
        tabStrip.disableEqualWeight();
        tabStrip.setViewPager(viewPager);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Every click, whether on fl_left or btn_left, is logged and then goes back.
        onBackPressed();
    }
}
