/*
 * Binds the vip_tab_search_layout layout, whose root is a BaseLinearLayout containing a
 * BaseRelativeLayout and a hint TextView. inflate passes the inflated root to bind, which finds
 * both children by id and either builds the binding or throws naming the first absent id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public final class VipTabSearchLayoutBinding implements ViewBinding {
  /**
   * Typed as BaseLinearLayout rather than LinearLayout, and getRoot returns that type, so callers
   * get its methods without a cast.
   */
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseRelativeLayout searchFloatLayout;

  @NonNull
  public final TextView searchHintView;

  private VipTabSearchLayoutBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseRelativeLayout searchFloatLayout, @NonNull TextView searchHintView) {
    this.rootView = rootView;
    this.searchFloatLayout = searchFloatLayout;
    this.searchHintView = searchHintView;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTabSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTabSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is this layout's root; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_tab_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTabSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // search_float is checked before tv_float_header_search_hint, so it is the id reported when
    // both are missing.
    missingId: {
      id = R.id.search_float;
      BaseRelativeLayout searchFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFloatLayout == null) {
        break missingId;
      }

      id = R.id.tv_float_header_search_hint;
      TextView searchHintView = ViewBindings.findChildViewById(rootView, id);
      if (searchHintView == null) {
        break missingId;
      }

      // Cast after both lookups; a root of another class throws ClassCastException here rather
      // than a missing-view error.
      return new VipTabSearchLayoutBinding((BaseLinearLayout) rootView, searchFloatLayout,
          searchHintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
