/*
 * Gives typed access to the views of the hotspot_daily_item layout. Both inflate methods build the
 * layout and pass its root to bind. bind looks up the five child views by id in a fixed order and
 * hands them to the private constructor, which stores them in final fields. If any lookup fails,
 * bind throws at that id, so every binding it returns has all fields set.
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

public final class HotspotDailyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hotspotDailyItemBg;

  @NonNull
  public final RelativeLayout hotspotDailyItemBgLayout;

  @NonNull
  public final DateView hotspotDailyItemDate;

  @NonNull
  public final TextView hotspotDailyItemTitle;

  @NonNull
  public final TextView hotspotDailyItemYearMonth;

  private HotspotDailyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView hotspotDailyItemBg,
      @NonNull RelativeLayout hotspotDailyItemBgLayout, @NonNull DateView hotspotDailyItemDate,
      @NonNull TextView hotspotDailyItemTitle, @NonNull TextView hotspotDailyItemYearMonth) {
    this.rootView = rootView;
    this.hotspotDailyItemBg = hotspotDailyItemBg;
    this.hotspotDailyItemBgLayout = hotspotDailyItemBgLayout;
    this.hotspotDailyItemDate = hotspotDailyItemDate;
    this.hotspotDailyItemTitle = hotspotDailyItemTitle;
    this.hotspotDailyItemYearMonth = hotspotDailyItemYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotspotDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotspotDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hotspot_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotspotDailyItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls to the throw with id still
    // holding the failed lookup; for example, with the title view absent, the first three lookups
    // succeed and the message names hotspot_daily_item_title.
    missingId: {
      id = R.id.hotspot_daily_item_bg;
      ImageView hotspotDailyItemBg = ViewBindings.findChildViewById(rootView, id);
      if (hotspotDailyItemBg == null) {
        break missingId;
      }

      id = R.id.hotspot_daily_item_bg_layout;
      RelativeLayout hotspotDailyItemBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotspotDailyItemBgLayout == null) {
        break missingId;
      }

      id = R.id.hotspot_daily_item_date;
      DateView hotspotDailyItemDate = ViewBindings.findChildViewById(rootView, id);
      if (hotspotDailyItemDate == null) {
        break missingId;
      }

      id = R.id.hotspot_daily_item_title;
      TextView hotspotDailyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotspotDailyItemTitle == null) {
        break missingId;
      }

      id = R.id.hotspot_daily_item_year_month;
      TextView hotspotDailyItemYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (hotspotDailyItemYearMonth == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view given to bind is a LinearLayout, as the top
      // element of this layout must be.
      return new HotspotDailyItemBinding((LinearLayout) rootView, hotspotDailyItemBg,
          hotspotDailyItemBgLayout, hotspotDailyItemDate, hotspotDailyItemTitle,
          hotspotDailyItemYearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
