/*
 * Requests the home-page prenatal story and music from PREGNANCY_BASE plus
 * /home/v6_3/musicandstory. The reply holds a list of MusicInfo entries from the db table package
 * and one Story. Story is read-only except for its two counters, readCount and reader, which also
 * have setters.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.db.table.MusicInfo;

import java.util.List;

/**
 * 获取首页胎教故事与音乐数据
 */
public class MusicAndStory extends APIBaseRequest<MusicAndStory.MusicAndStoryResponseData> {
    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + "/home/v6_3/musicandstory";
    }

    public static class MusicAndStoryResponseData extends BaseResponseData {

        private List<MusicInfo> music;

        private Story story;

        public List<MusicInfo> getMusic() {
            return music;
        }

        public Story getStory() {
            return story;
        }
    }

    public static class Story {
        /**
         * 故事内容
         */
        private String content;

        /**
         * 胎龄
         */
        private int dayTime;
        /**
         * 摘要
         */
        private String digest;

        private int id;
        /**
         * 图
         */
        private String imgUrl;

        private int readCount;

        /**
         * A separate int from readCount, with its own setter; this class does not keep the two in
         * step.
         */
        private int reader;
        /**
         * 备注
         */
        private String tips;
        /**
         * 标题
         */
        private String title;

        public String getContent() {
            return content;
        }

        public int getDayTime() {
            return dayTime;
        }

        public String getDigest() {
            return digest;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getReader() {
            return reader;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Clamps negative input to zero before storing, so this setter never leaves readCount
         * below 0. For example, setReadCount(-3) stores 0 and setReadCount(12) stores 12.
         */
        public void setReadCount(int readCount) {
            if (readCount < 0) {
                readCount = 0;
            }
            this.readCount = readCount;
        }

        /**
         * Unlike setReadCount, there is no clamping here: a negative value is stored as given.
         */
        public void setReader(int reader) {
            this.reader = reader;
        }

    }
}
