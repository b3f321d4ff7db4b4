/*
 * Builds one request that adds, updates or deletes a pregnancy photo. Each constructor fixes the
 * endpoint in the inherited url field at construction time instead of deriving it in getUrl. Key
 * lists, ids to remove and dkeys are attached afterwards through setters.
 */
package com.garritro.babyhealth.api.gravidaphotograph;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

/**
 * 增加/更新/删除孕期照片
 **/
public class PregnancyPhotoReq extends APIBaseRequest<APIEmptyResponseData> {

    private String pgNote;

    private String pgTime;

    /**
     * -1 marks that there is no existing photo; only the add constructor leaves it at this value.
     */
    private int pgId = -1;

    private List<String> keys;

    private String ides;

    private String dkeys;

    public PregnancyPhotoReq(String pgNote, String pgTime) {
        this.pgNote = pgNote;
        this.pgTime = pgTime;
        this.url = APIConfig.PREGNANCY_ADD_PHOTO;
    }

    public PregnancyPhotoReq(String pgNote, String pgTime, int pgId) {
        this.pgNote = pgNote;
        this.pgTime = pgTime;
        this.pgId = pgId;
        this.url = APIConfig.PREGNANCY_UPDATE_PHOTO;
    }

    public PregnancyPhotoReq(int pgId) {
        this.pgId = pgId;
        this.url = APIConfig.PREGNANCY_DELETE_PHOTO;
    }

    @Override
    public String getUrl() {
        // Returns whatever the chosen constructor stored; nothing in this class changes url
        // afterwards.
        return url;
    }

    /**
     * Returns this for chaining, e.g. new PregnancyPhotoReq(note, time,
     * id).setAddKeys(keys).setDeleteIds(ids). setDkeys returns void, so it has to be called on its
     * own.
     */
    public PregnancyPhotoReq setAddKeys(List<String> keys) {
        this.keys = keys;
        return this;
    }

    public PregnancyPhotoReq setDeleteIds(String ides) {
        this.ides = ides;
        return this;
    }

    public void setDkeys(String dkeys) {
        this.dkeys = dkeys;
    }
}
