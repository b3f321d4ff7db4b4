/*
 * Abstract data-binding holder for the ability_item layout that exposes its four child views as
 * final fields. The static inflate and bind factories route through ViewDataBinding and return the
 * concrete binding. They use the default binding component unless one is passed.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseProgressBar;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class AbilityItemBinding extends ViewDataBinding {

    @NonNull
    public final BaseTextView abilityLevel;

    @NonNull
    public final BaseTextView abilityName;

    @NonNull
    public final BaseProgressBar abilityProgress;

    @NonNull
    public final TextView confusedText;

    /**
     * The views arrive already resolved from the inflated root. _localFieldCount is the number of
     * observed fields, and the Impl passes 0.
     */
    protected AbilityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTextView abilityLevel, BaseTextView abilityName, BaseProgressBar abilityProgress, TextView confusedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abilityLevel = abilityLevel;
        this.abilityName = abilityName;
        this.abilityProgress = abilityProgress;
        this.confusedText = confusedText;
    }

    /**
     * Inflates with no parent, so nothing is attached and the binding's root is the inflated view
     * itself.
     */
    @NonNull
    public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot){
        // With attachToRoot true, the inflated view is added to root. root also supplies the
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the next method, so ability_item is the only
        // layout this class inflates.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ability_item,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ability_item,
                null, false, component);
    }

    /**
     * Wraps a view already inflated from ability_item instead of inflating a new one.
     */
    public static AbilityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbilityItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbilityItemBinding)ViewDataBinding.bind(component, view, R.layout.ability_item);
    }
}
