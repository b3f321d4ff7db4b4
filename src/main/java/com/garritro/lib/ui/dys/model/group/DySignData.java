/*
 * Describes one sign-in day. A timestamp, a day label, an extra prize, a sign status and a yuandou
 * amount are all held as strings, and an integer marks whether the entry is today.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;

public class DySignData extends DyBaseData {
    private String dateTimestamp;

    private String dayTime;

    private String extraPrize;

    private String signStatus;

    /**
     * Stored as an int but exposed through getToday as a boolean; only the value 1 reads as true,
     * so the default 0 means not today.
     */
    private int today;

    private String yuandou;

    public String getDateTimestamp() {
        return dateTimestamp;
    }

    public String getDayTime() {
        return dayTime;
    }

    public String getExtraPrize() {
        return extraPrize;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public boolean getToday() {
        return today == 1;
    }

    public String getYuandou() {
        return yuandou;
    }

    public void setDateTimestamp(String dateTimestamp) {
        this.dateTimestamp = dateTimestamp;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public void setExtraPrize(String extraPrize) {
        this.extraPrize = extraPrize;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public void setYuandou(String yuandou) {
        this.yuandou = yuandou;
    }
}
