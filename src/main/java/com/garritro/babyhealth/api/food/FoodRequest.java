/*
 * Builds add, update, delete or query requests for a food record. Each constructor sets the fields
 * it needs and picks the endpoint for the inherited url field, which getUrl returns. Setters
 * attach image keys, deleted ids, material text and backup data after construction. FoodDetail
 * carries one food entry, and AddFoodResp, wrapped by AddFoodRspInfo, models an add response
 * listing FoodAcceptability items.
 */
package com.garritro.babyhealth.api.food;

import com.garritro.babyhealth.api.tool.FoodAcceptability;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIBaseResponse;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.io.Serializable;
import java.util.List;

public class FoodRequest extends APIBaseRequest<APIEmptyResponseData> {

    /**
     * Stays -1 for both add constructors, while the update, delete and query forms replace it with
     * a record id.
     */
    private int fdId = -1;

    private String fdNote;

    private String fdTimeinfo;

    private String details;

    private String ides;

    private List<String> keys;

    private String dkeys;

    private String material;

    private String backupdata;

    public FoodRequest(String fdNote, String fdTimeinfo, String details) {
        this.fdNote = fdNote;
        this.fdTimeinfo = fdTimeinfo;
        this.details = details;

        this.url =  APIConfig.FOOD_ADD;
    }

    public FoodRequest(String fdNote, String fdTimeinfo, String details, int fdId) {
        this.fdNote = fdNote;
        this.fdTimeinfo = fdTimeinfo;
        this.details = details;
        this.fdId = fdId;

        this.url = APIConfig.FOOD_UPDATE;
    }

    /**
     * Uses the same add endpoint as the three-argument form, but details stays unset.
     */
    public FoodRequest(String fdNote, String fdTimeinfo) {
        this.fdNote = fdNote;
        this.fdTimeinfo = fdTimeinfo;

        this.url = APIConfig.FOOD_ADD;
    }

    /**
     * One id-only form serves two endpoints: delete true gives FOOD_DELETE and false gives
     * FOOD_QUERY, so FoodRequest(5, false) queries record 5.
     */
    public FoodRequest(int id, boolean delete) {
        this.fdId = id;

        this.url = delete ? APIConfig.FOOD_DELETE : APIConfig.FOOD_QUERY;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Stores the list in keys, since this class has no addKeys field.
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

    public void setMaterial(String material) {
        this.material = material;
    }

    /**
     * The getters map onto the short fields: c is read by getType, cid by getTypeId, s by
     * getStatus, sid by getFoodId, w by getWeight and wid by getWeightId.
     */
    public static class FoodDetail implements Serializable {

        private String c;

        private int cid;

        private String s;

        private int sid;

        private int w;

        private int wid;

        public FoodDetail(String c, int cid, String s, int sid, int w, int wid) {
            this.c = c;
            this.cid = cid;
            this.s = s;
            this.sid = sid;
            this.w = w;
            this.wid = wid;
        }

        public int getFoodId() {
            return sid;
        }

        public String getStatus() {
            return s;
        }

        public String getType() {
            return c;
        }

        public int getTypeId() {
            return cid;
        }

        public int getWeight() {
            return w;
        }

        public int getWeightId() {
            return wid;
        }
    }

    public static class AddFoodResp extends APIEmptyResponseData {

        private List<FoodAcceptability> noTagFoodMaterialsList;

        public List<FoodAcceptability> getNoTagFoodMaterialsList() {
            return noTagFoodMaterialsList;
        }
    }

    public static class AddFoodRspInfo extends APIBaseResponse<AddFoodResp> {

    }
}
