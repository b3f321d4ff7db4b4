/*
 * Abstract data-binding holder for the follow_user_animator_view layout: it exposes seven child
 * views as final fields and provides static inflate and bind entry points. Every entry point
 * passes the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the
 * concrete binding for that layout. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FollowButton;

/**
 * No bindable variable is declared here, so the view fields are the whole layout-specific API.
 */
public abstract class FollowUserAnimatorViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView aDesView;

  @NonNull
  public final TextView aNameView;

  @NonNull
  public final FollowButton followBtnView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RelativeLayout headImageLayout;

  @NonNull
  public final RelativeLayout rootLayoutView;

  @NonNull
  public final ImageView talentImage;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the
   * implementation passes 0; each view reference is assigned once here and is final.
   */
  protected FollowUserAnimatorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aDesView, TextView aNameView, FollowButton followBtnView, CircleImageView headImage,
      RelativeLayout headImageLayout, RelativeLayout rootLayoutView, ImageView talentImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aDesView = aDesView;
    this.aNameView = aNameView;
    this.followBtnView = followBtnView;
    this.headImage = headImage;
    this.headImageLayout = headImageLayout;
    this.rootLayoutView = rootLayoutView;
    this.talentImage = talentImage;
  }

  @NonNull
  public static FollowUserAnimatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever DataBindingUtil holds globally and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowUserAnimatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowUserAnimatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so these overloads can only produce a binding for
    // follow_user_animator_view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_user_animator_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowUserAnimatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // starts detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_user_animator_view, null, false, component);
  }

  public static FollowUserAnimatorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowUserAnimatorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated follow_user_animator_view; the result is cast to this
    // type.
    return (FollowUserAnimatorViewBinding)ViewDataBinding.bind(component, view, R.layout.follow_user_animator_view);
  }
}
