/*
 * Declares the binding type for the search_user_item_view layout, which only exposes the
 * SearchUserItemView found in it and declares no data variables. The static inflate and bind
 * overloads without a component forward to their deprecated twins with the default component.
 * Those build the binding through ViewDataBinding for that layout.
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
import com.garritro.babyhealth.biz.knowledge.view.SearchUserItemView;

public abstract class SearchUserItemViewBinding extends ViewDataBinding {
  @NonNull
  public final SearchUserItemView searchUserView;

  /**
   * Stores the SearchUserItemView reference. The implementation passes 0 for _localFieldCount,
   * since nothing here is observed.
   */
  protected SearchUserItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchUserItemView searchUserView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchUserView = searchUserView;
  }

  /**
   * Inflates search_user_item_view into root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static SearchUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchUserItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_user_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a hierarchy.
   */
  @NonNull
  public static SearchUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchUserItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_user_item_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from search_user_item_view.
   */
  public static SearchUserItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchUserItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchUserItemViewBinding)ViewDataBinding.bind(component, view, R.layout.search_user_item_view);
  }
}
