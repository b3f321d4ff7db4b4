/*
 * Holds typed references to the views of the video_switch_view layout: a RelativeLayout root
 * holding an ImageView and two PLVideoTextureView players. Both inflate overloads load the layout
 * detached, add it to the parent only when asked, and then hand the root to bind. bind looks up
 * each required child by id and either builds the holder or throws, naming the first one that is
 * missing.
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
import com.pili.pldroid.player.widget.PLVideoTextureView;

public final class VideoSwitchViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so a root of
     * another type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final PLVideoTextureView curVideo;

    @NonNull
    public final PLVideoTextureView nextVideo;

    private VideoSwitchViewBinding(@NonNull RelativeLayout root,
                                   @NonNull ImageView cover,
                                   @NonNull PLVideoTextureView curVideo,
                                   @NonNull PLVideoTextureView nextVideo) {
        this.root = root;
        this.cover = cover;
        this.curVideo = curVideo;
        this.nextVideo = nextVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent while
        // leaving the attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.video_switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSwitchViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup stores its id before searching, so after a break id still holds the one that
        // failed. If cover is found but cur_video is not, the exception names cur_video and
        // next_video is never looked up.
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.cur_video;
            PLVideoTextureView curVideo = ViewBindings.findChildViewById(rootView, id);
            if (curVideo == null) {
                break missingId;
            }

            id = R.id.next_video;
            PLVideoTextureView nextVideo = ViewBindings.findChildViewById(rootView, id);
            if (nextVideo == null) {
                break missingId;
            }

            return new VideoSwitchViewBinding((RelativeLayout) rootView, cover, curVideo,
                    nextVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
