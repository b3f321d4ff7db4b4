/*
 * Binds the dy_input_guide_view layout, a RelativeLayout root holding a plain cursor view and a
 * title text. inflate inflates detached, adds the root to the parent if asked, and then calls
 * bind. bind resolves cursor_view and then input_title_view, and throws with the resource name of
 * the first one missing.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyInputGuideViewBinding implements ViewBinding {
    @NonNull
    public final View cursorView;

    @NonNull
    public final DyTextView inputTitleView;

    @NonNull
    private final RelativeLayout rootView;

    private DyInputGuideViewBinding(@NonNull RelativeLayout rootView, @NonNull View cursorView, @NonNull DyTextView inputTitleView) {
        this.rootView = rootView;
        this.cursorView = cursorView;
        this.inputTitleView = inputTitleView;
    }

    @NonNull
    public static DyInputGuideViewBinding bind(@NonNull View rootView) {
        int i = R.id.cursor_view;
        // There is no cast here, so cursor_view may be any View subclass in the layout.
        View cursorView = ViewBindings.findChildViewById(rootView, i);
        if (cursorView != null) {
            i = R.id.input_title_view;
            DyTextView inputTitleView = (DyTextView) ViewBindings.findChildViewById(rootView, i);
            if (inputTitleView != null) {
                // The root is cast to RelativeLayout, so the layout's top element must be one.
                return new DyInputGuideViewBinding((RelativeLayout) rootView, cursorView, inputTitleView);
            }
        }
        // i still holds the id that failed. For example, if only input_title_view is absent, the
        // message names R.id.input_title_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DyInputGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyInputGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually below rather than by the inflater, and it requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dy_input_guide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
