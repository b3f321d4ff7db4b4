/*
 * Retrieves the weekly pregnancy details for the home page through a fixed path under
 * PREGNANCY_BASE. The response bundles four nested records: the fetus's size and description,
 * fetus and mother images, the mother's changes, and a keyword list. Each nested type is a
 * read-only holder with getters and no setters, so whatever fills it decides every value.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GestationInfo extends APIBaseRequest<GestationInfo.GestationInfoResponseData> {

    @Override
    public String getUrl() {
            return APIConfig.PREGNANCY_BASE + "/gestation/gestationinfo";
    }


    public static class GestationInfoResponseData extends BaseResponseData {

        private MotherImg motherImg;
        private Change change;
        private ChangeImg changeimg;
        private List<String> keywords;

        private MotherChange motherChange;

        public Change getChange() {
            return change;
        }

        public ChangeImg getChangeimg() {
            return changeimg;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public MotherChange getMotherChange() {
            return motherChange;
        }

        public MotherImg getMotherImg() {
            return motherImg;
        }
    }

    public static class Change {

        //胎宝宝体重
        private String weight;
        //胎宝宝身长
        private String height;

        //胎宝宝描述
        private String content;
        private int number;
        private int status;

        public String getContent() {
            return content;
        }

        public String getHeight() {
            return height;
        }

        public int getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }

        public String getWeight() {
            return weight;
        }
    }

    /**
     * Same shape as MotherImg, with a full and a small image address, a status and a week; they
     * are separate types, so changing one does not carry over to the other.
     */
    public static class ChangeImg {

        //胎宝宝图地址
        private String qnUrl;
        //胎宝宝缩略图地址
        private String qnSmallUrl;
        private int status;
        /**
         * Integer week for this image; ChangeImg and MotherImg each keep their own copy.
         */
        private int weekTime;

        public String getQnSmallUrl() {
            return qnSmallUrl;
        }

        public String getQnUrl() {
            return qnUrl;
        }

        public int getStatus() {
            return status;
        }

        public int getWeekTime() {
            return weekTime;
        }
    }

    public static class MotherImg {

        //妈妈图地址
        private String qnUrl;
        //妈妈缩略图地址
        private String qnSmallUrl;
        private int status;
        private int weekTime;

        public String getQnSmallUrl() {
            return qnSmallUrl;
        }

        public String getQnUrl() {
            return qnUrl;
        }

        public int getStatus() {
            return status;
        }

        public int getWeekTime() {
            return weekTime;
        }
    }

    /**
     * Describes the mother's side of the week: content text, a title with an integer title index,
     * and a week number.
     */
    public static class MotherChange {

        //妈妈变化描述
        private String content;
        //标题
        private String title;
        /**
         * Integer kept beside the title; this class does nothing with it beyond returning it.
         */
        private int titleIndex;
        private int week;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleIndex() {
            return titleIndex;
        }

        public int getWeek() {
            return week;
        }
    }
}
