/*
 * Declares the data-binding type for the consult_search layout and exposes eleven views, among
 * them two RecyclerViews, two constraint Groups, a BaseRefreshListView and a ClearEditTextView. It
 * declares no bindable variable, so callers drive these views directly through the fields. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.consult_search and casts the result. The overloads that are not deprecated supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.ClearEditTextView;

public abstract class ConsultSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView searchHint;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, and
     * the layout decides which views those are.
     */
    @NonNull
    public final Group hintGroup;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final BaseTextView historyClearText;

    /**
     * Behaves as hintGroup does, for the views this Group references.
     */
    @NonNull
    public final Group resultGroup;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final BaseTextView resultMoreText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final BaseRefreshListView refreshListView;

    @NonNull
    public final ClearEditTextView searchInput;

    /**
     * Subclasses must pass the views in exactly this order. Several pairs share a type, such as
     * the two RecyclerViews, two Groups and two BaseTextViews, so a swapped pair would still
     * compile.
     */
    protected ConsultSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView searchIcon,
                                   TextView searchHint,
                                   Group hintGroup,
                                   RecyclerView historyList,
                                   BaseTextView historyClearText,
                                   Group resultGroup,
                                   RecyclerView resultList,
                                   BaseTextView resultMoreText,
                                   TextView cancelText,
                                   BaseRefreshListView refreshListView,
                                   ClearEditTextView searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchIcon = searchIcon;
        this.searchHint = searchHint;
        this.hintGroup = hintGroup;
        this.historyList = historyList;
        this.historyClearText = historyClearText;
        this.resultGroup = resultGroup;
        this.resultList = resultList;
        this.resultMoreText = resultMoreText;
        this.cancelText = cancelText;
        this.refreshListView = refreshListView;
        this.searchInput = searchInput;
    }

    @NonNull
    public static ConsultSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultSearchBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params.
        return inflateAndAttachWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ConsultSearchBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConsultSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // A null parent and false attach flag leave the returned root detached.
        return (ConsultSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_search, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ConsultSearchBinding inflateAndAttachWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent,
                                                                    @Nullable Object component) {
        // When attachToParent is true, the library adds the inflated view to the parent, so parent
        // must then be non-null.
        return (ConsultSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consult_search, parent, attachToParent, component);
    }

    @Deprecated
    public static ConsultSearchBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // Works on a view already inflated from consult_search. The library returns the binding
        // for that layout, and this method casts it.
        return (ConsultSearchBinding) ViewDataBinding.bind(component, view, R.layout.consult_search);
    }
}
