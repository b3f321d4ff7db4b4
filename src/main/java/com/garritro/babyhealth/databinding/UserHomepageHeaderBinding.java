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

/**
 * Holds the views of the user_homepage_header layout and three nullable bound objects. The three
 * objects are changed only through the abstract setters below.
 */
public abstract class UserHomepageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final View view;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final BaseRecyclerView recyclerView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BaseRecyclerView recyclerView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final ImageView imageView6;

  /**
   * Protected so that a subclass setter can store the value. The getters return it as stored, so
   * each of the three may be null.
   */
  @Bindable
  protected GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo;

  @Bindable
  protected GetUserCreatorInfoReq.UserDataCenterInfoData userDataCenterInfo;

  @Bindable
  protected PersonalHomePageRspData personalHomePage;

  /**
   * Views are stored exactly as passed. Many parameters share a type, so passing two views in
   * swapped positions would still compile and would silently wire the wrong view. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected UserHomepageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3,
      RelativeLayout relativeLayout, FlexboxLayout flexboxLayout, View view,
      BaseRecyclerView recyclerView, RelativeLayout relativeLayout2, TextView textView2,
      TextView textView3, BaseRecyclerView recyclerView2, TextView textView4,
      LinearLayout linearLayout, BaseRecyclerView recyclerView3, TextView textView5,
      TextView textView6, LinearLayout linearLayout2, ImageView imageView4,
      CircleImageView circleImageView, LinearLayout linearLayout3, TextView textView7,
      LinearLayout linearLayout4, TextView textView8, TextView textView9, TextView textView10,
      LinearLayout linearLayout5, TextView textView11, TextView textView12,
      LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textView13,
      ImageView imageView5, TextView textView14, RecyclerView recyclerView4, ImageView imageView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.relativeLayout = relativeLayout;
    this.flexboxLayout = flexboxLayout;
    this.view = view;
    this.recyclerView = recyclerView;
    this.relativeLayout2 = relativeLayout2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.recyclerView2 = recyclerView2;
    this.textView4 = textView4;
    this.linearLayout = linearLayout;
    this.recyclerView3 = recyclerView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.linearLayout2 = linearLayout2;
    this.imageView4 = imageView4;
    this.circleImageView = circleImageView;
    this.linearLayout3 = linearLayout3;
    this.textView7 = textView7;
    this.linearLayout4 = linearLayout4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.linearLayout5 = linearLayout5;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.textView13 = textView13;
    this.imageView5 = imageView5;
    this.textView14 = textView14;
    this.recyclerView4 = recyclerView4;
    this.imageView6 = imageView6;
  }

  public abstract void setUserDataCenterInfo(
      @Nullable GetUserCreatorInfoReq.UserDataCenterInfoData userDataCenterInfo);

  /**
   * May be null: null is a legal argument to the setter.
   */
  @Nullable
  public GetUserCreatorInfoReq.UserDataCenterInfoData getUserDataCenterInfo() {
    return userDataCenterInfo;
  }

  public abstract void setPersonalHomePage(@Nullable PersonalHomePageRspData personalHomePage);

  @Nullable
  public PersonalHomePageRspData getPersonalHomePage() {
    return personalHomePage;
  }

  public abstract void setCreatorUserInfo(@Nullable GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo);

  @Nullable
  public GetUserCreatorInfoReq.CreatorUserInfoData getCreatorUserInfo() {
    return creatorUserInfo;
  }

  /**
   * Uses the default binding component. The root only supplies layout params to the inflated view
   * unless attachToRoot is true.
   */
  @NonNull
  public static UserHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component, and null is accepted. Both overloads that take a
   * component inflate R.layout.user_homepage_header.
   */
  @NonNull
  @Deprecated
  public static UserHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_homepage_header, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view stays detached and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static UserHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_homepage_header, null, false, bindingComponent);
  }

  /**
   * The view passed in must have been inflated from user_homepage_header. Views from any other
   * layout do not fit this binding.
   */
  public static UserHomepageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomepageHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.bind(bindingComponent, view, R.layout.user_homepage_header);
  }
}
