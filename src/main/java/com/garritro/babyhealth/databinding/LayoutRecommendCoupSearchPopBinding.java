/*
 * Abstract data binding for the recommend coup search pop layout. It exposes no child views, only
 * the root through the base class. The inflate overloads all reach inflateInternal with
 * layout_recommend_coup_search_pop, filling in the default binding component when the caller gives
 * none. bind wraps a view that is already inflated, and LayoutRecommendCoupSearchPopBindingImpl is
 * the concrete type behind it.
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

public abstract class LayoutRecommendCoupSearchPopBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, as there are no view fields to store.
   */
  protected LayoutRecommendCoupSearchPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRecommendCoupSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecommendCoupSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendCoupSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root gets no layout params from a container.
    return inflateInternal(inflater, R.layout.layout_recommend_coup_search_pop, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendCoupSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.layout_recommend_coup_search_pop, root, attachToRoot, bindingComponent);
  }

  public static LayoutRecommendCoupSearchPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendCoupSearchPopBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding, hence the cast.
    return (LayoutRecommendCoupSearchPopBinding)bind(bindingComponent, view, R.layout.layout_recommend_coup_search_pop);
  }
}
