/*
 * Declares the data binding for the user_head layout: two view fields and a bindable user value,
 * with setUser left to the generated subclass. Every inflate and bind overload delegates to
 * ViewDataBinding with R.layout.user_head. Each uses the default binding component unless one is
 * passed, and the library returns the concrete subclass.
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
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class UserHeadBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView identityIconView;

  /**
   * Written by the subclass's setUser and read back through getUser; null until a user is set.
   */
  @Bindable
  protected Feed.SimpleUserTagBean mUser;

  protected UserHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, ImageView identityIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.identityIconView = identityIconView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than updating views
   * immediately.
   */
  public abstract void setUser(@Nullable Feed.SimpleUserTagBean user);

  @Nullable
  public Feed.SimpleUserTagBean getUser() {
    return mUser;
  }

  @NonNull
  public static UserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_head, null, false, component);
  }

  public static UserHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding created for user_head.
    return (UserHeadBinding)ViewDataBinding.bind(component, view, R.layout.user_head);
  }
}
