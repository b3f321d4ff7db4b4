package com.garritro.babyhealth.biz.record.model;

import java.io.Serializable;
import java.util.List;

/**
 * A section of the minute-record overview: the stage title and the dates recorded in it.
 */
public class RecordItemList implements Serializable {

    private String title;
    private List<String> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
