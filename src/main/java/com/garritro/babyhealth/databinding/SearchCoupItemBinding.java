/*
 * Holds typed references to the thirteen child views of the search coup item layout under a
 * LinearLayout root. Among them are text views, image views, a circular head image, a grid for
 * note images and a user info view. inflate creates the view tree and passes it to bind, which
 * resolves every child by id in the order of its fields and builds the holder only when all are
 * found. A single missing view stops binding with an exception that names its resource, so callers
 * never receive a holder with null fields.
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
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.CompleteGridView;

/**
 * Views for {@link R.layout#search_coup_item}
 */
public final class SearchCoupItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind and kept for getRoot. It is not one of the thirteen children
   * looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView content;

  @NonNull
  public final LinearLayout coupNoteView;

  @NonNull
  public final BaseTextView coupTitle;

  @NonNull
  public final TextView expand;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RelativeLayout headerAreaView;

  @NonNull
  public final LinearLayout llContainerCoup;

  @NonNull
  public final CompleteGridView noteImage;

  @NonNull
  public final ImageView picIndicator;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView timebaby;

  @NonNull
  public final CommonUserInfoView userView;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private SearchCoupItemBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView content,
      @NonNull LinearLayout coupNoteView, @NonNull BaseTextView coupTitle, @NonNull TextView expand,
      @NonNull ImageView follow, @NonNull CircleImageView headImage,
      @NonNull RelativeLayout headerAreaView, @NonNull LinearLayout llContainerCoup,
      @NonNull CompleteGridView noteImage, @NonNull ImageView picIndicator,
      @NonNull TextView publishTime, @NonNull TextView timebaby,
      @NonNull CommonUserInfoView userView) {
    this.rootView = rootView;
    this.content = content;
    this.coupNoteView = coupNoteView;
    this.coupTitle = coupTitle;
    this.expand = expand;
    this.follow = follow;
    this.headImage = headImage;
    this.headerAreaView = headerAreaView;
    this.llContainerCoup = llContainerCoup;
    this.noteImage = noteImage;
    this.picIndicator = picIndicator;
    this.publishTime = publishTime;
    this.timebaby = timebaby;
    this.userView = userView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCoupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCoupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. addView below attaches it only when attachToParent is true, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_coup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCoupItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out of the block with it set is how the first
    // missing view is reported, and any later lookups are skipped.
    missingId: {
      id = R.id.content;
      BaseTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.coup_note_view;
      LinearLayout coupNoteView = ViewBindings.findChildViewById(rootView, R.id.coup_note_view);
      if (coupNoteView == null) {
        break missingId;
      }

      id = R.id.coup_title;
      BaseTextView coupTitle = ViewBindings.findChildViewById(rootView, R.id.coup_title);
      if (coupTitle == null) {
        break missingId;
      }

      id = R.id.expand;
      TextView expand = ViewBindings.findChildViewById(rootView, R.id.expand);
      if (expand == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView follow = ViewBindings.findChildViewById(rootView, R.id.follow);
      if (follow == null) {
        break missingId;
      }

      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, R.id.head_image);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.header_area_view;
      RelativeLayout headerAreaView = ViewBindings.findChildViewById(rootView, R.id.header_area_view);
      if (headerAreaView == null) {
        break missingId;
      }

      id = R.id.ll_container_coup;
      LinearLayout llContainerCoup = ViewBindings.findChildViewById(rootView, R.id.ll_container_coup);
      if (llContainerCoup == null) {
        break missingId;
      }

      id = R.id.note_image;
      // The generic lookup result is cast to CompleteGridView on assignment, so a view of another
      // class under this id fails with a ClassCastException.
      CompleteGridView noteImage = ViewBindings.findChildViewById(rootView, R.id.note_image);
      if (noteImage == null) {
        break missingId;
      }

      id = R.id.pic_indicator;
      ImageView picIndicator = ViewBindings.findChildViewById(rootView, R.id.pic_indicator);
      if (picIndicator == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, R.id.publish_time);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.timebaby;
      TextView timebaby = ViewBindings.findChildViewById(rootView, R.id.timebaby);
      if (timebaby == null) {
        break missingId;
      }

      id = R.id.user_view;
      CommonUserInfoView userView = ViewBindings.findChildViewById(rootView, R.id.user_view);
      if (userView == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups returned a view. The LinearLayout cast
      // is the last check, on the root.
      return new SearchCoupItemBinding((LinearLayout) rootView, content, coupNoteView, coupTitle,
          expand, follow, headImage, headerAreaView, llContainerCoup, noteImage, picIndicator,
          publishTime, timebaby, userView);
    }
    // Example: if every view up to follow is found but head_image is absent, id is R.id.head_image
    // here, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
