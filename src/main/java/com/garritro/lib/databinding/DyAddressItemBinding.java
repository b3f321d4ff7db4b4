/*
 * Binds the dy_address_item layout, exposing its two DyTextView children, found by the
 * coup_city_view and coup_province_view ids, as final fields under a LinearLayout root. bind looks
 * up coup_city_view and then coup_province_view, and throws naming whichever is missing first.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DyTextView coupCityView;

  @NonNull
  public final DyTextView coupProvinceView;

  /**
   * Reached only from bind, once both views are known to exist.
   */
  private DyAddressItemBinding(@NonNull LinearLayout rootView, @NonNull DyTextView coupCityView,
      @NonNull DyTextView coupProvinceView) {
    this.rootView = rootView;
    this.coupCityView = coupCityView;
    this.coupProvinceView = coupProvinceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; the addView branch needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dy_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyAddressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coup_city_view;
      DyTextView coupCityView = ViewBindings.findChildViewById(rootView, id);
      if (coupCityView == null) {
        break missingId;
      }

      id = R.id.coup_province_view;
      DyTextView coupProvinceView = ViewBindings.findChildViewById(rootView, id);
      if (coupProvinceView == null) {
        break missingId;
      }

      // Both lookups succeeded. A root of any type other than LinearLayout fails this cast.
      return new DyAddressItemBinding((LinearLayout) rootView, coupCityView, coupProvinceView);
    }
    // If both views are missing, only coup_city_view is reported, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
