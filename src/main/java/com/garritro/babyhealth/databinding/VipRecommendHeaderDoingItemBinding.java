/*
 * Gives typed, final references to the views of the vip_recommend_header_doing_item layout, so
 * callers skip repeated id lookups. Both inflate overloads inflate that layout and pass its root
 * to bind. bind searches for each required child by id in a fixed order, then either builds the
 * binding or throws naming the first absent id. Instances come only from bind through the private
 * constructor, so every field points into one checked view tree whose LinearLayout root getRoot
 * returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class VipRecommendHeaderDoingItemBinding implements ViewBinding {
  /**
   * Top of the bound tree and the same object as containerLayout, because bind passes the one root
   * view into both constructor parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommendFlag;

  @NonNull
  public final TextView countView;

  @NonNull
  public final BaseTextView entryView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView introductionView;

  @NonNull
  public final RelativeLayout introductionLayout;

  /**
   * Unlike the other views, this one is not found by id: it is the root itself, so layout changes
   * made through it apply to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView teacherView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private VipRecommendHeaderDoingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendFlag, @NonNull TextView countView,
      @NonNull BaseTextView entryView, @NonNull ImageView imageView,
      @NonNull TextView introductionView, @NonNull RelativeLayout introductionLayout,
      @NonNull LinearLayout containerLayout, @NonNull TextView teacherView,
      @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.recommendFlag = recommendFlag;
    this.countView = countView;
    this.entryView = entryView;
    this.imageView = imageView;
    this.introductionView = introductionView;
    this.introductionLayout = introductionLayout;
    this.containerLayout = containerLayout;
    this.teacherView = teacherView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has nothing to build the root's layout params from, and
   * the caller supplies them when adding the view.
   */
  @NonNull
  public static VipRecommendHeaderDoingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRecommendHeaderDoingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the item's own root rather than parent;
    // parent only lends its layout params type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.vip_recommend_header_doing_item, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRecommendHeaderDoingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each search, so a break leaves the id of the view just missed; if both
    // the count and title views are absent, the count check runs first and its id is reported.
    missingId: {
      id = R.id.recommend_flag;
      ImageView recommendFlag = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlag == null) {
        break missingId;
      }

      id = R.id.vip_recommend_header_doing_item_count;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_header_doing_item_entry;
      BaseTextView entryView = ViewBindings.findChildViewById(rootView, id);
      if (entryView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_header_doing_item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_header_doing_item_introduction;
      TextView introductionView = ViewBindings.findChildViewById(rootView, id);
      if (introductionView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_header_doing_item_introduction_layout;
      RelativeLayout introductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (introductionLayout == null) {
        break missingId;
      }

      // This cast runs after six lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before the teacher, time and title views are checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.vip_recommend_header_doing_item_teacher;
      TextView teacherView = ViewBindings.findChildViewById(rootView, id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_header_doing_item_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_header_doing_item_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new VipRecommendHeaderDoingItemBinding((LinearLayout) rootView, recommendFlag,
          countView, entryView, imageView, introductionView, introductionLayout, containerLayout,
          teacherView, timeView, titleView);
    }
    // Turns the numeric id into its package:id/name form, such as
    // ...:id/vip_recommend_header_doing_item_teacher when the teacher view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
