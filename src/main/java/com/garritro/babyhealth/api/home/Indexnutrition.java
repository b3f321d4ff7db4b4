/*
 * Requests the home-page nutrition reminder from PREGNANCY_BASE plus /home/v6_3/indexnutrition.
 * The reply holds a list of ComplaintsList entries and a list of NutritionInfo entries.
 * HomeNutrition reuses both nested types, in single form and in list form. Every nested class here
 * exposes getters only, so these objects are read-only through the shown methods.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 首页营养提醒
 */
public class Indexnutrition extends APIBaseRequest<Indexnutrition.IndexnutritionResponseData> {
    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + "/home/v6_3/indexnutrition";
    }

    public static class IndexnutritionResponseData extends BaseResponseData {
        /**
         * 推荐的食材
         */
        private List<ComplaintsList> complaintsList;
        /**
         * 营养提醒文字
         */
        private List<NutritionInfo> nutritionInfo;

        /**
         * Both getters hand back the stored list reference itself, so changes a caller makes to a
         * returned list show up in this object.
         */
        public List<ComplaintsList> getComplaintsList() {
            return complaintsList;
        }

        public List<NutritionInfo> getNutritionInfo() {
            return nutritionInfo;
        }
    }

    /**
     * Each entry pairs an image and title with a target string; type and tourl are read together
     * to decide where the entry leads.
     */
    public static class ComplaintsList {

        private int id;

        private String img;

        private int orderIndex;

        private String title;

        /**
         * 链接首页B1的Id
         */
        private String tourl;
        /**
         * 0表普通链接，1代表跳到首页b1
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getOrderIndex() {
            return orderIndex;
        }

        public String getTitle() {
            return title;
        }

        public String getTourl() {
            return tourl;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * type is held as a String although its documented keys are numeric, so matching against those
     * keys is a string comparison, not an int comparison.
     */
    public static class NutritionInfo {
        /**
         * 营养提醒内容
         */
        private String content;

        private int sid;
        /**
         * 状态图片key（7表有孕吐，8是有胃灼热，9是两者都有）
         */
        private String type;
        /**
         * 周数
         */
        private int week;

        public String getContent() {
            return content;
        }

        public int getSid() {
            return sid;
        }

        public String getType() {
            return type;
        }

        public int getWeek() {
            return week;
        }
    }
}
