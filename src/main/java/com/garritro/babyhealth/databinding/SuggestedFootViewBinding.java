/*
 * Wraps the suggested_foot_view layout, whose LinearLayout root has no child views exposed, in a
 * ViewBinding. inflate inflates the layout and calls bind, which only checks for null and casts
 * the root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class SuggestedFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SuggestedFootViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the footer is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the footer root is returned; it is added to the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.suggested_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedFootViewBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new SuggestedFootViewBinding((LinearLayout) rootView);
  }
}
