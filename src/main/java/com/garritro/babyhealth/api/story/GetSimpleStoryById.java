/*
 * Fetches a condensed story by id and models the reply, including which parent has read it. The
 * three READER constants are the shared codes for the reader field. StoryInfo compares against
 * them in isRead, isFatherRead and isMotherRead, and its setters overwrite reader with one of
 * them, so only one parent can be marked at a time. StoryRead reuses the same constants when
 * reporting a read.
 */
package com.garritro.babyhealth.api.story;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;

import java.io.Serializable;

/**
 * 获取故事精简版信息
 *
 */
public class GetSimpleStoryById extends APIBaseRequest<GetSimpleStoryById.GetSimpleStoryByIdResponseData> {

    /**
     * These codes are public because StoryRead reuses them, so changing a value changes both what
     * is reported and how StoryInfo reads its reader field.
     */
    @OmittedAnnotation
    public static final int READER_NONE = 0;
    @OmittedAnnotation
    public static final int READER_FATHER = 1;
    @OmittedAnnotation
    public static final int READER_MOTHER = 2;

    private int sid;

    public GetSimpleStoryById(int sId) {
        this.sid = sId;
    }

    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + "/story/getSimpleStoryById";
    }

    public static class StoryInfo implements Serializable {
        private int id;
        private String title;
        private String digest;
        private String imgUrl;
        private String tips;
        // 0未阅读，1爸爸阅读，2妈妈阅读
        private int reader;
        private int motherCount;
        private int fatherCount;
        private String content;

        /**
         * Setting one parent replaces any other mark. For example, after setFatherRead and then
         * setMotherRead, isFatherRead is false and isMotherRead is true.
         */
        public void clearRead() {
            this.reader = READER_NONE;
        }
        public void setFatherRead() {
            this.reader = READER_FATHER;
        }
        public void setMotherRead() {
            this.reader = READER_MOTHER;
        }

        public String getContent() {
            return content;
        }

        public String getDigest() {
            return digest;
        }

        public int getFatherCount() {
            return fatherCount;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getMotherCount() {
            return motherCount;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFatherRead() {
            return READER_FATHER == reader;
        }

        public boolean isMotherRead() {
            return READER_MOTHER == reader;
        }

        /**
         * Any value other than READER_NONE counts as read. A code such as 3 makes isRead true
         * while both parent checks stay false.
         */
        public boolean isRead() {
            return READER_NONE != reader;
        }

        /**
         * Counts are replaced as given and are not tied to reader, so marking a parent as reader
         * leaves fatherCount and motherCount unchanged.
         */
        public void setFatherCount(int count) {
            this.fatherCount = count;
        }

        public void setMotherCount(int count) {
            this.motherCount = count;
        }
    }

    public static class GetSimpleStoryByIdResponseData extends BaseResponseData {

        private StoryInfo story;

        public StoryInfo getStory() {
            return story;
        }
    }
}
