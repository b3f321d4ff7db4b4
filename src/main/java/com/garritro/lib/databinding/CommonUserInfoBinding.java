/*
 * Declares the typed view fields of the user-info layout and the static entry points that inflate
 * or bind it through the data-binding runtime. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take it
 * explicitly. Every inflate path ends in ViewDataBinding.inflateInternal with the common_user_info
 * layout, and every bind path ends in ViewDataBinding.bind. The class is abstract, and a subclass
 * constructor receives the views already resolved and passes them in.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.ui.view.BaseTextView;

public abstract class CommonUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView identity1;

  @NonNull
  public final ImageView identity2;

  @NonNull
  public final ImageView identity3;

  @NonNull
  public final ImageView identity4;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final BaseTextView titleText;

  protected CommonUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView identity1, ImageView identity2, ImageView identity3, ImageView identity4,
      LinearLayout tagsContainer, BaseTextView titleText) {
    // _localFieldCount tells the base class how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.identity1 = identity1;
    this.identity2 = identity2;
    this.identity3 = identity3;
    this.identity4 = identity4;
    this.tagsContainer = tagsContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated component overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates common_user_info and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, com.garritro.lib.R.layout.common_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.garritro.lib.R.layout.common_user_info, null, false, component);
  }

  public static CommonUserInfoBinding bind(@NonNull View view) {
    // Supplies the default component, so callers that never set one get the same behavior as the
    // explicit overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the runtime returns for the common_user_info layout to this type.
    return (CommonUserInfoBinding)ViewDataBinding.bind(component, view, com.garritro.lib.R.layout.common_user_info);
  }
}
