/*
 * Binds a layout rooted at a RelativeLayout to eight required child views: five TextViews, two
 * LinearLayouts and a nested RelativeLayout. Both inflate methods inflate the layout detached and
 * pass the root to bind. bind runs the lookups in a fixed order and throws with the name of the
 * first id it cannot find. Otherwise it casts the root and builds the binding through the private
 * constructor, which keeps the views in final fields.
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

public final class StatisticBabyinfoGrowLayoutBinding implements ViewBinding {
  /**
   * The outer RelativeLayout, kept apart from the nested growNoDataGuideRl; bind casts the root to
   * this class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout growCaseLl;

  @NonNull
  public final TextView growCaseTitleTv;

  @NonNull
  public final TextView growCaseTv;

  @NonNull
  public final TextView growHeaderTv;

  @NonNull
  public final TextView growKgTv;

  @NonNull
  public final RelativeLayout growNoDataGuideRl;

  @NonNull
  public final LinearLayout growNoDataHintLl;

  @NonNull
  public final TextView heightTv;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private StatisticBabyinfoGrowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout growCaseLl, @NonNull TextView growCaseTitleTv,
      @NonNull TextView growCaseTv, @NonNull TextView growHeaderTv, @NonNull TextView growKgTv,
      @NonNull RelativeLayout growNoDataGuideRl, @NonNull LinearLayout growNoDataHintLl,
      @NonNull TextView heightTv) {
    this.rootView = rootView;
    this.growCaseLl = growCaseLl;
    this.growCaseTitleTv = growCaseTitleTv;
    this.growCaseTv = growCaseTv;
    this.growHeaderTv = growHeaderTv;
    this.growKgTv = growKgTv;
    this.growNoDataGuideRl = growNoDataGuideRl;
    this.growNoDataHintLl = growNoDataHintLl;
    this.heightTv = heightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticBabyinfoGrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticBabyinfoGrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root and not parent; attaching happens
    // below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.statistic_babyinfo_grow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticBabyinfoGrowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of assignments decides which id is reported. For example, if grow_header_tv and
    // height_tv are both missing, the first three lookups pass and only grow_header_tv is named.
    missingId: {
      id = R.id.grow_case_ll;
      LinearLayout growCaseLl = ViewBindings.findChildViewById(rootView, id);
      if (growCaseLl == null) {
        break missingId;
      }

      id = R.id.grow_case_title_tv;
      TextView growCaseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (growCaseTitleTv == null) {
        break missingId;
      }

      id = R.id.grow_case_tv;
      TextView growCaseTv = ViewBindings.findChildViewById(rootView, id);
      if (growCaseTv == null) {
        break missingId;
      }

      id = R.id.grow_header_tv;
      TextView growHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (growHeaderTv == null) {
        break missingId;
      }

      id = R.id.grow_kg_tv;
      TextView growKgTv = ViewBindings.findChildViewById(rootView, id);
      if (growKgTv == null) {
        break missingId;
      }

      id = R.id.grow_no_data_guide_rl;
      RelativeLayout growNoDataGuideRl = ViewBindings.findChildViewById(rootView, id);
      if (growNoDataGuideRl == null) {
        break missingId;
      }

      id = R.id.grow_no_data_hint_ll;
      LinearLayout growNoDataHintLl = ViewBindings.findChildViewById(rootView, id);
      if (growNoDataHintLl == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new StatisticBabyinfoGrowLayoutBinding((RelativeLayout) rootView, growCaseLl,
          growCaseTitleTv, growCaseTv, growHeaderTv, growKgTv, growNoDataGuideRl, growNoDataHintLl,
          heightTv);
    }
    // getResourceName gives the full package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
