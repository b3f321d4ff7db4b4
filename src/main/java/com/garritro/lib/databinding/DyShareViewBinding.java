/*
 * Binds the dy_share_view layout: a RelativeLayout root holding a content layout, several text
 * views, a circular header image, a rounded-corner image and a background ImageView. bind looks up
 * ten ids below the root and takes layout as the root itself. A missing id stops the lookups and
 * is named in the thrown NullPointerException. Inflation always ends in bind, and the fields stay
 * fixed afterward.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class DyShareViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; layout refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Looked up by content_layout below the root, and distinct from both root and layout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView dayNumberView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final CircleImageView headerImageView;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView shareDaySignBgIv;

  /**
   * Not looked up: bind sets it to the root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView startTextView;

  private DyShareViewBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout contentLayout, @NonNull TextView dateView,
      @NonNull TextView dayNumberView, @NonNull TextView dayView, @NonNull TextView endTextView,
      @NonNull CircleImageView headerImageView, @NonNull RoundCornerImageView imageView,
      @NonNull TextView nameView, @NonNull ImageView shareDaySignBgIv,
      @NonNull RelativeLayout layout, @NonNull TextView startTextView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.dateView = dateView;
    this.dayNumberView = dayNumberView;
    this.dayView = dayView;
    this.endTextView = endTextView;
    this.headerImageView = headerImageView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.shareDaySignBgIv = shareDaySignBgIv;
    this.layout = layout;
    this.startTextView = startTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DyShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attachToRoot stays false. The addView below
    // attaches only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dy_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyShareViewBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, named in the exception when it is missing.
    int id;
    // Ten ids are checked in this order. If date_view is missing, for instance, id holds it at the
    // break, the message names it, and the eight later lookups are skipped.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.day_number_view;
      TextView dayNumberView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberView == null) {
        break missingId;
      }

      id = R.id.day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.end_text_view;
      TextView endTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTextView == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      CircleImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.share_day_sign_bg_iv;
      ImageView shareDaySignBgIv = ViewBindings.findChildViewById(rootView, id);
      if (shareDaySignBgIv == null) {
        break missingId;
      }

      // The root doubles as layout. This cast sits between lookups, so a root that is not a
      // RelativeLayout throws ClassCastException here, after nine ids have already been found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.start_text_view;
      TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      // root and layout are passed the same object, cast twice.
      return new DyShareViewBinding((RelativeLayout) rootView, contentLayout, dateView,
          dayNumberView, dayView, endTextView, headerImageView, imageView, nameView,
          shareDaySignBgIv, layout, startTextView);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
