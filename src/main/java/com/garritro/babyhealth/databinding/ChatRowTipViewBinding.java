/*
 * Wraps the chat_row_tip_view layout, whose LinearLayout root holds two TextViews. inflate
 * inflates the layout, adds it to a parent only on request, and passes the root to bind. bind
 * returns a holder only if both chat_tip_view and timestamp are found, and throws otherwise.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ChatRowTipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatTipView;

  @NonNull
  public final TextView timestamp;

  private ChatRowTipViewBinding(@NonNull LinearLayout rootView, @NonNull TextView chatTipView,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.chatTipView = chatTipView;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the return value for bind, while a parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.chat_row_tip_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowTipViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // chat_tip_view is checked before timestamp, so if both are absent the message names
    // chat_tip_view.
    missingId: {
      id = R.id.chat_tip_view;
      TextView chatTipView = ViewBindings.findChildViewById(rootView, id);
      if (chatTipView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChatRowTipViewBinding((LinearLayout) rootView, chatTipView, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
