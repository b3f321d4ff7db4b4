/*
 * Gives typed access to two images, firstImage and secondImage, in the sign_dog_view layout and
 * declares no bindable variables. Its static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with R.layout.sign_dog_view, and the shorter ones fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class SignDogViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * The two image references are stored once and are final, so a binding always points at the
     * views it was built with.
     */
    protected SignDogViewBinding(Object bindingComponent, View view, int localFieldCount, ImageView firstImage, ImageView secondImage) {
        super(bindingComponent, view, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public static SignDogViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignDogViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignDogViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SignDogViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.sign_dog_view);
    }

    @Deprecated
    @NonNull
    public static SignDogViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (SignDogViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sign_dog_view, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SignDogViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent with a false attach produces a detached root; the one-argument inflate
        // routes here through the default component.
        return (SignDogViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sign_dog_view, null, false, bindingComponent);
    }

    @NonNull
    public static SignDogViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Only adds the default component before delegating to the four-argument form.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
