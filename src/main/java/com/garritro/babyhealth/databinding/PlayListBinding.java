/*
 * Holds the view references of the play_list layout for data binding. It declares no bindable
 * variable, so a concrete subclass only fills these fields through the constructor. inflate and
 * bind create instances through ViewDataBinding using R.layout.play_list. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class PlayListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * One of two BaseRefreshListView fields; secondListView is the other, so callers pick the list
     * by field and not by type.
     */
    @NonNull
    public final BaseRefreshListView listView;

    @NonNull
    public final BaseImageView modeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BaseRefreshListView secondListView;

    /**
     * dividerView, divider2View and divider3View are held as plain View references.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final RelativeLayout controlLayout;

    /**
     * actionText and bottomText use BaseTextView from the shared ui view package, while titleText
     * and statusText are plain TextViews.
     */
    @NonNull
    public final BaseTextView actionText;

    @NonNull
    public final View divider2View;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final BaseTextView bottomText;

    @NonNull
    public final View divider3View;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView statusText;

    /**
     * Subclasses must pass the fifteen views in this order. Several share a type (three
     * RelativeLayout, three View, two each of BaseRefreshListView, TextView and BaseTextView), so
     * a misordered call would still compile.
     */
    protected PlayListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, RelativeLayout contentLayout, BaseRefreshListView listView, BaseImageView modeImage, TextView titleText, BaseRefreshListView secondListView, View dividerView, RelativeLayout controlLayout, BaseTextView actionText, View divider2View, RelativeLayout bottomLayout, BaseTextView bottomText, View divider3View, LinearLayout statusLayout, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.modeImage = modeImage;
        this.titleText = titleText;
        this.secondListView = secondListView;
        this.dividerView = dividerView;
        this.controlLayout = controlLayout;
        this.actionText = actionText;
        this.divider2View = divider2View;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.divider3View = divider3View;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
    }

    @NonNull
    public static PlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is created without parent layout params and stays
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PlayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates inflation to ViewDataBinding.inflateInternal with the play_list layout id,
        // forwarding root and attachToRoot as given.
        return ViewDataBinding.<PlayListBinding>inflateInternal(inflater, R.layout.play_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PlayListBinding>inflateInternal(inflater, R.layout.play_list, null, false, component);
    }

    @Deprecated
    public static PlayListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already holds the play_list layout and casts the result to this type.
        return (PlayListBinding)ViewDataBinding.bind(component, view, R.layout.play_list);
    }
}
