/*
 * Binds the record_item_parent_child_card_item layout, a LinearLayout with one image. inflate
 * passes the inflated root to bind, which requires training_card_image among its children and then
 * builds the holder; container and getRoot both return the root.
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

public final class RecordItemParentChildCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView trainingCardImage;

    /**
     * The root again, not a looked-up child.
     */
    @NonNull
    public final LinearLayout container;

    private RecordItemParentChildCardItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView trainingCardImage, @NonNull LinearLayout container) {
        this.rootLayout = rootLayout;
        this.trainingCardImage = trainingCardImage;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordItemParentChildCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemParentChildCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; adding to it happens below and needs a non-null
        // parent when attachToParent is true.
        View view = inflater.inflate(R.layout.record_item_parent_child_card_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecordItemParentChildCardItemBinding bind(@NonNull View view) {
        // Checked before the root cast, so a missing image is reported first even if the root has
        // the wrong type.
        ImageView trainingCardImage = ViewBindings.findChildViewById(view, R.id.training_card_image);
        if (trainingCardImage == null) {
            String missingId =
                view.getResources().getResourceName(R.id.training_card_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of another type throws ClassCastException here, after the image was found.
        LinearLayout container = (LinearLayout) view;

        return new RecordItemParentChildCardItemBinding((LinearLayout) view, trainingCardImage,
            container);
    }
}
