/*
 * Gives typed access to the share_snapshoot_lecture_show layout: a RelativeLayout root holding an
 * ImageView and a TextView. inflate creates the tree and passes it to bind. bind finds both
 * children by ID and either builds the binding or throws NullPointerException naming whichever one
 * is absent first.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ShareSnapshootLectureShowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView showImg;

    @NonNull
    public final TextView showTime;

    private ShareSnapshootLectureShowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView showImg, @NonNull TextView showTime) {
        this.rootView = rootView;
        this.showImg = showImg;
        this.showTime = showTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareSnapshootLectureShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareSnapshootLectureShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToRoot false keeps the returned view as
        // this layout's root.
        View root = inflater.inflate(R.layout.share_snapshoot_lecture_show, parent, false);
        // A null parent combined with attachToParent true makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareSnapshootLectureShowBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The image is looked up before the time text, so if both are missing, only the image
            // ID is reported.
            id = R.id.share_snapshoot_lecture_show_img;
            ImageView showImg = ViewBindings.findChildViewById(rootView, id);
            if (showImg == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_lecture_show_time;
            TextView showTime = ViewBindings.findChildViewById(rootView, id);
            if (showTime == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, matching the return type of getRoot.
            return new ShareSnapshootLectureShowBinding((RelativeLayout) rootView, showImg,
                    showTime);
        }
        // id holds whichever of the two IDs failed, resolved to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
