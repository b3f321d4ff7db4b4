/*
 * Event carrying a single success flag, set once at construction.
 */
package com.garritro.babyhealth.biz.events;

public class InitialMemberInfoEvent {

    private boolean success ;
    public InitialMemberInfoEvent(boolean success){
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
