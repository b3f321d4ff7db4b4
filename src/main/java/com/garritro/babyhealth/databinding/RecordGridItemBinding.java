/*
 * Binds the record_grid_item layout, a RelativeLayout root holding an ImageView with id icon and a
 * TextView with id name. bind finds icon first, then name, and fails on the first one missing;
 * inflate produces the root and passes it to bind.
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

public final class RecordGridItemBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    private final RelativeLayout rootView;

    private RecordGridItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.icon = imageView;
        this.name = textView;
    }

    @NonNull
    public static RecordGridItemBinding bind(@NonNull View view) {
        int id;
        // Because icon is looked up before name, a layout missing both reports only icon.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (textView != null) {
                // The root is cast inline after both children are found, so a root that is not a
                // RelativeLayout raises ClassCastException here.
                return new RecordGridItemBinding((RelativeLayout) view, imageView, textView);
            }
            // Reached when icon was found but name was not.
            id = R.id.name;
        } else {
            id = R.id.icon;
        }
        // The message ends with the entry's full name, for example id/name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecordGridItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordGridItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here; attaching is done below.
        View inflate = layoutInflater.inflate(R.layout.record_grid_item, viewGroup, false);
        // When z is true, viewGroup must be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
