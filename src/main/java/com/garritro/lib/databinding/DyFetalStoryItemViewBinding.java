/*
 * Binds the dy_fetal_story_item_view layout, whose LinearLayout root holds an icon, a title and an
 * item_layout container. inflate inflates detached, adds the root to the parent only when asked,
 * and then calls bind. bind resolves the three ids in order and throws a NullPointerException
 * naming the first one it cannot find. getRoot returns the root that was passed to bind, so the
 * caller places that view.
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
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyFetalStoryItemViewBinding implements ViewBinding {
    @NonNull
    public final DyImageView fsIconView;

    @NonNull
    public final DyTextView fsTitleView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Reached only from bind after all three lookups succeed, so no field is null.
     */
    private DyFetalStoryItemViewBinding(@NonNull LinearLayout rootView, @NonNull DyImageView fsIconView, @NonNull DyTextView fsTitleView, @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.fsIconView = fsIconView;
        this.fsTitleView = fsTitleView;
        this.itemLayout = itemLayout;
    }

    @NonNull
    public static DyFetalStoryItemViewBinding bind(@NonNull View rootView) {
        // Lookups run icon, then title, then item layout, and i always holds the id being tried.
        int i = R.id.fs_icon_view;
        DyImageView fsIconView = (DyImageView) ViewBindings.findChildViewById(rootView, i);
        if (fsIconView != null) {
            i = R.id.fs_title_view;
            DyTextView fsTitleView = (DyTextView) ViewBindings.findChildViewById(rootView, i);
            if (fsTitleView != null) {
                i = R.id.item_layout;
                LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (itemLayout != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one.
                    return new DyFetalStoryItemViewBinding((LinearLayout) rootView, fsIconView, fsTitleView, itemLayout);
                }
            }
        }
        // If fs_title_view is missing, for example, i equals R.id.fs_title_view and its resource
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DyFetalStoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached item whose root has no parent until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyFetalStoryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind runs on the bare root. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dy_fetal_story_item_view, parent, false);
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
}
