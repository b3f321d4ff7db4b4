/*
 * Binds the record_grow_view layout: a RecordGrowView root containing three included sub-layouts
 * with ids head, height and weight, each wrapped by TextItemBinding.bind. bind casts the root
 * first, then finds and wraps each included view in turn, throwing on the first id not found. The
 * result exposes the three nested bindings alongside the root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.RecordGrowView;

public final class RecordGrowViewBinding implements ViewBinding {
    /**
     * Same object as rootView.
     */
    @NonNull
    public final RecordGrowView container;
    /**
     * Holds a nested binding for the included view, not the view itself, and the same applies to
     * height and weight; reach their views through each binding.
     */
    @NonNull
    public final TextItemBinding head;
    @NonNull
    public final TextItemBinding height;
    @NonNull
    private final RecordGrowView rootView;
    @NonNull
    public final TextItemBinding weight;

    private RecordGrowViewBinding(@NonNull RecordGrowView recordGrowView, @NonNull RecordGrowView recordGrowView2, @NonNull TextItemBinding textItemBinding, @NonNull TextItemBinding textItemBinding2, @NonNull TextItemBinding textItemBinding3) {
        this.rootView = recordGrowView;
        this.container = recordGrowView2;
        this.head = textItemBinding;
        this.height = textItemBinding2;
        this.weight = textItemBinding3;
    }

    @NonNull
    public static RecordGrowViewBinding bind(@NonNull View view) {
        // Unlike the other lookups in this package, the root is cast before any child is searched,
        // so a root of the wrong type throws ClassCastException even when children are also
        // missing.
        RecordGrowView recordGrowView = (RecordGrowView) view;
        View findViewById = ViewBindings.findChildViewById(view, R.id.head);
        if (findViewById != null) {
            // Each found view is wrapped before the next lookup, so wrapping follows the order
            // head, height, weight.
            TextItemBinding bind = TextItemBinding.bind(findViewById);
            View findViewById2 = ViewBindings.findChildViewById(view, R.id.height);
            if (findViewById2 != null) {
                TextItemBinding bind2 = TextItemBinding.bind(findViewById2);
                View findViewById3 = ViewBindings.findChildViewById(view, R.id.weight);
                if (findViewById3 != null) {
                    // weight is the last lookup; its binding is built inline, and the root is
                    // passed twice, as root and as container.
                    return new RecordGrowViewBinding(recordGrowView, recordGrowView, bind, bind2, TextItemBinding.bind(findViewById3));
                }
                // Each missing id throws at its own site instead of going through a shared id
                // variable, but the message has the same form: the fixed prefix plus the full
                // resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.weight)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.height)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.head)));
    }

    @NonNull
    public static RecordGrowViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordGrowViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.record_grow_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RecordGrowView getRoot() {
        return this.rootView;
    }
}
