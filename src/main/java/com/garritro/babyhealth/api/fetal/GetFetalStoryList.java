/*
 * Describes a story-list request for a given day and type, which getUrl binds to the
 * FETAL_EDUCATION_STORY_LIST endpoint. The response type pairs a list of FetalStoryInfo items with
 * a TodayAgeDay count. Each item holds one story's fields behind getters whose names differ from
 * the field names.
 */
package com.garritro.babyhealth.api.fetal;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class GetFetalStoryList extends APIBaseRequest<GetFetalStoryList.GetFetalStoryRsp> {

    private int day;

    /**
     * Defaults to 30 and is never reassigned here.
     */
    private int size = 30;

    private int type;

    /**
     * The daytime argument is stored in the field named day.
     */
    public GetFetalStoryList(int daytime, int type){
        this.day = daytime;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.FETAL_EDUCATION_STORY_LIST;
    }

    public static class GetFetalStoryRsp extends BaseResponseData {
        private int TodayAgeDay;

        private List<FetalStoryInfo> listStoryVo;

        public List<FetalStoryInfo> getContent() {
            return listStoryVo;
        }

        public int getTodayAgeDay() {
            return TodayAgeDay;
        }
    }

    /**
     * Serializable, so a whole item can be handed on wherever Java serialization is used. Only
     * reader has a setter, so the read count is the one field callers can change after creation.
     */
    public static class FetalStoryInfo implements Serializable {

        private String content;

        private String dayShow;

        private int dayTime;

        private String digest;

        private int id;

        private String imgUrl;

        private int reader;

        private String title;

        private String gestationWeekAndDay;

        public String getContent() {
            return content;
        }

        /**
         * Returns the dayShow string, not the int held in dayTime.
         */
        public String getDate() {
            return dayShow;
        }

        public int getDayTime() {
            return dayTime;
        }

        public String getDesc() {
            return digest;
        }

        public String getGestationWeekAndDay() {
            return gestationWeekAndDay;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return imgUrl;
        }

        public int getReader() {
            return reader;
        }

        public String getTitle() {
            return title;
        }

        public void setReader(int reader) {
            this.reader = reader;
        }
    }
}
