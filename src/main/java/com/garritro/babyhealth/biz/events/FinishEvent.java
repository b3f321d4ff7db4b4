/*
 * Event carrying an action string; LOGIN and RESET_PASSWORD are the two values defined here,
 * though any string is accepted.
 */
package com.garritro.babyhealth.biz.events;

public class FinishEvent {

    public static final String LOGIN = "login";
    public static final String RESET_PASSWORD = "resetPassword";

    private String action;

    public FinishEvent(String action){
        this.action = action;
    }

    public String getAction(){
        return action;
    }
}
