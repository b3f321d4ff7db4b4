/*
 * Binds the widget_chartview layout, a RelativeLayout root with eleven required children: title
 * and value texts, a first-visible-item text, legend and Y-axis layouts and titles, a
 * ChartView.ChartViewBackground and a RecyclerView. bind looks each child up in a fixed order and
 * builds the holder only when every lookup succeeds. Otherwise it throws NullPointerException
 * naming the first ID that failed. inflate always ends in bind. Every field is final and set once
 * in the private constructor.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.chart.ChartView;

public final class WidgetChartviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as BaseTextView, like the two axis titles and the chart title, while chartviewValue
     * below is a plain TextView.
     */
    @NonNull
    public final BaseTextView chartviewFirstVisibleItemInfo;

    @NonNull
    public final LinearLayout chartviewLegendLayout;

    @NonNull
    public final BaseTextView chartviewTitle;

    @NonNull
    public final TextView chartviewValue;

    @NonNull
    public final LinearLayout chartviewYAxisLayout;

    @NonNull
    public final LinearLayout chartviewYAxisRightLayout;

    @NonNull
    public final BaseTextView chartviewYAxisRightTitle;

    @NonNull
    public final BaseTextView chartviewYAxisTitle;

    @NonNull
    public final RelativeLayout chartviewYAxisTitleLayout;

    /**
     * The type is a class nested in ChartView, so the child with this ID must be exactly that
     * class or a subclass, or bind's cast fails.
     */
    @NonNull
    public final ChartView.ChartViewBackground charviewBackground;

    @NonNull
    public final RecyclerView charviewList;

    private WidgetChartviewBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView chartviewFirstVisibleItemInfo, @NonNull LinearLayout chartviewLegendLayout, @NonNull BaseTextView chartviewTitle, @NonNull TextView chartviewValue, @NonNull LinearLayout chartviewYAxisLayout, @NonNull LinearLayout chartviewYAxisRightLayout, @NonNull BaseTextView chartviewYAxisRightTitle, @NonNull BaseTextView chartviewYAxisTitle, @NonNull RelativeLayout chartviewYAxisTitleLayout, @NonNull ChartView.ChartViewBackground charviewBackground, @NonNull RecyclerView charviewList) {
        this.rootView = rootView;
        this.chartviewFirstVisibleItemInfo = chartviewFirstVisibleItemInfo;
        this.chartviewLegendLayout = chartviewLegendLayout;
        this.chartviewTitle = chartviewTitle;
        this.chartviewValue = chartviewValue;
        this.chartviewYAxisLayout = chartviewYAxisLayout;
        this.chartviewYAxisRightLayout = chartviewYAxisRightLayout;
        this.chartviewYAxisRightTitle = chartviewYAxisRightTitle;
        this.chartviewYAxisTitle = chartviewYAxisTitle;
        this.chartviewYAxisTitleLayout = chartviewYAxisTitleLayout;
        this.charviewBackground = charviewBackground;
        this.charviewList = charviewList;
    }

    @NonNull
    public static WidgetChartviewBinding bind(@NonNull View view) {
        // Each step sets id before its lookup, so id always names the lookup in progress. For
        // example, if the title is found but chartview_value is not, id is left as
        // R.id.chartview_value and the error names it.
        int id = R.id.chartview_first_visible_item_info;
        BaseTextView chartviewFirstVisibleItemInfo = (BaseTextView) ViewBindings.findChildViewById(view, id);
        if (chartviewFirstVisibleItemInfo != null) {
            id = R.id.chartview_legend_layout;
            LinearLayout chartviewLegendLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (chartviewLegendLayout != null) {
                id = R.id.chartview_title;
                BaseTextView chartviewTitle = (BaseTextView) ViewBindings.findChildViewById(view, id);
                if (chartviewTitle != null) {
                    id = R.id.chartview_value;
                    TextView chartviewValue = (TextView) ViewBindings.findChildViewById(view, id);
                    if (chartviewValue != null) {
                        id = R.id.chartview_y_axis_layout;
                        LinearLayout chartviewYAxisLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (chartviewYAxisLayout != null) {
                            id = R.id.chartview_y_axis_right_layout;
                            LinearLayout chartviewYAxisRightLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (chartviewYAxisRightLayout != null) {
                                id = R.id.chartview_y_axis_right_title;
                                BaseTextView chartviewYAxisRightTitle = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                if (chartviewYAxisRightTitle != null) {
                                    id = R.id.chartview_y_axis_title;
                                    BaseTextView chartviewYAxisTitle = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                    if (chartviewYAxisTitle != null) {
                                        id = R.id.chartview_y_axis_title_layout;
                                        RelativeLayout chartviewYAxisTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (chartviewYAxisTitleLayout != null) {
                                            id = R.id.charview_background;
                                            // Each cast runs before its null check, so a child of
                                            // the wrong class stops bind with ClassCastException
                                            // instead of the message below.
                                            ChartView.ChartViewBackground charviewBackground = (ChartView.ChartViewBackground) ViewBindings.findChildViewById(view, id);
                                            if (charviewBackground != null) {
                                                id = R.id.charview_list;
                                                RecyclerView charviewList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (charviewList != null) {
                                                    // The root is cast here, so bind needs a
                                                    // RelativeLayout root even when all children are
                                                    // present.
                                                    return new WidgetChartviewBinding((RelativeLayout) view, chartviewFirstVisibleItemInfo, chartviewLegendLayout, chartviewTitle, chartviewValue, chartviewYAxisLayout, chartviewYAxisRightLayout, chartviewYAxisRightTitle, chartviewYAxisTitle, chartviewYAxisTitleLayout, charviewBackground, charviewList);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check. The lookups after that point never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WidgetChartviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetChartviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so that bind sees the new root directly. A null viewGroup
        // with attachToParent true makes addView throw.
        View inflate = layoutInflater.inflate(R.layout.widget_chartview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
