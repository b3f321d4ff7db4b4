/*
 * Builds a histogram of total sleep per column on a fixed 0–24 hour axis. For each column,
 * checkPointVisible gathers the sleep logs and clips them to the column span. It then merges
 * overlaps into a sorted list of separate ranges, so shared time counts once, and sums them into
 * hours with an hour-minute label.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.chart.ChartStyle;
import com.garritro.lib.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AnalysisSleepDurationChartAdapter extends BaseAnalysisChartAdapter {

	public AnalysisSleepDurationChartAdapter(Context context, boolean visible) {
		this(context, visible, 0);
	}

	public AnalysisSleepDurationChartAdapter(Context context, boolean visible, float extra) {

		// Four visible columns.
		super(context, 4, visible, extra);
	}

	@Override
	public boolean isCenterSelected() {
		return !super.isPreview();
	}

	@Override
	public boolean checkPointVisible(int x, AnalysisChartData.AnalysisChartDataLineInfo analysisChartDataLineInfo, AnalysisChartData.AnalysisChartDataPointInfo pointInfo) {
		// Starts one day (86400000 ms) early, so a session begun the day before that runs into
		// this column is counted.
		List<FindLogDatasIndex.DayLog> days = AnalysisUtil.getAllDayLogs((BaseActivity) context, dataIndexes, pointInfo.getPointStartTs() - 86400000L, pointInfo.getPointEndTs());

		ArrayList<AnalysisDurationHourInfo> result = new ArrayList<>();

		long s, e;
		for (FindLogDatasIndex.DayLog d : days) {
			s = d.getEventTime();
			e = d.getEndTime();

			// Skips logs that end before they start or that miss the column entirely.
			if (s > e || e < pointInfo.getPointStartTs() || s > pointInfo.getPointEndTs()) {
				continue;
			}

			if (s < pointInfo.getPointStartTs()) {
				s = pointInfo.getPointStartTs();
			}

			if (e > pointInfo.getPointEndTs()) {
				e = pointInfo.getPointEndTs();
			}

			// result stays sorted by start with no overlaps. Each new range is merged into the
			// first range it overlaps, inserted before the first range it ends at or before, or
			// appended at the end.
			boolean handled = false;
			for (int i = 0; i < result.size(); i++) {
				AnalysisDurationHourInfo t = result.get(i);
				boolean merge = false;

				// e.g. existing [2,5] and new [1,4]: the start moves to 1, the end stays 5, and
				// nothing after needs merging.
				if (e > t.getStartTime()) {
					if (s <= t.getStartTime()) {
						t.setStartTime(s);
						handled = true;
						if (e <= t.getEndTime()) {
							merge = false;
						}else {
							t.setEndTime(e);
							merge = true;
						}
					} else if (s >= t.getStartTime() && s < t.getEndTime()) {
						handled = true;
						if (e <= t.getEndTime()) {
							merge = false;
						}else {
							t.setEndTime(e);
							merge = true;
						}
					}
				} else {
					handled = true;
					result.add(i, new AnalysisDurationHourInfo(s, e));
				}

				if (merge) {
					// absorb the following ranges reached by the extended end
					int j = i + 1;
					while (j < result.size()) {
						AnalysisDurationHourInfo n = result.get(j);

						if (t.getEndTime() <= n.getStartTime()) {
							break;
						}

						result.remove(j);

						if (t.getEndTime() < n.getEndTime()) {
							t.setEndTime(n.getEndTime());
							break;
						}
					}
				}
				
				if (handled){
					break;
				}
			}

			if (!handled) {
				// 追加
				result.add(new AnalysisDurationHourInfo(s, e));
			}
		}

		long v = 0;

		for (AnalysisDurationHourInfo i : result) {
			v += i.getDuration();
		}
		
		// Any recorded sleep, even under a minute or zero-length, is shown as one minute so it
		// still gets a bar.
		if ((0 < v && v < 60000L) || (0 == v && result.size() > 0)) {
			v = 60000L;
		} 

		// Milliseconds to hours, e.g. 90 minutes = 5400000 ms gives 1.5.
		float value = (float) v / 1000f / 3600f;

		pointInfo.set(new float[] { value }, DateTimeUtil.getHourMinuteString(v));

		return value > 0;
	}

	/**
	 * Start and end, in ms, of one merged range.
	 */
	private class AnalysisDurationHourInfo {
		public AnalysisDurationHourInfo(long s, long e) {
			startTime = s;
			endTime = e;
		}
		
		private long startTime;
		private long endTime;

		public long getEndTime() {
			return endTime;
		}

		public long getStartTime() {
			return startTime;
		}

		public long getDuration() {
			return endTime - startTime;
		}

		public void setEndTime(long endTime) {
			this.endTime = endTime;
		}

		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}
	}

	private static final String TAG = "AnalysisSleepDurationChartAdapter";

	@Override
	protected ChartStyle getStyle() {
		return ChartStyle.histogram;
	}

	@Override
	protected long[] computeIndexRange() {
		// Fixed axis from 0 to 24 hours.
		return new long[] { 0, 24 };
	}

	@Override
	public boolean isNotPreview() {
		return false;
	}
}
