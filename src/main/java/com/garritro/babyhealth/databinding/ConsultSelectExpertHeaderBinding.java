/*
 * Declares the tip text view field for the expert selection header layout and the static entry
 * points that create its data binding. The one- and three-argument bind and inflate overloads fill
 * in DataBindingUtil's default component and forward to the deprecated overloads. Those call the
 * base class's bind or inflateInternal with R.layout.consult_select_expert_header and cast the
 * result to this type.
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

public abstract class ConsultSelectExpertHeaderBinding extends ViewDataBinding {
    @NonNull
    public final BaseTextView consultSelectExpertTip;

    /**
     * Stores the tip view the concrete subclass found, after handing the local field count to the
     * base class.
     */
    protected ConsultSelectExpertHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTextView consultSelectExpertTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consultSelectExpertTip = consultSelectExpertTip;
    }

    public static ConsultSelectExpertHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultSelectExpertHeaderBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        return (ConsultSelectExpertHeaderBinding)bind(component, view, R.layout.consult_select_expert_header);
    }

    @NonNull
    public static ConsultSelectExpertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultSelectExpertHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConsultSelectExpertHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding created for this layout is not of this type;
        // root and attachToRoot carry LayoutInflater's meaning.
        return (ConsultSelectExpertHeaderBinding)inflateInternal(inflater, R.layout.consult_select_expert_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ConsultSelectExpertHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a parent.
        return (ConsultSelectExpertHeaderBinding)inflateInternal(inflater, R.layout.consult_select_expert_header, null, false, component);
    }
}
