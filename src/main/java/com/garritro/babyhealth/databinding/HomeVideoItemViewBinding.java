/*
 * Wraps one inflated home_video_item_view layout, holding the LinearLayout root and typed
 * references to its twelve required child views. The inflate overloads build the views from that
 * resource and hand the root to bind. bind looks up every child by ID and builds the binding only
 * if all of them are found. If any child is missing, it throws with the name of the first ID it
 * could not find. Callers then read the public final fields instead of calling findViewById
 * themselves, and use getRoot for the view to place on screen.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.RemoveFeedItemView;
import com.garritro.lib.ui.view.BaseTextView;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public final class HomeVideoItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final RemoveFeedItemView closeTipView;

  @NonNull
  public final BaseTextView collectCountView;

  @NonNull
  public final BaseTextView readCountView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final LinearLayout videoContentLayout;

  @NonNull
  public final RelativeLayout videoPicLayout;

  @NonNull
  public final ImageView videoPicView;

  @NonNull
  public final ImageView videoPlayIconView;

  @NonNull
  public final TextView videoTimeView;

  @NonNull
  public final TextView videoTitle;

  /**
   * Player widget from the playerbase library; it is looked up like every other child, so the
   * layout must contain video_view or bind throws.
   */
  @NonNull
  public final BaseVideoView videoView;

  /**
   * Private so an instance comes only from bind, which has already checked each argument for null.
   */
  private HomeVideoItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerLayout, @NonNull RemoveFeedItemView closeTipView,
      @NonNull BaseTextView collectCountView, @NonNull BaseTextView readCountView,
      @NonNull TextView tagView, @NonNull LinearLayout videoContentLayout,
      @NonNull RelativeLayout videoPicLayout, @NonNull ImageView videoPicView,
      @NonNull ImageView videoPlayIconView, @NonNull TextView videoTimeView,
      @NonNull TextView videoTitle, @NonNull BaseVideoView videoView) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.closeTipView = closeTipView;
    this.collectCountView = collectCountView;
    this.readCountView = readCountView;
    this.tagView = tagView;
    this.videoContentLayout = videoContentLayout;
    this.videoPicLayout = videoPicLayout;
    this.videoPicView = videoPicView;
    this.videoPlayIconView = videoPlayIconView;
    this.videoTimeView = videoTimeView;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVideoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVideoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container. Passing false
    // makes inflate return the inflated root rather than the parent, so bind receives the right
    // view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.home_video_item_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVideoItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor straight to the throw.
    // id always holds the ID of the lookup that just ran, so the message names the first missing
    // view in this order.
    missingId: {
      id = R.id.center_layout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.close_tip_view;
      RemoveFeedItemView closeTipView = ViewBindings.findChildViewById(rootView, id);
      if (closeTipView == null) {
        break missingId;
      }

      id = R.id.collect_count_view;
      BaseTextView collectCountView = ViewBindings.findChildViewById(rootView, id);
      if (collectCountView == null) {
        break missingId;
      }

      id = R.id.read_count_view;
      BaseTextView readCountView = ViewBindings.findChildViewById(rootView, id);
      if (readCountView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.video_content_layout;
      LinearLayout videoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoContentLayout == null) {
        break missingId;
      }

      id = R.id.video_pic_layout;
      RelativeLayout videoPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPicLayout == null) {
        break missingId;
      }

      id = R.id.video_pic_view;
      ImageView videoPicView = ViewBindings.findChildViewById(rootView, id);
      if (videoPicView == null) {
        break missingId;
      }

      id = R.id.video_play_icon_view;
      ImageView videoPlayIconView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIconView == null) {
        break missingId;
      }

      id = R.id.video_time_view;
      TextView videoTimeView = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeView == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      BaseVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new HomeVideoItemViewBinding((LinearLayout) rootView, centerLayout, closeTipView,
          collectCountView, readCountView, tagView, videoContentLayout, videoPicLayout, videoPicView,
          videoPlayIconView, videoTimeView, videoTitle, videoView);
    }
    // Example: if center_layout is found but close_tip_view is absent, the break leaves id at
    // R.id.close_tip_view. The message then ends with that ID's full resource name, in
    // package:id/close_tip_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
