/*
 * Plain data holder for one age period of a task table: a name, an age label and hint, a list of
 * DayViewData rows, a task count, expanded and finished flags and a SkipModel, each read and
 * written through its own getter and setter with no logic between them.
 */
package com.garritro.babyhealth.biz.task.widget;

import com.garritro.lib.api.v66.SkipModel;

import java.util.List;

/**
 * 任务表
 */
public class TaskByAgePeriod {

	private String periodName;

	/**
	 * Like ageHint, this starts as an empty string rather than null, so it can be displayed before
	 * any setter runs.
	 */
	private String ageLabel = "";

	private List<DayViewData> dayList;

	/**
	 * Set on its own, separately from dayList; nothing here keeps it equal to that list's size.
	 */
	private int taskCount;

	private boolean expanded;

	private boolean finished;

	private SkipModel skipModel;

	private String ageHint = "";

	public SkipModel getSkipModel() {
		return skipModel;
	}

	public void setSkipModel(SkipModel skipModel) {
		this.skipModel = skipModel;
	}

	public String getAgeHint() {
		return ageHint;
	}

	public void setAgeHint(String ageHint) {
		this.ageHint = ageHint;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public String getAgeLabel() {
		return ageLabel;
	}

	public void setAgeLabel(String ageLabel) {
		this.ageLabel = ageLabel;
	}

	public int getTaskCount() {
		return taskCount;
	}

	public void setTaskCount(int taskCount) {
		this.taskCount = taskCount;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public List<DayViewData> getDayList() {
		return dayList;
	}

	public void setDayList(List<DayViewData> dayList) {
		this.dayList = dayList;
	}

	public String getPeriodName() {
		return periodName;
	}

	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}
}
