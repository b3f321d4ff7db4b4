/*
 * Binds one cell of the week view, layout widget_weekview_item. Its LinearLayout root holds a day
 * TextView and four CircleImageView children. Both inflate overloads create the cell and pass its
 * root to bind. bind looks up the five children in a fixed order, throws naming the first missing
 * id, and only then casts the root. Instances come only from bind, so every field is non-null once
 * an object exists.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class WidgetWeekviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  /**
   * Typed as CircleImageView, as are medicine, pregnancyMedicine and record. The views under these
   * ids must be that type or a subclass, or bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView grow;

  @NonNull
  public final CircleImageView medicine;

  @NonNull
  public final CircleImageView pregnancyMedicine;

  @NonNull
  public final CircleImageView record;

  private WidgetWeekviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull CircleImageView grow, @NonNull CircleImageView medicine,
      @NonNull CircleImageView pregnancyMedicine, @NonNull CircleImageView record) {
    this.rootView = rootView;
    this.day = day;
    this.grow = grow;
    this.medicine = medicine;
    this.pregnancyMedicine = pregnancyMedicine;
    this.record = record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeekviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeekviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is attached separately below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_weekview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeekviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss, in the order day, grow, medicine, pregnancyMedicine,
      // record. A cell missing both medicine and record reports medicine.
      id = R.id.weekview_item_day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.weekview_item_grow;
      CircleImageView grow = ViewBindings.findChildViewById(rootView, id);
      if (grow == null) {
        break missingId;
      }

      id = R.id.weekview_item_medicine;
      CircleImageView medicine = ViewBindings.findChildViewById(rootView, id);
      if (medicine == null) {
        break missingId;
      }

      id = R.id.weekview_item_pregnancy_medicine;
      CircleImageView pregnancyMedicine = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyMedicine == null) {
        break missingId;
      }

      id = R.id.weekview_item_record;
      CircleImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a wrong root type is
      // reported only when every child id is present.
      return new WidgetWeekviewItemBinding((LinearLayout) rootView, day, grow, medicine,
          pregnancyMedicine, record);
    }
    // id still holds the lookup that failed. getResourceName turns it into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
