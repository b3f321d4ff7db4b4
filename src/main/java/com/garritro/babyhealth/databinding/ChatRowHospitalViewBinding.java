/*
 * Exposes the chat_row_hospital_view layout's LinearLayout root and eight required children as
 * final fields. These are a bubble container, hospital image, info, line and name views, a
 * circular user image, a timestamp and a user text view. Inflating goes through one of two inflate
 * overloads that hand the root to bind. bind checks every child once and throws on the first one
 * absent, so a returned binding holds no null views.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class ChatRowHospitalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  /**
   * One of two CircleImageView fields, the other being ivUserhead. Each is matched by its own ID,
   * not by type.
   */
  @NonNull
  public final CircleImageView hospitalHeaderView;

  @NonNull
  public final TextView hospitalInfoView;

  @NonNull
  public final View hospitalLineView;

  @NonNull
  public final TextView hospitalNameView;

  @NonNull
  public final CircleImageView ivUserhead;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  private ChatRowHospitalViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull CircleImageView hospitalHeaderView,
      @NonNull TextView hospitalInfoView, @NonNull View hospitalLineView,
      @NonNull TextView hospitalNameView, @NonNull CircleImageView ivUserhead,
      @NonNull TextView timestamp, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.hospitalHeaderView = hospitalHeaderView;
    this.hospitalInfoView = hospitalInfoView;
    this.hospitalLineView = hospitalLineView;
    this.hospitalNameView = hospitalNameView;
    this.ivUserhead = ivUserhead;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowHospitalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from its layout_ attributes and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowHospitalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attachment is done by the explicit
    // addView, which throws a NullPointerException if true is passed with a null parent.
    View root = inflater.inflate(R.layout.chat_row_hospital_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowHospitalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are resolved from bubble through tv_userid in declaration order. Each miss breaks
      // out with id still set to that child, so the earliest missing view in this order is the one
      // reported.
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.hospital_header_view;
      CircleImageView hospitalHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalHeaderView == null) {
        break missingId;
      }

      id = R.id.hospital_info_view;
      TextView hospitalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalInfoView == null) {
        break missingId;
      }

      id = R.id.hospital_line_view;
      View hospitalLineView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalLineView == null) {
        break missingId;
      }

      id = R.id.hospital_name_view;
      TextView hospitalNameView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameView == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      CircleImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // The root is cast only once every child is found. A non-LinearLayout root therefore throws
      // ClassCastException here.
      return new ChatRowHospitalViewBinding((LinearLayout) rootView, bubble, hospitalHeaderView,
          hospitalInfoView, hospitalLineView, hospitalNameView, ivUserhead, timestamp, tvUserid);
    }
    // Only reachable through a break. The integer ID is converted to its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
