/*
 * Declares the data-binding type for the consult_online layout and exposes its keyword view and
 * tip text. Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.consult_online, and casts the binding that the library returns for that layout to
 * this type. The plain inflate, inflateAndAttach and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which take an explicit
 * component.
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
import com.garritro.lib.ui.view.FlexBoxKeywordView;

public abstract class ConsultOnlineBinding extends ViewDataBinding {
    @NonNull
    public final FlexBoxKeywordView keywordView;

    @NonNull
    public final BaseTextView tipText;

    /**
     * Subclasses pass the views they resolved, plus their count of observable local fields, which
     * is handed on to ViewDataBinding.
     */
    protected ConsultOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FlexBoxKeywordView keywordView,
                                   BaseTextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordView = keywordView;
        this.tipText = tipText;
    }

    @NonNull
    public static ConsultOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultOnlineBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params, and the caller adds
        // the root itself.
        return inflateAndAttachWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ConsultOnlineBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConsultOnlineBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // A null parent and false attach flag mean the returned root is detached and has no
        // container layout params.
        return (ConsultOnlineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_online, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ConsultOnlineBinding inflateAndAttachWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent,
                                                                    @Nullable Object component) {
        return (ConsultOnlineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_online, parent, attachToParent, component);
    }

    @Deprecated
    public static ConsultOnlineBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // Binds a view tree that already exists, matched against consult_online's layout id. The
        // cast relies on the library returning a binding of this type for that layout.
        return (ConsultOnlineBinding) ViewDataBinding.bind(component, view, R.layout.consult_online);
    }
}
