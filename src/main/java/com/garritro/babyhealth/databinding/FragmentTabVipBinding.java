/*
 * Keeps references to the nine required child views of the fragment_tab_vip layout, whose root is
 * a RelativeLayout. inflate builds the tree from the layout resource and hands the root to bind.
 * bind resolves each child by id in a fixed order and, at the first miss, throws a
 * NullPointerException naming that id's resource. Only a full set reaches the private constructor,
 * which stores the views in public final fields. getRoot returns the root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CustomSpecialView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class FragmentTabVipBinding implements ViewBinding {
    /**
     * Layout root. bind casts it to RelativeLayout only after every child is found, so a wrong
     * root type shows up at that cast.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout adThumbViews;
    /**
     * Typed as plain View, so only View members are available on it without a cast; titleDivider
     * is the same.
     */
    @NonNull
    public final View close;
    @NonNull
    public final PagerSlidingTabStrip strip;
    @NonNull
    public final LinearLayout stripContainer;
    @NonNull
    public final CustomSpecialView thumbViews;
    @NonNull
    public final View titleDivider;
    /**
     * Typed by its custom text class. The lookup in bind casts to that class, so the view with
     * this id must be that class or a subclass.
     */
    @NonNull
    public final BaseTextView tribePlaceHolder;
    @NonNull
    public final Button vipBtnLeft;
    @NonNull
    public final ViewPager vipViewpager;

    /**
     * Parameter order must match the final constructor call in bind. Several parameters share a
     * type, so swapped arguments would still compile.
     */
    private FragmentTabVipBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adThumbViews,
                                  @NonNull View close, @NonNull PagerSlidingTabStrip strip,
                                  @NonNull LinearLayout stripContainer, @NonNull CustomSpecialView thumbViews,
                                  @NonNull View titleDivider, @NonNull BaseTextView tribePlaceHolder,
                                  @NonNull Button vipBtnLeft, @NonNull ViewPager vipViewpager) {
        this.rootView = rootView;
        this.adThumbViews = adThumbViews;
        this.close = close;
        this.strip = strip;
        this.stripContainer = stripContainer;
        this.thumbViews = thumbViews;
        this.titleDivider = titleDivider;
        this.tribePlaceHolder = tribePlaceHolder;
        this.vipBtnLeft = vipBtnLeft;
        this.vipViewpager = vipViewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the inflated root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root instead of the parent.
        // The parent is used only to build the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_tab_vip, parent, false);
        if (attachToParent) {
            // Attaching separately keeps bind working on the layout root. attachToParent set to
            // true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabVipBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The labeled block gives all nine lookups one failure path. Example: if strip is found
        // but strip_container is absent, the break leaves id equal to R.id.strip_container, and
        // only that name is reported.
        missingId: {
            id = R.id.ad_thumb_views;
            RelativeLayout adThumbViews = ViewBindings.findChildViewById(rootView, id);
            if (adThumbViews == null) {
                break missingId;
            }

            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.strip;
            PagerSlidingTabStrip strip = ViewBindings.findChildViewById(rootView, id);
            if (strip == null) {
                break missingId;
            }

            id = R.id.strip_container;
            LinearLayout stripContainer = ViewBindings.findChildViewById(rootView, id);
            if (stripContainer == null) {
                break missingId;
            }

            id = R.id.thumb_views;
            CustomSpecialView thumbViews = ViewBindings.findChildViewById(rootView, id);
            if (thumbViews == null) {
                break missingId;
            }

            id = R.id.title_divider;
            View titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }

            id = R.id.tribe_place_holder;
            BaseTextView tribePlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (tribePlaceHolder == null) {
                break missingId;
            }

            id = R.id.vip_btn_left;
            Button vipBtnLeft = ViewBindings.findChildViewById(rootView, id);
            if (vipBtnLeft == null) {
                break missingId;
            }

            id = R.id.vip_viewpager;
            ViewPager vipViewpager = ViewBindings.findChildViewById(rootView, id);
            if (vipViewpager == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new FragmentTabVipBinding((RelativeLayout) rootView, adThumbViews, close, strip,
                    stripContainer, thumbViews, titleDivider, tribePlaceHolder, vipBtnLeft,
                    vipViewpager);
        }
        // Turns the failing numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
