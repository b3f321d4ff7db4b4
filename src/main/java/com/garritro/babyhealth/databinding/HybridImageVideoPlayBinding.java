/*
 * Gives typed access to the nine child views of the hybrid_image_video_play layout: text, images,
 * a seek bar, a container and a NewHybridSwitchView. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing root to bind. bind resolves every view by id
 * before building the binding, and throws on the first id that is absent. The fields are final and
 * set once, so a binding stays tied to the views that existed when bind ran.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.video.widget.NewHybridSwitchView;

public final class HybridImageVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final RelativeLayout endView;

  @NonNull
  public final ImageView music;

  @NonNull
  public final ImageView play;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView seq1;

  @NonNull
  public final ImageView seq2;

  @NonNull
  public final ImageView seq3;

  @NonNull
  public final NewHybridSwitchView switchControlView;

  private HybridImageVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull RelativeLayout endView, @NonNull ImageView music, @NonNull ImageView play,
      @NonNull SeekBar progress, @NonNull ImageView seq1, @NonNull ImageView seq2,
      @NonNull ImageView seq3, @NonNull NewHybridSwitchView switchControlView) {
    this.rootView = rootView;
    this.author = author;
    this.endView = endView;
    this.music = music;
    this.play = play;
    this.progress = progress;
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
  public static HybridImageVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HybridImageVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.hybrid_image_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HybridImageVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, author first and switch_control_view last; when several views
    // are missing, only the first in this order is reported, so a layout lacking both play and
    // progress reports play.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.end_view;
      RelativeLayout endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.music;
      ImageView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.switch_control_view;
      NewHybridSwitchView switchControlView = ViewBindings.findChildViewById(rootView, id);
      if (switchControlView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; the nine views are
      // passed in the order the constructor declares them.
      return new HybridImageVideoPlayBinding((RelativeLayout) rootView, author, endView, music,
          play, progress, seq1, seq2, seq3, switchControlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
