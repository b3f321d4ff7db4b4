/*
 * Abstract data-binding holder for the sing_tab_item_view layout, with three final view
 * references. Non-deprecated inflate and bind overloads add DataBindingUtil's default component
 * and delegate to deprecated overloads that call ViewDataBinding with this layout's ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.BaseView;

public abstract class SingTabItemViewBinding extends ViewDataBinding {
  @NonNull
  public final BaseView bottomLineView;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final BaseTextView tabTitleView;

  /**
   * Stores the three views as given; in the subclass that builds this, tabLayout is the layout's
   * root, so it is the same view getRoot returns.
   */
  protected SingTabItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseView bottomLineView, RelativeLayout tabLayout, BaseTextView tabTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.tabLayout = tabLayout;
    this.tabTitleView = tabTitleView;
  }

  @NonNull
  public static SingTabItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sing_tab_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SingTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is never attached and the root's layout parameters are
    // not resolved against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sing_tab_item_view, null, false, component);
  }

  public static SingTabItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingTabItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from sing_tab_item_view, since the binding is looked up by
    // that layout ID before the cast.
    return (SingTabItemViewBinding)ViewDataBinding.bind(component, view, R.layout.sing_tab_item_view);
  }
}
