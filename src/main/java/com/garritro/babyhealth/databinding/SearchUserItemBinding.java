/*
 * Declares the view-holder type for the search_user_item layout. It keeps final references to the
 * layout's views and one bindable SearchResultItemUser. Static factories either inflate that
 * layout or attach to a view already inflated from it. Each inflate or bind overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(),
 * which hands the work to ViewDataBinding. Callers then set the user through setUser, which
 * subclasses implement, and read it back with getUser.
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
import com.garritro.babyhealth.api.search.model.SearchResultItemUser;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.FollowButton;

public abstract class SearchUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView categoryViewAll;

  @NonNull
  public final TextView certificationText;

  @NonNull
  public final LinearLayout certificationLayout;

  @NonNull
  public final TextView selfTagText;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final TextView goodAtText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ImageView identityIcon;

  @NonNull
  public final TextView keywordText;

  @NonNull
  public final CommonUserInfoView userInfo;

  @NonNull
  public final TextView lastPublishText;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final LinearLayout rightBtnLayout;

  /**
   * The user currently bound. Subclasses write it in setUser and getUser returns it; it stays null
   * until a user is set.
   */
  @Bindable
  protected SearchResultItemUser mUser;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the search item
   * implementation passes 1, for the user. Each view argument is stored as is in the matching
   * public field.
   */
  protected SearchUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, TextView titleText, TextView categoryText, TextView categoryViewAll,
      TextView certificationText, LinearLayout certificationLayout, TextView selfTagText,
      FollowButton followButton, TextView goodAtText, CircleImageView avatarImage,
      LinearLayout headLayout, ImageView identityIcon, TextView keywordText,
      CommonUserInfoView userInfo, TextView lastPublishText, LinearLayout publishLayout,
      LinearLayout rightBtnLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.titleText = titleText;
    this.categoryText = categoryText;
    this.categoryViewAll = categoryViewAll;
    this.certificationText = certificationText;
    this.certificationLayout = certificationLayout;
    this.selfTagText = selfTagText;
    this.followButton = followButton;
    this.goodAtText = goodAtText;
    this.avatarImage = avatarImage;
    this.headLayout = headLayout;
    this.identityIcon = identityIcon;
    this.keywordText = keywordText;
    this.userInfo = userInfo;
    this.lastPublishText = lastPublishText;
    this.publishLayout = publishLayout;
    this.rightBtnLayout = rightBtnLayout;
  }

  /**
   * Inflates search_user_item into root, attaching it only when attachToRoot is true, and returns
   * the binding built for the new views.
   */
  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SearchUserItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_user_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchUserItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_user_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from search_user_item instead of inflating a new one.
   */
  public static SearchUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchUserItemBinding)ViewDataBinding.bind(component, view, R.layout.search_user_item);
  }

  @Nullable
  public SearchResultItemUser getUser() {
    return mUser;
  }

  /**
   * Implementations store the user, observe it and schedule a rebind; null is accepted.
   */
  public abstract void setUser(@Nullable SearchResultItemUser user);
}
