/*
 * Exposes the two children of the fragment_analysis_chart_base layout, a ChartView and a
 * LinearLayout under a RelativeLayout root, as typed fields. Both inflate overloads inflate the
 * layout without attaching it and then hand the root to bind. bind looks up each required child by
 * id and either builds the holder or throws, so a caller gets a fully filled instance or an
 * exception.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.chart.ChartView;

public final class FragmentAnalysisChartBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ChartView chartView;

  @NonNull
  public final LinearLayout layout;

  private FragmentAnalysisChartBaseBinding(@NonNull RelativeLayout root,
      @NonNull ChartView chartView, @NonNull LinearLayout layout) {
    this.root = root;
    this.chartView = chartView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAnalysisChartBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisChartBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; inflating with
    // attachToRoot false and adding the view afterwards keeps bind working on the layout's own
    // root rather than on the parent. When attachToParent is true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_analysis_chart_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisChartBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // The labelled block lets a failed lookup jump past the constructor with id still holding the
    // missing resource. For example, if the chart view is absent, id stays at
    // analysis_chart_base_chartview and the exception names that id.
    missingId: {
      id = R.id.analysis_chart_base_chartview;
      ChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.analysis_chart_base_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAnalysisChartBaseBinding((RelativeLayout) rootView, chartView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
