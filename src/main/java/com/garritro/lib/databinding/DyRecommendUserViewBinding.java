/*
 * Declares the data-binding base type for dy_recommend_user_view: a card with a title, a tag view,
 * a "more" area with an arrow text view, and a DyListView for its content. The fields are set once
 * by the subclass constructor and never change. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for this layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyArrowsTextView;
import com.garritro.lib.ui.dys.widget.DyListView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public abstract class DyRecommendUserViewBinding extends ViewDataBinding {
    @NonNull
    public final DyListView contentListView;

    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final RelativeLayout moreLayout;

    @NonNull
    public final DyArrowsTextView moreView;

    @NonNull
    public final DyTextView titleView;

    @NonNull
    public final View tagView;

    /**
     * Invoked from the generated subclass, which supplies the views from its mapped array in this
     * parameter order.
     */
    protected DyRecommendUserViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DyListView contentListView, RelativeLayout cardLayout
            , RelativeLayout moreLayout, DyArrowsTextView moreView
            , DyTextView titleView, View tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentListView = contentListView;
        this.cardLayout = cardLayout;
        this.moreLayout = moreLayout;
        this.moreView = moreView;
        this.titleView = titleView;
        this.tagView = tagView;
    }

    @NonNull
    public static DyRecommendUserViewBinding inflateUserView(@NonNull LayoutInflater inflater) {
        // Produces a view with no parent and no attachment, using the default component.
        return inflateUserView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DyRecommendUserViewBinding inflateUserView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateUserView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DyRecommendUserViewBinding inflateUserView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast, so the layout's binding must be of this type.
        return (DyRecommendUserViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_recommend_user_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DyRecommendUserViewBinding inflateUserView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DyRecommendUserViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_recommend_user_view, null, false, component);
    }

    /**
     * Use this when the view already exists, for example one inflated elsewhere from
     * dy_recommend_user_view. No inflation happens.
     */
    public static DyRecommendUserViewBinding bindUserView(@NonNull View view) {
        return bindUserView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DyRecommendUserViewBinding bindUserView(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind maps an existing view for the given layout id.
        return (DyRecommendUserViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_recommend_user_view);
    }
}
