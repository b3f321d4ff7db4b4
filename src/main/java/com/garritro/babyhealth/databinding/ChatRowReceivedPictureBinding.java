/*
 * Wraps the chat_row_received_picture layout so callers reach its seven named child views as typed
 * fields instead of looking each up by id. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up every child in a fixed order and builds the holder only when all of
 * them are found; otherwise it throws, naming the id that was missing. Each field is final and set
 * once by the private constructor, so a holder is fully populated from the moment bind returns it.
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
 * Instances can only come from bind, since the constructor is private, so a caller never sees a
 * holder with an unset view.
 */
public final class ChatRowReceivedPictureBinding implements ViewBinding {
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
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView userId;

  private ChatRowReceivedPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull RoundCornerImageView image,
      @NonNull CircleImageView userHead, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView timestamp, @NonNull TextView userId) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.image = image;
    this.userHead = userHead;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attachment yields a detached row whose root has no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the row's own root, which is what
    // bind needs; passing the parent still lets the inflater build matching layout params for that
    // root.
    View root = inflater.inflate(R.layout.chat_row_received_picture, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent whenever attachToParent is true; a null
      // parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowReceivedPictureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if both iv_userhead and timestamp are absent, the break happens at iv_userhead and
    // the message names that one.
    missingId: {
      id = R.id.bubble;
      // The generic return type is cast on assignment, so a view with this id but of a different
      // class throws ClassCastException rather than returning null.
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.image;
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

      id = R.id.tv_userid;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new ChatRowReceivedPictureBinding((LinearLayout) rootView, bubble, image, userHead,
          loadingLayout, progressBar, timestamp, userId);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
