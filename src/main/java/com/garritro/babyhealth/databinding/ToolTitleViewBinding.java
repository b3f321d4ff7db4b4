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
import com.garritro.babyhealth.biz.tool.widget.ToolGroupView;

/**
 * Binding for tool_title_view; every field is non-null once bind returns, because any missing
 * child throws.
 */
public final class ToolTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolGroupView contentListView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout toolBackground;

  private ToolTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull ToolGroupView contentListView, @NonNull TextView titleView,
      @NonNull LinearLayout toolBackground) {
    this.rootView = rootView;
    this.contentListView = contentListView;
    this.titleView = titleView;
    this.toolBackground = toolBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach only after inflating unattached, so the root handed to bind is the layout's own;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Children are checked in this order and the first missing one is reported; title_view is
      // searched for only among this root's descendants.
      id = R.id.content_list_view;
      ToolGroupView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tool_bg_ll;
      LinearLayout toolBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolBackground == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ToolTitleViewBinding((LinearLayout) rootView, contentListView, titleView,
          toolBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
