/*
 * Binds the dy_guide_item layout, which holds a title, a content text and a login text inside a
 * LinearLayout root. bind checks content_view first, then login_view and then title_view, throwing
 * with the resource name of the first id not found. inflate inflates detached, adds the root to
 * the parent only when asked, and returns the result of bind.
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

public final class DyGuideItemBinding implements ViewBinding {
    @NonNull
    public final DyTextView contentView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final DyTextView loginView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DyTextView titleView;

    private DyGuideItemBinding(@NonNull LinearLayout rootView, @NonNull DyTextView contentView, @NonNull LinearLayout containerLayout, @NonNull DyTextView loginView, @NonNull DyTextView titleView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.containerLayout = containerLayout;
        this.loginView = loginView;
        this.titleView = titleView;
    }

    @NonNull
    public static DyGuideItemBinding bind(@NonNull View rootView) {
        // content_view is tried first, so when several ids are missing it is the one reported.
        int i = R.id.content_view;
        DyTextView contentView = (DyTextView) ViewBindings.findChildViewById(rootView, i);
        if (contentView != null) {
            // The root layout doubles as the container layout
            LinearLayout containerLayout = (LinearLayout) rootView;
            // The container needs no lookup and cannot fail, so i moves straight to the next id.
            i = R.id.login_view;
            DyTextView loginView = (DyTextView) ViewBindings.findChildViewById(rootView, i);
            if (loginView != null) {
                i = R.id.title_view;
                DyTextView titleView = (DyTextView) ViewBindings.findChildViewById(rootView, i);
                if (titleView != null) {
                    // The first and third arguments are the same object, so getRoot() and
                    // containerLayout return the same view.
                    return new DyGuideItemBinding((LinearLayout) rootView, contentView, containerLayout, loginView, titleView);
                }
            }
        }
        // i holds the id whose lookup returned null, for example R.id.login_view when that view is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DyGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached binding with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view yet. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.dy_guide_item, parent, false);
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
