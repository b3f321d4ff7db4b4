/*
 * Mutable event holding a switched flag; AccountCardView posts it with true after a successful
 * member switch.
 */
package com.garritro.babyhealth.biz.mine.events;

public class SwitchAccount {
    private boolean switched;

    public SwitchAccount(boolean switched) {
        this.switched = switched;
    }

    public boolean isSwitched() {
        return switched;
    }

    public void setSwitched(boolean switched) {
        this.switched = switched;
    }
}
