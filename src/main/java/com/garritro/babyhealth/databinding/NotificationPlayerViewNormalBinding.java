/*
 * Binds the notification_player_view_normal layout to the same seven typed fields, with the same
 * IDs, that NotificationPlayerViewBinding uses, so the two layouts can be handled by matching
 * code. The inflate overloads build the tree and pass it to bind, which checks each ID in a fixed
 * order. bind returns a binding only when every child is present and the root is a RelativeLayout;
 * otherwise it throws.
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

public final class NotificationPlayerViewNormalBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The top-level RelativeLayout returned by getRoot; the cast in bind makes a root of another
   * type fail with ClassCastException.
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

  private NotificationPlayerViewNormalBinding(@androidx.annotation.NonNull RelativeLayout rootView,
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
  public static NotificationPlayerViewNormalBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout_ attributes have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NotificationPlayerViewNormalBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false returns the layout root instead of the parent and still gives
    // the root layout params that suit the parent's type.
    View root = inflater.inflate(R.layout.notification_player_view_normal, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NotificationPlayerViewNormalBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Which ID the error reports depends on this lookup order: app_name is checked first, so when
    // it is missing no other child is examined.
    missingId: {
      id = R.id.app_name;
      // A view found under app_name that is not a TextView makes the cast in this assignment throw
      // ClassCastException instead of taking the missing-ID path.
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

      // Reached only after all seven checks pass.
      return new NotificationPlayerViewNormalBinding((RelativeLayout) rootView, appName,
          notificationPlayControlView, notificationPlayNext, notificationPlayPause,
          notificationPlayPrev, notificationTrackCover, notificationTrackName);
    }
    // Every path that reaches here comes from a break, so id names the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
