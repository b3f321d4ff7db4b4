/*
 * Binds the dy_feed_video_cover_view layout to typed fields for its cover container and its time
 * label. inflate always inflates without attaching, adds the root to the parent itself if asked,
 * and then hands the root to bind. bind looks up each required child by id and fails with the
 * resource name of the first one that is absent. The root itself must be a RelativeLayout, because
 * bind casts it.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DyFeedVideoCoverViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout coverLayout;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView showTimeView;

    private DyFeedVideoCoverViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout coverLayout, @NonNull TextView showTimeView) {
        this.rootView = rootView;
        this.coverLayout = coverLayout;
        this.showTimeView = showTimeView;
    }

    @NonNull
    public static DyFeedVideoCoverViewBinding bind(@NonNull View rootView) {
        // i tracks the id currently being looked up, so the exception can name exactly the view
        // that is missing.
        int i = R.id.cover_layout;
        RelativeLayout coverLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
        if (coverLayout != null) {
            i = R.id.show_time_view;
            TextView showTimeView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (showTimeView != null) {
                return new DyFeedVideoCoverViewBinding((RelativeLayout) rootView, coverLayout, showTimeView);
            }
        }
        // Reached only when a lookup returned null. For example, if cover_layout is missing, i
        // still holds R.id.cover_layout and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DyFeedVideoCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyFeedVideoCoverViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params.
        // Attaching is done by hand below, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dy_feed_video_cover_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child is reported even though the root may
        // already sit in the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
