/*
 * Footer data holding an action string, an expand limit and a footer text. isExtend compares the
 * action against the TYPE_EXTEND constant.
 */
package com.garritro.lib.ui.dys.model.group;

import android.text.TextUtils;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyV79FootData extends DyBaseData {
    public static final String TYPE_EXTEND = "Expend";

    private String action;

    private int expendLimit;

    private DyTextData footText;

    public String getAction() {
        return action;
    }

    public int getExpendLimit() {
        return expendLimit;
    }

    public DyTextData getFootText() {
        return footText;
    }

    /**
     * TextUtils.equals treats null safely, so a missing action returns false. The match is exact
     * and case-sensitive, so "expend" does not count as extend.
     */
    public boolean isExtend() {
        return TextUtils.equals(action, TYPE_EXTEND);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFootText(DyTextData footText) {
        this.footText = footText;
    }
}
