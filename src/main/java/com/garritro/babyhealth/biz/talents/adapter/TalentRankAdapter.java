/*
 * Shows rank groups as pager pages, building one RankItemView per group in the constructor and
 * keeping them all for the adapter's life. The pager's add and remove calls move these same view
 * instances in and out of the container. Each view also serves as its own page key.
 */
package com.garritro.babyhealth.biz.talents.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.api.talents.GetTalentHome;
import com.garritro.babyhealth.biz.talents.RankItemView;
import com.garritro.lib.util.Util;

import java.util.LinkedList;
import java.util.List;

public class TalentRankAdapter extends PagerAdapter {

    private static final String TAG = "TalentRankAdapter";

    public static final int MAX_COUNT = Integer.MAX_VALUE;

    private List<GetTalentHome.CoupRankGroup> rankGroups;

    private LinkedList<RankItemView> rankItemViews;

    private ViewPager viewPager;

    private Context context;

    /**
     * A null group list leaves rankItemViews unset, and an empty one leaves it empty. Views are
     * built in list order, so page i shows group i.
     */
    public TalentRankAdapter(Context context, List<GetTalentHome.CoupRankGroup> rankGroups, final ViewPager viewPager) {
        this.context = context;
        this.rankGroups = rankGroups;
        this.viewPager = viewPager;
        if(rankGroups == null){
            return ;
        }

        rankItemViews = new LinkedList<RankItemView>();
        if(Util.getCount(rankGroups) <= 0){
            return ;
        }
        for (GetTalentHome.CoupRankGroup rankGroup : rankGroups) {
            RankItemView rankItemView = new RankItemView(context);
            rankItemView.initRankItemView(rankGroup);
            rankItemViews.add(rankItemView);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view: the instance stays in rankItemViews and is added again if the
        // page comes back.
        container.removeView(rankItemViews.get(position));
    }

    @Override
    public int getCount() {
        return Util.getCount(rankItemViews);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = rankItemViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The identity check works because instantiateItem returns the view itself as the page
        // key.
        return view == o;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }


    @Override
    public float getPageWidth(int position) {
        // Each page takes 90% of the pager width, so part of the next page shows beside it.
        return 0.9f;
    }
}
