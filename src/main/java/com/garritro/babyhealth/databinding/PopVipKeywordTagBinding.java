/*
 * Declares the data-binding type for the pop_vip_keyword_tag layout and exposes its views bg,
 * holder and the KeywordView tagView as fields, which the subclass fills in. The static inflate
 * and bind methods route through ViewDataBinding. They pass either the caller's binding component
 * or DataBindingUtil's default, and the layout id selects the concrete implementation.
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
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;

public abstract class PopVipKeywordTagBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final View holder;

  @NonNull
  public final KeywordView tagView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  protected PopVipKeywordTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, View holder, KeywordView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.holder = holder;
    this.tagView = tagView;
  }

  @NonNull
  public static PopVipKeywordTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVipKeywordTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pop_vip_keyword_tag, root, attachToRoot, component);
  }

  @NonNull
  public static PopVipKeywordTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVipKeywordTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pop_vip_keyword_tag, null, false, component);
  }

  public static PopVipKeywordTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVipKeywordTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id.
    return (PopVipKeywordTagBinding)ViewDataBinding.bind(component, view, R.layout.pop_vip_keyword_tag);
  }
}
