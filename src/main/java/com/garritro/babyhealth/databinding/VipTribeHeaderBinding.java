/*
 * Binds the vip_tribe_header layout, a LinearLayout root with one RoundCornerImageView child.
 * inflate passes the inflated root to bind, which returns a binding if that child is found by id
 * and throws naming its id otherwise.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class VipTribeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView topEntranceView;

  private VipTribeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView topEntranceView) {
    this.rootView = rootView;
    this.topEntranceView = topEntranceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTribeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static VipTribeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_tribe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTribeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.vip_tribe_top_entrance;
      RoundCornerImageView topEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (topEntranceView == null) {
        break missingId;
      }

      // The single lookup succeeded; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new VipTribeHeaderBinding((LinearLayout) rootView, topEntranceView);
    }
    // id can only be vip_tribe_top_entrance here; getResourceName renders it in package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
