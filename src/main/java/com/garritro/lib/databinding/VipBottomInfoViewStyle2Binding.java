/*
 * Wraps the vip_bottom_info_view_style2 layout: a LinearLayout root with a TwoLineTextButton under
 * main and a TextView under sub. The structure and lookups match VipBottomInfoViewBinding; only
 * the inflated layout differs. inflate creates the view, optionally attaches it and then calls
 * bind. bind throws with the first missing id instead of returning a partial binding.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.TwoLineTextButton;

/**
 * A view binding for {@code vip_bottom_info_view_style2}.
 */
public final class VipBottomInfoViewStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TwoLineTextButton main;

  @NonNull
  public final TextView sub;

  private VipBottomInfoViewStyle2Binding(@NonNull LinearLayout root,
      @NonNull TwoLineTextButton main, @NonNull TextView sub) {
    this.root = root;
    this.main = main;
    this.sub = sub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipBottomInfoViewStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBottomInfoViewStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only shapes the layout params; the addView below
    // attaches the view and fails when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.vip_bottom_info_view_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBottomInfoViewStyle2Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup so the exception message names exactly the first child not
    // found; a layout missing both views reports main.
    int id;
    missingId: {
      id = R.id.main;
      TwoLineTextButton main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed; a mismatch throws
      // ClassCastException.
      return new VipBottomInfoViewStyle2Binding((LinearLayout) rootView, main, sub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
