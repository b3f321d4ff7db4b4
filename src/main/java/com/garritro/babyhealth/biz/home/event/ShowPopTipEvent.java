/*
 * Carries one integer tip type, usually one of the three constants, set once in the constructor
 * and read back through getType.
 */
package com.garritro.babyhealth.biz.home.event;

public class ShowPopTipEvent {

    public static final int TIP_TYPE_0 = 0;

    public static final int TIP_TYPE_1 = 1;

    public static final int TIP_TYPE_2 = 2;

    private int type;

    public ShowPopTipEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
