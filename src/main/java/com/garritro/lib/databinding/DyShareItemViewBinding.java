/*
 * Gives typed access to the dy_share_item_view layout: a RelativeLayout root with an ImageView
 * icon and a BaseTextView title. Both inflate overloads end in bind. bind needs share_btn_icon and
 * share_btn_title below the root and throws, naming the first one it cannot find.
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

public final class DyShareItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final BaseTextView btnTitle;

  private DyShareItemViewBinding(@NonNull RelativeLayout root, @NonNull ImageView btnIcon,
      @NonNull BaseTextView btnTitle) {
    this.root = root;
    this.btnIcon = btnIcon;
    this.btnTitle = btnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DyShareItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyShareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the root's layout params even when not attached. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dy_share_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyShareItemViewBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, named in the exception when it is missing.
    int id;
    // id is set before each lookup, so if share_btn_title is missing after the icon was found, the
    // message names share_btn_title.
    missingId: {
      id = R.id.share_btn_icon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.share_btn_title;
      BaseTextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view exception.
      return new DyShareItemViewBinding((RelativeLayout) rootView, btnIcon, btnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
