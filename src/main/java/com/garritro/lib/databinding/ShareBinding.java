/*
 * Gives typed access to the share layout, a RelativeLayout root holding a body container, a grid
 * of items and a close view. inflate creates the tree detached, optionally adds it to a parent,
 * then passes it to bind. bind looks up the three children in order and stops at the first missing
 * one, throwing with its resource name. Otherwise it returns an instance whose fields are all
 * non-null.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CompleteGridView;

public final class ShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CompleteGridView gridItems;

  /**
   * Typed only as View, so callers that need a subtype must cast it themselves.
   */
  @NonNull
  public final View topClose;

  private ShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout body,
      @NonNull CompleteGridView gridItems, @NonNull View topClose) {
    this.rootView = rootView;
    this.body = body;
    this.gridItems = gridItems;
    this.topClose = topClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is not left to the inflater; the addView below does it and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run body, grid, then close. If body and grid were both absent, the message would
    // name share_body, because the first failure ends the block.
    missingId: {
      id = R.id.share_body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.share_grid_items;
      CompleteGridView gridItems = ViewBindings.findChildViewById(rootView, id);
      if (gridItems == null) {
        break missingId;
      }

      id = R.id.share_top_close;
      View topClose = ViewBindings.findChildViewById(rootView, id);
      if (topClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ShareBinding((RelativeLayout) rootView, body, gridItems, topClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
