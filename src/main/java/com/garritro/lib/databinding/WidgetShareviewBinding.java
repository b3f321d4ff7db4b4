/*
 * Inflates or wraps the widget_shareview layout, binding closeTip, gridItems, shareTitle and
 * contentLayout. contentLayout is not looked up by ID: it is the root RelativeLayout itself, so it
 * and getRoot return the same object. bind fails with a NullPointerException that names the first
 * missing ID.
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
import com.garritro.lib.ui.view.CompleteGridView;

public final class WidgetShareviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView closeTip;

  @NonNull
  public final CompleteGridView gridItems;

  @NonNull
  public final TextView shareTitle;

  private WidgetShareviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView closeTip,
      @NonNull CompleteGridView gridItems, @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeTip = closeTip;
    this.gridItems = gridItems;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShareviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShareviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false lets the layout params match the parent's type
    // without attaching; attachment, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.widget_shareview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShareviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close_tip, share_grid_items and share_title are also the IDs searched by the other share
      // bindings in this package, so each binding searches only beneath its own root.
      id = R.id.close_tip;
      ImageView closeTip = ViewBindings.findChildViewById(rootView, id);
      if (closeTip == null) {
        break missingId;
      }

      id = R.id.share_grid_items;
      CompleteGridView gridItems = ViewBindings.findChildViewById(rootView, id);
      if (gridItems == null) {
        break missingId;
      }

      // The root cast sits between lookups; if rootView is not a RelativeLayout,
      // ClassCastException is thrown here before share_title is searched.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      return new WidgetShareviewBinding((RelativeLayout) rootView, contentLayout, closeTip,
          gridItems, shareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
