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
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * Typed handles to the views of tool_item_view, found once in bind so callers skip id lookups.
 */
public final class ToolItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView iconView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView newToolView;

  @NonNull
  public final TextView titleView;

  private ToolItemViewBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView iconView,
      @NonNull LinearLayout itemLayout, @NonNull TextView newToolView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.itemLayout = itemLayout;
    this.newToolView = newToolView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so the exception below names the first missing view; later views
    // are not checked.
    missingId: {
      id = R.id.icon_view;
      RoundCornerImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // itemLayout is the root itself, not a child, so it is cast rather than looked up.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.new_tool_view;
      TextView newToolView = ViewBindings.findChildViewById(rootView, id);
      if (newToolView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ToolItemViewBinding((LinearLayout) rootView, iconView, itemLayout, newToolView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
