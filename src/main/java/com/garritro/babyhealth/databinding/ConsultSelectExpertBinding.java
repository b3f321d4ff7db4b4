/*
 * Declares the typed view fields for the expert selection layout, a tip text and a refreshable
 * list, plus the static entry points that create its data binding. Each bind or inflate overload
 * falls through to the ones taking a component. Those call the base class's bind or
 * inflateInternal with R.layout.consult_select_expert and cast the result, using DataBindingUtil's
 * default component when none is passed.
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
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ConsultSelectExpertBinding extends ViewDataBinding {
    @NonNull
    public final BaseTextView consultSelectExpertTip;

    @NonNull
    public final BaseRefreshListView listView;

    /**
     * Receives views already located by the concrete subclass and passes the local field count to
     * the base class, which tracks that many observable fields.
     */
    protected ConsultSelectExpertBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTextView consultSelectExpertTip, BaseRefreshListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consultSelectExpertTip = consultSelectExpertTip;
        this.listView = listView;
    }

    public static ConsultSelectExpertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultSelectExpertBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        return (ConsultSelectExpertBinding)bind(component, view, R.layout.consult_select_expert);
    }

    @NonNull
    public static ConsultSelectExpertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultSelectExpertBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConsultSelectExpertBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding created for this layout is of
        // another class; root and attachToRoot carry LayoutInflater's meaning.
        return (ConsultSelectExpertBinding)inflateInternal(inflater, R.layout.consult_select_expert, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ConsultSelectExpertBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Same as the four-argument form with no parent and no attaching, so the root gets no
        // layout parameters from a parent.
        return (ConsultSelectExpertBinding)inflateInternal(inflater, R.layout.consult_select_expert, null, false, component);
    }
}
