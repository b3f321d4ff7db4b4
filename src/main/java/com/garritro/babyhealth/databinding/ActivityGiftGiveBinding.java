/*
 * Declares the data-binding view holder for the gift-giving layout: eleven non-null view fields,
 * filled in by a subclass constructor, plus static factories. The inflate variants all end in
 * ViewDataBinding.inflateInternal with the activity_gift_give layout. The bind variants end in
 * ViewDataBinding.bind, whose result is cast to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so only the component-taking versions let callers
 * supply their own.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerIndicatorView;

public abstract class ActivityGiftGiveBinding extends ViewDataBinding {

  @NonNull
  public final TextView giftGiveCount;

  @NonNull
  public final TextView giftGiveCountTitle;

  @NonNull
  public final RelativeLayout giftGiveFinishBottomLayout;

  @NonNull
  public final ImageView giftGiveFinishImg;

  @NonNull
  public final RelativeLayout giftGiveFinishLayout;

  @NonNull
  public final LinearLayout giftGiveFinishMsgLayout;

  @NonNull
  public final PagerIndicatorView giftGiveIndicator;

  @NonNull
  public final RelativeLayout giftGiveInfoLayout;

  /**
   * Named root, so in a subclass this.root means this field, while a bare root parameter can
   * shadow it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout giftGiveTitleLayout;

  @NonNull
  public final ViewPager giftGiveViewPager;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields it
   * tracks. The view arguments arrive already found and cast by the subclass.
   */
  protected ActivityGiftGiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftGiveCount, TextView giftGiveCountTitle,
      RelativeLayout giftGiveFinishBottomLayout, ImageView giftGiveFinishImg,
      RelativeLayout giftGiveFinishLayout, LinearLayout giftGiveFinishMsgLayout,
      PagerIndicatorView giftGiveIndicator, RelativeLayout giftGiveInfoLayout,
      RelativeLayout root, RelativeLayout giftGiveTitleLayout, ViewPager giftGiveViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftGiveCount = giftGiveCount;
    this.giftGiveCountTitle = giftGiveCountTitle;
    this.giftGiveFinishBottomLayout = giftGiveFinishBottomLayout;
    this.giftGiveFinishImg = giftGiveFinishImg;
    this.giftGiveFinishLayout = giftGiveFinishLayout;
    this.giftGiveFinishMsgLayout = giftGiveFinishMsgLayout;
    this.giftGiveIndicator = giftGiveIndicator;
    this.giftGiveInfoLayout = giftGiveInfoLayout;
    this.root = root;
    this.giftGiveTitleLayout = giftGiveTitleLayout;
    this.giftGiveViewPager = giftGiveViewPager;
  }

  @NonNull
  public static ActivityGiftGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root is inflated on its own.
    return inflateInternal(inflater, R.layout.activity_gift_give, null, false, component);
  }

  @NonNull
  public static ActivityGiftGiveBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup group, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftGiveBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup group, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain inflate, this forwards the parent and the attach flag to inflateInternal.
    return inflateInternal(inflater, R.layout.activity_gift_give, group, attachToParent, component);
  }

  public static ActivityGiftGiveBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftGiveBinding bindWithComponent(@NonNull View view,
                                                          @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // the view came from activity_gift_give.
    return (ActivityGiftGiveBinding)bind(component, view, R.layout.activity_gift_give);
  }
}
