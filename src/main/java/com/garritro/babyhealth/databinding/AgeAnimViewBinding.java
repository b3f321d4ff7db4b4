/*
 * Binds the age_anim_view layout: six ImageViews and an inner RelativeLayout are found by ID under
 * a RelativeLayout root and held in final fields. Instances come from inflate, which inflates the
 * layout and hands the root to bind, or from bind on an existing view. bind checks age_view_1
 * through age_view_6 and then image_views_layout, and stops at the first ID with no match.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class AgeAnimViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Six numbered image slots of the same type; the number in each field name matches its
     * resource ID, so ageView3 holds the view found under R.id.age_view_3.
     */
    @NonNull
    public final ImageView ageView1;

    @NonNull
    public final ImageView ageView2;

    @NonNull
    public final ImageView ageView3;

    @NonNull
    public final ImageView ageView4;

    @NonNull
    public final ImageView ageView5;

    @NonNull
    public final ImageView ageView6;

    /**
     * A nested container distinct from the root: bind finds it among the descendants by ID, so it
     * cannot be the root view itself.
     */
    @NonNull
    public final RelativeLayout imageViewsLayout;

    private AgeAnimViewBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ageView1,
            @NonNull ImageView ageView2, @NonNull ImageView ageView3, @NonNull ImageView ageView4,
            @NonNull ImageView ageView5, @NonNull ImageView ageView6,
            @NonNull RelativeLayout imageViewsLayout) {
        this.rootLayout = rootLayout;
        this.ageView1 = ageView1;
        this.ageView2 = ageView2;
        this.ageView3 = ageView3;
        this.ageView4 = ageView4;
        this.ageView5 = ageView5;
        this.ageView6 = ageView6;
        this.imageViewsLayout = imageViewsLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AgeAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the returned
        // root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgeAnimViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever the caller asked, so inflate returns the layout root and
        // not the parent; the addView below does the attaching.
        View root = inflater.inflate(R.layout.age_anim_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgeAnimViewBinding bind(@NonNull View rootView) {
        // Holds the ID being searched so the thrown message names the first missing view; for
        // example, if age_view_5 is missing, age_view_6 and image_views_layout are never searched.
        int id;
        missingId: {
            id = R.id.age_view_1;
            ImageView ageView1 = ViewBindings.findChildViewById(rootView, id);
            if (ageView1 == null) {
                break missingId;
            }

            id = R.id.age_view_2;
            ImageView ageView2 = ViewBindings.findChildViewById(rootView, id);
            if (ageView2 == null) {
                break missingId;
            }

            id = R.id.age_view_3;
            ImageView ageView3 = ViewBindings.findChildViewById(rootView, id);
            if (ageView3 == null) {
                break missingId;
            }

            id = R.id.age_view_4;
            ImageView ageView4 = ViewBindings.findChildViewById(rootView, id);
            if (ageView4 == null) {
                break missingId;
            }

            id = R.id.age_view_5;
            ImageView ageView5 = ViewBindings.findChildViewById(rootView, id);
            if (ageView5 == null) {
                break missingId;
            }

            id = R.id.age_view_6;
            ImageView ageView6 = ViewBindings.findChildViewById(rootView, id);
            if (ageView6 == null) {
                break missingId;
            }

            id = R.id.image_views_layout;
            RelativeLayout imageViewsLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageViewsLayout == null) {
                break missingId;
            }

            // All seven children were found; the root is cast, so a root of another class throws
            // ClassCastException here.
            return new AgeAnimViewBinding((RelativeLayout) rootView, ageView1, ageView2, ageView3,
                    ageView4, ageView5, ageView6, imageViewsLayout);
        }
        // getResourceName resolves the failing id to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
