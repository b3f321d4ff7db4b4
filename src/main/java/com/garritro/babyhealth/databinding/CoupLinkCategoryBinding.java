/*
 * Declares the typed view holder for the coup_link_category layout, exposing its body frame and
 * its pull-to-refresh list as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding with that layout id. When the caller gives no component, DataBindingUtil's
 * default component is filled in. The concrete subclass returned by these calls does the view
 * lookup and binding work.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.ui.view.BaseRefreshListView;

public abstract class CoupLinkCategoryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout body;


    @NonNull
    public final BaseRefreshListView pullRefreshList;

    /**
     * Stores the two views that the concrete subclass has already located. _localFieldCount tells
     * ViewDataBinding how many observable slots to reserve.
     */
    protected CoupLinkCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout body, BaseRefreshListView pullRefreshList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.pullRefreshList = pullRefreshList;
    }

  @NonNull
  public static CoupLinkCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoupLinkCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoupLinkCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.coup_link_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoupLinkCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.coup_link_category, null, false, component);
  }

  /**
   * Wraps an existing view, which should be a root inflated from coup_link_category, instead of
   * inflating a new one.
   */
  public static CoupLinkCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoupLinkCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoupLinkCategoryBinding)ViewDataBinding.bind(component, view, com.garritro.babyhealth.R.layout.coup_link_category);
  }
}
