/*
 * Wraps an inflated dy_tool_item_view layout and exposes its icon and title children. The inflate
 * overloads create the tree, optionally attach it, and then call bind. bind looks up icon_view
 * first and then title_view, and throws a NullPointerException naming the first id it cannot find.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyToolItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.icon_view and typed as DyImageView.
   */
  @NonNull
  public final DyImageView iconView;

  /**
   * Bound to R.id.title_view, the same id name used by DyTagItemViewBinding; each binding searches
   * only its own root, so the ids do not clash.
   */
  @NonNull
  public final DyTextView titleView;

  private DyToolItemViewBinding(@NonNull LinearLayout rootView, @NonNull DyImageView iconView,
      @NonNull DyTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyToolItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyToolItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dy_tool_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyToolItemViewBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its id.
    int id;
    // If both children are missing, id is still R.id.icon_view when the block is left, so only
    // icon_view is named.
    missingId: {
      id = R.id.icon_view;
      DyImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_view;
      DyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Cast to LinearLayout only after both children were found.
      return new DyToolItemViewBinding((LinearLayout) rootView, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
