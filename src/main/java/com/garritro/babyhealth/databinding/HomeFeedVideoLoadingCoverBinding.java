/*
 * Binds the single loading_view ImageView of the home_feed_video_loading_cover layout, whose root
 * is a RelativeLayout; inflate() creates the view tree and bind() resolves the child once and
 * caches it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class HomeFeedVideoLoadingCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingView;

  private HomeFeedVideoLoadingCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedVideoLoadingCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedVideoLoadingCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.home_feed_video_loading_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedVideoLoadingCoverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // With one required child, the labeled block has a single exit: a null lookup skips the
    // constructor and throws naming loading_view.
    missingId: {
      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root fails here with
      // ClassCastException.
      return new HomeFeedVideoLoadingCoverBinding((RelativeLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
