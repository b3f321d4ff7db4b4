/*
 * Wraps the view_header_placeholder layout, a LinearLayout root with one RefreshView2 child named
 * no_data_view. inflate creates the tree, optionally attaches it and then calls bind. bind returns
 * a full binding or throws a NullPointerException naming the missing id.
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
import com.garritro.lib.ui.view.RefreshView2;

/**
 * A view binding for {@code view_header_placeholder}.
 */
public final class ViewHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RefreshView2 noDataView;

  private ViewHeaderPlaceholderBinding(@NonNull LinearLayout root,
      @NonNull RefreshView2 noDataView) {
    this.root = root;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching; the
    // addView that follows does the attaching and fails if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data_view;
      // Only descendants of rootView are searched, so no_data_view cannot be the root itself.
      RefreshView2 noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here.
      return new ViewHeaderPlaceholderBinding((LinearLayout) rootView, noDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
