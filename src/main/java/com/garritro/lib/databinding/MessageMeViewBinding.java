/*
 * Wraps the message layout's root RelativeLayout and eleven child views in final typed fields, so
 * callers can reach them without their own lookups. Either inflate overload inflates the layout
 * and passes the new root to bind. bind finds each child by id and builds the object, and it can
 * also be used alone on a view inflated elsewhere. A missing child stops binding with a
 * NullPointerException naming that view's resource.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class MessageMeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CircleImageView headerImageView;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView meContent;

  @NonNull
  public final TextView meImageView;

  @NonNull
  public final RelativeLayout nameTimeView;

  @NonNull
  public final TextView userContent;

  @NonNull
  public final LinearLayout userImageLayout;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final TextView userTimeView;

  private MessageMeViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentView,
      @NonNull CircleImageView headerImageView, @NonNull TextView location,
      @NonNull LinearLayout locationLayout, @NonNull TextView meContent,
      @NonNull TextView meImageView, @NonNull RelativeLayout nameTimeView,
      @NonNull TextView userContent, @NonNull LinearLayout userImageLayout,
      @NonNull TextView userNameView, @NonNull TextView userTimeView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.headerImageView = headerImageView;
    this.location = location;
    this.locationLayout = locationLayout;
    this.meContent = meContent;
    this.meImageView = meImageView;
    this.nameTimeView = nameTimeView;
    this.userContent = userContent;
    this.userImageLayout = userImageLayout;
    this.userNameView = userNameView;
    this.userTimeView = userTimeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root every time: either the view that inflate created or the view that bind
    // received.
    return rootView;
  }

  @NonNull
  public static MessageMeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams against, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-typed LayoutParams. addView
    // attaches only when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.message_me_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMeViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so only one view is reported.
    // For example, if both location and user_content are missing, the message names location.
    missingId: {
      id = R.id.content_view;
      // findChildViewById searches only below rootView, never rootView itself. The result is
      // assigned to the declared type, so a view of another class with this id throws
      // ClassCastException.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      CircleImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.me_content;
      TextView meContent = ViewBindings.findChildViewById(rootView, id);
      if (meContent == null) {
        break missingId;
      }

      id = R.id.me_image_view;
      TextView meImageView = ViewBindings.findChildViewById(rootView, id);
      if (meImageView == null) {
        break missingId;
      }

      id = R.id.name_time_view;
      RelativeLayout nameTimeView = ViewBindings.findChildViewById(rootView, id);
      if (nameTimeView == null) {
        break missingId;
      }

      id = R.id.user_content;
      TextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      id = R.id.user_image_layout;
      LinearLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_time_view;
      TextView userTimeView = ViewBindings.findChildViewById(rootView, id);
      if (userTimeView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new MessageMeViewBinding((RelativeLayout) rootView, contentView, headerImageView,
          location, locationLayout, meContent, meImageView, nameTimeView, userContent,
          userImageLayout, userNameView, userTimeView);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
