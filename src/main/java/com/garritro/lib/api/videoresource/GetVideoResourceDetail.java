/*
 * Request for one video resource's detail, sent to the VIP gateway with the resource id given at
 * construction. The response wraps a single ResourceInfoData. That object describes the video
 * (key, URL, titles, length) and an optional button (image, limit, show flag), and is read through
 * its getters.
 */
package com.garritro.lib.api.videoresource;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetVideoResourceDetail extends APIBaseRequest<GetVideoResourceDetail.GetVideoResourceDetailResponseData> {
    /**
     * Set once by the constructor; identifies which resource the detail is requested for.
     */
    private String id;

    public GetVideoResourceDetail(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_GATEWAY + "/videoResource/getVideoResourceDetail";
    }

    public class GetVideoResourceDetailResponseData extends BaseResponseData {
        private ResourceInfoData resourceInfo;

        public ResourceInfoData getResourceInfo() {
            return resourceInfo;
        }

        public void setResourceInfo(ResourceInfoData resourceInfo) {
            this.resourceInfo = resourceInfo;
        }
    }

    /**
     * Static nested, so it can be created without a request instance; it has getters only, no
     * setters.
     */
    public static class ResourceInfoData {
        private int btnLimit;
        private String id;
        private String secondUrl;
        private String skipModel;
        private String title;
        private String videoKey;
        private long videoLong;
        private String videoTitle;
        private String videoUrl;
        private int btnShow;
        private String btnImg;
        private String playerType;
        private String productNo;

        public String getBtnImg() {
            return btnImg;
        }

        public int getBtnLimit() {
            return btnLimit;
        }

        public int getBtnShow() {
            return btnShow;
        }

        /**
         * Reads the integer flag as a boolean: only the value 1 means show, so 0, 2 or any other
         * value gives false. getBtnShow returns the raw value.
         */
        public boolean isBtnShow() {
            return btnShow == 1;
        }

        public String getId() {
            return id;
        }

        public String getPlayerType() {
            return playerType;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getSecondUrl() {
            return secondUrl;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoKey() {
            return videoKey;
        }

        public long getVideoLong() {
            return videoLong;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

    }
}
