/*
 * Binds the search_item layout, a LinearLayout root holding two divider views and a BaseTextView,
 * to typed fields. The inflate overloads inflate the layout and hand the root to bind. bind
 * requires all three children and otherwise throws a NullPointerException carrying the missing
 * view's resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class SearchItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final BaseTextView textView;

    private SearchItemBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull View dividerBottom, @NonNull BaseTextView textView) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The parent only supplies layout
        // params, and addView attaches the row when asked.
        View root = inflater.inflate(R.layout.search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchItemBinding bind(@NonNull View rootView) {
        View level;
        int i = R.id.search_item_divider;
        View level2 = ViewBindings.findChildViewById(rootView, i);
        // The second lookup reassigns i inside the condition, so a missing bottom divider is
        // reported by its own id rather than the first divider's.
        if (level2 != null && (level = ViewBindings.findChildViewById(rootView, (i = R.id.search_item_divider_bottom))) != null) {
            int textId = R.id.search_item_text;
            BaseTextView textView = (BaseTextView) ViewBindings.findChildViewById(rootView, textId);
            if (textView != null) {
                // The root is cast to LinearLayout here, so passing any other view type fails with
                // ClassCastException.
                return new SearchItemBinding((LinearLayout) rootView, level2, level, textView);
            }
            i = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
