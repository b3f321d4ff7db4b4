/*
 * Holds ad and mall-column attribution fields. They are written only through setters and no
 * getters exist. The field names (AD_name, mall_column_id and so on) differ in style from the
 * setter names.
 */
package com.garritro.lib.model;

public class YxySourceModel {
    private String AD_des;
    private String AD_name;
    private String AD_seat;
    private String AD_title;
    private String Goods_name;
    private String mall_column_id;
    private String mall_column_name;

    public void setAdDes(String AD_des) {
        this.AD_des = AD_des;
    }

    public void setAdName(String AD_name) {
        this.AD_name = AD_name;
    }

    public void setAdSeat(String AD_seat) {
        this.AD_seat = AD_seat;
    }

    public void setAdTitle(String AD_title) {
        this.AD_title = AD_title;
    }

    public void setGoodsName(String Goods_name) {
        this.Goods_name = Goods_name;
    }

    public void setMallColumnId(String mall_column_id) {
        this.mall_column_id = mall_column_id;
    }

    public void setMallColumnName(String mall_column_name) {
        this.mall_column_name = mall_column_name;
    }
}
