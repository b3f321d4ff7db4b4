/*
 * Declares the data-binding type for the suggested user list layout, exposing a TextView and a
 * BaseRefreshListView. Every factory delegates to ViewDataBinding with this layout's id. The
 * non-deprecated overloads supply DataBindingUtil's default component. The result is cast to this
 * abstract type, and a concrete subclass fills the fields through the protected constructor.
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
import com.garritro.lib.ui.view.BaseRefreshListView;

public abstract class ActivitySuggestedUserListBinding extends ViewDataBinding {
  @NonNull
  public final TextView followAllBtn;

  @NonNull
  public final BaseRefreshListView pullRefreshView;

  /**
   * Subclasses pass the resolved views and their count of observed local fields; the one in this
   * document passes 0.
   */
  protected ActivitySuggestedUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView followAllBtn, BaseRefreshListView pullRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followAllBtn = followAllBtn;
    this.pullRefreshView = pullRefreshView;
  }

  @NonNull
  public static ActivitySuggestedUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySuggestedUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view tree already inflated from this layout. It uses the default component and routes
   * through the deprecated overload below.
   */
  public static ActivitySuggestedUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuggestedUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked here. The binding created for this layout id has to be a subclass of
    // this type, or a ClassCastException follows.
    return (ActivitySuggestedUserListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_suggested_user_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySuggestedUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySuggestedUserListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_suggested_user_list, null, false, component);
  }

  @Deprecated
  public static ActivitySuggestedUserListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's id, using the given component.
    return (ActivitySuggestedUserListBinding)ViewDataBinding.bind(component, view, R.layout.activity_suggested_user_list);
  }
}
