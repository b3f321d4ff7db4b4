package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel;
import com.garritro.lib.ui.view.CircleImageView;

/**
 * Data-binding base for the consult call view, which holds eleven view fields and one model
 * variable.
 */
public abstract class ConsultCallViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View bottomDivider;

    /**
     * Written by the subclass's setModel; read back through getModel.
     */
    @Bindable
    protected ConsultCallViewModel mModel;

    /**
     * The views must be passed in exactly this parameter order, because same-typed TextView and
     * View arguments would not be caught by the compiler if swapped.
     */
    protected ConsultCallViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView headerText, LinearLayout container,
                                     TextView secondText, Button actionButton, TextView thirdText,
                                     CircleImageView avatar, TextView nameText, View divider,
                                     TextView timeText, TextView statusText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.container = container;
        this.secondText = secondText;
        this.actionButton = actionButton;
        this.thirdText = thirdText;
        this.avatar = avatar;
        this.nameText = nameText;
        this.divider = divider;
        this.timeText = timeText;
        this.statusText = statusText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Implemented by the generated subclass. It may be passed null to clear the model.
     */
    public abstract void setModel(@Nullable ConsultCallViewModel model);

    @Nullable
    public ConsultCallViewModel getModel() {
        // Returns null until a model is set.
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
    public static ConsultCallViewBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        // Uses the app-wide default DataBindingComponent, so callers avoid the deprecated
        // overload.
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
    public static ConsultCallViewBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent){
        // The cast holds only while consult_call_view's binding class is ConsultCallViewBinding or
        // a subclass of it.
        return (ConsultCallViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_call_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by the specified XML layout and creates
     * the binding class for it.
     *
     * @param inflater  The layout inflater used to inflate the XML layout. Cannot be {@code null}.
     * @return The created binding class.
     */
    @NonNull
    public static ConsultCallViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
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
    public static ConsultCallViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Never attaches and passes no parent, so the root gets no parent-derived layout params.
        return (ConsultCallViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_call_view, null, false, bindingComponent);
    }

    /**
     * Creates the binding class for an already inflated view hierarchy.
     *
     * @param view the root view of the inflated hierarchy, returned by {@link #getRoot}.
     * @return The created binding class.
     */
    public static ConsultCallViewBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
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
    public static ConsultCallViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id decides which binding class is created. The view must come from
        // consult_call_view for the cast to hold.
        return (ConsultCallViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.consult_call_view);
    }
}
