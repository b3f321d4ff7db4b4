/*
 * Wraps the statistic_babyinfo_more_layout tree in a ViewBinding that exposes its LinearLayout
 * root, three item LinearLayouts and a title TextView. Instances come from inflate, which inflates
 * and delegates, or from bind on an existing view. bind looks up all four children before
 * constructing, so an instance never holds a null child.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class StatisticBabyinfoMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreItemMonthLl;

  @NonNull
  public final LinearLayout moreItemTaskLl;

  @NonNull
  public final LinearLayout moreItemVaccineLl;

  @NonNull
  public final TextView moreTitleTv;

  private StatisticBabyinfoMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreItemMonthLl, @NonNull LinearLayout moreItemTaskLl,
      @NonNull LinearLayout moreItemVaccineLl, @NonNull TextView moreTitleTv) {
    this.rootView = rootView;
    this.moreItemMonthLl = moreItemMonthLl;
    this.moreItemTaskLl = moreItemTaskLl;
    this.moreItemVaccineLl = moreItemVaccineLl;
    this.moreTitleTv = moreTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticBabyinfoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticBabyinfoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so bind always gets the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.statistic_babyinfo_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticBabyinfoMoreLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    // Order of lookups is month, task, vaccine, then title; the first absent view in that order is
    // the one reported.
    missingId: {
      id = R.id.more_item_month_ll;
      LinearLayout moreItemMonthLl = ViewBindings.findChildViewById(rootView, id);
      if (moreItemMonthLl == null) {
        break missingId;
      }

      id = R.id.more_item_task_ll;
      LinearLayout moreItemTaskLl = ViewBindings.findChildViewById(rootView, id);
      if (moreItemTaskLl == null) {
        break missingId;
      }

      id = R.id.more_item_vaccine_ll;
      LinearLayout moreItemVaccineLl = ViewBindings.findChildViewById(rootView, id);
      if (moreItemVaccineLl == null) {
        break missingId;
      }

      id = R.id.more_title_tv;
      TextView moreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new StatisticBabyinfoMoreLayoutBinding((LinearLayout) rootView, moreItemMonthLl,
          moreItemTaskLl, moreItemVaccineLl, moreTitleTv);
    }
    // Only reached by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
