/*
 * Binds the mine_scroll_tool_item_view layout to an object that holds its LinearLayout root, an
 * inner LinearLayout, a CircleImageView and a TextView. The inflate methods create the view tree
 * and pass it to bind. bind checks the three child ids in order and builds the object only when
 * all of them are found. Otherwise it throws with the first missing id's name.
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

public final class MineScrollToolItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircleImageView iconView;

  @NonNull
  public final TextView titleView;

  private MineScrollToolItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CircleImageView iconView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineScrollToolItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineScrollToolItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachToParent true needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.mine_scroll_tool_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineScrollToolItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its search lets a break carry the failing id out of this block.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // contentLayout is a separate child found by id, not the root, so it is a different object
      // from rootView; the cast fails if the root element is not a LinearLayout.
      return new MineScrollToolItemViewBinding((LinearLayout) rootView, contentLayout, iconView,
          titleView);
    }
    // The message gives the resource name of whichever of content_layout, icon_view or title_view
    // was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
