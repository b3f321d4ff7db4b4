/*
 * Abstract binding for the coup_add_guides_item layout. It exposes a title text and a content text
 * as public final fields. All inflate and bind overloads resolve to R.layout.coup_add_guides_item.
 * The overloads without a binding component supply DataBindingUtil.getDefaultComponent(). The
 * concrete subclass provides the two views through the protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;

public abstract class CoupAddGuidesItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Content comes before title here. Subclasses must pass their views in this order, whatever
     * slots they hold in the bindings array.
     */
    protected CoupAddGuidesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }

    // views
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public static CoupAddGuidesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoupAddGuidesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoupAddGuidesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false. The caller must add the
        // root view where it is needed.
        return (CoupAddGuidesItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.coup_add_guides_item, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static CoupAddGuidesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true, the new view is added to root as part of
        // inflation.
        return (CoupAddGuidesItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.coup_add_guides_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CoupAddGuidesItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CoupAddGuidesItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from coup_add_guides_item rather than creating a new one.
        return (CoupAddGuidesItemBinding)bind(bindingComponent, view, R.layout.coup_add_guides_item);
    }
}
