/*
 * Declares the typed view fields and the bindable user variable for the coup_rich_text_user_info
 * layout: a follow button, an avatar head view, a nickname view, a divider, a container and two
 * count texts. Because the class is abstract, every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and each casts the
 * concrete binding that comes back. Callers set a Feed.SimpleUserTagBean through setUser, and the
 * concrete binding pushes its values into the views.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.ui.view.UserHeadView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.FollowButton;

public abstract class CoupRichTextUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final UserHeadView headView;

  @NonNull
  public final CommonUserInfoView nicknameView;

  @Bindable
  protected Feed.SimpleUserTagBean mUser;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView publishCoupCountText;

  /**
   * Parameters are not in field order: publishCoupCountText comes first, and userInfoLayout comes
   * before nicknameView, so a subclass must pass its views in exactly this sequence.
   */
  protected CoupRichTextUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView publishCoupCountText, View divider, TextView fansCountText,
      FollowButton followButton, UserHeadView headView, LinearLayout userInfoLayout,
      CommonUserInfoView nicknameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.fansCountText = fansCountText;
    this.followButton = followButton;
    this.headView = headView;
    this.nicknameView = nicknameView;
    this.userInfoLayout = userInfoLayout;
    this.publishCoupCountText = publishCoupCountText;
  }

  /**
   * Null is allowed; the implementing binding decides how the new user is observed and when the
   * views refresh.
   */
  public abstract void setUser(@Nullable Feed.SimpleUserTagBean user);

  @Nullable
  public Feed.SimpleUserTagBean getUser() {
    return mUser;
  }

  @NonNull
  public static CoupRichTextUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is whatever DataBindingUtil.setDefaultComponent
    // last installed, or null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoupRichTextUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoupRichTextUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CoupRichTextUserInfoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.coup_rich_text_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoupRichTextUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CoupRichTextUserInfoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.coup_rich_text_user_info, null, false, component);
  }

  public static CoupRichTextUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoupRichTextUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating one; the view must be the root of this
    // layout for the cast to hold.
    return (CoupRichTextUserInfoBinding)ViewDataBinding.bind(component, view, R.layout.coup_rich_text_user_info);
  }
}
