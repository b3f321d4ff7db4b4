/*
 * Wraps the video_view layout, whose root is itself a CustomVideoView, so the binding exposes that
 * one view both as getRoot and as videoView. Inflating creates the layout detached, adds it to the
 * parent only when asked, and passes the root to bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomVideoView;

public final class VideoViewBinding implements ViewBinding {
    @NonNull
    private final CustomVideoView root;

    @NonNull
    public final CustomVideoView videoView;

    private VideoViewBinding(@NonNull CustomVideoView root, @NonNull CustomVideoView videoView) {
        this.root = root;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public CustomVideoView getRoot() {
        return root;
    }

    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView, so the same
        // bind path serves both cases.
        View root = inflater.inflate(R.layout.video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the only bound view. The cast throws
        // ClassCastException if the view is not a CustomVideoView.
        CustomVideoView videoView = (CustomVideoView) rootView;

        return new VideoViewBinding((CustomVideoView) rootView, videoView);
    }
}
