/*
 * Reports that a story was read by the father or the mother, and models the reply to that report.
 */
package com.garritro.babyhealth.api.story;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 上报故事阅读状态
 *
 */
public class StoryRead extends APIBaseRequest<StoryRead.StoryReadResponseData> {

    private int sid;
    private int reader;

    /**
     * A boolean picks the reader, so READER_NONE can never be sent: true maps to 1 and false maps
     * to 2.
     */
    public StoryRead(int storyId, boolean isFather) {
        sid = storyId;
        reader = isFather ? GetSimpleStoryById.READER_FATHER : GetSimpleStoryById.READER_MOTHER;
    }

    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + "/story/storyRead";
    }

    public static class StoryReadResponseData extends BaseResponseData {

        // 0 失败， 1 成功
        private int result;

        /**
         * Only a result of exactly 1 counts as success; 0 or any other value gives false.
         */
        public boolean isReaded() {
            return 1 == result;
        }
    }
}
