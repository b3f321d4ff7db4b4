/*
 * Describes the "/tools/getParentReadings" request, built from a select type, a date string and a
 * day count, with a page size fixed at 20. The reply holds a list of InfoBean items, read-only
 * records with title, cover image, age and date fields and a jump model string; InfoBean offers
 * getters only.
 */
package com.garritro.babyhealth.api.tool;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetParentReadings extends APIBaseRequest<GetParentReadings.GetParentReadingsRsp> {


    /**
     * Fixed at 20 for every instance, since no constructor or setter changes it.
     */
    private int pageSize = 20;
    private int selectType;
    private String date;
    private int day;

    /**
     * Values are stored as given with no range or null checks, so a null date or a negative day
     * passes straight through.
     */
    public GetParentReadings(int selectType, String date, int day) {
        this.selectType = selectType;
        this.date = date;
        this.day = day;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/tools/getParentReadings";
    }

    public class GetParentReadingsRsp extends BaseResponseData {
        private List<InfoBean> infoBeans;

        public List<InfoBean> getInfoBeans() {
            return infoBeans;
        }
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * GetParentReadings.
     */
    public class InfoBean {
        private String id;
        private String title;
        private String coverImg;
        private String paperHead;
        private String knId;
        /**
         * suitAge is an int while ageRange and monthAge are strings; the class does nothing to
         * relate them.
         */
        private int suitAge;
        private String ageRange;
        private String suitDate;
        private String jumpSkipModel;
        private String monthAge;

        public String getAgeRange() {
            return ageRange;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getId() {
            return id;
        }

        public String getJumpSkipModel() {
            return jumpSkipModel;
        }

        public String getKnId() {
            return knId;
        }

        public String getMonthAge() {
            return monthAge;
        }

        public String getPaperHead() {
            return paperHead;
        }

        public int getSuitAge() {
            return suitAge;
        }

        public String getSuitDate() {
            return suitDate;
        }

        public String getTitle() {
            return title;
        }
    }
}
