/*
 * View-binding holder for the discovery_category_item layout: a LinearLayout root with a required
 * CircleImageView, image, and TextView, name. inflate inflates the layout unattached, adds it to
 * the parent when asked, and then calls bind. bind checks image before name, throws a
 * NullPointerException naming the first missing one, and otherwise stores both views with the cast
 * root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class DiscoveryCategoryItemBinding implements ViewBinding {
    @NonNull
    public final CircleImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    private final LinearLayout rootView;

    private DiscoveryCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView image,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
    }

    @NonNull
    public static DiscoveryCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root, not the parent.
        View root = inflater.inflate(R.layout.discovery_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DiscoveryCategoryItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the error path below can name whichever view broke out.
        missingId: {
            id = R.id.image;
            // The result is cast to CircleImageView on assignment; a plain ImageView with this id
            // would throw ClassCastException instead of reaching the missing-view path.
            CircleImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new DiscoveryCategoryItemBinding((LinearLayout) rootView, image, name);
        }
        // Reached only via break, so id names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
