/*
 * Abstract data-binding holder for the suggested_user_view layout, exposing eight child views as
 * public final fields that the constructor sets once. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the suggested_user_view layout
 * id. The overloads that take no component pass DataBindingUtil.getDefaultComponent(). The
 * concrete object is produced by the library from that layout id, so callers never construct this
 * type themselves.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FollowButton;

public abstract class SuggestedUserViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView desView;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RelativeLayout headImageLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView selectImgView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final ImageView talentImage;

  /**
   * Protected, so only subclasses build it. The three leading arguments go straight to
   * ViewDataBinding, and _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected SuggestedUserViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desView, FollowButton followButton, CircleImageView headImage,
      RelativeLayout headImageLayout, TextView nameView, ImageView selectImgView,
      TextView tagView, ImageView talentImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desView = desView;
    this.followButton = followButton;
    this.headImage = headImage;
    this.headImageLayout = headImageLayout;
    this.nameView = nameView;
    this.selectImgView = selectImgView;
    this.tagView = tagView;
    this.talentImage = talentImage;
  }

  @NonNull
  public static SuggestedUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SuggestedUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuggestedUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so the library, not this method, decides
    // whether the view is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.suggested_user_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SuggestedUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.suggested_user_view, null, false, component);
  }

  public static SuggestedUserViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuggestedUserViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library maps to this layout id, cast to this type.
    return (SuggestedUserViewBinding)ViewDataBinding.bind(component, view, R.layout.suggested_user_view);
  }
}
