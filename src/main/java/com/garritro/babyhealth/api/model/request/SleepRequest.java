/*
 * Sleep record request with three constructors: one takes a note plus start and end times, one
 * adds the bspId, and one holds only the bspId.
 */
package com.garritro.babyhealth.api.model.request;

/**
 * 孩子睡眠请求
 */
public class SleepRequest extends BaseRequest {

    //睡眠说明
    private String bspNote;

    //睡眠开始时间
    private String bspStarttime;

    //睡眠结束时间
    private String bspEndtime;

    private int bspId;

    /**
     * bspId stays 0 with this constructor.
     */
    public SleepRequest(String bspNote, String bspStarttime, String bspEndtime) {
        this.bspNote = bspNote;
        this.bspStarttime = bspStarttime;
        this.bspEndtime = bspEndtime;
    }

    public SleepRequest(String bspNote, String bspStarttime, String bspEndtime, int bspId) {
        this.bspNote = bspNote;
        this.bspStarttime = bspStarttime;
        this.bspEndtime = bspEndtime;
        this.bspId = bspId;
    }

    /**
     * The note and both times stay null, and only bspId is set.
     */
    public SleepRequest(int bspId) {
        this.bspId = bspId;
    }
}
