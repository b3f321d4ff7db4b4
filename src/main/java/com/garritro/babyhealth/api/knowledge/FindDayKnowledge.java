/*
 * Builds a request for knowledge grouped by day, starting from a day index, with an updown value
 * and a day count that default to 1 and 30 unless a constructor overrides them. A pregnancy flag
 * only decides which endpoint getUrl returns, the pregnancy one or the ordinary day list. The
 * reply is DayKnowledges, a list of DayKnowledge entries, each holding a day string, day info, a
 * day number and its knowledge points.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;

import java.util.List;

/**
 * 按天查找知识列表
 */
public class FindDayKnowledge extends APIBaseRequest<FindDayKnowledge.DayKnowledges> {

    private int indexday;
    private int updown = 1;
    /**
     * Only the three-int constructor changes this, so every other constructor leaves it at 30.
     */
    private int daysize = 30;

    @OmittedAnnotation
    private boolean mIsPregnancy = false;

    public FindDayKnowledge(int indexday) {
        this.indexday = indexday;
    }

    public FindDayKnowledge(int indexday, int updown) {
        this.indexday = indexday;
        this.updown = updown;
    }

    public FindDayKnowledge(int indexday, int updown, int dayCount) {
        this.indexday = indexday;
        this.updown = updown;
        this.daysize = dayCount;
    }

    /**
     * Chains to the two-argument constructor, so daysize stays at 30 here.
     */
    public FindDayKnowledge(int indexday, int updown, boolean isPregnancy) {
        this(indexday, updown);
        this.mIsPregnancy = isPregnancy;
    }

    @Override
    public String getUrl() {
        return true == mIsPregnancy ? APIConfig.PREGNANCY_DAY_KNOWLEDGE : APIConfig.KNOWLEDGE_DAY_LIST;
    }

    public static class DayKnowledges extends BaseResponseData {
        private List<DayKnowledge> ks;

        /**
         * Returns the field as is, which is null when the reply carried no list.
         */
        public List<DayKnowledge> getDayKonwledgeList() {
            return ks;
        }
    }

    public static class DayKnowledge {

        private String day;
        private String dayinfo;
        private int days;
        private List<GetKnowledgeDetail.KnowledgePoint> dks;

        public String getDay() {
            return day;
        }

        public String getDayinfo() {
            return dayinfo;
        }

        public void setDayinfo(String dayinfo) {
            this.dayinfo = dayinfo;
        }

        public void setDks(List<GetKnowledgeDetail.KnowledgePoint> dks) {
            this.dks = dks;
        }

        public int getDays() {
            return days;
        }

        public List<GetKnowledgeDetail.KnowledgePoint> getDks() {
            return dks;
        }

    }
}
