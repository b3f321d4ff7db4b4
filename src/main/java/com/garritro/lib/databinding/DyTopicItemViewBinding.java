/*
 * Wraps an inflated dy_topic_item_view layout and exposes two count TextViews, a link icon, a link
 * title and the root itself. bind checks the children in order: coup_count, dy_link_icon,
 * dy_link_title_view, then look_count. The container field is not looked up; it is the root cast
 * to RelativeLayout, so it is never reported as missing and always holds the same object that
 * getRoot returns.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextEndEndTagView;

public final class DyTopicItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coupCount;

  @NonNull
  public final DyImageView linkIcon;

  @NonNull
  public final DyTextEndEndTagView linkTitleView;

  /**
   * Same object as rootView; it exists so callers can reach the root through a named field as well
   * as through getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView lookCount;

  private DyTopicItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView coupCount,
      @NonNull DyImageView linkIcon, @NonNull DyTextEndEndTagView linkTitleView,
      @NonNull RelativeLayout container, @NonNull TextView lookCount) {
    this.rootView = rootView;
    this.coupCount = coupCount;
    this.linkIcon = linkIcon;
    this.linkTitleView = linkTitleView;
    this.container = container;
    this.lookCount = lookCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyTopicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes get no LayoutParams and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyTopicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching happens below when requested.
    View root = inflater.inflate(R.layout.dy_topic_item_view, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyTopicItemViewBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.coup_count;
      TextView coupCount = ViewBindings.findChildViewById(rootView, id);
      if (coupCount == null) {
        break missingId;
      }

      id = R.id.dy_link_icon;
      DyImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.dy_link_title_view;
      DyTextEndEndTagView linkTitleView = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleView == null) {
        break missingId;
      }

      // This cast runs before the look_count lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException even when look_count is also missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.look_count;
      TextView lookCount = ViewBindings.findChildViewById(rootView, id);
      if (lookCount == null) {
        break missingId;
      }

      // Casts the same root again; rootView and container end up referring to one object.
      return new DyTopicItemViewBinding((RelativeLayout) rootView, coupCount, linkIcon,
          linkTitleView, container, lookCount);
    }
    // Names the id that failed, which here can only be one of the four looked-up children, never
    // the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
