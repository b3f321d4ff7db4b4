/*
 * Binds the activity_settings_message layout, a ScrollView whose descendants include five
 * RelativeLayouts, five TextViews and five CheckBoxes, to a holder of fifteen final fields.
 * inflate builds the tree and hands its root to bind. bind looks up all fifteen children by ID in
 * alphabetical order and stops at the first missing one with a NullPointerException that names it.
 * Otherwise it passes them to the private constructor, so every instance holds non-null views and
 * keeps no other state.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * Its getRoot returns the ScrollView. The only way to get an instance is bind, called directly or
 * through either inflate overload.
 */
public final class ActivitySettingsMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox followHintCheck;

  @NonNull
  public final RelativeLayout followHintLayout;

  @NonNull
  public final TextView followHintTv;

  @NonNull
  public final CheckBox hotKnowledgeCheck;

  @NonNull
  public final RelativeLayout hotKnowledgeLayout;

  @NonNull
  public final TextView hotKnowledgeTv;

  /**
   * Uses the same ID, message_switch_layout, as a field in ActivitySettingBinding. Each binding
   * searches only its own tree, so the two fields refer to different views.
   */
  @NonNull
  public final RelativeLayout messageSwitchLayout;

  @NonNull
  public final TextView messageSwitchTv;

  @NonNull
  public final CheckBox replyHintCheck;

  @NonNull
  public final RelativeLayout replyHintLayout;

  @NonNull
  public final TextView replyHintTv;

  /**
   * Found by R.id.setting_message_check. It is one of five CheckBoxes, alongside followHintCheck,
   * hotKnowledgeCheck, replyHintCheck and signInCheck; no field is named messageSwitchCheck.
   */
  @NonNull
  public final CheckBox settingMessageCheck;

  @NonNull
  public final CheckBox signInCheck;

  @NonNull
  public final RelativeLayout signInLayout;

  @NonNull
  public final TextView signInTv;

  /**
   * Private so only bind, after all checks, can create an instance. With five arguments each of
   * CheckBox, RelativeLayout and TextView, reordering same-typed parameters would still compile
   * and mix up the fields.
   */
  private ActivitySettingsMessageBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox followHintCheck, @NonNull RelativeLayout followHintLayout,
      @NonNull TextView followHintTv, @NonNull CheckBox hotKnowledgeCheck,
      @NonNull RelativeLayout hotKnowledgeLayout, @NonNull TextView hotKnowledgeTv,
      @NonNull RelativeLayout messageSwitchLayout, @NonNull TextView messageSwitchTv,
      @NonNull CheckBox replyHintCheck, @NonNull RelativeLayout replyHintLayout,
      @NonNull TextView replyHintTv, @NonNull CheckBox settingMessageCheck,
      @NonNull CheckBox signInCheck, @NonNull RelativeLayout signInLayout,
      @NonNull TextView signInTv) {
    this.rootView = rootView;
    this.followHintCheck = followHintCheck;
    this.followHintLayout = followHintLayout;
    this.followHintTv = followHintTv;
    this.hotKnowledgeCheck = hotKnowledgeCheck;
    this.hotKnowledgeLayout = hotKnowledgeLayout;
    this.hotKnowledgeTv = hotKnowledgeTv;
    this.messageSwitchLayout = messageSwitchLayout;
    this.messageSwitchTv = messageSwitchTv;
    this.replyHintCheck = replyHintCheck;
    this.replyHintLayout = replyHintLayout;
    this.replyHintTv = replyHintTv;
    this.settingMessageCheck = settingMessageCheck;
    this.signInCheck = signInCheck;
    this.signInLayout = signInLayout;
    this.signInTv = signInTv;
  }

  /**
   * Narrowed to ScrollView so callers need no cast; it returns the root given to the constructor.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own ScrollView root, not
    // parent. When parent is given, it only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.activity_settings_message, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ScrollView with these fifteen IDs among its descendants; no
   * inflation happens here.
   */
  @NonNull
  public static ActivitySettingsMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves it on the failing ID. If both
      // follow_hint_check and sign_in_tv are missing, only follow_hint_check is reported, because
      // it is searched first.
      id = R.id.follow_hint_check;
      CheckBox followHintCheck = ViewBindings.findChildViewById(rootView, id);
      if (followHintCheck == null) {
        break missingId;
      }

      id = R.id.follow_hint_layout;
      RelativeLayout followHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (followHintLayout == null) {
        break missingId;
      }

      id = R.id.follow_hint_tv;
      TextView followHintTv = ViewBindings.findChildViewById(rootView, id);
      if (followHintTv == null) {
        break missingId;
      }

      id = R.id.hot_knowledge_check;
      CheckBox hotKnowledgeCheck = ViewBindings.findChildViewById(rootView, id);
      if (hotKnowledgeCheck == null) {
        break missingId;
      }

      id = R.id.hot_knowledge_layout;
      RelativeLayout hotKnowledgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotKnowledgeLayout == null) {
        break missingId;
      }

      id = R.id.hot_knowledge_tv;
      TextView hotKnowledgeTv = ViewBindings.findChildViewById(rootView, id);
      if (hotKnowledgeTv == null) {
        break missingId;
      }

      id = R.id.message_switch_layout;
      RelativeLayout messageSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSwitchLayout == null) {
        break missingId;
      }

      id = R.id.message_switch_tv;
      TextView messageSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (messageSwitchTv == null) {
        break missingId;
      }

      id = R.id.reply_hint_check;
      CheckBox replyHintCheck = ViewBindings.findChildViewById(rootView, id);
      if (replyHintCheck == null) {
        break missingId;
      }

      id = R.id.reply_hint_layout;
      RelativeLayout replyHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyHintLayout == null) {
        break missingId;
      }

      id = R.id.reply_hint_tv;
      TextView replyHintTv = ViewBindings.findChildViewById(rootView, id);
      if (replyHintTv == null) {
        break missingId;
      }

      id = R.id.setting_message_check;
      CheckBox settingMessageCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingMessageCheck == null) {
        break missingId;
      }

      id = R.id.sign_in_check;
      CheckBox signInCheck = ViewBindings.findChildViewById(rootView, id);
      if (signInCheck == null) {
        break missingId;
      }

      id = R.id.sign_in_layout;
      RelativeLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_tv;
      TextView signInTv = ViewBindings.findChildViewById(rootView, id);
      if (signInTv == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all fifteen lookups, so a root of another type
      // gives ClassCastException here, not the missing-view error.
      return new ActivitySettingsMessageBinding((ScrollView) rootView, followHintCheck,
          followHintLayout, followHintTv, hotKnowledgeCheck, hotKnowledgeLayout, hotKnowledgeTv,
          messageSwitchLayout, messageSwitchTv, replyHintCheck, replyHintLayout, replyHintTv,
          settingMessageCheck, signInCheck, signInLayout, signInTv);
    }
    // Reached only by a break. getResourceName gives the full name, for example
    // <package>:id/sign_in_tv, and the thrown message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
