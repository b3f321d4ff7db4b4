/*
 * Holds typed references to the child views of the media_preview_item layout, so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller that already has
 * the root view can call bind directly. bind looks up the ten child views by ID in a fixed order
 * and stops at the first one that is absent, throwing with that ID's resource name. Only when
 * every lookup succeeds does it build the binding, and it casts the root to RelativeLayout.
 */
package com.garritro.lib.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.biz.photo.widget.MediaFrameRecyclerView;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.ObservableHorizontalScrollView;
import com.polites.android.GestureImageView;

import io.viva.videoplayer.widget.VideoView;

public final class MediaPreviewItemBinding implements ViewBinding {
  /**
   * The root of the layout is exposed only through getRoot, while the child views are public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GLSurfaceView glsurfaceview;

  @NonNull
  public final ImageButton ibSelectVideoLeft;

  @NonNull
  public final ImageButton ibSelectVideoPlay;

  @NonNull
  public final ImageButton ibSelectVideoRight;

  @NonNull
  public final GestureImageView image;

  @NonNull
  public final ImageView ivSelectVideoCenterFrame;

  @NonNull
  public final MediaFrameRecyclerView recyclerFrameList;

  @NonNull
  public final RelativeLayout rlSelectVideo;

  @NonNull
  public final ObservableHorizontalScrollView scrollView;

  @NonNull
  public final VideoView video;

  private MediaPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GLSurfaceView glsurfaceview, @NonNull ImageButton ibSelectVideoLeft,
      @NonNull ImageButton ibSelectVideoPlay, @NonNull ImageButton ibSelectVideoRight,
      @NonNull GestureImageView image, @NonNull ImageView ivSelectVideoCenterFrame,
      @NonNull MediaFrameRecyclerView recyclerFrameList, @NonNull RelativeLayout rlSelectVideo,
      @NonNull ObservableHorizontalScrollView scrollView, @NonNull VideoView video) {
    this.rootView = rootView;
    this.glsurfaceview = glsurfaceview;
    this.ibSelectVideoLeft = ibSelectVideoLeft;
    this.ibSelectVideoPlay = ibSelectVideoPlay;
    this.ibSelectVideoRight = ibSelectVideoRight;
    this.image = image;
    this.ivSelectVideoCenterFrame = ivSelectVideoCenterFrame;
    this.recyclerFrameList = recyclerFrameList;
    this.rlSelectVideo = rlSelectVideo;
    this.scrollView = scrollView;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params, and attaching is left to the explicit
    // addView below. Because of that, inflate returns the layout's own root rather than the
    // parent, which is the view that bind needs.
    View root = inflater.inflate(R.layout.media_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // The IDs are checked in this order, so when several views are missing, the exception names
      // the first one in this sequence. id always holds the last ID tried, and that is the value
      // reported after the block.
      id = R.id.glsurfaceview;
      GLSurfaceView glsurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (glsurfaceview == null) {
        break missingId;
      }

      id = R.id.ib_select_video_left;
      ImageButton ibSelectVideoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibSelectVideoLeft == null) {
        break missingId;
      }

      id = R.id.ib_select_video_play;
      ImageButton ibSelectVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibSelectVideoPlay == null) {
        break missingId;
      }

      id = R.id.ib_select_video_right;
      ImageButton ibSelectVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (ibSelectVideoRight == null) {
        break missingId;
      }

      id = R.id.image;
      GestureImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_select_video_center_frame;
      ImageView ivSelectVideoCenterFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectVideoCenterFrame == null) {
        break missingId;
      }

      id = R.id.recycler_frame_list;
      MediaFrameRecyclerView recyclerFrameList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFrameList == null) {
        break missingId;
      }

      id = R.id.rl_select_video;
      RelativeLayout rlSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectVideo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the root itself to be a
      // RelativeLayout; any other root type fails here with ClassCastException instead of the
      // missing-view error.
      return new MediaPreviewItemBinding((RelativeLayout) rootView, glsurfaceview,
          ibSelectVideoLeft, ibSelectVideoPlay, ibSelectVideoRight, image, ivSelectVideoCenterFrame,
          recyclerFrameList, rlSelectVideo, scrollView, video);
    }
    // Runs only after a break and turns the failed numeric ID into its resource name. For example,
    // a layout that lacks the video view gives a message ending in that ID's name, of the form
    // package:id/video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
