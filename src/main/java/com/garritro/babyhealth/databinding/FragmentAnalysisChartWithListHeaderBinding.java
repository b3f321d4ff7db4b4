/*
 * Binds the header part of the analysis chart-with-list screen: a LinearLayout root holding a
 * TextView, an ImageView and a ChartView. The inflate overloads inflate the layout detached and
 * route the root through bind. bind checks the three ids in turn and builds the holder only when
 * all are present.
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
import com.garritro.lib.ui.view.chart.ChartView;

public final class FragmentAnalysisChartWithListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView babyInfo;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final ChartView chartView;

  private FragmentAnalysisChartWithListHeaderBinding(@NonNull LinearLayout root,
      @NonNull TextView babyInfo, @NonNull ImageView calendar, @NonNull ChartView chartView) {
    this.root = root;
    this.babyInfo = babyInfo;
    this.calendar = calendar;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAnalysisChartWithListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisChartWithListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as this layout's own LinearLayout root, which
    // bind then casts. The parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_analysis_chart_with_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisChartWithListHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the first
    // child that was not found. For example, a missing calendar image leaves id at
    // analysis_chart_with_list_header_calendar.
    missingId: {
      id = R.id.analysis_chart_with_list_header_babyinfo;
      TextView babyInfo = ViewBindings.findChildViewById(rootView, id);
      if (babyInfo == null) {
        break missingId;
      }

      id = R.id.analysis_chart_with_list_header_calendar;
      ImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.analysis_chart_with_list_header_chartview;
      ChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // Unlike the other analysis layouts this root is a LinearLayout; a different root type
      // throws ClassCastException on this cast.
      return new FragmentAnalysisChartWithListHeaderBinding((LinearLayout) rootView, babyInfo,
          calendar, chartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
