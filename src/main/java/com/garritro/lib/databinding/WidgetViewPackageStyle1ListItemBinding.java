/*
 * Binds one row of the style-1 package list, layout widget_view_package_style1_list_item. Its
 * RelativeLayout root holds a divider, an image with a cover view, and three text views, the first
 * of which is typed as BaseTextView. Each inflate overload creates the row, detached or attached,
 * then hands its root to bind. bind resolves the six children by id in a fixed order and throws on
 * the first one that is missing. Instances come only from bind through the private constructor, so
 * every field is non-null once an object exists.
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
import com.garritro.lib.ui.view.BaseTextView;

public final class WidgetViewPackageStyle1ListItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. Unlike the container bindings, this root has no public field
   * of its own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View imageCover;

  @NonNull
  public final BaseTextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private WidgetViewPackageStyle1ListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull ImageView image, @NonNull View imageCover,
      @NonNull BaseTextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.imageCover = imageCover;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewPackageStyle1ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewPackageStyle1ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is the separate step below, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_view_package_style1_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewPackageStyle1ListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.view_package_style1_list_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_package_style1_list_item_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.view_package_style1_list_item_img_cover;
      View imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.view_package_style1_list_item_text1;
      // The result is assigned to BaseTextView, so the view under this id must be that type or a
      // subclass. A plain TextView there fails with ClassCastException, not with the missing-view
      // error.
      BaseTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.view_package_style1_list_item_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.view_package_style1_list_item_text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all six lookups succeed, so a root of
      // another type is reported only when every child id is present.
      return new WidgetViewPackageStyle1ListItemBinding((RelativeLayout) rootView, divider, image,
          imageCover, text1, text2, text3);
    }
    // id holds the lookup that broke out of the block. For example, if text2 and text3 are both
    // absent, text2 is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
