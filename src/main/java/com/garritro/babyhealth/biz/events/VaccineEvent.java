/*
 * Event built either around a Vaccine object or around a selected index with a flag; each
 * constructor leaves the other fields at defaults.
 */
package com.garritro.babyhealth.biz.events;

import com.garritro.babyhealth.api.home.HomeIndexRequest;

public class VaccineEvent {
    private HomeIndexRequest.Vaccine vaccine;
    private boolean selected;
    private  int index;

    public VaccineEvent(HomeIndexRequest.Vaccine vaccine){
        this.vaccine = vaccine;
    }
    public int getIndex(){
        return index;
    }

    public HomeIndexRequest.Vaccine getVaccine() {
        return vaccine;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Here vaccine stays null; with the other constructor, index is 0 and selected is false.
     */
    public VaccineEvent(int selectedVaccine,boolean onlySelect){
        this.index = selectedVaccine;
        this.selected = onlySelect;
    }
}
