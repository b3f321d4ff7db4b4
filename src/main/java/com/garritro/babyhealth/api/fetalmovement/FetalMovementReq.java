/*
 * Builds add, delete or update requests for a fetal-movement record. The constructor that is
 * called decides which endpoint goes into the inherited url field, and getUrl returns that field.
 * Setters attach image keys, image deletions and extra info after construction, so they must be
 * called before the request is used.
 */
package com.garritro.babyhealth.api.fetalmovement;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

public class FetalMovementReq extends APIBaseRequest<APIEmptyResponseData> {

    /**
     * The add constructor keeps -1, while the delete and update constructors replace it with the
     * caller's record id.
     */
    private int id = -1;

    private int allNum;

    private int effectiveNum;

    private String info;

    private String note;

    private int recordSecond;

    private String time;

    private String delImgIds;

    private List<String> keys;

    private List<String> addKeys;

    private String dkeys;

    public FetalMovementReq(int allNum, int effectiveNum, String note, int recordSecond, String time) {
        this.allNum = allNum;
        this.effectiveNum = effectiveNum;
        this.note = note;
        this.recordSecond = recordSecond;
        this.time = time;

        this.url = APIConfig.PREGNANCY_ADD_BEAT;
    }

    /**
     * Delete form: only the id is set, and the counts, note and time keep their defaults.
     */
    public FetalMovementReq(int id) {
        this.id = id;

        this.url = APIConfig.PREGNANCY_DELETE_BEAT;
    }

    /**
     * Same fields as the add form plus the record id, but the url is set to PREGNANCY_UPDATE_BEAT.
     */
    public FetalMovementReq(int allNum, int effectiveNum, String note, int recordSecond, String time, int id) {
        this.allNum = allNum;
        this.effectiveNum = effectiveNum;
        this.note = note;
        this.recordSecond = recordSecond;
        this.time = time;
        this.id = id;

        this.url = APIConfig.PREGNANCY_UPDATE_BEAT;
    }

    @Override
    public String getUrl() {
        return url;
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

    public void setInfo(String info) {
        this.info = info;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
}
