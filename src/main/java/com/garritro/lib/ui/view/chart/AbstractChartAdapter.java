/*
 * Holds the data and layout metrics that the chart item views read while measuring and drawing.
 * The constructor computes fixed sizes once (view size, item width and height, visible item count,
 * start offset) from dimension resources and the screen size, branching on preview, landscape and
 * centre-selected modes. refresh() then reloads the ChartData list through the subclass hooks and
 * sets the value range in minIndex and maxIndex. Subclasses supply loading, the range and titles,
 * and can override mode hooks such as isCenterSelected() and getExtraHeight(). Visibility changes
 * are pushed to a single registered observer.
 */
package com.garritro.lib.ui.view.chart;

import android.content.Context;

import com.garritro.lib.R;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractChartAdapter {

	/**
	 * Number of horizontal axis rows when not centre-selected; the constructor divides the free
	 * vertical space by it.
	 */
	private static final int DEFAULT_ITEM_COUNT = 13;

	private static final String LOG_TAG = "AbstractChartAdapter";

	protected Context context = null;

	private BaseChartObserver observer = null;

	private ArrayList<ChartData> chartDataList = new ArrayList<ChartData>();

	/**
	 * Value range that getValueY maps onto the axis, set by refresh() from computeIndexRange().
	 */
	protected long maxIndex = 0;

	/**
	 * Starts at Integer.MAX_VALUE, so until refresh() runs maxIndex is below minIndex.
	 */
	protected long minIndex = Integer.MAX_VALUE;

	protected float titleHeight = 0;

	protected float yAxisTitleHeight = 0;

	protected float itemHeight = 0;

	protected float yAxisItemWidth = 0;

	protected float itemWidth = 0;

	protected float xAxisItemHeight = 0;

	protected float headerHeight = 0;

	protected float viewWidth = 0;

	protected float viewHeight = 0;

	/**
	 * Preview图表的间距
	 */
	protected float previewMargin = 0f;

	/**
	 * Sizes that depend on this are fixed in the constructor, so setLandscape only affects methods
	 * that test the flag when they are called.
	 */
	private boolean landscape = false;

	private boolean selectable = false;

	/**
	 * How many item columns fit across viewWidth; in centre-selected mode it is forced odd.
	 */
	protected int visibleItemCount = 0;

	/**
	 * Left inset that centres the visible columns in preview; 0 otherwise.
	 */
	protected int offsetStart = 0;

	/**
	 * Taken from hasData() at the start of refresh(), before loadData() runs.
	 */
	protected boolean dataReady = false;

	protected boolean preview = false;

	/**
	 * False while refresh() is rebuilding the data and range, true once the range is set.
	 */
	protected boolean updated = false;

	private int scrollPosition = 0;

	private float extraOffset = 0;

	/**
	 * One flag per item view, filled with true in the constructor; its size never changes
	 * afterwards.
	 */
	private ArrayList<Boolean> itemVisibility = new ArrayList<Boolean>();

	private int itemTotal = 0;

	protected int selectedIndex = -1;

	private static final int NO_VALUE_COLOR = R.color.analysis_preview_no_value;

	private static final int NORMAL_VALUE_COLOR = R.color.analysis_value_normal;

	private ArrayList<ChartLegend> legends = new ArrayList<ChartLegend>();

	public int getScrollPosition() {
		return scrollPosition;
	}

	public void setScrollPosition(int scrollPosition) {
		this.scrollPosition = scrollPosition;
	}

	public void setExtraOffset(float extraOffset) {
		this.extraOffset = extraOffset;
	}

	public float getExtraOffset() {
		return extraOffset;
	}

	public boolean isItemVisible(int index) {
		// Indexes at or past the list size count as visible.
		if (index < this.itemVisibility.size()) {
			return this.itemVisibility.get(index);
		}

		return true;
	}

	public void setItemVisible(int index, boolean visible) {
		// Out-of-range indexes are ignored and no observer is notified.
		if (index < this.itemVisibility.size()) {
			this.itemVisibility.set(index, visible);
			notifyObserver();
		}
	}

	/**
	 * Non-preview height works out to yAxisTitleHeight + itemHeight/2 + getAxisLength() +
	 * xAxisItemHeight, the bottom of the label row drawn under the last grid line; e.g. title 30,
	 * 13 rows of 40, x axis 50 gives 30 + 520 + 50 - 20 = 580.
	 */
	public float getItemViewHeight() {
		if (isPreview()) {
			return getYAxisTitleHeight() + getItemsTotalHeight()
					+ getExtraHeight();
		} else {
			return getYAxisTitleHeight() + getItemsTotalHeight()
					+ getXAxisItemHeight() - getItemHeight() / 2f;
		}
	}

	public int getPaddingTop() {
		return 0;
	}

	/** Whether the labels of the reference lines (one per getPaddingTop() entry) are shown. */
	public boolean isShowReferenceInfo() {
		return getPaddingTop() > 0;
	}

	public boolean isAnimated() {
		return true;
	}

	public void setObserver(BaseChartObserver observer) {
		this.observer = observer;
	}

	/**
	 * Drops the current observer whatever argument is passed.
	 */
	public void clearObserver(BaseChartObserver observer) {
		this.observer = null;
	}

	public void notifyObserver() {
		if (observer != null) {
			observer.onChange();
		}
	}

	public interface BaseChartObserver {
		void onChange();
	}

	public float getViewHeight() {
		return viewHeight;
	}

	public float getViewWidth() {
		return viewWidth;
	}

	public float getXAxisItemHeight() {
		return xAxisItemHeight;
	}

	public float getYAxisItemWidth() {
		return yAxisItemWidth;
	}

	public float getYAxisTitleHeight() {
		return yAxisTitleHeight;
	}

	public int getYAxisTextColor() {
		if (isCenterSelected()) {
			return SkinCompatResources.getInstance().getColor(R.color.chart_center_selected_axis_text_color_normal);
		} else {
			return SkinCompatResources.getInstance().getColor(R.color.chart_axis_text_color);
		}
	}

	public float getItemHeight() {
		return itemHeight;
	}

	protected float getPreviewItemWidth() {
		return context.getResources().getDimension(R.dimen.chart_view_x_asix_item_width_preview);
	}

	protected void adjustIndexRange() {
		// Example: min 9, max 5 becomes min 5, max 5 + 13 - 1 = 17, one unit per axis row.
		if (maxIndex < minIndex) {
			// 最大值肯定比最小值大
			minIndex = maxIndex;
			maxIndex = minIndex + getAxisItemCount() - 1;
		}
	}

	protected float computeItemWidth() {
		float itemWidth;

		if (isPreview()) {
			itemWidth = getPreviewItemWidth();
		} else {
			if (isLandscape()) {
				// Landscape columns are a third of the portrait width.
				itemWidth = context.getResources().getDimension(R.dimen.chart_view_x_asix_item_width) / 3;
			} else {
				itemWidth = context.getResources().getDimension(R.dimen.chart_view_x_asix_item_width);
			}
		}

		return itemWidth;
	}

	protected float computeHeaderHeight() {
		float headerHeight = 0;

		if (isPreview()) {
			headerHeight = context.getResources().getDimension(R.dimen.chart_view_title_height);
		} else {
			if (isLandscape()) {
				headerHeight = context.getResources().getDimension(R.dimen.analysis_except_chart_view_height_landscape);
			} else {
				headerHeight = context.getResources().getDimension(R.dimen.analysis_except_chart_view_height);
			}
		}

		return headerHeight;
	}

	/**
	 * extraPreviewViewHeight of 0 means the screen height minus the header is used; itemViewTotal
	 * sizes the visibility list. Overridable hooks called here run before any subclass field
	 * initialisers, so their overrides must not rely on subclass fields.
	 */
	public AbstractChartAdapter(Context context, boolean preview, float extraPreviewViewHeight, boolean previewTwoLine,
								boolean landscape, int itemViewTotal) {
		this.context = context;
		this.preview = preview;
		this.landscape = landscape;

		this.itemTotal = itemViewTotal;

		for (int i = 0; i < this.itemTotal; i++) {
			itemVisibility.add(true);
		}

		titleHeight = this.context.getResources().getDimension(R.dimen.chart_view_title_height);
		previewMargin = this.context.getResources()
				.getDimension(R.dimen.chart_view_preview_margin);
		yAxisTitleHeight = this.context.getResources().getDimension(R.dimen.chart_view_y_asix_title_height);
		headerHeight = computeHeaderHeight();

		itemWidth = computeItemWidth();

		if (preview) {
			yAxisItemWidth = 0;
			xAxisItemHeight = 0;

			// Example with screen width 1080 and margin 20: two-line gives 1000 by 510, otherwise
			// a square of (1080 - 120) / 2 = 480.
			if (previewTwoLine) {
				viewWidth = ScreenUtil.getScreenWidth(this.context) - previewMargin * 4;
				viewHeight = (ScreenUtil.getScreenWidth(this.context) - previewMargin * 3) / 2;
			} else {
				viewWidth = (ScreenUtil.getScreenWidth(this.context) - previewMargin * 6) / 2;
				viewHeight = viewWidth;
			}

			// Splits what remains of the height evenly across getAxisItemCount() rows.
			itemHeight = (viewHeight - yAxisTitleHeight - headerHeight - getExtraHeight()) / getAxisItemCount();

			// Whole columns only; the leftover width is split evenly on both sides, e.g. width 480
			// and item 100 give 4 columns and offsetStart 40.
			visibleItemCount = (int) ((getViewWidth() - getYAxisItemWidth()) / getItemWidth());
			offsetStart = (int) ((getViewWidth() - getItemWidth() * getVisibleItemCount()) / 2);
		} else {
			yAxisItemWidth = this.context.getResources()
					.getDimension(R.dimen.chart_view_y_asix_item_width);
			xAxisItemHeight = this.context.getResources()
					.getDimension(R.dimen.chart_view_x_asix_item_height);

			viewWidth = ScreenUtil.getScreenWidth(this.context);

			// Exact float comparison: only a value of exactly 0 selects the screen-derived height.
			if (0 == extraPreviewViewHeight) {
				viewHeight = ScreenUtil.getScreenHeight(this.context) - headerHeight;
			} else {
				viewHeight = extraPreviewViewHeight;
			}

			float bottomHeight = 0;

			// Reserves the bottom band: a value, legend or title area in centre-selected mode,
			// otherwise two x-axis label rows.
			if (isCenterSelected()) {
				if (isCenterValueMode()) {
					bottomHeight += context.getResources().getDimension(R.dimen.chart_view_value_area_height);
				} else if (hasLegendArea()) {
					bottomHeight += context.getResources().getDimension(R.dimen.chart_view_legend_area_height);
				} else {
					bottomHeight += context.getResources().getDimension(R.dimen.chart_view_title_area_height);
				}
			} else {
				bottomHeight += 2 * xAxisItemHeight;
			}

			itemHeight = (viewHeight - bottomHeight) / getAxisItemCount();

			// Counts a partly visible column too. Example: width 1080, no y-axis column, item 150
			// gives (1079 / 150) + 1 = 8.19, so 8.
			visibleItemCount = (int) ((getViewWidth() - (isCenterSelected() ? 0 : getYAxisItemWidth()) - 1) / getItemWidth() + 1);

			if (isCenterSelected()) {
				// 调整居中显示，需要可见item为奇数
				if (visibleItemCount % 2 == 0) {
					visibleItemCount -= 1;
					itemWidth = (float) Math.ceil((getViewWidth() + 1) / visibleItemCount);
				}
			}

			offsetStart = 0;
		}
	}

	public void addChartData(ChartData data) {
		if (null != data) {
			chartDataList.add(data);
		}
	}

	public void removeChartData(int index) {
		// An out-of-range index is logged and swallowed rather than thrown.
		try {
			chartDataList.remove(index);
		} catch (Throwable e) {
			LogUtil.e(LOG_TAG, "removeChartData e[" + e + "]");
		}
	}

	public void clearChartData() {
		chartDataList.clear();
	}

	public float getItemWidth() {
		return itemWidth;
	}

	public int getReferenceColor() {
		return SkinCompatResources.getInstance().getColor(R.color.chart_view_reference);
	}

	protected abstract ChartStyle getStyle();

	protected abstract void loadData();

	protected abstract boolean hasData();

	public abstract String getChartTitle();

	public abstract String getUnitText();

	/**
	 * Order matters: the list is emptied, loadData() refills it through addChartData, and
	 * computeIndexRange() runs only after loading so it can see the new items.
	 */
	public void refresh() {
		updated = false;

		clearChartData();

		dataReady = hasData();
		loadData();

		long[] minmaxIndex = computeIndexRange();

		minIndex = minmaxIndex[0];
		maxIndex = minmaxIndex[1];

		adjustIndexRange();

		updated = true;
	}

	public String getLegendLabel(int type) {
		return "";
	}

	protected abstract long[] computeIndexRange();

	public int getLegendPadding() {
		if (isLandscape()) {
			// Landscape padding is two and a half item widths, truncated to int.
			return (int) (getItemWidth() * 2.5);
		} else {
			return 0;
		}
	}

	public boolean shouldDrawXAxisLine(int position) {
		return true;
	}

	public int getStyleResId() {
		return R.style.chart_view_reference;
	}

	public float getItemSpacing() {
		// Gap between items: a third of the width in landscape, a fifth of the preview dimension
		// in preview, a sixth of the width otherwise.
		if (isLandscape()) {
			return getItemWidth() / 3;
		} else {
			if (isPreview()) {
				return context.getResources()
						.getDimension(R.dimen.chart_view_x_asix_item_width_preview)
						/ 5f;
			} else {
				return getItemWidth() / 6;
			}
		}
	}

	public float getItemsTotalHeight() {
		return getItemHeight() * getAxisItemCount();
	}

	public float getAxisLength() {
		// Preview spans all rows; otherwise it spans the count - 1 gaps between the count grid
		// lines drawn by drawYAxisLine.
		if (isPreview()) {
			return getItemHeight() * getAxisItemCount();
		} else {
			return getItemHeight() * (getAxisItemCount() - 1);
		}
	}

	public int getDefaultColor() {
		// Has no alpha bits, so as an ARGB value it is fully transparent unless the alpha is
		// replaced, as getValueColor does.
		return 0xFFFFFF;
	}

	public int getValueTextColor() {
		if (isPreview()) {
			return context.getResources().getColor(R.color.chart_value_text_color);
		} else {
			if (isCenterSelected()) {
				return getDefaultColor();
			} else {
				return context.getResources().getColor(R.color.chart_value_text_color);
			}
		}
	}

	public float getValueTextSize() {
		if (isPreview()) {
			return context.getResources()
					.getDimension(R.dimen.chart_view_value_text_size_preview);
		} else {
			if (isCenterSelected()) {
				return context.getResources()
						.getDimension(R.dimen.chart_center_selected_view_value_text_size);
			} else {
				return context.getResources()
						.getDimension(R.dimen.chart_view_value_text_size);
			}
		}
	}

	public ChartData getChartData(int position) {
		// Negative positions clamp to the first item; positions past the end yield null.
		if (position < 0) {
			position = 0;
		}

		if (position < chartDataList.size()) {
			return chartDataList.get(position);
		} else {
			return null;
		}
	}

	public String getXAxisText2(int position) {
		// Same clamping as getChartData, with an empty string past the end.
		if (position < 0) {
			position = 0;
		}

		if (position < chartDataList.size()) {
			return chartDataList.get(position).getXAxisText();
		} else {
			return "";
		}
	}

	public String getItemInfoText2(int position) {
		// Same clamping as getChartData, with an empty string past the end.
		if (position < 0) {
			position = 0;
		}

		if (position < chartDataList.size()) {
			return chartDataList.get(position).getItemInfoText();
		} else {
			return "";
		}
	}

	public int getAxisTextColorNormal() {
		if (isCenterSelected()) {
			return SkinCompatResources.getInstance().getColor(R.color.chart_center_selected_axis_text_color_normal);
		} else {
			return SkinCompatResources.getInstance().getColor(R.color.chart_axis_text_color);
		}
	}

	public int getAxisTextColorSelected() {
		if (isCenterSelected()) {
			return SkinCompatResources.getInstance().getColor(R.color.chart_center_selected_axis_text_color_selected);
		} else {
			return SkinCompatResources.getInstance().getColor(R.color.chart_axis_text_color);
		}
	}

	public int getAxisLineColorNormal() {
		if (isCenterSelected()) {
			return SkinCompatResources.getInstance().getColor(R.color.chart_center_selected_axis_line_color);
		} else {
			return SkinCompatResources.getInstance().getColor(R.color.chart_axis_line_color);
		}
	}

	public int getAxisLineColorSelected() {
		if (isCenterSelected()) {
			return SkinCompatResources.getInstance().getColor(R.color.chart_center_selected_axis_line_color);
		} else {
			return SkinCompatResources.getInstance().getColor(R.color.chart_axis_line_color);
		}
	}

	public void addLegend(int color, String desc) {
		legends.add(new ChartLegend(color, desc));
	}

	public ArrayList<ChartLegend> getLegends() {
		return legends;
	}

	protected float getExtraHeight() {
		return 0;
	}

	public boolean isBackgroundVisible() {
		return true;
	}

	public boolean isValueVisible() {
		return isNotPreview();
	}

	public int getAxisItemCount() {
		if (isCenterSelected()) {
			// 居中显示，需要位置为奇数，便于选中项居中
			return 7;
		} else {
			return DEFAULT_ITEM_COUNT;
		}
	}

	public boolean isCenterMode() {
		return isCenterSelected();
	}

	public boolean isPreview() {
		return preview;
	}

	public boolean isLandscape() {
		return landscape;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setLandscape(boolean landscape) {
		this.landscape = landscape;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public int getItemCount() {
		if (null == chartDataList) {
			return 0;
		}

		return chartDataList.size();
	}

	public List<ChartData> getChartDataList() {
		return chartDataList;
	}

	public int getOffsetStart() {
		return offsetStart;
	}

	public int getVisibleItemCount() {
		return visibleItemCount;
	}

	public long getMaxIndex() {
		return maxIndex;
	}

	public long getMinIndex() {
		return minIndex;
	}

	public boolean isDataReady() {
		return dataReady;
	}

	public boolean isDrawingEnabled() {
		return false;
	}

	public boolean hasLegendArea() {
		return false;
	}

	public boolean isCenterSelected() {
		return false;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public boolean isSelected(int position) {
		return selectedIndex == position;
	}

	public boolean isUpdated() {
		return updated;
	}

	public int getItemColor(ChartData data, int position) {
		if (isPreview()) {
			return NORMAL_VALUE_COLOR;
		} else {
			return NORMAL_VALUE_COLOR;
		}
	}

	public int getItemAlpha(int position) {
		if (isCenterSelected() && !isSelected(position)) {
			// 153 of 255 is 60% opacity, dimming unselected columns in centre-selected mode.
			return 153;
		} else {
			return 255;
		}
	}

	public boolean shouldShowAxis() {
		if (isCenterSelected()) {
			return true;
		} else {
			return !isPreview();
		}
	}

	public boolean isPreviewOnly() {
		return isPreview();
	}

	public boolean isNotPreview() {
		return !isPreview();
	}

	public boolean isPreviewState() {
		return isPreview();
	}

	public boolean isCenterValueMode() {
		// True only when centre-selected and in preview.
		return isCenterSelected() && !isNotPreview();
	}
}
