/*
 * Declares the data-binding form of follow_fans_item, a row with an avatar, action icon,
 * description, status and time texts, a user info view and a container. It also holds one bindable
 * variable, a FollowUsers.Follow, kept in mFollow. The static inflate and bind methods go through
 * the data binding library with the default component. A concrete subclass implements setFollow
 * and fills the view fields through the protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.user.FollowUsers;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;

public abstract class FollowFansItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected FollowUsers.Follow mFollow;

  /**
   * The parameter order differs from the field order: descText comes first and userInfoView sits
   * between actionIcon and container. Any subclass calling this must pass views in exactly this
   * order.
   */
  protected FollowFansItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView descText, @NonNull CircleImageView avatar, @NonNull ImageView actionIcon,
      @NonNull CommonUserInfoView userInfoView, @NonNull LinearLayout container,
      @NonNull TextView timeText, @NonNull TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.actionIcon = actionIcon;
    this.descText = descText;
    this.container = container;
    this.statusText = statusText;
    this.timeText = timeText;
    // userInfoView is declared at the bottom of the class. It is still a final field, assigned
    // here like the others.
    this.userInfoView = userInfoView;
  }

  /**
   * Left to the concrete binding, which stores the value in mFollow and updates the bound views.
   * Null is allowed.
   */
  public abstract void setFollow(@Nullable FollowUsers.Follow follow);

  public static FollowFansItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowFansItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of follow_fans_item for the cast to hold.
    return (FollowFansItemBinding)ViewDataBinding.bind(component, view, R.layout.follow_fans_item);
  }

  @NonNull
  public static FollowFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_fans_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_fans_item, null, false, component);
  }

  @Nullable
  public FollowUsers.Follow getFollow() {
    // Reads mFollow directly with no rebinding, so the value is what setFollow last stored.
    return mFollow;
  }

  @NonNull
  public final CommonUserInfoView userInfoView;
}
