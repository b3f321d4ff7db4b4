/*
 * Binds the layout_choice_activity_recommend layout: a LinearLayout root with an IndicatorView, a
 * ViewPager and a RelativeLayout wrapper, found by vip_choice_activity_recommend_* ids.
 * recommendContainer is not a separate child; bind sets it to the root itself. Missing children
 * are reported through a NullPointerException that names the id, not the field name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.IndicatorView;

public final class LayoutChoiceActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorView indicator;

  /**
   * This field holds the same object as rootView, so changes made through it also apply to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout recommendContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout wrapLayout;

  private LayoutChoiceActivityRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorView indicator, @NonNull LinearLayout recommendContainer,
      @NonNull ViewPager pager, @NonNull RelativeLayout wrapLayout) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recommendContainer = recommendContainer;
    this.pager = pager;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoiceActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiceActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only provides layout params; the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_choice_activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiceActivityRecommendBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    missingId: {
      // The field is called indicator, but the error message for a missing view uses the resource
      // name vip_choice_activity_recommend_indicator.
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, R.id.vip_choice_activity_recommend_indicator);
      if (indicator == null) {
        id = R.id.vip_choice_activity_recommend_indicator;
        break missingId;
      }

      // No lookup is made here. The root is cast to LinearLayout directly, so a wrong root type
      // throws ClassCastException after the indicator check but before the pager is searched.
      LinearLayout recommendContainer = (LinearLayout) rootView;

      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.vip_choice_activity_recommend_pager);
      if (pager == null) {
        id = R.id.vip_choice_activity_recommend_pager;
        break missingId;
      }

      // If the indicator and pager are found but the wrapper is not, the message ends in
      // id/vip_choice_activity_recommend_wrap.
      RelativeLayout wrapLayout = ViewBindings.findChildViewById(rootView, R.id.vip_choice_activity_recommend_wrap);
      if (wrapLayout == null) {
        id = R.id.vip_choice_activity_recommend_wrap;
        break missingId;
      }

      // rootView and recommendContainer are passed as the same LinearLayout, so getRoot() and
      // recommendContainer are one view.
      return new LayoutChoiceActivityRecommendBinding((LinearLayout) rootView, indicator,
          recommendContainer, pager, wrapLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
