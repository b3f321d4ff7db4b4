/*
 * Feeds a ViewPager from a list of views made beforehand: each page is the view at its position,
 * added to the container when the pager asks for it and removed when the page is dropped. The view
 * itself serves as the page key.
 */
package com.garritro.lib.ui.dys.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a card pager: one ready view per page.
 */
public class DyCardPagerAdapter extends PagerAdapter {
    private final List<View> views;

    public DyCardPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        // A view that still has a parent is detached first, since addView throws for a view that
        // already has one.
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
