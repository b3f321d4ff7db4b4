/*
 * Wraps the fetal_music_item layout in one object whose public fields give typed access to the
 * play flag, the week, time, title and today labels, and the inner layout. Both inflate methods
 * create the layout and pass its root to bind. bind looks up each child id in a fixed order and
 * builds the object only when every view is found; otherwise it throws with the name of the first
 * absent id.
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
import com.garritro.lib.ui.view.BaseTextView;

public final class FetalMusicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView playingFlag;

  @NonNull
  public final TextView prenatalWeeks;

  @NonNull
  public final TextView time;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final TextView today;

  /**
   * Private, so bind is the only way to build one, and every field holds a view that has already
   * been found.
   */
  private FetalMusicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout innerLayout, @NonNull RelativeLayout itemLayout,
      @NonNull ImageView playingFlag, @NonNull TextView prenatalWeeks, @NonNull TextView time,
      @NonNull BaseTextView title, @NonNull TextView today) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.itemLayout = itemLayout;
    this.playingFlag = playingFlag;
    this.prenatalWeeks = prenatalWeeks;
    this.time = time;
    this.title = title;
    this.today = today;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FetalMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetalMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater build layout params for
    // parent without adding the view. The add happens below only on request, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fetal_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetalMusicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fetal_music_item_inner_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // itemLayout is not looked up: it is the root itself, cast to RelativeLayout. A root of
      // another type throws ClassCastException here, after innerLayout has already been checked.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.playing_flag;
      ImageView playingFlag = ViewBindings.findChildViewById(rootView, id);
      if (playingFlag == null) {
        break missingId;
      }

      id = R.id.prenatal_weeks;
      TextView prenatalWeeks = ViewBindings.findChildViewById(rootView, id);
      if (prenatalWeeks == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // rootView and itemLayout end up as the same object.
      return new FetalMusicItemBinding((RelativeLayout) rootView, innerLayout, itemLayout,
          playingFlag, prenatalWeeks, time, title, today);
    }
    // getResourceName returns the package:type/entry form, so a missing playing_flag is reported
    // as "Missing required view with ID: com.garritro.babyhealth:id/playing_flag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
