/*
 * Declares the data-binding contract for the search_result_food_material layout: sixteen final
 * view references and three bindable variables, a material detail and two click listeners. The
 * static inflate and bind methods go through ViewDataBinding with this layout id, using
 * DataBindingUtil's default component when none is given. A subclass supplies the three abstract
 * setters, which fill the protected fields that the getters here return.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class SearchResultFoodMaterialBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout actionContainer;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    /**
     * Written with the fully qualified android.widget.TextView, the same type as the imported
     * TextView used by the fields above.
     */
    @NonNull
    public final android.widget.TextView pregnant;

    @NonNull
    public final android.widget.TextView confinement;

    @NonNull
    public final android.widget.TextView lactation;

    /**
     * The three bindable fields start null and change only through the abstract setters; each
     * getter returns its field unchanged, possibly null.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected SearchMaterialReq.MaterialDetailInfo mMaterialDetailInfo;

    @Bindable
    protected View.OnClickListener mSecondClickListener;

    /**
     * The parameter order differs from the field declaration order: nameView comes first, and
     * pregnant, confinement and lactation come last. A subclass must pass the views in this order,
     * or they land in the wrong fields.
     */
    protected SearchResultFoodMaterialBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView nameView, RelativeLayout container,
            CircleImageView avatarImage, TextView titleView, TextView subtitleView,
            RelativeLayout actionContainer, TextView valueView, TextView labelView,
            TextView countView, TextView descView, ImageView imageView, ImageView iconView,
            TextView statusView, android.widget.TextView pregnant, android.widget.TextView confinement, android.widget.TextView lactation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pregnant = pregnant;
        this.confinement = confinement;
        this.lactation = lactation;
        this.nameView = nameView;
        this.container = container;
        this.avatarImage = avatarImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionContainer = actionContainer;
        this.valueView = valueView;
        this.labelView = labelView;
        this.countView = countView;
        this.descView = descView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.statusView = statusView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setMaterialDetailInfo(
            @Nullable SearchMaterialReq.MaterialDetailInfo materialDetailInfo);

    @Nullable
    public SearchMaterialReq.MaterialDetailInfo getMaterialDetailInfo() {
        return mMaterialDetailInfo;
    }

    public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

    @Nullable
    public View.OnClickListener getSecondClickListener() {
        return mSecondClickListener;
    }

    @NonNull
    public static SearchResultFoodMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated standalone and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchResultFoodMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchResultFoodMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with this layout id; attachToRoot and the
        // component are passed through as given.
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_result_food_material, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SearchResultFoodMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_result_food_material, null, false, component);
    }

    public static SearchResultFoodMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultFoodMaterialBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type; the cast fails with
        // ClassCastException if a binding of another class comes back.
        return (SearchResultFoodMaterialBinding) ViewDataBinding.bind(component, view, R.layout.search_result_food_material);
    }
}
