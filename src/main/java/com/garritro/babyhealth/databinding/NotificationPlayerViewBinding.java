/*
 * Binds the notification_player_view layout, a RelativeLayout root with seven required children,
 * to typed fields. The one-argument inflate calls the three-argument one with no parent. That
 * overload inflates the tree, optionally attaches it, and hands it to bind, which checks the seven
 * IDs in order and either builds the binding or throws. NotificationPlayerViewNormalBinding checks
 * the same seven IDs in the same order against a different layout, so both classes need the same
 * set of IDs in their layouts.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class NotificationPlayerViewBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; bind requires this root to be a RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView appName;

  @androidx.annotation.NonNull
  public final RelativeLayout notificationPlayControlView;

  @androidx.annotation.NonNull
  public final ImageView notificationPlayNext;

  @androidx.annotation.NonNull
  public final ImageView notificationPlayPause;

  @androidx.annotation.NonNull
  public final ImageView notificationPlayPrev;

  @androidx.annotation.NonNull
  public final ImageView notificationTrackCover;

  @androidx.annotation.NonNull
  public final TextView notificationTrackName;

  private NotificationPlayerViewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView appName,
      @androidx.annotation.NonNull RelativeLayout notificationPlayControlView,
      @androidx.annotation.NonNull ImageView notificationPlayNext,
      @androidx.annotation.NonNull ImageView notificationPlayPause,
      @androidx.annotation.NonNull ImageView notificationPlayPrev,
      @androidx.annotation.NonNull ImageView notificationTrackCover,
      @androidx.annotation.NonNull TextView notificationTrackName) {
    this.rootView = rootView;
    this.appName = appName;
    this.notificationPlayControlView = notificationPlayControlView;
    this.notificationPlayNext = notificationPlayNext;
    this.notificationPlayPause = notificationPlayPause;
    this.notificationPlayPrev = notificationPlayPrev;
    this.notificationTrackCover = notificationTrackCover;
    this.notificationTrackName = notificationTrackName;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NotificationPlayerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Null parent and false attachment: the root is built detached and its layout_ attributes have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NotificationPlayerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind needs, while
    // the parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.notification_player_view, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NotificationPlayerViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // bind checks only IDs and the root's class, not which layout file produced the tree, so any
    // RelativeLayout tree that holds all seven IDs binds successfully.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.notification_play_control_view;
      RelativeLayout notificationPlayControlView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayControlView == null) {
        break missingId;
      }

      id = R.id.notification_play_next;
      ImageView notificationPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayNext == null) {
        break missingId;
      }

      id = R.id.notification_play_pause;
      ImageView notificationPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayPause == null) {
        break missingId;
      }

      id = R.id.notification_play_prev;
      ImageView notificationPlayPrev = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayPrev == null) {
        break missingId;
      }

      id = R.id.notification_track_cover;
      ImageView notificationTrackCover = ViewBindings.findChildViewById(rootView, id);
      if (notificationTrackCover == null) {
        break missingId;
      }

      id = R.id.notification_track_name;
      TextView notificationTrackName = ViewBindings.findChildViewById(rootView, id);
      if (notificationTrackName == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned views, so every field of the new binding is
      // non-null.
      return new NotificationPlayerViewBinding((RelativeLayout) rootView, appName,
          notificationPlayControlView, notificationPlayNext, notificationPlayPause,
          notificationPlayPrev, notificationTrackCover, notificationTrackName);
    }
    // id holds the ID whose lookup broke out of the block. If notification_play_pause is absent,
    // the lookups for app_name, the control view and the next button succeed first, and the
    // message then names notification_play_pause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
