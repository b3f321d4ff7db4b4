/*
 * View binding for the load-more row. bind looks up seven required children of the given root by
 * id and wraps them together with the root, which it casts to LinearLayout. inflate creates the
 * layout and then calls bind, so both entry points fail the same way when a child is missing. The
 * binding holds only view references and keeps no other state.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class LoadMoreLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final View divider;

    @NonNull
    public final View paddingView;

    @NonNull
    public final View prefix;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final View suffix;

    @NonNull
    public final BaseTextView text;

    private LoadMoreLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull View dividerView, @NonNull View padding, @NonNull View prefixView, @NonNull ProgressBar progressBar, @NonNull View suffixView, @NonNull BaseTextView baseTextView) {
        this.rootView = linearLayout;
        this.contentView = frameLayout;
        this.divider = dividerView;
        this.paddingView = padding;
        this.prefix = prefixView;
        this.progress = progressBar;
        this.suffix = suffixView;
        this.text = baseTextView;
    }

    @NonNull
    public static LoadMoreLayoutBinding bind(@NonNull View view) {
        // id is updated before each lookup, so when a lookup returns null the message names that
        // first missing view. For example, if content_view exists but divider does not, the
        // exception reports the divider's resource name.
        int id = R.id.content_view;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView != null) {
                id = R.id.padding_view;
                View padding = ViewBindings.findChildViewById(view, id);
                if (padding != null) {
                    id = R.id.prefix;
                    View prefixView = ViewBindings.findChildViewById(view, id);
                    if (prefixView != null) {
                        id = R.id.progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.suffix;
                            View suffixView = ViewBindings.findChildViewById(view, id);
                            if (suffixView != null) {
                                id = R.id.text;
                                BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                if (baseTextView != null) {
                                    // The cast assumes the layout's top-level element is a
                                    // LinearLayout; getRoot returns it with that type.
                                    return new LoadMoreLayoutBinding((LinearLayout) view, frameLayout, dividerView, padding, prefixView, progressBar, suffixView, baseTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup found nothing, so a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the parent supply layout params while
        // leaving the add to the step below; when z is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.load_more_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional add, so a missing child throws after the view has already
        // been added to the parent.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
