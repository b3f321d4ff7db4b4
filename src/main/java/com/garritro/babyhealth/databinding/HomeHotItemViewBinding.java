/*
 * Declares the data-binding class for home_hot_item_view: four public child-view fields (a View,
 * two TextViews and a RoundCornerImageView) filled by a subclass constructor, plus static
 * factories that defer to ViewDataBinding. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. The concrete instance comes
 * back from ViewDataBinding and is cast to this type.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class HomeHotItemViewBinding extends ViewDataBinding {
  @NonNull
  public final View smallBottomLine;

  @NonNull
  public final TextView smallExtView;

  @NonNull
  public final RoundCornerImageView smallImageView;

  @NonNull
  public final TextView smallTitleView;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from it;
   * the view arguments are supplied by the subclass constructor.
   */
  protected HomeHotItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View smallBottomLine, TextView smallExtView, RoundCornerImageView smallImageView,
      TextView smallTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smallBottomLine = smallBottomLine;
    this.smallExtView = smallExtView;
    this.smallImageView = smallImageView;
    this.smallTitleView = smallTitleView;
  }

  @NonNull
  public static HomeHotItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHotItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHotItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding machinery, so the object
    // returned is whatever binding is registered for R.layout.home_hot_item_view; the cast assumes
    // it is this type.
    return (HomeHotItemViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_hot_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeHotItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeHotItemViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_hot_item_view, null, false, component);
  }

  public static HomeHotItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHotItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating one, with the same cast assumption as
    // the inflate overloads.
    return (HomeHotItemViewBinding) ViewDataBinding.bind(component, view,
        R.layout.home_hot_item_view);
  }
}
