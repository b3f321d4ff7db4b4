/*
 * Wraps the dy_multi_image_grid layout so callers get its root RelativeLayout and its thumbnail
 * RoundCornerImageView as typed fields instead of looking them up. Both inflate overloads funnel
 * into bind, which checks that the thumbnail child exists and fails fast with its resource name
 * when it does not. rootLayout and the root view are the same object.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class DyMultiImageGridBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RoundCornerImageView thumbnailView;

    private DyMultiImageGridBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout, @NonNull RoundCornerImageView thumbnailView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.thumbnailView = thumbnailView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DyMultiImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyMultiImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so the parent only supplies
        // layout parameters. Attaching is done by addView, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dy_multi_image_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyMultiImageGridBinding bind(@NonNull View rootView) {
        // The root is cast, not looked up, so bind needs a RelativeLayout root or the cast throws
        // ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        int id = R.id.thumbnail;
        RoundCornerImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new DyMultiImageGridBinding((RelativeLayout) rootView
                , rootLayout
                , thumbnailView
        );
    }
}
