/*
 * Describes the "/tools/getWhiteNoiceList" request, which takes no parameters, and a reply
 * organised as titled groups of sound items. SleepVoiceResponse overrides isEmpty so that it
 * reports empty when Util.getCount of its group list is zero. Each SleepVoiceData carries audio,
 * cover, age, duration and sort fields, plus a selection flag with its own getter and setter.
 */
package com.garritro.babyhealth.api.tool;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class SleepVoiceRequest extends APIBaseRequest<SleepVoiceRequest.SleepVoiceResponse> {
    @Override
    public String getUrl() {
        return APIConfig.BASE + "/tools/getWhiteNoiceList";
    }

    public class SleepVoiceResponse extends BaseResponseData {

        private List<SleepVoiceGroups> beanList;

        public List<SleepVoiceGroups> getBeanList() {
            return beanList;
        }

        /**
         * Emptiness is judged by the number of groups alone, so a reply with one group whose item
         * list is empty still counts as not empty.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(beanList) == 0;
        }

        public void setBeanList(List<SleepVoiceGroups> beanList) {
            this.beanList = beanList;
        }
    }

    public static class SleepVoiceGroups {

        private String title;
        /**
         * The accessors are getVoiceBeans and setVoiceBeans, but the field keeps the name
         * noiceBeans.
         */
        private List<SleepVoiceData> noiceBeans;

        public String getTitle() {
            return title;
        }

        public List<SleepVoiceData> getVoiceBeans() {
            return noiceBeans;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVoiceBeans(List<SleepVoiceData> noiceBeans) {
            this.noiceBeans = noiceBeans;
        }
    }

    /**
     * Static nested, so items can be created and held without a SleepVoiceRequest instance.
     */
    public static class SleepVoiceData {

        private String id;
        private int voiceId;
        private String name;
        private String audioUrl;
        private String coverImg;
        private int ageType;
        private int during;
        private int sort;
        /**
         * Selection state read by isIsSelect and written by setIsSelect; it defaults to false.
         */
        private boolean mIsSelect;

        public int getAgeType() {
            return ageType;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getDuring() {
            return during;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public int getVoiceId() {
            return voiceId;
        }

        public boolean isIsSelect() {
            return mIsSelect;
        }

        public void setAgeType(int ageType) {
            this.ageType = ageType;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setDuring(int during) {
            this.during = during;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSelect(boolean mIsSelect) {
            this.mIsSelect = mIsSelect;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setVoiceId(int voiceId) {
            this.voiceId = voiceId;
        }
    }
}
