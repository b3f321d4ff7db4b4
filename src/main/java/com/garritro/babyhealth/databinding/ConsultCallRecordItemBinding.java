package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

/**
 * Data-binding base for one call record row. There are no variables, so only the view fields are
 * exposed.
 */
public abstract class ConsultCallRecordItemBinding extends ViewDataBinding {
    /**
     * Also the root view of the layout. The subclass passes bindings[0] here.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * The subclass passes the views in the order rootLayout, state, time, title.
     */
    protected ConsultCallRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RelativeLayout rootLayout, TextView state, TextView time, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.state = state;
        this.time = time;
        this.title = title;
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
    public static ConsultCallRecordItemBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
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
    public static ConsultCallRecordItemBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent){
        // The cast holds only while consult_call_record_item is generated into this class or a
        // subclass of it.
        return (ConsultCallRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_call_record_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by the specified XML layout and creates
     * the binding class for it.
     *
     * @param inflater  The layout inflater used to inflate the XML layout. Cannot be {@code null}.
     * @return The created binding class.
     */
    @NonNull
    public static ConsultCallRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, the same as inflateAndAttach.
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
    public static ConsultCallRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates with no parent and never attaches. The caller adds the root, for example
        // to a list row.
        return (ConsultCallRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_call_record_item, null, false, bindingComponent);
    }

    /**
     * Creates the binding class for an already inflated view hierarchy.
     *
     * @param view the root view of the inflated hierarchy, returned by {@link #getRoot}.
     * @return The created binding class.
     */
    public static ConsultCallRecordItemBinding bind(@NonNull View view) {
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
    public static ConsultCallRecordItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id chooses the binding class. A view from another layout would fail the cast
        // or the lookup.
        return (ConsultCallRecordItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.consult_call_record_item);
    }
}
