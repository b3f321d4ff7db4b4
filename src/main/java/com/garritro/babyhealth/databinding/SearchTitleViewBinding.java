/*
 * View-binding holder for search_title_view, whose layout needs no child references, so only the
 * RelativeLayout root is kept. inflate inflates the layout detached, adds the root to the parent
 * on request, then wraps it through bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class SearchTitleViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private SearchTitleViewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTitleViewBinding bind(@NonNull View rootView) {
        // With no children to look up, this check is the only validation; a null root fails here
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is unchecked: a root of any other type throws ClassCastException.
        return new SearchTitleViewBinding((RelativeLayout) rootView);
    }

    @NonNull
    public static SearchTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTitleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout's own root; attaching with a null parent would
        // throw in addView.
        View root = inflater.inflate(R.layout.search_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
