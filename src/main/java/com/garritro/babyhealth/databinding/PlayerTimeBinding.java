/*
 * Holds typed references to the views of the player_time layout, so callers can reach them without
 * looking each one up again. Either inflate overload builds the layout and hands the new root to
 * bind. bind finds every required child by id in a fixed order, then either returns a fully filled
 * instance or throws, naming the first id it could not find. Every reference is final and set once
 * in the private constructor, so an instance never points at a partly resolved tree.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PlayerTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView currentTimeView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageView fullscreenSwitch;

  @NonNull
  public final LinearLayout muteFullscreenView;

  @NonNull
  public final ImageView muteSwitch;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView subPlay;

  @NonNull
  public final LinearLayout subPlayControlView;

  @NonNull
  public final ImageView subPlayNext;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private PlayerTimeBinding(@NonNull RelativeLayout root, @NonNull TextView currentTimeView,
      @NonNull TextView durationView, @NonNull ImageView fullscreenSwitch,
      @NonNull LinearLayout muteFullscreenView, @NonNull ImageView muteSwitch,
      @NonNull RelativeLayout rootLayout, @NonNull SeekBar seekBar, @NonNull ImageView subPlay,
      @NonNull LinearLayout subPlayControlView, @NonNull ImageView subPlayNext) {
    this.root = root;
    this.currentTimeView = currentTimeView;
    this.durationView = durationView;
    this.fullscreenSwitch = fullscreenSwitch;
    this.muteFullscreenView = muteFullscreenView;
    this.muteSwitch = muteSwitch;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.subPlay = subPlay;
    this.subPlayControlView = subPlayControlView;
    this.subPlayNext = subPlayNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent to supply layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout params apply to the root, but always with attachToRoot false, so
    // the inflated root itself comes back and can be bound; attaching happens separately below.
    View root = inflater.inflate(R.layout.player_time, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.current_time;
      // ViewBindings.findChildViewById searches below rootView rather than matching rootView
      // itself, and returns null when no descendant has the id.
      TextView currentTimeView = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.fullscreen_switch;
      ImageView fullscreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenSwitch == null) {
        break missingId;
      }

      id = R.id.mute_fullscreen_view;
      LinearLayout muteFullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (muteFullscreenView == null) {
        break missingId;
      }

      id = R.id.mute_switch;
      ImageView muteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      // The cast runs only after five lookups succeed, so a layout missing current_time reports
      // that id before a root of the wrong type could raise ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sub_play;
      ImageView subPlay = ViewBindings.findChildViewById(rootView, id);
      if (subPlay == null) {
        break missingId;
      }

      id = R.id.sub_play_control_view;
      LinearLayout subPlayControlView = ViewBindings.findChildViewById(rootView, id);
      if (subPlayControlView == null) {
        break missingId;
      }

      id = R.id.sub_play_next;
      ImageView subPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (subPlayNext == null) {
        break missingId;
      }

      return new PlayerTimeBinding((RelativeLayout) rootView, currentTimeView, durationView,
          fullscreenSwitch, muteFullscreenView, muteSwitch, rootLayout, seekBar, subPlay,
          subPlayControlView, subPlayNext);
    }
    // For example, if both duration and seek_bar are absent, the lookups stop at duration and the
    // message names it, because seek_bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
