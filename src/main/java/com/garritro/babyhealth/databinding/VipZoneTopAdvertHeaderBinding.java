/*
 * Binds the vip_zone_top_advert_header layout to typed fields for its two required children. Both
 * inflate overloads inflate detached and then call bind. bind checks the two IDs in order and
 * throws with the first missing one's resource name, or else returns the binding with the root
 * cast to LinearLayout.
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
import com.garritro.babyhealth.biz.vip.widget.VipTabSearchView;

public final class VipZoneTopAdvertHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Filled from the view with ID vip_advert_body.
   */
  @NonNull
  public final LinearLayout advertBody;

  /**
   * Filled from the view with ID vip_top_search_layout; the view found must be a VipTabSearchView.
   */
  @NonNull
  public final VipTabSearchView topSearchView;

  private VipZoneTopAdvertHeaderBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout advertBody, @NonNull VipTabSearchView topSearchView) {
    this.rootLayout = rootLayout;
    this.advertBody = advertBody;
    this.topSearchView = topSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VipZoneTopAdvertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipZoneTopAdvertHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false for attachToRoot so the inflater returns this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.vip_zone_top_advert_header, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipZoneTopAdvertHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break leaves id holding whichever of the two IDs failed.
    missingId: {
      id = R.id.vip_advert_body;
      LinearLayout advertBody = ViewBindings.findChildViewById(rootView, id);
      if (advertBody == null) {
        break missingId;
      }

      id = R.id.vip_top_search_layout;
      VipTabSearchView topSearchView = ViewBindings.findChildViewById(rootView, id);
      if (topSearchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new VipZoneTopAdvertHeaderBinding((LinearLayout) rootView, advertBody, topSearchView);
    }
    // For example, if vip_top_search_layout is missing, the message ends with that ID's
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
