/*
 * Binds the predelivery_package_list_header layout, which has a LinearLayout root and a single
 * required child, an ImageView. inflate creates the tree and passes its root to bind. bind finds
 * the image and returns a binding that exposes it and the root.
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

public final class PredeliveryPackageListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    private PredeliveryPackageListHeaderBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PredeliveryPackageListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PredeliveryPackageListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so bind gets the layout root. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.predelivery_package_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PredeliveryPackageListHeaderBinding bind(@NonNull View rootView) {
        // With only one view to find, the missing case is handled inline rather than through a
        // labeled block.
        int id = R.id.predelivery_package_list_header_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            // The message carries the resource name of the image id, which is the only id this
            // bind can report.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a LinearLayout.
        return new PredeliveryPackageListHeaderBinding((LinearLayout) rootView, image);
    }
}
