/*
 * Wraps the chat_row_sent_message layout so code that fills a sent-text row gets seven typed child
 * views from one object. The inflate overloads inflate the layout, add it to a parent only on
 * request, and hand the root to bind. bind looks up each required child in a fixed order and
 * throws on the first id it cannot find, so no holder is ever built with a partial set of views.
 * The fields are final and public, and the root is reached through getRoot.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

/**
 * The constructor is private, so bind is the only way to build an instance and every field is
 * non-null once built.
 */
public final class ChatRowSentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final TextView uploading;

  private ChatRowSentMessageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
      @NonNull CircleImageView userHead, @NonNull TextView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull TextView timestamp,
      @NonNull TextView chatContent, @NonNull TextView uploading) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.userHead = userHead;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
    this.chatContent = chatContent;
    this.uploading = uploading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the inflated root itself rather than the
    // parent, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.chat_row_sent_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowSentMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run bubble, iv_userhead, msg_status, progress_bar, timestamp, tv_chatcontent,
    // uploading. If only msg_status and uploading were absent, id would stop at R.id.msg_status
    // and only that name would be reported.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.msg_status;
      // A view with this id that is not a TextView fails at this assignment with
      // ClassCastException, not with the missing-view error.
      TextView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.uploading;
      TextView uploading = ViewBindings.findChildViewById(rootView, id);
      if (uploading == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChatRowSentMessageBinding((LinearLayout) rootView, bubble, userHead, msgStatus,
          progressBar, timestamp, chatContent, uploading);
    }
    // The id is resolved to its resource name only on failure, so the lookup costs nothing on the
    // success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
