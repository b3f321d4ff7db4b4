/*
 * Shows the daily audio screen as five swipeable pages with a tab strip. onCreate fills a list
 * with page numbers 0 to 4, hands it to AudioFragmentAdapter for the ViewPager, and links the
 * strip to the pager.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.adapter.AudioFragmentAdapter;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

import java.util.ArrayList;

@Route(path = "/knowledge/audio_free_list")
public class AudioFreeListActivity extends BaseActivity {

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private ArrayList<Integer> pageNumbers = new ArrayList<Integer>();

    @Override
    public int getContentView() {
        return R.layout.activity_audio_free;
    }

    @Override
    public Object getTitleString() {
        return "每日语音";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page numbers 0 to 4 are the only data the adapter receives.
        for (int i = 0; i < 5; i++) {
            pageNumbers.add(Integer.valueOf(i));
        }
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.strip);
        viewPager = (ViewPager) findViewById(R.id.audion_viewPage);
        viewPager.setAdapter(new AudioFragmentAdapter(getSupportFragmentManager(), pageNumbers));
        viewPager.setCurrentItem(0);
        // A limit of 5 covers the four neighbours any page can have, so all five page fragments
        // stay alive once they are created.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // The strip follows the pager's pages through setViewPager; the page listener above only
        // looks the strip up again on each selection.
        tabStrip.setViewPager(viewPager);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            tabStrip = (PagerSlidingTabStrip) findViewById(R.id.strip);
        }

    }

    @Override
    public void onLeftButtonClick(View btn) {
        // Only delegates to the base handling of the back button.
        super.onLeftButtonClick(btn);
    }

}
