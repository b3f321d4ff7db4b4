/*
 * Binds the food-category layout's LinearLayout root to its ViewPager and PagerSlidingTabStrip.
 * inflate creates the layout and attaches it to a parent only on request. bind looks up both
 * children by id and throws a NullPointerException naming the first absent id; only when both are
 * found does it call the private constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class ActivityFoodCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager contentVp;

    @NonNull
    public final PagerSlidingTabStrip foodCategoryTabStrip;

    private ActivityFoodCategoryBinding(@NonNull LinearLayout rootView, @NonNull ViewPager contentVp, @NonNull PagerSlidingTabStrip foodCategoryTabStrip) {
        this.rootView = rootView;
        this.contentVp = contentVp;
        this.foodCategoryTabStrip = foodCategoryTabStrip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFoodCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.activity_food_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFoodCategoryBinding bind(@NonNull View rootView) {
        int id;
        // The view pager is checked first, so when both views are absent the error names
        // content_vp.
        missingId: {
            id = R.id.content_vp;
            ViewPager contentVp = ViewBindings.findChildViewById(rootView, id);
            if (contentVp == null) {
                break missingId;
            }

            id = R.id.food_category_tab_strip;
            PagerSlidingTabStrip foodCategoryTabStrip = ViewBindings.findChildViewById(rootView, id);
            if (foodCategoryTabStrip == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityFoodCategoryBinding((LinearLayout) rootView, contentVp, foodCategoryTabStrip);
        }
        // id still holds the value assigned just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
