/*
 * Binds the talents_activity layout's RelativeLayout root to thirteen typed child references: text
 * views, images, pagers, a tab strip, a touch-dispatching view and their surrounding layouts.
 * inflate builds the tree and passes it to bind, which resolves each child by id in declaration
 * order and stops at the first absent one with an exception naming it. Because bind never returns
 * a partial holder, code that receives an instance can use every field without null checks.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.DispatchTouchEventView;
import com.garritro.babyhealth.biz.talents.widget.TalentRankViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.handmark.pulltorefresh.library.extras.PullToRefreshVerticalViewPager;

public final class TalentsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final DispatchTouchEventView dispatchTouchEventView;

  @NonNull
  public final TextView enter;

  @NonNull
  public final ImageView headerImg;

  /**
   * Declared as plain View, so any widget carrying R.id.line satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TalentRankViewPager rankViewpager;

  @NonNull
  public final RelativeLayout talentsHeaderLayout;

  @NonNull
  public final LinearLayout talentsHeaderLayoutTop;

  @NonNull
  public final PagerSlidingTabStrip talentsHeaderTabStrip;

  @NonNull
  public final ImageView talentsHeaderTabStripIndicatorMask;

  @NonNull
  public final RelativeLayout talentsHeaderTabStripLayout;

  @NonNull
  public final PullToRefreshVerticalViewPager talentsViewpager;

  @NonNull
  public final FrameLayout talentsViewpagerLayout;

  /**
   * Private; bind is the only caller and passes values it has already checked against null.
   */
  private TalentsActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull DispatchTouchEventView dispatchTouchEventView, @NonNull TextView enter,
      @NonNull ImageView headerImg, @NonNull View line, @NonNull TalentRankViewPager rankViewpager,
      @NonNull RelativeLayout talentsHeaderLayout, @NonNull LinearLayout talentsHeaderLayoutTop,
      @NonNull PagerSlidingTabStrip talentsHeaderTabStrip,
      @NonNull ImageView talentsHeaderTabStripIndicatorMask,
      @NonNull RelativeLayout talentsHeaderTabStripLayout,
      @NonNull PullToRefreshVerticalViewPager talentsViewpager,
      @NonNull FrameLayout talentsViewpagerLayout) {
    this.rootView = rootView;
    this.content = content;
    this.dispatchTouchEventView = dispatchTouchEventView;
    this.enter = enter;
    this.headerImg = headerImg;
    this.line = line;
    this.rankViewpager = rankViewpager;
    this.talentsHeaderLayout = talentsHeaderLayout;
    this.talentsHeaderLayoutTop = talentsHeaderLayoutTop;
    this.talentsHeaderTabStrip = talentsHeaderTabStrip;
    this.talentsHeaderTabStripIndicatorMask = talentsHeaderTabStripIndicatorMask;
    this.talentsHeaderTabStripLayout = talentsHeaderTabStripLayout;
    this.talentsViewpager = talentsViewpager;
    this.talentsViewpagerLayout = talentsViewpagerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout root rather than the parent, which is what bind
    // must receive; the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.talents_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalentsActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Thirteen lookups run in the order below, and the first null exits. If content and enter were
    // both missing, the message would name content, because its check comes first and the rest are
    // skipped.
    missingId: {
      id = R.id.content;
      // findChildViewById is generic, so each typed assignment casts the result; a view of a
      // different type under the same id throws ClassCastException here rather than reaching the
      // missing-view message.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dispatch_touch_event_view;
      DispatchTouchEventView dispatchTouchEventView = ViewBindings.findChildViewById(rootView, id);
      if (dispatchTouchEventView == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.line;
      // Assigned to plain View, so this lookup can fail only by being absent, never by type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rank_viewpager;
      TalentRankViewPager rankViewpager = ViewBindings.findChildViewById(rootView, id);
      if (rankViewpager == null) {
        break missingId;
      }

      id = R.id.talents_header_layout;
      RelativeLayout talentsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (talentsHeaderLayout == null) {
        break missingId;
      }

      id = R.id.talents_header_layout_top;
      LinearLayout talentsHeaderLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (talentsHeaderLayoutTop == null) {
        break missingId;
      }

      id = R.id.talents_header_tab_strip;
      PagerSlidingTabStrip talentsHeaderTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (talentsHeaderTabStrip == null) {
        break missingId;
      }

      id = R.id.talents_header_tab_strip_indicator_mask;
      ImageView talentsHeaderTabStripIndicatorMask = ViewBindings.findChildViewById(rootView, id);
      if (talentsHeaderTabStripIndicatorMask == null) {
        break missingId;
      }

      id = R.id.talents_header_tab_strip_layout;
      RelativeLayout talentsHeaderTabStripLayout = ViewBindings.findChildViewById(rootView, id);
      if (talentsHeaderTabStripLayout == null) {
        break missingId;
      }

      id = R.id.talents_viewpager;
      PullToRefreshVerticalViewPager talentsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (talentsViewpager == null) {
        break missingId;
      }

      id = R.id.talents_viewpager_layout;
      FrameLayout talentsViewpagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (talentsViewpagerLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // TextViews content and enter or the three RelativeLayouts, so swapping two of them
      // type-checks and silently crosses the fields.
      return new TalentsActivityBinding((RelativeLayout) rootView, content, dispatchTouchEventView,
          enter, headerImg, line, rankViewpager, talentsHeaderLayout, talentsHeaderLayoutTop,
          talentsHeaderTabStrip, talentsHeaderTabStripIndicatorMask, talentsHeaderTabStripLayout,
          talentsViewpager, talentsViewpagerLayout);
    }
    // Reached only through a break; id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
