/*
 * Carries one tag record that Gson maps from JSON by field name, with getters and setters for each
 * field. The sn field identifies the tag, and SN_TALENT holds one such sn value for comparison.
 */
package com.garritro.lib.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tag implements Serializable {

    public static final String SN_TALENT = "TALENT"; // 天赋标签的sn

    /**
     * None of these fields carry persistence annotations, so this type exists only as a JSON and
     * Serializable carrier.
     */
    private int busType;
    private String describe;
    /**
     * Gson fills ico from either the "ico" or the "iconInfo" key when reading, and always writes
     * "ico". If both keys appear in one object, Gson keeps the value of the last one it reads.
     */
    @SerializedName(value = "ico", alternate = "iconInfo")
    private String ico;
    private String name;
    private String skipModel;
    private String skipModelVal;
    private String sn;
    private int tagBizType;

    public int getBusType() {
        return busType;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIco() {
        return ico;
    }

    public String getName() {
        return name;
    }

    public String getSkipModel() {
        return skipModel;
    }

    public String getSkipModelVal() {
        return skipModelVal;
    }

    public String getSn() {
        return sn;
    }

    public int getTagBizType() {
        return tagBizType;
    }

    public void setBusType(int busType) {
        this.busType = busType;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkipModel(String skipModel) {
        this.skipModel = skipModel;
    }

    public void setSkipModelVal(String skipModelVal) {
        this.skipModelVal = skipModelVal;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTagBizType(int tagBizType) {
        this.tagBizType = tagBizType;
    }
}
