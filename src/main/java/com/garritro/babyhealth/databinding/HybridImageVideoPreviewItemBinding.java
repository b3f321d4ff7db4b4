/*
 * Gives typed access to the eight child views of the hybrid_image_video_preview_item layout: two
 * text views, two image buttons, a plain frame view, a GestureImageView, a progress bar and a
 * PLVideoTextureView. inflate creates the layout and hands its root to bind. bind looks up each
 * view by id in declaration order and keeps the results in final fields. Either every view is
 * found and a binding is returned, or bind throws naming the first id that failed, so callers
 * never see a partly filled binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.polites.android.GestureImageView;

public final class HybridImageVideoPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ageInfo;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final ImageView deleteImageVideo;

  @NonNull
  public final ImageView editImageVideo;

  /**
   * Typed as plain View, so any element carrying the frame id satisfies the lookup whatever its
   * class.
   */
  @NonNull
  public final View frame;

  @NonNull
  public final GestureImageView image;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final PLVideoTextureView video;

  private HybridImageVideoPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ageInfo, @NonNull TextView dateInfo, @NonNull ImageView deleteImageVideo,
      @NonNull ImageView editImageVideo, @NonNull View frame, @NonNull GestureImageView image,
      @NonNull ProgressBar progressIndicator, @NonNull PLVideoTextureView video) {
    this.rootView = rootView;
    this.ageInfo = ageInfo;
    this.dateInfo = dateInfo;
    this.deleteImageVideo = deleteImageVideo;
    this.editImageVideo = editImageVideo;
    this.frame = frame;
    this.image = image;
    this.progressIndicator = progressIndicator;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HybridImageVideoPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HybridImageVideoPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is left to the attachToParent
    // branch below.
    View root = inflater.inflate(R.layout.hybrid_image_video_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HybridImageVideoPreviewItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets a single throw serve all eight checks; for example, if only the video
    // view is absent, seven lookups succeed, the break leaves id set to R.id.video, and the
    // message names that id.
    missingId: {
      id = R.id.age_info;
      TextView ageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }

      id = R.id.date_info;
      TextView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.delete_image_video;
      ImageView deleteImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageVideo == null) {
        break missingId;
      }

      id = R.id.edit_image_video;
      ImageView editImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (editImageVideo == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image;
      // Like every lookup here, the result is assigned to a declared type, so a view with this id
      // but another class throws ClassCastException rather than reaching the missing-view message.
      GestureImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.video;
      PLVideoTextureView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; arguments follow the
      // constructor's parameter order.
      return new HybridImageVideoPreviewItemBinding((RelativeLayout) rootView, ageInfo, dateInfo,
          deleteImageVideo, editImageVideo, frame, image, progressIndicator, video);
    }
    // The message joins a fixed prefix with the full resource name that getResourceName returns
    // for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
