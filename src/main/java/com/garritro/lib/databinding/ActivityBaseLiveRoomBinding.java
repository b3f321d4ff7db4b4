/*
 * Binds activity_base_live_room. inflate loads the layout and hands its root to bind, which
 * resolves seven required children by id into public fields. bind throws naming the first child
 * that is absent. The root RelativeLayout is stored as both rootView and container. It is cast
 * before any lookup, so a root of the wrong type fails before any id is searched.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class ActivityBaseLiveRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bulletScreenView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView fullVideoIcon;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout playbackView;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final View defaultBg;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Only stores references. Instances come from bind, so a constructed binding has every field
   * non-null.
   */
  private ActivityBaseLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bulletScreenView, @NonNull RelativeLayout container,
      @NonNull ImageView fullVideoIcon, @NonNull LinearLayout headerView,
      @NonNull LinearLayout playbackView, @NonNull RelativeLayout videoContainer,
      @NonNull View defaultBg, @NonNull LinearLayout bottomView) {
    this.rootView = rootView;
    this.bulletScreenView = bulletScreenView;
    this.container = container;
    this.fullVideoIcon = fullVideoIcon;
    this.headerView = headerView;
    this.playbackView = playbackView;
    this.videoContainer = videoContainer;
    this.defaultBg = defaultBg;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params, but attaching happens separately below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_base_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLiveRoomBinding bind(@NonNull View rootView) {
    // Cast up front, outside the labelled block, so a wrong root type raises ClassCastException
    // rather than the missing-view message.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // id is reassigned before every lookup, so after a break it names the failing child. The order
    // is fixed: if live_bottom_view and live_header_view are both missing, the message names
    // live_bottom_view.
    missingId: {
      id = R.id.full_video_icon_view;
      ImageView fullVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullVideoIcon == null) {
        break missingId;
      }

      id = R.id.live_bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.live_bullet_screen_view;
      RelativeLayout bulletScreenView = ViewBindings.findChildViewById(rootView, id);
      if (bulletScreenView == null) {
        break missingId;
      }

      id = R.id.live_default_bg;
      View defaultBg = ViewBindings.findChildViewById(rootView, id);
      if (defaultBg == null) {
        break missingId;
      }

      id = R.id.live_header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.live_playback_view;
      LinearLayout playbackView = ViewBindings.findChildViewById(rootView, id);
      if (playbackView == null) {
        break missingId;
      }

      id = R.id.live_video_container;
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // container fills both the root and the container slots. Arguments follow the constructor's
      // order, not the lookup order, so bottomView comes last.
      return new ActivityBaseLiveRoomBinding(container, bulletScreenView, container, fullVideoIcon,
          headerView, playbackView, videoContainer, defaultBg, bottomView);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
