/*
 * Abstract binding for the ext item layout. It exposes the cover image, little-tag and title views
 * and a bindable FeedExpertContentBean that the implementation renders into them. The static
 * inflate and bind factories resolve through ViewDataBinding using R.layout.ext_item_view, with
 * the overloads without a component supplying DataBindingUtil's default component. Callers pass
 * the bean through setBean.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.FeedExpertContentBean;

public abstract class ExtItemViewBinding extends ViewDataBinding {
    /**
     * Bindable, so notifyPropertyChanged on this property's ID reaches registered observers.
     */
    @Bindable
    protected FeedExpertContentBean bean;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView littleTag;

    @NonNull
    public final TextView title;

    protected ExtItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage,
        TextView littleTag, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.littleTag = littleTag;
        this.title = title;
    }

    @Nullable
    public FeedExpertContentBean getBean() {
        // Returns the last bean passed to setBean, or null before any.
        return bean;
    }

    @NonNull
    public static ExtItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExtItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ExtItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ext_item_view, null, false,
            bindingComponent);
    }

    @NonNull
    public static ExtItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExtItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root supplies layout params only and the returned binding's
        // root is the item view.
        return (ExtItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ext_item_view, root,
            attachToRoot, bindingComponent);
    }

    public static ExtItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExtItemViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ExtItemViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ext_item_view);
    }

    /**
     * Null is allowed; the shown implementation then clears the texts and hides the little tag.
     */
    public abstract void setBean(@Nullable FeedExpertContentBean bean);
}
