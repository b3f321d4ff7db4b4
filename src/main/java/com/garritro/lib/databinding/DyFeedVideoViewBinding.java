/*
 * Holds typed references to the seven required children of the dy_feed_video_view layout plus its
 * RelativeLayout root. bind looks the children up one at a time in a fixed order, from
 * center_layout to video_time_view, and stops at the first one missing. The error therefore names
 * that view even when later ones are also absent. Both inflate overloads go through bind after
 * inflating, so a layout missing any id fails at inflation rather than on first use of a field.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyRoundCornerImageView;

public final class DyFeedVideoViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout centerLayout;

    @NonNull
    public final LinearLayout durationView;

    @NonNull
    public final LinearLayout videoLayout;

    @NonNull
    public final RelativeLayout videoPicLayout;

    @NonNull
    public final DyRoundCornerImageView videoPicView;

    @NonNull
    public final ImageView videoPlayIconView;

    @NonNull
    public final TextView videoTimeView;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so each field is set.
     */
    private DyFeedVideoViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout centerLayout, @NonNull LinearLayout durationView, @NonNull LinearLayout videoLayout, @NonNull RelativeLayout videoPicLayout, @NonNull DyRoundCornerImageView videoPicView, @NonNull ImageView videoPlayIconView, @NonNull TextView videoTimeView) {
        this.rootView = rootView;
        this.centerLayout = centerLayout;
        this.durationView = durationView;
        this.videoLayout = videoLayout;
        this.videoPicLayout = videoPicLayout;
        this.videoPicView = videoPicView;
        this.videoPlayIconView = videoPlayIconView;
        this.videoTimeView = videoTimeView;
    }

    @NonNull
    public static DyFeedVideoViewBinding bind(@NonNull View rootView) {
        // Each nested check updates i before its lookup. The nesting order decides which missing
        // id is reported first.
        int i = R.id.center_layout;
        RelativeLayout centerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
        if (centerLayout != null) {
            i = R.id.duration_view;
            LinearLayout durationView = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (durationView != null) {
                i = R.id.video_layout;
                LinearLayout videoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (videoLayout != null) {
                    i = R.id.video_pic_layout;
                    RelativeLayout videoPicLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                    if (videoPicLayout != null) {
                        i = R.id.video_pic_view;
                        // The cast requires the layout to declare this view as a
                        // DyRoundCornerImageView. Any other type fails with ClassCastException
                        // instead of the missing-view error.
                        DyRoundCornerImageView videoPicView = (DyRoundCornerImageView) ViewBindings.findChildViewById(rootView, i);
                        if (videoPicView != null) {
                            i = R.id.video_play_icon_view;
                            ImageView videoPlayIconView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (videoPlayIconView != null) {
                                i = R.id.video_time_view;
                                TextView videoTimeView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (videoTimeView != null) {
                                    // The root is cast to RelativeLayout, so the top element of
                                    // the layout must be one.
                                    return new DyFeedVideoViewBinding((RelativeLayout) rootView, centerLayout, durationView, videoLayout, videoPicLayout, videoPicView, videoPlayIconView, videoTimeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the lookup that returned null. If video_layout is absent, for example,
        // the message ends with the resource name of R.id.video_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DyFeedVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyFeedVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The manual addView below does so instead, and it requires
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dy_feed_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding's getRoot() is the same view that was just added to the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
