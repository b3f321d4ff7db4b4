/*
 * Holds the indicator View and the BaseTextView of the vip_category_item layout together with a
 * bindable CategoryModel, and offers static factories that inflate or bind that layout through the
 * data-binding runtime. setCategory is abstract. The concrete subclass stores the model in the
 * protected category field, which getCategory returns, and schedules a rebind that writes the
 * model's label and selection into the two views. Overloads without a component supply
 * DataBindingUtil's default and forward to the component-taking variants.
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
import com.garritro.babyhealth.biz.vip.viewmodel.CategoryModel;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class VipCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final View indicatorView;

  @NonNull
  public final BaseTextView textView;

  /**
   * Protected so that the concrete subclass can assign it inside setCategory.
   */
  @Bindable
  protected CategoryModel category;

  /**
   * The parameter order is textView then indicatorView, which differs from the field order, and
   * the subclass must pass the views in this order.
   */
  protected VipCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView textView, View indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.textView = textView;
  }

  /**
   * Implementations store the model and request a rebind, and null is accepted.
   */
  public abstract void setCategory(@Nullable CategoryModel category);

  @Nullable
  public CategoryModel getCategory() {
    // Returns the last value given to setCategory, or null if none has been set.
    return category;
  }

  @NonNull
  public static VipCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resolves to this binding type, and root and attachToRoot keep
    // their LayoutInflater meaning.
    return (VipCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vip_category_item,
        root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must place the root view itself.
    return (VipCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vip_category_item,
        null, false, component);
  }

  public static VipCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, and the cast requires that view to come from
    // vip_category_item.
    return (VipCategoryItemBinding)bind(component, view, R.layout.vip_category_item);
  }
}
