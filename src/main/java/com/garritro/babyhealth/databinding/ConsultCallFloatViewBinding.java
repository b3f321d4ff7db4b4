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
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel;

/**
 * Data-binding base for the floating call view. ConsultCallFloatViewBindingImpl supplies the view
 * lookup and the model-driven updates.
 */
public abstract class ConsultCallFloatViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView stateIcon;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView remainTime;

    /**
     * Written by the subclass's setModel; read back through getModel.
     */
    @Bindable
    protected ConsultCallViewModel mModel;

    /**
     * The views arrive already looked up. The subclass passes them in the order stateIcon,
     * stateText, remainTime.
     */
    protected ConsultCallFloatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView stateIcon, TextView stateText, TextView remainTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateIcon = stateIcon;
        this.stateText = stateText;
        this.remainTime = remainTime;
    }

    /**
     * Implementations register the model for change callbacks and schedule a rebind.
     */
    public abstract void setModel(@Nullable ConsultCallViewModel model);

    @Nullable
    public ConsultCallViewModel getModel() {
        // Returns null until a model is set. It may also be null if one was cleared.
        return mModel;
    }

    /**
     * Inflates the view hierarchy represented by the specified XML layout, adds it to
     * the specified view parent if requested and creates the binding class for it.
     *
     * @param inflater  The layout inflater used to inflate the XML layout. Cannot be {@code null}.
     * @param root      The parent of the inflated hierarchy, may be {@code null}.
     * @param attachToRoot {@code true} to add the inflated hierarchy to {@code root}.
     * @return The created binding class.
     */
    @NonNull
    public static ConsultCallFloatViewBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        // Uses the app-wide default DataBindingComponent, so the deprecated overload is not
        // needed.
        return inflateAndAttach(inflater,root,attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by the specified XML layout, adds it to
     * the specified view parent if requested and creates the binding class for it.
     *
     * @param inflater   The layout inflater used to inflate the XML layout. Cannot be {@code null}.
     * @param root       The parent of the inflated hierarchy, may be {@code null}.
     * @param attachToRoot    {@code true} to add the inflated hierarchy to {@code root}.
     * @param bindingComponent The DataBindingComponent instance that should be used as a bindings parent.
     * @return The created binding class.
     */
    @Deprecated
    @NonNull
    public static ConsultCallFloatViewBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent){
        // The cast holds only while consult_call_float_view's binding class is
        // ConsultCallFloatViewBinding or a subclass of it.
        return (ConsultCallFloatViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_call_float_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by the specified XML layout and creates
     * the binding class for it.
     *
     * @param inflater  The layout inflater used to inflate the XML layout. Cannot be {@code null}.
     * @return The created binding class.
     */
    @NonNull
    public static ConsultCallFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by the specified XML layout and creates
     * the binding class for it.
     *
     * @param inflater   The layout inflater used to inflate the XML layout. Cannot be {@code null}.
     * @param bindingComponent The DataBindingComponent instance that should be used as a bindings parent.
     * @return The created binding class.
     */
    @Deprecated
    @NonNull
    public static ConsultCallFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates detached, with no parent, so the root gets no parent-derived layout
        // params.
        return (ConsultCallFloatViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_call_float_view, null, false, bindingComponent);
    }

    /**
     * Creates the binding class for an already inflated view hierarchy.
     *
     * @param view the root view of the inflated hierarchy, returned by {@link #getRoot}.
     * @return The created binding class.
     */
    public static ConsultCallFloatViewBinding bind(@NonNull View view) {
        // Uses the default component, the same as the inflate variants.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the binding class for an already inflated view hierarchy.
     *
     * @param view     The root view of the inflated hierarchy, returned by {@link #getRoot}.
     * @param bindingComponent The DataBindingComponent instance that should be used as a bindings parent.
     * @return The created binding class.
     */
    @Deprecated
    public static ConsultCallFloatViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from consult_call_float_view. The layout id
        // decides which binding class is created.
        return (ConsultCallFloatViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.consult_call_float_view);
    }
}
