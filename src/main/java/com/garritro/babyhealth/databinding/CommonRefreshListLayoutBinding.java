/*
 * Declares the data-binding holder for common_refresh_list_layout: a refreshable list, a floating
 * top area with a tab label, an animated add button and a clickable image. It exposes one bindable
 * variable, a View.OnClickListener, whose setter subclasses must implement. The static inflate
 * overloads and bind pick the layout and binding component and delegate to ViewDataBinding, which
 * returns the concrete subclass instance.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.EditButtonAnimatorView;

public abstract class CommonRefreshListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditButtonAnimatorView addCoup;

  @NonNull
  public final ImageView clickImage;

  @NonNull
  public final BaseRefreshListView pullRefreshList;

  @NonNull
  public final BaseTextView tabDynamic;

  @NonNull
  public final RelativeLayout topFloatingView;

  /**
   * Holds the listener last given to setClickListener; getClickListener returns it, and it is null
   * until one is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected CommonRefreshListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditButtonAnimatorView addCoup, ImageView clickImage,
      BaseRefreshListView pullRefreshList, BaseTextView tabDynamic,
      RelativeLayout topFloatingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCoup = addCoup;
    this.clickImage = clickImage;
    this.pullRefreshList = pullRefreshList;
    this.tabDynamic = tabDynamic;
    this.topFloatingView = topFloatingView;
  }

  /**
   * Implementations are expected to store the listener in mClickListener so getClickListener
   * reflects it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CommonRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, so both entry points inflate
    // the same layout the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the returned root is detached and has no parent-derived layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_refresh_list_layout, null, false, component);
  }

  @NonNull
  public static CommonRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the framework adds the inflated view to root; root must then be
    // non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_refresh_list_layout, root, attachToRoot, component);
  }

  public static CommonRefreshListLayoutBinding bind(@NonNull View view) {
    // Use this when the view hierarchy already exists, for example from an include or a recycled
    // item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRefreshListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving common_refresh_list_layout to this binding type.
    return (CommonRefreshListLayoutBinding) bind(component, view, R.layout.common_refresh_list_layout);
  }
}
