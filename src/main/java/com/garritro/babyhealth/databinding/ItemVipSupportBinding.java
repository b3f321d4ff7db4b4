/*
 * Declares a data-bound item_vip_support row with no view fields of its own and three bindable
 * variables: a VipCategoryContentAdapter.LoadListener, a CategoryLoadMoreInfo and a
 * CategoryNameInfo. Their setters are abstract and left to a subclass, and each getter returns its
 * protected field as last assigned. The static helpers inflate or bind the item_vip_support layout
 * through ViewDataBinding, with the default component or a supplied one, and cast the result to
 * this type.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.CategoryLoadMoreInfo;
import com.garritro.babyhealth.api.vip.CategoryNameInfo;
import com.garritro.babyhealth.biz.vip.adapter.VipCategoryContentAdapter;

public abstract class ItemVipSupportBinding extends ViewDataBinding {
  /**
   * All three fields start null, and each getter returns null until a setter assigns its field.
   */
  @Bindable
  protected VipCategoryContentAdapter.LoadListener loadListener;

  @Bindable
  protected CategoryLoadMoreInfo loadMoreInfo;

  @Bindable
  protected CategoryNameInfo nameInfo;

  /**
   * No views are passed to the base constructor, so the views can only be reached through getRoot
   * or through a subclass.
   */
  protected ItemVipSupportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoadListener(@Nullable VipCategoryContentAdapter.LoadListener loadListener);

  @Nullable
  public VipCategoryContentAdapter.LoadListener getLoadListener() {
    return loadListener;
  }

  public abstract void setLoadMoreInfo(@Nullable CategoryLoadMoreInfo loadMoreInfo);

  @Nullable
  public CategoryLoadMoreInfo getLoadMoreInfo() {
    return loadMoreInfo;
  }

  public abstract void setNameInfo(@Nullable CategoryNameInfo nameInfo);

  @Nullable
  public CategoryNameInfo getNameInfo() {
    return nameInfo;
  }

  @NonNull
  public static ItemVipSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemVipSupportBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipSupportBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, and the binding is still cast
    // to this type.
    return ItemVipSupportBinding.inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipSupportBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemVipSupportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_support, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipSupportBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return (ItemVipSupportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_support, null, false, component);
  }

  public static ItemVipSupportBinding bind(@NonNull View view) {
    return ItemVipSupportBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipSupportBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_vip_support.
    return (ItemVipSupportBinding) ViewDataBinding.bind(component, view, R.layout.item_vip_support);
  }
}
