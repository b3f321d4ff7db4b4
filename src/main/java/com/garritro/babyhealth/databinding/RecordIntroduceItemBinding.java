/*
 * Binds the record_introduce_item layout: a RelativeLayout root with three ImageViews (add_record,
 * close, image) and a LinearLayout with id indicator_view. bind searches for these in that order
 * and records the first missing id for the error. inflate inflates the layout without attaching it
 * and then binds its root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordIntroduceItemBinding implements ViewBinding {
    @NonNull
    public final ImageView addRecord;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout indicatorView;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Parameters follow the lookup order in bind, with the root first.
     */
    private RecordIntroduceItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.addRecord = imageView;
        this.close = imageView2;
        this.image = imageView3;
        this.indicatorView = linearLayout;
    }

    @NonNull
    public static RecordIntroduceItemBinding bind(@NonNull View view) {
        // All four children are required, and because the lookups are nested, a layout missing
        // both close and image reports only close.
        int id;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.add_record);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
            if (imageView2 != null) {
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (imageView3 != null) {
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.indicator_view);
                    if (linearLayout != null) {
                        // The root is cast only here, after every child has been found.
                        return new RecordIntroduceItemBinding((RelativeLayout) view, imageView, imageView2, imageView3, linearLayout);
                    }
                    // Example: with add_record, close and image present but indicator_view absent,
                    // id = R.id.indicator_view and the message ends in id/indicator_view.
                    id = R.id.indicator_view;
                } else {
                    id = R.id.image;
                }
            } else {
                id = R.id.close;
            }
        } else {
            id = R.id.add_record;
        }
        // Resolving the name requires the id to exist in the view's resources; otherwise
        // getResourceName throws Resources.NotFoundException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecordIntroduceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordIntroduceItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the RelativeLayout root that bind casts.
        View inflate = layoutInflater.inflate(R.layout.record_introduce_item, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null; the root is added after inflation so
            // bind still receives the layout root.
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
