/*
 * Event carrying one food tag string, fixed at construction.
 */
package com.garritro.babyhealth.biz.events;

public class FoodTagCheckEvent {

    private String tag;


    public FoodTagCheckEvent(String tag){
        this.tag = tag ;
    }

    public String getTag() {
        return tag;
    }
}
