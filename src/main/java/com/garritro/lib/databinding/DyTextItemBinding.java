/*
 * Wraps an inflated dy_text_item layout and exposes its one required child, the DyTextView with id
 * coup_title_view, as titleView. The inflate overloads and bind work the same way as in the other
 * bindings in this package.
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
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.coup_title_view, not R.id.title_view, even though the field is named titleView.
   */
  @NonNull
  public final DyTextView titleView;

  private DyTextItemBinding(@NonNull LinearLayout rootView, @NonNull DyTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are created for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens on the next step when
    // requested.
    View root = inflater.inflate(R.layout.dy_text_item, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyTextItemBinding bind(@NonNull View rootView) {
    // The required child must be present; otherwise it is reported by its id.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports coup_title_view.
      id = R.id.coup_title_view;
      DyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails with ClassCastException.
      return new DyTextItemBinding((LinearLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
