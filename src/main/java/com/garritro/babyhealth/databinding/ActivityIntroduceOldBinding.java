/*
 * Wraps a layout rooted in a RelativeLayout and exposes six child views: back, fullVideo,
 * introduceList, start, videoBg and videoLayout. It is used either by inflating the layout through
 * an inflate overload or by calling bind on an existing view tree. bind checks each child by ID in
 * order and throws on the first absent one, naming it. A constructed object therefore holds all
 * six views non-null.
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
import com.garritro.lib.ui.view.FullScreenVideoView;
import com.garritro.lib.ui.view.jazzyviewpager.JazzyViewPager;

public final class ActivityIntroduceOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FullScreenVideoView fullVideo;

  @NonNull
  public final JazzyViewPager introduceList;

  @NonNull
  public final TextView start;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Private, so the only source of instances is bind after every required view has been found.
   */
  private ActivityIntroduceOldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FullScreenVideoView fullVideo, @NonNull JazzyViewPager introduceList,
      @NonNull TextView start, @NonNull ImageView videoBg, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.back = back;
    this.fullVideo = fullVideo;
    this.introduceList = introduceList;
    this.start = start;
    this.videoBg = videoBg;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroduceOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout parameters. Attaching is a separate step below, and
    // it fails if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.activity_introduce_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceOldBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so a break leaves id pointing at the view that
      // failed. A missing start, for example, is reported even when video_bg is also missing.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.full_video;
      FullScreenVideoView fullVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullVideo == null) {
        break missingId;
      }

      id = R.id.introduce_list;
      JazzyViewPager introduceList = ViewBindings.findChildViewById(rootView, id);
      if (introduceList == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.video_bg;
      ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityIntroduceOldBinding((RelativeLayout) rootView, back, fullVideo,
          introduceList, start, videoBg, videoLayout);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
