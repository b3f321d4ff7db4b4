/*
 * Wraps a view tree whose root is a BaseLinearLayout and exposes its left button and tab layout as
 * typed fields. Callers either use an inflate overload, which inflates layout_vip_surprise_tab and
 * passes the new root to bind, or call bind on a view they already have. bind looks up each child
 * by id and throws before building an instance if one is absent, so every field of an existing
 * instance is non-null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTabLayout;

public final class LayoutVipSurpriseTabBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseButton leftButton;

  @NonNull
  public final BaseTabLayout surpriseFloatTabView;

  private LayoutVipSurpriseTabBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseButton leftButton, @NonNull BaseTabLayout surpriseFloatTabView) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.surpriseFloatTabView = surpriseFloatTabView;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipSurpriseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipSurpriseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, but the call returns the new view
    // rather than the parent. Attaching is done by hand below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_vip_surprise_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipSurpriseTabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break reports exactly the child that failed. For
    // example, if left is found but surprise_float_tabview is not, the message names
    // surprise_float_tabview.
    missingId: {
      id = R.id.left;
      BaseButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.surprise_float_tabview;
      BaseTabLayout surpriseFloatTabView = ViewBindings.findChildViewById(rootView, id);
      if (surpriseFloatTabView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a BaseLinearLayout.
      return new LayoutVipSurpriseTabBinding((BaseLinearLayout) rootView, leftButton,
          surpriseFloatTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
