/*
 * Builds and holds the two views of the holder_tab_item layout. The inflate overloads create the
 * view tree and pass it to bind, which finds both children by id before building the instance.
 * bind throws instead of returning a binding with either view missing.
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
import com.garritro.lib.ui.view.BaseTextView;

public final class HolderTabItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTextView tabTitle;

    @NonNull
    public final View tabTitleLine;

    private HolderTabItemBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView tabTitle,
            @NonNull View tabTitleLine) {
        this.rootView = rootView;
        this.tabTitle = tabTitle;
        this.tabTitleLine = tabTitleLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params for the root, and it is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; attachToParent true requires a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.holder_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderTabItemBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id for the error below.
        int id;
        // A break leaves id on the first missing view; if both are absent, tab_title is reported.
        missingId: {
            id = R.id.tab_title;
            BaseTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            id = R.id.tab_title_line;
            View tabTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (tabTitleLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new HolderTabItemBinding((LinearLayout) rootView, tabTitle, tabTitleLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
