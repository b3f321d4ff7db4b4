/*
 * Gives typed handles to every view of the user homepage header layout and holds the three data
 * objects the layout binds against: creator info, data-center info and the personal homepage
 * response. Instances come only from the static inflate and bind helpers, which pass the layout
 * resource to ViewDataBinding; the class is abstract, so the object they return is always a
 * subclass. Storing a value and refreshing the views is left to that subclass through the abstract
 * setters. The getters here only read the protected fields back, and these stay null until
 * something assigns them.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.PersonalHomePageRspData;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.ui.view.BaseRecyclerView;
import com.garritro.lib.ui.view.CircleImageView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class UserHomepageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView identityLevelTip;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView personalPageImage;

  @NonNull
  public final ImageView consultIcon;

  @NonNull
  public final RelativeLayout contentViewInBg;

  @NonNull
  public final FlexboxLayout countView;

  @NonNull
  public final View countViewPadding;

  @NonNull
  public final BaseRecyclerView creatorDataList;

  @NonNull
  public final RelativeLayout creatorCenterLayout;

  @NonNull
  public final TextView creatorText;

  @NonNull
  public final TextView creatorTextTip;

  @NonNull
  public final BaseRecyclerView extInfoList;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final LinearLayout fansView;

  @NonNull
  public final BaseRecyclerView fastEntryList;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followsCount;

  @NonNull
  public final LinearLayout followsView;

  @NonNull
  public final ImageView headDecoration;

  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final TextView interactCount;

  @NonNull
  public final LinearLayout interactView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView selfLabel;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout officialCertificationLayout;

  @NonNull
  public final TextView moreIconTitle;

  @NonNull
  public final TextView publishCount;

  @NonNull
  public final LinearLayout publishView;

  @NonNull
  public final LinearLayout recommendUserLayout;

  @NonNull
  public final TextView recommendUserSuffix;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView sign;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final ImageView identityIcon;

  /**
   * Declared with the fully qualified android.widget.TextView, which is the same type as the
   * imported TextView used by the other fields.
   */
  @NonNull
  public final android.widget.TextView babyInfoView;

  @Bindable
  protected GetUserCreatorInfoReq.CreatorUserInfoData mCreatorUserInfo;

  @Bindable
  protected GetUserCreatorInfoReq.UserDataCenterInfoData mUserDataCenterInfo;

  @Bindable
  protected PersonalHomePageRspData mPersonalHomePageData;

  /**
   * Each view argument must already have been found inside _root, because the final fields are
   * assigned only here. _localFieldCount tells ViewDataBinding how many observable slots the
   * subclass will register. None of the assignments reads another field, so their order has no
   * effect.
   */
  protected UserHomepageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView identityLevelTip, ImageView back, ImageView personalPageImage, ImageView consultIcon,
      RelativeLayout contentViewInBg, FlexboxLayout countView, View countViewPadding,
      BaseRecyclerView creatorDataList, RelativeLayout creatorCenterLayout, TextView creatorText,
      TextView creatorTextTip, BaseRecyclerView extInfoList, TextView fansCount,
      LinearLayout fansView, BaseRecyclerView fastEntryList, TextView follow,
      TextView followsCount, LinearLayout followsView, ImageView headDecoration,
      CircleImageView headIcon, LinearLayout infoView, TextView interactCount,
      LinearLayout interactView, TextView location, TextView selfLabel, TextView nickName,
      LinearLayout officialCertificationLayout, TextView moreIconTitle, TextView publishCount,
      LinearLayout publishView, LinearLayout recommendUserLayout, TextView recommendUserSuffix,
      ImageView share, TextView sign, RecyclerView tagList, ImageView identityIcon, android.widget.TextView babyInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
      this.babyInfoView = babyInfoView;
    this.identityLevelTip = identityLevelTip;
    this.back = back;
    this.personalPageImage = personalPageImage;
    this.consultIcon = consultIcon;
    this.contentViewInBg = contentViewInBg;
    this.countView = countView;
    this.countViewPadding = countViewPadding;
    this.creatorDataList = creatorDataList;
    this.creatorCenterLayout = creatorCenterLayout;
    this.creatorText = creatorText;
    this.creatorTextTip = creatorTextTip;
    this.extInfoList = extInfoList;
    this.fansCount = fansCount;
    this.fansView = fansView;
    this.fastEntryList = fastEntryList;
    this.follow = follow;
    this.followsCount = followsCount;
    this.followsView = followsView;
    this.headDecoration = headDecoration;
    this.headIcon = headIcon;
    this.infoView = infoView;
    this.interactCount = interactCount;
    this.interactView = interactView;
    this.location = location;
    this.selfLabel = selfLabel;
    this.nickName = nickName;
    this.officialCertificationLayout = officialCertificationLayout;
    this.moreIconTitle = moreIconTitle;
    this.publishCount = publishCount;
    this.publishView = publishView;
    this.recommendUserLayout = recommendUserLayout;
    this.recommendUserSuffix = recommendUserSuffix;
    this.share = share;
    this.sign = sign;
    this.tagList = tagList;
    this.identityIcon = identityIcon;
  }

  /**
   * Abstract, so what a null argument does to the header views depends entirely on the
   * implementing subclass.
   */
  public abstract void setUserDataCenterInfo(
      @Nullable GetUserCreatorInfoReq.UserDataCenterInfoData userDataCenterInfo);

  @Nullable
  public GetUserCreatorInfoReq.UserDataCenterInfoData getUserDataCenterInfo() {
    return mUserDataCenterInfo;
  }

  public abstract void setPersonalHomePage(@Nullable PersonalHomePageRspData personalHomePage);

  @Nullable
  public PersonalHomePageRspData getPersonalHomePage() {
    return mPersonalHomePageData;
  }

  public abstract void setCreatorUserInfo(@Nullable GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo);

  @Nullable
  public GetUserCreatorInfoReq.CreatorUserInfoData getCreatorUserInfo() {
    return mCreatorUserInfo;
  }

  /**
   * Uses the app-wide component from DataBindingUtil.getDefaultComponent, which is null unless
   * setDefaultComponent was called. A non-null root supplies layout params to the inflated header
   * even when attachToRoot is false.
   */
  @NonNull
  public static UserHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both three-argument and four-argument inflate calls end here. Any change to how the header
   * layout is inflated, with a parent, belongs in this overload.
   */
  @NonNull
  @Deprecated
  public static UserHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_homepage_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false means the returned header is detached and has no parent layout
    // params. The caller must add getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_homepage_header, null, false, bindingComponent);
  }

  public static UserHomepageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomepageHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from the header layout, so the base bind returns this
    // binding type.
    return (UserHomepageHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.user_homepage_header);
  }
}
