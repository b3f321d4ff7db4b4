/*
 * Holds typed references to the five required views of the follow/fans layout, under a
 * LinearLayout root. Both inflate methods inflate that layout without letting the inflater attach
 * it, optionally add it to the parent by hand, and then pass the root to bind. bind looks up each
 * child by id and throws a NullPointerException naming the first absent id; otherwise it builds
 * the binding through the private constructor, so every public field is set once and is non-null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class ActivityFollowFansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button followFansBack;

    @NonNull
    public final BaseViewPager followFansViewPage;

    @NonNull
    public final PagerSlidingTabStrip followFansViewPageStrip;

    @NonNull
    public final View rightView;

    @NonNull
    public final View titleDivider;

    private ActivityFollowFansBinding(@NonNull LinearLayout rootView, @NonNull Button followFansBack, @NonNull BaseViewPager followFansViewPage, @NonNull PagerSlidingTabStrip followFansViewPageStrip, @NonNull View rightView, @NonNull View titleDivider) {
        this.rootView = rootView;
        this.followFansBack = followFansBack;
        this.followFansViewPage = followFansViewPage;
        this.followFansViewPageStrip = followFansViewPageStrip;
        this.rightView = rightView;
        this.titleDivider = titleDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater use the parent for the
        // root's layout params, and root stays the layout's own top view rather than the parent.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_follow_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowFansBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, so breaking out of this labeled block
        // leaves id holding the first missing view. The order of the steps decides which name is
        // reported when several views are absent.
        missingId: {
            id = R.id.follow_fans_back;
            Button followFansBack = ViewBindings.findChildViewById(rootView, id);
            if (followFansBack == null) {
                break missingId;
            }

            id = R.id.follow_fans_viewPage;
            BaseViewPager followFansViewPage = ViewBindings.findChildViewById(rootView, id);
            if (followFansViewPage == null) {
                break missingId;
            }

            id = R.id.follow_fans_viewPage_strip;
            PagerSlidingTabStrip followFansViewPageStrip = ViewBindings.findChildViewById(rootView, id);
            if (followFansViewPageStrip == null) {
                break missingId;
            }

            id = R.id.right_view;
            View rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.title_divider;
            View titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityFollowFansBinding((LinearLayout) rootView, followFansBack, followFansViewPage,
                    followFansViewPageStrip, rightView, titleDivider);
        }
        // getResourceName turns the numeric id into its package:id/entry name, so a missing back
        // button gives a message ending in follow_fans_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
