/*
 * Binds the one_second_play layout: a RelativeLayout root with three text views, two
 * RelativeLayout containers, five image views and a nested player control layout. bind looks up
 * each child by id in alphabetical order and fails fast with a NullPointerException naming the
 * first absent id. The nested part is not kept as a raw View. Its root is found by id and handed
 * to CustomExoPlayerViewBinding.bind, so the player controls are reached through that binding's
 * own fields.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class OneSecondPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ageInfo;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final RelativeLayout endView;

  @NonNull
  public final RelativeLayout infoView;

  @NonNull
  public final ImageView music;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ImageView seq1;

  @NonNull
  public final ImageView seq2;

  @NonNull
  public final ImageView seq3;

  /**
   * Holds a nested binding object rather than a view.
   */
  @NonNull
  public final CustomExoPlayerViewBinding switchControlView;

  /**
   * Positional parameters mirror the field order. seq1, seq2 and seq3 are all ImageViews, so
   * transposing them would still compile.
   */
  private OneSecondPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageInfo,
      @NonNull TextView author, @NonNull TextView dateInfo, @NonNull RelativeLayout endView,
      @NonNull RelativeLayout infoView, @NonNull ImageView music, @NonNull ImageView playView,
      @NonNull ImageView seq1, @NonNull ImageView seq2, @NonNull ImageView seq3,
      @NonNull CustomExoPlayerViewBinding switchControlView) {
    this.rootView = rootView;
    this.ageInfo = ageInfo;
    this.author = author;
    this.dateInfo = dateInfo;
    this.endView = endView;
    this.infoView = infoView;
    this.music = music;
    this.playView = playView;
    this.seq1 = seq1;
    this.seq2 = seq2;
    this.seq3 = seq3;
    this.switchControlView = switchControlView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneSecondPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneSecondPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; adding the root happens below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.one_second_play, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. A different root type passes every lookup but fails the
   * cast at construction.
   */
  @NonNull
  public static OneSecondPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.age_info;
      TextView ageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.date_info;
      TextView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.end_view;
      RelativeLayout endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.info_view;
      RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.music;
      ImageView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.seq_1;
      ImageView seq1 = ViewBindings.findChildViewById(rootView, id);
      if (seq1 == null) {
        break missingId;
      }

      id = R.id.seq_2;
      ImageView seq2 = ViewBindings.findChildViewById(rootView, id);
      if (seq2 == null) {
        break missingId;
      }

      id = R.id.seq_3;
      ImageView seq3 = ViewBindings.findChildViewById(rootView, id);
      if (seq3 == null) {
        break missingId;
      }

      // The included layout is first located as a plain View. A null here breaks out like any
      // other missing id, with id set to switch_control_view.
      id = R.id.switch_control_view;
      View switchControlView = ViewBindings.findChildViewById(rootView, id);
      if (switchControlView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method, and no
      // OneSecondPlayBinding is returned.
      CustomExoPlayerViewBinding binding_switchControlView = CustomExoPlayerViewBinding.bind(switchControlView);

      return new OneSecondPlayBinding((RelativeLayout) rootView, ageInfo, author, dateInfo, endView,
          infoView, music, playView, seq1, seq2, seq3, binding_switchControlView);
    }
    // id holds the first lookup that failed. For example, if seq_1 is found but seq_2 is not, the
    // message names seq_2 and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
