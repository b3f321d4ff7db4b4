/*
 * Sign-in card model. It holds a daily image; title, week, date and day texts; a nested
 * current-time holder; a footer button; and a raw integer status. It also inherits an item list
 * from DyDataWithList. The status is stored as an int and exposed only as a boolean.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyButtonData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

/**
 * 签到样式
 */
public class DyCardSignData extends DyDataWithList {

    private DyImageData daily;

    private DyTextData title;

    private DyTextData week;

    private DyTextData date;

    private DyTextData day;

    private CurrentTimeData currentTime;

    private DyButtonData footButton;

    /**
     * 1--今天已签到
     */
    private int status;


    public CurrentTimeData getCurrentTime() {
        return currentTime;
    }

    public DyImageData getDaily() {
        return daily;
    }

    public DyTextData getDate() {
        return date;
    }

    public DyTextData getDay() {
        return day;
    }

    public DyButtonData getFootButton() {
        return footButton;
    }

    /**
     * True only when status equals 1, the value the field's note gives for already signed in
     * today. An unset status (0), or 2, or any other value gives false.
     */
    public boolean getStatus() {
        return status == 1;
    }

    public DyTextData getTitle() {
        return title;
    }

    public DyTextData getWeek() {
        return week;
    }

    public void setCurrentTime(CurrentTimeData currentTime) {
        this.currentTime = currentTime;
    }

    public void setDaily(DyImageData daily) {
        this.daily = daily;
    }

    public void setDate(DyTextData date) {
        this.date = date;
    }

    public void setDay(DyTextData day) {
        this.day = day;
    }

    public void setFootButton(DyButtonData footButton) {
        this.footButton = footButton;
    }

    /**
     * Takes the raw integer, while getStatus returns the derived boolean: setStatus(1) makes
     * getStatus() return true, and setStatus(2) makes it return false.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }

    public void setWeek(DyTextData week) {
        this.week = week;
    }

    /**
     * Wraps the current time as a single string; its accessors are named getCurrentTime and
     * setCurrentTime even though the field is called text.
     */
    public static class CurrentTimeData {
        private String text;

        public String getCurrentTime() {
            return text;
        }

        public void setCurrentTime(String text) {
            this.text = text;
        }
    }
}
