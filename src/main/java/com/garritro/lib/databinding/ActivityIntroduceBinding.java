/*
 * Binds activity_introduce: a back image, a full-screen video view, a pager, a start text, a video
 * background image and a video layout, all required. inflate loads the layout and passes the root
 * to bind. bind looks up each child by id in a fixed order and throws naming the first absent one;
 * otherwise it returns a holder whose fields are all set.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;
import com.garritro.lib.ui.view.FullScreenVideoView;
import com.garritro.lib.ui.view.jazzyviewpager.JazzyViewPager;

public final class ActivityIntroduceBinding implements ViewBinding {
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
   * Only stores references. Because instances come from bind, every field is non-null once built.
   */
  private ActivityIntroduceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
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
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it afterwards.
    View root = inflater.inflate(R.layout.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break carries the failing one out of the
    // block. If video_bg and video_layout are both missing, video_bg is reported because it is
    // checked first.
    missingId: {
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

      // The root is cast only once all six lookups succeed. A wrong root type therefore surfaces
      // after any missing-child error.
      return new ActivityIntroduceBinding((RelativeLayout) rootView, back, fullVideo, introduceList,
          start, videoBg, videoLayout);
    }
    // Reached only by a break; it formats the remaining id as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
