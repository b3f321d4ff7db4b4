/*
 * View binding for a LinearLayout root that holds a back icon, a finish text, a relative layout
 * around the back control and a ViewPager. bind finds the four children by id in a fixed order and
 * throws a NullPointerException naming the first one missing. inflate inflates the layout,
 * optionally adds it to the given parent and then delegates to bind, so both paths give the same
 * result for the same layout.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;

public final class MediaPreviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView finish;

    @NonNull
    public final RelativeLayout imagePreviewBackLayout;

    /**
     * Only the reference is held; no adapter is set on the pager in this binding.
     */
    @NonNull
    public final ViewPager pager;

    private MediaPreviewBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView backView, @NonNull TextView finishView, @NonNull RelativeLayout relativeLayout, @NonNull ViewPager viewPager) {
        this.rootView = linearLayout;
        this.back = backView;
        this.finish = finishView;
        this.imagePreviewBackLayout = relativeLayout;
        this.pager = viewPager;
    }

    @NonNull
    public static MediaPreviewBinding bind(@NonNull View view) {
        // Lookup order is back, finish, image_preview_back_layout, pager; id always holds the
        // current one, so a missing finish view is reported even when pager is missing too.
        int id = R.id.back;
        ImageView backView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (backView != null) {
            id = R.id.finish;
            TextView finishView = (TextView) ViewBindings.findChildViewById(view, id);
            if (finishView != null) {
                id = R.id.image_preview_back_layout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    id = R.id.pager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        // The root is cast to LinearLayout, so the layout's top-level element must
                        // be one.
                        return new MediaPreviewBinding((LinearLayout) view, backView, finishView, relativeLayout, viewPager);
                    }
                }
            }
        }
        // Reached only after a null lookup, so no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MediaPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, no layout params come from a container and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MediaPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent only supplies layout params; with z true, viewGroup
        // must be non-null for the add below.
        View inflate = layoutInflater.inflate(R.layout.media_preview, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional add, so a missing child throws after the view is already
        // attached.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
