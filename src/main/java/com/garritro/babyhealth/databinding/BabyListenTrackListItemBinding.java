/*
 * Binds one track row of a list. The root is a LinearLayout that also serves as the layout field,
 * and it holds six required children: duration text, a line view, name and sequence texts, and two
 * status images. inflate creates the row and hands its root to bind. bind takes layout straight
 * from the root without an id lookup, then resolves the six children in a fixed order. It throws a
 * NullPointerException naming the first missing id if any is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.BaseView;

public final class BabyListenTrackListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and layout are interchangeable.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView trackDuration;

  @NonNull
  public final BaseView trackLine;

  @NonNull
  public final BaseTextView trackName;

  @NonNull
  public final ImageView trackPlayStatus;

  @NonNull
  public final ImageView trackPlayingFlag;

  @NonNull
  public final BaseTextView trackSeq;

  /**
   * Receives rootView and layout as two arguments even though bind passes the same view for both.
   */
  private BabyListenTrackListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView trackDuration, @NonNull BaseView trackLine,
      @NonNull BaseTextView trackName, @NonNull ImageView trackPlayStatus,
      @NonNull ImageView trackPlayingFlag, @NonNull BaseTextView trackSeq) {
    this.rootView = rootView;
    this.layout = layout;
    this.trackDuration = trackDuration;
    this.trackLine = trackLine;
    this.trackName = trackName;
    this.trackPlayStatus = trackPlayStatus;
    this.trackPlayingFlag = trackPlayingFlag;
    this.trackSeq = trackSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyListenTrackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenTrackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned view is the row's root even when a
    // parent is given; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.baby_listen_track_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenTrackListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout comes from casting the root, not from a lookup, so it can never trigger the
      // missing-id path; a non-LinearLayout root fails here with ClassCastException before any
      // child is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // Lookups run from track_duration to track_seq. If duration and name are both missing, the
      // break happens at duration, and only that id is reported.
      id = R.id.track_duration;
      TextView trackDuration = ViewBindings.findChildViewById(rootView, id);
      if (trackDuration == null) {
        break missingId;
      }

      id = R.id.track_line;
      BaseView trackLine = ViewBindings.findChildViewById(rootView, id);
      if (trackLine == null) {
        break missingId;
      }

      id = R.id.track_name;
      BaseTextView trackName = ViewBindings.findChildViewById(rootView, id);
      if (trackName == null) {
        break missingId;
      }

      id = R.id.track_play_status;
      ImageView trackPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (trackPlayStatus == null) {
        break missingId;
      }

      id = R.id.track_playing_flag;
      ImageView trackPlayingFlag = ViewBindings.findChildViewById(rootView, id);
      if (trackPlayingFlag == null) {
        break missingId;
      }

      id = R.id.track_seq;
      BaseTextView trackSeq = ViewBindings.findChildViewById(rootView, id);
      if (trackSeq == null) {
        break missingId;
      }

      // Repeats the cast already done for layout, so both fields refer to one object.
      return new BabyListenTrackListItemBinding((LinearLayout) rootView, layout, trackDuration,
          trackLine, trackName, trackPlayStatus, trackPlayingFlag, trackSeq);
    }
    // id holds the lookup that failed, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
