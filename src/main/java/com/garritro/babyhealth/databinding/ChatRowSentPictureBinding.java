/*
 * Wraps the chat_row_sent_picture layout as a LinearLayout root and eight typed child views,
 * including a RoundCornerImageView and a CircleImageView from the shared UI library. The inflate
 * overloads inflate the layout and route the root through bind. bind resolves the children one by
 * one in a fixed order and creates the holder only after the last lookup succeeds. Any absent id
 * ends the search at once and becomes the subject of a NullPointerException. Once created, the
 * holder only exposes the same views, since every field is final.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * All nine references are final and assigned once in the private constructor, so every instance
 * reaches the caller through bind.
 */
public final class ChatRowSentPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView uploading;

  private ChatRowSentPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull RoundCornerImageView image,
      @NonNull CircleImageView userHead, @NonNull LinearLayout loadingLayout,
      @NonNull TextView msgStatus, @NonNull ProgressBar progressBar, @NonNull TextView timestamp,
      @NonNull TextView uploading) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.image = image;
    this.userHead = userHead;
    this.loadingLayout = loadingLayout;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
    this.uploading = uploading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowSentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned row is detached and its root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowSentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the row root that bind needs; a given parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.chat_row_sent_picture, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowSentPictureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The label makes every failed lookup skip the return below. For example, if image is missing,
    // the search stops there, bubble is discarded, and the message names R.id.image even if later
    // ids are also absent.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.image;
      // Being found under this id is not enough: a view of another class throws ClassCastException
      // at the assignment.
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.msg_status;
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

      id = R.id.uploading;
      TextView uploading = ViewBindings.findChildViewById(rootView, id);
      if (uploading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ChatRowSentPictureBinding((LinearLayout) rootView, bubble, image, userHead,
          loadingLayout, msgStatus, progressBar, timestamp, uploading);
    }
    // Turns the last attempted id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
