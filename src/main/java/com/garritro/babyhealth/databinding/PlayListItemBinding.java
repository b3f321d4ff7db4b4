/*
 * Declares the abstract binding for one play list row and exposes its line, trackName and trackSeq
 * views as final fields that the constructor sets once. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the play_list_item layout, and bind ends in
 * ViewDataBinding.bind. The casts on their results rely on that layout producing a subclass of
 * this type.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.TextViewSupportSpanAnimation;

public abstract class PlayListItemBinding extends ViewDataBinding {

    @NonNull
    public final View line;

    @NonNull
    public final TextViewSupportSpanAnimation trackName;

    @NonNull
    public final BaseTextView trackSeq;

    /**
     * The local field count comes from the subclass. PlayListItemBindingImpl passes 0 because it
     * watches no observables.
     */
    protected PlayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , TextViewSupportSpanAnimation trackName
        , BaseTextView trackSeq
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.trackName = trackName;
        this.trackSeq = trackSeq;
    }

        @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached and takes no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

        @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component is set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

        @Deprecated
    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null and attachToRoot is true, the row is added to root. The returned
        // binding still refers to the row's own views.
        return (PlayListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.play_list_item, root, attachToRoot, bindingComponent);
    }

        @Deprecated
    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PlayListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.play_list_item, null, false, bindingComponent);
    }

    public static PlayListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

        @Deprecated
    public static PlayListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding that is found or created for view belongs to
        // play_list_item.
        return (PlayListItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.play_list_item);
    }
}
