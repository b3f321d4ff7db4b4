/*
 * Exposes the views of a user info card: name, signature, follow text, level text, avatar,
 * identity icon, a close text, a head layout and a CommonUserInfoView. It also holds one bindable
 * creator-info object. UserHomepageInfoBindingImpl supplies the constructor arguments and
 * implements setCreatorUserInfo. getCreatorUserInfo only reads back the protected field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;

public abstract class UserHomepageInfoBinding extends ViewDataBinding {
  /**
   * Unlike the other bindings, this field has no m prefix. The Impl both writes it and reads it in
   * executeBindings, so a rename must be made in both classes.
   */
  @Bindable
  protected GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView identityIcon;

  @NonNull
  public final CommonUserInfoView userInfoView;

  /**
   * The parameter order differs from the field declaration order. The Impl passes its
   * binding-array slots in exactly this order, so reordering parameters here must be mirrored
   * there.
   */
  protected UserHomepageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView closeText, TextView signatureText, TextView followText,
      CircleImageView avatarImage, RelativeLayout headLayout, ImageView identityIcon,
      CommonUserInfoView userInfoView, TextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.closeText = closeText;
    this.signatureText = signatureText;
    this.followText = followText;
    this.avatarImage = avatarImage;
    this.headLayout = headLayout;
    this.identityIcon = identityIcon;
    this.userInfoView = userInfoView;
    this.levelText = levelText;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind. A null value leaves
   * getCreatorUserInfo returning null.
   */
  public abstract void setCreatorUserInfo(
      @Nullable GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo);

  @Nullable
  public GetUserCreatorInfoReq.CreatorUserInfoData getCreatorUserInfo() {
    return creatorUserInfo;
  }

  /**
   * Delegates to the four-argument overload with the default component, which may be null.
   */
  @NonNull
  public static UserHomepageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHomepageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_homepage_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserHomepageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach. The caller places getRoot() into a container.
   */
  @NonNull
  @Deprecated
  public static UserHomepageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_homepage_info, null, false, bindingComponent);
  }

  public static UserHomepageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from the user info layout.
   */
  @Deprecated
  public static UserHomepageInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (UserHomepageInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.user_homepage_info);
  }
}
