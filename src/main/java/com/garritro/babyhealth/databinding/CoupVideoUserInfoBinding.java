/*
 * Declares the binding for the coup_video_user_info layout: it holds that layout's seven views and
 * the Feed variable. It offers factory methods that either inflate the layout or attach to a view
 * already inflated from it. The subclass supplies setFeed and does the observing and view updates,
 * while getFeed returns whatever was last set, which may be null.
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
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FollowButton;

public abstract class CoupVideoUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView identityIcon;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView ageText;

  @Bindable
  protected Feed feed;

  /**
   * The views arrive already found and cast, so every view field is final and stays the same
   * object for the life of the binding.
   */
  protected CoupVideoUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FollowButton followButton, CircleImageView avatarView, LinearLayout rootLayout,
      ImageView identityIcon, TextView identityText, TextView nicknameText, TextView ageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.avatarView = avatarView;
    this.rootLayout = rootLayout;
    this.identityIcon = identityIcon;
    this.identityText = identityText;
    this.nicknameText = nicknameText;
    this.ageText = ageText;
  }

  public abstract void setFeed(@Nullable Feed feed);

  @Nullable
  public Feed getFeed() {
    return feed;
  }

  @NonNull
  public static CoupVideoUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is detached; the caller must add it to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoupVideoUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in the default binding component and delegate to the
    // deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoupVideoUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CoupVideoUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coup_video_user_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static CoupVideoUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (CoupVideoUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coup_video_user_info, null, false, bindingComponent);
  }

  public static CoupVideoUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoupVideoUserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view is expected to be the root of coup_video_user_info; the result is cast to this
    // type.
    return (CoupVideoUserInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.coup_video_user_info);
  }
}
