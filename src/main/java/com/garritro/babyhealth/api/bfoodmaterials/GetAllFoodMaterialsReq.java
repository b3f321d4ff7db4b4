/*
 * Requests the full food-material list from one fixed configured endpoint and models the reply as
 * a list of read-only material entries. Each entry carries names, descriptive texts, a start and
 * end month, an id and a type. Both nested classes are inner (non-static) classes, so each
 * instance is tied to an enclosing GetAllFoodMaterialsReq instance.
 */
package com.garritro.babyhealth.api.bfoodmaterials;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class GetAllFoodMaterialsReq extends APIBaseRequest<GetAllFoodMaterialsReq.GetAllFoodMaterialsRsp> {

    @Override
    public String getUrl() {
        // The endpoint does not depend on any request state, so every instance targets the same
        // URL.
        return APIConfig.GET_FOOD_MATERIAL_LIST;
    }

    /**
     * One material entry as returned by the server; it has getters only, so its values can come
     * only from whatever fills the private fields.
     */
    public class FoodMaterialInfor {
        private String asName;
        private String confinementText;
        private String desContent;
        /**
         * Together with startMonth, this gives the month range that the entry covers.
         */
        private int endMonth;
        private String gestationText;
        private int id;
        private String lactationText;
        private String markInfo;
        private String monthInfo;
        private String name;
        private String pic;
        private int startMonth;
        /**
         * A numeric type id, paired with typeName below.
         */
        private int typeId;
        private String typeName;

        public String getAsName() {
            return asName;
        }

        public String getConfinementText() {
            return confinementText;
        }

        public String getDesContent() {
            return desContent;
        }

        public int getEndMonth() {
            return endMonth;
        }

        public String getGestationText() {
            return gestationText;
        }

        public int getId() {
            return id;
        }

        public String getLactationText() {
            return lactationText;
        }

        public String getMarkInfo() {
            return markInfo;
        }

        public String getMonthInfo() {
            return monthInfo;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getStartMonth() {
            return startMonth;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    public class GetAllFoodMaterialsRsp extends BaseResponseData {

        /**
         * Null when the reply holds no list; callers should check isEmpty or guard against null
         * before iterating.
         */
        private List<FoodMaterialInfor> fms;

        public List<FoodMaterialInfor> getFoodMaterialsList() {
            return fms;
        }

        @Override
        public boolean isEmpty() {
            // Empty depends only on the entry count, unlike FindMaterialMonth, which also compares
            // the neighbour months; a null or zero-length list both count as empty.
            return Util.getCount(fms) == 0;
        }

    }
}
