/*
 * Data binding for the relate_user_image layout, exposing its image view and a bindable users
 * value whose setter is left to a concrete subclass. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal, and the shorter forms supply the default binding component.
 * bind looks up the binding already attached to a view for this layout and casts it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.GraphRecommendUsers;

public abstract class RelateUserImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * getUsers returns this field as is, so it stays null until something assigns it.
   */
  @Bindable
  protected GraphRecommendUsers mUsers;

  protected RelateUserImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    // _localFieldCount tells the base class how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @Nullable
  public GraphRecommendUsers getUsers() {
    return mUsers;
  }

  public abstract void setUsers(@Nullable GraphRecommendUsers users);

  @NonNull
  public static RelateUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Both convenience inflate forms pass DataBindingUtil's default component, so they act like
    // the deprecated overloads called with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelateUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelateUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.relate_user_image, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RelateUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.relate_user_image, null, false, component);
  }

  public static RelateUserImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelateUserImageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding by layout id, so the cast holds only for a view
    // inflated from relate_user_image.
    return (RelateUserImageBinding) ViewDataBinding.bind(component, view, R.layout.relate_user_image);
  }
}
