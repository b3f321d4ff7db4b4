/*
 * Event carrying whether signing in is done and how many sign-in days there are. Both fields can
 * be changed through setters after construction.
 */
package com.garritro.biz.home;

/**
 * 签到事件
 */

public class SignEvent {
    //是否签到
    private boolean signed;
    //签到天数
    private int signDays;

    /**
     * Leaves signDays at its default of 0; use the two-argument constructor to carry a count.
     */
    public SignEvent(boolean signed) {
        this.signed = signed;
    }

    public int getSignDays() {
        return signDays;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public SignEvent(boolean signed, int signDays) {
        this.signed = signed;
        this.signDays = signDays;
    }

}
