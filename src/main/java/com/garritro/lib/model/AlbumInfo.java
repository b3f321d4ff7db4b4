/*
 * Holds one album's name and photo count, plus a photo list that stays null until setList is
 * called; the count is passed in separately and is not derived from the list.
 */
package com.garritro.lib.model;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;

import java.util.List;

public class AlbumInfo {

    private String name;
    private int count;
    private List<PosPhotoBean> list;

    public AlbumInfo(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getCountStr() {
        return String.valueOf(count);
    }

    public List<PosPhotoBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<PosPhotoBean> list) {
        this.list = list;
    }
}
