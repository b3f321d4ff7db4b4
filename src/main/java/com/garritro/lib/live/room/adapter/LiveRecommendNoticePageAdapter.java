/*
 * Pages a fixed list of prebuilt layouts in a ViewPager, with tab titles taken from a parallel
 * array. instantiateItem adds the listed view to the container and returns that same view as the
 * page key, which is why isViewFromObject compares by identity. destroyItem removes the view
 * again, so it can be re-added later.
 */
package com.garritro.lib.live.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.Util;

import java.util.List;

public class LiveRecommendNoticePageAdapter extends PagerAdapter {

    /**
     * The list and the array are held by reference, not copied.
     */
    public LiveRecommendNoticePageAdapter(Context context, List<BaseLinearLayout> pageViews, String[] tabTitles) {
        this.context = context;
        this.pages = pageViews;
        this.titles = tabTitles;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Errors thrown while removing the page are caught and printed instead of propagating out
        // of the pager.
        try {
            container.removeView((View) object);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return Util.getCount(pages);
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String titleStr = "";
        // When Util.getCount(titles) is not positive, the title stays the empty string and the
        // array is not indexed.
        if (Util.getCount(titles) > 0) {
            titleStr = titles[position];
        }
        return titleStr;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BaseLinearLayout linearLayout = Util.getItem(pages, position);
        container.addView(linearLayout);
        return linearLayout;
    }

    Context context;
    String titles[];
    List<BaseLinearLayout> pages;
}
