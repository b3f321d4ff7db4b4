/*
 * Declares the data-binding holder for flexbox_keyword, whose only exposed view is a RecyclerView.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads reach ViewDataBinding.bind. DataBindingUtil's default component is substituted
 * when none is given. FlexboxKeywordBindingImpl supplies the concrete constructor and the
 * dirty-flag cycle.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.lib.R;

public abstract class FlexboxKeywordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FlexboxKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set from the constructor argument; in FlexboxKeywordBindingImpl this is the layout's root
    // view itself.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FlexboxKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlexboxKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexboxKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass this layout id, so every inflate path produces the same view
    // tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.flexbox_keyword, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FlexboxKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.flexbox_keyword, null, false, component);
  }

  public static FlexboxKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexboxKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FlexboxKeywordBinding)ViewDataBinding.bind(component, view, R.layout.flexbox_keyword);
  }
}
