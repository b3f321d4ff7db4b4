/*
 * Wraps the coup_edit_image_grid layout, whose RelativeLayout root holds duration and indicator
 * texts, a play icon and a RoundCornerImageView thumbnail. The inflate overloads inflate the
 * layout and defer to bind. bind finds each child in order and returns a binding only when all
 * four are present.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class CoupEditImageGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView indicatorView;

  /**
   * rootContainer and the private rootView refer to the same root view, both cast from the view
   * handed to bind.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final RoundCornerImageView thumbnailView;

  private CoupEditImageGridBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView durationView, @NonNull TextView indicatorView,
      @NonNull RelativeLayout rootContainer, @NonNull ImageView playView,
      @NonNull RoundCornerImageView thumbnailView) {
    this.rootView = rootView;
    this.durationView = durationView;
    this.indicatorView = indicatorView;
    this.rootContainer = rootContainer;
    this.playView = playView;
    this.thumbnailView = thumbnailView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupEditImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupEditImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout parameters for the root; the manual
    // addView then attaches it only when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.coup_edit_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupEditImageGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.duration;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when the id is absent.
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // Needs no lookup because the root is the container; the cast fails if bind is given a view
      // that is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.play;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundCornerImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      return new CoupEditImageGridBinding((RelativeLayout) rootView, durationView, indicatorView,
          rootContainer, playView, thumbnailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
