/*
 * Abstract data-binding holder for the search_result_shortcut layout, which exposes its one
 * recycler view as shortcutList. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with this layout id. The forms that take no component
 * supply DataBindingUtil's default component. A subclass fills the field through the protected
 * constructor.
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
import com.garritro.lib.ui.view.BaseRecyclerView;

public abstract class SearchResultShortcutBinding extends ViewDataBinding {

    @NonNull
    public final BaseRecyclerView shortcutList;

    /**
     * The caller passes the list view it has already located; localFieldCount goes to the base
     * class unchanged.
     */
    protected SearchResultShortcutBinding(Object bindingComponent, View root, int localFieldCount, BaseRecyclerView baseRecyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.shortcutList = baseRecyclerView;
    }

    public static SearchResultShortcutBinding bind(@NonNull View obj) {
        return bind(obj, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultShortcutBinding bind(@NonNull View obj, @Nullable Object component) {
		return (SearchResultShortcutBinding) ViewDataBinding.bind(component, obj, R.layout.search_result_shortcut);
    }

    @NonNull
    public static SearchResultShortcutBinding inflate(@NonNull LayoutInflater visitor) {
        // Same as the two-argument component form, which inflates with no parent and does not
        // attach.
        return inflate(visitor, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchResultShortcutBinding inflate(@NonNull LayoutInflater visitor, @Nullable ViewGroup parent, boolean attach) {
        // Forwards parent and attach unchanged and adds only the default component.
        return inflate(visitor, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultShortcutBinding inflate(@NonNull LayoutInflater visitor, @Nullable ViewGroup parent, boolean attach, @Nullable Object component) {
		// This overload, the other component inflate and the two-argument bind are where every
		// path ends, and all of them name the same layout resource.
		return (SearchResultShortcutBinding) ViewDataBinding.inflateInternal(visitor, R.layout.search_result_shortcut, parent, attach, component);
    }

    @Deprecated
    @NonNull
    public static SearchResultShortcutBinding inflate(@NonNull LayoutInflater visitor, @Nullable Object component) {
		return (SearchResultShortcutBinding) ViewDataBinding.inflateInternal(visitor, R.layout.search_result_shortcut, null, false, component);
    }

}
