/*
 * Gives typed access to the views of the sent-picture chat row layout, which adds an image and a
 * loading container to the text-status views of a sent row. inflate loads the layout and passes
 * the root to bind, and bind resolves eight required children by id in a fixed order. The first
 * child that cannot be found aborts the lookup and raises a NullPointerException naming its
 * resource, so a returned binding always has every field set. The private constructor only stores
 * references, so instances come only from inflate or bind.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class ChatRowSentPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView uploading;

  private ChatRowSentPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull ImageView image,
      @NonNull CircleImageView userHead, @NonNull LinearLayout loading,
      @NonNull TextView msgStatus, @NonNull ProgressBar progressBar, @NonNull TextView timestamp,
      @NonNull TextView uploading) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.image = image;
    this.userHead = userHead;
    this.loading = loading;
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
    // Inflates with no parent, so the root's layout_ attributes get no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowSentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; when attachToParent is true, the view is
    // added afterwards, and a null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.chat_row_sent_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowSentPictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bubble, image, iv_userhead, ll_loading, msg_status, progress_bar,
    // timestamp, uploading; a break leaves id on the failing one, so a missing ll_loading makes
    // the message name R.id.ll_loading even if later views are also absent.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ChatRowSentPictureBinding((LinearLayout) rootView, bubble, image, userHead,
          loading, msgStatus, progressBar, timestamp, uploading);
    }
    // Reached only through a break, so id always holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
