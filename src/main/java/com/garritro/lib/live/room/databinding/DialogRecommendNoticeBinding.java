/*
 * Typed view holder for dialog_recommend_notice, exposing a PagerSlidingTabStrip and a
 * BaseViewPager from the UI library. Each bind or inflate overload passes that layout id to
 * ViewDataBinding's bind or inflateInternal, using the default binding component when the caller
 * supplies none. A subclass finds both views and passes them to the protected constructor.
 */
package com.garritro.lib.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.R;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public abstract class DialogRecommendNoticeBinding extends ViewDataBinding {

  /**
   * Final and set once in the constructor; the layout must declare this view as
   * PagerSlidingTabStrip for the subclass's cast to succeed.
   */
  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  /**
   * Library BaseViewPager; this binding leaves its adapter and any link to the tab strip to the
   * caller.
   */
  @NonNull
  public final BaseViewPager viewPager;

  protected DialogRecommendNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PagerSlidingTabStrip tabStrip, BaseViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  public static DialogRecommendNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecommendNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the mapper creates, so the cast is valid only for
    // this layout's views.
    return (DialogRecommendNoticeBinding)bind(component, view, R.layout.dialog_recommend_notice);
  }

  @NonNull
  public static DialogRecommendNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, leaving attachment to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecommendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecommendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogRecommendNoticeBinding)inflateInternal(inflater, R.layout.dialog_recommend_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRecommendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogRecommendNoticeBinding)inflateInternal(inflater, R.layout.dialog_recommend_notice, null, false, component);
  }
}
