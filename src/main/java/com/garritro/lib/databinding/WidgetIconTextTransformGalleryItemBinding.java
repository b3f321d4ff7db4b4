/*
 * Binds a RelativeLayout root with a divider View, an ImageView icon and a BaseTextView text
 * child, fetched by id into non-null final fields. The inflate overloads route the inflated tree
 * to bind, which tries the divider, then the icon, then the text, and throws a
 * NullPointerException naming the first id not found.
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
import com.garritro.lib.ui.view.BaseTextView;

public final class WidgetIconTextTransformGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final BaseTextView textView;

  private WidgetIconTextTransformGalleryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerView, @NonNull ImageView iconView, @NonNull BaseTextView textView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIconTextTransformGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIconTextTransformGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is deferred to addView, so the
    // same bind call serves both cases.
    View root = inflater.inflate(R.layout.widget_icon_text_transform_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIconTextTransformGalleryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // Leaving this block by break is the failure path; a successful run returns from inside it.
    missingId: {
      id = R.id.icon_text_transform_gallery_item_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.icon_text_transform_gallery_item_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.icon_text_transform_gallery_item_text;
      // Assigned to BaseTextView, so a view with this id of another class throws
      // ClassCastException rather than being reported as missing.
      BaseTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WidgetIconTextTransformGalleryItemBinding((RelativeLayout) rootView, dividerView,
          iconView, textView);
    }
    // Yields the id's package:type/entry name, so a missing icon is reported with a name ending in
    // id/icon_text_transform_gallery_item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
