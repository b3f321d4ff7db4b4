/*
 * Exposes the two RecyclerViews of the vip_category_content_header layout and offers static
 * factories that inflate or bind that layout through the data-binding runtime. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * component-taking variants. Those variants call inflateInternal or bind with
 * R.layout.vip_category_content_header. The runtime then builds the concrete subclass, whose
 * constructor fills the two final fields.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;

public abstract class VipCategoryContentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView subCategoryView;

  @NonNull
  public final RecyclerView thirdCategoryView;

  /**
   * The concrete subclass passes in the RecyclerViews it located in the inflated layout, and
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected VipCategoryContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView subCategoryView, RecyclerView thirdCategoryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subCategoryView = subCategoryView;
    this.thirdCategoryView = thirdCategoryView;
  }

  @NonNull
  public static VipCategoryContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplying the default component makes this overload behave exactly like the two-argument
    // variant below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipCategoryContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipCategoryContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resolves to this binding type, and root and attachToRoot keep
    // their LayoutInflater meaning.
    return (VipCategoryContentHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.vip_category_content_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipCategoryContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the root
    // view to a container itself.
    return (VipCategoryContentHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.vip_category_content_header, null, false, component);
  }

  public static VipCategoryContentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipCategoryContentHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the ViewDataBinding static helper to bind a view that is already inflated, and the cast
    // requires that view to come from this layout.
    return (VipCategoryContentHeaderBinding)bind(component, view, R.layout.vip_category_content_header);
  }
}
