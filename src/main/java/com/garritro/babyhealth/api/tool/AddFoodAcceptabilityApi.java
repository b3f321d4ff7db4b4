/*
 * Describes a request to the "/canEat/addAcceptability" endpoint under APIConfig.BASE, built from
 * a list of FoodAcceptability entries and typed so its reply is read as AddFoodAcceptabilityRes.
 * The reply carries a list of FoodMaterialsStatusListBean rows, each a name with integer type and
 * allergy codes, reached through plain getters and setters.
 */
package com.garritro.babyhealth.api.tool;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * The generic argument binds this request to AddFoodAcceptabilityRes as its response type.
 */
public class AddFoodAcceptabilityApi extends APIBaseRequest<AddFoodAcceptabilityApi.AddFoodAcceptabilityRes> {
    private List<FoodAcceptability> acceptabilityList;

    /**
     * Keeps the caller's list reference as given: no copy is made, and a null or empty list is
     * accepted without checks.
     */
    public AddFoodAcceptabilityApi(List<FoodAcceptability> acceptabilityList) {
        this.acceptabilityList = acceptabilityList;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/canEat/addAcceptability";
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing AddFoodAcceptabilityApi
     * object.
     */
    public class AddFoodAcceptabilityRes extends BaseResponseData {
        private List<FoodMaterialsStatusListBean> foodMaterialsStatusList;

        public List<FoodMaterialsStatusListBean> getFoodMaterialsStatusList() {
            return foodMaterialsStatusList;
        }

        public void setFoodMaterialsStatusList(List<FoodMaterialsStatusListBean> foodMaterialsStatusList) {
            this.foodMaterialsStatusList = foodMaterialsStatusList;
        }

    }

    /**
     * Static and Serializable, so rows can be created without a request instance and passed
     * wherever a Serializable is required.
     */
    public static class FoodMaterialsStatusListBean implements Serializable {
        /**
         * name
         */
        private String name;
        /**
         * 食材类型
         */
        private int type;
        /**
         * 是否过敏
         */
        private int allergy;

        public int getAllergy() {
            return allergy;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setAllergy(int allergy) {
            this.allergy = allergy;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
