/*
 * Holds the display state of one calendar cell: its date, title, text color and ring progress. A
 * progressFlag above 0 makes BabyCalendarView animate the ring, and progress is a fraction of a
 * turn, so 0.25 becomes 90 degrees. A textColor of 0 is treated as unset. The calendar's millis
 * value serves as the cell's lookup key.
 */
package com.garritro.babyhealth.biz.task.widget;

import java.util.Calendar;

public class DayViewData {

    private int state;
    private Calendar calendar;
    private float progress;
    private String title;
    private int progressFlag;
    private int textColor;

    public int getState() {
        return state;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public float getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public int getProgressFlag() {
        return progressFlag;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProgressFlag(int progressFlag) {
        this.progressFlag = progressFlag;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

}
