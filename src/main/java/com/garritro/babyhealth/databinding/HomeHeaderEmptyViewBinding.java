/*
 * Wraps the home_header_empty_view layout. bind() does no child lookups, so the binding holds only
 * the LinearLayout root.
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

public final class HomeHeaderEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeHeaderEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so bind() gets the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.home_header_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderEmptyViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard; a root that is
    // not a LinearLayout instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeHeaderEmptyViewBinding((LinearLayout) rootView);
  }
}
