/*
 * Response envelope for a file upload, whose data payload holds a list of UploadedImageInfor
 * entries, each pairing an integer imgid with a weburl string.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

public class UploadFileResponse extends BaseResponse<UploadFileResponse.UploadFileResponseData> {

    public static class UploadedImageInfor {
        private int imgid;
        private String weburl;

        public int getImgid() {
            return imgid;
        }

        public String getWeburl() {
            return weburl;
        }
    }

    public static class UploadFileResponseData extends BaseResponseData {

        private List<UploadedImageInfor> images;

        /**
         * Returns the field itself; it stays null unless something assigns it, so check it before
         * iterating.
         */
        public List<UploadedImageInfor> getUploadedImageList() {
            return images;
        }
    }

}
