/*
 * Groups a week number with a list of PosPhotoBean and an edit flag that starts false. The list is
 * stored and returned by reference, so callers share it. After construction only the edit flag has
 * a setter.
 */
package com.garritro.babyhealth.biz.photo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WeekPhoto implements Serializable {
    private int week;
    private boolean isEdit;
    private ArrayList<PosPhotoBean> list;

    public WeekPhoto(int week, ArrayList<PosPhotoBean> list) {
        this.week = week;
        this.list = list;
    }

    public ArrayList<PosPhotoBean> getList() {
        return list;
    }

    public int getWeek() {
        return week;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
