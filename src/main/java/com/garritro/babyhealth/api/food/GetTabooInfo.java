/*
 * Describes a parameterless request whose getUrl always returns GET_TABOO_INFO. Its nested
 * TabooInfo response carries the returned content, title, stage and skipModel through plain
 * getters.
 */
package com.garritro.babyhealth.api.food;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetTabooInfo  extends APIBaseRequest<GetTabooInfo.TabooInfo> {

    @Override
    public String getUrl() {
        return APIConfig.GET_TABOO_INFO;
    }

    /**
     * Static, so it can be created without a GetTabooInfo instance.
     */
    public static class TabooInfo extends BaseResponseData{

        private String content;

        private String skipModel;

        private int stage;

        private String title;

        public String getContent() {
            return content;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public int getStage() {
            return stage;
        }

        public String getTitle() {
            return title;
        }
    }
}
