/*
 * Binds the dy_one_second_item_view layout, holding its LinearLayout root and the DyImageView with
 * id one_second_image_view. inflate, with or without a parent, always returns through bind.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyImageView;

public final class DyOneSecondItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DyImageView imageView;

    private DyOneSecondItemViewBinding(@NonNull LinearLayout rootView, @NonNull DyImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DyOneSecondItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyOneSecondItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself. When attachToParent is true, the view is added
        // with addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dy_one_second_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyOneSecondItemViewBinding bind(@NonNull View rootView) {
        // There is a single required child, so no labeled block is needed. A failed lookup throws
        // at once with the resource name of this id.
        int id = R.id.one_second_image_view;
        DyImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting the root assumes the layout's top element is a LinearLayout.
        return new DyOneSecondItemViewBinding((LinearLayout) rootView, imageView);
    }
}
