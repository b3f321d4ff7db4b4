package com.garritro.babyhealth.api.food;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * Details of one food material by name: the detail page URL, share texts and the member's own
 * acceptance/allergy mark with the share of parents who marked it as an allergy.
 */
public class FoodMaterialsDetailApi extends APIBaseRequest<FoodMaterialsDetailApi.FoodMaterialsDetailRsp> {

    private String name;

    public FoodMaterialsDetailApi(String name) {
        this.name = name;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/bFoodMaterials/getFoodMaterialsDetail";
    }

    public static class FoodMaterialsDetailRsp extends BaseResponseData {
        private String url;
        private String shareTitle;
        private String shareContent;
        private String shareUrl;
        private String sharePic;
        private UserFoodMaterialsSimpleBean userFoodMaterialsSimpleBean;

        public String getUrl() {
            return url;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSharePic() {
            return sharePic;
        }

        public UserFoodMaterialsSimpleBean getUserFoodMaterialsSimpleBean() {
            return userFoodMaterialsSimpleBean;
        }
    }

    public static class UserFoodMaterialsSimpleBean implements Serializable {
        private int id;
        private String name;
        private String asName;
        private String pic;
        /** 1 when the material has a picture to show. */
        private int type;
        /** How many parents marked it. */
        private int tal;
        private String percentageText;
        private int allergy;
        private int acceptLevel;
        /** Id of the member's own mark, empty when the member has not marked it. */
        private String foodMaterialsTagUserId;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAsName() {
            return asName;
        }

        public String getPic() {
            return pic;
        }

        public int getType() {
            return type;
        }

        public int getTal() {
            return tal;
        }

        public String getPercentageText() {
            return percentageText;
        }

        public int getAllergy() {
            return allergy;
        }

        public int getAcceptLevel() {
            return acceptLevel;
        }

        public String getFoodMaterialsTagUserId() {
            return foodMaterialsTagUserId;
        }
    }
}
