/*
 * Wraps the chat_row_voice layout, giving typed access to a LinearLayout root and its eight named
 * children. inflate inflates the layout, optionally adds it to a parent, and always finishes in
 * bind. bind searches for each child in a fixed order and builds the holder only when every lookup
 * has returned a view; the first miss aborts with a NullPointerException naming that id. Every
 * field is final, so a holder keeps the same views for its whole life.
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
import com.garritro.lib.ui.view.CircleImageView;

/**
 * Built only through bind, since the constructor is private; callers can rely on every public
 * field being non-null.
 */
public final class ChatRowVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final TextView chatVoiceView;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageView voiceIcon;

  /**
   * Declared as a plain View, so bind accepts any view class under voice_red_view.
   */
  @NonNull
  public final View voiceRedView;

  @NonNull
  public final RelativeLayout voiceView;

  private ChatRowVoiceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
      @NonNull TextView chatVoiceView, @NonNull CircleImageView userHead,
      @NonNull TextView timestamp, @NonNull TextView userId, @NonNull ImageView voiceIcon,
      @NonNull View voiceRedView, @NonNull RelativeLayout voiceView) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.chatVoiceView = chatVoiceView;
    this.userHead = userHead;
    this.timestamp = timestamp;
    this.userId = userId;
    this.voiceIcon = voiceIcon;
    this.voiceRedView = voiceRedView;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the row root itself for bind, while a given parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.chat_row_voice, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is bubble, chat_voice_view, iv_userhead, timestamp, tv_userid, voice_icon,
    // voice_red_view, voice_view. If voice_icon were the only absent view, six lookups would
    // succeed, then id would stay R.id.voice_icon and the block would exit.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.chat_voice_view;
      TextView chatVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceView == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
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

      id = R.id.voice_icon;
      // Besides being absent, a view under this id that is not an ImageView fails here with
      // ClassCastException.
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_red_view;
      View voiceRedView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRedView == null) {
        break missingId;
      }

      id = R.id.voice_view;
      RelativeLayout voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout.
      return new ChatRowVoiceBinding((LinearLayout) rootView, bubble, chatVoiceView, userHead,
          timestamp, userId, voiceIcon, voiceRedView, voiceView);
    }
    // Converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
