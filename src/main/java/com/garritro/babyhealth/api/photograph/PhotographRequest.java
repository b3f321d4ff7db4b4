/*
 * Builds the request for adding, updating, deleting or querying a photo record. The constructor
 * that is used picks the endpoint, and getUrl simply returns it. Optional image-key changes are
 * attached afterwards through the setters.
 */
package com.garritro.babyhealth.api.photograph;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

/**
 * 照片记录：增加 更新 删除 查询
 */
public class PhotographRequest extends APIBaseRequest<APIEmptyResponseData> {

    private String pgNote;
    private String pgTime;
    /**
     * Stays -1 unless the update, delete or query constructor sets it, so an add request always
     * keeps -1.
     */
    private int pgId=-1;
    private List<String> keys;//添加时则为添加图片的key集合，修改模式则为最终图片的key集合
    private String dkeys;//删除图片的key集合，逗号隔开
    private String ides;//删除图片的id集合，逗号隔开

    public PhotographRequest(String pgNote, String pgTime) {
        this.pgNote = pgNote;
        this.pgTime = pgTime;
        url = APIConfig.PHOTOGRAPH_ADD;
    }

    public PhotographRequest(String pgNote, String pgTime, int pgId) {
        this.pgNote = pgNote;
        this.pgTime = pgTime;
        this.pgId = pgId;
        url = APIConfig.PHOTOGRAPH_UPDATE;
    }

    public PhotographRequest(int pgId, boolean isDelete) {
        this.pgId = pgId;
        // This id-only constructor serves two endpoints: true selects delete and false selects
        // query.
        url = isDelete ? APIConfig.PHOTOGRAPH_DELETE : APIConfig.PHOTOGRAPH_QUERY;
    }


    @Override
    public String getUrl() {
        return url;
    }

    /**
     * update模式,添加图片的key
     */
    public PhotographRequest setAddKeys(List<String> keys) {
        this.keys = keys;
        return this;
    }

    /**
     * update模式，删除图片的id
     */
    public PhotographRequest setDeleteIds(String ides) {
        this.ides = ides;
        return this;
    }


    public void setDkeys(String dkeys) {
        this.dkeys = dkeys;
    }

}
