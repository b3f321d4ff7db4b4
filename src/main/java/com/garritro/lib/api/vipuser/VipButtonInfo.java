/*
 * Serializable state for a VIP button: its type, text, message and an optional warning from
 * GetPayBtn. The type is either given directly or drawn at random by the second constructor.
 */
package com.garritro.lib.api.vipuser;

import java.io.Serializable;
import java.util.Random;

public class VipButtonInfo implements Serializable{

    private int vipButtonType;
    private String vipButtonCase;
    private String vipUrl;
    private int vipPayExchangeSwitch;
    private String showMsg;
    private GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarnInfo;

    /**
     * Upper bound of the random type range.
     */
    private final static int MAX_TYPE = 6;

    private int abtest;

    public VipButtonInfo(int vipButtonType, String showMsg) {
        this.vipButtonType = vipButtonType;
        this.showMsg = showMsg;
    }

    public int getAbtest() {
        return abtest;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public String getVipButtonCase() {
        return vipButtonCase;
    }

    public int getVipButtonType() {
        return vipButtonType;
    }

    public int getVipPayExchangeSwitch() {
        return vipPayExchangeSwitch;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public GetPayBtn.GetPayBtnResponseData.VipWarnInfo getVipWarnInfo() {
        return vipWarnInfo;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    public void setVipButtonCase(String vipButtonCase) {
        this.vipButtonCase = vipButtonCase;
    }

    public void setVipWarnInfo(GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarnInfo) {
        this.vipWarnInfo = vipWarnInfo;
    }

    /**
     * Random().nextInt(6) yields 0 to 5, so adding 1 gives a type from 1 to 6 with equal chance;
     * each call creates a new Random.
     */
    public VipButtonInfo(String vipButtonCase, String showMsg) {
        this.vipButtonType = new Random().nextInt(MAX_TYPE) + 1;
        this.vipButtonCase = vipButtonCase;
        this.showMsg = showMsg;
    }
}
