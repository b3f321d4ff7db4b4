/*
 * Abstract binding for recipe_coup_item that exposes the grid. Every inflate and bind overload
 * funnels to ViewDataBinding with this layout's id, using DataBindingUtil's default component
 * unless one is given. A subclass passes the grid in through the protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

/**
 * Binding for R.layout.recipe_coup_item. recipeGridView is the only view its caller (FeedAdapter)
 * uses; the layout has no bindable variable.
 */
public abstract class RecipeCoupItemBinding extends ViewDataBinding {
  @NonNull
  public final GridView recipeGridView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the grid is stored as given.
   */
  protected RecipeCoupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView recipeGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeGridView = recipeGridView;
  }

  @NonNull
  public static RecipeCoupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecipeCoupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeCoupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic result of inflateInternal is inferred as RecipeCoupItemBinding from the return
    // type. Attaching happens only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recipe_coup_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecipeCoupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recipe_coup_item, null, false, component);
  }

  public static RecipeCoupItemBinding bind(@NonNull View view) {
    // Works on a view already inflated from recipe_coup_item and does not inflate a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeCoupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind for this layout id is cast to this type, so the view must come from
    // recipe_coup_item.
    return (RecipeCoupItemBinding)ViewDataBinding.bind(component, view, R.layout.recipe_coup_item);
  }
}
