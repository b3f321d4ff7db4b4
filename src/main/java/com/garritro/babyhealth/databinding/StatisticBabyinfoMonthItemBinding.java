/*
 * Wraps the statistic_babyinfo_month_item layout, a LinearLayout root holding one hint TextView
 * and one ImageView, in a ViewBinding. The inflate overloads inflate the layout and delegate to
 * bind. bind finds both children by id and only then builds the instance, so its fields are never
 * null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class StatisticBabyinfoMonthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView babyTextHintTv;

  @NonNull
  public final ImageView monthRecordItemIcon;

  private StatisticBabyinfoMonthItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView babyTextHintTv, @NonNull ImageView monthRecordItemIcon) {
    this.rootView = rootView;
    this.babyTextHintTv = babyTextHintTv;
    this.monthRecordItemIcon = monthRecordItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticBabyinfoMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticBabyinfoMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below, so the method always works with the item's
    // own root. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.statistic_babyinfo_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticBabyinfoMonthItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    // baby_text_hint_tv is checked first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.baby_text_hint_tv;
      TextView babyTextHintTv = ViewBindings.findChildViewById(rootView, id);
      if (babyTextHintTv == null) {
        break missingId;
      }

      id = R.id.month_record_item_icon;
      ImageView monthRecordItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthRecordItemIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StatisticBabyinfoMonthItemBinding((LinearLayout) rootView, babyTextHintTv,
          monthRecordItemIcon);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
