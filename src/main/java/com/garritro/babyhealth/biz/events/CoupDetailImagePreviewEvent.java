/*
 * Event carrying one position value, fixed at construction and read through getPosition.
 */
package com.garritro.babyhealth.biz.events;

public class CoupDetailImagePreviewEvent {
    private int position ;

    public int getPosition() {
        return position;
    }

    public CoupDetailImagePreviewEvent(int position){
        this.position = position;
    }
}
