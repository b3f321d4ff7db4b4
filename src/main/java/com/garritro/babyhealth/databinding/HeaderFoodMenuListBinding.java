/*
 * Wraps the food menu list header, a RelativeLayout root holding a single ImageView, header_bg_iv.
 * inflate builds the layout and passes its root to bind, which requires that image view and throws
 * a NullPointerException naming its id when it is missing.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class HeaderFoodMenuListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerBgIv;

  private HeaderFoodMenuListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerBgIv) {
    this.rootView = rootView;
    this.headerBgIv = headerBgIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFoodMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFoodMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_food_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFoodMenuListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_bg_iv;
      ImageView headerBgIv = ViewBindings.findChildViewById(rootView, id);
      if (headerBgIv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException rather than the missing-view error.
      return new HeaderFoodMenuListBinding((RelativeLayout) rootView, headerBgIv);
    }
    // Only one lookup exists, so this message can only name header_bg_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
