/*
 * A ViewPager adapter with one BabyListenCommonListView per category. A local "热门推荐" entry sits at
 * index 0, ahead of the categories from the recommend response. Each page view is built on its
 * first instantiateItem call and stored in viewCache by position. destroyItem only detaches the
 * view, so a page that returns is re-added with its existing state. Only page 0 receives the whole
 * recommend response before init, and getCachedView lets the host reach pages already built.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.babyhealth.api.babylisten.GetRecommend;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BabyListenPageAdapter extends PagerAdapter {

    private Context context;
    /**
     * Index 0 is always the local hot-recommend entry, so server category i ends up on page i + 1.
     */
    private List<GetRecommend.CategoryInfo> categories;
    /**
     * 缓存的view
     */
    private Map<Integer, BabyListenCommonListView> viewCache;

    private GetRecommend.RecommendRspData recommendData;

    public BabyListenPageAdapter(Context context, GetRecommend.RecommendRspData data) {
        this.context = context;
        this.recommendData = data;
        categories = new ArrayList<>();
        // The response must be non-null, because it is dereferenced here before any check.
        if (Util.getCount(data.getCategoryRecommendAlbums()) > 0) {
            categories.addAll(data.getCategoryRecommendAlbums());
        }
        // Inserted after the server list is copied, which shifts every server category up by one.
        categories.add(0, new GetRecommend.CategoryInfo("热门推荐"));
        viewCache = new HashMap<>();
    }

    public BabyListenCommonListView getCachedView(int position) {
        // Null for a position that has never been instantiated.
        return viewCache == null ? null : viewCache.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            // Any failure while detaching is printed and swallowed so that paging continues.
            container.removeView((View) object);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return Util.getCount(categories);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        GetRecommend.CategoryInfo info = Util.getItem(categories, position);
        // Returns an empty title instead of null for an out-of-range position or an unnamed
        // category.
        return info == null || info.getCategoryName() == null ? "" : info.getCategoryName();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page object is the view itself, matching what instantiateItem returns.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BabyListenCommonListView commonListView = viewCache.get(position);
        if (commonListView == null) {
            commonListView = new BabyListenCommonListView(context);
            // Only the first page gets the full recommend response, and it gets it before init.
            if (position == 0) {
                commonListView.initRecommendInfo(recommendData);
            }
            commonListView.init(Util.getItem(categories, position), position);
            viewCache.put(position, commonListView);
        }
        container.addView(commonListView);
        return commonListView;
    }
}
