/*
 * Chart data for the analysis views that adds time ranges to ChartData: each line and each point
 * carries a start and end timestamp in its own info subclass. The accessors here cast the stored
 * entries to those subclasses to read them, so callers must fill the lines and point infos with
 * these subclasses or the casts fail.
 */
package com.garritro.babyhealth.biz.analysis.model;

import com.garritro.lib.ui.view.chart.ChartData;

import java.util.concurrent.CopyOnWriteArrayList;

public class AnalysisChartData extends ChartData {

	/**
	 * Stored by the constructor and visible to subclasses; nothing in this class reads it.
	 */
	protected int mDataCount;
	private int mIndex;


	/**
	 * Looks up the line info by index and casts it, throwing ClassCastException if that entry is a
	 * plain ChartDataLineInfo.
	 */
	public long getLineEndTs(int lineIndex) {
		return ((AnalysisChartDataLineInfo)this.getLines().get(lineIndex)).getLineEndTs();
	}

	public long getLineStartTs(int lineIndex) {
		return ((AnalysisChartDataLineInfo)this.getLines().get(lineIndex)).getLineStartTs();
	}

	public long getPointEndTs(int lineIndex, int pointIndex) {
		return ((AnalysisChartDataPointInfo)this.getPointInfo(lineIndex, pointIndex)).getPointEndTs();
	}

	public long getPointStartTs(int lineIndex, int pointIndex) {
		return ((AnalysisChartDataPointInfo)this.getPointInfo(lineIndex, pointIndex)).getPointStartTs();
	}

	public AnalysisChartData(int dataCount,int index,String unit, String title,float[] yValues,CopyOnWriteArrayList lines){
		super(unit,title,yValues,lines);
		this.mDataCount=dataCount;
		this.mIndex=index;
	}

	public int getIndex() {
		return mIndex;
	}

	/**
	 * Shortcut for the first line, index 0, so the chart needs at least one line.
	 */
	public long getLineEndTs() {
		return this.getLineEndTs(0);
	}

	public long getLineStartTs() {
		return this.getLineStartTs(0);
	}

	public static  class AnalysisChartDataLineInfo extends ChartDataLineInfo {
		private long mLineStartTs;
		private long mLineEndTs;
		public long getLineEndTs() {
			return mLineEndTs;
		}

		public long getLineStartTs() {
			return mLineStartTs;
		}

		public void setLineEndTs(long lineEndTs) {
			this.mLineEndTs = lineEndTs;
		}

		public void setLineStartTs(long lineStartTs) {
			this.mLineStartTs = lineStartTs;
		}

	}

	public static class AnalysisChartDataPointInfo extends ChartDataPointInfo {
		private long mPointStartTs;
		private long mPointEndTs;

		public long getPointEndTs() {
			return mPointEndTs;
		}

		public long getPointStartTs() {
			return mPointStartTs;
		}
		/**
		 * Starts false; only the setter below changes it.
		 */
		private boolean mIsFindFirst=false;

		public boolean isFindFirst() {
			return mIsFindFirst;
		}

		public void setIsFindFirst(boolean isFindFirst) {
			this.mIsFindFirst = isFindFirst;
		}

		public void setPointEndTs(long pointEndTs) {
			this.mPointEndTs = pointEndTs;
		}

		public void setPointStartTs(long pointStartTs) {
			this.mPointStartTs = pointStartTs;
		}

	}

}
