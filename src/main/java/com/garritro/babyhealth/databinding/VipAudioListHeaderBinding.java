/*
 * Exposes the views of the vip_audio_list_header layout: a RelativeLayout root with a top_title
 * LinearLayout and three groups named hot, month and time, each made of a LinearLayout, an
 * ImageView and a BaseTextView. Inflation builds the tree detached, adds it to the parent on
 * request, and calls bind. bind looks up ten children in order and builds the holder only when
 * every one is present. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class VipAudioListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The hot, month and time groups each contribute three fields of the same types: an ImageView, a
   * LinearLayout and a BaseTextView.
   */
  @NonNull
  public final ImageView hotImg;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final BaseTextView hotView;

  @NonNull
  public final ImageView monthImg;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final BaseTextView monthView;

  @NonNull
  public final ImageView timeImg;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final BaseTextView timeView;

  /**
   * topTitle is the tenth and last lookup, so it is reported missing only when all nine group
   * views were found.
   */
  @NonNull
  public final LinearLayout topTitle;

  private VipAudioListHeaderBinding(@NonNull RelativeLayout root, @NonNull ImageView hotImg,
      @NonNull LinearLayout hotLayout, @NonNull BaseTextView hotView, @NonNull ImageView monthImg,
      @NonNull LinearLayout monthLayout, @NonNull BaseTextView monthView, @NonNull ImageView timeImg,
      @NonNull LinearLayout timeLayout, @NonNull BaseTextView timeView,
      @NonNull LinearLayout topTitle) {
    this.root = root;
    this.hotImg = hotImg;
    this.hotLayout = hotLayout;
    this.hotView = hotView;
    this.monthImg = monthImg;
    this.monthLayout = monthLayout;
    this.monthView = monthView;
    this.timeImg = timeImg;
    this.timeLayout = timeLayout;
    this.timeView = timeView;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipAudioListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAudioListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is left to addView, so bind runs
    // the same way in both cases.
    View root = inflater.inflate(R.layout.vip_audio_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAudioListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order hot_img, hot_layout, hot_view, then the month and time triples,
    // then top_title. If only month_view and time_img are missing, the message names month_view.
    missingId: {
      id = R.id.hot_img;
      ImageView hotImg = ViewBindings.findChildViewById(rootView, id);
      if (hotImg == null) {
        break missingId;
      }

      id = R.id.hot_layout;
      LinearLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.hot_view;
      BaseTextView hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.month_img;
      ImageView monthImg = ViewBindings.findChildViewById(rootView, id);
      if (monthImg == null) {
        break missingId;
      }

      id = R.id.month_layout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.month_view;
      BaseTextView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.time_img;
      ImageView timeImg = ViewBindings.findChildViewById(rootView, id);
      if (timeImg == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_view;
      BaseTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.top_title;
      LinearLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root is of another type, even
      // though all ten children were found.
      return new VipAudioListHeaderBinding((RelativeLayout) rootView, hotImg, hotLayout, hotView,
          monthImg, monthLayout, monthView, timeImg, timeLayout, timeView, topTitle);
    }
    // Converts the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
