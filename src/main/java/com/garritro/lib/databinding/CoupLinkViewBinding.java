/*
 * Binds the coup_link_view layout: a RelativeLayout root with a cover image, a link category text,
 * a right arrow image and a title text. Callers either inflate, which defers to bind, or bind an
 * existing tree. bind checks the four children in a fixed order and throws on the first one
 * missing.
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

public final class CoupLinkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView linkCategoryView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView rightArrowView;

  @NonNull
  public final TextView titleView;

  private CoupLinkViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverView,
      @NonNull TextView linkCategoryView, @NonNull RelativeLayout rootContainer,
      @NonNull ImageView rightArrowView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.linkCategoryView = linkCategoryView;
    this.rootContainer = rootContainer;
    this.rightArrowView = rightArrowView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the root keeps parent's layout parameters without being
    // attached twice; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.coup_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupLinkViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed;
    // for example, if cover exists but link_category does not, the message names link_category.
    missingId: {
      id = R.id.cover;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.link_category;
      TextView linkCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (linkCategoryView == null) {
        break missingId;
      }

      // Same object as rootView; it is exposed as a public field, while rootView is reached
      // through getRoot.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.right_arrow;
      ImageView rightArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CoupLinkViewBinding((RelativeLayout) rootView, coverView, linkCategoryView,
          rootContainer, rightArrowView, titleView);
    }
    // Reached only by a break, so id is always the failing one; the thrown NullPointerException
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
