/*
 * Event naming a child, with an optional extra string that stays null until setExtra is called.
 */
package com.garritro.babyhealth.biz.events;

public class ChildInfoUpdate {
    private String name;
    private String extra;


    public ChildInfoUpdate(String name){
        this.name = name;
    }

    public String getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
