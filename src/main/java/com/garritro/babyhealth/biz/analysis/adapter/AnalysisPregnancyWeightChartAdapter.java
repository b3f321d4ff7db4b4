/*
 * Draws a pregnancy weight line chart in weekly columns, with a band of expected weight built from
 * the pre-pregnancy height and weight stored in the profile. refresh loads that height and weight
 * and computes the BMI, which picks one of four gain tables. getReferenceRange adds the chosen row
 * to the pre-pregnancy weight for each column. buildDayPoints lays out one five-week opening
 * column and then one column per week from 280 days before the due date. checkPointVisible fills
 * each column with a logged weight, and adjustIndexRange sizes the vertical axis so both the data
 * and the band fit.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.chart.ChartStyle;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

public class AnalysisPregnancyWeightChartAdapter extends AnalysisPregnancyBaseChartAdapter {

	private static final String TAG = "AnalysisPregnancyWeightChartAdapter";

	// 营养不良
	private final static float[][] underweightTable = { { 0.0f, 1.0f }, { 0.425f, 1.25f }, { 0.51f, 1.5f },
			{ 0.595f, 1.75f }, { 0.68f, 2.0f }, { 0.765f, 2.25f }, { 0.85f, 2.5f }, { 0.935f, 2.75f },
			{ 1.02f, 3.0f }, { 1.105f, 3.25f }, { 1.53f, 3.785f }, { 1.955f, 4.32f }, { 2.38f, 4.855f },
			{ 2.805f, 5.39f }, { 3.23f, 5.925f }, { 3.655f, 6.46f }, { 4.08f, 6.995f }, { 4.505f, 7.53f },
			{ 4.93f, 8.065f }, { 5.355f, 8.6f }, { 5.78f, 9.135f }, { 6.205f, 9.67f }, { 6.63f, 10.205f },
			{ 7.055f, 10.74f }, { 7.48f, 11.275f }, { 7.905f, 11.81f }, { 8.33f, 12.345f }, { 8.755f, 12.88f },
			{ 9.18f, 13.415f }, { 9.605f, 13.95f }, { 10.03f, 14.485f }, { 10.455f, 15.02f },
			{ 10.88f, 15.555f }, { 11.305f, 16.09f }, { 11.73f, 16.625f }, { 12.155f, 17.16f },
			{ 12.58f, 17.695f }, };

	// 正常体重
	private final static float[][] normalWeightTable = { { 0.0f, 1.0f }, { 0.425f, 1.25f }, { 0.51f, 1.5f },
			{ 0.595f, 1.75f }, { 0.68f, 2.0f }, { 0.765f, 2.25f }, { 0.85f, 2.5f }, { 0.935f, 2.75f },
			{ 1.02f, 3.0f }, { 1.105f, 3.25f }, { 1.485f, 3.73f }, { 1.865f, 4.21f }, { 2.245f, 4.69f },
			{ 2.625f, 5.17f }, { 3.005f, 5.65f }, { 3.385f, 6.13f }, { 3.765f, 6.61f }, { 4.145f, 7.09f },
			{ 4.525f, 7.57f }, { 4.905f, 8.05f }, { 5.285f, 8.53f }, { 5.665f, 9.01f }, { 6.045f, 9.49f },
			{ 6.425f, 9.97f }, { 6.805f, 10.45f }, { 7.185f, 10.93f }, { 7.565f, 11.41f }, { 7.945f, 11.89f },
			{ 8.325f, 12.37f }, { 8.705f, 12.85f }, { 9.085f, 13.33f }, { 9.465f, 13.81f }, { 9.845f, 14.29f },
			{ 10.225f, 14.77f }, { 10.605f, 15.25f }, { 10.985f, 15.73f }, { 11.365f, 16.21f }, };

	// 超重
	private final static float[][] overweightTable = { { 0.0f, 1.0f }, { 0.425f, 1.25f }, { 0.51f, 1.5f },
			{ 0.595f, 1.75f }, { 0.68f, 2.0f }, { 0.765f, 2.25f }, { 0.85f, 2.5f }, { 0.935f, 2.75f },
			{ 1.02f, 3.0f }, { 1.105f, 3.25f }, { 1.335f, 3.555f }, { 1.565f, 3.86f }, { 1.795f, 4.165f },
			{ 2.025f, 4.47f }, { 2.255f, 4.775f }, { 2.485f, 5.08f }, { 2.715f, 5.385f }, { 2.945f, 5.69f },
			{ 3.175f, 5.995f }, { 3.405f, 6.3f }, { 3.635f, 6.605f }, { 3.865f, 6.91f }, { 4.095f, 7.215f },
			{ 4.325f, 7.52f }, { 4.555f, 7.825f }, { 4.785f, 8.13f }, { 5.015f, 8.435f }, { 5.245f, 8.74f },
			{ 5.475f, 9.045f }, { 5.705f, 9.35f }, { 5.935f, 9.655f }, { 6.165f, 9.96f }, { 6.395f, 10.265f },
			{ 6.625f, 10.57f }, { 6.855f, 10.875f }, { 7.085f, 11.18f }, { 7.315f, 11.485f }, };

	// 肥胖
	private final static float[][] obeseWeightTable = { { 0.0f, 0.66f }, { 0.2f, 0.825f }, { 0.24f, 0.99f },
			{ 0.28f, 1.155f }, { 0.32f, 1.32f }, { 0.36f, 1.485f }, { 0.4f, 1.65f }, { 0.44f, 1.815f },
			{ 0.48f, 1.98f }, { 0.52f, 2.145f }, { 0.68f, 2.395f }, { 0.84f, 2.645f }, { 1.0f, 2.895f },
			{ 1.16f, 3.145f }, { 1.32f, 3.395f }, { 1.48f, 3.645f }, { 1.64f, 3.895f }, { 1.8f, 4.145f },
			{ 1.96f, 4.395f }, { 2.12f, 4.645f }, { 2.28f, 4.895f }, { 2.44f, 5.145f }, { 2.6f, 5.395f },
			{ 2.76f, 5.645f }, { 2.92f, 5.895f }, { 3.08f, 6.145f }, { 3.24f, 6.395f }, { 3.4f, 6.645f },
			{ 3.56f, 6.895f }, { 3.72f, 7.145f }, { 3.88f, 7.395f }, { 4.04f, 7.645f }, { 4.2f, 7.895f },
			{ 4.36f, 8.145f }, { 4.52f, 8.395f }, { 4.68f, 8.645f }, { 4.84f, 8.895f }, };

	/**
	 * Pre-pregnancy weight from the profile; it stays 0 until loadPregnancyHeightWeight finds one,
	 * and 0 removes the reference band and makes adjustIndexRange fall back to a fixed range.
	 */
	private float pregnancyWeight = 0.0f;

	/**
	 * Height in centimetres, since loadPregnancyHeightWeight divides it by 100 to get metres for
	 * the BMI.
	 */
	private float pregnancyHeight = 0.0f;

	/**
	 * Weight divided by the square of the height in metres; it selects the gain table in
	 * getReferenceRange and stays 0 while the height is missing.
	 */
	private float bodyMassIndex = 0.0f;

	public AnalysisPregnancyWeightChartAdapter(Context context, boolean visible) {
		this(context, visible, 0, false);
	}

	public AnalysisPregnancyWeightChartAdapter(Context context, boolean visible, float extra, boolean isPreviewOnly) {
		// Every public constructor ends up with 11 visible weekly columns.
		this(context, 11, visible, extra, isPreviewOnly);
	}

	protected AnalysisPregnancyWeightChartAdapter(Context context, int visibleItemCount, boolean visible, float extra, boolean isPreviewOnly) {
		super(context, visibleItemCount, visible, extra, isPreviewOnly);
	}

	@Override
	public boolean checkPointVisible(int x, AnalysisChartData.AnalysisChartDataLineInfo analysisChartDataLineInfo, AnalysisChartData.AnalysisChartDataPointInfo pointInfo) {
		boolean result = true;
		// Only the single log returned for this column's span is plotted, so several logs in one
		// week show as one point.
		FindLogDatasIndex.DayLog day = AnalysisUtil.getLastLog((BaseActivity) context, dataIndexes, pointInfo.getPointStartTs(), pointInfo.getPointEndTs(),
				getLabels());
		float weight = 0;
		if (day != null) {
			weight = getLogWeight(day);

			float percent = 0;
			// Column 0 keeps its point at the left edge. Later columns place it at the fraction of
			// the week where the log's day begins, e.g. a log on the fourth day of the week gives
			// 3/7 ≈ 0.43.
			if (x != 0) {
				long dayStart = DateTimeUtil.getDayStartTimestamp(day.getEventTime());
				percent = (float) (dayStart - pointInfo.getPointStartTs()) / (pointInfo.getPointEndTs() - pointInfo.getPointStartTs());
			}
			// The label is the weight trimmed of trailing zeros, with the unit added only on a
			// month axis.
			pointInfo.set(new float[] { weight }, Util.formatFloatStripTailingZeros(weight, getLineCount()) + (isMonthAxis() ? getUnitText() : ""), percent);
		} else {
			result = false;
		}

		// The outcome depends only on the weight: a missing log, or a log with no weight (0),
		// hides the point.
		if (weight > 0) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public int getAxisItemCount() {
		// The preview keeps six grid rows; adjustIndexRange and the home subclass's item height
		// both use this count.
		if (isPreviewOnly()) {
			return 6;
		}
		return super.getAxisItemCount();
	}

	@Override
	protected void buildDayPoints() {
		long preBirthday = DateTimeUtil.getDayStartTimestamp(ProfileUtil.getPreBirthday());
		long birthday = DateTimeUtil.getDayStartTimestamp(UserInforUtil.getBabyBirthdayTimestamp());

		// Despite its name, this holds the end of today; later it marks the last column that may
		// be visible.
		long currentDayStart = DateTimeUtil.getCurrentTimestamp();
		currentDayStart = DateTimeUtil.getDayEndTimestamp(currentDayStart);

		long end;

		// A stored due date is preferred, and the baby's birthday is used when none is set.
		long dueDay = preBirthday > 0 ? preBirthday : birthday;

		// The timeline starts 280 days (40 weeks) before the due date.
		long itemStart = DateTimeUtil.getDayStartTimestamp(DateTimeUtil.getAddDayTimestamp(dueDay, -280));

		// Three cases set the end. While pregnant it is today plus getWeekStep weeks, and outside
		// preview at least the due date. If the timeline starts after the recorded birthday, it
		// ends at the due date. Otherwise it ends getWeekStep weeks after the birthday.
		if (ProfileUtil.isPregnant(context)) {
			if (isPreviewOnly()) {
				end = DateTimeUtil.getAddDayTimestamp(currentDayStart, getWeekStep() * 7);

				end = DateTimeUtil.getDayEndTimestamp(end);
			} else {
				end = DateTimeUtil.getAddDayTimestamp(currentDayStart, getWeekStep() * 7);

				end = DateTimeUtil.getDayEndTimestamp(end);

				if (end < dueDay) {
					end = DateTimeUtil.getDayEndTimestamp(dueDay);
				}
			}
		} else if (itemStart > birthday) {
			end = DateTimeUtil.getDayEndTimestamp(dueDay);

			currentDayStart = dueDay;
		} else {
			end = DateTimeUtil.getAddDayTimestamp(birthday, getWeekStep() * 7);

			end = DateTimeUtil.getDayEndTimestamp(end);

			currentDayStart = birthday;
		}

		long temp = itemStart;

		// The first column spans five weeks (35 days) and ends 1 ms before the next one, so spans
		// never overlap.
		temp = DateTimeUtil.getAddDayTimestamp(temp, 5 * 7);

		addChartData(createLineChartData(itemStart, temp - 1, 0, "", getWeekLabel(0), getReferenceRange(0), true));

		int i = 1;

		int count = 1;
		// Adds one-week columns until the end is passed and at least getVisibleItemCount columns
		// exist, padding the chart with empty future weeks.
		while (temp < end || i < getVisibleItemCount()) {

			if (temp < end) {
				count++;
			}

			// 604800000 ms is one week, so a column is visible when it starts no more than a week
			// after currentDayStart.
			boolean visible = temp - 604800000L <= currentDayStart;

			long next = DateTimeUtil.getAddDayTimestamp(temp, 7);

			addChartData(createLineChartData(temp, next - 1, i, "", getWeekLabel(i), getReferenceRange(i), visible));

			temp = next;

			i++;
		}

		// count counts only the columns that start before the end, the first included. In preview,
		// leading columns are dropped until count fits the visible count; e.g. with 11 visible and
		// count 14, the first three are removed, while trailing padding columns stay.
		if (isPreviewOnly()) {
			while (getVisibleItemCount() < count) {
				removeChartData(0);

				count--;
			}
		}
	}

	@Override
	public float getAxisLength() {
		return getItemHeight() * (getAxisItemCount() - 1);
	}

	@Override
	protected void adjustStartTimestamp() {

		// Limits the window to the last getVisibleItemCount weeks ending on endTs's day; startTs
		// only ever moves later.
		long start = DateTimeUtil.getDayStartTimestamp(endTs) - (getVisibleItemCount() - 1) * 604800000L;
		if (start > startTs) {
			startTs = start;
		}
	}

	protected String getWeekLabel(int i) {
		// Column i is labelled week i+4, e.g. column 3 gives "7周". The same i indexes the gain
		// tables in getReferenceRange.
		if (i == 0) {
			return "5周内";
		}
		return String.valueOf(i + 4) + "周";
	}

	protected int getWeekStep() {
		return 1;
	}

	/**
	 * Logs without data info count as weight 0, which checkPointVisible treats as no point.
	 */
	protected float getLogWeight(FindLogDatasIndex.DayLog day) {
		float result = 0.0f;
		if (day.getDatainfo() != null) {
			result = day.getDatainfo().getWeight();
		}
		return result;
	}

	@Override
	protected boolean isTodayHighlight() {
		return false;
	}

	@Override
	public boolean hasData() {
		// Always reports data, so the chart shows even with no logs.
		return true;
	}

	@Override
	protected void adjustIndexRange() {
		// With no logged range and no pre-pregnancy weight there is nothing to fit, so a fixed
		// 40–160 range is used.
		if (0 == maxIndex && 0 == minIndex && 0.0f == pregnancyWeight) {
			minIndex = 40;
			maxIndex = 160;
		} else {
			// 体重标准线范围
			int min = 0;

			int max = underweightTable.length - 1;

			// In preview, only the table rows for the weeks actually shown are covered: pregnancy
			// week minus 4 maps a week to its row, clamped to the table bounds. If anything
			// throws, the bounds set so far are kept.
			if (isPreviewOnly()) {
				min = 0;
				try {
					min = BabyDateUtil.getPregnantWeek(((AnalysisChartData) getChartData(0)).getLineStartTs()) - 4;

					if (min < 0) {
						min = 0;
					}

					if (min > max) {
						min = max;
					}

					max = BabyDateUtil.getPregnantWeek(((AnalysisChartData) getChartData(getItemCount() - 1)).getLineStartTs()) - 4;

					if (max < 0) {
						max = 0;
					}

					if (max > underweightTable.length - 1) {
						max = underweightTable.length - 1;
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}

			float w = pregnancyWeight;

			float[] range = getReferenceRange(min);

			// The low end comes from the BMI-selected band when one exists (range[1] > 0),
			// otherwise from the underweight table. The top always uses the underweight table's
			// upper column.
			long newMinIndex = range[1] > 0 ? (long) range[0] : (long) (w + underweightTable[min][0]);

			long newMaxIndex = (long) (w + underweightTable[max][1]);

			// An empty range (both 0) is seeded from these values. After that the range only
			// widens, and the low end widens only when a band exists.
			if (0 == maxIndex && 0 == minIndex) {
				minIndex = (long) Math.floor(newMinIndex);
				maxIndex = (long) Math.ceil(newMaxIndex);
			}

			if (newMinIndex < minIndex && range[1] > 0) {
				minIndex = newMinIndex;
			}

			if (maxIndex < newMaxIndex) {
				maxIndex = newMaxIndex;
			}

			if (maxIndex < minIndex) {
				long temp = maxIndex;
				maxIndex = minIndex;
				minIndex = temp;
			}

			// Rows of padding above and below: 2, or 1 in preview. A narrow span gets more padding
			// to centre it, e.g. preview with 6 rows and span 2: 2 < 6 - 2, so dy = (6 - 2) / 2 =
			// 2.
			long dy = 2;
			if (isPreviewOnly()) {
				dy = 1;
			}

			if ((maxIndex - minIndex) < getAxisItemCount() - dy * 2) {
				dy = (getAxisItemCount() - (maxIndex - minIndex)) / 2;
			}

			minIndex = minIndex - dy;

			if (minIndex < 0) {
				minIndex = 0;
			}

			maxIndex = maxIndex + dy;

			// Continuing the example, 50–52 becomes 48–54, step = ceil(6 / 5) = 2, and the top is
			// reset to 48 + 5 × 2 = 58, so every grid row falls on a whole value.
			long step = (long) Math.ceil((maxIndex - minIndex) / (float) (getAxisItemCount() - 1));

			maxIndex = minIndex + (getAxisItemCount() - 1) * step;
		}
	}

	protected float[] getReferenceRange(int index) {
		float[][] table = null;

		// A band exists only when height, weight and BMI are positive. BMI cut-offs at 18.5, 25
		// and 30 choose the underweight, normal, overweight or obese table.
		if (pregnancyHeight > 0 && pregnancyWeight > 0) {
			if (bodyMassIndex > 0) {

				if (bodyMassIndex < 18.5) {
					table = underweightTable;
				} else if (bodyMassIndex < 25) {
					table = normalWeightTable;
				} else if (bodyMassIndex < 30) {
					table = overweightTable;
				} else {
					table = obeseWeightTable;
				}
			}
		}

		// Each row holds a lower and an upper gain added to the pre-pregnancy weight, e.g. weight
		// 50 with the normal table at index 10 gives {51.485, 53.73}. With no band, or an index
		// past the table, the result is {0, 0}.
		if (table != null && index < table.length) {
			return new float[] { pregnancyWeight + table[index][0], pregnancyWeight + table[index][1] };
		}

		return new float[] { 0, 0 };
	}

	protected void loadPregnancyHeightWeight() {

		// The value has the form height|weight. split takes a regex, hence the escaped bar;
		// missing parts leave the previous field values.
		String hw = ProfileUtil.getPregnancyHW();

		if (!TextUtils.isEmpty(hw)) {
			String[] hws = hw.split("\\|");

			if (hws != null) {
				if (hws.length > 0) {
					pregnancyHeight = Util.parseFloat(hws[0]);
				}

				if (hws.length > 1) {
					pregnancyWeight = Util.parseFloat(hws[1]);
				}

				// e.g. "160|55" gives 1.6 m and a BMI of 55 / 2.56 ≈ 21.5, which selects the
				// normal table. A zero height leaves the previous BMI.
				float height = pregnancyHeight / 100.0f;
				if (0 != height) {
					bodyMassIndex = (float) (pregnancyWeight / Math.pow(height, 2));
				}
			}
		}
	}

	@Override
	protected ChartStyle getStyle() {
		return ChartStyle.linear;
	}

	@Override
	protected float computeItemWidth() {
		return isPreview() ? getPreviewItemWidth(): context.getResources().getDimension(R.dimen.chart_view_x_asix_item_width);
	}

	@Override
	protected long[] computeIndexRange() {

		// The Y range comes from the logged values of the first label within the current window.
		return AnalysisUtil.getMinMaxValue((BaseActivity) context, dataIndexes, startTs, endTs, getLabels()[0]);
	}

	@Override
	public void refresh() {
		// Height, weight and BMI are reloaded before the base refresh so that ranges use the
		// current profile.
		loadPregnancyHeightWeight();
		super.refresh();
	}

	@Override
	protected float getPreviewItemWidth() {
		return context.getResources().getDimension(R.dimen.chart_view_x_asix_item_width_preview_pregnancy_weight);
	}

	@Override
	public int getLegendPadding() {
		return 0;
	}

	@Override
	protected float getExtraHeight() {
		// One fifth of the preview column width dimension.
		return context.getResources().getDimension(R.dimen.chart_view_x_asix_item_width_preview) / 5;
	}

	@Override
	public boolean isBackgroundVisible() {
		return true;
	}

	@Override
	public int getPaddingTop() {
		return isPreview() ? 0: 2;
	}

	@Override
	public int getReferenceColor() {
		return SkinCompatResources.getInstance().getColor(R.color.chart_view_reference_line_pregnancy_weight);
	}

	@Override
	public boolean isAnimated() {
		return false;
	}
}
