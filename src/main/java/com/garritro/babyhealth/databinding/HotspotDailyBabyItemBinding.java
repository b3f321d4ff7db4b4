/*
 * Binds the hotspot_daily_baby_item layout to a LinearLayout root and six required children: a
 * background image and its layout, a DateView, a RollingBallView, and title and year-month text
 * views. inflate builds the views from the resource, and bind resolves each child by ID. If a
 * child is missing, bind throws with the first missing ID's name rather than returning a partial
 * binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.DateView;
import com.garritro.lib.ui.view.RollingBallView;

public final class HotspotDailyBabyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final DateView dateView;

  @NonNull
  public final RollingBallView headsView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView yearMonthView;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private HotspotDailyBabyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgView,
      @NonNull RelativeLayout bgLayout, @NonNull DateView dateView,
      @NonNull RollingBallView headsView, @NonNull TextView titleView,
      @NonNull TextView yearMonthView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bgLayout = bgLayout;
    this.dateView = dateView;
    this.headsView = headsView;
    this.titleView = titleView;
    this.yearMonthView = yearMonthView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotspotDailyBabyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotspotDailyBabyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, while false keeps root pointing at the inflated item itself
    // for bind.
    View root = inflater.inflate(R.layout.hotspot_daily_baby_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotspotDailyBabyItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup, leaving id set to that lookup's ID for the
    // exception below.
    missingId: {
      // Layout IDs here carry the hotspot_daily_item_ prefix while the fields drop it; bgLayout,
      // for instance, is found as hotspot_daily_item_bg_layout.
      id = R.id.hotspot_daily_item_bg;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.hotspot_daily_item_bg_layout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.hotspot_daily_item_date;
      DateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.hotspot_daily_item_heads;
      RollingBallView headsView = ViewBindings.findChildViewById(rootView, id);
      if (headsView == null) {
        break missingId;
      }

      id = R.id.hotspot_daily_item_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.hotspot_daily_item_year_month;
      TextView yearMonthView = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the item's root is not a LinearLayout.
      return new HotspotDailyBabyItemBinding((LinearLayout) rootView, bgView, bgLayout, dateView,
          headsView, titleView, yearMonthView);
    }
    // Example: if hotspot_daily_item_heads is absent while the three lookups before it succeed,
    // the message ends with package:id/hotspot_daily_item_heads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
