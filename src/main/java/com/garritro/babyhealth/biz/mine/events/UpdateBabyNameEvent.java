/*
 * Event carrying a baby name string, fixed at construction with no setter.
 */
package com.garritro.babyhealth.biz.mine.events;

public class UpdateBabyNameEvent {

    private String babyName;

    public UpdateBabyNameEvent(String babyName) {
        this.babyName = babyName;
    }

    public String getBabyName() {
        return babyName;
    }
}
