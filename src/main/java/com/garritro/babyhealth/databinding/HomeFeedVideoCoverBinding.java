/*
 * Wraps the home_feed_video_cover layout. inflate() builds it, and bind() looks up a
 * RelativeLayout (cover_layout) and a TextView (show_time_view) under the root, keeping them with
 * the root RelativeLayout so callers reach them without further findViewById calls. Nothing
 * changes after construction.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class HomeFeedVideoCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final TextView showTimeView;

  private HomeFeedVideoCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coverLayout, @NonNull TextView showTimeView) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.showTimeView = showTimeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is added by hand rather than through the inflater, so the view handed to bind()
    // is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.home_feed_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedVideoCoverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cover_layout;
      RelativeLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.show_time_view;
      TextView showTimeView = ViewBindings.findChildViewById(rootView, id);
      if (showTimeView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new HomeFeedVideoCoverBinding((RelativeLayout) rootView, coverLayout, showTimeView);
    }
    // id still holds the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
