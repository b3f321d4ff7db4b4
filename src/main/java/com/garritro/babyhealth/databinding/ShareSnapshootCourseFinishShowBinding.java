/*
 * Gives typed access to the share_snapshoot_course_finish_show layout: a LinearLayout root with
 * two ImageView children. inflate builds the tree and passes its root to bind. bind finds both
 * images by ID and either creates the binding or throws NullPointerException naming the first
 * missing ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ShareSnapshootCourseFinishShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView showFire;

    @NonNull
    public final ImageView showImage;

    private ShareSnapshootCourseFinishShowBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView showFire, @NonNull ImageView showImage) {
        this.rootView = rootView;
        this.showFire = showFire;
        this.showImage = showImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareSnapshootCourseFinishShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareSnapshootCourseFinishShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent only supplies layout params; attachToRoot false keeps the returned
        // view as the layout root for bind.
        View root = inflater.inflate(R.layout.share_snapshoot_course_finish_show, parent, false);
        // A null parent is allowed only while attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareSnapshootCourseFinishShowBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The fire image is resolved first, so if both images are missing, the error names the
            // fire ID.
            id = R.id.share_snapshoot_course_finish_show_fire;
            ImageView showFire = ViewBindings.findChildViewById(rootView, id);
            if (showFire == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_course_finish_show_image;
            ImageView showImage = ViewBindings.findChildViewById(rootView, id);
            if (showImage == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException for any other
            // root type.
            return new ShareSnapshootCourseFinishShowBinding((LinearLayout) rootView, showFire,
                    showImage);
        }
        // getResourceName gives the full package:id/entry name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
