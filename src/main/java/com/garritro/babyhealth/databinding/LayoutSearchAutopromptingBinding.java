/*
 * Typed wrapper for the search autoprompting layout, whose only exposed view is its LinearLayout
 * root. inflate creates the view, adds it to the parent only when asked, and passes it to bind,
 * which wraps it without looking up any children.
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

public final class LayoutSearchAutopromptingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSearchAutopromptingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAutopromptingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAutopromptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached only by the next step.
    View root = inflater.inflate(R.layout.layout_search_autoprompting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAutopromptingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of being wrapped; a root that is
    // not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSearchAutopromptingBinding((LinearLayout) rootView);
  }
}
