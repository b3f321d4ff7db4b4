/*
 * Binds one home_tool_item_view entry: a LinearLayout root holding a ShimmerLayout, a
 * CircleImageView icon and a title TextView. inflate builds the tree and passes it to bind, which
 * resolves the three children in order. bind then returns a binding with final references, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.ShimmerLayout;

public final class HomeToolItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its layout ID is home_tool_item_icon_layout, so the field name differs from the ID.
   */
  @NonNull
  public final ShimmerLayout iconLayout;

  @NonNull
  public final CircleImageView iconView;

  @NonNull
  public final TextView titleView;

  private HomeToolItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerLayout iconLayout, @NonNull CircleImageView iconView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.home_tool_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, if icon_view is absent, the break leaves id at
    // R.id.icon_view and title_view is never looked up.
    missingId: {
      id = R.id.home_tool_item_icon_layout;
      ShimmerLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_view;
      CircleImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new HomeToolItemViewBinding((LinearLayout) rootView, iconLayout, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
