/*
 * Home-screen variant of the pregnancy weight chart: always in preview, seven columns, and a
 * timeline two weeks past today. The constructor replaces the base layout fields with sizes based
 * on the screen width and a fixed 160 dp height. The colour and text overrides give it a compact
 * look. hasData reports data only when logs exist in the window.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.chart.ChartData;
import com.garritro.lib.util.ScreenUtil;

public class AnalysisPregnancyWeightChartAdapterForHome extends AnalysisPregnancyWeightChartAdapter {

	public AnalysisPregnancyWeightChartAdapterForHome(Context context) {
		super(context, false);

		// Set after super, so it replaces the 11 columns chosen by the base constructor.
		visibleItemCount = 7;

		titleHeight = 0;
		previewMargin = 0;

		yAxisTitleHeight = 0;
		yAxisItemWidth = this.context.getResources().getDimension(R.dimen.chart_view_y_asix_item_width);
		xAxisItemHeight = this.context.getResources().getDimension(R.dimen.chart_view_x_asix_item_height);
		viewWidth = ScreenUtil.getScreenWidth(this.context) - ScreenUtil.dip2px(this.context, 30);
		viewHeight = ScreenUtil.dip2px(this.context, 160);
		// Columns split the width evenly, e.g. a 1050 px view gives 150 px per column.
		itemWidth = viewWidth / getVisibleItemCount();
		headerHeight = 0;

		// getAxisItemCount is 6 here because isPreviewOnly is always true.
		itemHeight = (viewHeight - xAxisItemHeight) / getAxisItemCount();
		offsetStart = 0;
	}

	@Override
	public boolean isValueVisible() {
		return true;
	}

	@Override
	public float getValueTextSize() {
		return ScreenUtil.sp2px(context, 16);
	}

	@Override
	public float getItemSpacing() {
		return ScreenUtil.getScreenDensity(context) * 5;
	}

	@Override
	protected int getWeekStep() {
		// The pregnant timeline ends two weeks after today instead of one.
		return 2;
	}

	@Override
	public int getValueTextColor() {
		return SkinCompatResources.getInstance().getColor(R.color.c8);
	}

	@Override
	public int getReferenceColor() {
		return SkinCompatResources.getInstance().getColor(R.color.c4_transparent70percent);
	}

	@Override
	public int getAxisTextColorNormal() {
		return SkinCompatResources.getInstance().getColor(R.color.c9_transparent70percent);
	}

	@Override
	public int getAxisTextColorSelected() {
		return SkinCompatResources.getInstance().getColor(R.color.c9_transparent70percent);
	}

	@Override
	public int getAxisLineColorNormal() {
		return SkinCompatResources.getInstance().getColor(R.color.c4_transparent30percent);
	}

	@Override
	public int getAxisLineColorSelected() {
		return SkinCompatResources.getInstance().getColor(R.color.c4_transparent30percent);
	}

	@Override
	public boolean isNotPreview() {
		return false;
	}

	@Override
	public boolean hasData() {
		// Unlike the base class, this reports data only when at least one log falls between
		// startTs and endTs.
		long record = AnalysisUtil.getLogCountByColumns((BaseActivity) context, dataIndexes, startTs, endTs, isOnlyLatest(), getLabels());

		return record > 0;
	}

	@Override
	public boolean isPreviewOnly() {
		// Forces preview behaviour (six grid rows, trimmed leading columns) even though the base
		// constructor is passed false.
		return true;
	}

	@Override
	public String getChartTitle() {
		return "";
	}

	@Override
	public int getItemColor(ChartData item, int position) {
		return R.color.c8;
	}

	@Override
	public boolean isPreviewState() {
		return true;
	}
}
