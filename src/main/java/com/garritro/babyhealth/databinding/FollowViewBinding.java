/*
 * Declares the views and the bindable creatorUserInfo of the follow_view layout for data binding.
 * Each inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.follow_view. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). FollowViewBindingImpl implements setCreatorUserInfo: it
 * stores the value that getCreatorUserInfo returns and requests a rebind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class FollowViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView followTextView;

  @NonNull
  public final CircleImageView headerView;

  @NonNull
  public final ImageView identifyIconView;

  @NonNull
  public final TextView specialTextView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo;

  /**
   * _localFieldCount is the number of observable listener slots that the subclass registers
   * objects in.
   */
  protected FollowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView, TextView followTextView, CircleImageView headerView,
      ImageView identifyIconView, TextView specialTextView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.followTextView = followTextView;
    this.headerView = headerView;
    this.identifyIconView = identifyIconView;
    this.specialTextView = specialTextView;
    this.titleView = titleView;
  }

  @NonNull
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a root that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true,
    // becomes its parent.
    return (FollowViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.follow_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from one.
    return (FollowViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.follow_view, null, false, component);
  }

  public static FollowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a root that was already inflated. The cast assumes the view came from follow_view.
    return (FollowViewBinding)ViewDataBinding.bind(component, view, R.layout.follow_view);
  }

  @Nullable
  public GetUserCreatorInfoReq.CreatorUserInfoData getCreatorUserInfo() {
    return creatorUserInfo;
  }

  /**
   * FollowViewBindingImpl also registers the object in listener slot 0 here, so its property
   * changes cause rebinds as well.
   */
  public abstract void setCreatorUserInfo(
      @Nullable GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo);
}
