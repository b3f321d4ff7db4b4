/*
 * Declares the icon and name views of the shortcut_item layout, plus two bindable variables: a
 * click listener and a HomeToolListData item. The static bind and inflate overloads resolve to
 * ViewDataBinding.bind or inflateInternal with R.layout.shortcut_item, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent(). Subclasses implement both setters over the protected
 * fields that the getters return.
 */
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
import com.garritro.babyhealth.api.home.HomeIndexData;

public abstract class ShortcutItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView shortcutIcon;

    @NonNull
    public final TextView shortcutName;

    /**
     * Null until setClickListener runs; the getter hands back whatever was last stored, null
     * included.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Follows the same rule as clickListener: only the subclass setter writes it.
     */
    @Bindable
    protected HomeIndexData.HomeToolListData toolListData;

    protected ShortcutItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView shortcutIcon, TextView shortcutName) {
        super(bindingComponent, view, localFieldCount);
        this.shortcutIcon = shortcutIcon;
        this.shortcutName = shortcutName;
    }

    public static ShortcutItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShortcutItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShortcutItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ShortcutItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.shortcut_item);
    }

    @Deprecated
    @NonNull
    public static ShortcutItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ShortcutItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.shortcut_item, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ShortcutItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false yields a detached root, matching the
        // one-argument inflate that routes here.
        return (ShortcutItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.shortcut_item, null, false, bindingComponent);
    }

    @NonNull
    public static ShortcutItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Only adds the default component before delegating.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Nullable
    public HomeIndexData.HomeToolListData getToolListData() {
        return this.toolListData;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Each setter is abstract so the implementation can mark its own dirty bit independently of
     * the other variable.
     */
    public abstract void setToolListData(@Nullable HomeIndexData.HomeToolListData homeToolListData);
}
