/*
 * Wraps the dy_list_view layout, whose root LinearLayout is itself the list container, so bind
 * needs no child lookups and never reports a missing id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.lib.R;

public final class DyListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as the root view, exposed under its list name.
   */
  @NonNull
  public final LinearLayout listView;

  private DyListViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyListViewBinding bind(@NonNull View rootView) {
    // A null root gets an explicit NullPointerException with the message "rootView" instead of a
    // holder built on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    LinearLayout listView = (LinearLayout) rootView;

    return new DyListViewBinding((LinearLayout) rootView, listView);
  }
}
