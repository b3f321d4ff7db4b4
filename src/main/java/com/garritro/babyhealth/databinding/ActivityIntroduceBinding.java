/*
 * Wraps a layout rooted in a RelativeLayout and exposes nine child views. These include a
 * FullScreenVideoView, a JazzyViewPager, a GifImageView from the android-gif-drawable library, and
 * a nested RelativeLayout named videoLayout, along with several image and text views. Both inflate
 * overloads inflate the layout without attaching it and then pass the root to bind. bind resolves
 * every child by ID in declaration order and throws on the first one it cannot find. A returned
 * instance therefore never has a null field, and callers can use any view straight away.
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

import pl.droidsonroids.gif.GifImageView;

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
  public final TextView introduceSkip;

  @NonNull
  public final ImageView introduceVolumn;

  @NonNull
  public final TextView start;

  @NonNull
  public final GifImageView startAnim;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Private, so objects are built only by bind once all nine lookups have succeeded. The argument
   * order must match the order bind passes them in.
   */
  private ActivityIntroduceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FullScreenVideoView fullVideo, @NonNull JazzyViewPager introduceList,
      @NonNull TextView introduceSkip, @NonNull ImageView introduceVolumn, @NonNull TextView start,
      @NonNull GifImageView startAnim, @NonNull ImageView videoBg,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.back = back;
    this.fullVideo = fullVideo;
    this.introduceList = introduceList;
    this.introduceSkip = introduceSkip;
    this.introduceVolumn = introduceVolumn;
    this.start = start;
    this.startAnim = startAnim;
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
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with the parent used only for layout parameters. Attaching
    // happens in the addView step, which fails if the flag is true but the parent is null.
    View root = inflater.inflate(R.layout.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The id variable is updated before each lookup so that, after a break, it still holds the
      // ID that failed. If back is present but full_video is not, for example, the error names
      // full_video and the seven later lookups never run.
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

      id = R.id.introduce_skip;
      TextView introduceSkip = ViewBindings.findChildViewById(rootView, id);
      if (introduceSkip == null) {
        break missingId;
      }

      id = R.id.introduce_volumn;
      ImageView introduceVolumn = ViewBindings.findChildViewById(rootView, id);
      if (introduceVolumn == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_anim;
      GifImageView startAnim = ViewBindings.findChildViewById(rootView, id);
      if (startAnim == null) {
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

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ActivityIntroduceBinding((RelativeLayout) rootView, back, fullVideo, introduceList,
          introduceSkip, introduceVolumn, start, startAnim, videoBg, videoLayout);
    }
    // getResourceName converts the failed numeric ID into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
