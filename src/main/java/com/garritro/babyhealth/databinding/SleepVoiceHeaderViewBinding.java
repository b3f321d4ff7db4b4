/*
 * Wraps the sleep_voice_header_view layout in a holder that exposes its LinearLayout root and
 * thirteen child views through typed fields. Both inflate overloads inflate without attaching,
 * optionally add the result to the parent, then call bind. bind looks up each child in a fixed
 * order and stops at the first one that is missing, throwing an exception that names that view's
 * resource ID; the holder is built only when all thirteen are found. It keeps no state beyond
 * these final references.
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
import com.garritro.babyhealth.biz.tool.widget.RippleView;
import com.garritro.lib.ui.view.CircleImageView;

public final class SleepVoiceHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoStopHintText;

  @NonNull
  public final TextView autoStopTimeText;

  @NonNull
  public final RelativeLayout autoTimeLayout;

  @NonNull
  public final ImageView controlImage;

  @NonNull
  public final RelativeLayout guideHintLayout;

  @NonNull
  public final TextView hintContentText;

  @NonNull
  public final TextView hintGuideText;

  @NonNull
  public final TextView hintTitleText;

  @NonNull
  public final CircleImageView playBgImage;

  @NonNull
  public final TextView playTimeHintText;

  @NonNull
  public final RippleView playerBgRipple;

  @NonNull
  public final RelativeLayout rippleLayout;

  @NonNull
  public final TextView sleepNameText;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found under the same root.
   */
  private SleepVoiceHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoStopHintText, @NonNull TextView autoStopTimeText,
      @NonNull RelativeLayout autoTimeLayout, @NonNull ImageView controlImage,
      @NonNull RelativeLayout guideHintLayout, @NonNull TextView hintContentText,
      @NonNull TextView hintGuideText, @NonNull TextView hintTitleText,
      @NonNull CircleImageView playBgImage, @NonNull TextView playTimeHintText,
      @NonNull RippleView playerBgRipple, @NonNull RelativeLayout rippleLayout,
      @NonNull TextView sleepNameText) {
    this.rootView = rootView;
    this.autoStopHintText = autoStopHintText;
    this.autoStopTimeText = autoStopTimeText;
    this.autoTimeLayout = autoTimeLayout;
    this.controlImage = controlImage;
    this.guideHintLayout = guideHintLayout;
    this.hintContentText = hintContentText;
    this.hintGuideText = hintGuideText;
    this.hintTitleText = hintTitleText;
    this.playBgImage = playBgImage;
    this.playTimeHintText = playTimeHintText;
    this.playerBgRipple = playerBgRipple;
    this.rippleLayout = rippleLayout;
    this.sleepNameText = sleepNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepVoiceHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepVoiceHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters suited to the parent without
    // being added yet; the root is added only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.sleep_voice_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepVoiceHeaderViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it names the view that was missing,
    // not the last one found.
    int id;
    missingId: {
      id = R.id.auto_stop_hint_tv;
      // findChildViewById searches rootView's descendants for this ID and yields null when none
      // matches; the result is typed by the local variable, so a view of another class under this
      // ID fails with a ClassCastException rather than a null.
      TextView autoStopHintText = ViewBindings.findChildViewById(rootView, id);
      if (autoStopHintText == null) {
        break missingId;
      }

      id = R.id.auto_stop_time_tv;
      TextView autoStopTimeText = ViewBindings.findChildViewById(rootView, id);
      if (autoStopTimeText == null) {
        break missingId;
      }

      id = R.id.auto_time_rl;
      RelativeLayout autoTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoTimeLayout == null) {
        break missingId;
      }

      id = R.id.control_iv;
      ImageView controlImage = ViewBindings.findChildViewById(rootView, id);
      if (controlImage == null) {
        break missingId;
      }

      id = R.id.guide_hint_rl;
      RelativeLayout guideHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideHintLayout == null) {
        break missingId;
      }

      id = R.id.hint_content_tv;
      TextView hintContentText = ViewBindings.findChildViewById(rootView, id);
      if (hintContentText == null) {
        break missingId;
      }

      id = R.id.hint_guide_tv;
      TextView hintGuideText = ViewBindings.findChildViewById(rootView, id);
      if (hintGuideText == null) {
        break missingId;
      }

      id = R.id.hint_title_tv;
      TextView hintTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleText == null) {
        break missingId;
      }

      id = R.id.play_bg_iv;
      CircleImageView playBgImage = ViewBindings.findChildViewById(rootView, id);
      if (playBgImage == null) {
        break missingId;
      }

      id = R.id.play_time_hint_tv;
      TextView playTimeHintText = ViewBindings.findChildViewById(rootView, id);
      if (playTimeHintText == null) {
        break missingId;
      }

      id = R.id.player_bg_rv;
      RippleView playerBgRipple = ViewBindings.findChildViewById(rootView, id);
      if (playerBgRipple == null) {
        break missingId;
      }

      id = R.id.ripple_rl;
      RelativeLayout rippleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rippleLayout == null) {
        break missingId;
      }

      id = R.id.sleep_name_tv;
      TextView sleepNameText = ViewBindings.findChildViewById(rootView, id);
      if (sleepNameText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the lookup order above decides which ID is
      // reported when several are missing. The cast assumes the layout's root is a LinearLayout
      // and throws ClassCastException for any other root.
      return new SleepVoiceHeaderViewBinding((LinearLayout) rootView, autoStopHintText,
          autoStopTimeText, autoTimeLayout, controlImage, guideHintLayout, hintContentText,
          hintGuideText, hintTitleText, playBgImage, playTimeHintText, playerBgRipple, rippleLayout,
          sleepNameText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; an ID
    // with no matching resource raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
