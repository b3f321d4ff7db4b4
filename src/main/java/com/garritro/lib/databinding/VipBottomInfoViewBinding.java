/*
 * Wraps the vip_bottom_info_view layout: a LinearLayout root containing a TwoLineTextButton named
 * main and a TextView named sub. inflate builds the tree, optionally adds it to a parent and calls
 * bind. bind looks up main first and then sub, and the first one missing is named in the thrown
 * exception. This class mirrors VipBottomInfoViewStyle2Binding but binds a different layout
 * resource.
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
 * A view binding for {@code vip_bottom_info_view}.
 */
public final class VipBottomInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TwoLineTextButton main;

  @NonNull
  public final TextView sub;

  private VipBottomInfoViewBinding(@NonNull LinearLayout root, @NonNull TwoLineTextButton main,
      @NonNull TextView sub) {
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
  public static VipBottomInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so the caller must attach getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBottomInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true; addView then attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_bottom_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBottomInfoViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error names the right view; if main is present and
    // sub is missing, the message names R.id.sub.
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

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after both children were found.
      return new VipBottomInfoViewBinding((LinearLayout) rootView, main, sub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
