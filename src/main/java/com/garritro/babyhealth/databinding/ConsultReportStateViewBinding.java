/*
 * Defines the data-binding type for the consult_report_state_view layout: nine typed view fields
 * plus a bindable ConsultCallViewModel. The factories resolve to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id and cast the result. The overloads that are not
 * deprecated pass the default binding component. Callers supply data through setViewModel, which
 * the subclass implements so that assigning the model also registers it for change events and
 * schedules a rebind. getViewModel reads back the field that the subclass stores.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel;

public abstract class ConsultReportStateViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView missedCallView;

    @NonNull
    public final TextView devReportText;

    @NonNull
    public final TextView growReportText;

    @NonNull
    public final LinearLayout reportStateLayout;

    @NonNull
    public final TextView state1View;

    @NonNull
    public final TextView state2View;

    @NonNull
    public final TextView state3View;

    @NonNull
    public final TextView state4View;

    @NonNull
    public final LinearLayout stateLayout;

    /**
     * Written by the subclass in setViewModel and read in its binding pass. It may be null, in
     * which case the subclass binds default values.
     */
    @Bindable
    protected ConsultCallViewModel viewModel;

    /**
     * The argument order decides which resolved view lands in which field. Several arguments share
     * the TextView type, so a subclass that passes them in the wrong order would still compile.
     */
    protected ConsultReportStateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView missedCallView,
                                            TextView devReportText,
                                            TextView growReportText,
                                            LinearLayout reportStateLayout,
                                            TextView state1View,
                                            TextView state2View,
                                            TextView state3View,
                                            TextView state4View,
                                            LinearLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.missedCallView = missedCallView;
        this.devReportText = devReportText;
        this.growReportText = growReportText;
        this.reportStateLayout = reportStateLayout;
        this.state1View = state1View;
        this.state2View = state2View;
        this.state3View = state3View;
        this.state4View = state4View;
        this.stateLayout = stateLayout;
    }

    @NonNull
    public static ConsultReportStateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default binding component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultReportStateViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params.
        return inflateAndAttachWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ConsultReportStateViewBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConsultReportStateViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // A null parent and false attach flag leave the returned root detached.
        return (ConsultReportStateViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_report_state_view, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ConsultReportStateViewBinding inflateAndAttachWithComponent(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup parent,
                                                                              boolean attachToParent,
                                                                              @Nullable Object component) {
        return (ConsultReportStateViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_report_state_view, parent, attachToParent, component);
    }

    @Deprecated
    public static ConsultReportStateViewBinding bindWithComponent(@NonNull View view,
                                                                  @Nullable Object component) {
        // Binds a view tree that already exists and was inflated from consult_report_state_view.
        // The returned binding is cast to this type.
        return (ConsultReportStateViewBinding) ViewDataBinding.bind(component, view, R.layout.consult_report_state_view);
    }

    /**
     * Implemented to register the model for change events, store it in viewModel and request a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ConsultCallViewModel viewModel);

    @Nullable
    public ConsultCallViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null if it has not been called.
        return viewModel;
    }
}
