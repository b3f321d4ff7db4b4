/*
 * Declares typed handles for the views of the dy_edugame_view layout and the static entry points
 * that produce them. Each bind or inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the layout id. That call yields a concrete subclass, whose
 * constructor fills the nine final view fields, and the result is cast to this abstract type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so callers
 * need the component variants only to supply their own binding component.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyRoundCornerImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public abstract class DyEdugameViewBinding extends ViewDataBinding {
    @NonNull
    public final DyTextView eduContentView;

    @NonNull
    public final DyRoundCornerImageView eduGameGifView;

    @NonNull
    public final ImageView eduGameImageCover;

    @NonNull
    public final RelativeLayout eduGameLayout;

    @NonNull
    public final DyTextView eduGameTitleView;

    @NonNull
    public final ImageView eduLookCountIcon;

    @NonNull
    public final LinearLayout eduLookCountLayout;

    @NonNull
    public final DyTextView eduLookCountView;

    @NonNull
    public final DyTextView eduSubContentView;

    /**
     * Stores views the subclass has already located. The parameter order differs from the field
     * order, so a subclass must match arguments by position. For example, the two ImageView
     * arguments are the cover first and then the look-count icon.
     */
    protected DyEdugameViewBinding(Object _bindingComponent, View _root, int _localFieldCount, DyTextView eduContentView, DyRoundCornerImageView eduGameGifView, ImageView eduGameImageCover, RelativeLayout eduGameLayout, DyTextView eduGameTitleView, ImageView eduLookCountIcon, LinearLayout eduLookCountLayout, DyTextView eduLookCountView, DyTextView eduSubContentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eduContentView = eduContentView;
        this.eduGameGifView = eduGameGifView;
        this.eduGameImageCover = eduGameImageCover;
        this.eduGameLayout = eduGameLayout;
        this.eduGameTitleView = eduGameTitleView;
        this.eduLookCountIcon = eduLookCountIcon;
        this.eduLookCountLayout = eduLookCountLayout;
        this.eduLookCountView = eduLookCountView;
        this.eduSubContentView = eduSubContentView;
    }

    @Deprecated
    public static DyEdugameViewBinding bind(@NonNull View root, @Nullable Object component) {
        // Returns the binding the library maps to dy_edugame_view for this root, cast to this
        // type.
        return (DyEdugameViewBinding) ViewDataBinding.bind(component, root, R.layout.dy_edugame_view);
    }

    public static DyEdugameViewBinding bind(@NonNull View root) {
        // Delegates to the deprecated overload with the default component, so both paths share one
        // library call.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyEdugameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed straight to the library, so with true the inflated view is added
        // to root.
        return (DyEdugameViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dy_edugame_view, root, attachToRoot, component);
    }

    @NonNull
    public static DyEdugameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyEdugameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy.
        return (DyEdugameViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dy_edugame_view, null, false, component);
    }

    @NonNull
    public static DyEdugameViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the component overload, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
