/*
 * Declares the binding type for the gift_give_item layout, which holds three public final views: a
 * "give" text, an image and a title. A concrete subclass constructor locates those views and
 * passes them in. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.gift_give_item, and the bind overloads end in ViewDataBinding.bind. Both use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class GiftGiveItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView giftGiveItemGive;

    @NonNull
    public final ImageView giftGiveItemImage;

    @NonNull
    public final TextView giftGiveItemTitle;

    /**
     * Subclasses pass in the views they have already located, and _localFieldCount is handed to
     * ViewDataBinding unchanged.
     */
    protected GiftGiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView giftGiveItemGive, ImageView giftGiveItemImage, TextView giftGiveItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftGiveItemGive = giftGiveItemGive;
        this.giftGiveItemImage = giftGiveItemImage;
        this.giftGiveItemTitle = giftGiveItemTitle;
    }

    @NonNull
    public static GiftGiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload, so the view is inflated with no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftGiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftGiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to inflateInternal. The cast throws ClassCastException
        // if the binding created for this layout is not a subclass of this type.
        return (GiftGiveItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_give_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GiftGiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (GiftGiveItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_give_item, null, false, component);
    }

    public static GiftGiveItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftGiveItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view of this layout that is already inflated instead of inflating a new one.
        return (GiftGiveItemBinding) ViewDataBinding.bind(component, view, R.layout.gift_give_item);
    }
}
