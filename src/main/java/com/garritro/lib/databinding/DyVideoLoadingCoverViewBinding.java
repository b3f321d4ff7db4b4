/*
 * Gives typed access to the loading cover layout, whose root is a RelativeLayout holding one
 * required image child. inflate builds the view tree and hands it to bind. bind looks up the
 * image, then either builds the binding or throws naming the missing id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DyVideoLoadingCoverViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView loadingView;

  private DyVideoLoadingCoverViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView loadingView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyVideoLoadingCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyVideoLoadingCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the parent only supplies layout params, and adding is
    // left to the flag below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dy_video_loading_cover_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyVideoLoadingCoverViewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and throws with its resource name.
    int id;
    missingId: {
      // containerLayout is the root itself, so this cast throws ClassCastException if the view
      // passed in is not a RelativeLayout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new DyVideoLoadingCoverViewBinding((RelativeLayout) rootView, containerLayout,
          loadingView);
    }
    // id still holds the last id looked up, here R.id.loading_view, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
