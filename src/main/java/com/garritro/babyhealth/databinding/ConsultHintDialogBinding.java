/*
 * View binding for consult_hint_dialog: a RelativeLayout root with six required views, namely two
 * images, a LinearLayout container and three texts. inflate inflates without attaching, adds the
 * view to the parent only on request and passes the root to bind. bind resolves the children one
 * at a time and builds the binding only when all six exist.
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

public final class ConsultHintDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView jumpChatRobotText;

  /**
   * Field names differ from the layout ids they come from: bgImage is hint_bg_iv and
   * jumpChatRobotText is jump_chatrobot_tv.
   */
  private ConsultHintDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView closeImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentText, @NonNull TextView titleText,
      @NonNull TextView jumpChatRobotText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.titleText = titleText;
    this.jumpChatRobotText = jumpChatRobotText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.consult_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultHintDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one sets id before searching, so when the labelled
    // block is left early, id names the first missing view. For example, if hint_close_iv is
    // absent, hint_content_ll and the views after it are never checked.
    missingId: {
      id = R.id.hint_bg_iv;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.hint_close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.hint_content_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hint_content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.hint_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.jump_chatrobot_tv;
      TextView jumpChatRobotText = ViewBindings.findChildViewById(rootView, id);
      if (jumpChatRobotText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a root of another type
      // throws ClassCastException here.
      return new ConsultHintDialogBinding((RelativeLayout) rootView, bgImage, closeImage,
          contentLayout, contentText, titleText, jumpChatRobotText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
