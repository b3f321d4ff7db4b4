/*
 * Binds the full-screen video layout: a RelativeLayout root holding an ImageView and a playerbase
 * BaseVideoView. inflate creates the layout and attaches it only on request. bind resolves both
 * children by id and throws a NullPointerException naming the first missing id.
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
import com.kk.taurus.playerbase.widget.BaseVideoView;

public final class ActivityFullScreenViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView joinMemberView;

    @NonNull
    public final BaseVideoView videoView;

    private ActivityFullScreenViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView joinMemberView, @NonNull BaseVideoView videoView) {
        this.rootView = rootView;
        this.joinMemberView = joinMemberView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullScreenViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullScreenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off here and done by hand below, so the method always binds the
        // inflated root rather than the parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_full_screen_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullScreenViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is checked before the video view, so it is the one reported when both are
            // absent.
            id = R.id.join_member_view;
            ImageView joinMemberView = ViewBindings.findChildViewById(rootView, id);
            if (joinMemberView == null) {
                break missingId;
            }

            id = R.id.video_view;
            BaseVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityFullScreenViewBinding((RelativeLayout) rootView, joinMemberView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
