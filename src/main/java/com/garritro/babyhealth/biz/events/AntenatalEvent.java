/*
 * Event carrying either a plain index or an antenatal Inspection record; the constructor used
 * decides which one is set.
 */
package com.garritro.babyhealth.biz.events;

import com.garritro.babyhealth.api.babylog.GetRecordHome;

public class AntenatalEvent {
    private GetRecordHome.Inspection inspection;
    private int index;

    public AntenatalEvent(int index){
        this.index = index;
    }
    public int getIndex(){
        return index;
    }

    public GetRecordHome.Inspection getInspection() {
        return inspection;
    }

    /**
     * The index goes only into the new Inspection; this event's own index field stays 0, so
     * getIndex returns 0.
     */
    public AntenatalEvent(String dateTime, String desc, String type, int index){
        this.inspection = new GetRecordHome.Inspection(dateTime,desc,type,index);
    }
}
