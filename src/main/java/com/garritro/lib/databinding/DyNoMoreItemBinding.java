/*
 * Binds the dy_no_more_item layout, exposing its LinearLayout root and the DyTextView found by the
 * no_data_content_view id. Both inflate overloads end in bind, so every instance has a non-null
 * text view.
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
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyNoMoreItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DyTextView noDataView;

    private DyNoMoreItemBinding(@NonNull LinearLayout rootView, @NonNull DyTextView noDataView) {
        this.rootView = rootView;
        this.noDataView = noDataView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DyNoMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyNoMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dy_no_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyNoMoreItemBinding bind(@NonNull View rootView) {
        // The lookup goes through ViewBindings.findChildViewById on the given root. A missing view
        // becomes a NullPointerException naming the resource, never a null field.
        int id = R.id.no_data_content_view;
        DyTextView noDataView = ViewBindings.findChildViewById(rootView, id);
        if (noDataView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast rather than checked, so a root that is not a LinearLayout throws
        // ClassCastException here.
        return new DyNoMoreItemBinding((LinearLayout) rootView, noDataView);
    }
}
