/*
 * Binds the dy_ref_link_view layout, exposing its LinearLayout root, a DyTextView for the link
 * content and a DyImageView at the top. inflate always returns through bind, which requires both
 * children and reports the first one missing by its resource name.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyRefLinkViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DyTextView linkContentView;

    @NonNull
    public final DyImageView topImageView;

    private DyRefLinkViewBinding(@NonNull LinearLayout rootView, @NonNull DyTextView linkContentView, @NonNull DyImageView topImageView) {
        this.rootView = rootView;
        this.linkContentView = linkContentView;
        this.topImageView = topImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DyRefLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form creates a detached view with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyRefLinkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only provides layout parameters.
        // addView attaches the view on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dy_ref_link_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyRefLinkViewBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view id, so a missing view can be reported by name
        int id = R.id.link_content_view;
        // link_content_view is checked before top_image_view, so when both are missing the error
        // names link_content_view.
        noId: {
            DyTextView linkContentView = ViewBindings.findChildViewById(rootView, id);
            if (linkContentView == null) {
                break noId;
            }
            id = R.id.top_image_view;
            DyImageView topImageView = ViewBindings.findChildViewById(rootView, id);
            if (topImageView == null) {
                break noId;
            }
            // Reached only when both views are found. The root is cast to LinearLayout without a
            // check.
            return new DyRefLinkViewBinding((LinearLayout) rootView, linkContentView, topImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
