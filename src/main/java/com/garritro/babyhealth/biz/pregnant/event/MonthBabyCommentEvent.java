/*
 * Mutable holder pairing a title with a list of text items; the constructor and setters keep the
 * given list reference itself, so later changes to that list show through getItems.
 */
package com.garritro.babyhealth.biz.pregnant.event;

import java.util.List;

public class MonthBabyCommentEvent {
    private String title;
    private List<String> items;

    public MonthBabyCommentEvent(String t, List<String> is){
        this.title = t;
        this.items = is;
    }

    public String getTitle(){
        return this.title;
    }

    public List<String> getItems(){
        return this.items;
    }

    public void setTitle(String t){
        this.title = t;
    }

    public void setItems(List<String> is){
        this.items = is;
    }
}
