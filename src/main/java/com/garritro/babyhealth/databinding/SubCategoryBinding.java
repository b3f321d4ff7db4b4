/*
 * Declares the data-binding type for the sub_category layout, with a title text view, a divider
 * view and two bindable variables, a click callback and a category model. Static inflate and bind
 * overloads go through ViewDataBinding and DataBindingUtil, which create the concrete subclass for
 * R.layout.sub_category. That subclass implements the abstract setters and turns the model into
 * view state; the getters here only return the stored fields.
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
import com.garritro.babyhealth.biz.vip.adapter.SubCategoryAdapter;
import com.garritro.babyhealth.biz.vip.viewmodel.CategoryModel;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class SubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final BaseTextView titleView;

  /**
   * Stored by the subclass's setCallBack and read when the title is clicked, not when views are
   * refreshed.
   */
  @Bindable
  protected SubCategoryAdapter.CallBack mCallBack;

  /**
   * Holds the model whose label and expandable flag drive the title text and divider visibility.
   */
  @Bindable
  protected CategoryModel mCategoryModel;

  protected SubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView titleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setCallBack(@Nullable SubCategoryAdapter.CallBack callBack);

  @Nullable
  public SubCategoryAdapter.CallBack getCallBack() {
    return mCallBack;
  }

  public abstract void setCategoryModel(@Nullable CategoryModel categoryModel);

  @Nullable
  public CategoryModel getCategoryModel() {
    return mCategoryModel;
  }

  @NonNull
  public static SubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static SubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sub_category and returns the binding object for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sub_category, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static SubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sub_category, null, false, component);
  }

  /**
   * Binds an already inflated sub_category view using the default component.
   */
  public static SubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static SubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to SubCategoryBinding; ViewDataBinding.bind picks the class from the
    // layout id given.
    return (SubCategoryBinding)ViewDataBinding.bind(component, view, R.layout.sub_category);
  }
}
