/*
 * Serializable holder pairing a list of children with an index; both are set and read through
 * plain accessors, and the index is stored as given without being checked against the list.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.model.user.Child;

import java.io.Serializable;
import java.util.List;

public class ConsultBabyInfo implements Serializable {
    private List<Child> babyList;
    private int index;

    public List<Child> getBabyList() {
        return babyList;
    }

    public int getIndex() {
        return index;
    }

    public void setBabyList(List<Child> babyList) {
        this.babyList = babyList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
