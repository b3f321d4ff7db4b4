/*
 * One request class handles adding, updating, deleting and querying bowel-movement records. The
 * constructor used decides the endpoint by storing an APIConfig URL in the inherited url field,
 * and getUrl returns that field. The IDs default to -1, so any ID a constructor does not set stays
 * -1. The setters attach optional extra data after construction: image keys, delete IDs, dkeys and
 * backupdata.
 */
package com.garritro.babyhealth.api.defecate;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

/**
 * 大便管理
 */
public class DefecateRequest extends APIBaseRequest<APIEmptyResponseData> {

    /**
     * 新增或更新时是宝宝的ID, 删除和查询时为-1
     */
    private int bmSid = -1, bmCid = -1;
    /**
     * 更新和删除时，此字段为排便记录的ID, 新增时为-1
     */
    private int bmId = -1;
    /**
     * 保存大便形态
     */
    private String bmState;
    /**
     * 保存大便颜色
     */
    private String bmColor;
    /**
     * 保存用户输入的备注
     */
    private String bmNote;
    /**
     * 保存图片的地址
     */
    private String bmBigimg;
    /**
     * 保存记录的时间
     */
    private String bmTime;
    /**
     * 删除时传的
     */
    private String ides;
    /**
     * cdn是否保存失败
     */
    private String backupdata;
    /**
     * cdn删除时要删除的图片md5
     */
    private String dkeys;
    /**
     * 要新增的md5s
     */
    private List<String> keys;

    /**
     * Add constructor: bmId is not assigned, so it keeps its default of -1, and the endpoint
     * becomes DEFECATE_ADD.
     */
    public DefecateRequest(int bmSid, int bmCid, String bmState, String bmColor, String bmNote, String bmBigimg, String bmTime) {
        this.bmSid = bmSid;
        this.bmCid = bmCid;
        this.bmState = bmState;
        this.bmColor = bmColor;
        this.bmNote = bmNote;
        this.bmBigimg = bmBigimg;
        this.bmTime = bmTime;

        url = APIConfig.DEFECATE_ADD;
    }

    /**
     * Update constructor: it sets the same fields as the add constructor plus the record's bmId,
     * and it targets DEFECATE_UPDATE.
     */
    public DefecateRequest(int bmSid, int bmCid, String bmState, String bmColor, String bmNote, String bmBigimg, String bmTime, int bmId) {
        this.bmSid = bmSid;
        this.bmCid = bmCid;
        this.bmState = bmState;
        this.bmColor = bmColor;
        this.bmNote = bmNote;
        this.bmBigimg = bmBigimg;
        this.bmTime = bmTime;
        this.bmId = bmId;

        url = APIConfig.DEFECATE_UPDATE;
    }

    /**
     * Sets only bmId, so bmSid and bmCid stay -1 and every string field stays null. For example,
     * new DefecateRequest(42, false) targets DEFECATE_QUERY with bmId 42.
     */
    public DefecateRequest(int bmId, boolean isDelete) {
        this.bmId = bmId;

        url = isDelete ? APIConfig.DEFECATE_DELETE : APIConfig.DEFECATE_QUERY;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up in this
     * request.
     */
    public void setAddKeys(List<String> keys) {
        this.keys = keys;
    }

    public void setBackupdata(String backupdata) {
        this.backupdata = backupdata;
    }

    public void setDeleteIds(String ides) {
        this.ides = ides;
    }

    public void setDkeys(String dkeys) {
        this.dkeys = dkeys;
    }
}
