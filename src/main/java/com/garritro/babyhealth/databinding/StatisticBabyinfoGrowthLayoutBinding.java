/*
 * Wraps the statistic_babyinfo_growth_layout view tree in a ViewBinding that holds typed
 * references to its root RelativeLayout and seven child views. Callers use an inflate overload,
 * which inflates the layout and passes the root to bind, or call bind on a view that is already
 * inflated. bind resolves every child by id before calling the private constructor, so an instance
 * exists only once all seven views were found.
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

public final class StatisticBabyinfoGrowthLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View abilityViewLine;

  @NonNull
  public final LinearLayout growthAppraisalContentLl;

  @NonNull
  public final TextView growthAppraisalTitleTv;

  @NonNull
  public final TextView growthAppraisalTv;

  @NonNull
  public final RelativeLayout growthNoDataGuideRl;

  @NonNull
  public final LinearLayout growthNoDataHintLl;

  @NonNull
  public final TextView noTestHintTv;

  /**
   * Private so that instances come only from bind, after each argument has already been checked
   * for null.
   */
  private StatisticBabyinfoGrowthLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View abilityViewLine, @NonNull LinearLayout growthAppraisalContentLl,
      @NonNull TextView growthAppraisalTitleTv, @NonNull TextView growthAppraisalTv,
      @NonNull RelativeLayout growthNoDataGuideRl, @NonNull LinearLayout growthNoDataHintLl,
      @NonNull TextView noTestHintTv) {
    this.rootView = rootView;
    this.abilityViewLine = abilityViewLine;
    this.growthAppraisalContentLl = growthAppraisalContentLl;
    this.growthAppraisalTitleTv = growthAppraisalTitleTv;
    this.growthAppraisalTv = growthAppraisalTv;
    this.growthNoDataGuideRl = growthNoDataGuideRl;
    this.growthNoDataHintLl = growthNoDataHintLl;
    this.noTestHintTv = noTestHintTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticBabyinfoGrowthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticBabyinfoGrowthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below, so the result is the
    // layout's own root rather than the parent. A given parent still supplies layout params; with
    // attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.statistic_babyinfo_growth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticBabyinfoGrowthLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    // A break leaves this labeled block with id still holding the view that was not found. Lookup
    // order decides which one is reported: if both ability_view_line and no_test_hint_tv are
    // absent, only ability_view_line is named.
    missingId: {
      id = R.id.ability_view_line;
      View abilityViewLine = ViewBindings.findChildViewById(rootView, id);
      if (abilityViewLine == null) {
        break missingId;
      }

      id = R.id.growth_appraisal_content_ll;
      LinearLayout growthAppraisalContentLl = ViewBindings.findChildViewById(rootView, id);
      if (growthAppraisalContentLl == null) {
        break missingId;
      }

      id = R.id.growth_appraisal_title_tv;
      TextView growthAppraisalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (growthAppraisalTitleTv == null) {
        break missingId;
      }

      id = R.id.growth_appraisal_tv;
      TextView growthAppraisalTv = ViewBindings.findChildViewById(rootView, id);
      if (growthAppraisalTv == null) {
        break missingId;
      }

      id = R.id.growth_no_data_guide_rl;
      RelativeLayout growthNoDataGuideRl = ViewBindings.findChildViewById(rootView, id);
      if (growthNoDataGuideRl == null) {
        break missingId;
      }

      id = R.id.growth_no_data_hint_ll;
      LinearLayout growthNoDataHintLl = ViewBindings.findChildViewById(rootView, id);
      if (growthNoDataHintLl == null) {
        break missingId;
      }

      id = R.id.no_test_hint_tv;
      TextView noTestHintTv = ViewBindings.findChildViewById(rootView, id);
      if (noTestHintTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new StatisticBabyinfoGrowthLayoutBinding((RelativeLayout) rootView, abilityViewLine,
          growthAppraisalContentLl, growthAppraisalTitleTv, growthAppraisalTv,
          growthNoDataGuideRl, growthNoDataHintLl, noTestHintTv);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
