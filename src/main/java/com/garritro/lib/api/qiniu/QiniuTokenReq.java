/*
 * Request for upload tokens; it has no parameters and targets a fixed APIConfig URL. The response
 * groups one token per upload purpose, such as course images, default and test images, IM images,
 * lectures, short videos and video cover pictures, each exposed through a getter named for its
 * purpose.
 */
package com.garritro.lib.api.qiniu;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class QiniuTokenReq extends APIBaseRequest<QiniuTokenReq.TokenResponse> {

    /**
     * The getter names differ from the field names; for example, getDefaultImgToken returns
     * ivybaby_img and getShortVideoToken returns ivybaby_video.
     */
    public static class TokenResponse extends BaseResponseData{

        private String course;

        private String ivybaby_img;

        private String test_ivybaby_img;

        private String ivybaby_im;

        private String ivybaby_lecture;

        private String ivybaby_video;

        private String ivybaby_video_coverPic;

        public String getCourseImgToken() {
            return course;
        }

        public String getDefaultImgToken() {
            return ivybaby_img;
        }

        /**
         * Returns the test_ivybaby_img token, which is a separate field from the default image
         * token.
         */
        public String getTestImgToken() {
            return test_ivybaby_img;
        }

        public String getIMImgToken(){
            return ivybaby_im;
        }

        public String getLectureToken(){
            return ivybaby_lecture;
        }

        public String getShortVideoToken(){
            return ivybaby_video;
        }

        public String getIvybabyVideoCoverPic() {
            return ivybaby_video_coverPic;
        }
    }

    /**
     * No request fields are declared, so every call targets the same endpoint.
     */
    @Override
    public String getUrl() {
        return APIConfig.GET_QIUNIU_TOKEN;
    }

}
