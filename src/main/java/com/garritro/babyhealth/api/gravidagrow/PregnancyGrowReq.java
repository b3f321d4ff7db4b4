/*
 * Builds one request that adds, updates or deletes a pregnancy growth record, choosing the
 * endpoint from the values the constructor left behind. The -1 defaults on id, girth and weight
 * drive that choice in getUrl. Image key lists, dkeys and deleted image ids are attached
 * afterwards through setters.
 */
package com.garritro.babyhealth.api.gravidagrow;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

/**
 *增加/更新/删除孕期成长记录
 **/
public class PregnancyGrowReq extends APIBaseRequest<APIEmptyResponseData> {

    private float girth = -1;

    private float weight = -1;

    private String time;

    private String note;

    private String dkeys;

    private List<String> keys;
    private List<String> addKeys;
    private String delImgIds;

    /**
     * -1 means there is no existing record, which makes getUrl select the add endpoint.
     */
    private int id = -1;

    public PregnancyGrowReq(float girth, float weight, String time, String note) {
        this.girth = girth;
        this.weight = weight;
        this.time = time;
        this.note = note;
    }

    public PregnancyGrowReq(int id, float girth, float weight, String time, String note) {
        this(girth, weight, time, note);
        this.id = id;
    }

    /**
     * Leaves girth and weight at their -1 defaults, which getUrl reads as a delete.
     */
    public PregnancyGrowReq(int id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        // Example: new PregnancyGrowReq(5) has id 5 with both measurements at -1, which gives
        // DELETE. new PregnancyGrowReq(5, -1, 60.5f, t, n) has a non-negative weight, which gives
        // UPDATE. Any request with id -1 goes to add, and a request with an id whose measurements
        // are both negative goes to delete.
        return id == -1 ? APIConfig.PREGNANCY_ADD_GROW : (girth < 0 && weight < 0 ? APIConfig.PREGNANCY_DELETE_GROW : APIConfig.PREGNANCY_UPDATE_GROW);
    }

    public void setAddKeys(List<String> addKeys) {
        this.addKeys = addKeys;
    }

    public void setDeleteImageIds(String delImgIds) {
        this.delImgIds = delImgIds;
    }

    public void setDkeys(String dkeys) {
        this.dkeys = dkeys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
}
