/*
 * Abstract data-binding holder for the consult_main_tab_item layout: a LinearLayout root, a
 * BaseTextView for the tag text and a plain View named line. The subclass finds the views and
 * passes them to the protected constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, using
 * DataBindingUtil's default component when none is given.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ConsultMainTabItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * The layout's own top view; in the inflate overloads, the parameter named root is the parent
   * container instead.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BaseTextView tagItemView;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  protected ConsultMainTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, LinearLayout root, BaseTextView tagItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.root = root;
    this.tagItemView = tagItemView;
  }

  @NonNull
  public static ConsultMainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConsultMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent receives the inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_main_tab_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConsultMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_main_tab_item, null, false, component);
  }

  public static ConsultMainTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsultMainTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from consult_main_tab_item; the cast narrows the library's result to this
    // type.
    return (ConsultMainTabItemBinding)ViewDataBinding.bind(component, view, R.layout.consult_main_tab_item);
  }
}
