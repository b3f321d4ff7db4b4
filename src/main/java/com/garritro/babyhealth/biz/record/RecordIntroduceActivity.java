/*
 * Shows a full-screen, title-less guide made of RecordIntroduceFragment pages in a ViewPager. Each
 * page change turns swipe-back on only for the first page and asks the selected fragment to update
 * its indicator. The back key is ignored on this screen. The page listener is removed from the
 * pager in onDestroy.
 */
package com.garritro.babyhealth.biz.record;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.RecordIntroduceAdapter;
import com.garritro.babyhealth.biz.record.widget.RecordIntroduceFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * 引导页
 */
@Route(path = "/record/record_introduce")
public class RecordIntroduceActivity extends BaseActivity {

    private ViewPager pager;
    private RecordIntroduceAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Does nothing if called before onCreate has assigned the pager.
     */
    public void setCurrentPage(int position) {
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.record_introduce_view;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title and fullscreen window settings are made before super.onCreate, because
        // requestWindowFeature fails once content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        pager = findViewById(R.id.pager);
        pagerAdapter = new RecordIntroduceAdapter(getSupportFragmentManager());

        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // On a pager with several pages, swipe-back works only on the first page.
                setSwipeBackEnable(pos == 0);

                // The index check keeps getItem within the adapter count. The cast assumes every
                // page the adapter returns is a RecordIntroduceFragment.
                if (pagerAdapter != null && pos < pagerAdapter.getCount() && pagerAdapter.getItem(pos) != null) {
                    ((RecordIntroduceFragment) pagerAdapter.getItem(pos)).updateIndicator();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageChangeListener != null && pager != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 引导页不处理返回事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is reported as not handled and super.onKeyDown is skipped, so the default back
            // handling never starts and the guide cannot be left with the back key.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
