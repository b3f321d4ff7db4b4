/*
 * Binds the day-signs grid item layout to typed fields: a LinearLayout root holding a
 * RelativeLayout, a CompleteGridView and month and year TextViews. Both inflate overloads produce
 * the root view and end in bind. bind is the one place that checks each required child exists and
 * then builds the instance.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;

public final class ItemDaySignsGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dayRl;

  @NonNull
  public final CompleteGridView signsGridItems;

  @NonNull
  public final TextView signsMonthTv;

  @NonNull
  public final TextView signsYearTv;

  private ItemDaySignsGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dayRl, @NonNull CompleteGridView signsGridItems,
      @NonNull TextView signsMonthTv, @NonNull TextView signsYearTv) {
    this.rootView = rootView;
    this.dayRl = dayRl;
    this.signsGridItems = signsGridItems;
    this.signsMonthTv = signsMonthTv;
    this.signsYearTv = signsYearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySignsGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySignsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout parameters from it, but attach
    // is forced to false. Attaching happens on the next line only when asked for, and a null
    // parent then fails in addView.
    View root = inflater.inflate(R.layout.item_day_signs_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySignsGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id naming the
    // first missing child. The four checks run in a fixed order, so a layout missing two of these
    // views reports only the earlier one.
    missingId: {
      id = R.id.day_rl;
      RelativeLayout dayRl = ViewBindings.findChildViewById(rootView, id);
      if (dayRl == null) {
        break missingId;
      }

      id = R.id.signs_grid_items;
      CompleteGridView signsGridItems = ViewBindings.findChildViewById(rootView, id);
      if (signsGridItems == null) {
        break missingId;
      }

      id = R.id.signs_month_tv;
      TextView signsMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (signsMonthTv == null) {
        break missingId;
      }

      id = R.id.signs_year_tv;
      TextView signsYearTv = ViewBindings.findChildViewById(rootView, id);
      if (signsYearTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-ID error.
      return new ItemDaySignsGridLayoutBinding((LinearLayout) rootView, dayRl, signsGridItems,
          signsMonthTv, signsYearTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
