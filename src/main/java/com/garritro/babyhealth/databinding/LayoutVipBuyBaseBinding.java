/*
 * Gives typed access to the VIP buy base layout, whose root and single bound child are both
 * BaseLinearLayout views. inflate builds the tree and passes its root to bind. bind looks up
 * vip_buy_body and either returns an instance holding the root and body, or throws naming the
 * missing id.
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
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class LayoutVipBuyBaseBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseLinearLayout body;

  private LayoutVipBuyBaseBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseLinearLayout body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBuyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBuyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to resolve layout params; attaching is done below so the layout root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_vip_buy_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBuyBaseBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed; the lookup searches under rootView
    // only.
    int id = R.id.vip_buy_body;
    BaseLinearLayout body = ViewBindings.findChildViewById(rootView, id);
    if (body == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a BaseLinearLayout, or this cast throws.
    return new LayoutVipBuyBaseBinding((BaseLinearLayout) rootView, body);
  }
}
