/*
 * Wraps a layout whose root is itself a CustomSpecialView and that has no child lookups. bind only
 * casts the given view and stores it twice, as the root and as customView, so both fields hold the
 * same object; both inflate methods end in bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomSpecialView;

public final class SpecialImageViewBinding implements ViewBinding {
  @NonNull
  private final CustomSpecialView rootView;

  @NonNull
  public final CustomSpecialView customView;

  private SpecialImageViewBinding(@NonNull CustomSpecialView rootView,
      @NonNull CustomSpecialView customView) {
    this.rootView = rootView;
    this.customView = customView;
  }

  @Override
  @NonNull
  public CustomSpecialView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind receives the CustomSpecialView and not
    // parent.
    View root = inflater.inflate(R.layout.special_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialImageViewBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts unchanged and yield a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    CustomSpecialView customView = (CustomSpecialView) rootView;

    return new SpecialImageViewBinding((CustomSpecialView) rootView, customView);
  }
}
