/*
 * Inflates or wraps the widget_radar_chart layout and binds five CheckBoxes, item0 to item4, plus
 * one RadarChartView.RadarChartValueView. bind resolves the six children in index order and builds
 * the binding only when all are present; otherwise it throws an exception naming the first absent
 * ID. The public fields are final and assigned once in the private constructor.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.RadarChartView;

public final class WidgetRadarChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox item0;

  @NonNull
  public final CheckBox item1;

  @NonNull
  public final CheckBox item2;

  @NonNull
  public final CheckBox item3;

  @NonNull
  public final CheckBox item4;

  @NonNull
  public final RadarChartView.RadarChartValueView valueView;

  private WidgetRadarChartBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox item0,
      @NonNull CheckBox item1, @NonNull CheckBox item2, @NonNull CheckBox item3,
      @NonNull CheckBox item4, @NonNull RadarChartView.RadarChartValueView valueView) {
    this.rootView = rootView;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRadarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root has no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRadarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_radar_chart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; addView on a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRadarChartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still readable after a break.
    int id;
    missingId: {
      id = R.id.radar_chart_item0;
      CheckBox item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.radar_chart_item1;
      CheckBox item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.radar_chart_item2;
      CheckBox item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.radar_chart_item3;
      CheckBox item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.radar_chart_item4;
      CheckBox item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.radar_chart_value_view;
      // The value view is looked up last, so if it and a CheckBox are both missing, the CheckBox
      // ID is the one reported.
      RadarChartView.RadarChartValueView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new WidgetRadarChartBinding((RelativeLayout) rootView, item0, item1, item2, item3,
          item4, valueView);
    }
    // Reached only through a break; the message uses the resource name rather than the raw
    // integer, so the failing ID is readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
