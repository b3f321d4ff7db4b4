/*
 * Holds typed references to the tab strip and the pager of R.layout.activity_ranking_list under a
 * LinearLayout root. bind checks the two children in order and throws a NullPointerException
 * naming the first id it cannot find. Both inflate overloads inflate the layout and then call
 * bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class ActivityRankingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PagerSlidingTabStrip rankingListTab;
    @NonNull
    public final BaseViewPager rankingVp;

    private ActivityRankingListBinding(@NonNull LinearLayout linearLayout, @NonNull PagerSlidingTabStrip pagerSlidingTabStrip, @NonNull BaseViewPager baseViewPager) {
        this.rootView = linearLayout;
        this.rankingListTab = pagerSlidingTabStrip;
        this.rankingVp = baseViewPager;
    }

    @NonNull
    public static ActivityRankingListBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so a failed lookup is named in the exception;
        // e.g. if the tab strip is found but ranking_vp is not, i is R.id.ranking_vp.
        int i = R.id.ranking_list_tab;
        PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) ViewBindings.findChildViewById(view, R.id.ranking_list_tab);
        if (pagerSlidingTabStrip != null) {
            i = R.id.ranking_vp;
            BaseViewPager baseViewPager = (BaseViewPager) ViewBindings.findChildViewById(view, R.id.ranking_vp);
            if (baseViewPager != null) {
                // The cast requires the layout root to be a LinearLayout, otherwise a
                // ClassCastException is thrown instead of the missing-view error.
                return new ActivityRankingListBinding((LinearLayout) view, pagerSlidingTabStrip, baseViewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityRankingListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRankingListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so that layout params are resolved; attaching is done below,
        // and a true attachToParent with a null parent throws a NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_ranking_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
